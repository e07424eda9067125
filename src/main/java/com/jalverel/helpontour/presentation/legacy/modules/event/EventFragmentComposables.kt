/*
 * Composable extensions on EventFragmentLegacy that draw the legacy event screen and its error
 * state. ContentView stacks the title, the date-and-location subtitle, one ActionLayout per
 * action, the info text and a bottom spacer, all styled from ArtistConfig.shared.event. Each
 * action's button title is either a Spinner, which disables the button and overlays a progress
 * indicator, or Text carrying the label and an optional icon name. Button taps go back to the
 * caller as the action's list index. ErrorView instead hosts the classic EmptyScreenView through
 * AndroidView.
 */
package com.jalverel.helpontour.presentation.legacy.modules.event

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.extensions.toColor
import com.jalverel.helpontour.data.configuration.models.ArtistConfig
import com.jalverel.helpontour.data.configuration.models.EmptyScreen
import com.jalverel.helpontour.data.configuration.models.Event
import com.jalverel.helpontour.presentation.components.button.CommonButton
import com.jalverel.helpontour.presentation.components.button.primaryButtonModifier
import com.jalverel.helpontour.presentation.components.models.IconUI
import com.jalverel.helpontour.presentation.components.models.toUI
import com.jalverel.helpontour.presentation.components.text.TextWithConfig
import com.jalverel.helpontour.presentation.legacy.components.EmptyScreenView
import com.jalverel.helpontour.presentation.legacy.misc.DrawableBuilder
import com.jalverel.helpontour.presentation.legacy.misc.Font
import com.jalverel.helpontour.presentation.legacy.misc.dpToSp

/**
 * Labels use the event label configs, and every action button uses the shared claimCodeButton hint
 * configs.
 */
@Deprecated(
    message = "Delete when refactor to clean architecture is finished",
)
@Composable
fun EventFragmentLegacy.ContentView(
    title: String,
    subtitle: String,
    information: String,
    actions: List<EventActionUIModel>,
    onLinkButtonTap: (Int) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .graphicsLayer()
            .padding(
                horizontal = 16.dp,
            )
            .padding(
                top = 32.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // ArtistConfig.shared is read again on each recomposition, so the labels follow whatever
        // configuration the singleton holds at that moment.
        val eventConfig = ArtistConfig.shared.event
        TextWithConfig(
            title,
            eventConfig.titleLabel,
        )
        Box(
            modifier = Modifier
                .padding(
                    top = 8.dp,
                    bottom = 16.dp,
                )
        ) {
            TextWithConfig(
                subtitle,
                eventConfig.dateAndLocationLabel,
            )
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .graphicsLayer(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The index, not the action, is handed back, so the caller must resolve it against the
            // same list order; tapping the third action calls onLinkButtonTap(2).
            actions.forEachIndexed { index, action ->
                val isSpinner = action.buttonTitle is EventActionUIModelTitle.Spinner
                val buttonText = (action.buttonTitle as? EventActionUIModelTitle.Text)?.text
                val buttonIcon = (action.buttonTitle as? EventActionUIModelTitle.Text)?.icon

                // These positional flags are enabled = !isSpinner and activityIndicatorVisible =
                // isSpinner, so exactly one is true: a Spinner action shows a disabled button
                // under a progress indicator, and a Text action shows an enabled button with no
                // indicator.
                ActionLayout(
                    eventConfig.claimCodeButton,
                    action.textAbove,
                    action.textBelow,
                    action.popupText,
                    buttonText,
                    buttonIcon,
                    !isSpinner,
                    isSpinner,
                    onButtonTap = { onLinkButtonTap(index) },
                )
            }
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = 32.dp,
                )
        ) {
            TextWithConfig(
                information,
                eventConfig.infoLabel,
            )
        }
        // Fixed 30dp blank area that ends the column below the info text.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(30.dp),
        )
    }
}

/**
 * Error state built from the EmptyScreen config's title and subtitle, the given background color
 * and an optional message text.
 */
@Deprecated(
    message = "Delete when refactor to clean architecture is finished",
)
@Composable
fun EventFragmentLegacy.ErrorView(
    config: EmptyScreen,
    backgroundColor: Int,
    text: CharSequence?,
    onBackButtonTap: () -> Unit,
) {
    // No update block is passed, so the fill calls below run only when the factory first creates
    // the view; later values of text or onBackButtonTap are not applied to an existing view.
    AndroidView(
        modifier = Modifier.fillMaxSize(),
        factory = { context ->
            val view = EmptyScreenView(
                context,
                config.title,
                config.subtitle,
                backgroundColor,
            )
            view.also {
                it.fillText(text)
                // The title from the string resource is set after construction, following the
                // config title handed to the constructor.
                it.fillTitle(context.getString(R.string.event_error_title))
                // The back callback is wrapped in BackButtonClick before it is handed to the view.
                it.showEventBackButton(BackButtonClick(onBackButtonTap))
            }
        },
    )
}

/**
 * One action row: an optional centered hint above, a 56dp button area, and an optional centered
 * hint below.
 */
@Deprecated(
    message = "Delete when refactor to clean architecture is finished",
)
@Composable
fun EventFragmentLegacy.ActionLayout(
    config: Event.ClaimCodeButton,
    descriptionAbove: String?,
    descriptionBelow: String?,
    popupText: String?,
    buttonText: String?,
    buttonIcon: String?,
    buttonIsEnabled: Boolean,
    activityIndicatorVisible: Boolean,
    onButtonTap: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .graphicsLayer(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A hint renders only when its string is neither null nor empty; orEmpty just supplies
            // the non-null String the call needs.
            if (descriptionAbove.isNullOrEmpty().not()) {
                TextWithConfig(
                    descriptionAbove.orEmpty(),
                    config.topHintLabel,
                    Modifier.fillMaxWidth(), TextAlign.Center,
                )
            }
            // The fixed 56dp height bounds the area the button fills, and the popup and the
            // progress indicator are drawn in that same area.
            ConstraintLayout(
                Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .graphicsLayer()
            ) {
                // A null icon name yields a null painter, so the button gets no leading icon;
                // otherwise the bitmap from DrawableBuilder is wrapped as IconUI.Bitmap.
                val bitmapImage = buttonIcon?.let { DrawableBuilder.getBitmapImage(it) }
                val painter = bitmapImage?.let { IconUI.Bitmap(bitmapImage.asImageBitmap()) }
                // remember keyed on onButtonTap reuses the ActionButtonClick wrapper until a
                // different lambda arrives.
                CommonButton(
                    text = buttonText.orEmpty(),
                    modifier = primaryButtonModifier.fillMaxSize(),
                    buttonConfig = ArtistConfig.shared.primaryButton.toUI(),
                    enabled = buttonIsEnabled,
                    onClick = remember(onButtonTap) { ActionButtonClick(onButtonTap) },
                    leadingIcon = painter,
                )
                // The popup reference is created only in this branch, so without popup text the
                // ConstraintLayout holds no popup element.
                if (popupText.isNullOrEmpty().not()) {
                    val (popupRef) = createRefs()
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .constrainAs(popupRef, PopupAboveButtonConstraints),
                    ) {
                        Box(
                            modifier = Modifier
                                .align(Alignment.TopCenter)
                        ) {
                            // Modifier order matters: the outer 4dp bottom padding lies outside
                            // the background drawn by PopupBackgroundDrawer, while the later
                            // padding (8dp sides, 4dp top, 10dp bottom) lies inside it, putting
                            // space between the text and the edges of the drawn background.
                            Text(
                                text = popupText.orEmpty(),
                                modifier = Modifier
                                    .padding(bottom = 4.dp)
                                    .align(Alignment.TopCenter)
                                    .drawBehind(
                                        PopupBackgroundDrawer(this@ActionLayout)
                                    )
                                    .padding(
                                        start = 8.dp,
                                        top = 4.dp,
                                        end = 8.dp,
                                        bottom = 10.dp,
                                    ),
                                color = Color.Black,
                                fontSize = dpToSp(14.dp),
                                fontFamily = FontFamily(Font.semiboldTF()),
                                textAlign = TextAlign.Center,
                            )
                        }
                    }
                }
                // The indicator box fills the whole 56dp area and centers the spinner over the
                // disabled button.
                if (activityIndicatorVisible) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier.align(Alignment.Center),
                            color = Color(R.color.white0_6.toColor())
                        )
                    }
                }
            }
            // The hint below follows the same null-or-empty rule as the hint above and uses the
            // bottom hint config.
            if (descriptionBelow.isNullOrEmpty().not()) {
                TextWithConfig(
                    descriptionBelow.orEmpty(),
                    config.bottomHintLabel,
                    Modifier.fillMaxWidth(),
                    TextAlign.Center,
                )
            }
        }
    }
}
