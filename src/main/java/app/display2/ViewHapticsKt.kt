/*
 * Plays the effect's target constant from targetSinceApi onward, otherwise its fallback constant.
 */
package app.display2

import android.os.Build
import android.view.View

fun View.perform(effect: SliderTickTarget) {
    this.performHapticFeedback(
        when {
            Build.VERSION.SDK_INT >= effect.targetSinceApi -> effect.targetConstant
            else -> effect.fallbackConstant
        }
    )
}
