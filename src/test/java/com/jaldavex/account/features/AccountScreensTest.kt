package com.jaldavex.account.features

import com.jaldavex.account.features.exclusion.domain.model.ExclusionReason
import com.jaldavex.account.features.exclusion.ui.ExclusionActivity
import com.jaldavex.account.features.exclusion.ui.ExclusionEndOfFlowActivity
import com.jaldavex.account.features.exclusion.ui.ResponsibleGamingExclusionActivity
import com.jaldavex.account.features.exclusion.ui.SelfExclusionPlActivity
import com.jaldavex.account.features.exclusion.ui.TemporaryExclusionActivity
import com.jaldavex.account.features.myaccount.ui.MyAccountActivity
import com.jaldavex.limits.ui.LimitsActivity
import exclusion.ExclusionType
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import screens.freshFrames
import screens.open

/** The account's screens as the application's component builds them (with their callers' launch arguments): what each shows on opening. */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun frames() = freshFrames()

    @Test
    fun myAccountShowsTheBalanceActionsAndTheLogout() {
        val shown = open(MyAccountActivity::class.java)
        listOf("Retirer", "Déposer", "Déconnexion").forEach { assertTrue(it, shown.contains("\"$it\"")) }
    }

    @Test
    fun theSelfExclusionScreenOpens() {
        val shown = open(ExclusionActivity::class.java, ExclusionActivity.createIntent(app, ExclusionType.SELF_EXCLUSION))
        assertTrue(shown.contains("\"Self exclusion title\""))
    }

    @Test
    fun theTemporaryExclusionOffersAReactivationDate() {
        val shown = open(TemporaryExclusionActivity::class.java,
            TemporaryExclusionActivity.createIntent(app, ExclusionType.SELF_EXCLUSION, ExclusionReason("TEMPORARY")))
        assertTrue(shown.contains("\"Temporary exclusion title\"") && shown.contains("\"Validate reactivation date\""))
    }

    @Test
    fun theResponsibleGamingExclusionListsItsWays() {
        val shown = open(ResponsibleGamingExclusionActivity::class.java, ResponsibleGamingExclusionActivity.newIntent(app))
        assertTrue(shown.contains("tag=ExclusionItem_0") && shown.contains("tag=ExclusionItem_1"))
    }

    @Test
    fun thePlSelfExclusionOpens() {
        val shown = open(SelfExclusionPlActivity::class.java, SelfExclusionPlActivity.createIntent(app))
        assertTrue(shown.contains("tag=SelfExclusionPlView") && shown.contains("\"Self exclusion title\""))
    }

    @Test
    fun theExclusionConfirmationShowsItsSheet() {
        val shown = open(ExclusionEndOfFlowActivity::class.java,
            ExclusionEndOfFlowActivity.createIntent(app, ExclusionType.SELF_EXCLUSION, "17/01/2027"))
        listOf("Self exclusion message", "Discover responsible gaming", "Close").forEach { assertTrue(it, shown.contains("\"$it\"")) }
    }

    @Test
    fun theLimitsScreenOpens() {
        assertTrue(open(LimitsActivity::class.java).contains("\"Limits title\""))
    }
}
