package resources

import androidx.fragment.app.Fragment
import jalvedor.JalvedorInjector
import jalvedor.JalvedorInjectorProvider

/**
 * The bet slip screens' injector, which the application gives out as its SportComponent. Throws
 * IllegalStateException when the fragment has no activity.
 */
fun Fragment.betSlipComponent(): JalvedorInjector {
    val provider = this.activity?.application as JalvedorInjectorProvider?
    return provider?.jalvedorInjector
        ?: throw IllegalStateException("Cannot inject without a proper reference to the application")
}
