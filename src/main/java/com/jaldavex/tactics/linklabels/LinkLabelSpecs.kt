/*
 * Bundles a link label's type, size and icon position, defaulting to BRAND, H4 and NONE, which
 * shows no icon.
 */
package com.jaldavex.tactics.linklabels

import com.jaldavex.tactics.linklabels.LinkLabelIconPosition.NONE
import com.jaldavex.tactics.linklabels.LinkLabelSize.H4
import com.jaldavex.tactics.linklabels.LinkLabelType.BRAND

data class LinkLabelSpecs(
    val type: LinkLabelType = BRAND,
    val size: LinkLabelSize = H4,
    val decoration: LinkLabelIconPosition = NONE
)
