/*
 * Turns a string into a black-on-white QR bitmap. ZXing encodes the string into a 256 by 256 bit
 * matrix, deleteWhite trims the margin, and each remaining bit becomes one pixel.
 */
package io.daltador.util

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter

object QRUtil {

    /**
     * QRCode生成
     */
    fun writeQRCode(content: String): Bitmap {
        val writer = QRCodeWriter()
        // Because the margin is trimmed, the bitmap ends up smaller than 256 pixels, and its size
        // depends on the content.
        val matrix = writer.encode(content, BarcodeFormat.QR_CODE, 256, 256)
        val cleanMatrix = deleteWhite(matrix)
        val w = cleanMatrix.width
        val h = cleanMatrix.height
        val pixels = IntArray(w * h)
        for (y in 0 until h) {
            val offset = y * w
            for (x in 0 until w) {
                // Pixels are stored row by row: bit (x, y) goes to index y * w + x, matching the
                // stride w passed to setPixels.
                pixels[offset + x] =
                    if (cleanMatrix.get(x, y)) Color.BLACK else Color.WHITE
            }
        }
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
        return bitmap
    }

    // Crops the matrix to the enclosing rectangle of the code, removing the white border
    private fun deleteWhite(matrix: BitMatrix): BitMatrix {
        // The rectangle holds left, top, width and height; each set bit is copied, shifted back by
        // left and top.
        val rec = matrix.enclosingRectangle
        val resWidth = rec[2] + 1
        val resHeight = rec[3] + 1
        val resMatrix = BitMatrix(resWidth, resHeight)
        resMatrix.clear()
        for (i in 0 until resWidth) {
            for (j in 0 until resHeight) {
                if (matrix[i + rec[0], j + rec[1]]) {
                    resMatrix.set(i, j)
                }
            }
        }
        return resMatrix
    }

}
