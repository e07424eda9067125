/*
 * Builds a chat-style comment row in code with Anko: a 28dp rounded avatar at the left and a
 * semi-transparent dark rounded bubble holding the author name above the body text. The
 * constructor creates and stores the avatar and both text views once, and setupWithItem later
 * fills them from a Comment, so the same cell can be rebound to different comments as it is
 * reused.
 */
package com.jalverel.helpontour.presentation.legacy.modules.livestream

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.toDipFloat
import com.jalverel.helpontour.core.extensions.hexToColor
import com.jalverel.helpontour.presentation.legacy.misc.Font
import com.jalverel.helpontour.presentation.legacy.misc.RoundedFrameLayout
import com.jalverel.helpontour.presentation.legacy.models.Comment
import com.bumptech.glide.Glide
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.alignParentLeft
import org.jetbrains.anko.alignParentTop
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class LivestreamCommentViewCell(context: Context) : _RelativeLayout(context) {
  /**
   * Assigned only inside init and exposed read-only, so callers can reach the views without being
   * able to swap them out.
   */
  lateinit var avatarImageView : ImageView
    private set
  lateinit var usernameTV : TextView
    private set
  lateinit var bodyTV : TextView
    private set

  init {
    this.backgroundColorResource = R.color.transparent

    // Both rounded containers are direct children of this RelativeLayout with no relative rules,
    // so they stack from the top-left and are separated only by margins: the avatar spans 32–60dp
    // horizontally and the bubble starts at 72dp, leaving a 12dp gap.
    ankoView({ RoundedFrameLayout(it) }, theme = 0) {
      cornerRadius = 20.toDipFloat()

      avatarImageView = imageView {
        scaleType = ImageView.ScaleType.CENTER_CROP
        // The grey fill shows while no image has loaded, and again after setupWithItem clears the
        // image for an author without an avatar.
        backgroundColor = "#aaaaaa".hexToColor()
      }.lparams(matchParent, matchParent)

    }.lparams(dip(28), dip(28)) {
      topMargin = dip(8)
      leftMargin = dip(32)
    }

    ankoView({ RoundedFrameLayout(it) }, theme = 0) {
      cornerRadius = 5.toDipFloat()

      relativeLayout {
        backgroundColor = "#BF343434".hexToColor()

        verticalLayout {

          relativeLayout {

            usernameTV = textView {
              textColor = "#ff9933".hexToColor()
              typeface = Font.semiboldTF()
              textSize = 12f
            }.lparams(wrapContent, wrapContent) {
              alignParentTop()
              alignParentLeft()
            }
          }

          bodyTV = textView {
            gravity = Gravity.CENTER_VERTICAL
            // Makes clickable spans in the body text respond to taps; without a link movement
            // method they would render but ignore touches.
            movementMethod = LinkMovementMethod.getInstance()
            textColor = "#ffffff".hexToColor()
            typeface = Font.regularTF()
            textSize = 12f

          }.lparams(matchParent, wrapContent)

        }.lparams(matchParent, wrapContent) {
          topMargin = dip(10)
          rightMargin = dip(15)
          leftMargin = dip(15)
          bottomMargin = dip(15)
        }

      }.lparams(matchParent, wrapContent)

    }.lparams(matchParent, wrapContent) {
      topMargin = dip(8)
      bottomMargin = dip(7)
      leftMargin = dip(72)
      rightMargin = dip(32)
    }
  }

  fun setupWithItem(item: Comment) {
    this.usernameTV.text = item.author.name
    this.bodyTV.text = item.body

    // Both branches reset the avatar, because a reused cell would otherwise keep the previous
    // comment's image. Clearing through Glide cancels any load still pending for this view, so a
    // late result cannot land on the wrong comment.
    if (item.author.avatarUrl != null) {
      Glide.with(this.context).load(item.author.avatarUrl).into(this.avatarImageView)
    } else {
      Glide.with(this.context).clear(this.avatarImageView)
      this.avatarImageView.setImageDrawable(null)
    }
  }
}
