/*
 * Builds a plain-text ACTION_SEND intent from a title and text and attaches a logo from the app
 * cache as ClipData, so the share sheet can show it as a preview image.
 */
package com.jaldavex.sdk.sharing

import android.content.ClipData
import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File
import logging.Logger

class ShareIntent(val intent: Intent) {

    class ShareIntentBuilder {
        /**
         * Title and text stay empty strings unless their setters are called.
         */
        private var title: String? = ""
        private var text: String? = ""

        fun setTitle(title: String): ShareIntentBuilder {
            this.title = title
            return this
        }

        fun setText(text: String): ShareIntentBuilder {
            this.text = text
            return this
        }

        fun build(context: Context): ShareIntent {
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TITLE, title)
            intent.putExtra(Intent.EXTRA_TEXT, text)

            val logoUri = try {
                val file = File(
                    File(
                        context.cacheDir,
                        "images"
                    ), "logo.png"
                )
                file
            } catch (e: Exception) {
                Logger.d(e)
                null
            }?.let {
                // The authority is the package name plus .provider; nothing here checks that
                // logo.png exists before its Uri is built.
                FileProvider.getUriForFile(
                    context,
                    context.applicationContext.packageName + ".provider",
                    it
                )
            }
            logoUri?.let {
                intent.clipData = ClipData.newUri(context.contentResolver, "icon", it)
                // Setting flags replaces any flags set earlier; the read grant lets the receiving
                // app open the ClipData Uri.
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            }

            return ShareIntent(intent)
        }
    }

    companion object
}
