/*
 * Maps proto selection statuses to integer codes: ONLINE is 1, SUSPENDED is 2, CLOSED is 3, and
 * unspecified or unrecognized values are 0.
 */
@file:JvmName("SelectionStatusMapper")

package app.market

import com.jaldavex.offering.access.api.OfferingAccessProto

fun OfferingAccessProto.SelectionStatus.toStatusCode(): Int {
    // This when returns a value and has no else, so a new enum constant stops compilation until it
    // gets a branch.
    return when (this) {
        OfferingAccessProto.SelectionStatus.SELECTION_STATUS_UNSPECIFIED,
        OfferingAccessProto.SelectionStatus.UNRECOGNIZED,
        -> 0

        OfferingAccessProto.SelectionStatus.SELECTION_STATUS_ONLINE -> 1
        OfferingAccessProto.SelectionStatus.SELECTION_STATUS_SUSPENDED -> 2
        OfferingAccessProto.SelectionStatus.SELECTION_STATUS_CLOSED -> 3
    }
}
