/*
 * Turns a string into a QR code bitmap. ZXing encodes the data as UTF-8 into a bit matrix of the
 * requested size, and a private extension paints the first width by height cells as opaque black
 * or white pixels. A WriterException is logged and yields null, so callers must handle a missing
 * bitmap.
 */
package app.qrcode

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import java.nio.IntBuffer
import java.util.stream.IntStream

object QrCodeRenderer {
    /**
     * Only WriterException is caught; any other exception from the encoder reaches the caller.
     */
    fun encodeQrBitmap(data: String, width: Int, height: Int): Bitmap? {
        return try {
            val bitmap = QRCodeWriter()
                .encode(
                    data,
                    BarcodeFormat.QR_CODE,
                    width,
                    height,
                    mapOf(EncodeHintType.CHARACTER_SET to "utf-8")
                )
                .makeBitmap(width = width, height = height)
            bitmap
        } catch (e: WriterException) {
            timber.log.Timber.e("QRCode creation failed", e)
            null
        }
    }

    /**
     * Builds pixels in row-major order. A cell is black where get(column, row) is true and white
     * otherwise.
     */
    private fun BitMatrix.makeBitmap(width: Int, height: Int): Bitmap {
        val rows = IntStream.range(0, height)

        // Rows are the outer stream and columns the inner one, so for width 3 the cell at column
        // 1, row 2 lands at index 2 * 3 + 1 = 7.
        val colors = rows.flatMap { row ->
            IntStream.range(0, width).map { column ->
                if (get(column, row)) Color.BLACK else Color.WHITE
            }
        }

        // The buffer holds exactly width * height ints, so the sequential puts fill its backing
        // array in order.
        val pixelBuffer = colors.collect(
            { IntBuffer.allocate(width * height) },
            IntBuffer::put,
            IntBuffer::put
        )

        return Bitmap.createBitmap(
            pixelBuffer.array(),
            width,
            height,
            Bitmap.Config.ARGB_8888
        )
    }
}
