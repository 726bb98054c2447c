package com.jaldavex.toolbar

/**
 * Both variants are singletons, so they can be compared by identity.
 */
sealed class ToolbarVariant {
    object PrimaryVariant : ToolbarVariant()

    object SecondaryVariant : ToolbarVariant()
}
