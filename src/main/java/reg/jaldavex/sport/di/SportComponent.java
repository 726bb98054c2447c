package reg.jaldavex.sport.di;

import app.account.di.AccountInjector;

import app.admin.di.AdminInjector;

import alerts.AlertsInjector;

import android.content.ContentResolver;
import android.content.Context;

import regulation6.AppBuildMode;
import regulation6.TelroTra;

import appshell.AppShellInjector;

import appupdate.AppUpdateInjector;

import app.backtotop.BackToTopInjector;

import app.push.BatchPushInitializer;

import bethistory.BetHistoryInjector;

import betting.BettingInjector;

import bootstrap.Bootstrapper;

import cashout.CashoutInjector;

import cities.CitiesInjector;

import com.jaldavex.acquisition.AcquisitionCoordinator;
import com.jaldavex.analytics.rox.RoxParameters;
import com.jaldavex.feature.bettutorial.ui.BetTutorialInjector;
import com.jaldavex.feature.register.domain.RegisterInteractor;
import com.jaldavex.offer.core.ui.inappcomm.InAppCommLifecycleObserver;
import com.jaldavex.rating.RatingRepository;
import com.jaldavex.rgpd.tracker.AppsFlyerDeviceRegistrar;
import com.jaldavex.rox.RoxManager;
import com.jaldavex.sdk.helpers.CurrencyManager;
import com.jaldavex.sdk.lifecycle.AppLifecycleObserver;

import consent.ConsentInjector;

import deeplink.DeepLinkRouter;

import deposit.DepositInjector;

import devicecheck.DeviceCheckInjector;

import fragment.di.DigestInjector;

import errorreporting.ErrorLogger;
import errorreporting.ExceptionReporter;

import errors.ErrorInjector;

import favorites.FavoritesInjector;

import featuretoggle.FeatureToggles;

import home.HomeInjector;

import inbox.InboxInjector;

import java.util.Set;

import app.leaderboard.injector.LeaderboardInjector;

import app.limits.di.LimitsInjector;

import app.oblavia.OblaViaInjector;

import locale.SiteCodeHolder;

import login.LoginInjector;

import matchcenter.MatchCenterInjector;

import missions.MissionsInjector;

import navigation.NavigationState;

import notifications.NotificationsInjector;

import app.injection.OfferViewInjector;

import offerwall.OfferwallInjector;

import onboarding.OnboardingInjector;

import payment.PaymentInjector;

import personalinfo.PersonalInfoInjector;

import rating.RatingInjector;

import reg.jaldavex.sport.core.AppStartupCoordinator;

import regulation.RegulationInjector;

import rekyc.ReKycInjector;

import rgpd.RgpdInjector;

import search.SearchInjector;

import session.SessionInjector;

import sessionholder.SessionHolder;

import sessionstore.SessionStore;

import settings.SettingsInjector;

import app.streaming.di.StreamingInjector;

import teams.TeamsInjector;

import app.injection2.ScreenInjector;

import uikit.UiKitInjector;

import usermanager.UserManager;

import userrepository.UserRepository;

import verification.VerificationInjector;

import wallet.WalletInjector;

import webview.WebViewInjector;

import feature.winnings.WinningsInjector;

/**
 * Root graph interface. It inherits the injection methods of SportInjector and of every feature
 * injector listed, so the generated implementation must satisfy all of them. Removing an interface
 * here removes its entry points.
 */
public interface SportComponent extends HomeInjector, SportInjector, RatingInjector, UiKitInjector, BackToTopInjector,
        InboxInjector, ErrorInjector, RegulationInjector, ScreenInjector, LimitsInjector, AccountInjector,
        BettingInjector, StreamingInjector, WalletInjector, AppShellInjector, FavoritesInjector, BetHistoryInjector,
        OfferViewInjector, PaymentInjector, SearchInjector, RgpdInjector, WebViewInjector, SettingsInjector,
        NotificationsInjector, DigestInjector, WinningsInjector, OnboardingInjector, CashoutInjector, SessionInjector,
        MissionsInjector, CitiesInjector, TeamsInjector, ConsentInjector, AdminInjector, LeaderboardInjector,
        OblaViaInjector, VerificationInjector, ReKycInjector, DepositInjector, AppUpdateInjector,
        DeviceCheckInjector, AlertsInjector, LoginInjector, OfferwallInjector, MatchCenterInjector,
        PersonalInfoInjector, BetTutorialInjector {

    /**
     * Raw Set. The element type is not declared, so callers must cast each element.
     */
    Set initializers();

    /**
     * Returns RoxParameters, while getRoxTracker returns RoxManager. These are separate types.
     */
    RoxParameters getAnalyticsTracker();

    SessionStore getSessionStore();

    TelroTra getTelroTra();

    InAppCommLifecycleObserver getInAppCommunication();

    AppLifecycleObserver getAppLifecycleObserver();

    SessionHolder getSessionHolder();

    /**
     * ErrorLogger here and ExceptionReporter from getExceptionLogger are distinct types.
     */
    ErrorLogger getErrorLogger();

    FeatureToggles getFeatureToggles();

    AppBuildMode getAppBuildMode();

    SiteCodeHolder getSiteCodeHolder();

    /**
     * The getter names and return types differ here. getAcquisitionTracker returns
     * AcquisitionCoordinator, and getRgpdTracker returns AppsFlyerDeviceRegistrar.
     */
    AcquisitionCoordinator getAcquisitionTracker();

    RoxManager getRoxTracker();

    DeepLinkRouter getDeepLinkRouter();

    NavigationState getNavigationState();

    CurrencyManager getCurrencyManager();

    ExceptionReporter getExceptionLogger();

    /**
     * This usermanager.UserManager is a different type from the SessionManager that
     * LoginStateMachine receives.
     */
    UserManager getUserManager();

    AppsFlyerDeviceRegistrar getRgpdTracker();

    AppStartupCoordinator getAppStartupCoordinator();

    BatchPushInitializer getBatchPushInitializer();

    UserRepository getUserRepository();

    RegisterInteractor getRegisterInteractor();

    RatingRepository getRatingRepository();

    Bootstrapper getBootstrapper();

    /**
     * Both a ContentResolver and a Context must be supplied to build the component. It takes no
     * other inputs.
     */
    public interface Factory {
        SportComponent create(ContentResolver contentResolver, Context context);
    }
}
