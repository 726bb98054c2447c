/*
 * Dagger factory for EventInfoViewStateConverter that holds providers for the context and both
 * formatters. create wraps the providers in a factory, and get resolves them and builds the
 * converter through newInstance.
 */
package app.scoreboard.text

import android.content.Context
import com.jaldavex.sdk.helpers.DateFormatUtils
import app.ui.format.RelativeDateFormatter

class EventInfoViewStateConverterProvider(
    private val appContext: javax.inject.Provider<Context>,
    private val dateFormatter: javax.inject.Provider<DateFormatUtils>,
    private val eventDateFormatter: javax.inject.Provider<RelativeDateFormatter>
) : dagger.internal.Factory<EventInfoViewStateConverter> {

    /**
     * Each call asks every provider again and returns a new converter; nothing is cached here.
     */
    override fun get(): EventInfoViewStateConverter = newInstance(
        appContext = appContext.get(),
        dateFormatter = dateFormatter.get(),
        eventDateFormatter = eventDateFormatter.get()
    )

    companion object {
        @JvmStatic
        fun create(
            appContext: javax.inject.Provider<Context>,
            dateFormatter: javax.inject.Provider<DateFormatUtils>,
            eventDateFormatter: javax.inject.Provider<RelativeDateFormatter>
        ): EventInfoViewStateConverterProvider =
            EventInfoViewStateConverterProvider(appContext, dateFormatter, eventDateFormatter)

        // Builds the converter directly from already resolved dependencies, skipping the
        // providers.
        fun newInstance(
            appContext: Context,
            dateFormatter: DateFormatUtils,
            eventDateFormatter: RelativeDateFormatter
        ): EventInfoViewStateConverter =
            EventInfoViewStateConverter(appContext, dateFormatter, eventDateFormatter)
    }
}
