/*
 * Immutable wrapper around a single long that is compared, hashed and printed by that value alone,
 * so two instances holding the same number are equal.
 */
package app.metrics;

public final class Duration {
   public final long value;


   public Duration(long value) {
      super();
      this.value = value;
   }

   public boolean equals(Object other) {
      return this == other || other instanceof Duration && this.value == ((Duration)other).value;
   }

   public int hashCode() {
      return Long.hashCode(this.value);
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("WamDuration(value=");
      builder.append(this.value);
      builder.append(')');
      return builder.toString();
   }
}
