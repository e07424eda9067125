/*
 * Content for toolbar buttons: glyph buttons draw a text symbol, image buttons load a named bitmap
 * through DrawableBuilder and tint it, and the rest combine optional icon and text in state-list
 * label colours. Callers pass enabled and pressed flags in, and none of these composables handles
 * clicks itself.
 */
package com.jalverel.helpontour.presentation.components.toolbar.buttons

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalverel.helpontour.core.extensions.toColorComposable
import com.jalverel.helpontour.data.configuration.models.Updates
import com.jalverel.helpontour.presentation.components.HelpOnTourIcon
import com.jalverel.helpontour.presentation.components.models.IconUI
import com.jalverel.helpontour.presentation.components.models.LabelWithStateListParamsUI
import com.jalverel.helpontour.presentation.components.models.TextUI
import com.jalverel.helpontour.presentation.components.text.TextWithConfig
import com.jalverel.helpontour.presentation.legacy.misc.DrawableBuilder

// Back, close and refresh are drawn as glyphs in the toolbar button's content colour.
@Composable
private fun ToolbarGlyph(glyph: String) {
    Text(text = glyph, color = LocalContentColor.current, fontSize = 24.sp)
}

@Composable
fun ToolbarBackButton() = ToolbarGlyph("←")

@Composable
fun ToolbarCloseButton() = ToolbarGlyph("✕")

@Composable
fun ToolbarRefreshButton() = ToolbarGlyph("↻")

@Composable
private fun ToolbarImage(name: String, tint: Color) {
    // The lookup is remembered per name, so it reruns only when the name changes; when no bitmap
    // comes back nothing is drawn.
    remember(name) { DrawableBuilder.getBitmapImage(name)?.asImageBitmap() }?.let {
        Icon(bitmap = it, contentDescription = name, modifier = Modifier.size(24.dp), tint = tint)
    }
}

@Composable
fun ToolbarMenuButton(iconConfig: Updates.MenuButton, isEnabled: Boolean, isPressed: Boolean) {
    val color = if (isPressed || !isEnabled) iconConfig.iconColor.highlighted else iconConfig.iconColor.normal
    ToolbarImage(iconConfig.icon, color.toColorComposable())
}

@Composable
fun ToolbarProfileButton(config: Updates.ProfileButton, isPressed: Boolean) {
    // Both the image tint and the label use the surrounding content colour, so their state colour
    // comes from the enclosing button.
    val color = LocalContentColor.current
    Row(verticalAlignment = Alignment.CenterVertically) {
        ToolbarImage(config.icon, color)
        // Without a label only the image is drawn, with no spacer.
        config.label?.let {
            Spacer(modifier = Modifier.width(4.dp))
            Text(text = it, color = color)
        }
    }
}

@Composable
fun ToolbarNoBackgroundButton(iconUI: IconUI?, textUI: TextUI?, isEnabled: Boolean, isPressed: Boolean) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        iconUI?.let { HelpOnTourIcon(icon = it, contentDescription = null, modifier = Modifier.size(24.dp)) }
        textUI?.let {
            // The 4 dp gap appears only when an icon precedes the text; with neither, the row is
            // empty.
            if (iconUI != null) Spacer(modifier = Modifier.width(4.dp))
            TextWithConfig(text = it.text, stateListParamsUI = it.config, isEnabled = isEnabled, isPressed = isPressed)
        }
    }
}

@Composable
fun ToolbarTextButton(text: String, config: LabelWithStateListParamsUI, isPressed: Boolean) {
    // isEnabled keeps its default, so this text shows only the enabled or pressed colour.
    TextWithConfig(text = text, stateListParamsUI = config, isPressed = isPressed)
}
