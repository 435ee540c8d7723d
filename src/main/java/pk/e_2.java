/*
 * Holds comment text and writes it between <!-- and -->, with nothing written on close. a0 spots
 * text that starts like a declaration, and Y turns such text back into a q_2 by parsing it as a
 * tag.
 */
package pk;

import java.io.IOException;

public class e_2 extends l_2 {
   public e_2(String data) {
      this.h = data;
   }

   public String z() {
      return "#comment";
   }

   public String Z() {
      return this.W();
   }

   void D(Appendable appendable, int depth, g_2.a_2 settings) throws IOException {
      if (settings.p()) {
         this.x(appendable, depth, settings);
      }

      appendable.append("<!--").append(this.Z()).append("-->");
   }

   void E(Appendable appendable, int depth, g_2.a_2 settings) {
   }

   public String toString() {
      return this.B();
   }

   public boolean a0() {
      String data = this.Z();
      boolean result;
      // Example: "!DOCTYPE html" gives true, while a bare "!" gives false because at least two
      // characters are needed.
      if (data.length() > 1 && (data.startsWith("!") || data.startsWith("?"))) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   // Re-parses the comment text as a tag to recover a declaration, or returns null
   public q_2 Y() {
      String data = this.Z();
      Object declaration = null;
      StringBuilder builder = new StringBuilder();
      builder.append("<");
      // Drops the first and last characters, so text shorter than one character past the first
      // makes substring throw; a0 returning true guarantees the length.
      builder.append(data.substring(1, data.length() - 1));
      builder.append(">");
      i_2 parsed = mk.c_2.b(builder.toString(), this.g(), qk.g_2.f());
      if (parsed.j0().size() > 0) {
         i_2 element = parsed.g0(0);
         q_2 result = new q_2(n_2.b(parsed).e().c(element.I0()), data.startsWith("!"));
         result.f().t(element.f());
         declaration = result;
      }

      return (q_2)declaration;
   }
}
