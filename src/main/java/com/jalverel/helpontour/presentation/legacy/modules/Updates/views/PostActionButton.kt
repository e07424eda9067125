/*
 * Builds an image button that shows the platform's overflow icon, tinted with the configured
 * primary text color.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Updates.views

import android.content.Context
import android.content.res.ColorStateList
import android.widget.ImageView
import com.jalverel.helpontour.core.extensions.hexToColor
import com.jalverel.helpontour.data.configuration.models.ArtistConfig

// The "more actions" button of a post or comment.
class PostActionButton(context: Context) : ImageView(context) {
    init {
        setImageResource(android.R.drawable.ic_menu_more)
        imageTintList = ColorStateList.valueOf(ArtistConfig.shared.primaryTextColor.hexToColor())
        // This is 8 dp converted to pixels and truncated; at density 2.0 it gives 16 px on each
        // side.
        val padding = (8 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        isClickable = true
    }
}
