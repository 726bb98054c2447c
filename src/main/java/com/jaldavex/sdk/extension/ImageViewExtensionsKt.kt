/*
 * Loads a URL into this ImageView with Glide, center-cropped, and sets a placeholder only when one
 * is given.
 */
package com.jaldavex.sdk.extension

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide

fun ImageView.loadImage(url: String?, @DrawableRes placeholder: Int? = null) {
    Glide.with(context)
        .load(url)
        .centerCrop()
        .apply {
            placeholder?.let { placeholder(it) }
        }
        .into(this)
}
