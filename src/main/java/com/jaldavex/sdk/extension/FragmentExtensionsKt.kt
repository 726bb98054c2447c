/*
 * Helpers that find the topmost app fragment and route fragment and dialog transactions through
 * the host's transactionObserver instead of committing them directly. findTopVisibleFragment
 * searches the support fragment list backwards and ignores Glide's SupportRequestManagerFragment
 * entries. The commit and show helpers need a LocalizedActivity host and throw
 * IllegalStateException for any other host, including null. dismissSafely dismisses normally when
 * no observer handles the dialog, and only reports an error when the dialog is not added or is
 * being removed.
 */
package com.jaldavex.sdk.extension

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import com.jaldavex.sdk.navigation.BaseActivity
import com.jaldavex.sdk.navigation.LocalizedActivity
import com.jaldavex.sdk.navigation.SafeTransactionHost
import com.bumptech.glide.manager.SupportRequestManagerFragment
import app.errors2.reportThrowable

/**
 * Find the top visible Fragment, ignoring fragments injected by Glide
 */
fun FragmentActivity.findTopVisibleFragment(): Fragment? {
    val fragments = supportFragmentManager.fragments
    // The search starts at the last index with skipCount 0, so it returns the newest non-Glide
    // fragment; an empty list has lastIndex -1 and gives null.
    return findVisibleFragment(fragments, fragments.lastIndex, 0)
}

fun isNotRequestManagerFragment(fragment: Fragment) = fragment !is SupportRequestManagerFragment

/**
 * Find a visible fragment in the list of fragments, searching backwards.
 *
 * @param fragments    A list of fragments.
 * @param index          The position of the search start
 * @param skipCount      The number of visible fragments to skip
 * @return The visible fragment found, or null.
 */
fun findVisibleFragment(fragments: List<Fragment>, index: Int, skipCount: Int): Fragment? {
    var skipCount1 = skipCount
    // This ends the recursion, including the step to index -1 after index 0 has been checked.
    if (index < 0 || index > fragments.lastIndex) {
        return null
    } else if (isNotRequestManagerFragment(fragments.get(index))) {
        // Example: for [A, Glide, B] with index 2 and skip 1, B uses up the skip, Glide is passed
        // over without counting, and A is returned.
        if (skipCount1 == 0) {
            return fragments.get(index)
        }
        skipCount1--
    }
    // Glide fragments reach this line without lowering the skip count, so they never count as
    // skipped.
    return findVisibleFragment(fragments, index - 1, skipCount1)
}

fun LocalizedActivity.replaceFragment(
    containerResourceId: Int,
    fragment: Fragment,
    tag: String,
    backStackName: String? = null
) {
    val transaction = supportFragmentManager.beginTransaction()
    transaction.replace(containerResourceId, fragment, tag)
    // A null backStackName still adds an unnamed back-stack entry; passing this to commitSafely
    // always meets its LocalizedActivity requirement.
    transaction.addToBackStack(backStackName).commitSafely(this)
}


fun FragmentTransaction.commitSafely(activity: FragmentActivity?) {
    // A null activity or any other activity type throws here, and the message includes that value.
    val baseActivity = activity as? LocalizedActivity ?: throw IllegalStateException(
        "Cannot commit transaction without a BaseFragmentActivity (activity=$activity)"
    )

    commitSafelyInBaseActivity(baseActivity)
}

fun FragmentTransaction.commitSafelyInBaseActivity(activity: LocalizedActivity) {
    activity.transactionObserver.commitTransaction(this)
}


fun DialogFragment.dismissSafely() {
    if (isAdded && !isRemoving) {
        // The parent fragment's observer is tried first, then the activity's; handled is null only
        // when neither cast applies or the call returns null.
        val handled =
            (parentFragment as? BaseActivity)?.transactionObserver?.dismissDialog(this)
                ?: (activity as? LocalizedActivity)?.transactionObserver?.dismissDialog(this)

        if (handled == null) {
            // If it's neither attached to a SafeFragmentActivity nor to another SafeDialogFragment
            // we just do a normal dismiss
            dismiss()
        }
    } else {
        // The exception is reported, not thrown, so the call returns without dismissing.
        IllegalStateException(
                """
                    Trying to dismiss a fragment not attached=$isAdded (or removing=$isRemoving).
                """.trimIndent()
            ).reportThrowable()
    }
}

fun DialogFragment.showFragmentSafely(activity: FragmentActivity?, tag: String) {
    when (activity) {
        is LocalizedActivity ->
            showFragmentInActivity(activity, tag)

        else -> throw IllegalStateException(
            "Cannot commit transaction without a BaseFragmentActivity (activity=$activity)"
        )
    }
}

fun DialogFragment.showFragmentInParent(fragment: BaseActivity, tag: String) {
    // The dialog goes into the fragment's childFragmentManager, so it is tied to that fragment
    // rather than to the activity.
    fragment.transactionObserver.showDialog(this, fragment.childFragmentManager, tag)
}

fun DialogFragment.showFragmentInActivity(
    activity: LocalizedActivity,
    tag: String
) {
    activity.transactionObserver.showDialog(this, activity.supportFragmentManager, tag)
}

fun DialogFragment.showFragmentInDialog(
    dialogFragment: SafeTransactionHost,
    tag: String
) {
    dialogFragment.getTransactionObserver().showDialog(
        this,
        dialogFragment.childFragmentManager,
        tag
    )
}

fun DialogFragment.showFragmentNowInActivity(
    activity: LocalizedActivity,
    tag: String
) {
    activity.transactionObserver.showDialogNow(this, activity.supportFragmentManager, tag)
}
