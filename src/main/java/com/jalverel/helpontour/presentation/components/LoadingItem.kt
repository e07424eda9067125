/*
 * Centres an indeterminate circular progress indicator in a box that spans the full width, with 16
 * dp padding on every side.
 */
package com.jalverel.helpontour.presentation.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// The row a list shows while it loads (more).
@Composable
fun LoadingItem() = Box(
    modifier = Modifier.fillMaxWidth().padding(16.dp),
    contentAlignment = Alignment.Center,
) {
    // No progress value is passed, so it keeps spinning until the caller stops composing this row.
    CircularProgressIndicator()
}
