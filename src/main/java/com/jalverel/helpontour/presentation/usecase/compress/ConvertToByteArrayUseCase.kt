/*
 * Converts an image URI into JPEG bytes held in memory. It decodes the full bitmap through
 * ResourcesProvider, shrinks it only when the longer side is too large, and compresses it at
 * quality 80.
 */
package com.jalverel.helpontour.presentation.usecase.compress

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.jalverel.helpontour.core.ResourcesProvider
import java.io.ByteArrayOutputStream

// Reads an image, scales it down to MAX_SIDE pixels and returns it as JPEG bytes; null if it can't be read.
class ConvertToByteArrayUseCase(private val resourcesProvider: ResourcesProvider) {

    operator fun invoke(image: Uri): ByteArray? {
        // A null stream, an exception while opening or decoding, or data that BitmapFactory cannot
        // decode all end in a null result.
        val bitmap = try {
            resourcesProvider.openInputStream(image)?.use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            null
        } ?: return null
        // The scale keeps the aspect ratio and never enlarges. For example, a 4000×3000 image gets
        // 1024/4000 = 0.256 and becomes 1024×768, while an 800×600 image keeps a scale of 1 and is
        // not copied.
        val scale = minOf(1f, MAX_SIDE.toFloat() / maxOf(bitmap.width, bitmap.height))
        val scaled = if (scale < 1f) {
            Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true)
        } else {
            bitmap
        }
        return ByteArrayOutputStream().use { stream ->
            scaled.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, stream)
            stream.toByteArray()
        }
    }

    private companion object {
        const val MAX_SIDE = 1024
        const val JPEG_QUALITY = 80
    }
}
