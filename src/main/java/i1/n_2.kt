package i1

/**
 * Compose's IntOffset (a whole-pixel position on screen) under its shortened name: the odds and
 * coin positions the bet animations start from (the odds clicks hand an IntOffset, and
 * GalsaVexExtensionsKt.toPair reads its packed x/y as Ints).
 */
typealias n_2 = androidx.compose.ui.unit.IntOffset
