/*
 * Builds a livestream screen in code with Anko: a full-screen player, a top-left row with a live
 * badge and a viewer-count badge, a centered error box, a loading spinner, a comments overlay, an
 * ended-stream cover and a close button. Children are added in the order of init, so each one
 * draws above those added before it. The owner changes the screen only through the update and set
 * methods, which change text or visibility on views captured during init. The close button reports
 * taps through the onClose callback.
 */
package com.jalverel.helpontour.presentation.legacy.modules.livestream

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.toDipFloat
import com.jalverel.helpontour.core.extensions.setIndeterminateIndicatorTint
import com.jalverel.helpontour.core.extensions.toColor
import com.jalverel.helpontour.core.extensions.hexToColor
import com.jalverel.helpontour.data.configuration.models.ArtistConfig
import com.jalverel.helpontour.presentation.legacy.misc.ButtonLayout
import com.jalverel.helpontour.presentation.legacy.misc.DrawableBuilder
import com.jalverel.helpontour.presentation.legacy.misc.Font
import com.jalverel.helpontour.presentation.legacy.misc.onSingleClick
import com.jalverel.helpontour.presentation.legacy.misc.RoundedFrameLayout
import com.amazonaws.ivs.player.Player

import org.jetbrains.anko.alignParentRight
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.centerInParent
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.margin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.progressBar
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko._RelativeLayout

class LivestreamFragmentView(context: Context) : _RelativeLayout(context) {
    /**
     * The getter reads playerView on every access, so it does not depend on playerView being
     * declared after it.
     */
    val player: Player get() = playerView.player
    val playerView: LivestreamPlayerView = LivestreamPlayerView(context)
    val commentsView: CommentsView = CommentsView(context)
    /**
     * These lateinit views are assigned inside the builder lambdas in init, so the update and set
     * methods are only usable once construction has finished.
     */
    private lateinit var viewersCountBadgeTV: TextView
    private lateinit var liveBadgeTV: TextView
    private lateinit var errorTextView: TextView
    /**
     * These vals have no initializer, so the compiler requires each to be assigned exactly once in
     * init.
     */
    private val errorContainer: RoundedFrameLayout
    private val progressBar: ProgressBar
    private val livestreamEndedView: RelativeLayout
    /**
     * While this is null, tapping the close button does nothing.
     */
    var onClose: (() -> Unit)? = null

    init {
        this@LivestreamFragmentView.backgroundColorResource = R.color.black
        addView(playerView)
        // The player is added first and fills the whole view, so every other child draws on top of
        // the video.
        playerView.lparams(matchParent, matchParent)
        linearLayout {
            ankoView({ RoundedFrameLayout(it) }, theme = 0) {
                // A 9.5dp radius is half of the row's 19dp height, so each badge ends up
                // pill-shaped.
                cornerRadius = dip(9.5F).toFloat()
                relativeLayout {
                    backgroundColor = "#ff0000".hexToColor()
                    liveBadgeTV = textView {
                        typeface = Font.boldTF()
                        textSize = 11f
                        textColor = R.color.white.toColor()
                    }.lparams(wrapContent, wrapContent) {
                        leftMargin = dip(6)
                        rightMargin = dip(6)
                        centerInParent()
                    }
                }.lparams(wrapContent, matchParent)
            }.lparams(wrapContent, matchParent)

            ankoView({ RoundedFrameLayout(it) }, theme = 0) {
                cornerRadius = dip(9.5F).toFloat()
                relativeLayout {
                    backgroundColor = "#BF343434".hexToColor()
                    linearLayout {
                        gravity = Gravity.CENTER_VERTICAL

                        imageView {
                            setImageDrawable(DrawableBuilder.getImage("livestream_eye_icon", R.color.white.toColor()))
                        }.lparams(wrapContent, wrapContent)

                        // The eye icon and the count are grouped in one horizontal layout so they
                        // stay together, centered in the grey badge with 8dp padding on each side.
                        viewersCountBadgeTV = textView {
                            typeface = Font.boldTF()
                            textSize = 11f
                            textColor = R.color.white.toColor()
                        }.lparams(wrapContent, wrapContent) {
                            leftMargin = dip(5)
                        }
                    }.lparams(wrapContent, wrapContent) {
                        centerInParent()
                        leftMargin = dip(8)
                        rightMargin = dip(8)
                    }
                }.lparams(wrapContent, matchParent)
            }.lparams(wrapContent, matchParent) { leftMargin = dip(10) }
        }.lparams(wrapContent, dip(19)) {
            leftMargin = dip(30)
            topMargin = dip(25)
        }
        // The error box is centered over the player and kept 16dp from the edges;
        // updateErrorMessage controls whether it is shown.
        errorContainer = ankoView({ RoundedFrameLayout(it) }, theme = 0) {
            cornerRadius = toDipFloat(8)
            relativeLayout {
                backgroundColor = R.color.black7_06.toColor()
                errorTextView = textView {
                    textColor = R.color.white.toColor()
                    typeface = Font.semiboldTF()
                    textSize = 14f
                    gravity = Gravity.CENTER_HORIZONTAL
                }.lparams(matchParent, wrapContent) {
                    margin = dip(16)
                }
            }
        }.lparams(matchParent, wrapContent) {
            margin = dip(16)
            centerInParent()
        }
        // The spinner starts hidden; only updateProgressBarVisibility shows it.
        progressBar = progressBar {
            setIndeterminateIndicatorTint(ArtistConfig.shared.primaryTextColor.hexToColor())
            visibility = View.GONE
        }.lparams(wrapContent, wrapContent) {
            centerInParent()
        }
        // Comments are added after the player, badges, error box and spinner, so they draw above
        // those, but below the ended cover and the close button.
        addView(commentsView)
        livestreamEndedView = relativeLayout {
            backgroundColor = R.color.black.toColor()
            textView {
                text = "Live stream has now ended."
                typeface = Font.regularTF()
                textColor = R.color.white.toColor()
                textAlignment = View.TEXT_ALIGNMENT_CENTER
            }.lparams(wrapContent, wrapContent) {
                margin = dip(32)
                centerInParent()
            }
            // The ended cover starts hidden. When shown, its opaque black background hides
            // everything added before it, including the comments.
            visibility = View.GONE
        }.lparams(matchParent, matchParent)
        // The close button is added last, so it stays visible and tappable above the ended cover.
        ankoView({ ButtonLayout(it) }, theme = 0) {
            setIcon(DrawableBuilder.getImage("livestream_close_icon", R.color.white.toColor()))
            onSingleClick {
                onClose?.invoke()
            }
        }.lparams(dip(42), dip(42)) {
            rightMargin = dip(10)
            topMargin = dip(10)
            alignParentRight()
        }
        // Layout params for commentsView are set here, after the other children, and make it fill
        // the whole view.
        commentsView.lparams(matchParent, matchParent)
    }

    fun updateProgressBarVisibility(isVisible: Boolean) {
        progressBar.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * A null text shows as an empty string and hides the box. A blank text such as "  " is set but
     * still hidden. "Network error" is shown.
     */
    fun updateErrorMessage(text: String?) {
        errorTextView.text = text ?: ""
        errorContainer.visibility = if(text.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    fun updateEndedViewVisibility(isVisible: Boolean) {
        livestreamEndedView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun updateViewersCount(viewersCount: Int) {
        // The "%,d" pattern groups digits using the default locale, so 12345 becomes "12,345"
        // under an English locale.
        viewersCountBadgeTV.text = "%,d".format(viewersCount)
    }

    fun setLiveBadgeText(text: String) {
        liveBadgeTV.text = text
    }
}
