/*
 * Bundles placement, color type and start icon, with no icon by default.
 */
package com.jaldavex.tactics.banners

public data class BannerSpecs(
  val style: BannerPlacement,
  val type: BannerType,
  val leftIconType: LeftIconType = LeftIconType.None,
)
