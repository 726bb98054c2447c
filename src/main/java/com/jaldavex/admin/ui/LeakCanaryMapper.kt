/*
 * Wraps the LeakCanary enabled status as the LeakCanary switch, checked exactly when the status is
 * true.
 */
package com.jaldavex.admin.ui

import com.jaldavex.admin.ui.data.AdminSwitch
import com.jaldavex.admin.ui.data.SwitchData
import com.jaldavex.tactics.switch_.SwitchViewState

internal object LeakCanaryMapper {

    fun mapLeakCanarySwitch(leakCanaryStatus: Boolean): SwitchData {
        return SwitchData(
            AdminSwitch.LeakCanary,
            SwitchViewState(checked = leakCanaryStatus),
        )
    }
}
