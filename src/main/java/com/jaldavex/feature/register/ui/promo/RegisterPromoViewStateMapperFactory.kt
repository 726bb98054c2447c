package com.jaldavex.feature.register.ui.promo

import com.jaldavex.promocode.ui.ErrorTypeConverter
import n80.c_2
import n90.a_2

class RegisterPromoViewStateMapperFactory(
    private val errorTypeConverter: a_2<ErrorTypeConverter>
) : c_2<RegisterPromoViewStateMapper> {
    /**
     * Each get() call builds a new mapper with the converter fetched from errorTypeConverter at
     * that moment.
     */
    override fun get(): RegisterPromoViewStateMapper = createMapper(
        errorTypeConverter.get()
    )

    companion object {
        @JvmStatic
        fun createFactory(
            errorTypeConverter: a_2<ErrorTypeConverter>
        ): RegisterPromoViewStateMapperFactory = RegisterPromoViewStateMapperFactory(
            errorTypeConverter
        )

        // This builds a mapper directly from a converter, bypassing the factory.
        fun createMapper(
            errorTypeConverter: ErrorTypeConverter
        ): RegisterPromoViewStateMapper = RegisterPromoViewStateMapper(errorTypeConverter)
    }
}
