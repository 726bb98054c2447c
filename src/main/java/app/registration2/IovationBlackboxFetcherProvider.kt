/*
 * Each get() call pulls a Context and an ExceptionReporter from their injected providers and hands
 * them to newInstance, so every call returns a new IovationBlackboxFetcher. create only wraps the
 * two providers and does not read them. newInstance serves callers that already hold both values,
 * skipping the providers entirely.
 */
package app.registration2

import android.content.Context
import errorreporting.ExceptionReporter
import inject.Provider as InjectProvider
import provider.Provider

/**
 * Provides [IovationBlackboxFetcher] instances built from an injected [Context] and [ExceptionReporter].
 */
class IovationBlackboxFetcherProvider(
    private val contextProvider: InjectProvider<Context>,
    private val exceptionLoggerProvider: InjectProvider<ExceptionReporter>,
) : Provider<IovationBlackboxFetcher> {
    override fun get(): IovationBlackboxFetcher =
        newInstance(
            contextProvider.get(),
            exceptionLoggerProvider.get(),
        )

    companion object {
        @JvmStatic
        fun create(
            contextProvider: InjectProvider<Context>,
            exceptionLoggerProvider: InjectProvider<ExceptionReporter>,
        ): IovationBlackboxFetcherProvider =
            IovationBlackboxFetcherProvider(contextProvider, exceptionLoggerProvider)

        fun newInstance(
            context: Context,
            exceptionLogger: ExceptionReporter,
        ): IovationBlackboxFetcher =
            IovationBlackboxFetcher(context, exceptionLogger)
    }
}
