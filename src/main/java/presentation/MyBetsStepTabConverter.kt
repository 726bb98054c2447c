package presentation

import com.jaldavex.evtavio.BetStatus
import com.jaldavex.tactics.tabs.TabItem
import com.jaldavex.tactics.tabs.TabRowViewState
import immutable.toValidationMessages
import io.Tab

/**
 * The tab row of the bet tutorial's my bets step: the my bets screen's own tabs (ongoing, ended,
 * won), in that order, titled as that screen titles them.
 */
class MyBetsStepTabConverter {

    fun convert(): TabRowViewState = TabRowViewState(
        listOf(BetStatus.Ongoing, BetStatus.Ended, BetStatus.Won)
            .mapIndexed { index, status -> TabItem.Resource(index = index, titleResource = Tab(index, status).titleRes) }
            .toValidationMessages()
    )
}
