/*
 * Sends bank account lookup, account creation, IBAN validation and supported-country queries to
 * BankAccountRepository. The injected TelroTra value chooses the call, and IbanMapper converts the
 * payloads in both directions. For the unsupported values CI and COM, findBankAccount and
 * getSupportedCountries throw NotSupportedTelroTra directly instead of returning a failed stream.
 */
package com.jaldavex.iban.managers

import feature.account.regulation.AccountRegulation
import feature.account.regulation.AccountRegulationResponse
import regulation6.TelroTra
import app.iban.api.BankAccountRepository
import com.jaldavex.iban.domain.NoValidBankAccountToken
import com.jaldavex.iban.usecase.IbanValidity
import com.jaldavex.sdk.build.NotSupportedTelroTra
import app.iban.mapper.IbanMapper
import io.reactivex.Single
import regulationtoken.RegulationTokenManager
import retrofit2.HttpException
import java.util.Optional

class BankAccountManager(
    private val apiClient: BankAccountRepository,
    private val telroTra: TelroTra,
    private val regulationTokenManager: RegulationTokenManager,
    private val mapper: IbanMapper,
) {

    fun findBankAccount(iban: String): Single<Optional<AccountRegulationResponse>> {
        // The token is read once per call, and for PT its presence decides between fetching the
        // regulation and creating the account.
        val regulationToken = regulationTokenManager.regulationToken()?.token
        val accountRegulation = AccountRegulation(iban, regulationToken)

        return when (telroTra) {
            TelroTra.PT -> {
                when (regulationToken) {
                    // Without a token, the account is created and the result is an empty Optional
                    // once creation completes, so PT with no token yields Optional.empty().
                    null -> apiClient.createBankAccount(mapper.toRequest(iban))
                        .toSingle(::emptyOptionalToken)
                    else -> apiClient.getAccountRegulation(accountRegulation)
                        .map { Optional.of(it) }
                }
            }

            TelroTra.FR, TelroTra.PL -> {
                apiClient.createBankAccount(mapper.toRequest(iban))
                    .toSingle(::emptyOptionalAccount)
            }

            // This throws synchronously when findBankAccount is called, not as a Single error, so
            // callers must catch it around the call itself.
            TelroTra.CI,
            TelroTra.COM,
                -> throw NotSupportedTelroTra(telroTra)
        }
    }

    private fun emptyOptionalAccount(): Optional<AccountRegulationResponse> {
        return Optional.empty()
    }

    private fun emptyOptionalToken(): Optional<AccountRegulationResponse> {
        return Optional.empty()
    }

    fun getBankAccounts() =
        apiClient.getMainBankAccount()
            .onErrorResumeNext {
                // A NoSuchElementException from the main account fetch becomes
                // NoValidBankAccountToken, other errors pass through unchanged, and the mapping
                // runs only on success.
                when (it) {
                    is NoSuchElementException -> Single.error(NoValidBankAccountToken)
                    else -> Single.error(it)
                }
            }
            .map { mapper.toBankAccount(it) }

    fun getSupportedCountries() = when (telroTra) {
        TelroTra.FR, TelroTra.PT, TelroTra.PL -> apiClient.getIbanValidationCriteria()
            .map(mapper::toCriteria)
        TelroTra.CI,
        TelroTra.COM,
            -> throw NotSupportedTelroTra(telroTra)
    }

    /**
     * Completion of the validation call means Valid, only an HttpException with code 400 becomes
     * Invalid, and other failures, such as a 500, stay errors.
     */
    fun validateIban(iban: String): Single<IbanValidity> =
        apiClient.validateBankAccount(mapper.toRequest(iban))
            .toSingle(::validResult)
            // A 400 response means the IBAN was rejected
            .onErrorResumeNext { throwable ->
                if (throwable is HttpException && throwable.code() == 400) {
                    Single.just(IbanValidity.Invalid)
                } else {
                    Single.error(throwable)
                }
            }

    private fun validResult(): IbanValidity {
        return IbanValidity.Valid
    }
}
