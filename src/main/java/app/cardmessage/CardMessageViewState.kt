/*
 * View state for a card message banner: by default hidden, with empty text and a floating,
 * negative banner spec.
 */
package app.cardmessage

import com.jaldavex.tactics.banners.BannerPlacement
import com.jaldavex.tactics.banners.BannerSpecs
import com.jaldavex.tactics.banners.BannerType

data class CardMessageViewState(
    val visible: Boolean = false,
    val text: String = "",
    val specs: BannerSpecs = BannerSpecs(BannerPlacement.FLOATING, BannerType.NEGATIVE),
)
