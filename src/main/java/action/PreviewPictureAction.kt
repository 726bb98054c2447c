package action

import android.app.Activity

/**
 * The camera preview's two buttons; resultCode is the result the camera activity returns to its
 * caller (done: OK with the picture, retry: cancelled, so the caller clears and starts again).
 */
enum class PreviewPictureAction(val resultCode: Int) {
    DONE(Activity.RESULT_OK),
    RETRY(Activity.RESULT_CANCELED),
}
