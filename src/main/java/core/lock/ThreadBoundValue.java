/*
 * Pairs a value with the thread that created it. getValue returns the value only on that thread
 * and otherwise throws IllegalStateException, so callers check isOwnerThread first.
 */
package core.lock;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class ThreadBoundValue {
   @Nullable
   private final Object value;
   @NotNull
   private final Thread ownerThread;

   ThreadBoundValue(@Nullable Object value) {
      this.value = value;
      // The owner is fixed to the constructing thread, not to any thread that reads the value
      // later.
      this.ownerThread = Thread.currentThread();
   }

   @Nullable
   public Object getValue() {
      if (!this.isOwnerThread()) {
         throw new IllegalStateException("No value in this thread (hasValue should be checked before)".toString());
      } else {
         return this.value;
      }
   }

   public boolean isOwnerThread() {
      return this.ownerThread == Thread.currentThread();
   }
}
