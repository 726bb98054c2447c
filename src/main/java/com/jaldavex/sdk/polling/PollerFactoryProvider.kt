/*
 * Adapts PollerFactory to the InstanceFactory contract and resolves the exception reporter lazily
 * through its Provider.
 */
package com.jaldavex.sdk.polling

import errorreporting.ExceptionReporter
import factory.InstanceFactory
import provider.Provider

class PollerFactoryProvider(private val exceptionLogger: Provider<ExceptionReporter>): InstanceFactory<PollerFactory> {
    companion object {
        @JvmStatic
        fun create(exceptionLogger: Provider<ExceptionReporter>): PollerFactoryProvider {
            return PollerFactoryProvider(exceptionLogger)
        }

        fun createFactory(exceptionLogger: ExceptionReporter): PollerFactory {
            return PollerFactory(exceptionLogger)
        }
    }

    /**
     * Each call builds a new PollerFactory from a freshly fetched reporter; nothing is cached.
     */
    override fun get(): PollerFactory {
        return createFactory(exceptionLogger = exceptionLogger.get())
    }

}
