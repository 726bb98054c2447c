/*
 * Wraps a Retrofit-generated PersonalInformationService and forwards three calls unchanged. The
 * update-allowed check and the address update return Completables that report only success or
 * error, and the profile fetch returns a Single of PersonalInformationDto.
 */
package personalinformation.api

import com.jaldavex.feature.personalinformation.data.api.dto.AddressRequestDto
import com.jaldavex.feature.personalinformation.data.api.dto.PersonalInformationDto
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.Retrofit

class PersonalInformationApi(
  retrofit: Retrofit
) {

  private val service = retrofit.create(PersonalInformationService::class.java)

  fun checkUpdateAllowed(): Completable {
    return service.checkUpdateAllowed()
  }

  fun getPersonalInformation(): Single<PersonalInformationDto> {
    return service.getPersonalInformation()
  }

  fun updatePostalAddress(addressRequestDto: AddressRequestDto): Completable {
    return service.updatePostalAddress(addressRequestDto)
  }

}
