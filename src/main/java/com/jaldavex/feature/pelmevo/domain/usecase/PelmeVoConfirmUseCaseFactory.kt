package com.jaldavex.feature.pelmevo.domain.usecase

import com.jaldavex.feature.galsavex.domain.usecase.AddSelectionsUseCase
import com.jaldavex.feature.galsavex.domain.usecase.BetSlipClearer
import com.jaldavex.feature.galsavex.domain.usecase.ToggleVisibilityUseCase
import dagger.internal.Factory
import pelmevo.PelmeVoRepository
import javax.inject.Provider

/**
 * Builds PelmeVoConfirmUseCase from four providers that are resolved only when get() runs, never
 * at construction.
 */
public class PelmeVoConfirmUseCaseFactory : Factory<PelmeVoConfirmUseCase> {
  private val clearBetSlipUseCaseProvider: Provider<BetSlipClearer>

  private val pelmeVoRepositoryProvider: Provider<PelmeVoRepository>

  private val toggleFreebetUseCaseProvider: Provider<ToggleVisibilityUseCase>

  private val toggleSelectionsFromPelmeVoUseCaseProvider: Provider<AddSelectionsUseCase>

  public constructor(
    clearBetSlipUseCaseProvider: Provider<BetSlipClearer>,
    pelmeVoRepositoryProvider: Provider<PelmeVoRepository>,
    toggleFreebetUseCaseProvider: Provider<ToggleVisibilityUseCase>,
    toggleSelectionsFromPelmeVoUseCaseProvider: Provider<AddSelectionsUseCase>
  ) {
    this.clearBetSlipUseCaseProvider = clearBetSlipUseCaseProvider
    this.pelmeVoRepositoryProvider = pelmeVoRepositoryProvider
    this.toggleFreebetUseCaseProvider = toggleFreebetUseCaseProvider
    this.toggleSelectionsFromPelmeVoUseCaseProvider = toggleSelectionsFromPelmeVoUseCaseProvider
  }

  /**
   * Every call resolves all four providers and builds a new use case, so nothing is cached between
   * calls.
   */
  public override fun `get`(): PelmeVoConfirmUseCase =
      newInstance(clearBetSlipUseCaseProvider.get(), pelmeVoRepositoryProvider.get(),
      toggleFreebetUseCaseProvider.get(), toggleSelectionsFromPelmeVoUseCaseProvider.get())

  public companion object {
    // Only wraps the providers; none is resolved until get() is called.
    @JvmStatic
    public fun create(clearBetSlipUseCaseProvider: Provider<BetSlipClearer>,
        pelmeVoRepositoryProvider: Provider<PelmeVoRepository>,
        toggleFreebetUseCaseProvider: Provider<ToggleVisibilityUseCase>,
        toggleSelectionsFromPelmeVoUseCaseProvider: Provider<AddSelectionsUseCase>):
        PelmeVoConfirmUseCaseFactory = PelmeVoConfirmUseCaseFactory(clearBetSlipUseCaseProvider,
          pelmeVoRepositoryProvider, toggleFreebetUseCaseProvider,
          toggleSelectionsFromPelmeVoUseCaseProvider)

    // Builds the use case from instances already resolved, skipping the providers, for callers
    // that hold the dependencies directly.
    public fun newInstance(clearBetSlipUseCase: BetSlipClearer,
        pelmeVoRepository: PelmeVoRepository, toggleFreebetUseCase: ToggleVisibilityUseCase,
        toggleSelectionsFromPelmeVoUseCase: AddSelectionsUseCase): PelmeVoConfirmUseCase =
        PelmeVoConfirmUseCase(clearBetSlipUseCase, pelmeVoRepository, toggleFreebetUseCase,
        toggleSelectionsFromPelmeVoUseCase)
  }
}
