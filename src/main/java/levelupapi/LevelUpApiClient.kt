package levelupapi

/**
 * The level-up campaigns' API client that LevelUpRepositoryImpl holds; no caller reads a member of it
 * yet.
 */
class LevelUpApiClient
