/*
 * Supplies the step layout and the title mapping for the registration flow on top of
 * RegisterBaseViewModel, which receives every injected collaborator unchanged. Only the
 * SavedStateHandle comes from the caller, through the assisted Factory that RegisterActivity
 * calls; everything else comes from the dependency graph. Two extension overrides convert between
 * step title strings and destination ids in both directions. A pair of accessors read and replace
 * the pesel field of the shared state.
 */
package com.jaldavex.feature.register.ui

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.feature.register.domain.RegisterInteractor
import com.jaldavex.feature.register.domain.usecase.DocumentUploadUseCase
import com.jaldavex.feature.register.domain.usecase.RegisterUseCase
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.registration2.RegistrationFixtureFactory
import io.reactivex.Single
import app.regulation.RegulationConfig
import telrotra.TelroTraPolicy
import regulation6.AppEnvironment
import regulation6.TelroTra
import acquisition.service.AcquisitionService
import viewmodel.AssistedViewModelFactory

class RegisterViewModel @AssistedInject constructor(
    appContext: Context,
    @Assisted savedStateHandle: SavedStateHandle,
    featureFlipManager: FeatureFlipManager,
    registerManager: RegisterInteractor,
    environment: AppEnvironment,

    regulation: TelroTra,
    registerRegulationBehavior: TelroTraPolicy,
    referralRegulationBehavior: RegulationConfig,
    registerRepository: AcquisitionService,
    iovationObservable: Single<String>,
    easyPeasyHelper: RegistrationFixtureFactory,
    uploadDocumentsUseCase: DocumentUploadUseCase,
    requestMailCodeVerificationUseCase: RegisterUseCase,
    postLoginDestinationManager: EmailAction

): RegisterBaseViewModel(
    appContext,
    savedStateHandle,
    featureFlipManager,
    registerManager,
    environment,
    regulation,
    registerRegulationBehavior,
    referralRegulationBehavior,
    registerRepository,
    iovationObservable,
    easyPeasyHelper,
    uploadDocumentsUseCase,
    requestMailCodeVerificationUseCase,
    postLoginDestinationManager
) {

    /**
     * Dagger generates the implementation, and the activity calls create with the handle from its
     * saved-state factory.
     */
    @AssistedFactory
    interface Factory : AssistedViewModelFactory<RegisterViewModel>

    /**
     * Holds twelve groups of one destination each and is rebuilt on every read because it is a
     * getter. GODFATHER and PROMO have titles below but no group here.
     */
    override val stepGroups: List<List<Int>> get() = listOf(
        listOf(RegisterDestinations.GENDER),
        listOf(RegisterDestinations.FIRST_NAMES),
        listOf(RegisterDestinations.LAST_NAME),
        listOf(RegisterDestinations.BIRTHDATE),
        listOf(RegisterDestinations.PESEL),
        listOf(RegisterDestinations.PROOF_OF_ID),
        listOf(RegisterDestinations.USERNAME),
        listOf(RegisterDestinations.PASSWORD),
        listOf(RegisterDestinations.EMAIL),
        listOf(RegisterDestinations.PHONE_NUMBER),
        listOf(RegisterDestinations.ADDRESS),
        listOf(RegisterDestinations.OPTIN)
    )

    /**
     * Returns a destination id rather than a position. Matching is case-sensitive, so "LastName"
     * gives null while "Lastname" gives LAST_NAME, and a null receiver also gives null.
     */
    override fun String?.findStepIndexForTitle() = when (this) {
        "Godfather"    -> RegisterDestinations.GODFATHER
        "Lastname"     -> RegisterDestinations.LAST_NAME
        "Username"     -> RegisterDestinations.USERNAME
        "Email"        -> RegisterDestinations.EMAIL
        "Optin"        -> RegisterDestinations.OPTIN
        "Pesel"        -> RegisterDestinations.PESEL
        "Promo"        -> RegisterDestinations.PROMO
        "PhoneNumber"  -> RegisterDestinations.PHONE_NUMBER
        "Address"      -> RegisterDestinations.ADDRESS
        "Birthdate"    -> RegisterDestinations.BIRTHDATE
        "ProofOfId"    -> RegisterDestinations.PROOF_OF_ID
        "Password"     -> RegisterDestinations.PASSWORD
        "FirstNames"   -> RegisterDestinations.FIRST_NAMES
        "Gender"       -> RegisterDestinations.GENDER
        else           -> null
    }

    /**
     * Inverse of findStepIndexForTitle for all fourteen ids, so a round trip such as BIRTHDATE to
     * "Birthdate" and back gives the same id. Null or unknown ids give null.
     */
    override fun Int?.getStepTitle() = when (this) {
        RegisterDestinations.GENDER      -> "Gender"
        RegisterDestinations.FIRST_NAMES -> "FirstNames"
        RegisterDestinations.LAST_NAME   -> "Lastname"
        RegisterDestinations.BIRTHDATE   -> "Birthdate"
        RegisterDestinations.PESEL       -> "Pesel"
        RegisterDestinations.PROOF_OF_ID -> "ProofOfId"
        RegisterDestinations.USERNAME    -> "Username"
        RegisterDestinations.PASSWORD    -> "Password"
        RegisterDestinations.EMAIL       -> "Email"
        RegisterDestinations.PHONE_NUMBER -> "PhoneNumber"
        RegisterDestinations.ADDRESS      -> "Address"
        RegisterDestinations.OPTIN        -> "Optin"
        RegisterDestinations.GODFATHER    -> "Godfather"
        RegisterDestinations.PROMO        -> "Promo"
        else -> null
    }

    /**
     * Reads only the pesel field of the current state.
     */
    fun getStateString() = state.pesel

    fun setFieldValue(value: String?) {
        // Replaces the whole state with a copy instead of mutating it, so every other field keeps
        // its value. A null value clears pesel.
        state = state.copy(pesel = value)
    }
}
