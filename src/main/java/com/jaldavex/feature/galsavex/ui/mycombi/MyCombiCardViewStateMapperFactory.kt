/*
 * A Dagger Factory that builds MyCombiCardViewStateMapper from providers of its three
 * dependencies. Each get() call reads the providers and creates a new mapper through newInstance,
 * so this factory caches no instance. The static create method wraps the providers, and
 * newInstance takes already-resolved values.
 */
package com.jaldavex.feature.galsavex.ui.mycombi

import android.content.Context
import app.factory.SportEnumConverter
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import dagger.internal.Factory
import javax.inject.Provider

internal class MyCombiCardViewStateMapperFactory(
    private val appContext: Provider<Context>,
    private val sportEnumConverter: Provider<SportEnumConverter>,
    private val featureFlipManager: Provider<FeatureFlipManager>,
) : Factory<MyCombiCardViewStateMapper> {

    /**
     * The providers are read at call time rather than at construction, so each mapper gets
     * whatever the providers return at that moment.
     */
    override fun get(): MyCombiCardViewStateMapper = newInstance(
        appContext.get(),
        sportEnumConverter.get(),
        featureFlipManager.get(),
    )

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            sportEnumConverter: Provider<SportEnumConverter>,
            featureFlipManager: Provider<FeatureFlipManager>,
        ): MyCombiCardViewStateMapperFactory =
            MyCombiCardViewStateMapperFactory(appContext, sportEnumConverter, featureFlipManager)

        // newInstance builds the mapper straight from resolved values, without going through any
        // Provider.
        fun newInstance(
            appContext: Context,
            sportEnumConverter: SportEnumConverter,
            featureFlipManager: FeatureFlipManager,
        ): MyCombiCardViewStateMapper =
            MyCombiCardViewStateMapper(appContext, sportEnumConverter, featureFlipManager)
    }
}
