/*
 * Parcelable pairing of a combo selection error code with its message text; both fields are
 * required.
 */
package com.jaldavex.galsavex.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.bet.model.ComboSelectionError

@Parcelize
data class RefreshComboSelectionError(
    val errorCode: ComboSelectionError,
    val errorMessage: String
) : Parcelable
