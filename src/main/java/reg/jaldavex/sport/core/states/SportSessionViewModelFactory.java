/*
 * Builds LoginStateMachine objects from 41 dependencies, each held behind its own raw Provider.
 * Building the factory resolves nothing. get() asks every provider once, in field order, and casts
 * each result to the concrete type LoginStateMachine expects. It then hands the typed values to
 * newInstance, which forwards them by position to the constructor.
 */
package reg.jaldavex.sport.core.states;

import app.result.JwtTokenInterceptor;

import app.push.BatchPushInitializer;

import analytics.BettingAnalyticsTracker;

import com.jaldavex.galsavex.domain.BetSlipManager;
import com.jaldavex.documents.manager.DocumentManager;
import com.jaldavex.feature.limits.domain.usecase.ObserveLimitsUseCase;
import com.jaldavex.feature.login.domain.usecase.LogoutUseCase;
import com.jaldavex.feature.login.domain.usecase.digest.DigestStateHandler;
import com.jaldavex.feature.login.domain.usecase.digest.ObserveDigestStateUseCase;
import com.jaldavex.feature.login.domain.usecase.login.ClearLoginStateUseCase;
import com.jaldavex.feature.login.domain.usecase.login.CompleteLoginUseCase;
import com.jaldavex.feature.login.domain.usecase.login.GetLoginDataUseCase;
import com.jaldavex.feature.login.domain.usecase.login.ObserveSessionUseCase;
import com.jaldavex.feature.login.domain.usecase.login.SetLoginTimestampUseCase;
import com.jaldavex.feature.referral.domain.usecase.ClearReferralUseCase;
import com.jaldavex.feature.register.domain.RegisterInteractor;
import com.jaldavex.fingerprint.FingerprintOnboarding;
import com.jaldavex.offer.banner.domain.usecase.ClearBannersUseCase;
import com.jaldavex.push.onboarding.NotificationOnboardingManager;
import com.jaldavex.sdk.featureflip.FeatureFlipManager;
import com.jaldavex.sdk.helpers.CurrencyManager;
import com.jaldavex.user.SessionManager;
import com.jaldavex.user.balance.BalanceManager;
import com.jaldavex.user.status.UserStatusHandler;
import com.jaldavex.user.status.UserStatusMonitor;

import errorreporting.ExceptionReporter;

import app.exclusion.ResetExclusionsUseCase;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

import app.deeplink.DeeplinkRelay;

import locale.CountryCodeHolder;
import locale.LanguageCodeHolder;
import locale.SiteCodeHolder;

import app.payment3.PaymentCancel;
import app.payment3.PaymentLoginSync;

import registration.RegisterHelper;

import regulation3.RegulationRefresher;

import regulation.RegulationRules;

import regulationtoken.RegulationTokenManager;

import error.StreamingIntroInteractor;

import app.mapper.UserMapper;

public final class SportSessionViewModelFactory implements javax.inject.Provider {
    /**
     * Slot 1 of 41; get() casts it to ExceptionReporter. Every argument list in this class uses
     * the field order that runs from here down to coroutineContext.
     */
    private final Provider exceptionLogger;
    /**
     * Slot 2, cast to FirebaseCrashlytics, the only Firebase type among the 41 dependencies.
     */
    private final Provider crashlytics;
    private final Provider jwtTokenInterceptor;
    private final Provider balanceManager;
    private final Provider betSlipManager;
    /**
     * Slot 6, cast to CountryCodeHolder. The language and site code holders sit in slots 12 and
     * 18, so the three holders are not adjacent and can be misplaced when reordering.
     */
    private final Provider countryCodeHolder;
    private final Provider currencyManager;
    /**
     * Slot 8, cast to DeeplinkRelay.
     */
    private final Provider deeplinkRelay;
    /**
     * Slot 9; get() casts it to DocumentManager.
     */
    private final Provider documentsManager;
    /**
     * Slot 10, cast to FeatureFlipManager.
     */
    private final Provider featureFlags;
    /**
     * Slot 11, cast to FingerprintOnboarding.
     */
    private final Provider fingerprintManager;
    private final Provider languageCodeHolder;
    /**
     * Slot 13, cast to NotificationOnboardingManager; batchPushInitializer in slot 14 supplies the
     * separate BatchPushInitializer.
     */
    private final Provider pushOnboarding;
    private final Provider batchPushInitializer;
    /**
     * Slot 15, cast to RegisterInteractor, the same type that SportComponent.getRegisterInteractor
     * exposes.
     */
    private final Provider registerUseCase;
    /**
     * Slot 16, cast to RegulationTokenManager; regulationRefresher in slot 24 and regulationRules
     * in slot 39 are the other regulation dependencies.
     */
    private final Provider regulationTokenManager;
    /**
     * Slot 17, cast to UserStatusHandler. userStatusRepository in slot 21 holds a
     * UserStatusMonitor instead, so the two user-status providers cannot stand in for each other.
     */
    private final Provider userStatusManager;
    private final Provider siteCodeHolder;
    /**
     * Slot 19, cast to BettingAnalyticsTracker.
     */
    private final Provider bettingAnalyticsTracker;
    /**
     * Slot 20, cast to SessionManager, the same type SessionViewModelProvider hands to
     * AppStartupCoordinator.
     */
    private final Provider userManager;
    private final Provider userStatusRepository;
    private final Provider userMapper;
    /**
     * Slot 23, cast to ClearBannersUseCase.
     */
    private final Provider bannerUseCase;
    private final Provider regulationRefresher;
    /**
     * Slot 25, cast to PaymentLoginSync; paymentCancel in slot 34 supplies the separate
     * PaymentCancel.
     */
    private final Provider paymentLoginSync;
    /**
     * Slot 26; get() casts this one to ResetExclusionsUseCase.
     */
    private final Provider featureProvider;
    /**
     * Slots 27 to 30 hold four login use cases, in this order: observe session, clear login state,
     * get login data and complete login.
     */
    private final Provider observeSessionUseCase;
    private final Provider clearLoginStateUseCase;
    private final Provider getLoginDataUseCase;
    private final Provider completeLoginUseCase;
    /**
     * Slot 31, cast to ObserveLimitsUseCase.
     */
    private final Provider limitsUseCase;
    /**
     * Slot 32, cast to LogoutUseCase.
     */
    private final Provider logoutUseCase;
    /**
     * Slot 33, cast to ObserveDigestStateUseCase; digestStateHandler in slot 38 supplies the
     * separate DigestStateHandler.
     */
    private final Provider observeDigestUseCase;
    private final Provider paymentCancel;
    /**
     * Slot 35, cast to ClearReferralUseCase.
     */
    private final Provider referralUseCase;
    /**
     * Slot 36, cast to StreamingIntroInteractor.
     */
    private final Provider streamingIntroInteractor;
    /**
     * Slot 37, cast to SetLoginTimestampUseCase.
     */
    private final Provider setLoginTimestampUseCase;
    private final Provider digestStateHandler;
    private final Provider regulationRules;
    /**
     * Slot 40, cast to RegisterHelper, which is distinct from the RegisterInteractor in slot 15.
     */
    private final Provider registerHelper;
    /**
     * Slot 41, cast to Kotlin's CoroutineContext. Which context the LoginStateMachine receives
     * rests entirely on this provider; DispatcherModule exposes Default and IO contexts of this
     * type.
     */
    private final Provider coroutineContext;

    /**
     * Stores the 41 providers without calling any of them, so constructing the factory creates no
     * dependency. Every parameter has the same raw Provider type, so the compiler accepts them in
     * any order. A swap here would route one provider's value into another slot's cast in get().
     */
    public SportSessionViewModelFactory(
            Provider exceptionLogger,
            Provider crashlytics,
            Provider jwtTokenInterceptor,
            Provider balanceManager,
            Provider betSlipManager,
            Provider countryCodeHolder,
            Provider currencyManager,
            Provider deeplinkRelay,
            Provider documentsManager,
            Provider featureFlags,
            Provider fingerprintManager,
            Provider languageCodeHolder,
            Provider pushOnboarding,
            Provider batchPushInitializer,
            Provider registerUseCase,
            Provider regulationTokenManager,
            Provider userStatusManager,
            Provider siteCodeHolder,
            Provider bettingAnalyticsTracker,
            Provider userManager,
            Provider userStatusRepository,
            Provider userMapper,
            Provider bannerUseCase,
            Provider regulationRefresher,
            Provider paymentLoginSync,
            Provider featureProvider,
            Provider observeSessionUseCase,
            Provider clearLoginStateUseCase,
            Provider getLoginDataUseCase,
            Provider completeLoginUseCase,
            Provider limitsUseCase,
            Provider logoutUseCase,
            Provider observeDigestUseCase,
            Provider paymentCancel,
            Provider referralUseCase,
            Provider streamingIntroInteractor,
            Provider setLoginTimestampUseCase,
            Provider digestStateHandler,
            Provider regulationRules,
            Provider registerHelper,
            Provider coroutineContext
    ) {
        // Plain assignments in parameter order, with no null checks. A null provider only surfaces
        // as a NullPointerException when get() calls it.
        this.exceptionLogger = exceptionLogger;
        this.crashlytics = crashlytics;
        this.jwtTokenInterceptor = jwtTokenInterceptor;
        this.balanceManager = balanceManager;
        this.betSlipManager = betSlipManager;
        this.countryCodeHolder = countryCodeHolder;
        this.currencyManager = currencyManager;
        this.deeplinkRelay = deeplinkRelay;
        this.documentsManager = documentsManager;
        this.featureFlags = featureFlags;
        this.fingerprintManager = fingerprintManager;
        this.languageCodeHolder = languageCodeHolder;
        this.pushOnboarding = pushOnboarding;
        this.batchPushInitializer = batchPushInitializer;
        this.registerUseCase = registerUseCase;
        this.regulationTokenManager = regulationTokenManager;
        this.userStatusManager = userStatusManager;
        this.siteCodeHolder = siteCodeHolder;
        this.bettingAnalyticsTracker = bettingAnalyticsTracker;
        this.userManager = userManager;
        this.userStatusRepository = userStatusRepository;
        this.userMapper = userMapper;
        this.bannerUseCase = bannerUseCase;
        this.regulationRefresher = regulationRefresher;
        this.paymentLoginSync = paymentLoginSync;
        this.featureProvider = featureProvider;
        this.observeSessionUseCase = observeSessionUseCase;
        this.clearLoginStateUseCase = clearLoginStateUseCase;
        this.getLoginDataUseCase = getLoginDataUseCase;
        this.completeLoginUseCase = completeLoginUseCase;
        this.limitsUseCase = limitsUseCase;
        this.logoutUseCase = logoutUseCase;
        this.observeDigestUseCase = observeDigestUseCase;
        this.paymentCancel = paymentCancel;
        this.referralUseCase = referralUseCase;
        this.streamingIntroInteractor = streamingIntroInteractor;
        this.setLoginTimestampUseCase = setLoginTimestampUseCase;
        this.digestStateHandler = digestStateHandler;
        this.regulationRules = regulationRules;
        this.registerHelper = registerHelper;
        // Every field is final, so the providers cannot be replaced after construction.
        this.coroutineContext = coroutineContext;
    }

    /**
     * Static factory that passes its arguments unchanged, and in identical order, to the
     * constructor.
     */
    public static SportSessionViewModelFactory create(
            Provider exceptionLogger,
            Provider crashlytics,
            Provider jwtTokenInterceptor,
            Provider balanceManager,
            Provider betSlipManager,
            Provider countryCodeHolder,
            Provider currencyManager,
            Provider deeplinkRelay,
            Provider documentsManager,
            Provider featureFlags,
            Provider fingerprintManager,
            Provider languageCodeHolder,
            Provider pushOnboarding,
            Provider batchPushInitializer,
            Provider registerUseCase,
            Provider regulationTokenManager,
            Provider userStatusManager,
            Provider siteCodeHolder,
            Provider bettingAnalyticsTracker,
            Provider userManager,
            Provider userStatusRepository,
            Provider userMapper,
            Provider bannerUseCase,
            Provider regulationRefresher,
            Provider paymentLoginSync,
            Provider featureProvider,
            Provider observeSessionUseCase,
            Provider clearLoginStateUseCase,
            Provider getLoginDataUseCase,
            Provider completeLoginUseCase,
            Provider limitsUseCase,
            Provider logoutUseCase,
            Provider observeDigestUseCase,
            Provider paymentCancel,
            Provider referralUseCase,
            Provider streamingIntroInteractor,
            Provider setLoginTimestampUseCase,
            Provider digestStateHandler,
            Provider regulationRules,
            Provider registerHelper,
            Provider coroutineContext
    ) {
        // This list must track the constructor's parameter order exactly, because raw Provider
        // arguments give the compiler nothing to check.
        return new SportSessionViewModelFactory(
                exceptionLogger, crashlytics, jwtTokenInterceptor, balanceManager,
                betSlipManager, countryCodeHolder, currencyManager, deeplinkRelay,
                documentsManager, featureFlags, fingerprintManager, languageCodeHolder,
                pushOnboarding, batchPushInitializer, registerUseCase, regulationTokenManager,
                userStatusManager, siteCodeHolder, bettingAnalyticsTracker, userManager,
                userStatusRepository, userMapper, bannerUseCase, regulationRefresher,
                paymentLoginSync, featureProvider, observeSessionUseCase, clearLoginStateUseCase,
                getLoginDataUseCase, completeLoginUseCase, limitsUseCase, logoutUseCase,
                observeDigestUseCase, paymentCancel, referralUseCase, streamingIntroInteractor,
                setLoginTimestampUseCase, digestStateHandler, regulationRules, registerHelper,
                coroutineContext
        );
    }

    /**
     * Typed entry point: callers that already hold the 41 concrete objects can build a
     * LoginStateMachine directly, skipping providers and casts. With concrete parameter types, the
     * compiler rejects a wrong-typed value here. Each call yields a new state machine.
     */
    public static LoginStateMachine newInstance(
            ExceptionReporter exceptionLogger,
            com.google.firebase.crashlytics.FirebaseCrashlytics crashlytics,
            JwtTokenInterceptor jwtTokenInterceptor,
            BalanceManager balanceManager,
            BetSlipManager betSlipManager,
            CountryCodeHolder countryCodeHolder,
            CurrencyManager currencyManager,
            DeeplinkRelay deeplinkRelay,
            DocumentManager documentsManager,
            FeatureFlipManager featureFlags,
            FingerprintOnboarding fingerprintManager,
            LanguageCodeHolder languageCodeHolder,
            NotificationOnboardingManager pushOnboarding,
            BatchPushInitializer batchPushInitializer,
            RegisterInteractor registerUseCase,
            RegulationTokenManager regulationTokenManager,
            UserStatusHandler userStatusManager,
            SiteCodeHolder siteCodeHolder,
            BettingAnalyticsTracker bettingAnalyticsTracker,
            SessionManager userManager,
            UserStatusMonitor userStatusRepository,
            UserMapper userMapper,
            ClearBannersUseCase bannerUseCase,
            RegulationRefresher regulationRefresher,
            PaymentLoginSync paymentLoginSync,
            ResetExclusionsUseCase featureProvider,
            ObserveSessionUseCase observeSessionUseCase,
            ClearLoginStateUseCase clearLoginStateUseCase,
            GetLoginDataUseCase getLoginDataUseCase,
            CompleteLoginUseCase completeLoginUseCase,
            ObserveLimitsUseCase limitsUseCase,
            LogoutUseCase logoutUseCase,
            ObserveDigestStateUseCase observeDigestUseCase,
            PaymentCancel paymentCancel,
            ClearReferralUseCase referralUseCase,
            StreamingIntroInteractor streamingIntroInteractor,
            SetLoginTimestampUseCase setLoginTimestampUseCase,
            DigestStateHandler digestStateHandler,
            RegulationRules regulationRules,
            RegisterHelper registerHelper,
            CoroutineContext coroutineContext
    ) {
        // Arguments map one to one onto the parameters above; for example featureProvider,
        // parameter 26, fills the 26th constructor slot. Adding a dependency therefore means
        // inserting it at the same position in the fields, the constructor, create, this method
        // and get().
        return new LoginStateMachine(
                exceptionLogger, crashlytics, jwtTokenInterceptor, balanceManager, betSlipManager,
                countryCodeHolder, currencyManager, deeplinkRelay, documentsManager, featureFlags,
                fingerprintManager, languageCodeHolder, pushOnboarding, batchPushInitializer, registerUseCase,
                regulationTokenManager, userStatusManager, siteCodeHolder, bettingAnalyticsTracker, userManager,
                userStatusRepository, userMapper, bannerUseCase, regulationRefresher, paymentLoginSync,
                featureProvider, observeSessionUseCase, clearLoginStateUseCase, getLoginDataUseCase, completeLoginUseCase,
                limitsUseCase, logoutUseCase, observeDigestUseCase, paymentCancel, referralUseCase,
                streamingIntroInteractor, setLoginTimestampUseCase, digestStateHandler, regulationRules, registerHelper,
                coroutineContext
        );
    }

    /**
     * Each call resolves all 41 providers afresh and returns a new LoginStateMachine. Whether
     * dependencies are shared between machines depends only on what each provider returns.
     */
    @Override
    public LoginStateMachine get() {
        // Java evaluates these arguments left to right, so providers run in slot order. If, say,
        // slot 20 yields something that is not a SessionManager, the ClassCastException comes
        // after the first 19 providers have already been called and before any state machine
        // exists.
        return newInstance(
                (ExceptionReporter) exceptionLogger.get(),
                (com.google.firebase.crashlytics.FirebaseCrashlytics) crashlytics.get(),
                (JwtTokenInterceptor) jwtTokenInterceptor.get(),
                (BalanceManager) balanceManager.get(),
                (BetSlipManager) betSlipManager.get(),
                (CountryCodeHolder) countryCodeHolder.get(),
                (CurrencyManager) currencyManager.get(),
                (DeeplinkRelay) deeplinkRelay.get(),
                (DocumentManager) documentsManager.get(),
                (FeatureFlipManager) featureFlags.get(),
                (FingerprintOnboarding) fingerprintManager.get(),
                (LanguageCodeHolder) languageCodeHolder.get(),
                (NotificationOnboardingManager) pushOnboarding.get(),
                (BatchPushInitializer) batchPushInitializer.get(),
                (RegisterInteractor) registerUseCase.get(),
                (RegulationTokenManager) regulationTokenManager.get(),
                (UserStatusHandler) userStatusManager.get(),
                (SiteCodeHolder) siteCodeHolder.get(),
                (BettingAnalyticsTracker) bettingAnalyticsTracker.get(),
                (SessionManager) userManager.get(),
                (UserStatusMonitor) userStatusRepository.get(),
                (UserMapper) userMapper.get(),
                (ClearBannersUseCase) bannerUseCase.get(),
                (RegulationRefresher) regulationRefresher.get(),
                (PaymentLoginSync) paymentLoginSync.get(),
                (ResetExclusionsUseCase) featureProvider.get(),
                (ObserveSessionUseCase) observeSessionUseCase.get(),
                (ClearLoginStateUseCase) clearLoginStateUseCase.get(),
                (GetLoginDataUseCase) getLoginDataUseCase.get(),
                (CompleteLoginUseCase) completeLoginUseCase.get(),
                (ObserveLimitsUseCase) limitsUseCase.get(),
                (LogoutUseCase) logoutUseCase.get(),
                (ObserveDigestStateUseCase) observeDigestUseCase.get(),
                (PaymentCancel) paymentCancel.get(),
                (ClearReferralUseCase) referralUseCase.get(),
                (StreamingIntroInteractor) streamingIntroInteractor.get(),
                (SetLoginTimestampUseCase) setLoginTimestampUseCase.get(),
                (DigestStateHandler) digestStateHandler.get(),
                (RegulationRules) regulationRules.get(),
                (RegisterHelper) registerHelper.get(),
                (CoroutineContext) coroutineContext.get()
        );
    }
}
