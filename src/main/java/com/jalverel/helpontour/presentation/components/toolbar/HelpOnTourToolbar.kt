/*
 * Hosts the Compose toolbar inside a classic Android view, so layouts and view code can place it.
 * Callers change the four public state holders. Content reads their values, so any change
 * recomposes the toolbar with the new title and icons.
 */
package com.jalverel.helpontour.presentation.components.toolbar

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView

class HelpOnTourToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : AbstractComposeView(context, attrs, defStyle) {

    val config: MutableState<HelpOnTourToolbarConfig?> = mutableStateOf(null)
    val leftIconState: MutableState<ToolbarIconState?> = mutableStateOf(null)
    val rightIconState: MutableState<ToolbarIconState?> = mutableStateOf(null)
    val hiddenState: MutableState<Boolean> = mutableStateOf(false)

    @Composable
    override fun Content() {
        // While hiddenState is true, Content emits nothing and the other three states are ignored
        // until it turns false.
        if (!hiddenState.value) {
            HelpOnTourToolbar(
                config = config.value,
                leftIconState = leftIconState.value,
                rightIconState = rightIconState.value,
            )
        }
    }
}
