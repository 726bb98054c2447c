/*
 * The two theme choices, LIGHT or DARK, and no others.
 */
package app.theme

enum class ThemeMode {
    LIGHT,
    DARK,
}
