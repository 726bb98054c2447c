/*
 * Dagger factory for InputValidator. Each get() resolves the injected Context and builds a new
 * validator through createValidator.
 */
package app.validation2

import android.content.Context
import dagger.internal.Factory as Provider
import javax.inject.Provider as InjectProvider

class InputValidatorProvider(private val appContext: InjectProvider<Context>) :
    Provider<InputValidator> {
    override fun get(): InputValidator {
        return createValidator(appContext.get())
    }

    companion object {
        @JvmStatic
        fun create(appContext: InjectProvider<Context>): InputValidatorProvider {
            return InputValidatorProvider(appContext)
        }

        /**
         * The validator looks up its error string as soon as it is constructed, so the Context
         * must be usable at this point.
         */
        fun createValidator(appContext: Context): InputValidator {
            return InputValidator(appContext)
        }
    }
}
