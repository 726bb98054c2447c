package com.jaldavex.mission.ui.claim

import android.graphics.PointF

/**
 * What the claim tooltip sends to its view model.
 */
sealed interface MissionClaimAction {
    /**
     * The claim button was clicked; the coin animation starts from its centre.
     */
    data class Claim(val startPosition: PointF) : MissionClaimAction
}
