/*
 * Type over Kotlin Function0 that adds no methods; CacheFactory.createValueSupplier returns it.
 */
package core.lock;

import kotlin.jvm.functions.Function0;

public interface ValueSupplier extends Function0 {
}
