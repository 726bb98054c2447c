/*
 * Type over Kotlin Function1 that adds no methods; CacheFactory.createTransformer returns it.
 */
package core.lock;

import kotlin.jvm.functions.Function1;

public interface ResultMapper extends Function1 {
}
