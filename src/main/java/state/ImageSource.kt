/*
 * Describes an image's source: nothing, a URL or a drawable resource, read untyped through value.
 */
package state

import androidx.annotation.DrawableRes

sealed class ImageSource(private val hasSource: Boolean) {

    object Empty : ImageSource(false)

    data class Url(val url: String) : ImageSource(true) {

        override val value: Any
            get() = url
    }

    data class Resource(@DrawableRes val resId: Int) : ImageSource(true) {
        override val value: Any
            get() = resId
    }


    open val value: Any? = null
}
