/*
 * Builds EditBetConfirmUseCase from four dependencies held as Providers. get resolves each
 * Provider once per call and passes the results to newInstance. create only stores the Providers,
 * so no dependency is resolved until get runs.
 */
package com.jaldavex.feature.pelmevo.domain.usecase

import com.jaldavex.feature.galsavex.domain.usecase.AddSelectionsUseCase
import com.jaldavex.feature.galsavex.domain.usecase.BetSlipClearer
import com.jaldavex.feature.galsavex.domain.usecase.ToggleVisibilityUseCase
import dagger.internal.Factory
import pelmevo.EditBetRepository
import javax.inject.Provider

public class EditBetConfirmUseCaseFactory : Factory<EditBetConfirmUseCase> {
  private val clearBetSlipUseCaseProvider: Provider<BetSlipClearer>

  private val editBetRepositoryProvider: Provider<EditBetRepository>

  private val toggleFreebetUseCaseProvider: Provider<ToggleVisibilityUseCase>

  private val toggleSelectionsFromEditBetUseCaseProvider: Provider<AddSelectionsUseCase>

  /**
   * Providers are assigned by position. Because all four types differ, passing them in the wrong
   * order fails to compile rather than mixing dependencies.
   */
  public constructor(
    clearBetSlipUseCaseProvider: Provider<BetSlipClearer>,
    editBetRepositoryProvider: Provider<EditBetRepository>,
    toggleFreebetUseCaseProvider: Provider<ToggleVisibilityUseCase>,
    toggleSelectionsFromEditBetUseCaseProvider: Provider<AddSelectionsUseCase>
  ) {
    this.clearBetSlipUseCaseProvider = clearBetSlipUseCaseProvider
    this.editBetRepositoryProvider = editBetRepositoryProvider
    this.toggleFreebetUseCaseProvider = toggleFreebetUseCaseProvider
    this.toggleSelectionsFromEditBetUseCaseProvider = toggleSelectionsFromEditBetUseCaseProvider
  }

  /**
   * get returns a new use case on each call, built from whatever the four Providers return at that
   * moment.
   */
  public override fun `get`(): EditBetConfirmUseCase =
      newInstance(clearBetSlipUseCaseProvider.get(), editBetRepositoryProvider.get(),
      toggleFreebetUseCaseProvider.get(), toggleSelectionsFromEditBetUseCaseProvider.get())

  public companion object {
    @JvmStatic
    public fun create(clearBetSlipUseCaseProvider: Provider<BetSlipClearer>,
        editBetRepositoryProvider: Provider<EditBetRepository>,
        toggleFreebetUseCaseProvider: Provider<ToggleVisibilityUseCase>,
        toggleSelectionsFromEditBetUseCaseProvider: Provider<AddSelectionsUseCase>):
        EditBetConfirmUseCaseFactory = EditBetConfirmUseCaseFactory(clearBetSlipUseCaseProvider,
          editBetRepositoryProvider, toggleFreebetUseCaseProvider,
          toggleSelectionsFromEditBetUseCaseProvider)

    // Unlike create, newInstance is not @JvmStatic, so Java callers reach it through Companion. It
    // calls the constructor positionally, so its parameter order must match
    // EditBetConfirmUseCase's.
    public fun newInstance(clearBetSlipUseCase: BetSlipClearer,
        editBetRepository: EditBetRepository, toggleFreebetUseCase: ToggleVisibilityUseCase,
        toggleSelectionsFromEditBetUseCase: AddSelectionsUseCase): EditBetConfirmUseCase =
        EditBetConfirmUseCase(clearBetSlipUseCase, editBetRepository, toggleFreebetUseCase,
        toggleSelectionsFromEditBetUseCase)
  }
}
