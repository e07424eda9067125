package com.jalverel.helpontour.presentation.usecase.linkMatcher

import android.net.Uri

class LinkMatcher(val link: String) {

    private val uri = Uri.parse(link)

    // Values of the {placeholders} of a path pattern such as "posts/{post_id}/comments"; null if the path has another shape.
    fun match(pattern: String): Map<String, String>? {
        val patternSegments = pattern.trim('/').split('/')
        // In an app-scheme link (helpontour://posts/1/comments) the first segment is parsed as the host
        val segments = if (uri.scheme == "http" || uri.scheme == "https") uri.pathSegments else listOfNotNull(uri.host) + uri.pathSegments
        if (segments.size != patternSegments.size) return null
        val values = mutableMapOf<String, String>()
        patternSegments.zip(segments).forEach { (expected, actual) ->
            when {
                expected.startsWith("{") && expected.endsWith("}") -> values[expected.trim('{', '}')] = actual
                expected != actual -> return null
            }
        }
        return values
    }

    fun queryParameter(name: String): String? = uri.getQueryParameter(name)
}
