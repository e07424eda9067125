/*
 * Builds a scrolling form for editing one profile value, laid out in code with Anko: a title, a
 * subtitle, a text input, and a submit button with a progress spinner on top of it. Colors and
 * fonts come from ArtistConfig.shared when the view is built. The init block creates every child
 * once and stores it in a property with a private setter, so callers can read the views but not
 * replace them. Screen-specific text and multiline mode are applied later through setup.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Profile.UpdateUserField.Base

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.extensions.setIndeterminateIndicatorTint
import com.jalverel.helpontour.core.extensions.hexToColor
import com.jalverel.helpontour.data.configuration.models.ArtistConfig
import com.jalverel.helpontour.data.configuration.models.toTypeface
import com.jalverel.helpontour.presentation.legacy.components.PrimaryButton
import com.jalverel.helpontour.presentation.legacy.components.TextInputField

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.centerInParent
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.progressBar
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko._ScrollView

class UpdateUserFieldView(context: Context) : _ScrollView(context) {

    var titleTV: TextView? = null
        private set
    var subtitleTV: TextView? = null
        private set
    var valueIF: TextInputField? = null
        private set
    var submitButton: PrimaryButton? = null
        private set
    var progressIndicator: ProgressBar? = null
        private set

    init {
        // Turning off clipToPadding lets scrolled content draw into the 16dp padding instead of
        // being cut off at its edge.
        clipToPadding = false
        backgroundColor = ArtistConfig.shared.primaryBgColor.hexToColor()

        layoutParams = FrameLayout.LayoutParams(matchParent, matchParent)
        dip(16).let { setPadding(it, it, it, it) }

        verticalLayout {
            titleTV = textView {
                ArtistConfig.shared.profileUpdateAttributeScreen.title.let {
                    textSize = it.fontSize
                    textColor = it.color.hexToColor()
                    typeface = it.font.toTypeface()
                }
            }.lparams(matchParent, wrapContent) {
                topMargin = dip(16)
            }

            subtitleTV = textView {
                // The subtitle takes the screen's hint text style, not the title style, so it
                // reads as secondary text.
                ArtistConfig.shared.profileUpdateAttributeScreen.hint.let {
                    textSize = it.fontSize
                    textColor = it.color.hexToColor()
                    typeface = it.font.toTypeface()
                }
            }.lparams(matchParent, wrapContent) {
                topMargin = dip(16)
            }

            valueIF = ankoView({ TextInputField(it) }, theme = 0) {}.lparams(matchParent, wrapContent) {
                topMargin = dip(32)
            }

            // The button and spinner share this 56dp-high box, so the spinner is centered over the
            // button. Because the spinner is added last, it is drawn on top.
            relativeLayout {
                submitButton = ankoView({ PrimaryButton(it) }, theme = 0) {}.apply {
                    // The button starts with an empty title, and setup later replaces it with
                    // config.buttonTitle.
                    fill("", null)
                }.lparams(matchParent, matchParent)

                progressIndicator = progressBar {
                    setIndeterminateIndicatorTint(ContextCompat.getColor(context, R.color.white0_6))
                    // The spinner starts hidden, and this class never changes its visibility.
                    visibility = View.GONE
                }.lparams(wrapContent, wrapContent) {
                    centerInParent()
                }
            }.lparams(matchParent, dip(56)) {
                topMargin = dip(16)
            }

        }.lparams(matchParent, wrapContent)
    }

    fun setup(config: UpdateUserFieldScreenConfig) {
        setMultiline(config.isMultiline)

        titleTV?.text = config.title
        subtitleTV?.text = config.subtitle
        // Every update goes through safe calls, so if a view or its editText is null that update
        // is skipped and nothing is thrown.
        valueIF?.editText?.setText(config.initialValue)
        valueIF?.editText?.hint = config.hint

        submitButton?.fill(title = config.buttonTitle)
    }

    /**
     * This is public so callers can switch the input mode without rerunning the whole setup.
     */
    fun setMultiline(isMultiline: Boolean) {
        valueIF?.setMultiline(isMultiline)
    }
}
