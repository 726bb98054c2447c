/*
 * Plain value holder for app, locale and device details, where userId may be null.
 */
package com.jaldavex.admin.usecase

data class ApplicationInformation(
    val environment: String,
    val siteCode: String,
    val languageCode: String,
    val countryCode: String,
    val trackingPlan: String,
    val deviceId: String,
    val userId: String?
)
