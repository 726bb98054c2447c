/*
 * A single header button, built from an inflated icon-text-icon layout, onto which bindState
 * copies one MatchPageHeaderButtonViewState. The hasSpaceForLeftDrawable flag picks the icon slot:
 * the leading icon shows when it is true and the trailing icon when it is false. Both slots get
 * the same image and tint, so only their visibility differs. The visibility of the whole button
 * follows the state.
 */
package com.jaldavex.match.ui.header

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.jaldavex.sdk.extension.setVisible
import ui.binding.IconTextIconBinding

class MatchPageHeaderButtonView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = IconTextIconBinding.inflate(LayoutInflater.from(context), this)

    fun bindState(viewState: MatchPageHeaderButtonViewState, hasSpaceForLeftDrawable: Boolean) {
        binding.root.setVisible(viewState.isVisible)

        binding.leadingIcon.run {
            setVisible(hasSpaceForLeftDrawable)
            setImageResource(viewState.buttonIcon)
            // The state holds a @ColorRes id, so getColor resolves it to a color int before it is
            // wrapped as a single-color tint list.
            imageTintList = ColorStateList.valueOf(context.getColor(viewState.iconTint))
        }

        binding.trailingIcon.run {
            // This is the complement of the leading icon's flag, so exactly one of the two icons
            // is set visible.
            setVisible(hasSpaceForLeftDrawable.not())
            setImageResource(viewState.buttonIcon)
            imageTintList = ColorStateList.valueOf(context.getColor(viewState.iconTint))
        }

        binding.text.run {
            // a zero id means no text resource, so the current text is kept
            viewState.text.id.takeIf { it != 0 }?.let { setText(it) }
            // The text color is applied even when the text is kept.
            setTextColor(context.getColor(viewState.textColor))
        }
    }
}
