/*
 * Builds the TLS banner view state from a generic CTA template and its in-app message, rendering
 * the reward as HTML-styled annotated text with freebet inline images.
 */
package ap

import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.defaultHtmlTextStyles
import com.jaldavex.compose.extensions.freebetInlineContent
import com.jaldavex.inappmessage.model.GenericInAppCtaBannerTemplate
import com.jaldavex.inappmessage.model.InAppMessage
import com.jaldavex.offer.banner.ui.tls.TlsBannerViewState
import kotlin.time.Duration.Companion.milliseconds

class TlsBannerMapper(){
    fun mapBanner(bannerFreebetCta: GenericInAppCtaBannerTemplate, inAppMessage: InAppMessage): TlsBannerViewState {
        return TlsBannerViewState(
            endTimer = inAppMessage.expirationLocalTimestampMs.milliseconds,
            actionText = bannerFreebetCta.action,
            rewardText = AnnotatedStringState(
                text = bannerFreebetCta.reward,
                uiStyles = defaultHtmlTextStyles(),
                embeddedImages = freebetInlineContent()
            ),
            ctaText = bannerFreebetCta.actionCta
        )
    }
}
