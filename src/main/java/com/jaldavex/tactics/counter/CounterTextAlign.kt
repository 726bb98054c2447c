@file:JvmName("CounterTextAlign")

package com.jaldavex.tactics.counter

import androidx.compose.ui.text.style.TextAlign

/*
 * TextAlign values for CounterIconPosition.java, boxed as Java holds them: Java cannot reach
 * TextAlign's companion getters (mangled names).
 */

@JvmName("start")
fun start(): TextAlign? = TextAlign.Start

@JvmName("end")
fun end(): TextAlign? = TextAlign.End
