/*
 * Converts a combo-selection error from the API, resolving its code through
 * ComboSelectionError.fromCode and copying the message unchanged.
 */
package app.bet.model

import com.jaldavex.galsavex.api.RefreshComboSelectionErrorDto
import com.jaldavex.galsavex.domain.models.RefreshComboSelectionError

fun RefreshComboSelectionErrorDto.toRefreshComboSelectionError(): RefreshComboSelectionError =
    RefreshComboSelectionError(
        errorCode = ComboSelectionError.fromCode(errorCode),
        errorMessage = errorMessage
    )
