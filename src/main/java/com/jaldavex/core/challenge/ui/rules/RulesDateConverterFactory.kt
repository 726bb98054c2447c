/*
 * Factory for RulesDateConverter built on the Dagger Factory interface: create wraps a provider,
 * and each get call reads a formatter from that provider and passes it to createConverter, which
 * callers can also use directly with a formatter they already have.
 */
package com.jaldavex.core.challenge.ui.rules

import com.jaldavex.sdk.helpers.DateFormatUtils
import dagger.internal.Factory
import javax.inject.Provider

class RulesDateConverterFactory(
    private val dateFormatter: Provider<DateFormatUtils>,
) : Factory<RulesDateConverter> {

    override fun get(): RulesDateConverter =
        createConverter(
            dateFormatter.get(),
        )

    companion object {

        @JvmStatic
        fun create(
            dateFormatter: Provider<DateFormatUtils>,
        ) =
            RulesDateConverterFactory(
                dateFormatter,
            )

        fun createConverter(
            dateFormatter: DateFormatUtils,
        ) =
            RulesDateConverter(
                dateFormatter,
            )
    }
}
