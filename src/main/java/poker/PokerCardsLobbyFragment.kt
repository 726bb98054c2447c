package poker

import androidx.fragment.app.Fragment

/**
 * The poker tab of the main screen. Like CasinoFragment, it keeps the no-argument constructor
 * that Android recreates fragments with.
 */
class PokerCardsLobbyFragment : Fragment() {

    companion object {
        fun newInstance(): PokerCardsLobbyFragment = PokerCardsLobbyFragment()
    }
}
