package com.jalverel.helpontour.presentation.legacy.modules.navigation

import com.jalverel.helpontour.presentation.components.toolbar.HelpOnTourToolbarConfig
import com.jalverel.helpontour.presentation.components.toolbar.ToolbarIconState

// What a navigation child fragment shows in the navigation fragment's toolbar.
interface ToolbarConfiguration {
    var title: HelpOnTourToolbarConfig?
    var leftIcon: ToolbarIconState?
    var rightIcon: ToolbarIconState?
    var hidden: Boolean
}
