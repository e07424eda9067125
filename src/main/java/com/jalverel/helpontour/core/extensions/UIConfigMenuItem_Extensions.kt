/*
 * Builds a menu item's title as a SpannableString. When the item has an accessory icon, the icon
 * is appended, tinted with the accessory icon color or, if that is unset, the label color, and
 * extra line height is added. Without an icon, the plain title is returned.
 */
package com.jalverel.helpontour.core.extensions

import android.text.SpannableString
import com.jalverel.helpontour.data.configuration.models.MenuItem
import com.jalverel.helpontour.presentation.legacy.misc.DrawableBuilder
import com.jalverel.helpontour.presentation.legacy.misc.SpannableStringBuilder
import com.jalverel.helpontour.presentation.legacy.misc.setLineHeightExtra

val MenuItem.titleSpannable: SpannableString
	get() {
		val icon = accessoryIcon
		val iconColor = style.accessoryIconColor ?: style.label.color
		val iconColorInt = iconColor.hexToColor()

		return if (icon != null) {
			// All three states use the same tinted image, and the !! throws if getImage returns
			// null.
			val drawable = DrawableBuilder.stateListDrawable(
					{ DrawableBuilder.getImage(icon, iconColorInt)!! },
					{ DrawableBuilder.getImage(icon, iconColorInt)!! },
					{ DrawableBuilder.getImage(icon, iconColorInt)!! }
			)
			val textString = title + "  "
			val string = SpannableStringBuilder().setText(textString).setIcon(drawable).build()
			string.setLineHeightExtra(12)
			string
		} else {
			SpannableString(title)
		}
	}
