package domain

import com.jaldavex.user.api.BalanceDto

object BalanceMapper {
    /**
     * Each amount is the balance of the wallet of that name; a wallet the API leaves out counts 0.
     */
    fun toBalance(wallets: List<BalanceDto>): BalanceState {
        fun wallet(name: String) = wallets.firstOrNull { it.name.equals(name, ignoreCase = true) }?.balance ?: 0.0
        return AvailableBalance(
            available = wallet("available"),
            bonus = wallet("bonus"),
            withdrawable = wallet("withdrawable"),
            locked = wallet("locked"),
        )
    }
}
