/*
 * Builds its rows from ArtistConfig.shared.menu and forwards each tap to a callback that the owner
 * sets through the setters. Every callback defaults to a no-op. showItems rebuilds all rows from
 * scratch, first in init and again in updateMembershipState, so the membership row appears only
 * while the user is not a subscriber. An Admin row is added when isAdminMenuVisible is true, and a
 * blank spacer ends the list.
 */
package com.jalverel.helpontour.presentation.legacy.modules.menu

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.jalverel.helpontour.core.extensions.hexToColor
import com.jalverel.helpontour.core.extensions.setupConfig
import com.jalverel.helpontour.core.extensions.titleSpannable
import com.jalverel.helpontour.data.configuration.models.ArtistConfig
import com.jalverel.helpontour.data.configuration.models.MenuItem

// The menu sheet: one row per menu item of the artist configuration, each doing its action.
@SuppressLint("ViewConstructor")
class MenuBottomSheetFragmentView(
    context: Context,
    private var isSubscriber: Boolean,
    private val isAdminMenuVisible: Boolean,
) : LinearLayout(context) {

    private var onOpenProfile: () -> Unit = {}
    private var onOpenNotifications: () -> Unit = {}
    private var onOpenLink: (String) -> Unit = {}
    private var onOpenLinkInAppBrowser: (String, String) -> Unit = { _, _ -> }
    private var onOpenAR: () -> Unit = {}
    private var onCloseMenu: () -> Unit = {}
    private var onMembershipLinkClick: () -> Unit = {}
    private var onAdminMenuClick: () -> Unit = {}

    init {
        orientation = VERTICAL
        setBackgroundColor(ArtistConfig.shared.primaryBgColor.hexToColor())
        showItems()
    }

    fun setOnOpenProfile(listener: () -> Unit) { onOpenProfile = listener }
    fun setOnOpenNotifications(listener: () -> Unit) { onOpenNotifications = listener }
    fun setOnOpenLink(listener: (url: String) -> Unit) { onOpenLink = listener }
    fun setOnOpenLinkInAppBrowser(listener: (url: String, title: String) -> Unit) { onOpenLinkInAppBrowser = listener }
    fun setOnOpenAR(listener: () -> Unit) { onOpenAR = listener }
    fun setOnCloseMenu(listener: () -> Unit) { onCloseMenu = listener }
    fun setOnMembershipLinkClick(listener: () -> Unit) { onMembershipLinkClick = listener }
    fun setOnAdminMenuClick(listener: () -> Unit) { onAdminMenuClick = listener }

    fun updateMembershipState(isSubscriber: Boolean) {
        this.isSubscriber = isSubscriber
        showItems()
    }

    private fun showItems() {
        // Clearing first keeps repeated rebuilds from stacking duplicate rows.
        removeAllViews()
        // 16 dp in pixels, for example 48 at density 3. It is used for the row padding and for the
        // spacer height.
        val padding = (16 * resources.displayMetrics.density).toInt()
        ArtistConfig.shared.menu
            .filterNot { it.action == "membership" && isSubscriber }
            .forEach { item ->
                addView(TextView(context).apply {
                    setupConfig(item.style.label)
                    text = item.titleSpannable
                    setPadding(padding, padding, padding, padding)
                    setOnClickListener { perform(item) }
                })
            }
        // isAdminMenuVisible is fixed at construction, unlike isSubscriber, so the Admin row never
        // changes after init.
        if (isAdminMenuVisible) {
            addView(TextView(context).apply {
                text = "Admin"
                setTextColor(ArtistConfig.shared.primaryTextColor.hexToColor())
                setPadding(padding, padding, padding, padding)
                setOnClickListener { onAdminMenuClick() }
            })
        }
        // The spacer is one padding tall and adds space below the last row.
        addView(View(context), LayoutParams(LayoutParams.MATCH_PARENT, padding))
    }

    private fun perform(item: MenuItem) {
        // Actions are matched as exact strings. link and in-app-link do nothing when the item has
        // no URL, and any unrecognised action only closes the menu.
        when (item.action) {
            "profile" -> onOpenProfile()
            "notifications" -> onOpenNotifications()
            "link" -> item.url?.let(onOpenLink)
            "in-app-link" -> item.url?.let { onOpenLinkInAppBrowser(it, item.title) }
            "ar" -> onOpenAR()
            "membership" -> onMembershipLinkClick()
            else -> onCloseMenu()
        }
    }
}
