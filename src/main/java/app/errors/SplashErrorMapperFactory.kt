/*
 * Implements Dagger's Factory for SplashErrorMapper. create stores a provider of the exception
 * reporter. Each get resolves it and builds a new mapper through newInstance.
 */
package app.errors

import errorreporting.ExceptionReporter
import dagger.internal.Factory
import javax.inject.Provider

class SplashErrorMapperFactory(
        private val exceptionLogger: Provider<ExceptionReporter>
): Factory<SplashErrorMapper> {
    override fun `get`() = newInstance(exceptionLogger.`get`())

    
    companion object {
        @JvmStatic
        fun create(exceptionLogger: Provider<ExceptionReporter>): SplashErrorMapperFactory =
                SplashErrorMapperFactory(exceptionLogger)
                        
        
        fun newInstance(exceptionLogger: ExceptionReporter) =
                SplashErrorMapper(exceptionLogger)
    }
}
