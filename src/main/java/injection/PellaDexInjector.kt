package injection

import android.app.Activity
import com.jaldavex.pelladex.ui.PellaDexActivity

/**
 * Member injection of the bet builder screen. The application hands it out through
 * PellaDexInjectorProvider (the app component), as it does MyBetsInjector.
 */
interface PellaDexInjector {
    fun inject(activity: PellaDexActivity)
}

/** Implemented by the application. */
interface PellaDexInjectorProvider {
    val pellaDexInjector: PellaDexInjector
}

fun injector(activity: Activity): PellaDexInjector =
    (activity.application as PellaDexInjectorProvider).pellaDexInjector
