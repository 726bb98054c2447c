/*
 * Lets Dagger build the subtitle formatter from injected providers. get() resolves both providers
 * on every call and constructs a new formatter, so no two callers share one through this factory.
 * create only wraps the providers, while newInstance builds a formatter from values that are
 * already resolved.
 */
package com.jaldavex.inappmessage.ui.accountactivationreminderv2

import android.content.Context
import com.jaldavex.inappmessage.domain.usecase.ActivationDelayCalculator

class AccountActivationReminderV2FormatterFactory(
    private val appContext: javax.inject.Provider<Context>,
    private val getRemainingDaysUseCase: javax.inject.Provider<ActivationDelayCalculator>
): dagger.internal.Factory<AccountActivationReminderV2Formatter> {
    override fun get(): AccountActivationReminderV2Formatter =
        newInstance(appContext.get(), getRemainingDaysUseCase.get())

    companion object {
        @JvmStatic
        fun create(appContext: javax.inject.Provider<Context>,
            getRemainingDaysUseCase: javax.inject.Provider<ActivationDelayCalculator>) =
                AccountActivationReminderV2FormatterFactory(appContext, getRemainingDaysUseCase)

        fun newInstance(appContext: Context, getRemainingDaysUseCase: ActivationDelayCalculator) =
                AccountActivationReminderV2Formatter(appContext, getRemainingDaysUseCase)
    }
}
