/*
 * Maps a document activation response to an activation result: validated or already validated
 * means success, not validated means failure.
 */
package account.verification

import com.jaldavex.documents.api.ActivatePostResponseDto
import com.jaldavex.documents.api.DocumentValidationStatus

public fun ActivatePostResponseDto.toActivationResult(): ActivationResponse =
  when (this.status) {
    // With no else branch, any new status fails compilation until mapped.
    DocumentValidationStatus.VALIDATED,
    DocumentValidationStatus.ALREADY_VALIDATED,
    -> ActivationResponse(true)
    DocumentValidationStatus.NOT_VALIDATED -> ActivationResponse(false)
  }
