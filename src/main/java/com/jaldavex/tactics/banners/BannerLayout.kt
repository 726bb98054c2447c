@file:JvmName("BannerLayout")

package com.jaldavex.tactics.banners

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/*
 * Java-callable forms of the Compose factories BannerPlacement.java calls: their own JVM forms
 * take Dp arguments (mangled names).
 */

@JvmName("roundedCornerShape")
fun roundedCornerShape(size: Dp): Shape = RoundedCornerShape(size)

@JvmName("paddingValues")
fun paddingValues(all: Dp): PaddingValues = PaddingValues(all)

@JvmName("paddingValues")
fun paddingValues(horizontal: Dp, vertical: Dp): PaddingValues = PaddingValues(horizontal, vertical)
