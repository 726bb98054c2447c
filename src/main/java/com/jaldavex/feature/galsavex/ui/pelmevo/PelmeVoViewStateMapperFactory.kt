package com.jaldavex.feature.galsavex.ui.pelmevo

import android.content.Context
import com.jaldavex.feature.galsavex.ui.footer.FooterViewStateMapper
import com.jaldavex.feature.galsavex.ui.multiple.SelectionStateMapper
import com.jaldavex.feature.galsavex.ui.mycombi.MyCombiCardViewStateMapper
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Each get() reads the providers again and builds a new mapper. No instance is kept here.
 */
class PelmeVoViewStateMapperFactory(
    private val appContext: Provider<Context>,
    private val multipleCardConverter: Provider<SelectionStateMapper>,
    private val myCombiCardConverter: Provider<MyCombiCardViewStateMapper>,
    private val pelmeVoFooterConverter: Provider<FooterViewStateMapper>,
) : Factory<PelmeVoViewStateMapper> {
    override fun get(): PelmeVoViewStateMapper {
        return newInstance(
            appContext = appContext.get(),
            multipleCardConverter = multipleCardConverter.get(),
            myCombiCardConverter = myCombiCardConverter.get(),
            pelmeVoFooterConverter = pelmeVoFooterConverter.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            multipleCardConverter: Provider<SelectionStateMapper>,
            myCombiCardConverter: Provider<MyCombiCardViewStateMapper>,
            pelmeVoFooterConverter: Provider<FooterViewStateMapper>,
        ): PelmeVoViewStateMapperFactory {
            return PelmeVoViewStateMapperFactory(
                appContext,
                multipleCardConverter,
                myCombiCardConverter,
                pelmeVoFooterConverter
            )
        }

        /**
         * Builds the mapper from ready dependencies. get() uses it after resolving the providers.
         */
        fun newInstance(
            appContext: Context,
            multipleCardConverter: SelectionStateMapper,
            myCombiCardConverter: MyCombiCardViewStateMapper,
            pelmeVoFooterConverter: FooterViewStateMapper,
        ): PelmeVoViewStateMapper {
            return PelmeVoViewStateMapper(
                appContext,
                multipleCardConverter,
                myCombiCardConverter,
                pelmeVoFooterConverter
            )
        }
    }
}
