/*
 * Splits an image file into numbered PNG frames plus a config.json that describes frame timing and
 * size, all written into one output folder. decode2Folder decodes the file with GifDrawable,
 * writes each frame through saveImage, then writes the timing through the GifDrawable overload of
 * saveConfig. If decoding fails with the one error code it checks, the file is decoded as an
 * ordinary bitmap instead. It is then stored as a single frame using the Bitmap overload of
 * saveConfig.
 */
package io.daltador.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.google.gson.Gson
import io.daltador.bean.video.GifConfig
import java.io.File
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.OutputStream
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.GifIOException

object GifDecoder {

    /**
     * 把gif解析到文件夹中
     * png和config.json文件
     * @param inputFile
     * @param outputPath
     */
    fun decode2Folder(inputFile: File, outputPath: String) {
        val folder = File(outputPath)
        var canSave = true
        if (!folder.exists()) {
            // mkdir creates only the last folder level, so the parent must already exist. If it
            // fails, nothing is written, though the file is still opened for decoding.
            canSave = folder.mkdir()
        }

        try {
            val gifDrawable = GifDrawable(inputFile.absolutePath)
            val numberOfFrames = gifDrawable.numberOfFrames
            if (canSave) {
                for (i in 0 until numberOfFrames) {
                    val gifBitmap = gifDrawable.seekToFrameAndGet(i)
                    saveImage(folder, gifBitmap, i)
                }
                saveConfig(folder, gifDrawable)
            }
        } catch (e: GifIOException) {
            //如果解析错误，则当成普通图片处理
            if (e.reason.errorCode == 103 && canSave) {
                val bitmap =
                    BitmapFactory.decodeFile(inputFile.absolutePath)
                if (bitmap != null) {
                    saveImage(folder, bitmap, 0)
                    saveConfig(folder, bitmap)
                }
            }
        }
    }

    /**
     * 保存到png
     * @param image Bitmap
     * @param imagePathFolder File
     * @param i Int //图片索引
     */
    private fun saveImage(imagePathFolder: File, image: Bitmap, i: Int) {
        // For a folder named abc, frame 3 becomes abc3.png inside that folder.
        val imageName = "" + imagePathFolder.name + i + ".png"
        val imageFile = File(imagePathFolder, imageName)
        var out: OutputStream? = null
        try {
            out = FileOutputStream(imageFile)
            // PNG is lossless, so the quality argument has no effect; write errors are printed and
            // ignored.
            image.compress(Bitmap.CompressFormat.PNG, 100, out)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            out?.close()
        }
    }

    /**
     * 保存GifConfig对象到json。
     * @param imagePathFolder File
     * @param gifDrawable GifDrawable
     */
    private fun saveConfig(imagePathFolder: File, gifDrawable: GifDrawable) {
        val gifTotalCount = gifDrawable.numberOfFrames //图片总数
        // Frame and total durations come in milliseconds and are stored in seconds.
        val totalTime = gifDrawable.duration / 1000f //总时长
        val width = gifDrawable.intrinsicWidth
        val height = gifDrawable.intrinsicHeight
        // Locale.US forces a dot as the decimal separator, so that toFloat below can parse the
        // text; with a comma separator, toFloat would throw.
        val format = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
        var tmpTime = 0f //累计时长
        val listFrames: MutableList<GifConfig.FrameInfo> = ArrayList()
        for (i in 0 until gifTotalCount) { //每一帧的时间
            // Only the recorded start is rounded to two decimals, while tmpTime keeps the exact
            // sum. With frame durations of 100, 70 and 33 ms, the starts are 0, 0.1 and 0.17; a
            // fourth frame would start at 0.203, recorded as 0.2.
            val fromFormat = format.format(tmpTime)
            var toFormat = fromFormat.toFloat()
            listFrames.add(GifConfig.FrameInfo(toFormat, i))
            val duration = gifDrawable.getFrameDuration(i) / 1000f //每一帧的时长
            tmpTime += duration
        }

        val listTimes: MutableList<GifConfig.TimeInfo> = ArrayList()
        listTimes.add(GifConfig.TimeInfo(totalTime))
        val cfg = GifConfig(
            totalTime, width, height, imagePathFolder
                .name, gifTotalCount, listFrames, listTimes
        )
        val gson = Gson()
        val configFile = File(imagePathFolder, "config.json")
        var fw: FileWriter? = null
        try {
            fw = FileWriter(configFile.absolutePath)
            gson.toJson(cfg, fw)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        } finally {
            // The writer is closed even when serialization fails; such errors are printed, not
            // rethrown.
            fw?.flush()
            fw?.close()
        }
    }

    /**
     * 保存GifConfig对象到json。
     * @param imagePathFolder File
     * @param gifDrawable Bitmap
     */
    private fun saveConfig(imagePathFolder: File, gifDrawable: Bitmap) {
        // A still image is described as one frame starting at 0, with a fixed total time of 0.1
        // seconds.
        val gifTotalCount = 1 //图片总数 1
        val totalTime = 0.1f //总时长 0.1
        val width = gifDrawable.getWidth()
        val height = gifDrawable.getHeight()

        //只有一帧
        val listFrames: MutableList<GifConfig.FrameInfo> = ArrayList()
        listFrames.add(GifConfig.FrameInfo(0f, 0))

        val listTimes: MutableList<GifConfig.TimeInfo> = ArrayList()
        listTimes.add(GifConfig.TimeInfo(totalTime))
        val cfg = GifConfig(
            totalTime, width, height, imagePathFolder
                .name, gifTotalCount, listFrames, listTimes
        )
        val gson = Gson()
        val configFile = File(imagePathFolder, "config.json")
        var fw: FileWriter? = null
        try {
            fw = FileWriter(configFile.absolutePath)
            gson.toJson(cfg, fw)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        } finally {
            fw?.flush()
            fw?.close()
        }
    }
}
