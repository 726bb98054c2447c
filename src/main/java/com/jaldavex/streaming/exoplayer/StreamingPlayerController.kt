/*
 * Wraps one ExoPlayer instance to play DASH and HLS streams, with an optional bundled intro clip
 * played first. A play request first runs the HTTP client's cookie-jar call on the IO scheduler.
 * Only after that call completes does it build the media source and queue it on the main thread.
 * Most other player calls are scheduled onto the main thread through one-shot Rx callables. The
 * playback-requested flag is shared between the play methods, stop() and isActive.
 */
package com.jaldavex.streaming.exoplayer

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.view.SurfaceView
import com.jaldavex.sdk.extension.discard
import com.jaldavex.streaming.StreamingStringIds
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.util.Util
import error.StreamingIntroTimestampSaver
import error.StreamingIntroVisibility
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import regulation6.ApiConstants

/**
 * An ExoPlayer controller used to play Dash and HLS streams. It abstracts the
 * complexity of having to prepare the Player and ask for its resources.
 */
class StreamingPlayerController(private val context: Context,
                                private val apiConstants: ApiConstants,
                                private val okHttpClient: OkHttpClient,
                                private val shouldDisplayStreamingIntroUseCase: StreamingIntroVisibility,
                                private val updateStreamingIntroUseCase: StreamingIntroTimestampSaver) {

    private val bandwidthMeter = DefaultBandwidthMeter.Builder(context).build()
    private val renderersFactory: RenderersFactory = DefaultRenderersFactory(context)
    /**
     * One player is built per controller and reused by every play call, so a new source replaces
     * or extends the current playlist.
     */
    private val player = ExoPlayer.Builder(context, renderersFactory).build()
    private var playbackRequested = false
    private val resourceUri by lazy {
        Uri.Builder()
                .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(context.packageName)
                .appendPath(StreamingStringIds.titleRes.toString())
                .build()
    }

    /**
     * The playback-requested flag is set straight away, so isActive is true even while the cookie
     * work is still pending.
     */
    fun playDash(dashUrl: String, subtitleUrl: String?, showIntro: Boolean) {
        playbackRequested = true
        // The cookie-jar call runs off the main thread; if it throws, doOnComplete is skipped and
        // nothing is prepared.
        Completable.fromCallable {
            (okHttpClient.cookieJar as PersistentCookieJar).c()
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete {
                    val userAgent = Util.getUserAgent(context, apiConstants.appName)
                    // Every segment and manifest request goes through the shared OkHttp client
                    // with the app-name user agent, so it carries that client's cookies.
                    val userAgentBuilder  = OkHttpDataSource.Factory(okHttpClient).setUserAgent(userAgent)
                    val dataSourceFactory = DefaultDataSource.Factory(context, userAgentBuilder)
                    val dashMediaSourceFactory = DashMediaSource.Factory(dataSourceFactory)
                    // The DRM configuration uses the Widevine scheme, with its license URI taken
                    // from the second argument.
                    val mediaSource = dashMediaSourceFactory.createMediaSource(MediaItem.Builder()
                            .setUri(Uri.parse(dashUrl))
                            .setMimeType("application/dash+xml")
                            .setDrmConfiguration(MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID)
                                    .setLicenseUri(Uri.parse(subtitleUrl))
                                    .build())
                            .build())
                    attachMediaSource(mediaSource, showIntro)
                    // Prepare follows attach so the player loads whichever playlist
                    // attachMediaSource built.
                    player.prepare()
                }
                .subscribe()
    }

    /**
     * Same sequence as playDash, but with no explicit MIME type and no DRM configuration.
     */
    fun playHls(hlsUrl: String, showIntro: Boolean) {
        playbackRequested = true
        Completable.fromCallable {
            (okHttpClient.cookieJar as PersistentCookieJar).c()
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete {
                    val userAgent = Util.getUserAgent(context, apiConstants.appName)
                    val userAgentBuilder  = OkHttpDataSource.Factory(okHttpClient).setUserAgent(userAgent)
                    val dataSourceFactory = DefaultDataSource.Factory(context, userAgentBuilder)
                    val hlsMediaSourceFactory = HlsMediaSource.Factory(dataSourceFactory)
                    val mediaSource = hlsMediaSourceFactory.createMediaSource(MediaItem.fromUri(Uri.parse(hlsUrl)))
                    attachMediaSource(mediaSource, showIntro)
                    player.prepare()
                }
                .subscribe()
    }

    /**
     * Calls from any thread are moved onto the main thread, so the pause runs later, not inline.
     */
    fun pause() {
        Completable.fromCallable {
            player.pause()
        }
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe()
    }

    fun addEventListener(eventListener: PlayerEventAdapter) {
        player.addListener(eventListener)
    }

    /**
     * The flag is cleared inside the scheduled block, so isActive stays true until the main thread
     * runs it.
     */
    fun stop() {
        Completable.fromCallable {
            playbackRequested = false
            player.stop()
        }
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe()
    }

    fun clearSurface(surfaceView: SurfaceView) {
        Completable.fromCallable {
            player.clearVideoSurfaceView(surfaceView)
        }
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe()
    }

    fun removeEventListener(eventListener: PlayerEventAdapter) {
        player.removeListener(eventListener)
    }

    fun setPlayerView(playerView: SurfaceView) {
        Completable.fromCallable { player.setVideoSurfaceView(playerView) }
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe()
    }

    /**
     * Emits a single value, checked once per subscription on the main thread, not a stream of
     * changes. For example, with playWhenReady true but the player still buffering, it emits
     * false.
     */
    fun observeIsPlaying() : Single<Boolean> =
        Single.fromCallable { player.playWhenReady && player.playbackState == Player.STATE_READY }
                .subscribeOn(AndroidSchedulers.mainThread())

    val isActive: Boolean
        // True from a play request until stop() is called.
        get() = playbackRequested

    fun mute() {
        player.volume = 0f
    }

    fun pausePlayer() {
        Completable.fromAction {
            player.playWhenReady = false
        }
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe()
    }

    /**
     * The filter lets the body run only when observeIsPlaying reported false. If the player is
     * already ready and set to play, nothing changes.
     */
    fun startWhenPlayable() {
        observeIsPlaying()
                .filter { !it }
                .subscribe {
                    player.playWhenReady = true
                    // The seek passes C.TIME_UNSET as the position after playback is requested.
                    player.seekTo(C.TIME_UNSET)
                }
                .discard()
    }

    /**
     * If both the caller and the visibility check ask for the intro, the playlist becomes [intro
     * clip, stream]. Otherwise the stream alone replaces the playlist.
     */
    private fun attachMediaSource(mediaSource: MediaSource, showIntro: Boolean) {
        if (showIntro && shouldDisplayStreamingIntroUseCase.shouldShowIntro()) {
            // The timestamp is saved when the intro is queued, before prepare, not when it
            // actually plays.
            updateStreamingIntroUseCase.saveLastShownTime()
            player.setMediaItem(MediaItem.fromUri(resourceUri))
            player.addMediaSource(mediaSource)
        } else {
            player.setMediaSource(mediaSource)
        }
    }


}
