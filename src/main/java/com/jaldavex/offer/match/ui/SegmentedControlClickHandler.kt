/*
 * Forwards each selected segment index unchanged to the header view model.
 */
package com.jaldavex.offer.match.ui

internal class SegmentedControlClickHandler(
    private val viewModel: MatchHeaderViewModel
) : (Int) -> Unit {
    override fun invoke(segmentSelectedIndex: Int) {
        viewModel.onSegmentSelected(segmentSelectedIndex)
    }
}
