/*
 * Declares the current-user HTTP endpoints for personal information: a GET that checks whether an
 * update is allowed, a GET of the profile, and a PUT that sends the postal address as the request
 * body.
 */
package personalinformation.api

import annotations.Body
import annotations.Headers
import app.annotations.HttpGet
import annotations.HttpPut
import com.jaldavex.feature.personalinformation.data.api.dto.AddressRequestDto
import com.jaldavex.feature.personalinformation.data.api.dto.PersonalInformationDto
import io.reactivex.Completable
import io.reactivex.Single

interface PersonalInformationService {

  /**
   * All three endpoints send the same two header entries, so a change here should be repeated on
   * the others.
   */
  @HttpGet("v1/me/update-allowed")
  @Headers(
    "X-BG-FINGERPRINT: true",
    "X-Correlation-ID: true"
  )
  fun checkUpdateAllowed(): Completable

  @HttpGet("v2/me")
  @Headers(
    "X-BG-FINGERPRINT: true",
    "X-Correlation-ID: true"
  )
  fun getPersonalInformation(): Single<PersonalInformationDto>

  @HttpPut("v1/me/postal-address")
  @Headers(
    "X-BG-FINGERPRINT: true",
    "X-Correlation-ID: true"
  )
  fun updatePostalAddress(@Body addressRequestDto: AddressRequestDto): Completable

}
