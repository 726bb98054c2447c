package com.jaldavex.sdk.extension

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide

fun ImageView.loadImage(url: String?, @DrawableRes placeholder: Int? = null) {
    Glide.with(context)
        .load(url)
        .c()
        .apply {
            // The placeholder is only applied when one is given.
            placeholder?.let { h0(it) }
        }
        .into(this)
}
