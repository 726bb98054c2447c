// Stand-in for android-youtube-player's YouTubePlayer (not served by Maven Central): the calls the
// app makes on a ready player.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player

interface YouTubePlayer {
    fun cueVideo(videoId: String, startSeconds: Float)
}
