package com.jaldavex.toolbar

/**
 * All variants are singletons, so they can be compared by identity.
 */
sealed class ToolbarVariant {
    object PrimaryVariant : ToolbarVariant()

    object SecondaryVariant : ToolbarVariant()

    // The single event layout previews get (JaldavexSimpleToolbar in edit mode).
    object Default : ToolbarVariant()
}
