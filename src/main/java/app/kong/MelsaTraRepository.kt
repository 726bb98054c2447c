package app.kong

import app.melsatra.MelsaTraSource
import app.melsatra.mapper.MelsaTraMapper

/**
 * Declares no members beyond the two private constructor properties.
 */
class MelsaTraRepository(
    private val apiClient: KongApiClient,
    private val melsaTraMapper: MelsaTraMapper
) : MelsaTraSource
