/*
 * Paints the popup background drawable onto a Compose DrawScope's native canvas, sized to the
 * scope and tinted white; the fragment supplies only the Context.
 */
package com.jalverel.helpontour.presentation.legacy.modules.event

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.updateBounds
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.extensions.hexToColor

internal class PopupBackgroundDrawer(
    private val fragment: EventFragmentLegacy
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        fragment.run {
            val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.popup_background)
            // Only right and bottom are set, and fractional sizes are truncated, so a width of
            // 200.7 px becomes 200.
            drawable?.updateBounds(
                right = drawScope.size.width.toInt(),
                bottom = drawScope.size.height.toInt()
            )
            // SRC_IN keeps the drawable's alpha shape but replaces all its colors with white.
            drawable?.colorFilter = PorterDuffColorFilter("#ffffff".hexToColor(), PorterDuff.Mode.SRC_IN)
            drawable?.draw(drawScope.drawContext.canvas.nativeCanvas)
        }
    }
}
