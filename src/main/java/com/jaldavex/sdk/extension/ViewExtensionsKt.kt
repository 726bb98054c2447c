package com.jaldavex.sdk.extension

import android.content.Context
import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.DimenRes

/**
 * Recursively sets the clipping properties of the provided [ViewGroup] and all its nested child view groups.
 */
fun ViewGroup.setClipRecursive(clip: Boolean) {
    // First, set the properties of the ViewGroup itself
    clipChildren = clip
    clipToPadding = clip
    clipToOutline = clip

    // Now, get all children that are ViewGroups and recursively call the function on them.
    childViews
        .filterIsInstance<ViewGroup>()
        .forEach { viewGroup ->
            viewGroup.setClipRecursive(clip)
        }
}

/**
 * A snapshot of direct children only, in index order. Later additions or removals are not
 * reflected.
 */
val ViewGroup.childViews: List<View>
    get() = (0 until childCount).map(::getChildAt)

fun View.dpToPx(@DimenRes colorRes: Int) = context.resources.getDimensionPixelSize(colorRes)

val View.windowLocation: Point
    get() {
        val location = IntArray(2)
        // Coordinates are relative to the window, not the screen, with x first and then y.
        getLocationInWindow(location)
        return Point(location[0], location[1])
    }

fun View.makeGone() {
    visibility = View.GONE
}

fun View.hideKeyboard() {
    val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    manager?.hideSoftInputFromWindow(windowToken, 0)
}

fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

/**
 * Returns null when the parent is not a ViewGroup, including when the view is detached.
 */
fun View.removeFromParent() = (parent as? ViewGroup)?.removeView(this)

fun View.setBottomMargin(bottomMargin: Int): Unit =
    with(layoutParams as? ViewGroup.MarginLayoutParams) {
        if (this != null) {
            this.bottomMargin = bottomMargin
            // Reassigning layoutParams makes the new margin take effect. Views without margin
            // params are left unchanged.
            layoutParams = this
        }
    }

fun View.setBottomPadding(bottomPadding: Int) {
    setPadding(paddingLeft, paddingTop, paddingRight, bottomPadding)
}

fun View.setHorizontalPadding(horizontalPadding: Int) {
    setPadding(horizontalPadding, paddingTop, horizontalPadding, paddingBottom)
}

fun View.setTopMargin(topMargin: Int): Unit =
    with(layoutParams as? ViewGroup.MarginLayoutParams) {
        if (this != null) {
            this.topMargin = topMargin
            layoutParams = this
        }
    }

/**
 * Runs [onClick] on each click of the view.
 */
fun View.setOnClick(onClick: () -> Unit) = setOnClickListener { onClick() }

fun View.setVisible(isVisible: Boolean) {
    // false maps to GONE rather than INVISIBLE, so the view also gives up its layout space.
    visibility = when (isVisible) {
        true -> View.VISIBLE
        false -> View.GONE
    }
}

fun View.makeVisible() {
    visibility = View.VISIBLE
}
