/*
 * Lists what a toolbar icon slot can hold: argument-free actions as singletons, buttons carrying
 * configuration, styled text, a chip, or bare text and/or icon.
 */
package com.jalverel.helpontour.presentation.components.toolbar

import com.jalverel.helpontour.data.configuration.models.Updates
import com.jalverel.helpontour.presentation.components.models.ChipConfigUI
import com.jalverel.helpontour.presentation.components.models.IconUI
import com.jalverel.helpontour.presentation.components.models.LabelWithStateListParamsUI
import com.jalverel.helpontour.presentation.components.models.TextUI

sealed class ToolbarIconType {

    object Back : ToolbarIconType()

    object Close : ToolbarIconType()

    object Refresh : ToolbarIconType()

    class Menu(val config: Updates.MenuButton) : ToolbarIconType()

    class Profile(val config: Updates.ProfileButton) : ToolbarIconType()

    class Text(
        val text: String,
        val config: LabelWithStateListParamsUI,
    ) : ToolbarIconType()

    /**
     * Chip and NoBackground are data classes and compare by value. Menu, Profile and Text compare
     * by identity.
     */
    data class Chip(
        val configUI: ChipConfigUI,
    ) : ToolbarIconType()

    /**
     * Both fields default to null, so NoBackground() with neither text nor icon is allowed.
     */
    data class NoBackground(
        val textUI: TextUI? = null,
        val iconUI: IconUI? = null,
    ) : ToolbarIconType()
}
