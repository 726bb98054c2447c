/*
 * Holds whether the full-screen animation is visible, plus a TaxOption that picks both the
 * animation resource and its content scaling.
 */
package com.jaldavex.compose.common

import androidx.compose.ui.layout.ContentScale
import com.jaldavex.compose.ComposeResourceIdsThree

data class FullScreenAnimationViewState(
    val visible: Boolean = false,
    val type: TaxOption = TaxOption.NO_TAX,
) {
    /**
     * Computed from type on each read. Because both getters are declared in the body, neither
     * takes part in equals, hashCode or copy.
     */
    val labelResource: Int
        get() {
            return when (type) {
                TaxOption.NO_TAX -> ComposeResourceIdsThree.composeResource
                TaxOption.MULTI_PLUS -> ComposeResourceIdsThree.multiPlusResource
                TaxOption.SUPER_SUB -> ComposeResourceIdsThree.superSubResource
            }
        }

    val alignment: ContentScale
        get() {
            return when (type) {
                TaxOption.NO_TAX -> ContentScale.Crop
                TaxOption.MULTI_PLUS -> ContentScale.Fit
                TaxOption.SUPER_SUB -> ContentScale.Crop
            }
        }
}
