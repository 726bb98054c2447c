/*
 * Declares six analytics events by name for the RoxAnalytics contract, and turns each name into an
 * EventTransformer through the private extension below.
 */
package caldavan

import analytics6.EventTransformer
import com.jaldavex.analytics.rox.RoxAnalytics
import com.jaldavex.analytics.rox.map

class ForgotCaldaVanEvents : RoxAnalytics {

    override val events: List<EventTransformer> = listOf(
        "login_cta".createEvent(),
        "forgot_password_link_displayed".createEvent(),
        "forgot_password_link_cta".createEvent(),
        "password_changed_displayed".createEvent(),
        "icje_popup_displayed".createEvent(),
        "icje_popup_cta".createEvent()
    )

    /**
     * Each event's input is passed through the imported map() extension.
     */
    private fun String.createEvent() = EventTransformer(this) {
        it.map()
    }
}
