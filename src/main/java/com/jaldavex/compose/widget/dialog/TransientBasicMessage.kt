/*
 * Pairs dialog content with optional callbacks for the positive, negative and dismiss actions.
 */
package com.jaldavex.compose.widget.dialog

data class TransientBasicMessage(
    val data: BasicMessageData,
    val positiveCallback: (() -> Unit)? = null,
    val negativeCallback: (() -> Unit)? = null,
    val dismissCallback: (() -> Unit)? = null
)
