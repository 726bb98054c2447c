/*
 * Turns a grouped market DTO into a MyTeamMarket built from its first market only.
 */
package myteam.mapping

import app.myteam.domain.MyTeamMarket
import app.offering.market.SelectionMapper
import com.jaldavex.betting.api.GroupMarketDto

class MyTeamMarketMapper(
  private val selectionMapper: SelectionMapper
) {

  /**
   * A null or empty markets list gives null, and so does a market whose selections are null or
   * empty; e.g. selections [[a,b], null, [c]] drop the null row, flatten to a,b,c and map each as
   * non-live.
   */
  fun map(dto: GroupMarketDto) =
    dto.markets
      ?.firstOrNull()?.let { marketDto ->
        MyTeamMarket(
          id = marketDto.id,
          name = marketDto.name,
          shortName = marketDto.shortName.orEmpty(),
          selections = marketDto.selections?.filterNotNull()
            ?.flatten()
            ?.map { selectionDto ->
              selectionMapper.map(selectionDto, isLive = false)
            }
            .orEmpty()
        )
      }
      ?.takeIf { it.selections.isNotEmpty() }
}
