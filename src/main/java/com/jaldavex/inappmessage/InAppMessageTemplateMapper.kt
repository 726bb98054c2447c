/*
 * Turns incoming in-app message DTOs into display Template models, or null when a message cannot
 * be shown. toTemplate first dispatches on the DTO subtype. For the default subtype it then
 * dispatches on the template enum value and hands the content to one private builder per template.
 * Most builders read required String entries from a loose content map and return null at the first
 * missing one. The typed DTO branches read fields directly, using documentMapper to parse document
 * lists and parseDate to parse start dates. Account-activation banners are returned only when
 * missionRegulationBehavior.isFrance is true.
 */
package com.jaldavex.inappmessage

import app.regulation3.RegulationFeatures
import com.jaldavex.inappmessage.dto.AccountActivationBannerContentDto
import com.jaldavex.inappmessage.dto.AccountActivationFullscreenContentDto
import com.jaldavex.inappmessage.dto.InAppMessageDto
import com.jaldavex.inappmessage.dto.WelcomeOfferPokerContentDto
import com.jaldavex.inappmessage.model.AccountActivationReminderFullscreenTemplate
import com.jaldavex.inappmessage.model.AccountActivationReminderV2FullscreenTemplate
import com.jaldavex.inappmessage.model.AccountActivationV1BannerTemplate
import com.jaldavex.inappmessage.model.AccountActivationV2BannerTemplate
import com.jaldavex.inappmessage.model.BirthdayFullscreenTemplate
import com.jaldavex.inappmessage.model.CasinoBonusBannerTemplate
import com.jaldavex.inappmessage.model.CasinoBonusFullscreenTemplate
import com.jaldavex.inappmessage.model.CasinoBonusImmediateFullscreenTemplate
import com.jaldavex.inappmessage.model.CasinoRewardGameBannerTemplate
import com.jaldavex.inappmessage.model.CasinoWelcomeOfferBannerTemplate
import com.jaldavex.inappmessage.model.FreespinBannerTemplate
import com.jaldavex.inappmessage.model.FreespinFullscreenTemplate
import com.jaldavex.inappmessage.model.FreespinImmediateFullscreenTemplate
import com.jaldavex.inappmessage.model.GenericFullscreenTemplate
import com.jaldavex.inappmessage.model.GenericInAppBannerTemplate
import com.jaldavex.inappmessage.model.GenericInAppCtaBannerTemplate
import com.jaldavex.inappmessage.model.GodfatherEligibleFullscreenTemplate
import com.jaldavex.inappmessage.model.HtmlFullscreenTemplate
import com.jaldavex.inappmessage.model.ImageFullscreenTemplate
import com.jaldavex.inappmessage.model.RewardGameFullscreenTemplate
import com.jaldavex.inappmessage.model.Template
import com.jaldavex.inappmessage.model.WelcomeOfferPokerBannerTemplate
import com.jaldavex.inappmessage.model.WelcomeRecapFullscreenTemplate
import com.jaldavex.sdk.helpers.IsoDateFormatter
import documents.DocumentTypeParser
import template.InAppMessageTemplate.*
import java.text.ParseException
import java.util.Date

/**
 * Holds no state of its own beyond three injected collaborators: documentMapper turns DTO document
 * lists into document types, dateApiFormat parses start-date strings, and
 * missionRegulationBehavior decides whether account-activation banners are kept. No field is
 * reassigned, so one instance can serve repeated toTemplate calls.
 */
internal class InAppMessageTemplateMapper(
    private val documentMapper: DocumentTypeParser,
    private val dateApiFormat: IsoDateFormatter,
    private val missionRegulationBehavior: RegulationFeatures,
) : InAppMessageTemplateMapper2 {

    companion object {

        /**
         * Matched against the url with contains, case-sensitively, so only these lowercase
         * spellings select the image fullscreen; a url with ".PNG" or ".webp" goes to the html
         * one.
         */
        private val IMAGE_EXTENSIONS = listOf(".jpg", ".jpeg", ".png")
    }

    /**
     * Returns null for every expected miss: absent content, a template value that does not fit the
     * DTO subtype, an unmapped template, a missing required key, or an account-activation banner
     * outside France. A content value of the wrong type is not among these, because the as String?
     * casts in the builders throw ClassCastException.
     */
    override fun toTemplate(inAppMessage: InAppMessageDto): Template? {
        // The when is an expression with no else, so the compiler requires these four branches to
        // cover every InAppMessageDto; a new subtype will not compile until it gets a branch here.
        return when (inAppMessage) {
            is InAppMessageDto.AccountActivationBannerInAppMessageDto -> {
                // Typed content is accepted only with BANNER_ACCOUNT_ACTIVATION_V2. This DTO
                // carrying, say, BANNER_ACCOUNT_ACTIVATION_V1 yields null here and never reaches
                // the V1 builder, which is reached only through DefaultInAppMessageDto.
                inAppMessage.content
                    ?.takeIf { inAppMessage.template == BANNER_ACCOUNT_ACTIVATION_V2 }
                    ?.let { fields: AccountActivationBannerContentDto ->
                        createAccountActivationV2Banner(fields)
                    }
            }

            is InAppMessageDto.DefaultInAppMessageDto -> {
                // Null content makes the whole call return null before the template is inspected,
                // so no map-based builder ever receives a null map.
                val fields = inAppMessage.content ?: return null
                // Each template value maps to one builder, with two exceptions: FULLSCREEN_HTML
                // picks between two builders, and each banner pair below shares one. Any template
                // not listed returns null through else, including typed-only values such as
                // BANNER_WELCOME_OFFER_POKER.
                when (inAppMessage.template) {
                    FULLSCREEN_FREEBET -> createGenericFullscreen(fields)
                    FULLSCREEN_GODFATHER_ELIGIBILITY_V2 -> createGodfatherEligibleFullscreen(fields)
                    FULLSCREEN_ACCOUNT_ACTIVATION_REMINDER -> createAccountActivationReminderFullscreen(fields)
                    FULLSCREEN_FREESPIN -> createFreespinFullscreen(fields)
                    FULLSCREEN_DEPOSIT_OFFER_REWARD_GAME -> createRewardGameFullscreen(fields)
                    FULLSCREEN_IMMEDIATE_FREESPIN -> createFreespinImmediateFullscreen(fields)
                    FULLSCREEN_CASINO_BONUS -> createCasinoBonusFullscreen(fields)
                    FULLSCREEN_IMMEDIATE_CASINO_BONUS -> createCasinoBonusImmediateFullscreen(fields)
                    FULLSCREEN_BIRTHDAY -> createBirthdayFullscreen(fields)
                    FULLSCREEN_WELCOME_RECAP -> createWelcomeRecapFullscreen(fields)

                    // An image url gets the image fullscreen, anything else the html one.
                    FULLSCREEN_HTML -> {
                        // A missing url becomes the empty string, which matches no extension. It
                        // therefore goes to createHtmlFullscreen, which returns null for the same
                        // missing key. Example: "promo.png?v=2" contains ".png" and gets the image
                        // template, while "page.html" gets the html one.
                        val url = fields["url"] as String? ?: ""
                        // contains is used, not endsWith, so an extension followed by a query
                        // string still counts, and so does a match anywhere else in the url.
                        if (IMAGE_EXTENSIONS.any { url.contains(it) }) {
                            createImageFullscreen(fields)
                        } else {
                            createHtmlFullscreen(fields)
                        }
                    }

                    FULLSCREEN_IMMEDIATE_FREEBET -> createImmediateFreebetFullscreen(fields)

                    BANNER_CASINO_BONUS -> createCasinoBonusBanner(fields)
                    BANNER_FREESPIN -> createFreespinBanner(fields)
                    BANNER_WELCOME_OFFER_CASINO -> createCasinoWelcomeOfferBanner(fields)
                    BANNER_CASINO_REWARD_GAME -> createCasinoRewardGameBanner(fields)

                    // The V1 activation banner comes through the untyped map, while the V2 banner
                    // comes through AccountActivationBannerInAppMessageDto. Both are filtered on
                    // isFrance inside their builders.
                    BANNER_ACCOUNT_ACTIVATION_V1 -> createAccountActivationV1Banner(fields)

                    // General banners
                    BANNER_FREEBET,
                    BANNER_BONUS_MONEY,
                    -> createGenericInAppBanner(fields, inAppMessage.concreteMissionId)
                    // The CTA variants need the two link keys on top of the plain banner keys.
                    // concreteMissionId comes from the DTO itself and is passed on unchecked, even
                    // when null.
                    BANNER_FREEBET_CTA,
                    BANNER_BONUS_MONEY_CTA,
                    -> createGenericInAppCtaBanner(fields, inAppMessage.concreteMissionId)
                    else -> null
                }
            }

            is InAppMessageDto.WelcomeOfferPokerBannerInAppMessageDto -> {
                // Uses the same gate as the activation banner: content must be present and the
                // template must be BANNER_WELCOME_OFFER_POKER, otherwise the result is null.
                inAppMessage.content
                    ?.takeIf { inAppMessage.template == BANNER_WELCOME_OFFER_POKER }
                    ?.let { fields: WelcomeOfferPokerContentDto ->
                        createWelcomeOfferPokerBanner(fields)
                    }
            }
            is InAppMessageDto.AccountActivationFullscreenInAppMessageDto -> {
                // Only FULLSCREEN_ACCOUNT_ACTIVATION_REMINDER_V2 is accepted with this typed
                // content; the V1 reminder arrives through the default map branch instead.
                inAppMessage.content
                    ?.takeIf { inAppMessage.template == FULLSCREEN_ACCOUNT_ACTIVATION_REMINDER_V2 }
                    ?.let { fields: AccountActivationFullscreenContentDto ->
                        createAccountActivationReminderV2Fullscreen(fields)
                    }
            }
        }
    }

    /** Create account activation banner template. */
    private fun createAccountActivationV1Banner(fields: Map<String, *>): AccountActivationV1BannerTemplate? {
        val englishName = BANNER_ACCOUNT_ACTIVATION_V1.label
        // Each key returns null from the builder when it is absent or mapped to null. All three
        // are read before construction, so a missing app_link stops the template from being built
        // at all.
        val actionText = fields["action_text"] as String? ?: return null
        val ctaText = fields["cta_text"] as String? ?: return null
        val appLink = fields["app_link"] as String? ?: return null
        return AccountActivationV1BannerTemplate(
            name = englishName,
            actionText = actionText,
            appLink = appLink,
            ctaText = ctaText,
        ).takeIf {
            // The template is always constructed, then replaced by null unless the regulation
            // reports France. Outside France this banner never reaches the caller, even when every
            // key is present.
            missionRegulationBehavior.isFrance
        }
    }

    /** Create account activation template with document data. */
    private fun createAccountActivationV2Banner(fields: AccountActivationBannerContentDto): AccountActivationV2BannerTemplate? {
        val englishName = BANNER_ACCOUNT_ACTIVATION_V2.label
        val actionText = fields.actionText
        // parseDate swallows ParseException, so a malformed start date leaves startDate null while
        // the banner is still built. Unlike documents, a bad date is not a reason to drop the
        // message.
        val accountActivationStartDate = parseDate(fields.accountActivationStartDate)
        val accountActivationDelay = fields.accountActivationDelayMs
        val ctaText = fields.ctaText
        val appLink = fields.appLink
        // A null result from parseDocumentTypes drops the whole banner. This check runs after
        // parseDate, so the date is parsed even when the documents then fail.
        val documents = documentMapper.parseDocumentTypes(fields.documents) ?: return null
        return AccountActivationV2BannerTemplate(
            name = englishName,
            actionText = actionText,
            startDate = accountActivationStartDate,
            delayMs = accountActivationDelay,
            actionCta = ctaText,
            actionCtaLink = appLink,
            documents = documents,
        ).takeIf { missionRegulationBehavior.isFrance }
    }

    /** Create casino bonus banner. */
    private fun createCasinoBonusBanner(fields: Map<String, *>): CasinoBonusBannerTemplate? {
        // Named arguments are evaluated in written order, and each elvis return leaves the
        // function before the constructor runs, so the first missing key decides the null. The CTA
        // label is read from action_cta_text, not from the cta_text key that the V1 activation
        // banner uses.
        val englishName = BANNER_CASINO_BONUS.label

        // keys expected in content: action text, reward text and ctaText
        return CasinoBonusBannerTemplate(
            name = englishName,
            actionText = fields["action_text"] as String? ?: return null,
            rewardText = fields["reward_text"] as String? ?: return null,
            ctaText = fields["action_cta_text"] as String? ?: return null,
        )
    }

    /** Create freespin banner. */
    private fun createFreespinBanner(fields: Map<String, *>): FreespinBannerTemplate? {
        val englishName = BANNER_FREESPIN.label

        // Reads the same three keys as createCasinoWelcomeOfferBanner; only the template type and
        // the name differ.
        return FreespinBannerTemplate(
            name = englishName,
            actionText = fields["action_text"] as String? ?: return null,
            ctaText = fields["action_cta_text"] as String? ?: return null,
            rewardText = fields["reward_text"] as String? ?: return null,
        )
    }

    /** Create casino welcome offer banner. */
    private fun createCasinoWelcomeOfferBanner(fields: Map<String, *>): CasinoWelcomeOfferBannerTemplate? {
        val englishName = BANNER_WELCOME_OFFER_CASINO.label

        return CasinoWelcomeOfferBannerTemplate(
            name = englishName,
            actionText = fields["action_text"] as String? ?: return null,
            ctaText = fields["action_cta_text"] as String? ?: return null,
            rewardText = fields["reward_text"] as String? ?: return null,
        )
    }

    /** Create account activation reminder fullscreen. */
    private fun createAccountActivationReminderFullscreen(fields: Map<String, *>): AccountActivationReminderFullscreenTemplate? {
        val englishName = FULLSCREEN_ACCOUNT_ACTIVATION_REMINDER.label

        // All five keys are required. The link comes from action_cta_app_link, whereas the V1
        // activation banner reads app_link.
        return AccountActivationReminderFullscreenTemplate(
            name = englishName,
            title1 = fields["title_1"] as String? ?: return null,
            title2 = fields["title_2"] as String? ?: return null,
            subtitle = fields["subtitle"] as String? ?: return null,
            actionCta = fields["action_cta_text"] as String? ?: return null,
            actionCtaLink = fields["action_cta_app_link"] as String? ?: return null,
        )
    }

    /**
     * Unlike the V2 banner, this result is not filtered by missionRegulationBehavior.isFrance.
     * Arguments evaluate in order, so documents are parsed before parseDate runs, and a null
     * document list returns before the date is touched. A bad date again only yields a null
     * startDate.
     */
    private fun createAccountActivationReminderV2Fullscreen(fields: AccountActivationFullscreenContentDto): AccountActivationReminderV2FullscreenTemplate? {
        val englishName = FULLSCREEN_ACCOUNT_ACTIVATION_REMINDER_V2.label

        return AccountActivationReminderV2FullscreenTemplate(
            name = englishName,
            highlightText = fields.highlightText,
            actionText = fields.actionText,
            documents = documentMapper.parseDocumentTypes(fields.documents) ?: return null,
            startDate = parseDate(fields.accountActivationStartDate),
            delayMs = fields.accountActivationDelayMs,
            actionCta = fields.ctaText,
            actionCtaLink = fields.appLink,
        )
    }

    private fun createBirthdayFullscreen(fields: Map<String, *>): BirthdayFullscreenTemplate? {
        val englishName = FULLSCREEN_BIRTHDAY.label

        // sublineAction is fixed to null here, while createGenericFullscreen reads
        // subline_action_text from the same kind of map.
        return BirthdayFullscreenTemplate(
            name = englishName,
            amount = fields["freebet_amount"] as String? ?: return null,
            action = fields["action_text"] as String? ?: return null,
            actionCta = fields["action_cta_text"] as String? ?: return null,
            actionCtaLink = fields["action_cta_app_link"] as String? ?: return null,
            sublineAction = null,
        )
    }

    private fun createCasinoBonusFullscreen(fields: Map<String, *>): CasinoBonusFullscreenTemplate? {
        val englishName = FULLSCREEN_CASINO_BONUS.label

        // stackedIcon is always the empty string and progress is always 0. The remaining fields
        // come from content, with reward_amount shown as the title.
        return CasinoBonusFullscreenTemplate(
            name = englishName,
            title = fields["reward_amount"] as String? ?: return null,
            contentStart = fields["reward_text_1"] as String? ?: return null,
            contentEnd = fields["reward_text_2"] as String? ?: return null,
            stackedIcon = "",
            stackedText = fields["action_text"] as String? ?: return null,
            progress = 0,
            ctaLabel = fields["action_cta_text"] as String? ?: return null,
        )
    }

    private fun createGenericFullscreen(fields: Map<String, *>): GenericFullscreenTemplate? {
        val englishName = FULLSCREEN_FREEBET.label

        // subline_action_text is optional: when absent it becomes null instead of aborting, unlike
        // the four keys before it.
        return GenericFullscreenTemplate(
            name = englishName,
            amount = fields["freebet_amount"] as String? ?: return null,
            action = fields["action_text"] as String? ?: return null,
            actionCta = fields["action_cta_text"] as String? ?: return null,
            actionCtaLink = fields["action_cta_app_link"] as String? ?: return null,
            sublineAction = fields["subline_action_text"] as String?,
        )
    }

    private fun createFreespinFullscreen(fields: Map<String, *>): FreespinFullscreenTemplate? {
        val englishName = FULLSCREEN_FREESPIN.label

        // Spreads the reward over three title slots, e.g. reward_amount "10" above, reward_unit in
        // the middle and reward_text below. All six keys are required.
        return FreespinFullscreenTemplate(
            name = englishName,
            aboveTitle = fields["reward_amount"] as String? ?: return null,
            middleTitle = fields["reward_unit"] as String? ?: return null,
            belowTitle = fields["reward_text"] as String? ?: return null,
            description = fields["action_text"] as String? ?: return null,
            ctaText = fields["action_cta_text"] as String? ?: return null,
            deeplink = fields["action_cta_app_link"] as String? ?: return null,
        )
    }

    private fun createGodfatherEligibleFullscreen(fields: Map<String, *>): GodfatherEligibleFullscreenTemplate? {
        val englishName = FULLSCREEN_GODFATHER_ELIGIBILITY_V2.label

        fields["freebet_amount"] as String? ?: return null
        // Arguments are positional, so they bind to the GodfatherEligibleFullscreenTemplate
        // constructor parameters strictly by order: name, the two text lines, the CTA text, then
        // the CTA link.
        return GodfatherEligibleFullscreenTemplate(
            englishName,
            fields["action_text_line_1"] as String? ?: return null,
            fields["action_text_line_2"] as String? ?: return null,
            fields["action_cta_text"] as String? ?: return null,
            fields["action_cta_app_link"] as String? ?: return null,
        )
    }

    private fun createHtmlFullscreen(fields: Map<String, *>): HtmlFullscreenTemplate? {
        val englishName = FULLSCREEN_HTML.label

        // Only url is required; action_cta_text and action_cta_app_link may each be absent and are
        // passed on as null.
        return HtmlFullscreenTemplate(
            name = englishName,
            url = fields["url"] as String? ?: return null,
            actionCta = fields["action_cta_text"] as String?,
            actionCtaLink = fields["action_cta_app_link"] as String?,
        )
    }

    private fun createImageFullscreen(fields: Map<String, *>): ImageFullscreenTemplate? {
        // Shares the FULLSCREEN_HTML label with createHtmlFullscreen, so the two results differ
        // only by template type, which toTemplate chooses from the url's extension.
        val englishName = FULLSCREEN_HTML.label

        return ImageFullscreenTemplate(
            name = englishName,
            url = fields["url"] as String? ?: return null,
            actionCta = fields["action_cta_text"] as String?,
            actionCtaLink = fields["action_cta_app_link"] as String?,
        )
    }

    private fun createCasinoBonusImmediateFullscreen(fields: Map<String, *>): CasinoBonusImmediateFullscreenTemplate? {
        val englishName = FULLSCREEN_IMMEDIATE_CASINO_BONUS.label

        fields["action_text"] as String? ?: return null
        fields["decline_cta_text"] as String? ?: return null
        // imageUrl and conditionsUrl are always empty strings; the title, the message and both
        // button labels come from content.
        return CasinoBonusImmediateFullscreenTemplate(
            name = englishName,
            imageUrl = "",
            conditionsUrl = "",
            title = fields["reward_amount"] as String? ?: return null,
            message = fields["reward_text"] as String? ?: return null,
            laterText = fields["close_cta_text"] as String? ?: return null,
            ctaText = fields["action_cta_text"] as String? ?: return null,
        )
    }

    private fun createFreespinImmediateFullscreen(fields: Map<String, *>): FreespinImmediateFullscreenTemplate? {
        val englishName = FULLSCREEN_IMMEDIATE_FREESPIN.label

        // Seven required keys are checked in argument order, and the first absent one returns
        // null.
        return FreespinImmediateFullscreenTemplate(
            name = englishName,
            amount = fields["reward_amount"] as String? ?: return null,
            unit = fields["reward_unit"] as String? ?: return null,
            text = fields["reward_text"] as String? ?: return null,
            action = fields["action_text"] as String? ?: return null,
            actionCta = fields["action_cta_text"] as String? ?: return null,
            closeCtaText = fields["close_cta_text"] as String? ?: return null,
            declineCtaText = fields["decline_cta_text"] as String? ?: return null,
        )
    }

    private fun createWelcomeRecapFullscreen(fields: Map<String, *>): WelcomeRecapFullscreenTemplate? {
        val englishName = FULLSCREEN_WELCOME_RECAP.label

        // The content key subtitle fills formatedSmsRightsAmount, and freebet_amount fills
        // formatedFreebetAmount. A change to either key name must be made here.
        return WelcomeRecapFullscreenTemplate(
            name = englishName,
            title = fields["title"] as String? ?: return null,
            formatedSmsRightsAmount = fields["subtitle"] as String? ?: return null,
            formatedFreebetAmount = fields["freebet_amount"] as String? ?: return null,
            aCTATitle = fields["action_cta_text"] as String? ?: return null,
            ctaAction = fields["action_cta_app_link"] as String? ?: return null,
        )
    }

    /** Create generic InApp banner template. */
    private fun createGenericInAppBanner(
        fields: Map<String, *>,
        concreteMissionId: String?,
    ): GenericInAppBannerTemplate? {
        // The name is always BANNER_FREEBET.label, even for a BANNER_BONUS_MONEY message.
        val englishName = BANNER_FREEBET.label
        // Both BANNER_FREEBET and BANNER_BONUS_MONEY land here. Only action_text and reward_text
        // are required, while concreteMissionId may be null.
        return GenericInAppBannerTemplate(
            name = englishName,
            concreteMissionId = concreteMissionId,
            action = fields["action_text"] as String? ?: return null,
            reward = fields["reward_text"] as String? ?: return null,
        )
    }

    /** Create generic InApp banner template with CTA button. */
    private fun createGenericInAppCtaBanner(
        fields: Map<String, *>,
        concreteMissionId: String?,
    ): GenericInAppCtaBannerTemplate? {
        // The name is always BANNER_FREEBET_CTA.label, even for a BANNER_BONUS_MONEY_CTA message.
        val englishName = BANNER_FREEBET_CTA.label
        // Adds action_cta_text and action_cta_app_link to the plain banner's keys, and all four
        // are required.
        return GenericInAppCtaBannerTemplate(
            name = englishName,
            concreteMissionId = concreteMissionId,
            action = fields["action_text"] as String? ?: return null,
            reward = fields["reward_text"] as String? ?: return null,
            actionCta = fields["action_cta_text"] as String? ?: return null,
            actionCtaLink = fields["action_cta_app_link"] as String? ?: return null,
        )
    }

    private fun createImmediateFreebetFullscreen(fields: Map<String, *>): GenericFullscreenTemplate? {
        // This builds the same type as createGenericFullscreen, with the same keys. Only the name,
        // FULLSCREEN_IMMEDIATE_FREEBET.label, tells the two apart.
        val englishName = FULLSCREEN_IMMEDIATE_FREEBET.label

        // The keys and the optional subline match createGenericFullscreen exactly. A key change
        // made in one builder is not picked up by the other.
        return GenericFullscreenTemplate(
            name = englishName,
            amount = fields["freebet_amount"] as String? ?: return null,
            action = fields["action_text"] as String? ?: return null,
            actionCta = fields["action_cta_text"] as String? ?: return null,
            actionCtaLink = fields["action_cta_app_link"] as String? ?: return null,
            sublineAction = fields["subline_action_text"] as String?,
        )
    }

    private fun createCasinoRewardGameBanner(fields: Map<String, *>): CasinoRewardGameBannerTemplate? {
        val englishName = BANNER_CASINO_REWARD_GAME.label

        // background_url and tnc_url are required along with the texts, so a banner without its
        // terms link is dropped.
        return CasinoRewardGameBannerTemplate(
            name = englishName,
            actionText = fields["action_text"] as String? ?: return null,
            rewardText = fields["reward_text"] as String? ?: return null,
            backgroundUrl = fields["background_url"] as String? ?: return null,
            tncUrl = fields["tnc_url"] as String? ?: return null,
        )
    }

    private fun createRewardGameFullscreen(fields: Map<String, *>): RewardGameFullscreenTemplate? {
        val englishName = FULLSCREEN_DEPOSIT_OFFER_REWARD_GAME.label

        // Mind the mapping: action_cta_text feeds confirmText, and action_cta_app_link feeds
        // ctaText. All seven keys are required.
        return RewardGameFullscreenTemplate(
            name = englishName,
            message = fields["action_text"] as String? ?: return null,
            confirmText = fields["action_cta_text"] as String? ?: return null,
            ctaText = fields["action_cta_app_link"] as String? ?: return null,
            backgroundUrl = fields["background_url"] as String? ?: return null,
            imageUrl = fields["image_url"] as String? ?: return null,
            rewardText = fields["reward_text"] as String? ?: return null,
            title = fields["title"] as String? ?: return null,
        )
    }

    private fun createWelcomeOfferPokerBanner(fields: WelcomeOfferPokerContentDto): WelcomeOfferPokerBannerTemplate? {
        val englishName = BANNER_WELCOME_OFFER_POKER.label
        // Reads typed fields directly with no presence checks, so once toTemplate has matched the
        // template, this builder returns a template and never null, despite its nullable return
        // type.
        return WelcomeOfferPokerBannerTemplate(
            name = englishName,
            bannerUrl = fields.bannerUrl,
            bannerTooltipUrl = fields.bannerTooltipUrl,
            deeplink = fields.deeplink,
        )
    }

    /**
     * Only ParseException is caught and turned into null. Any other exception from
     * dateApiFormat.parse propagates out of toTemplate through either V2 activation builder.
     */
    private fun parseDate(date: String): Date? {
        return try {
            dateApiFormat.parse(date)
        } catch (e: ParseException) {
            null
        }
    }
}
