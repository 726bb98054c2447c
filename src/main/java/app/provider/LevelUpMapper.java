package app.provider;

/**
 * Maps the level-up campaigns for LevelUpRepositoryImpl; no caller reads a member of it yet.
 */
public class LevelUpMapper {
}
