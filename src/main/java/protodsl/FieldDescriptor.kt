package protodsl

/**
 * A read-only view of one repeated field of a proto builder. The DSL wrappers hand it out and
 * hang their add and clear extensions on it.
 */
class FieldDescriptor(private val values: List<Any?>) : List<Any?> by values
