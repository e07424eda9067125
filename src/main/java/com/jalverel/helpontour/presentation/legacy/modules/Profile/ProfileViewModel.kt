/*
 * Holds the private profile's state for ProfileFragment: the signed-in user mirrored from the
 * legacy user repository, a formatted loyalty balance and an achievements model, each exposed as
 * LiveData. The user is refreshed when the repository notifies this view model as a
 * java.util.Observer. reload starts a user update and reloads the balance and achievements through
 * use-case flows. onItemClick maps a configuration item to a ProfileNavigation event, or to none.
 * The repository observer is registered at construction and removed in onCleared.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalverel.helpontour.core.ResourcesProvider
import com.jalverel.helpontour.core.SingleLiveEvent
import com.jalverel.helpontour.core.coroutines.DispatcherProvider
import com.jalverel.helpontour.core.extensions.toColorComposable
import com.jalverel.helpontour.core.featureFlags.FeatureFlagsProvider
import com.jalverel.helpontour.data.configuration.models.ArtistConfig
import com.jalverel.helpontour.data.configuration.models.ProfileItem
import com.jalverel.helpontour.data.legacy.UserRepositoryLegacy
import com.jalverel.helpontour.data.legacy.api.Requests.UpdateUserAvatarRequestInterface
import com.jalverel.helpontour.data.legacy.api.Requests.UpdateUserRequestInterface
import com.jalverel.helpontour.data.legacy.api.services.UpdateCurrentUserService
import com.jalverel.helpontour.data.models.UserDTO
import com.jalverel.helpontour.domain.achievement.GetAchievementsUseCase
import com.jalverel.helpontour.domain.configuration.EnableLoyaltyProgramUseCase
import com.jalverel.helpontour.domain.configuration.profile.AchievementsConfigUI
import com.jalverel.helpontour.domain.core.DomainResponse
import com.jalverel.helpontour.domain.loyalty.balance.GetLoyaltyBalanceUseCase
import com.jalverel.helpontour.presentation.components.models.toUI
import com.jalverel.helpontour.presentation.features.main.loyalty.formatted
import com.jalverel.helpontour.presentation.usecase.compress.ConvertToByteArrayUseCase
import java.util.Observable
import java.util.Observer
import kotlinx.coroutines.launch

// The native private profile: the signed-in user, the loyalty balance, achievements, and where each item leads.
class ProfileViewModel(
    private val userRepository: UserRepositoryLegacy,
    private val updateUserRequest: UpdateUserRequestInterface,
    private val updateCurrentUserService: UpdateCurrentUserService,
    private val updateUserAvatarRequest: UpdateUserAvatarRequestInterface,
    private val convertToByteArrayUseCase: ConvertToByteArrayUseCase,
    private val featureFlagsProvider: FeatureFlagsProvider,
    private val enableLoyaltyProgramUseCase: EnableLoyaltyProgramUseCase,
    private val getLoyaltyBalanceUseCase: GetLoyaltyBalanceUseCase,
    private val getAchievementsUseCase: GetAchievementsUseCase,
    private val resourcesProvider: ResourcesProvider,
    private val dispatcherProvider: DispatcherProvider,
) : ViewModel(), Observer {

    /**
     * Starts with the repository's current user, so the first observer gets a value at once; after
     * that it changes only in update.
     */
    private val _user = MutableLiveData(userRepository.user)
    val user: LiveData<UserDTO?> = _user
    private val _loyaltyBalance = MutableLiveData<String?>()
    val loyaltyBalance: LiveData<String?> = _loyaltyBalance
    private val _achievements = MutableLiveData<ProfileAchievementsItemUIModel?>()
    val achievements: LiveData<ProfileAchievementsItemUIModel?> = _achievements
    /**
     * onItemClick and onAvatarLongClick assign value directly, so they must be called on the main
     * thread.
     */
    private val _navigation = SingleLiveEvent<ProfileNavigation>()
    val navigation: LiveData<ProfileNavigation> = _navigation

    /**
     * The use case is asked on every read, so a configuration change takes effect at the next
     * reload or click.
     */
    val isLoyaltyEnabled: Boolean
        get() = enableLoyaltyProgramUseCase()

    init {
        // Paired with deleteObserver in onCleared. Without that call, the repository would keep
        // this cleared view model reachable and keep calling it.
        userRepository.addObserver(this)
    }

    override fun onCleared() {
        super.onCleared()
        userRepository.deleteObserver(this)
    }

    override fun update(o: Observable?, arg: Any?) {
        // java.util.Observable notifies on the caller's thread, and LiveData's value setter needs
        // the main thread, so the new user is set through the main dispatcher.
        viewModelScope.launch(dispatcherProvider.main) { _user.value = userRepository.user }
    }

    fun reload() {
        updateCurrentUserService.update()
        // With loyalty turned off, no balance is loaded and any earlier value stays.
        if (isLoyaltyEnabled) loadLoyaltyBalance()
        // Achievements load only when the configuration has an achievements item whose style is
        // present.
        achievementsStyle()?.let(::loadAchievements)
    }

    fun onItemClick(item: ProfileItem) {
        val user = userRepository.user
        val params = item.updateAttributeParams
        // Each return inside this when exits without assigning, so no navigation is emitted. That
        // happens for MEMBER_CARD with loyalty off, ATTRIBUTE without an attribute name, OPEN_LINK
        // without a URL, a button without an action, and separators, achievements and null types.
        _navigation.value = when (item.type) {
            // Passes the last loaded balance, which stays null until a load succeeds.
            ProfileItem.ItemType.MEMBER_CARD -> if (isLoyaltyEnabled) ProfileNavigation.Loyalty(_loyaltyBalance.value) else return
            ProfileItem.ItemType.AVATAR -> ProfileNavigation.ChangeAvatar
            ProfileItem.ItemType.EMAIL -> ProfileNavigation.ChangeEmail
            ProfileItem.ItemType.PASSWORD -> ProfileNavigation.ChangePassword
            ProfileItem.ItemType.COUNTRY -> ProfileNavigation.ChangeCountry
            // The phone number goes out as null, and the user's country fills the country-code
            // slot.
            ProfileItem.ItemType.PHONE_NUMBER -> ProfileNavigation.ChangePhone(
                params?.caption, params?.editScreenParams?.description, params?.editScreenParams?.placeholder,
                params?.editScreenParams?.saveButtonCaption, null, user?.country,
            )
            ProfileItem.ItemType.ATTRIBUTE -> ProfileNavigation.ChangeAttribute(
                isMultiline = params?.editScreenParams?.isInputTypeSingleLine == false,
                attribute = params?.attribute ?: return,
                value = null,
                description = params.editScreenParams.description,
                placeholder = params.editScreenParams.placeholder,
                buttonCaption = params.editScreenParams.saveButtonCaption,
                title = params.caption,
            )
            ProfileItem.ItemType.BUTTON -> when (item.buttonParams?.action) {
                ProfileItem.ButtonParams.Action.OPEN_PUBLIC_PROFILE -> ProfileNavigation.OpenPublicProfile
                ProfileItem.ButtonParams.Action.OPEN_LINK -> ProfileNavigation.OpenWebLink(item.buttonParams.url ?: return)
                ProfileItem.ButtonParams.Action.LOG_OUT -> ProfileNavigation.Logout
                ProfileItem.ButtonParams.Action.DELETE_ACCOUNT -> ProfileNavigation.DeleteAccount
                ProfileItem.ButtonParams.Action.SHOW_LIVE_CHAT -> ProfileNavigation.OpenLivechat
                null -> return
            }
            ProfileItem.ItemType.SEPARATOR, ProfileItem.ItemType.ACHIEVEMENTS, null -> return
        }
    }

    fun onAvatarLongClick() {
        _navigation.value = ProfileNavigation.CopyPushToken
    }

    private fun loadLoyaltyBalance() {
        viewModelScope.launch {
            // Only successful responses change the balance; errors leave the previous value in
            // place.
            getLoyaltyBalanceUseCase().collect { response ->
                if (response is DomainResponse.Success) {
                    // This formatted text is what the member card row shows and what the loyalty
                    // navigation event carries.
                    _loyaltyBalance.value = response.response.formatted()
                }
            }
        }
    }

    private fun loadAchievements(style: ProfileItem.AchievementsStyle) {
        // The progress color comes from the title label's color rather than from a separate style
        // field.
        val config = AchievementsConfigUI(
            backgroundColor = style.backgroundColor.toColorComposable(),
            progressColor = style.title.labelParams.color.toColorComposable(),
            titleConfigUI = AchievementsConfigUI.TitleConfigUI(style.title.text, style.title.labelParams.toUI()),
            errorLabelParamsUI = style.error.labelParams.toUI(),
            lockedItem = AchievementsConfigUI.ItemConfigUI(style.lockedItem.backgroundColor.toColorComposable()),
            unlockedItem = AchievementsConfigUI.ItemConfigUI(style.unlockedItem.backgroundColor.toColorComposable()),
        )
        // A loading model with no items is emitted first, so the row can show progress before the
        // flow answers; the same config is reused for every later state.
        _achievements.value = ProfileAchievementsItemUIModel(config, emptyList(), null, loading = true)
        viewModelScope.launch {
            // Each response replaces the whole model. Success carries the achievements; an error
            // carries its description with an empty list; both end the loading state.
            getAchievementsUseCase().collect { response ->
                _achievements.value = when (response) {
                    is DomainResponse.Success -> ProfileAchievementsItemUIModel(config, response.response, null, false)
                    is DomainResponse.Error -> ProfileAchievementsItemUIModel(config, emptyList(), response.error.description, false)
                }
            }
        }
    }
}

/**
 * Finds the first ACHIEVEMENTS item in the private profile and returns its style. The result is
 * null when there is no such item or its style is missing, and reload then skips loading
 * achievements.
 */
private fun achievementsStyle(): ProfileItem.AchievementsStyle? =
    ArtistConfig.shared.privateProfile.items.firstOrNull { it.type == ProfileItem.ItemType.ACHIEVEMENTS }?.achievementsStyle()
