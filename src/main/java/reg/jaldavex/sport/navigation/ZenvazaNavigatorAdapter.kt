/*
 * Implements ExternalLauncher for the zenvaza feature and adds two launch methods of its own. Both
 * start ZenvazaActivity through newIntent with a typed input object. The launcher's URL request
 * goes to the SDK openUrl extension on the given context.
 */
package reg.jaldavex.sport.navigation

import android.app.Activity
import android.content.Context
import com.jaldavex.feature.zenvaza.ui.main.ExternalLauncher
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaActivity
import com.jaldavex.feature.sankacommon.ui.ZenvazaInputs
import com.jaldavex.sdk.extension.openUrl

/**
 * Promotion and period selection both launch ZenvazaActivity and differ only in the input object
 * passed.
 */
class ZenvazaNavigatorAdapter : ExternalLauncher {
    /**
     * openPromotion and openPeriodSelection are not part of ExternalLauncher, so callers need a
     * ZenvazaNavigatorAdapter reference, not the interface, to reach them.
     */
    fun openPromotion(activity: Activity, promotionInput: ZenvazaInputs.PromotionInputs) {
        activity.startActivity(ZenvazaActivity.newIntent(activity, promotionInput))
    }

    fun openPeriodSelection(activity: Activity, periodSelectionInput: ZenvazaInputs.PeriodSelectionInputs) {
        activity.startActivity(ZenvazaActivity.newIntent(activity, periodSelectionInput))
    }

    override fun openUrl(context: Context, tncUrl: String) {
        // tncUrl is passed on as given; this class does not check or rewrite it.
        context.openUrl(tncUrl)
    }
}
