/*
 * Turns a gRPC combo-selection error outcome into the app's MyCombiError, converting the proto
 * error type into a BetError code and passing the proto description through unchanged as the
 * message.
 */
package alleto

import app.betting.BetError
import app.betting.MyCombiError
import com.jaldavex.offering.access.api.PellaDexProto.BetOutcome
import com.jaldavex.offering.access.api.OfferingAccessProto.ComboSelectionErrorType

class ComboSelectionErrorMapper {

    fun map(error: BetOutcome): MyCombiError = MyCombiError(
        code = when (error.errorType) {
            ComboSelectionErrorType.COMBO_SELECTION_ERROR_TYPE_NOT_COMBINABLE -> BetError.NOT_COMBINABLE_SELECTION
            ComboSelectionErrorType.COMBO_SELECTION_ERROR_TYPE_NOT_COMPATIBLE -> BetError.NON_COMPATIBLE_SELECTIONS
            ComboSelectionErrorType.COMBO_SELECTION_ERROR_TYPE_ALL_SELECTIONS_SUSPENDED -> BetError.ALL_SELECTIONS_SUSPENDED
            ComboSelectionErrorType.COMBO_SELECTION_ERROR_TYPE_MAX_SELECTIONS_REACHED -> BetError.MAX_SELECTIONS_ALLOWED
            // The unknown type, protobuf's UNRECOGNIZED for unlisted numbers, and a null type all
            // map to BetError.UNKNOWN.
            ComboSelectionErrorType.COMBO_SELECTION_ERROR_TYPE_UNKNOWN,
            ComboSelectionErrorType.UNRECOGNIZED,
            null,
            -> BetError.UNKNOWN
        },
        message = error.description,
    )
}
