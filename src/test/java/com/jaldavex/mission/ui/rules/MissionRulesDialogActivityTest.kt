/*
 * Opens the mission rules dialog for a given mission id after loading one challenge, m1, with
 * minimum odds and stake conditions, through the shared challenge helpers. It waits until the
 * manager's claimables stream is non-empty before building the dialog. open then waits for either
 * the dialog finishing or its odds label showing, so the known-id test and the unknown-id test
 * both reuse it.
 */
package com.jaldavex.mission.ui.rules

import androidx.lifecycle.ProcessLifecycleOwner
import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.mission.ui.challenge
import com.jaldavex.mission.ui.loadChallenges
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import runner.Screen
import screens.bound
import screens.frames
import screens.freshFrames

/** A mission's rules dialog, as a banner opens it: the rules of the loaded mission, or nothing for an unknown one. */
@RunWith(RobolectricTestRunner::class)
class MissionRulesDialogActivityTest {
    @Before
    fun setUp() = freshFrames()

    private fun open(missionId: String): MissionRulesDialogActivity {
        val mission = challenge("m1", "REGULAR", "Three wins", display = """"images_v2":{},"conditions":{"min_odds":1.5,"min_stake":2.0}""")
        loadChallenges("""{"order":["MISSION"],"missions":[$mission]}""") { ProcessLifecycleOwner.get() }
        val missions = bound<MissionCoreManager>("missionCoreManagerProvider").allClaimablesStream
        // blockingFirst reads the stream's first value on each check, so the dialog is built only
        // after the manager lists a claimable.
        frames { missions.blockingFirst().isNotEmpty() }
        val activity = Robolectric.buildActivity(MissionRulesDialogActivity::class.java,
            MissionRulesDialogActivity.createIntent(RuntimeEnvironment.getApplication(), missionId)).setup().get()
        frames { activity.isFinishing || "Minimum odds" in Screen().describe() }
        return activity
    }

    @Test
    fun theDialogListsTheMissionsConditions() {
        val activity = open("m1")
        val screen = Screen().describe()
        // "1,50" is min_odds 1.5 written with two decimals and a comma separator.
        assertTrue(screen, listOf("Mission's conditions", "Minimum odds", "1,50", "Minimum stake", "I understand").all { it in screen })
        assertFalse(activity.isFinishing)
    }

    @Test
    fun anUnknownMissionsDialogClosesAtOnce() {
        // m9 is not among the loaded missions, so open's wait ends on isFinishing rather than on
        // the odds text.
        assertTrue(open("m9").isFinishing)
    }
}
