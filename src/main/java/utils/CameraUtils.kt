package utils

import android.content.Intent

/**
 * Camera screen helpers: the intent that picks a picture from the phone's gallery (the IBAN
 * scanner reads an IBAN from it).
 */
object CameraUtils {
    fun galleryIntent(): Intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
}
