/*
 * Models whether an option row shows a tag: none at all, or one built from a TagViewState.
 */
package com.jaldavex.documents.ui.identity

import com.jaldavex.tactics.tags.TagViewState

sealed interface DocumentsIdentityTag {
    data object None: DocumentsIdentityTag
    data class WithTag(val tagViewState: TagViewState): DocumentsIdentityTag
}
