/*
 * Property delegate for the toolbar title that forwards each assigned non-null config to the
 * configuration's onTitleChange callback.
 */
package com.jalverel.helpontour.presentation.legacy.modules.navigation

import com.jalverel.helpontour.presentation.components.toolbar.HelpOnTourToolbarConfig
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class TitleObservable(initialValue: HelpOnTourToolbarConfig?, private val impl: ToolbarNavigation.ToolbarConfigurationImpl)
    : ObservableProperty<HelpOnTourToolbarConfig?>(initialValue) {
  override fun afterChange(property: KProperty<*>, oldValue: HelpOnTourToolbarConfig?, newValue: HelpOnTourToolbarConfig?) {
    // A null assignment is dropped, so the callback is never told that the title was cleared.
    newValue?.let { impl.onTitleChange?.invoke(it) }
  }
}
