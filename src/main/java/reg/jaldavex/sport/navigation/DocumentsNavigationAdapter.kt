package reg.jaldavex.sport.navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.jaldavex.documents.domain.DocumentsUploadOrigin
import com.jaldavex.documents.ui.addressverification.AddressVerificationActivity
import com.jaldavex.documents.ui.bankaccount.DocumentsBankAccountActivity
import com.jaldavex.documents.ui.home.DocumentsHomeActivity
import com.jaldavex.documents.ui.identity.DocumentsIdentityActivity
import com.jaldavex.documents.ui.proofaddress.page1.ProofAddressPage1Activity
import com.jaldavex.documents.ui.proofaddress.page2.ProofAddressPage2Activity
import com.jaldavex.promocode.ui.PromoCodeActivity
import navigation.DocumentsNavigator

/**
 * The documents flow's moves, from what each screen asks for. GUESS where a call's target is not
 * named: a finished step goes back to the documents home (the flow above it cleared, the home
 * reloaded), the proof of address's first choice opens the upload page, its second the code by post.
 */
class DocumentsNavigationAdapter : DocumentsNavigator {

    override fun openDocuments(activity: Activity) {
        activity.startActivity(DocumentsHomeActivity.createIntent(activity).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        activity.finish()
    }

    override fun openProof(activity: Activity) {
        activity.startActivity(ProofAddressPage1Activity.createIntent(activity))
    }

    override fun openIdentity(activity: Activity) {
        activity.startActivity(DocumentsIdentityActivity.createIntent(activity, DocumentsUploadOrigin.MY_ACCOUNT))
    }

    override fun openBankAccount(activity: Activity) {
        activity.startActivity(DocumentsBankAccountActivity.createIntent(activity))
    }

    override fun openUrl(activity: Activity, url: String) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    // The promo code screen takes no code: it opens on its own form.
    override fun openPromoCode(activity: Activity, code: String) {
        activity.startActivity(PromoCodeActivity.createIntent(activity))
    }

    // The flow goes on past the picture (after the digest, the regulation): an OK result without a picture
    // result closes the screen that took the picture as well (PictureFlowBaseActivity), back to the app.
    override fun navigateNext(activity: Activity) {
        activity.setResult(Activity.RESULT_OK, Intent().putExtras(Bundle()))
        activity.finish()
    }

    override fun navigateToNext(activity: Activity) = openDocuments(activity)

    override fun navigateToNextStep(activity: Activity) {
        activity.startActivity(ProofAddressPage2Activity.createIntent(activity, null))
    }

    override fun navigateToError(activity: Activity) {
        activity.startActivity(AddressVerificationActivity.createIntent(activity))
    }

    // A document sent from the account: back to the documents home, reloaded.
    override fun navigateBack(activity: Activity) = openDocuments(activity)

    override fun goBack(activity: Activity) = activity.finish()

    override fun dismiss(activity: Activity) = activity.finish()

    override fun retry(activity: Activity) = activity.recreate()
}
