/*
 * Builds an explicit service Intent on the application context, naming the picture-in-picture
 * service class when isPip is true and the regular streaming service class otherwise.
 */
package com.jaldavex.streaming.ui

import android.content.Context
import android.content.Intent
import com.jaldavex.streaming.service.PipStreamingMediaPlayerService
import com.jaldavex.streaming.service.StreamingMediaPlayerService

class StreamIntentProvider(private val appContext: Context) {
  fun createIntent(isPip: Boolean) =
    Intent(
      appContext, when {
        isPip -> PipStreamingMediaPlayerService::class.java
        else -> StreamingMediaPlayerService::class.java
      }
    )
}
