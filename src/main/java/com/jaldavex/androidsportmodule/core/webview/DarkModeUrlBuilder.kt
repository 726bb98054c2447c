/*
 * Returns a copy of a URL with the dark-mode flag written as "true" or "false", keeping existing
 * parameters.
 */
package com.jaldavex.androidsportmodule.core.webview

import android.net.Uri

class DarkModeUrlBuilder {

    /**
     * Adds "is_dark" param to URL.
     */
    fun addDarkModeParam(url: String, addDarkMode: Boolean): String {
        // Appends rather than replaces, so a URL already carrying is_dark ends up with two.
        return Uri.parse(url).buildUpon()
                .appendQueryParameter("is_dark", addDarkMode.toString())
                .build()
                .toString()
    }

    companion object
}
