package navigation

import android.app.Activity

/**
 * Moves between the screens of the document upload flow (home, identity, proof of address,
 * bank account, picture preview) and out of it.
 */
interface DocumentsNavigator {
    fun openDocuments(activity: Activity)
    fun openProof(activity: Activity)
    fun openIdentity(activity: Activity)
    fun openBankAccount(activity: Activity)
    fun openUrl(activity: Activity, url: String)
    fun openPromoCode(activity: Activity, code: String)
    fun navigateNext(activity: Activity)
    fun navigateToNext(activity: Activity)
    fun navigateToNextStep(activity: Activity)
    fun navigateToError(activity: Activity)
    fun navigateBack(activity: Activity)
    fun goBack(activity: Activity)
    fun dismiss(activity: Activity)
    fun retry(activity: Activity)
}
