/*
 * Base for a navigation destination: a route string plus arguments and deep links, both empty by
 * default.
 */
package com.jaldavex.compose

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink

abstract class NavRoute(
    open val route: String,
    val arguments: List<NamedNavArgument> = emptyList(),
    val deeplinks: List<NavDeepLink> = emptyList()
)
