/*
 * Builds a DigestIbanPresenter from a DigestViewModel supplied by the caller plus eleven
 * collaborators taken from injected Providers. The static create stores the providers in a
 * factory. Each createComponent call then pulls one value from every provider and hands them, with
 * the view model, to newComponent, which passes them straight into the presenter constructor in a
 * fixed order. The factory keeps only providers and no resolved objects, so each presenter gets
 * whatever its providers return at the moment createComponent runs.
 */
package com.jaldavex.feature.login.ui.digest.iban

import app.tortalin.TortaLin
import android.content.Context
import com.jaldavex.feature.login.domain.usecase.digest.NonProductionCheck
import com.jaldavex.feature.login.domain.usecase.digest.RefreshDigestUseCase
import com.jaldavex.feature.login.ui.digest.DigestViewModel
import com.jaldavex.feature.register.domain.RegisterInteractor
import com.jaldavex.iban.usecase.BankAccountIbanUseCase
import com.jaldavex.iban.usecase.GetIbanDefaultCountryCodeUseCase
import com.jaldavex.iban.usecase.IbanCountryResolver
import com.jaldavex.iban.usecase.IbanMaskUseCase
import com.jaldavex.iban.usecase.SampleIbanUseCase
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import javax.inject.Provider

/**
 * Holds providers rather than instances so that resolution waits until each createComponent call.
 * Whether repeated get() calls return the same object or a fresh one depends on how each Provider
 * is bound, not on this class.
 */
public class DigestIbanDelegateFactory(
  private val contextProvider: Provider<Context>,
  private val featureFlipManagerProvider: Provider<FeatureFlipManager>,
  private val getIbanMaskUseCaseProvider: Provider<IbanMaskUseCase>,
  private val digestAnalyticsManagerProvider: Provider<TortaLin>,
  private val registerManagerProvider: Provider<RegisterInteractor>,
  private val getEasyPeasyIbanUseCaseProvider: Provider<SampleIbanUseCase>,
  private val getIbanDefaultCountryCodeUseCaseProvider: Provider<GetIbanDefaultCountryCodeUseCase>,
  private val getIbanLengthUseCaseProvider: Provider<IbanCountryResolver>,
  private val isDigestIbanEasyPeasyEnabledUseCaseProvider: Provider<NonProductionCheck>,
  private val validateDigestIbanUseCaseProvider: Provider<RefreshDigestUseCase>,
  private val validateIbanUseCaseProvider: Provider<BankAccountIbanUseCase>,
) {
  /**
   * Calls get() once on every provider, in the order of newComponent's parameters, then delegates
   * to it. The view model is the only argument not taken from a provider, since it belongs to the
   * calling screen and is passed in per call.
   */
  public fun createComponent(digestViewModel: DigestViewModel): DigestIbanPresenter =
      newComponent(contextProvider.get(), digestViewModel, featureFlipManagerProvider.get(),
      getIbanMaskUseCaseProvider.get(), digestAnalyticsManagerProvider.get(),
      registerManagerProvider.get(), getEasyPeasyIbanUseCaseProvider.get(),
      getIbanDefaultCountryCodeUseCaseProvider.get(), getIbanLengthUseCaseProvider.get(),
      isDigestIbanEasyPeasyEnabledUseCaseProvider.get(),
      validateDigestIbanUseCaseProvider.get(), validateIbanUseCaseProvider.get())

  public companion object {
    // Only stores the eleven providers in a new factory. Nothing is resolved until createComponent
    // runs, so building the factory does not create any collaborator.
    @JvmStatic
    public fun create(
      contextProvider: Provider<Context>,
      featureFlipManagerProvider: Provider<FeatureFlipManager>,
      getIbanMaskUseCaseProvider: Provider<IbanMaskUseCase>,
      digestAnalyticsManagerProvider: Provider<TortaLin>,
      registerManagerProvider: Provider<RegisterInteractor>,
      getEasyPeasyIbanUseCaseProvider: Provider<SampleIbanUseCase>,
      getIbanDefaultCountryCodeUseCaseProvider: Provider<GetIbanDefaultCountryCodeUseCase>,
      getIbanLengthUseCaseProvider: Provider<IbanCountryResolver>,
      isDigestIbanEasyPeasyEnabledUseCaseProvider: Provider<NonProductionCheck>,
      validateDigestIbanUseCaseProvider: Provider<RefreshDigestUseCase>,
      validateIbanUseCaseProvider: Provider<BankAccountIbanUseCase>,
    ): DigestIbanDelegateFactory = DigestIbanDelegateFactory(contextProvider,
        featureFlipManagerProvider, getIbanMaskUseCaseProvider, digestAnalyticsManagerProvider,
        registerManagerProvider, getEasyPeasyIbanUseCaseProvider,
        getIbanDefaultCountryCodeUseCaseProvider, getIbanLengthUseCaseProvider,
        isDigestIbanEasyPeasyEnabledUseCaseProvider, validateDigestIbanUseCaseProvider,
        validateIbanUseCaseProvider)

    // Does no resolution or checks of its own, so it can also be called directly with ready
    // instances. Parameter names do not always match their types; for example,
    // getIbanLengthUseCase is an IbanCountryResolver. Go by the type when matching arguments to
    // presenter constructor slots.
    public fun newComponent(
      context: Context,
      digestViewModel: DigestViewModel,
      featureFlipManager: FeatureFlipManager,
      getIbanMaskUseCase: IbanMaskUseCase,
      digestAnalyticsManager: TortaLin,
      registerManager: RegisterInteractor,
      getEasyPeasyIbanUseCase: SampleIbanUseCase,
      getIbanDefaultCountryCodeUseCase: GetIbanDefaultCountryCodeUseCase,
      getIbanLengthUseCase: IbanCountryResolver,
      isDigestIbanEasyPeasyEnabledUseCase: NonProductionCheck,
      validateDigestIbanUseCase: RefreshDigestUseCase,
      validateIbanUseCase: BankAccountIbanUseCase,
    ): DigestIbanPresenter = DigestIbanPresenter(context, digestViewModel, featureFlipManager,
        getIbanMaskUseCase, digestAnalyticsManager, registerManager, getEasyPeasyIbanUseCase,
        getIbanDefaultCountryCodeUseCase, getIbanLengthUseCase,
        isDigestIbanEasyPeasyEnabledUseCase, validateDigestIbanUseCase, validateIbanUseCase)
  }
}
