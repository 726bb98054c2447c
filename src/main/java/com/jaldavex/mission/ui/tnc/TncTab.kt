package com.jaldavex.mission.ui.tnc

/**
 * The tabs of the terms and conditions screen.
 */
enum class TncTab {
    MISSIONS,
    LEADERBOARDS,
}
