/*
 * Backs the pop-in. On creation it logs that the pop-in was shown and, in viewModelScope, marks
 * the tutorial as displayed. recordAcceptance logs the "now" or "later" choice and then publishes
 * the same boolean through the manager.
 */
package reg.jaldavex.sport.features.tutorial.firstbet.popin

import tutorial.analytics.TutorialAnalytics
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.feature.bettutorial.data.FirstBetTutorialManager
import kotlinx.coroutines.launch

class TutorialFirstBetPopinViewModel(private val tutorialFirstBetManager: FirstBetTutorialManager, appContext: Context, private val tutoFirstBetAnalytics: TutorialAnalytics) :
    ActivityBaseViewModel<Unit, Unit>(appContext, Unit) {

    init {
        tutoFirstBetAnalytics.trackPopinShown()
        viewModelScope.launch {
            tutorialFirstBetManager.markTutorialDisplayed()
        }
    }

    fun recordAcceptance(tutorialRequested: Boolean) {
        if (tutorialRequested) {
            tutoFirstBetAnalytics.trackNowCta()
        } else {
            tutoFirstBetAnalytics.trackLaterCta()
        }
        tutorialFirstBetManager.publish(tutorialRequested)
    }

}
