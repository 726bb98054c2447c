/*
 * Dagger factory for CardHeaderViewStateConverter. It holds one provider per dependency, and each
 * get call resolves all three and passes them to createConverter, so each call builds a new
 * converter.
 */
package app.eventcard

import android.content.Context
import app.scoreboard.text.ScoreboardTimerViewStateConverter
import com.jaldavex.core.event.ui.banner.EventBannerViewStateMapper

class CardHeaderViewStateConverterProvider(
    private val appContext: javax.inject.Provider<Context>,
    private val bannerViewStateConverter: javax.inject.Provider<EventBannerViewStateMapper>,
    private val timerViewStateConverter: javax.inject.Provider<ScoreboardTimerViewStateConverter>
) : dagger.internal.Factory<CardHeaderViewStateConverter> {

    override fun get() = createConverter(
        appContext = appContext.get(),
        bannerViewStateConverter = bannerViewStateConverter.get(),
        timerViewStateConverter = timerViewStateConverter.get()
    )

    companion object Factory {

        // Only wraps the three providers; nothing is resolved until get is called.
        @JvmStatic
        fun create(
            appContext: javax.inject.Provider<Context>,
            bannerViewStateConverter: javax.inject.Provider<EventBannerViewStateMapper>,
            timerViewStateConverter: javax.inject.Provider<ScoreboardTimerViewStateConverter>
        ) = CardHeaderViewStateConverterProvider(
            appContext,
            bannerViewStateConverter,
            timerViewStateConverter
        )

        // Builds a converter directly from already resolved dependencies, in the order the
        // constructor takes them.
        fun createConverter(
            appContext: Context,
            bannerViewStateConverter: EventBannerViewStateMapper,
            timerViewStateConverter: ScoreboardTimerViewStateConverter
        ) = CardHeaderViewStateConverter(
            appContext,
            bannerViewStateConverter,
            timerViewStateConverter
        )
    }
}
