package com.jaldavex.toolbar

import com.jaldavex.architecture.extensions.observeViewEffectsOnActivity
import com.jaldavex.sdk.extension.ensureNotNull
import common.BaseActivity

fun MainHeaderViewModel.observeHeaderViewEffects(
    activity: BaseActivity,
    navigator: ToolbarCallbacks
) {
    // Each effect is handled against the given activity, which is also passed to the navigator.
    observeViewEffectsOnActivity(
        activity = activity,
    ) { event ->
        when (event) {
            // Going back uses the activity's own back handling, not the navigator.
            ToolbarAction.GoBack -> activity.onBackPressed()
            ToolbarAction.GoToEvtaVio -> navigator.bindActivity(activity)
            ToolbarAction.GoToMyAccount -> navigator.bindContext(activity)
            ToolbarAction.GoToLogin -> navigator.attachContext(activity)
            ToolbarAction.GoToRegister -> navigator.detachContext(activity)
            ToolbarAction.GoToDeposit -> navigator.bindFragmentManager(activity)
            ToolbarAction.DisplayFreebetExplanation -> navigator.unbindActivity(activity)
            ToolbarAction.DisplayVirtualMoneyCasinoExplanation -> this@observeHeaderViewEffects.ensureNotNull()
        }
    }
}
