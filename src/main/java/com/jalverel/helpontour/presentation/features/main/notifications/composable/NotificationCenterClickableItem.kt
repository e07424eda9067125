/*
 * Draws one notification-center entry as a full-width, rectangular, clickable button, with a text
 * column on the left and a chevron on the right. NotificationCenterClickableItem builds the button
 * and row and delegates the text to NotificationCenterItem, which stacks the title, an optional
 * message and the date. Colors and text styles all come from the NotificationWithMessageConfigUI
 * passed in.
 */
package com.jalverel.helpontour.presentation.features.main.notifications.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.jalverel.helpontour.R
import com.jalverel.helpontour.domain.configuration.notificationCenter.NotificationWithMessageConfigUI
import com.jalverel.helpontour.domain.notification.NotificationDomain
import com.jalverel.helpontour.presentation.components.HelpOnTourIcon
import com.jalverel.helpontour.presentation.components.button.HelpOnTourButton
import com.jalverel.helpontour.presentation.components.text.TextWithConfig

@Composable
fun NotificationCenterClickableItem(
    notification: NotificationDomain,
    config: NotificationWithMessageConfigUI,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) = HelpOnTourButton(
    onClick = onClick,
    shape = RectangleShape,
    containerColor = config.itemBackgroundColor,
    content  = {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // The caller's modifier is applied to this text column rather than to the button, and
            // weight(1f) lets the column take all row width the chevron does not use.
            NotificationCenterItem(
                notification = notification,
                config = config,
                modifier = modifier.weight(1f)
            )
            // The row aligns children to the top, but this icon overrides that so it stays
            // vertically centered beside multi-line text.
            HelpOnTourIcon(
                painter = painterResource(R.drawable.ic_chevron_right),
                contentDescription = "Arrow icon",
                modifier = Modifier
                    .padding(end = 16.dp)
                    .align(Alignment.CenterVertically),
                tint = config.disclosureIconColor
            )
        }

    }
)

@Composable
fun NotificationCenterItem(
    notification: NotificationDomain,
    config: NotificationWithMessageConfigUI,
    modifier: Modifier = Modifier
) = Column(
    modifier = modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    TextWithConfig(text = notification.title, config = config.titleLabelParamsUI)
    // The message is shown only when text is non-null; otherwise the date sits 4dp directly under
    // the title.
    notification.text?.let {
        TextWithConfig(
            text = it,
            config = config.messageConfigUI,
            modifier = Modifier.padding(top = 4.dp)
        )
    }
    // The date is always shown, whether or not a message is present.
    TextWithConfig(
        text = notification.date,
        config = config.dateLabelParamsUI,
        modifier = Modifier.padding(top = 4.dp)
    )
}
