package designsystem

/**
 * theme.Radius under this package's name.
 */
typealias CornerRadius = theme.Radius
