/*
 * Supplies CodeValidator instances to the provider framework, taking the repository from the
 * injected provider each time get is called.
 */
package app.code

import inject.Provider as InjectProvider
import app.code.repository.CodeRepository
import provider.Provider

class CodeValidatorProvider(private val repository: InjectProvider<CodeRepository>) : Provider<CodeValidator> {
    /**
     * Each call builds a new CodeValidator around whatever repository the injected provider
     * returns.
     */
    override fun get() = createValidator(repository.get())

    companion object {
        @JvmStatic
        fun codeValidatorProvider(repository: InjectProvider<CodeRepository>) = CodeValidatorProvider(repository)

        fun createValidator(repository: CodeRepository) = CodeValidator(repository)
    }
}
