/*
 * Events a stake field emits: a new stake amount or a focus change.
 */
package com.jaldavex.galsavex.core.ui.widget.stakefield

import java.math.BigDecimal

sealed interface StakeFieldEvent {
    data class StakeChanged(val stake: BigDecimal) : StakeFieldEvent
    data class StakeFocused(val hasFocus: Boolean) : StakeFieldEvent
}
