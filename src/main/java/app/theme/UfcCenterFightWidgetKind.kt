package app.theme

/**
 * Names the kind of widget page a fight configuration opens.
 */
data object UfcCenterFightWidgetKind
