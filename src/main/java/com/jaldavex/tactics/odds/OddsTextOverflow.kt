@file:JvmName("OddsTextOverflow")

package com.jaldavex.tactics.odds

import androidx.compose.ui.text.style.TextOverflow

/*
 * TextOverflow values for OddsTrend.java, boxed as Java holds them: Java cannot reach
 * TextOverflow's companion getters (mangled names).
 */

@JvmName("ellipsis")
fun ellipsis(): TextOverflow? = TextOverflow.Ellipsis

@JvmName("visible")
fun visible(): TextOverflow? = TextOverflow.Visible
