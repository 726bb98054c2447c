/*
 * Builds the betting-incident repository by hand over one fake-server Retrofit. That server
 * records each request and answers the incidents path with incidentsAnswer, and every other path
 * with 204 and an empty body. Stored state comes from an ObjectDataStore proxy that holds nothing.
 * The incident state runs twice, first with an empty list and then with a 500, and each run must
 * give NoBettingIncident and one GET. Then the payment-approval state is entered, and an approval
 * posted through the shared validate use case must be followed by BettingIncidentShown. The flips,
 * settings and missions are built only because the incident mapper takes them.
 */
package reg.jaldavex.sport.application.onboarding.state

import api.BettingIncidentApi
import app.di.mission.MissionDisplayAdapterProvider
import app.di3.ApiDateAdapter
import app.network.NetworkMonitor
import app.providers.ContestantMapper
import app.providers2.Clock
import app.regulation3.RegulationFeatures
import app.scoreboard.mapper.ScoreboardMapper
import com.jaldavex.core.storage.datastore.ObjectDataStore
import com.jaldavex.feature.evretix.data.repository.BettingIncidentRepositoryImpl
import com.jaldavex.mission.manager.ClaimableMissionManager
import com.jaldavex.mission.manager.MissionBadgeManager
import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.mission.manager.MissionProgressManager
import com.jaldavex.sdk.featureflip.FeatureFlipApiClient
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.sdk.featureflip.FeatureFlipRepository
import com.jaldavex.sdk.helpers.IsoDateFormatter
import com.jaldavex.sdk.lifecycle.AppLifecycleObserver
import com.jaldavex.user.SessionManager
import com.jaldavex.user.api.RegulatorOptionAdapterFactory
import com.jaldavex.user.settings.BoostTemplateMapper
import com.jaldavex.user.settings.ZalriTixApiClient
import com.jaldavex.user.settings.ZalriTixMapper
import com.jaldavex.user.settings.ZalriTixRepository
import errorreporting.ExceptionReporter
import evretix.mapper.BettingIncidentMapper
import evretix.mapper.PaymentApprovalRequestMapper
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import leaderboard.mapping.ChallengesMapper
import leaderboard.mapping.MissionDtoMapper
import leaderboard.mapping.UniverseMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import reg.jaldavex.sport.application.onboarding.OnboardingState
import reg.jaldavex.sport.di.AppBuildConstantsProvider
import reg.jaldavex.sport.di.AppModule
import regulation6.TelroTra
import runner.bodyText
import runner.fakeServerRetrofit
import storage.PreferencesStore
import usecase.CheckBettingIncidentUseCase
import usecase.DispatchBettingIncidentUseCase
import usecase.ValidatePaymentApprovalUseCase

/**
 * The betting incidents at the app's start: with the modal's flag on, the incidents are fetched
 * (none or a failed fetch lets the onboarding go on); an approval answer that went through ends
 * the incident step.
 */
@RunWith(RobolectricTestRunner::class)
class BettingIncidentOnboardingTest {
    /**
     * Each request as "METHOD path body", trimmed so a GET without a body reads "GET
     * /v1/me/incidents".
     */
    private val sent = mutableListOf<String>()
    /**
     * Read by the handler at each request, so changing it switches the answer for later calls; it
     * starts as 200 with an empty JSON array.
     */
    private var incidentsAnswer = 200 to "[]"
    /**
     * The Moshi comes from AppModule with the app's adapter factories, so bodies are read and
     * written as the app does.
     */
    private val retrofit = fakeServerRetrofit(
        AppModule.provideMoshi(
            ApiDateAdapter(IsoDateFormatter()), emptySet(),
            setOf(
                RegulatorOptionAdapterFactory.createAdapterFactory(), challenge.reward.adapter.ChallengeRewardAdapterProvider.get(),
                app.di.mission.InAppMessageAdapterProvider.get(), MissionDisplayAdapterProvider.get(),
            ),
        )
    ) { request ->
        sent += "${request.method} ${request.url.encodedPath} ${request.bodyText()}".trim()
        // Matched on the path's end: "/v1/me/incidents/a1/approval" ends in "approval", so the
        // approval POST gets 204 with an empty body.
        if (request.url.encodedPath.endsWith("incidents")) incidentsAnswer else 204 to ""
    }

    /** Nothing stored: false, nothing found, or a Single of the default the caller gives. */
    private val store = ObjectDataStore::class.java.cast(Proxy.newProxyInstance(ObjectDataStore::class.java.classLoader, arrayOf(ObjectDataStore::class.java)) { _, method, args ->
        when (method.returnType) {
            // The call's second argument is returned as the default, or false when the call has
            // none.
            Single::class.java -> Single.just(args?.getOrNull(1) ?: false)
            Maybe::class.java -> Maybe.empty<Any>()
            Completable::class.java -> Completable.complete()
            else -> false
        }
    })

    @Test
    fun incidentsAreCheckedWithTheFlagOnAndAnAnswerThatWentThroughEndsTheStep() {
        // One logged-out SessionManager is shared by the settings, the missions and both states.
        val sessions = SessionManager()
        val lifecycle = AppLifecycleObserver()
        // The flips' API client asks the same fake server, so any flip fetch would also appear in
        // sent.
        val flips = FeatureFlipManager(
            PreferencesStore(store),
            FeatureFlipRepository.Factory(ExceptionReporter(emptySet()), FeatureFlipApiClient(retrofit, AppBuildConstantsProvider.getInstance().get())),
            lifecycle, NetworkMonitor(RuntimeEnvironment.getApplication()),
        )
        // Settings repository that the incident mapper reads.
        val settings = ZalriTixRepository(lifecycle, Clock(), sessions, app.mapper.ZalriTixMapper(), ZalriTixApiClient(retrofit, ZalriTixMapper(BoostTemplateMapper())))
        val missionMapper = MissionDtoMapper(UniverseMapper(), Clock())
        // Badge and progress managers share this storage over the same empty store.
        val storage = app.missions.MissionsLocalStorage(store)
        val missions = MissionCoreManager(
            lifecycle, com.jaldavex.mission.MissionRepository(retrofit, missionMapper, ChallengesMapper(missionMapper)),
            mission.data.MissionRepository(retrofit, missionMapper, Dispatchers.IO), Clock(), MissionBadgeManager(storage),
            MissionProgressManager(storage), ClaimableMissionManager(), sessions, RegulationFeatures(TelroTra.FR), flips,
        )
        val repository = BettingIncidentRepositoryImpl(
            retrofit.create(BettingIncidentApi::class.java),
            BettingIncidentMapper(ScoreboardMapper(), ContestantMapper(), flips, missions, settings),
            PaymentApprovalRequestMapper(),
        )
        // Typed Any, as it collects whatever the states pass to their callbacks.
        val states = mutableListOf<Any>()
        // The modal flag is set before either state is entered, as the incident check runs only
        // with it on.
        flips.bettingIncidentModal.setValue(true)

        // First run: the 200 with an empty list.
        BettingIncidentOnboardingState(lifecycle, sessions, CheckBettingIncidentUseCase(repository), flips).onEnter { states += it }
        // Second run: a failed fetch, which must also let the onboarding go on.
        incidentsAnswer = 500 to ""
        // A new state instance over the same repository.
        BettingIncidentOnboardingState(lifecycle, sessions, CheckBettingIncidentUseCase(repository), flips).onEnter { states += it }
        // A logged-out user in the background also gets the base state's exits (Restart, AppBackgrounded).
        assertEquals(listOf(OnboardingState.NoBettingIncident, OnboardingState.NoBettingIncident), states.filterNot { it == OnboardingState.Restart || it == OnboardingState.AppBackgrounded })
        // The equality also shows that nothing else, such as a flip or settings call, reached the
        // server during the two runs.
        assertEquals(listOf("GET /v1/me/incidents", "GET /v1/me/incidents"), sent)

        // Cleared, so the approval part's states are checked alone.
        states.clear()
        val validate = ValidatePaymentApprovalUseCase(repository)
        // The validate use case given here is the same instance called below, which is how this
        // state hears of the approval.
        PaymentApprovalOnboardingState(sessions, DispatchBettingIncidentUseCase(repository), validate).onEnter { states += it }
        // Entering gives Restart at once, before any approval.
        assertEquals(listOf(OnboardingState.Restart), states)
        // Completes once the POST gets its 204.
        validate.execute("a1", true).test().assertComplete()
        // The id goes in the path and the boolean becomes the body {"accept":true}.
        assertEquals("POST /v1/me/incidents/a1/approval {\"accept\":true}", sent.last())
        // BettingIncidentShown comes only after the approval went through, after the Restart from
        // entering.
        assertEquals(listOf(OnboardingState.Restart, OnboardingState.BettingIncidentShown), states)
    }
}
