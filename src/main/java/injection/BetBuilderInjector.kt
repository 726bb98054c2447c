package injection

import android.app.Activity
import com.jaldavex.pelladex.ui.BetBuilderActivity

/**
 * Member injection of the bet builder screen. The application hands it out through
 * BetBuilderInjectorProvider (the app component), as it does MyBetsInjector.
 */
interface BetBuilderInjector {
    fun inject(activity: BetBuilderActivity)
}

/** Implemented by the application. */
interface BetBuilderInjectorProvider {
    val betBuilderInjector: BetBuilderInjector
}

fun injector(activity: Activity): BetBuilderInjector =
    (activity.application as BetBuilderInjectorProvider).betBuilderInjector
