/*
 * Declares where an artist's configuration lives on the device (folders and YAML path) and how to
 * read the artist and home settings.
 */
package com.jalverel.helpontour.data.configuration

import com.jalverel.helpontour.data.configuration.models.ArtistConfig
import com.jalverel.helpontour.data.configuration.models.Home
import java.io.File

interface ArtistConfigurationData {
    val artistConfigDir: File
    val imagesDir: File
    val videosDir: File
    val configFilePath: String
    val artistConfig: ArtistConfig
    val homeConfig: Home
}
