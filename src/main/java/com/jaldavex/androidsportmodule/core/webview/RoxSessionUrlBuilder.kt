/*
 * Adds the current session uuid from the RoxSessionManager to a URL as a roxSessionUuid query
 * parameter.
 */
package com.jaldavex.androidsportmodule.core.webview

import android.net.Uri
import com.jaldavex.rox.helper.RoxSessionManager

class RoxSessionUrlBuilder(private val roxSessionHelper: RoxSessionManager) {

    fun appendRoxSessionUuid(url: String): String {
        // Session info is read on every call, so the uuid matches the session at build time.
        return Uri.parse(url).buildUpon().appendQueryParameter("roxSessionUuid", roxSessionHelper.getSessionInfo().uuid).build().toString()
    }

    companion object
}
