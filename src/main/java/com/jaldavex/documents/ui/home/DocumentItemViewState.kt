/*
 * Holds one document list row: a subtitle-and-action row state that is blank by default, plus the
 * action it triggers.
 */
package com.jaldavex.documents.ui.home

import com.jaldavex.tactics.list.VerticalListItemState

data class DocumentItemViewState(
    val verticalListItemViewState: VerticalListItemState.WithSubtitleState.Action = VerticalListItemState.WithSubtitleState.Action(
        "",
        "",
        ""
    ),
    val verticalListItemAction: ActivationCodeAction = ActivationCodeAction.Default
)
