/*
 * Event types the update UI emits: an install request carrying two file URIs, or a dismissal.
 */
package com.jaldavex.easyupdate.ui

import android.net.Uri

sealed interface EasyUpdateEvent {
    data class Install(
        val privateFileUri: Uri,
        val publicFileUri: Uri
    ) : EasyUpdateEvent
    object Dismissed : EasyUpdateEvent
}
