/*
 * A 24dp-high horizontal row that shows an author name next to a 24dp square image. The text is
 * styled from the feed's author label configuration, and the image is loaded through Glide.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Updates.views

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.jalverel.helpontour.core.extensions.setupConfig
import com.jalverel.helpontour.data.configuration.models.ArtistConfig
import com.bumptech.glide.Glide

import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko._LinearLayout

class AuthorLabel(context: Context) : _LinearLayout(context) {

    private var textView: TextView
    private var imageView: ImageView

    init {
        val authorParams = ArtistConfig.shared.feedParams
        layoutParams = LinearLayout.LayoutParams(matchParent, dip(24))
        // A weight of 1 gives the text all the width the image doesn't use, keeping the image at
        // the trailing edge; long names are cut to one line with an ellipsis.
        textView = textView {
            setupConfig(authorParams.authorLabel)
            gravity = Gravity.CENTER_VERTICAL
            singleLine = true
            ellipsize = TextUtils.TruncateAt.END
        }.lparams(wrapContent, matchParent, 1f)

        imageView = imageView().lparams(dip(24), dip(24)) {
            leftMargin = dip(3)
        }
    }

    fun setAuthor(author: String) {
        textView.text = author
    }

    /**
     * A null URI clears any image set earlier; otherwise Glide loads the URI into the view
     * asynchronously.
     */
    fun setImageUri(imageUri: Uri?) {
        if (imageUri == null) {
            imageView.setImageDrawable(null)
        } else {
            Glide.with(context).load(imageUri).into(imageView)
        }
    }

}
