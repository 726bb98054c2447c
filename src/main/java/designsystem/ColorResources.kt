package designsystem

/**
 * Color resource ids of the design system's UI components.
 */
object ColorResources {
    val uiComponentsCarddarkNeutralLevel0: Int = R.color.ui_components_carddark_neutral_level0
}
