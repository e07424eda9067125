/*
 * Describes the toolbar's title as one of four shapes: styled text, text with default design, an
 * image named by a string, or a styled title and subtitle. Being sealed, a `when` over it can be
 * exhaustive.
 */
package com.jalverel.helpontour.presentation.components.toolbar

import com.jalverel.helpontour.data.configuration.models.LabelParams

sealed class HelpOnTourToolbarConfig {
    class Title(
        val text: String?,
        val labelParams: LabelParams
    ) : HelpOnTourToolbarConfig()

    class DefaultDesignTitle(val text: String?) : HelpOnTourToolbarConfig()

    class Image(
        val imageTitle: String
    ) : HelpOnTourToolbarConfig()

    class TitleAndSubtitle(
        val title: String?,
        val subtitle: String?,
        val titleLabelParams: LabelParams,
        val subtitleLabelParams: LabelParams,
    ) : HelpOnTourToolbarConfig()

    companion object {
        /**
         * Image wins whenever imageTitle is non-null, dropping textTitle and labelParams. For
         * example, ("logo", "Home", p) returns Image("logo"), but (null, null, p) returns Title
         * with null text.
         */
        fun setAsImageOrTitle(
            imageTitle: String?,
            textTitle: String?,
            labelParams: LabelParams,
        ): HelpOnTourToolbarConfig {
            return if (imageTitle != null) {
                Image(
                    imageTitle = imageTitle
                )
            } else {
                Title(
                    text = textTitle,
                    labelParams = labelParams
                )
            }
        }
    }
}
