/*
 * Builds CashoutInfoDialogViewModel instances from four injected Providers. The static create
 * method wraps the providers in a factory. createViewModel resolves each provider and hands the
 * resolved objects to newViewModel, which passes them to the view model constructor in the same
 * order.
 */
package com.jaldavex.evtavio.ui.cashout.explain

import android.content.Context
import com.jaldavex.sdk.helpers.CurrencyFormatter
import app.factory.DamImageUrls
import app.factory.SportEnumConverter
import javax.inject.Provider

class CashoutInfoDialogViewModelFactory(
    private val appContext: Provider<Context>,
    private val currencyFormatter: Provider<CurrencyFormatter>,
    private val sportEnumConverter: Provider<SportEnumConverter>,
    private val iconPathBuilder: Provider<DamImageUrls>
) {
    /**
     * Providers are resolved on every call rather than once at construction, so each view model
     * receives whatever instances the providers return at that moment.
     */
    fun createViewModel(): CashoutInfoDialogViewModel {
        val context = appContext.get()
        val formatter = currencyFormatter.get()
        val converter = sportEnumConverter.get()
        val damImageUrls = iconPathBuilder.get()
        return newViewModel(context, formatter, converter, damImageUrls)
    }

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            currencyFormatter: Provider<CurrencyFormatter>,
            sportEnumConverter: Provider<SportEnumConverter>,
            iconPathBuilder: Provider<DamImageUrls>
        ): CashoutInfoDialogViewModelFactory {
            return CashoutInfoDialogViewModelFactory(
                appContext,
                currencyFormatter,
                sportEnumConverter,
                iconPathBuilder
            )
        }

        /**
         * Usable without providers when the context, formatter, converter and image URL builder
         * are already at hand.
         */
        fun newViewModel(
            appContext: Context,
            currencyFormatter: CurrencyFormatter,
            sportEnumConverter: SportEnumConverter,
            iconPathBuilder: DamImageUrls
        ): CashoutInfoDialogViewModel {
            return CashoutInfoDialogViewModel(
                appContext,
                currencyFormatter,
                sportEnumConverter,
                iconPathBuilder
            )
        }
    }
}
