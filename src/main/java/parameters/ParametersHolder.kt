/*
 * Holds positional values and returns the first one whose runtime type matches a requested class,
 * or null.
 */
package parameters

import kotlin.reflect.KClass

open class ParametersHolder(private val _values: List<Any?> = mutableListOf<Any>()) {
    /**
     * Null entries never match, since isInstance is false for null.
     */
    open fun find(clazz: KClass<*>): Any? {
        return _values.find { value -> clazz.isInstance(value) }
    }

    override fun toString(): String = "DefinitionParameters" + _values.toList()

    companion object
}
