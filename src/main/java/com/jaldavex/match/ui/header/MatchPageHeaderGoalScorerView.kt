/*
 * A header strip showing left and right goal-scorer texts, an optional middle text, and a row of
 * colored chips on each side for penalty kicks. setViewState binds the three texts through SDK
 * helpers, then binds each penalty row through bindPenaltyKicks. Each side keeps its own
 * ColorChipAdapter for the view's lifetime. A single penaltyKicksVisible flag shows or hides both
 * rows together.
 */
package com.jaldavex.match.ui.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.jaldavex.sdk.extension.bindColoredText
import com.jaldavex.sdk.extension.bindColoredTextWithVisibility
import com.jaldavex.sdk.extension.setVisible
import ui.binding.MatchPageHeaderGoalScorerViewBinding

class MatchPageHeaderGoalScorerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = MatchPageHeaderGoalScorerViewBinding.inflate(LayoutInflater.from(context), this)

    private fun bindPenaltyKicks(recyclerView: RecyclerView, isVisible: Boolean, items: List<Int>, adapter: ColorChipAdapter) {
        recyclerView.setVisible(isVisible)
        // The items are set before the adapter is attached, so the list is drawn from the new
        // items.
        adapter.items = items
        recyclerView.adapter = adapter
    }

    private val leftAdapter = ColorChipAdapter()
    private val rightAdapter = ColorChipAdapter()

    fun setViewState(viewState: MatchPageHeaderGoalScorerViewState) {
        binding.matchHeaderGoalscorerLeft.bindColoredText(context, viewState.leftText)
        binding.matchHeaderGoalscorerRight.bindColoredText(context, viewState.rightText)
        binding.matchHeaderGoalscorerMiddleText.bindColoredTextWithVisibility(context, viewState.middleText)

        // The left row gets the left colors and the left adapter; swapping the arguments would
        // mirror the sides.
        bindPenaltyKicks(binding.matchHeaderPenaltyKicksLeft, viewState.penaltyKicksVisible, viewState.leftPenaltyKicksColors, leftAdapter)
        bindPenaltyKicks(binding.matchHeaderPenaltyKicksRight, viewState.penaltyKicksVisible, viewState.rightPenaltyKicksColors, rightAdapter)
    }
}
