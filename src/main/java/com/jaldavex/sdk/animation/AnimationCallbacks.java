/*
 * Extends the platform Animation.AnimationListener and supplies static no-op start and end
 * callbacks that implementers can delegate to; onAnimationRepeat gets no such body here.
 */
package com.jaldavex.sdk.animation;

import android.view.animation.Animation;

public interface AnimationCallbacks extends Animation.AnimationListener {

    // Empty default bodies for the listener callbacks.
    public static abstract class DefaultImpls {
        public static void onAnimationEnd(AnimationCallbacks animationCallbacks, Animation animation) {
        }

        public static void onAnimationStart(AnimationCallbacks animationCallbacks, Animation animation) {
        }
    }
}
