/*
 * Dagger-style factory that builds a RetryingStreamClient from a provider of
 * JalvedorSelectionsStub. Each get call pulls a stub from the provider and constructs a new
 * client, so nothing is cached here.
 */
package offering.access.grpc

import com.jaldavex.offering.access.api.JalvedorSelectionsStub
import dagger.internal.Factory

class RetryingStreamClientProvider(
    private val stub: javax.inject.Provider<JalvedorSelectionsStub>
) : Factory<RetryingStreamClient> {
    
    override fun get(): RetryingStreamClient {
        return newInstance(stub.get())
    }
    
    companion object {
        @JvmStatic
        fun create(stub: javax.inject.Provider<JalvedorSelectionsStub>): RetryingStreamClientProvider {
            return RetryingStreamClientProvider(stub)
        }

        /**
         * Called by get, and usable directly when a stub is already at hand.
         */
        fun newInstance(stub: JalvedorSelectionsStub): RetryingStreamClient {
            return RetryingStreamClient(stub)
        }
    }
}
