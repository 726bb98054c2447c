@file:JvmName("ZenvazaAnnotatedStringExtensionsKt")

package com.jaldavex.feature.zenvaza.ui.common

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import app.ui.theme.getAmber
import com.jaldavex.compose.extensions.Marker
import com.jaldavex.compose.extensions.UiStyle

/**
 * This must run inside composition, because the amber colour is read from the current theme and
 * follows it. Text tagged "sankacolor" gets amber, so the tag string must match the marker used
 * in the annotated text exactly.
 */
@Composable
fun getZenvazaColorStyling(): List<Pair<Marker, UiStyle>> =
    listOf(Marker.TagMarker("sankacolor") to UiStyle.ColorFullUiStyle(MaterialTheme.colors.getAmber()))
