/*
 * Configures a tooltip through chained setters; show() then adds the attached view to the host
 * window's decor view and positions it around the target. Settings live in mutable fields that
 * only show() reads, so setters called after show() do not change a tooltip already shown. show()
 * styles the view and adds it with the margins, then sets its translation in a posted callback
 * once the view is measured. The returned TooltipView removes the view again.
 */
package com.jaldavex.sdk.android.tooltip

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/**
 * Builds a tooltip: the attached view is shown next to the target's bounds, over the host's window
 * (the dialog's for a DialogFragment, else the activity's).
 */
class Tooltip private constructor(private val host: Fragment, private val target: TooltipTarget) {

  enum class TooltipPosition { TOP, BOTTOM, START, END }

  /**
   * Both dimensions default to wrap content, and maxWidth replaces only a wrapped width.
   */
  private var width = ViewGroup.LayoutParams.WRAP_CONTENT
  private var height = ViewGroup.LayoutParams.WRAP_CONTENT
  private var offsetX = 0
  private var offsetY = 0
  private var arrow = true
  private var padding = 0
  private var maxWidth = 0
  private var spacing = 0
  /**
   * Holds left, top, right and bottom, in that order, as margins() stores them.
   */
  private val margins = IntArray(4)
  private var position = TooltipPosition.BOTTOM
  private var autoDismiss = true
  private var clickable = true
  private var background: Int? = null
  private var content: View? = null

  fun size(width: Int, height: Int) = apply { this.width = width; this.height = height }
  fun offsetX(offsetX: Int) = apply { this.offsetX = offsetX }
  fun offsetY(offsetY: Int) = apply { this.offsetY = offsetY }
  /** No arrow art is drawn yet: the flag is kept only. */
  fun arrow(arrow: Boolean) = apply { this.arrow = arrow }
  fun padding(padding: Int) = apply { this.padding = padding }
  fun maxWidth(maxWidth: Int) = apply { this.maxWidth = maxWidth }
  fun spacing(spacing: Int) = apply { this.spacing = spacing }
  fun margins(left: Int, top: Int, right: Int, bottom: Int) = apply {
    margins[0] = left; margins[1] = top; margins[2] = right; margins[3] = bottom
  }
  fun position(position: TooltipPosition) = apply { this.position = position }
  fun autoDismiss(autoDismiss: Boolean) = apply { this.autoDismiss = autoDismiss }
  fun clickable(clickable: Boolean) = apply { this.clickable = clickable }
  fun background(color: Int) = apply { this.background = color }
  fun attachTo(view: View) = apply { this.content = view }

  fun show(): TooltipView {
    // Throws IllegalArgumentException if attachTo was never called.
    val view = requireNotNull(content) { "attachTo() must be called before show()" }
    val window = (host as? DialogFragment)?.dialog?.window ?: host.requireActivity().window
    val parent = window.decorView as ViewGroup
    // A target without bounds is placed against an empty rect at the origin.
    val bounds = target.getBounds() ?: android.graphics.Rect()
    // Example: with maxWidth 200 and a wrapped width, the view is exactly 200 wide; an explicit
    // width ignores maxWidth.
    val w = if (maxWidth > 0 && width == ViewGroup.LayoutParams.WRAP_CONTENT) maxWidth else width
    view.setPadding(padding, padding, padding, padding)
    background?.let { view.setBackgroundColor(it) }
    view.isClickable = clickable
    val tooltip = TooltipView(parent, view)
    // Tapping the tooltip removes it from the window.
    if (autoDismiss) view.setOnClickListener { tooltip.dismiss() }
    parent.addView(view, FrameLayout.LayoutParams(w, height).apply {
      setMargins(margins[0], margins[1], margins[2], margins[3])
    })
    // Posted so that view.width and view.height hold measured sizes before they enter the offsets.
    view.post {
      // Example for BOTTOM with bounds left 100, right 300 and bottom 260, spacing 8 and a
      // 120-wide view: x is 200 - 60 = 140 and y is 260 + 8 = 268, each plus its offset.
      view.translationX = offsetX + when (position) {
        TooltipPosition.START -> bounds.left - spacing - view.width
        TooltipPosition.END -> bounds.right + spacing
        else -> if (width == ViewGroup.LayoutParams.MATCH_PARENT) 0 else bounds.centerX() - view.width / 2
      }.toFloat()
      view.translationY = offsetY + when (position) {
        TooltipPosition.TOP -> bounds.top - spacing - view.height
        TooltipPosition.BOTTOM -> bounds.bottom + spacing
        else -> bounds.centerY() - view.height / 2
      }.toFloat()
    }
    return tooltip
  }

  /** A shown tooltip. */
  class TooltipView internal constructor(private val parent: ViewGroup, private val view: View) {
    fun dismiss() {
      // Detaches the view from the parent that show() added it to.
      parent.removeView(view)
    }
  }

  companion object {
    fun create(host: Fragment, target: TooltipTarget) = Tooltip(host, target)
  }
}
