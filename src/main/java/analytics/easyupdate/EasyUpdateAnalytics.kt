/*
 * Reports update-popup displays and button clicks by mapping the current DownloadState to an event
 * name and passing an Event to the inherited trackEvent. Idle maps to the update popup, Failed to
 * the download-failed popup and Downloaded to the installed popup. Downloading produces no event
 * in any method. Each method stands alone: the caller passes the state as it is when the popup is
 * shown or clicked. Every event carries is_mandatory, and the click events also carry action_name
 * "yes" or "later".
 */
package analytics.easyupdate

import analytics6.AnalyticsManager
import analytics6.AnalyticsTracker
import analytics6.Event
import update.UpdateType
import repository.DownloadState

class EasyUpdateAnalytics(baseAnalyticsManager: AnalyticsManager) : AnalyticsTracker(baseAnalyticsManager) {

    /**
     * Turns UpdateType.isMandatory into the text "true" or "false", so the flag is always sent as
     * a string.
     */
    private fun getUpdateTypeLabel(updateType: UpdateType): String =
        updateType.isMandatory.toString()

    fun trackUpdateYesClick(easyUpdateState: DownloadState, updateType: UpdateType) {
        // Only Idle and Failed states send a click event. Clicks while downloading or after the
        // download finishes are not reported.
        when (easyUpdateState) {
            DownloadState.Idle, is DownloadState.Failed -> {
                // In this branch the state is either Idle or a Failed instance, so any state that
                // is not equal to Idle gets the failed-popup name.
                val eventName = if (easyUpdateState == DownloadState.Idle) "update_popup_cta" else "download_failed_popup_cta"
                trackEvent(
                    Event(
                        eventName,
                        mapOf(
                            "is_mandatory" to getUpdateTypeLabel(updateType),
                            "action_name" to "yes"
                        )
                    )
                )
            }
            is DownloadState.Downloading -> {
            }
            is DownloadState.Downloaded -> {
            }
        }
    }

    /**
     * Sends installed_popup_cta without checking any download state. The caller decides when this
     * button counts as pressed.
     */
    fun trackInstalledPopupCta(updateType: UpdateType) {
        trackEvent(
            Event(
                "installed_popup_cta",
                mapOf(
                    "is_mandatory" to getUpdateTypeLabel(updateType)
                )
            )
        )
    }

    /**
     * Takes no UpdateType, so is_mandatory always comes from UpdateType.OPTIONAL rather than from
     * the popup's real type.
     */
    fun trackUpdateLaterClick(easyUpdateState: DownloadState) {
        when (easyUpdateState) {
            DownloadState.Idle, is DownloadState.Failed -> {
                val eventName = if (easyUpdateState == DownloadState.Idle) "update_popup_cta" else "download_failed_popup_cta"
                trackEvent(
                    Event(
                        eventName,
                        mapOf(
                            "is_mandatory" to getUpdateTypeLabel(UpdateType.OPTIONAL),
                            "action_name" to "later"
                        )
                    )
                )
            }
            is DownloadState.Downloading -> {
            }
            is DownloadState.Downloaded -> {
            }
        }
    }

    /**
     * Display events use the popup name without the "_cta" suffix. Only the failed popup adds a
     * type_of_error field.
     */
    fun trackUpdatePopupShown(easyUpdateState: DownloadState, updateType: UpdateType) {
        when (easyUpdateState) {
            DownloadState.Idle -> {
                trackEvent(
                    Event(
                        "update_popup",
                        mapOf(
                            "is_mandatory" to getUpdateTypeLabel(updateType)
                        )
                    )
                )
            }
            is DownloadState.Failed -> {
                // type_of_error is reason.toString(), so its text depends on how that reason type
                // prints itself.
                trackEvent(
                    Event(
                        "download_failed_popup",
                        mapOf(
                            "is_mandatory" to getUpdateTypeLabel(updateType),
                            "type_of_error" to easyUpdateState.reason.toString()
                        )
                    )
                )
            }
            is DownloadState.Downloading -> {
            }
            is DownloadState.Downloaded -> {
                trackEvent(
                    Event(
                        "installed_popup",
                        mapOf(
                            "is_mandatory" to getUpdateTypeLabel(updateType)
                        )
                    )
                )
            }
        }
    }

    companion object {
    }
}
