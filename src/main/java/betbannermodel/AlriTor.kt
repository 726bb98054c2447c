package betbannermodel

import app.betting.SelectionStatus
import java.math.BigDecimal

/**
 * What the slip banner shows: nothing, one priced selection, singles without a combined price,
 * a multiple (MultiPlus), a combination (SuperSub) or an edited bet (NoTax). The three flags say
 * which offers the selections are available for; each case carries its own, so a SuperSub banner
 * can also be MultiPlus.
 */
sealed class AlriTor {
    abstract val count: Int
    abstract val isNoTax: Boolean
    abstract val isSuperSubLottie: Boolean
    abstract val isMultiPlus: Boolean

    object Empty : AlriTor() {
        override val count = 0
        override val isNoTax = false
        override val isSuperSubLottie = false
        override val isMultiPlus = false
    }

    data class Unpriced(
        override val count: Int,
        val selectionNames: List<String>,
        override val isNoTax: Boolean,
        override val isSuperSubLottie: Boolean,
        override val isMultiPlus: Boolean = false,
    ) : AlriTor()

    data class Priced(
        val odds: BigDecimal,
        val status: SelectionStatus,
        val selectionName: String,
        val marketName: String,
        override val isNoTax: Boolean,
        override val isSuperSubLottie: Boolean,
        override val isMultiPlus: Boolean = false,
    ) : AlriTor() {
        override val count = 1
    }

    data class MultiPlus(
        override val count: Int,
        val odds: BigDecimal,
        val selectionNames: List<String>,
        override val isNoTax: Boolean,
        override val isSuperSubLottie: Boolean,
        override val isMultiPlus: Boolean,
    ) : AlriTor()

    data class SuperSub(
        override val count: Int,
        val odds: BigDecimal,
        val selectionNames: List<String>,
        override val isNoTax: Boolean,
        override val isSuperSubLottie: Boolean,
        override val isMultiPlus: Boolean = false,
    ) : AlriTor()

    data class NoTax(
        override val count: Int,
        val odds: BigDecimal,
        val amount: BigDecimal,
        override val isNoTax: Boolean,
        override val isSuperSubLottie: Boolean,
        override val isMultiPlus: Boolean = false,
    ) : AlriTor()
}
