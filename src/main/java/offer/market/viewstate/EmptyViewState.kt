package offer.market.viewstate

/**
 * Which empty view the match page shows when it has no markets to list.
 */
enum class EmptyViewState {
    Loading,
    Categories,
    LiveWithStreaming,
    Live,
}
