/*
 * Adapts a PresenterFactory to MissionListViewModel.MissionsScreen, so each create() builds a
 * fresh view model; the companion wraps one adapter in a Dagger InstanceFactory that returns it on
 * every get().
 */
package com.jaldavex.mission.ui

import javax.inject.Provider

public class DelegatingPresenterProvider public constructor(
    private val delegateFactory: PresenterFactory
) :
    MissionListViewModel.MissionsScreen {
    public override fun create(): MissionListViewModel =
        delegateFactory.createPresenter()

    public companion object {
        @JvmStatic
        public fun create(delegateFactory: PresenterFactory):
            Provider<DelegatingPresenterProvider> =
            dagger.internal.InstanceFactory.create(DelegatingPresenterProvider(delegateFactory))
    }
}
