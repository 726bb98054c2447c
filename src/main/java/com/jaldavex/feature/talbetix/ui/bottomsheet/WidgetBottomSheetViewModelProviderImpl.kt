/*
 * Adapts the context-based factory to the view model's Factory interface by forwarding create.
 * createFactoryProvider wraps a single adapter in a Dagger instance provider, so each get returns
 * that same adapter, while each create still builds a new view model.
 */
package com.jaldavex.feature.talbetix.ui.bottomsheet

class WidgetBottomSheetViewModelProviderImpl(
    private val delegateFactory: WidgetBottomSheetViewModelFactory,
) : WidgetBottomSheetViewModel.Factory {
    override fun create(): WidgetBottomSheetViewModel {
        return delegateFactory.createViewModel()
    }

    companion object {
        @JvmStatic
        fun createFactoryProvider(
            delegateFactory: WidgetBottomSheetViewModelFactory,
        ): javax.inject.Provider<WidgetBottomSheetViewModel.Factory> {
            val factoryProvider = dagger.internal.InstanceFactory.create<WidgetBottomSheetViewModel.Factory>(
                WidgetBottomSheetViewModelProviderImpl(delegateFactory),
            )
            return factoryProvider
        }
    }
}
