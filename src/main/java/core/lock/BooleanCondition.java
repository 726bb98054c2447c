/*
 * A Kotlin Function0 that also exposes its result as a boolean through isTrue.
 */
package core.lock;

import kotlin.jvm.functions.Function0;

public interface BooleanCondition extends Function0 {
   boolean isTrue();
}
