package analytics

/**
 * A placed bet as the analytics events send it. copy() gives the same bet without its id.
 */
interface BetDto {

    fun copy(): BetDto
}
