package theme

/**
 * app.ui.colors.ExtendedSpacing's steps as Dp for Kotlin callers: theme.Spacing holds the same steps.
 */
typealias ExtendedSpacing = Spacing
