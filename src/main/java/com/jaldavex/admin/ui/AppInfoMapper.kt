/*
 * Turns application information into seven labelled rows for the admin info section and marks the
 * section visible.
 */
package com.jaldavex.admin.ui

import com.jaldavex.admin.ui.data.InfoData
import com.jaldavex.admin.ui.data.InfoItems
import com.jaldavex.admin.usecase.ApplicationInformation

internal object AppInfoMapper {

    fun mapToInfo(applicationInformation: ApplicationInformation): InfoItems {
        // Each label carries its own trailing colon and space so the value can follow directly. A
        // null userId is shown as "-".
        val infoList = listOf(
            InfoData("Environment: ", applicationInformation.environment),
            InfoData("SiteCode: ", applicationInformation.siteCode),
            InfoData("LanguageCode: ", applicationInformation.languageCode),
            InfoData("CountryCode: ", applicationInformation.countryCode),
            InfoData("Tracking Plan: ", applicationInformation.trackingPlan),
            InfoData("Device id: ", applicationInformation.deviceId),
            InfoData("User id: ", applicationInformation.userId ?: "-"),
        )
        // showItem is always true here, so the info section is shown whenever this mapper has run.
        return InfoItems(showItem = true, items = infoList)
    }
}
