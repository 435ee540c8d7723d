/*
 * Holds data text under the node name "#data"; D appends Y() unchanged, and E writes nothing.
 */
package pk;

import java.io.IOException;

public class f_2 extends l_2 {
   public f_2(String data) {
      this.h = data;
   }

   public String z() {
      return "#data";
   }

   public String Y() {
      return this.W();
   }

   void D(Appendable appendable, int depth, g_2.a_2 settings) throws IOException {
      appendable.append(this.Y());
   }

   void E(Appendable appendable, int depth, g_2.a_2 settings) {
   }

   public String toString() {
      return this.B();
   }
}
