/*
 * Declares factories that wrap Kotlin Function0 and Function1 computations into this package's
 * condition, predicate, supplier and mapper types, along with accessors for a LazyCache and a
 * CacheRegistry.
 */
package core.lock;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CacheFactory {
   @NotNull
   LazyCache getCache();

   @NotNull
   BooleanCondition createCondition(@NotNull Function0 computation, Object fallback);

   @NotNull
   BooleanCondition createLazyCondition(@NotNull Function0 computation);

   /**
    * Unlike the other methods, evaluateLazy returns a nullable Object instead of a wrapper type.
    */
   @Nullable
   Object evaluateLazy(@NotNull Function0 computation);

   @NotNull
   ValueSupplier createValueSupplier(@NotNull Function0 computation);

   @NotNull
   BooleanCondition createMappedCondition(@NotNull Function0 computation, Function1 firstMapper, Function1 secondMapper);

   @NotNull
   ItemPredicate createPredicate(@NotNull Function1 function);

   @NotNull
   CacheRegistry getRegistry();

   @NotNull
   ResultMapper createTransformer(@NotNull Function1 function);
}
