/*
 * Gives callers string resources and content-URI streams through a held Context; openInputStream
 * passes on the resolver's null result.
 */
package com.jalverel.helpontour.core

import android.content.Context
import android.net.Uri
import androidx.annotation.StringRes
import java.io.InputStream

class ResourcesProvider(private val context: Context) {

    fun getString(@StringRes id: Int): String = context.getString(id)

    fun openInputStream(uri: Uri): InputStream? = context.contentResolver.openInputStream(uri)
}
