package runner

import android.hardware.Camera
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowCamera

/**
 * A device's camera (Robolectric's shadow camera, whose pictures are empty): a picture taken is a plain JPEG of one
 * colour at the camera's picture size, given to the shutter, raw (none) and JPEG callbacks as a device does.
 */
@Implements(Camera::class)
class DeviceCamera : ShadowCamera() {
    @RealObject
    private lateinit var camera: Camera

    @Implementation
    override fun takePicture(shutter: Camera.ShutterCallback?, raw: Camera.PictureCallback?, jpeg: Camera.PictureCallback?) {
        shutter?.onShutter()
        raw?.onPictureTaken(null, camera)
        jpeg?.onPictureTaken(picture(parameters.pictureSize), camera)
    }

    private fun picture(size: Camera.Size): ByteArray {
        val image = BufferedImage(size.width, size.height, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply { color = java.awt.Color(0x5B8DB8); fillRect(0, 0, size.width, size.height); dispose() }
        return ByteArrayOutputStream().also { ImageIO.write(image, "jpg", it) }.toByteArray()
    }
}
