/*
 * Builds the main screen's bottom tab bar from the shared ArtistConfig tabbar settings, and opens
 * the AR scanner from a tab or the central button. updateTabbar clears and refills the menu,
 * adding an empty slot in the middle when a central button is configured. It then applies the
 * label font, colors and auto-sized labels, and ends with configCentralButton, which places the
 * button container over that slot. Each tab either carries a navigation destination id or runs an
 * action. The scan action goes through showScanner, which checks AR support, an optional
 * subscriber-only rule and camera permission before starting ARActivity.
 */
package com.jalverel.helpontour.core.extensions

import android.content.Intent
import android.os.Build
import android.text.SpannableStringBuilder
import android.util.TypedValue
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jalverel.helpontour.AR.ARActivity
import com.jalverel.helpontour.core.Utils
import com.jalverel.helpontour.data.configuration.models.ArtistConfig
import com.jalverel.helpontour.data.configuration.models.isCommunityBoard
import com.jalverel.helpontour.data.configuration.models.isJoinWeb
import com.jalverel.helpontour.data.configuration.models.isProfile
import com.jalverel.helpontour.data.configuration.models.isScanAR
import com.jalverel.helpontour.data.configuration.models.isShopWeb
import com.jalverel.helpontour.data.configuration.models.isTour
import com.jalverel.helpontour.data.configuration.models.isTourWeb
import com.jalverel.helpontour.data.configuration.models.isUpdates
import com.jalverel.helpontour.data.configuration.models.toTypeface
import com.jalverel.helpontour.data.models.AppConfigurationDTO
import com.jalverel.helpontour.presentation.features.main.MainActivity
import com.jalverel.helpontour.presentation.legacy.misc.ColorBuilder
import com.jalverel.helpontour.presentation.legacy.misc.DrawableBuilder
import com.jalverel.helpontour.presentation.legacy.misc.TabbarTypefaceSpan
import com.jalverel.helpontour.presentation.legacy.misc.onSingleClick
import com.jalverel.helpontour.R
import org.jetbrains.anko.backgroundColor

fun MainActivity.updateTabbar(appConfiguration: AppConfigurationDTO) {
    // The menu is rebuilt from scratch, so calling this again replaces every tab.
    bottomNavigationView.menu.clear()
    val tabbar = ArtistConfig.shared.tabbar
    for ((index, item) in tabbar.items.withIndex()) {
        // Middle slot: with 4 items, 4/2 = 2, so the placeholder goes before the third item,
        // leaving two tabs on each side. With 5 items it also lands at index 2, leaving two tabs
        // before it and three after. With no items the loop never runs, so the container's
        // visibility is not changed here.
        if (index == tabbar.items.size / 2) {
            if (tabbar.centralButton == null) {
                scanButtonContainer.visibility = View.GONE
            } else {
                // This empty tab has no id and no action and reserves the space the central button
                // covers.
                addMenuItem(title = "")
                scanButtonContainer.visibility = View.VISIBLE
            }
        }
        when {
            // The first matching check wins, and an item matching none of them adds no tab.
            item.isUpdates() -> addMenuItem(R.id.updates_dest, item.text, item.icon)
            item.isTour() -> addMenuItem(R.id.tourTabbarFragment, item.text, item.icon)
            item.isTourWeb() -> addMenuItem(R.id.tour_web_dest, item.text, item.icon)
            item.isJoinWeb() -> addMenuItem(R.id.join_web_dest, item.text, item.icon)
            item.isShopWeb() -> addMenuItem(R.id.shop_web_dest, item.text, item.icon)
            // Unlike the other tabs this one has no destination id; its click runs the scanner
            // action instead.
            item.isScanAR() -> addMenuItem(title = item.text, icon = item.icon, action = { showScanner() })
            item.isCommunityBoard() -> addMenuItem(R.id.community_board_dest, item.text, item.icon)
            item.isProfile() -> addMenuItem(R.id.profile_tabbar_fragment, item.text, item.icon)
        }
    }

    // One span carrying the configured label font is applied over each full title, the empty
    // placeholder included.
    val tabbarTypeface = TabbarTypefaceSpan("", tabbar.itemLabel.font.toTypeface())
    for (i in 0 until bottomNavigationView.menu.size()) {
        val item = bottomNavigationView.menu.getItem(i)
        // Copying the title into a SpannableStringBuilder lets the span cover its whole length.
        with(SpannableStringBuilder(item.title)) {
            setSpan(tabbarTypeface, 0, this.length, 0)
            item.title = this
        }
    }

    val backgroundColor = hexToColor(tabbar.backgroundColor)
    // The highlighted and pressed states share one color, so a selected tab and a tab being
    // pressed look alike.
    val colors = ColorBuilder.stateListColor(
        highlightedColor = { hexToColor(tabbar.itemLabel.color.highlighted) },
        normalColor = { hexToColor(tabbar.itemLabel.color.normal) },
        pressedColor = { hexToColor(tabbar.itemLabel.color.highlighted) }
    )

    bottomNavigationView.itemTextColor = colors
    bottomNavigationView.itemBackground = DrawableBuilder.createColorDrawable(backgroundColor)
    bottomNavigationView.itemIconTintList = colors

    bottomNavigationView.backgroundColor = backgroundColor

    // This walks the BottomNavigationView's internal views, one ViewGroup per item under the first
    // child, using the library's label ids. Any cast or lookup failure is caught, so label sizing
    // is skipped and the rest still runs.
    try {
        with(bottomNavigationView.getChildAt(0) as ViewGroup) {
            for (index in 0 until childCount) {
                val item = this.getChildAt(index) as ViewGroup
                val txtSmall = item.findViewById<TextView>(R.id.navigation_bar_item_small_label_view)
                val txtLarge = item.findViewById<TextView>(R.id.navigation_bar_item_large_label_view)
                // The auto-size call needs API 26 or later, so older devices keep the default
                // label size. Text shrinks from the configured size down to 8 sp in 1 sp steps.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    txtSmall.setAutoSizeTextTypeUniformWithConfiguration(
                        8, // auto size expects sizes in sp
                        tabbar.itemLabel.fontSize,
                        1,
                        TypedValue.COMPLEX_UNIT_SP
                    )
                    txtLarge.setAutoSizeTextTypeUniformWithConfiguration(
                        8,
                        tabbar.itemLabel.fontSize,
                        1,
                        TypedValue.COMPLEX_UNIT_SP
                    )
                }
            }
        }
    } catch (e: Throwable) {
    }

    // This runs last, after the loop has already set the container's visibility.
    configCentralButton(appConfiguration)
}

/**
 * A null id becomes Menu.NONE. The listener returns true, consuming the click, only when an action
 * is given; otherwise false lets normal tab selection handle it.
 */
private fun MainActivity.addMenuItem(
    id: Int? = null,
    title: String,
    icon: String? = null,
    action: (() -> Unit)? = null
) {
    val item = bottomNavigationView.menu.add(Menu.NONE, id ?: Menu.NONE, Menu.NONE, title)
    icon?.run { item.icon = DrawableBuilder.getImage(this) }
    item.setOnMenuItemClickListener {
        action?.run {
            invoke()
            true
        } ?: false
    }
}

fun MainActivity.startARActivity() {
    startActivity(Intent(this, ARActivity::class.java))
}

fun MainActivity.updateLivestreamTabbarBadge(visible: Boolean) {
    // The badge is created on first use and only toggled after that.
    bottomNavigationView.getOrCreateBadge(R.id.updates_dest).isVisible = visible
}

/**
 * The checks run in order: AR implementation, then the optional subscriber-only rule, then camera
 * permission inside continueOpeningAR.
 */
fun MainActivity.showScanner() {
    if (!ARActivity.isImplemented()) {
        Utils.displayDialog(this, getString(R.string.ar_coming_soon))
        return
    }
    if (localPreferencesDataSource.arAvailableOnlyForSubscribers) {
        val user = userRepository.getUser()
        if (user != null && user.subscriber == true) {
            continueOpeningAR()
        } else {
            // Only when the stored user is missing or not a subscriber is the current user
            // refreshed; the fresh result is then checked again. A null subscriber flag counts as
            // not a member.
            updateCurrentUserService.update({
                if (it != null && it.subscriber == true) {
                    continueOpeningAR()
                } else {
                    Utils.displayDialog(this, getString(R.string.ar_available_only_for_members))
                }
            })
        }
    } else {
        continueOpeningAR()
    }
}

/**
 * AR starts at once if camera access is granted, otherwise from the permission request's callback.
 */
private fun MainActivity.continueOpeningAR() {
    if (permissionManagerLegacy.isCameraPermissionsGranted) startARActivity() else
        permissionManagerLegacy.requestCameraPermissions { startARActivity() }
}

private fun MainActivity.configCentralButton(appConfiguration: AppConfigurationDTO) {
    // The container is one fifth of the screen width, for example 216 px on a 1080 px wide screen.
    scanButtonContainer.layoutParams.width = getScreenWidth() / 5
    // Old children are removed first, so the same centralButton can be added again each time
    // updateTabbar runs.
    scanButtonContainer.removeAllViews()
    centralButton.setAvailableWidth(scanButtonContainer.layoutParams.width)
    scanButtonContainer.addView(centralButton)

    // The model is read once here and captured by the click handler. If there is no button, or it
    // is neither AR nor menu, clicks do nothing.
    val centralButtonModel = ArtistConfig.shared.tabbar.centralButton
    centralButton.onSingleClick {
        when {
            centralButtonModel?.isAR() == true -> showScanner()
            centralButtonModel?.isMenu() == true -> openMenu()
            else -> {}
        }
    }

    // Zero elevation on the bar and 10 on the container draw the central button above the bar
    // where they overlap.
    bottomNavigationView.elevation = 0f
    bottomNavigationView.translationZ = 0f
    scanButtonContainer.elevation = 10f
    scanButtonContainer.translationZ = 10f
}
