/*
 * Holds the constants 1 through 9 and maps 1-based codes to indices; getPlatformName relies on
 * toIndex.
 */
package analytics;

public final class IntArrays {
   public static final int[] values = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9};

   public static int[] copyPrefix(int length) {
      int[] prefix = new int[length];
      System.arraycopy(values, 0, prefix, 0, length);
      return prefix;
   }

   // Turns a 1-based constant into a 0-based index
   public static int toIndex(int value) {
      // throw null raises NullPointerException for 0; 4 maps to 3.
      if (value != 0) {
         return value - 1;
      } else {
         throw null;
      }
   }
}
