/*
 * Builds ReferralCenterStateFactory instances from providers of its three dependencies,
 * implementing Factory. get() asks each provider for a value on every call and passes the values
 * to createStateFactory, so each call returns a new factory built from what the providers supply
 * at that moment. The companion's create is JvmStatic, so Java code can call it on the class
 * itself, and createStateFactory is the one place the constructor is called.
 */
package com.jaldavex.feature.referral.ui.referralcenter

import com.jaldavex.sdk.helpers.Clock
import com.jaldavex.sdk.helpers.DateFormatUtils
import factory.Factory
import provider.Provider
import app.providers2.StringResolver

internal class ReferralCenterStateFactoryProvider(
        private val resourceProvider: Provider<StringResolver>,
        private val nowProvider: Provider<Clock>,
        private val dateFormatter: Provider<DateFormatUtils>,
) : Factory<ReferralCenterStateFactory> {

    override fun get(): ReferralCenterStateFactory = createStateFactory(
            resourceProvider = resourceProvider.get(),
            nowProvider = nowProvider.get(),
            dateFormatter = dateFormatter.get()
    )

    companion object {
        @JvmStatic
        fun create(
                resourceProvider: Provider<StringResolver>,
                nowProvider: Provider<Clock>,
                dateFormatter: Provider<DateFormatUtils>,
        ): ReferralCenterStateFactoryProvider =
                ReferralCenterStateFactoryProvider(
                        resourceProvider = resourceProvider,
                        nowProvider = nowProvider,
                        dateFormatter = dateFormatter
                )

        fun createStateFactory(
                resourceProvider: StringResolver,
                nowProvider: Clock,
                dateFormatter: DateFormatUtils,
        ): ReferralCenterStateFactory {
            return ReferralCenterStateFactory(
                    resourceProvider = resourceProvider,
                    nowProvider = nowProvider,
                    dateFormatter = dateFormatter
            )
        }
    }

}
