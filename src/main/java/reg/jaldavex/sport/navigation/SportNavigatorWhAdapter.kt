/*
 * Implements the account Navigator. Editing personal information goes, with its data, to
 * SportNavigator2's address modification flow. Account closure starts ExclusionActivity directly
 * with the ACCOUNT_CLOSURE exclusion type.
 */
package reg.jaldavex.sport.navigation

import android.app.Activity
import com.jaldavex.account.features.exclusion.ui.ExclusionActivity
import com.jaldavex.feature.personalinformation.domain.model.PersonalInformation
import exclusion.ExclusionType
import accountnavigation.Navigator

class SportNavigatorWhAdapter(
    private val jaldavexNavigator: SportNavigator2,
) : Navigator {

    override fun openPersonalInformation(activity: Activity, personalInformation: PersonalInformation) {
        jaldavexNavigator.openAddressModification(activity, personalInformation)
    }

    override fun openAccountClosure(activity: Activity) {
        activity.startActivity(ExclusionActivity.createIntent(activity, ExclusionType.ACCOUNT_CLOSURE))
    }
}
