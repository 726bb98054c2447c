/*
 * Turns each toolbar action that MainHeaderViewModel emits into a call on the given activity or on
 * the ToolbarCallbacks navigator, subscribing through observeViewEffectsOnActivity with that
 * activity.
 */
package com.jaldavex.toolbar

import com.jaldavex.architecture.extensions.observeViewEffectsOnActivity
import com.jaldavex.sdk.extension.ensureNotNull
import base.BaseAppCompatActivity

fun MainHeaderViewModel.observeHeaderViewEffects(
    activity: BaseAppCompatActivity,
    navigator: ToolbarCallbacks
) {
    observeViewEffectsOnActivity(
        activity = activity,
    ) { event ->
        when (event) {
            // GoBack goes to the activity's own back handling, not to the navigator.
            ToolbarAction.GoBack.INSTANCE -> activity.onBackPressed()
            ToolbarAction.GoToMyBets.INSTANCE -> navigator.unbindActivity(activity)
            ToolbarAction.GoToMyAccount.INSTANCE -> navigator.bindContext(activity)
            ToolbarAction.GoToLogin.INSTANCE -> navigator.attachContext(activity)
            ToolbarAction.GoToRegister.INSTANCE -> navigator.detachContext(activity)
            ToolbarAction.GoToDeposit.INSTANCE -> navigator.bindActivity(activity)
            ToolbarAction.DisplayFreebetExplanation.INSTANCE -> navigator.bindFragmentManager(activity)
            // This branch calls ensureNotNull on the view model receiver itself and makes no
            // navigator call.
            ToolbarAction.DisplayVirtualMoneyCasinoExplanation.INSTANCE -> this@observeHeaderViewEffects.ensureNotNull()
        }
    }
}
