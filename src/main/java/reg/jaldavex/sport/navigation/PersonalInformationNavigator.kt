/*
 * Forwards each personal information feature request to SportNavigator2. The details screen leads
 * to address modification, home leads to popular bets, and account documents lead to the identity
 * upload flow.
 */
package reg.jaldavex.sport.navigation

import android.app.Activity
import com.jaldavex.documents.domain.DocumentsUploadOrigin
import com.jaldavex.feature.personalinformation.domain.model.PersonalInformation
import personalinformation.PersonalInformationFeatureNavigator

/**
 * Adapts the personal information feature's navigation calls to SportNavigator2.
 */
class PersonalInformationNavigator(
    private val jaldavexNavigator: SportNavigator2
) : PersonalInformationFeatureNavigator {

    override fun showPersonalInformation(
        activity: Activity,
        personalInformation: PersonalInformation
    ) {
        jaldavexNavigator.openAddressModification(activity, personalInformation)
    }

    override fun openHome(activity: Activity) {
        // clearTop = true is passed explicitly, unlike the default-argument popular bets calls in
        // DeeplinkNavigationHandler.
        jaldavexNavigator.openPopularBets(activity, clearTop = true)
    }

    override fun openMyAccountDocuments(activity: Activity) {
        // Origin MY_ACCOUNT separates this entry from the DIGEST one used at startup; the
        // remaining parameters keep the navigator's defaults.
        jaldavexNavigator.openDocumentsIdentity(
            activity = activity,
            origin = DocumentsUploadOrigin.MY_ACCOUNT
        )
    }
}
