/*
 * Parcelable value holding a combo's odds, match id, selection ids and optional selection markets.
 */
package com.jaldavex.galsavex.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.bet.model.SelectionErrorCode

/**
 * When no error code is passed, selectionErrorCode defaults to SelectionErrorCode.NONE.
 */
@Parcelize
data class ComboSelection (
    val odds:Double,
    val matchId:Long,
    val selectionIds:List<Long>,
    val selectionMarketIds:List<SelectionMarket>?,
    val selectionErrorCode: SelectionErrorCode = SelectionErrorCode.NONE
) : Parcelable
