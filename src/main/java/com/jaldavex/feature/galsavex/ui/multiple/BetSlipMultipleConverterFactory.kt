/*
 * Dagger factory for BetSlipMultipleConverter: it holds one Provider per constructor dependency
 * and resolves all of them only when get is called. Both get and the static createConverter call
 * the converter's constructor directly, so every get returns a new converter built from whatever
 * the providers return at that moment.
 */
package com.jaldavex.feature.galsavex.ui.multiple

import android.content.Context
import com.jaldavex.feature.galsavex.ui.footer.BetSlipFooterMapper
import com.jaldavex.feature.galsavex.ui.mycombi.MyCombiCardViewStateMapper
import dagger.internal.Factory
import inject.Provider

class BetSlipMultipleConverterFactory(
    private val appContext: Provider<Context>,
    private val multipleCardConverter: Provider<SelectionStateMapper>,
    private val myCombiCardConverter: Provider<MyCombiCardViewStateMapper>,
    private val footerConverter: Provider<BetSlipFooterMapper>,
    private val noTaxFrameConverter: Provider<NoTaxFrameConverter>,
) : Factory<BetSlipMultipleConverter> {

    companion object {
        /**
         * Static entry point that only wraps the five providers in a factory; nothing is resolved
         * until get.
         */
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            multipleCardConverter: Provider<SelectionStateMapper>,
            myCombiCardConverter: Provider<MyCombiCardViewStateMapper>,
            footerConverter: Provider<BetSlipFooterMapper>,
            noTaxFrameConverter: Provider<NoTaxFrameConverter>,
        ): BetSlipMultipleConverterFactory =
            BetSlipMultipleConverterFactory(
                appContext,
                multipleCardConverter,
                myCombiCardConverter,
                footerConverter,
                noTaxFrameConverter,
            )

        /**
         * Builds a converter from already-resolved dependencies, with the arguments in constructor
         * order, and is the single place where the constructor is called.
         */
        fun createConverter(
            appContext: Context,
            multipleCardConverter: SelectionStateMapper,
            myCombiCardConverter: MyCombiCardViewStateMapper,
            footerConverter: BetSlipFooterMapper,
            noTaxFrameConverter: NoTaxFrameConverter,
        ): BetSlipMultipleConverter =
            BetSlipMultipleConverter(
                appContext,
                multipleCardConverter,
                myCombiCardConverter,
                footerConverter,
                noTaxFrameConverter,
            )
    }

    /**
     * Calls each provider once per invocation and passes the results by name, so argument order
     * here cannot mix up dependencies of the same position.
     */
    override fun get(): BetSlipMultipleConverter =
        createConverter(
            appContext = appContext.get(),
            multipleCardConverter = multipleCardConverter.get(),
            myCombiCardConverter = myCombiCardConverter.get(),
            footerConverter = footerConverter.get(),
            noTaxFrameConverter = noTaxFrameConverter.get(),
        )
}
