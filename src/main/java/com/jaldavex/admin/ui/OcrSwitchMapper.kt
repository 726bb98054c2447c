/*
 * Wraps the flag telling whether hardware OCR capabilities are disabled as the Ocr switch, passing
 * it as the first SwitchViewState argument.
 */
package com.jaldavex.admin.ui

import com.jaldavex.admin.ui.data.AdminSwitch
import com.jaldavex.admin.ui.data.SwitchData
import com.jaldavex.tactics.switch_.SwitchViewState

internal object OcrSwitchMapper {

    fun mapOcrSwitch(hasDisabledHardwareOcrHardwareCapabilities: Boolean): SwitchData {
        return SwitchData(
            AdminSwitch.Ocr,
            SwitchViewState(hasDisabledHardwareOcrHardwareCapabilities),
        )
    }
}
