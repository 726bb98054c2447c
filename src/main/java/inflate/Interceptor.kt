package inflate

/**
 * One step of view inflation: it may create the view itself or let the chain go on.
 */
interface Interceptor {
    fun intercept(chain: Chain): InflateResult

    interface Chain {
        fun request(): InflateRequest

        fun proceed(request: InflateRequest): InflateResult
    }
}
