package lorvilia.ui

import androidx.fragment.app.Fragment

fun Fragment.getInjector() : LorviLiaHandler {
    return lorviLiaHandler ?: throw IllegalStateException("Cannot inject without a proper reference to the application")
}

/**
 * Null only before attach; an application that is not a LorviLiaComponent throws
 * ClassCastException instead.
 */
private val Fragment.lorviLiaHandler : LorviLiaHandler? get() {
    val application = activity?.application ?: return null
    val component = application as LorviLiaComponent
    return component.lorviLiaHandler
}
