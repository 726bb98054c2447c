/*
 * Either visible with a drawable resource, or gone with no drawable.
 */
package state

import androidx.annotation.DrawableRes

sealed class VisibilityState {

    data class Visible(@DrawableRes val res: Int) : VisibilityState()

    object Gone : VisibilityState()
}
