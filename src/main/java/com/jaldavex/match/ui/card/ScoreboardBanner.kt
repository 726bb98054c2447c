/*
 * Binds a ScoreboardBannerViewState onto an inflated match card layout and reports competition
 * clicks through one relay. setViewState sets the icons, timer state, visibility flags and live or
 * default tints. It then wires both the divider click and the scrolling competition text's click
 * to the same relay, so subscribers cannot tell which one was tapped.
 */
package com.jaldavex.match.ui.card

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ui.binding.MatchCardBinding
import com.jaldavex.sdk.extension.setVisible
import com.bumptech.glide.Glide
import com.jakewharton.rxrelay2.PublishRelay
import config.AnalyticsScreen
import config.ResourceIds
import app.factory.FlagResolver
import app.imaging.DrawableRequestOptions
import io.reactivex.Observable
import lifecycle.LifecycleTransformers

class ScoreboardBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = MatchCardBinding.inflate(LayoutInflater.from(context), this)

    private val clickRelay = PublishRelay.create<Unit>()

    /**
     * Subscribers receive relay events passed through LifecycleTransformers.bindToView(this)
     * rather than the raw relay.
     */
    val competitionClickRelay: Observable<Unit> = clickRelay.compose(LifecycleTransformers.bindToView(this))

    fun setViewState(viewState: ScoreboardBannerViewState) {
        with(binding) {
            statusIcon.setImageResource(viewState.sportIconRes)
            scoreboardTimer.state = viewState.timerViewState
            trailingIcon.setVisible(viewState.isLiveTvVisible)
            titleText.setVisible(viewState.isLiveTvTextVisible)

            leadingIcon.setVisible(viewState.competitionIconVisible)
            // The logo load runs on every call, even when the leading icon is hidden; visibility
            // is set separately just above.
            Glide.with(context).load(viewState.competitionIconUrl)
                .transition(DrawableRequestOptions.createDefault())
                .into(leadingIcon)

            centerIcon.setImageResource(FlagResolver.getFlagDrawableRes(context,viewState.countryCode))
            centerIcon.setVisible(viewState.isFlagVisible)

            // The leading and center icons share one tint, picked from isLive.
            val tintColor = if (viewState.isLive) AnalyticsScreen.liveBackground else AnalyticsScreen.defaultBackground
            leadingIcon.backgroundTintList =
                ColorStateList.valueOf(context.getColor(tintColor))
            centerIcon.backgroundTintList =
                ColorStateList.valueOf(context.getColor(tintColor))

            trailingIcon.setImageDrawable(ContextCompat.getDrawable(context, ResourceIds.liveTvIcon))


            // Listeners are set anew on each setViewState call, replacing any earlier ones, so
            // repeated binding does not stack click handlers.
            divider.setOnClickListener {
                clickRelay.accept(Unit)
            }
            scrollableView.bindCompetitionText(
                viewState.competitionText,
                onCompetitionClicked = {
                    clickRelay.accept(Unit)
                })
        }
    }
}
