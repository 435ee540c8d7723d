/*
 * Keeps an ordered list of string keys and values in two parallel arrays, g for keys and h for
 * values, with f counting the used slots. L and N add or replace by exact or case-insensitive key,
 * O removes by shifting, and x grows both arrays together so g[i] always pairs with h[i]. Readers
 * such as C, D, w and the iterator use only the first f slots, and H writes the entries as
 * space-separated key="value" text, which G and toString return.
 */
package pk;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class b_2 implements Iterable<a_2>, Cloneable {
   /**
    * Shared zero-length array, so an empty instance allocates no storage until the first add.
    */
   private static final String[] i = new String[0];
   private int f = 0;
   String[] g;
   String[] h;

   public b_2() {
      this.g = i;
      this.h = this.g;
   }

   /**
    * Grows both arrays to the same new length: 4 while they hold fewer than four slots, otherwise
    * twice the count, raised to minCapacity if still short. Example: f = 4 on four slots with
    * minCapacity 5 gives 8.
    */
   private void x(int minCapacity) {
      nk.d_2.d(minCapacity >= this.f);
      int length = this.g.length;
      if (length < minCapacity) {
         int newCapacity = 4;
         if (length >= 4) {
            newCapacity = this.f * 2;
         }

         if (minCapacity > newCapacity) {
            newCapacity = minCapacity;
         }

         this.g = B(this.g, newCapacity);
         this.h = B(this.h, newCapacity);
      }
   }

   private static String[] B(String[] source, int length) {
      String[] copy = new String[length];
      System.arraycopy(source, 0, copy, 0, Math.min(source.length, length));
      return copy;
   }

   public int size() {
      return this.f;
   }

   /**
    * Adds or replaces by the attribute's key, then points the attribute's h field at this
    * collection.
    */
   public b_2 M(a_2 attribute) {
      nk.d_2.j(attribute);
      this.L(attribute.getKey(), attribute.getValue());
      attribute.h = this;
      return this;
   }

   /**
    * Shifts later entries one slot left and nulls the freed last slot; with f = 3 and index 0, two
    * entries move and f becomes 2.
    */
   private void O(int index) {
      nk.d_2.b(index >= this.f);
      int shifted = this.f - index - 1;
      if (shifted > 0) {
         String[] array = this.g;
         int next = index + 1;
         System.arraycopy(array, next, array, index, shifted);
         array = this.h;
         System.arraycopy(array, next, array, index, shifted);
      }

      this.f += -1;
      int last = this.f;
      this.g[last] = null;
      this.h[last] = null;
   }

   /**
    * Returns a read-only list built at call time: an entry with a null value becomes a c_2 holding
    * only the key, and any other entry becomes an a_2.
    */
   public List<a_2> w() {
      ArrayList list = new ArrayList(this.f);

      for(int index = 0; index < this.f; ++index) {
         Object attribute;
         if (this.h[index] != null) {
            attribute = new a_2(this.g[index], this.h[index], this);
         } else {
            attribute = new c_2(this.g[index]);
         }

         list.add(attribute);
      }

      return Collections.unmodifiableList(list);
   }

   public String G() {
      StringBuilder builder = ok.c_2.b();

      try {
         this.H(builder, (new g_2("")).R0());
         return ok.c_2.m(builder);
      } catch (IOException e) {
         throw new mk.d_2(e);
      }
   }

   /**
    * When a_2.m returns true only the key is written; otherwise a null value is written as an
    * empty quoted string.
    */
   final void H(Appendable appendable, g_2.a_2 settings) throws IOException {
      int count = this.f;

      for(int index = 0; index < count; ++index) {
         String key = this.g[index];
         String value = this.h[index];
         appendable.append(' ').append(key);
         if (!a_2.m(key, value, settings)) {
            appendable.append("=\"");
            if (value == null) {
               value = "";
            }

            j_2.e(appendable, value, settings, true, false, false);
            appendable.append('"');
         }
      }

   }

   public String toString() {
      return this.G();
   }

   /**
    * super.clone gives the copy the same arrays; this then takes new arrays trimmed to f, so the
    * two no longer share storage.
    */
   public b_2 clone() {
      b_2 copy;
      try {
         copy = (b_2)super.clone();
      } catch (CloneNotSupportedException e) {
         throw new RuntimeException(e);
      }

      copy.f = this.f;
      this.g = B(this.g, this.f);
      this.h = B(this.h, this.f);
      return copy;
   }

   static String z(String value) {
      if (value == null) {
         value = "";
      }

      return value;
   }

   public boolean E(String key) {
      boolean found;
      if (this.I(key) != -1) {
         found = true;
      } else {
         found = false;
      }

      return found;
   }

   int I(String key) {
      nk.d_2.j(key);

      for(int index = 0; index < this.f; ++index) {
         if (key.equals(this.g[index])) {
            return index;
         }
      }

      return -1;
   }

   public boolean F(String key) {
      boolean found;
      if (this.J(key) != -1) {
         found = true;
      } else {
         found = false;
      }

      return found;
   }

   private int J(String key) {
      nk.d_2.j(key);

      for(int index = 0; index < this.f; ++index) {
         if (key.equalsIgnoreCase(this.g[index])) {
            return index;
         }
      }

      return -1;
   }

   /**
    * Returns an empty string both for a missing key and for a key with a null value, so callers
    * can't tell these apart; E tells whether the key exists.
    */
   public String C(String key) {
      int index = this.I(key);
      String value;
      if (index == -1) {
         value = "";
      } else {
         value = z(this.h[index]);
      }

      return value;
   }

   public String D(String key) {
      int index = this.J(key);
      String value;
      if (index == -1) {
         value = "";
      } else {
         value = z(this.h[index]);
      }

      return value;
   }

   /**
    * Appends without looking for duplicates, so callers must search first, as L and N do.
    */
   private void s(String key, String value) {
      this.x(this.f + 1);
      String[] keys = this.g;
      int count = this.f;
      keys[count] = key;
      this.h[count] = value;
      this.f = count + 1;
   }

   public b_2 L(String key, String value) {
      int index = this.I(key);
      if (index != -1) {
         this.h[index] = value;
      } else {
         this.s(key, value);
      }

      return this;
   }

   /**
    * Example: with stored key "ID", N("id", "x") sets the value and replaces the stored key with
    * "id".
    */
   void N(String key, String value) {
      int index = this.J(key);
      if (index != -1) {
         this.h[index] = value;
         if (!this.g[index].equals(key)) {
            this.g[index] = key;
         }
      } else {
         this.s(key, value);
      }

   }

   public void t(b_2 other) {
      if (other.size() != 0) {
         // Reserves room for the sum of both counts, an upper bound, since keys already present
         // are replaced rather than appended.
         this.x(this.f + other.f);
         Iterator iterator = other.iterator();

         while(iterator.hasNext()) {
            this.M((a_2)iterator.next());
         }
      }

   }

   public Iterator<a_2> iterator() {
      return new Iterator<a_2>() {
         int f = 0;

         public boolean hasNext() {
            boolean hasMore;
            if (this.f < b_2.this.f) {
               hasMore = true;
            } else {
               hasMore = false;
            }

            return hasMore;
         }

         public a_2 next() {
            a_2 attribute = new a_2(b_2.this.g[this.f], b_2.this.h[this.f], b_2.this);
            ++this.f;
            return attribute;
         }

         public void remove() {
            // Steps the cursor back onto the entry that next just returned and removes it, so the
            // following next reads the entry that shifted into its slot.
            b_2.this.O(--this.f);
         }
      };
   }

   /**
    * Order-sensitive: compares the count, then keys and values over the first f slots only, so
    * spare capacity doesn't affect the result.
    */
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o != null && this.getClass() == o.getClass()) {
         b_2 other = (b_2)o;
         if (this.f != other.f) {
            return false;
         } else if (!Arrays.equals(B(this.g, this.f), B(other.g, other.f))) {
            return false;
         } else {
            return Arrays.equals(B(this.h, this.f), B(other.h, other.f));
         }
      } else {
         return false;
      }
   }

   public int hashCode() {
      return (this.f * 31 + Arrays.hashCode(B(this.g, this.f))) * 31 + Arrays.hashCode(B(this.h, this.f));
   }

}
