/*
 * Two kinds of confirmation: bet placement and period selection.
 */
package com.jaldavex.feature.zenvaza.ui.common.confirmation;

public enum ConfirmationType {
    BET_PLACEMENT,
    PERIOD_SELECTION
}
