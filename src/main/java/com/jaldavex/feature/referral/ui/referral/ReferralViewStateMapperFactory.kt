/*
 * Creates referral view state mappers from injected providers, resolving the context and feature
 * flag manager on each get call, so every call builds a new mapper.
 */
package com.jaldavex.feature.referral.ui.referral

import android.content.Context
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import factory.InstanceFactory
import provider.InstanceProvider

class ReferralViewStateMapperFactory(
    private val appContext: InstanceProvider<Context>,
    private val featureFlipManager: InstanceProvider<FeatureFlipManager>,
) : InstanceFactory<ReferralViewStateMapper> {
    override fun get(): ReferralViewStateMapper =
        newInstance(
            appContext = appContext.get(),
            featureFlipManager = featureFlipManager.get(),
        )

    companion object {
        // Static for Java callers; it only wraps the providers without resolving them.
        @JvmStatic
        fun create(
            appContext: InstanceProvider<Context>,
            featureFlipManager: InstanceProvider<FeatureFlipManager>,
        ): ReferralViewStateMapperFactory =
            ReferralViewStateMapperFactory(appContext, featureFlipManager)

        // Builds a mapper directly from already resolved dependencies; get delegates here.
        fun newInstance(
            appContext: Context,
            featureFlipManager: FeatureFlipManager,
        ): ReferralViewStateMapper =
            ReferralViewStateMapper(appContext, featureFlipManager)
    }
}
