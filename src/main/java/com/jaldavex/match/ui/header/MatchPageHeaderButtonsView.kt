/*
 * A row of six header buttons that turns each button's clicks into a MatchPageHeaderButtonClick
 * and redraws all six whenever viewState is assigned. The viewState setter stores the value and
 * calls updateButtons. updateButtons picks one of two heights from hasSpaceForLeftDrawable,
 * applies that height to every button, hands each button its own sub-state and recolors the
 * divider. Clicks flow from each button's clicks() stream into a private PublishRelay, which
 * callers see only as an Observable, so they can observe clicks but cannot emit them. The mapping
 * is fixed: the first button is lineups, then live score, live TV, players, standings and stats.
 */
package com.jaldavex.match.ui.header

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.jaldavex.sdk.extension.discard
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import app.rx.view.clicks
import tm.HeaderDimens
import ui.binding.HeaderButtonsBinding

class MatchPageHeaderButtonsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = HeaderButtonsBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The initializer does not run the setter, so updateButtons first runs on the first
     * assignment. Until then the buttons keep their inflated look.
     */
    var viewState = MatchPageHeaderButtonsViewState()
        set(value) {
            field = value
            updateButtons()
        }

    private val clickRelay: PublishRelay<MatchPageHeaderButtonClick> = PublishRelay.create()
    /**
     * A PublishRelay delivers only the clicks that happen after a subscription; earlier clicks are
     * not replayed.
     */
    val buttonsClickRelay: Observable<MatchPageHeaderButtonClick> = clickRelay

    init {
        gravity = Gravity.CENTER_HORIZONTAL
        binding.thirdButton.clicks().subscribe { clickRelay.accept(MatchPageHeaderButtonClick.LiveTvClick) }.discard()
        binding.sixthButton.clicks().subscribe { clickRelay.accept(MatchPageHeaderButtonClick.StatsClick) }.discard()
        binding.firstButton.clicks().subscribe { clickRelay.accept(MatchPageHeaderButtonClick.LineupsClick) }.discard()
        binding.fifthButton.clicks().subscribe { clickRelay.accept(MatchPageHeaderButtonClick.StandingsClick) }.discard()
        binding.fourthButton.clicks().subscribe { clickRelay.accept(MatchPageHeaderButtonClick.PlayersClick) }.discard()
        binding.secondButton.clicks().subscribe { clickRelay.accept(MatchPageHeaderButtonClick.LiveScoreClick) }.discard()
    }

    private fun updateButtons() {
        val dimen = when (viewState.hasSpaceForLeftDrawable) {
            true -> HeaderDimens.HEIGHT_WITH_LEFT_DRAWABLE
            else -> HeaderDimens.HEIGHT_WITHOUT_LEFT_DRAWABLE
        }
        // The same pixel height, resolved once, is shared by all six buttons.
        val dimensionPixelSize = resources.getDimensionPixelSize(dimen)

        binding.thirdButton.apply {
            layoutParams.height = dimensionPixelSize
            bindState(viewState.liveTvViewState, viewState.hasSpaceForLeftDrawable)
        }
        binding.sixthButton.apply {
            layoutParams.height = dimensionPixelSize
            bindState(viewState.statisticsViewState, viewState.hasSpaceForLeftDrawable)
        }
        binding.firstButton.apply {
            layoutParams.height = dimensionPixelSize
            bindState(viewState.lineupsViewState, viewState.hasSpaceForLeftDrawable)
        }
        binding.fifthButton.apply {
            layoutParams.height = dimensionPixelSize
            bindState(viewState.standingsViewState, viewState.hasSpaceForLeftDrawable)
        }
        binding.fourthButton.apply {
            layoutParams.height = dimensionPixelSize
            bindState(viewState.playersViewState, viewState.hasSpaceForLeftDrawable)
        }
        binding.secondButton.apply {
            layoutParams.height = dimensionPixelSize
            bindState(viewState.liveScoreViewState, viewState.hasSpaceForLeftDrawable)
        }

        // separatorColor is a color resource id, so it is resolved before it is used as the
        // divider background.
        binding.divider.setBackgroundColor(context.getColor(viewState.separatorColor))

    }
}
