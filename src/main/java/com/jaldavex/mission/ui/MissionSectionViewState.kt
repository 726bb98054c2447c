/*
 * Sealed root for mission section states; direct subclasses must share this package and module.
 */
package com.jaldavex.mission.ui

sealed class MissionSectionViewState
