/*
 * Builds the registration repository from the same factories, mappers and preference store the
 * component uses, over a fake server that gives every request the same logged-in user answer. The
 * body of the last request is kept in sent, so the first test reads the register model the
 * repository sent and the user it mapped back. The second test runs on the repository's
 * device-side storage only: it starts with nothing saved, syncs a partner account, and reads the
 * same account back.
 */
package com.jaldavex.feature.register.data.repository

import android.app.Application
import app.di3.ApiDateAdapter
import app.mapper.UserMapper
import app.network.NetworkMonitor
import app.register.mapper.CountryMapper
import app.register.mapper.CurrencyMapper
import app.register.mapper.DistrictMapper
import app.register.mapper.GenderMapper
import app.register.mapper.ProfessionMapper
import app.register.mapper.RegisterStepsMapperProvider
import app.register.mapper.TownMapper
import app.register.mapper.WelcomeXpChoiceTypeMapper
import app.registration.RegistrationPreferencesProvider
import app.secure.RedactedValue
import com.jaldavex.core.storage.datastore.PreferencesHolder
import com.jaldavex.core.storage.datastore.PreferencesStore
import com.jaldavex.feature.register.data.api.RegisterDataSourceFactory
import com.jaldavex.sdk.featureflip.FeatureFlipApiClient
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.sdk.featureflip.FeatureFlipRepository
import com.jaldavex.sdk.helpers.IsoDateFormatter
import com.jaldavex.sdk.lifecycle.AppLifecycleObserver
import com.jaldavex.user.api.RegulatorOptionAdapterFactory
import device.DeviceIdentifier
import errorreporting.ExceptionReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import reg.jaldavex.sport.di.AppBuildConstantsProvider
import reg.jaldavex.sport.di.AppModule
import register.mapper.DocumentCategoryMapper
import register.mapper.DocumentSubTypeMapper
import register.mapper.RegisterMapperProvider
import register.mapper.UniverseMapper
import register.mapper.UploadedDocumentsMapperProvider
import register.mapper.UsernameAvailableMapper
import registration.PartnerAccountSync
import registration.RegisterSteps
import regulation2.RegulationConfig
import regulation6.TelroTra
import runner.bodyText
import runner.fakeServerRetrofit
import town.Town

/**
 * The registration repository as the component joins it (RegisterRepositoryFactory over the Kong
 * API's data source, the preference store and the mappers): it sends the steps to the register API
 * and keeps the user's progress on the device (on a plain application: the store's file takes one
 * DataStore, and JaldavexApplication opens its own).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RegisterRepositoryTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The same Moshi serves the fake server's answers and the repository's own adapters, with the
     * API date adapter and the regulator option adapter factory registered.
     */
    private val moshi = AppModule.provideMoshi(ApiDateAdapter(IsoDateFormatter()), emptySet(), setOf(RegulatorOptionAdapterFactory.createAdapterFactory()))
    /**
     * Overwritten on each request, so it only ever holds the most recent body.
     */
    private var sent = ""
    /**
     * The answer is the same whatever the path: user 42 with access, refresh and regulation
     * tokens.
     */
    private val retrofit = fakeServerRetrofit(moshi) { request ->
        sent = request.bodyText()
        200 to """{"user":{"userId":42,"username":"jdoe","email":"j@doe.fr","currency":"EUR","code":0},
            "token":{"auth":"a","context":"c"},"access_token":"at","refresh_token":"rt","regulationToken":"reg"}"""
    }
    /**
     * Backs both the registration preferences and the feature flip storage below, so both read and
     * write the same store.
     */
    private val store = PreferencesStore(PreferencesHolder(app), Dispatchers.IO)
    private val flips = FeatureFlipManager(
        storage.PreferencesStore(store),
        FeatureFlipRepository.Factory(ExceptionReporter(emptySet()), FeatureFlipApiClient(retrofit, AppBuildConstantsProvider.getInstance().get())),
        AppLifecycleObserver(), NetworkMonitor(app),
    )
    /**
     * Each dependency is passed as a provider lambda or constructor reference; get() yields the
     * repository itself.
     */
    private val repository = RegisterRepositoryFactory.create(
        RegistrationPreferencesProvider.create { store },
        RegisterDataSourceFactory.create({ retrofit }, { DeviceIdentifier(app) }, ::UsernameAvailableMapper,
            UploadedDocumentsMapperProvider.create(::DocumentSubTypeMapper), ::DocumentCategoryMapper, ::DocumentSubTypeMapper),
        { moshi },
        RegisterStepsMapperProvider.create(::GenderMapper, ::TownMapper, ::CountryMapper, ::DistrictMapper, ::ProfessionMapper,
            ::WelcomeXpChoiceTypeMapper, ::CurrencyMapper),
        RegisterMapperProvider.create({ flips }, { DeviceIdentifier(app) }, { RegulationConfig(TelroTra.FR) },
            ::UserMapper, ::UniverseMapper),
    ).get()

    /**
     * The PESEL is filled in although the regulation above is FR, which is what lets the first
     * test check it is left out.
     */
    private val steps = RegisterSteps(
        firstName = "John", lastname = "Doe", username = "jdoe", password = RedactedValue("Passw0rd"),
        email = RedactedValue("j@doe.fr"), address = "1 Rue Saint-Georges", additionalAddress = "Bat. B",
        town = Town("TOUR-DE-FAURE", "46330"), referral = "GODFATHER", promotionalCode = "WELCOME", pesel = "44051401359",
    )

    @Test
    fun theStepsAreSentInTheirOwnFieldsAndTheNewUserComesBackLoggedIn() {
        // blockingGet waits for the Single, so sent is filled by the time the body is read.
        val response = repository.submitPartnerDetails(steps, null, null, null, "blackbox").blockingGet()

        // The steps sit under registerModel, under API names that differ from RegisterSteps:
        // lastname becomes surname, username userName, additionalAddress addressComplement and
        // referral introducer.
        val model = JSONObject(sent).getJSONObject("registerModel")
        assertEquals("1 Rue Saint-Georges", model.getString("address"))
        assertEquals("Bat. B", model.getString("addressComplement"))
        // Only the town's name is sent; its postcode is not checked here.
        assertEquals("TOUR-DE-FAURE", model.getString("town"))
        assertEquals("Doe", model.getString("surname"))
        assertEquals("jdoe", model.getString("userName"))
        assertEquals("GODFATHER", model.getString("introducer"))
        assertEquals("WELCOME", model.getString("promotionalCode"))
        assertEquals("blackbox", model.getString("iovationBlackBox"))
        // The PESEL goes only under the Polish regulation.
        assertFalse(model.has("pesel"))
        // userId 42 from the JSON comes back as a Long, and the refresh token from refresh_token.
        assertEquals(42L, response.user.userId)
        assertEquals("rt", response.authenticationTokens?.refreshToken)
    }

    @Test
    fun theStartedRegistrationAndItsStepsAreKeptOnTheDevice() = runBlocking {
        // With nothing saved yet, there is no partner data and the status reads false.
        assertEquals(null, repository.refreshPartnerData())
        assertFalse(repository.fetchPartnerStatus())

        // Runs before the sync; the checks below only assert what the sync leaves behind.
        repository.loadPartnerConfig()
        repository.syncPartnerAccount(PartnerAccountSync(steps, "address"))

        assertTrue(repository.fetchPartnerStatus())
        // Compared by equality, so every field of the steps and the "address" value must survive
        // the trip through the store.
        assertEquals(PartnerAccountSync(steps, "address"), repository.refreshPartnerData())
    }
}
