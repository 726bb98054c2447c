/*
 * Forwards an enabled flag straight to LeakCanarySettings.setEnabled, with no checks and no thread
 * switching.
 */
package com.jaldavex.admin.usecase

import app.leakcanary.LeakCanarySettings

class SetLeakCanaryEnabledUseCase(
    private val leakCanaryRepository: LeakCanarySettings
) {

    fun setLeakCanaryEnabled(enabled: Boolean) {
        leakCanaryRepository.setEnabled(enabled = enabled)
    }

}
