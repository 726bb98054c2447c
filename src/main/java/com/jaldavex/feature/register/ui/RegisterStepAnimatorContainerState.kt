/*
 * Keeps one StepAnimatorState per composition, reused across recompositions but not restored after
 * recreation.
 */
package com.jaldavex.feature.register.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberStepAnimatorContainerState(): StepAnimatorState = remember { StepAnimatorState() }
