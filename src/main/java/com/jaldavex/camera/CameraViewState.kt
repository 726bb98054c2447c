/*
 * Camera view state; the back button starts hidden by default.
 */
package com.jaldavex.camera

data class CameraViewState(val displayBackButton: Boolean = false)
