package reg.jaldavex.sport.di;

import android.content.ContentResolver;
import android.content.Context;

import com.jaldavex.androidsportmodule.features.deposit.DepositActivity;
import com.jaldavex.androidsportmodule.features.deposit.DepositActivityInjector;
import com.jaldavex.androidsportmodule.features.deposit.DepositHeaderViewModel;
import com.jaldavex.androidsportmodule.features.deposit.DepositHeaderViewModelFactory;
import com.jaldavex.androidsportmodule.features.deposit.DepositHeaderViewModelProvider;
import com.jaldavex.androidsportmodule.features.icje.IcjeActivity;
import com.jaldavex.androidsportmodule.features.icje.IcjeActivityInjector;
import com.jaldavex.androidsportmodule.features.mailbox.MailBoxActivity;
import com.jaldavex.androidsportmodule.features.mailbox.MailBoxActivityInjector;
import com.jaldavex.androidsportmodule.features.main.moregame.MoreGameActivity;
import com.jaldavex.androidsportmodule.features.notificationweb.NotificationWebActivity;
import com.jaldavex.androidsportmodule.features.paymentmethods.PaymentMethodsActivity;
import com.jaldavex.androidsportmodule.features.paymentmethods.PaymentMethodsActivityInjector;
import com.jaldavex.androidsportmodule.features.publicwebpage.PublicWebPageActivity;
import com.jaldavex.androidsportmodule.features.publicwebpage.PublicWebPageActivityInjector;
import com.jaldavex.androidsportmodule.features.responsiblegaming.limits.ResponsibleGamingLimitsActivity;
import com.jaldavex.androidsportmodule.features.transactions.TransactionsActivity;
import com.jaldavex.androidsportmodule.features.transactions.TransactionsActivityInjector;
import com.jaldavex.admin.ui.AdminActivity;
import com.jaldavex.admin.ui.AdminActivityInjector;
import com.jaldavex.admin.ui.AdminViewModelFactory;
import com.jaldavex.admin.ui.AdminViewModelProviderImpl;
import com.jaldavex.admin.usecase.AbTestExperienceUseCaseFactory;
import com.jaldavex.admin.usecase.AbTestUseCaseFactory;
import com.jaldavex.admin.usecase.AbTestUseCaseProvider;
import com.jaldavex.admin.usecase.CameraHardwareUseCaseFactory;
import com.jaldavex.admin.usecase.ClearAppDataUseCaseFactory;
import com.jaldavex.admin.usecase.FeatureFlipsUseCaseProvider;
import com.jaldavex.admin.usecase.LeakCanaryUseCaseFactory;
import com.jaldavex.admin.usecase.LeakCanaryUseCaseProvider;
import com.jaldavex.admin.usecase.ResetAllFeatureFlipsUseCaseFactory;
import com.jaldavex.admin.usecase.ResetFeatureFlipUseCaseFactory;
import com.jaldavex.admin.usecase.SetFeatureFlipChoiceUseCaseProvider;
import com.jaldavex.admin.usecase.SetHardwareCapabilitiesUseCaseProvider;
import com.jaldavex.admin.usecase.SharedPreferenceFileWrapperFactory;
import com.jaldavex.feature.splash.ui.SplashActivity;
import com.jaldavex.feature.splash.ui.SplashActivityInjector;
import com.jaldavex.feature.splash.ui.SplashViewModelFactory;
import com.jaldavex.feature.splash.ui.SplashViewModelFactoryProvider;
import com.jaldavex.feature.splash.ui.error.SplashErrorActivity;
import com.jaldavex.feature.splash.ui.error.SplashErrorActivityInjector;
import com.jaldavex.feature.splash.ui.error.SplashErrorViewModelDelegateFactory;
import com.jaldavex.feature.splash.ui.error.SplashErrorViewModelFactoryImpl;
import com.jaldavex.feature.splash.ui.incompatible.ExternalAppCheckerProvider;
import com.jaldavex.feature.splash.ui.incompatible.IncompatibleBuildActivity;
import com.jaldavex.feature.splash.ui.incompatible.IncompatibleBuildActivityInjector;
import com.jaldavex.feature.splash.ui.incompatible.IncompatibleBuildViewModelProvider;
import com.jaldavex.feature.splash.ui.notsupported.ActivityInjector;
import com.jaldavex.feature.splash.ui.notsupported.NotSupportedVersionActivity;
import com.jaldavex.feature.splash.ui.notsupported.NotSupportedVersionViewModelProvider;
import com.jaldavex.toolbar.LogoHeaderViewModelFactory;
import com.jaldavex.toolbar.LogoHeaderViewModelFactoryImpl;
import com.jaldavex.easyupdate.ui.EasyUpdateActivity;
import com.jaldavex.update.manager.UpdateCoordinator;
import com.jaldavex.update.ui.MandatoryUpdateActivity;
import com.jaldavex.update.ui.MandatoryUpdateActivityInjector;
import com.jaldavex.update.ui.MandatoryUpdateActivityViewModelProvider;
import com.jaldavex.update.ui.MandatoryUpdateViewModelFactoryImpl;
import com.jaldavex.update.ui.NotAvailableUpdateActivity;
import com.jaldavex.update.ui.NotAvailableUpdateActivityInjector;
import com.jaldavex.update.ui.NotAvailableUpdateActivityViewModelProvider;
import com.jaldavex.update.ui.NotAvailableUpdateViewModelFactoryImpl;
import com.jaldavex.update.ui.OptionalUpdateActivity;
import com.jaldavex.update.ui.OptionalUpdateActivityInjector;
import com.jaldavex.update.ui.OptionalUpdateActivityViewModelProvider;
import com.jaldavex.update.ui.OptionalUpdateViewModelFactoryImpl;
import com.jaldavex.rgpd.tracker.AppsFlyerDeviceRegistrar;
import com.jaldavex.sdk.featureflip.FeatureFlipManager;
import com.jaldavex.toolbar.TitleHeaderViewModel;
import com.jaldavex.toolbar.TitleHeaderViewModelFactory;
import com.jaldavex.toolbar.TitleHeaderViewModelProvider;
import com.jaldavex.rgpd.tracker.AppsFlyerDeviceRegistrarProvider;
import com.jaldavex.rgpd.ui.RgpdPrivacyCenterFragment;
import com.jaldavex.rgpd.ui.RgpdPrivacyCenterViewModel;

import analytics6.AnalyticsManager;
import analytics6.AnalyticsManagerProvider;
import app.analytics.di4.FirebaseAnalyticsFactory;
import analytics.BettingAnalyticsTracker;
import app.brimeto.OtaTranslationsInteractorProvider;
import app.deeplink.DeeplinkRelay;
import app.providers2.NotificationStatusProvider;
import reg.jaldavex.sport.navigation.DeepLinkMapper;
import reg.jaldavex.sport.navigation.NavigationStateProviderFactory;
import app.datadog.ConfigProvider;
import app.datadog.DatadogSetup;
import app.di.factory.PresenterFactory;
import errorreporting.Logger2;
import bootstrap.Bootstrapper;
import com.jaldavex.sdk.lifecycle.AppLifecycleObserver;
import com.jaldavex.sdk.lifecycle.AppLifecycleObserverProvider;
import com.jaldavex.user.notification.NotificationManager2;
import com.jaldavex.user.notification.NotificationServiceFactory;
import app.providers2.ClockFactory;
import com.jaldavex.alrador.ui.AlraDorDialogInjector;
import com.jaldavex.alrador.ui.AlraDorDialogViewModelFactory;
import com.jaldavex.alrador.ui.AlraDorDialogViewModelFactory2;
import com.jaldavex.feature.login.domain.usecase.LogoutUseCaseFactory;
import com.jaldavex.sdk.helpers.CurrencyFormatter;
import com.jaldavex.toolbar.LogoHeaderViewModel;
import com.jaldavex.analytics.appsflyer.AppsFlyerTrackerFactory;
import com.jaldavex.analytics.firebase.FirebaseTrackerProvider;
import com.jaldavex.analytics.rox.RoxAnalyticsTrackerFactory;
import com.jaldavex.analytics.rox.RoxParameters;
import com.jaldavex.analytics.rox.RoxParametersProvider;
import app.consent.ConsentManager;
import app.errors.FetchBetsSettingsUseCaseFactory;
import app.errors.SplashDataLoaderFactory;
import app.errors.SplashErrorMapperFactory;
import app.network.di.ConverterProvider;
import app.di3.ApiDateAdapterProvider;
import com.jaldavex.match.ui.chips.LayoutCustomChipsGroupView;
import com.jaldavex.match.ui.tabs.LayoutCustomTabsView;
import com.jaldavex.match.ui.tooltip.mycombi.MyCombiInfoDialogFragment;
import com.jaldavex.oblavia.ui.OblaViaActivity;
import com.jaldavex.promocode.ui.PromoCodeActivity;
import com.jaldavex.promocode.ui.PromoCodeActivityInjectors;
import ar.AppsFlyersOptOutRepositoryProvider;
import app.network.di.AuthOkHttpClientProvider;
import app.network.di.FrontRetrofitProvider;
import app.network.di.HttpLoggingInterceptorProvider;
import app.network.di.OkHttpCacheProvider;
import app.network.di.OkHttpClientBuilderProvider;
import app.registration2.IovationBlackboxFetcher;
import app.registration2.IovationBlackboxFetcherProvider;
import app.result.AppHeadersInterceptor;
import app.result.AppHeadersInterceptorProvider;
import app.result.JwtTokenInterceptor;
import app.result.QueryDecodingInterceptor;
import com.jaldavex.sdk.helpers.IsoDateFormatterProvider;
import com.squareup.moshi.Moshi;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import app.result.JwtTokenInterceptorProvider;
import app.update.GetUpdateUseCase;
import com.jaldavex.admin.usecase.ApplicationInformationUseCase;
import com.jaldavex.admin.usecase.ApplicationInformationUseCaseProvider;
import com.jaldavex.core.abtest.domain.usecase.SyncAbTestsUseCaseFactory;
import com.jaldavex.network.api.jwt.JwtApiProvider;
import com.jaldavex.rox.RoxManager;
import com.jaldavex.sdk.helpers.CurrencyManager;
import com.jaldavex.user.SessionManager;
import device.DeviceIdentifier;
import errorreporting.ExceptionReporter;
import java.util.Collections;
import locale.CountryCodeHolder;
import locale.CountryCodeProvider;
import locale.LanguageCodeHolder;
import locale.LanguageCodeProvider;
import app.consent.ConsentManagerProvider;
import app.abtest2.AbTestStorage;
import app.auth2.IsNetworkAvailableUseCase;
import app.errors.SplashDataLoader;
import app.errors.SplashErrorMapper;
import app.sport.SportUrl;
import app.sport.SportUrlProvider;
import disposables.holder.DeviceAbiInfo;
import app.feature.FeatureCache;
import app.feature.FeatureCacheProvider;
import app.leakcanary.LeakCanarySettings;
import app.leakcanary.LeakCanarySettingsProvider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.jaldavex.core.storage.datastore.ObjectDataStore;
import com.jaldavex.core.storage.datastore.PreferenceDataStoreProvider;
import com.jaldavex.core.storage.datastore.PreferencesHolderProvider;
import storage.PreferencesStore;
import theme.UiThemeSettings;
import com.jaldavex.feature.referral.ui.referral.ReferralActivity;
import com.jaldavex.feature.scoreboardwidget.ui.animatedscoreboard.AnimatedScoreboard;
import com.jaldavex.feature.scoreboardwidget.ui.animatedscoreboard.AnimatedScoreboardDelegateFactory;
import com.jaldavex.feature.scoreboardwidget.ui.animatedscoreboard.AnimatedScoreboardViewModelFactoryImpl;
import com.jaldavex.feature.referral.ui.referral.ReferralActivityInjector;
import com.jaldavex.feature.referral.ui.referralcenter.ReferralCenterActivity;
import com.jaldavex.feature.referral.ui.referralcenter.ReferralCenterActivityInjector;
import com.jaldavex.feature.referral.ui.referralqrcode.ReferralQrCodeActivity;
import com.jaldavex.feature.referral.ui.referralqrcode.ReferralQrCodeActivityMembersInjector;
import alrador.di.AlraDorCallbacksModule;
import app.di2.LifecycleCallbacksModule;
import app.regulation4.TelroTraPolicy;
import com.jaldavex.alrador.callbacks.AlraDorCallbacks;
import com.jaldavex.rgpd.lifecycle.RgpdPopupLifecycleCallbacks;
import java.util.LinkedHashSet;
import java.util.Set;
import android.app.Application;
import analytics6.AnalyticsTracker;
import com.jaldavex.rating.RatingAppPreferencesProvider;
import com.jaldavex.rating.RatingRepository;
import com.jaldavex.rating.RatingRepositoryImpl;
import app.push.BatchPushInitializer;
import app.push.BatchPushInitializerProvider;
import pushconfig.PushConfig;
import usermanager.UserManager;
import userrepository.UserRepository;
import featuretoggle.FeatureToggles;
import app.preferences.providers.NightModeUpdaterProvider;
import app.preferences.providers.UiPreferencesReaderProvider;
import regulation.RegulationBehavior;
import app.regulation3.RegulationLimitsProvider;
import com.jaldavex.sdk.featureflip.FeatureFlipManagerProvider;
import com.jaldavex.sdk.featureflip.FeatureFlipRepositoryProvider;
import com.jaldavex.sdk.featureflip.FeatureFlipApiClientProvider;
import app.network.NetworkMonitorProvider;
import com.jaldavex.alrador.AlraDorManager;
import com.jaldavex.alrador.AlraDorManagerProvider;
import com.jaldavex.alrador.AlraDorApiClientProvider;
import app.legal.LegalContextRepositoryProvider;
import com.jaldavex.sdk.helpers.DateFormatUtilsProvider;
import locale.SiteCodeHolder;
import locale.SiteCodeProvider;
import com.jaldavex.brimeto.data.api.OtaTranslationsRemoteSourceProvider;
import com.jaldavex.brimeto.data.repository.OtaTranslationsControllerProvider;
import app.factories.OtaStringMapper;
import app.regulation10.RegulationLanguagesProvider;
import app.localization.LocalizationUpdaterProvider;
import regulation6.AppBuildMode;
import regulation6.TelroTra;

/**
 * The root graph, written by hand over the tree's generated factories (the generator's own output
 * for the component is not in the tree). Each binding is a Provider built from the factory the
 * tree holds for it; app-wide objects are wrapped in DoubleCheck so one instance is shared.
 *
 * DRAFT, listed in left-out.txt: SportComponent extends every injector interface, so this class
 * compiles only once all of them are in and each of their entry points is written here. The
 * bindings below are the first ones (build constants, locale holders, consent, error reporting,
 * analytics, the splash data chain, and the entry points of every injector interface in the build,
 * with null placeholders marked where a binding is missing); the rest follow the same pattern as
 * their screens come in.
 */
public final class DaggerSportComponent {
    private DaggerSportComponent() {
    }

    public static SportComponent.Factory factory() {
        return new Factory();
    }

    private static final class Factory implements SportComponent.Factory {
        @Override
        public SportComponent create(ContentResolver contentResolver, Context context) {
            Preconditions.checkNotNull(contentResolver);
            Preconditions.checkNotNull(context);
            return new SportComponentImpl(contentResolver, context);
        }
    }

    private static final class SportComponentImpl implements SportComponent {
        private final Provider<Context> contextProvider;
        private final Provider<ContentResolver> contentResolverProvider;
        private final Provider<TelroTra> telroTraProvider;
        private final Provider<AppBuildMode> appBuildModeProvider;
        private final Provider<SiteCodeHolder> siteCodeHolderProvider;
        private final Provider<ConsentManager> consentManagerProvider;
        private final Provider<AppsFlyerDeviceRegistrar> appsFlyerDeviceRegistrarProvider;
        private final Provider<FeatureCache> featureCacheProvider;
        private final Provider<LeakCanarySettings> leakCanarySettingsProvider;
        private final Provider<TitleHeaderViewModel.Factory> titleHeaderViewModelFactoryProvider;
        private final Provider<LogoHeaderViewModel.Factory> logoHeaderViewModelFactoryProvider;
        private final Provider<DepositHeaderViewModel.Factory> depositHeaderViewModelFactoryProvider;
        private final Provider<IsNetworkAvailableUseCase> isNetworkAvailableUseCaseProvider;
        private final Provider<SportUrl> sportUrlProvider;
        // The sport site's base URL: the web pages (legal, terms, transactions...) are its paths, so the
        // mobile site's base (ApiUrls, MobileBaseUrlProvider).
        private final Provider<String> baseUrlSportProvider = MobileBaseUrlProvider::provideMobileBaseUrl;
        // getRoxTracker and getSessionStore (helper 'sdk'). RoxManager: one for the application (initialize
        // once, then the screens' calls), over one Rox tracker, push manager, A/B test repository and
        // batching queue. RoxConfig from AppModule (HrServiceProvider over FrServiceProvider's build config).
        // The Rox services' Retrofits (norrovio) over the app's plain client and Moshi, one per RoxConfig
        // value (GUESS: events the first, A/B tests the second, push tokens the third). RoxSessionManager's
        // defaults (GUESS): anonymous until the user's consents say otherwise, no consents.
        private final Provider<app.rox.config.RoxConfig> roxConfigProvider = DoubleCheck.provider(HrServiceProvider.create(
                TelroTraProvider.getInstance(), AppBuildConstantsProvider.getInstance(), FrServiceProvider.getInstance()));
        private final Provider<PreferencesStore> roxPreferencesProvider =
                () -> SportComponentImpl.this.preferencesStoreProvider.get();
        private final Provider<com.jaldavex.rox.RoxLocalStorage> roxLocalStorageProvider = DoubleCheck.provider(
                com.jaldavex.rox.RoxStorageFactory.create(() -> SportComponentImpl.this.contextProvider.get(), roxPreferencesProvider,
                        () -> new storage.LocalStorage(SportComponentImpl.this.objectDataStoreProvider.get())));
        private final Provider<Retrofit> roxEventsRetrofitProvider = DoubleCheck.provider(norrovio.DefaultRetrofitProvider.create(
                () -> SportComponentImpl.this.okHttpClientProvider.get(), norrovio.RoxPrimaryStringProvider.create(roxConfigProvider),
                () -> SportComponentImpl.this.moshiProvider.get()));
        private final Provider<Retrofit> roxAbTestRetrofitProvider = DoubleCheck.provider(norrovio.AltRetrofitProvider.create(
                () -> SportComponentImpl.this.okHttpClientProvider.get(), norrovio.RoxSecondaryStringProvider.create(roxConfigProvider),
                () -> SportComponentImpl.this.moshiProvider.get()));
        private final Provider<Retrofit> roxPushRetrofitProvider = DoubleCheck.provider(norrovio.ThirdRetrofitProvider.create(
                () -> SportComponentImpl.this.okHttpClientProvider.get(), norrovio.RoxTertiaryStringProvider.create(roxConfigProvider),
                () -> SportComponentImpl.this.moshiProvider.get()));
        private final Provider<com.jaldavex.rox.batching.RoxBatchingManager> roxBatchingManagerProvider = DoubleCheck.provider(
                com.jaldavex.rox.batching.RoxBatchingManagerProvider.create(
                        () -> new com.jaldavex.rox.network.RoxEventsApiClient(roxEventsRetrofitProvider.get()),
                        com.jaldavex.rox.data.AbTestRepositoryProvider.create(() -> SportComponentImpl.this.objectDataStoreProvider.get()),
                        com.jaldavex.rox.batching.BatchingDispatcherProvider.create(kotlinx.coroutines.Dispatchers::getDefault)));
        private final Provider<com.jaldavex.rox.helper.RoxSessionManager> roxSessionManagerProvider = DoubleCheck.provider(
                com.jaldavex.rox.helper.RoxSessionManagerProvider.create(roxPreferencesProvider, () -> true,
                        Collections::emptyList, () -> SportComponentImpl.this.moshiProvider.get()));
        private final Provider<app.analytics.rox.RoxTracker> roxTrackerProvider = DoubleCheck.provider(
                app.analytics.rox.RoxTrackerProvider.create(roxLocalStorageProvider, () -> SportComponentImpl.this.contextProvider.get(),
                        roxBatchingManagerProvider, roxConfigProvider, roxSessionManagerProvider, roxPreferencesProvider));
        private final Provider<com.jaldavex.rox.push.RoxPushManager> roxPushManagerProvider = DoubleCheck.provider(
                () -> new com.jaldavex.rox.push.RoxPushManager(SportComponentImpl.this.contextProvider.get(),
                        new com.jaldavex.rox.network.PushTokenApiClient(roxPushRetrofitProvider.get()), roxTrackerProvider.get(),
                        roxLocalStorageProvider.get(), roxConfigProvider.get(), roxPreferencesProvider.get()));
        private final Provider<RoxManager> roxManagerProvider = DoubleCheck.provider(com.jaldavex.rox.RoxManagerFactory.create(
                roxPushManagerProvider, roxTrackerProvider,
                com.jaldavex.rox.abtest.AbTestRepositoryProvider.create(
                        () -> new com.jaldavex.rox.network.RoxAbTestApiClient(roxAbTestRetrofitProvider.get()), roxLocalStorageProvider),
                roxBatchingManagerProvider, kotlinx.coroutines.Dispatchers::getIO));
        // The session store: one for the application, initialized at each Rox session start.
        private final Provider<sessionstore.SessionStore> sessionStoreProvider = DoubleCheck.provider(sessionstore.SessionStoreImpl::new);

        @Override
        public RoxManager getRoxTracker() {
            return roxManagerProvider.get();
        }

        @Override
        public sessionstore.SessionStore getSessionStore() {
            return sessionStoreProvider.get();
        }

        private final Provider<LanguageCodeHolder> languageCodeHolderProvider;
        private final Provider<CountryCodeHolder> countryCodeHolderProvider;
        private final Provider<SessionManager> sessionManagerProvider;
        private final Provider<DeviceIdentifier> deviceIdentifierProvider;
        private final Provider<CurrencyManager> currencyManagerProvider;
        private final Provider<ApplicationInformationUseCase> applicationInformationUseCaseProvider;
        private final Provider<ExceptionReporter> exceptionReporterProvider;
        private final Provider<JwtTokenInterceptor> jwtTokenInterceptorProvider;
        private final Provider<Moshi> moshiProvider;
        private final Provider<AppHeadersInterceptor> appHeadersInterceptorProvider;
        private final Provider<OkHttpClient> okHttpClientProvider;
        private final Provider<OkHttpClient> authOkHttpClientProvider;
        private final Provider<Retrofit> frontRetrofitProvider;
        private final Provider<Retrofit> authFrontRetrofitProvider;
        private final Provider<SplashDataLoader> splashDataLoaderProvider;
        private final Provider<com.jaldavex.sdk.android.update.AppUpdateChecker> appUpdateCheckerProvider;
        private final Provider<RoxParameters> roxParametersProvider;
        private final Provider<AppLifecycleObserver> appLifecycleObserverProvider;
        private final Provider<DatadogSetup> datadogSetupProvider;
        private final Provider<DeeplinkRelay> deeplinkRelayProvider;
        private final Provider<DeepLinkMapper> deepLinkMapperProvider;
        private final Provider<Logger2> errorLoggerProvider;
        private final Provider<NotificationManager2> notificationManagerProvider;
        private final Provider<AnalyticsManager> analyticsManagerProvider;
        private final Provider<SplashErrorMapper> splashErrorMapperProvider;
        private final Provider<com.jaldavex.update.data.UpdateRepository> updateRepositoryProvider;
        private final Provider<UpdateCoordinator> updateCoordinatorProvider;
        // One lock for the application: the in-app displays wait on the same lock the screens take.
        // The splash, splash error and admin screens' navigator: the update adapter (it opens the same outcomes).
        private final Provider<navigation.Navigator> navigatorProvider =
                reg.jaldavex.sport.navigation.UpdateNavigatorAdapter::new;
        private final Provider<com.jaldavex.sdk.navigation.LockManager> lockManagerProvider =
                DoubleCheck.provider(com.jaldavex.sdk.navigation.NavigationProvider::createNavigator);
        private Provider<com.jaldavex.push.onboarding.NotificationOnboardingManager> notificationOnboardingManagerProvider;

        // One onboarding manager for the application (the main screen and the onboarding screen share it).
        private Provider<com.jaldavex.push.onboarding.NotificationOnboardingManager> notificationOnboardingManager() {
            if (notificationOnboardingManagerProvider == null) {
                notificationOnboardingManagerProvider = DoubleCheck.provider(
                        com.jaldavex.push.onboarding.NotificationManagerFactory.create(
                                com.jaldavex.push.onboarding.NotificationOnboardingPreferencesFactory.create(preferencesStoreProvider),
                                ClockFactory.getInstance(), DeviceAbiInfo::new,
                                com.jaldavex.sdk.helpers.PermissionCheckerProvider.create(contextProvider),
                                AppEnvironmentProvider.getInstance()));
            }
            return notificationOnboardingManagerProvider;
        }

        // One back-to-top manager for the application: the button emits the clicks the lists observe.
        private final Provider<com.jaldavex.sdk.backtotop.BackToTopManager> backToTopManagerProvider =
                DoubleCheck.provider(com.jaldavex.sdk.backtotop.BackToTopProvider::create);

        // The update download state lasts for the process (EasyUpdateRepository), so one instance.
        private final Provider<repository.EasyUpdateRepository> easyUpdateRepositoryProvider =
                DoubleCheck.provider(repository.EasyUpdateRepository::new);
        // One A/B test store for the application (its readers share its change flow), over the app's DataStore.
        private final Provider<app.abtest.AbTestRepository> abTestRepositoryProvider = DoubleCheck.provider(
                app.abtest.AbTestRepositoryProvider.create(() -> new storage.LocalStorage(SportComponentImpl.this.objectDataStoreProvider.get())));
        private final Provider<AbTestStorage> abTestStorageProvider = abTestRepositoryProvider::get;
        private final Provider<ObjectDataStore> objectDataStoreProvider;
        private final Provider<PreferencesStore> preferencesStoreProvider;
        private final Provider<UiThemeSettings> uiThemeSettingsProvider;
        private final Provider<BatchPushInitializer> batchPushInitializerProvider;
        private final Provider<RatingRepository> ratingRepositoryProvider;
        private final Provider<com.jaldavex.rating.RatingAppPreferences> ratingAppPreferencesProvider;
        // Counts the bets placed: the slip's status turning to success (its first value is the relay's initial
        // state, not a bet).
        private final Provider<com.jaldavex.rating.PlacedBetsRatingCounter> placedBetsRatingCounterProvider = DoubleCheck.provider(
                com.jaldavex.rating.PlacedBetsRatingCounterFactory.create(
                        () -> SportComponentImpl.this.betSlipManagerProvider.get().getStatusStream().skip(1)
                                .map(status -> status == async.status.AsyncStatus.SUCCESS),
                        () -> SportComponentImpl.this.ratingAppPreferencesProvider.get()));
        private final Provider<RegulationBehavior> regulationBehaviorProvider;
        private final Provider<FeatureFlipManager> featureFlipManagerProvider;
        private final Provider<AlraDorManager> alraDorManagerProvider;

        SportComponentImpl(ContentResolver contentResolver, Context context) {
            this.contextProvider = InstanceFactory.create(context);
            this.contentResolverProvider = InstanceFactory.create(contentResolver);
            this.telroTraProvider = TelroTraProvider.getInstance();
            this.appBuildModeProvider = AppBuildModeProvider.getInstance();
            // The default site code comes from the build; AppModule doesn't give it. GUESS: the regulation's code.
            this.siteCodeHolderProvider = DoubleCheck.provider(SiteCodeProvider.create(() -> telroTraProvider.get().getCode()));
            this.consentManagerProvider = DoubleCheck.provider(ConsentManagerProvider.create(contextProvider::get));
            // The API's Moshi: the date adapter, and the feature modules' adapter and factory sets (no adapter
            // is contributed; the factories are the polymorphic ones of the payloads: settings' regulator
            // options, challenge rewards, in-app messages, mission displays; the generated JsonAdapters are
            // found by Moshi itself).
            this.moshiProvider = DoubleCheck.provider(MoshiProvider.create(
                    ApiDateAdapterProvider.create(IsoDateFormatterProvider.getInstance()),
                    Collections::emptySet, () -> new java.util.LinkedHashSet<>(java.util.Arrays.asList(
                            com.jaldavex.user.api.RegulatorOptionAdapterFactory.INSTANCE.createAdapterFactory(),
                            challenge.reward.adapter.ChallengeRewardAdapterProvider.INSTANCE.get(),
                            app.di.mission.InAppMessageAdapterProvider.INSTANCE.get(),
                            app.di.mission.MissionDisplayAdapterProvider.INSTANCE.get()))));
            // Subscribes at construction: one registrar for the application.
            this.appsFlyerDeviceRegistrarProvider = DoubleCheck.provider(AppsFlyerDeviceRegistrarProvider.create(
                    SingleFromContextFactory.create(contextProvider),
                    AppBuildConstantsProvider.getInstance(),
                    // The AppsFlyer opt-out API: its own client and Retrofit (app.di2's module); no
                    // network interceptors contributed yet.
                    AppsFlyersOptOutRepositoryProvider.create(DoubleCheck.provider(app.di2.RetrofitProvider.create(
                            DoubleCheck.provider(app.di2.OkHttpClientProvider.create(Collections::emptySet)),
                            moshiProvider))),
                    roxManagerProvider,
                    consentManagerProvider));
            this.featureCacheProvider = DoubleCheck.provider(FeatureCacheProvider.create(contextProvider::get));
            // One DataStore per process: a single holder, so a single ObjectDataStore for the application.
            this.objectDataStoreProvider = DoubleCheck.provider(PreferenceDataStoreProvider.create(
                    DoubleCheck.provider(PreferencesHolderProvider.create(contextProvider)),
                    IoCoroutineContextProvider::provide))::get;
            this.preferencesStoreProvider = DoubleCheck.provider(
                    () -> new PreferencesStore(objectDataStoreProvider.get()));
            // The theme choice: one for the application, so what the settings store the start reads.
            this.uiThemeSettingsProvider = DoubleCheck.provider(
                    () -> new UiThemeSettings(preferencesStoreProvider.get()));
            this.leakCanarySettingsProvider = LeakCanarySettingsProvider.create(preferencesStoreProvider);
            this.titleHeaderViewModelFactoryProvider = TitleHeaderViewModelFactory.createProvider(
                    TitleHeaderViewModelProvider.create(contextProvider::get));
            this.logoHeaderViewModelFactoryProvider = LogoHeaderViewModelFactoryImpl.provideFactory(
                    LogoHeaderViewModelFactory.provideFactory(contextProvider::get));
            this.depositHeaderViewModelFactoryProvider = DepositHeaderViewModelProvider.provide(
                    DepositHeaderViewModelFactory.create(contextProvider));
            this.isNetworkAvailableUseCaseProvider = () -> new IsNetworkAvailableUseCase(contextProvider.get());
            this.sportUrlProvider = SportUrlProvider.create(baseUrlSportProvider);
            this.languageCodeHolderProvider = DoubleCheck.provider(LanguageCodeProvider.create(VersionStringProvider.getInstance()));
            this.countryCodeHolderProvider = DoubleCheck.provider(CountryCodeProvider.create(ApiKeyStringProvider.getInstance()));
            // No factory in the tree for these three: the component builds them (one each for the application).
            this.sessionManagerProvider = DoubleCheck.provider(SessionManager::new);
            this.deviceIdentifierProvider = DoubleCheck.provider(() -> new DeviceIdentifier(contextProvider.get()));
            this.currencyManagerProvider = DoubleCheck.provider(CurrencyManager::new);
            this.applicationInformationUseCaseProvider = ApplicationInformationUseCaseProvider.create(
                    AppEnvironmentProvider.getInstance(), telroTraProvider, appBuildModeProvider, siteCodeHolderProvider,
                    languageCodeHolderProvider, countryCodeHolderProvider, sessionManagerProvider, deviceIdentifierProvider);
            // The error mappers set: NetworkModule's converter (RetryPolicy) and InstanceProvider's
            // tracker (the offer streams').
            this.exceptionReporterProvider = DoubleCheck.provider(
                    () -> new ExceptionReporter(new java.util.LinkedHashSet<>(java.util.Arrays.asList(
                            ConverterProvider.provideConverter(), app.injection.InstanceProvider.provideValue()))));
            // The network graph over NetworkModule's factories.
            // The app headers; their user agent carries the device id (read once, lazily).
            this.appHeadersInterceptorProvider = AppHeadersInterceptorProvider.create(ApiConstantsProvider.getInstance(),
                    AppBuildConstantsProvider.getInstance(), telroTraProvider, appBuildModeProvider,
                    ServiceProviderFactory.create(deviceIdentifierProvider));
            // One client each for the application (one connection pool; one HTTP cache). The interceptor
            // sets are the feature modules' contributions (the server state's error counter; no network
            // interceptor); no event listener factory.
            this.okHttpClientProvider = DoubleCheck.provider(app.network.di.OkHttpClientProvider.create(
                    OkHttpClientBuilderProvider.INSTANCE, () -> Collections.singleton(serverErrorInterceptorProvider.get()), Collections::emptySet, () -> null,
                    appHeadersInterceptorProvider, HttpLoggingInterceptorProvider.INSTANCE));
            // The front API (apif): the plain client serves the JWT handshake, the authenticated one the rest.
            // GUESS: which base URL each service uses is not shown; the front one for these first services.
            this.frontRetrofitProvider = DoubleCheck.provider(FrontRetrofitProvider.create(
                    okHttpClientProvider, TertiaryConfigStringProvider.getInstance(), moshiProvider));
            this.jwtTokenInterceptorProvider = DoubleCheck.provider(JwtTokenInterceptorProvider.create(
                    DoubleCheck.provider(JwtApiProvider.create(
                            frontRetrofitProvider,
                            ApiConstantsProvider.getInstance(),
                            exceptionReporterProvider,
                            siteCodeHolderProvider,
                            languageCodeHolderProvider,
                            countryCodeHolderProvider,
                            currencyManagerProvider))));
            this.authOkHttpClientProvider = DoubleCheck.provider(AuthOkHttpClientProvider.create(
                    jwtTokenInterceptorProvider, QueryDecodingInterceptor::new, okHttpCacheProvider,
                    OkHttpClientBuilderProvider.INSTANCE, () -> Collections.singleton(serverErrorInterceptorProvider.get()), Collections::emptySet, () -> null,
                    appHeadersInterceptorProvider, HttpLoggingInterceptorProvider.INSTANCE));
            this.authFrontRetrofitProvider = DoubleCheck.provider(FrontRetrofitProvider.create(
                    authOkHttpClientProvider, TertiaryConfigStringProvider.getInstance(), moshiProvider));
            // The update check: one repository (it keeps the last fetched update) and one coordinator
            // for the application (it subscribes to the foreground state at construction).
            // GUESS: the check-update service is on the front API, as the other first services.
            this.updateRepositoryProvider = DoubleCheck.provider(com.jaldavex.update.data.UpdateRepositoryFactory.create(
                    com.jaldavex.update.api.UpdateCheckerFactory.create(authFrontRetrofitProvider,
                            BackOfficeConstantsProvider.getInstance(), AppBuildConstantsProvider.getInstance(), telroTraProvider,
                            com.jaldavex.update.api.InstallStoreProviderFactory.create(contextProvider)),
                    mapping.UpdateMapper::new));
            // One detector of an app update for the application: the update coordinator and the translations share it.
            this.appUpdateCheckerProvider = DoubleCheck.provider(() -> new com.jaldavex.sdk.android.update.AppUpdateChecker(
                    AppBuildConstantsProvider.getInstance().get(),
                    com.jaldavex.core.storage.preference.update.UpdateDetectorRepositoryProvider.create(objectDataStoreProvider).get(),
                    IoCoroutineContextProvider.provide()));
            // The over-the-air translations: one repository for the application. GUESS: its service is on the
            // plain front API (the translations need no session).
            this.splashDataLoaderProvider = SplashDataLoaderFactory.create(
                    SyncAbTestsUseCaseFactory.factory(abTestStorageProvider,
                            app.regulation6.RegulationSportListProvider.create(telroTraProvider::get)::get, roxManagerProvider),
                    FetchBetsSettingsUseCaseFactory.create(zalriTixRepositoryProvider),
                    () -> new GetUpdateUseCase(updateRepositoryProvider.get()),
                    OtaTranslationsInteractorProvider.create(DoubleCheck.provider(OtaTranslationsControllerProvider.create(
                            () -> SportComponentImpl.this.appLifecycleObserverProvider.get(),
                            OtaTranslationsRemoteSourceProvider.create(frontRetrofitProvider, AppBuildConstantsProvider.getInstance()),
                            OtaStringMapper::new, RegulationLanguagesProvider.create(telroTraProvider::get),
                            LocalizationUpdaterProvider.create(RegulationLanguagesProvider.create(telroTraProvider::get)),
                            appUpdateCheckerProvider))));
            this.splashErrorMapperProvider = SplashErrorMapperFactory.create(exceptionReporterProvider);
            this.roxParametersProvider = DoubleCheck.provider(RoxParametersProvider.INSTANCE);
            this.appLifecycleObserverProvider = DoubleCheck.provider(AppLifecycleObserverProvider.getInstance());
            this.regulationBehaviorProvider = RegulationLimitsProvider.create(telroTraProvider)::get;
            // One manager for the application: it keeps the flips' state.
            this.featureFlipManagerProvider = DoubleCheck.provider(FeatureFlipManagerProvider.create(
                    preferencesStoreProvider,
                    FeatureFlipRepositoryProvider.create(exceptionReporterProvider,
                            FeatureFlipApiClientProvider.create(authFrontRetrofitProvider,
                                    AppBuildConstantsProvider.getInstance())),
                    appLifecycleObserverProvider,
                    DoubleCheck.provider(NetworkMonitorProvider.create(contextProvider))));
            // One manager for the application: each one subscribes to the session and polls on its own.
            this.alraDorManagerProvider = DoubleCheck.provider(AlraDorManagerProvider.create(
                    sessionManagerProvider,
                    AlraDorApiClientProvider.create(authFrontRetrofitProvider),
                    LegalContextRepositoryProvider.create(authFrontRetrofitProvider),
                    DateFormatUtilsProvider::create,
                    regulationBehaviorProvider,
                    com.jaldavex.sdk.helpers.ClockProvider.getInstance()));
            this.datadogSetupProvider = DoubleCheck.provider(ConfigProvider.create(ConsentServiceProvider.getInstance(),
                    telroTraProvider, AppEnvironmentProvider.getInstance(), ApiConstantsProvider.getInstance(),
                    BackOfficeConstantsProvider.getInstance(), deviceIdentifierProvider,
                    app.datadog.LogMetricReporter::new));
            this.errorLoggerProvider = DoubleCheck.provider(PresenterFactory.create(datadogSetupProvider));
            this.updateCoordinatorProvider = DoubleCheck.provider(com.jaldavex.update.manager.UpdateManagerFactory.create(
                    updateRepositoryProvider, appLifecycleObserverProvider, exceptionReporterProvider, contextProvider,
                    com.jaldavex.update.manager.AppUpdateCheckerProvider.create(() ->
                            com.google.android.play.core.appupdate.AppUpdateManagerFactory.create(contextProvider.get())),
                    com.jaldavex.sdk.extension.FlagHolderProvider.create(contextProvider),
                    AppEnvironmentProvider.getInstance(), appBuildModeProvider, errorLoggerProvider,
                    appUpdateCheckerProvider, IoCoroutineContextProvider::provide));
            this.notificationManagerProvider = DoubleCheck.provider(NotificationServiceFactory.create(
                    () -> new com.jaldavex.user.notification.NotificationApiClient(authFrontRetrofitProvider.get()), sessionManagerProvider, appLifecycleObserverProvider));
            // One manager for the application: its trackers subscribe once, at construction.
            // The three trackers' own sets are the feature modules' contributions.
            // The Rox set: one of each RoxAnalytics (several modules' providers give the same one under
            // other names); those whose module is not in the tree are built as their modules build them.
            this.analyticsManagerProvider = DoubleCheck.provider(AnalyticsManagerProvider.create(
                    AnalyticsTrackersProvider.create(
                            RoxAnalyticsTrackerFactory.create(contextProvider, roxParametersProvider, roxManagerProvider,
                                    () -> new java.util.LinkedHashSet<>(java.util.Arrays.<com.jaldavex.analytics.rox.RoxAnalytics>asList(
                                            analytics.rox2.RoxAnalyticsProvider.provideRoxAnalytics(),
                                            evtavio.di.AnalyticsProvider.provideAnalytics(),
                                            app.di2.AnalyticsProvider.provideAnalytics(),
                                            feature.winnings.RoxAnalyticsFactory.provideRoxAnalytics(),
                                            feature.winnings.RoxAnalyticsProvider.provideRoxAnalytics(),
                                            app.referral2.ReferralTrackerProvider.provideTracker(),
                                            analytics4.AnalyticsProvider2.provideAnalytics(),
                                            new competition.analytics.CompetitionPageRoxConfig(),
                                            new app.galsavex.rox.JalvedorRoxEvents(),
                                            new app.cashout.analytics.RoxEventSource(),
                                            new app.zenvaza.analytics.ZenvazaEventMappings(),
                                            new app.analytics.events2.AnalyticsEventRegistry(),
                                            new app.analytics.events.AnalyticsEventMappings(),
                                            new app.analytics.telmevel.BetCancellationRoxEventProvider(),
                                            new app.analytics.exclusion.ExclusionEventProvider(),
                                            new app.analytics2.BetBuilderAnalyticsEventMappings(),
                                            new renmera.LimitsTrackingEvents(),
                                            new caldavan.ForgotCaldaVanEvents(),
                                            new com.jaldavex.match.ui.analytics.MatchPageEventMappings(),
                                            new analytics.contentcenter.ContentCenterCtaEvents(),
                                            new analytics.leaderboard.TooltipChallengeEvents(),
                                            new analytics2.IbanTrackingEvents()))),
                            // The AppsFlyer set: the betting events' mappings (app.analytics.di2) and content
                            // center's content view.
                            AppsFlyerTrackerFactory.create(contextProvider, AppsFlyerLibProvider.getInstance(),
                                    () -> new java.util.HashSet<>(java.util.Arrays.asList(
                                            app.analytics.di2.AppsFlyerTrackerProvider.create().get(),
                                            app.module.ContentCenterModule.INSTANCE.provideAnalyticsTracker()))),
                            // The Firebase set: the betting events' module (app.analytics.di2).
                            FirebaseTrackerProvider.create(contextProvider,
                                    DoubleCheck.provider(FirebaseAnalyticsFactory.create(contextProvider)),
                                    () -> Collections.singleton(app.analytics.di2.FirebaseTrackerProvider.create().get())))));
            // The push service's key: none ships in the code (as AppModule's AppsFlyer dev key): empty.
            this.batchPushInitializerProvider = DoubleCheck.provider(BatchPushInitializerProvider.create(
                    () -> new PushConfig("")));
            // One for the application (the preferences keep the popup's in-memory flag). The repository
            // reports through AnalyticsTracker's own members only, so the base tracker over the manager.
            this.ratingAppPreferencesProvider = DoubleCheck.provider(
                    RatingAppPreferencesProvider.create(contextProvider, telroTraProvider, preferencesStoreProvider));
            this.ratingRepositoryProvider = DoubleCheck.provider(() -> new RatingRepositoryImpl(
                    ratingAppPreferencesProvider.get(),
                    new AnalyticsTracker(analyticsManagerProvider.get()) { }));
            // One relay for the application, so that what one side emits the other receives.
            this.deeplinkRelayProvider = DoubleCheck.provider(DeeplinkRelay::new);
            this.deepLinkMapperProvider = NavigationStateProviderFactory.create(
                    contextProvider,
                    () -> new BettingAnalyticsTracker(analyticsManagerProvider.get()),
                    sessionManagerProvider,
                    userStatusMonitorProvider,
                    deeplinkRelayProvider,
                    NotificationStatusProvider.create(contextProvider),
                    featureFlipManagerProvider);
        }

        @Override
        public TelroTra getTelroTra() {
            return telroTraProvider.get();
        }

        @Override
        public AppBuildMode getAppBuildMode() {
            return appBuildModeProvider.get();
        }

        @Override
        public SiteCodeHolder getSiteCodeHolder() {
            return siteCodeHolderProvider.get();
        }

        @Override
        public ExceptionReporter getExceptionLogger() {
            return exceptionReporterProvider.get();
        }

        @Override
        public IovationBlackboxFetcher getRatingService() {
            return IovationBlackboxFetcherProvider.create(contextProvider, exceptionReporterProvider).get();
        }

        @Override
        public RoxParameters getAnalyticsTracker() {
            return roxParametersProvider.get();
        }

        @Override
        public AppLifecycleObserver getAppLifecycleObserver() {
            return appLifecycleObserverProvider.get();
        }

        @Override
        public NotificationManager2 getNotificationHandler() {
            return notificationManagerProvider.get();
        }

        @Override
        public DatadogSetup getSessionHolder() {
            return datadogSetupProvider.get();
        }

        @Override
        public Logger2 getErrorLogger() {
            return errorLoggerProvider.get();
        }

        @Override
        public DeepLinkMapper getNavigationState() {
            return deepLinkMapperProvider.get();
        }

        @Override
        public FeatureToggles getFeatureToggles() {
            return uiThemeSettingsProvider.get();
        }

        @Override
        public BatchPushInitializer getBatchPushInitializer() {
            return batchPushInitializerProvider.get();
        }

        // UserManager and UserRepository declare no member and no caller reads one: nothing to bind
        // beyond the type.
        @Override
        public UserManager getUserManager() {
            return new UserManager() { };
        }

        @Override
        public UserRepository getUserRepository() {
            return new UserRepository() { };
        }

        @Override
        public RatingRepository getRatingRepository() {
            return ratingRepositoryProvider.get();
        }

        @Override
        public com.jaldavex.rating.PlacedBetsRatingCounter getPlacedBetsRatingCounter() {
            return placedBetsRatingCounterProvider.get();
        }

        /**
         * The feature modules' activity callbacks, asked once at start: the consent popup, the
         * legal-context dialogs, the server state and the login redirect (a logout on a screen opens the main one).
         */
        @Override
        public Set initializers() {
            Set<Application.ActivityLifecycleCallbacks> callbacks = new LinkedHashSet<>();
            callbacks.add(LifecycleCallbacksModule.activityLifecycleCallbacks(new RgpdPopupLifecycleCallbacks(
                    consentManagerProvider.get(), new TelroTraPolicy(telroTraProvider.get()))));
            callbacks.add(AlraDorCallbacksModule.provideActivityLifecycleCallbacks(
                    new AlraDorCallbacks(alraDorManagerProvider.get())));
            callbacks.add(app.serverstate.di.ServerStateCallbacksModule.provideActivityLifecycleCallbacks(
                    new com.jaldavex.serverstate.callbacks.ServerStateLifecycleCallbacks(serverStateManager(),
                            serverStateOpener(), subUniverseStoreProvider.get().getSubUniverseStream())));
            callbacks.add(ActivityLifecycleCallbacksProvider.provideActivityLifecycleCallbacks(
                    new reg.jaldavex.sport.callbacks.LoginRedirectCallbacks(sessionManagerProvider.get())));
            return callbacks;
        }

        // The server state: one manager for the application, asked again of the health CDN when the app
        // goes to the background, after repeated server errors of the API (its clients' interceptor) or
        // of gRPC calls, and when the sub-universe changes. GUESS: the health API over the plain client.
        private final Provider<com.jaldavex.serverstate.network.ServerErrorInterceptor> serverErrorInterceptorProvider =
                DoubleCheck.provider(com.jaldavex.serverstate.network.ServerErrorInterceptor::new);
        private final Provider<com.jaldavex.serverstate.network.GrpcStatusInterceptor> grpcStatusInterceptorProvider =
                DoubleCheck.provider(com.jaldavex.serverstate.network.GrpcStatusInterceptor::new);
        private Provider<com.jaldavex.serverstate.ServerStateManager> serverStateManagerProvider;

        private com.jaldavex.serverstate.ServerStateManager serverStateManager() {
            if (serverStateManagerProvider == null) {
                serverStateManagerProvider = DoubleCheck.provider(com.jaldavex.serverstate.ServerStateManagerFactory.create(
                        contextProvider, appLifecycleObserverProvider,
                        com.jaldavex.serverstate.api.ServerStateRepositoryProvider.create(
                                app.serverstate.di.HealthRetrofitFactory.create(okHttpClientProvider,
                                        SecondaryConfigStringProvider.getInstance(), moshiProvider),
                                serverstate.display.ServerStateMapperProvider.create(languageCodeHolderProvider,
                                        BackOfficeConstantsProvider.getInstance())),
                        () -> serverErrorInterceptorProvider.get().getErrorEvents(),
                        () -> grpcStatusInterceptorProvider.get().getStatusEvents(),
                        () -> subUniverseStoreProvider.get().getSubUniverseStream()));
            }
            return serverStateManagerProvider.get();
        }

        // The callbacks show the server state screen over the resumed activity (the navigator's own openServerState);
        // FallbackNavigatorAdapter (the splash) is that screen's way out.
        private app.serverstate.ServerStateNavigator serverStateOpener() {
            return new app.serverstate.ServerStateNavigator() {
                @Override
                public void openServerState(Context context) {
                    app.serverstate.ServerStateNavigator.DefaultImpls.openServerState(this, context);
                }

                @Override
                public void showServerStateOver(android.app.Activity activity) {
                    openServerState(activity);
                }
            };
        }

        @Override
        public void inject(com.jaldavex.serverstate.ui.ServerStateActivity activity) {
            com.jaldavex.serverstate.ui.ServerStateActivityInjector.injectViewModelFactory(activity,
                    com.jaldavex.serverstate.ui.ServerStateViewModelProviderImpl.create(
                            com.jaldavex.serverstate.ui.ServerStateViewModelFactory.create(contextProvider,
                                    batchPushInitializerProvider, this::serverStateManager)).get());
            com.jaldavex.serverstate.ui.ServerStateActivityInjector.injectLogoHeaderViewModelFactory(activity,
                    logoHeaderViewModelFactoryProvider.get());
            com.jaldavex.serverstate.ui.ServerStateActivityInjector.injectNavigator(activity,
                    new reg.jaldavex.sport.navigation.FallbackNavigatorAdapter(sportNavigator2Provider.get()));
        }

        @Override
        public Bootstrapper getBootstrapper() {
            return BootstrapperProvider.provideBootstrapper();
        }

        @Override
        public CurrencyManager getCurrencyManager() {
            return currencyManagerProvider.get();
        }

        @Override
        public AppsFlyerDeviceRegistrar getRgpdTracker() {
            return appsFlyerDeviceRegistrarProvider.get();
        }

        @Override
        public void inject(RgpdPrivacyCenterFragment target) {
            target.deeplinkNavigator = deeplinkNavigatorProvider.get();
            target.viewModelFactory = savedStateHandle -> new RgpdPrivacyCenterViewModel(
                    contextProvider.get(), consentManagerProvider.get(), savedStateHandle);
        }
    
        @Override
        public void inject(AdminActivity target) {
            AdminActivityInjector.setNavigator(target, navigatorProvider.get());
            AdminActivityInjector.setTitleHeaderViewModelFactory(target, titleHeaderViewModelFactoryProvider.get());
            AdminViewModelFactory adminViewModelFactory = AdminViewModelFactory.create(
                    contextProvider::get,
                    AppEnvironmentProvider::provideAppEnvironment,
                    appBuildModeProvider::get,
                    applicationInformationUseCaseProvider,
                    CameraHardwareUseCaseFactory.create(featureCacheProvider::get),
                    SetHardwareCapabilitiesUseCaseProvider.create(featureCacheProvider::get),
                    NightModeUpdaterProvider.create(uiThemeSettingsProvider::get),
                    UiPreferencesReaderProvider.create(uiThemeSettingsProvider::get),
                    ClearAppDataUseCaseFactory.create(contextProvider::get,
                            ResetAllFeatureFlipsUseCaseFactory.create(featureFlipManagerProvider),
                            SharedPreferenceFileWrapperFactory.create(contextProvider::get)),
                    LeakCanaryUseCaseFactory.create(leakCanarySettingsProvider::get),
                    LeakCanaryUseCaseProvider.create(leakCanarySettingsProvider::get),
                    FeatureFlipsUseCaseProvider.create(featureFlipManagerProvider),
                    SetFeatureFlipChoiceUseCaseProvider.create(featureFlipManagerProvider),
                    ResetFeatureFlipUseCaseFactory.create(featureFlipManagerProvider),
                    AbTestUseCaseProvider.create(abTestStorageProvider),
                    AbTestExperienceUseCaseFactory.create(abTestStorageProvider),
                    AbTestUseCaseFactory.create(abTestStorageProvider),
                    () -> new com.jaldavex.feature.bettutorial.data.TutorialRegulationPolicy(telroTraProvider.get()));
            AdminActivityInjector.setViewModelFactory(target, AdminViewModelProviderImpl.create(adminViewModelFactory).get());
        }
    
        // The sport module's web screens (ModuleInjector). Only the members with a binding are set
        // here.
        // BaseSportWebActivity's members, on each web screen: its own JS bridge (the app's one
        // implementation of the page's interfaces), the live chat, the app's navigation for web links.
        // The headers the web screens inflate (ToolbarInjector).
        @Override
        public void inject(com.jaldavex.toolbar.MainHeaderContainer view) {
            com.jaldavex.toolbar.MainHeaderNavigatorBinder.injectNavigator(view, toolbarNavigatorProvider.get());
        }

        @Override
        public void inject(com.jaldavex.toolbar.TitleHeader view) {
            com.jaldavex.toolbar.TitleHeaderInjector.inject(view, titleHeaderViewModelFactoryProvider.get());
        }

        @Override
        public void inject(com.jaldavex.toolbar.JaldavexSimpleToolbar view) {
            com.jaldavex.toolbar.SimpleToolbarInjector.inject(view, com.jaldavex.toolbar.SimpleToolbarViewModelFactoryImpl.createProvider(
                    com.jaldavex.toolbar.SimpleToolbarModule.create()).get());
        }

        private void injectWebViewMembers(com.jaldavex.androidsportmodule.core.webview.BaseSportWebActivity target) {
            com.jaldavex.androidsportmodule.core.webview.WebViewMembersInjector.injectUser(target, sessionManagerProvider.get());
            com.jaldavex.androidsportmodule.core.webview.WebViewMembersInjector.injectLiveChat(target, new com.jaldavex.livechat.LiveChatLauncher(
                    new com.jaldavex.livechat.LiveChatBuilder(AppBuildConstantsProvider.getInstance().get(),
                            ApiConstantsProvider.provideApiConstants(), AppBuildConstantsProvider.getInstance().get().getApplicationId(),
                            siteCodeHolderProvider.get()),
                    analyticsManagerProvider.get(), appBuildModeProvider.get(),
                    LiveChatProvider.provideLiveChat(telroTraProvider.get(), languageCodeHolderProvider.get())));
            com.jaldavex.androidsportmodule.core.webview.WebViewMembersInjector.injectConfigHolder(target,
                    new BettingAnalyticsTracker(analyticsManagerProvider.get()));
            com.jaldavex.androidsportmodule.core.webview.WebViewMembersInjector.injectWebViewInitializer(target,
                    new reg.jaldavex.sport.navigation.WebViewNavigationAdapter(sportNavigator2Provider.get()));
            com.jaldavex.androidsportmodule.core.webview.WebViewMembersInjector.injectJsInterface(target,
                    new reg.jaldavex.sport.webview.MainWebViewJsInterface(exceptionReporterProvider.get(),
                            new AnalyticsTracker(analyticsManagerProvider.get()) { }, balanceManagerProvider.get(), currencyManagerProvider.get(),
                            sessionManagerProvider.get(), userStatusMonitorProvider.get(), new app.mapper.UserMapper()));
            com.jaldavex.androidsportmodule.core.webview.WebViewMembersInjector.injectPipController(target, pictureInPictureManagerProvider.get());
        }

        @Override
        public void inject(DepositActivity target) {
            injectWebViewMembers(target);
            DepositActivityInjector.injectPrimaryFactory(target, appBuildModeProvider.get());
            DepositActivityInjector.injectSecondaryFactory(target, AppEnvironmentProvider.provideAppEnvironment());
            DepositActivityInjector.injectHeaderViewModelProvider(target, depositHeaderViewModelFactoryProvider.get());
            DepositActivityInjector.injectMainHeaderViewModelProvider(target, mainHeaderViewModelFactoryProvider.get());
            DepositActivityInjector.injectHelperProvider(target, roxSessionManagerProvider.get());
            // The deposit URL and the deposit result flag: the payment repository (automatic withdrawal's).
            DepositActivityInjector.injectViewModelProvider(target, (com.jaldavex.androidsportmodule.features.deposit.DepositViewModel.DepositHost)
                    com.jaldavex.androidsportmodule.features.deposit.DepositViewModelProvider.provide(com.jaldavex.androidsportmodule.features.deposit.DepositViewModelFactory.create(contextProvider,
                            sessionManagerProvider, app.payment3.PaymentEventsFactory.create(withdrawalRepositoryProvider::get),
                            () -> new BettingAnalyticsTracker(analyticsManagerProvider.get()), AnalyticsServiceProvider::provide, webview.JsDialogClient::new,
                            stringResolverProvider, siteCodeHolderProvider, languageCodeHolderProvider, currencyManagerProvider,
                            com.jaldavex.androidsportmodule.core.webview.DarkModeUrlBuilder::new, () -> new com.jaldavex.androidsportmodule.core.webview.RoxSessionUrlBuilder(roxSessionManagerProvider.get()),
                            userConsentsProvider, com.jaldavex.androidsportmodule.core.webview.CookieManagerWrapper::new, deviceIdentifierProvider,
                            lockManagerProvider, app.payment3.PaymentToggleFactory.create(withdrawalRepositoryProvider::get))).get());
        }

        @Override
        public void inject(PromoCodeActivity target) {
            PromoCodeActivityInjectors.injectTitleHeaderViewModel(target, titleHeaderViewModelFactoryProvider.get());
            // The code is checked and redeemed on the Kong API (GUESS: its /api/v1/me paths, as the games' /api/v1/pub ones).
            PromoCodeActivityInjectors.injectPromoCodeViewModel(target, () -> new com.jaldavex.promocode.ui.PromoCodeViewModel(
                    contextProvider.get(), analyticsManagerProvider.get(),
                    new com.jaldavex.promocode.ui.RedemptionStateReducer(
                            com.jaldavex.promocode.ui.PromoCodeProvider.create(), currencyFormatterProvider.get()),
                    new app.code.CodeValidator(new promocode.repository.PromoCodeRepositoryImpl(
                            new com.jaldavex.promocode.data.api.PromoCodeApiClient(kongRetrofitProvider.get(),
                                    new prinotor.mapping.PromoCheckResponseMapper(moshiProvider.get(), new prinotor.mapping.CodeStatusMapper()),
                                    new prinotor.mapping.PromoRedeemResponseMapper(moshiProvider.get(), new prinotor.mapping.CodeStatusMapper()))))));
        }
        // ReferralInjector: the title headers and the view model factories, over one referral repository
        // (the authenticated front Retrofit); the referral screen's navigation is ReferralNavigatorAdapter.
        private Provider<com.jaldavex.feature.referral.data.repository.ReferralRepositoryImpl> referralRepositoryProvider;

        private Provider<com.jaldavex.feature.referral.data.repository.ReferralRepositoryImpl> referralRepository() {
            if (referralRepositoryProvider == null) {
                referralRepositoryProvider = DoubleCheck.provider(com.jaldavex.feature.referral.data.repository.ReferralRepositoryProvider.create(
                        referral.api.ReferralRepositoryProvider.createProvider(authFrontRetrofitProvider),
                        sessionManagerProvider,
                        app.risk.UserRiskStorageProvider.create(objectDataStoreProvider),
                        app.referral.mapping.ReferralMapper::new,
                        app.regulation.RegulationConfigProvider.create(telroTraProvider)));
            }
            return referralRepositoryProvider;
        }

        @Override
        public void inject(ReferralActivity target) {
            ReferralActivityInjector.injectTitleHeaderViewModelFactory(target, titleHeaderViewModelFactoryProvider.get());
            ReferralActivityInjector.injectNavigator(target,
                    new reg.jaldavex.sport.navigation.ReferralNavigatorAdapter(sportNavigator2Provider.get()));
            Provider<com.jaldavex.feature.referral.data.repository.ReferralRepositoryImpl> repository = referralRepository();
            ReferralActivityInjector.injectViewModelFactory(target,
                    com.jaldavex.feature.referral.ui.referral.ReferralActivityViewModelFactoryImpl.provideFactory(
                            com.jaldavex.feature.referral.ui.referral.ReferralActivityViewModelFactory.create(
                                    contextProvider,
                                    referral.analytics.ReferralAnalyticsTrackerProvider.create(analyticsManagerProvider),
                                    app.regulation.RegulationConfigProvider.create(telroTraProvider),
                                    app.providers2.AndroidSdkProvider.create(contextProvider),
                                    com.jaldavex.feature.referral.domain.usecase.GetReferralCountUseCaseFactory.create(repository::get),
                                    com.jaldavex.feature.referral.domain.usecase.GetReferralStateUseCaseFactory.create(repository::get),
                                    com.jaldavex.feature.referral.domain.usecase.ReferralRequirementResolver::new,
                                    com.jaldavex.feature.referral.ui.referral.ReferralViewStateMapperFactory.create(
                                            contextProvider, featureFlipManagerProvider))).get());
        }

        @Override
        public void inject(ReferralCenterActivity target) {
            ReferralCenterActivityInjector.injectTitleHeader(target, titleHeaderViewModelFactoryProvider.get());
            Provider<com.jaldavex.feature.referral.data.repository.ReferralRepositoryImpl> repository = referralRepository();
            ReferralCenterActivityInjector.injectViewModelFactory(target,
                    com.jaldavex.feature.referral.ui.referralcenter.ReferralCenterActivityViewModelFactoryImpl.provide(
                            com.jaldavex.feature.referral.ui.referralcenter.ReferralCenterViewModelFactoryDelegate.create(
                                    contextProvider,
                                    referral.analytics.ReferralAnalyticsTrackerProvider.create(analyticsManagerProvider),
                                    com.jaldavex.feature.referral.ui.referralcenter.ReferralCenterStateFactoryProvider.create(
                                            () -> new app.providers2.ResourceStringProvider(contextProvider.get()),
                                            com.jaldavex.sdk.helpers.ClockProvider.getInstance(),
                                            com.jaldavex.sdk.helpers.DateFormatUtilsProvider.getInstance()),
                                    com.jaldavex.feature.referral.domain.usecase.GetReferralByCodeUseCaseFactory.create(repository::get))).get());
        }

        @Override
        public void inject(ReferralQrCodeActivity target) {
            ReferralQrCodeActivityMembersInjector.injectTitleHeaderViewModelFactory(target, titleHeaderViewModelFactoryProvider.get());
            ReferralQrCodeActivityMembersInjector.injectViewModelFactory(target,
                    com.jaldavex.feature.referral.ui.referralqrcode.DelegatingViewModelFactory.create(
                            com.jaldavex.feature.referral.ui.referralqrcode.ReferralQrCodeViewModelFactory.create(contextProvider)).get());
        }

        @Override
        public void inject(AnimatedScoreboard target) {
            com.jaldavex.feature.scoreboardwidget.ui.animatedscoreboard.AnimatedScoreboardInjector.injectViewModelFactory(target,
                    new AnimatedScoreboardViewModelFactoryImpl(new AnimatedScoreboardDelegateFactory()));
        }

        // PersonalInformationInjector: the title headers, the footer, the navigator over SportNavigator2, the
        // personal information view model (the account closure is the exclusion repository's deactivate), the
        // address modification view model and its address fields (town and address searches).
        @Override
        public void injectPersonalInformation(com.jaldavex.feature.personalinformation.ui.personalinformation.PersonalInformationActivity target) {
            com.jaldavex.feature.personalinformation.ui.personalinformation.PersonalInformationActivityInjector
                    .injectTitleHeaderViewModelFactory(target, titleHeaderViewModelFactoryProvider.get());
            com.jaldavex.feature.personalinformation.ui.personalinformation.PersonalInformationActivityInjector
                    .injectFooterNavigator(target, footerNavigatorProvider.get());
            com.jaldavex.feature.personalinformation.ui.personalinformation.PersonalInformationActivityInjector
                    .injectFooterViewModelFactory(target, footerViewModelFactory());
            com.jaldavex.feature.personalinformation.ui.personalinformation.PersonalInformationActivityInjector
                    .injectNavigator(target, new reg.jaldavex.sport.navigation.PersonalInformationNavigator(sportNavigator2Provider.get()));
            com.jaldavex.feature.personalinformation.ui.personalinformation.PersonalInformationActivityInjector.injectViewModelFactory(target,
                    com.jaldavex.feature.personalinformation.ui.personalinformation.PersonalInformationViewModelFactoryProvider.provider(
                            com.jaldavex.feature.personalinformation.ui.personalinformation.PersonalInformationViewModelFactory.create(contextProvider,
                                    () -> new regulation3.RegionRestriction(telroTraProvider.get()),
                                    () -> new app.register.analytics.RegisterAnalytics(analyticsManagerProvider.get()), sessionManagerProvider,
                                    () -> new regulation3.AvailabilityChecker(personalInformationGatewayProvider.get(), telroTraProvider.get()),
                                    () -> regulation3.ObservableFetcherProvider.create(personalInformationGatewayProvider::get).get(),
                                    () -> new regulation3.ConfirmationModeResolver(telroTraProvider.get()),
                                    () -> new com.jaldavex.feature.personalinformation.ui.personalinformation.PersonalInformationConverter(
                                            com.jaldavex.address.ui.AddressFormatterProvider.getInstance().get()),
                                    () -> exclusionRepositoryProvider.get().deactivate())).get());
        }

        @Override
        public void injectAddressModification(com.jaldavex.feature.personalinformation.ui.addressmodification.AddressModificationActivity target) {
            com.jaldavex.feature.personalinformation.ui.addressmodification.AddressModificationInjector
                    .injectTitleFactory(target, titleHeaderViewModelFactoryProvider.get());
            // The personal information repository (PersonalInformationGateway) over the authenticated front Retrofit.
            javax.inject.Provider<personalinformation.PersonalInformationRepository> personalInformationGateway =
                    DoubleCheck.provider(personalinformation.PersonalInformationRepositoryFactory.create(
                            personalinformation.api.PersonalInformationApiProvider.create(authFrontRetrofitProvider),
                            app.gender.PersonalInformationMapperFactory.create(app.gender.GenderMapper::new, app.gender.AddressMapper::new),
                            app.gender.AddressMapper::new, com.jaldavex.sdk.rx.SingleCacheFactory::new,
                            ClockFactory.getInstance()));
            com.jaldavex.feature.personalinformation.ui.addressmodification.AddressModificationInjector.injectViewModelFactory(target,
                    com.jaldavex.feature.personalinformation.ui.addressmodification.DelegatingViewModelFactory.create(
                            com.jaldavex.feature.personalinformation.ui.addressmodification.AddressModificationViewModelCreator.create(
                                    contextProvider, com.jaldavex.address.ui.AddressFormatterProvider.getInstance(),
                                    regulation3.AddressUpdaterProvider.create(personalInformationGateway::get))).get());
            Provider<regulation2.RegulationConfig> addressRegulation = () -> new regulation2.RegulationConfig(telroTraProvider.get());
            Provider<com.jaldavex.address.data.helpers.PlacesAddressRepository> places =
                    () -> new com.jaldavex.address.data.helpers.PlacesAddressRepository(telroTraProvider.get());
            Provider<repository.TownRepository> towns = () -> com.jaldavex.address.data.repository.TownRepositoryFactory.Companion.newInstance(
                    contextProvider.get(), new address.api.TownService(frontRetrofitProvider.get()), new mapper.TownMapper(), places.get());
            Provider<repository.AddressRepository> addresses = () -> com.jaldavex.address.data.repository.AddressRepositoryFactory.Companion
                    .newInstance(contextProvider.get(), places.get(), featureFlipManagerProvider.get());
            Provider<com.jaldavex.address.domain.usecase.FormatTownUseCase> townLabel =
                    () -> new com.jaldavex.address.domain.usecase.FormatTownUseCase(addressRegulation.get());
            com.jaldavex.feature.personalinformation.ui.addressmodification.AddressModificationInjector.injectFieldsFactory(target,
                    com.jaldavex.address.ui.DelegatingViewModelProvider.create(com.jaldavex.address.ui.AddressFieldsActivityViewModelFactory.create(
                            contextProvider, () -> com.jaldavex.address.ui.AddressFieldsViewModelProvider.create(
                                    () -> new com.jaldavex.address.domain.usecase.SearchTownUseCase(towns.get()),
                                    () -> new com.jaldavex.address.domain.usecase.SearchAddressUseCase(addresses.get()),
                                    () -> new com.jaldavex.address.domain.usecase.GetAddressByIdUseCase(addressRegulation.get(), addresses.get(), towns.get()),
                                    () -> new com.jaldavex.address.domain.usecase.ValidateAddressCharactersUseCase(contextProvider.get()),
                                    () -> new com.jaldavex.address.domain.usecase.ValidateAddressLengthUseCase(contextProvider.get()),
                                    () -> new com.jaldavex.address.domain.usecase.ValidateTownFieldUseCase(contextProvider.get(), townLabel.get()),
                                    townLabel).get())).get());
        }

        @Override
        public void inject(OblaViaActivity target) {
            com.jaldavex.oblavia.ui.OblaViaActivityInjector.injectToolbarNavigator(target, toolbarNavigatorProvider.get());
            com.jaldavex.oblavia.ui.OblaViaActivityInjector.injectMainHeaderViewModelFactory(target, mainHeaderViewModelFactoryProvider.get());
            // The game's start script: OblaViaRepository over the Kong Retrofit.
            com.jaldavex.oblavia.ui.OblaViaActivityInjector.injectOblaViaViewModelFactory(target,
                    com.jaldavex.oblavia.ui.OblaViaViewModelProvider.create(com.jaldavex.oblavia.ui.OblaViaViewModelFactory.create(
                            contextProvider, com.jaldavex.oblavia.domain.OblaViaRepositoryProvider.create(
                                    com.jaldavex.oblavia.domain.OblaViaApiClientProvider.create(kongRetrofitProvider)),
                            sessionManagerProvider)).get());
        }
        @Override
        public void inject(LayoutCustomChipsGroupView target) {
            // Each chips group keeps its own selection.
            target.setViewModel(new com.jaldavex.match.ui.chips.ChipSelectionState());
        }
        @Override
        public void inject(LayoutCustomTabsView target) {
            // Each tabs view keeps its own selection.
            target.setViewModel(new com.jaldavex.match.ui.tabs.LayoutCustomTabsViewModel());
        }
        @Override
        public void inject(MyCombiInfoDialogFragment target) {
            com.jaldavex.match.ui.tooltip.mycombi.MyCombiInfoDialogInjector.inject(target,
                    com.jaldavex.match.ui.tooltip.mycombi.MyCombiInfoDialogViewModelProviderImpl.provideAppContext(
                            com.jaldavex.match.ui.tooltip.mycombi.MyCombiInfoDialogViewModelFactory.create(contextProvider)).get());
        }
        @Override
        public void inject(IcjeActivity target) {
            injectWebViewMembers(target);
            IcjeActivityInjector.injectTitleHeaderViewModelProvider(target, titleHeaderViewModelFactoryProvider.get());
            IcjeActivityInjector.injectIcjeViewModelProvider(target, new com.jaldavex.androidsportmodule.features.icje.IcjeViewModel(
                    AnalyticsServiceProvider.provide(), new BettingAnalyticsTracker(analyticsManagerProvider.get()), stringResolverProvider.get(),
                    languageCodeHolderProvider.get(), currencyManagerProvider.get(), siteCodeHolderProvider.get(), new webview.JsDialogClient(),
                    sessionManagerProvider.get(), sportUrlProvider.get(), new com.jaldavex.androidsportmodule.core.webview.DarkModeUrlBuilder(),
                    new com.jaldavex.androidsportmodule.core.webview.RoxSessionUrlBuilder(roxSessionManagerProvider.get()), userConsentsProvider.get(),
                    new com.jaldavex.androidsportmodule.core.webview.CookieManagerWrapper(), deviceIdentifierProvider.get()));
        }

        @Override
        public void inject(MailBoxActivity target) {
            injectWebViewMembers(target);
            MailBoxActivityInjector.injectTitleHeaderViewModelProvider(target, titleHeaderViewModelFactoryProvider.get());
            MailBoxActivityInjector.injectMailBoxHelperProvider(target, deeplinkNavigatorProvider.get());
            MailBoxActivityInjector.injectMailBoxViewModelProvider(target, new com.jaldavex.androidsportmodule.features.mailbox.MailBoxViewModel(
                    sessionManagerProvider.get(), AnalyticsServiceProvider.provide(), new webview.JsDialogClient(), stringResolverProvider.get(), siteCodeHolderProvider.get(), languageCodeHolderProvider.get(),
                    new AnalyticsTracker(analyticsManagerProvider.get()) { },
                    notificationManagerProvider.get(), sportUrlProvider.get(), currencyManagerProvider.get(), new com.jaldavex.androidsportmodule.core.webview.DarkModeUrlBuilder(),
                    new com.jaldavex.androidsportmodule.core.webview.RoxSessionUrlBuilder(roxSessionManagerProvider.get()), userConsentsProvider.get(),
                    new com.jaldavex.androidsportmodule.core.webview.CookieManagerWrapper(), deviceIdentifierProvider.get()));
        }

        @Override
        public void inject(MoreGameActivity target) {
            injectWebViewMembers(target);
            com.jaldavex.androidsportmodule.features.main.moregame.MoreGameActivityInjector.injectMainHeaderViewModelProvider(target, mainHeaderViewModelFactoryProvider.get());
            // GUESS: the more games page's path on the sport site (baseUrlMoreGames): the app links' more products key.
            com.jaldavex.androidsportmodule.features.main.moregame.MoreGameActivityInjector.injectMoreGameViewModelProvider(target, (com.jaldavex.androidsportmodule.features.main.moregame.MoreGameViewModel.MoreGameViewModelFactory)
                    com.jaldavex.androidsportmodule.features.main.moregame.MoreGameViewModelProvider.provide(com.jaldavex.androidsportmodule.features.main.moregame.MoreGameViewModelFactory.create(contextProvider,
                            sessionManagerProvider, AnalyticsServiceProvider::provide, webview.JsDialogClient::new, stringResolverProvider,
                            () -> new AnalyticsTracker(analyticsManagerProvider.get()) { }, siteCodeHolderProvider, languageCodeHolderProvider,
                            sportUrlProvider, () -> "moreproducts", currencyManagerProvider,
                            com.jaldavex.androidsportmodule.core.webview.DarkModeUrlBuilder::new, () -> new com.jaldavex.androidsportmodule.core.webview.RoxSessionUrlBuilder(roxSessionManagerProvider.get()),
                            userConsentsProvider, com.jaldavex.androidsportmodule.core.webview.CookieManagerWrapper::new, deviceIdentifierProvider)).get());
        }

        @Override
        public void inject(NotificationWebActivity target) {
            injectWebViewMembers(target);
            com.jaldavex.androidsportmodule.features.notificationweb.NotificationWebActivityInjector.injectMainHeaderViewModelProvider(target, mainHeaderViewModelFactoryProvider.get());
            com.jaldavex.androidsportmodule.features.notificationweb.NotificationWebActivityInjector.injectNotificationWebViewModelProvider(target, (com.jaldavex.androidsportmodule.features.notificationweb.NotificationWebViewModel.Factory)
                    com.jaldavex.androidsportmodule.features.notificationweb.NotificationWebViewModelProvider.provide(com.jaldavex.androidsportmodule.features.notificationweb.NotificationWebViewModelFactory.create(contextProvider, sessionManagerProvider, AnalyticsServiceProvider::provide,
                            webview.JsDialogClient::new, stringResolverProvider, () -> new AnalyticsTracker(analyticsManagerProvider.get()) { },
                            siteCodeHolderProvider, languageCodeHolderProvider, sportUrlProvider, currencyManagerProvider,
                            com.jaldavex.androidsportmodule.core.webview.DarkModeUrlBuilder::new, () -> new com.jaldavex.androidsportmodule.core.webview.RoxSessionUrlBuilder(roxSessionManagerProvider.get()),
                            userConsentsProvider, com.jaldavex.androidsportmodule.core.webview.CookieManagerWrapper::new, deviceIdentifierProvider)).get());
        }

        @Override
        public void inject(PaymentMethodsActivity target) {
            injectWebViewMembers(target);
            PaymentMethodsActivityInjector.injectTitleHeader(target, titleHeaderViewModelFactoryProvider.get());
            PaymentMethodsActivityInjector.injectViewModel(target, new com.jaldavex.androidsportmodule.features.paymentmethods.PaymentMethodsViewModel(
                    sessionManagerProvider.get(), AnalyticsServiceProvider.provide(), new webview.JsDialogClient(), stringResolverProvider.get(), siteCodeHolderProvider.get(), languageCodeHolderProvider.get(),
                    new AnalyticsTracker(analyticsManagerProvider.get()) { },
                    sportUrlProvider.get(), currencyManagerProvider.get(), new com.jaldavex.androidsportmodule.core.webview.DarkModeUrlBuilder(),
                    new com.jaldavex.androidsportmodule.core.webview.RoxSessionUrlBuilder(roxSessionManagerProvider.get()), userConsentsProvider.get(),
                    new com.jaldavex.androidsportmodule.core.webview.CookieManagerWrapper(), deviceIdentifierProvider.get()));
        }

        @Override
        public void inject(PublicWebPageActivity target) {
            injectWebViewMembers(target);
            PublicWebPageActivityInjector.injectTitleHeader(target, titleHeaderViewModelFactoryProvider.get());
            PublicWebPageActivityInjector.injectNavigation(target, deeplinkNavigatorProvider.get());
            PublicWebPageActivityInjector.injectMainHeader(target, mainHeaderViewModelFactoryProvider.get());
            PublicWebPageActivityInjector.injectViewModel(target, (com.jaldavex.androidsportmodule.features.publicwebpage.PublicWebPageViewModel.PublicWebPageEntryPoint)
                    com.jaldavex.androidsportmodule.features.publicwebpage.PublicWebPageViewModelFactoryImpl.provide(com.jaldavex.androidsportmodule.features.publicwebpage.PublicWebPageViewModelFactory.create(contextProvider, sessionManagerProvider, AnalyticsServiceProvider::provide,
                            webview.JsDialogClient::new, stringResolverProvider, () -> new AnalyticsTracker(analyticsManagerProvider.get()) { },
                            siteCodeHolderProvider, languageCodeHolderProvider, sportUrlProvider, currencyManagerProvider,
                            com.jaldavex.androidsportmodule.core.webview.DarkModeUrlBuilder::new, () -> new com.jaldavex.androidsportmodule.core.webview.RoxSessionUrlBuilder(roxSessionManagerProvider.get()),
                            userConsentsProvider, com.jaldavex.androidsportmodule.core.webview.CookieManagerWrapper::new, deviceIdentifierProvider)).get());
        }

        @Override
        public void inject(ResponsibleGamingLimitsActivity target) {
            injectWebViewMembers(target);
            com.jaldavex.androidsportmodule.features.responsiblegaming.limits.ResponsibleGamingLimitsActivityInjector.injectMainHeader(target, mainHeaderViewModelFactoryProvider.get());
            com.jaldavex.androidsportmodule.features.responsiblegaming.limits.ResponsibleGamingLimitsActivityInjector.injectViewModel(target,
                    new com.jaldavex.androidsportmodule.features.responsiblegaming.limits.DepositLimitWebPageViewModel(sessionManagerProvider.get(),
                            AnalyticsServiceProvider.provide(), new webview.JsDialogClient(), stringResolverProvider.get(),
                            new AnalyticsTracker(analyticsManagerProvider.get()) { }, siteCodeHolderProvider.get(), languageCodeHolderProvider.get(),
                            sportUrlProvider.get(), currencyManagerProvider.get(), new com.jaldavex.androidsportmodule.core.webview.DarkModeUrlBuilder(),
                            new com.jaldavex.androidsportmodule.core.webview.RoxSessionUrlBuilder(roxSessionManagerProvider.get()), userConsentsProvider.get(),
                            new com.jaldavex.androidsportmodule.core.webview.CookieManagerWrapper(), deviceIdentifierProvider.get()));
        }

        @Override
        public void inject(TransactionsActivity target) {
            injectWebViewMembers(target);
            TransactionsActivityInjector.injectTitleHeader(target, titleHeaderViewModelFactoryProvider.get());
            TransactionsActivityInjector.injectViewModel(target, new com.jaldavex.androidsportmodule.features.transactions.TransactionsViewModel(
                    sessionManagerProvider.get(), AnalyticsServiceProvider.provide(), new webview.JsDialogClient(), stringResolverProvider.get(),
                    new AnalyticsTracker(analyticsManagerProvider.get()) { }, siteCodeHolderProvider.get(), languageCodeHolderProvider.get(),
                    sportUrlProvider.get(), currencyManagerProvider.get(), new com.jaldavex.androidsportmodule.core.webview.DarkModeUrlBuilder(),
                    new com.jaldavex.androidsportmodule.core.webview.RoxSessionUrlBuilder(roxSessionManagerProvider.get()), userConsentsProvider.get(),
                    new com.jaldavex.androidsportmodule.core.webview.CookieManagerWrapper(), deviceIdentifierProvider.get()));
        }

        // LoginInjector. The login and forgotten password screens' navigator (ContextCallbacks) is
        // DocumentsNavigator2 (it opens the login, register, forgotten password, regulation and digest screens).
        private final Provider<app.context.ContextCallbacks> loginNavigatorProvider =
                () -> new reg.jaldavex.sport.navigation.DocumentsNavigator2(SportComponentImpl.this.sportNavigator2Provider.get());
        // The footer of the login, account and documents screens. GUESS: its links are on the authenticated
        // front API, as the other first services; one links repository for the application (it keeps them).
        private final Provider<footer.FooterNavigator> footerNavigatorProvider =
                () -> new reg.jaldavex.sport.navigation.WebViewNavigator(SportComponentImpl.this.sportNavigator2Provider.get());
        private final Provider<com.jaldavex.feature.data.repository.FooterRepositoryImpl> footerRepositoryProvider = DoubleCheck.provider(
                () -> new com.jaldavex.feature.data.repository.FooterRepositoryImpl(
                        new footer.FooterRepository(SportComponentImpl.this.authFrontRetrofitProvider.get()),
                        SportComponentImpl.this.telroTraProvider.get(), SportComponentImpl.this.languageCodeHolderProvider.get()));

        private com.jaldavex.feature.footer.ui.FooterViewModel.FooterView footerViewModelFactory() {
            Provider<app.login.LoginStorage> loginStorage = () -> new app.login.LoginStorage(preferencesStoreProvider.get());
            Provider<com.jaldavex.feature.footer.domain.usecase.SessionCountdownUseCase> countdown =
                    () -> new com.jaldavex.feature.footer.domain.usecase.SessionCountdownUseCase(
                            sessionManagerProvider.get(), loginStorage.get(), com.jaldavex.sdk.helpers.ClockProvider.create());
            return com.jaldavex.feature.footer.ui.FooterViewModelProvider.create(com.jaldavex.feature.footer.ui.FooterViewModelFactory.create(
                    contextProvider, () -> new AnalyticsTracker(analyticsManagerProvider.get()) { }, telroTraProvider,
                    AppBuildConstantsProvider.getInstance(), () -> new app.regulation2.RegulationFlag(telroTraProvider.get()),
                    () -> new com.jaldavex.feature.footer.domain.usecase.FooterStateUseCase(
                            new com.jaldavex.feature.footer.domain.usecase.GetSessionTimerUseCase(userStatusMonitorProvider.get()),
                            countdown.get()),
                    () -> new com.jaldavex.feature.footer.domain.usecase.LastLoginStateUseCase(
                            new com.jaldavex.feature.footer.domain.usecase.GetLastLoginDateUseCase(
                                    sessionManagerProvider.get(), loginStorage.get(), DateFormatUtilsProvider.create()),
                            countdown.get(), DateFormatUtilsProvider.create(), com.jaldavex.sdk.helpers.ClockProvider.create()),
                    () -> new com.jaldavex.feature.footer.domain.usecase.GetFooterUseCase(footerRepositoryProvider.get()))).get();
        }

        // The forgotten password API is on the Kong Retrofit.
        private final Provider<repository.ForgotPasswordRepository> forgotPasswordRepositoryProvider =
                () -> new com.jaldavex.feature.forgotpassword.data.repository.ResetPasswordRepositoryImpl(
                        new com.jaldavex.feature.forgotpassword.data.api.ResetPasswordApiClient(SportComponentImpl.this.kongRetrofitProvider.get(),
                                IoCoroutineContextProvider.provide(),
                                new forgotpassword.parser.ResetPasswordErrorParser(SportComponentImpl.this.moshiProvider.get())),
                        CoroutineContextProvider.provide(), new app.loader.ResetPasswordExceptionMapper());

        @Override
        public void inject(com.jaldavex.login.forgotpassword.ForgotPasswordRequestActivity target) {
            target.setLogoHeaderViewModelFactory(logoHeaderViewModelFactoryProvider.get());
            target.setViewModelFactory(com.jaldavex.login.forgotpassword.ForgotPasswordRequestViewModelFactoryImpl.createFactory(
                    com.jaldavex.login.forgotpassword.ForgotPasswordRequestViewModelDelegateFactory.create(
                            contextProvider, () -> new auth.analytics.AuthAnalytics(analyticsManagerProvider.get()),
                            () -> new app.validation2.InputValidator(contextProvider.get()),
                            () -> new com.jaldavex.feature.forgotpassword.domain.usecase.ResetPasswordUseCase(
                                    forgotPasswordRepositoryProvider.get()))).get());
        }

        @Override
        public void inject(com.jaldavex.login.forgotpassword.ForgotPasswordConfirmActivity target) {
            target.setLogoHeaderViewModelFactory(logoHeaderViewModelFactoryProvider.get());
            target.setViewModelFactory(com.jaldavex.login.forgotpassword.ForgotPasswordConfirmViewModelFactory.create(
                    com.jaldavex.login.forgotpassword.ForgotPasswordConfirmViewModelFactoryDelegate.create(
                            contextProvider, () -> new auth.analytics.AuthAnalytics(analyticsManagerProvider.get()),
                            () -> new com.jaldavex.compose.widget.password.PasswordValidationStateMapper(contextProvider.get()),
                            password.ValidatePasswordUseCase::new, password.CleanPasswordUseCase::new,
                            () -> new com.jaldavex.feature.forgotpassword.domain.usecase.IsResetTokenValidUseCase(
                                    forgotPasswordRepositoryProvider.get()),
                            () -> new com.jaldavex.feature.forgotpassword.domain.usecase.ChangePasswordUseCase(
                                    forgotPasswordRepositoryProvider.get()))).get());
            target.setNavigator(loginNavigatorProvider.get());
        }

        @Override
        public void inject(com.jaldavex.login.ui.LoginActivity target) {
            target.setLogoHeaderViewModelFactory(logoHeaderViewModelFactoryProvider.get());
            target.setDeeplinkNavigator(deeplinkNavigatorProvider.get());
            target.setLoginNavigator(loginNavigatorProvider.get());
            target.setFooterNavigator(footerNavigatorProvider.get());
            target.setFooterViewModelFactory(footerViewModelFactory());
            target.setBiometricManager(biometricAuthManagerProvider.get());
            Provider<repository.LoginRepository> login = loginRepositoryProvider;
            target.setViewModelFactory(com.jaldavex.login.LoginViewModelProvider.createFactory(com.jaldavex.login.LoginViewModelFactory.create(
                    contextProvider, AppEnvironmentProvider.getInstance(), appBuildModeProvider,
                    () -> new com.jaldavex.feature.login.domain.usecase.login.IsLoggedInUseCase(login.get()),
                    () -> new com.jaldavex.feature.login.domain.usecase.login.GetUsernameUseCase(login.get()),
                    () -> new com.jaldavex.feature.login.domain.usecase.login.LoggingInHandledUseCase(login.get()),
                    telroTraProvider, deviceIdentifierProvider, exceptionReporterProvider, balanceManagerProvider,
                    biometricAuthManagerProvider, deeplinkRelayProvider,
                    fingerprintOnboardingProvider,
                    () -> new auth.analytics.AuthAnalytics(analyticsManagerProvider.get()),
                    batchPushInitializerProvider, regulationTokenManagerProvider,
                    () -> new com.jaldavex.user.status.UserStatusHandler(sessionManagerProvider.get()),
                    userStatusMonitorProvider, sessionManagerProvider, password.CleanPasswordUseCase::new,
                    () -> new com.jaldavex.feature.login.domain.usecase.login.GetLoginTimestampUseCase(login.get()),
                    () -> new com.jaldavex.feature.login.domain.usecase.login.ObserveLoginStateUseCase(login.get()),
                    () -> new com.jaldavex.feature.login.domain.usecase.login.GetLoginExpiryUseCase(login.get()),
                    () -> new com.jaldavex.feature.login.domain.usecase.login.GetLoginInfoUseCase(login.get()),
                    () -> new com.jaldavex.feature.login.domain.usecase.login.RefreshLoginUseCase(login.get()),
                    () -> new com.jaldavex.feature.login.domain.usecase.login.LogoutUseCase(login.get()),
                    () -> new com.jaldavex.feature.login.domain.usecase.login.LoginWithCredentialsUseCase(login.get()),
                    () -> new com.jaldavex.feature.login.domain.usecase.digest.ObserveDigestStateUseCase(digestRepositoryProvider.get()),
                    () -> new com.jaldavex.feature.login.domain.usecase.login.SavePasswordUseCase(login.get()),
                    () -> new com.jaldavex.feature.login.domain.usecase.LoginUseCase(login.get()))).get());
        }

        // AccountInjector: the account navigator over the main navigator, the exclusion use cases over the
        // application's exclusion repository.
        private final Provider<account.AccountNavigator> accountNavigatorProvider =
                () -> new reg.jaldavex.sport.navigation.AccountNavigationAdapter(SportComponentImpl.this.sportNavigator2Provider.get());
        private final Provider<exclusion.analytics.ExclusionAnalytics> exclusionAnalyticsProvider =
                () -> new exclusion.analytics.ExclusionAnalytics(SportComponentImpl.this.analyticsManagerProvider.get());
        private final Provider<app.exclusion.ObserveExclusionsUseCase> observeExclusionsUseCaseProvider =
                () -> new app.exclusion.ObserveExclusionsUseCase(SportComponentImpl.this.exclusionRepositoryProvider.get());
        private final Provider<app.exclusion.ExcludeForPeriodUseCase> excludeForPeriodUseCaseProvider =
                () -> new app.exclusion.ExcludeForPeriodUseCase(SportComponentImpl.this.exclusionRepositoryProvider.get());
        // The content center's unread count: one manager for the application (it keeps the count).
        // GUESS: its news API is on the authenticated front API, as the other first services.
        private final Provider<com.jaldavex.contentcenter.ContentCenterManager> contentCenterManagerProvider = DoubleCheck.provider(
                () -> new com.jaldavex.contentcenter.ContentCenterManager(SportComponentImpl.this.sessionManagerProvider.get(),
                        new news.NewsRepository(SportComponentImpl.this.authFrontRetrofitProvider.get()),
                        SportComponentImpl.this.telroTraProvider.get()));

        @Override
        public void inject(com.jaldavex.account.features.exclusion.ui.ExclusionActivity target) {
            target.setTitleHeaderViewModelFactory(titleHeaderViewModelFactoryProvider.get());
            target.setAccountNavigator(accountNavigatorProvider.get());
            target.setFooterNavigator(footerNavigatorProvider.get());
            target.setFooterViewModelFactory(footerViewModelFactory());
            Provider<exclusion.ExclusionRepository> exclusions = exclusionRepositoryProvider;
            target.setViewModelFactory(com.jaldavex.account.features.exclusion.ui.ExclusionViewModelDelegateFactory.asProvider(com.jaldavex.account.features.exclusion.ui.ExclusionViewModelFactory.create(
                    contextProvider, featureFlipManagerProvider,
                    () -> new app.exclusion.GetCurrentExclusionUseCase(exclusions.get()), sessionManagerProvider,
                    observeExclusionsUseCaseProvider, () -> new app.exclusion.GetExclusionsUseCase(exclusions.get()),
                    () -> new app.exclusion.ClearExclusionsUseCase(exclusions.get(), loginCredentialsStoreProvider.get()),
                    () -> new app.exclusion.ExcludeWithReasonUseCase(exclusions.get(), loginCredentialsStoreProvider.get()),
                    () -> new app.exclusion.GetActiveExclusionUseCase(exclusions.get()))).get());
        }

        @Override
        public void inject(com.jaldavex.account.features.exclusion.ui.ExclusionEndOfFlowActivity target) {
            target.setNavigator(accountNavigatorProvider.get());
            target.setViewModelFactory(com.jaldavex.account.features.exclusion.ui.ExclusionEndOfFlowViewModelFactoryImpl.createProvider(
                    com.jaldavex.account.features.exclusion.ui.ExclusionEndOfFlowViewModelFactory.create(contextProvider,
                            () -> new app.exclusion.LogoutUseCase(sessionManagerProvider.get(),
                                    new app.exclusion.SetLogoutHandledStateUseCase(exclusionRepositoryProvider.get())))).get());
        }

        @Override
        public void inject(com.jaldavex.account.features.exclusion.ui.TemporaryExclusionActivity target) {
            target.setTitleHeaderViewModelFactory(titleHeaderViewModelFactoryProvider.get());
            target.setAccountNavigator(accountNavigatorProvider.get());
            target.setFooterNavigator(footerNavigatorProvider.get());
            target.setFooterViewModelFactory(footerViewModelFactory());
            target.setViewModelFactory(com.jaldavex.account.features.exclusion.ui.TemporaryExclusionViewModelFactory2.create(com.jaldavex.account.features.exclusion.ui.TemporaryExclusionViewModelFactory.create(
                    contextProvider, exclusionAnalyticsProvider, sessionManagerProvider,
                    () -> new app.exclusion.ExcludeUntilDateUseCase(exclusionRepositoryProvider.get()), excludeForPeriodUseCaseProvider,
                    () -> new app.exclusion.SetExclusionUseCase(exclusionRepositoryProvider.get()))).get());
        }

        @Override
        public void inject(com.jaldavex.account.features.exclusion.ui.ResponsibleGamingExclusionActivity target) {
            target.setTitleHeaderViewModelFactory(titleHeaderViewModelFactoryProvider.get());
            target.setAccountNavigator(accountNavigatorProvider.get());
            target.setFooterNavigator(footerNavigatorProvider.get());
            target.setFooterViewModelFactory(footerViewModelFactory());
            target.setViewModelFactory(com.jaldavex.account.features.exclusion.ui.ResponsibleGamingExclusionViewModelFactoryImpl.create(
                    com.jaldavex.account.features.exclusion.ui.ResponsibleGamingExclusionFactory.create(contextProvider, telroTraProvider)).get());
        }

        @Override
        public void inject(com.jaldavex.account.features.exclusion.ui.JustifiedSelfExclusionActivity target) {
            target.setTitleHeaderViewModelFactory(titleHeaderViewModelFactoryProvider.get());
            target.setAccountNavigator(accountNavigatorProvider.get());
            target.setFooterNavigator(footerNavigatorProvider.get());
            target.setFooterViewModelFactory(footerViewModelFactory());
            target.setViewModelFactory(com.jaldavex.account.features.exclusion.ui.JustifiedSelfExclusionViewModelFactoryImpl.createProvider(
                    com.jaldavex.account.features.exclusion.ui.JustifiedSelfExclusionViewModelFactory.create(contextProvider, exclusionAnalyticsProvider,
                            observeExclusionsUseCaseProvider)).get());
        }

        @Override
        public void inject(com.jaldavex.account.features.exclusion.ui.SelfExclusionPlActivity target) {
            target.setTitleHeaderViewModelFactory(titleHeaderViewModelFactoryProvider.get());
            target.setAccountNavigator(accountNavigatorProvider.get());
            target.setFooterNavigator(footerNavigatorProvider.get());
            target.setFooterViewModelFactory(footerViewModelFactory());
            target.setViewModelFactory(com.jaldavex.account.features.exclusion.ui.SelfExclusionPlViewModelFactoryImpl.createProvider(
                    com.jaldavex.account.features.exclusion.ui.SelfExclusionPlViewModelProvider.create(contextProvider, sessionManagerProvider,
                            observeExclusionsUseCaseProvider, excludeForPeriodUseCaseProvider)).get());
        }

        @Override
        public void inject(com.jaldavex.account.features.myaccount.ui.MyAccountActivity target) {
            target.setTitleHeaderViewModelFactory(titleHeaderViewModelFactoryProvider.get());
            target.setAccountNavigator(accountNavigatorProvider.get());
            target.setFooterNavigator(footerNavigatorProvider.get());
            target.setFooterViewModelFactory(footerViewModelFactory());
            Provider<com.jaldavex.feature.referral.data.repository.ReferralRepositoryImpl> referrals = referralRepository();
            Provider<app.regulation.RegulationConfig> referralRegulation = app.regulation.RegulationConfigProvider.create(telroTraProvider);
            target.setViewModelFactory(com.jaldavex.account.features.myaccount.ui.MyAccountViewModelFactory.provide(
                    com.jaldavex.account.features.myaccount.ui.MyAccountViewModelDelegateFactory.create(
                            contextProvider, () -> new com.jaldavex.feature.referral.domain.usecase.GetReferralStateUseCase(referrals.get()),
                            () -> new app.exclusion.GetCurrentExclusionUseCase(exclusionRepositoryProvider.get()),
                            () -> new com.jaldavex.feature.referral.domain.usecase.ReferralEligibilityUseCase(referralRegulation.get(), featureFlipManagerProvider.get(), referrals.get()),
                            telroTraProvider, sessionManagerProvider, balanceManagerProvider, userStatusMonitorProvider,
                            notificationManagerProvider, documentManagerProvider,
                            () -> new app.payment3.PaymentStatusStream(withdrawalRepositoryProvider.get()),
                            exclusionAnalyticsProvider, () -> new behavior.RegulationBehaviorImpl(telroTraProvider.get()),
                            () -> new com.jaldavex.feature.referral.domain.usecase.GetReferralCountUseCase(referrals.get()),
                            () -> new com.jaldavex.feature.referral.domain.usecase.ObserveReferralVisibilityUseCase(referrals.get(), featureFlipManagerProvider.get(), referralRegulation.get()),
                            () -> new com.jaldavex.feature.login.domain.usecase.LogoutUseCase(loginRepositoryProvider.get()),
                            () -> contentCenterManagerProvider.get().observeCount(),
                            () -> new CurrencyFormatter(currencyManagerProvider.get()),
                            com.jaldavex.account.features.myaccount.ui.ReferralStateReducer::new)).get());
        }

        @Override
        public void inject(com.jaldavex.contentcenter.ui.ContentCenterActivity target) {
            target.setTitleHeaderViewModelFactory(titleHeaderViewModelFactoryProvider.get());
            target.deeplinkNavigator = deeplinkNavigatorProvider.get();
            target.navigator = new reg.jaldavex.sport.navigation.ContentCenterNavigator(
                    new reg.jaldavex.sport.navigation.SportNavigator(sportNavigator2Provider.get()));
            // The articles on the news API of the unread count (ContentCenterManager's).
            target.viewModelFactory = com.jaldavex.contentcenter.ui.ContentCenterViewModelFactoryAdapter.provide(
                    com.jaldavex.contentcenter.ui.ContentCenterViewModelBuilder.create(contextProvider,
                            () -> new com.jaldavex.contentcenter.ContentCenterRepository(new news.NewsRepository(authFrontRetrofitProvider.get())),
                            contentCenterManagerProvider, analyticsManagerProvider)).get();
        }

        @Override
        public void inject(com.jaldavex.feature.login.ui.digest.DigestLoginActivity target) {
            target.logoHeaderViewModelFactory = logoHeaderViewModelFactoryProvider.get();
            target.digestNavigator = new reg.jaldavex.sport.navigation.DocumentsNavigator(sportNavigator2Provider.get());
            Provider<repository.DigestRepository> digests = digestRepositoryProvider;
            target.digestViewModelFactory = com.jaldavex.feature.login.ui.digest.DelegatingDigestViewModelFactory.provideFactory(com.jaldavex.feature.login.ui.digest.DigestViewModelProvider.create(
                    contextProvider, () -> new com.jaldavex.feature.login.domain.usecase.digest.ObserveDigestUseCase(digests.get()),
                    () -> new com.jaldavex.user.status.UserStatusHandler(sessionManagerProvider.get()),
                    () -> new com.jaldavex.feature.login.domain.usecase.login.ObserveLoginUseCase(loginRepositoryProvider.get()),
                    digestStateHandlerProvider,
                    () -> new com.jaldavex.feature.login.ui.digest.DigestViewStateMapper(contextProvider.get(), new com.jaldavex.feature.login.domain.usecase.digest.LoginDigestCheck(),
                            new com.jaldavex.feature.login.domain.usecase.digest.NonProductionCheck(AppEnvironmentProvider.getInstance().get())))).get();
            target.digestTnCViewModelFactory = com.jaldavex.feature.login.ui.digest.tnc.DigestTncViewModelFactory.createFactoryProvider(com.jaldavex.feature.login.ui.digest.tnc.DigestTncViewModelDelegateFactory.create(
                    contextProvider, () -> new com.jaldavex.feature.login.ui.digest.tnc.DigestTncViewStateMapper(stringResolverProvider.get()),
                    () -> new com.jaldavex.feature.login.domain.usecase.digest.FetchDigestUseCase(digests.get()))).get();
            target.digestBirthdateViewModelFactory = com.jaldavex.feature.login.ui.digest.birthdate.DigestBirthdateViewModelFactoryImpl.create(
                    com.jaldavex.feature.login.ui.digest.birthdate.DigestBirthdateViewModelDelegateFactory.create(contextProvider,
                            () -> new app.age.BirthDateValidator(contextProvider.get()),
                            () -> new com.jaldavex.feature.login.domain.usecase.digest.SubmitDigestUseCase(digests.get()))).get();
            target.digestLimitsViewModelFactory = com.jaldavex.feature.login.ui.digest.limits.DigestLimitsFactoryImpl.provide(com.jaldavex.feature.login.ui.digest.limits.DigestLimitsPresenterFactory.newInstance(
                    contextProvider, telroTraProvider, () -> new com.jaldavex.feature.login.domain.usecase.digest.SaveDigestUseCase(digests.get()))).get();
            Provider<feature.limits.LimitsRepository> limitsRepository = limitsRepositoryProvider;
            target.frBasicLimitsViewModelFactory = () -> new com.jaldavex.limits.ui.basic.fr.FrBasicLimitsViewModel(
                    contextProvider.get(), new limits.analytics.LimitsAnalytics(analyticsManagerProvider.get()),
                    new app.limits.RegulationLimits(telroTraProvider.get()), new CurrencyFormatter(currencyManagerProvider.get()),
                    sessionManagerProvider.get(), new com.jaldavex.feature.limits.domain.usecase.FetchLimitsUseCase(limitsRepository.get()));
            target.plBasicLimitsViewModelFactory = plBasicLimitsViewModelFactory();
            // The IBAN step (DigestIbanComponentFactory over its delegate). GUESS: the bank account API's two clients
            // are both on the authenticated front API (as the documents' and the register's).
            Provider<com.jaldavex.iban.usecase.GetIbanDefaultCountryCodeUseCase> ibanCountryCode =
                    () -> new com.jaldavex.iban.usecase.GetIbanDefaultCountryCodeUseCase(telroTraProvider.get());
            target.digestIbanViewModelFactory = com.jaldavex.feature.login.ui.digest.iban.DigestIbanComponentFactory.createFactoryProvider(
                    com.jaldavex.feature.login.ui.digest.iban.DigestIbanDelegateFactory.create(contextProvider, featureFlipManagerProvider,
                            () -> new com.jaldavex.iban.usecase.IbanMaskUseCase(new com.jaldavex.iban.usecase.IbanCountryResolver(ibanCountryCode.get()),
                                    ibanCountryCode.get()),
                            () -> new app.tortalin.TortaLin(analyticsManagerProvider.get()), this::getRegisterInteractor,
                            () -> new com.jaldavex.iban.usecase.SampleIbanUseCase(telroTraProvider.get()), ibanCountryCode,
                            () -> new com.jaldavex.iban.usecase.IbanCountryResolver(ibanCountryCode.get()),
                            () -> new com.jaldavex.feature.login.domain.usecase.digest.NonProductionCheck(AppEnvironmentProvider.getInstance().get()),
                            () -> new com.jaldavex.feature.login.domain.usecase.digest.RefreshDigestUseCase(digests.get()),
                            () -> new com.jaldavex.iban.usecase.BankAccountIbanUseCase(bankAccountManagerProvider.get()))).get();
        }

        private com.jaldavex.limits.ui.basic.pl.PlBasicLimitsViewModel.State plBasicLimitsViewModelFactory() {
            return com.jaldavex.limits.ui.basic.pl.PlBasicLimitsViewModelProvider.create(
                    com.jaldavex.limits.ui.basic.pl.PlBasicLimitsViewModelFactory.create(contextProvider,
                            () -> new CurrencyFormatter(currencyManagerProvider.get()),
                            () -> new limits.analytics.LimitsAnalytics(analyticsManagerProvider.get()),
                            () -> new app.limits.RegulationLimits(telroTraProvider.get()))).get();
        }

        // BackToTopInjector.

        @Override
        public void injectBackToTopButton(com.jaldavex.sdk.backtotop.BackToTopButtonView target) {
            target.setViewModel(new com.jaldavex.sdk.backtotop.BackToTopViewModel(backToTopManagerProvider.get()));
        }

        // RatingCallbacks.

        @Override
        public void onRatingFeedback(com.jaldavex.rating.NoStoreRatingDialogFragment target) {
            // The rating actions are the application's rating repository (RatingRepositoryImpl).
            target.setViewModelFactory(com.jaldavex.rating.NoStoreRatingViewModelFactoryImpl.create(
                    com.jaldavex.rating.NoStoreRatingViewModelCreator.create(contextProvider,
                            () -> (com.jaldavex.rating.AppRatingActions) ratingRepositoryProvider.get())).get());
        }

        @Override
        public void onRatingCompleted(com.jaldavex.rating.StoreRatingDialogFragment target) {
            com.jaldavex.rating.StoreRatingInjector.inject(target, com.jaldavex.rating.StoreRatingViewModelFactoryImpl.provide(
                    com.jaldavex.rating.StoreRatingViewModelProvider.create(contextProvider,
                            () -> (com.jaldavex.rating.AppRatingActions) ratingRepositoryProvider.get())).get());
        }

        // SettingsActivityInjector.

        @Override
        public void inject(com.jaldavex.settings.ui.SettingsActivity target) {
            target.setTitleHeaderViewModelFactory(titleHeaderViewModelFactoryProvider.get());
            target.setFooterNavigator(footerNavigatorProvider.get());
            target.setFooterViewModelFactory(footerViewModelFactory());
            // The contact preferences (ReactiveSource) on the Kong API; the cash-out confirmation on the betting API.
            Provider<reactive.ReactiveSource> communicationPreferences = com.jaldavex.settings.data.repository.SettingsRepositoryFactory.create(
                    app.preferences2.CommunicationPreferencesRepositoryProvider.create(kongRetrofitProvider), elnetra.CommunicationPreferencesMapper::new)::get;
            Provider<app.settings2.UserSettingsStore> autoLaunch =
                    () -> new app.settings2.UserSettingsStore(preferencesStoreProvider.get(), objectDataStoreProvider.get());
            target.setViewModelFactory(com.jaldavex.settings.ui.DelegatingSettingsViewModelFactory.create(
                    com.jaldavex.settings.ui.SettingsViewModelProviders.create(contextProvider,
                            () -> new regulation5.RegulationFlags(telroTraProvider.get()),
                            NightModeUpdaterProvider.create(uiThemeSettingsProvider::get),
                            UiPreferencesReaderProvider.create(uiThemeSettingsProvider::get),
                            () -> new com.jaldavex.feature.cashout.usecase.SaveCashoutConfirmationSettingsUseCase(
                                    com.jaldavex.feature.cashout.data.repository.CashoutRepositoryFactory.create(
                                            com.jaldavex.feature.cashout.data.api.CashoutRemoteDataSourceFactory.create(
                                                    bettingRetrofitProvider, cashout.mapper.CashoutMapper::new)).get()),
                            app.preferences.providers.CommunicationPreferencesLoaderProvider.create(communicationPreferences),
                            app.preferences.providers.CommunicationPreferencesUpdaterProvider.create(communicationPreferences),
                            zalriTixRepositoryProvider, exceptionReporterProvider, analyticsManagerProvider,
                            betSlipAnalyticsTrackerProvider::get, NotificationStatusProvider.create(contextProvider),
                            featureFlipManagerProvider, () -> () -> sessionManagerProvider.get().isLoggedIn(),
                            com.jaldavex.settings.autolaunch.usecase.GetAutoLaunchUseCaseProvider.create(autoLaunch),
                            com.jaldavex.settings.autolaunch.usecase.SyncAutoLaunchUseCaseProvider.create(autoLaunch),
                            com.jaldavex.settings.autolaunch.usecase.SetAutoLaunchUseCaseProvider.create(autoLaunch),
                            com.jaldavex.settings.autolaunch.usecase.SaveAutoLaunchUseCaseProvider.create(autoLaunch))).get());
        }

        // StreamingInjector.

        @Override
        public void injectStreamingView(com.jaldavex.streaming.ui.StreamingView target) {
            com.jaldavex.streaming.ui.StreamingViewBinder.bindViewModelFactory(target,
                    com.jaldavex.streaming.ui.PresenterFactoryImpl.create(com.jaldavex.streaming.ui.MatchStreamingPresenterFactory.create(
                            () -> app.streaming.di.StreamingModule.INSTANCE.provideMatchPlayer(contextProvider.get(), streamingFetcher(),
                                    new com.jaldavex.streaming.ui.StreamIntentProvider(contextProvider.get())),
                            pictureInPictureManagerProvider, build.BuildWrapper::new, streamingMuteManagerProvider)).get());
        }

        @Override
        public void injectPipStreamingMediaPlayerService(com.jaldavex.streaming.service.PipStreamingMediaPlayerService target) {
            streaming.control.PipStreamingInjector.inject(target, streamingPlayerController());
        }

        @Override
        public void injectTwitchStreamingView(com.jaldavex.streaming.ui.TwitchStreamingView target) {
            com.jaldavex.streaming.ui.TwitchStreamingViewMembersInjector.inject(target,
                    com.jaldavex.streaming.ui.TwitchStreamingViewModelFactoryImpl.create(com.jaldavex.streaming.ui.TwitchStreamingViewModelCreator.create(
                            this::streamingFetcher, streamingMuteManagerProvider)).get());
        }

        @Override
        public void injectStreamingMediaPlayerService(com.jaldavex.streaming.service.StreamingMediaPlayerService target) {
            streaming.control.StreamingInjector.inject(target, streamingPlayerController());
        }

        // The streams of the events: the delivery service (Kong API) or the legacy platform, as the flag says, the
        // client's ip and the stream providers over the streaming API (StreamingModule's Retrofit on the live
        // streaming API). GUESS: the legacy platform and the ip service are on the authenticated front API.
        private com.jaldavex.streaming.StreamingFetcher streamingFetcher() {
            Provider<Retrofit> streamingRetrofit = app.streaming.di.StreamingRetrofitFactory.create(ApiUrls::getLiveStreamingApiUrl,
                    () -> app.streaming.di.StreamingHttpClientModule.streamingHttpClient(Collections.emptySet(), contextProvider.get()),
                    moshiProvider);
            return com.jaldavex.streaming.StreamingFetcherFactory.create(
                    com.jaldavex.streaming.api.StreamingRepositoryFactory.create(
                            () -> new legacy.StreamingLegacyDatasource(authFrontRetrofitProvider.get()),
                            com.jaldavex.streaming.api.StreamingDeliveryClientFactory.create(kongRetrofitProvider), featureFlipManagerProvider)::get,
                    com.jaldavex.streaming.api.IpDataSourceFactory.create(authFrontRetrofitProvider),
                    com.jaldavex.streaming.providers.img.ImgStreamingProviderFactory.create(
                            com.jaldavex.streaming.providers.img.ImgStreamingApiClientFactory.create(streamingRetrofit)),
                    com.jaldavex.streaming.providers.perform.PerformStreamingProviderFactory.create(
                            com.jaldavex.streaming.providers.perform.PerformStreamingApiClientFactory.create(streamingRetrofit)),
                    () -> new com.jaldavex.streaming.api.StreamingDtoParser(moshiProvider.get()),
                    () -> new app.settings2.UserSettingsStore(preferencesStoreProvider.get(), objectDataStoreProvider.get()),
                    sessionManagerProvider, featureFlipManagerProvider).get();
        }

        // A player for each player service, over the streaming client (its persistent cookie jar) and the
        // streaming intro's last shown time.
        private com.jaldavex.streaming.exoplayer.StreamingPlayerController streamingPlayerController() {
            error.StreamingIntroRepository intro = new error.StreamingIntroRepositoryImpl(preferencesStoreProvider.get());
            return new com.jaldavex.streaming.exoplayer.StreamingPlayerController(contextProvider.get(),
                    ApiConstantsProvider.provideApiConstants(),
                    app.streaming.di.StreamingHttpClientModule.streamingHttpClient(Collections.emptySet(), contextProvider.get()),
                    new error.StreamingIntroVisibility(intro, featureFlipManagerProvider.get(), new com.jaldavex.sdk.helpers.Clock()),
                    new error.StreamingIntroTimestampSaver(intro, new com.jaldavex.sdk.helpers.Clock()));
        }

        @Override
        public void injectPictureInPictureActivity(com.jaldavex.streaming.pip.PictureInPictureStreamingActivity target) {
            com.jaldavex.streaming.pip.PictureInPictureActivityInjectors.injectNavigator(target, matchNavigatorProvider.get());
            com.jaldavex.streaming.pip.PictureInPictureActivityInjectors.injectViewModelFactory(target,
                    com.jaldavex.streaming.pip.PictureInPictureViewModelFactory2.create(com.jaldavex.streaming.pip.PictureInPictureViewModelFactory.create(
                            contextProvider, pictureInPictureManagerProvider, build.BuildWrapper::new,
                            () -> app.streaming.di.StreamingModule.INSTANCE.providePipPlayer(contextProvider.get(), streamingFetcher(),
                                    new com.jaldavex.streaming.ui.StreamIntentProvider(contextProvider.get())),
                            () -> sessionManagerProvider.get().observeSessionChanges())).get());
        }

        // UpdateScreenListener.

        @Override
        public void onUpdateRequested(com.jaldavex.easyupdate.ui.EasyUpdateActivity target) {
            // The same members as inject(EasyUpdateActivity).
            inject(target);
        }

        // DigestInjector.

        @Override
        public void inject(com.jaldavex.feature.payment.ui.DepositConfirmationDialogFragment target) {
            com.jaldavex.feature.payment.ui.DepositConfirmationDialogInjectors.inject(target,
                    com.jaldavex.feature.payment.ui.DepositConfirmationViewModelFactoryImpl.create(
                            com.jaldavex.feature.payment.ui.DepositConfirmationViewModelDelegateFactory.create(
                                    contextProvider, currencyFormatterProvider, balanceManagerProvider, missionCoreManagerProvider)).get());
        }

        // AppInjector.

        @Override
        public void inject(com.jaldavex.compose.widget.dialog.BasicTransientDialogFragment target) {
            com.jaldavex.compose.widget.dialog.BasicDialogFragmentExtensions.inject(target,
                    com.jaldavex.compose.widget.dialog.BasicDialogViewModelFactoryAdapter.create(
                            com.jaldavex.compose.widget.dialog.BasicDialogViewModelFactory.create(contextProvider)).get());
        }

        @Override
        public void inject(com.jaldavex.alrador.ui.AlraDorDialogFragment target) {
            AlraDorDialogInjector.injectViewModelFactory(target, AlraDorDialogViewModelFactory2.provideFactory(
                    AlraDorDialogViewModelFactory.create(
                            contextProvider,
                            alraDorManagerProvider,
                            ClockFactory.getInstance(),
                            LogoutUseCaseFactory.create(loginRepositoryProvider),
                            () -> new CurrencyFormatter(currencyManagerProvider.get()))).get());
        }

        // The super sub onboarding sheet: its close stops the onboarding (the match header's flag).
        @Override
        public void inject(com.jaldavex.feature.supersub.ui.onboarding.SuperSubOnboardingBottomSheet target) {
            com.jaldavex.feature.supersub.ui.onboarding.SuperSubOnboardingInjector.inject(target,
                    com.jaldavex.feature.supersub.ui.onboarding.SuperSubOnboardingViewModelProvider.createProvider(
                            com.jaldavex.feature.supersub.ui.onboarding.SuperSubOnboardingViewModelFactory.create(contextProvider,
                                    () -> new valriren.RefreshUseCase(new com.jaldavex.feature.data.repository.SuperSubRepositoryImpl(
                                            new onboarding.SuperSubOnboardingRepository(objectDataStoreProvider.get()))))).get());
        }

        // The match page's multi chance scorer sheet.
        @Override
        public void inject(com.jaldavex.match.ui.market.multichancescorer.MultiChanceScorerBottomSheet target) {
            com.jaldavex.match.ui.market.multichancescorer.MultiChanceScorerBottomSheetInjector.inject(target,
                    com.jaldavex.match.ui.market.multichancescorer.MultiChanceScorerViewModelFactoryProvider.create(
                            com.jaldavex.match.ui.market.multichancescorer.MultiChanceScorerViewModelFactory.create(contextProvider,
                                    () -> new com.jaldavex.match.ui.analytics.MatchPageAnalytics(analyticsManagerProvider.get()),
                                    () -> new com.jaldavex.match.ui.market.multichancescorer.MultiChanceScorerConverter(contextProvider.get()))).get());
        }

        // The match page's market selector sheet.
        @Override
        public void inject(com.jaldavex.match.ui.market.selector.MarketSelectorBottomSheet target) {
            com.jaldavex.match.ui.market.selector.MarketSelectorBottomSheetInjector.inject(target,
                    com.jaldavex.match.ui.market.selector.DelegatingViewModelFactory.toProvider(
                            com.jaldavex.match.ui.market.selector.MarketSelectorBottomSheetViewModelFactory.create(contextProvider,
                                    com.jaldavex.match.ui.market.selector.MarketSelectorBottomSheetConverterProvider.create(contextProvider))).get());
        }

        // JalvedorInjector.

        @Override
        public void inject(com.jaldavex.galsavex.feature.freebet.FreebetInfoDialogFragment target) {
            com.jaldavex.galsavex.feature.freebet.FreebetInfoDialogInjector.injectViewModelFactory(target,
                    com.jaldavex.galsavex.feature.freebet.DelegatingViewModelFactory.toProvider(
                            com.jaldavex.galsavex.feature.freebet.FreebetInfoDialogViewModelFactory.createFactory(
                                    contextProvider, () -> zalriTixRepositoryProvider.get())).get());
        }

        // CopyBetHandler.

        @Override
        public void injectCopyBet(com.jaldavex.feature.lorvilia.ui.CopyBetTutorialDialogFragment target) {
            // No injected members.
        }

        // FragmentMemberInjector.

        @Override
        public void injectOnboardingFingerprint(com.jaldavex.fingerprint.onboarding.FingerprintOnboardingDialogFragment target) {
            com.jaldavex.fingerprint.onboarding.FingerprintOnboardingDialogInjector.inject(target,
                    com.jaldavex.fingerprint.onboarding.DelegatingViewModelFactory.create(
                            com.jaldavex.fingerprint.onboarding.FingerprintOnboardingViewModelProvider.create(contextProvider)).get());
        }

        // NotificationOnboardingInjector.

        @Override
        public void injectNotificationOnboarding(com.jaldavex.push.onboarding.NotificationOnboardingActivity target) {
            target.setLogoHeaderViewModelFactory(logoHeaderViewModelFactoryProvider.get());
            target.setViewModelFactory(com.jaldavex.push.onboarding.NotificationOnboardingViewModelFactoryAdapter.create(
                    com.jaldavex.push.onboarding.NotificationOnboardingViewModelFactory2.create(
                            contextProvider, notificationOnboardingManager(), lockManagerProvider)).get());
        }

        // WebWidgetInjector.

        @Override
        public void inject(com.jaldavex.feature.talbetix.ui.WidgetView target) {
            // Each widget its own view model over the widget page's URL and its own JS bridge.
            com.jaldavex.feature.talbetix.ui.WidgetViewInjector.injectViewModel(target, new com.jaldavex.feature.talbetix.ui.WidgetViewModel(
                    StringKeyProvider.provideString(), new com.jaldavex.feature.talbetix.ui.WidgetJsBridge()));
            com.jaldavex.feature.talbetix.ui.WidgetViewInjector.injectButtonsEventHandler(target,
                    new com.jaldavex.feature.talbetix.ui.ButtonsEventHandler());
        }

        @Override
        public void inject(com.jaldavex.feature.talbetix.ui.bottomsheet.WidgetBottomSheetDialogFragment target) {
            com.jaldavex.feature.talbetix.ui.bottomsheet.WidgetBottomSheetInjector.inject(target,
                    com.jaldavex.feature.talbetix.ui.bottomsheet.WidgetBottomSheetViewModelProviderImpl.createFactoryProvider(
                            com.jaldavex.feature.talbetix.ui.bottomsheet.WidgetBottomSheetViewModelFactory.create(contextProvider)).get());
        }
    
        // InjectionInjector (Injector, the camera and picture screens' accessors).
        // The documents screens: their navigator (DocumentsNavigationAdapter), the application's document manager,
        // the personal information's fetcher and the digest's use cases.
        private final Provider<navigation.DocumentsNavigator> documentsNavigatorProvider =
                reg.jaldavex.sport.navigation.DocumentsNavigationAdapter::new;
        private final Provider<regulation3.ObservableFetcher> observableFetcherProvider =
                () -> new regulation3.ObservableFetcher(SportComponentImpl.this.personalInformationGatewayProvider.get());
        private final Provider<com.jaldavex.documents.manager.DocumentUploadManager> documentUploadManagerProvider =
                () -> new com.jaldavex.documents.manager.DocumentUploadManager(SportComponentImpl.this.contextProvider.get(),
                        AppBuildConstantsProvider.getInstance().get(), SportComponentImpl.this.exceptionReporterProvider.get());
        private final Provider<com.jaldavex.feature.login.domain.usecase.digest.DigestStateHandler> digestStateHandlerProvider =
                () -> new com.jaldavex.feature.login.domain.usecase.digest.DigestStateHandler(
                        SportComponentImpl.this.digestRepositoryProvider.get(), SportComponentImpl.this.loginRepositoryProvider.get());

        @Override
        public void inject(com.jaldavex.documents.ui.home.DocumentsHomeActivity target) {
            com.jaldavex.documents.ui.home.DocumentsHomeActivityMembersInjector.injectTitleHeaderViewModelFactory(
                    target, titleHeaderViewModelFactoryProvider.get());
            target.documentsNavigator = documentsNavigatorProvider.get();
            target.footerNavigator = footerNavigatorProvider.get();
            target.footerViewModelFactory = footerViewModelFactory();
            target.viewModelFactory = com.jaldavex.documents.ui.home.DelegatingDocumentsHomeViewModelFactory.create(com.jaldavex.documents.ui.home.DocumentsHomeViewModelCreator.create(
                    contextProvider, analyticsManagerProvider, documentManagerProvider, userStatusMonitorProvider,
                    () -> new app.documents2.RegulationDocumentTypes(telroTraProvider.get()), DateFormatUtilsProvider::create,
                    observableFetcherProvider,
                    () -> new regulation3.AvailabilityChecker(personalInformationGatewayProvider.get(), telroTraProvider.get()),
                    () -> new com.jaldavex.documents.useCase.GetDocumentsUseCase(documentManagerProvider.get()),
                    documentUploadManagerProvider)).get();
        }

        @Override
        public void inject(com.jaldavex.documents.ui.identity.DocumentsIdentityActivity target) {
            com.jaldavex.documents.ui.identity.DocumentsIdentityInjector.injectTitleHeaderViewModelFactory(
                    target, titleHeaderViewModelFactoryProvider.get());
            target.documentsNavigator = documentsNavigatorProvider.get();
            target.viewModelFactory = com.jaldavex.documents.ui.identity.DocumentsIdentityViewModelProvider.provideFactory(com.jaldavex.documents.ui.identity.DocumentsIdentityViewModelFactory.create(
                    contextProvider, analyticsManagerProvider,
                    () -> new com.jaldavex.documents.ui.identity.DocumentUploadTypeMapper(contextProvider.get(),
                            new app.documents2.RegulationDocumentTypes(telroTraProvider.get())),
                    com.jaldavex.documents.ui.identity.DocumentTypeLabelMapper::new, digestStateHandlerProvider, documentUploadManagerProvider)).get();
        }

        @Override
        public void inject(com.jaldavex.documents.ui.bankaccount.DocumentsBankAccountActivity target) {
            com.jaldavex.documents.ui.bankaccount.DocumentsBankAccountActivityInjector.provideTitleHeaderViewModelFactory(
                    target, titleHeaderViewModelFactoryProvider.get());
            target.documentsNavigator = documentsNavigatorProvider.get();
            Provider<com.jaldavex.iban.usecase.GetIbanDefaultCountryCodeUseCase> countryCode =
                    () -> new com.jaldavex.iban.usecase.GetIbanDefaultCountryCodeUseCase(telroTraProvider.get());
            target.viewModelFactory = com.jaldavex.documents.ui.bankaccount.DelegatingViewModelFactory.provideFactory(com.jaldavex.documents.ui.bankaccount.DocumentsBankAccountViewModelCreator.create(
                    contextProvider, AppEnvironmentProvider.getInstance(), () -> new uu.UserRegulationBehaviorImpl(telroTraProvider.get()),
                    featureFlipManagerProvider, () -> new app.documents2.RegulationDocumentTypes(telroTraProvider.get()),
                    userStatusMonitorProvider, bankAccountManagerProvider, analyticsManagerProvider,
                    () -> new com.jaldavex.iban.usecase.IbanCountryResolver(countryCode.get()),
                    () -> new com.jaldavex.iban.usecase.BankAccountIbanUseCase(bankAccountManagerProvider.get()),
                    () -> new com.jaldavex.iban.usecase.IbanStatusUseCase(bankAccountManagerProvider.get(), userStatusMonitorProvider.get()),
                    () -> new com.jaldavex.iban.usecase.IbanMaskUseCase(new com.jaldavex.iban.usecase.IbanCountryResolver(countryCode.get()),
                            countryCode.get()),
                    countryCode, () -> new com.jaldavex.iban.usecase.SampleIbanUseCase(telroTraProvider.get()),
                    documentUploadManagerProvider)).get();
        }

        @Override
        public void inject(com.jaldavex.documents.ui.proofaddress.page1.ProofAddressPage1Activity target) {
            target.setTitleHeaderViewModelFactory(titleHeaderViewModelFactoryProvider.get());
            target.documentsNavigator = documentsNavigatorProvider.get();
            target.viewModelFactory = () -> new com.jaldavex.documents.ui.proofaddress.page1.ProofAddressPage1ViewModel(
                    contextProvider.get(), analyticsManagerProvider.get());
        }

        @Override
        public void inject(com.jaldavex.documents.ui.proofaddress.page2.ProofAddressPage2Activity target) {
            com.jaldavex.documents.ui.proofaddress.page2.ProofAddressPage2ActivityInjector.injectTitleHeaderViewModelFactory(
                    target, titleHeaderViewModelFactoryProvider.get());
            target.documentsNavigator = documentsNavigatorProvider.get();
            target.viewModelFactory = com.jaldavex.documents.ui.proofaddress.page2.ProofAddressPage2ViewModelFactoryImpl.create(
                    com.jaldavex.documents.ui.proofaddress.page2.ProofAddressPage2ViewModelDelegateFactory.create(contextProvider, analyticsManagerProvider,
                            observableFetcherProvider, address.DocumentsAddressConverter::new, documentUploadManagerProvider)).get();
        }

        @Override
        public void inject(com.jaldavex.documents.ui.addressverification.AddressVerificationActivity target) {
            com.jaldavex.documents.ui.addressverification.AddressVerificationActivityBinder.injectTitleHeaderViewModelFactory(
                    target, titleHeaderViewModelFactoryProvider.get());
            target.documentsNavigator = documentsNavigatorProvider.get();
            target.viewModelFactory = com.jaldavex.documents.ui.addressverification.DelegatingAddressVerificationViewModelFactory.provideFactory(
                    com.jaldavex.documents.ui.addressverification.AddressVerificationViewModelFactory.create(contextProvider, analyticsManagerProvider,
                            observableFetcherProvider, documentManagerProvider, address.DocumentsAddressConverter::new)).get();
        }

        @Override
        public void inject(com.jaldavex.androidsportmodule.features.withdraw.WithdrawActivity target) {
            injectWebViewMembers(target);
            com.jaldavex.androidsportmodule.features.withdraw.WithdrawActivityInjector.injectNavigator(
                    target, lockManagerProvider.get());
            com.jaldavex.androidsportmodule.features.withdraw.WithdrawActivityInjector.injectMainHeader(target, mainHeaderViewModelFactoryProvider.get());
            com.jaldavex.androidsportmodule.features.withdraw.WithdrawActivityInjector.injectViewModel(target, (com.jaldavex.androidsportmodule.features.withdraw.WithdrawViewModel.Factory)
                    com.jaldavex.androidsportmodule.features.withdraw.WithdrawViewModelFactoryImpl.provide(com.jaldavex.androidsportmodule.features.withdraw.WithdrawViewModelFactory.create(contextProvider,
                            sessionManagerProvider, AnalyticsServiceProvider::provide, webview.JsDialogClient::new, stringResolverProvider,
                            siteCodeHolderProvider, languageCodeHolderProvider, () -> new AnalyticsTracker(analyticsManagerProvider.get()) { },
                            () -> new app.payment3.PaymentStatusStream(withdrawalRepositoryProvider.get()), lockManagerProvider,
                            currencyManagerProvider, com.jaldavex.androidsportmodule.core.webview.DarkModeUrlBuilder::new,
                            () -> new com.jaldavex.androidsportmodule.core.webview.RoxSessionUrlBuilder(roxSessionManagerProvider.get()), userConsentsProvider,
                            com.jaldavex.androidsportmodule.core.webview.CookieManagerWrapper::new, deviceIdentifierProvider)).get());
        }

        @Override
        public void inject(com.jaldavex.camera.takepicture.TakePictureActivity target) {
            com.jaldavex.camera.takepicture.TakePictureBindings.injectTitleHeader(target, titleHeaderViewModelFactoryProvider.get());
            com.jaldavex.camera.takepicture.TakePictureBindings.injectViewModelFactory(target,
                    com.jaldavex.camera.takepicture.DelegatingViewModelFactory.provide(
                            com.jaldavex.camera.takepicture.TakePictureViewModelFactory.create(
                                    contextProvider, analyticsManagerProvider)).get());
        }

        @Override
        public void inject(com.jaldavex.documents.ui.previewpicture.PreviewPictureActivity target) {
            com.jaldavex.documents.ui.previewpicture.PreviewPictureInjector.injectTitleHeaderViewModelFactory(
                    target, titleHeaderViewModelFactoryProvider.get());
            target.documentsNavigator = documentsNavigatorProvider.get();
            target.viewModelFactory = com.jaldavex.documents.ui.previewpicture.DelegatingViewModelFactory.createProvider(new com.jaldavex.documents.ui.previewpicture.PreviewPictureViewModelBuilder(
                    contextProvider, () -> new app.documents2.RegulationDocumentTypes(telroTraProvider.get()), analyticsManagerProvider,
                    sessionManagerProvider, () -> new com.jaldavex.documents.useCase.UploadDocumentUseCase(documentManagerProvider.get()),
                    () -> new com.jaldavex.feature.login.domain.usecase.digest.LoadDigestUseCase(digestRepositoryProvider.get()),
                    () -> new com.jaldavex.feature.login.domain.usecase.digest.ObserveDigestUseCase(digestRepositoryProvider.get()),
                    digestStateHandlerProvider)).get();
        }

        @Override
        public void inject(com.jaldavex.camera.CameraActivity target) {
            com.jaldavex.camera.CameraActivityMembersInjector.injectViewModelFactory(target,
                    com.jaldavex.camera.CameraActivityViewModelFactoryImpl.provideFactory(
                            com.jaldavex.camera.CameraActivityViewModelProvider.create(contextProvider)).get());
        }

        @Override
        public void inject(com.jaldavex.camera.ui.permissions.PermissionsFragment target) {
            com.jaldavex.camera.ui.permissions.PermissionsFragmentInjector.injectViewModelFactory(target,
                    com.jaldavex.camera.ui.permissions.DelegatingViewModelFactory.provide(
                            com.jaldavex.camera.ui.permissions.PermissionsViewModelFactory.provideFactory(
                                    contextProvider, featureCacheProvider)).get());
        }

        // LimitsInjector.

        @Override
        public void inject(com.jaldavex.limits.ui.LimitsActivity target) {
            com.jaldavex.limits.ui.LimitsActivityInjector.injectTitleHeaderViewModelFactory(target, titleHeaderViewModelFactoryProvider.get());
            // The French basic limits, from the view model's constructor.
            Provider<feature.limits.LimitsRepository> limitsRepository = limitsRepositoryProvider;
            com.jaldavex.limits.ui.LimitsActivityInjector.injectFrBasicLimitsViewModelFactory(target,
                    () -> new com.jaldavex.limits.ui.basic.fr.FrBasicLimitsViewModel(
                            contextProvider.get(),
                            new limits.analytics.LimitsAnalytics(analyticsManagerProvider.get()),
                            new app.limits.RegulationLimits(telroTraProvider.get()),
                            new CurrencyFormatter(currencyManagerProvider.get()),
                            sessionManagerProvider.get(),
                            new com.jaldavex.feature.limits.domain.usecase.FetchLimitsUseCase(limitsRepository.get())));
            target.setViewModelFactory(new com.jaldavex.limits.ui.LimitsViewModelProvider(new com.jaldavex.limits.ui.LimitsViewModelFactory(
                    sessionManagerProvider, contextProvider, telroTraProvider,
                    () -> new limits.analytics.LimitsAnalytics(analyticsManagerProvider.get()),
                    () -> new com.jaldavex.feature.limits.domain.usecase.SaveLimitsUseCase(limitsRepository.get()),
                    () -> new app.limits.RegulationLimits(telroTraProvider.get()), DateFormatUtilsProvider::create,
                    () -> new CurrencyFormatter(currencyManagerProvider.get()),
                    () -> new com.jaldavex.feature.limits.domain.usecase.FetchLimitsUseCase(limitsRepository.get()))));
        }

        // The splash screens (SplashInjector).

        @Override
        public void injectSplash(SplashActivity target) {
            SplashActivityInjector.injectNavigator(target, navigatorProvider.get());
            SplashActivityInjector.injectDeeplinkNavigator(target, deeplinkNavigatorProvider.get());
            SplashActivityInjector.injectViewModelFactory(target, SplashViewModelFactoryProvider.create(
                    SplashViewModelFactory.create(
                            contextProvider::get,
                            DeviceAbiInfo::new,
                            splashDataLoaderProvider,
                            isNetworkAvailableUseCaseProvider,
                            ExternalAppCheckerProvider.create(contextProvider),
                            splashErrorMapperProvider,
                            analyticsManagerProvider)).get());
        }

        @Override
        public void injectSplashError(SplashErrorActivity target) {
            SplashErrorActivityInjector.injectLogoHeaderViewModelFactory(target, logoHeaderViewModelFactoryProvider.get());
            SplashErrorActivityInjector.injectNavigator(target, navigatorProvider.get());
            SplashErrorActivityInjector.injectDeeplinkNavigator(target, deeplinkNavigatorProvider.get());
            SplashErrorActivityInjector.injectViewModelFactory(target, SplashErrorViewModelFactoryImpl.create(
                    SplashErrorViewModelDelegateFactory.create(
                            contextProvider,
                            isNetworkAvailableUseCaseProvider,
                            splashDataLoaderProvider,
                            splashErrorMapperProvider,
                            jwtTokenInterceptorProvider)).get());
        }

        @Override
        public void injectNotSupported(NotSupportedVersionActivity target) {
            ActivityInjector.injectViewModelFactory(target,
                    com.jaldavex.feature.splash.ui.notsupported.DelegatingViewModelFactory.providerOf(
                            NotSupportedVersionViewModelProvider.create(contextProvider::get, baseUrlSportProvider, sportUrlProvider)).get());
        }

        @Override
        public void injectIncompatibleBuild(IncompatibleBuildActivity target) {
            IncompatibleBuildActivityInjector.injectViewModelFactory(target,
                    com.jaldavex.feature.splash.ui.incompatible.DelegatingViewModelFactory.create(
                            IncompatibleBuildViewModelProvider.create(contextProvider, baseUrlSportProvider, sportUrlProvider)).get());
        }
    
        // The update screens (UpdateInjector).

        @Override
        public void inject(MandatoryUpdateActivity target) {
            MandatoryUpdateActivityInjector.inject(target, MandatoryUpdateViewModelFactoryImpl.createFactoryProvider(
                    MandatoryUpdateActivityViewModelProvider.createProvider(contextProvider)).get());
        }

        @Override
        public void inject(NotAvailableUpdateActivity target) {
            NotAvailableUpdateActivityInjector.inject(target, NotAvailableUpdateViewModelFactoryImpl.createFactoryProvider(
                    NotAvailableUpdateActivityViewModelProvider.createProvider(contextProvider, baseUrlSportProvider)).get());
        }

        @Override
        public void inject(OptionalUpdateActivity target) {
            OptionalUpdateActivityInjector.injectDeeplinkNavigator(target, deeplinkNavigatorProvider.get());
            OptionalUpdateActivityInjector.injectViewModelFactory(target, OptionalUpdateViewModelFactoryImpl.createFactoryProvider(
                    OptionalUpdateActivityViewModelProvider.createProvider(contextProvider, updateCoordinatorProvider)).get());
        }

        @Override
        public void inject(EasyUpdateActivity target) {
            com.jaldavex.easyupdate.ui.EasyUpdateInjector.injectDeeplinkNavigator(target, deeplinkNavigatorProvider.get());
            Provider<app.update.download.DownloadFileManager> downloadFileManager =
                    app.update.download.DownloadFileManagerProvider.create(contextProvider);
            com.jaldavex.easyupdate.ui.EasyUpdateInjector.injectViewModelFactory(target,
                    com.jaldavex.easyupdate.ui.EasyUpdateViewModelFactoryImpl.create(
                            com.jaldavex.easyupdate.ui.EasyUpdateViewModelFactory.create(
                                    contextProvider,
                                    app.update.download.DownloadTrackerProvider.create(contextProvider, downloadFileManager),
                                    easyUpdateRepositoryProvider,
                                    updateCoordinatorProvider,
                                    downloadFileManager,
                                    analytics.easyupdate.EasyUpdateAnalyticsProvider.create(analyticsManagerProvider))).get());
        }

        // The missions and in-app message screens (UiInjector). The in-app message manager is not bound
        // yet (InAppMessageManager: its login repository and template mappers): its provider stays null,
        // the rest of each chain is built from the generated factories.
        // The missions' managers: one each for the application (they keep the missions and their progress).
        // GUESS: the missions API is on the authenticated front API, as the other first services.
        private final Provider<com.jaldavex.mission.manager.MissionProgressManager> missionProgressManagerProvider =
                DoubleCheck.provider(() -> new com.jaldavex.mission.manager.MissionProgressManager(
                        SportComponentImpl.this.missionsLocalStorageProvider.get()));
        private final Provider<com.jaldavex.mission.manager.MissionCoreManager> missionCoreManagerProvider =
                DoubleCheck.provider(() -> com.jaldavex.mission.manager.MissionCoreManagerFactory.create(
                        () -> SportComponentImpl.this.appLifecycleObserverProvider.get(),
                        () -> new com.jaldavex.mission.MissionRepository(SportComponentImpl.this.authFrontRetrofitProvider.get(),
                                missionDtoMapper(), new leaderboard.mapping.ChallengesMapper(missionDtoMapper())),
                        () -> new mission.data.MissionRepository(SportComponentImpl.this.authFrontRetrofitProvider.get(),
                                missionDtoMapper(), IoCoroutineContextProvider.provide()),
                        ClockFactory.getInstance(),
                        () -> SportComponentImpl.this.missionBadgeManagerProvider.get(),
                        () -> SportComponentImpl.this.missionProgressManagerProvider.get(),
                        () -> SportComponentImpl.this.claimableMissionManagerProvider.get(),
                        () -> SportComponentImpl.this.sessionManagerProvider.get(),
                        () -> new app.regulation3.RegulationFeatures(SportComponentImpl.this.telroTraProvider.get()),
                        () -> SportComponentImpl.this.featureFlipManagerProvider.get()).get());

        private leaderboard.mapping.MissionDtoMapper missionDtoMapper() {
            return new leaderboard.mapping.MissionDtoMapper(new leaderboard.mapping.UniverseMapper(), ClockFactory.createClock());
        }

        // One in-app message manager for the application (it keeps the shown and consumed messages). GUESS:
        // the messages come from the authenticated front API, as the other first services.
        private final Provider<com.jaldavex.inappmessage.InAppMessageManager> inAppMessageManagerProvider = DoubleCheck.provider(
                () -> com.jaldavex.inappmessage.InAppMessageManagerFactory.Companion.newInstance(
                        app.inappmessage.factory.InAppMessageFactory.INSTANCE.createInAppMessageManager(
                                SportComponentImpl.this.authFrontRetrofitProvider.get(), SportComponentImpl.this.sessionManagerProvider.get(),
                                ClockFactory.createClock(), new documents.DocumentTypeParser(), IsoDateFormatterProvider.create(),
                                new app.regulation3.RegulationFeatures(SportComponentImpl.this.telroTraProvider.get())),
                        SportComponentImpl.this.sessionManagerProvider.get(),
                        new com.jaldavex.inappmessage.FirstLoginState(com.jaldavex.feature.login.domain.usecase.login.IsLoggedInUseCaseFactory
                                .Companion.createUseCase(SportComponentImpl.this.loginRepositoryProvider.get())),
                        SportComponentImpl.this.missionCoreManagerProvider.get(), SportComponentImpl.this.appLifecycleObserverProvider.get(),
                        ClockFactory.createClock()));
        // The balance: one for the application (it polls and keeps the last value). GUESS: its API is on
        // the authenticated front API, as the other first services.
        private final Provider<com.jaldavex.user.balance.BalanceManager> balanceManagerProvider = DoubleCheck.provider(
                () -> com.jaldavex.user.balance.BalancePresenterProvider.create(
                        () -> SportComponentImpl.this.sessionManagerProvider.get(),
                        () -> SportComponentImpl.this.zalriTixRepositoryProvider.get(),
                        () -> com.jaldavex.user.balance.BalanceApiFactory.create(
                                () -> SportComponentImpl.this.authFrontRetrofitProvider.get(), ClockFactory.getInstance()).get(),
                        () -> SportComponentImpl.this.appLifecycleObserverProvider.get()).get());
        private final Provider<missions.MissionsTracker> missionsTrackerProvider =
                () -> new missions.MissionsTracker(SportComponentImpl.this.analyticsManagerProvider.get());
        private final Provider<CurrencyFormatter> currencyFormatterProvider =
                () -> new CurrencyFormatter(SportComponentImpl.this.currencyManagerProvider.get());
        private final Provider<com.jaldavex.inappmessage.domain.usecase.AcknowledgeMessageActionUseCase> acknowledgeMessageActionUseCaseProvider =
                com.jaldavex.inappmessage.domain.usecase.AcknowledgeMessageActionUseCaseProvider.create(
                        inAppMessageManagerProvider, missionsTrackerProvider);
        private final Provider<com.jaldavex.inappmessage.domain.usecase.AcknowledgeMessageDisplayUseCase> acknowledgeMessageDisplayUseCaseProvider =
                com.jaldavex.inappmessage.domain.usecase.AcknowledgeMessageDisplayUseCaseProvider.create(
                        inAppMessageManagerProvider, missionsTrackerProvider);
        private final Provider<com.jaldavex.inappmessage.domain.usecase.DismissMessageUseCase> dismissMessageUseCaseProvider =
                com.jaldavex.inappmessage.domain.usecase.DismissMessageUseCaseProvider.create(inAppMessageManagerProvider);
        private final Provider<com.jaldavex.core.challenge.ui.amount.AmountFormatter> amountFormatterProvider =
                com.jaldavex.core.challenge.ui.amount.AmountFormatterProvider.create(currencyFormatterProvider);
        private final Provider<app.regulation9.RegulationAmountFormatter> regulationAmountFormatterProvider =
                app.regulation9.RegulationAmountFormatterProvider.create(() -> SportComponentImpl.this.telroTraProvider.get(), currencyFormatterProvider);
        private final Provider<inject.factories.MissionRulesMapper> missionRulesMapperProvider =
                inject.factories.MissionRulesMapperProvider.create(
                        com.jaldavex.core.challenge.ui.rules.RulesDateConverterFactory.create(
                                com.jaldavex.sdk.helpers.DateFormatUtils::new),
                        currencyFormatterProvider);
        private final Provider<app.missions.MissionsLocalStorage> missionsLocalStorageProvider =
                app.missions.MissionsLocalStorageProvider.create(() -> SportComponentImpl.this.objectDataStoreProvider.get());

        @Override
        public void injectMasterMission(com.jaldavex.mission.ui.mastermission.MasterMissionActivity activity) {
            com.jaldavex.mission.ui.mastermission.MasterMissionActivityBinder.injectNavigator(activity, missionNavigatorProvider.get());
            com.jaldavex.mission.ui.mastermission.MasterMissionActivityBinder.injectViewModelFactory(activity,
                    com.jaldavex.mission.ui.mastermission.DelegatingViewModelFactory.create(
                            com.jaldavex.mission.ui.mastermission.MasterMissionViewModelDelegateFactory.create(
                                    contextProvider, missionCoreManagerProvider, missionProgressManagerProvider,
                                    missionsTrackerProvider, balanceManagerProvider, amountFormatterProvider,
                                    regulationAmountFormatterProvider,
                                    com.jaldavex.core.challenge.ui.conditions.ConditionsSpecsFactory::new,
                                    missionRulesMapperProvider)).get());
            com.jaldavex.mission.ui.mastermission.MasterMissionActivityBinder.injectToolbarNavigator(activity, toolbarNavigatorProvider.get());
            com.jaldavex.mission.ui.mastermission.MasterMissionActivityBinder.injectMainHeaderViewModelFactory(activity, mainHeaderViewModelFactoryProvider.get());
        }

        @Override
        public void injectFreespinImmediate(com.jaldavex.inappmessage.ui.freespins.FreespinImmediateFullscreenActivity activity) {
            activity.freespinImmediateFullscreenViewModelFactory =
                    com.jaldavex.inappmessage.ui.freespins.FreespinViewModelFactoryDelegate.create(
                            com.jaldavex.inappmessage.ui.freespins.FreespinImmediateFullscreenViewModelFactory.create(
                                    contextProvider, missionCoreManagerProvider, missionsTrackerProvider,
                                    acknowledgeMessageActionUseCaseProvider, acknowledgeMessageDisplayUseCaseProvider,
                                    dismissMessageUseCaseProvider)).get();
        }

        // The HTML and image messages' reward game deeplinks, over the user's reward game (the missions' first one).
        private final Provider<com.jaldavex.inappmessage.usecase.RewardGameDeeplinkUseCase> rewardGameDeeplinkUseCaseProvider =
                com.jaldavex.inappmessage.usecase.RewardGameDeeplinkUseCaseFactory.create(
                        () -> new melsatra.UserRewardGameUseCaseImpl(missionCoreManagerProvider.get()));

        @Override
        public void injectHtml(com.jaldavex.inappmessage.ui.html.HtmlFullscreenActivity activity) {
            com.jaldavex.inappmessage.ui.html.HtmlFullscreenActivityHelper.injectDeeplinkNavigator(activity, deeplinkNavigatorProvider.get());
            com.jaldavex.inappmessage.ui.html.HtmlFullscreenActivityHelper.injectViewModelFactory(activity,
                    com.jaldavex.inappmessage.ui.html.ViewModelFactoryImpl.provideFactory(
                            com.jaldavex.inappmessage.ui.html.HtmlFullscreenViewModelProvider.create(
                                    contextProvider, inAppMessageManagerProvider, missionsTrackerProvider, rewardGameDeeplinkUseCaseProvider)).get());
        }

        @Override
        public void injectGodfatherEligible(com.jaldavex.inappmessage.ui.godfathereligible.GodfatherEligibleFullscreenActivity activity) {
            com.jaldavex.inappmessage.ui.godfathereligible.GodfatherEligibleFullscreenActivityMembersInjector.injectDeeplinkNavigator(activity, deeplinkNavigatorProvider.get());
            com.jaldavex.inappmessage.ui.godfathereligible.GodfatherEligibleFullscreenActivityMembersInjector
                    .injectTitleHeaderViewModelFactory(activity, logoHeaderViewModelFactoryProvider.get());
            // Its bonus amount: the referral's (ReferralModule's Int) over the referral repository.
            Provider<com.jaldavex.feature.referral.data.repository.ReferralRepositoryImpl> referrals = referralRepository();
            com.jaldavex.inappmessage.ui.godfathereligible.GodfatherEligibleFullscreenActivityMembersInjector.injectViewModelFactory(activity,
                    com.jaldavex.inappmessage.ui.godfathereligible.GodfatherEligibleFullscreenViewModelFactoryImpl.createFactoryProvider(
                            com.jaldavex.inappmessage.ui.godfathereligible.GodfatherEligibleFullscreenViewModelDelegateFactory.create(
                                    contextProvider, missionCoreManagerProvider, missionsTrackerProvider,
                                    app.referral2.ReferralBonusAmountProvider.create(
                                            () -> new com.jaldavex.feature.referral.domain.usecase.GetReferralCountUseCase(referrals.get())),
                                    acknowledgeMessageActionUseCaseProvider, acknowledgeMessageDisplayUseCaseProvider,
                                    dismissMessageUseCaseProvider)).get());
        }

        @Override
        public void injectCasinoBonusImmediate(com.jaldavex.inappmessage.ui.casinobonus.CasinoBonusImmediateFullscreenActivity activity) {
            com.jaldavex.inappmessage.ui.casinobonus.CasinoBonusImmediateFullscreenActivityInjector.injectActivity(activity,
                    com.jaldavex.inappmessage.ui.casinobonus.DelegatingViewModelFactory.createProvider(
                            com.jaldavex.inappmessage.ui.casinobonus.CasinoBonusImmediateFullscreenViewModelFactory.create(
                                    contextProvider, missionCoreManagerProvider, missionsTrackerProvider,
                                    acknowledgeMessageActionUseCaseProvider, acknowledgeMessageDisplayUseCaseProvider,
                                    dismissMessageUseCaseProvider)).get());
        }

        @Override
        public void injectSafebetBanner(com.jaldavex.mission.ui.banners.safebets.SafebetBannerView view) {
            com.jaldavex.mission.ui.banners.safebets.SafebetBannerViewBinder.injectViewModelFactory(view,
                    com.jaldavex.mission.ui.banners.safebets.SafebetBannerViewModelProviderImpl.provideFactory(
                            com.jaldavex.mission.ui.banners.safebets.SafebetBannerViewModelFactory.create(
                                    missionCoreManagerProvider, missionsTrackerProvider)).get());
        }

        @Override
        public void injectMissionClaim(com.jaldavex.mission.ui.claim.MissionClaimDialogFragment fragment) {
            com.jaldavex.mission.ui.claim.MissionClaimDialogFragmentInjector.injectExceptionLogger(fragment, exceptionReporterProvider.get());
            com.jaldavex.mission.ui.claim.MissionClaimDialogFragmentInjector.injectViewModelFactory(fragment,
                    com.jaldavex.mission.ui.claim.MissionClaimViewModelProviderImpl.create(
                            com.jaldavex.mission.ui.claim.MissionClaimViewModelFactory.create(
                                    contextProvider, missionCoreManagerProvider, missionsTrackerProvider, balanceManagerProvider,
                                    exceptionReporterProvider, currencyFormatterProvider,
                                    app.providers2.AndroidSdkProvider.create(contextProvider))).get());
            com.jaldavex.mission.ui.claim.MissionClaimDialogFragmentInjector.injectMainHeaderViewModelFactory(fragment, mainHeaderViewModelFactoryProvider.get());
        }

        @Override
        public void injectBirthday(com.jaldavex.inappmessage.ui.birthday.BirthdayFullscreenActivity activity) {
            com.jaldavex.inappmessage.ui.birthday.BirthdayFullscreenInjector.injectDeeplinkNavigator(activity, deeplinkNavigatorProvider.get());
            com.jaldavex.inappmessage.ui.birthday.BirthdayFullscreenInjector.injectTitleHeaderViewModelFactory(
                    activity, logoHeaderViewModelFactoryProvider.get());
            com.jaldavex.inappmessage.ui.birthday.BirthdayFullscreenInjector.injectViewModelFactory(activity,
                    com.jaldavex.inappmessage.ui.birthday.BirthdayFullscreenViewModelFactoryProvider.createProvider(
                            com.jaldavex.inappmessage.ui.birthday.BirthdayFullscreenViewModelFactory.create(
                                    contextProvider, missionCoreManagerProvider, missionsTrackerProvider, sessionManagerProvider,
                                    acknowledgeMessageActionUseCaseProvider, acknowledgeMessageDisplayUseCaseProvider,
                                    dismissMessageUseCaseProvider)).get());
                    }

        @Override
        public void injectCasinoBonusDeposit(com.jaldavex.inappmessage.ui.casinobonus.CasinoBonusDepositFullscreenActivity activity) {
            com.jaldavex.inappmessage.ui.casinobonus.CasinoBonusDepositFullscreenActivityInjector.injectDeeplinkNavigator(activity, deeplinkNavigatorProvider.get());
            com.jaldavex.inappmessage.ui.casinobonus.CasinoBonusDepositFullscreenActivityInjector.injectTitleHeaderViewModelFactory(
                    activity, logoHeaderViewModelFactoryProvider.get());
            com.jaldavex.inappmessage.ui.casinobonus.CasinoBonusDepositFullscreenActivityInjector.injectViewModelFactory(activity,
                    com.jaldavex.inappmessage.ui.casinobonus.CasinoBonusDepositFullscreenViewModelFactoryImpl.create(
                            com.jaldavex.inappmessage.ui.casinobonus.CasinoBonusDepositFullscreenViewModelDelegateFactory.create(
                                    contextProvider, missionCoreManagerProvider, missionsTrackerProvider,
                                    acknowledgeMessageActionUseCaseProvider, acknowledgeMessageDisplayUseCaseProvider,
                                    dismissMessageUseCaseProvider)).get());
                    }

        @Override
        public void injectMissions(com.jaldavex.mission.ui.MissionsFragment fragment) {
            com.jaldavex.mission.ui.MissionsFragmentInjector.setMissionNavigator(fragment, missionNavigatorProvider.get());
            com.jaldavex.mission.ui.MissionsFragmentInjector.setVibratorHelper(fragment,
                    app.providers2.AndroidSdkProvider.create(contextProvider).get());
            com.jaldavex.mission.ui.MissionsFragmentInjector.setMainHeaderViewModelFactory(fragment, mainHeaderViewModelFactoryProvider.get());
            Provider<com.jaldavex.core.challenge.ui.reward.leaderboard.LeaderboardRewardMapper> rewardMapper =
                    com.jaldavex.core.challenge.ui.reward.leaderboard.LeaderboardRewardMapperProvider.create(amountFormatterProvider);
            Provider<com.jaldavex.mission.ui.reward.RewardViewStateMapper> missionRewardMapper =
                    () -> new com.jaldavex.mission.ui.reward.RewardViewStateMapper(amountFormatterProvider.get());
            Provider<talsaria.RewardStateMapper> finishedCardMapper =
                    () -> new talsaria.RewardStateMapper(rewardMapper.get(), missionRewardMapper.get());
            Provider<com.jaldavex.mission.manager.LeaderboardLastKnownPositionStore> lastKnownPosition =
                    () -> new com.jaldavex.mission.manager.LeaderboardLastKnownPositionStore(missionsLocalStorageProvider.get(),
                            new leaderboard.mapping.MoshiJsonConverter(moshiProvider.get()), new leaderboard.mapping.LeaderboardPositionMapper());
            Provider<app.functional.RewardGameLoader> rewardGameLoader = () -> new app.functional.RewardGameLoader(rewardGamePageRepositoryProvider.get());
            com.jaldavex.mission.ui.MissionsFragmentInjector.setViewModelFactory(fragment,
                    com.jaldavex.mission.ui.DelegatingPresenterProvider.create(com.jaldavex.mission.ui.PresenterFactory.create(
                            contextProvider::get, missionCoreManagerProvider::get, missionProgressManagerProvider::get,
                            missionsTrackerProvider::get, sessionManagerProvider::get, balanceManagerProvider::get, ClockFactory::createClock,
                            () -> new com.jaldavex.mission.manager.MissionBadgeManager(missionsLocalStorageProvider.get()),
                            missionsLocalStorageProvider::get, lockManagerProvider::get,
                            () -> new app.regulation3.RegulationFeatures(telroTraProvider.get()), lastKnownPosition::get,
                            () -> new inject.factories.MissionUiMapper(contextProvider.get(), new inject.factories.TncMapper(),
                                    missionRulesMapperProvider.get(),
                                    com.jaldavex.core.challenge.ui.rules.leaderboard.LeaderboardRulesConverterFactory.create(
                                            com.jaldavex.core.challenge.ui.rules.RulesDateConverterFactory.create(
                                                    com.jaldavex.sdk.helpers.DateFormatUtils::new),
                                            currencyFormatterProvider, rewardMapper).get(),
                                    new com.jaldavex.feature.sankacommon.ui.amount.AmountStateFactory(currencyFormatterProvider.get()),
                                    missionRewardMapper.get(), new com.jaldavex.mission.ui.MissionCardStateMapper(contextProvider.get()),
                                    new app.leaderboard.mission.MissionLeaderboardMapper(lastKnownPosition.get(), sessionManagerProvider.get(),
                                            stringResolverProvider.get(), com.jaldavex.sdk.helpers.ClockProvider.create(), rewardMapper.get()),
                                    finishedCardMapper.get()),
                            regulationAmountFormatterProvider::get,
                            () -> new regulation3.ObservableFetcher(personalInformationGatewayProvider.get()), finishedCardMapper::get,
                            () -> new com.jaldavex.mission.domain.usecase.MissionCandidateUseCase(missionCoreManagerProvider.get(),
                                    new com.jaldavex.mission.manager.MissionBadgeManager(missionsLocalStorageProvider.get()),
                                    missionsLocalStorageProvider.get(), rewardGameLoader.get()),
                            () -> new app.ticketing.RegulationStateResolver(
                                    new app.ticketing.RegulationBehavior(telroTraProvider.get(), featureFlipManagerProvider.get())))).get());
            com.jaldavex.mission.ui.MissionsFragmentInjector.setRewardGameAnalytics(fragment,
                    new com.jaldavex.feature.melneto.ui.MelneToTracker(analyticsManagerProvider.get()));
            // The reward game's user use case (the missions' first reward game), read when the web view opens without a url.
            com.jaldavex.mission.ui.MissionsFragmentInjector.setRewardGameWebviewViewModelFactory(fragment,
                    com.jaldavex.feature.melneto.ui.RewardGameWebviewViewModelFactoryImpl.create(
                            com.jaldavex.feature.melneto.ui.RewardGameWebviewViewModelFactoryProvider.create(contextProvider,
                                    () -> new app.functional.RewardGameEventParser(new app.di3.JsonStringReader()),
                                    () -> new melsatra.UserRewardGameUseCaseImpl(missionCoreManagerProvider.get()),
                                    rewardGameLoader, balanceManagerProvider)).get());
        }

        // The reward games' urls (RewardGameLoader's repository) over the Kong API.
        private final Provider<melsatra.RewardGamePageRepository> rewardGamePageRepositoryProvider = () -> new app.kong.RewardGamePageRepository(
                new app.kong.KongApiClient(SportComponentImpl.this.kongRetrofitProvider.get()), new app.melsatra.mapping.RewardGameUrlMapper());

        @Override
        public void injectRegularBanner(com.jaldavex.mission.ui.banners.regulars.RegularBannerView view) {
            com.jaldavex.mission.ui.banners.regulars.RegularBannerViewInjector.injectViewModelFactory(view,
                    com.jaldavex.mission.ui.banners.regulars.RegularBannerViewModelFactoryImpl.createFactoryProvider(
                            com.jaldavex.mission.ui.banners.regulars.RegularBannerViewModelFactory.createFactory(
                                    missionCoreManagerProvider, missionsTrackerProvider, missionProgressManagerProvider)).get());
        }

        @Override
        public void injectMissionBanner(com.jaldavex.mission.ui.banners.MissionBannerView view) {
            com.jaldavex.mission.ui.banners.MissionBannerViewBinder.bind(view,
                    com.jaldavex.mission.ui.banners.MissionBannerViewModelFactoryImpl.createProvider(
                            com.jaldavex.mission.ui.banners.MissionBannerViewModelProviderFactory.create(
                                    missionCoreManagerProvider, missionProgressManagerProvider,
                                    regulationAmountFormatterProvider,
                                    com.jaldavex.mission.ui.banners.regulars.RegularBannerTimerMapper::new)).get());
        }

        @Override
        public void injectMissionOnboarding(com.jaldavex.mission.ui.onboarding.MissionOnboardingActivity activity) {
            com.jaldavex.mission.ui.onboarding.MissionOnboardingInjector.injectViewModelFactory(activity,
                    com.jaldavex.mission.ui.onboarding.MissionOnboardingViewModelProvider.createProvider(
                            com.jaldavex.mission.ui.onboarding.MissionOnboardingViewModelFactory.create(
                                    contextProvider, ClockFactory::createClock, missionsTrackerProvider,
                                    currencyFormatterProvider, amountFormatterProvider,
                                    () -> new app.regulation3.RegulationLimits(telroTraProvider.get()))).get());
            com.jaldavex.mission.ui.onboarding.MissionOnboardingInjector.injectMainHeaderViewModelFactory(activity, mainHeaderViewModelFactoryProvider.get());
        }

        @Override
        public void injectMissionOnboardingPopin(com.jaldavex.mission.ui.onboarding.MissionOnboardingPopinActivity activity) {
            com.jaldavex.mission.ui.onboarding.MissionOnboardingPopinInjector.injectMissionNavigator(activity, missionNavigatorProvider.get());
            com.jaldavex.mission.ui.onboarding.MissionOnboardingPopinInjector.injectViewModelFactory(activity,
                    com.jaldavex.mission.ui.onboarding.MissionOnboardingPopinViewModelProvider.createProvider(
                            com.jaldavex.mission.ui.onboarding.MissionOnboardingPopinViewModelFactory.create(
                                    contextProvider, missionsLocalStorageProvider, missionsTrackerProvider)).get());
                    }

        @Override
        public void injectMissionRules(com.jaldavex.mission.ui.rules.MissionRulesDialogActivity activity) {
            com.jaldavex.mission.ui.rules.MissionRulesInjector.inject(activity,
                    com.jaldavex.mission.ui.rules.MissionRulesViewModelFactoryImpl.createProvider(
                            com.jaldavex.mission.ui.rules.MissionRulesViewModelDelegateFactory.create(
                                    contextProvider, missionCoreManagerProvider, missionRulesMapperProvider)).get());
        }

        @Override
        public void injectImage(com.jaldavex.inappmessage.ui.image.ImageFullscreenActivity activity) {
            com.jaldavex.inappmessage.ui.image.ImageFullscreenActivityInjector.injectDeeplinkNavigator(activity, deeplinkNavigatorProvider.get());
            com.jaldavex.inappmessage.ui.image.ImageFullscreenActivityInjector.injectViewModelFactory(activity,
                    com.jaldavex.inappmessage.ui.image.ImageFullscreenViewModelFactoryImpl.provideFactory(
                            com.jaldavex.inappmessage.ui.image.ImageFullscreenViewModelBuilder.create(
                                    contextProvider, inAppMessageManagerProvider, missionsTrackerProvider, rewardGameDeeplinkUseCaseProvider)).get());
        }

        @Override
        public void injectGeneric(com.jaldavex.inappmessage.ui.generic.GenericFullscreenActivity activity) {
            com.jaldavex.inappmessage.ui.generic.GenericFullscreenInjector.injectDeeplinkNavigator(activity, deeplinkNavigatorProvider.get());
            com.jaldavex.inappmessage.ui.generic.GenericFullscreenInjector.injectTitleHeaderViewModelFactory(
                    activity, logoHeaderViewModelFactoryProvider.get());
            com.jaldavex.inappmessage.ui.generic.GenericFullscreenInjector.injectViewModelFactory(activity,
                    com.jaldavex.inappmessage.ui.generic.GenericFullscreenViewModelAssistedFactory.provideFactory(
                            com.jaldavex.inappmessage.ui.generic.GenericFullscreenViewModelFactory.create(
                                    contextProvider, missionCoreManagerProvider, missionsTrackerProvider,
                                    acknowledgeMessageActionUseCaseProvider, acknowledgeMessageDisplayUseCaseProvider,
                                    dismissMessageUseCaseProvider,
                                    () -> new regulation.InAppMessageRegulationBehaviorImpl(telroTraProvider.get()))).get());
        }

        @Override
        public void injectAccountActivationReminder(com.jaldavex.inappmessage.ui.accountactivationreminder.AccountActivationReminderFullscreenActivity activity) {
            com.jaldavex.inappmessage.ui.accountactivationreminder.AccountActivationReminderFullscreenInjector.injectDeeplinkNavigator(activity, deeplinkNavigatorProvider.get());
            com.jaldavex.inappmessage.ui.accountactivationreminder.AccountActivationReminderFullscreenInjector.injectTitleHeaderFactory(
                    activity, logoHeaderViewModelFactoryProvider.get());
            // Its remaining days: the logged-in account's validations' (none when logged out or without a deadline).
            com.jaldavex.inappmessage.ui.accountactivationreminder.AccountActivationReminderFullscreenInjector.injectViewModelFactory(activity,
                    com.jaldavex.inappmessage.ui.accountactivationreminder.AccountActivationReminderViewModelFactoryImpl.create(
                            com.jaldavex.inappmessage.ui.accountactivationreminder.AccountActivationReminderDelegateFactory.create(
                                    contextProvider, missionCoreManagerProvider, missionsTrackerProvider,
                                    () -> documentManagerProvider.get().getAccountValidationsStream()
                                            .filter(validations -> validations.getRemainingDaysToValidate() != null)
                                            .map(account.verification.AccountValidations::getRemainingDaysToValidate).toSingle(),
                                    acknowledgeMessageActionUseCaseProvider, acknowledgeMessageDisplayUseCaseProvider,
                                    dismissMessageUseCaseProvider)).get());
        }

        @Override
        public void injectFreespinDeposit(com.jaldavex.inappmessage.ui.freespins.FreespinDepositFullscreenActivity activity) {
            com.jaldavex.inappmessage.ui.freespins.FreespinDepositFullscreenInjector.injectDeeplinkNavigator(activity, deeplinkNavigatorProvider.get());
            com.jaldavex.inappmessage.ui.freespins.FreespinDepositFullscreenInjector.injectLogoHeaderFactory(
                    activity, logoHeaderViewModelFactoryProvider.get());
            com.jaldavex.inappmessage.ui.freespins.FreespinDepositFullscreenInjector.injectViewModelFactory(activity,
                    com.jaldavex.inappmessage.ui.freespins.FreespinDepositFullscreenViewModelAssistedFactoryImpl.createProvider(
                            com.jaldavex.inappmessage.ui.freespins.FreespinDepositFullscreenViewModelFactory.create(
                                    contextProvider, missionCoreManagerProvider, missionsTrackerProvider,
                                    acknowledgeMessageActionUseCaseProvider, acknowledgeMessageDisplayUseCaseProvider,
                                    dismissMessageUseCaseProvider)).get());
                    }

        @Override
        public void injectRewardGame(com.jaldavex.inappmessage.ui.casinobonus.melsatra.RewardGameFullscreenActivity activity) {
            com.jaldavex.inappmessage.ui.casinobonus.melsatra.RewardGameActivityInjector.injectDeeplinkNavigator(activity, deeplinkNavigatorProvider.get());
            com.jaldavex.inappmessage.ui.casinobonus.melsatra.RewardGameActivityInjector.injectViewModelFactory(activity,
                    com.jaldavex.inappmessage.ui.casinobonus.melsatra.RewardGameViewModelFactoryProvider.asProvider(
                            com.jaldavex.inappmessage.ui.casinobonus.melsatra.RewardGameViewModelFactory.create(
                                    contextProvider, missionCoreManagerProvider, missionsTrackerProvider,
                                    acknowledgeMessageActionUseCaseProvider, acknowledgeMessageDisplayUseCaseProvider,
                                    dismissMessageUseCaseProvider,
                                    com.jaldavex.inappmessage.ui.casinobonus.melsatra.RewardGameModelProvider.getInstance())).get());
        }

        @Override
        public void injectAccountActivationReminderV2(com.jaldavex.inappmessage.ui.accountactivationreminderv2.AccountActivationReminderV2FullscreenActivity activity) {
            com.jaldavex.inappmessage.ui.accountactivationreminderv2.AccountActivationReminderV2Injector.injectDeeplinkNavigator(activity, deeplinkNavigatorProvider.get());
            com.jaldavex.inappmessage.ui.accountactivationreminderv2.AccountActivationReminderV2Injector.injectTitleHeaderViewModelFactory(
                    activity, logoHeaderViewModelFactoryProvider.get());
            com.jaldavex.inappmessage.ui.accountactivationreminderv2.AccountActivationReminderV2Injector.injectViewModelFactory(activity,
                    com.jaldavex.inappmessage.ui.accountactivationreminderv2.AccountActivationReminderV2ViewModelFactory.toProvider(
                            com.jaldavex.inappmessage.ui.accountactivationreminderv2.AccountActivationReminderV2ViewModelDelegateFactory.create(
                                    contextProvider, missionCoreManagerProvider, missionsTrackerProvider,
                                    acknowledgeMessageDisplayUseCaseProvider, acknowledgeMessageActionUseCaseProvider,
                                    dismissMessageUseCaseProvider,
                                    com.jaldavex.inappmessage.ui.accountactivationreminderv2.AccountActivationReminderV2FormatterFactory.create(
                                            contextProvider, com.jaldavex.inappmessage.domain.usecase.ActivationDelayCalculator::new))).get());
        }

        @Override
        public void injectWelcomeRecap(com.jaldavex.inappmessage.ui.welcomerecap.WelcomeRecapFullscreenActivity activity) {
            com.jaldavex.inappmessage.ui.welcomerecap.WelcomeRecapFullscreenInjector.injectDeeplinkNavigator(activity, deeplinkNavigatorProvider.get());
            com.jaldavex.inappmessage.ui.welcomerecap.WelcomeRecapFullscreenInjector.injectTitleHeaderViewModelFactory(
                    activity, logoHeaderViewModelFactoryProvider.get());
            // Its assisted factory (no generated one): the view model over the handle and the message use cases.
            com.jaldavex.inappmessage.ui.welcomerecap.WelcomeRecapFullscreenInjector.injectViewModelFactory(activity,
                    handle -> new com.jaldavex.inappmessage.ui.welcomerecap.WelcomeRecapFullscreenViewModel(contextProvider.get(), handle,
                            missionCoreManagerProvider.get(), missionsTrackerProvider.get(), acknowledgeMessageActionUseCaseProvider.get(),
                            acknowledgeMessageDisplayUseCaseProvider.get(), dismissMessageUseCaseProvider.get()));
        }

        // The leaderboard, winnings, my-team and my-bets screens (LeaderboardInjector, WinningsInjector,
        // MyTeamComponent, MyBetsInjector). The bet slip repository (BetSlipRepositoryImpl) that the slip use cases
        // read, one for the application: the Jalvedor selections stream on the offering channel, the slip refresh on
        // the authenticated front API (as the older slip API's refresh).
        private final Provider<repository.BettingSlipRepository> bettingSlipRepositoryProvider = DoubleCheck.provider(
                com.jaldavex.feature.galsavex.data.repository.BetSlipStoreProvider.create(
                        () -> new com.jaldavex.sdk.polling.PollerFactory(SportComponentImpl.this.exceptionReporterProvider.get()),
                        () -> SportComponentImpl.this.missionEligibilityManagerProvider.get(),
                        com.jaldavex.feature.galsavex.data.api.BetSlipRemoteSourceProvider.create(
                                () -> SportComponentImpl.this.authFrontRetrofitProvider.get(),
                                () -> SportComponentImpl.this.apiQueryBuilderProvider.get(), mappers.AmountViewState::new),
                        alleto.BetSlipMapperFactory.create(() -> SportComponentImpl.this.languageCodeHolderProvider.get()),
                        alleto.BetSlipResponseMapperFactory.create(
                                alleto.ComboSelectionGrpcMapperFactory.create(alleto.ComboSelectionErrorMapper::new),
                                alleto.ComboSelectionErrorMapper::new, alleto.SuggestedSelectionMapper::new,
                                () -> SportComponentImpl.this.featureFlipManagerProvider.get()),
                        () -> SportComponentImpl.this.featureFlipManagerProvider.get(),
                        offering.access.grpc.RetryingStreamClientProvider.create(app.providers3.MainClientProvider.factory(
                                () -> SportComponentImpl.this.offeringChannelProvider.get(), () -> SportComponentImpl.this.regulationHeaderProvider.get())),
                        IoCoroutineContextProvider::provide,
                        () -> SportComponentImpl.this.appLifecycleObserverProvider.get())::get);
        private final Provider<app.scoreboard.text.ScoreboardViewStateMapper> scoreboardViewStateMapperProvider;
        // The bet cards' converter (winnings, the main screen's betting incidents): scoreboard, selections and reports.
        private final Provider<app.evtavio.viewstate.MyBetsBetConverter> myBetsBetConverterProvider = () -> {
            android.content.Context context = SportComponentImpl.this.contextProvider.get();
            com.jaldavex.sdk.helpers.CurrencyFormatter currency = SportComponentImpl.this.currencyFormatterProvider.get();
            com.jaldavex.sdk.helpers.DateFormatUtils dates = new com.jaldavex.sdk.helpers.DateFormatUtils();
            com.jaldavex.feature.evtavio.ui.scoreboard.MyBetsScoreboardViewStateFactory scoreboard =
                    new com.jaldavex.feature.evtavio.ui.scoreboard.MyBetsScoreboardViewStateFactory(
                            SportComponentImpl.this.scoreboardViewStateMapperProvider.get(), new app.ui.format.RelativeDateFormatter(context, dates),
                            new com.jaldavex.feature.evtavio.ui.scoreboard.GoalScorerViewStateMapper(context,
                                    SportComponentImpl.this.scoreboardPeriodTypeFormatterProvider.get(), ClockFactory.getInstance().get()),
                            SportComponentImpl.this.scoreboardTimerViewStateConverterProvider.get());
            com.jaldavex.feature.evtavio.ui.supersub.SuperSubBannerMapper superSub = new com.jaldavex.feature.evtavio.ui.supersub.SuperSubBannerMapper();
            app.factory.SportEnumConverter sports = new app.factory.SportEnumConverter();
            app.evtavio.viewstate.DorroTiaMapper2 markets = new app.evtavio.viewstate.DorroTiaMapper2(context, sports);
            app.evtavio.viewstate.DorroTiaMapper builders = new app.evtavio.viewstate.DorroTiaMapper(context, sports);
            app.evtavio.viewstate.BetReportMapper reports =
                    new app.evtavio.viewstate.BetReportMapper(context, currency, new app.evtavio.viewstate.BetReportAmountResolver());
            return app.evtavio.viewstate.MyBetsBetConverterFactory.Companion.newInstance(scoreboard,
                    SportComponentImpl.this.stringResolverProvider.get(), dates, SportComponentImpl.this.featureFlipManagerProvider.get(), currency,
                    new app.evtavio.viewstate.BetViewStateMapper(context, new app.evtavio.viewstate.BetReportTagMapper(context),
                            new app.evtavio.viewstate.SelectionResultViewStateConverter()),
                    superSub, new app.evtavio.viewstate.SelectionViewStateConverter(scoreboard, superSub, markets, builders), reports,
                    new app.evtavio.viewstate.MyBetsReportViewStateConverter(currency, reports), markets, builders);
        };
        private final Provider<app.providers2.StringResolver> stringResolverProvider =
                () -> new app.providers2.ResourceStringProvider(SportComponentImpl.this.contextProvider.get());
        // The scoreboard view state chain: logos on the DAM's URLs, the session tells whether scores show.
        private final Provider<app.scoreboard.text.LogoViewStateConverter> logoViewStateConverterProvider =
                app.scoreboard.text.LogoViewStateConverterProvider.create(
                        () -> new app.factory.DamImageUrls(DamBaseUrlProvider.provideDamBaseUrl()),
                        () -> SportComponentImpl.this.featureFlipManagerProvider.get());
        private final Provider<app.scoreboard.text.ScoreboardPeriodTypeFormatter> scoreboardPeriodTypeFormatterProvider =
                app.scoreboard.text.ScoreboardPeriodTypeProvider.create(stringResolverProvider,
                        () -> SportComponentImpl.this.featureFlipManagerProvider.get(), ClockFactory.getInstance());
        private final Provider<app.scoreboard.text.ScoreboardTimerViewStateConverter> scoreboardTimerViewStateConverterProvider =
                app.scoreboard.text.ScoreboardTimerViewStateConverterProvider.create(stringResolverProvider,
                        () -> SportComponentImpl.this.featureFlipManagerProvider.get(), scoreboardPeriodTypeFormatterProvider,
                        ClockFactory.getInstance());
        {
            scoreboardViewStateMapperProvider = app.scoreboard.text.ScoreboardViewStateProvider.create(
                    app.scoreboard.text.ScoreboardViewStateConverterProvider.create(
                            logoViewStateConverterProvider, app.scoreboard.text.WinningContestantResolver::new),
                    app.scoreboard.text.EventInfoViewStateConverterProvider.create(() -> SportComponentImpl.this.contextProvider.get(),
                            com.jaldavex.sdk.helpers.DateFormatUtils::new,
                            app.ui.format.RelativeDateFormatterProvider.create(() -> SportComponentImpl.this.contextProvider.get(),
                                    com.jaldavex.sdk.helpers.DateFormatUtils::new)),
                    app.scoreboard.text.ScoreboardViewStateConverterProvider2.create(app.scoreboard.text.ContestantCardMapper::new,
                            app.scoreboard.text.PeriodScoresMapper::new, app.scoreboard.text.OutcomeCalculator::new),
                    logoViewStateConverterProvider, scoreboardPeriodTypeFormatterProvider,
                    app.scoreboard.text.ScoreboardMapperProvider.create(logoViewStateConverterProvider),
                    () -> () -> SportComponentImpl.this.sessionManagerProvider.get().isLoggedIn());
        }

        @Override
        public void inject(com.jaldavex.feature.leaderboard.ui.LeaderboardActivity activity) {
            // The leaderboard API is on the front API, as the other first services (GUESS); the last known
            // ranks are kept in the app's local storage, as JSON (LeaderboardLocalStorage).
            Provider<data.store.DataStore> leaderboardRepository =
                    com.jaldavex.feature.leaderboard.data.repository.LeaderboardRepositoryImplFactory.create(
                            leaderboard.api.LeaderboardApiProvider.create(authFrontRetrofitProvider),
                            leaderboard.LeaderboardDetailsMapperFactory.create(reward.leaderboard.RewardDtoMapper::new,
                                    leaderboard.RankingMapperFactory.create(reward.leaderboard.RewardDtoMapper::new)),
                            leaderboard.RankingMapperFactory.create(reward.leaderboard.RewardDtoMapper::new),
                            () -> new storage.LeaderboardLocalStorage(
                                    storage.LocalStorageProvider.create(objectDataStoreProvider).get(), moshiProvider.get()))::get;
            Provider<com.jaldavex.core.challenge.ui.reward.leaderboard.LeaderboardRewardMapper> rewardMapper =
                    com.jaldavex.core.challenge.ui.reward.leaderboard.LeaderboardRewardMapperProvider.create(amountFormatterProvider);
            com.jaldavex.feature.leaderboard.ui.LeaderboardActivityInjector.injectViewModelFactory(activity,
                    com.jaldavex.feature.leaderboard.ui.DelegatingViewModelFactory.create(
                            com.jaldavex.feature.leaderboard.ui.LeaderboardViewModelFactory.create(
                                    contextProvider,
                                    app.pagecache.PageCacheObserverProvider.create(leaderboardRepository),
                                    app.pagecache.PageCountObserverProvider.create(leaderboardRepository),
                                    app.pagecache.PageCacheResolverProvider.create(leaderboardRepository, com.jaldavex.sdk.helpers.ClockProvider.getInstance()),
                                    app.pagecache.PageCachePresenceCheckerProvider.create(leaderboardRepository),
                                    app.pagecache.PageCacheClearerProvider.create(leaderboardRepository),
                                    com.jaldavex.feature.leaderboard.ui.LeaderboardUiMapperProvider.create(
                                            com.jaldavex.sdk.helpers.NumberFormatter::new,
                                            com.jaldavex.core.challenge.ui.rules.leaderboard.LeaderboardRulesConverterFactory.create(
                                                    com.jaldavex.core.challenge.ui.rules.RulesDateConverterFactory.create(
                                                            com.jaldavex.sdk.helpers.DateFormatUtils::new),
                                                    currencyFormatterProvider, rewardMapper),
                                            rewardMapper),
                                    sessionManagerProvider,
                                    () -> new analytics.leaderboard.LeaderboardAnalytics(analyticsManagerProvider.get()))).get());
            com.jaldavex.feature.leaderboard.ui.LeaderboardActivityInjector.injectToolbarNavigator(activity, toolbarNavigatorProvider.get());
            com.jaldavex.feature.leaderboard.ui.LeaderboardActivityInjector.injectMainHeaderViewModelFactory(activity, mainHeaderViewModelFactoryProvider.get());
        }

        // The winnings: one repository for the application (it keeps the last winnings and their states), on the
        // betting API; the gordon stream on the sync service of the gRPC channel.
        private final Provider<com.jaldavex.feature.winnings.data.repository.WinningsRepository> winningsRepositoryProvider =
                DoubleCheck.provider(com.jaldavex.feature.winnings.data.repository.WinningsRepositoryFactory.create(
                        () -> new feature.winnings.data.WinningsRepository(SportComponentImpl.this.bettingRetrofitProvider.get()),
                        winnings.mapper.WinningsMapperProvider.create(app.scoreboard.mapper.ScoreboardMapper::new,
                                app.providers.ContestantMapper::new, () -> SportComponentImpl.this.featureFlipManagerProvider.get(),
                                () -> SportComponentImpl.this.missionCoreManagerProvider.get(),
                                () -> SportComponentImpl.this.zalriTixRepositoryProvider.get(), cashout.mapper.CashoutMapper::new),
                        () -> SportComponentImpl.this.ratingAppPreferencesProvider.get(),
                        com.jaldavex.core.gordon.GordonProvider.create(
                                app.grpc.GrpcServiceProvider.create(() -> SportComponentImpl.this.gordonChannelProvider.get()),
                                () -> SportComponentImpl.this.sessionManagerProvider.get(),
                                () -> SportComponentImpl.this.appLifecycleObserverProvider.get(), IoCoroutineContextProvider::provide,
                                () -> SportComponentImpl.this.errorLoggerProvider.get()),
                        CoroutineContextProvider::provide, () -> SportComponentImpl.this.featureFlipManagerProvider.get(),
                        () -> SportComponentImpl.this.sessionManagerProvider.get(), () -> SportComponentImpl.this.appLifecycleObserverProvider.get(),
                        () -> new app.di3.MoshiConverter(SportComponentImpl.this.moshiProvider.get()),
                        () -> SportComponentImpl.this.scoreboardRepositoryProvider.get()));

        @Override
        public void inject(com.jaldavex.feature.winnings.ui.WinningsActivity activity) {
            com.jaldavex.feature.winnings.ui.WinningsActivityInjector.injectLogoHeaderViewModelFactory(
                    activity, logoHeaderViewModelFactoryProvider.get());
            Provider<? extends data.session.SessionService> winningsRepository = winningsRepositoryProvider;
            com.jaldavex.feature.winnings.ui.WinningsActivityInjector.injectViewModelFactory(activity,
                    com.jaldavex.feature.winnings.ui.DelegatingWinningsViewModelFactory.provider(
                            com.jaldavex.feature.winnings.ui.WinningsViewModelFactory.create(
                                    contextProvider,
                                    () -> new domain.GetWinningsUseCase(winningsRepository.get()),
                                    () -> new domain.ValidateWinningsUseCase(winningsRepository.get()),
                                    com.jaldavex.feature.winnings.ui.WinningsStateMapperProvider.fromProviders(
                                            myBetsBetConverterProvider, image.PlaceholderBitmapHolder::new),
                                    com.jaldavex.feature.winnings.ui.amount.WinningsAmountMapperFactory.create(currencyFormatterProvider),
                                    () -> new app.winning.analytics.WinningAnalytics(analyticsManagerProvider.get()),
                                    exceptionReporterProvider,
                                    com.jaldavex.sdk.sharing.ImageSharerFactoryProvider.create(contextProvider),
                                    AppBuildConstantsProvider.getInstance(),
                                    batchPushInitializerProvider,
                                    () -> new domain.AcknowledgeWinningsUseCase(winningsRepository.get()),
                                    com.jaldavex.sdk.sharing.ViewScreenshotter::new)).get());
        }

        @Override
        public void inject(com.jaldavex.feature.myteam.ui.MyTeamActivity activity) {
            // The my-team API on the sport CDN's Retrofit over the plain client (GUESS: the CDN's base URL is the
            // offer CDN's, ApiUrls.getOfferApiUrl) and the query builder over the back office's application id.
            Provider<app.myteam.remote.MyTeamRemoteSource> myTeamRemoteSource = app.myteam.remote.MyTeamRemoteSourceProvider.create(
                    cdnRetrofitProvider, apiQueryBuilderProvider);
            com.jaldavex.feature.myteam.ui.MyTeamActivityBinder.bindViewModelFactory(activity,
                    com.jaldavex.feature.myteam.ui.MyTeamViewModelFactoryImpl.Companion.create(
                            com.jaldavex.feature.myteam.ui.MyTeamViewModelFactory.create(
                                    contextProvider,
                                    com.jaldavex.feature.myteam.domain.usecase.GetMyTeamUseCaseFactory.create(
                                            com.jaldavex.feature.myteam.data.repository.MyTeamRepositoryFactory.create(
                                                    myTeamRemoteSource,
                                                    myteam.mapping.MyTeamMapperFactory.create(
                                                            myteam.mapping.MyTeamPlayerMapperFactory.create(
                                                                    app.scoreboard.mapper.ScoreboardMapper::new,
                                                                    app.offering.market.ImageUrlsProvider.create(DamBaseUrlProvider::provideDamBaseUrl)),
                                                            myteam.mapping.MyTeamMarketMapperFactory.create(
                                                                    app.offering.market.SelectionMapper::new)),
                                                    IoCoroutineContextProvider::provide)::get),
                                    toggleSelectionUseCaseProvider,
                                    com.jaldavex.feature.galsavex.domain.usecase.BetSlipReloaderFactory.create(bettingSlipRepositoryProvider),
                                    com.jaldavex.feature.myteam.ui.MyTeamPlayerViewStateConverterFactory.create(
                                            scoreboardViewStateMapperProvider, scoreboardTimerViewStateConverterProvider),
                                    com.jaldavex.feature.myteam.ui.MyTeamPlayerMapperProvider.getInstance(),
                                    com.jaldavex.feature.myteam.ui.MyTeamSelectionViewStateConverterProvider.getInstance(),
                                    com.jaldavex.feature.myteam.ui.MyTeamMarketMapperProvider.getInstance())).get());
            com.jaldavex.feature.myteam.ui.MyTeamActivityBinder.bindBetSlipNavigator(activity, betSlipNavigator());
            com.jaldavex.feature.myteam.ui.MyTeamActivityBinder.bindToolbarNavigator(activity, toolbarNavigatorProvider.get());
            com.jaldavex.feature.myteam.ui.MyTeamActivityBinder.bindMainHeaderViewModelFactory(activity, mainHeaderViewModelFactoryProvider.get());
            com.jaldavex.feature.myteam.ui.MyTeamActivityBinder.bindBetSlipViewModelFactory(activity, betSlipViewModelFactory());
            com.jaldavex.feature.myteam.ui.MyTeamActivityBinder.bindBetSlipHeaderViewModelFactory(activity, betSlipHeaderViewModelFactory());
            com.jaldavex.feature.myteam.ui.MyTeamActivityBinder.bindBetSlipSingleViewModelFactory(activity, betSlipSinglePresenterFactory());
            com.jaldavex.feature.myteam.ui.MyTeamActivityBinder.bindBetSlipMultipleViewModelFactory(activity, betSlipMultiplePresenterFactory());
            com.jaldavex.feature.myteam.ui.MyTeamActivityBinder.bindBetSlipSystemViewModelFactory(activity, betSlipSystemPresenterFactory());
            com.jaldavex.feature.myteam.ui.MyTeamActivityBinder.bindEditBetViewModelFactory(activity, editBetPresenterFactory());
            com.jaldavex.feature.myteam.ui.MyTeamActivityBinder.bindAlriTorViewModelFactory(activity, alriTorViewModelFactory());
            com.jaldavex.feature.myteam.ui.MyTeamActivityBinder.bindNavigator(activity,
                    new reg.jaldavex.sport.navigation.ShareBetsNavigator(sportNavigator2Provider.get()));
        }

        // The slip's analytics keep the tracked bets of the slip: one for the application.
        private final Provider<com.jaldavex.feature.galsavex.ui.analytics.BetSlipAnalyticsTracker> betSlipAnalyticsTrackerProvider =
                DoubleCheck.provider(() -> com.jaldavex.feature.galsavex.ui.analytics.BetSlipAnalyticsTrackerProvider.create(
                        SportComponentImpl.this.analyticsManagerProvider, SportComponentImpl.this.currencyManagerProvider, SportComponentImpl.this.balanceManagerProvider,
                        SportComponentImpl.this.bettingSlipRepositoryProvider,
                        () -> new galsavex.mapper.FrontSharedComponentsSelectionMapper(SportComponentImpl.this.featureFlipManagerProvider.get()),
                        SportComponentImpl.this.sessionManagerProvider, SportComponentImpl.this.featureFlipManagerProvider).get());
        // The bets settings (BetsSettingsManager): one repository for the application (it keeps the settings, fetched
        // once a session, and follows the session), on the Kong API.
        private final Provider<com.jaldavex.user.settings.ZalriTixRepository> zalriTixRepositoryProvider = DoubleCheck.provider(
                com.jaldavex.user.settings.SettingsPresenterFactory.create(
                        () -> SportComponentImpl.this.appLifecycleObserverProvider.get(), ClockFactory.getInstance(),
                        () -> SportComponentImpl.this.sessionManagerProvider.get(), app.mapper.ZalriTixMapper::new,
                        com.jaldavex.user.settings.ZalriTixApiClientFactory.create(() -> SportComponentImpl.this.kongRetrofitProvider.get(),
                                com.jaldavex.user.settings.ZalriTixMapperFactory.create(com.jaldavex.user.settings.BoostTemplateMapper::new))));
        private final Provider<com.jaldavex.feature.galsavex.domain.usecase.ToggleSelectionUseCase> toggleSelectionUseCaseProvider =
                () -> com.jaldavex.feature.galsavex.domain.usecase.ToggleSelectionUseCaseFactory.create(
                        SportComponentImpl.this.bettingSlipRepositoryProvider,
                        com.jaldavex.feature.galsavex.domain.usecase.BetSlipLimitCheckerFactory.create(
                                SportComponentImpl.this.zalriTixRepositoryProvider, SportComponentImpl.this.bettingSlipRepositoryProvider, SportComponentImpl.this.sessionManagerProvider),
                        SportComponentImpl.this.betSlipAnalyticsTrackerProvider::get).get();
        // The slip's clearing and the leaving of the bet being edited (the slip's header, my bets).
        private final Provider<com.jaldavex.feature.galsavex.domain.usecase.BetSlipClearer> betSlipClearerProvider =
                () -> new com.jaldavex.feature.galsavex.domain.usecase.BetSlipClearer(
                        SportComponentImpl.this.bettingSlipRepositoryProvider.get(), SportComponentImpl.this.betSlipAnalyticsTrackerProvider.get());
        private final Provider<com.jaldavex.feature.pelmevo.domain.usecase.EditBetConfirmUseCase> editBetConfirmUseCaseProvider =
                () -> new com.jaldavex.feature.pelmevo.domain.usecase.EditBetConfirmUseCase(SportComponentImpl.this.betSlipClearerProvider.get(),
                        SportComponentImpl.this.editBetRepositoryProvider.get(),
                        new com.jaldavex.feature.galsavex.domain.usecase.ToggleVisibilityUseCase(SportComponentImpl.this.bettingSlipRepositoryProvider.get()),
                        new com.jaldavex.feature.galsavex.domain.usecase.AddSelectionsUseCase(SportComponentImpl.this.bettingSlipRepositoryProvider.get(),
                                com.jaldavex.feature.galsavex.domain.usecase.BetSlipLimitCheckerFactory.create(SportComponentImpl.this.zalriTixRepositoryProvider,
                                        SportComponentImpl.this.bettingSlipRepositoryProvider, SportComponentImpl.this.sessionManagerProvider).get(),
                                SportComponentImpl.this.betSlipAnalyticsTrackerProvider.get()));

        // The slip's view model (BetSlipViewModel) and its header, for the screens that show the slip: the shared
        // components' single state and multiple calculator, the regulation's limits, the stakes placed kept in the
        // app's default preferences.
        private final Provider<galsavex.mapper.FrontSharedComponentsSelectionMapper> sharedSelections =
                () -> new galsavex.mapper.FrontSharedComponentsSelectionMapper(SportComponentImpl.this.featureFlipManagerProvider.get());
        private final Provider<galsavex.mapper.BetMapper> sharedBets = () -> new galsavex.mapper.BetMapper(sharedSelections.get(),
                new galsavex.mapper.MyCombiMapper(sharedSelections.get()), new regulation4.TelroTraChecker(SportComponentImpl.this.telroTraProvider.get()));
        private final Provider<app.jalvedor.JalvedorCalculatorFacade> multiples = app.di.AppModule.INSTANCE::jalvedorCalculatorFacade;
        private final Provider<app.winnings.BetSlipWinningsCalculator> singles = app.di.AppModule.INSTANCE::getSingleState;
        private final Provider<com.jaldavex.galsavex.feature.recap.BetSlipRecapBuilder> recaps = () -> new com.jaldavex.galsavex.feature.recap.BetSlipRecapBuilder(
                sharedSelections.get(), SportComponentImpl.this.featureFlipManagerProvider.get(), singles.get(), multiples.get());
        private final Provider<jalvedor.reoffer.ReOfferMapper> reOffers =
                () -> new jalvedor.reoffer.ReOfferMapper(sharedBets.get(), sharedSelections.get(), multiples.get(), singles.get(), recaps.get());

        private com.jaldavex.feature.galsavex.ui.BetSlipViewModel.ViewAction betSlipViewModelFactory() {
            return com.jaldavex.feature.galsavex.ui.BetSlipViewModelProvider.provideFactory(com.jaldavex.feature.galsavex.ui.BetSlipViewModelFactory.create(
                    () -> new com.jaldavex.feature.galsavex.ui.tab.BetSlipTabViewStateMapper(contextProvider.get()),
                    zalriTixRepositoryProvider, featureFlipManagerProvider,
                    () -> new com.jaldavex.feature.galsavex.domain.usecase.ObserveBetSlipUseCase(bettingSlipRepositoryProvider.get()),
                    galsavex.tabs.BetSlipTabsFacade::new,
                    () -> new com.jaldavex.feature.galsavex.domain.usecase.ObserveBetSlipUseCase2(bettingSlipRepositoryProvider.get()),
                    coin.BettingSlipCoinConverter::new, contextProvider, balanceManagerProvider, betSlipAnalyticsTrackerProvider,
                    betSlipManagerProvider, betSlipClearerProvider,
                    () -> new com.jaldavex.feature.galsavex.domain.usecase.RemoveSelectionsUseCase(bettingSlipRepositoryProvider.get(),
                            betSlipAnalyticsTrackerProvider.get()),
                    sessionManagerProvider, userStatusMonitorProvider, app.providers2.AndroidSdkProvider.create(contextProvider),
                    () -> new regulation4.TelroTraChecker(telroTraProvider.get()),
                    () -> new com.jaldavex.galsavex.feature.recap.BetRecapUiMapper(contextProvider.get(), currencyFormatterProvider.get(),
                            zalriTixRepositoryProvider.get(), new app.regulation3.RegulationLimits(telroTraProvider.get())),
                    () -> new com.jaldavex.galsavex.feature.reoffer.ReOfferViewStateMapper(stringResolverProvider.get(), currencyFormatterProvider.get()),
                    () -> new suggestedstakes.SuggestedStakesPreferences(
                            android.preference.PreferenceManager.getDefaultSharedPreferences(contextProvider.get())),
                    cyderio.TaxDetailsFacade::new, sharedBets,
                    () -> new betting.tax.state.TaxViewStateMapper(contextProvider.get(), currencyFormatterProvider.get()),
                    editBetConfirmUseCaseProvider, editBetRepositoryProvider, this::betMapper,
                    () -> new com.jaldavex.feature.galsavex.domain.usecase.ToggleVisibilityUseCase(bettingSlipRepositoryProvider.get()),
                    com.jaldavex.feature.galsavex.domain.usecase.BetSlipUseCaseFactory.create(bettingSlipRepositoryProvider),
                    () -> new com.jaldavex.feature.galsavex.domain.usecase.BetSlipFlagUpdater(bettingSlipRepositoryProvider.get()),
                    () -> new com.jaldavex.feature.brisavan.domain.usecase.BrisaVanSelectionsUseCase(shareMyBetRepositoryProvider.get()),
                    () -> new com.jaldavex.feature.galsavex.domain.usecase.GetBetSlipUseCase(bettingSlipRepositoryProvider.get()),
                    multiples, () -> new sharebet.ShareBetConverter(contextProvider.get()),
                    () -> new com.jaldavex.feature.galsavex.domain.usecase.SuggestedBetsUseCase(bettingSlipRepositoryProvider.get(),
                            betSlipAnalyticsTrackerProvider.get()),
                    recaps, () -> new beterror.BetErrorViewStateConverter(contextProvider.get()),
                    reOffers, app.galsavex.submit.SubmitBetExceptionMapper::new)).get();
        }

        // The slip's stake field and bet keyboard, injected from the views through the application (ComponentLocator,
        // ViewInjector); the keyboard's predefined stakes as AppModule provides them.
        @Override
        public void inject(com.jaldavex.galsavex.core.ui.widget.stakefield.StakeFieldView view) {
            com.jaldavex.galsavex.core.ui.widget.stakefield.StakeFieldViewModelBinder.bindViewModelFactory(view,
                    new com.jaldavex.galsavex.core.ui.widget.stakefield.StakeFieldPresenterProvider(
                            com.jaldavex.galsavex.core.ui.widget.stakefield.StakeFieldPresenterFactory.create(currencyManagerProvider, contextProvider,
                                    () -> new com.jaldavex.feature.galsavex.domain.usecase.ObserveBetSlipUseCase(bettingSlipRepositoryProvider.get()),
                                    () -> new regulation4.TelroTraChecker(telroTraProvider.get()))));
        }

        @Override
        public void inject(com.jaldavex.galsavex.core.ui.widget.keyboard.KeyboardView view) {
            com.jaldavex.galsavex.core.ui.widget.keyboard.KeyboardInjector.injectInjector(view,
                    new com.jaldavex.galsavex.core.ui.widget.keyboard.CustomKeyboardViewModelProvider(
                            com.jaldavex.galsavex.core.ui.widget.keyboard.CustomKeyboardViewModelFactory.create(telroTraProvider,
                                    balanceManagerProvider, betSlipManagerProvider, currencyFormatterProvider,
                                    com.jaldavex.galsavex.core.ui.widget.keyboard.SuggestedStakesProviderFactory.create(
                                            () -> new suggestedstakes.SuggestedStakesPreferences(
                                                    android.preference.PreferenceManager.getDefaultSharedPreferences(contextProvider.get())),
                                            BetSlipServiceProvider.create(telroTraProvider,
                                                    () -> new com.jaldavex.galsavex.domain.CurrencyPredefinedStakes(currencyManagerProvider.get()))),
                                    sessionManagerProvider, app.providers2.AndroidSdkProvider.create(contextProvider))));
        }

        private com.jaldavex.feature.galsavex.ui.multiple.MultipleBetSlipPresenter.Factory betSlipMultiplePresenterFactory() {
            return com.jaldavex.feature.galsavex.ui.multiple.DelegatingPresenterFactory.provide(
                    com.jaldavex.feature.galsavex.ui.multiple.MultipleBetSlipPresenterFactory.create(contextProvider,
                            zalriTixRepositoryProvider, featureFlipManagerProvider, sharedBets,
                            () -> new com.jaldavex.feature.galsavex.domain.usecase.ObserveBetSlipUseCase(bettingSlipRepositoryProvider.get()),
                            missionEligibilityManagerProvider::get, missionCoreManagerProvider,
                            () -> new app.mission2.MissionStakeFormatter(contextProvider.get(), currencyFormatterProvider.get()),
                            multiples, recaps, betSlipAnalyticsTrackerProvider, betSlipManagerProvider,
                            () -> new com.jaldavex.feature.galsavex.ui.multiple.BetSlipMultipleConverter(contextProvider.get(),
                                    new com.jaldavex.feature.galsavex.ui.multiple.SelectionStateMapper(contextProvider.get(),
                                            new app.factory.SportEnumConverter(), featureFlipManagerProvider.get()),
                                    new com.jaldavex.feature.galsavex.ui.mycombi.MyCombiCardViewStateMapper(contextProvider.get(),
                                            new app.factory.SportEnumConverter(), featureFlipManagerProvider.get()),
                                    new com.jaldavex.feature.galsavex.ui.footer.BetSlipFooterMapper(contextProvider.get(),
                                            balanceManagerProvider.get(), currencyFormatterProvider.get()),
                                    new com.jaldavex.feature.galsavex.ui.multiple.NoTaxFrameConverter(contextProvider.get())),
                            reOffers, sharedSelections, () -> new galsavex.mapper.MyCombiMapper(sharedSelections.get()),
                            () -> new com.jaldavex.feature.galsavex.domain.usecase.UpdateStakeUseCase(bettingSlipRepositoryProvider.get()),
                            () -> new com.jaldavex.feature.galsavex.domain.usecase.RemoveSelectionsUseCase(bettingSlipRepositoryProvider.get(),
                                    betSlipAnalyticsTrackerProvider.get()),
                            () -> new com.jaldavex.feature.galsavex.domain.usecase.RemoveEventSelectionsUseCase(bettingSlipRepositoryProvider.get(),
                                    betSlipAnalyticsTrackerProvider.get()),
                            () -> new com.jaldavex.feature.galsavex.domain.usecase.ToggleVisibilityUseCase(bettingSlipRepositoryProvider.get()),
                            app.galsavex.submit.SubmitBetExceptionMapper::new)).get();
        }

        private com.jaldavex.feature.galsavex.ui.system.SystemBetPresenter.SystemBetPresenterFactory betSlipSystemPresenterFactory() {
            return com.jaldavex.feature.galsavex.ui.system.BetSlipSystemPresenterFactory.createFactory(
                    com.jaldavex.feature.galsavex.ui.system.BetSlipSystemFactory.create(contextProvider,
                            () -> new com.jaldavex.feature.galsavex.ui.system.SystemJalveDorMapper(contextProvider.get(),
                                    new com.jaldavex.feature.galsavex.ui.footer.BetSlipFooterMapper2(contextProvider.get(),
                                            balanceManagerProvider.get(), currencyFormatterProvider.get()),
                                    new app.factory.SportEnumConverter(), featureFlipManagerProvider.get()),
                            zalriTixRepositoryProvider, sharedBets,
                            () -> new com.jaldavex.feature.galsavex.domain.usecase.ObserveBetSlipUseCase(bettingSlipRepositoryProvider.get()),
                            app.di.AppModule.INSTANCE::systemBetEvaluator, betSlipAnalyticsTrackerProvider, sharedSelections,
                            () -> new com.jaldavex.feature.galsavex.domain.usecase.RemoveSelectionsUseCase(bettingSlipRepositoryProvider.get(),
                                    betSlipAnalyticsTrackerProvider.get()),
                            recaps, () -> new com.jaldavex.feature.galsavex.domain.usecase.ToggleVisibilityUseCase(bettingSlipRepositoryProvider.get()),
                            () -> new com.jaldavex.feature.galsavex.domain.usecase.GlobalStakeUseCase(bettingSlipRepositoryProvider.get()),
                            () -> new com.jaldavex.feature.galsavex.domain.usecase.BetSlipTemplateUpdater(bettingSlipRepositoryProvider.get()),
                            betSlipManagerProvider)).get();
        }

        private com.jaldavex.feature.galsavex.ui.pelmevo.EditBetPresenter.Factory editBetPresenterFactory() {
            return com.jaldavex.feature.galsavex.ui.pelmevo.EditBetPresenterFactory_Factory.createFactoryProvider(
                    com.jaldavex.feature.galsavex.ui.pelmevo.EditBetPresenterFactory.create(contextProvider, zalriTixRepositoryProvider,
                            () -> new com.jaldavex.feature.galsavex.ui.pelmevo.EditBetViewStateMapper(contextProvider.get(),
                                    new com.jaldavex.feature.galsavex.ui.multiple.SelectionStateMapper(contextProvider.get(),
                                            new app.factory.SportEnumConverter(), featureFlipManagerProvider.get()),
                                    new com.jaldavex.feature.galsavex.ui.mycombi.MyCombiCardViewStateMapper(contextProvider.get(),
                                            new app.factory.SportEnumConverter(), featureFlipManagerProvider.get()),
                                    new com.jaldavex.feature.galsavex.ui.footer.FooterViewStateMapper(contextProvider.get(),
                                            currencyFormatterProvider.get())),
                            () -> new com.jaldavex.feature.galsavex.domain.usecase.ObserveBetSlipUseCase(bettingSlipRepositoryProvider.get()),
                            jalvedor.edit.BetEditFacade::new, betSlipAnalyticsTrackerProvider, betSlipManagerProvider,
                            () -> new com.jaldavex.feature.galsavex.domain.usecase.RemoveEventSelectionsUseCase(bettingSlipRepositoryProvider.get(),
                                    betSlipAnalyticsTrackerProvider.get()),
                            () -> new com.jaldavex.feature.galsavex.domain.usecase.RemoveSelectionsUseCase(bettingSlipRepositoryProvider.get(),
                                    betSlipAnalyticsTrackerProvider.get()),
                            editBetConfirmUseCaseProvider, editBetRepositoryProvider, sharedBets, this::betMapper)).get();
        }

        // The slip banner's flags (shown, highlighted, its animations): one for the application.
        private final Provider<banner.BetBannerRepository> alriTorRepositoryProvider = DoubleCheck.provider(flags.AmountViewState::new);

        private com.jaldavex.feature.alritor.ui.AlriTorViewModel.AlriTorViewModelFactory alriTorViewModelFactory() {
            return com.jaldavex.feature.alritor.ui.AlriTorViewModelProvider.create(com.jaldavex.feature.alritor.ui.AlriTorViewModelFactory2.create(
                    contextProvider,
                    () -> new com.jaldavex.feature.alritor.domain.usecase.ObserveAlriTorUseCase(new app.banner.map.BannerStateMapper(),
                            zalriTixRepositoryProvider.get(), bettingSlipRepositoryProvider.get(), editBetRepositoryProvider.get(),
                            sharedBets.get(), new obnetro.JalveDorSummaryFactory(), betMapper()),
                    () -> new com.jaldavex.feature.galsavex.domain.usecase.FeatureFlipSlipUseCase(bettingSlipRepositoryProvider.get(),
                            featureFlipManagerProvider.get()),
                    () -> new com.jaldavex.feature.alritor.ui.AlriTorViewStateMapper(contextProvider.get(), currencyFormatterProvider.get()),
                    () -> new com.jaldavex.feature.galsavex.domain.usecase.ObserveSelectionsUseCase(bettingSlipRepositoryProvider.get()),
                    com.jaldavex.feature.alritor.ui.AlriTorStateMachine::new, editBetRepositoryProvider, editBetConfirmUseCaseProvider,
                    () -> new bet.banner.AlriTorDisplayChecker(alriTorRepositoryProvider.get()),
                    () -> new bet.banner.AlriTorToggle(alriTorRepositoryProvider.get()),
                    () -> new app.alritor.AlriTorPolicy(alriTorRepositoryProvider.get()),
                    () -> new app.alritor.AlriTorSetter(alriTorRepositoryProvider.get()), sessionManagerProvider,
                    () -> new betting.slip.banner.AlriTorVisibilityChecker(alriTorRepositoryProvider.get()),
                    () -> new betting.slip.banner.AlriTorStateWriter(alriTorRepositoryProvider.get()),
                    () -> new betting.slip.banner.JalveDorBannerChecker(bettingSlipRepositoryProvider.get()),
                    () -> new app.galsavex.BetSlipEligibility(bettingSlipRepositoryProvider.get()), alriTorRepositoryProvider)).get();
        }

        private com.jaldavex.feature.galsavex.ui.single.SingleJalveDorPresenter.Factory betSlipSinglePresenterFactory() {
            return com.jaldavex.feature.galsavex.ui.single.BetSlipSinglePresenterFactoryImpl.createProvider(
                    com.jaldavex.feature.galsavex.ui.single.BetSlipSinglePresenterDelegateFactory.create(contextProvider,
                            () -> new com.jaldavex.feature.galsavex.ui.single.BetSlipSingleUiMapper(contextProvider.get(),
                                    currencyFormatterProvider.get(), balanceManagerProvider.get(),
                                    new com.jaldavex.feature.galsavex.ui.single.SuggestedBetConverter(new oddsbutton.BoostedOddsButtonViewStateConverter()),
                                    new app.factory.SportEnumConverter(), featureFlipManagerProvider.get()),
                            zalriTixRepositoryProvider, featureFlipManagerProvider, sharedBets,
                            () -> new com.jaldavex.feature.galsavex.domain.usecase.ObserveBetSlipUseCase(bettingSlipRepositoryProvider.get()),
                            missionEligibilityManagerProvider::get, missionCoreManagerProvider,
                            () -> new app.mission2.MissionStakeFormatter(contextProvider.get(), currencyFormatterProvider.get()),
                            () -> new com.jaldavex.feature.galsavex.domain.usecase.UpdateSelectionUseCase(bettingSlipRepositoryProvider.get()),
                            singles, betSlipAnalyticsTrackerProvider, betSlipManagerProvider, recaps,
                            () -> new com.jaldavex.feature.galsavex.domain.usecase.RemoveSelectionsUseCase(bettingSlipRepositoryProvider.get(),
                                    betSlipAnalyticsTrackerProvider.get()),
                            sharedSelections, reOffers,
                            () -> new com.jaldavex.feature.galsavex.domain.usecase.ToggleVisibilityUseCase(bettingSlipRepositoryProvider.get()),
                            () -> new com.jaldavex.feature.galsavex.domain.usecase.SetStakeUseCase(bettingSlipRepositoryProvider.get()),
                            () -> new com.jaldavex.feature.galsavex.domain.usecase.BetSlipResetter(bettingSlipRepositoryProvider.get()),
                            app.galsavex.submit.SubmitBetExceptionMapper::new)).get();
        }

        private com.jaldavex.feature.galsavex.ui.header.BetSlipHeaderViewModel.Factory betSlipHeaderViewModelFactory() {
            return com.jaldavex.feature.galsavex.ui.header.BetSlipHeaderFactoryImpl.createFactory(
                    com.jaldavex.feature.galsavex.ui.header.BetSlipHeaderDelegateFactory.create(contextProvider, balanceManagerProvider,
                            zalriTixRepositoryProvider, currencyFormatterProvider, featureFlipManagerProvider,
                            () -> new app.regulation3.RegulationFeatures(telroTraProvider.get()).getObserveEnabled().blockingFirst(),
                            () -> AppModule.INSTANCE.provideSubUniverses(subUniverseStoreProvider.get()), sessionManagerProvider,
                            betSlipAnalyticsTrackerProvider, betSlipClearerProvider, editBetRepositoryProvider,
                            editBetConfirmUseCaseProvider)).get();
        }

        // The slip and my-bets pages' navigator: the app's navigation adapter implements BetSlipNavigator.
        private galsavex.BetSlipNavigator betSlipNavigator() {
            return new reg.jaldavex.sport.navigation.AppNavigationAdapter(sportNavigator2Provider.get());
        }

        // The user's status: one for the application (it keeps the polled status). GUESS: the status API
        // on the authenticated front API, as the other first services.
        private final Provider<com.jaldavex.user.status.UserStatusMonitor> userStatusMonitorProvider =
                DoubleCheck.provider(() -> com.jaldavex.user.status.UserStatusMonitorFactory.create(
                        SportComponentImpl.this.sessionManagerProvider,
                        () -> new com.jaldavex.user.status.UserStatusRepository(SportComponentImpl.this.authFrontRetrofitProvider.get()),
                        () -> new uu.UserRegulationBehaviorImpl(SportComponentImpl.this.telroTraProvider.get()),
                        SportComponentImpl.this.appLifecycleObserverProvider,
                        () -> new com.jaldavex.sdk.polling.PollerFactory(SportComponentImpl.this.exceptionReporterProvider.get())).get());
        // The main navigator: one for the application.
        private final Provider<reg.jaldavex.sport.navigation.SportNavigator2> sportNavigator2Provider =
                DoubleCheck.provider(() -> new reg.jaldavex.sport.navigation.SportNavigator2(
                        SportComponentImpl.this.backToTopManagerProvider.get(),
                        new BettingAnalyticsTracker(SportComponentImpl.this.analyticsManagerProvider.get()),
                        new app.regulation5.RegulationGate(SportComponentImpl.this.telroTraProvider.get()),
                        new deposit.DepositNavigatorHelper(SportComponentImpl.this.sessionManagerProvider.get(), SportComponentImpl.this.userStatusMonitorProvider.get())));

        // My bets' pages on the betting API (its client's HTTP cache, which placing a bet invalidates), their cashout offers,
        // the live scoreboards routed by the offering platform's flag: the gRPC stream, else the older live data API on
        // the sport CDN (its "isCdn" services are on the CDN Retrofit).
        private com.jaldavex.evtavio.data.api.MyBetsPagingSourceFactory myBetsPagingSourceFactory(
                com.jaldavex.evtavio.data.api.legacy.BetsApiRepository bets) {
            com.jaldavex.sdk.paging.PollingDataSource.PollingDataSourceFactory polling = new com.jaldavex.sdk.paging.PollingDataSource.PollingDataSourceFactory();
            mapper.BetStartedMatchesIdsMapper startedMatches = new mapper.BetStartedMatchesIdsMapper();
            com.jaldavex.core.scoreboard.data.api.ScoreboardRepository grpcScoreboards = com.jaldavex.core.scoreboard.data.api.ScoreboardRepositoryProvider.create(
                    com.jaldavex.core.scoreboard.data.api.ScoreboardGrpcClientProvider.create(IoCoroutineContextProvider::provide,
                            app.providers3.BettingStubProvider.create(offeringChannelProvider, regulationHeaderProvider)),
                    languageCodeHolderProvider, app.collections2.ScoreboardMapper::new).get();
            com.jaldavex.core.scoreboard.data.api.legacy.ScoreboardDataSource liveScoreboards = new com.jaldavex.core.scoreboard.data.api.legacy.ScoreboardDataSource(
                    new com.jaldavex.core.scoreboard.data.api.legacy.LiveScoreboardApiClient(cdnRetrofitProvider.get(), apiQueryBuilderProvider.get(),
                            new app.scoreboard.mapper.ScoreboardMapper(), stringResolverProvider.get()));
            com.jaldavex.evtavio.data.api.MyBetsScoreboardRouter scoreboards = new com.jaldavex.evtavio.data.api.MyBetsScoreboardRouter(featureFlipManagerProvider.get(),
                    bets2 -> new com.jaldavex.evtavio.data.api.GrpcMyBetsScoreboardDataSource(grpcScoreboards, startedMatches, IoCoroutineContextProvider.provide(), bets2),
                    (scrollController, bets2) -> new com.jaldavex.evtavio.data.api.legacy.MyBetsScoreboardDataSource(polling, liveScoreboards, startedMatches,
                            scrollController, bets2));
            return new com.jaldavex.evtavio.data.api.MyBetsPagingSourceFactory(bets,
                    new com.jaldavex.feature.cashout.data.api.CashoutRemoteDataSource(bettingRetrofitProvider.get(), new cashout.mapper.CashoutMapper()),
                    new com.jaldavex.evtavio.data.api.MyBetsRepository.Factory(new com.jaldavex.core.paging.legacy.PagingPresenter.Factory(), polling,
                            scoreboards, polling));
        }

        @Override
        public void inject(com.jaldavex.evtavio.ui.MyBetsActivity activity) {
            com.jaldavex.evtavio.ui.MyBetsActivityBindings.Companion.bindBetSlipNavigator(activity, betSlipNavigator());
            com.jaldavex.evtavio.data.api.legacy.BetsApiRepository bets = new com.jaldavex.evtavio.data.api.legacy.BetsApiRepository(
                    bettingRetrofitProvider.get(), okHttpCacheProvider.get(), new app.scoreboard.mapper.ScoreboardMapper(), new app.providers.ContestantMapper(),
                    featureFlipManagerProvider.get(), missionCoreManagerProvider.get(), zalriTixRepositoryProvider.get(), new cashout.mapper.CashoutMapper());
            Provider<repository.BetTutorialRepository> copyBetTutorial = () -> new tutorial.CopyBetTutorialRepository(objectDataStoreProvider.get());
            // The edit-bet dialog's flag is kept in the app's default preferences, as the other plain flags.
            Provider<android.content.SharedPreferences> sharedPreferences = () ->
                    android.preference.PreferenceManager.getDefaultSharedPreferences(contextProvider.get());
            com.jaldavex.evtavio.ui.MyBetsActivityBindings.Companion.bindMyBetsViewModelFactory(activity,
                    com.jaldavex.evtavio.ui.MyBetsViewModelFactory2.Companion.provideFactory(
                            com.jaldavex.evtavio.ui.MyBetsViewModelFactory.create(
                                    contextProvider,
                                    () -> myBetsPagingSourceFactory(bets),
                                    myBetsBadgeManagerProvider,
                                    zalriTixRepositoryProvider,
                                    featureFlipManagerProvider,
                                    sharedBets,
                                    sessionManagerProvider,
                                    () -> new mybet.analytics.MyBetAnalytics(analyticsManagerProvider.get()),
                                    appLifecycleObserverProvider,
                                    myBetsBetConverterProvider,
                                    () -> new bet.tax.mapper.BetTaxDetailsMapper(contextProvider.get(), currencyFormatterProvider.get()),
                                    () -> new preferences.EditBetDialogPreferences(sharedPreferences.get()),
                                    () -> new bet.tax.mapper.BetTaxSummaryMapper(contextProvider.get(),
                                            new regulation4.TelroTraChecker(telroTraProvider.get()), currencyFormatterProvider.get()),
                                    () -> new com.jaldavex.feature.pelmevo.domain.usecase.ValidateEditBetUseCase(bettingSlipRepositoryProvider.get(),
                                            editBetRepositoryProvider.get(), new com.jaldavex.core.bet.domain.usecase.CashOutBetUseCase(betRepository()),
                                            new jalvedor.edit.BetEditFacade(), betMapper(),
                                            new com.jaldavex.feature.galsavex.domain.usecase.ToggleVisibilityUseCase(bettingSlipRepositoryProvider.get()),
                                            new com.jaldavex.feature.galsavex.domain.usecase.AddSelectionsUseCase(bettingSlipRepositoryProvider.get(),
                                                    com.jaldavex.feature.galsavex.domain.usecase.BetSlipLimitCheckerFactory.create(zalriTixRepositoryProvider,
                                                            bettingSlipRepositoryProvider, sessionManagerProvider).get(), betSlipAnalyticsTrackerProvider.get())),
                                    editBetConfirmUseCaseProvider,
                                    betSlipClearerProvider,
                                    () -> new com.jaldavex.feature.galsavex.domain.usecase.GetBetSlipUseCase(bettingSlipRepositoryProvider.get()),
                                    dorrotia.DorroTiaMapper::new,
                                    () -> new com.jaldavex.feature.galsavex.domain.usecase.BetSlipSelectionsUpdater(
                                            bettingSlipRepositoryProvider.get(), betSlipAnalyticsTrackerProvider.get()),
                                    com.jaldavex.feature.galsavex.domain.usecase.BetSlipReloaderFactory.create(bettingSlipRepositoryProvider),
                                    () -> new com.jaldavex.feature.lorvilia.domain.usecase.ShouldShowCopyBetTutorialUseCase(featureFlipManagerProvider.get(), copyBetTutorial.get()),
                                    () -> new com.jaldavex.feature.lorvilia.domain.usecase.DismissCopyBetTutorialUseCase(copyBetTutorial.get()),
                                    app.scroll.ScrollController::new,
                                    // GUESS: a bet placed is the slip's status turning to success (as the my-bets badge reads it).
                                    () -> betSlipManagerProvider.get().getStatusStream().map(status -> status == async.status.AsyncStatus.SUCCESS),
                                    evtavio.di.MyBetsApiProvider.create(() -> bets)::get,
                                    () -> new app.telmevel.BetCancellationFlowSource(betCancellationSignalProvider.get()),
                                    () -> new cashout.GetCashoutNotificationUseCase(cashoutSignalProvider.get()))).get());
            com.jaldavex.evtavio.ui.MyBetsActivityBindings.Companion.bindToolbarNavigator(activity, toolbarNavigatorProvider.get());
            com.jaldavex.evtavio.ui.MyBetsActivityBindings.Companion.bindMainHeaderViewModelFactory(activity, mainHeaderViewModelFactoryProvider.get());
            com.jaldavex.evtavio.ui.MyBetsActivityBindings.Companion.bindBetSlipViewModelFactory(activity, betSlipViewModelFactory());
            com.jaldavex.evtavio.ui.MyBetsActivityBindings.Companion.bindBetSlipHeaderViewModelFactory(activity, betSlipHeaderViewModelFactory());
            com.jaldavex.evtavio.ui.MyBetsActivityBindings.Companion.bindBetSlipSingleViewModelFactory(activity, betSlipSinglePresenterFactory());
            com.jaldavex.evtavio.ui.MyBetsActivityBindings.Companion.bindBetSlipMultipleViewModelFactory(activity, betSlipMultiplePresenterFactory());
            com.jaldavex.evtavio.ui.MyBetsActivityBindings.Companion.bindBetSlipSystemViewModelFactory(activity, betSlipSystemPresenterFactory());
            com.jaldavex.evtavio.ui.MyBetsActivityBindings.Companion.bindEditBetViewModelFactory(activity, editBetPresenterFactory());
            com.jaldavex.evtavio.ui.MyBetsActivityBindings.Companion.bindAlriTorViewModelFactory(activity, alriTorViewModelFactory());
            com.jaldavex.evtavio.ui.MyBetsActivityBindings.Companion.bindScreenshotInterceptor(activity,
                    new com.jaldavex.sdk.sharing.MediaStoreObserver(contextProvider.get().getContentResolver()));
            com.jaldavex.evtavio.ui.MyBetsActivityBindings.Companion.bindNavigator(activity,
                    new reg.jaldavex.sport.navigation.MyBetsNavigatorImpl(sportNavigator2Provider.get()));
            // The bet cancellation (its success signalled on betCancellationSignalProvider) and the cashout (cashoutSignalProvider).
            com.jaldavex.evtavio.ui.MyBetsActivityBindings.Companion.bindBetCancellationViewModelFactory(activity,
                    () -> new com.jaldavex.feature.telmevel.ui.BetCancellationViewModel(contextProvider.get(),
                            new com.jaldavex.core.bet.domain.usecase.PlaceBetUseCase(betRepository()),
                            new com.jaldavex.feature.telmevel.ui.CancelViewConverter(contextProvider.get(), currencyFormatterProvider.get(),
                                    new com.jaldavex.sdk.helpers.DateFormatUtils()),
                            new app.analytics.telmevel.BetCancellationAnalytics(analyticsManagerProvider.get(), currencyManagerProvider.get()),
                            balanceManagerProvider.get(), new app.telmevel.BetCancellationUseCase(betCancellationSignalProvider.get())));
            com.jaldavex.feature.cashout.data.repository.CashoutRepositoryImpl cashouts = new com.jaldavex.feature.cashout.data.repository.CashoutRepositoryImpl(
                    new com.jaldavex.feature.cashout.data.api.CashoutRemoteDataSource(bettingRetrofitProvider.get(), new cashout.mapper.CashoutMapper()));
            com.jaldavex.evtavio.ui.MyBetsActivityBindings.Companion.bindCashoutViewModelFactory(activity,
                    () -> com.jaldavex.feature.cashout.ui.CashoutPresenterFactory.Companion.newPresenter(contextProvider.get(), cashouts,
                            new app.cashout.analytics.CashoutAnalytics(analyticsManagerProvider.get()),
                            new com.jaldavex.feature.cashout.usecase.NotifyCashoutPlacedUseCase(balanceManagerProvider.get()),
                            new com.jaldavex.feature.cashout.usecase.GetCashoutConfirmationSettingsUseCase(zalriTixRepositoryProvider.get()),
                            new com.jaldavex.feature.cashout.usecase.SaveCashoutConfirmationSettingsUseCase(cashouts),
                            new com.jaldavex.feature.cashout.ui.CashoutViewStateConverter(currencyFormatterProvider.get()),
                            new com.jaldavex.feature.cashout.usecase.SetCashoutSuccessUseCase(cashoutSignalProvider.get())));
        }

        @Override
        public void inject(com.jaldavex.evtavio.ui.cashout.explain.CashoutInfoDialogFragment fragment) {
            com.jaldavex.evtavio.ui.cashout.explain.CashoutInfoDialogInjector.inject(fragment,
                    com.jaldavex.evtavio.ui.cashout.explain.CashoutInfoViewModelFactoryImpl.provide(
                            com.jaldavex.evtavio.ui.cashout.explain.CashoutInfoDialogViewModelFactory.create(
                                    contextProvider, currencyFormatterProvider, app.factory.SportEnumConverter::new,
                                    app.factory.DamImageUrlsProvider.create(DamBaseUrlProvider::provideDamBaseUrl))).get());
        }

        // The camera screens' fragments (ComponentAccessor).
        @Override
        public void inject(com.jaldavex.camera.ui.previewpicture.PreviewPictureFragment fragment) {
            com.jaldavex.camera.ui.previewpicture.PreviewPictureInjector.inject(fragment,
                    com.jaldavex.camera.ui.previewpicture.PreviewPictureViewModelFactoryProvider.createFactoryProvider(
                            com.jaldavex.camera.ui.previewpicture.PreviewPictureViewModelFactory.create(
                                    contextProvider, analyticsManagerProvider)).get());
        }

        @Override
        public void inject(com.jaldavex.camera.ui.ibanocr.IbanOcrFragment fragment) {
            com.jaldavex.camera.ui.ibanocr.IbanOcrFragmentInjector.inject(fragment,
                    com.jaldavex.camera.ui.ibanocr.DelegatingIbanOcrViewModelFactory.create(
                            com.jaldavex.camera.ui.ibanocr.IbanOcrViewModelCreator.create(contextProvider)).get());
        }

        @Override
        public void inject(com.jaldavex.camera.ui.takepicture.TakePictureFragment fragment) {
            com.jaldavex.camera.ui.takepicture.TakePictureFragmentInjector.injectViewModelFactory(fragment,
                    com.jaldavex.camera.ui.takepicture.TakePictureViewModelFactoryProvider.createProvider(
                            com.jaldavex.camera.ui.takepicture.TakePictureViewModelFactory.create(
                                    contextProvider, analyticsManagerProvider)).get());
        }

        // The registration screens (RegulationComponent, RegisterComponent): each chain is built from the
        // generated factories.
        // The acquisition API: the registration repository over the Kong API and the preference store.
        private final Provider<acquisition.service.AcquisitionService> acquisitionServiceProvider =
                () -> com.jaldavex.feature.register.data.repository.RegisterRepositoryFactory.create(
                        app.registration.RegistrationPreferencesProvider.create(() -> SportComponentImpl.this.objectDataStoreProvider.get()),
                        com.jaldavex.feature.register.data.api.RegisterDataSourceFactory.create(
                                () -> SportComponentImpl.this.kongRetrofitProvider.get(), () -> SportComponentImpl.this.deviceIdentifierProvider.get(),
                                register.mapper.UsernameAvailableMapper::new,
                                register.mapper.UploadedDocumentsMapperProvider.create(register.mapper.DocumentSubTypeMapper::new),
                                register.mapper.DocumentCategoryMapper::new, register.mapper.DocumentSubTypeMapper::new),
                        () -> SportComponentImpl.this.moshiProvider.get(),
                        app.register.mapper.RegisterStepsMapperProvider.create(app.register.mapper.GenderMapper::new,
                                app.register.mapper.TownMapper::new, app.register.mapper.CountryMapper::new,
                                app.register.mapper.DistrictMapper::new, app.register.mapper.ProfessionMapper::new,
                                app.register.mapper.WelcomeXpChoiceTypeMapper::new, app.register.mapper.CurrencyMapper::new),
                        register.mapper.RegisterMapperProvider.create(() -> SportComponentImpl.this.featureFlipManagerProvider.get(),
                                () -> SportComponentImpl.this.deviceIdentifierProvider.get(),
                                () -> new regulation2.RegulationConfig(SportComponentImpl.this.telroTraProvider.get()),
                                app.mapper.UserMapper::new, register.mapper.UniverseMapper::new)).get();
        private final Provider<analytics.RegisterAnalyticsManager> registerAnalyticsManagerProvider =
                () -> new analytics.RegisterAnalyticsManager(SportComponentImpl.this.analyticsManagerProvider.get());
        private final Provider<telrotra.TelroTraPolicy> registerRegulationBehaviorProvider =
                () -> new telrotra.TelroTraPolicy(SportComponentImpl.this.telroTraProvider.get());
        private final Provider<com.jaldavex.feature.register.domain.usecase.FieldFormatValidator> fieldFormatValidatorProvider =
                () -> new com.jaldavex.feature.register.domain.usecase.FieldFormatValidator(SportComponentImpl.this.contextProvider.get());
        // The post-login destination: one for the application (the register emits it, the main screen observes it).
        private final Provider<com.jaldavex.feature.register.ui.EmailAction> emailActionProvider =
                DoubleCheck.provider(com.jaldavex.feature.register.ui.EmailAction::new);
        private Provider<com.jaldavex.feature.register.ui.RegisterViewModel.Factory> registerViewModelFactoryProvider;
        // The registration flow's own view model (the activity's, shared by its steps).
        private com.jaldavex.feature.register.ui.RegisterViewModel.Factory registerViewModelFactory() {
            if (registerViewModelFactoryProvider == null) {
                registerViewModelFactoryProvider = com.jaldavex.feature.register.ui.RegisterViewModelAssistedFactory.providerOf(
                        com.jaldavex.feature.register.ui.RegisterViewModelDependencies.create(
                                contextProvider,
                                featureFlipManagerProvider,
                                this::getRegisterInteractor,
                                AppEnvironmentProvider.getInstance(),
                                telroTraProvider,
                                registerRegulationBehaviorProvider,
                                () -> new app.regulation.RegulationConfig(telroTraProvider.get()),
                                acquisitionServiceProvider,
                                () -> getRatingService().blackboxSingle(),
                                () -> new app.registration2.RegistrationFixtureFactory(featureFlipManagerProvider.get()),
                                () -> new com.jaldavex.feature.register.domain.usecase.DocumentUploadUseCase(
                                        acquisitionServiceProvider.get(), registerAnalyticsManagerProvider.get()),
                                () -> new com.jaldavex.feature.register.domain.usecase.RegisterUseCase(
                                        acquisitionServiceProvider.get(), registerAnalyticsManagerProvider.get()),
                                emailActionProvider))::get;
            }
            return registerViewModelFactoryProvider.get();
        }

        @Override
        public void injectRegisterActivity(com.jaldavex.feature.register.ui.RegisterActivity activity) {
            com.jaldavex.feature.register.ui.RegisterActivityInjector.injectNavigator(activity, navigatorProvider.get());
            com.jaldavex.feature.register.ui.RegisterActivityInjector.injectViewModelFactory(activity, registerViewModelFactory());
        }

        @Override
        public void injectRegulationActivity(com.jaldavex.feature.register.ui.RegulationActivity activity) {
            com.jaldavex.feature.register.ui.RegulationActivityInjector.injectTitleHeaderViewModelFactory(
                    activity, titleHeaderViewModelFactoryProvider.get());
            Provider<feature.limits.LimitsRepository> limitsRepository = limitsRepositoryProvider;
            com.jaldavex.feature.register.ui.RegulationActivityInjector.injectViewModelFactory(activity,
                    com.jaldavex.feature.register.ui.RegulationLimitsViewModelFactoryImpl.provideFactory(
                            com.jaldavex.feature.register.ui.RegulationLimitsViewModelFactory.create(
                                    contextProvider,
                                    () -> new limits.analytics.LimitsAnalytics(analyticsManagerProvider.get()),
                                    registerAnalyticsManagerProvider,
                                    sessionManagerProvider,
                                    () -> new com.jaldavex.feature.limits.domain.usecase.SaveLimitsUseCase(limitsRepository.get()),
                                    () -> new com.jaldavex.feature.limits.domain.usecase.ResetLimitsUseCase(limitsRepository.get()),
                                    deviceIdentifierProvider)).get());
            com.jaldavex.feature.register.ui.RegulationActivityInjector.injectNavigator(activity, legalNavigatorProvider.get());
            activity.plBasicLimitsViewModelFactory = plBasicLimitsViewModelFactory();
        }

        @Override
        public void injectPeselFragment(com.jaldavex.feature.register.ui.pesel.RegisterPeselFragment fragment) {
            com.jaldavex.feature.register.ui.pesel.RegisterPeselFragmentInjector.injectActivityViewModelFactory(fragment, registerViewModelFactory());
            com.jaldavex.feature.register.ui.pesel.RegisterPeselFragmentInjector.injectViewModelFactory(fragment,
                    com.jaldavex.feature.register.ui.pesel.RegisterPeselViewModelFactoryImpl.createProvider(
                            com.jaldavex.feature.register.ui.pesel.RegisterPeselViewModelFactory.create(
                                    contextProvider, registerAnalyticsManagerProvider,
                                    () -> new com.jaldavex.feature.register.domain.usecase.PeselValidator(
                                            contextProvider.get(), acquisitionServiceProvider.get()),
                                    com.jaldavex.feature.register.ui.pesel.PeselProvider.getInstance(),
                                    featureFlipManagerProvider)).get());
        }

        @Override
        public void injectOptinFragment(com.jaldavex.feature.register.ui.optin.RegisterOptinFragment fragment) {
            com.jaldavex.feature.register.ui.optin.RegisterOptinFragmentInjector.injectActivityViewModelFactory(fragment, registerViewModelFactory());
            com.jaldavex.feature.register.ui.optin.RegisterOptinFragmentInjector.injectViewModelFactory(fragment,
                    com.jaldavex.feature.register.ui.optin.RegisterOptinViewModelProvider.create(
                            com.jaldavex.feature.register.ui.optin.RegisterOptinViewModelFactory.create(
                                    contextProvider, regulationTokenManagerProvider, registerAnalyticsManagerProvider,
                                    com.jaldavex.feature.register.ui.optin.RegisterOptinViewStateFactoryProvider.create(contextProvider))).get());
            com.jaldavex.feature.register.ui.optin.RegisterOptinFragmentInjector.injectNavigator(fragment, legalNavigatorProvider.get());
        }

        @Override
        public void injectFirstNamesFragment(com.jaldavex.feature.register.ui.firstnames.RegisterFirstNamesFragment fragment) {
            com.jaldavex.feature.register.ui.firstnames.RegisterFirstNamesFragmentInjector.injectActivityViewModelFactory(fragment, registerViewModelFactory());
            com.jaldavex.feature.register.ui.firstnames.RegisterFirstNamesFragmentInjector.injectViewModelFactory(fragment,
                    com.jaldavex.feature.register.ui.firstnames.RegisterFirstNamesViewModelProvider.create(
                            com.jaldavex.feature.register.ui.firstnames.RegisterFirstNamesViewModelFactory.create(
                                    contextProvider, registerAnalyticsManagerProvider,
                                    com.jaldavex.feature.register.domain.usecase.NameValidator::new,
                                    com.jaldavex.feature.register.ui.firstnames.RegisterFirstNamesViewStateConverterProvider.create(
                                            com.jaldavex.feature.register.ui.firstnames.RegisterFirstNamesFieldStateMapperFactory.create(contextProvider),
                                            com.jaldavex.feature.register.domain.usecase.NameValidator::new))).get());
        }

        @Override
        public void injectEmailFragment(com.jaldavex.feature.register.ui.email.RegisterEmailFragment fragment) {
            com.jaldavex.feature.register.ui.email.RegisterEmailFragmentInjector.injectActivityViewModelFactory(fragment, registerViewModelFactory());
            com.jaldavex.feature.register.ui.email.RegisterEmailFragmentInjector.injectViewModelFactory(fragment,
                    com.jaldavex.feature.register.ui.email.RegisterEmailViewModelFactory.createFactoryProvider(
                            com.jaldavex.feature.register.ui.email.RegisterEmailViewModelProvider.create(
                                    contextProvider, registerAnalyticsManagerProvider,
                                    com.jaldavex.feature.register.domain.usecase.EmailValidator::new,
                                    () -> new com.jaldavex.feature.register.ui.email.RegisterEmailStateReducer(contextProvider.get()))).get());
        }

        @Override
        public void injectPhoneNumberFragment(com.jaldavex.feature.register.ui.phonenumber.RegisterPhoneNumberFragment fragment) {
            com.jaldavex.feature.register.ui.phonenumber.RegisterPhoneNumberFragmentFactories.injectActivityViewModelFactory(fragment, registerViewModelFactory());
            com.jaldavex.feature.register.ui.phonenumber.RegisterPhoneNumberFragmentFactories.injectViewModelFactory(fragment,
                    com.jaldavex.feature.register.ui.phonenumber.RegisterPhoneNumberViewModelProvider.Companion.create(
                            com.jaldavex.feature.register.ui.phonenumber.RegisterPhoneNumberViewModelFactory.create(
                                    contextProvider, registerRegulationBehaviorProvider, registerAnalyticsManagerProvider,
                                    () -> new com.jaldavex.feature.register.domain.usecase.PhoneNumberValidator(
                                            contextProvider.get(), fieldFormatValidatorProvider.get()),
                                    com.jaldavex.feature.register.ui.phonenumber.PhoneNumberProvider.getInstance())).get());
        }

        @Override
        public void injectProofOfAddressPostalFragment(com.jaldavex.feature.register.ui.proofofaddress.postal.RegisterProofOfAddressPostalFragment fragment) {
            com.jaldavex.feature.register.ui.proofofaddress.postal.RegisterProofOfAddressPostalFragmentInjector.injectActivityViewModelFactory(
                    fragment, registerViewModelFactory());
            com.jaldavex.feature.register.ui.proofofaddress.postal.RegisterProofOfAddressPostalFragmentInjector.injectViewModelFactory(fragment,
                    com.jaldavex.feature.register.ui.proofofaddress.postal.RegisterProofOfAddressPostalViewModelFactory.create(
                            com.jaldavex.feature.register.ui.proofofaddress.postal.RegisterProofOfAddressPostalViewModelCreator.create(
                                    contextProvider, registerAnalyticsManagerProvider)).get());
        }

        @Override
        public void injectLastnameFragment(com.jaldavex.feature.register.ui.name.RegisterLastnameFragment fragment) {
            com.jaldavex.feature.register.ui.name.RegisterLastnameFragmentInjector.injectActivityViewModelFactory(fragment, registerViewModelFactory());
            com.jaldavex.feature.register.ui.name.RegisterLastnameFragmentInjector.injectViewModelFactory(fragment,
                    com.jaldavex.feature.register.ui.name.RegisterLastnameViewModelProvider.createFactoryProvider(
                            com.jaldavex.feature.register.ui.name.RegisterLastnameViewModelFactory.create(
                                    contextProvider, registerAnalyticsManagerProvider,
                                    com.jaldavex.feature.register.domain.usecase.NameValidator::new,
                                    com.jaldavex.feature.register.ui.name.RegisterLastnameReducerProvider.create(contextProvider))).get());
        }

        @Override
        public void injectGodfatherFragment(com.jaldavex.feature.register.ui.godfather.RegisterGodfatherFragment fragment) {
            com.jaldavex.feature.register.ui.godfather.RegisterGodfatherFragmentInjector.injectActivityViewModelFactory(fragment, registerViewModelFactory());
            Provider<com.jaldavex.feature.referral.data.repository.ReferralRepositoryImpl> referralRepository = referralRepository();
            com.jaldavex.feature.register.ui.godfather.RegisterGodfatherFragmentInjector.injectViewModelFactory(fragment,
                    com.jaldavex.feature.register.ui.godfather.RegisterGodfatherViewModelFactoryImpl.provideFactory(
                            com.jaldavex.feature.register.ui.godfather.RegisterGodfatherViewModelFactory.create(
                                    contextProvider,
                                    () -> new com.jaldavex.feature.register.domain.usecase.ReferralCodeValidator(
                                            contextProvider.get(), referralRepository.get(), fieldFormatValidatorProvider.get()),
                                    com.jaldavex.feature.register.ui.godfather.GodfatherProvider.getInstance())).get());
        }

        @Override
        public void injectGenderFragment(com.jaldavex.feature.register.ui.gender.RegisterGenderFragment fragment) {
            com.jaldavex.feature.register.ui.gender.RegisterGenderFragmentInjector.injectActivityViewModelFactory(fragment, registerViewModelFactory());
            com.jaldavex.feature.register.ui.gender.RegisterGenderFragmentInjector.injectViewModelFactory(fragment,
                    com.jaldavex.feature.register.ui.gender.DelegatingRegisterGenderViewModelFactory.provideFactory(
                            com.jaldavex.feature.register.ui.gender.RegisterGenderViewModelFactory.create(
                                    contextProvider, () -> new regulation.AcquisitionRegulationBehaviorImpl(telroTraProvider.get()),
                                    registerRegulationBehaviorProvider, this::getAcquisitionTracker,
                                    registerAnalyticsManagerProvider)).get());
        }

        @Override
        public void injectOutroDialogFragment(com.jaldavex.feature.register.ui.outro.RegisterOutroDialogFragment fragment) {
            com.jaldavex.feature.register.ui.outro.RegisterOutroDialogFragmentBinder.injectViewModelFactory(fragment,
                    com.jaldavex.feature.register.ui.outro.RegisterOutroViewModelFactoryImpl.createFactoryProvider(
                            com.jaldavex.feature.register.ui.outro.RegisterOutroViewModelCreator.create(
                                    contextProvider, fingerprintPreferencesProvider,
                                    biometricAuthManagerProvider,
                                    loginCredentialsStoreProvider, registerAnalyticsManagerProvider)).get());
            com.jaldavex.feature.register.ui.outro.RegisterOutroDialogFragmentBinder.injectBiometricManager(fragment, biometricAuthManagerProvider.get());
            com.jaldavex.feature.register.ui.outro.RegisterOutroDialogFragmentBinder.injectNavigator(fragment, legalNavigatorProvider.get());
        }

        @Override
        public void injectProofOfIdFragment(com.jaldavex.feature.register.ui.proofofid.RegisterProofOfIdFragment fragment) {
            com.jaldavex.feature.register.ui.proofofid.RegisterProofOfIdFragmentInjector.injectActivityViewModelFactory(fragment, registerViewModelFactory());
            com.jaldavex.feature.register.ui.proofofid.RegisterProofOfIdFragmentInjector.injectViewModelFactory(fragment,
                    com.jaldavex.feature.register.ui.proofofid.RegisterProofOfIdViewModelFactoryImpl.createFactoryProvider(
                            com.jaldavex.feature.register.ui.proofofid.RegisterProofOfIdViewModelProvider.create(
                                    contextProvider,
                                    () -> new com.jaldavex.documents.ui.identity.DocumentUploadTypeMapper(contextProvider.get(),
                                            new app.documents2.RegulationDocumentTypes(telroTraProvider.get())),
                                    document.mapper.DocumentTypeMapper::new,
                                    com.jaldavex.documents.ui.identity.DocumentTypeLabelMapper::new,
                                    () -> new com.jaldavex.feature.register.domain.usecase.FetchRegisterTypeUseCase(acquisitionServiceProvider.get()),
                                    () -> new com.jaldavex.documents.manager.DocumentUploadManager(contextProvider.get(),
                                            AppBuildConstantsProvider.getInstance().get(), exceptionReporterProvider.get()),
                                    registerAnalyticsManagerProvider)).get());
        }

        @Override
        public void injectProofOfAddressFragment(com.jaldavex.feature.register.ui.proofofaddress.RegisterProofOfAddressFragment fragment) {
            com.jaldavex.feature.register.ui.proofofaddress.RegisterProofOfAddressFragmentInjector.injectActivityViewModelFactory(fragment, registerViewModelFactory());
            com.jaldavex.feature.register.ui.proofofaddress.RegisterProofOfAddressFragmentInjector.injectViewModelFactory(fragment,
                    com.jaldavex.feature.register.ui.proofofaddress.RegisterProofOfAddressViewModelFactoryImpl.provide(
                            com.jaldavex.feature.register.ui.proofofaddress.RegisterProofOfAddressViewModelFactory.create(
                                    contextProvider,
                                    () -> new com.jaldavex.feature.register.domain.usecase.FetchRegisterTypeUseCase(acquisitionServiceProvider.get()),
                                    registerAnalyticsManagerProvider)).get());
        }

        @Override
        public void injectUsernameFragment(com.jaldavex.feature.register.ui.username.RegisterUsernameFragment fragment) {
            com.jaldavex.feature.register.ui.username.RegisterUsernameFragmentInjector.injectActivityViewModelFactory(fragment, registerViewModelFactory());
            com.jaldavex.feature.register.ui.username.RegisterUsernameFragmentInjector.injectViewModelFactory(fragment,
                    com.jaldavex.feature.register.ui.username.RegisterUsernameViewModelProvider.create(
                            com.jaldavex.feature.register.ui.username.RegisterUsernameViewModelFactory.create(
                                    contextProvider, registerAnalyticsManagerProvider,
                                    () -> new com.jaldavex.feature.register.domain.usecase.CheckUsernameUseCase(contextProvider.get(),
                                            fieldFormatValidatorProvider.get(), acquisitionServiceProvider.get()))).get());
        }

        @Override
        public void injectProofOfAddressDocumentTypeFragment(com.jaldavex.feature.register.ui.proofofaddress.documenttype.RegisterProofOfAddressDocumentTypeFragment fragment) {
            com.jaldavex.feature.register.ui.proofofaddress.documenttype.RegisterProofOfAddressDocumentTypeBindings.injectActivityViewModelFactory(
                    fragment, registerViewModelFactory());
            com.jaldavex.feature.register.ui.proofofaddress.documenttype.RegisterProofOfAddressDocumentTypeBindings.injectViewModelFactory(fragment,
                    com.jaldavex.feature.register.ui.proofofaddress.documenttype.DelegatingViewModelFactory.createProvider(
                            com.jaldavex.feature.register.ui.proofofaddress.documenttype.RegisterProofOfAddressDocumentTypeViewModelProvider.fromProviders(
                                    contextProvider, document.mapper.DocumentTypeMapper::new,
                                    () -> new com.jaldavex.documents.manager.DocumentUploadManager(contextProvider.get(),
                                            AppBuildConstantsProvider.getInstance().get(), exceptionReporterProvider.get()),
                                    registerAnalyticsManagerProvider)).get());
        }

        @Override
        public void injectAddressFragment(com.jaldavex.feature.register.ui.address.RegisterAddressFragment fragment) {
            com.jaldavex.feature.register.ui.address.RegisterAddressFragmentInjector.injectActivityViewModelFactory(fragment, registerViewModelFactory());
            com.jaldavex.feature.register.ui.address.RegisterAddressFragmentInjector.injectViewModelFactory(fragment,
                    com.jaldavex.feature.register.ui.address.DelegatingRegisterAddressViewModelFactory.create(
                            com.jaldavex.feature.register.ui.address.RegisterAddressViewModelFactory.create(
                                    contextProvider, registerAnalyticsManagerProvider)).get());
            Provider<regulation2.RegulationConfig> addressRegulation = () -> new regulation2.RegulationConfig(telroTraProvider.get());
            com.jaldavex.feature.register.ui.address.RegisterAddressFragmentInjector.injectFieldsViewModelFactory(fragment,
                    com.jaldavex.address.ui.AddressFieldsViewModelProvider2.create(com.jaldavex.address.ui.AddressFieldsViewModelFactory.create(
                            contextProvider, () -> new com.jaldavex.address.domain.usecase.ValidateAddressCharactersUseCase(contextProvider.get()),
                            () -> new com.jaldavex.address.domain.usecase.ValidateAddressUseCase(contextProvider.get(), addressRegulation.get()),
                            () -> new com.jaldavex.address.domain.usecase.ValidateAddressLengthUseCase(contextProvider.get()),
                            () -> new com.jaldavex.address.domain.usecase.ValidateAddressLineUseCase(contextProvider.get()), addressRegulation)).get());
        }

        @Override
        public void injectPasswordFragment(com.jaldavex.feature.register.ui.password.RegisterPasswordFragment fragment) {
            com.jaldavex.feature.register.ui.password.RegisterPasswordFragmentInjector.injectActivityViewModelFactory(fragment, registerViewModelFactory());
            com.jaldavex.feature.register.ui.password.RegisterPasswordFragmentInjector.injectViewModelFactory(fragment,
                    com.jaldavex.feature.register.ui.password.RegisterPasswordViewModelProvider.create(
                            com.jaldavex.feature.register.ui.password.RegisterPasswordViewModelFactory.create(
                                    contextProvider, registerAnalyticsManagerProvider,
                                    password.ValidatePasswordUseCase::new, password.CleanPasswordUseCase::new,
                                    com.jaldavex.feature.register.ui.password.RegisterPasswordViewStateMapperProvider.create(
                                            () -> new com.jaldavex.compose.widget.password.PasswordValidationStateMapper(contextProvider.get())))).get());
        }

        @Override
        public void injectPromoFragment(com.jaldavex.feature.register.ui.promo.RegisterPromoFragment fragment) {
            com.jaldavex.feature.register.ui.promo.RegisterPromoFragmentInjector.injectActivityViewModelFactory(fragment, registerViewModelFactory());
            // GUESS: the promotion service is on the authenticated front API, as the zenvaza challenges' /api/v1/me calls.
            Provider<promocode.CodeRepository> codeRepository = promocode.repository.PromoCodeRepositoryProvider.create(
                    com.jaldavex.promocode.data.api.PromoCodeApiClientFactory.create(authFrontRetrofitProvider,
                            prinotor.mapping.PromoCheckResponseMapperProvider.create(moshiProvider, prinotor.mapping.CodeStatusMapper::new),
                            prinotor.mapping.PromoRedeemResponseMapperProvider.create(moshiProvider, prinotor.mapping.CodeStatusMapper::new)))::get;
            com.jaldavex.feature.register.ui.promo.RegisterPromoFragmentInjector.injectViewModelFactory(fragment,
                    com.jaldavex.feature.register.ui.promo.DelegatingRegisterPromoViewModelFactory.create(
                            com.jaldavex.feature.register.ui.promo.RegisterPromoViewModelFactory.create(
                                    contextProvider,
                                    () -> new com.jaldavex.feature.register.domain.usecase.CodeValidator(codeRepository.get()),
                                    com.jaldavex.feature.register.ui.promo.RegisterPromoViewStateMapperFactory.createFactory(
                                            com.jaldavex.promocode.ui.ErrorTypeConverter::new))).get());
        }

        @Override
        public void injectBirthdateFragment(com.jaldavex.feature.register.ui.birthdate.RegisterBirthdateFragment fragment) {
            com.jaldavex.feature.register.ui.birthdate.RegisterBirthdateFragmentInjector.injectActivityViewModelFactory(fragment, registerViewModelFactory());
            com.jaldavex.feature.register.ui.birthdate.RegisterBirthdateFragmentInjector.injectViewModelFactory(fragment,
                    com.jaldavex.feature.register.ui.birthdate.RegisterBirthdateViewModelProvider.toProvider(
                            com.jaldavex.feature.register.ui.birthdate.RegisterBirthdateViewModelCreator.fromProviders(
                                    contextProvider, registerAnalyticsManagerProvider,
                                    () -> new app.age.BirthDateValidator(contextProvider.get()),
                                    com.jaldavex.feature.register.ui.birthdate.RegisterBirthdateReducerFactory.create(contextProvider))).get());
        }

        // The deeplink and mission navigators: the app's adapters over the main navigator.
        private final Provider<app.deeplink.DeeplinkNavigator> deeplinkNavigatorProvider =
                DoubleCheck.provider(() -> new reg.jaldavex.sport.navigation.DeeplinkNavigationHandler(
                        SportComponentImpl.this.sportNavigator2Provider.get(), SportComponentImpl.this.deepLinkMapperProvider.get(),
                        SportComponentImpl.this.featureFlipManagerProvider.get(), new app.navigation.ActivityIntentFactory()));
        private final Provider<com.jaldavex.mission.MissionNavigator> missionNavigatorProvider =
                () -> new reg.jaldavex.sport.navigation.MissionNavigatorImpl(
                        SportComponentImpl.this.sportNavigator2Provider.get(), SportComponentImpl.this.deeplinkNavigatorProvider.get());

        @Override
        public app.deeplink.DeeplinkNavigator getDeepLinkRouter() {
            return deeplinkNavigatorProvider.get();
        }

        // The in-app messages' display on the screens: the mission handler is its one display rule.
        @Override
        public com.jaldavex.offer.core.ui.inappcomm.InAppCommLifecycleObserver getInAppCommunication() {
            return new com.jaldavex.offer.core.ui.inappcomm.InAppCommLifecycleObserver(
                    inAppMessageManagerProvider.get(),
                    Collections.singletonList(new com.jaldavex.inappmessage.InAppMessageHandlerImpl(
                            missionNavigatorProvider.get(), missionsTrackerProvider.get(), abTestStorageProvider.get())),
                    lockManagerProvider.get(), sessionManagerProvider.get());
        }

        // One coordinator for the application (it keeps the partner data of the install).
        private Provider<com.jaldavex.acquisition.AcquisitionCoordinator> acquisitionCoordinatorProvider;

        @Override
        public com.jaldavex.acquisition.AcquisitionCoordinator getAcquisitionTracker() {
            if (acquisitionCoordinatorProvider == null) {
                acquisitionCoordinatorProvider = DoubleCheck.provider(com.jaldavex.acquisition.AcquisitionCoordinatorFactory.create(
                        () -> new welcome.offer.WelcomeOfferRepository(authFrontRetrofitProvider.get(),
                                BackOfficeConstantsProvider.getInstance().get(), deviceIdentifierProvider.get(),
                                new leaderboard.mapping.UniverseMapper()),
                        () -> new regulation.AcquisitionRegulationBehaviorImpl(telroTraProvider.get()),
                        () -> new registration.RegisterHelper(objectDataStoreProvider.get()),
                        sessionManagerProvider, missionCoreManagerProvider, IoCoroutineContextProvider::provide));
            }
            return acquisitionCoordinatorProvider.get();
        }

        // The regulation token of the registration's opt-in: one for the application (the opt-in sets
        // it, the bank account step reads it).
        private final Provider<regulationtoken.RegulationTokenManager> regulationTokenManagerProvider =
                DoubleCheck.provider(regulationtoken.RegulationTokenManager::new);
        private final Provider<com.jaldavex.fingerprint.FingerprintPreferences> fingerprintPreferencesProvider =
                () -> new com.jaldavex.fingerprint.FingerprintPreferences(SportComponentImpl.this.preferencesStoreProvider.get());
        private final Provider<com.jaldavex.user.LoginCredentialsStore> loginCredentialsStoreProvider =
                () -> new com.jaldavex.user.LoginCredentialsStore(SportComponentImpl.this.preferencesStoreProvider.get(),
                        new app.secure.EncryptedPreferences.Factory(SportComponentImpl.this.preferencesStoreProvider.get(),
                                new app.secure.KeystoreAccessor(SportComponentImpl.this.exceptionReporterProvider.get())));
        private Provider<com.jaldavex.feature.register.domain.RegisterInteractor> registerInteractorProvider;

        // The registration's interactor: one for the application (it keeps the flow's completion). Not
        // bound yet: RoxManager (the push token registrar's).
        @Override
        public com.jaldavex.feature.register.domain.RegisterInteractor getRegisterInteractor() {
            if (registerInteractorProvider == null) {
                registerInteractorProvider = DoubleCheck.provider(com.jaldavex.feature.register.domain.RegisterInteractorFactory.create(
                        bankAccountManagerProvider,
                        sessionManagerProvider,
                        AppBuildConstantsProvider.getInstance(),
                        acquisitionServiceProvider,
                        loginCredentialsStoreProvider,
                        exceptionReporterProvider,
                        () -> new com.jaldavex.feature.register.domain.helpers.FirebaseTokenRegistrar(roxManagerProvider.get()),
                        fingerprintPreferencesProvider,
                        registerAnalyticsManagerProvider,
                        app.mapper.UserMapper::new));
            }
            return registerInteractorProvider.get();
        }

        // The registration screens' navigator: the legal adapter over the main navigator.
        private final Provider<app.lifecycle.ActivityTracker> legalNavigatorProvider =
                () -> new reg.jaldavex.sport.navigation.LegalNavigatorAdapter(SportComponentImpl.this.sportNavigator2Provider.get());
        // One for the application: the screen that binds its prompt (login, registration outro) and its view model, which
        // observes the prompt's results, share it.
        private final Provider<com.jaldavex.fingerprint.BiometricAuthManager> biometricAuthManagerProvider = DoubleCheck.provider(
                () -> new com.jaldavex.fingerprint.BiometricAuthManager(SportComponentImpl.this.contextProvider.get(),
                        new com.jaldavex.fingerprint.BiometricPreferences(SportComponentImpl.this.preferencesStoreProvider.get())));
        // The fingerprint onboarding: one for the application (the login screen answers the state machine's "to handle").
        private final Provider<com.jaldavex.fingerprint.FingerprintOnboarding> fingerprintOnboardingProvider = DoubleCheck.provider(
                () -> com.jaldavex.fingerprint.FingerprintStateFactory.create(loginCredentialsStoreProvider,
                        fingerprintPreferencesProvider, biometricAuthManagerProvider, SportComponentImpl.this.sessionManagerProvider).get());

        // The main header (balance, my-bets and content-center badges, the sub-universe, the missions flag of the
        // regulation) and the toolbar's navigator.
        private final Provider<com.jaldavex.toolbar.MainHeaderViewModel.Factory> mainHeaderViewModelFactoryProvider =
                () -> com.jaldavex.toolbar.MainHeaderViewModelFactoryAdapter.create(
                        com.jaldavex.toolbar.MainHeaderViewModelFactory.create(
                                SportComponentImpl.this.contextProvider, SportComponentImpl.this.sessionManagerProvider,
                                () -> new registration.RegisterHelper(SportComponentImpl.this.objectDataStoreProvider.get()),
                                evtavio.di.MyBetsCountProvider.create(() -> SportComponentImpl.this.myBetsBadgeManagerProvider.get())::get,
                                () -> SportComponentImpl.this.contentCenterManagerProvider.get().observeCount(),
                                app.di.mission.MissionRegulationBooleanProvider.create(
                                        () -> new app.regulation3.RegulationFeatures(SportComponentImpl.this.telroTraProvider.get())),
                                SportComponentImpl.this.notificationManagerProvider, SportComponentImpl.this.balanceManagerProvider,
                                SportComponentImpl.this.zalriTixRepositoryProvider,
                                () -> app.providers2.AndroidSdkProvider.create(SportComponentImpl.this.contextProvider).get(),
                                SportComponentImpl.this.currencyFormatterProvider,
                                () -> SportComponentImpl.this.subUniverseStoreProvider.get().getSubUniverseStream(),
                                () -> new com.jaldavex.toolbar.ToolbarRegulationState(SportComponentImpl.this.telroTraProvider.get()))).get();
        // The my-bets badge: the ongoing bets count, polled while the app is in front with a session, again after
        // a bet, a bet cancel (BetCancellation) or a cashout; one for the application (each manager polls). The cancel and
        // cashout signals are one each for the application: BetCancellationUseCase and SetCashoutSuccessUseCase emit on them.
        private final Provider<app.flow.SharedFlowHolder> betCancellationSignalProvider = DoubleCheck.provider(app.flow.SharedFlowProvider::newInstance);
        private final Provider<app.flow.SharedFlowHolder> cashoutSignalProvider = DoubleCheck.provider(app.flow.SharedFlowProvider::newInstance);
        private final Provider<com.jaldavex.evtavio.MyBetsBadgeManager> myBetsBadgeManagerProvider = DoubleCheck.provider(
                com.jaldavex.evtavio.MyBetsBadgeManagerFactory.create(() -> SportComponentImpl.this.sessionManagerProvider.get(),
                        () -> SportComponentImpl.this.appLifecycleObserverProvider.get(),
                        com.jaldavex.evtavio.data.api.legacy.OngoingBetsCountRepositoryFactory.create(
                                () -> SportComponentImpl.this.bettingRetrofitProvider.get()),
                        () -> SportComponentImpl.this.exceptionReporterProvider.get(),
                        () -> SportComponentImpl.this.betSlipManagerProvider.get().getStatusStream(),
                        () -> SportComponentImpl.this.missionCoreManagerProvider.get(),
                        () -> new app.telmevel.BetCancellationFlowSource(SportComponentImpl.this.betCancellationSignalProvider.get()),
                        () -> new cashout.GetCashoutNotificationUseCase(SportComponentImpl.this.cashoutSignalProvider.get()),
                        kotlinx.coroutines.Dispatchers::getDefault));
        private final Provider<com.jaldavex.toolbar.ToolbarCallbacks> toolbarNavigatorProvider =
                () -> new reg.jaldavex.sport.navigation.ToolbarNavigationAdapter(SportComponentImpl.this.sportNavigator2Provider.get());

        // The login: one repository for the application (it keeps the pending credentials). GUESS: the
        // login API is on the authenticated front API, as the other first services.
        private final Provider<repository.LoginRepository> loginRepositoryProvider = DoubleCheck.provider(
                () -> com.jaldavex.feature.login.data.repository.LoginRepositoryFactory.create(
                        IoCoroutineContextProvider::provide,
                        () -> new com.jaldavex.feature.login.data.api.LoginRemoteDataSource(
                                SportComponentImpl.this.authFrontRetrofitProvider.get(), IoCoroutineContextProvider.provide()),
                        () -> SportComponentImpl.this.fingerprintOnboardingProvider.get(),
                        () -> SportComponentImpl.this.sessionManagerProvider.get(),
                        () -> new app.login.LoginStorage(SportComponentImpl.this.preferencesStoreProvider.get()),
                        () -> SportComponentImpl.this.loginCredentialsStoreProvider.get(),
                        () -> new login.mapper.LoginResponseMapper(new limits.mapper.LimitsMapper(), new app.mapper.TokensMapper()),
                        () -> SportComponentImpl.this.fingerprintPreferencesProvider.get(),
                        ClockFactory.getInstance()).get());

        // The bet builder page's view model factory. The rules' flag is kept in the app's
        // default preferences, as the edit-bet dialog's.
        private com.jaldavex.pelladex.ui.BetBuilderViewModel.Factory betBuilderViewModelFactory() {
            Provider<pelmevo.EditBetRepository> editBetRepository = editBetRepositoryProvider;
            return com.jaldavex.pelladex.ui.DelegatingBetBuilderViewModelFactory.create(
                    com.jaldavex.pelladex.ui.BetBuilderViewModelFactory.create(
                            contextProvider,
                            () -> new com.jaldavex.pelladex.data.api.BetBuilderDataSourceRouter(featureFlipManagerProvider.get(),
                                    betBuilderDataSourceFactory(), betBuilderRepositoryFactory()),
                            com.jaldavex.pelladex.ui.BetBuilderListViewStateConverterProvider.create(stringResolverProvider,
                                    com.jaldavex.core.offer.ui.markets.banner.MarketBannerStateMapper::new),
                            marketTooltipManagerProvider,
                            () -> new com.jaldavex.feature.galsavex.domain.usecase.GetSelectionsFromEditedBetUseCase(
                                    editBetRepository.get(), betMapper()),
                            () -> new com.jaldavex.feature.galsavex.domain.usecase.FeatureFlipSlipUseCase(
                                    bettingSlipRepositoryProvider.get(), featureFlipManagerProvider.get()),
                            scoreboardViewStateMapperProvider,
                            scoreboardTimerViewStateConverterProvider,
                            app.scoreboard.text.ScoreboardActionMapper::new,
                            () -> new rules.RulesManager(
                                    android.preference.PreferenceManager.getDefaultSharedPreferences(contextProvider.get())),
                            () -> new app.analytics2.BetBuilderAnalytics(analyticsManagerProvider.get()),
                            () -> new com.jaldavex.match.ui.analytics.MatchPageAnalytics(analyticsManagerProvider.get()),
                            editBetRepository,
                            toggleSelectionUseCaseProvider,
                            () -> new com.jaldavex.feature.galsavex.domain.usecase.BetSlipCoinAnimator(bettingSlipRepositoryProvider.get()),
                            () -> new com.jaldavex.feature.galsavex.domain.usecase.ObserveBetSlipUseCase(bettingSlipRepositoryProvider.get()))).get();
        }

        // The bet builder page's data sources: on the new offering platform the event's combinations streamed on the
        // offering channel, else the CDN's event polled; both check the slip's limits before a toggle.
        private com.jaldavex.pelladex.data.api.SelectionBetBuilderRepository.Factory betBuilderDataSourceFactory() {
            return com.jaldavex.pelladex.data.api.BetBuilderDataSourceProvider.createProvider(
                    com.jaldavex.pelladex.data.api.BetBuilderDataSourceFactory.create(
                            () -> new belvevel.BetBuilderSelectionsSource(new com.jaldavex.pelladex.data.api.BetBuilderApiImpl(
                                    new pelladex.BetBuilderEventMapper(new app.collections2.ScoreboardMapper(),
                                            new app.contestant.mapper.ContestantMapper(), new com.jaldavex.sdk.helpers.DateFormatUtils()),
                                    new mycombi.EventGroupMarketMapper(new app.offering.market.MarketNotificationUpdater()),
                                    new com.jaldavex.pelladex.data.api.BetBuilderEventFetcher(IoCoroutineContextProvider.provide(),
                                            app.providers3.FourthClientProvider.factory(offeringChannelProvider, regulationHeaderProvider).get()),
                                    languageCodeHolderProvider.get())),
                            com.jaldavex.feature.galsavex.domain.usecase.BetSlipLimitCheckerFactory.create(
                                    zalriTixRepositoryProvider, bettingSlipRepositoryProvider, sessionManagerProvider),
                            bettingSlipRepositoryProvider, CoroutineContextProvider::provide)).get();
        }

        private com.jaldavex.pelladex.data.api.legacy.BetBuilderRepository.Factory betBuilderRepositoryFactory() {
            return com.jaldavex.pelladex.data.api.legacy.BetBuilderFactoryProvider.provide(
                    com.jaldavex.pelladex.data.api.legacy.BetBuilderRepositoryFactory.createFactory(
                            () -> new com.jaldavex.pelladex.data.api.legacy.BetBuilderLegacyRepository(
                                    new pelladex.mapper.BetBuilderEventMapper(new app.scoreboard.mapper.ScoreboardMapper(),
                                            new app.providers.ContestantMapper()), cdnRetrofitProvider.get(), apiQueryBuilderProvider.get()),
                            com.jaldavex.feature.galsavex.domain.usecase.BetSlipLimitCheckerFactory.create(
                                    zalriTixRepositoryProvider, bettingSlipRepositoryProvider, sessionManagerProvider),
                            exceptionReporterProvider, bettingSlipRepositoryProvider,
                            () -> new com.jaldavex.sdk.polling.PollerFactory(exceptionReporterProvider.get()))).get();
        }

        private app.mapping.BetMapper betMapper() {
            app.mapping.SelectionMapper selectionMapper =
                    new app.mapping.SelectionMapper(new app.mapping.EventMapper(), new app.mapping.ResultMapper());
            return new app.mapping.BetMapper(new app.mapping.CombiMapper(new app.mapping.EventMapper(),
                    new app.mapping.ResultMapper(), selectionMapper), selectionMapper);
        }

        // The streaming page's market view model factory, for StreamingContainerView once OfferViewInjector
        // is in (the view model takes the slip manager and the container's view model at creation).
        private com.jaldavex.offer.match.ui.streaming.StreamingHotBetsViewModel.Factory streamingHotBetsViewModelFactory() {
            Provider<pelmevo.EditBetRepository> editBetRepository = editBetRepositoryProvider;
            return (betSlipManager, containerViewModel) -> new com.jaldavex.offer.match.ui.streaming.StreamingHotBetsViewModel(
                    betSlipManager, containerViewModel,
                    new com.jaldavex.feature.hotbets.ui.HotBetViewStateMapper(new app.odds.TrendCalculator()),
                    editBetRepository.get(),
                    new com.jaldavex.feature.galsavex.domain.usecase.GetSelectionsFromEditedBetUseCase(editBetRepository.get(), betMapper()),
                    new app.jalvedor.analytics.JalvedorAnalytics(analyticsManagerProvider.get(), currencyManagerProvider.get()),
                    balanceManagerProvider.get(),
                    new app.lorrarel.HotMarketFilter());
        }

        // For the entry points still out (OfferViewInjector, ZenvazaActivityInjector, the share screen):
        // the match scoreboards (the package's repository over the core one and its gRPC client), the
        // main markets' mapper and the zenvaza slip use case.
        // The offering gRPC stubs (GrpcClients) share the server-state channel of the offering host (its status
        // interceptor is the server state manager's); the gordon sync streams (winnings, zenvaza) the JWT channel
        // of the API host.
        private final Provider<io.grpc.ManagedChannel> offeringChannelProvider = DoubleCheck.provider(app.providers3.GrpcChannelProvider.create(
                OfferingHostStringProvider.getInstance(), Collections::emptySet,
                grpcStatusInterceptorProvider, AppEnvironmentProvider.getInstance(),
                () -> SportComponentImpl.this.contextProvider.get()));
        private final Provider<io.grpc.ManagedChannel> gordonChannelProvider = DoubleCheck.provider(app.providers3.ChannelProvider.create(
                HostStringProvider.getInstance(), Collections::emptySet,
                app.grpc.jwt.JwtClientInterceptorFactory.create(() -> SportComponentImpl.this.jwtTokenInterceptorProvider.get()),
                AppEnvironmentProvider.getInstance(), () -> SportComponentImpl.this.contextProvider.get()));
        private final Provider<app.regulation8.RegulationHeaderProvider> regulationHeaderProvider =
                app.regulation8.RegulationHeaderProviderFactory.create(() -> SportComponentImpl.this.telroTraProvider.get());
        private final Provider<com.jaldavex.offering.access.api.OfferingCoroutineStub> offeringStubProvider = DoubleCheck.provider(
                app.providers3.ThirdClientProvider.factory(offeringChannelProvider, regulationHeaderProvider));
        private final Provider<scoreboard.ScoreboardRepository> scoreboardRepositoryProvider = DoubleCheck.provider(
                () -> new scoreboard.ScoreboardRepositoryImpl(com.jaldavex.core.scoreboard.data.api.ScoreboardRepositoryProvider.create(
                        com.jaldavex.core.scoreboard.data.api.ScoreboardGrpcClientProvider.create(
                                IoCoroutineContextProvider::provide,
                                app.providers3.BettingStubProvider.create(offeringChannelProvider, regulationHeaderProvider)),
                        () -> SportComponentImpl.this.languageCodeHolderProvider.get(),
                        app.collections2.ScoreboardMapper::new).get()));
        // The zenvaza challenge repository (ZenvazaRepositoryImpl, the jalvedor.BetSlipRepository), one for the
        // application: its gordon sync stream on the JWT channel of the API host, its market stub on the
        // server-state channel of the offering host, the challenge and opt-in clients on the authenticated front
        // API and the market data on the offer CDN (GUESS: which channel and Retrofit each uses is not told).
        private final Provider<jalvedor.BetSlipRepository> jalvedorBetSlipRepositoryProvider = DoubleCheck.provider(() -> {
            app.zenvaza.mapper.TimeRangeMapper timeRangeMapper = new app.zenvaza.mapper.TimeRangeMapper();
            app.zenvaza.mapper.SportTypeMapper sportTypeMapper = new app.zenvaza.mapper.SportTypeMapper();
            return new com.jaldavex.feature.zenvaza.data.repository.ZenvazaRepositoryImpl(CoroutineContextProvider.provide(),
                    SportComponentImpl.this.sessionManagerProvider.get(), SportComponentImpl.this.appLifecycleObserverProvider.get(),
                    com.jaldavex.core.gordon.GordonProvider.create(app.grpc.GrpcServiceProvider.create(gordonChannelProvider),
                            SportComponentImpl.this.sessionManagerProvider, SportComponentImpl.this.appLifecycleObserverProvider, IoCoroutineContextProvider::provide,
                            SportComponentImpl.this.errorLoggerProvider).get(),
                    new zenvaza.api.ZenvazaApiClient(SportComponentImpl.this.authFrontRetrofitProvider.get()),
                    new app.zenvaza.ZenvazaMarketRepository(
                            FrontRetrofitProvider.create(SportComponentImpl.this.okHttpClientProvider, OctonaryConfigStringProvider.getInstance(), SportComponentImpl.this.moshiProvider).get(),
                            SportComponentImpl.this.apiQueryBuilderProvider.get()),
                    com.jaldavex.feature.zenvaza.data.api.grpc.ZenvazaGrpcDataSourceProvider.create(
                            app.providers3.SecondClientProvider.factory(offeringChannelProvider,
                                    SportComponentImpl.this.regulationHeaderProvider),
                            IoCoroutineContextProvider::provide).get(),
                    new app.galsavex.state.ChallengeStore(), new app.di3.MoshiConverter(SportComponentImpl.this.moshiProvider.get()),
                    new app.zenvaza.mapper.ZenvazaDetailsMapper(timeRangeMapper,
                            new app.zenvaza.mapper.BetGuessMapper(timeRangeMapper, new app.zenvaza.mapper.RewardDetailsMapper()),
                            new app.zenvaza.mapper.RewardMapper(new app.zenvaza.mapper.RewardTypeMapper()), sportTypeMapper),
                    new mirinix.mapping.ZenvazaMarketMapper(new mirinix.mapping.GrpcZenvazaSelectionMapper(),
                            new mirinix.mapping.ZenvazaSelectionLegacyMapper(new app.offering.market.SelectionMapper())),
                    new optin.OptInClient(SportComponentImpl.this.authFrontRetrofitProvider.get()), SportComponentImpl.this.featureFlipManagerProvider.get(), sportTypeMapper);
        });

        private scoreboard.GetScoreboardByMatchUseCase getScoreboardByMatchUseCase() {
            return new scoreboard.GetScoreboardByMatchUseCase(scoreboardRepositoryProvider.get());
        }

        private com.jaldavex.core.offer.ui.markets.main.MainMarketsViewStateMapper mainMarketsViewStateMapper() {
            return new com.jaldavex.core.offer.ui.markets.main.MainMarketsViewStateMapper(new app.odds.OddsSelectionMapper(
                    new app.odds.OddsViewStateConverter(new app.odds.TrendCalculator()), new app.odds.OddsAlignmentCalculator()));
        }

        private com.jaldavex.feature.zenvaza.domain.usecase.GetZenvazaMarketUseCase getZenvazaMarketUseCase() {
            return new com.jaldavex.feature.zenvaza.domain.usecase.GetZenvazaMarketUseCase(jalvedorBetSlipRepositoryProvider.get());
        }

        // The match pages' navigator: the sport navigator adapter over the main navigator.
        private final Provider<match.MatchNavigator> matchNavigatorProvider =
                () -> new reg.jaldavex.sport.navigation.SportNavigator(SportComponentImpl.this.sportNavigator2Provider.get());

        @Override
        public void inject(com.jaldavex.pelladex.ui.BetBuilderActivity activity) {
            com.jaldavex.pelladex.ui.BetBuilderActivityInjector.injectBetBuilderViewModelFactory(activity, betBuilderViewModelFactory());
            com.jaldavex.pelladex.ui.BetBuilderActivityInjector.injectBetSlipNavigator(activity, betSlipNavigator());
            com.jaldavex.pelladex.ui.BetBuilderActivityInjector.injectChipsViewModel(activity, new com.jaldavex.match.ui.chips.ChipSelectionState());
            com.jaldavex.pelladex.ui.BetBuilderActivityInjector.injectMainHeaderViewModelFactory(activity, mainHeaderViewModelFactoryProvider.get());
            com.jaldavex.pelladex.ui.BetBuilderActivityInjector.injectMatchNavigator(activity, matchNavigatorProvider.get());
            com.jaldavex.pelladex.ui.BetBuilderActivityInjector.injectNavigator(activity, new reg.jaldavex.sport.navigation.BetShareNavigationAdapter(sportNavigator2Provider.get()));
            com.jaldavex.pelladex.ui.BetBuilderActivityInjector.injectToolbarNavigator(activity, toolbarNavigatorProvider.get());
            com.jaldavex.pelladex.ui.BetBuilderActivityInjector.injectBetSlipViewModelFactory(activity, betSlipViewModelFactory());
            com.jaldavex.pelladex.ui.BetBuilderActivityInjector.injectBetSlipHeaderViewModelFactory(activity, betSlipHeaderViewModelFactory());
            com.jaldavex.pelladex.ui.BetBuilderActivityInjector.injectBetSlipSingleViewModelFactory(activity, betSlipSinglePresenterFactory());
            com.jaldavex.pelladex.ui.BetBuilderActivityInjector.injectBetSlipMultipleViewModelFactory(activity, betSlipMultiplePresenterFactory());
            com.jaldavex.pelladex.ui.BetBuilderActivityInjector.injectBetSlipSystemViewModelFactory(activity, betSlipSystemPresenterFactory());
            com.jaldavex.pelladex.ui.BetBuilderActivityInjector.injectEditBetViewModelFactory(activity, editBetPresenterFactory());
            com.jaldavex.pelladex.ui.BetBuilderActivityInjector.injectAlriTorViewModelFactory(activity, alriTorViewModelFactory());
        }

        // The share, zenvaza and first-bet tutorial screens (BrisaVanUiInjector, ZenvazaActivityInjector,
        // TutorialFirstBetInjector): the members with a binding are set here.
        @Override
        public void inject(com.jaldavex.feature.brisavan.ui.ShareActivity activity) {
            com.jaldavex.feature.brisavan.ui.ShareActivityInjector.injectLogoHeaderViewModelFactory(
                    activity, logoHeaderViewModelFactoryProvider.get());
            // The shared bets by id on the betting API, each with its match's scoreboard.
            com.jaldavex.feature.brisavan.ui.ShareActivityInjector.injectViewModelFactory(activity,
                    com.jaldavex.feature.brisavan.ui.ShareViewModelFactoryImpl.create(
                            com.jaldavex.feature.brisavan.ui.ShareViewModelFactory.create(contextProvider, sessionManagerProvider,
                                    com.jaldavex.sdk.sharing.BitmapSharerFactoryProvider.create(contextProvider), exceptionReporterProvider,
                                    () -> new mybet.analytics.MyBetAnalytics(analyticsManagerProvider.get()),
                                    AppBuildConstantsProvider.getInstance(), batchPushInitializerProvider,
                                    () -> new com.jaldavex.feature.brisavan.domain.usecase.BrisaVanSelectionsUseCase(shareMyBetRepositoryProvider.get()),
                                    selectionlabels.BrisaVanSelectionLabelsConverter::new, featureFlipManagerProvider, dorrotia.DorroTiaMapper::new,
                                    () -> new app.brisavan.viewstate.BrisaVanViewStateMapper(contextProvider.get(), currencyFormatterProvider.get(),
                                            myBetsBetConverterProvider.get(), new app.evtavio.viewstate.BetReportAmountResolver()),
                                    this::betWithDalmerixConverter,
                                    () -> new com.jaldavex.feature.brisavan.domain.usecase.GetShareableBetsUseCase(featureFlipManagerProvider.get(),
                                            new com.jaldavex.core.bet.domain.usecase.GetBetUseCase(betRepository()),
                                            getScoreboardByMatchUseCase()))).get());
            com.jaldavex.feature.brisavan.ui.ShareActivityInjector.injectScreenshotInterceptor(activity,
                    new com.jaldavex.sdk.sharing.MediaStoreObserver(contextProvider.get().getContentResolver()));
        }

        private bet.converter.BetWithDalmerixConverter betWithDalmerixConverter() {
            bet.converter.BetResultConverter results = new bet.converter.BetResultConverter();
            return new bet.converter.BetWithDalmerixConverter(new bet.converter.BetDalmerixConverter(),
                    new bet.converter.BetReferenceConverter(),
                    new bet.converter.BetReportConverter(results, new bet.converter.SuperSubBetConverter()),
                    new bet.converter.BetMapper(new bet.converter.ComboSelectionConverter(results), results,
                            new bet.converter.DorroTiaInfoConverter(), new bet.converter.MarketSelectionConverter(),
                            new bet.converter.MatchStatusConverter(), new bet.converter.SuperSubSelectionConverter()),
                    new bet.converter.SystemInfoConverter());
        }

        // A bet by id (with its share page display) on the betting API.
        private com.jaldavex.core.bet.data.repository.BetRepositoryImpl betRepository() {
            app.bet.mapper.BetResultMapper results = new app.bet.mapper.BetResultMapper();
            app.bet.detail.DorroTiaDetails selections = new app.bet.detail.DorroTiaDetails(
                    new app.bet.mapper.ScoreboardSelectionMapper(new app.scoreboard.mapper.ScoreboardMapper(), new app.providers.ContestantMapper()),
                    new app.bet.mapper.ComboSelectionMapper(), results);
            app.bet.mapper.BetResponseMapper bets = new app.bet.mapper.BetResponseMapper(new app.bet.mapper.BetReferenceMapper(), results,
                    selections, new app.bet.mapper.BetWinningDetailsMapper());
            return new com.jaldavex.core.bet.data.repository.BetRepositoryImpl(new app.bet.remote.BetRemoteDataSource(bettingRetrofitProvider.get()),
                    new app.bet.detail.BetEditionDetails(new app.bet.detail.BetEditionMyCombiMapper(), selections, new app.bet.mapper.BetWinningDetailsMapper()),
                    new app.bet.mapper.BetErrorMapper(), new betplacement.BetPlacementMapper(), bets, new app.bet.mapper.BetWithDalmerixMapper(bets),
                    new telmevel.BetCancellationMapper(), IoCoroutineContextProvider.provide(), objectDataStoreProvider.get(),
                    missionEligibilityManagerProvider.get());
        }

        @Override
        public void inject(com.jaldavex.feature.brisavan.ui.actionsheet.ShareActionSheetDialogFragment fragment) {
            com.jaldavex.feature.brisavan.ui.actionsheet.ShareActionSheetDialogFragmentHolder.injectViewModelFactory(fragment,
                    com.jaldavex.feature.brisavan.ui.actionsheet.ShareActionSheetDialogViewModelFactoryImpl.providerOf(
                            new com.jaldavex.feature.brisavan.ui.actionsheet.ShareActionSheetDialogViewModelFactory(contextProvider)).get());
        }

        @Override
        public void inject(com.jaldavex.feature.zenvaza.ui.main.ZenvazaActivity activity) {
            Provider<jalvedor.BetSlipRepository> repository = jalvedorBetSlipRepositoryProvider;
            Provider<com.jaldavex.feature.zenvaza.domain.usecase.ChallengeSingleUseCase> fetchDetails =
                    () -> new com.jaldavex.feature.zenvaza.domain.usecase.ChallengeSingleUseCase(repository.get());
            Provider<app.zenvaza.analytics.ZenvazaAnalytics> analytics = () -> new app.zenvaza.analytics.ZenvazaAnalytics(
                    analyticsManagerProvider.get(),
                    new app.jalvedor.analytics.JalvedorAnalytics(analyticsManagerProvider.get(), currencyManagerProvider.get()));
            com.jaldavex.feature.zenvaza.ui.main.ZenvazaActivityBindings.injectViewModelFactory(activity,
                    com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModelFactory2.factory(
                            com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModelFactory.create(contextProvider, fetchDetails,
                                    () -> new com.jaldavex.feature.zenvaza.domain.usecase.ChallengeObservableUseCase(repository.get()),
                                    com.jaldavex.feature.zenvaza.ui.common.sankabox.ZenvazaBoxViewStateFactory::new)).get());
            com.jaldavex.feature.zenvaza.ui.main.ZenvazaActivityBindings.injectOptInFactory(activity,
                    com.jaldavex.feature.zenvaza.ui.optin.OptInViewModelFactoryImpl.create(
                            com.jaldavex.feature.zenvaza.ui.optin.OptInViewModelDelegateFactory.newInstance(contextProvider,
                                    () -> new com.jaldavex.feature.zenvaza.domain.usecase.OptInZenvazaChallengeUseCase(repository.get(), fetchDetails.get()),
                                    () -> new com.jaldavex.feature.zenvaza.ui.optin.OptInViewStateMapper(contextProvider.get(),
                                            currencyFormatterProvider.get(),
                                            new com.jaldavex.feature.sankacommon.ui.amount.AmountStateFactory(currencyFormatterProvider.get())),
                                    com.jaldavex.sdk.helpers.ClockProvider.getInstance(), analytics)).get());
            com.jaldavex.feature.zenvaza.ui.main.ZenvazaActivityBindings.injectScorerSelectionFactory(activity,
                    com.jaldavex.feature.zenvaza.ui.scorerselection.ScorerSelectionFactoryImpl.createFactory(
                            com.jaldavex.feature.zenvaza.ui.scorerselection.ScorerSelectionDelegateFactory.create(contextProvider,
                                    this::getZenvazaMarketUseCase, zalriTixRepositoryProvider, analytics, balanceManagerProvider,
                                    () -> new com.jaldavex.feature.zenvaza.domain.usecase.ExclusionAction(repository.get()))).get());
            com.jaldavex.feature.zenvaza.ui.main.ZenvazaActivityBindings.injectZenvazaNavigator(activity,
                    new reg.jaldavex.sport.navigation.ZenvazaNavigatorAdapter());
            com.jaldavex.feature.zenvaza.ui.main.ZenvazaActivityBindings.injectBetSlipNavigator(activity, betSlipNavigator());
            Provider<com.jaldavex.feature.sankacommon.ui.amount.AmountStateFactory> amounts =
                    () -> new com.jaldavex.feature.sankacommon.ui.amount.AmountStateFactory(currencyFormatterProvider.get());
            Provider<com.jaldavex.feature.zenvaza.ui.common.selectioncard.SelectionCardMapper> selectionCards =
                    () -> new com.jaldavex.feature.zenvaza.ui.common.selectioncard.SelectionCardMapper(contextProvider.get(),
                            currencyFormatterProvider.get(), new com.jaldavex.feature.zenvaza.ui.common.MatchPeriodFormatter(contextProvider.get()));
            // The bet placement: its use case over the slip manager, its request builder and bet mapper over the
            // shared components (as the slip's).
            Provider<com.jaldavex.feature.zenvaza.domain.usecase.SingleBetPlacementUseCase> placeBet =
                    () -> new com.jaldavex.feature.zenvaza.domain.usecase.SingleBetPlacementUseCase(betSlipManagerProvider.get(),
                            new com.jaldavex.feature.zenvaza.domain.usecase.RefreshDorroTiaUseCase(bettingSlipRepositoryProvider.get()),
                            reOffers.get(), balanceManagerProvider.get(), repository.get(), new app.galsavex.submit.SubmitBetExceptionMapper());
            com.jaldavex.feature.zenvaza.ui.main.ZenvazaActivityBindings.injectPlaceBetFactory(activity,
                    com.jaldavex.feature.zenvaza.ui.bet.ZenvazaBetPresenterFactoryImpl.create(
                            com.jaldavex.feature.zenvaza.ui.bet.ZenvazaBetPresenterCreator.create(contextProvider,
                                    () -> new com.jaldavex.feature.zenvaza.domain.usecase.PlaceBetConfigurationUseCase(balanceManagerProvider.get(),
                                            new app.regulation7.RegulationLimits(telroTraProvider.get())),
                                    zalriTixRepositoryProvider, currencyFormatterProvider, placeBet,
                                    () -> new com.jaldavex.feature.zenvaza.ui.bet.ZenvazaBetErrorMapper(stringResolverProvider.get()),
                                    () -> new com.jaldavex.feature.zenvaza.ui.bet.ZenvazaBetConfirmationMapper(contextProvider.get(), amounts.get()),
                                    amounts, fetchDetails, analytics, balanceManagerProvider,
                                    () -> new com.jaldavex.feature.zenvaza.domain.usecase.SingleBetRequestBuilder(sharedBets.get(), singles.get()),
                                    sharedBets,
                                    () -> new com.jaldavex.feature.zenvaza.domain.usecase.GetSelectionUseCase(repository.get()))).get());
            com.jaldavex.feature.zenvaza.ui.main.ZenvazaActivityBindings.injectPeriodSelectionFactory(activity,
                    com.jaldavex.feature.zenvaza.ui.periodselection.PeriodSelectionAssistedFactoryImpl.create(
                            com.jaldavex.feature.zenvaza.ui.periodselection.PeriodSelectionViewModelFactory.Companion.create(contextProvider,
                                    () -> new com.jaldavex.feature.zenvaza.domain.usecase.SelectPeriodUseCase(repository.get(), fetchDetails.get(),
                                            new com.jaldavex.feature.zenvaza.domain.usecase.RefreshDorroTiaUseCase(bettingSlipRepositoryProvider.get())),
                                    () -> new com.jaldavex.feature.zenvaza.ui.periodselection.PeriodSelectionMapper(selectionCards.get(),
                                            new com.jaldavex.feature.zenvaza.ui.common.MatchPeriodFormatter(contextProvider.get())),
                                    app.providers2.AndroidSdkProvider.create(contextProvider), analytics)).get());
            com.jaldavex.feature.zenvaza.ui.main.ZenvazaActivityBindings.injectScorerDetailsFactory(activity,
                    com.jaldavex.feature.zenvaza.ui.scorerdetails.ScorerDetailsViewModelFactoryImpl.create(
                            com.jaldavex.feature.zenvaza.ui.scorerdetails.ScorerDetailsViewModelProvider.create(contextProvider,
                                    () -> new com.jaldavex.feature.zenvaza.ui.scorerdetails.ScorerDetailsViewStateMapper(contextProvider.get(),
                                            selectionCards.get(), currencyFormatterProvider.get(), amounts.get()),
                                    com.jaldavex.sdk.helpers.ClockProvider.getInstance(), analytics)).get());
            com.jaldavex.feature.zenvaza.ui.main.ZenvazaActivityBindings.injectRulesFactory(activity,
                    com.jaldavex.feature.zenvaza.ui.rules.RulesViewModelProvider.createProvider(
                            com.jaldavex.feature.zenvaza.ui.rules.RulesViewModelFactory.create(contextProvider,
                                    () -> new com.jaldavex.feature.zenvaza.ui.rules.RulesDescriptionMapper(currencyFormatterProvider.get()))).get());
            com.jaldavex.feature.zenvaza.ui.main.ZenvazaActivityBindings.injectMatchEndedFactory(activity,
                    com.jaldavex.feature.zenvaza.ui.matchended.MatchEndedViewModelFactoryImpl.createProvider(
                            com.jaldavex.feature.zenvaza.ui.matchended.MatchEndedViewModelDelegateFactory.createFactory(contextProvider,
                                    () -> new com.jaldavex.feature.zenvaza.ui.matchended.MatchEndedUiMapper(contextProvider.get(), selectionCards.get()),
                                    analytics)).get());
            com.jaldavex.feature.zenvaza.ui.main.ZenvazaActivityBindings.injectResultFactory(activity,
                    com.jaldavex.feature.zenvaza.ui.result.ResultPresenterFactoryImpl.createFactory(
                            com.jaldavex.feature.zenvaza.ui.result.ResultPresenterFactory.create(contextProvider,
                                    () -> new com.jaldavex.feature.zenvaza.ui.result.ResultMapper(contextProvider.get(), currencyFormatterProvider.get()),
                                    selectionCards, analytics)).get());
            com.jaldavex.feature.zenvaza.ui.main.ZenvazaActivityBindings.injectBingoFactory(activity,
                    com.jaldavex.feature.zenvaza.ui.bingo.BingoViewModelFactoryImpl.provideFactory(
                            com.jaldavex.feature.zenvaza.ui.bingo.BingoViewModelFactory.createFactory(contextProvider,
                                    com.jaldavex.sdk.sharing.BitmapSharerFactoryProvider.create(contextProvider),
                                    AppBuildConstantsProvider.getInstance(), currencyFormatterProvider, balanceManagerProvider,
                                    () -> new com.jaldavex.feature.zenvaza.domain.usecase.ChallengeCompletableUseCase(repository.get()),
                                    selectionCards, analytics)).get());
            com.jaldavex.feature.zenvaza.ui.main.ZenvazaActivityBindings.injectPromotionFactory(activity,
                    com.jaldavex.feature.zenvaza.ui.promotion.PromotionPresenterFactoryImpl.createFactory(
                            com.jaldavex.feature.zenvaza.ui.promotion.PromotionPresenterFactory.create(contextProvider, analytics,
                                    () -> new com.jaldavex.feature.zenvaza.domain.usecase.OptInZenvazaChallengeUseCase(repository.get(), fetchDetails.get()),
                                    amounts)).get());
        }

        // The start: AppStartupCoordinator (SessionViewModelProvider) over the session, the login state
        // machine (SportSessionViewModelFactory) and the onboarding state machine; each get() builds and
        // starts both machines, so the coordinator is one for the application.
        private Provider<reg.jaldavex.sport.core.AppStartupCoordinator> appStartupCoordinatorProvider;
        // The authenticated client's HTTP cache: one for the application (the documents API evicts its entries).
        private final Provider<okhttp3.Cache> okHttpCacheProvider = DoubleCheck.provider(
                OkHttpCacheProvider.create(() -> SportComponentImpl.this.contextProvider.get()));
        // The Kong API (documents, exclusions) over the authenticated client; its base URL is ApiUrls' (GUESS).
        private final Provider<Retrofit> kongRetrofitProvider = DoubleCheck.provider(app.network.di.KongRetrofitProvider.create(
                () -> SportComponentImpl.this.authOkHttpClientProvider.get(), ApiUrls::getKongApiUrl,
                () -> SportComponentImpl.this.moshiProvider.get()));
        // The bank account manager (digest IBAN, documents' bank step, registration): the bank account calls on the Kong
        // API, the account regulation on the authenticated front API.
        private final Provider<com.jaldavex.iban.managers.BankAccountManager> bankAccountManagerProvider = () ->
                new com.jaldavex.iban.managers.BankAccountManager(new app.iban.api.BankAccountRepository(
                        SportComponentImpl.this.authFrontRetrofitProvider.get(), SportComponentImpl.this.kongRetrofitProvider.get()),
                        SportComponentImpl.this.telroTraProvider.get(), SportComponentImpl.this.regulationTokenManagerProvider.get(),
                        new app.iban.mapper.IbanMapper());
        // One document manager and one exclusion repository for the application (they keep their caches and state).
        private final Provider<com.jaldavex.documents.manager.DocumentManager> documentManagerProvider = DoubleCheck.provider(
                com.jaldavex.documents.manager.DocumentManagerFactory.create(
                        com.jaldavex.documents.api.DocumentsApiProvider.create(kongRetrofitProvider, okHttpCacheProvider,
                                IoCoroutineContextProvider::provide, mapping.AccountValidationsMapper::new),
                        () -> SportComponentImpl.this.sessionManagerProvider.get(),
                        () -> new app.documents2.RegulationDocumentTypes(SportComponentImpl.this.telroTraProvider.get()),
                        com.jaldavex.sdk.rx.SingleCacheFactory::new, ClockFactory.getInstance(),
                        () -> new com.jaldavex.documents.api.DocumentMapper(new app.documents.DocumentTypeMapper(),
                                new com.jaldavex.documents.api.DocumentStatusMapper()),
                        app.documents.DocumentTypeMapper::new, () -> SportComponentImpl.this.featureFlipManagerProvider.get(),
                        CoroutineContextProvider::provide));
        private final Provider<exclusion.ExclusionRepository> exclusionRepositoryProvider = DoubleCheck.provider(
                () -> new exclusion.ExclusionRepository(new app.exclusion.remote.ExclusionRemoteDataSource(
                        SportComponentImpl.this.authFrontRetrofitProvider.get(), kongRetrofitProvider.get(),
                        new app.exclusion.mapper.ExclusionDtoMapper())));
        // The betting incidents (BettingIncident): one repository for the application (it keeps the last fetched incidents
        // for the screens). GUESS: their API is on the Kong API, as the account's other me/ services.
        private final Provider<com.jaldavex.feature.evretix.data.repository.BettingIncidentRepositoryImpl> bettingIncidentRepositoryProvider =
                DoubleCheck.provider(com.jaldavex.feature.evretix.data.repository.BettingIncidentRepositoryFactory.create(
                        () -> kongRetrofitProvider.get().create(api.BettingIncidentApi.class),
                        evretix.mapper.BettingIncidentMapperProvider.create(app.scoreboard.mapper.ScoreboardMapper::new,
                                app.providers.ContestantMapper::new, () -> SportComponentImpl.this.featureFlipManagerProvider.get(),
                                () -> SportComponentImpl.this.missionCoreManagerProvider.get(), zalriTixRepositoryProvider),
                        evretix.mapper.PaymentApprovalRequestMapper::new));
        // The automatic withdrawal: one repository for the application. GUESS: the payment API on the
        // authenticated front API, as the other first services.
        private final Provider<domain.WithdrawalRepository> withdrawalRepositoryProvider = DoubleCheck.provider(
                () -> new com.jaldavex.feature.payment.data.repository.AutomaticWithdrawalRepository(
                        new com.jaldavex.feature.payment.data.api.PaymentApi(SportComponentImpl.this.authFrontRetrofitProvider.get(),
                                SportComponentImpl.this.deviceIdentifierProvider.get(), SportComponentImpl.this.roxSessionManagerProvider.get()),
                        SportComponentImpl.this.exceptionReporterProvider.get(), SportComponentImpl.this.currencyManagerProvider.get(),
                        new app.payment.PaymentUrlMapper()));
        private final Provider<com.jaldavex.sdk.navigation.EventLock> missionEventLockProvider =
                DoubleCheck.provider(reg.jaldavex.sport.di.NavigationProvider.getInstance());
        private final Provider<personalinformation.PersonalInformationRepository> personalInformationGatewayProvider =
                DoubleCheck.provider(personalinformation.PersonalInformationRepositoryFactory.create(
                        personalinformation.api.PersonalInformationApiProvider.create(() -> SportComponentImpl.this.authFrontRetrofitProvider.get()),
                        app.gender.PersonalInformationMapperFactory.create(app.gender.GenderMapper::new, app.gender.AddressMapper::new),
                        app.gender.AddressMapper::new, com.jaldavex.sdk.rx.SingleCacheFactory::new,
                        ClockFactory.getInstance()));
        // One digest repository and one limits repository for the application (they keep their states).
        private final Provider<repository.DigestRepository> digestRepositoryProvider = DoubleCheck.provider(
                () -> new com.jaldavex.feature.login.data.repository.DigestRepositoryImpl(
                        new com.jaldavex.feature.login.data.api.DigestRemoteDataSourceFactory(
                                SportComponentImpl.this.authFrontRetrofitProvider::get,
                                () -> new com.jaldavex.documents.api.DocumentMapper(new app.documents.DocumentTypeMapper(),
                                        new com.jaldavex.documents.api.DocumentStatusMapper()),
                                IoCoroutineContextProvider::provide).get(),
                        new login.mapper.DigestRequestMapper(),
                        new login.mapper.LoginResponseMapper(new limits.mapper.LimitsMapper(), new app.mapper.TokensMapper()),
                        SportComponentImpl.this.loginRepositoryProvider.get(),
                        SportComponentImpl.this.sessionManagerProvider.get()));
        private final Provider<feature.limits.LimitsRepository> limitsRepositoryProvider = DoubleCheck.provider(
                () -> new com.jaldavex.feature.limits.data.repository.LimitsRepositoryImpl(
                        com.jaldavex.feature.limits.data.api.LimitsRepositoryFactory.Companion.create(
                                SportComponentImpl.this.authFrontRetrofitProvider::get, IoCoroutineContextProvider::provide).get(),
                        SportComponentImpl.this.userStatusMonitorProvider.get(),
                        SportComponentImpl.this.sessionManagerProvider.get(),
                        new app.limits.RegulationLimits(SportComponentImpl.this.telroTraProvider.get()),
                        new limits.mapper.LimitsMapper(),
                        CoroutineContextProvider.provide()));

        // The slip's manager and the first bet tutorial: one each for the application (they keep the slip's
        // selections and the tutorial's choice). The betting services on the betting API (the authenticated client).
        // GUESS: the slip API's front client on the authenticated front API.
        private final Provider<Retrofit> bettingRetrofitProvider = DoubleCheck.provider(app.network.di.RetrofitProvider.create(
                () -> SportComponentImpl.this.authOkHttpClientProvider.get(), SeptenaryConfigStringProvider::provide,
                () -> SportComponentImpl.this.moshiProvider.get()));
        private final Provider<com.jaldavex.mission.manager.MissionCoordinator> missionEligibilityManagerProvider =
                DoubleCheck.provider(com.jaldavex.mission.manager.MissionCoordinatorProvider.create(
                        () -> SportComponentImpl.this.sessionManagerProvider.get(), () -> SportComponentImpl.this.missionCoreManagerProvider.get(),
                        () -> new com.jaldavex.mission.MissionRepository(SportComponentImpl.this.authFrontRetrofitProvider.get(),
                                missionDtoMapper(), new leaderboard.mapping.ChallengesMapper(missionDtoMapper())),
                        () -> new app.regulation3.RegulationFeatures(SportComponentImpl.this.telroTraProvider.get()), ClockFactory.getInstance()));
        // The slip's analytics, betting API client and placement filter: the slip's manager and the match page's light slip.
        private final Provider<app.jalvedor.analytics.JalvedorAnalytics> jalvedorAnalyticsProvider = () -> new app.jalvedor.analytics.JalvedorAnalytics(
                SportComponentImpl.this.analyticsManagerProvider.get(), SportComponentImpl.this.currencyManagerProvider.get());
        private final Provider<com.jaldavex.galsavex.domain.BetSlipRepository> betSlipRepositoryProvider =
                com.jaldavex.galsavex.domain.BetSlipRepositoryProvider.create(() -> SportComponentImpl.this.authFrontRetrofitProvider.get(),
                        () -> SportComponentImpl.this.bettingRetrofitProvider.get(), () -> SportComponentImpl.this.kongRetrofitProvider.get(),
                        () -> SportComponentImpl.this.apiQueryBuilderProvider.get());
        private final Provider<app.factories2.SelectionMatchFilter> selectionMatchFilterProvider = app.factories2.SelectionMatchFilter::new;
        private final Provider<com.jaldavex.galsavex.domain.BetSlipManager> betSlipManagerProvider = DoubleCheck.provider(
                com.jaldavex.galsavex.domain.BetSlipFactory.create(
                        () -> new com.jaldavex.sdk.polling.PollerFactory(SportComponentImpl.this.exceptionReporterProvider.get()),
                        jalvedorAnalyticsProvider,
                        () -> SportComponentImpl.this.missionEligibilityManagerProvider.get(),
                        () -> SportComponentImpl.this.balanceManagerProvider.get(), () -> SportComponentImpl.this.zalriTixRepositoryProvider.get(),
                        betSlipRepositoryProvider,
                        () -> SportComponentImpl.this.objectDataStoreProvider.get(), selectionMatchFilterProvider,
                        app.galsavex.submit.SubmitBetExceptionMapper::new));
        // The bet being edited (the slip's edit mode): one for the application.
        private final Provider<pelmevo.EditBetRepository> editBetRepositoryProvider = DoubleCheck.provider(
                () -> com.jaldavex.feature.pelmevo.data.repository.EditBetRepositoryFactory.newInstance(SportComponentImpl.this.sessionManagerProvider.get()));
        private final Provider<com.jaldavex.feature.bettutorial.data.FirstBetTutorialManager> firstBetTutorialManagerProvider =
                DoubleCheck.provider(com.jaldavex.feature.bettutorial.data.FirstBetTutorialManagerFactory.create(
                        () -> new com.jaldavex.feature.bettutorial.data.FirstBetTutorialPreferences(SportComponentImpl.this.objectDataStoreProvider.get()),
                        () -> SportComponentImpl.this.betSlipManagerProvider.get(),
                        () -> new com.jaldavex.feature.bettutorial.data.TutorialRegulationPolicy(SportComponentImpl.this.telroTraProvider.get())));

        private Provider<reg.jaldavex.sport.core.states.LoginStateMachine> loginStateMachineProvider() {
            app.auth2.GetClaimFromJWTUseCase claims = new app.auth2.GetClaimFromJWTUseCase();
            Provider<com.jaldavex.feature.login.domain.usecase.login.GetLoginDataUseCase> loginData =
                    () -> new com.jaldavex.feature.login.domain.usecase.login.GetLoginDataUseCase(loginRepositoryProvider.get());
            return reg.jaldavex.sport.core.states.SportSessionViewModelFactory.create(
                    exceptionReporterProvider,
                    () -> AppModule.INSTANCE.provideCrashlytics(),
                    jwtTokenInterceptorProvider,
                    balanceManagerProvider,
                    betSlipManagerProvider,
                    countryCodeHolderProvider,
                    currencyManagerProvider,
                    deeplinkRelayProvider,
                    documentManagerProvider,
                    featureFlipManagerProvider,
                    fingerprintOnboardingProvider,
                    languageCodeHolderProvider,
                    notificationOnboardingManager(),
                    batchPushInitializerProvider,
                    this::getRegisterInteractor,
                    regulationTokenManagerProvider,
                    DoubleCheck.provider(() -> new com.jaldavex.user.status.UserStatusHandler(sessionManagerProvider.get())),
                    siteCodeHolderProvider,
                    () -> new BettingAnalyticsTracker(analyticsManagerProvider.get()),
                    sessionManagerProvider,
                    userStatusMonitorProvider,
                    app.mapper.UserMapper::new,
                    () -> new com.jaldavex.offer.banner.domain.usecase.ClearBannersUseCase(bannerRepositoryProvider.get()),
                    () -> new regulation3.RegulationRefresher(personalInformationGatewayProvider.get()),
                    () -> new app.payment3.PaymentLoginSync(telroTraProvider.get(), withdrawalRepositoryProvider.get(),
                            new com.jaldavex.feature.login.domain.usecase.login.GetLoginDataUseCase(loginRepositoryProvider.get())),
                    app.exclusion.ResetExclusionsUseCaseProvider.create(exclusionRepositoryProvider),
                    () -> new com.jaldavex.feature.login.domain.usecase.login.ObserveSessionUseCase(loginRepositoryProvider.get()),
                    () -> new com.jaldavex.feature.login.domain.usecase.login.ClearLoginStateUseCase(loginRepositoryProvider.get()),
                    loginData,
                    com.jaldavex.feature.login.domain.usecase.login.LoginUseCaseFactory.Companion.create(
                            countryCodeHolderProvider::get, currencyManagerProvider::get, featureFlipManagerProvider::get,
                            languageCodeHolderProvider::get, siteCodeHolderProvider::get, sessionManagerProvider::get,
                            app.auth2.JwtDecoder::new,
                            () -> new regulation3.ObservableFetcher(personalInformationGatewayProvider.get()),
                            () -> new app.auth2.RcyClaimReader(claims), () -> new app.auth2.CurClaimReader(claims),
                            loginData::get,
                            () -> new app.auth2.LngClaimReader(claims), () -> new app.auth2.SitClaimReader(claims)),
                    () -> new com.jaldavex.feature.limits.domain.usecase.ObserveLimitsUseCase(limitsRepositoryProvider.get()),
                    () -> new com.jaldavex.feature.login.domain.usecase.LogoutUseCase(loginRepositoryProvider.get()),
                    () -> new com.jaldavex.feature.login.domain.usecase.digest.ObserveDigestStateUseCase(digestRepositoryProvider.get()),
                    () -> new app.payment3.PaymentCancel(withdrawalRepositoryProvider.get()),
                    () -> new com.jaldavex.feature.referral.domain.usecase.ClearReferralUseCase(referralRepository().get()),
                    () -> new error.StreamingIntroInteractor(new error.StreamingIntroRepositoryImpl(preferencesStoreProvider.get())),
                    () -> new com.jaldavex.feature.login.domain.usecase.login.SetLoginTimestampUseCase(loginRepositoryProvider.get()),
                    () -> new com.jaldavex.feature.login.domain.usecase.digest.DigestStateHandler(
                            digestRepositoryProvider.get(), loginRepositoryProvider.get()),
                    regulation.RegulationRulesProvider.create(telroTraProvider::get),
                    () -> new registration.RegisterHelper(objectDataStoreProvider.get()),
                    CoroutineContextProvider::provide);
        }

        private reg.jaldavex.sport.application.onboarding.OnboardingStateMachine onboardingStateMachine() {
            com.jaldavex.sdk.lifecycle.AppLifecycleObserver lifecycle = appLifecycleObserverProvider.get();
            SessionManager session = sessionManagerProvider.get();
            return new reg.jaldavex.sport.application.onboarding.OnboardingStateMachine(
                    new reg.jaldavex.sport.application.onboarding.state.ForegroundOnboardingState(lifecycle),
                    new reg.jaldavex.sport.application.onboarding.state.WinningsCheckState(session, lifecycle),
                    new reg.jaldavex.sport.application.onboarding.state.InitialWinningsState(
                            new winnings.GetInitialWinningsUseCase(winningsRepositoryProvider.get()), lifecycle, session),
                    new reg.jaldavex.sport.application.onboarding.state.ValidatedWinningsState(
                            new winnings.SetWinningsToBeValidatedUseCase(winningsRepositoryProvider.get()),
                            new winnings.ObserveValidatedWinningsUseCase(winningsRepositoryProvider.get()), session),
                    new reg.jaldavex.sport.application.onboarding.state.WithdrawalDisplayOnboardingState(
                            new app.payment3.PaymentChanges(withdrawalRepositoryProvider.get()), session, lifecycle),
                    new reg.jaldavex.sport.application.onboarding.state.WithdrawalDisplayUserState(
                            new app.payment3.PaymentChanges(withdrawalRepositoryProvider.get()),
                            new app.payment3.PaymentRefresh(withdrawalRepositoryProvider.get()), session),
                    new reg.jaldavex.sport.application.onboarding.state.OnboardingRouteState(lifecycle, session, missionEventLockProvider.get()),
                    new reg.jaldavex.sport.application.onboarding.state.AppStartOnboardingState(lifecycle, session, missionEventLockProvider.get()),
                    new reg.jaldavex.sport.application.onboarding.state.DefaultWinningsState(session, lifecycle),
                    new reg.jaldavex.sport.application.onboarding.state.BettingIncidentOnboardingState(lifecycle, session,
                            new usecase.CheckBettingIncidentUseCase(bettingIncidentRepositoryProvider.get()), featureFlipManagerProvider.get()),
                    new reg.jaldavex.sport.application.onboarding.state.PaymentApprovalOnboardingState(session,
                            new usecase.DispatchBettingIncidentUseCase(bettingIncidentRepositoryProvider.get()),
                            new usecase.ValidatePaymentApprovalUseCase(bettingIncidentRepositoryProvider.get())));
        }

        @Override
        public reg.jaldavex.sport.core.AppStartupCoordinator getAppStartupCoordinator() {
            if (appStartupCoordinatorProvider == null) {
                appStartupCoordinatorProvider = DoubleCheck.provider(reg.jaldavex.sport.core.SessionViewModelProvider.create(
                        sessionManagerProvider, loginStateMachineProvider(), this::onboardingStateMachine));
            }
            return appStartupCoordinatorProvider.get();
        }

        // The selected sub-universe: one for the application (the tabs set it, the pages read it).
        private final Provider<universe.SubUniverseStore> subUniverseStoreProvider = DoubleCheck.provider(universe.SubUniverseStore::new);

        private com.jaldavex.streaming.orientation.OrientationViewModel.OrientationViewModelFactory orientationViewModelFactory() {
            return com.jaldavex.streaming.orientation.OrientationViewModelFactoryImpl.create(
                    new com.jaldavex.streaming.orientation.OrientationViewModelCreator(contextProvider)).get();
        }

        // The main screen and its two pop-ins (SportInjector).
        // The bottom bar's live count: the offering stream's calendar count on the new platform, else the offer CDN's polled one.
        private final Provider<com.jaldavex.offer.allbets.data.providers.LiveCountSourceProvider> liveCountSourceProvider =
                () -> com.jaldavex.offer.allbets.data.providers.LiveCountSourceProviderFactory.Companion.newInstance(
                        SportComponentImpl.this.featureFlipManagerProvider.get(),
                        new com.jaldavex.offer.allbets.data.datasources.AllBetsCalendarDataSource(allBetsCalendarRepository(),
                                IoCoroutineContextProvider.provide()),
                        new com.jaldavex.offer.allbets.data.datasources.AllBetsPollingDataSource(allBetsCdnRepository(),
                                SportComponentImpl.this.exceptionReporterProvider.get()));
        // The badge counts that MissionCoreManager updates and the bottom bar shows: one each for the application.
        private final Provider<com.jaldavex.mission.manager.MissionBadgeManager> missionBadgeManagerProvider =
                DoubleCheck.provider(() -> new com.jaldavex.mission.manager.MissionBadgeManager(
                        SportComponentImpl.this.missionsLocalStorageProvider.get()));
        private final Provider<com.jaldavex.mission.manager.ClaimableMissionManager> claimableMissionManagerProvider =
                DoubleCheck.provider(com.jaldavex.mission.manager.ClaimableMissionManager::new);
        // The shared bets (BrisaVan). GUESS: its API is on the authenticated front API, as the other first services.
        private final Provider<repository.ShareMyBetRepository> shareMyBetRepositoryProvider = () -> {
            app.status2.SelectionMapper selectionMapper = new app.status2.SelectionMapper(
                    new app.status2.SharedBetEventMapper(), new app.status2.StatusMapper());
            return com.jaldavex.feature.brisavan.data.repository.BrisaVanRepositoryProviderImpl.Companion.createRepository(
                    new brisavan.BrisaVanApi(SportComponentImpl.this.authFrontRetrofitProvider.get()),
                    new app.status2.BrisaVanStateMapper(selectionMapper,
                            new app.status2.SharedBetCombiMapper(new app.status2.SharedBetEventMapper(), selectionMapper)),
                    selectionMapper);
        };

        private reg.jaldavex.sport.navigation.MainViewModelFactory mainViewModelFactory() {
            Provider<com.jaldavex.feature.galsavex.domain.usecase.BetSlipObserver> betSlipObserver =
                    () -> new com.jaldavex.feature.galsavex.domain.usecase.BetSlipObserver(bettingSlipRepositoryProvider.get());
            return reg.jaldavex.sport.navigation.MainViewModelFactory.create(
                    contextProvider, missionCoreManagerProvider, featureFlipManagerProvider,
                    () -> new com.jaldavex.rating.RatingPopupPolicy(ratingAppPreferencesProvider.get()),
                    balanceManagerProvider, sessionManagerProvider,
                    () -> new winnings.HasWinningsToBeValidatedUseCase(winningsRepositoryProvider.get()),
                    () -> new winnings.GetWinningsNotificationUseCase(winningsRepositoryProvider.get()),
                    () -> acquisitionServiceProvider.get(),
                    () -> new registration.RegisterHelper(objectDataStoreProvider.get()),
                    () -> new app.payment3.PaymentChanges(withdrawalRepositoryProvider.get()),
                    batchPushInitializerProvider, notificationOnboardingManager(),
                    () -> new app.exclusion.ObserveExclusionStateUseCase(exclusionRepositoryProvider.get()),
                    () -> new usecase.GetBettingIncidentUseCase(bettingIncidentRepositoryProvider.get()),
                    emailActionProvider,
                    () -> new com.jaldavex.feature.brisavan.domain.usecase.GetBrisaVanByTokenUseCase(shareMyBetRepositoryProvider.get()),
                    () -> new com.jaldavex.feature.galsavex.domain.usecase.GetBetSlipUseCase(bettingSlipRepositoryProvider.get()),
                    () -> new com.jaldavex.feature.galsavex.domain.usecase.BetSlipSelectionsUpdater(
                            bettingSlipRepositoryProvider.get(), betSlipAnalyticsTrackerProvider.get()),
                    () -> new com.jaldavex.feature.galsavex.domain.usecase.BetSlipReloader(bettingSlipRepositoryProvider.get()),
                    betSlipAnalyticsTrackerProvider, betSlipObserver,
                    () -> new reg.jaldavex.sport.domain.usecase.NotificationVisibilityUseCase(
                            new com.jaldavex.feature.zenvaza.domain.usecase.ZenvazaNotificationUseCase(jalvedorBetSlipRepositoryProvider.get()),
                            betSlipObserver.get()),
                    () -> new com.jaldavex.feature.zenvaza.domain.usecase.NotifyNotificationSeenUseCase(jalvedorBetSlipRepositoryProvider.get()));
        }

        private reg.jaldavex.sport.features.bottombar.BottomBarViewModelFactory bottomBarViewModelFactory() {
            return reg.jaldavex.sport.features.bottombar.BottomBarViewModelFactory.create(
                    contextProvider, missionsTrackerProvider,
                    () -> new moregame.regulation.MoreGameSectionMapper(telroTraProvider.get()),
                    missionCoreManagerProvider, missionBadgeManagerProvider, missionProgressManagerProvider,
                    claimableMissionManagerProvider, app.popin.state.PopinStateHolder::new,
                    () -> new badge.MissionsBadgeUseCase(notificationManagerProvider.get()),
                    () -> new reg.jaldavex.sport.features.bottombar.BottomBarTabFactory(telroTraProvider.get()),
                    () -> liveCountSourceProvider.get(), missionEventLockProvider);
        }

        @Override
        public void injectMainActivity(reg.jaldavex.sport.navigation.MainActivity activity) {
            activity.setNavigator(sportNavigator2Provider.get());
            activity.setMainHeaderViewModelFactory(mainHeaderViewModelFactoryProvider.get());
            activity.setAlriTorViewModelFactory(alriTorViewModelFactory());
            activity.setZenvazaNotificationViewModelFactory(
                    com.jaldavex.feature.zenvaza.ui.notification.ZenvazaNotificationViewModelAssistedFactoryImpl.create(
                            com.jaldavex.feature.zenvaza.ui.notification.ZenvazaNotificationViewModelFactory.create(contextProvider,
                                    () -> new com.jaldavex.feature.zenvaza.domain.usecase.NotifyNotificationSeenUseCase(jalvedorBetSlipRepositoryProvider.get()),
                                    () -> new app.zenvaza.analytics.ZenvazaAnalytics(analyticsManagerProvider.get(),
                                            new app.jalvedor.analytics.JalvedorAnalytics(analyticsManagerProvider.get(), currencyManagerProvider.get())))).get());
            activity.setOrientationViewModelFactory(orientationViewModelFactory());
            activity.setUpdateActivityViewModelFactory(com.jaldavex.update.ui.UpdateActivityViewModelProvider.provideFactory(
                    com.jaldavex.update.ui.UpdateActivityViewModelFactory.create(contextProvider::get, updateCoordinatorProvider::get)).get());
            activity.setTabHandlerViewModelFactory(reg.jaldavex.sport.features.tabhandler.TabHandlerViewModelFactoryImpl.create(
                    new tabhandling.TabHandlerViewModelFactory(contextProvider::get, subUniverseStoreProvider::get)).get());
            activity.setToolbarNavigator(toolbarNavigatorProvider.get());
            activity.setDeeplinkNavigator(deeplinkNavigatorProvider.get());
            activity.setBetSlipNavigator(betSlipNavigator());
            activity.setZenvazaNavigator(new reg.jaldavex.sport.navigation.ZenvazaNavigatorAdapter());
            activity.setRatingRegulationBehavior(new com.jaldavex.rating.RatingAllowedByRegulation(telroTraProvider.get()));
            activity.setRatingDialog(new com.jaldavex.rating.StoreRatingLauncher((com.jaldavex.rating.AppRatingActions) ratingRepositoryProvider.get(),
                    AppEnvironmentProvider.provideAppEnvironment(), appBuildModeProvider.get()));
            activity.setShortcutManagerHelper(new reg.jaldavex.sport.navigation.ShortcutPublisher(contextProvider.get(),
                    new moregame.regulation.MoreGameSectionMapper(telroTraProvider.get())));
            activity.setMainViewModelFactory(reg.jaldavex.sport.navigation.MainViewModelFactoryImpl.create(mainViewModelFactory()).get());
            activity.setBottomBarViewModelFactory(reg.jaldavex.sport.features.bottombar.BottomBarViewModelFactoryImpl.create(
                    bottomBarViewModelFactory()).get());
            activity.setBetSlipViewModelFactory(betSlipViewModelFactory());
            activity.setBetSlipHeaderViewModelFactory(betSlipHeaderViewModelFactory());
            activity.setBetSlipSingleViewModelFactory(betSlipSinglePresenterFactory());
            activity.setBetSlipMultipleViewModelFactory(betSlipMultiplePresenterFactory());
            activity.setBetSlipSystemViewModelFactory(betSlipSystemPresenterFactory());
            activity.setEditBetViewModelFactory(editBetPresenterFactory());
            activity.setBettingIncidentViewModelFactory(com.jaldavex.feature.evretix.ui.BettingIncidentViewModelFactory.create(
                    com.jaldavex.feature.evretix.ui.BettingIncidentViewModelProvider.create(contextProvider,
                            () -> new usecase.GetBettingIncidentUseCase(bettingIncidentRepositoryProvider.get()),
                            com.jaldavex.feature.evretix.ui.BettingIncidentConverterProvider.create(currencyFormatterProvider,
                                    myBetsBetConverterProvider, stringResolverProvider),
                            () -> new usecase.ClearIncidentsUseCase(bettingIncidentRepositoryProvider.get()),
                            () -> new usecase.ValidatePaymentApprovalUseCase(bettingIncidentRepositoryProvider.get()),
                            exceptionReporterProvider, balanceManagerProvider)).get());
            activity.setWinningsNotificationBannerViewModelFactory(
                    com.jaldavex.feature.winnings.ui.banner.DelegatingWinningsBannerViewModelFactory.provideFactory(
                            com.jaldavex.feature.winnings.ui.banner.WinningsBannerDelegateFactory.create(contextProvider,
                                    () -> new domain.NotifyWinningsNotificationSeenUseCase(winningsRepositoryProvider.get()),
                                    app.winning.analytics.BoomPageAnalyticsProvider.create(analyticsManagerProvider))).get());
        }

        @Override
        public void injectThankYouRegisterActivity(reg.jaldavex.sport.features.register.ThankYouRegisterActivity activity) {
            reg.jaldavex.sport.features.register.ThankYouRegisterMembersInjector.injectViewModelFactory(activity,
                    reg.jaldavex.sport.features.register.ThankYouRegisterViewModelFactoryImpl.create(
                            reg.jaldavex.sport.features.register.ThankYouRegisterViewModelFactory.create(contextProvider)).get());
            reg.jaldavex.sport.features.register.ThankYouRegisterMembersInjector.injectNavigator(activity, sportNavigator2Provider.get());
            reg.jaldavex.sport.features.register.ThankYouRegisterMembersInjector.injectLogoHeaderViewModel(activity,
                    logoHeaderViewModelFactoryProvider.get());
        }

        @Override
        public void injectTutorialFirstBetPopIn(reg.jaldavex.sport.features.tutorial.firstbet.popin.TutorialFirstBetPopInActivity activity) {
            reg.jaldavex.sport.features.tutorial.firstbet.popin.TutorialFirstBetPopInMembersInjector.injectCoordinator(activity,
                    new reg.jaldavex.sport.navigation.ActivityNavigationAdapter(sportNavigator2Provider.get()));
            reg.jaldavex.sport.features.tutorial.firstbet.popin.TutorialFirstBetPopInMembersInjector.injectViewModel(activity,
                    new reg.jaldavex.sport.features.tutorial.firstbet.popin.TutorialFirstBetPopinViewModel(firstBetTutorialManagerProvider.get(),
                            contextProvider.get(), new tutorial.analytics.TutorialAnalytics(analyticsManagerProvider.get())));
        }

        // The offer pages (OfferViewInjector): their navigators, back-to-top, analytics and main header.
        // Not bound yet: the pages' view model factories (all bets, all offer, pinned, competition events
        // filter, popular bets), AlriTorViewModel's factory, and the stream-and-bet container's
        // slip inputs (BetSlipRepository's implementation is out).
        // The market tooltips: the CDN's descriptions or, on the new offering platform, the offering
        // host's tooltip stub.
        private final Provider<com.jaldavex.match.domain.markettooltip.MarketTooltipManager> marketTooltipManagerProvider =
                com.jaldavex.match.domain.markettooltip.MarketTooltipManagerFactory.create(
                        () -> new app.calvotix.MarketDescriptionRepository(new app.calvotix.MarketDescriptionApiClient(
                                SportComponentImpl.this.cdnRetrofitProvider.get(), SportComponentImpl.this.languageCodeHolderProvider.get())),
                        () -> SportComponentImpl.this.featureFlipManagerProvider.get(),
                        () -> new tooltip.TooltipMarketDescriptions(new com.jaldavex.feature.markettooltip.data.repository.TooltipRepositoryImpl(
                                new com.jaldavex.feature.markettooltip.data.api.grpc.TooltipGrpcClient(SportComponentImpl.this.languageCodeHolderProvider.get(),
                                        IoCoroutineContextProvider.provide(),
                                        app.providers3.AccountStubProvider.create(offeringChannelProvider, regulationHeaderProvider).get()))),
                        CoroutineContextProvider::provide);

        // The gRPC offer's markets (match page, outrights).
        private app.market.MarketMapper marketMapper() {
            app.market.SelectionMapper selectionMapper = new app.market.SelectionMapper();
            return new app.market.MarketMapper(new app.market.FlatSelectionMapper(selectionMapper),
                    new app.market.GroupedSelectionMapper(selectionMapper), new app.market.SelectionListMapper(selectionMapper));
        }

        private app.match.mapping2.EventMarketsMapper2 eventMarketsMapper2() {
            app.market.SelectionMapper selectionMapper = new app.market.SelectionMapper();
            app.market.SelectionListMapper selectionListMapper = new app.market.SelectionListMapper(selectionMapper);
            app.market.MarketMapper marketMapper = marketMapper();
            return new app.match.mapping2.EventMarketsMapper2(marketMapper,
                    new app.market.GroupMapper(new app.market.MarketMapper2(selectionListMapper,
                            new app.market.GroupedSelectionMapper(selectionMapper))),
                    new app.market.MarketGroupsMapper(selectionListMapper), new app.market.EventMarketSectionsMapper(marketMapper),
                    new app.match.mapping2.MarketSelectionMapper());
        }

        // The match page's data source: the offer CDN's event over HTTP or, on the new offering platform,
        // the match stream of the offering host.
        // The CDN offer's events and markets (match page, outrights).
        private app.match.mapping2.EventMarketsMapper httpEventMarketsMapper() {
            app.match.mapping.SelectionLayoutMapper selectionLayoutMapper =
                    new app.match.mapping.SelectionLayoutMapper(new app.offering.market.SelectionMapper());
            return new app.match.mapping2.EventMarketsMapper(new app.match.mapping.GroupMarketConverter(selectionLayoutMapper,
                    new app.match.mapping.MarketConverter(selectionLayoutMapper)),
                    new app.calsalor.HotMarketMapper(new app.offering.market.SelectionMapper()));
        }

        private app.match.mapping2.EventMapper httpEventMapper() {
            app.providers.ContestantMapper contestantMapper = new app.providers.ContestantMapper();
            app.scoreboard.mapper.ScoreboardMapper scoreboardMapper = new app.scoreboard.mapper.ScoreboardMapper();
            return new app.match.mapping2.EventMapper(scoreboardMapper,
                    new app.match.mapping.EventMapper(scoreboardMapper, contestantMapper, new app.ufc.mapper.ImgArenaMapper(),
                            new app.bets.codes.CodeMapper()),
                    httpEventMarketsMapper(), new app.scoreboard.mapping.VelvaRoMapper(contestantMapper, scoreboardMapper),
                    new peltarix.BoostedOddsMapper(new peltarix.BackgroundImageUrlBuilder(DamBaseUrlProvider.provideDamBaseUrl())),
                    contestantMapper, featureFlipManagerProvider.get(), new app.match.mapping2.MarketGroupMapper(),
                    new app.sport.mapper.EventCompetitionMapper(new app.sport.mapper.UnifiedSportMapper(),
                            new app.sport.mapper.CountryMapper(), new app.sport.mapper.CompetitionInfoMapper()));
        }

        // The offering stream's match mapper: the match page's and the all-bets calendar's.
        private app.match.mapping2.MatchDomainMapper matchDomainMapper() {
            app.offering.market.OfferingDateMapper dateMapper = new app.offering.market.OfferingDateMapper();
            app.contestant.mapper.ContestantMapper matchContestantMapper = new app.contestant.mapper.ContestantMapper();
            app.collections2.ScoreboardMapper matchScoreboardMapper = new app.collections2.ScoreboardMapper();
            widgets.PlayerStatsWidgetMapper playerStatsWidgetMapper = new widgets.PlayerStatsWidgetMapper();
            app.match.mapping2.EventMarketsMapper2 eventMarketsMapper = eventMarketsMapper2();
            return new app.match.mapping2.MatchDomainMapper(
                    new app.match.mapping.ScoreboardMapper(matchScoreboardMapper, matchContestantMapper, new widgets.SportradarMatchMapper(),
                            playerStatsWidgetMapper, new widgets.FightCardWidgetMapper(), new widgets.WidgetModelMapper(), dateMapper),
                    new app.match.mapping2.HotBetsMapper(marketMapper(), eventMarketsMapper,
                            new app.match.mapping2.HotBetMapper(new app.market.SelectionMapper()),
                            new app.match.mapping2.MarketSelectionMapper()),
                    eventMarketsMapper, new app.scoreboard.mapping.ScoreboardEventMapper(matchContestantMapper, matchScoreboardMapper, dateMapper),
                    new app.tracking.BoostedOddsMapper(dateMapper), matchContestantMapper, matchScoreboardMapper, playerStatsWidgetMapper,
                    dateMapper, new app.sport.mapper.CompetitionDomainMapper(new app.sport.mapper.UnifiedSportDomainMapper(),
                            new app.sport.mapper.CompetitionInfoDomainMapper()), featureFlipManagerProvider.get());
        }

        private com.jaldavex.offer.match.data.api.MatchDetailsDataSourceSelector matchDetailsDataSourceSelector() {
            app.match.mapping2.EventMapper eventMapper = httpEventMapper();
            app.match.mapping2.MatchDomainMapper matchDomainMapper = matchDomainMapper();
            app.flow2.FlowMapper matchRepository = new com.jaldavex.offer.match.data.repository.MatchRepositoryImpl(matchDomainMapper,
                    new app.notifications.NotificationPayloadUpdater(new app.offering.market.MatchNotificationApplier(
                            new app.offering.market.MarketNotificationUpdater()), new app.calsalor.HotBetNotificationUpdater(),
                            new app.scoreboard.mapping.VelvaRoNotificationApplier(), new app.tracking.BoostedOddsUpdater()),
                    new app.notifications.NotificationStreamSource(IoCoroutineContextProvider.provide(), offeringStubProvider.get()),
                    languageCodeHolderProvider.get());
            return new com.jaldavex.offer.match.data.api.MatchDetailsDataSourceSelector(
                    new com.jaldavex.offer.match.data.api.MatchDetailsHttpDataSourceFactoryAdapter(
                            com.jaldavex.offer.match.data.api.MatchDetailsHttpDataSourceFactory.create(
                                    () -> new com.jaldavex.offer.match.data.api.MatchEventApiClient(cdnRetrofitProvider.get(),
                                            apiQueryBuilderProvider.get(), eventMapper),
                                    exceptionReporterProvider, ClockFactory.getInstance())),
                    new com.jaldavex.offer.match.data.api.MatchDetailsSourceFactoryProvider(
                            com.jaldavex.offer.match.data.api.MatchDetailsEventSourceFactory.create(
                                    () -> new com.jaldavex.match.usecase.GetMatchWithNotificationUseCase(matchRepository),
                                    exceptionReporterProvider, CoroutineContextProvider::provide)),
                    featureFlipManagerProvider.get());
        }

        // The match page's header: the streaming's mute and picture-in-picture states, one for the application.
        private final Provider<com.jaldavex.streaming.ui.StreamingMuteManager> streamingMuteManagerProvider = DoubleCheck.provider(
                () -> new com.jaldavex.streaming.ui.StreamingMuteManager(SportComponentImpl.this.contextProvider.get(),
                        SportComponentImpl.this.preferencesStoreProvider.get()));
        private final Provider<com.jaldavex.streaming.pip.PictureInPictureManager> pictureInPictureManagerProvider =
                DoubleCheck.provider(com.jaldavex.streaming.pip.PictureInPictureManager::new);

        private com.jaldavex.offer.match.ui.MatchHeaderViewModel.MatchHeaderCallbacks matchHeaderViewModelFactory() {
            return com.jaldavex.offer.match.ui.MatchHeaderViewModelFactory2.create(com.jaldavex.offer.match.ui.MatchHeaderViewModelFactory.create(
                    contextProvider, () -> new com.jaldavex.match.ui.analytics.MatchPageAnalytics(analyticsManagerProvider.get()),
                    backToTopManagerProvider, streamingMuteManagerProvider, pictureInPictureManagerProvider,
                    scoreboardViewStateMapperProvider, app.scoreboard.text.ScoreboardActionMapper::new,
                    () -> new com.jaldavex.match.ui.header.ScoreboardHeaderMapper(stringResolverProvider.get(),
                            scoreboardPeriodTypeFormatterProvider.get(), ClockFactory.getInstance().get()),
                    () -> () -> sessionManagerProvider.get().isLoggedIn(),
                    () -> new com.jaldavex.match.ui.card.ScoreboardBannerViewStateMapper(
                            new app.factory.DamImageUrls(DamBaseUrlProvider.provideDamBaseUrl()), stringResolverProvider.get(),
                            scoreboardTimerViewStateConverterProvider.get(), new app.factory.SportEnumConverter(), featureFlipManagerProvider.get()),
                    () -> new com.jaldavex.match.ui.header.MatchPageHeaderButtonsMapper(new app.factory.SportEnumConverter()),
                    () -> featureFlipManagerProvider.get(), com.jaldavex.offer.match.ui.converter.ArenaInfoConverter::new,
                    () -> new valriren.FetchUseCase(new com.jaldavex.feature.data.repository.SuperSubRepositoryImpl(
                            new onboarding.SuperSubOnboardingRepository(objectDataStoreProvider.get()))),
                    telroTraProvider::get)).get();
        }

        // The match page's market list: its slip inputs read the bet-slip repository (not bound yet).
        private com.jaldavex.offer.match.ui.MatchFragmentViewModel.Factory matchViewModelFactory() {
            return com.jaldavex.offer.match.ui.DelegatingMatchViewModelFactory.create(
                    com.jaldavex.offer.match.ui.MatchFragmentViewModelFactory.create(contextProvider,
                            () -> new com.jaldavex.match.ui.analytics.MatchPageAnalytics(analyticsManagerProvider.get()),
                            () -> new com.jaldavex.offer.match.ui.converter.EventMarketViewStateConverter(stringResolverProvider.get(),
                                    new com.jaldavex.core.offer.ui.markets.banner.BannerViewStateMapper(
                                            new com.jaldavex.core.offer.ui.markets.banner.MarketBannerStateMapper()),
                                    new com.jaldavex.core.offer.ui.markets.single.MarketSelectionRowViewStateMapper(
                                            new com.jaldavex.core.offer.ui.markets.single.MarketSelectionViewStateConverter(
                                                    new app.odds.OddsViewStateConverter(new app.odds.TrendCalculator()))),
                                    new app.odds.OddsViewStateConverter(new app.odds.TrendCalculator()), mainMarketsViewStateMapper()),
                            editBetRepositoryProvider, com.jaldavex.offer.match.ui.MatchViewModelProvider::newViewModel,
                            marketTooltipManagerProvider,
                            () -> new com.jaldavex.feature.galsavex.domain.usecase.GetSelectionsFromEditedBetUseCase(
                                    editBetRepositoryProvider.get(), betMapper()),
                            () -> new com.jaldavex.feature.galsavex.domain.usecase.ObserveBetSlipUseCase(bettingSlipRepositoryProvider.get()),
                            () -> new com.jaldavex.feature.galsavex.domain.usecase.ObserveSelectionIdsUseCase(bettingSlipRepositoryProvider.get()),
                            () -> new com.jaldavex.feature.velvaro.ui.VelvaRoViewStateConverter(contextProvider.get(),
                                    scoreboardViewStateMapperProvider.get(), scoreboardTimerViewStateConverterProvider.get(),
                                    new app.odds.OddsViewStateConverter(new app.odds.TrendCalculator())),
                            () -> new app.boost.ui.BoostedOddsViewStateConverter(contextProvider.get(), currencyFormatterProvider.get(),
                                    new com.jaldavex.core.event.ui.banner.EventBannerViewStateMapper(
                                            new app.factory.DamImageUrls(DamBaseUrlProvider.provideDamBaseUrl()),
                                            new app.factory.FlagResources(contextProvider.get()), new app.factory.SportEnumConverter(),
                                            featureFlipManagerProvider.get()),
                                    new oddsbutton.BoostedOddsButtonViewStateConverter()),
                            () -> new com.jaldavex.feature.hotbets.ui.HotBetViewStateMapper(new app.odds.TrendCalculator()),
                            () -> featureFlipManagerProvider.get(), backToTopManagerProvider, toggleSelectionUseCaseProvider,
                            com.jaldavex.feature.galsavex.domain.usecase.ToggleSelectionsUseCaseFactory.create(bettingSlipRepositoryProvider,
                                    com.jaldavex.feature.galsavex.domain.usecase.BetSlipLimitCheckerFactory.create(
                                            zalriTixRepositoryProvider, bettingSlipRepositoryProvider, sessionManagerProvider),
                                    betSlipAnalyticsTrackerProvider::get),
                            () -> new com.jaldavex.feature.galsavex.domain.usecase.BetSlipCoinAnimator(bettingSlipRepositoryProvider.get()),
                            app.lorrarel.HotMarketFilter::new,
                            () -> () -> featureFlipManagerProvider.get().betBuilderEnabled.isEnabled())).get();
        }
        private com.jaldavex.offer.popular.ui.PopularNavigation popularNavigation() {
            return new reg.jaldavex.sport.navigation.PopularOfferNavigator(sportNavigator2Provider.get());
        }

        @Override
        public void injectAllBets(com.jaldavex.offer.allbets.ui.AllBetsFragment context) {
            context.setNavigator(matchNavigatorProvider.get());
            context.setViewModelFactory(allBetsViewModelFactory());
        }

        // The all bets page (the calendar): the offering stream's calendar pages on the new platform, else the
        // offer CDN's polled calendar, filtered by the sports catalog's filters.
        private com.jaldavex.offer.allbets.ui.AllBetsViewModel.ActionHandler allBetsViewModelFactory() {
            return com.jaldavex.offer.allbets.ui.AllBetsViewModelProvider.providerOf(com.jaldavex.offer.allbets.ui.AllBetsViewModelFactory.create(
                    contextProvider, editBetRepositoryProvider, () -> new BettingAnalyticsTracker(analyticsManagerProvider.get()),
                    this::eventCardViewStateConverter,
                    () -> new com.jaldavex.feature.galsavex.domain.usecase.ObserveSelectionIdsUseCase(bettingSlipRepositoryProvider.get()),
                    app.scroll.ScrollController::new,
                    () -> new com.jaldavex.feature.galsavex.domain.usecase.GetSelectionsFromEditedBetUseCase(
                            editBetRepositoryProvider.get(), betMapper()),
                    toggleSelectionUseCaseProvider,
                    () -> new com.jaldavex.feature.galsavex.domain.usecase.BetSlipCoinAnimator(bettingSlipRepositoryProvider.get()),
                    app.factory.SportEnumConverter::new, () -> new calendar.CalendarPagingSource(allBetsCalendarRepository()),
                    com.jaldavex.offer.allbets.data.AllBetsRepositoryFactory.create(this::combinedPagingSourceFactory,
                            this::pagingControllerFactory, featureFlipManagerProvider::get,
                            () -> new sport.filter.SportFilterSource(sportsRepositoryProvider.get()), this::allBetsCdnRepository))).get();
        }

        private com.jaldavex.offer.allbets.data.repository.AllBetsRepositoryImpl allBetsCalendarRepository() {
            return new com.jaldavex.offer.allbets.data.repository.AllBetsRepositoryImpl(
                    new app.offering.mapping.MatchMarketMapper(matchDomainMapper(), new app.scoreboard.mapping2.EventScoreboardMapper()),
                    new app.offering.mapping.SportsFilterMapper(),
                    new app.offering.list.OfferListRepository(languageCodeHolderProvider.get(), IoCoroutineContextProvider.provide(),
                            offeringStubProvider.get()),
                    new app.scoreboard.mapping2.NotificationUpdater());
        }

        private com.jaldavex.offer.allbets.data.AllBetsRepository allBetsCdnRepository() {
            return new com.jaldavex.offer.allbets.data.AllBetsRepository(cdnRetrofitProvider.get(), apiQueryBuilderProvider.get(),
                    new app.scoreboard.mapping2.EventScoreboardMapper(), httpEventMapper());
        }

        // The offer lists' paging: the legacy (polled pages) and the new platform's controllers.
        private com.jaldavex.sdk.paging.CombinedPagingSource.CombinedPagingSourceFactory combinedPagingSourceFactory() {
            return com.jaldavex.sdk.paging.CombinedPagingSourceProvider.Companion.createFactory(
                    new com.jaldavex.core.paging.legacy.PagingPresenter.Factory(), new com.jaldavex.sdk.paging.PollingPagingDataSource.Factory());
        }

        private com.jaldavex.core.paging.PagingController.Factory pagingControllerFactory() {
            return new com.jaldavex.core.paging.PagingController.Factory(CoroutineContextProvider.provide());
        }

        // The competition lists' cards (all offer, pinned, events filter) and their pager.
        private com.jaldavex.offer.competition.ui.CompetitionItemsMapper competitionItemsMapper() {
            return new com.jaldavex.offer.competition.ui.CompetitionItemsMapper(contextProvider.get(), eventCardViewStateConverter(),
                    new app.ui.format.RelativeDateFormatter(contextProvider.get(), new com.jaldavex.sdk.helpers.DateFormatUtils()));
        }

        private com.jaldavex.offer.competition.ui.base.CompetitionPager competitionPager() {
            return com.jaldavex.offer.competition.ui.base.CompetitionPagerFactory.Companion.createPager(combinedPagingSourceFactory(),
                    pagingControllerFactory(), featureFlipManagerProvider.get(),
                    new com.jaldavex.offer.competition.data.api.CompetitionPageRepository(competitionApiClient()),
                    new app.cardevent.CardEventDomainMapper(new app.scoreboard.mapping2.EventScoreboardMapper()));
        }

        @Override
        public void injectAllOfferSport(com.jaldavex.offer.competition.ui.alloffer.AllOfferSportFragment context) {
            context.setAnalyticsManager(new BettingAnalyticsTracker(analyticsManagerProvider.get()));
            context.setNavigator(matchNavigatorProvider.get());
            context.setBackToTopManager(backToTopManagerProvider.get());
            context.setAlriTorViewModelFactory(alriTorViewModelFactory());
            context.setViewModelFactory(com.jaldavex.offer.competition.ui.alloffer.DelegatingAllOfferSportViewModelFactory.asProvider(
                    com.jaldavex.offer.competition.ui.alloffer.AllOfferSportViewModelFactory.create(contextProvider,
                            () -> new competition.analytics.CompetitionPageAnalytics(analyticsManagerProvider.get()),
                            () -> new BettingAnalyticsTracker(analyticsManagerProvider.get()), app.scroll.ScrollController::new,
                            this::competitionItemsMapper, editBetRepositoryProvider,
                            () -> new com.jaldavex.feature.galsavex.domain.usecase.GetSelectionsFromEditedBetUseCase(
                                    editBetRepositoryProvider.get(), betMapper()),
                            () -> new com.jaldavex.feature.galsavex.domain.usecase.ObserveSelectionIdsUseCase(bettingSlipRepositoryProvider.get()),
                            toggleSelectionUseCaseProvider,
                            () -> new com.jaldavex.feature.galsavex.domain.usecase.BetSlipCoinAnimator(bettingSlipRepositoryProvider.get()),
                            app.factory.SportEnumConverter::new, this::competitionPager,
                            () -> new offer.paging.AllOfferPagingSource(new com.jaldavex.offer.competition.data.repository.AllOfferRepository(
                                    new app.cardevent.CompetitionMapper(matchDomainMapper(),
                                            new app.cardevent.CardEventDomainMapper(new app.scoreboard.mapping2.EventScoreboardMapper())),
                                    new grpc.AllOfferGrpcClient(languageCodeHolderProvider.get(), IoCoroutineContextProvider.provide(),
                                            offeringStubProvider.get()),
                                    new app.scoreboard.mapping2.NotificationUpdater())))).get());
        }

        // The banner tooltips' web pages: the build info as web view configuration, the consents the
        // Rox session keeps.
        private final Provider<java.util.List<String>> userConsentsProvider = () -> roxSessionManagerProvider.get().loadConsents();

        @Override
        public void injectBannerTooltip(com.jaldavex.offer.banner.ui.bannertooltip.BannerTooltipActivity context) {
            injectWebViewMembers(context);
            context.setMainHeaderViewModelFactory(mainHeaderViewModelFactoryProvider.get());
            com.jaldavex.offer.banner.ui.bannertooltip.BannerTooltipActivityInjector.injectViewModelFactory(context,
                    com.jaldavex.offer.banner.ui.bannertooltip.DelegatingViewModelFactory.createProvider(
                            com.jaldavex.offer.banner.ui.bannertooltip.BannerTooltipViewModelFactory.createFactory(
                                    contextProvider, sessionManagerProvider, AnalyticsServiceProvider::provide,
                                    webview.JsDialogClient::new, stringResolverProvider,
                                    () -> new BettingAnalyticsTracker(analyticsManagerProvider.get()),
                                    siteCodeHolderProvider, languageCodeHolderProvider, currencyManagerProvider,
                                    com.jaldavex.androidsportmodule.core.webview.DarkModeUrlBuilder::new,
                                    () -> new com.jaldavex.androidsportmodule.core.webview.RoxSessionUrlBuilder(roxSessionManagerProvider.get()),
                                    userConsentsProvider, com.jaldavex.androidsportmodule.core.webview.CookieManagerWrapper::new,
                                    deviceIdentifierProvider)).get());
        }

        @Override
        public void injectBonusBannerTooltip(com.jaldavex.offer.banner.ui.bannertooltip.BonusBannerTooltipActivity context) {
            injectWebViewMembers(context);
            context.setMainHeaderViewModelFactory(mainHeaderViewModelFactoryProvider.get());
            com.jaldavex.offer.banner.ui.bannertooltip.BonusBannerTooltipActivityInjector.injectBonusViewModel(context,
                    new com.jaldavex.offer.banner.ui.bannertooltip.BonusBannerTooltipViewModel(sessionManagerProvider.get(),
                            AnalyticsServiceProvider.provide(), new webview.JsDialogClient(), stringResolverProvider.get(),
                            new BettingAnalyticsTracker(analyticsManagerProvider.get()), siteCodeHolderProvider.get(),
                            languageCodeHolderProvider.get(), currencyManagerProvider.get(), missionCoreManagerProvider.get(),
                            getAcquisitionTracker(), new com.jaldavex.androidsportmodule.core.webview.DarkModeUrlBuilder(),
                            new com.jaldavex.androidsportmodule.core.webview.RoxSessionUrlBuilder(roxSessionManagerProvider.get()),
                            userConsentsProvider.get(), new com.jaldavex.androidsportmodule.core.webview.CookieManagerWrapper(),
                            deviceIdentifierProvider.get()));
        }

        @Override
        public void injectMatch(com.jaldavex.offer.match.ui.MatchFragment context) {
            context.setBackToTopManager(backToTopManagerProvider.get());
            context.setMainHeaderViewModelFactory(mainHeaderViewModelFactoryProvider.get());
            context.setMatchNavigator(matchNavigatorProvider.get());
            context.setOrientationViewModelFactory(orientationViewModelFactory());
            context.setMatchEventDataSourceFactory(matchDetailsDataSourceSelector());
            context.setViewModelFactory(matchViewModelFactory());
            context.setMatchHeaderViewModelFactory(matchHeaderViewModelFactory());
            context.setAlriTorViewModelFactory(alriTorViewModelFactory());
        }

        @Override
        public void injectCompetition(com.jaldavex.offer.competition.ui.regularcompetition.CompetitionFragment context) {
            context.setFeatureFlags(featureFlipManagerProvider.get());
            com.jaldavex.offer.competition.ui.regularcompetition.CompetitionFragmentInjector.injectViewModelFactory(context,
                    com.jaldavex.offer.competition.ui.regularcompetition.viewmodel.DelegatingViewModelFactory.create(
                            com.jaldavex.offer.competition.ui.regularcompetition.viewmodel.CompetitionViewModelFactory.create(
                                    contextProvider, exceptionReporterProvider,
                                    () -> new BettingAnalyticsTracker(analyticsManagerProvider.get()),
                                    () -> new competition.analytics.CompetitionPageAnalytics(analyticsManagerProvider.get()),
                                    app.factory.DamImageUrlsProvider.create(DamBaseUrlProvider::provideDamBaseUrl),
                                    () -> new app.factory.FlagResources(contextProvider.get()), backToTopManagerProvider,
                                    app.factory.SportEnumConverter::new, featureFlipManagerProvider)).get());
        }

        @Override
        public void injectPinnedCompetitions(com.jaldavex.offer.competition.ui.pinnedcompetition.PinnedCompetitionsFragment context) {
            context.setNavigator(matchNavigatorProvider.get());
            context.setBackToTopManager(backToTopManagerProvider.get());
            context.setAnalyticsManager(new BettingAnalyticsTracker(analyticsManagerProvider.get()));
            context.setAlriTorViewModelFactory(alriTorViewModelFactory());
            context.setViewModelFactory(new com.jaldavex.offer.competition.ui.pinnedcompetition.DelegatingPinnedCompetitionsViewModelFactory(
                    new com.jaldavex.offer.competition.ui.pinnedcompetition.PinnedCompetitionsViewModelDelegateFactory(contextProvider,
                            () -> new competition.analytics.CompetitionPageAnalytics(analyticsManagerProvider.get()),
                            () -> new BettingAnalyticsTracker(analyticsManagerProvider.get()), app.scroll.ScrollController::new,
                            () -> new com.jaldavex.feature.galsavex.domain.usecase.ObserveSelectionIdsUseCase(bettingSlipRepositoryProvider.get()),
                            toggleSelectionUseCaseProvider, this::competitionItemsMapper, editBetRepositoryProvider,
                            () -> new com.jaldavex.feature.galsavex.domain.usecase.GetSelectionsFromEditedBetUseCase(
                                    editBetRepositoryProvider.get(), betMapper()),
                            () -> new app.factory.FlagResources(contextProvider.get()),
                            () -> new com.jaldavex.feature.galsavex.domain.usecase.BetSlipCoinAnimator(bettingSlipRepositoryProvider.get()),
                            app.factory.SportEnumConverter::new, this::competitionPager,
                            () -> new offer.paging.PinnedCompetitionPagingSource(
                                    new com.jaldavex.offer.competition.data.repository.CompetitionPagingRepository(
                                            new app.cardevent.CompetitionSummaryMapper(matchDomainMapper()),
                                            new pinned.PinnedCompetitionGrpcClient(languageCodeHolderProvider.get(),
                                                    IoCoroutineContextProvider.provide(), offeringStubProvider.get()),
                                            new app.scoreboard.mapping2.NotificationUpdater(),
                                            new app.cardevent.CardEventDomainMapper(new app.scoreboard.mapping2.EventScoreboardMapper()))))));
        }

        // The sports page: one sports repository for the application (it keeps the sports catalog) over
        // the CDN API and the sport menu stub; the turf entry (TurfAppManager, TurfAnalytics). GUESS: the
        // CDN Retrofit's base URL is the offer API's; the single-use token API is on the authenticated
        // front API; the turf links are placeholders (no file names them).
        private final Provider<Retrofit> cdnRetrofitProvider = DoubleCheck.provider(app.injection.RetrofitProvider.create(
                () -> SportComponentImpl.this.okHttpClientProvider.get(), OctonaryConfigStringProvider.getInstance(),
                () -> SportComponentImpl.this.moshiProvider.get()));
        private final Provider<app.auth2.ApiQueryBuilder> apiQueryBuilderProvider = () -> new app.auth2.ApiQueryBuilder(
                BackOfficeConstantsProvider.provideBackOfficeConstants().getApplicationId(), SportComponentImpl.this.siteCodeHolderProvider.get(),
                SportComponentImpl.this.languageCodeHolderProvider.get(), SportComponentImpl.this.countryCodeHolderProvider.get());
        private final Provider<com.jaldavex.sport.domain.SportsRepository> sportsRepositoryProvider = DoubleCheck.provider(
                com.jaldavex.sport.domain.SportsRepositoryFactory.create(
                        com.jaldavex.sport.data.api.SportApiProvider.create(cdnRetrofitProvider, apiQueryBuilderProvider),
                        () -> new com.jaldavex.sport.data.api.SportsCatalog(ClockFactory.getInstance().get()),
                        () -> new app.sport.mapper.SportDomainMapper(new app.sport.mapper.CompetitionGroupMapper(
                                new app.sport.mapper.CompetitionPositionInGroupMapper()), new app.sport.mapper.TopMapper(),
                                new app.sport.mapper.PinnedCompetitionDomainMapper()),
                        app.sport.mapper.PinnedCompetitionDomainMapper::new,
                        () -> new app.sport.mapper.CompetitionMapper(new app.sport.mapper.TopMapper()),
                        app.sport.mapper.CountryMapper::new,
                        com.jaldavex.sport.data.api.SportsRepositoryProvider.create(
                                app.providers3.ReferenceStubProvider.create(offeringChannelProvider, regulationHeaderProvider),
                                () -> SportComponentImpl.this.languageCodeHolderProvider.get(), IoCoroutineContextProvider::provide),
                        () -> SportComponentImpl.this.featureFlipManagerProvider.get(),
                        () -> new app.sport.mapper.OfferingSportMapper(new app.offering.market.OfferingDateMapper()),
                        IoCoroutineContextProvider::provide));

        private com.jaldavex.offer.sports.ui.SportsViewModel.SportsViewModelFactory sportsViewModelFactory() {
            turf.TurfManager turfManager = new turf.TurfAppManager(contextProvider.get());
            return com.jaldavex.offer.sports.ui.SportsViewModelProvider.create(com.jaldavex.offer.sports.ui.SportsViewModelFactory.create(
                    contextProvider,
                    com.jaldavex.offer.sports.ui.mapper.SportsItemMapperFactory.create(stringResolverProvider,
                            () -> new app.factory.FlagResources(contextProvider.get()), featureFlipManagerProvider::get,
                            () -> turfManager, telroTraProvider::get, ClockFactory.getInstance(),
                            app.factory.DamImageUrlsProvider.create(DamBaseUrlProvider::provideDamBaseUrl),
                            app.factory.SportEnumConverter::new),
                    sportsRepositoryProvider,
                    () -> new BettingAnalyticsTracker(analyticsManagerProvider.get()),
                    () -> turfManager,
                    () -> new turf.analytics.TurfAnalytics(new BettingAnalyticsTracker(analyticsManagerProvider.get())),
                    () -> new com.jaldavex.user.token.SingleUseTokenFetcher(new com.jaldavex.user.token.SingleUseTokenRepository(
                            authFrontRetrofitProvider.get().create(vu.UserTokenApiClient.class), new wu.TokenExchangeMapper(),
                            IoCoroutineContextProvider.provide())),
                    () -> "https://turf.apphost.example/appsflyer", () -> "https://turf.apphost.example/",
                    exceptionReporterProvider)).get();
        }

        @Override
        public void injectSports(com.jaldavex.offer.sports.ui.SportsFragment context) {
            com.jaldavex.offer.sports.ui.SportsFragmentInjector.setViewModelFactory(context, sportsViewModelFactory());
            context.setMainHeaderViewModelFactory(mainHeaderViewModelFactoryProvider.get());
            context.setNavigator(popularNavigation());
            context.setBackToTopManager(backToTopManagerProvider.get());
            context.setAlriTorViewModelFactory(alriTorViewModelFactory());
        }

        @Override
        public void injectSportDetails(com.jaldavex.offer.sports.ui.details.SportDetailsFragment context) {
            com.jaldavex.offer.sports.ui.details.SportDetailsFragmentInjector.injectViewModelFactory(context,
                    com.jaldavex.offer.sports.ui.details.SportDetailsViewModelAssistedFactoryImpl.provideFactory(
                            com.jaldavex.offer.sports.ui.details.SportDetailsViewModelCreator.create(contextProvider,
                                    sportsRepositoryProvider, () -> new BettingAnalyticsTracker(analyticsManagerProvider.get()),
                                    () -> new com.jaldavex.offer.sports.ui.mapper.SportsViewStateMapper(stringResolverProvider.get(),
                                            new app.factory.FlagResources(contextProvider.get()), ClockFactory.getInstance().get(),
                                            app.factory.DamImageUrlsProvider.create(DamBaseUrlProvider::provideDamBaseUrl).get(),
                                            new app.factory.SportEnumConverter(), featureFlipManagerProvider.get()),
                                    exceptionReporterProvider)).get());
            context.setNavigator(popularNavigation());
            context.setBackToTopManager(backToTopManagerProvider.get());
            context.setAlriTorViewModelFactory(alriTorViewModelFactory());
        }

        @Override
        public void injectStreamingContainer(com.jaldavex.offer.match.ui.streaming.StreamingContainerView context) {
            context.setPollingProvider(new com.jaldavex.sdk.polling.PollerFactory(exceptionReporterProvider.get()));
            context.setBalanceManager(balanceManagerProvider.get());
            context.setBetsSettingsManager(zalriTixRepositoryProvider.get());
            context.setLocalDataSource(objectDataStoreProvider.get());
            context.setMarketViewModelFactory(streamingHotBetsViewModelFactory());
            context.setActivityViewModelFactory(orientationViewModelFactory());
            // The page's light slip (its own BetSlipManager over these) and the stream-and-bet view models.
            Provider<com.jaldavex.galsavex.feature.JalveDorValidator> validator = () -> new com.jaldavex.galsavex.feature.JalveDorValidator(
                    zalriTixRepositoryProvider.get(), balanceManagerProvider.get(), sessionManagerProvider.get(),
                    userStatusMonitorProvider.get(), regulationBehaviorProvider.get());
            context.setAnalyticsManager(jalvedorAnalyticsProvider.get());
            context.setMissionEligibilityManager(missionEligibilityManagerProvider.get());
            context.setBetSlipApiClient(betSlipRepositoryProvider.get());
            context.setPlacementManager(selectionMatchFilterProvider.get());
            context.setPlaceBetApiErrorChecker(new app.galsavex.submit.SubmitBetExceptionMapper());
            context.setEventManager(new events.EventManager());
            context.setToolbarViewModelFactory(new com.jaldavex.offer.match.ui.streaming.DelegatingToolbarViewModelFactory(
                    com.jaldavex.offer.match.ui.streaming.ToolbarViewModelFactory.create(balanceManagerProvider, currencyFormatterProvider)));
            context.setStreamingContainerViewModelFactory(new com.jaldavex.offer.match.ui.streaming.StreamingContainerViewModelAssistedFactory(
                    com.jaldavex.offer.match.ui.streaming.StreamingContainerViewModelDelegateFactory.create(featureFlipManagerProvider, this::streamingFetcher)));
            context.setBetSlipViewModelFactory(new com.jaldavex.offer.match.ui.streaming.StreamingBetSlipViewModelFactoryImpl(
                    com.jaldavex.offer.match.ui.streaming.StreamingBetSlipViewModelFactory.create(contextProvider, betSlipManagerProvider,
                            balanceManagerProvider, () -> new com.jaldavex.betting.stake.streaming.StakeRangeMapper(zalriTixRepositoryProvider.get()),
                            zalriTixRepositoryProvider, () -> new com.jaldavex.offer.match.ui.streaming.BetSlipViewStateMapper(contextProvider.get(),
                                    currencyFormatterProvider.get(), validator.get(), new regulation4.TelroTraChecker(telroTraProvider.get())),
                            () -> new com.jaldavex.galsavex.feature.reoffer.ReOfferViewStateMapper(stringResolverProvider.get(), currencyFormatterProvider.get()),
                            validator, reOffers, currencyFormatterProvider, missionEligibilityManagerProvider::get, jalvedorAnalyticsProvider, sharedBets,
                            app.galsavex.submit.SubmitBetExceptionMapper::new)));
            context.setMatchNavigator(matchNavigatorProvider.get());
        }

        @Override
        public void injectMultiplusInfoDialog(com.jaldavex.offer.tooltip.ui.multiplus.MultiplusInfoDialogFragment context) {
            com.jaldavex.offer.tooltip.ui.multiplus.MultiplusInfoDialogInjector.inject(context,
                    com.jaldavex.offer.tooltip.ui.multiplus.MultiplusInfoDialogViewModelFactory.provideFactory(
                            com.jaldavex.offer.tooltip.ui.multiplus.MultiplusInfoDialogViewModelProvider.create(
                                    contextProvider, zalriTixRepositoryProvider::get)).get());
        }

        @Override
        public void injectSuspendedOddsInfoDialog(com.jaldavex.offer.tooltip.ui.suspendedodds.SuspendedOddsInfoDialogFragment context) {
            com.jaldavex.offer.tooltip.ui.suspendedodds.FragmentInjector.injectFactory(context,
                    com.jaldavex.offer.tooltip.ui.suspendedodds.SuspendedOddsInfoDialogViewModelProvider.create(
                            com.jaldavex.offer.tooltip.ui.suspendedodds.SuspendedOddsViewModelProvider.create(contextProvider)).get());
        }

        @Override
        public void injectStreamAndBetContainer(com.jaldavex.offer.match.ui.streaming.StreamAndBetContainer context) {
        }

        @Override
        public void injectMarketTypeInfoDialog(com.jaldavex.offer.tooltip.ui.market.MarketTypeInfoDialogFragment context) {
            com.jaldavex.offer.tooltip.ui.market.MarketTypeInfoDialogInjector.inject(context,
                    com.jaldavex.offer.tooltip.ui.market.MarketTypeInfoDialogViewModelFactory.provideFactory(
                            com.jaldavex.offer.tooltip.ui.market.MarketTypeInfoDialogViewModelProvider.create(contextProvider)).get());
        }

        @Override
        public void injectCompetitionEventsFilter(com.jaldavex.offer.competition.ui.regularcompetition.events.CompetitionEventsFilterFragment context) {
            context.setNavigator(matchNavigatorProvider.get());
            context.setBackToTopManager(backToTopManagerProvider.get());
            context.setAlriTorViewModelFactory(alriTorViewModelFactory());
            context.setViewModelFactory(com.jaldavex.offer.competition.ui.regularcompetition.CompetitionEventFilterViewModelFactoryImpl.create(
                    com.jaldavex.offer.competition.ui.regularcompetition.CompetitionEventFilterViewModelFactory.create(contextProvider,
                            app.competition.mapper.CompetitionMapper::new, editBetRepositoryProvider,
                            () -> new com.jaldavex.feature.galsavex.domain.usecase.GetSelectionsFromEditedBetUseCase(
                                    editBetRepositoryProvider.get(), betMapper()),
                            this::competitionItemsMapper,
                            () -> new app.cardevent.CardEventDomainMapper(new app.scoreboard.mapping2.EventScoreboardMapper()),
                            () -> new com.jaldavex.feature.galsavex.domain.usecase.ObserveSelectionIdsUseCase(bettingSlipRepositoryProvider.get()),
                            toggleSelectionUseCaseProvider,
                            () -> new com.jaldavex.feature.galsavex.domain.usecase.BetSlipCoinAnimator(bettingSlipRepositoryProvider.get()),
                            () -> new com.jaldavex.offer.competition.data.providers.CompetitionDataSourceSelector(featureFlipManagerProvider.get(),
                                    new com.jaldavex.offer.competition.data.datasources.competition.DelegatingCompetitionRepositoryDataSourceFactory(
                                            com.jaldavex.offer.competition.data.datasources.competition.CompetitionRepositoryDataSourceFactoryProvider.Companion.create(
                                                    () -> new com.jaldavex.offer.competition.data.repository.CompetitionRepository(
                                                            new app.cardevent.CompetitionDtoMapper(matchDomainMapper(),
                                                                    new app.sport.mapper.UnifiedSportDomainMapper()),
                                                            new grpc.CompetitionGrpcClient(IoCoroutineContextProvider.provide(), offeringStubProvider.get()),
                                                            languageCodeHolderProvider.get(), new app.scoreboard.mapping2.NotificationUpdater()),
                                                    CoroutineContextProvider::provide)),
                                    new com.jaldavex.offer.competition.data.datasources.competition.PollingCompetitionDataSourceFactoryImpl(
                                            com.jaldavex.offer.competition.data.datasources.competition.PollingCompetitionDataSourceFactoryProvider.Companion.create(
                                                    this::competitionApiClient,
                                                    com.jaldavex.offer.competition.ui.regularcompetition.PagedCompetitionDataSource.Factory::new))))).get());
        }

        // The popular bets page (MainActivity's first tab): its banner, cards, slip inputs, in-app
        // messages, recommended category, stream player and the popular offer (the offering stream on
        // the new platform, else the offer CDN's polled one).
        private final Provider<bannerrepository.BannerRepository> bannerRepositoryProvider =
                DoubleCheck.provider(com.jaldavex.offer.banner.data.repository.BannerRepositoryImpl::new);
        // The recommended category: GUESS: its API (v1/me/...) is on the authenticated front API.
        private final Provider<recommender.BetRecommenderRepository> betRecommenderRepositoryProvider = DoubleCheck.provider(
                () -> new com.jaldavex.betrecommander.data.repository.BetRecommenderRepositoryImpl(
                        new usercategory.UserCategoryClient(SportComponentImpl.this.authFrontRetrofitProvider.get()),
                        new com.jaldavex.betrecommander.data.local.BetRecommenderLocalStorage(SportComponentImpl.this.objectDataStoreProvider.get(),
                                SportComponentImpl.this.featureFlipManagerProvider.get()),
                        SportComponentImpl.this.featureFlipManagerProvider.get()));

        private com.jaldavex.offer.popular.ui.PopularBetsViewModel.Factory popularBetsViewModelFactory() {
            String damUrl = DamBaseUrlProvider.provideDamBaseUrl();
            Provider<com.jaldavex.offer.banner.domain.usecase.PopularBetsCtaBannerUseCase> ctaBannerUseCase =
                    () -> new com.jaldavex.offer.banner.domain.usecase.PopularBetsCtaBannerUseCase(inAppMessageManagerProvider.get());
            Provider<com.jaldavex.inappmessage.domain.usecase.GetMessageUseCase> getMessageUseCase =
                    () -> new com.jaldavex.inappmessage.domain.usecase.GetMessageUseCase(inAppMessageManagerProvider.get());
            Provider<com.jaldavex.offer.banner.ui.OfferBannerViewModel> bannerViewModel =
                    com.jaldavex.offer.banner.ui.OfferBannerViewStateFactory.create(sessionManagerProvider, userStatusMonitorProvider,
                            missionCoreManagerProvider, this::getAcquisitionTracker,
                            () -> new com.jaldavex.offer.banner.domain.usecase.ObserveBannerTaxUseCase(
                                    new bannerregulation.BannerRegulationBehaviorImpl(telroTraProvider.get()), zalriTixRepositoryProvider.get()),
                            () -> new com.jaldavex.offer.banner.domain.usecase.PopularBetsBannerListUseCase(inAppMessageManagerProvider.get()),
                            () -> new com.jaldavex.offer.banner.domain.usecase.BannerUseCase(bannerRepositoryProvider.get()),
                            com.jaldavex.inappmessage.domain.usecase.ActivationDelayCalculator::new,
                            () -> new ap.AccountActivationV1BannerMapper(ClockFactory.createClock()),
                            () -> new ap.AccountActivationV2BannerMapper(contextProvider.get()),
                            ap.TlsBannerMapper::new, ap.NoTaxBannerMapper::new, ap.WelcomeOfferPokerBannerMapper::new,
                            () -> new com.jaldavex.mission.domain.usecase.MissionPredicateUseCase(missionCoreManagerProvider.get()),
                            () -> new com.jaldavex.mission.domain.usecase.InAppMessageMissionUseCase(missionCoreManagerProvider.get()),
                            missionsTrackerProvider, abTestStorageProvider);
            return com.jaldavex.offer.popular.ui.PopularBetsViewModelProvider.create(
                    com.jaldavex.offer.popular.ui.PopularBetsViewModelFactory.create(contextProvider,
                            firstBetTutorialManagerProvider, missionCoreManagerProvider, sessionManagerProvider,
                            () -> new AnalyticsTracker(analyticsManagerProvider.get()) { },
                            () -> new BettingAnalyticsTracker(analyticsManagerProvider.get()),
                            editBetRepositoryProvider, featureFlipManagerProvider, this::getAcquisitionTracker, bannerViewModel,
                            this::eventCardViewStateConverter,
                            () -> new com.jaldavex.feature.galsavex.domain.usecase.ObserveSelectionIdsUseCase(bettingSlipRepositoryProvider.get()),
                            () -> new com.jaldavex.feature.galsavex.domain.usecase.GetSelectionsFromEditedBetUseCase(
                                    editBetRepositoryProvider.get(), betMapper()),
                            app.scoreboard.mapping2.EventScoreboardMapper::new,
                            () -> new com.jaldavex.feature.velvaro.ui.VelvaRoViewStateConverter(contextProvider.get(),
                                    scoreboardViewStateMapperProvider.get(), scoreboardTimerViewStateConverterProvider.get(),
                                    new app.odds.OddsViewStateConverter(new app.odds.TrendCalculator())),
                            () -> new app.boost.ui.BoostedOddsViewStateConverter(contextProvider.get(), currencyFormatterProvider.get(),
                                    new com.jaldavex.core.event.ui.banner.EventBannerViewStateMapper(new app.factory.DamImageUrls(damUrl),
                                            new app.factory.FlagResources(contextProvider.get()), new app.factory.SportEnumConverter(),
                                            featureFlipManagerProvider.get()),
                                    new oddsbutton.BoostedOddsButtonViewStateConverter()),
                            com.jaldavex.feature.topplayers.ui.TopPlayerViewStateMapperFactory.create(scoreboardViewStateMapperProvider,
                                    scoreboardTimerViewStateConverterProvider, () -> new app.odds.OddsViewStateConverter(new app.odds.TrendCalculator())),
                            com.jaldavex.offer.popular.ui.myteam.MyTeamStateFactoryProvider.create(() -> damUrl),
                            com.jaldavex.betrecommender.domain.usecase.FeatureFlaggedRecommendationUseCaseFactory.create(
                                    betRecommenderRepositoryProvider, featureFlipManagerProvider),
                            toggleSelectionUseCaseProvider,
                            com.jaldavex.feature.galsavex.domain.usecase.ToggleSelectionsUseCaseFactory.create(bettingSlipRepositoryProvider,
                                    com.jaldavex.feature.galsavex.domain.usecase.BetSlipLimitCheckerFactory.create(
                                            zalriTixRepositoryProvider, bettingSlipRepositoryProvider, sessionManagerProvider),
                                    betSlipAnalyticsTrackerProvider::get),
                            () -> new com.jaldavex.feature.galsavex.domain.usecase.BetSlipCoinAnimator(bettingSlipRepositoryProvider.get()),
                            com.jaldavex.offer.banner.domain.usecase.AddBannerUseCaseFactory.create(bannerRepositoryProvider::get),
                            com.jaldavex.inappmessage.domain.usecase.ProcessMessageActionUseCaseProvider.create(getMessageUseCase::get,
                                    acknowledgeMessageActionUseCaseProvider::get),
                            com.jaldavex.inappmessage.domain.usecase.ProcessMessageDisplayUseCaseProvider.create(getMessageUseCase::get,
                                    acknowledgeMessageDisplayUseCaseProvider::get),
                            com.jaldavex.inappmessage.domain.usecase.ShowInAppMessageUseCaseFactory.create(getMessageUseCase::get,
                                    inAppMessageManagerProvider::get, missionsTrackerProvider::get),
                            com.jaldavex.offer.banner.domain.usecase.ActivateTlsBannerUseCaseFactory.create(ctaBannerUseCase::get,
                                    () -> new com.jaldavex.mission.domain.usecase.MissionOptInUseCase(missionCoreManagerProvider.get()),
                                    missionsTrackerProvider::get),
                            com.jaldavex.offer.banner.domain.usecase.DeactivateTlsBannerUseCaseFactory.create(ctaBannerUseCase::get,
                                    inAppMessageManagerProvider::get, missionsTrackerProvider::get),
                            com.jaldavex.betrecommender.domain.usecase.BetRecommendationUseCaseFactory.create(
                                    betRecommenderRepositoryProvider, featureFlipManagerProvider, sessionManagerProvider),
                            com.jaldavex.offer.popular.data.PopularDataRouterProvider.create(featureFlipManagerProvider,
                                    com.jaldavex.offer.popular.data.api.GrpcPopularDataSourceFactoryProvider.create(
                                            com.jaldavex.offer.popular.data.api.GrpcPopularDataSourceFactory.create(
                                                    () -> new app.popular.repository.PopularRepositoryAdapter(popularOfferRepository()),
                                                    CoroutineContextProvider::provide)),
                                    com.jaldavex.offer.popular.data.api.PopularPollingSourceFactoryImpl.provideFactory(
                                            com.jaldavex.offer.popular.data.api.PopularPollingSourceCreator.create(
                                                    com.jaldavex.offer.popular.data.CdnPopularDataSourceProvider.create(cdnRetrofitProvider,
                                                            apiQueryBuilderProvider, this::popularOfferMapper),
                                                    () -> new com.jaldavex.sdk.polling.PollerFactory(exceptionReporterProvider.get())))),
                            app.streaming.di.PopularPlayerFactory.create(contextProvider, this::streamingFetcher,
                                    () -> new com.jaldavex.streaming.ui.StreamIntentProvider(contextProvider.get())),
                            com.jaldavex.settings.autolaunch.usecase.SyncAutoLaunchUseCaseProvider.create(
                                    () -> new app.settings2.UserSettingsStore(preferencesStoreProvider.get(), objectDataStoreProvider.get())))).get();
        }

        // The event cards of the offer lists (popular bets, all bets, competitions).
        private app.eventcard.EventCardViewStateConverter eventCardViewStateConverter() {
            String damUrl = DamBaseUrlProvider.provideDamBaseUrl();
            return new app.eventcard.EventCardViewStateConverter(
                    new app.eventcard.CardHeaderViewStateConverter(contextProvider.get(),
                            new com.jaldavex.core.event.ui.banner.EventBannerViewStateMapper(new app.factory.DamImageUrls(damUrl),
                                    new app.factory.FlagResources(contextProvider.get()), new app.factory.SportEnumConverter(),
                                    featureFlipManagerProvider.get()),
                            scoreboardTimerViewStateConverterProvider.get()),
                    scoreboardViewStateMapperProvider.get(), new app.scoreboard.text.ScoreboardActionMapper(),
                    mainMarketsViewStateMapper(), new app.eventcard.PatternImageProvider(damUrl, featureFlipManagerProvider.get()),
                    new app.eventcard.MatchOfTheDayLogoUrl(damUrl, telroTraProvider.get()));
        }

        // The popular offer's mappers: the CDN's (polled) and the offering stream's.
        private jalsavel.mapping.PopularOfferMapper popularOfferMapper() {
            app.scoreboard.mapper.ScoreboardMapper scoreboardMapper = new app.scoreboard.mapper.ScoreboardMapper();
            String damUrl = DamBaseUrlProvider.provideDamBaseUrl();
            return new jalsavel.mapping.PopularOfferMapper(httpEventMapper(),
                    new app.scoreboard.mapping.VelvaRoMapper(new app.providers.ContestantMapper(), scoreboardMapper),
                    new peltarix.BoostedOddsMapper(new peltarix.BackgroundImageUrlBuilder(damUrl)),
                    new zenvaza.scoreboard.LegacyTopPlayerMapper(scoreboardMapper, new app.offering.market.ImageUrls(damUrl)),
                    featureFlipManagerProvider.get());
        }

        private com.jaldavex.offer.popular.data.repository.PopularOfferRepository popularOfferRepository() {
            app.offering.market.OfferingDateMapper dateMapper = new app.offering.market.OfferingDateMapper();
            app.collections2.ScoreboardMapper scoreboardMapper = new app.collections2.ScoreboardMapper();
            return new com.jaldavex.offer.popular.data.repository.PopularOfferRepository(new popular.PopularMapper(matchDomainMapper(),
                    new app.scoreboard.mapping.ScoreboardEventMapper(new app.contestant.mapper.ContestantMapper(), scoreboardMapper, dateMapper),
                    new zenvaza.scoreboard.ProtoTopPlayerMapper(scoreboardMapper,
                            new app.offering.market.ImageUrls(DamBaseUrlProvider.provideDamBaseUrl()), dateMapper),
                    new app.tracking.BoostedOddsMapper(dateMapper), featureFlipManagerProvider.get()),
                    new constants.ApiConstants(AppModule.getBrandCode()),
                    new com.jaldavex.offer.popular.data.api.PopularStreamSource(IoCoroutineContextProvider.provide(), offeringStubProvider.get()),
                    languageCodeHolderProvider.get(), new app.scoreboard.mapping2.NotificationUpdater(),
                    new app.scoreboard.mapping.VelvaRoNotificationApplier(), new zenvaza.scoreboard.TopPlayerNotificationReducer(),
                    new app.tracking.BoostedOddsUpdater());
        }

        @Override
        public void injectPopularBets(com.jaldavex.offer.popular.ui.PopularBetsFragment context) {
            context.setViewModelFactory(popularBetsViewModelFactory());
            context.setBackToTop(backToTopManagerProvider.get());
            context.setNavigator(popularNavigation());
            context.setMatchNavigator(matchNavigatorProvider.get());
            context.setDeeplinkNavigator(deeplinkNavigatorProvider.get());
        }

        @Override
        public void injectNoTaxBannerTooltipDialog(com.jaldavex.offer.banner.ui.notaxtooltipdialog.NoTaxBannerTooltipDialogFragment context) {
            com.jaldavex.offer.banner.ui.notaxtooltipdialog.NoTaxBannerTooltipDialogInjector.inject(context,
                    com.jaldavex.offer.banner.ui.notaxtooltipdialog.NoTaxBannerTooltipDialogViewModelFactoryImpl.createProvider(
                            com.jaldavex.offer.banner.ui.notaxtooltipdialog.NoTaxBannerTooltipDialogViewModelProvider.create(contextProvider,
                                    () -> new com.jaldavex.offer.banner.domain.usecase.ObserveBannerTaxUseCase(
                                            new bannerregulation.BannerRegulationBehaviorImpl(telroTraProvider.get()),
                                            zalriTixRepositoryProvider.get()))).get());
        }

        // The competition page's outrights: the offer CDN's competition API (polled) or, on the new offering
        // platform, the outright stream of the offering host. Their slip inputs read the bet-slip repository.
        private com.jaldavex.offer.competition.ui.regularcompetition.outrights.CompetitionOutrightFragmentViewModel.ViewEvents competitionOutrightViewModelFactory() {
            com.jaldavex.offer.competition.data.providers.OutrightDataSourceSelector dataSourceSelector =
                    new com.jaldavex.offer.competition.data.providers.OutrightDataSourceSelector(featureFlipManagerProvider.get(),
                            com.jaldavex.offer.competition.data.datasources.outright.OutrightDataSourceCreator_Factory.provideFactory(
                                    com.jaldavex.offer.competition.data.datasources.outright.OutrightDataSourceCreator.create(
                                            () -> new com.jaldavex.offer.competition.data.repository.OutrightRepositoryImpl(
                                                    new app.cardevent.EventGroupUpdateMapper(eventMarketsMapper2(),
                                                            new app.offering.market.MarketNotificationUpdater()),
                                                    new com.jaldavex.offer.competition.data.datasources.outright.OutrightStreamSource(
                                                            IoCoroutineContextProvider.provide(), offeringStubProvider.get()),
                                                    languageCodeHolderProvider.get()),
                                            CoroutineContextProvider::provide)).get(),
                            com.jaldavex.offer.competition.data.datasources.outright.OutrightPollingDataSourceCreator_Factory.provideFactory(
                                    com.jaldavex.offer.competition.data.datasources.outright.OutrightPollingDataSourceCreator.create(
                                            this::competitionApiClient,
                                            com.jaldavex.offer.competition.ui.regularcompetition.PagedCompetitionDataSource.Factory::new)).get());
            return com.jaldavex.offer.competition.ui.regularcompetition.outrights.CompetitionOutrightViewModelFactoryDelegate.asProvider(
                    com.jaldavex.offer.competition.ui.regularcompetition.outrights.CompetitionOutrightViewModelFactory.create(contextProvider,
                            () -> new com.jaldavex.match.ui.analytics.MatchPageAnalytics(analyticsManagerProvider.get()),
                            editBetRepositoryProvider,
                            () -> new com.jaldavex.feature.galsavex.domain.usecase.ObserveBetSlipUseCase(bettingSlipRepositoryProvider.get()),
                            () -> new com.jaldavex.feature.galsavex.domain.usecase.ObserveSelectionIdsUseCase(bettingSlipRepositoryProvider.get()),
                            app.competition.mapper.CompetitionMapper::new,
                            () -> new com.jaldavex.offer.competition.ui.regularcompetition.outrights.CompetitionOutrightViewStateConverter(
                                    new com.jaldavex.core.offer.ui.markets.banner.BannerViewStateMapper(
                                            new com.jaldavex.core.offer.ui.markets.banner.MarketBannerStateMapper()),
                                    new com.jaldavex.core.offer.ui.markets.single.MarketSelectionRowsConverter(
                                            new com.jaldavex.core.offer.ui.markets.single.MarketSelectionRowViewStateMapper(
                                                    new com.jaldavex.core.offer.ui.markets.single.MarketSelectionViewStateConverter(
                                                            new app.odds.OddsViewStateConverter(new app.odds.TrendCalculator()))),
                                            new com.jaldavex.core.offer.ui.markets.separator.MarketItemsFilter()),
                                    new com.jaldavex.core.offer.ui.markets.separator.MarketItemsFilter()),
                            marketTooltipManagerProvider, toggleSelectionUseCaseProvider,
                            () -> new com.jaldavex.feature.galsavex.domain.usecase.BetSlipCoinAnimator(bettingSlipRepositoryProvider.get()),
                            () -> dataSourceSelector)).get();
        }

        // The offer CDN's competition API (competition pages, outrights).
        private com.jaldavex.offer.competition.data.api.CompetitionApiClient competitionApiClient() {
            return new com.jaldavex.offer.competition.data.api.CompetitionApiClient(cdnRetrofitProvider.get(), apiQueryBuilderProvider.get(),
                    new app.cardevent.CompetitionOutrightMapper(httpEventMarketsMapper()),
                    new app.cardevent.UnifiedCompetitionDomainMapper(httpEventMapper(), new app.ufc.mapper.ImgArenaMapper(),
                            new app.sport.mapper.CountryMapper(), new app.sport.mapper.UnifiedSportMapper(),
                            new app.sport.mapper.CompetitionEventLightMapper()),
                    new com.jaldavex.sdk.helpers.DateFormatUtils());
        }

        @Override
        public void injectCompetitionOutright(com.jaldavex.offer.competition.ui.regularcompetition.outrights.CompetitionOutrightFragment context) {
            context.setMatchNavigator(matchNavigatorProvider.get());
            com.jaldavex.offer.competition.ui.regularcompetition.outrights.CompetitionOutrightFragmentInjector.injectViewModelFactory(
                    context, competitionOutrightViewModelFactory());
        }

        @Override
        public void inject(com.jaldavex.feature.bettutorial.ui.TutorialFirstBetActivity activity) {
            com.jaldavex.feature.bettutorial.ui.TutorialFirstBetInjector2.injectMainHeaderViewModelFactory(
                    activity, mainHeaderViewModelFactoryProvider.get());
            com.jaldavex.feature.bettutorial.ui.TutorialFirstBetInjector2.injectNavigator(activity, toolbarNavigatorProvider.get());
            // The my-bets step (a preview bet dated from today).
            com.jaldavex.feature.bettutorial.ui.TutorialFirstBetInjector2.injectMyBetsStepViewModelFactory(activity,
                    com.jaldavex.feature.bettutorial.ui.mybetsstep.MyBetsStepProvider.create(
                            com.jaldavex.feature.bettutorial.ui.mybetsstep.MyBetsStepDelegateFactory.create(contextProvider,
                                    () -> new com.jaldavex.feature.bettutorial.ui.mybetsstep.MyBetsStepPreviewFactory(contextProvider.get(),
                                            new com.jaldavex.sdk.helpers.DateFormatUtils()),
                                    com.jaldavex.sdk.helpers.DateFormatUtils::new, currencyFormatterProvider,
                                    com.jaldavex.feature.bettutorial.ui.RegulationStepsFactory.create(telroTraProvider),
                                    com.jaldavex.feature.bettutorial.ui.TutorialDateFactory::new, presentation.MyBetsStepTabConverter::new,
                                    () -> new registration.RegisterHelper(objectDataStoreProvider.get()), firstBetTutorialManagerProvider,
                                    () -> new tutorial.analytics.TutorialAnalytics(analyticsManagerProvider.get()))).get());
            // The popular step (sample events on the tutorial's banners; the real slip emptied first).
            com.jaldavex.feature.bettutorial.ui.TutorialFirstBetInjector2.injectPopularStepViewModelFactory(activity,
                    com.jaldavex.feature.bettutorial.ui.popularstep.DelegatingPopularStepViewModelFactory.provide(
                            com.jaldavex.feature.bettutorial.ui.popularstep.PopularStepViewModelDelegateFactory.create(contextProvider,
                                    () -> new galsavex.presentation.BetSlipModelFactory(currencyFormatterProvider.get()),
                                    currencyFormatterProvider, betSlipClearerProvider,
                                    com.jaldavex.feature.bettutorial.ui.BetTutorialPresenterProvider.create(
                                            () -> new com.jaldavex.core.event.ui.banner.EventBannerViewStateMapper(
                                                    new app.factory.DamImageUrls(DamBaseUrlProvider.provideDamBaseUrl()),
                                                    new app.factory.FlagResources(contextProvider.get()), new app.factory.SportEnumConverter(),
                                                    featureFlipManagerProvider.get()),
                                            com.jaldavex.sdk.helpers.DateFormatUtils::new,
                                            () -> new app.ui.format.RelativeDateFormatter(contextProvider.get(), new com.jaldavex.sdk.helpers.DateFormatUtils()),
                                            com.jaldavex.feature.bettutorial.ui.TutorialDateFactory::new,
                                            () -> new app.factory.DamImageUrls(DamBaseUrlProvider.provideDamBaseUrl())),
                                    com.jaldavex.feature.bettutorial.ui.RegulationStepsFactory.create(telroTraProvider),
                                    () -> new tutorial.analytics.TutorialAnalytics(analyticsManagerProvider.get()),
                                    () -> new registration.RegisterHelper(objectDataStoreProvider.get()))).get());
        }
    }
}
