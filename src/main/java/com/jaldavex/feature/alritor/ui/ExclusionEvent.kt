package com.jaldavex.feature.alritor.ui

import resources.R

/**
 * The slip banner's texts. The footers take the selection count.
 */
object ExclusionEvent {
    val combiFooter = R.string.alritor_combi_footer
    val superSubFooter = R.string.alritor_super_sub_footer
    val multiFooter = R.string.alritor_multi_footer
    val noTaxHeader = R.string.alritor_no_tax_header
}
