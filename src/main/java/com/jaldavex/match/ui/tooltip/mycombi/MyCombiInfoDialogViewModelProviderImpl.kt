/*
 * Adapts MyCombiInfoDialogViewModelFactory to the MyCombiInfoDialogViewModel.Factory interface.
 * Each create() call passes straight through to the delegate, so every call yields a new view
 * model built from a freshly resolved Context.
 */
package com.jaldavex.match.ui.tooltip.mycombi

class MyCombiInfoDialogViewModelProviderImpl(
    private val delegateFactory: MyCombiInfoDialogViewModelFactory
) : MyCombiInfoDialogViewModel.Factory {

    override fun create() =
        delegateFactory.createViewModel()

    companion object {
        // Wraps one provider instance with dagger.internal.InstanceFactory.create; every create() still goes to
        // delegateFactory.
        @JvmStatic
        fun provideAppContext(
            delegateFactory: MyCombiInfoDialogViewModelFactory
        ): javax.inject.Provider<MyCombiInfoDialogViewModel.Factory> = dagger.internal.InstanceFactory.create(
            MyCombiInfoDialogViewModelProviderImpl(delegateFactory)
        )

    }
}
