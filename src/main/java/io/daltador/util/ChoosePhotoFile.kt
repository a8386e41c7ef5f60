/*
 * Lets a WebView file chooser get an image either from the gallery or from a new camera photo.
 * takePhoto prepares a cache-file URI for the camera, requests permissions, launches a chooser
 * that combines both sources and returns that URI. The caller must keep the URI and pass it back,
 * with the activity result, to takeActivityResult. That method then hands the WebView callback
 * either the picked image or the camera file.
 */
package io.daltador.util

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.webkit.ValueCallback
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

@SuppressLint("ObsoleteSdkInt")
class ChoosePhotoFile {
   private val TAG = "ChoosePhotoFile"
   val REQUEST_CODE = 12345

   /**
    * The file name has one-second resolution, so two calls within the same second point at the
    * same cache file.
    */
   fun takePhoto(activity: Activity): Uri {
      // The cache folder, which the app's FileProvider (xml/file_paths) serves to the camera
      val imageFilePath = activity.cacheDir.toString() + File.separator
      //照相后的名字
      val imageFileName = "Image_" + SimpleDateFormat("yyyyMMdd_HHmmss").format(Date()) + ".jpg"

      //照相后的图片路径
      val output = FileProvider.getUriForFile(activity, "io.daltador.provider", File(imageFilePath, imageFileName))

      // Permission requests are asynchronous, so the chooser below is launched without waiting for
      // the user's answer.
      requestStoragePermissions(activity)
      //启动选图或拍照
      val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
      captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, output)

      val photoPickIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
      val chooserIntent = Intent.createChooser(photoPickIntent, "Image Chooser")
      // The camera intent is offered as an extra entry beside the gallery pick targets.
      chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(captureIntent))
      activity.startActivityForResult(chooserIntent, REQUEST_CODE)

      return output
   }

   /**
    * 请求存储和相机权限
    * @param context Context
    */
   private fun requestStoragePermissions(context: Context) {
      val permissions: Array<String>
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
         permissions = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
         )
      } else {
         permissions = arrayOf(
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.CAMERA
         )
      }
      // This cast throws ClassCastException unless the context is an Activity; takePhoto always
      // passes one.
      ActivityCompat.requestPermissions(context as Activity, permissions, 111)
   }


   /**
    * 把选图或拍照结果回调给WebView
    */
   fun takeActivityResult(
      requestCode: Int, intent: Intent?,
      filePathCallback: ValueCallback<Array<Uri>>?, output: Uri?,
   ) {
      if (requestCode == REQUEST_CODE) {
         // A gallery pick returns its URI in the intent data. When that is absent, the prepared
         // camera URI is delivered instead, and null tells the WebView that no file was chosen.
         if (intent != null && intent.data != null) {
            val data = intent.data as Uri
            filePathCallback?.onReceiveValue(arrayOf(data))
         } else if (output != null) {
            filePathCallback?.onReceiveValue(arrayOf(output))
         } else {
            filePathCallback?.onReceiveValue(null)
         }
      }
   }
}
