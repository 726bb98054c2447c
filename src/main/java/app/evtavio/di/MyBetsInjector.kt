package app.evtavio.di

import com.jaldavex.evtavio.ui.MyBetsActivity
import com.jaldavex.evtavio.ui.cashout.explain.CashoutInfoDialogFragment

/**
 * Entry points of the bets screens; the app's SportComponent implements it.
 */
interface MyBetsInjector {
    fun inject(activity: MyBetsActivity)

    fun inject(fragment: CashoutInfoDialogFragment)
}
