/*
 * Dagger factory that builds the mapper from a provider of the string resolver. Each get call asks
 * the provider for a resolver and returns a new mapper. create wraps a provider in a factory,
 * while createMapper builds a mapper directly from a resolver.
 */
package com.jaldavex.feature.login.ui.digest.tnc

import dagger.internal.Factory
import javax.inject.Provider
import app.providers2.StringResolver

internal class DigestTncViewStateMapperFactory(private val resourceProvider: Provider<StringResolver>) :
    Factory<DigestTncViewStateMapper> {

    override fun get(): DigestTncViewStateMapper =
        createMapper(resourceProvider = resourceProvider.get())

    companion object {
        @JvmStatic
        fun create(resourceProvider: Provider<StringResolver>): DigestTncViewStateMapperFactory =
            DigestTncViewStateMapperFactory(resourceProvider)

        fun createMapper(resourceProvider: StringResolver): DigestTncViewStateMapper =
            DigestTncViewStateMapper(resourceProvider)
    }
}
