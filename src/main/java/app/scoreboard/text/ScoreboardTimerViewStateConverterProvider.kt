/*
 * Supplies ScoreboardTimerViewStateConverter instances through the injection Factory contract. It
 * holds one InstanceProvider per dependency, and on every get it resolves each provider and passes
 * the results to the plain constructor helper. The static create and createTimerViewStateConverter
 * let generated or Java code build the factory or the converter directly.
 */
package app.scoreboard.text

import app.providers2.Clock
import app.providers2.StringResolver
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import provider.InstanceProvider
import dagger.internal.Factory as InstanceFactory

class ScoreboardTimerViewStateConverterProvider(
    private val resourceProvider: InstanceProvider<StringResolver>,
    private val featureFlipManager: InstanceProvider<FeatureFlipManager>,
    private val periodTypeConverter: InstanceProvider<ScoreboardPeriodTypeFormatter>,
    private val systemWrapper: InstanceProvider<Clock>
) : InstanceFactory<ScoreboardTimerViewStateConverter> {

    /**
     * No instance is cached, so each call resolves all four providers again and returns a new
     * converter.
     */
    override fun get(): ScoreboardTimerViewStateConverter = createTimerViewStateConverter(
        resourceProvider.get(),
        featureFlipManager.get(),
        periodTypeConverter.get(),
        systemWrapper.get()
    )

    companion object {

        // JvmStatic exposes create as a static method on the class for Java callers.
        @JvmStatic
        fun create(
            resourceProvider: InstanceProvider<StringResolver>,
            featureFlipManager: InstanceProvider<FeatureFlipManager>,
            periodTypeConverter: InstanceProvider<ScoreboardPeriodTypeFormatter>,
            systemWrapper: InstanceProvider<Clock>
        ): ScoreboardTimerViewStateConverterProvider = ScoreboardTimerViewStateConverterProvider(
            resourceProvider, featureFlipManager, periodTypeConverter, systemWrapper
        )

        fun createTimerViewStateConverter(
            resourceProvider: StringResolver,
            featureFlipManager: FeatureFlipManager,
            periodTypeConverter: ScoreboardPeriodTypeFormatter,
            systemWrapper: Clock
        ): ScoreboardTimerViewStateConverter = ScoreboardTimerViewStateConverter(
            resourceProvider,
            featureFlipManager,
            periodTypeConverter,
            systemWrapper
        )
    }
}
