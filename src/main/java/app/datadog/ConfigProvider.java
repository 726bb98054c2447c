/*
 * Dagger factory that assembles a DatadogSetup from seven injected dependencies. The constructor
 * only stores the seven providers. get pulls one value from each provider, casts it and passes all
 * seven in a fixed order to createConfig, which calls the DatadogSetup constructor. Nothing is
 * cached, so every get call asks each provider again and builds a new DatadogSetup. create and
 * createConfig are static, so callers can build the factory or the setup without an existing
 * instance.
 */
package app.datadog;

import device.DeviceIdentifier;

import org.jetbrains.annotations.NotNull;

import regulation6.ApiConstants;
import regulation6.AppEnvironment;
import regulation6.TelroTra;
import regulation6.BackOfficeConstants;

public final class ConfigProvider implements dagger.internal.Factory {
   /**
    * The providers are raw-typed, so a provider that yields the wrong type is only caught by the
    * cast in get, as a ClassCastException.
    */
   private final javax.inject.Provider sportsbookProvider;
   private final javax.inject.Provider channelProvider;
   private final javax.inject.Provider environmentProvider;
   private final javax.inject.Provider platformProvider;
   private final javax.inject.Provider brandProvider;
   private final javax.inject.Provider sessionProvider;
   private final javax.inject.Provider metricReporterProvider;

   public ConfigProvider(@NotNull javax.inject.Provider sportsbookProvider, @NotNull javax.inject.Provider channelProvider, @NotNull javax.inject.Provider environmentProvider, @NotNull javax.inject.Provider platformProvider, @NotNull javax.inject.Provider brandProvider, @NotNull javax.inject.Provider sessionProvider, @NotNull javax.inject.Provider metricReporterProvider) {
      super();
      this.sportsbookProvider = sportsbookProvider;
      this.channelProvider = channelProvider;
      this.environmentProvider = environmentProvider;
      this.platformProvider = platformProvider;
      this.brandProvider = brandProvider;
      this.sessionProvider = sessionProvider;
      this.metricReporterProvider = metricReporterProvider;
   }

   @NotNull
   public static ConfigProvider create(@NotNull javax.inject.Provider sportsbookProvider, @NotNull javax.inject.Provider channelProvider, @NotNull javax.inject.Provider environmentProvider, @NotNull javax.inject.Provider platformProvider, @NotNull javax.inject.Provider brandProvider, @NotNull javax.inject.Provider sessionProvider, @NotNull javax.inject.Provider metricReporterProvider) {
      return new ConfigProvider(sportsbookProvider, channelProvider, environmentProvider, platformProvider, brandProvider, sessionProvider, metricReporterProvider);
   }

   @NotNull
   public static DatadogSetup createConfig(@NotNull DatadogConfig sportsbook, @NotNull TelroTra channel, @NotNull AppEnvironment environment, @NotNull ApiConstants platform, @NotNull BackOfficeConstants brand, @NotNull DeviceIdentifier session, @NotNull MetricReporter metricReporter) {
      return new DatadogSetup(sportsbook, channel, environment, platform, brand, session, metricReporter);
   }

   @Override
   @NotNull
   public DatadogSetup get() {
      // The argument order must match createConfig's parameters: the value from sportsbookProvider
      // becomes the DatadogConfig, the one from channelProvider the TelroTra, and so on down to
      // metricReporterProvider. Swapping two providers of different types fails at the cast.
      return createConfig((DatadogConfig)this.sportsbookProvider.get(), (TelroTra)this.channelProvider.get(), (AppEnvironment)this.environmentProvider.get(), (ApiConstants)this.platformProvider.get(), (BackOfficeConstants)this.brandProvider.get(), (DeviceIdentifier)this.sessionProvider.get(), (MetricReporter)this.metricReporterProvider.get());
   }
}
