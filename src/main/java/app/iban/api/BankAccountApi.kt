/*
 * Declares the Retrofit endpoints for the bank account token: create it, fetch the main one, fetch
 * the IBAN validation criteria, validate it, and post an account regulation. Calls whose response
 * body is not read return Completable, and the others return a Single of the decoded DTO.
 */
package app.iban.api

import com.jaldavex.iban.data.api.dto.AccountRegulationDto
import com.jaldavex.iban.data.api.dto.AccountRegulationResponseDto
import com.jaldavex.iban.data.api.dto.BankAccountDto
import com.jaldavex.iban.data.api.dto.BankAccountRequestDto
import com.jaldavex.iban.data.api.dto.IbanValidationCriterionDto
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

interface BankAccountApi {

    /**
     * Four of the five endpoints carry the custom isPublic header, and getMainBankAccount does
     * not. Retrofit splits the header at the first colon, so the value sent is "true;", semicolon
     * included.
     */
    @Headers("isPublic: true;")
    @POST("v6/me/tokens/bankaccount")
    fun createBankAccount(@Body bankAccountRequestDto: BankAccountRequestDto): Completable

    @GET("v6/me/tokens/bankaccount/main")
    fun getMainBankAccount(): Single<BankAccountDto>

    @GET("v6/me/tokens/bankaccount/iban-validation-criterias")
    @Headers("isPublic: true;")
    fun getIbanValidationCriteria(): Single<List<IbanValidationCriterionDto>>

    @Headers("isPublic: true;")
    @POST("v6/me/tokens/bankaccount/validate")
    fun validateBankAccount(@Body bankAccountRequestDto: BankAccountRequestDto): Completable

    /**
     * This path lacks the v6/me/tokens prefix, and the repository sends it through the non-kong
     * Retrofit, so it resolves against that instance's base URL.
     */
    @Headers("isPublic: true;")
    @POST("pt/accountRegulation")
    fun postAccountRegulation(
        @Body accountRegulation: AccountRegulationDto
    ): Single<AccountRegulationResponseDto>
}
