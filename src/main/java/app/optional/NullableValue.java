/*
 * Optional-like wrapper in which null means absent. get throws NoSuchElementException when empty,
 * ifPresent runs the consumer only for a value, and orElse substitutes the fallback.
 */
package app.optional;

import java.util.NoSuchElementException;

public class NullableValue {
   private static final NullableValue EMPTY;
   private final Object value;

   static {
      // EMPTY is built through of(null), so empty() and of(null) behave alike even though of(null)
      // returns a new object each time.
      EMPTY = NullableValue.of(null);
   }

   private NullableValue(Object value) {
      this.value = value;
   }

   public static <T> NullableValue empty() {
      return NullableValue.EMPTY;
   }

   public static <T> NullableValue of(T value) {
      return new NullableValue(value);
   }

   public Object get() {
      Object current = this.value;
      if(current != null) {
         return current;
      }
      throw new NoSuchElementException("Optional is empty");
   }

   public void ifPresent(ValueConsumer consumer) {
      Object current = this.value;
      if(current != null) {
         consumer.consume(current);
      }
   }

   public boolean isPresent() {
      return this.value != null;
   }

   /**
    * The fallback is returned as given, even when it is null itself.
    */
   public Object orElse(Object fallback) {
      Object current = this.value;
      return current == null ? fallback : current;
   }
}
