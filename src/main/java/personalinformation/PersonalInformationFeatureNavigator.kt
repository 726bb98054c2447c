package personalinformation

import android.app.Activity
import com.jaldavex.feature.personalinformation.domain.model.PersonalInformation

/**
 * Screens that the personal information feature opens; the app's navigator implements it.
 */
interface PersonalInformationFeatureNavigator {
    /**
     * Opens the edit screen for the given personal information.
     */
    fun showPersonalInformation(activity: Activity, personalInformation: PersonalInformation)

    fun openHome(activity: Activity)

    fun openMyAccountDocuments(activity: Activity)
}
