/*
 * Builds the phone-number editing screen in code with the Anko DSL inside a scroll view, taking
 * colours, sizes and fonts from ArtistConfig.shared. One pass in init creates every child and
 * stores the references that callers need. Outside code can read these references but not replace
 * them, and uses them to set texts, read the chosen code and typed number, and show the progress
 * bar over the submit button. From top to bottom the screen shows a title, a hint, a row with a
 * code picker and a number field, an optional promo checkbox, and the button with its spinner.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Profile.UpdateUserField.phone

import android.annotation.SuppressLint
import android.content.Context
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.InputType
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.extensions.setIndeterminateIndicatorTint
import com.jalverel.helpontour.core.extensions.hexToColor
import com.jalverel.helpontour.data.configuration.models.ArtistConfig
import com.jalverel.helpontour.data.configuration.models.toTypeface
import com.jalverel.helpontour.presentation.features.signup.Views.CheckboxView
import com.jalverel.helpontour.presentation.legacy.components.PrimaryButton
import com.jalverel.helpontour.presentation.legacy.components.SelectButton
import com.jalverel.helpontour.presentation.legacy.components.SelectButtonAndErrorTextContainer
import com.jalverel.helpontour.presentation.legacy.components.TextInputField

import org.jetbrains.anko._ScrollView
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.progressBar
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

/**
 * Lint is silenced because the view has only a Context constructor, so it can be built in code but
 * not inflated from XML.
 */
@SuppressLint("ViewConstructor")
class ChangePhoneFragmentView(
        context: Context
) : _ScrollView(context) {

    /**
     * Each reference is null until init assigns it and can only be reassigned inside this class.
     * Every one except phoneCheckboxView is non-null once construction finishes.
     */
    var titleTV: TextView? = null
        private set
    var subtitleTV: TextView? = null
        private set

    var choosePhoneCodeButtonContainer: SelectButtonAndErrorTextContainer? = null
        private set
    var phoneNumberIF: TextInputField? = null
        private set

    /**
     * Stays null when the signup config has no promo message text, so callers must handle its
     * absence.
     */
    var phoneCheckboxView: CheckboxView? = null
        private set

    var submitButton : PrimaryButton? = null
        private set

    var progressIndicator: ProgressBar? = null
        private set

    /**
     * Shortcut to the select button inside the container. It is non-null once init has run,
     * because init always builds the container.
     */
    val choosePhoneCodeButton: SelectButton?
        get() = choosePhoneCodeButtonContainer?.let { choosePhoneCodeButtonContainer -> choosePhoneCodeButtonContainer.selectButton }

    init {
        /** Applying initial config from the Artist Config */
        clipToPadding = false
        backgroundColor = ArtistConfig.shared.primaryBgColor.hexToColor()

        layoutParams = FrameLayout.LayoutParams(matchParent, matchParent)
        padding = dip(16)

        verticalLayout {

            // Title and subtitle get only their size, colour and font from the config here. No
            // text is assigned to them in this class.
            titleTV = textView {
                val title = ArtistConfig.shared.profileUpdateAttributeScreen.title
                textSize = title.fontSize

                textColor = title.color.hexToColor()
                typeface = title.font.toTypeface()
            }.lparams(matchParent, wrapContent) {
                topMargin = dip(16)
            }

            subtitleTV = textView {
                val hint = ArtistConfig.shared.profileUpdateAttributeScreen.hint
                textSize = hint.fontSize

                textColor = hint.color.hexToColor()
                typeface = hint.font.toTypeface()
            }.lparams(matchParent, wrapContent) {
                topMargin = dip(16)
            }

            linearLayout {

                // theme = 0 builds the view with the parent context, without wrapping it in a
                // theme. The fixed 135dp width keeps the code picker narrow, and the number field
                // after it fills the rest of the row.
                choosePhoneCodeButtonContainer = ankoView({ SelectButtonAndErrorTextContainer(it) }, theme = 0) {}
                        .apply {
                            selectButton.textView?.hint = "Code"
                        }
                        .lparams(dip(135), wrapContent)

                phoneNumberIF = ankoView({ TextInputField(it) }, theme = 0) {
                    inputType = InputType.TYPE_CLASS_NUMBER
                    // The number keyboard works together with the platform watcher, which inserts
                    // locale-style separators as the user types.
                    editText.addTextChangedListener(PhoneNumberFormattingTextWatcher())
                }
                        .lparams(matchParent, wrapContent) {
                            leftMargin = dip(8)
                        }
            }
                    .lparams(matchParent, wrapContent) {
                        topMargin = dip(32)
                        bottomMargin = dip(12)
                    }

            val checkboxConfig = ArtistConfig.shared.signup
            // The checkbox is added only when promo text is configured, and its text colour comes
            // from the same signup config.
            checkboxConfig.promoMessagesText?.let { checkboxText ->

                val textColor = checkboxConfig.checkboxTextColor.hexToColor()

                phoneCheckboxView = ankoView({ CheckboxView(it, textColor) }, theme = 0) {
                    setText(checkboxText.text)
                }
            }

            // Fixed 56dp-high stack in which the button fills the whole area and the spinner is
            // centred on top of it.
            relativeLayout {
                submitButton = ankoView({ PrimaryButton(it) }, theme = 0) {}
                        .apply {
                            fill("", null)
                        }
                        .lparams(matchParent, matchParent)

                progressIndicator = progressBar{
                    setIndeterminateIndicatorTint(ContextCompat.getColor(context, R.color.white0_6))
                    // GONE takes the spinner out of layout entirely until a caller makes it
                    // visible.
                    visibility = View.GONE
                }.lparams(wrapContent, wrapContent) {
                    addRule(RelativeLayout.CENTER_IN_PARENT)
                }

            }
                    .lparams(matchParent, dip(56)) {
                        topMargin = dip(16)
                    }
        }
                .lparams(matchParent, wrapContent)
    }


}
