/*
 * Describes, for the Salesforce chat SDK, what a live-chat session sends and where it lands.
 * buildChatEntities declares a Case record whose fields are filled from user data keys.
 * buildPreChatFields supplies the values for those keys: a contact-reason picker, a username that
 * is either typed in or fixed, and facts about the app and device. Both methods build every key as
 * a constant name plus the "__c" suffix, so the keys line up only while both use the same
 * constants. The launcher calls both methods each time it configures a session.
 */
package com.jaldavex.livechat

import android.content.Context
import com.jaldavex.sdk.extension.isGooglePlayServicesAvailable
import com.jaldavex.sdk.extension.isTrue
import com.salesforce.android.chat.core.model.ChatEntity
import com.salesforce.android.chat.core.model.ChatEntityField
import com.salesforce.android.chat.core.model.ChatUserData
import com.salesforce.android.chat.ui.model.PreChatPickListField
import com.salesforce.android.chat.ui.model.PreChatTextInputField
import locale.SiteCodeHolder
import regulation6.ApiConstants
import regulation6.AppBuildConstants

/**
 * Generates the pre-chat UI and the Case creation and association through UserLiveChat pre-chat field
 *
 */
class LiveChatBuilder(
    private val appBuildConstants: AppBuildConstants,
    private val apiConstants: ApiConstants,
    private val applicationId: String,
    private val siteCodeManager: SiteCodeHolder
) {

    /**
     * Pairs the text shown to the user with the value sent on; labels come from string resources
     * and may be translated, while the values stay fixed.
     */
    private fun createOption(label: String, value: String) = PreChatPickListField.Option(label, value)
    /**
     * Turns a flag into the text sent as a field value, for example true gives "Yes" and false
     * gives "No".
     */
    private fun yesNoText(value: Boolean) = if (value) "Yes" else "No"

    /**
     * Base names of the keys; each is used only after FIELD_MATCHING_PARAMS is appended, so
     * ContactReason becomes "ContactReason__c".
     */
    companion object {
        private const val UserName = "UserName"
        private const val ContactReason = "ContactReason"
        private const val SiteCode = "SiteCode"
        private const val Segment = "Segment"
        /**
         * The constant's name and its key differ: UID yields the key "Source_UID__c", not
         * "UID__c".
         */
        private const val UID = "Source_UID"
        private const val Chat_Source = "Chat_Source"
        private const val ApplicationId = "ApplicationId"
        private const val App_Version = "App_Version"
        private const val Has_GoogleMobile_Services = "Has_GoogleMobile_Services"
        private const val Is_Logged_In = "Is_Logged_In"

        // Suffix appended to every field name
        private const val FIELD_MATCHING_PARAMS = "__c"
    }

    /**
     * Returns one Case entity with ten fields, each keyed by the same name-plus-suffix string that
     * buildPreChatFields uses for its values. The entity is linked to the transcript through its
     * Case field and is shown when created.
     */
    fun buildChatEntities(): List<ChatEntity> {
        // One builder is shared by all ten fields, so each field gets create, find and exact-match
        // turned on, and a change here affects every field.
        val entityFieldMatchingBuilder =
            ChatEntityField.Builder().doCreate(true).doFind(true).isExactMatch(true)

        // Adding a field here needs a value under the same key in buildPreChatFields, built from
        // the same constant and suffix.
        return listOf(
            ChatEntity.Builder()
                .linkToTranscriptField("Case")
                .showOnCreate(true)
                .addChatEntityField(
                    entityFieldMatchingBuilder.build(
                        UserName + FIELD_MATCHING_PARAMS,
                        ChatUserData(UserName + FIELD_MATCHING_PARAMS)
                    )
                )
                .addChatEntityField(
                    entityFieldMatchingBuilder.build(
                        ContactReason + FIELD_MATCHING_PARAMS,
                        ChatUserData(ContactReason + FIELD_MATCHING_PARAMS)
                    )
                )
                .addChatEntityField(
                    entityFieldMatchingBuilder.build(
                        SiteCode + FIELD_MATCHING_PARAMS,
                        ChatUserData(SiteCode + FIELD_MATCHING_PARAMS)
                    )
                )
                .addChatEntityField(
                    entityFieldMatchingBuilder.build(
                        ApplicationId + FIELD_MATCHING_PARAMS,
                        ChatUserData(ApplicationId + FIELD_MATCHING_PARAMS)
                    )
                )
                .addChatEntityField(
                    entityFieldMatchingBuilder.build(
                        Segment + FIELD_MATCHING_PARAMS,
                        ChatUserData(Segment + FIELD_MATCHING_PARAMS)
                    )
                )
                .addChatEntityField(
                    entityFieldMatchingBuilder.build(
                        UID + FIELD_MATCHING_PARAMS,
                        ChatUserData(UID + FIELD_MATCHING_PARAMS)
                    )
                )
                .addChatEntityField(
                    entityFieldMatchingBuilder.build(
                        Chat_Source + FIELD_MATCHING_PARAMS,
                        ChatUserData(Chat_Source + FIELD_MATCHING_PARAMS)
                    )
                )
                .addChatEntityField(
                    entityFieldMatchingBuilder.build(
                        App_Version + FIELD_MATCHING_PARAMS,
                        ChatUserData(App_Version + FIELD_MATCHING_PARAMS)
                    )
                )
                .addChatEntityField(
                    entityFieldMatchingBuilder.build(
                        Has_GoogleMobile_Services + FIELD_MATCHING_PARAMS,
                        ChatUserData(Has_GoogleMobile_Services + FIELD_MATCHING_PARAMS)
                    )
                )
                .addChatEntityField(
                    entityFieldMatchingBuilder.build(
                        Is_Logged_In + FIELD_MATCHING_PARAMS,
                        ChatUserData(Is_Logged_In + FIELD_MATCHING_PARAMS)
                    )
                )
                .build("Case")
        )
    }

    /**
     * Builds the data the session sends: two form inputs, then eight values taken from app state.
     * For a logged-in user the username input is swapped for a fixed value, so the form asks only
     * for the contact reason. For example, username "ann" gives a fixed UserName__c of "ann" and
     * Is_Logged_In__c "Yes". A blank username instead shows the text input, prefilled with that
     * value, and sends "No".
     */
    fun buildPreChatFields(context: Context, userLiveChat: UserLiveChat?): List<ChatUserData> {
        // Depends on a non-blank username; with a null userLiveChat the let chain yields null, and
        // that null is what isTrue receives.
        val isLoggedIn = userLiveChat?.username?.let { it.isNotBlank() }.isTrue()

        // A required picker of thirteen reasons; the value sent is the fixed English string, such
        // as "Sport Bets", whatever language the label is shown in.
        val contactReasonField =
            PreChatPickListField.Builder()
                .addOption(
                    createOption(
                        context.getString(R.string.livechat_preform_contact_reason_item_registration),
                        "Registration"
                    )
                )
                .addOption(
                    createOption(
                        context.getString(R.string.livechat_preform_contact_reason_item_documents),
                        "Documents"
                    )
                )
                .addOption(
                    createOption(
                        context.getString(R.string.livechat_preform_contact_reason_item_activation_code),
                        "Activation Code"
                    )
                )
                .addOption(
                    createOption(
                        context.getString(R.string.livechat_preform_contact_reason_item_username_password),
                        "Username/Password"
                    )
                )
                .addOption(
                    createOption(
                        context.getString(R.string.livechat_preform_contact_reason_item_welcome_bonus),
                        "Welcome Bonus"
                    )
                )
                .addOption(
                    createOption(
                        context.getString(R.string.livechat_preform_contact_reason_item_other_bonus),
                        "Other Bonus"
                    )
                )
                .addOption(
                    createOption(
                        context.getString(R.string.livechat_preform_contact_reason_item_sport_bets),
                        "Sport Bets"
                    )
                )
                .addOption(
                    createOption(
                        context.getString(R.string.livechat_preform_contact_reason_item_deposit),
                        "Deposit"
                    )
                )
                .addOption(
                    createOption(
                        context.getString(R.string.livechat_preform_contact_reason_item_withdrawal),
                        "Withdrawal"
                    )
                )
                .addOption(
                    createOption(
                        context.getString(R.string.livechat_preform_contact_reason_item_my_limits),
                        "My Limits"
                    )
                )
                .addOption(
                    createOption(
                        context.getString(R.string.livechat_preform_contact_reason_item_sponsorship),
                        "Sponsorship"
                    )
                )
                .addOption(
                    createOption(
                        context.getString(R.string.livechat_preform_contact_reason_item_cashout),
                        "Cashout"
                    )
                )
                .addOption(
                    createOption(
                        context.getString(R.string.livechat_preform_contact_reason_item_other),
                        "Other"
                    )
                )
                .required(true)
                .build(
                    context.getString(R.string.livechat_preform_field_contact_reason),
                    ContactReason + FIELD_MATCHING_PARAMS
                )

        //Hidden pre chat fields
        val username = ChatUserData(
            UserName + FIELD_MATCHING_PARAMS,
            userLiveChat?.username,
            true
        )
        // The site is read from the site holder on every call, not stored in this class.
        val siteCode =
            ChatUserData(
                SiteCode + FIELD_MATCHING_PARAMS,
                siteCodeManager.getSite(),
                true
            )
        // The this. qualifier reaches the constructor value, because the local val being declared
        // has the same name.
        val applicationId = ChatUserData(
            ApplicationId + FIELD_MATCHING_PARAMS,
            this.applicationId,
            true
        )
        val segment = ChatUserData(
            Segment + FIELD_MATCHING_PARAMS,
            null,
            true
        )
        // Null when no user is given; otherwise the user's numeric userId.
        val uid = ChatUserData(
            UID + FIELD_MATCHING_PARAMS,
            userLiveChat?.userId,
            true
        )
        val chatSource = ChatUserData(
            Chat_Source + FIELD_MATCHING_PARAMS,
            apiConstants.chatSource,
            true
        )
        val appVersion = ChatUserData(
            App_Version + FIELD_MATCHING_PARAMS,
            appBuildConstants.versionName,
            true
        )
        // Sent as "Yes" or "No", from a device check made at the time of the call.
        val hasGoogleMobileServices = ChatUserData(
            Has_GoogleMobile_Services + FIELD_MATCHING_PARAMS,
            yesNoText(context.isGooglePlayServicesAvailable()),
            true
        )
        // Uses the same isLoggedIn value that picks the username field, so this flag and the
        // form's username handling always agree.
        val isLoggedInField = ChatUserData(
            Is_Logged_In + FIELD_MATCHING_PARAMS,
            yesNoText(isLoggedIn),
            true
        )

        //Pre form dynamic fields:
        val username_field =
            PreChatTextInputField.Builder()
                .required(true)
                .initialValue(userLiveChat?.username)
                .build(context.getString(R.string.livechat_preform_field_username), UserName+FIELD_MATCHING_PARAMS)

        //replace usernameField with hidden field if the user is already logged
        val usernameField = if (isLoggedIn) username else username_field

        //return the hidden fields with the dynamic (pre) fields
        return listOf(
            usernameField!!,
            contactReasonField!!,
            siteCode,
            applicationId,
            segment,
            uid,
            chatSource,
            appVersion,
            hasGoogleMobileServices,
            isLoggedInField
        )
    }
}
