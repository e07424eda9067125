/*
 * Composable wrappers over the Material Icon: one turns the app's IconUI into a painter or bitmap
 * icon by subtype, the other forwards a painter as is.
 */
package com.jalverel.helpontour.presentation.components

import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import com.jalverel.helpontour.presentation.components.models.IconUI

// A resource icon is drawn in its colour (or tint); a bitmap icon keeps its own colours unless tinted.
@Composable
fun HelpOnTourIcon(
    icon: IconUI,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color? = null,
) {
    // The when covers the sealed IconUI exhaustively, so a new subtype fails to compile until it
    // gets a branch here.
    when (icon) {
        is IconUI.Resource -> Icon(painterResource(icon.resource), contentDescription, modifier, tint ?: icon.color)
        is IconUI.Bitmap -> Icon(icon.bitmap, contentDescription, modifier, tint ?: Color.Unspecified)
    }
}

@Composable
fun HelpOnTourIcon(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current,
) {
    // The default tint is LocalContentColor, so inside a HelpOnTourButton the icon follows the
    // button's state colour.
    Icon(painter, contentDescription, modifier, tint)
}
