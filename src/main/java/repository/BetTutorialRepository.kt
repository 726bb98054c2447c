package repository

/**
 * Whether the bet tutorial was completed (dismissed) once; CopyBetTutorialRepository keeps the
 * flag in the local store.
 */
interface BetTutorialRepository {
    suspend fun markCopyBetTutorialCompleted()

    suspend fun isCopyBetTutorialCompleted(): Boolean
}
