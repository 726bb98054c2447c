package app.rewards

import melsatra.MelsaTraBadgeRepository
import melsatra.MelsaTraRepository

class MelsaTraHolder(
  private val melsaTraRepository: MelsaTraRepository,
  private val melsaTraBadgeRepository: MelsaTraBadgeRepository,
)
