/*
 * One subtitle column: a label plus its description's id, visibility and clickability.
 */
package offer.market.viewstate

import com.jaldavex.sdk.viewstate.TextViewState

data class MarketSubtitleColumnViewState(
    val label: TextViewState = TextViewState(false, null),
    val descriptionId: Long = 0,
    val descriptionVisible: Boolean = false,
    val descriptionClickable: Boolean = false,
)
