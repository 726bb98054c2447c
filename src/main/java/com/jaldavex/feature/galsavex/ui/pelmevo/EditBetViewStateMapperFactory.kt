/*
 * Builds EditBetViewStateMapper instances as a Dagger Factory, resolving each of the four
 * dependencies from its Provider when get is called. create wraps the providers in a factory.
 * newInstance calls the mapper constructor with values that are already resolved, and get
 * delegates to it.
 */
package com.jaldavex.feature.galsavex.ui.pelmevo

import android.content.Context
import com.jaldavex.feature.galsavex.ui.footer.FooterViewStateMapper
import com.jaldavex.feature.galsavex.ui.multiple.SelectionStateMapper
import com.jaldavex.feature.galsavex.ui.mycombi.MyCombiCardViewStateMapper
import dagger.internal.Factory
import javax.inject.Provider

class EditBetViewStateMapperFactory(
    private val appContext: Provider<Context>,
    private val multipleCardConverter: Provider<SelectionStateMapper>,
    private val myCombiCardConverter: Provider<MyCombiCardViewStateMapper>,
    private val editBetFooterConverter: Provider<FooterViewStateMapper>,
) : Factory<EditBetViewStateMapper> {
    /**
     * Each call resolves every provider again and returns a new mapper; nothing is cached here.
     */
    override fun get(): EditBetViewStateMapper {
        return newInstance(
            appContext = appContext.get(),
            multipleCardConverter = multipleCardConverter.get(),
            myCombiCardConverter = myCombiCardConverter.get(),
            editBetFooterConverter = editBetFooterConverter.get()
        )
    }

    companion object {
        /**
         * JvmStatic lets Java callers use create as a static method directly, rather than only
         * through Companion.
         */
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            multipleCardConverter: Provider<SelectionStateMapper>,
            myCombiCardConverter: Provider<MyCombiCardViewStateMapper>,
            editBetFooterConverter: Provider<FooterViewStateMapper>,
        ): EditBetViewStateMapperFactory {
            return EditBetViewStateMapperFactory(
                appContext,
                multipleCardConverter,
                myCombiCardConverter,
                editBetFooterConverter
            )
        }

        /**
         * Without JvmStatic, Java code must reach this method through Companion.
         */
        fun newInstance(
            appContext: Context,
            multipleCardConverter: SelectionStateMapper,
            myCombiCardConverter: MyCombiCardViewStateMapper,
            editBetFooterConverter: FooterViewStateMapper,
        ): EditBetViewStateMapper {
            return EditBetViewStateMapper(
                appContext,
                multipleCardConverter,
                myCombiCardConverter,
                editBetFooterConverter
            )
        }
    }
}
