package levelupdomain

/**
 * The level-up campaigns' data, as the level-up use case reads it (LevelUpRepositoryImpl over
 * the level-up API).
 */
interface LevelUpRepository
