/*
 * Names ZalriTixRepository BetsSettingsRepository, beside the BetsSettingsManager alias.
 */
package com.jaldavex.user.settings

typealias BetsSettingsRepository = ZalriTixRepository
