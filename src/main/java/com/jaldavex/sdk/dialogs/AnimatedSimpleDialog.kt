/*
 * Maps AbstractDialogActivity's abstract views onto a lazily inflated SheetLayoutBinding and
 * leaves layoutResId to subclasses. With no scroll view, the hide and show steps skip it, and the
 * divider is the outside-touch target.
 */
package com.jaldavex.sdk.dialogs

import android.view.View
import android.view.ViewStub
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jaldavex.tactics.buttons.ButtonView
import ui.bindings.SheetLayoutBinding

abstract class AnimatedSimpleDialog : AbstractDialogActivity() {

    /**
     * Lazy, so setContentView and every getter below use one binding.
     */
    override val binding by lazy { SheetLayoutBinding.inflate(layoutInflater) }
    override val outsideView: View?
        get() = binding.divider
    override val container: ConstraintLayout
        get() = binding.container
    override val scrollView: ScrollView?
        get() = null
    override val negativeButton: ButtonView
        get() = binding.secondaryButton
    override val positiveButton: ButtonView
        get() = binding.primaryButton
    override val contentViewStub: ViewStub
        get() = binding.stubView
}
