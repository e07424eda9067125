/*
 * Styles one tour list row after it is inflated from XML. Its background, its four text styles and
 * its icon tint are all read from ArtistConfig.shared.tour.item, not from the layout. The child
 * views are looked up by id on every property access, so the inflated layout must contain views
 * with those ids. onFinishInflate is where the styling runs, because the children exist by then.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Tours

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.extensions.hexToColor
import com.jalverel.helpontour.core.extensions.setupConfig
import com.jalverel.helpontour.data.configuration.models.ArtistConfig
import com.jalverel.helpontour.presentation.legacy.misc.DrawableBuilder
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.dip

class TourCell(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    
    /**
     * Nothing is cached: each read calls findViewById again.
     */
    val locationTextView: TextView get() = findViewById(R.id.location_text_view)
    val venueTextView: TextView get() = findViewById(R.id.venue_text_view)
    val monthTextView: TextView get() = findViewById(R.id.month_text_view)
    val dateTextView: TextView get() = findViewById(R.id.date_text_view)
    val imageView: ImageView get() = findViewById(R.id.imageView)

    override fun onFinishInflate() {
        // The super call runs first, so the inflated children are in place before the lookups
        // below.
        super.onFinishInflate()

        with(ArtistConfig.shared.tour.item) {
            // Builds the background from the configured colour, passing DrawableBuilder an 8dp
            // size.
            backgroundDrawable = DrawableBuilder.createColorDrawable(backgroundColor.hexToColor(), dip(8))
            locationTextView.setupConfig(addressLabel)
            venueTextView.setupConfig(venueLabel)
            monthTextView.setupConfig(monthLabel)
            dateTextView.setupConfig(dateLabel)
            // SRC_IN paints the configured colour over the icon's visible pixels and keeps its
            // shape.
            imageView.setColorFilter(PorterDuffColorFilter(disclosureIconTint.hexToColor(), PorterDuff.Mode.SRC_IN))
        }
    }
}
