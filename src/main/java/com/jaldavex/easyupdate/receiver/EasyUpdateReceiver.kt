/*
 * Clears the downloaded files through DownloadFileManager whenever any broadcast reaches this
 * receiver, whatever the intent's action or content.
 */
package com.jaldavex.easyupdate.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.update.download.DownloadFileManager

/**
 * BroadcastReceiver used to clear the [DownloadFileManager] cache.
 */
class EasyUpdateReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // With a null context the broadcast does nothing.
        if (context != null) {
            DownloadFileManager.clearDownloads(context)
        }
    }
}
