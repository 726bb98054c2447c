package app.errors

import errorreporting.ExceptionReporter
import n80.c_2
import n90.a_2

class SplashErrorMapperFactory(
        private val exceptionLogger: a_2<ExceptionReporter>
): c_2<SplashErrorMapper> {
    /**
     * Resolves the reporter through get() and builds a new mapper on every call.
     */
    override fun `get`() = newInstance(exceptionLogger.`get`())

    
    companion object {
        // JvmStatic exposes create as a static method to Java callers.
        @JvmStatic
        fun create(exceptionLogger: a_2<ExceptionReporter>): SplashErrorMapperFactory =
                SplashErrorMapperFactory(exceptionLogger)
                        
        
        fun newInstance(exceptionLogger: ExceptionReporter) =
                SplashErrorMapper(exceptionLogger)
    }
}
