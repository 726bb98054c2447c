package app.myteam

import android.app.Activity

/**
 * Casts the application to MyTeamInjectorProvider, which throws ClassCastException if the
 * application does not implement it.
 */
val Activity.getRulesReminderState
    get() = (application as MyTeamInjectorProvider).component
