package app.eventcard

import android.content.Context
import app.scoreboard.text.ScoreboardTimerViewStateConverter
import com.jaldavex.core.event.ui.banner.EventBannerViewStateMapper

class CardHeaderViewStateConverterProvider(
    private val appContext: n90.a_2<Context>,
    private val bannerViewStateConverter: n90.a_2<EventBannerViewStateMapper>,
    private val timerViewStateConverter: n90.a_2<ScoreboardTimerViewStateConverter>
) : n80.c_2<CardHeaderViewStateConverter> {

    /**
     * Each call fetches the three dependencies at that moment and returns a new converter.
     */
    override fun get() = createConverter(
        appContext = appContext.get(),
        bannerViewStateConverter = bannerViewStateConverter.get(),
        timerViewStateConverter = timerViewStateConverter.get()
    )

    companion object Factory {

        // Only wraps the given sources. Nothing is fetched until get() is called.
        @JvmStatic
        fun create(
            appContext: n90.a_2<Context>,
            bannerViewStateConverter: n90.a_2<EventBannerViewStateMapper>,
            timerViewStateConverter: n90.a_2<ScoreboardTimerViewStateConverter>
        ) = CardHeaderViewStateConverterProvider(
            appContext,
            bannerViewStateConverter,
            timerViewStateConverter
        )

        // Builds straight from already resolved instances, bypassing the sources.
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
