/*
 * Reports true for any app environment other than AppEnvironment.PROD, using plain inequality.
 */
package com.jaldavex.feature.login.domain.usecase.digest

import regulation6.AppEnvironment

class NonProductionCheck(private val appEnvironment: AppEnvironment) {
    fun isNonProduction(): Boolean {
        return appEnvironment != AppEnvironment.PROD
    }
}
