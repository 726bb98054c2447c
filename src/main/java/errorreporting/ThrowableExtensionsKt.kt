/*
 * Type and message checks: a type match also accepts a RuntimeException whose direct cause is that
 * type, and a null message never contains text.
 */
package errorreporting

import kotlin.reflect.KClass

fun Throwable.isOfType(klass: KClass<out Throwable>):Boolean {
    return klass.isInstance(this) || (this is RuntimeException && klass.isInstance(this.cause))
}

fun Throwable.messageContains(msg:String):Boolean {
    return message?.contains(msg) == true
}
