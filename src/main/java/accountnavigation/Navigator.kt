package accountnavigation

import android.app.Activity
import com.jaldavex.feature.personalinformation.domain.model.PersonalInformation

/**
 * The account screens' way out to editing personal information and to account closure; the app
 * implements it over its own navigator (SportNavigatorWhAdapter).
 */
interface Navigator {
    fun openPersonalInformation(activity: Activity, personalInformation: PersonalInformation)

    fun openAccountClosure(activity: Activity)
}
