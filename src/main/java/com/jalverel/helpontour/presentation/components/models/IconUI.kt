/*
 * Sealed model of the two icon sources HelpOnTourIcon draws: a drawable resource with its colour,
 * or a ready bitmap.
 */
package com.jalverel.helpontour.presentation.components.models

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap

sealed class IconUI {
    data class Resource(@DrawableRes val resource: Int, val color: Color) : IconUI()

    data class Bitmap(val bitmap: ImageBitmap) : IconUI()
}
