package com.jaldavex.streaming.ui

import android.view.SurfaceView

/**
 * Adapts MatchStreamingPresenterFactory to PresenterFactory by passing every call to it.
 */
class PresenterFactoryImpl(
    private val delegateFactory: MatchStreamingPresenterFactory
) : MatchStreamingPresenter.PresenterFactory {

    override fun createPresenter(surfaceView: SurfaceView): MatchStreamingPresenter =
        delegateFactory.createPresenter(surfaceView)

    companion object {
        // Each call builds one PresenterFactoryImpl and passes it through n80.d_2.a.
        @JvmStatic
        fun create(delegateFactory: MatchStreamingPresenterFactory): n90.a_2<MatchStreamingPresenter.PresenterFactory> =
            n80.d_2.a(
                PresenterFactoryImpl(delegateFactory)
            )
    }
}
