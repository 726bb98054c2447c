/*
 * Implements LevelUpRepository from an API client, two mappers and a coroutine context, all kept
 * as private properties; the class itself has no body.
 */
package levelup

import app.provider.LevelUpCampaignDetailsMapper
import app.provider.LevelUpMapper
import levelupapi.LevelUpApiClient
import levelupdomain.LevelUpRepository
import kotlin.coroutines.CoroutineContext

class LevelUpRepositoryImpl(
    private val levelUpApiClient: LevelUpApiClient,
    private val levelUpMapper: LevelUpMapper,
    private val levelUpCampaignDetailsMapper: LevelUpCampaignDetailsMapper,
    private val dispatcher: CoroutineContext,
) : LevelUpRepository
