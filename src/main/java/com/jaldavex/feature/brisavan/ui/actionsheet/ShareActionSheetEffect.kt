/*
 * Defines one-off effects for the share action sheet; Shown is the only one.
 */
package com.jaldavex.feature.brisavan.ui.actionsheet

internal sealed class ShareActionSheetEffect {
    object Shown : ShareActionSheetEffect()
}
