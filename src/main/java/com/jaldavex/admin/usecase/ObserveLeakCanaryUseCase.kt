/*
 * Exposes the settings' enabledStream unchanged, reading the property on each call.
 */
package com.jaldavex.admin.usecase

import app.leakcanary.LeakCanarySettings

class ObserveLeakCanaryUseCase(
    private val leakCanaryRepository: LeakCanarySettings
) {

    fun observeLeakCanary() = leakCanaryRepository.enabledStream

}
