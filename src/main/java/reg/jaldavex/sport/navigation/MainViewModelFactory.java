/*
 * Builds MainViewModel objects by combining twenty-four stored providers with four values passed
 * on each call. createViewModel queries every provider and places the caller's SavedStateHandle,
 * AlriTorViewModel, WinningsBannerViewModel and ZenvazaNotificationViewModel at fixed slots among
 * them. The resulting twenty-eight values go to the static newInstance, which calls the
 * MainViewModel constructor in the same order. MainViewModelFactoryImpl wraps this class to
 * satisfy MainViewModel.Factory, forwarding the four caller values unchanged.
 */
package reg.jaldavex.sport.navigation;

import android.content.Context;

import app.exclusion.ObserveExclusionStateUseCase;
import app.payment3.PaymentChanges;
import app.push.BatchPushInitializer;

import acquisition.service.AcquisitionService;

import com.jaldavex.feature.alritor.ui.AlriTorViewModel;
import com.jaldavex.feature.galsavex.domain.usecase.BetSlipObserver;
import com.jaldavex.feature.galsavex.domain.usecase.BetSlipReloader;
import com.jaldavex.feature.galsavex.domain.usecase.BetSlipSelectionsUpdater;
import com.jaldavex.feature.galsavex.domain.usecase.GetBetSlipUseCase;
import com.jaldavex.feature.galsavex.ui.analytics.BetSlipAnalyticsTracker;
import com.jaldavex.feature.register.ui.EmailAction;
import com.jaldavex.feature.zenvaza.domain.usecase.NotifyNotificationSeenUseCase;
import com.jaldavex.feature.zenvaza.ui.notification.ZenvazaNotificationViewModel;
import com.jaldavex.feature.brisavan.domain.usecase.GetBrisaVanByTokenUseCase;
import com.jaldavex.feature.winnings.ui.banner.WinningsBannerViewModel;
import com.jaldavex.mission.manager.MissionCoreManager;
import com.jaldavex.push.onboarding.NotificationOnboardingManager;
import com.jaldavex.rating.RatingPopupPolicy;
import com.jaldavex.sdk.featureflip.FeatureFlipManager;
import com.jaldavex.user.SessionManager;
import com.jaldavex.user.balance.BalanceManager;

import registration.RegisterHelper;
import winnings.GetWinningsNotificationUseCase;
import winnings.HasWinningsToBeValidatedUseCase;
import usecase.GetBettingIncidentUseCase;

import reg.jaldavex.sport.domain.usecase.NotificationVisibilityUseCase;

public final class MainViewModelFactory {
    /**
     * Field order follows the constructor's parameter order. It also matches newInstance's
     * argument order for the first fifteen fields only; from the sixteenth field on, each field's
     * argument position is shifted by the caller values inserted before it.
     */
    private final javax.inject.Provider<Context> contextProvider;

    private final javax.inject.Provider<MissionCoreManager> missionManagerProvider;

    /**
     * Supplies FeatureFlipManager as argument 3. NavigationControllerFactory and
     * NavigationStateProviderFactory each take the same type through their own provider fields.
     */
    private final javax.inject.Provider<FeatureFlipManager> featureFlipProvider;

    private final javax.inject.Provider<RatingPopupPolicy> ratingManagerProvider;

    private final javax.inject.Provider<BalanceManager> balanceProvider;

    /**
     * Named userProvider but supplies SessionManager, argument 6.
     */
    private final javax.inject.Provider<SessionManager> userProvider;

    /**
     * Named walletProvider but supplies HasWinningsToBeValidatedUseCase, which newInstance
     * receives as walletManager at argument 7. Several names in this class do not match their
     * types, so pair fields by type and position.
     */
    private final javax.inject.Provider<HasWinningsToBeValidatedUseCase> walletProvider;

    private final javax.inject.Provider<GetWinningsNotificationUseCase> paymentProvider;

    private final javax.inject.Provider<AcquisitionService> analyticsProvider;

    private final javax.inject.Provider<RegisterHelper> eventTrackerProvider;

    /**
     * sessionProvider yields PaymentChanges, argument 11, not a session object.
     */
    private final javax.inject.Provider<PaymentChanges> sessionProvider;

    private final javax.inject.Provider<BatchPushInitializer> marketingProvider;

    private final javax.inject.Provider<NotificationOnboardingManager> onboardingProvider;

    private final javax.inject.Provider<ObserveExclusionStateUseCase> navigatorProvider;

    /**
     * The last provider before the caller's SavedStateHandle; its value is argument 15.
     */
    private final javax.inject.Provider<GetBettingIncidentUseCase> headerProvider;

    /**
     * The first field shifted by one: it is the sixteenth field but its EmailAction becomes
     * argument 17, because SavedStateHandle takes slot 16.
     */
    private final javax.inject.Provider<EmailAction> registerProvider;

    private final javax.inject.Provider<GetBrisaVanByTokenUseCase> shareBetProvider;

    private final javax.inject.Provider<GetBetSlipUseCase> betSlipProvider;

    private final javax.inject.Provider<BetSlipSelectionsUpdater> betSlipStateProvider;

    /**
     * Supplies BetSlipReloader at argument 21. betSlipAnalyticsProvider follows at 22, after which
     * the caller's AlriTorViewModel is placed.
     */
    private final javax.inject.Provider<BetSlipReloader> betSlipSelectionProvider;

    private final javax.inject.Provider<BetSlipAnalyticsTracker> betSlipAnalyticsProvider;

    /**
     * Supplies BetSlipObserver, which newInstance receives under the parameter name
     * betSlipCoupondLiveViewModel.
     */
    private final javax.inject.Provider<BetSlipObserver> betSlipCouponProvider;

    /**
     * Provides the NotificationVisibilityUseCase type that ZenvazaBetSlipUseCaseFactory can
     * build.
     */
    private final javax.inject.Provider<NotificationVisibilityUseCase> sportNavigationProvider;

    /**
     * The last field and the last argument: field 24 becomes argument 28, since four caller values
     * sit before it.
     */
    private final javax.inject.Provider<NotifyNotificationSeenUseCase> zenvazaUseCaseProvider;

    /**
     * Only stores the providers, so the cost and any failure of building dependencies happen on
     * each createViewModel call. A null provider is kept and fails with a NullPointerException
     * only there.
     */
    public MainViewModelFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<MissionCoreManager> missionManagerProvider, javax.inject.Provider<FeatureFlipManager> featureFlipProvider, javax.inject.Provider<RatingPopupPolicy> ratingManagerProvider, javax.inject.Provider<BalanceManager> balanceProvider, javax.inject.Provider<SessionManager> userProvider, javax.inject.Provider<HasWinningsToBeValidatedUseCase> walletProvider, javax.inject.Provider<GetWinningsNotificationUseCase> paymentProvider, javax.inject.Provider<AcquisitionService> analyticsProvider, javax.inject.Provider<RegisterHelper> eventTrackerProvider, javax.inject.Provider<PaymentChanges> sessionProvider, javax.inject.Provider<BatchPushInitializer> marketingProvider, javax.inject.Provider<NotificationOnboardingManager> onboardingProvider, javax.inject.Provider<ObserveExclusionStateUseCase> navigatorProvider, javax.inject.Provider<GetBettingIncidentUseCase> headerProvider, javax.inject.Provider<EmailAction> registerProvider, javax.inject.Provider<GetBrisaVanByTokenUseCase> shareBetProvider, javax.inject.Provider<GetBetSlipUseCase> betSlipProvider, javax.inject.Provider<BetSlipSelectionsUpdater> betSlipStateProvider, javax.inject.Provider<BetSlipReloader> betSlipSelectionProvider, javax.inject.Provider<BetSlipAnalyticsTracker> betSlipAnalyticsProvider, javax.inject.Provider<BetSlipObserver> betSlipCouponProvider, javax.inject.Provider<NotificationVisibilityUseCase> sportNavigationProvider, javax.inject.Provider<NotifyNotificationSeenUseCase> zenvazaUseCaseProvider) {
        this.contextProvider = contextProvider;
        this.missionManagerProvider = missionManagerProvider;
        this.featureFlipProvider = featureFlipProvider;
        this.ratingManagerProvider = ratingManagerProvider;
        this.balanceProvider = balanceProvider;
        this.userProvider = userProvider;
        this.walletProvider = walletProvider;
        this.paymentProvider = paymentProvider;
        this.analyticsProvider = analyticsProvider;
        this.eventTrackerProvider = eventTrackerProvider;
        this.sessionProvider = sessionProvider;
        this.marketingProvider = marketingProvider;
        this.onboardingProvider = onboardingProvider;
        this.navigatorProvider = navigatorProvider;
        this.headerProvider = headerProvider;
        this.registerProvider = registerProvider;
        this.shareBetProvider = shareBetProvider;
        this.betSlipProvider = betSlipProvider;
        this.betSlipStateProvider = betSlipStateProvider;
        this.betSlipSelectionProvider = betSlipSelectionProvider;
        this.betSlipAnalyticsProvider = betSlipAnalyticsProvider;
        this.betSlipCouponProvider = betSlipCouponProvider;
        this.sportNavigationProvider = sportNavigationProvider;
        this.zenvazaUseCaseProvider = zenvazaUseCaseProvider;
    }

    /**
     * Static form of the constructor, taking the same twenty-four providers in the same order.
     * Their Provider type arguments all differ, so swapping two of them fails to compile.
     */
    public static MainViewModelFactory create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<MissionCoreManager> missionManagerProvider, javax.inject.Provider<FeatureFlipManager> featureFlipProvider, javax.inject.Provider<RatingPopupPolicy> ratingManagerProvider, javax.inject.Provider<BalanceManager> balanceProvider, javax.inject.Provider<SessionManager> userProvider, javax.inject.Provider<HasWinningsToBeValidatedUseCase> walletProvider, javax.inject.Provider<GetWinningsNotificationUseCase> paymentProvider, javax.inject.Provider<AcquisitionService> analyticsProvider, javax.inject.Provider<RegisterHelper> eventTrackerProvider, javax.inject.Provider<PaymentChanges> sessionProvider, javax.inject.Provider<BatchPushInitializer> marketingProvider, javax.inject.Provider<NotificationOnboardingManager> onboardingProvider, javax.inject.Provider<ObserveExclusionStateUseCase> navigatorProvider, javax.inject.Provider<GetBettingIncidentUseCase> headerProvider, javax.inject.Provider<EmailAction> registerProvider, javax.inject.Provider<GetBrisaVanByTokenUseCase> shareBetProvider, javax.inject.Provider<GetBetSlipUseCase> betSlipProvider, javax.inject.Provider<BetSlipSelectionsUpdater> betSlipStateProvider, javax.inject.Provider<BetSlipReloader> betSlipSelectionProvider, javax.inject.Provider<BetSlipAnalyticsTracker> betSlipAnalyticsProvider, javax.inject.Provider<BetSlipObserver> betSlipCouponProvider, javax.inject.Provider<NotificationVisibilityUseCase> sportNavigationProvider, javax.inject.Provider<NotifyNotificationSeenUseCase> zenvazaUseCaseProvider) {
        return new MainViewModelFactory(contextProvider, missionManagerProvider, featureFlipProvider, ratingManagerProvider, balanceProvider, userProvider, walletProvider, paymentProvider, analyticsProvider, eventTrackerProvider, sessionProvider, marketingProvider, onboardingProvider, navigatorProvider, headerProvider, registerProvider, shareBetProvider, betSlipProvider, betSlipStateProvider, betSlipSelectionProvider, betSlipAnalyticsProvider, betSlipCouponProvider, sportNavigationProvider, zenvazaUseCaseProvider);
    }

    /**
     * The twenty-eight declared parameter types all differ, so most reorderings fail to compile.
     * However, some names mislead: betSlipMostexcitinguebannerliveviewmodel is an
     * AlriTorViewModel, and mostExcitingEventsBannerViewModel is a WinningsBannerViewModel.
     */
    public static MainViewModel newInstance(Context context, MissionCoreManager missionCoreManager, FeatureFlipManager featureFlipManager, RatingPopupPolicy ratingPopupPolicy, BalanceManager balanceManager, SessionManager sessionManager, HasWinningsToBeValidatedUseCase walletManager, GetWinningsNotificationUseCase paymentManager, AcquisitionService acquisitionService, RegisterHelper registerHelper, PaymentChanges paymentChanges, BatchPushInitializer batchPushInitializer, NotificationOnboardingManager notificationOnboardingManager, ObserveExclusionStateUseCase observeExclusionStateUseCase, GetBettingIncidentUseCase getBettingIncidentUseCase, androidx.lifecycle.SavedStateHandle savedStateHandle, EmailAction emailAction, GetBrisaVanByTokenUseCase getBrisaVanByTokenUseCase, GetBetSlipUseCase getBetSlipUseCase, BetSlipSelectionsUpdater betSlipSelectionsUpdater, BetSlipReloader betSlipReloader, BetSlipAnalyticsTracker betSlipAnalyticsTracker, AlriTorViewModel betSlipMostexcitinguebannerliveviewmodel, BetSlipObserver betSlipCoupondLiveViewModel, WinningsBannerViewModel mostExcitingEventsBannerViewModel, ZenvazaNotificationViewModel zenvazaNotificationViewModel, NotificationVisibilityUseCase notificationVisibilityUseCase, NotifyNotificationSeenUseCase notifyNotificationSeenUseCase) {
        // Forwards the values exactly as received, with no checks. This list and the MainViewModel
        // constructor must agree position by position.
        return new MainViewModel(context, missionCoreManager, featureFlipManager, ratingPopupPolicy, balanceManager, sessionManager, walletManager, paymentManager, acquisitionService, registerHelper, paymentChanges, batchPushInitializer, notificationOnboardingManager, observeExclusionStateUseCase, getBettingIncidentUseCase, savedStateHandle, emailAction, getBrisaVanByTokenUseCase, getBetSlipUseCase, betSlipSelectionsUpdater, betSlipReloader, betSlipAnalyticsTracker, betSlipMostexcitinguebannerliveviewmodel, betSlipCoupondLiveViewModel, mostExcitingEventsBannerViewModel, zenvazaNotificationViewModel, notificationVisibilityUseCase, notifyNotificationSeenUseCase);
    }

    /**
     * Caller values are interleaved, not appended. In the 28-argument list, savedStateHandle is
     * 16th, uri (AlriTorViewModel) is 23rd, args (WinningsBannerViewModel) is 25th and
     * zenvazaViewModel is 26th. A new dependency must be inserted at the same position in the
     * constructor, create, newInstance and this call.
     */
    public MainViewModel createViewModel(androidx.lifecycle.SavedStateHandle savedStateHandle, AlriTorViewModel uri, WinningsBannerViewModel args, ZenvazaNotificationViewModel zenvazaViewModel) {
        // Java evaluates arguments left to right, so on every call the providers resolve in this
        // order. The betSlipCouponProvider value lands 24th, between uri and args.
        return newInstance(contextProvider.get(), missionManagerProvider.get(), featureFlipProvider.get(), ratingManagerProvider.get(), balanceProvider.get(), userProvider.get(), walletProvider.get(), paymentProvider.get(), analyticsProvider.get(), eventTrackerProvider.get(), sessionProvider.get(), marketingProvider.get(), onboardingProvider.get(), navigatorProvider.get(), headerProvider.get(), savedStateHandle, registerProvider.get(), shareBetProvider.get(), betSlipProvider.get(), betSlipStateProvider.get(), betSlipSelectionProvider.get(), betSlipAnalyticsProvider.get(), uri, betSlipCouponProvider.get(), args, zenvazaViewModel, sportNavigationProvider.get(), zenvazaUseCaseProvider.get());
    }
}
