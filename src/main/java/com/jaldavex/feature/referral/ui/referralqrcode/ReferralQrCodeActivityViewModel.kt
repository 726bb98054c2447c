/*
 * Holds the QR screen's state, built from the referral URL and bonus amount carried in the intent
 * extras that ExtrasWriter writes. When the base class calls onCreated, the view state is replaced
 * with the URL, a description and an HTML-styled invitation title. onCloseClicked emits Finish for
 * the activity to act on.
 */
package com.jaldavex.feature.referral.ui.referralqrcode

import android.content.Context
import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.defaultHtmlTextStyles
import com.jaldavex.compose.extensions.freebetInlineContent
import com.jaldavex.sdk.extension.replaceNbspEntity
import resources.R
import viewmodel.AssistedViewModelFactory

class ReferralQrCodeActivityViewModel(
    context: Context,
    private val savedStateHandle: SavedStateHandle
) : ActivityBaseViewModel<ReferralQrCodeViewState, ReferralQrCodeViewEffect>(
    context,
    initialViewState = ReferralQrCodeViewState(),
    savedStateHandle = savedStateHandle
) {

    /**
     * The !! makes construction throw if either extra is missing, so these keys must match the
     * ones putExtras writes.
     */
    private val referralUrl: String = savedStateHandle["referral_url"]!!
    private val referralBonusAmount: Int = savedStateHandle["referral_bonus_amount"]!!

    interface Factory : AssistedViewModelFactory<ReferralQrCodeActivityViewModel>

    companion object ExtrasWriter {
        fun putExtras(intent: Intent, referralUrl: String, referralBonusAmount: Int) {
            intent.putExtra("referral_url", referralUrl)
            intent.putExtra("referral_bonus_amount", referralBonusAmount)
        }
    }

    private fun initState() {
        updateViewState {
            val description: String = getString(R.string.referral_qr_code_description)
            // For a bonus amount of 10, the invitation resource is formatted with 10 as its
            // argument, and nbsp entities are replaced afterwards.
            val bonusAmountNotFormatted: String = getStringFormatted(
                R.string.referral_invitation_message,
                referralBonusAmount
            )
            val bonusAmountFormatted: String = bonusAmountNotFormatted.replaceNbspEntity()
            val title = AnnotatedStringState(
                text = bonusAmountFormatted,
                uiStyles = defaultHtmlTextStyles(),
                embeddedImages = freebetInlineContent()
            )
            ReferralQrCodeViewState(referralUrl, description, title)
        }
    }

    override fun onCreated() {
        initState()
    }

    /**
     * The activity's onViewEffectReceived handles this effect by finishing the activity.
     */
    fun onCloseClicked() {
        sendEffect(ReferralQrCodeViewEffect.Finish)
    }
}
