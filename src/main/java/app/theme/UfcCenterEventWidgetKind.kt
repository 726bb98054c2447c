package app.theme

/**
 * Names the kind of widget page a event configuration opens.
 */
data object UfcCenterEventWidgetKind
