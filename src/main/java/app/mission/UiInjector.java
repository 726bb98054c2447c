/*
 * Declares one injection method for each concrete mission screen or full-screen in-app message
 * screen, so each activity, fragment or view class goes to the method typed for it. An
 * implementation is reached through UiInjectorProvider.getUiInjector. Every parameter is annotated
 * non-null and every method returns nothing.
 */
package app.mission;

import com.jaldavex.inappmessage.ui.accountactivationreminder.AccountActivationReminderFullscreenActivity;
import com.jaldavex.inappmessage.ui.accountactivationreminderv2.AccountActivationReminderV2FullscreenActivity;
import com.jaldavex.inappmessage.ui.birthday.BirthdayFullscreenActivity;
import com.jaldavex.inappmessage.ui.casinobonus.CasinoBonusDepositFullscreenActivity;
import com.jaldavex.inappmessage.ui.casinobonus.CasinoBonusImmediateFullscreenActivity;
import com.jaldavex.inappmessage.ui.casinobonus.melsatra.RewardGameFullscreenActivity;
import com.jaldavex.inappmessage.ui.freespins.FreespinDepositFullscreenActivity;
import com.jaldavex.inappmessage.ui.freespins.FreespinImmediateFullscreenActivity;
import com.jaldavex.inappmessage.ui.generic.GenericFullscreenActivity;
import com.jaldavex.inappmessage.ui.godfathereligible.GodfatherEligibleFullscreenActivity;
import com.jaldavex.inappmessage.ui.html.HtmlFullscreenActivity;
import com.jaldavex.inappmessage.ui.image.ImageFullscreenActivity;
import com.jaldavex.inappmessage.ui.welcomerecap.WelcomeRecapFullscreenActivity;
import com.jaldavex.mission.ui.MissionsFragment;
import com.jaldavex.mission.ui.banners.MissionBannerView;
import com.jaldavex.mission.ui.banners.regulars.RegularBannerView;
import com.jaldavex.mission.ui.banners.safebets.SafebetBannerView;
import com.jaldavex.mission.ui.claim.MissionClaimDialogFragment;
import com.jaldavex.mission.ui.mastermission.MasterMissionActivity;
import com.jaldavex.mission.ui.onboarding.MissionOnboardingActivity;
import com.jaldavex.mission.ui.onboarding.MissionOnboardingPopinActivity;
import com.jaldavex.mission.ui.rules.MissionRulesDialogActivity;

import org.jetbrains.annotations.NotNull;

public interface UiInjector {
   /**
    * Going by their packages, the master mission, onboarding, onboarding popin and rules
    * activities are the mission screens here, and the other Activity parameters are in-app message
    * full-screens.
    */
   void injectMasterMission(@NotNull MasterMissionActivity activity);

   void injectFreespinImmediate(@NotNull FreespinImmediateFullscreenActivity activity);

   void injectHtml(@NotNull HtmlFullscreenActivity activity);

   void injectGodfatherEligible(@NotNull GodfatherEligibleFullscreenActivity activity);

   void injectCasinoBonusImmediate(@NotNull CasinoBonusImmediateFullscreenActivity activity);

   /**
    * Three methods take views rather than activities: SafebetBannerView, RegularBannerView and
    * MissionBannerView each get their own method because their types differ.
    */
   void injectSafebetBanner(@NotNull SafebetBannerView view);

   /**
    * MissionClaimDialogFragment and MissionsFragment are the only fragment types accepted here.
    */
   void injectMissionClaim(@NotNull MissionClaimDialogFragment fragment);

   void injectBirthday(@NotNull BirthdayFullscreenActivity activity);

   /**
    * Casino bonus and freespin screens come in deposit and immediate variants, and each variant
    * needs its own method.
    */
   void injectCasinoBonusDeposit(@NotNull CasinoBonusDepositFullscreenActivity activity);

   void injectMissions(@NotNull MissionsFragment fragment);

   void injectRegularBanner(@NotNull RegularBannerView view);

   void injectMissionBanner(@NotNull MissionBannerView view);

   void injectMissionOnboarding(@NotNull MissionOnboardingActivity activity);

   void injectMissionOnboardingPopin(@NotNull MissionOnboardingPopinActivity activity);

   void injectMissionRules(@NotNull MissionRulesDialogActivity activity);

   void injectImage(@NotNull ImageFullscreenActivity activity);

   void injectGeneric(@NotNull GenericFullscreenActivity activity);

   void injectAccountActivationReminder(@NotNull AccountActivationReminderFullscreenActivity activity);

   void injectFreespinDeposit(@NotNull FreespinDepositFullscreenActivity activity);

   void injectRewardGame(@NotNull RewardGameFullscreenActivity activity);

   /**
    * The V2 account activation reminder is a separate class from the first one, so it has its own
    * method rather than sharing injectAccountActivationReminder.
    */
   void injectAccountActivationReminderV2(@NotNull AccountActivationReminderV2FullscreenActivity activity);

   void injectWelcomeRecap(@NotNull WelcomeRecapFullscreenActivity activity);
}
