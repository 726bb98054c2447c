package com.jaldavex.offer.popular.ui

import android.view.SurfaceView

/**
 * Sealed, so implementations must stay in this package and module, as the ClickOn classes do.
 */
sealed interface PopularBetsAction{
    //region Match actions
    data class ClickOnCard(val eventId: Long) : PopularBetsAction
    data object ClickOnSuspendedOdds:PopularBetsAction
    data object Refresh:PopularBetsAction
    //endregion Match actions

    //region Live stream actions
    data class UpdateStreamVisibility(
        val visibleStreamItems: List<VisibleStreamItem>
    ) : PopularBetsAction

    /**
     * Holds a live SurfaceView, so equality compares that view instance.
     */
    data class FocusOnStream(
        val eventId: Long,
        val surfaceView: SurfaceView
    ) : PopularBetsAction
    //endregion Live stream actions
}
