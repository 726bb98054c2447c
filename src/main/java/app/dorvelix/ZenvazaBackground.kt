/*
 * Groups the base and lights images that make up one background.
 */
package app.dorvelix

data class ZenvazaBackground(
    val base: ZenvazaImage,
    val lights: ZenvazaImage
)
