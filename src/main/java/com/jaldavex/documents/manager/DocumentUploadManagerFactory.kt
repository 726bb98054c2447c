package com.jaldavex.documents.manager

import android.content.Context
import errorreporting.ExceptionReporter
import appconfig.AppBuildConstants
import dagger.internal.Factory as JavaFactory
import provider.Provider

class DocumentUploadManagerFactory(
    private val contextProvider: Provider<Context>,
    private val appBuildConstantsProvider: Provider<AppBuildConstants>,
    private val exceptionLoggerProvider: Provider<ExceptionReporter>
) : JavaFactory<DocumentUploadManager> {

    /**
     * Every call builds a new manager from fresh provider values, so managers never share upload
     * state.
     */
    override fun get(): DocumentUploadManager = createManager(
        context = contextProvider.get(),
        appBuildConstants = appBuildConstantsProvider.get(),
        exceptionLogger = exceptionLoggerProvider.get()
    )

    companion object {
        // Lets Java callers use create without going through Companion.
        @JvmStatic
        fun create(
            contextProvider: Provider<Context>,
            appBuildConstantsProvider: Provider<AppBuildConstants>,
            exceptionLoggerProvider: Provider<ExceptionReporter>
        ) = DocumentUploadManagerFactory(
            contextProvider, appBuildConstantsProvider, exceptionLoggerProvider
        )

        // Builds a manager from ready values, without providers.
        fun createManager(
            context: Context,
            appBuildConstants: AppBuildConstants,
            exceptionLogger: ExceptionReporter
        ) = DocumentUploadManager(
            context, appBuildConstants, exceptionLogger
        )
    }
}
