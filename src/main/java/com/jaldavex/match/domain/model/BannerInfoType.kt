package com.jaldavex.match.domain.model

/**
 * The info banner of the match page that was clicked, as tracked by the match page analytics.
 */
enum class BannerInfoType {
    CASHOUT,
    MULTIPLUS,
}
