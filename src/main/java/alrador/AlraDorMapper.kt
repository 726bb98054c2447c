/*
 * Maps a transactions DTO to the domain type, renaming lastMovementtId to lastMvtId.
 */
package alrador

import com.jaldavex.alrador.model.AlraDorTransactions
import com.jaldavex.user.api.AlraDorTransactionsDto

fun AlraDorTransactionsDto.toDomain(): AlraDorTransactions =
    AlraDorTransactions(winnings = winnings, losses = losses, lastMvtId = lastMovementtId)
