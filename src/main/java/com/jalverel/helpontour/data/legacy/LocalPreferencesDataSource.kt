/*
 * Contract for locally stored settings: auth tokens, the serialized cart and user, the app
 * configuration, and many feature flags and URLs. Callers such as the cart and credentials stores
 * update the var members as session state. The val members cannot be set through this interface.
 */
package com.jalverel.helpontour.data.legacy

import com.jalverel.helpontour.data.models.AppConfigurationDTO
import com.jalverel.helpontour.data.models.SubscriptionMethod
import com.jalverel.helpontour.data.models.UserDTO

interface LocalPreferencesDataSource {
    var token: String?
    var refreshToken: String?
    @Deprecated("use tokens instead")
    var email: String?
    @Deprecated("use tokens instead")
    var password: String?
    fun getUser(): UserDTO?
    var appConfiguration: AppConfigurationDTO
    var appConfigurationUrl: String
    /**
     * Holds the cart order as a JSON string, where null means there is no order.
     */
    var cartOrder: String?
    val postCreationOnlyForSubscribers: Boolean
    val apiBaseUrl: String
    val livechatLicenseId: String
    val enableLoyaltyProgram: Boolean
    val arAvailableOnlyForSubscribers: Boolean
    val displayWelcomePage: Boolean
    val actionCableUrl: String
    val subscriptionMethod: SubscriptionMethod
    val requireEmailVerificationBeforeSubscribing: Boolean
    val resetPasswordUrl: String
    val enableEmailVerificationAfterSignup: Boolean
    val joinUrl: String
    var pushNotificationToken: String
    var lastHeaderForPushNotificationsToken: String
    val shopUrl: String
    var welcomePagePassed: Boolean
    var currentArtistConfigUrl: String
    var userJsonValue: String
    var deniedPermissionRationaleRequest: Boolean
}
