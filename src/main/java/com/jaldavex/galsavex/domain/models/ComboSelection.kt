package com.jaldavex.galsavex.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import model.SelectionStatus

/**
 * selectionErrorCode defaults to NONE when no error status is given.
 */
@Parcelize
data class ComboSelection (
    val odds:Double,
    val matchId:Long,
    val selectionIds:List<Long>,
    val selectionMarketIds:List<SelectionMarket>?,
    val selectionErrorCode: SelectionStatus = SelectionStatus.NONE
) : Parcelable
