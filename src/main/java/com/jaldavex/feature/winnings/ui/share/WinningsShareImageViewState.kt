/*
 * Holds a share bitmap with its identifier and a loading flag.
 */
package com.jaldavex.feature.winnings.ui.share

import android.graphics.Bitmap

data class WinningsShareImageViewState(val identifier: String, val isLoading: Boolean, val bitmap: Bitmap)
