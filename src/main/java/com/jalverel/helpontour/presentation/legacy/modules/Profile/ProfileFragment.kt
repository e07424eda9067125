/*
 * Builds the private profile screen in code: each item of the artist configuration's private
 * profile becomes one row in a vertical LinearLayout inside a ScrollView, filled from the view
 * model's user, loyalty balance and achievements. The rows are rebuilt whenever the user or the
 * loyalty balance changes. Each row's click goes to the view model, which answers with a
 * ProfileNavigation value. onCreate turns those values into MainActivity calls or into the public
 * callback properties, which stay no-ops until assigned. onResume asks the view model to reload,
 * and onDestroyView drops the view references so late updates change nothing.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Profile

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.jalverel.helpontour.App
import com.jalverel.helpontour.core.ResourcesProvider
import com.jalverel.helpontour.core.coroutines.DispatcherProvider
import com.jalverel.helpontour.core.extensions.hexToColor
import com.jalverel.helpontour.core.extensions.setupConfig
import com.jalverel.helpontour.core.featureFlags.FeatureFlagsProvider
import com.jalverel.helpontour.data.configuration.models.ArtistConfig
import com.jalverel.helpontour.data.configuration.models.ProfileItem
import com.jalverel.helpontour.data.models.UserDTO
import com.jalverel.helpontour.domain.achievement.GetAchievementsUseCase
import com.jalverel.helpontour.domain.configuration.EnableLoyaltyProgramUseCase
import com.jalverel.helpontour.domain.loyalty.balance.GetLoyaltyBalanceUseCase
import com.jalverel.helpontour.presentation.features.main.MainActivity
import com.jalverel.helpontour.presentation.features.profile.AchievementsComposable
import com.jalverel.helpontour.presentation.legacy.misc.CountryInfo
import com.jalverel.helpontour.presentation.legacy.modules.Profile.Views.ProfileButtonItemView
import com.jalverel.helpontour.presentation.usecase.compress.ConvertToByteArrayUseCase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

// The native private profile: one row per item of the artist configuration's private profile.
@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment() {

    /**
     * Hilt injects these when the fragment attaches, so they can be used only from onAttach
     * onward; the lazy viewModel below reads them on first use.
     */
    @Inject lateinit var featureFlagsProvider: FeatureFlagsProvider
    @Inject lateinit var convertToByteArrayUseCase: ConvertToByteArrayUseCase
    @Inject lateinit var enableLoyaltyProgramUseCase: EnableLoyaltyProgramUseCase
    @Inject lateinit var getLoyaltyBalanceUseCase: GetLoyaltyBalanceUseCase
    @Inject lateinit var getAchievementsUseCase: GetAchievementsUseCase
    @Inject lateinit var resourcesProvider: ResourcesProvider
    @Inject lateinit var dispatcherProvider: DispatcherProvider

    /**
     * Outgoing actions for navigation events. Each defaults to a no-op, so an event that arrives
     * before its property is assigned is dropped.
     */
    var onChangeEmail: () -> Unit = {}
    var onChangePassword: () -> Unit = {}
    /**
     * Receives the phone edit screen's texts, the current number and the country code, in the
     * order in which ProfileNavigation.ChangePhone carries them.
     */
    var onChangePhone: (title: String?, description: String?, placeholder: String?, buttonCaption: String?, phoneNumber: String?, phoneNumberCountryCode: String?) -> Unit =
        { _, _, _, _, _, _ -> }
    var onLogout: () -> Unit = {}
    var onDeleteAccount: () -> Unit = {}
    var onCopyFCMToken: () -> Unit = {}
    var onOpenWebLink: (String) -> Unit = {}
    var onOpenLivechat: () -> Unit = {}
    var onOpenPublicProfile: () -> Unit = {}
    var onOpenLoyalty: (String?) -> Unit = {}
    /**
     * onCreate passes ProfileNavigation.ChangeAttribute's fields to this by position, so
     * reordering these parameters would silently swap the strings.
     */
    var onChangeAttribute: (isMultiline: Boolean, attribute: String, value: String?, description: String?, placeholder: String?, buttonCaption: String?, title: String?) -> Unit =
        { _, _, _, _, _, _, _ -> }

    /**
     * Created on first access through ViewModelProviders with a factory, so the instance survives
     * configuration changes. It must not be touched before injection has filled the fields it
     * passes on.
     */
    private val viewModel: ProfileViewModel by lazy {
        ViewModelProviders.of(
            this,
            ProfileViewModelFactory(
                App.userRepository, convertToByteArrayUseCase, featureFlagsProvider, enableLoyaltyProgramUseCase,
                getLoyaltyBalanceUseCase, getAchievementsUseCase, resourcesProvider, dispatcherProvider,
            )
        ).get(ProfileViewModel::class.java)
    }

    /**
     * Set in onCreateView and cleared in onDestroyView. showItems and showAchievements check these
     * references, so updates that arrive while no view exists change nothing.
     */
    private var itemsLayout: LinearLayout? = null
    /**
     * Points to the ComposeView of the most recently built ACHIEVEMENTS row; every rebuild of the
     * rows replaces it.
     */
    private var achievementsView: ComposeView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed with the fragment's own lifecycle rather than the view's, so this subscription
        // is made once per fragment instance and outlives view recreation.
        viewModel.navigation.observe(this) { navigation ->
            val activity = activity as? MainActivity
            when (navigation) {
                // Both screens take a completion callback that reloads the view model. When the
                // host activity is not a MainActivity, the safe cast gives null and the event is
                // ignored.
                ProfileNavigation.ChangeAvatar -> activity?.openChangeAvatarScreen { viewModel.reload() }
                ProfileNavigation.ChangeCountry -> activity?.openChangeCountryScreen { viewModel.reload() }
                ProfileNavigation.ChangeEmail -> onChangeEmail()
                ProfileNavigation.ChangePassword -> onChangePassword()
                ProfileNavigation.CopyPushToken -> onCopyFCMToken()
                ProfileNavigation.Logout -> onLogout()
                ProfileNavigation.DeleteAccount -> onDeleteAccount()
                ProfileNavigation.OpenLivechat -> onOpenLivechat()
                ProfileNavigation.OpenPublicProfile -> onOpenPublicProfile()
                is ProfileNavigation.Loyalty -> onOpenLoyalty(navigation.formattedValue)
                is ProfileNavigation.OpenWebLink -> onOpenWebLink(navigation.link)
                is ProfileNavigation.ChangePhone -> onChangePhone(
                    navigation.title, navigation.description, navigation.placeholder,
                    navigation.buttonCaption, navigation.phoneNumber, navigation.phoneNumberCountryCode,
                )
                is ProfileNavigation.ChangeAttribute -> onChangeAttribute(
                    navigation.isMultiline, navigation.attribute, navigation.value, navigation.description,
                    navigation.placeholder, navigation.buttonCaption, navigation.title,
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // showItems adds rows to this layout, and the layout is kept in itemsLayout so later
        // rebuilds can reach it.
        val layout = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        itemsLayout = layout
        // LiveData hands a new observer its current value, and user starts out with the
        // repository's user, so the rows are built once the view lifecycle starts.
        viewModel.user.observe(viewLifecycleOwner) { showItems(it) }
        // The balance value is ignored here because the MEMBER_CARD row reads
        // viewModel.loyaltyBalance.value itself; a new balance triggers a full rebuild with the
        // current user.
        viewModel.loyaltyBalance.observe(viewLifecycleOwner) { showItems(viewModel.user.value) }
        // Achievement updates only refresh the existing ComposeView and do not rebuild the rows.
        viewModel.achievements.observe(viewLifecycleOwner) { showAchievements(it) }
        return ScrollView(inflater.context).apply {
            setBackgroundColor(ArtistConfig.shared.primaryBgColor.hexToColor())
            addView(layout)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first, so coming back to this screen refreshes the
        // user, the loyalty balance and the achievements.
        viewModel.reload()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping these references lets the old views be released and makes showItems and
        // showAchievements do nothing until the next onCreateView.
        itemsLayout = null
        achievementsView = null
    }

    private fun showAchievements(achievements: ProfileAchievementsItemUIModel?) {
        // A null model sets empty content and clears what was shown. When no achievements row has
        // been built, nothing happens.
        achievementsView?.setContent { achievements?.let { AchievementsComposable(it) } }
    }

    private fun showItems(user: UserDTO?) {
        // Without a view there is nothing to rebuild.
        val layout = itemsLayout ?: return
        // Every call rebuilds all rows from scratch, in the configuration's item order. This also
        // recreates the achievements ComposeView and re-reads the loyalty balance.
        layout.removeAllViews()
        ArtistConfig.shared.privateProfile.items.forEach { item ->
            val view = createItemView(item, user) ?: return@forEach
            // Each row hands its configuration item to the view model, which decides what happens.
            // Clicks on items it does not act on, such as separators, have no effect.
            view.setOnClickListener { viewModel.onItemClick(item) }
            layout.addView(view)
        }
    }

    private fun createItemView(item: ProfileItem, user: UserDTO?): View? {
        val context = requireContext()
        // Density converts dp to pixels: at density 2.0 the padding is 32 px and the avatar is 192
        // px square.
        val dp = resources.displayMetrics.density
        val padding = (16 * dp).toInt()
        return when (item.type) {
            ProfileItem.ItemType.AVATAR -> LinearLayout(context).apply {
                gravity = Gravity.CENTER
                setPadding(padding, padding, padding, padding)
                val imageView = ImageView(context).apply {
                    item.avatarItemStyle()?.let { setBackgroundColor(it.placeholderColor.hexToColor()) }
                    // Glide.with(this) ties the request to the ImageView. The circle crop shapes
                    // only the image, so the placeholder background color set above still fills
                    // the square bounds behind it.
                    Glide.with(this).load(user?.avatarUrl).apply(RequestOptions.circleCropTransform()).into(this)
                }
                addView(imageView, LinearLayout.LayoutParams((96 * dp).toInt(), (96 * dp).toInt()))
                // The long press is separate from the row's click: a click leads to the avatar
                // change, while a long press asks the view model to copy the push token. Returning
                // true consumes the press so no click follows.
                setOnLongClickListener {
                    viewModel.onAvatarLongClick()
                    true
                }
            }
            ProfileItem.ItemType.SEPARATOR -> View(context).apply {
                // ANDing with 0x33ffffff keeps the RGB bits and caps alpha at 0x33. For example,
                // opaque white 0xFFFFFFFF becomes 0x33FFFFFF, a faint line in the text color.
                setBackgroundColor(ArtistConfig.shared.primaryTextColor.hexToColor() and 0x33ffffff)
                // The height is one dp in pixels but never less than 1: at density 0.75, toInt()
                // gives 0, which the floor raises to 1.
                layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp.toInt().coerceAtLeast(1))
            }
            ProfileItem.ItemType.BUTTON -> {
                val params = item.buttonParams
                val style = item.buttonStyle()
                // The styled button needs both params and style. If either is missing, the row
                // falls back to a plain text row with the title, or with an empty title when
                // params are absent.
                if (params != null && style != null) {
                    ProfileButtonItemView(context, params.title, style).apply {
                        // The style's height is in dp: a height of 48 at density 2.0 gives 96 px.
                        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (style.height * dp).toInt())
                    }
                } else {
                    textRow(item, params?.title.orEmpty(), null)
                }
            }
            ProfileItem.ItemType.ACHIEVEMENTS -> ComposeView(context).apply {
                setPadding(padding, padding / 2, padding, padding / 2)
                // Kept so showAchievements can update this view when new achievements arrive, and
                // filled at once with the current value.
                achievementsView = this
                showAchievements(viewModel.achievements.value)
            }
            // The caption prefers the formatted loyalty balance. While none has been loaded, it
            // falls back to the user's subscriber flag, and a null user reads as not a member.
            ProfileItem.ItemType.MEMBER_CARD -> textRow(
                item, "Membership",
                viewModel.loyaltyBalance.value ?: if (user?.subscriber == true) "Member" else "Not a member",
            )
            ProfileItem.ItemType.EMAIL -> textRow(item, "Email", user?.email)
            // The password itself is never shown; the caption is a fixed mask.
            ProfileItem.ItemType.PASSWORD -> textRow(item, "Password", "••••••••")
            // Only two-letter codes get a caption: "FR" becomes CountryInfo("FR").titleWithFlag(),
            // while null, "" or "FRA" give null, and the row then shows only its title.
            ProfileItem.ItemType.COUNTRY -> textRow(item, "Country", user?.country?.takeIf { it.length == 2 }?.let { CountryInfo(it).titleWithFlag() })
            ProfileItem.ItemType.PHONE_NUMBER -> textRow(item, item.updateAttributeParams?.caption ?: "Phone number", null)
            // The caption is the user's value for the configured attribute name. Gson serializes
            // the user into a JSON object and reads that member, so the name must match the
            // serialized field name. Objects, arrays, JSON nulls, missing members and a null user
            // all give no caption.
            ProfileItem.ItemType.ATTRIBUTE -> textRow(
                item, item.updateAttributeParams?.caption.orEmpty(),
                item.updateAttributeParams?.attribute?.let { user?.let(Gson()::toJsonTree)?.asJsonObject?.get(it) }?.takeIf { it.isJsonPrimitive }?.asString,
            )
            // Items whose type is null produce no row.
            null -> null
        }
    }

    /**
     * Builds the shared row: a title and, only when the caption is non-empty, a second line under
     * it. The item's style sets the background and both labels; without a style, both texts use
     * the configuration's primary text color and no background is set.
     */
    private fun textRow(item: ProfileItem, title: String, caption: String?): View {
        val context = requireContext()
        val padding = (16 * resources.displayMetrics.density).toInt()
        val style = item.itemStyle()
        val textColor = ArtistConfig.shared.primaryTextColor.hexToColor()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // Vertical padding is three quarters of the horizontal padding, computed with integer
            // math: 42 px horizontal gives 31 px vertical.
            setPadding(padding, padding * 3 / 4, padding, padding * 3 / 4)
            style?.let { setBackgroundColor(it.backgroundColor.hexToColor()) }
            addView(TextView(context).apply {
                text = title
                // When there is no style, the fallback text color is applied instead of the
                // style's title label.
                style?.let { setupConfig(it.titleLabel) } ?: setTextColor(textColor)
            })
            if (!caption.isNullOrEmpty()) addView(TextView(context).apply {
                text = caption
                style?.let { setupConfig(it.captionLabel) } ?: setTextColor(textColor)
            })
        }
    }
}
