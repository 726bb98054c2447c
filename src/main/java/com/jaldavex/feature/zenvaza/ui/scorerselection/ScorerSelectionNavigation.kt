/*
 * Lists the navigation requests the scorer selection screen can emit.
 */
package com.jaldavex.feature.zenvaza.ui.scorerselection

import com.jaldavex.galsavex.domain.models.Selection

public sealed interface ScorerSelectionNavigation {

    public data class GoToPlaceBet(val selection: Selection) : ScorerSelectionNavigation

    /**
     * A singleton object, since going back carries no data.
     */
    public object GoBack : ScorerSelectionNavigation

    public data class GoToScorerDetails(
        val isLive: Boolean
    ) : ScorerSelectionNavigation

}
