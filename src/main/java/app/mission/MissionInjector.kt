package app.mission

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment

/*
Resolves the injector from the activity's application
 */
internal fun Activity.injectorForActivity() =
  (application as UiInjectorProvider).getUiInjector()

/*
Resolves the injector from the view's application context
 */
internal fun View.injectorForView(): UiInjector {
  (context.applicationContext as UiInjectorProvider?)?.getUiInjector()?.let {
    // A non-implementing application fails the cast with ClassCastException; this path handles
    // only a null injector.
    return it
  }
  // Reached when getUiInjector returns null.
  throw IllegalStateException("Cannot inject without a proper reference to the application")
}

/*
Resolves the injector from the application of the fragment's activity
 */
internal fun Fragment.injectorForFragment(): UiInjector {
  (
    activity?.application as UiInjectorProvider?
    )?.getUiInjector()?.let { return it }
  // Reached when the fragment has no activity, such as when detached, or the injector is null.
  throw IllegalStateException("Cannot inject without a proper reference to the application")
}
