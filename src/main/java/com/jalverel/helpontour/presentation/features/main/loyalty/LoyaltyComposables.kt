/*
 * Shared pieces for the loyalty screens: a text form of an Amount, and a rounded card with a title
 * and optional body text that is clickable only when a handler is given.
 */
package com.jalverel.helpontour.presentation.features.main.loyalty

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.jalverel.helpontour.domain.loyalty.rewards.Amount
import com.jalverel.helpontour.presentation.components.models.LabelParamsUI
import com.jalverel.helpontour.presentation.components.text.TextWithConfig

/**
 * String.format uses the default locale for the grouping separator, so value 12500 with currency
 * "pts" gives "12,500 pts" under an English locale. %d accepts only integral types, so value must
 * be one.
 */
fun Amount.formatted(): String = String.format("%,d %s", value, currency)

@Composable
internal fun LoyaltyItem(
    title: String,
    text: String?,
    backgroundColor: Color,
    titleConfig: LabelParamsUI,
    textConfig: LabelParamsUI,
    onClick: (() -> Unit)? = null,
) = Column(
    modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp, vertical = 6.dp)
        .clip(RoundedCornerShape(8.dp))
        .background(backgroundColor)
        .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
        .padding(16.dp)
) {
    TextWithConfig(text = title, config = titleConfig)
    // Null or blank text is skipped, which leaves a card holding only the title.
    if (!text.isNullOrBlank()) {
        TextWithConfig(text = text, config = textConfig, modifier = Modifier.padding(top = 4.dp))
    }
}
