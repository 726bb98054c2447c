/*
 * Supplies two Dagger bindings for in-app messages: a Moshi adapter factory and a Boolean flag.
 * The factory decodes an InAppMessageDto by reading its "template" field and choosing a concrete
 * class from that label. The flag is taken directly from the regulation features' promo setting.
 * The provider objects in this package call these two methods to satisfy Dagger's Factory
 * interface.
 */
package app.di.mission

import app.regulation3.RegulationFeatures
import com.jaldavex.inappmessage.dto.InAppMessageDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import dagger.Module
import dagger.Provides
import template.InAppMessageTemplate

/**
 * Declared as an object, so its provider methods are plain member calls with no module instance to
 * construct.
 */
@Module
object InAppMessageAdapterFactory {
  /**
   * Three labels map to dedicated subtypes, and every other listed template maps to
   * DefaultInAppMessageDto, so many labels share one class. Each label must be distinct, because
   * Moshi rejects a repeated label when the chain is built. A label that is present but not listed
   * decodes to null rather than throwing. JSON with no "template" key still fails, because the
   * default value only covers unknown labels. The chain is rebuilt on every call, since this is a
   * function rather than a stored value.
   */
  @Provides
  fun createAdapterFactory(): JsonAdapter.Factory =
    PolymorphicJsonAdapterFactory.of(InAppMessageDto::class.java, "template")
      .withSubtype(
        InAppMessageDto.AccountActivationFullscreenInAppMessageDto::class.java,
        InAppMessageTemplate.FULLSCREEN_ACCOUNT_ACTIVATION_REMINDER_V2.label
      )
      .withSubtype(
        InAppMessageDto.AccountActivationBannerInAppMessageDto::class.java,
        InAppMessageTemplate.BANNER_ACCOUNT_ACTIVATION_V2.label,
      )
      .withSubtype(
        InAppMessageDto.WelcomeOfferPokerBannerInAppMessageDto::class.java,
        InAppMessageTemplate.BANNER_WELCOME_OFFER_POKER.label,
      )
      // Fullscreen
      .withSubtype(InAppMessageDto.DefaultInAppMessageDto::class.java, InAppMessageTemplate.FULLSCREEN_FREEBET.label)
      .withSubtype(
        InAppMessageDto.DefaultInAppMessageDto::class.java,
        InAppMessageTemplate.FULLSCREEN_IMMEDIATE_FREEBET.label,
      )
      .withSubtype(InAppMessageDto.DefaultInAppMessageDto::class.java, InAppMessageTemplate.FULLSCREEN_HTML.label)
      .withSubtype(
        InAppMessageDto.DefaultInAppMessageDto::class.java,
        InAppMessageTemplate.FULLSCREEN_GODFATHER_ELIGIBILITY_V2.label,
      )
      .withSubtype(
        InAppMessageDto.DefaultInAppMessageDto::class.java,
        InAppMessageTemplate.FULLSCREEN_FREESPIN.label,
      )
      .withSubtype(
        InAppMessageDto.DefaultInAppMessageDto::class.java,
        InAppMessageTemplate.FULLSCREEN_DEPOSIT_OFFER_REWARD_GAME.label,
      )
      .withSubtype(
        InAppMessageDto.DefaultInAppMessageDto::class.java,
        InAppMessageTemplate.FULLSCREEN_IMMEDIATE_FREESPIN.label,
      )
      .withSubtype(
        InAppMessageDto.DefaultInAppMessageDto::class.java,
        InAppMessageTemplate.FULLSCREEN_CASINO_BONUS.label,
      )
      .withSubtype(
        InAppMessageDto.DefaultInAppMessageDto::class.java,
        InAppMessageTemplate.FULLSCREEN_IMMEDIATE_CASINO_BONUS.label,
      )
      .withSubtype(
        InAppMessageDto.DefaultInAppMessageDto::class.java,
        InAppMessageTemplate.FULLSCREEN_BIRTHDAY.label,
      )
      .withSubtype(
        InAppMessageDto.DefaultInAppMessageDto::class.java,
        InAppMessageTemplate.FULLSCREEN_WELCOME_RECAP.label,
      )
      .withSubtype(
        InAppMessageDto.DefaultInAppMessageDto::class.java,
        InAppMessageTemplate.FULLSCREEN_ACCOUNT_ACTIVATION_REMINDER.label,
      )
      // Banner
      .withSubtype(InAppMessageDto.DefaultInAppMessageDto::class.java, InAppMessageTemplate.BANNER_CASINO_BONUS.label)
      .withSubtype(
        InAppMessageDto.DefaultInAppMessageDto::class.java,
        InAppMessageTemplate.BANNER_WELCOME_OFFER_CASINO.label,
      )
      .withSubtype(InAppMessageDto.DefaultInAppMessageDto::class.java, InAppMessageTemplate.BANNER_FREESPIN.label)
      .withSubtype(InAppMessageDto.DefaultInAppMessageDto::class.java, InAppMessageTemplate.BANNER_FREEBET.label)
      .withSubtype(InAppMessageDto.DefaultInAppMessageDto::class.java, InAppMessageTemplate.BANNER_FREEBET_CTA.label)
      .withSubtype(InAppMessageDto.DefaultInAppMessageDto::class.java, InAppMessageTemplate.BANNER_BONUS_MONEY.label)
      .withSubtype(
        InAppMessageDto.DefaultInAppMessageDto::class.java,
        InAppMessageTemplate.BANNER_BONUS_MONEY_CTA.label,
      )
      .withSubtype(
        InAppMessageDto.DefaultInAppMessageDto::class.java,
        InAppMessageTemplate.BANNER_ACCOUNT_ACTIVATION_V1.label,
      )
      .withSubtype(
        InAppMessageDto.DefaultInAppMessageDto::class.java,
        InAppMessageTemplate.BANNER_CASINO_REWARD_GAME.label,
      )
      .withDefaultValue(null)

  /**
   * Returns isPromoAllowed from the given RegulationFeatures unchanged;
   * MissionRegulationBooleanProvider calls this method for its value.
   */
  @Provides
  fun isEnabled(missionRegulationBehavior: RegulationFeatures): Boolean =
    missionRegulationBehavior.isPromoAllowed
}
