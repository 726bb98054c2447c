package com.jaldavex.architecture.extensions

/**
 * Thrown when a view that needs its activity's view model cannot get it from that activity.
 */
class MissingRequiredActivityViewModelException(
    viewModelClass: Class<*>,
    activityClass: Class<*>,
    cause: Throwable
) : IllegalStateException(
    "${viewModelClass.simpleName} is required from ${activityClass.simpleName} but could not be obtained",
    cause
)
