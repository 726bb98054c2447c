/*
 * Returns a copy of the current view state in which only the refer-a-friend item is rebuilt.
 */
package com.jaldavex.account.features.myaccount.ui

class ReferralStateReducer {
    /**
     * When visible is false, referralText is dropped and the badge takes its default values.
     */
    fun reduce(
        currentState: MyAccountViewState,
        visible: Boolean,
        referralText: String,
    ): MyAccountViewState = currentState.copy(
        referFriendItemViewState = MyAccountItemViewState(
            isVisible = visible,
            badgeViewState = if (visible) MyAccountBadgeViewState(
                visible = true,
                text = referralText,
            ) else MyAccountBadgeViewState(),
        ),
    )
}
