/*
 * Action sent when a feature flip's Reset is pressed; it carries only the flip name.
 */
package com.jaldavex.admin.ui

class FeatureFlipResetAction(
    val featureFlipName: String,
) : AdminViewModel.Action
