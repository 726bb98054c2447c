package app.math

/**
 * The base FloatMath extends; it adds no members of its own.
 */
internal open class MathBase
