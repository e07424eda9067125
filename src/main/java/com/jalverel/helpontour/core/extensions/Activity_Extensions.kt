/*
 * Sets the status bar and window background to the artist's primary background colour, then calls
 * updateWindowStatusBarLightFlag on the window.
 */
package com.jalverel.helpontour.core.extensions

import android.app.Activity
import com.jalverel.helpontour.data.configuration.models.ArtistConfig
import com.jalverel.helpontour.data.configuration.models.getPrimaryBackgroundColor

// Colours the window from the artist configuration once it is loaded.
fun Activity.applyUIConfig() {
    // Reading ArtistConfig.shared before it is set throws UninitializedPropertyAccessException;
    // catching it leaves the window colours untouched.
    val config = try {
        ArtistConfig.shared
    } catch (e: UninitializedPropertyAccessException) {
        return
    }
    window.statusBarColor = config.getPrimaryBackgroundColor()
    window.decorView.setBackgroundColor(config.getPrimaryBackgroundColor())
    window.updateWindowStatusBarLightFlag()
}
