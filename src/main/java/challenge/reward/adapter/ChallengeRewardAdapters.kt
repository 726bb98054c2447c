/*
 * Builds one Moshi factory when the file loads. It picks the ChallengeRewardDto subtype from the
 * JSON "type" field, so "type": "FREESPIN" decodes as FreespinDto. Only the four labels listed map
 * to subtypes.
 */
package challenge.reward.adapter

import com.jaldavex.core.challenge.data.dto.ChallengeRewardDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

// Unknown reward types fall back to the default value
private val ADAPTER_FACTORY: JsonAdapter.Factory = PolymorphicJsonAdapterFactory.of(
    ChallengeRewardDto::class.java, "type"
)
    .withSubtype(
        ChallengeRewardDto.FreebetDto::class.java,
        "FREEBET"
    )
    .withSubtype(
        ChallengeRewardDto.FreespinDto::class.java,
        "FREESPIN"
    )
    .withSubtype(
        ChallengeRewardDto.CasinoVirtualMoneyDto::class.java,
        "VIRTUAL_MONEY_CASINO"
    )
    .withSubtype(
        ChallengeRewardDto.GiftDto::class.java,
        "PHYSICAL"
    )
    .withDefaultValue(ChallengeRewardDto.EmptyRewardDto)

/**
 * Returns the same instance on every call, so all callers share one factory and one subtype table.
 */
fun getAdapterFactory(): JsonAdapter.Factory {
    return ADAPTER_FACTORY
}
