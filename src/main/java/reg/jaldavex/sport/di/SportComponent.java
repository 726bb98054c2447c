/*
 * Declares the application's top injection component. By extending more than fifty interfaces,
 * mostly feature injectors, one component object carries every feature's inject methods. Its own
 * accessors expose objects the application reads directly, such as initializers, trackers, session
 * and user stores, and the startup coordinator. Factory.create builds the component from a
 * ContentResolver and a Context.
 */
package reg.jaldavex.sport.di;

import app.account.di.AccountInjector;

import app.admin.di.AdminInjector;

import android.content.ContentResolver;
import android.content.Context;

import regulation6.AppBuildMode;
import regulation6.TelroTra;

import app.backtotop.BackToTopInjector;

import app.push.BatchPushInitializer;

import app.registration2.IovationBlackboxFetcher;

import bootstrap.Bootstrapper;

import com.jaldavex.acquisition.AcquisitionCoordinator;
import com.jaldavex.analytics.rox.RoxParameters;
import com.jaldavex.feature.register.domain.RegisterInteractor;
import com.jaldavex.offer.core.ui.inappcomm.InAppCommLifecycleObserver;
import com.jaldavex.rating.RatingRepository;
import com.jaldavex.rgpd.tracker.AppsFlyerDeviceRegistrar;
import com.jaldavex.rox.RoxManager;
import com.jaldavex.sdk.helpers.CurrencyManager;
import com.jaldavex.sdk.lifecycle.AppLifecycleObserver;
import com.jaldavex.user.notification.NotificationManager2;

import consent.ConsentInjector;

import app.deeplink.DeeplinkNavigator;

import fragment.di.DigestInjector;

import errorreporting.Logger2;
import errorreporting.ExceptionReporter;

import featuretoggle.FeatureToggles;

import java.util.Set;

import app.leaderboard.injector.LeaderboardInjector;

import app.limits.di.LimitsInjector;

import app.oblavia.OblaViaInjector;

import locale.SiteCodeHolder;

import analytics.di2.LoginInjector;

import reg.jaldavex.sport.navigation.DeepLinkMapper;

import app.injection.OfferViewInjector;

import onboarding.OnboardingInjector;

import reg.jaldavex.sport.core.AppStartupCoordinator;

import app.datadog.DatadogSetup;

import sessionstore.SessionStore;

import app.streaming.di.StreamingInjector;

import usermanager.UserManager;

import userrepository.UserRepository;

import feature.winnings.WinningsInjector;

import app.appupdate.UpdateInjector;

import app.brisavan.BrisaVanUiInjector;

import app.di2.RgpdPrivacyCenterFragmentInjector;

import app.evtavio.di.MyBetsInjector;

import app.injection2.RegulationComponent;

import app.mission.UiInjector;

import app.myteam.MyTeamComponent;

import app.rating.RatingCallbacks;

import app.referral.ReferralInjector;

import app.settings.SettingsActivityInjector;

import app.thirdparty.ThirdInjector;

import app.update.UpdateScreenListener;

import com.jaldavex.feature.bettutorial.ui.TutorialFirstBetInjector;

import core.AppComponent;

import feature.personalinformation.PersonalInformationInjector;

import feature.scoreboard.AnimatedScoreboardInjector;

import feature.splash.injection.SplashInjector;

import feed.FeedInjector;

import fragment.injection.AppInjector;

import injection.InjectionInjector;
import injection.BetBuilderInjector;

import jalvedor.JalvedorInjector;

import login.ui.di.DigestUiInjector;

import lorvilia.ui.CopyBetHandler;

import match.injection.MatchInjector;

import modules.ModuleInjector;

import prirovex.FragmentMemberInjector;

import profile.ProfileInjector;

import promocode.PromoCodeInjector;

import push.di.NotificationOnboardingInjector;

import talbetix.injection.WebWidgetInjector;

import tracker.TrackerInjector;

import tracking.TrackingInjector;

import zenvaza.ZenvazaActivityInjector;

/**
 * Because all these interfaces merge into one type, any method signature declared in two of them
 * must have compatible return types, or this interface fails to compile. Adding an injector can
 * therefore clash with an existing one. SportInjector is among the parents, so the activity inject
 * methods live on the component.
 */
public interface SportComponent extends RegulationComponent, AppComponent, AppInjector, UiInjector,
        BackToTopInjector, LoginInjector, DigestUiInjector, TrackingInjector, CopyBetHandler, ThirdInjector,
        BrisaVanUiInjector, PromoCodeInjector, MatchInjector, ConsentInjector, FeedInjector,
        ZenvazaActivityInjector, InjectionInjector, MyBetsInjector, AccountInjector, OblaViaInjector,
        SettingsActivityInjector, TutorialFirstBetInjector, ModuleInjector, WinningsInjector, OnboardingInjector,
        StreamingInjector, SplashInjector, OfferViewInjector, JalvedorInjector, ProfileInjector, AdminInjector,
        DigestInjector, RatingCallbacks, NotificationOnboardingInjector, WebWidgetInjector, SportInjector,
        ReferralInjector, LeaderboardInjector, TrackerInjector, UpdateInjector, MyTeamComponent,
        RgpdPrivacyCenterFragmentInjector, LimitsInjector, AnimatedScoreboardInjector, UpdateScreenListener,
        FragmentMemberInjector, PersonalInformationInjector, BetBuilderInjector, serverstate.ServerStateInjector,
        resources.ComponentLocator, injection.ViewInjector,
        injection.ToolbarInjector {

    /**
     * Raw Set: callers must cast each element, and nothing here fixes the element type or the
     * iteration order.
     */
    Set initializers();

    RoxParameters getAnalyticsTracker();

    SessionStore getSessionStore();

    TelroTra getTelroTra();

    InAppCommLifecycleObserver getInAppCommunication();

    AppLifecycleObserver getAppLifecycleObserver();

    DatadogSetup getSessionHolder();

    Logger2 getErrorLogger();

    FeatureToggles getFeatureToggles();

    /**
     * AppBuildModeProvider supplies this type from AppModule.INSTANCE.provideEnvironment().
     */
    AppBuildMode getAppBuildMode();

    /**
     * SiteCodeHolder, CurrencyManager, ExceptionReporter, BatchPushInitializer and
     * RegisterInteractor, all exposed here, are also constructor arguments of LoginStateMachine as
     * wired in SportSessionViewModelFactory.
     */
    SiteCodeHolder getSiteCodeHolder();

    AcquisitionCoordinator getAcquisitionTracker();

    RoxManager getRoxTracker();

    /**
     * The deep-link router and the navigation state are separate types, DeeplinkNavigator and
     * DeepLinkMapper, so code that needs both must fetch each one.
     */
    DeeplinkNavigator getDeepLinkRouter();

    DeepLinkMapper getNavigationState();

    CurrencyManager getCurrencyManager();

    ExceptionReporter getExceptionLogger();

    /**
     * usermanager.UserManager is a different type from the SessionManager that
     * SportSessionViewModelFactory passes to LoginStateMachine under the name userManager.
     */
    UserManager getUserManager();

    AppsFlyerDeviceRegistrar getRgpdTracker();

    /**
     * SessionViewModelProvider builds this type anew on each get() from a SessionManager, a
     * LoginStateMachine and an OnboardingStateMachine.
     */
    AppStartupCoordinator getAppStartupCoordinator();

    BatchPushInitializer getBatchPushInitializer();

    UserRepository getUserRepository();

    RegisterInteractor getRegisterInteractor();

    RatingRepository getRatingRepository();

    com.jaldavex.rating.PlacedBetsRatingCounter getPlacedBetsRatingCounter();

    /**
     * BootstrapperProvider.provideBootstrapper produces this type from
     * AppModule.INSTANCE.provideAnalyticsKey().
     */
    Bootstrapper getBootstrapper();

    IovationBlackboxFetcher getRatingService();

    /**
     * The unread-notification manager; the application starts it with the other background work.
     */
    NotificationManager2 getNotificationHandler();

    /**
     * Takes the only two values the caller supplies when the component is built.
     */
    public interface Factory {
        SportComponent create(ContentResolver contentResolver, Context context);
    }
}
