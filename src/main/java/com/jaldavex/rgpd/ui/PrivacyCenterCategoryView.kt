/*
 * A rounded card showing a category title, a description and a checkable toggle, and exposing the
 * toggle's state as a stream. The constructor fills the text from XML attributes, forwards toggle
 * changes into a relay, then sets the padding and background. Setting categoryEnabled in code
 * flips the toggle, which fires the same listener, so programmatic changes reach subscribers too.
 */
package com.jaldavex.rgpd.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import com.jaldavex.sdk.widget.RoundedConstraintLayout
import com.jakewharton.rxrelay2.BehaviorRelay
import config.AnalyticsScreen
import config.DimenResourceAlt
import databinding.PrivacyCenterCategoryBinding
import io.reactivex.Observable
import lifecycle.LifecycleTransformers
import styles.Styleable

class PrivacyCenterCategoryView : RoundedConstraintLayout {

    private val binding: PrivacyCenterCategoryBinding = PrivacyCenterCategoryBinding
        .inflate(LayoutInflater.from(context), this)

    /**
     * Replays only the latest value to new subscribers, and holds nothing until the toggle first
     * changes.
     */
    private val categoryEnabledSubject: BehaviorRelay<Boolean> = BehaviorRelay.create()
    /**
     * Repeats are dropped, so accepting true, true, false emits true then false.
     */
    val categoryEnabledRelay: Observable<Boolean> = categoryEnabledSubject
        .distinctUntilChanged()
        .compose(LifecycleTransformers.bindToLifecycle(this))

    var categoryEnabled: Boolean
        get() = binding.categoryType.isChecked
        set(isChecked) {
            binding.categoryType.isChecked = isChecked
        }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            Styleable.PrivacyCenterCategoryView, defStyleAttr, /* defStyleRes */ 0
        )
        try {
            setText(typedArray.getText(Styleable.PrivacyCenterCategoryView_text))
            setTitle(typedArray.getText(Styleable.PrivacyCenterCategoryView_title))
        } finally {
            // Recycling in finally releases the TypedArray even if a setter throws.
            typedArray.recycle()
        }

        binding.categoryType.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            categoryEnabledSubject.accept(isChecked)
        }

        // The same gutter applies to all four sides.
        val containerGutter = resources.getDimensionPixelSize(DimenResourceAlt.containerGutter)
        setPadding(containerGutter, containerGutter, containerGutter, containerGutter)
        setBackgroundColor(context.getColor(AnalyticsScreen.categoryBackground))
    }

    fun setText(text: CharSequence) {
        binding.categoryDescription.text = text
    }

    fun setTitle(title: CharSequence) {
        binding.categoryTitle.text = title
    }
}
