/*
 * Each proceed call hands the current interceptor a new link at index + 1, so interceptors run in
 * list order and each can pass a different request onward.
 */
package interceptor

import inflate.InflateRequest
import inflate.InflateResult
import inflate.Interceptor

internal class InterceptorChainLink(
    private val interceptors: List<Interceptor>,
    private val index: Int,
    private val request: InflateRequest
) : Interceptor.Chain {

    override fun request(): InflateRequest = request

    override fun proceed(request: InflateRequest): InflateResult {
        // Past the last interceptor, the fallback creator builds the result, and with index 0 and
        // an empty list this happens at once.
        return if (index == interceptors.size)
            InflateResult(request.fallbackViewCreator(), request.name, request.context, request.attrs)
        else {
            /** create [Interceptor.Chain] for next [Interceptor] */
            val next = InterceptorChainLink(interceptors, index + 1, request)
            /** call the next [Interceptor]*/
            interceptors[index].intercept(next)
        }
    }
}
