/*
 * A Kotlin Function1 whose test on a possibly null item is exposed as matches.
 */
package core.lock;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

public interface ItemPredicate extends Function1 {
   boolean matches(@Nullable Object item);
}
