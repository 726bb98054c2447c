/*
 * Backs the no-tax tooltip dialog by turning the observed banner tax type into the conditions text
 * kept in view state. It also turns a dismiss event from the UI into a Dismiss effect. onCreated
 * starts the subscription, which is tied to the view model's destroy disposables. onAction handles
 * events coming back from the composable.
 */
package com.jaldavex.offer.banner.ui.notaxtooltipdialog

import android.content.Context
import com.jaldavex.architecture.FragmentBaseViewModel
import com.jaldavex.offer.banner.domain.usecase.ObserveBannerTaxUseCase
import bannermodel.NoTaxOperation
import resources.R
import state.StringResource
import viewmodel.BaseViewModelFactory

class NoTaxBannerTooltipDialogViewModel(
    appContext: Context,
    private val getNoTaxOperationUseCase: ObserveBannerTaxUseCase,
) : FragmentBaseViewModel<NoTaxBannerTooltipDialogViewState, NoTaxBannerTooltipDialogEffect>(
    appContext = appContext,
    initialViewState = NoTaxBannerTooltipDialogViewState(),
) {

    override fun onCreated() {
        // distinctUntilChanged drops repeated equal tax types, so the view state is copied only
        // when the type really changes. The subscription is added to the destroy disposables so it
        // ends with the view model.
        getNoTaxOperationUseCase.observeBannerTaxType()
            .distinctUntilChanged()
            .map { operation ->
                when (operation) {
                    // NONE maps to the default Raw resource, the same value the initial view state
                    // already holds.
                    NoTaxOperation.NONE -> StringResource.Raw()
                    NoTaxOperation.NO_TAX_ON_ALL -> StringResource.Singular(
                        R.string.no_tax_conditions_all,
                    )
                    NoTaxOperation.NO_TAX_ON_MULTIPLE -> StringResource.Singular(
                        R.string.no_tax_conditions_multiple,
                    )
                }
            }
            .subscribe { conditions ->
                updateViewState { it.copy(conditionsText = conditions) }
            }
            .addDestroyDisposable()
    }

    fun onAction(action: NoTaxTooltipDialogEvent) {
        when (action) {
            is NoTaxTooltipDialogEvent.NoTaxTooltipDismissed -> {
                // The outside-dismiss request and the button click both arrive here as this one
                // event.
                sendEffect(NoTaxBannerTooltipDialogEffect.Dismiss)
            }
        }
    }

    interface Factory : BaseViewModelFactory<NoTaxBannerTooltipDialogViewModel>
}
