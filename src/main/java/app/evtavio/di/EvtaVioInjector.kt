package app.evtavio.di

import com.jaldavex.evtavio.ui.EvtaVioActivity
import com.jaldavex.evtavio.ui.cashout.explain.CashoutInfoDialogFragment

/**
 * Entry points of the bets screens; the app's SportComponent implements it.
 */
interface EvtaVioInjector {
    fun inject(activity: EvtaVioActivity)

    fun inject(fragment: CashoutInfoDialogFragment)
}
