/*
 * Bundles a Selection with optional context about how it was chosen; every other field has a
 * default, so callers pass only what applies.
 */
package app.cart

import android.util.Pair
import com.jaldavex.galsavex.domain.models.Selection

data class CartSelectionData(
    val selection: Selection,
    val coinLocation: Pair<*, *>? = null,
    val isWatchingStreaming: Boolean = false,
    val missionId: String? = null,
    val source: String? = null,
    val isFromSearch: Boolean = false,
    val isFromBetBuilder: Boolean = false,
    val isFromMultiChance: Boolean = false,
)
