package domain

import distribution.DistributionChannel
import update.UpdateType

/**
 * The update the backend reports for the running version. version is the url the update screens
 * open (the dto's downloadUrl); availability tells how the update can be installed. An optional
 * update is Deferred: it is not shown again while the app stays in the foreground.
 */
sealed class Update(val type: UpdateType, val version: String?, val availability: Availability?) {

    data object Unavailable : Update(UpdateType.NONE, null, null)

    class Deferred(version: String?, availability: Availability?) :
        Update(UpdateType.OPTIONAL, version, availability)

    class Required(version: String?, availability: Availability?) :
        Update(UpdateType.MANDATORY, version, availability)

    /**
     * Builds from the ftp store download the apk inside the app (easy update); Play Store builds
     * may use Play's immediate in-app update flow.
     */
    class Availability(private val store: DistributionChannel) {
        fun isAvailable(): Boolean = store == DistributionChannel.Ftp

        fun isImmediateAllowed(): Boolean = store == DistributionChannel.PlayStore
    }
}
