package turf

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * The horse-racing app as the sports list sees it: installed when an app answers the turf deep
 * link that the sports page opens it with.
 */
class TurfAppManager(private val context: Context) : TurfManager {

    override val isTurfAppInstalled: Boolean
        get() = Intent(Intent.ACTION_VIEW, Uri.parse("exampleturf://openurl"))
            .resolveActivity(context.packageManager) != null

    // GUESS: the reopening hint shows once the app is installed (the list then reopens it).
    override val isTurfReopeningHintVisible: Boolean
        get() = isTurfAppInstalled
}
