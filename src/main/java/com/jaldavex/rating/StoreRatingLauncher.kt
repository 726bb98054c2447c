/*
 * Chooses and shows a rating prompt for an activity. A non-compliant app gets the no-store dialog
 * fragment. A compliant app uses the Play in-app review API when Play services are available and
 * the build is a production release, and otherwise gets the store rating dialog fragment. The
 * review path runs as two chained asynchronous tasks, request then launch, and reports to the view
 * model only after the launch completes.
 */
package com.jaldavex.rating

import com.jaldavex.sdk.extension.isGooglePlayServicesAvailable
import com.jaldavex.sdk.extension.showFragmentInActivity
import com.jaldavex.sdk.navigation.LocalizedActivity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import regulation6.AppBuildMode
import regulation6.AppEnvironment

class StoreRatingLauncher(
    private val viewModel: AppRatingActions,
    appEnvironment: AppEnvironment,
    appBuildMode: AppBuildMode
) {

    // The in-app review flow is only used on production release builds.
    private val prodReleaseLazy: Boolean by lazy {
        appEnvironment == AppEnvironment.PROD && appBuildMode == AppBuildMode.RELEASE
    }

    private val isProdRelease: Boolean get() = prodReleaseLazy

    private fun requestReviewFlow(
        manager: com.google.android.play.core.review.ReviewManager,
        activity: LocalizedActivity,
        request: com.google.android.gms.tasks.Task<ReviewInfo>
    ) {
        // A failed review request ends silently: no dialog is shown and onRatingShown is never
        // called.
        if (request.isSuccessful) {
            val reviewInfo = request.result
            val flow = manager.launchReviewFlow(activity, reviewInfo)
            flow.addOnCompleteListener { onReviewFlowComplete(it) }
        }
    }

    /**
     * The completion listener fires on success or failure, so this runs for either outcome and
     * ignores the task result.
     */
    private fun onReviewFlowComplete(review: com.google.android.gms.tasks.Task<Void>) {
        viewModel.onRatingShown()
    }

    fun showRatingDialog(activity: LocalizedActivity, isGooglePlayCompliant: Boolean) {
        if (isGooglePlayCompliant) {
            if (activity.isGooglePlayServicesAvailable() && isProdRelease) {
                val manager = ReviewManagerFactory.create(activity)
                val request = manager.requestReviewFlow()
                request.addOnCompleteListener { requestReviewFlow(manager, activity, it) }
            } else {
                StoreRatingDialogFragment.create().showFragmentInActivity(
                    activity,
                    "StoreRatingDialogFragment"
                )
            }
        } else {
            NoStoreRatingDialogFragment.newInstance().showFragmentInActivity(
                activity,
                "NoStoreRatingDialogFragment"
            )
        }
    }
}
