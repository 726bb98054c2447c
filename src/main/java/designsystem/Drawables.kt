package designsystem

/**
 * Drawable ids of the design system's full-screen backgrounds.
 */
object Drawables {
    val birthdayBackground: Int = R.drawable.birthday_background
}
