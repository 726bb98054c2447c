package designsystem

/**
 * theme.Radius under this package's name.
 */
typealias Radius = theme.Radius
