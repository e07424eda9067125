/*
 * Holder for one toolbar icon: its type, an observable enabled flag that composables reading it
 * recompose on, and an optional click handler.
 */
package com.jalverel.helpontour.presentation.components.toolbar

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class ToolbarIconState(
    val type: ToolbarIconType,
    val isEnabled: MutableState<Boolean> = mutableStateOf(true),
    val onClick: (() -> Unit)? = null,
)
