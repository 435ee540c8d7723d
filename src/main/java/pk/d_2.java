/*
 * Renders its text inside a CDATA section: D writes the opening marker and the text, and E writes
 * the closing marker, wrapping any IOException in mk.e_2.
 */
package pk;

import java.io.IOException;

public class d_2 extends p_2 {
   public d_2(String text) {
      super(text);
   }

   void D(Appendable appendable, int depth, g_2.a_2 settings) throws IOException {
      appendable.append("<![CDATA[").append(this.Y());
   }

   void E(Appendable appendable, int depth, g_2.a_2 settings) {
      try {
         appendable.append("]]>");
      } catch (IOException e) {
         throw new mk.e_2(e);
      }
   }

   public String z() {
      return "#cdata";
   }
}
