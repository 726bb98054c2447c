/*
 * Publishes the launcher's dynamic shortcuts, each a deeplink intent built from the global scheme
 * and a host string resource. publishShortcuts always includes sports, all bets and my bets, in
 * that order. It then adds at most one of casino or poker, depending on the category
 * MoreGameSectionMapper reports, and hands the whole list to ShortcutManager in a single
 * assignment.
 */
package reg.jaldavex.sport.navigation

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.net.Uri
import com.jaldavex.androidsportmodule.features.main.moregame.MoreGameCategory
import moregame.regulation.MoreGameSectionMapper
import sport.android.betclic.pl.R

class ShortcutPublisher(
    private val context: Context,
    private val xSellRegulationBehavior: MoreGameSectionMapper,
) {

    private fun buildDeeplinkIntent(host: String): Intent {
        val intentUri = Uri.Builder()
            .scheme(context.getString(R.string.deeplink_scheme_global))
            .authority(host)
            .build()
            .toString()

        // For a URI that is not in intent: syntax, parseUri yields an ACTION_VIEW intent with that
        // URI as its data.
        return Intent.parseUri(intentUri, Intent.URI_INTENT_SCHEME)
    }

    /**
     * Each shortcut gets exactly one intent, and its id is a fixed string per kind, with the label
     * and icon taken from resources.
     */
    private fun createShortcut(id: String, label: String, host: String, icon: Int) =
        ShortcutInfo.Builder(context, id)
            .setShortLabel(label)
            .setIcon(Icon.createWithResource(context, icon))
            .setIntents(arrayOf(buildDeeplinkIntent(host)))
            .build()

    @Suppress("StringFormatInvalid")
    private fun createCasinoShortcut() = createShortcut(
        id = "CASINO",
        label = context.getString(R.string.casino),
        host = context.getString(R.string.deeplink_host_casino),
        icon = R.drawable.ic_shortcut_casino
    )

    @Suppress("StringFormatInvalid")
    private fun createMyBetsShortcut() = createShortcut(
        id = "MY_BETS",
        label = context.getString(R.string.tab_EvtaVio),
        host = context.getString(R.string.deeplink_host_my_bets),
        icon = R.drawable.ic_shortcut_my_bets
    )

    @Suppress("StringFormatInvalid")
    private fun createAllBetsShortcut() = createShortcut(
        id = "ALL_BETS",
        label = context.getString(R.string.menu_now),
        host = context.getString(R.string.deeplink_host_all_bets),
        icon = R.drawable.ic_shortcut_now
    )

    @Suppress("StringFormatInvalid")
    private fun createPokerShortcut() = createShortcut(
        id = "POKER",
        label = context.getString(R.string.poker_quickaction),
        host = context.getString(R.string.deeplink_host_poker),
        icon = R.drawable.ic_shortcut_poker
    )

    @Suppress("StringFormatInvalid")
    private fun createSportsShortcut() = createShortcut(
        id = "SPORTS",
        label = context.getString(R.string.menu_sports),
        host = context.getString(R.string.deeplink_host_sports),
        icon = R.drawable.ic_shortcut_sports
    )

    fun publishShortcuts(shortcutManager: ShortcutManager) {

        val shortcuts = mutableListOf(
            createSportsShortcut(),
            createAllBetsShortcut(),
            createMyBetsShortcut()
        )

        // The when yields a ShortcutInfo or null, and ?.let(::listOf) ?: emptyList() turns that
        // into zero or one items; for example CASINO gives four shortcuts, while any category
        // other than CASINO or POKER leaves three.
        shortcuts += when (xSellRegulationBehavior.toMoreGameFeature()) {
            MoreGameCategory.CASINO -> createCasinoShortcut()
            MoreGameCategory.POKER -> createPokerShortcut()
            else -> null
        }?.let(::listOf) ?: emptyList()

        // The assignment replaces the app's whole dynamic set, so a casino or poker shortcut
        // published earlier disappears once the category no longer selects it.
        shortcutManager.dynamicShortcuts = shortcuts
    }
}
