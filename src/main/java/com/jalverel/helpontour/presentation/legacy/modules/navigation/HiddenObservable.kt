/*
 * Property delegate that passes each assignment of the Boolean hidden flag to the configuration's
 * onHiddenChange callback, even when the value is unchanged.
 */
package com.jalverel.helpontour.presentation.legacy.modules.navigation

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class HiddenObservable(initialValue: Boolean, private val impl: ToolbarNavigation.ToolbarConfigurationImpl)
    : ObservableProperty<Boolean>(initialValue) {
  override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
    impl.onHiddenChange?.invoke(newValue)
  }
}
