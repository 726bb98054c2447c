/*
 * Drives the personal information view model for France over a fake HTTP server that answers by
 * path. The repository and helpers behind the view model are real, built by hand as it needs them.
 * Each request's method and path are logged in sent, and paths without an answer get 204 with an
 * empty body. Tests read the view state after onStart or an action, and read navigation from the
 * effect flow.
 */
package com.jaldavex.feature.personalinformation.ui.personalinformation

import runner.fakeServerRetrofit
import analytics6.AnalyticsManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.di3.ApiDateAdapter
import app.exclusion.mapper.ExclusionDtoMapper
import app.exclusion.remote.ExclusionRemoteDataSource
import app.gender.AddressMapper
import app.gender.GenderMapper
import app.gender.PersonalInformationMapper
import app.providers2.Clock
import app.register.analytics.RegisterAnalytics
import com.jaldavex.address.ui.AddressFormatter
import com.jaldavex.feature.personalinformation.ui.personalinformation.PersonalInformationAction.ActionCloseAccount
import com.jaldavex.feature.personalinformation.ui.personalinformation.PersonalInformationAction.ActionCloseAccountClicked
import com.jaldavex.feature.personalinformation.ui.personalinformation.PersonalInformationAction.ActionDismissModal
import com.jaldavex.feature.personalinformation.ui.personalinformation.PersonalInformationAction.ActionEditClicked
import com.jaldavex.feature.personalinformation.ui.personalinformation.PersonalInformationAction.ActionLogout
import com.jaldavex.feature.personalinformation.ui.personalinformation.PersonalInformationAction.ActionRefresh
import com.jaldavex.sdk.helpers.IsoDateFormatter
import com.jaldavex.sdk.rx.SingleCacheFactory
import com.jaldavex.user.SessionManager
import com.jaldavex.user.api.RegulatorOptionAdapterFactory
import exclusion.ExclusionRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import personalinformation.PersonalInformationRepository
import personalinformation.api.PersonalInformationApi
import reg.jaldavex.sport.di.AppModule
import regulation3.AvailabilityCheckerProvider
import regulation3.ConfirmationModeResolver
import regulation3.ObservableFetcherProvider
import regulation3.RegionRestriction
import regulation6.TelroTra

/**
 * The account's personal information screen (France): what the server holds, whether the address
 * may be changed, and closing the account after a confirmation.
 */
@RunWith(RobolectricTestRunner::class)
class PersonalInformationViewModelTest {

    private val sent = mutableListOf<String>()
    /**
     * Answers are keyed by encoded path and can be replaced between actions to change what the
     * next request gets.
     */
    private val answers = mutableMapOf<String, Pair<Int, String>>()

    private val retrofit = fakeServerRetrofit(
        AppModule.provideMoshi(ApiDateAdapter(IsoDateFormatter()), emptySet(), setOf(RegulatorOptionAdapterFactory.createAdapterFactory()))
    ) { request ->
        val path = request.url.encodedPath
        sent += "${request.method} $path"
        answers[path] ?: (204 to "")
    }

    /**
     * The profile the server returns. Middle names join the first name, giving "Jean Paul", and
     * postcode and city form the town line "75001 Paris".
     */
    private val me = 200 to """{"username":"jdupont","identity":{"firstname":"Jean","middle_names":["Paul"],"lastname":"Dupont",
        "birth_city":"Lyon","birth_country":"France","birth_country_code":"FR","birthdate":"1990-04-12"},
        "postal_address":{"address_line_1":"1 rue de Rivoli","postal_code":"75001","city":"Paris"}}"""

    /**
     * Built eagerly, so sent, answers and retrofit, declared above, must already be initialized
     * when the test class is constructed.
     */
    private val viewModel = run {
        val repository = PersonalInformationRepository(
            PersonalInformationApi(retrofit), PersonalInformationMapper(GenderMapper(), AddressMapper()), AddressMapper(),
            SingleCacheFactory(), Clock(),
        )
        PersonalInformationViewModelFactory.newPersonalInformationViewModel(
            RuntimeEnvironment.getApplication(), RegionRestriction(TelroTra.FR), RegisterAnalytics(AnalyticsManager(emptySet())),
            SessionManager(), AvailabilityCheckerProvider.createChecker(repository, TelroTra.FR),
            ObservableFetcherProvider.createFetcher(repository), ConfirmationModeResolver(TelroTra.FR),
            PersonalInformationConverter(AddressFormatter()),
            ExclusionRepository(ExclusionRemoteDataSource(retrofit, retrofit, ExclusionDtoMapper())).deactivate(),
        )
    }

    /**
     * A fresh owner on each call; onStart is what loads the profile and then checks whether the
     * address may be changed.
     */
    private fun start() = viewModel.onStart(object : LifecycleOwner {
        override val lifecycle = LifecycleRegistry.createUnsafe(this)
    })

    @Test
    fun theUsersInformationIsShownEditableAndTheAccountClosesAfterConfirmation() {
        answers["/v2/me"] = me
        start()
        val state = viewModel.getViewState()
        // The update check answered 204 here, which leaves the modify button shown along with the
        // data and the birthplace.
        assertTrue(state.displayData && state.displayBirthplace && state.displayModifyButton)
        assertEquals(listOf("Dupont", "Jean Paul", "Lyon", "1 rue de Rivoli", "75001 Paris"),
            listOf(state.lastName, state.firstNames, state.birthplace, state.addressStreet, state.addressTown))

        viewModel.onAction(ActionEditClicked)
        // Editing makes no request; it sends a navigation effect carrying the loaded personal
        // information.
        val edit = runBlocking { viewModel.effectFlow.first() } as PersonalInformationNavigation.NavigateToEdit
        assertEquals("75001", edit.destination.address?.postcode)

        viewModel.onAction(ActionCloseAccountClicked)
        // The first click only opens a confirmation modal, whose up button sends the actual
        // closing action.
        assertEquals(ActionCloseAccount, viewModel.getViewState().modalViewState?.upButtonAction)
        viewModel.onAction(ActionCloseAccount)
        // Once the closing succeeds, the modal's up button leads to logout.
        assertEquals(ActionLogout, viewModel.getViewState().modalViewState?.upButtonAction)
        // Only three requests: the profile, the update check and the single closing POST.
        assertEquals(listOf("GET /v2/me", "GET /v1/me/update-allowed", "POST /v1/me/close-by-player"), sent)
    }

    @Test
    fun aRefusedAddressChangeHidesTheButtonAndFailuresOfferARetryOrADismiss() {
        // With the profile failing, no data is shown and the modal's up button offers a refresh.
        answers["/v2/me"] = 500 to ""
        start()
        assertFalse(viewModel.getViewState().displayData)
        assertEquals(ActionRefresh, viewModel.getViewState().modalViewState?.upButtonAction)

        answers["/v2/me"] = me
        // A 403 on the update check still shows the data but hides the modify button.
        answers["/v1/me/update-allowed"] = 403 to ""
        viewModel.onAction(ActionRefresh)
        assertTrue(viewModel.getViewState().displayData)
        assertFalse(viewModel.getViewState().displayModifyButton)

        // A failed closing gives a modal that can only be dismissed.
        answers["/v1/me/close-by-player"] = 500 to ""
        viewModel.onAction(ActionCloseAccount)
        assertEquals(ActionDismissModal, viewModel.getViewState().modalViewState?.upButtonAction)
    }
}
