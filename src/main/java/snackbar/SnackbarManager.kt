package snackbar

/**
 * BetBuilder's name for the slip's snackbar: the same show(activity, view, message, duration) as
 * SnackbarHelper.
 */
typealias SnackbarManager = SnackbarHelper
