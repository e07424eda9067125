/*
 * Builds the change-password screen in code with Anko: a padded, scrollable column holding a
 * title, a subtitle, three password input fields and a submit button with a hidden progress
 * spinner over it. Text size, colour, font and background colour are read from ArtistConfig.shared
 * once, when the view is built, so later config changes do not restyle a view that already exists.
 * Every lateinit property is assigned inside init, so all of them can be read as soon as the
 * constructor returns. Their setters are private, and the view attaches no listeners, so callers
 * get the widgets through these properties to read input and handle taps.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Profile.UpdateUserField.ChangePassword

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.extensions.hexToColor
import com.jalverel.helpontour.core.extensions.setIndeterminateIndicatorTint
import com.jalverel.helpontour.data.configuration.models.ArtistConfig
import com.jalverel.helpontour.data.configuration.models.toTypeface
import com.jalverel.helpontour.presentation.legacy.components.PrimaryButton
import com.jalverel.helpontour.presentation.legacy.components.TextInputField

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.hintResource
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.progressBar
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko._ScrollView

class ChangePasswordView(context: Context) : _ScrollView(context) {

    /**
     * Holds the current password; newIF and confirmationIF below hold the new one and its repeat,
     * and the view does not compare them.
     */
    lateinit var oldIF : TextInputField
        private set
    lateinit var newIF : TextInputField
        private set
    lateinit var confirmationIF : TextInputField
        private set
    lateinit var submitButton : PrimaryButton
        private set
    lateinit var progressIndicator : ProgressBar
        private set

    init {
        // With clipping off, children can draw into the 16dp padding while scrolling instead of
        // being cut off at its edge.
        clipToPadding = false
        backgroundColor = ArtistConfig.shared.primaryBgColor.hexToColor()

        layoutParams = FrameLayout.LayoutParams(matchParent,
            matchParent)

        setPadding(context.dip(16),context.dip(16),context.dip(16),context.dip(16))
        // A ScrollView accepts only one direct child, so every widget goes inside this single
        // vertical layout.
        verticalLayout {
            textView(R.string.profile_change_password_title){
                ArtistConfig.shared.profileUpdateAttributeScreen.title.let {
                    textSize = it.fontSize
                    textColor = it.color.hexToColor()
                    typeface = it.font.toTypeface()
                }
            }.lparams(matchParent,wrapContent){
                topMargin = context.dip(16)
            }
            textView(R.string.profile_change_password_subtitle){
                ArtistConfig.shared.profileUpdateAttributeScreen.hint.let {
                    textSize = it.fontSize
                    textColor = it.color.hexToColor()
                    typeface = it.font.toTypeface()
                }
            }.lparams(matchParent,wrapContent){
                topMargin = context.dip(16)
            }
            // In Anko, theme = 0 adds no theme wrapper, so the field is built with the context as
            // given.
            oldIF = ankoView({ TextInputField(it, true) }, theme = 0) {
                editText.hintResource = R.string.profile_change_password_old_hint
            }.lparams(matchParent,wrapContent){
                topMargin = context.dip(32)
            }
            newIF = ankoView({ TextInputField(it, true) }, theme = 0) {
                editText.hintResource = R.string.profile_change_password_new_hint
            }.lparams(matchParent,wrapContent){
                topMargin = context.dip(16)
            }
            confirmationIF = ankoView({ TextInputField(it, true) }, theme = 0) {
                editText.hintResource = R.string.profile_change_password_confirmation_hint
            }.lparams(matchParent,wrapContent){
                topMargin = context.dip(16)
            }

            // A RelativeLayout stacks its children, and ones added later draw on top, so the
            // spinner, centred, overlaps the button, which fills this 56dp-high box.
            relativeLayout {
                submitButton = ankoView({ PrimaryButton(it) }, theme = 0) {}
                submitButton.fill(context.getString(R.string.profile_change_password_submit_button), null)
                submitButton.layoutParams = RelativeLayout.LayoutParams(matchParent,
                    matchParent)

                progressIndicator = progressBar {
                    setIndeterminateIndicatorTint(ContextCompat.getColor(this.context, R.color.white0_6))
                    // Starts GONE, so only the button shows until other code changes
                    // progressIndicator's visibility.
                    visibility = View.GONE
                }
                .lparams(wrapContent, wrapContent) {
                    addRule(RelativeLayout.CENTER_IN_PARENT)
                }
            }.lparams(matchParent,context.dip(56)){
                topMargin = context.dip(16)
            }
        }
        .lparams(matchParent, wrapContent)

    }
}
