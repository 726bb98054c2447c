/*
 * Injection provider for MyBetsStepPreviewFactory: each get reads both injected providers and
 * builds a new factory. The companion offers one create that builds the factory directly and
 * another that wraps the two providers in this class.
 */
package com.jaldavex.feature.bettutorial.ui.mybetsstep

import android.content.Context
import com.jaldavex.sdk.helpers.DateFormatUtils
import provider.Provider

class MyBetsStepPreviewFactoryProvider(
    private val context: inject.Provider<Context>,
    private val dateFormatter: inject.Provider<DateFormatUtils>
) : Provider<MyBetsStepPreviewFactory> {

    override fun get() =
        create(context.get(), dateFormatter.get())

    companion object {
        fun create(
            context: Context,
            dateFormatter: DateFormatUtils
        ) = MyBetsStepPreviewFactory(context, dateFormatter)

        @JvmStatic
        fun create(
            context: inject.Provider<Context>,
            dateFormatter: inject.Provider<DateFormatUtils>
        ) = MyBetsStepPreviewFactoryProvider(context, dateFormatter)
    }
}
