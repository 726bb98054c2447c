package designsystem

/**
 * theme.Spacing under this package's name.
 */
typealias Spacing = theme.Spacing
