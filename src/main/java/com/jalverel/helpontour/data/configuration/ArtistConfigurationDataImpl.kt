/*
 * Builds every path under an artist-config folder in the app's private files directory and hands
 * back the configuration held in ArtistConfig.shared. It does not read the YAML file itself.
 */
package com.jalverel.helpontour.data.configuration

import android.content.Context
import com.jalverel.helpontour.data.configuration.models.ArtistConfig
import com.jalverel.helpontour.data.configuration.models.Home
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File

class ArtistConfigurationDataImpl(
    @ApplicationContext private val context: Context
) : ArtistConfigurationData {
    /**
     * Computed once at construction. The other paths are getters that rebuild their File or String
     * from this folder on each access.
     */
    override val artistConfigDir = File("${context.filesDir.path}/artist-config")
    override val imagesDir: File get() = File("${artistConfigDir.path}/icons")
    override val videosDir: File get() = File("${artistConfigDir.path}/videos")
    override val configFilePath get() = "${artistConfigDir.path}/config.yaml"
    /**
     * Returns ArtistConfig.shared again on each read, so homeConfig always follows the current
     * shared instance.
     */
    override val artistConfig get() = ArtistConfig.shared
    override val homeConfig: Home get() = artistConfig.home
}
