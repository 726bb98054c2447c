package com.jaldavex.user.settings

/**
 * The bet settings as most callers name them: the settings repository.
 */
typealias BetsSettingsManager = ZalriTixRepository
