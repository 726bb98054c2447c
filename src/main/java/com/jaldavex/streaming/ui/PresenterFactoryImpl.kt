/*
 * Adapts MatchStreamingPresenterFactory to the PresenterFactory interface by forwarding
 * createPresenter unchanged. create returns a Dagger provider whose get() hands back the one
 * wrapped instance each time.
 */
package com.jaldavex.streaming.ui

import android.view.SurfaceView

class PresenterFactoryImpl(
    private val delegateFactory: MatchStreamingPresenterFactory
) : MatchStreamingPresenter.PresenterFactory {

    override fun createPresenter(surfaceView: SurfaceView): MatchStreamingPresenter =
        delegateFactory.createPresenter(surfaceView)

    companion object {
        // Each call builds one PresenterFactoryImpl and passes it through dagger.internal.InstanceFactory.create.
        @JvmStatic
        fun create(delegateFactory: MatchStreamingPresenterFactory): javax.inject.Provider<MatchStreamingPresenter.PresenterFactory> =
            dagger.internal.InstanceFactory.create(
                PresenterFactoryImpl(delegateFactory)
            )
    }
}
