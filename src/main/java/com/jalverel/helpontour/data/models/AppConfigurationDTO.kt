/*
 * Holds the app-wide settings parsed by Gson, with each property bound to its snake_case JSON key.
 * Only archiveUrl and apiBaseUrl are declared non-null. All other settings are nullable, so code
 * reading a flag or URL has to choose its own fallback when the key is missing.
 */
package com.jalverel.helpontour.data.models

import com.google.gson.annotations.SerializedName

class AppConfigurationDTO(
    @SerializedName("archive_url") val archiveUrl: String,
    @SerializedName("api_base_url") val apiBaseUrl: String,
    @SerializedName("action_cable_url") val actionCableUrl: String?,
    @SerializedName("livechat_license_id") val livechatLicenseId: String?,
    @SerializedName("enable_loyalty_program") val enableLoyaltyProgram: Boolean?,
    @SerializedName("ar_available_only_for_subscribers") val arAvailableOnlyForSubscribers: Boolean?,
    @SerializedName("post_creation_only_for_subscribers") val postCreationOnlyForSubscribers: Boolean?,
    @SerializedName("display_welcome_page") val displayWelcomePage: Boolean?,
    @SerializedName("subscription_method") val subscriptionMethod: SubscriptionMethod?,
    @SerializedName("require_email_verification_before_subscribing") val requireEmailVerificationBeforeSubscribing: Boolean?,
    @SerializedName("enable_email_verification_after_signup") val enableEmailVerificationAfterSignup: Boolean?,
    @SerializedName("reset_password_url") val resetPasswordUrl: String?,
    @SerializedName("join_url") val joinUrl: String?,
    @SerializedName("shop_url") val shopUrl: String?,
)

enum class SubscriptionMethod {
    @SerializedName("web") WEB,
    @SerializedName("in_app") IN_APP,
}
