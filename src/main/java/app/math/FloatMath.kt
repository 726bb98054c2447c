/*
 * Folds a Float with any extra Floats through Math.max or Math.min, so with no extras the first
 * one is returned. minValue gives the smaller of two Comparables, and returns a when they are
 * equal.
 */
package app.math

@Suppress("unused")
internal open class FloatMath : MathBase() {
    companion object {
        @JvmStatic
        fun max(a: Float, vararg b: Float) : Float {
            var max = a
            b.forEach { max = Math.max(max, it) }

            return max
        }

        @JvmStatic
        fun min(a: Float, vararg b: Float) : Float {
            var min = a
            b.forEach { min = Math.min(min, it) }

            return min
        }

        @JvmStatic
        fun <T : Comparable<T>> minValue(a: T, b: T) : T {
            return if(a > b) b else a
        }
    }
}
