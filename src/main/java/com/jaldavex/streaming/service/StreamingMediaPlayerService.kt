/*
 * Bound service that exposes the injected player controller to clients through a control adapter
 * and binder, and pauses the controller on destroy.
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

class StreamingMediaPlayerService : Service() {

    @Inject
    lateinit var exoPlayerManager: StreamingPlayerController

    override fun onBind(intent: Intent): IBinder = StreamingBinder(ExoPlayerStreamingControl(exoPlayerManager))

    override fun onCreate() {
        super.onCreate()
        // Must run before onBind uses exoPlayerManager; the system calls onCreate first.
        streamingInjector.injectStreamingMediaPlayerService(this)
    }

    override fun onDestroy() {
        exoPlayerManager.pause()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // With START_NOT_STICKY, the system does not recreate this service by itself after its
        // process is killed.
        return START_NOT_STICKY
    }

    override fun onUnbind(intent: Intent?) = true
}
