/*
 * Builds AccountActivationReminderFullscreenViewModel instances where the caller supplies the
 * SavedStateHandle at creation time and every other dependency comes from an injected Provider.
 * The factory holds the seven providers. createViewModel resolves each one and hands the results,
 * together with the handle, to newInstance. newInstance passes them by position to the view model
 * constructor. The static create builds the factory itself from those same providers.
 */
package com.jaldavex.inappmessage.ui.accountactivationreminder

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.inappmessage.domain.usecase.AcknowledgeMessageActionUseCase
import com.jaldavex.inappmessage.domain.usecase.AcknowledgeMessageDisplayUseCase
import com.jaldavex.inappmessage.domain.usecase.DismissMessageUseCase
import com.jaldavex.mission.manager.MissionCoreManager
import io.reactivex.Single
import missions.MissionsTracker
import javax.inject.Provider

/**
 * Dependencies are stored as Provider objects, so none is resolved when the factory is built. Each
 * is fetched only when createViewModel runs, and whether that gives a fresh or a shared object
 * depends on how each provider is bound.
 */
public class AccountActivationReminderDelegateFactory(
  private val appContext: Provider<Context>,
  private val missionManager: Provider<MissionCoreManager>,
  private val analyticsManager: Provider<MissionsTracker>,
  private val remainingDaysToValidate: Provider<Single<Int>>,
  private val acknowledgeMessageActionUseCase: Provider<AcknowledgeMessageActionUseCase>,
  private val acknowledgeMessageDisplayUseCase: Provider<AcknowledgeMessageDisplayUseCase>,
  private val consumeMessageForSessionUseCase: Provider<DismissMessageUseCase>,
) {
  /**
   * Calls get() on all seven providers on every call, in constructor order, then delegates to
   * newInstance. The handle is the only argument that does not come from a provider.
   */
  public fun createViewModel(savedStateHandle: SavedStateHandle):
      AccountActivationReminderFullscreenViewModel = newInstance(appContext.get(),
      savedStateHandle, missionManager.get(), analyticsManager.get(), remainingDaysToValidate.get(),
      acknowledgeMessageActionUseCase.get(), acknowledgeMessageDisplayUseCase.get(),
      consumeMessageForSessionUseCase.get())

  public companion object {
    // @JvmStatic makes this and newInstance callable as static methods from Java.
    @JvmStatic
    public fun create(
      appContext: Provider<Context>,
      missionManager: Provider<MissionCoreManager>,
      analyticsManager: Provider<MissionsTracker>,
      remainingDaysToValidate: Provider<Single<Int>>,
      acknowledgeMessageActionUseCase: Provider<AcknowledgeMessageActionUseCase>,
      acknowledgeMessageDisplayUseCase: Provider<AcknowledgeMessageDisplayUseCase>,
      consumeMessageForSessionUseCase: Provider<DismissMessageUseCase>,
    ): AccountActivationReminderDelegateFactory = AccountActivationReminderDelegateFactory(appContext,
        missionManager, analyticsManager, remainingDaysToValidate, acknowledgeMessageActionUseCase,
        acknowledgeMessageDisplayUseCase, consumeMessageForSessionUseCase)

    // A plain pass-through. If the view model constructor changes, this parameter list and the
    // call in createViewModel must change with it, in the same order.
    @JvmStatic
    public fun newInstance(
      appContext: Context,
      savedStateHandle: SavedStateHandle,
      missionManager: MissionCoreManager,
      analyticsManager: MissionsTracker,
      remainingDaysToValidate: Single<Int>,
      acknowledgeMessageActionUseCase: AcknowledgeMessageActionUseCase,
      acknowledgeMessageDisplayUseCase: AcknowledgeMessageDisplayUseCase,
      consumeMessageForSessionUseCase: DismissMessageUseCase,
    ): AccountActivationReminderFullscreenViewModel = AccountActivationReminderFullscreenViewModel(appContext,
        savedStateHandle, missionManager, analyticsManager, remainingDaysToValidate,
        acknowledgeMessageActionUseCase, acknowledgeMessageDisplayUseCase,
        consumeMessageForSessionUseCase)
  }
}
