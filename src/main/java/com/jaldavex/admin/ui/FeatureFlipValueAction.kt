/*
 * Action carrying a feature flip name and the option name chosen for it.
 */
package com.jaldavex.admin.ui

class FeatureFlipValueAction(
    val featureFlipName: String,
    val value: String,
) : AdminViewModel.Action
