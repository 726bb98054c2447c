/*
 * WeakReference with optional-style helpers. Each helper reads get once and works on that local,
 * so a referent collected mid-call is not seen as both present and absent.
 */
package app.optional;

import java.lang.ref.WeakReference;

public class WeakValue extends WeakReference {
   public WeakValue(Object referent) {
      super(referent);
   }

   public void clearIfSame(Object other) {
      if(this.is(other)) {
         this.clear();
      }
   }

   @Override
   public Object get() {
      return super.get();
   }

   public void ifPresent(ValueConsumer consumer) {
      Object current = this.get();
      if(current != null) {
         consumer.consume(current);
      }
   }

   /**
    * Compares by identity; once the referent is collected or cleared get returns null, so is(null)
    * becomes true.
    */
   public boolean is(Object other) {
      return other == this.get();
   }

   public boolean isPresent() {
      return this.get() != null;
   }

   public Object orElse(Object fallback) {
      Object current = this.get();
      return current == null ? fallback : current;
   }
}
