package theme

/**
 * The same radii as Radius, under the name some screens use.
 */
typealias CornerRadius = Radius
