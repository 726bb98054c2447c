/*
 * Exposes the process-wide Android CookieManager singleton through an injectable instance.
 */
package com.jaldavex.androidsportmodule.core.webview

import android.webkit.CookieManager

class CookieManagerWrapper {

	fun getCookieManager(): CookieManager {
		return CookieManager.getInstance()
	}
}
