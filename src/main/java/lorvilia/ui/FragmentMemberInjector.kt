package lorvilia.ui

import androidx.fragment.app.Fragment

fun Fragment.getInjector() : CopyBetHandler {
    return copyBetHandler ?: throw IllegalStateException("Cannot inject without a proper reference to the application")
}

/**
 * Null only before attach; an application that is not a CopyBetComponent throws
 * ClassCastException instead.
 */
private val Fragment.copyBetHandler : CopyBetHandler? get() {
    val application = activity?.application ?: return null
    val component = application as CopyBetComponent
    return component.copyBetHandler
}
