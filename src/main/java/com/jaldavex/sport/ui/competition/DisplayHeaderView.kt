/*
 * Two-tab header view whose labels come from styled XML attributes. Tapping a label pushes that
 * item into a relay, and callers observe it through selectedItemRelay. The highlight state lives
 * in selectedItem and is drawn by updateSelection. That method colors one label as selected and
 * the other as unselected, and shows only the chosen item's underline. Callers change the
 * highlight by calling setItemSelected.
 */
package com.jaldavex.sport.ui.competition

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.jaldavex.sdk.extension.makeGone
import com.jaldavex.sdk.extension.makeVisible
import com.jaldavex.sdk.extension.getColorCompat

import com.jakewharton.rxrelay2.BehaviorRelay

import databinding.DisplayHeaderViewBinding

import io.reactivex.Observable

import lifecycle.LifecycleTransformers

import palette.Colors

import styles.Styleable

class DisplayHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as the parent attaches the inflated views directly to this ConstraintLayout.
     */
    private val binding: DisplayHeaderViewBinding =
        DisplayHeaderViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Starts as FIRST_ITEM, so the first label is highlighted right after construction.
     */
    private var selectedItem = DisplayHeaderViewItem.FIRST_ITEM

    // Emits the tapped item; the highlighted item only changes through setItemSelected.
    private val selectedItemSubject =
        BehaviorRelay.create<DisplayHeaderViewItem>()
    /**
     * distinctUntilChanged drops repeated taps on the same item, and the lifecycle transformer
     * ties subscriptions to this view.
     */
    val selectedItemRelay: Observable<DisplayHeaderViewItem> =
        selectedItemSubject.distinctUntilChanged().compose(LifecycleTransformers.bindToView(this))

    enum class DisplayHeaderViewItem {
        FIRST_ITEM, SECOND_ITEM;
    }

    init {
        context.theme.obtainStyledAttributes(
            attrs, Styleable.displayHeaderView, defStyleAttr, 0
        ).run {
            // The finally block recycles the TypedArray even if reading or setting the text
            // throws.
            try {
                getText(Styleable.displayHeaderViewFirstElement).apply { setFirstElement(this) }
                getText(Styleable.displayHeaderViewSecondElement).apply { setSecondElement(this) }
            } finally {
                recycle()
            }
        }

        setBackgroundColor(context.getColorCompat(Colors.background))

        binding.displayHeaderFirstItem.setOnClickListener { onFirstItemClick() }
        binding.displayHeaderSecondItem.setOnClickListener { onSecondItemClick() }

        // Draws the initial highlight. selectedItem and binding are already set because property
        // initializers run before this init block.
        updateSelection()
    }

    private fun onFirstItemClick() {
        selectedItemSubject.accept(DisplayHeaderViewItem.FIRST_ITEM)
    }

    private fun onSecondItemClick() {
        selectedItemSubject.accept(DisplayHeaderViewItem.SECOND_ITEM)
    }

    private fun styleUnselectedItem(item: TextView) {
        item.setTextColor(item.context.getColorCompat(Colors.unselectedText))
    }

    private fun styleSelectedItem(item: TextView) {
        item.setTextColor(item.context.getColorCompat(Colors.selectedText))
    }

    /**
     * Exactly one label gets the selected color and exactly one underline is visible. The other
     * underline is gone, so it takes no layout space.
     */
    fun updateSelection() {
        when (selectedItem) {
            DisplayHeaderViewItem.FIRST_ITEM -> {
                styleSelectedItem(binding.displayHeaderFirstItem)
                styleUnselectedItem(binding.displayHeaderSecondItem)
                binding.displayHeaderFirstItemLine.makeVisible()
                binding.displayHeaderSecondItemLine.makeGone()
            }
            DisplayHeaderViewItem.SECOND_ITEM -> {
                styleUnselectedItem(binding.displayHeaderFirstItem)
                styleSelectedItem(binding.displayHeaderSecondItem)
                binding.displayHeaderSecondItemLine.makeVisible()
                binding.displayHeaderFirstItemLine.makeGone()
            }
        }
    }

    fun setFirstElement(text: CharSequence) {
        binding.displayHeaderFirstItem.text = text
    }

    fun setSecondElement(text: CharSequence) {
        binding.displayHeaderSecondItem.text = text
    }

    /**
     * Stores the choice and redraws at once. Calling it with the current item just repaints the
     * same state.
     */
    fun setItemSelected(displayHeaderViewItemSelected: DisplayHeaderViewItem) {
        selectedItem = displayHeaderViewItemSelected
        updateSelection()
    }
}
