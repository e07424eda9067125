/*
 * Draws a top bar row with an optional button on each side and a middle column whose content
 * depends on the kind of config given. HelpOnTourToolbar lays out the row and picks the title
 * content, and ToolbarButton wraps each side icon in a HelpOnTourButton. Each button's colors come
 * from the icon color in ArtistConfig.shared, and its press state comes from one interaction
 * source that both the button and the inner icon read. The default title style and the icon colors
 * are read from ArtistConfig.shared on every composition, so it must be filled in before the
 * toolbar is shown.
 */
package com.jalverel.helpontour.presentation.components.toolbar

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jalverel.helpontour.core.extensions.withAlphaFloat
import com.jalverel.helpontour.core.extensions.hexToColor
import com.jalverel.helpontour.data.configuration.models.ArtistConfig
import com.jalverel.helpontour.domain.configuration.models.StateListColorUI
import com.jalverel.helpontour.presentation.components.button.HelpOnTourButton
import com.jalverel.helpontour.presentation.components.card.ChipComposable
import com.jalverel.helpontour.presentation.components.text.TextWithConfig
import com.jalverel.helpontour.presentation.components.toolbar.buttons.ToolbarBackButton
import com.jalverel.helpontour.presentation.components.toolbar.buttons.ToolbarCloseButton
import com.jalverel.helpontour.presentation.components.toolbar.buttons.ToolbarMenuButton
import com.jalverel.helpontour.presentation.components.toolbar.buttons.ToolbarNoBackgroundButton
import com.jalverel.helpontour.presentation.components.toolbar.buttons.ToolbarProfileButton
import com.jalverel.helpontour.presentation.components.toolbar.buttons.ToolbarRefreshButton
import com.jalverel.helpontour.presentation.components.toolbar.buttons.ToolbarTextButton
import com.jalverel.helpontour.presentation.legacy.misc.DrawableBuilder

@Composable
fun HelpOnTourToolbar(
    config: HelpOnTourToolbarConfig?,
    leftIconState: ToolbarIconState?,
    rightIconState: ToolbarIconState?,
) {
    // The row is at least 56dp tall, matching the 56dp height of each side button, and it centers
    // the title column against them vertically.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 56.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (leftIconState != null) {
            ToolbarButton(leftIconState)
        }
        // weight(1f) gives the title column all the width the side buttons leave. The 16dp inset
        // is added only on a side with no button, because a button already carries 16dp of
        // horizontal padding. For example, with a left button and no right one, start is 0dp and
        // end is 16dp.
        Column(
            modifier = Modifier
                .weight(1f)
                .then(
                    Modifier.padding(
                        start = if (leftIconState != null) 0.dp else 16.dp,
                        end = if (rightIconState != null) 0.dp else 16.dp
                    )
                ),
            horizontalAlignment = Alignment.Start
        ) {
            // A null config, or a kind not listed here, falls to the empty else branch. The column
            // stays empty, but its weight still keeps the buttons at the two edges.
            when (config) {
                is HelpOnTourToolbarConfig.Image -> {
                    // When getBitmapImage gives null, nothing is drawn and the column stays empty.
                    val bitmap: Bitmap? = DrawableBuilder.getBitmapImage(config.imageTitle)
                    bitmap?.let {
                        Image(
                            bitmap = bitmap.asImageBitmap(),
                            contentDescription = "image title",
                            modifier = Modifier.height(40.dp),
                            contentScale = ContentScale.Fit,
                        )
                    }
                }

                is HelpOnTourToolbarConfig.TitleAndSubtitle -> {
                    // The subtitle is drawn above the title, and only when it has non-blank text.
                    // The title is always drawn, as an empty string when it is null.
                    if (!config.subtitle.isNullOrBlank()) {
                        TextWithConfig(
                            config.subtitle,
                            labelParams = config.subtitleLabelParams,
                            textAlign = TextAlign.Start
                        )
                    }
                    TextWithConfig(
                        config.title ?: "",
                        labelParams = config.titleLabelParams,
                        textAlign = TextAlign.Start
                    )
                }

                is HelpOnTourToolbarConfig.Title -> TextWithConfig(
                    config.text ?: "",
                    labelParams = config.labelParams,
                    textAlign = TextAlign.Start
                )

                is HelpOnTourToolbarConfig.DefaultDesignTitle -> TextWithConfig(
                    config.text ?: "",
                    labelParams = ArtistConfig.shared.navigationTitle.oneLine.title,
                    textAlign = TextAlign.Start
                )

                else -> {}
            }
        }
        if (rightIconState != null) {
            ToolbarButton(rightIconState)
        }
    }
}

/**
 * Draws one side button, choosing the inner icon composable from the state's type.
 */
@Composable
private fun ToolbarButton(toolbarIconState: ToolbarIconState) {
    // remember keeps the same source across recompositions. The button emits its presses into this
    // source, so isPressed reflects presses on this button.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    val iconColor = ArtistConfig.shared.iconColor.hexToColor()
    val enabledColor = Color(iconColor)
    // All three colors come from the configured icon color: full alpha when enabled, 0.6 alpha
    // when disabled and 0.2 alpha when pressed.
    val iconStateList = StateListColorUI(
        enabledColor = enabledColor,
        disabledColor = Color(iconColor.withAlphaFloat(0.6f)),
        pressedColor = Color(iconColor.withAlphaFloat(0.2f))
    )

    // The value is read once here and passed to both the button and the icon composables, so they
    // agree on enabled state.
    val isEnabled = toolbarIconState.isEnabled.value
    // The click lambda is rebuilt only when a different state object arrives. A null onClick makes
    // the click do nothing.
    HelpOnTourButton(
        onClick = remember(toolbarIconState) {
            { toolbarIconState.onClick?.let { it() } }
        },
        modifier = Modifier
            .height(56.dp)
            .defaultMinSize(minWidth = 56.dp)
            .padding(horizontal = 16.dp),
        enabled = isEnabled,
        interactionSource = interactionSource,
        textColor = iconStateList
    ) {
        Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
            // Each type maps to its own icon composable, and any other type draws nothing inside
            // the button. Back, Close and Refresh get no enabled or pressed state. NoBackground
            // shows as pressed only when there is a click action, so an item with no action never
            // looks pressed.
            when (val type = toolbarIconState.type) {
                is ToolbarIconType.Back -> ToolbarBackButton()
                is ToolbarIconType.Chip -> ChipComposable(
                    config = type.configUI,
                    isEnabled = isEnabled,
                    isPressed = isPressed
                )

                is ToolbarIconType.Close -> ToolbarCloseButton()
                is ToolbarIconType.Menu -> ToolbarMenuButton(
                    iconConfig = type.config,
                    isEnabled = isEnabled,
                    isPressed = isPressed
                )

                is ToolbarIconType.NoBackground -> ToolbarNoBackgroundButton(
                    iconUI = type.iconUI,
                    textUI = type.textUI,
                    isEnabled = isEnabled,
                    isPressed = isPressed && toolbarIconState.onClick != null
                )

                is ToolbarIconType.Profile -> ToolbarProfileButton(type.config, isPressed = isPressed)
                is ToolbarIconType.Refresh -> ToolbarRefreshButton()
                is ToolbarIconType.Text -> ToolbarTextButton(text = type.text, config = type.config, isPressed = isPressed)
                else -> {}
            }
        }
    }
}
