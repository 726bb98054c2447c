/*
 * Turns an activation code status response into the domain validation status by mapping each API
 * request status to the domain value of the same name.
 */
package account.verification

import com.jaldavex.documents.api.ActivationCodeStatusResponseDto
import com.jaldavex.documents.api.DocumentRequestStatus

public fun ActivationCodeStatusResponseDto.toActivationCodeStatus(): ValidationRequestStatus =
  status.toDomainStatus()

/**
 * The when has no else branch, so adding an API status without a case here stops compilation.
 */
private fun DocumentRequestStatus.toDomainStatus(): ValidationRequestStatus =
  when (this) {
    DocumentRequestStatus.NOT_REQUESTED -> ValidationRequestStatus.NOT_REQUESTED
    DocumentRequestStatus.REQUESTED -> ValidationRequestStatus.REQUESTED
    DocumentRequestStatus.SENT -> ValidationRequestStatus.SENT
    DocumentRequestStatus.VALIDATED -> ValidationRequestStatus.VALIDATED
  }
