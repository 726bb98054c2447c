/*
 * Binds one sports-list section header row from a SectionItem: two leading icons, a label, a
 * trailing arrow, an optional countdown tag, a background and a top margin. When displayImage is
 * set, the icons load through Glide with the resource ids as fallbacks, and unbind clears those
 * requests. For expand actions, shouldAnimate decides per expandId whether the arrow rotation
 * animates; if it does, onAnimationStarted is then called with that id. Equality uses only the
 * superclass state and viewState, not the callbacks.
 */
package com.jaldavex.offer.sports.ui.items

import android.view.View
import android.view.ViewGroup
import backgrounds.BackgroundDrawables
import com.jaldavex.epoxy.ViewBindingKotlinModel
import com.jaldavex.offer.sports.ui.SportsAction
import com.jaldavex.offer.sports.ui.SportsListItem.SectionItem
import com.jaldavex.sdk.extension.setVisible
import com.bumptech.glide.Glide
import app.binding2.TagSeparatorItemBinding
import logging.Logger
import resources.ItemLayout

class SectionItemEpoxy(
    private val viewState: SectionItem,
    private val onClick: (SportsAction) -> Unit,
    private val shouldAnimate: (expandId: Int) -> Boolean,
    private val onAnimationStarted: (expandId: Int) -> Unit,
) : ViewBindingKotlinModel<TagSeparatorItemBinding>(ItemLayout.tagSeparatorItem) {
    override fun TagSeparatorItemBinding.bind() {
        leftIcon.setVisible(viewState.firstIconVisible)
        rightIcon.setVisible(viewState.secondIconVisible)
        if (viewState.displayImage) {
            // If the URL fails to load, Glide shows the resource id instead, so both branches end
            // on the same fallback image.
            Glide.with(root).load(viewState.firstIconUrl).error(viewState.firstIconRes).into(leftIcon)
            Glide.with(root).load(viewState.secondIconUrl).error(viewState.secondIconRes).into(rightIcon)
        } else {
            leftIcon.setImageResource(viewState.firstIconRes)
            rightIcon.setImageResource(viewState.secondIconRes)
        }
        label.setText(viewState.text)
        trailingIcon.setVisible(viewState.arrowVisible)

        // Only ExpandAction metadata touches the arrow rotation, and the smart cast lets expandId
        // be read directly.
        if (viewState.metadata is SportsAction.ExpandAction) {
            if (shouldAnimate((viewState.metadata).expandId)) {
                trailingIcon.animate().apply {
                    duration = 300L
                    rotation(viewState.arrowRotation)
                }.start()
                // It is reported after start() with the same id that shouldAnimate just approved.
                onAnimationStarted(viewState.metadata.expandId)
            } else {
                trailingIcon.rotation = viewState.arrowRotation
            }
        }

        separator.setVisible(viewState.bottomSeparatorVisible)
        // The both-corners case is tested first, so such a row never reaches the single-corner
        // branches, and a row with no flag takes the default background.
        if (viewState.topRoundedCorner && viewState.bottomRoundedCorner) {
            root.setBackgroundOnExpand(
                isExpand = viewState.expanded,
                bothRounded = true,
            )
        } else if (viewState.topRoundedCorner) {
            root.setBackgroundOnExpand(
                isExpand = viewState.expanded,
                onlyTopRounded = true,
            )
        } else if (viewState.bottomRoundedCorner) {
            root.setBackgroundOnExpand(
                isExpand = viewState.expanded,
                onlyBottomRounded = true,
            )
        } else {
            root.setBackgroundOnExpand(
                isExpand = viewState.expanded,
            )
        }

        // The cast requires the parent to supply MarginLayoutParams, and the margin is written
        // into the existing params object.
        root.layoutParams.also { layoutParams ->
            (layoutParams as ViewGroup.MarginLayoutParams).topMargin = viewState.marginTop
        }

        root.setOnClickListener {
            onClick(viewState.metadata)
        }

        with(tagView) {
            setVisible(viewState.countdownValue.visible)
            // A null countdown text keeps whatever the tag label already shows.
            viewState.countdownValue.text?.let { label.text = it }
        }
    }

    override fun TagSeparatorItemBinding.unbind() {
        // Glide.with can throw when the root's context has been destroyed, so the failure is
        // logged and unbind finishes.
        try {
            with(Glide.with(root)) {
                clear(leftIcon)
                clear(rightIcon)
            }
        } catch (e: Exception) {
            Logger.error("Failed to clear icons in unbind: root context is null or has been destroyed.")
        }
    }

    // Picks the row background from which corners are rounded and whether the section is expanded.
    private fun View.setBackgroundOnExpand(
        isExpand: Boolean,
        onlyTopRounded: Boolean = false,
        onlyBottomRounded: Boolean = false,
        bothRounded: Boolean = false,
    ) {
        // The first true flag wins, in the order bottom-only, both, top-only, default. For
        // example, bothRounded with isExpand true gives topAndBottomEdgesRounded, and with
        // isExpand false it gives topBottomEdgesRounded.
        when {
            onlyBottomRounded -> setBackgroundResource(
                if (isExpand) BackgroundDrawables.bottomEdgesRounded
                else BackgroundDrawables.bottomBottomEdgesRounded,
            )

            bothRounded -> setBackgroundResource(
                if (isExpand) BackgroundDrawables.topAndBottomEdgesRounded
                else BackgroundDrawables.topBottomEdgesRounded,
            )

            onlyTopRounded -> {
                setBackgroundResource(BackgroundDrawables.topAndBottomEdgesRounded)
            }

            else -> setBackgroundResource(BackgroundDrawables.bottomEdgesRounded)
        }
    }

    /**
     * The lambdas are left out, so recreating the callbacks alone never makes two models unequal.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other?.javaClass != SectionItemEpoxy::class.java) {
            false
        } else if (!super.equals(other)) {
            false
        } else {
            viewState == (other as SectionItemEpoxy).viewState
        }
    }

    override fun hashCode(): Int {
        // It is built from the same two parts as equals, so equal models hash the same.
        return super.hashCode() * 31 + viewState.hashCode()
    }
}
