/*
 * Builds a new BirthDateValidator on every get() call, reading the Context from the injected
 * provider at that moment; create and newInstance expose the same construction statically.
 */
package app.age

import android.content.Context
import inject.Provider as InjectProvider
import provider.Provider

class BirthDateValidatorProvider(
    private val contextProvider: InjectProvider<Context>,
) : Provider<BirthDateValidator> {
    override fun get(): BirthDateValidator =
        newInstance(contextProvider.get())

    companion object {
        @JvmStatic
        fun create(appContext: InjectProvider<Context>): BirthDateValidatorProvider =
            BirthDateValidatorProvider(appContext)

        fun newInstance(appContext: Context): BirthDateValidator =
            BirthDateValidator(appContext)
    }
}
