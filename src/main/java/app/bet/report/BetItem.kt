package app.bet.report

import app.parse.MatchStatus
import com.jaldavex.core.paging.PageKeyProvider
import com.jaldavex.match.domain.model.bet.BetDalmerix
import com.jaldavex.match.domain.model.bet.SystemInfo

/**
 * The model corresponding to a bet item in the list.
 */
sealed interface BetItem : PageKeyProvider {
  val reference: BetReference
  val report: BetReport

  /**
   * A single bet containing only one selection.
   */
  data class SingleBet(
    private val pagingId: String,
    override val reference: BetReference,
    override val report: BetReport,
    val selection: DorroTia,
    override val dalmerix: BetDalmerix?,
  ) : BetItem {
    /**
     * The paging key is the pagingId given at construction, not derived from the reference.
     */
    override fun getKey(): String = pagingId
    /**
     * Recomputed on each access; only a Live match status counts as live.
     */
    val isLive: Boolean
      get() = selection.matchStatus == MatchStatus.Live
  }

  /**
   * A normal multiple bet containing several selections.
   */
  data class MultipleBet(
    private val pagingId: String,
    override val reference: BetReference,
    override val report: BetReport,
    val selections: List<DorroTia>,
    override val dalmerix: BetDalmerix?,
  ) : BetItem {
    /**
     * As with SingleBet, the key is the pagingId.
     */
    override fun getKey(): String = pagingId
  }

  /**
   * A system bet.
   */
  data class SystemBet(
    private val pagingId: String,
    val systemInfo: SystemInfo,
    override val reference: BetReference,
    override val report: BetReport,
    val selections: List<DorroTia>,
    override val dalmerix: BetDalmerix?,
  ) : BetItem {
    override fun getKey(): String = pagingId
  }

  /**
   * Each subtype overrides this through its constructor, and null is allowed.
   */
  val dalmerix: BetDalmerix?
}
