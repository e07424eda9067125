/*
 * Property delegate for the right toolbar icon. Each assignment is passed to the configuration's
 * onRightIconChange callback, whether it is null or repeats the current icon.
 */
package com.jalverel.helpontour.presentation.legacy.modules.navigation

import com.jalverel.helpontour.presentation.components.toolbar.ToolbarIconState
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class RightIconObservable(initialValue: ToolbarIconState?, private val impl: ToolbarNavigation.ToolbarConfigurationImpl)
    : ObservableProperty<ToolbarIconState?>(initialValue) {
  override fun afterChange(property: KProperty<*>, oldValue: ToolbarIconState?, newValue: ToolbarIconState?) {
    impl.onRightIconChange?.invoke(newValue)
  }
}
