/*
 * Implements ToolbarCallbacks by turning each callback into a screen opening, all but one through
 * SportNavigator2. The context or activity received is passed on unchanged, including null where
 * the signature allows it, and no state is kept.
 */
package reg.jaldavex.sport.navigation

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.jaldavex.account.features.myaccount.ui.MyAccountActivity
import com.jaldavex.evtavio.BetStatus
import com.jaldavex.toolbar.ToolbarCallbacks

class ToolbarNavigationAdapter(
    private val navigator: SportNavigator2,
) : ToolbarCallbacks {

    override fun attachContext(context: Context?) {
        navigator.openLogin(context)
    }

    /**
     * The only callback that starts an activity itself. It uses a plain My Account intent with no
     * flags, unlike AccountNavigationAdapter.openMyAccount, which adds CLEAR_TOP and NO_ANIMATION.
     */
    override fun bindContext(context: Context) {
        context.startActivity(MyAccountActivity.createIntent(context))
    }

    override fun detachContext(context: Context?) {
        navigator.openRegister(context)
    }

    override fun bindActivity(activity: Activity?) {
        navigator.navigateByBehavior(activity)
    }

    override fun unbindActivity(activity: Activity?) {
        // Passes Ongoing explicitly with a null third argument, so the bets page opens on ongoing
        // bets.
        navigator.openMyBets(activity, BetStatus.Ongoing, null)
    }

    override fun bindFragmentManager(activity: FragmentActivity) {
        navigator.openFreebetInfo(activity)
    }
}
