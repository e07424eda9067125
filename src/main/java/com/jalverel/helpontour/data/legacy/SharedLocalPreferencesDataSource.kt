/*
 * Local preferences kept in one private SharedPreferences file. Each property is backed by a
 * delegate that uses the Kotlin property name as its key, so renaming a property moves its value
 * to a new key and leaves the old one behind. The app configuration is stored as Gson JSON and
 * parsed again on every read. Before it is saved, the URL and flag getters fall back to empty
 * strings, WEB or false.
 */
package com.jalverel.helpontour.data.legacy

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.jalverel.helpontour.data.models.AppConfigurationDTO
import com.jalverel.helpontour.data.models.SubscriptionMethod
import com.jalverel.helpontour.data.models.UserDTO
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SharedLocalPreferencesDataSource(context: Context) : LocalPreferencesDataSource {
    /**
     * Every delegated property below reads and writes this one file.
     */
    private val preferences: SharedPreferences =
        context.getSharedPreferences("helpontour_preferences", Context.MODE_PRIVATE)

    /**
     * Nullable-string properties read null when nothing was stored, and setting one to null
     * removes its key, as SharedPreferences does for a null value.
     */
    override var token by nullableString()
    override var refreshToken by nullableString()
    @Deprecated("use tokens instead")
    override var email by nullableString()
    @Deprecated("use tokens instead")
    override var password by nullableString()
    override var cartOrder by nullableString()
    /**
     * These read as an empty string when absent, so a caller can't tell unset apart from an empty
     * value.
     */
    override var appConfigurationUrl by string()
    override var pushNotificationToken by string()
    override var lastHeaderForPushNotificationsToken by string()
    override var currentArtistConfigUrl by string()
    override var userJsonValue by string()
    /**
     * Boolean properties read false until they are first set.
     */
    override var welcomePagePassed by boolean()
    override var deniedPermissionRationaleRequest by boolean()

    /**
     * Private backing JSON for appConfiguration, stored under the key appConfigurationJson.
     */
    private var appConfigurationJson by nullableString()

    /**
     * Reading this throws IllegalStateException until a configuration has been saved, for instance
     * before getAppConfiguration in ConfigurationRepositoryImpl succeeds. The getters below avoid
     * that by reading storedConfiguration.
     */
    override var appConfiguration: AppConfigurationDTO
        get() = storedConfiguration ?: throw IllegalStateException("The app configuration is not loaded yet")
        set(value) {
            // The write goes through apply, so it reaches disk later but is visible to the next
            // read in this process.
            appConfigurationJson = Gson().toJson(value)
        }

    /**
     * It deserializes on each access, so every getter below parses the whole JSON again.
     */
    private val storedConfiguration: AppConfigurationDTO?
        get() = appConfigurationJson?.let { Gson().fromJson(it, AppConfigurationDTO::class.java) }

    /**
     * A blank or whitespace-only stored value means there is no user.
     */
    override fun getUser(): UserDTO? =
        userJsonValue.takeIf { it.isNotBlank() }?.let { Gson().fromJson(it, UserDTO::class.java) }

    /**
     * These return empty strings until a configuration is stored.
     */
    override val apiBaseUrl get() = storedConfiguration?.apiBaseUrl.orEmpty()
    override val actionCableUrl get() = storedConfiguration?.actionCableUrl.orEmpty()
    override val livechatLicenseId get() = storedConfiguration?.livechatLicenseId.orEmpty()
    override val resetPasswordUrl get() = storedConfiguration?.resetPasswordUrl.orEmpty()
    override val joinUrl get() = storedConfiguration?.joinUrl.orEmpty()
    override val shopUrl get() = storedConfiguration?.shopUrl.orEmpty()
    /**
     * Falls back to WEB when nothing is stored or the stored method is null.
     */
    override val subscriptionMethod get() = storedConfiguration?.subscriptionMethod ?: SubscriptionMethod.WEB
    /**
     * Comparing with true makes these read false before any configuration is stored.
     */
    override val postCreationOnlyForSubscribers get() = storedConfiguration?.postCreationOnlyForSubscribers == true
    override val enableLoyaltyProgram get() = storedConfiguration?.enableLoyaltyProgram == true
    override val arAvailableOnlyForSubscribers get() = storedConfiguration?.arAvailableOnlyForSubscribers == true
    override val displayWelcomePage get() = storedConfiguration?.displayWelcomePage == true
    override val requireEmailVerificationBeforeSubscribing
        get() = storedConfiguration?.requireEmailVerificationBeforeSubscribing == true
    override val enableEmailVerificationAfterSignup
        get() = storedConfiguration?.enableEmailVerificationAfterSignup == true

    /**
     * These delegates read preferences on every access without caching, and each write is its own
     * edit, applied asynchronously.
     */
    private fun nullableString() = object : ReadWriteProperty<Any, String?> {
        override fun getValue(thisRef: Any, property: KProperty<*>) = preferences.getString(property.name, null)
        override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) =
            preferences.edit().putString(property.name, value).apply()
    }

    private fun string() = object : ReadWriteProperty<Any, String> {
        // An absent key and a stored null both read back as an empty string.
        override fun getValue(thisRef: Any, property: KProperty<*>) = preferences.getString(property.name, null).orEmpty()
        override fun setValue(thisRef: Any, property: KProperty<*>, value: String) =
            preferences.edit().putString(property.name, value).apply()
    }

    private fun boolean() = object : ReadWriteProperty<Any, Boolean> {
        // An absent key reads as false.
        override fun getValue(thisRef: Any, property: KProperty<*>) = preferences.getBoolean(property.name, false)
        override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) =
            preferences.edit().putBoolean(property.name, value).apply()
    }
}
