package i1

/**
 * Compose's Offset (a position on screen) under its shortened name: the odds and coin
 * positions the bet animations start from.
 */
typealias n_2 = androidx.compose.ui.geometry.Offset
