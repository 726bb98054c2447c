package com.jaldavex.feature.zenvaza.ui.landing

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import kotlinx.coroutines.delay

internal fun NavGraphBuilder.landingDestination(
    startDestination: String,
    navigationController: NavController
) {
    composable(route = LandingState.INSTANCE.route) {
        // Keyed on Unit, so it runs once per entry into composition; leaving before the 100 ms
        // delay cancels the navigation. The landing leaves the back stack, so back from the first
        // screen leaves the flow.
        LaunchedEffect(Unit) {
            delay(100)
            navigationController.navigate(startDestination) {
                popUpTo(LandingState.INSTANCE.route) { inclusive = true }
            }
        }

        // Blank full-screen placeholder while waiting.
        Spacer(modifier = Modifier.fillMaxSize())
    }
}
