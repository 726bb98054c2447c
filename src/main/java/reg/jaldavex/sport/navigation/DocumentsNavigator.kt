/*
 * Runs at app startup through the StartupHook interface. When given only a Context it opens the
 * terms and conditions web page. When given an Activity it opens the identity documents flow with
 * origin DIGEST.
 */
package reg.jaldavex.sport.navigation

import android.app.Activity
import android.content.Context
import app.startup.StartupHook
import app.terms.TermsKey
import com.jaldavex.documents.domain.DocumentsUploadOrigin

class DocumentsNavigator(
    private val jaldavexNavigator: SportNavigator2
) : StartupHook {

    override fun initWithContext(context: Context) {
        jaldavexNavigator.openPublicWebPage(context, TermsKey.TermsAndConditionsKey, false)
    }

    override fun initWithActivity(activity: Activity) {
        jaldavexNavigator.openDocumentsIdentity(activity, DocumentsUploadOrigin.DIGEST, null)
    }
}
