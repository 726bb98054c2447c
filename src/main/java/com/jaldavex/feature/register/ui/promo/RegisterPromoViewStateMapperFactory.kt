/*
 * Dagger factory that builds RegisterPromoViewStateMapper from a provided ErrorTypeConverter.
 */
package com.jaldavex.feature.register.ui.promo

import com.jaldavex.promocode.ui.ErrorTypeConverter
import dagger.internal.Factory
import javax.inject.Provider

class RegisterPromoViewStateMapperFactory(
    private val errorTypeConverter: Provider<ErrorTypeConverter>
) : Factory<RegisterPromoViewStateMapper> {
    /**
     * Each call asks the provider for a converter and returns a new mapper.
     */
    override fun get(): RegisterPromoViewStateMapper = createMapper(
        errorTypeConverter.get()
    )

    companion object {
        // JvmStatic lets Java callers call createFactory on the class itself, without going
        // through the Companion instance.
        @JvmStatic
        fun createFactory(
            errorTypeConverter: Provider<ErrorTypeConverter>
        ): RegisterPromoViewStateMapperFactory = RegisterPromoViewStateMapperFactory(
            errorTypeConverter
        )

        fun createMapper(
            errorTypeConverter: ErrorTypeConverter
        ): RegisterPromoViewStateMapper = RegisterPromoViewStateMapper(errorTypeConverter)
    }
}
