package missions

import com.jaldavex.mission.ui.MissionsFragment

/**
 * The missions tab of the main screen: the shared missions screen as this app shows it.
 */
class SportMissionsFragment : MissionsFragment() {

    companion object {
        fun newInstance(): SportMissionsFragment = SportMissionsFragment()
    }
}
