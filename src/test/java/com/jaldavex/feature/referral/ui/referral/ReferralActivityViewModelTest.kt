/*
 * Drives the referral view model over a fake HTTP server whose answers are queued in order,
 * through the real repository, use cases and view state mapper. Retrofit gets
 * ResultCallAdapterFactory ahead of its other adapters, so referral calls turn error statuses into
 * Result values. The data store is a proxy that always gives back the caller's default. Tests
 * queue an answer, start the view model, then read its view state or the next effect. The last
 * test calls the adapter directly to check how it handles an error body that is not JSON.
 */
package com.jaldavex.feature.referral.ui.referral

import runner.fakeServerRetrofit
import analytics6.AnalyticsManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.network.NetworkMonitor
import app.referral.mapping.ReferralMapper
import app.regulation.RegulationConfig
import app.risk.UserRiskStorage
import com.jaldavex.core.storage.datastore.ObjectDataStore
import com.jaldavex.feature.referral.data.repository.ReferralRepositoryProvider
import com.jaldavex.feature.referral.domain.usecase.GetReferralCountUseCase
import com.jaldavex.feature.referral.domain.usecase.GetReferralStateUseCase
import com.jaldavex.feature.referral.domain.usecase.ReferralRequirementResolver
import com.github.michaelbull.result.Result
import com.jaldavex.feature.referral.data.api.dto.GetReferralCodeResponseDto
import com.jaldavex.network.api.error.ApiErrorDto
import com.jaldavex.network.api.error.ResultCallAdapterFactory
import com.jaldavex.sdk.android.AndroidSdk
import com.jaldavex.sdk.featureflip.FeatureFlipApiClient
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.sdk.featureflip.FeatureFlipRepository
import com.jaldavex.sdk.lifecycle.AppLifecycleObserver
import com.jaldavex.user.SessionManager
import com.squareup.moshi.Moshi
import errorreporting.ExceptionReporter
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import reg.jaldavex.sport.di.AppBuildConstantsProvider
import referral.analytics.ReferralAnalyticsTracker
import regulation6.TelroTra
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.http.GET
import storage.PreferencesStore

/**
 * The referral screen: a user's code is shown and shared, a user still to qualify is sent to the
 * next step, and a refused or failed check closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
class ReferralActivityViewModelTest {

    private val context = RuntimeEnvironment.getApplication()
    private val sent = mutableListOf<String>()
    /**
     * Each request takes the head of the queue; a request made with the queue empty fails, since
     * removeFirst throws on an empty deque.
     */
    private val answers = ArrayDeque<Pair<Int, String>>()
    private val moshi = Moshi.Builder().build()

    /**
     * Index 0 puts the result adapter before any other, so it is asked first for every return type
     * and wraps the RxJava 2 adapter.
     */
    private val retrofit = fakeServerRetrofit(moshi) { request ->
        sent += "${request.method} ${request.url.encodedPath}"
        answers.removeFirst()
    }.newBuilder().apply { callAdapterFactories().add(0, ResultCallAdapterFactory(RxJava2CallAdapterFactory.create(), moshi)) }.build()

    /** Nothing stored: the default value the caller gives. */
    private val store = ObjectDataStore::class.java.cast(
        Proxy.newProxyInstance(ObjectDataStore::class.java.classLoader, arrayOf(ObjectDataStore::class.java)) { _, method, args ->
            when (method.returnType) {
                // Single and Maybe both answer the second argument, the caller's default, or false
                // when there is none.
                Single::class.java -> Single.just(args?.getOrNull(1) ?: false)
                Maybe::class.java -> Maybe.just(args?.getOrNull(1) ?: false)
                Completable::class.java -> Completable.complete()
                else -> false
            }
        })

    /**
     * One regulation serves the repository, the view model and the expected share URL.
     */
    private val regulation = RegulationConfig(TelroTra.FR)

    /**
     * Built eagerly at construction, after the server, store and regulation it needs.
     */
    private val viewModel = run {
        val repository = ReferralRepositoryProvider.createRepository(
            referral.api.ReferralRepository(retrofit), SessionManager(), UserRiskStorage(store), ReferralMapper(), regulation
        )
        val flags = FeatureFlipManager(
            PreferencesStore(store),
            FeatureFlipRepository.Factory(ExceptionReporter(emptySet()), FeatureFlipApiClient(retrofit, AppBuildConstantsProvider.getInstance().get())),
            AppLifecycleObserver(), NetworkMonitor(context),
        )
        ReferralActivityViewModelFactory.newInstance(
            context, ReferralAnalyticsTracker(AnalyticsManager(emptySet())), regulation, AndroidSdk(context),
            GetReferralCountUseCase(repository), GetReferralStateUseCase(repository), ReferralRequirementResolver(),
            ReferralViewStateMapper(context, flags),
        )
    }

    private val owner = object : LifecycleOwner {
        override val lifecycle = LifecycleRegistry.createUnsafe(this)
    }

    /**
     * An answer is queued only when given; start() with none expects the view model to make no
     * request.
     */
    private fun start(answer: Pair<Int, String>? = null) {
        answer?.let(answers::add)
        viewModel.onStart(owner)
    }

    /**
     * Blocks until the view model sends its next effect.
     */
    private fun effect(): Any = runBlocking { viewModel.effectFlow.first() }

    /**
     * A user with no code yet: the deposit flag and the identity document's status decide which
     * step is open.
     */
    private fun eligible(deposited: Boolean, identity: String) =
        200 to """{"referralCode":null,"eligibilityRequirements":{"hasDeposited":$deposited,
            "documents":[{"status":"$identity","category":"IDENTITY"}]}}"""

    @Test
    fun aUsersCodeIsShownUppercasedSharedAsItsLinkAndNotFetchedAgainOnReturn() {
        start(200 to """{"referralCode":"ab12","eligibilityRequirements":null}""")
        // "ab12" from the server is shown as "AB12".
        assertEquals("AB12", (viewModel.getViewState() as ReferralViewState.ReferralDetailViewState).code)

        viewModel.onShareClicked()
        // No bonus fetched yet (nobody logged in): the regulation's cooldown days stand in.
        assertEquals(ReferralAction.GoToQrCode(String.format(regulation.getUrl(), "AB12"), 10), effect())
        viewModel.onInviteClicked()
        val link = (effect() as ReferralAction.ShareReferralLink).link
        // The shared text ends with a line break and the regulation's URL formatted with the code.
        assertTrue(link, link.endsWith("\n" + String.format(regulation.getUrl(), "AB12")))

        start()
        // The second start made no request and kept the code, so the code is not fetched again on
        // return.
        assertEquals(listOf("GET /v2/me/referral/referral-code"), sent)
        assertEquals("AB12", (viewModel.getViewState() as ReferralViewState.ReferralDetailViewState).code)
    }

    @Test
    fun aUserStillToQualifyIsSentToTheFirstOpenStepRefetchedOnEachStart() {
        start(eligible(deposited = false, identity = "TODO"))
        assertTrue((viewModel.getViewState() as ReferralViewState.ReferralEligibilityViewState).isCtaEnabled)
        viewModel.onNextRequirementClicked()
        // No deposit yet, so the deposit step comes first.
        assertEquals(ReferralAction.GoToDeposit, effect())

        start(eligible(deposited = true, identity = "TODO"))
        viewModel.onNextRequirementClicked()
        // With the deposit done, an identity document still to do leads to documents.
        assertEquals(ReferralAction.GoToDocuments, effect())

        // Only an activation code left to enter: no document to send, the code step opens.
        start(eligible(deposited = true, identity = "ACTIVATION_CODE_PENDING"))
        viewModel.onNextRequirementClicked()
        assertEquals(ReferralAction.GoToDocumentsActivationCodeValidationStep, effect())
        // Three starts and three requests: eligibility is fetched again on each start.
        assertEquals(3, sent.size)
    }

    @Test
    fun aNotEligibleAnswerOrAnyOtherRefusalClosesTheScreen() {
        start(422 to """{"traceId":"t1","type":"NOT_ELIGIBLE","detail":null}""")
        // A 422 with type NOT_ELIGIBLE closes the screen, and the state stays Loading.
        assertEquals(ReferralAction.FinishActivity, effect())
        assertEquals(ReferralViewState.LoadingViewState, viewModel.getViewState())

        start(400 to """{"traceId":"t2","type":"BAD_REQUEST","detail":null}""")
        // A 400 with another error type closes the screen the same way.
        assertEquals(ReferralAction.FinishActivity, effect())
        viewModel.onShareClicked()
        viewModel.onNextRequirementClicked()
        // After a refusal, sharing and the next-step click leave the state at Loading.
        assertEquals(ReferralViewState.LoadingViewState, viewModel.getViewState())
    }

    /**
     * Two views of the same path, one per adapter path: the plain Call and the Rx Single, both
     * typed as Result.
     */
    internal interface CodeApi {
        @GET("code") fun call(): Call<Result<GetReferralCodeResponseDto, ApiErrorDto>>
        @GET("code") fun single(): Single<Result<GetReferralCodeResponseDto, ApiErrorDto>>
    }

    /** A listed status whose body is no error JSON is passed on with that body still readable. */
    @Test
    fun aListedStatusWithABodyThatIsNoErrorJsonKeepsItsBodyReadable() {
        // One answer for each of the two calls below.
        answers += listOf(500 to "<html>down</html>", 500 to "<html>down</html>")
        // The callback runs asynchronously, so the body read there is handed back through a future
        // and waited for with a five second limit.
        val read = java.util.concurrent.CompletableFuture<String?>()
        retrofit.create(CodeApi::class.java).call().enqueue(object : Callback<Result<GetReferralCodeResponseDto, ApiErrorDto>> {
            override fun onResponse(call: Call<Result<GetReferralCodeResponseDto, ApiErrorDto>>, response: Response<Result<GetReferralCodeResponseDto, ApiErrorDto>>) {
                read.complete(response.errorBody()?.string())
            }
            override fun onFailure(call: Call<Result<GetReferralCodeResponseDto, ApiErrorDto>>, t: Throwable) { read.completeExceptionally(t) }
        })
        assertEquals("<html>down</html>", read.get(5, java.util.concurrent.TimeUnit.SECONDS))
        // await waits for the Single to end; its only error is an HttpException whose response
        // body can still be read as the same HTML.
        val error = retrofit.create(CodeApi::class.java).single().test().await().errors().single() as HttpException
        assertEquals("<html>down</html>", error.response()?.errorBody()?.string())
    }
}
