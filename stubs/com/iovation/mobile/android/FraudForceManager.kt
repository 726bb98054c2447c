// Stand-in for Iovation's FraudForce SDK (com.iovation.mobile.android:fraudforce-lib, not served by
// Maven Central). The real SDK collects a device fingerprint ("blackbox") for fraud checks; this
// one collects nothing and gives an empty blackbox.
package com.iovation.mobile.android

import android.content.Context

class FraudForceManager private constructor() {
    private var configuration: FraudForceConfiguration? = null

    fun initialize(configuration: FraudForceConfiguration, context: Context) {
        this.configuration = configuration
    }

    fun refresh(context: Context) {}

    fun getBlackbox(context: Context): String = ""

    companion object {
        private val instance = FraudForceManager()

        @JvmStatic
        fun getInstance(): FraudForceManager = instance
    }
}
