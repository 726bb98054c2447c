/*
 * Maps the platform's ContextCallbacks hooks onto SportNavigator2. Some hooks call a navigator
 * method directly, and the others ask it for an Intent and start that Intent from the given
 * context. The hook names do not describe where each one goes, so check the body before changing a
 * caller.
 */
package reg.jaldavex.sport.navigation

import app.context.ContextCallbacks
import android.app.Activity
import android.content.Context
import com.jaldavex.documents.domain.DocumentsUploadOrigin

class DocumentsNavigator2(
    private val jaldavexNavigator: SportNavigator2,
) : ContextCallbacks {
    override fun onStart(context: Context?) {
        // onStart opens login and passes the nullable context through without checking it.
        jaldavexNavigator.openLogin(context)
    }

    override fun onOpen(
        activity: Activity,
        regulationToken: String
    ) {
        // Opens the identity documents flow, with MY_ACCOUNT as the upload origin.
        jaldavexNavigator.openDocumentsIdentity(
            activity,
            DocumentsUploadOrigin.MY_ACCOUNT,
            regulationToken
        )
    }

    override fun onShow(context: Context, email: String?) {
        // Builds the forgot-password Intent, passing the optional email along, and starts it from
        // the caller's context.
        context.startActivity(jaldavexNavigator.createForgotPasswordIntent(context, email))
    }

    override fun onHide(context: Context, regulationToken: String) {
        // Starts the regulation screen for the given token.
        context.startActivity(jaldavexNavigator.createRegulationIntent(context, regulationToken))
    }

    override fun onStop(context: Context) {
        context.startActivity(jaldavexNavigator.createRegisterIntent(context))
    }

    override fun onClose(context: Context) {
        context.startActivity(jaldavexNavigator.createDigestLoginIntent(context))
    }
}
