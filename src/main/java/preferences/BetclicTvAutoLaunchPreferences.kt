package preferences

import app.settings2.UserSettingsStore

/**
 * The TV auto-launch and mobile-data settings are the ones UserSettingsStore keeps.
 */
typealias BetclicTvAutoLaunchPreferences = UserSettingsStore
