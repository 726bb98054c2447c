package placeholder

import config.R

/**
 * Drawable id of the plain placeholder an image shows in previews in place of the loaded image.
 */
val ImagePlaceholder: Int get() = R.drawable.image_placeholder
