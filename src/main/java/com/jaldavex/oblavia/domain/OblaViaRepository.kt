/*
 * Passes getScriptUrl straight to OblaViaApiClient, with no caching or mapping of its own.
 */
package com.jaldavex.oblavia.domain

import app.display.DisplayMode

class OblaViaRepository(
    private val oblaViaApiClient: OblaViaApiClient
) {
    fun getScriptUrl(gameMode: DisplayMode) = oblaViaApiClient.getScriptUrl(gameMode)
}
