// Stand-in for Iovation's FraudForce SDK configuration (not served by Maven Central): a builder
// with no options.
package com.iovation.mobile.android

class FraudForceConfiguration private constructor() {
    class Builder {
        fun build(): FraudForceConfiguration = FraudForceConfiguration()
    }
}
