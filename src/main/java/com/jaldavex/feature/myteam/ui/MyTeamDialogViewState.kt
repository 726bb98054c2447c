/*
 * Dialog content whose title, description and button label default to StringResource.Singular().
 * It is user-dismissable by default and uses MyTeamAction2.CLOSE.
 */
package com.jaldavex.feature.myteam.ui

import state.StringResource

data class MyTeamDialogViewState(
    val dismissableByUser: Boolean = true,
    val title: StringResource.Singular = StringResource.Singular(),
    val description: StringResource.Singular = StringResource.Singular(),
    val buttonLabel: StringResource.Singular = StringResource.Singular(),
    val dismissAction: MyTeamAction2 = MyTeamAction2.CLOSE,
)
