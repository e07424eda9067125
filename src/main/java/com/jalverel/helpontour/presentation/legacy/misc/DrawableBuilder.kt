/*
 * Creates drawables in code: images loaded by name from files in the artist configuration's
 * imagesDir, optionally tinted, plus solid rounded rectangles and state lists. getImage builds on
 * getBitmapImage, and the other two builders stand alone.
 */
package com.jalverel.helpontour.presentation.legacy.misc

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import com.jalverel.helpontour.App
import com.jalverel.helpontour.data.configuration.ArtistConfigurationDataImpl

// Drawables built in code; named images come from the artist configuration's icons folder.
object DrawableBuilder {

    fun getBitmapImage(name: String): Bitmap? {
        val imagesDir = ArtistConfigurationDataImpl(App.context).imagesDir
        // A file matches by its full name or by its name without extension, and the longest
        // matching name wins. For example, "logo" with logo.png and logo.jpeg picks logo.jpeg. The
        // result is null when the folder cannot be listed or nothing matches.
        val file = imagesDir.listFiles()
            ?.filter { it.name == name || it.nameWithoutExtension == name }
            ?.maxByOrNull { it.name.length }
            ?: return null
        // This also yields null when the file does not decode as an image.
        return BitmapFactory.decodeFile(file.path)
    }

    fun getImage(name: String, color: Int? = null): Drawable? {
        val bitmap = getBitmapImage(name) ?: return null
        return BitmapDrawable(App.context.resources, bitmap).apply {
            // SRC_IN keeps the bitmap's alpha but replaces its colors, so the image becomes a
            // single-color shape.
            color?.let { colorFilter = PorterDuffColorFilter(it, PorterDuff.Mode.SRC_IN) }
        }
    }

    fun createColorDrawable(color: Int, cornerRadius: Int = 0): Drawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        setColor(color)
        // The radius is in pixels, and the default of 0 gives square corners.
        this.cornerRadius = cornerRadius.toFloat()
    }

    /**
     * When pressedState is omitted, the highlighted supplier is called twice, giving the pressed
     * state its own drawable.
     */
    fun stateListDrawable(
        normalState: () -> Drawable,
        highlightedState: () -> Drawable,
        pressedState: () -> Drawable = highlightedState,
    ): StateListDrawable = StateListDrawable().apply {
        val highlighted = highlightedState()
        // The first entry whose states all match is used. Pressed therefore goes first and the
        // empty state set last, as the fallback.
        addState(intArrayOf(android.R.attr.state_pressed), pressedState())
        addState(intArrayOf(android.R.attr.state_focused), highlighted)
        addState(intArrayOf(android.R.attr.state_selected), highlighted)
        addState(intArrayOf(android.R.attr.state_checked), highlighted)
        addState(intArrayOf(), normalState())
    }
}
