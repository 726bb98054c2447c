package app.myteam

import android.app.Activity

/**
 * Casts the application to MyTeamComponentProvider, which throws ClassCastException if the
 * application does not implement it.
 */
val Activity.getRulesReminderState
    get() = (application as MyTeamComponentProvider).component
