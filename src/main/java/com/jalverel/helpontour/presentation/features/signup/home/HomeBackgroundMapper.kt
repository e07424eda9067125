/*
 * Maps a configured home background to its UI form. A video resolves to a file URI inside
 * videosDir, and anything that is neither image nor video yields null.
 */
package com.jalverel.helpontour.presentation.features.signup.home

import android.net.Uri

import com.jalverel.helpontour.data.configuration.models.Home

import java.io.File

fun Home.Background.toUI(videosDir: File): HomeBackground? {
    return when {
        // isImage is checked first, so a background flagged as both becomes an image.
        isImage -> HomeBackground.Image(resource = resource)
        isVideo -> {
            val uri = Uri.fromFile(videosDir.resolve(resource))
            HomeBackground.Video(uri)
        }
        else -> null
    }
}
