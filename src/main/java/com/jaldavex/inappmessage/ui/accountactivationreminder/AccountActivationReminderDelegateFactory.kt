package com.jaldavex.inappmessage.ui.accountactivationreminder

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.inappmessage.domain.usecase.AcknowledgeMessageActionUseCase
import com.jaldavex.inappmessage.domain.usecase.AcknowledgeMessageDisplayUseCase
import com.jaldavex.inappmessage.domain.usecase.DismissMessageUseCase
import com.jaldavex.mission.manager.MissionCoreManager
import io.reactivex.x_2
import missions.LorreRioTracker
import n90.a_2

/**
 * Holds wrapped dependencies and resolves none of them at construction. savedStateHandle is not
 * held here because each view model receives its own handle.
 */
public class AccountActivationReminderDelegateFactory(
  private val appContext: a_2<Context>,
  private val missionManager: a_2<MissionCoreManager>,
  private val analyticsManager: a_2<LorreRioTracker>,
  private val remainingDaysToValidate: a_2<x_2<Int>>,
  private val acknowledgeMessageActionUseCase: a_2<AcknowledgeMessageActionUseCase>,
  private val acknowledgeMessageDisplayUseCase: a_2<AcknowledgeMessageDisplayUseCase>,
  private val consumeMessageForSessionUseCase: a_2<DismissMessageUseCase>,
) {
  /**
   * Calls get() on every wrapper on each call. Values are passed in constructor order, with
   * savedStateHandle second, between appContext and missionManager.
   */
  public fun createViewModel(savedStateHandle: SavedStateHandle):
      AccountActivationReminderFullscreenViewModel = newInstance(appContext.get(),
      savedStateHandle, missionManager.get(), analyticsManager.get(), remainingDaysToValidate.get(),
      acknowledgeMessageActionUseCase.get(), acknowledgeMessageDisplayUseCase.get(),
      consumeMessageForSessionUseCase.get())

  public companion object {
    // Only stores the given wrappers; nothing is resolved until createViewModel runs.
    @JvmStatic
    public fun create(
      appContext: a_2<Context>,
      missionManager: a_2<MissionCoreManager>,
      analyticsManager: a_2<LorreRioTracker>,
      remainingDaysToValidate: a_2<x_2<Int>>,
      acknowledgeMessageActionUseCase: a_2<AcknowledgeMessageActionUseCase>,
      acknowledgeMessageDisplayUseCase: a_2<AcknowledgeMessageDisplayUseCase>,
      consumeMessageForSessionUseCase: a_2<DismissMessageUseCase>,
    ): AccountActivationReminderDelegateFactory = AccountActivationReminderDelegateFactory(appContext,
        missionManager, analyticsManager, remainingDaysToValidate, acknowledgeMessageActionUseCase,
        acknowledgeMessageDisplayUseCase, consumeMessageForSessionUseCase)

    // Takes already-resolved values. Argument order mirrors the
    // AccountActivationReminderFullscreenViewModel constructor, so both must change together.
    @JvmStatic
    public fun newInstance(
      appContext: Context,
      savedStateHandle: SavedStateHandle,
      missionManager: MissionCoreManager,
      analyticsManager: LorreRioTracker,
      remainingDaysToValidate: x_2<Int>,
      acknowledgeMessageActionUseCase: AcknowledgeMessageActionUseCase,
      acknowledgeMessageDisplayUseCase: AcknowledgeMessageDisplayUseCase,
      consumeMessageForSessionUseCase: DismissMessageUseCase,
    ): AccountActivationReminderFullscreenViewModel = AccountActivationReminderFullscreenViewModel(appContext,
        savedStateHandle, missionManager, analyticsManager, remainingDaysToValidate,
        acknowledgeMessageActionUseCase, acknowledgeMessageDisplayUseCase,
        consumeMessageForSessionUseCase)
  }
}
