package app.provider;

/**
 * Maps a level-up campaign's details for LevelUpRepositoryImpl; no caller reads a member of it yet.
 */
public class LevelUpCampaignDetailsMapper {
}
