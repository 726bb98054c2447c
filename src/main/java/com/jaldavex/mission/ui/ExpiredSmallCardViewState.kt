/*
 * Holds the data of the small card built for EXPIRED missions, and for LOST safebets; it has no
 * reward, and its description is always set.
 */
package com.jaldavex.mission.ui

import com.jaldavex.compose.extensions.AnnotatedStringState
import app.mission.mapping.MissionStatus

data class ExpiredSmallCardViewState(
    override val id: String,
    val concreteMissionIdentifier: String?,
    val status: MissionStatus,
    val backgroundImageUrl: String?,
    val title: AnnotatedStringState,
    val description: AnnotatedStringState,
    val iconAnimationResourceIdentifier: Int,
) : LargeCardViewState()
