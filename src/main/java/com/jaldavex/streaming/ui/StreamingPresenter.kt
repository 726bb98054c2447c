/*
 * Drives a stream player that lives in a bound service. Subscribing to stateStream binds the
 * service. When the connection signals, the presenter attaches the surface and listener, requests
 * the stream for the current id, and publishes state. Stream URLs come from StreamingFetcher or
 * onStreamingResponse and are loaded into the player, while failures reach listener as PlayerEvent
 * values. streamId, playWhenReady, requestInFlight and the connection's player are shared mutable
 * state, and disposing or terminating stateStream releases the player and unbinds.
 */
package com.jaldavex.streaming.ui

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.view.SurfaceView
import com.jaldavex.sdk.extension.addTo
import com.jaldavex.streaming.StreamingFetcher
import com.jaldavex.streaming.api.StreamingResult
import com.jaldavex.streaming.exoplayer.PlayerEventAdapter
import com.google.android.exoplayer2.PlaybackException
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.exoplayer2.Player
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import app.errors2.reportThrowable
import streaming.control.StreamPlayer
import streaming.control.StreamingBinder

class StreamingPresenter(
  private val appContext: Context,
  private val streamingManager: StreamingFetcher,
  private val streamType: StreamingTab,
  private val serviceIntentProvider: StreamIntentProvider,
  private val startMuted: Boolean
) {

  /**
   * Starts at Init, so a new subscriber always gets a state at once.
   */
  private val stateRelay = BehaviorRelay.createDefault<PlayerState>(PlayerState.Init)

  /**
   * Binding is triggered by subscribing. distinctUntilChanged drops repeats, such as Loading from
   * prepareStart followed by Loading from publishState.
   */
  val stateStream: Observable<PlayerState> = stateRelay
    .doOnSubscribe { bindService() }
    .doOnDispose { releasePlayer() }
    .doOnTerminate { releasePlayer() }
    .distinctUntilChanged()

  /**
   * Holds shouldAutoPlay of the latest loaded stream, false until one loads.
   */
  private val playingRelay = BehaviorRelay.createDefault(false)
  val playingStream = playingRelay.distinctUntilChanged()

  internal var listener: ((PlayerEvent) -> Unit)? = null

  private val serviceConnection = StreamingServiceConnection()
  private val disposables = CompositeDisposable()
  /**
   * Stays null until startStream or onStreamingResponse sets it; while it is null, requestStream
   * does nothing.
   */
  private var streamId: Long? = null

  private var requestInFlight: Boolean = false
  private var streamDisposable: Disposable? = null
  /**
   * Forwards player errors to listener and turns STATE_ENDED into a streamEndedRelay emission.
   */
  private val playerListener = object : PlayerEventAdapter() {
    override fun onPlayerError(error: PlaybackException) {
      listener?.invoke(PlayerEvent.ExoPlayer(error))
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
      if (playbackState == Player.STATE_ENDED) streamEndedRelay.accept(Unit)
    }
  }
  private val streamEndedRelay = PublishRelay.create<Unit>()

  /** Emits each time the playing stream reaches its end. */
  fun observeStreamEnded(): Observable<Unit> = streamEndedRelay

  /** Whether the app is started (in the foreground), from the process lifecycle; the current state first. */
  fun observeIsAppInForeground(): Observable<Boolean> = Observable.create<Boolean> { emitter ->
    val lifecycle = ProcessLifecycleOwner.get().lifecycle
    // Each lifecycle event re-reads the current state, and distinctUntilChanged collapses repeats,
    // e.g. ON_START then ON_RESUME give a single true.
    val observer = LifecycleEventObserver { _, _ -> emitter.onNext(lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) }
    lifecycle.addObserver(observer)
    // subscribeOn and unsubscribeOn keep adding and removing the observer on the main thread,
    // which Lifecycle requires.
    emitter.setCancellable { lifecycle.removeObserver(observer) }
  }.subscribeOn(AndroidSchedulers.mainThread()).unsubscribeOn(AndroidSchedulers.mainThread()).distinctUntilChanged()

  /** Releases the player and unbinds the service, as disposing stateStream does. */
  fun release() = releasePlayer()
  /**
   * The surface and playWhenReady are remembered here and applied once the service connects.
   */
  private var surfaceView: SurfaceView? = null
  private var playWhenReady: Boolean = false

  private fun bindService() {

    // A connected player means the service is already bound, so a later subscriber does not bind
    // again.
    if (this.player != null) return

    serviceConnection.connectedSignal
      .subscribe {

        surfaceView?.also { player?.attachSurface(it) }
        player?.addListener(playerListener)

        // Runs the request deferred by startStream, which returned early in prepareStart while no
        // player was bound.
        if (!requestInFlight) {
          requestStream()
        }

        if (playWhenReady) {
          resumePlayback()
        }

        publishState()
      }.addTo(disposables)

    // BIND_AUTO_CREATE creates the service if it is not running.
    val intent = serviceIntentProvider.createIntent(streamType == StreamingTab.Pip)
    appContext.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
  }

  /**
   * Read through the connection on each access, so it is null after unbindService.
   */
  private val player get() = serviceConnection.player

  fun startStream(
    streamId: Long,
    forceResume: Boolean = false
  ) {
    // A false forceResume leaves an earlier playWhenReady unchanged.
    this.also { if (forceResume) it.playWhenReady = true }
      .also { this.streamId = streamId }
    requestStream()
  }

  internal fun setSurfaceView(surfaceView: SurfaceView) {
    this.surfaceView = surfaceView
    // Attaches at once if already connected; otherwise the connected callback attaches the stored
    // surface.
    player?.also { it.attachSurface(surfaceView) }
  }

  private fun requestStream() {
    val streamId = this@StreamingPresenter.streamId ?: return

    // While no player is bound this returns, and the connected callback calls requestStream again.
    if (!prepareStart()) return
    requestInFlight = true

    // Success loads the player, failure goes to listener, and a stream error is only reported.
    streamDisposable = streamingManager.getStreaming(streamId, streamType)
      .subscribe(
        {
          when (it) {
            is StreamingResult.Success -> handleStreamReady(it)
            is StreamingResult.Failure -> handleApiError(it)
          }
        },
        { it.reportThrowable() }
      )
  }

  /**
   * A success is loaded directly without fetching; any other result starts a fresh request for the
   * id.
   */
  fun onStreamingResponse(streamId: Long, streamingResponse: StreamingResult) {
    this.streamId = streamId
    when (streamingResponse) {
      is StreamingResult.Success -> {
        // Marked in flight so the connected callback does not fetch again; prepareStart's result
        // is ignored, and the player calls below are skipped when no player is bound.
        requestInFlight = true
        prepareStart()
        handleStreamReady(streamingResponse)
      }
      else -> requestStream()
    }
  }

  /**
   * Returns false with no player; otherwise shows Loading and cancels a running request before a
   * new one.
   */
  private fun prepareStart(): Boolean {
    if (player == null) return false
    if (streamId != null) {
      stateRelay.accept(PlayerState.Loading)
      streamDisposable?.dispose()
    }
    return true
  }

  private fun handleStreamReady(result: StreamingResult.Success) {
    // Results with a Twitch URL change nothing here. A DRM URL selects the DASH source; otherwise
    // HLS is prepared. E.g. drmUrl set but dashUrl null loads nothing yet still publishes state.
    if (result.twitchUrl.isNullOrEmpty()) {
      if (!result.drmUrl.isNullOrEmpty()) {
        result.dashUrl
          ?.also { player?.load(it, result.drmUrl, startMuted) }
      } else {
        player?.prepare(result.hlsUrl, startMuted)
      }
      playingRelay.accept(result.shouldAutoPlay)

      if (playWhenReady) {
        resumePlayback()
      }
      listener?.invoke(PlayerEvent.None)
      publishState()
    }
  }

  private fun handleApiError(result: StreamingResult.Failure) {
    listener?.invoke(PlayerEvent.ApiCall(error = result.error))
    publishState()
  }

  fun pausePlayback() {
    playWhenReady = false
    player?.pause()
    publishState()
  }

  /**
   * Requests a new stream when the player is not playing and an id is known; otherwise resumes.
   * With no player, only the flag changes.
   */
  fun resumePlayback() {
    playWhenReady = true
    player
      ?.also {
        if (!it.isPlaying() && streamId != null) {
          requestStream()
        } else {
          it.resume()
        }
      }
    publishState()
  }

  fun playStream() {
    player?.play()
  }

  /**
   * Cancelling the request and resetting requestInFlight lets a later bind start a fresh request.
   */
  private fun releasePlayer() {
    player?.also {
      // Detach and mute happen only when a surface was set.
      surfaceView?.also { v ->
        it.detachSurface(v)
        it.mute()
        publishState()
      }
    }
    disposables.clear()
    streamDisposable?.dispose()
    streamDisposable = null
    requestInFlight = false
    unbindService()
  }

  fun stopPlayback() {
    playWhenReady = false
    player?.stop()
    publishState()
  }

  private fun publishState() {
    // No player gives Init, playing gives Ready, and anything else gives Loading, e.g. paused
    // after a load.
    val state = player?.let {
      when {
        it.isPlaying() -> PlayerState.Ready
        else -> PlayerState.Loading
      }
    } ?: PlayerState.Init
    stateRelay.accept(state)
  }

  private fun unbindService() {
    player?.removeListener(playerListener)
    appContext.unbindService(serviceConnection)
    // Unbinding does not call onServiceDisconnected, so it is called here to clear player, making
    // publishState yield Init.
    serviceConnection.onServiceDisconnected(null)
    publishState()
  }

  class StreamingServiceConnection : ServiceConnection {
    var player: StreamPlayer? = null
      private set

    private val connectedRelay = BehaviorRelay.create<Unit>()

    val connectedSignal: Observable<Unit> get() = connectedRelay

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
      // A binder of any other type throws ClassCastException.
      player = (service as StreamingBinder).streamingControl
      connectedRelay.accept(Unit)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
      // connectedRelay keeps its last signal, so a later subscriber still receives it at once.
      player = null
    }
  }
}
