/*
 * Scales images down, converts between bitmaps and Base64 text, and loads URLs into image views.
 * The main path runs through getEncodedImage: copyToCache copies the uri's content, compressImage
 * writes a scaled JPEG through decodeScaledBitmap, writeGpsExif stamps the current location, and
 * readFileBytes feeds the Base64 encoder. decodeScaledBitmap reads the bounds, picks a
 * power-of-two sample size with calculateInSampleSize, and redraws the result onto an ARGB_8888
 * bitmap of the target size. The cache copy and the output both use fixed file names, so each call
 * replaces the previous call's files.
 */
package com.belrarix.mrep.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.media.ExifInterface
import android.net.Uri
import android.util.Base64
import android.widget.ImageView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.belrarix.mrep.screens.Home
import prefs.AppPrefs
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

object ImageUtils {
    /**
     * Returns the largest power of two whose divided half-sizes still meet the request; stays 1
     * when the image already fits. Example: for a 3000x4000 image and a 720x960 request, the
     * halves are 1500x2000. They pass at 1 and at 2 (750 and 1000 still meet 720 and 960) but fail
     * at 4 (500 < 960), so the result is 4.
     */
    private fun calculateInSampleSize(
        options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int
    ): Int { // Raw height and width of image
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1
        if (height > reqHeight || width > reqWidth) {
            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width
            var halfHeight = height / 2
            var halfWidth = width / 2
            while (halfHeight / inSampleSize >= reqHeight
                && halfWidth / inSampleSize >= reqWidth
            ) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }

    /**
     * The needed size is the bounds integer-divided by inSampleSize, times the bytes per pixel of
     * bitmap's own config; e.g. 3000x4000 at sample 4 in ARGB_8888 needs 750*1000*4 = 3,000,000
     * bytes.
     */
    private fun canReuseBitmap(bitmap: Bitmap, options: BitmapFactory.Options): Boolean {
        val width = options.outWidth / options.inSampleSize
        val height = options.outHeight / options.inSampleSize
        val byteCount = width * height * bytesPerPixel(bitmap.config)
        return byteCount <= bitmap.allocationByteCount
    }

    /**
     * ARGB_8888 gives 4, ARGB_4444 and RGB_565 give 2, and every other config gives 1.
     */
    private fun bytesPerPixel(config: Bitmap.Config): Int {
        return when (config) {
            Bitmap.Config.ARGB_8888 ->            // 32 bits = 4 bytes
                return 4
            Bitmap.Config.ARGB_4444, Bitmap.Config.RGB_565 ->            // 16 bits = 2 bytes
                return 2
            else ->            // probably fine to assume 1 byte per pixel if config == Config.ALPHA_8
                1
        }
    }

    // Decodes the file scaled down to fit within maxWidth x maxHeight, reusing a bitmap where possible
    private fun decodeScaledBitmap(
        filePath: File, maxWidth: Float, maxHeight: Float
    ): Bitmap? {
        // First decode with inJustDecodeBounds=true to check dimensions
        val optionsJustBounds = BitmapFactory.Options()
        optionsJustBounds.inJustDecodeBounds = true
        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        var reuseBitmap = BitmapFactory.decodeFile(filePath.absolutePath, optionsJustBounds)

        var actualHeight = optionsJustBounds.outHeight
        var actualWidth = optionsJustBounds.outWidth

        var scaledWidth = actualWidth.toFloat()
        var scaledHeight = actualHeight.toFloat()

        val imgRatio = scaledWidth / scaledHeight
        val maxRatio = maxWidth / maxHeight

        // Keeps the aspect ratio and changes the size only when a side exceeds its limit. With
        // 720x1280 limits, 3000x4000 (ratio 0.75 > 0.5625) becomes 720 wide and 720/3000*4000 =
        // 960 tall, and 1000x4000 (0.25) becomes 1280/4000*1000 = 320 wide and 1280 tall.
        if (actualHeight > maxHeight || actualWidth > maxWidth) {
            if (imgRatio < maxRatio) {
                // adjust width according to maxHeight
                scaledWidth = maxHeight / actualHeight * scaledWidth
                scaledHeight = maxHeight
            } else if (imgRatio > maxRatio) {
                // adjust height according to maxWidth
                scaledHeight = maxWidth / scaledWidth * scaledHeight
                scaledWidth = maxWidth
            } else {
                scaledHeight = maxHeight
                scaledWidth = maxWidth
            }
        }

        // These truncated sizes serve both as the request for calculateInSampleSize and as the
        // size of the bitmap drawn onto below.
        actualHeight = scaledHeight.toInt()
        actualWidth = scaledWidth.toInt()

        // Setting inSampleSize value allows to load a scaled down version of the original image
        optionsJustBounds.inSampleSize = calculateInSampleSize(optionsJustBounds, actualWidth, actualHeight)

        // Decode bitmap with inSampleSize set
        optionsJustBounds.inJustDecodeBounds = false

        // inBitmap only works with mutable bitmaps so force the decoder to return mutable bitmaps.
        if (reuseBitmap != null && canReuseBitmap(reuseBitmap, optionsJustBounds)) {
            optionsJustBounds.inMutable = true
            optionsJustBounds.inBitmap = reuseBitmap
        }

        optionsJustBounds.inTempStorage = ByteArray(16 * 1024)

        // An OutOfMemoryError is only logged; reuseBitmap then keeps its earlier value.
        try {
            reuseBitmap = BitmapFactory.decodeFile(filePath.absolutePath, optionsJustBounds)
        } catch (exception: OutOfMemoryError) {
            exception.printStackTrace()
        }

        var scaledBitmap: Bitmap? = null
        try {
            scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888)
        } catch (exception: OutOfMemoryError) {
            exception.printStackTrace()
        }

        // After a full decode, outWidth and outHeight describe the sampled bitmap, so these ratios
        // map it onto the target; in the 3000x4000 example at sample 4 they are 720/750 and
        // 960/1000, both 0.96.
        val ratioX = actualWidth / optionsJustBounds.outWidth.toFloat()
        val ratioY = actualHeight / optionsJustBounds.outHeight.toFloat()
        val middleX = actualWidth / 2.0f
        val middleY = actualHeight / 2.0f

        val scaleMatrix = android.graphics.Matrix()
        // Scaling about the centre while the sampled bitmap is drawn centred makes it fill the
        // target: a left edge at 360-375 = -15 maps to 360+(-375)*0.96 = 0.
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY)

        val canvas = Canvas(scaledBitmap!!)
        canvas.setMatrix(scaleMatrix)
        canvas.drawBitmap(
            reuseBitmap!!,
            middleX - reuseBitmap.width / 2,
            middleY - reuseBitmap.height / 2,
            Paint(Paint.FILTER_BITMAP_FLAG)
        )

        // The sampled bitmap's pixels are released once drawn.
        reuseBitmap.recycle()
        val matrix = android.graphics.Matrix()

        // An identity matrix with filtering gives a copy of scaledBitmap at the same size.
        return Bitmap.createBitmap(
            scaledBitmap,
            0,
            0,
            scaledBitmap.width,
            scaledBitmap.height,
            matrix,
            true
        )
    }

    /**
     * Sets the GPS latitude and longitude tags and their reference tags through GpsFormatter, plus
     * the date-time tag from AppPrefs.getCurrentTime through DateUtils, then saveAttributes
     * rewrites the file. Any exception, including the one raised by a null path, is swallowed.
     */
    fun writeGpsExif(path: String?, latitude: Double, longitude: Double) {
        try {
            val exif = ExifInterface(path!!)
            exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, GpsFormatter.toExifRational(latitude))
            exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, GpsFormatter.latitudeRef(latitude))
            exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, GpsFormatter.toExifRational(longitude))
            exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, GpsFormatter.longitudeRef(longitude))
            exif.setAttribute(ExifInterface.TAG_DATETIME, DateUtils.format(AppPrefs.getCurrentTime()))
            exif.saveAttributes()
        } catch (_: Exception) {
            // Exif data is best-effort
        }
    }

    // reduce the image file size (KB) and dimension of image as per required height and width
    fun compressImage(
        imageFile: File,
        reqWidth: Float,
        reqHeight: Float,
        compressFormat: Bitmap.CompressFormat,
        destinationPath: String
    ): File {
        val fileOutputStream: FileOutputStream?
        val file = File(destinationPath).parentFile
        if (file != null && !file.exists()) {
            file.mkdirs()
        }

        // Opening the stream creates or truncates the destination before decoding. The finally
        // block flushes and closes it even when decoding throws, and that exception still reaches
        // the caller.
        fileOutputStream = FileOutputStream(destinationPath)

        try {
            val bmp = decodeScaledBitmap(imageFile, reqWidth, reqHeight)
            // Quality 75 applies to lossy formats such as JPEG; PNG ignores it.
            bmp?.compress(compressFormat, 75, fileOutputStream)
        } finally {
            fileOutputStream.flush()
            fileOutputStream.close()
        }

        return File(destinationPath)
    }

    /**
     * Returns Base64.DEFAULT text, which includes line breaks, for a JPEG scaled to at most
     * 720x1280. When Home.currentLocation is set, the JPEG carries its GPS tags. Any exception,
     * including the one from a null uri, returns null.
     */
    @JvmStatic
    fun getEncodedImage(uri: Uri?): String? {
        val outputDir = App.getAppContext().filesDir
        val outputFile = File(outputDir, "abc.jpg")
        var base64 = ""
        try {
            val path = copyToCache(uri!!)
            val file = File(path!!)
            val compressedImage = compressImage(
                file, 720f, 1280f, Bitmap.CompressFormat.JPEG, outputFile.absolutePath
            )
            Home.currentLocation?.let {
                writeGpsExif(compressedImage.absolutePath, it.latitude, it.longitude)
            }
            val b = readFileBytes(compressedImage)
            base64 = Base64.encodeToString(b, Base64.DEFAULT)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        return base64
    }

    @JvmStatic
    fun encodeToBase64(bitmap: Bitmap): String {
        val baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 80, baos)
        val b = baos.toByteArray()
        return Base64.encodeToString(b, Base64.DEFAULT)
    }

    @JvmStatic
    fun decodeBase64Bitmap(encoded: String?): Bitmap {
        val decodedString = Base64.decode(encoded, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
    }

    /**
     * The picked image copied to a file in the cache directory, so it can be read by path whatever
     * provider the uri comes from.
     */
    private fun copyToCache(uri: Uri): String {
        val context = App.getAppContext()
        val copy = File(context.cacheDir, "picked_image")
        // A null stream from openInputStream fails at the !!, and use closes both streams even on
        // error.
        context.contentResolver.openInputStream(uri)!!.use { input ->
            FileOutputStream(copy).use { output -> input.copyTo(output) }
        }
        return copy.absolutePath
    }

    @Throws(IOException::class)
    private fun readFileBytes(file: File): ByteArray {
        val inputFileStream = FileInputStream(file)
        val bytes = ByteArray(file.length().toInt())
        var totalRead = 0
        var read: Int
        while (totalRead < bytes.size) {
            read = inputFileStream.read(bytes, totalRead, bytes.size - totalRead)
            if (read < 0) {
                break
            }
            totalRead += read
        }
        if (totalRead < bytes.size) {
            throw IOException("Could not completely read file " + file.name)
        }
        inputFileStream.close()
        return bytes
    }

    @JvmStatic
    fun loadImageWithSpinner(view: ImageView, url: String?) {
        val circularProgressDrawable = CircularProgressDrawable(view.context)
        circularProgressDrawable.setStrokeWidth(5f)
        circularProgressDrawable.setCenterRadius(30f)
        circularProgressDrawable.start()

        com.bumptech.glide.Glide.with(view.context).load(url)
            .placeholder(circularProgressDrawable).into(view)
    }
}
