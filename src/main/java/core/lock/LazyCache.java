/*
 * Cache keyed by a possibly null key; getOrPut receives the computation that yields the key's
 * value.
 */
package core.lock;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LazyCache {
   @Nullable
   Object getOrPut(@Nullable Object key, @NotNull Function0 computation);
}
