package callbacks

import androidx.compose.ui.unit.IntOffset

/**
 * An odds button's click: the id of the market it belongs to, the selection's id and where the
 * button sits on screen (MatchListController turns these into its OddsClickData).
 */
typealias ComposableContent = (parentId: Long, selectionId: Long, offset: IntOffset) -> Unit
