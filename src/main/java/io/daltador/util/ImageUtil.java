/*
 * Converts images into the forms the app needs. It rewrites stored image URLs to a resizing
 * endpoint, saves an ImageView's bitmap to the cache for sharing, and rasterizes drawable
 * resources. It also decodes content URIs and writes bitmaps to temporary JPEG files. Files go to
 * the app cache directory, and I/O failures are printed rather than thrown.
 */
package io.daltador.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ImageDecoder;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import io.daltador.DaltaDorApp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageUtil {

    /**
     * Width x height strings that SIHResize places in the resized URL path.
     */
    public static String SIH_RESIZE_AVATAR_MINI     = "50x50";
    public static String SIH_RESIZE_AVATAR_SMALL    = "75x75";
    public static String SIH_RESIZE_AVATAR_LARGE    = "120x120";
    public static String SIH_RESIZE_AVATAR_XLARGE   = "240x240";
    public static String SIH_RESIZE_AVATAR_XXLARGE  = "480x480";

    private static String RESIZE_FITIN_CMD = "fit-in";

    public static String SIH_RESIZE_THUMBNAIL_SMALL     = "240x240";
    public static String SIH_RESIZE_THUMBNAIL_MEDIAN    = "360x360";
    public static String SIH_RESIZE_THUMBNAIL_LARGE     = "480x480";
    public static String SIH_RESIZE_THUMBNAIL_XLARGE    = "720x720";

    private static String QUALITY = "filters:quality(90)";

    private static String PRD_DOMAIN = "https://images.prd.media-cdn.example/";
    private static String STG_DOMAIN = "https://images.stg.media-cdn.example/";

    private static String PRD_IMAGE_URL = "https://images-sihv2.prd.media-cdn.example/";
    private static String STG_IMAGE_URL = "https://pixel.stg.app.example/";

    /**
     * Only URLs beginning with the staging or production source prefix are rewritten: the prefix
     * becomes the matching resizer base followed by fit-in/<size>/filters:quality(90)/. A staging
     * path a/b.jpg with size 75x75 therefore ends in fit-in/75x75/filters:quality(90)/a/b.jpg.
     * Null, empty and other URLs come back unchanged.
     */
    public static String SIHResize(String url, String size) {

        if (TextUtils.isEmpty(url)) return url;

        if(url.startsWith(STG_DOMAIN)) {

            return url.replace(STG_DOMAIN, STG_IMAGE_URL + RESIZE_FITIN_CMD + "/" + size + "/" + QUALITY + "/");
        }else if(url.startsWith(PRD_DOMAIN)) {

            return url.replace(PRD_DOMAIN, PRD_IMAGE_URL + RESIZE_FITIN_CMD + "/" + size + "/" + QUALITY + "/");
        }else {

            return url;
        }
    }

    public static Uri getLocalBitmapUri(Context context, ImageView imageView) {

        Uri bmpUri = null;
        Drawable drawable = imageView.getDrawable();

        // Only bitmap-backed drawables can be saved; anything else, or a failed write, returns
        // null.
        if (drawable instanceof BitmapDrawable) {

            Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
            try {

                // The millisecond timestamp gives each share a new file name in the cache
                // directory; PNG is lossless, so the quality 90 argument is ignored.
                File file = new File(context.getCacheDir(), "share_image_" + System.currentTimeMillis() + ".png");
                FileOutputStream out = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
                out.close();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                    bmpUri = FileProvider.getUriForFile(context.getApplicationContext(), "io.daltador.provider", file);
                } else {

                    bmpUri = Uri.fromFile(file);
                }
            } catch (IOException e) {

                e.printStackTrace();
            } catch (IllegalArgumentException e){

                e.printStackTrace();
            }
        }

        return bmpUri;
    }

    /**
     * Bitmap drawables return their own bitmap; vector drawables, compat or framework, are drawn
     * onto a new ARGB_8888 bitmap at their intrinsic size; any other drawable type throws
     * IllegalArgumentException.
     */
    public static Bitmap getBitmap(Context context, @DrawableRes int drawableResId) {

        final Drawable drawable = ContextCompat.getDrawable(context, drawableResId);

        if (drawable instanceof BitmapDrawable) {

            return ((BitmapDrawable) drawable).getBitmap();
        }else if(drawable instanceof VectorDrawableCompat){

            return getBitmap((VectorDrawableCompat) drawable);
        }else if(drawable instanceof VectorDrawable){

            return getBitmap((VectorDrawable) drawable);
        }else{

            throw new IllegalArgumentException("Unsupported drawable type");
        }
    }

    private static Bitmap getBitmap(VectorDrawable vectorDrawable) {

        Bitmap bitmap = Bitmap
                .createBitmap(vectorDrawable.getIntrinsicWidth(),
                        vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds must be set to the canvas size before draw, since a drawable's default bounds are
        // empty and it would draw nothing.
        vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        vectorDrawable.draw(canvas);

        return bitmap;
    }

    private static Bitmap getBitmap(VectorDrawableCompat vectorDrawable) {

        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        vectorDrawable.draw(canvas);

        return bitmap;
    }

    public static Bitmap getBitmap(Context context, Uri uri) {

        // API 28 and up decode through ImageDecoder; older versions read the stream with
        // BitmapFactory, which returns null for undecodable data. Both paths return null on I/O
        // failure.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){

            try {

                ImageDecoder.Source source = ImageDecoder.createSource(context.getContentResolver(), uri);
                Bitmap bitmap = ImageDecoder.decodeBitmap(source);
                return bitmap;
            } catch (IOException e) {

                e.printStackTrace();
                return null;
            }
        }else{

            try (InputStream is = context.getContentResolver().openInputStream(uri)) {

                return BitmapFactory.decodeStream(is);
            } catch (FileNotFoundException e) {

                e.printStackTrace();
                return null;
            } catch (IOException e) {

                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * Compresses to JPEG at quality 50 in memory, then writes those bytes to a fresh cache file.
     * If createTempFile fails the result is null; if a later step fails the file may exist but be
     * incomplete.
     */
    public static File convertBitmap2File(final Bitmap bitmap) {

        File file = null;
        FileOutputStream fos = null;
        ByteArrayOutputStream bos = null;
        byte[] bitmapData;
        try {

            file = createTempFile();
            bos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bos);
            bitmapData = bos.toByteArray();

            //write the bytes in file
            fos = new FileOutputStream(file);
            fos.write(bitmapData);
            fos.flush();
        } catch (IOException e) {

            e.printStackTrace();
        } finally {

            // Both streams are flushed and closed here so the file handle is released whether or
            // not the write succeeded.
            if (bos != null) {

                try {

                    bos.flush();
                    bos.close();
                } catch (IOException e) {

                    e.printStackTrace();
                }
            }
            if (fos != null) {

                try {

                    fos.flush();
                    fos.close();
                } catch (IOException e) {

                    e.printStackTrace();
                }
            }
        }

        return file;
    }


    private static File createTempFile() throws IOException {

        // createTempFile adds a unique middle part between source and .jpg; deleteOnExit schedules
        // removal only for when the VM exits.
        final File tempFile = File.createTempFile("source", ".jpg", DaltaDorApp.getContext().getCacheDir());
        tempFile.deleteOnExit();

        return tempFile;
    }

}
