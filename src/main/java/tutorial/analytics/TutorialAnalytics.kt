/*
 * Sends the first_bet tutorial's analytics events through trackEvent, which is inherited from
 * AnalyticsTracker and so depends on the AnalyticsManager passed in. Every method builds a fresh
 * Event whose params include tutorial_name first_bet. Step views and the popin display use the
 * event tutorial_screen. The popin's answers use tutorial_popin_cta, and the completion buttons
 * use tutorial_completed_cta. These three names are the ones TutorialEventMappings registers for
 * Rox.
 */
package tutorial.analytics

import analytics6.AnalyticsManager
import analytics6.AnalyticsTracker
import analytics6.Event

class TutorialAnalytics(baseAnalyticsManager: AnalyticsManager) :
    AnalyticsTracker(baseAnalyticsManager) {
    /**
     * Each step method sends tutorial_screen and differs only in its step_name value. They are
     * declared out of step order, so callers pick a method by its name.
     */
    fun trackStepOne() = trackEvent(
        Event(
            name = "tutorial_screen",
            params = mapOf(
                "step_name" to "tutorial_step_one",
                "tutorial_name" to "first_bet"
            )
        )
    )

    fun trackStepThree() = trackEvent(
        Event(
            name = "tutorial_screen",
            params = mapOf(
                "step_name" to "tutorial_step_three",
                "tutorial_name" to "first_bet"
            )
        )
    )

    fun trackStepTwo() = trackEvent(
        Event(
            name = "tutorial_screen",
            params = mapOf(
                "step_name" to "tutorial_step_two",
                "tutorial_name" to "first_bet"
            )
        )
    )

    fun trackStepCompleted() = trackEvent(
        Event(
            name = "tutorial_screen",
            params = mapOf(
                "step_name" to "tutorial_step_completed",
                "tutorial_name" to "first_bet"
            )
        )
    )


    /**
     * Both completion buttons share tutorial_completed_cta and are told apart by their parameters.
     */
    fun trackRegisterCta() = trackEvent(
        Event(
            name = "tutorial_completed_cta",
            params = mapOf(
                "step_name" to "register",
                "tutorial_name" to "first_bet"
            )
        )
    )

    fun trackGoToTopBetsCta() = trackEvent(
        Event(
            name = "tutorial_completed_cta",
            params = mapOf(
                "action_name" to "goToTopBets",
                "tutorial_name" to "first_bet"
            )
        )
    )

    fun trackStepFour() = trackEvent(
        Event(
            name = "tutorial_screen",
            params = mapOf(
                "step_name" to "tutorial_step_four",
                "tutorial_name" to "first_bet"
            )
        )
    )

    /**
     * The popin's two answers share tutorial_popin_cta, with action_name later or now.
     */
    fun trackLaterCta() = trackEvent(
        Event(
            name = "tutorial_popin_cta",
            params = mapOf(
                "action_name" to "later",
                "tutorial_name" to "first_bet"
            )
        )
    )

    fun trackNowCta() = trackEvent(
        Event(
            name = "tutorial_popin_cta",
            params = mapOf(
                "action_name" to "now",
                "tutorial_name" to "first_bet"
            )
        )
    )

    /**
     * Showing the popin is logged as a tutorial_screen step with step_name tutorial_popin, so it
     * is reported alongside the step views.
     */
    fun trackPopinShown() = trackEvent(
        Event(
            name = "tutorial_screen",
            params = mapOf(
                "step_name" to "tutorial_popin",
                "tutorial_name" to "first_bet"
            )
        )
    )
}
