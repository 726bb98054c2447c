/*
 * Keeps one shared interceptor list that each setInterceptors call replaces whole; interceptors
 * reads null until the first call.
 */
package inflate

/**
 * Global registry of the inflate interceptors.
 */
object InflateInterceptors {
    private var interceptorList: List<Interceptor>? = null

    val interceptors
        get() = interceptorList

    @JvmStatic
    fun setInterceptors(vararg interceptors: Interceptor) {
        interceptorList = interceptors.toList()
    }
}
