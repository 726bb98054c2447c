/*
 * Lock contract with lock and unlock, plus a shared LockFactory, reachable as Lock.factory, that
 * builds ScopedLock instances.
 */
package core.lock;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Lock {
   Lock.LockFactory factory = Lock.LockFactory.INSTANCE;

   void lock();

   void unlock();

   public static final class LockFactory {
      static final Lock.LockFactory INSTANCE;

      private LockFactory() {
      }

      /**
       * A CallbackLock is returned only when both callbacks are non-null. For example,
       * create(onRelease, null) also drops onRelease and yields a plain ScopedLock.
       */
      @NotNull
      public ScopedLock create(@Nullable Runnable onRelease, @Nullable Function1 onError) {
         // Without both callbacks, falls back to the default-argument constructor
         return (onRelease != null && onError != null) ? new CallbackLock(onRelease, onError) : new ScopedLock(null, 1, null);
      }

      static {
         Lock.LockFactory instance = new Lock.LockFactory();
         INSTANCE = instance;
      }
   }
}
