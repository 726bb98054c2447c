/*
 * Builds two BankAccountApi proxies from two Retrofit instances. The bank-account token calls go
 * through kongApi. The account regulation call goes through retrofitApi and converts between
 * domain and DTO types on both sides. Every method returns the Rx stream unsubscribed, so no
 * request runs until the caller subscribes.
 */
package app.iban.api

import com.jaldavex.iban.data.api.dto.BankAccountDto
import com.jaldavex.iban.data.api.dto.BankAccountRequestDto
import com.jaldavex.iban.data.api.dto.IbanValidationCriterionDto
import feature.account.regulation.AccountRegulation
import feature.account.regulation.AccountRegulationResponse
import feature.account.regulation.toAccountRegulationResponse
import feature.account.regulation.toDto
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.Retrofit

class BankAccountRepository(
    retrofit: Retrofit,
    kongRetrofit: Retrofit
) {

    /**
     * Serves create, get-main, criteria and validate, so those requests use kongRetrofit's base
     * URL and client.
     */
    private val kongApi: BankAccountApi = kongRetrofit.create(BankAccountApi::class.java)
    /**
     * Used only by getAccountRegulation.
     */
    private val retrofitApi: BankAccountApi = retrofit.create(BankAccountApi::class.java)

    fun createBankAccount(bankAccountRequestDto: BankAccountRequestDto): Completable {
        return kongApi.createBankAccount(bankAccountRequestDto)
    }

    fun getMainBankAccount(): Single<BankAccountDto> = kongApi.getMainBankAccount()

    fun getIbanValidationCriteria(): Single<List<IbanValidationCriterionDto>> {
        return kongApi.getIbanValidationCriteria()
    }

    /**
     * The domain object is converted with toDto before the request, and the response is mapped
     * after it. An error skips the map and reaches the subscriber as it is.
     */
    fun getAccountRegulation(accountRegulation: AccountRegulation): Single<AccountRegulationResponse> {
        return retrofitApi.postAccountRegulation(accountRegulation.toDto()).map {
            it.toAccountRegulationResponse()
        }
    }

    fun validateBankAccount(bankAccountRequestDto: BankAccountRequestDto): Completable {
        return kongApi.validateBankAccount(bankAccountRequestDto)
    }
}
