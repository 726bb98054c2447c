/*
 * Bound service giving each binding client a StreamingBinder around a control adapter for the
 * injected player controller; destroying the service pauses that controller.
 */
package com.jaldavex.streaming.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.jaldavex.streaming.exoplayer.StreamingPlayerController
import app.streaming.di.streamingInjector
import javax.inject.Inject
import streaming.control.ExoPlayerStreamingControl
import streaming.control.StreamingBinder

class PipStreamingMediaPlayerService : Service() {

    @Inject
    lateinit var exoPlayerManager: StreamingPlayerController

    override fun onBind(intent: Intent): IBinder = StreamingBinder(ExoPlayerStreamingControl(exoPlayerManager))

    override fun onCreate() {
        super.onCreate()
        // Injection has to happen here because the system calls onCreate before onBind, which
        // reads exoPlayerManager.
        streamingInjector.injectPipStreamingMediaPlayerService(this)
    }

    override fun onDestroy() {
        exoPlayerManager.pause()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        return START_NOT_STICKY
    }

    /**
     * Returning true asks the system to call onRebind when clients bind again after all had
     * unbound.
     */
    override fun onUnbind(intent: Intent?) = true
}
