/*
 * Drives the address modification view model through the real address field, town search and
 * personal information repository, over a fake HTTP server. Requests are logged in sent, and the
 * city list always answers Lyon 69001. Every other request gets saveAnswer, which tests can switch
 * from success to failure. Rx computation and io work run on a TestScheduler, so each typed value
 * only takes effect once time is advanced. The view model is built lazily, after the schedulers
 * are swapped.
 */
package com.jaldavex.feature.personalinformation.ui.addressmodification

import runner.bodyText
import runner.fakeServerRetrofit
import address.AddressPart
import address.api.TownService
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.SavedStateHandle
import app.di3.ApiDateAdapter
import app.gender.AddressMapper
import app.gender.GenderMapper
import app.gender.PersonalInformationMapper
import app.network.NetworkMonitor
import app.providers2.Clock
import com.jaldavex.address.data.helpers.PlacesAddressRepository
import com.jaldavex.address.data.repository.AddressRepositoryImpl
import com.jaldavex.address.data.repository.TownRepositoryImpl
import com.jaldavex.address.domain.usecase.FormatTownUseCase
import com.jaldavex.address.domain.usecase.GetAddressByIdUseCase
import com.jaldavex.address.domain.usecase.SearchAddressUseCase
import com.jaldavex.address.domain.usecase.SearchTownUseCase
import com.jaldavex.address.domain.usecase.ValidateAddressCharactersUseCase
import com.jaldavex.address.domain.usecase.ValidateAddressLengthUseCase
import com.jaldavex.address.domain.usecase.ValidateTownFieldUseCase
import com.jaldavex.address.ui.AddressFieldsActivityViewModelFactory
import com.jaldavex.address.ui.AddressFieldsEvent
import com.jaldavex.address.ui.AddressFieldsViewModelProvider
import com.jaldavex.address.ui.AddressFormatter
import com.jaldavex.core.address.domain.model.Address
import com.jaldavex.core.storage.datastore.ObjectDataStore
import com.jaldavex.feature.personalinformation.domain.model.PersonalInformation
import com.jaldavex.sdk.featureflip.FeatureFlipApiClient
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.sdk.featureflip.FeatureFlipRepository
import com.jaldavex.sdk.lifecycle.AppLifecycleObserver
import com.jaldavex.sdk.helpers.IsoDateFormatter
import com.jaldavex.sdk.rx.SingleCacheFactory
import com.jaldavex.user.api.RegulatorOptionAdapterFactory
import errorreporting.ExceptionReporter
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import mapper.TownMapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import personalinformation.PersonalInformationRepository
import personalinformation.api.PersonalInformationApi
import reg.jaldavex.sport.di.AppBuildConstantsProvider
import reg.jaldavex.sport.di.AppModule
import regulation2.RegulationConfig
import regulation3.AddressUpdaterProvider
import regulation6.TelroTra
import storage.PreferencesStore

/**
 * Changing the postal address from the personal information screen: a typed street and a town
 * picked from the server's suggestions are sent, and a refused change shows the error modal.
 */
@RunWith(RobolectricTestRunner::class)
class AddressModificationViewModelTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Each entry is "METHOD path body", trimmed so a request with no body leaves no trailing
     * space.
     */
    private val sent = mutableListOf<String>()
    /**
     * The default answer for the save is 204 with an empty body, a success; a test sets 500 to
     * make the save fail.
     */
    private var saveAnswer = 204 to ""

    private val retrofit = fakeServerRetrofit(
        AppModule.provideMoshi(ApiDateAdapter(IsoDateFormatter()), emptySet(), setOf(RegulatorOptionAdapterFactory.createAdapterFactory()))
    ) { request ->
        sent += "${request.method} ${request.url.encodedPath} ${request.bodyText()}".trim()
        // The town search path ends in "cities"; every other path, including the postal address
        // PUT, gets the current saveAnswer.
        if (request.url.encodedPath.endsWith("cities")) 200 to """[{"name":"Lyon","zipcode":"69001"}]""" else saveAnswer
    }

    /** Debounces and background work run on test time. */
    private val time = TestScheduler()

    /**
     * The handlers must be in place before the lazy view model is first touched, so its debounces
     * and background work pick up the test scheduler.
     */
    @Before
    fun useTestTime() {
        RxJavaPlugins.setComputationSchedulerHandler { time }
        RxJavaPlugins.setIoSchedulerHandler { time }
    }

    /**
     * Clearing the handlers gives the default schedulers back to other tests in the same process.
     */
    @After
    fun resetSchedulers() {
        RxJavaPlugins.setComputationSchedulerHandler(null)
        RxJavaPlugins.setIoSchedulerHandler(null)
    }

    /**
     * createUnsafe skips the main-thread check; the lifecycle is never moved and is only handed to
     * onCreate.
     */
    private val owner = object : LifecycleOwner {
        override val lifecycle = LifecycleRegistry.createUnsafe(this)
    }

    private val viewModel by lazy {
        val regulation = RegulationConfig(TelroTra.FR)
        val places = PlacesAddressRepository(TelroTra.FR)
        val towns = TownRepositoryImpl(context, TownService(retrofit), TownMapper(), places)
        // Nothing stored: flags keep their defaults (no Places search).
        val store = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ObjectDataStore::class.java)) { _, method, args ->
            when (method.returnType) {
                // A Single call answers its second argument, the caller's default, or false; a
                // Maybe is empty; anything else completes.
                Single::class.java -> Single.just(args?.getOrNull(1) ?: false)
                Maybe::class.java -> Maybe.empty<Any>()
                else -> Completable.complete()
            }
        } as ObjectDataStore
        val flags = FeatureFlipManager(
            PreferencesStore(store),
            FeatureFlipRepository.Factory(ExceptionReporter(emptySet()), FeatureFlipApiClient(retrofit, AppBuildConstantsProvider.getInstance().get())),
            AppLifecycleObserver(), NetworkMonitor(context),
        )
        val addresses = AddressRepositoryImpl(context, places, flags)
        val formatTown = FormatTownUseCase(regulation)
        // onCreate must run here so the field view model starts its pipelines before any event
        // reaches it.
        val fields = AddressFieldsActivityViewModelFactory.newViewModel(
            context,
            AddressFieldsViewModelProvider.newInstance(
                SearchTownUseCase(towns), SearchAddressUseCase(addresses), GetAddressByIdUseCase(regulation, addresses, towns),
                ValidateAddressCharactersUseCase(context), ValidateAddressLengthUseCase(context),
                ValidateTownFieldUseCase(context, formatTown), formatTown,
            )
        ).also { it.onCreate(owner) }
        val repository = PersonalInformationRepository(
            PersonalInformationApi(retrofit), PersonalInformationMapper(GenderMapper(), AddressMapper()), AddressMapper(),
            SingleCacheFactory(), Clock(),
        )
        // The saved state holds the current address, which the view state shows apart from the new
        // one being typed.
        AddressModificationViewModelCreator.newInstance(
            context,
            SavedStateHandle(AddressModificationViewModel.createSavedStateArgs(PersonalInformation(address = Address("1 rue de Rivoli", null, "75001", "Paris")))),
            fields, AddressFormatter(), AddressUpdaterProvider.createUpdater(repository),
        )
    }

    /**
     * The value is sent as a field update, then one second of test time passes so the debounce and
     * the resulting work run.
     */
    private fun type(part: AddressPart, text: String) {
        viewModel.onAction(AddressModificationAction.FIELD_UPDATE(AddressFieldsEvent.ValueChanged(part, TextFieldValue(text))))
        time.advanceTimeBy(1, TimeUnit.SECONDS)
    }

    private fun fillNewAddress() {
        type(AddressPart.ADDRESS, "5 avenue Foch")
        // "Lyo" triggers the town search, which answers the single suggestion Lyon 69001.
        type(AddressPart.TOWN, "Lyo")
        // Picking suggestion 0 fills the town and postcode from that answer; one more second lets
        // the change settle.
        viewModel.onAction(AddressModificationAction.FIELD_UPDATE(AddressFieldsEvent.SuggestionSelected(AddressPart.TOWN, 0)))
        time.advanceTimeBy(1, TimeUnit.SECONDS)
    }

    @Test
    fun theCurrentAddressIsShownAndTheNewOneWithAPickedTownIsSaved() {
        // The current address is split into the street and "postcode city", for example "75001"
        // and "Paris" give "75001 Paris".
        assertEquals("1 rue de Rivoli" to "75001 Paris", viewModel.getViewState().let { it.currentAddress to it.currentCity })
        fillNewAddress()
        assertTrue(viewModel.getViewState().addressFieldsViewState.isValid)

        viewModel.onAction(AddressModificationAction.SUBMIT)
        assertEquals(AddressModificationEffect.AddressSaved(Address("5 avenue Foch", "", "69001", "Lyon")), runBlocking { viewModel.effectFlow.first() })
        // Exactly one town search and one save reach the server; the save body carries an empty
        // second line as "".
        assertEquals(
            listOf(
                "GET /v1/pub/registration/cities",
                """PUT /v1/me/postal-address {"address_line_1":"5 avenue Foch","address_line_2":"","postal_code":"69001","city":"Lyon"}""",
            ),
            sent
        )
    }

    @Test
    fun aTypedTownIsNotValidAndARefusedChangeShowsTheModalUntilCleared() {
        type(AddressPart.ADDRESS, "5 avenue Foch")
        type(AddressPart.TOWN, "Lyon")
        // A town typed out in full but never picked from the suggestions leaves the form invalid.
        assertFalse(viewModel.getViewState().addressFieldsViewState.isValid)

        // The refusal is set before the form is filled again, so only the save request gets the
        // 500.
        saveAnswer = 500 to ""
        fillNewAddress()
        viewModel.onAction(AddressModificationAction.SUBMIT)
        assertTrue(viewModel.getViewState().isModalDisplayed)
        // After the failure the button stops loading while the error modal stays up.
        assertFalse(viewModel.getViewState().isAddressModificationButtonLoading)
        viewModel.onAction(AddressModificationAction.CLEAR_ERROR)
        assertFalse(viewModel.getViewState().isModalDisplayed)
    }
}
