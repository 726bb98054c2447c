/*
 * Runnable that resumes a paused Animator when it runs.
 */
package com.jaldavex.match.ui.card

import android.animation.Animator

internal class ResumeAnimatorTask(private val animator: Animator) : Runnable {
    override fun run() {
        animator.resume()
    }
}
