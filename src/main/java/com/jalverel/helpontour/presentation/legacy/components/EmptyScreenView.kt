/*
 * Centres a title and a text in a vertical column with 32 dp padding, styled by the given
 * LabelParams. Below them sits a PrimaryButton, hidden until showEventBackButton labels it "Back",
 * shows it and attaches the tap action. fillTitle and fillText accept null, which clears the text.
 */
package com.jalverel.helpontour.presentation.legacy.components

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.jalverel.helpontour.core.extensions.setupConfig
import com.jalverel.helpontour.data.configuration.models.LabelParams

// A full screen message (title and text), optionally with a back button.
class EmptyScreenView(
    context: Context,
    titleConfig: LabelParams,
    textConfig: LabelParams,
    backgroundColor: Int,
) : LinearLayout(context) {

    private val titleTV = TextView(context).apply { setupConfig(titleConfig) }
    private val textTV = TextView(context).apply { setupConfig(textConfig) }
    private val backButton = PrimaryButton(context).apply { visibility = View.GONE }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        setBackgroundColor(backgroundColor)
        // All spacing derives from this 32 dp value: the text gets an 8 dp top margin, and the
        // button is 56 dp tall with a 32 dp margin. At density 2 that is 64, 16 and 112 px.
        val padding = (32 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        titleTV.gravity = Gravity.CENTER_HORIZONTAL
        textTV.gravity = Gravity.CENTER_HORIZONTAL
        addView(titleTV, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(textTV, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply { topMargin = padding / 4 })
        addView(backButton, LayoutParams(LayoutParams.MATCH_PARENT, padding * 7 / 4).apply { topMargin = padding })
    }

    fun fillTitle(title: String?) {
        titleTV.text = title
    }

    fun fillText(text: CharSequence?) {
        textTV.text = text
    }

    fun showEventBackButton(onTap: () -> Unit) {
        backButton.fill("Back")
        backButton.visibility = View.VISIBLE
        // Calling this again replaces the previous tap action. Nothing hides the button once
        // shown.
        backButton.setOnClickListener { onTap() }
    }
}
