/*
 * Holds a parsed deep-link URI with its launch mode and payload; links built from a string are
 * INTERNAL, links read from an intent are EXTERNAL.
 */
package app.deeplink

import android.content.Intent
import android.net.Uri
import deeplink.DeeplinkLaunchMode

data class Deeplink(
  val uri: Uri,
  val type: DeeplinkLaunchMode,
  val payload: Map<String, Any?> = mapOf(),
) {
  constructor(uriString: String, payload: Map<String, Any?> = mapOf()) :
      this(Uri.parse(uriString), DeeplinkLaunchMode.INTERNAL, payload)

  companion object {
    // Returns null unless the intent has both data and the VIEW action; the payload stays empty.
    fun fromIntent(intent: Intent): Deeplink? {
      intent.data
        ?.takeIf { intent.action == Intent.ACTION_VIEW }
        ?.let { uri -> return Deeplink(uri, DeeplinkLaunchMode.EXTERNAL) }
      return null
    }
  }
}
