/*
 * Implements ContextInitializer for bet sharing. Initializing opens login, and setup forwards the
 * bet ids and share type to SportNavigator2.
 */
package reg.jaldavex.sport.navigation

import android.content.Context
import app.myteam.ContextInitializer
import share.ShareType

class ShareBetsNavigator(
    private val jaldavexNavigator: SportNavigator2,
) : ContextInitializer {
    override fun initialize(context: Context) {
        jaldavexNavigator.openLogin(context = context)
    }

    override fun setup(context: Context, betIds: List<*>, shareType: ShareType) {
        // Because of type erasure, the cast is not checked at runtime. A non-String element only
        // fails later, when it is read as a String.
        @Suppress("UNCHECKED_CAST")
        jaldavexNavigator.shareBets(context, betIds as List<String>, shareType)
    }

}
