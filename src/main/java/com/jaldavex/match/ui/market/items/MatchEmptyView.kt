/*
 * Builds an empty-state screen inside this LinearLayout from an EmptyViewViewState. A press on its
 * button first sends the state's click action on a relay, then calls an optional callback.
 */
package com.jaldavex.match.ui.market.items

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.jaldavex.sdk.extension.setVisible
import com.jakewharton.rxrelay2.PublishRelay
import databinding.MatchEmptyViewBinding
import io.reactivex.Observable
import lifecycle.LifecycleTransformers
import viewstate.EmptyViewViewState

class MatchEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as the parent attaches the inflated layout's views straight into this
     * LinearLayout.
     */
    private val binding = MatchEmptyViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * A PublishRelay gives each click only to observers subscribed at that moment and never sends
     * an error or completion.
     */
    private val clickRelay = PublishRelay.create<Any>()

    val emptyMatchPageClickRelay: Observable<Any>
            = clickRelay.compose(LifecycleTransformers.bindToLifecycle(this))

    /**
     * This is read when the button is clicked, not when setViewState runs, so a new callback works
     * without rebinding the state.
     */
    var onButtonClick: (() -> Unit)? = null

    /**
     * The button has no handler until this is called. Each call overwrites every text, the icon,
     * the button's visibility and its handler.
     */
    fun setViewState(emptyViewViewState: EmptyViewViewState) {

        binding.textView.text = context.getString(emptyViewViewState.titleRes)
        binding.subtitleText.text = context.getString(emptyViewViewState.subtitleRes)
        binding.matchEmptyViewButton.setVisible(emptyViewViewState.buttonVisible)
        binding.matchEmptyViewButton.text = context.getString(emptyViewViewState.buttonTextRes)
        binding.icon.setImageResource(emptyViewViewState.imageRes)
        // The handler captures this state's clickAction, so it sends the value from the most
        // recent setViewState.
        binding.matchEmptyViewButton.onClick = {
            clickRelay.accept(emptyViewViewState.clickAction)
            onButtonClick?.invoke()
        }
    }

}
