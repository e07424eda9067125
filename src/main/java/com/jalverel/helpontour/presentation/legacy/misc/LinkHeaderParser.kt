/*
 * Parses the header once, at construction, into an immutable list of link/parameter pairs. Every
 * getter then returns the first entry whose parameters match, or null.
 */
package com.jalverel.helpontour.presentation.legacy.misc

// Parses a "Link" header value into links together with their parameters (rel, name, ...).
class LinkHeaderParser(headerValue: String?) {

    private val results: List<Result> = (headerValue?.split(",")
        ?.map(String::trim) ?: listOf())
        .mapNotNull { definition ->
            val params = definition.split(";").map { it.filterNot { char -> char == ' ' } }

            var link: String? = null
            val linkParams = mutableListOf<ResultParam>()

            for (param in params) {
                // A segment wrapped in angle brackets is the link. If several appear, the last one
                // wins.
                if (param.startsWith("<") && param.endsWith(">")) {
                    link = param.filterNot { it in "<>" }
                    continue
                }

                val modelSeparatorIndex = param.indexOf("=")
                // Requires '=' to be neither first nor last, so "=x" and "rel=" are skipped.
                // Surrounding double quotes are trimmed from the value.
                if (modelSeparatorIndex >= 1 && modelSeparatorIndex < param.length - 1) {
                    linkParams.add(ResultParam(
                        name = param.substring(0, modelSeparatorIndex),
                        value = param.substring(modelSeparatorIndex + 1, param.length).trim('"')
                    ))
                }
            }

            // Definitions with no link, or with no valid parameter, are dropped.
            link?.takeIf { linkParams.isNotEmpty() }?.let {
                Result(
                    link = it,
                    params = linkParams
                )
            }
        }

    fun getNext(): String? {
        return results.find { result ->
            val hasRel = result.params.any { it.name == "rel" && it.value == "next" }
            return@find hasRel
        }?.link
    }

    fun getLikes(): String? {
        return getRelatedLinkByName("likes")
    }

    fun getPostSectionPermissions(): String? {
        return getRelatedLinkByName("permissions/my")
    }

    fun getCounters(): String? {
        return results.find { result ->
            val hasRel = result.params.any { it.name == "rel" && it.value == "counters" }
            return@find hasRel
        }?.link
    }

    /**
     * Both rel=related and name=<name> must be in the same definition.
     */
    private fun getRelatedLinkByName(name: String): String? {
        return results.find { result ->
            val hasLikesRel = result.params.any { it.name == "rel" && it.value == "related" }
            val hasLikesName = result.params.any { it.name == "name" && it.value == name }

            return@find hasLikesRel && hasLikesName
        }?.link
    }

    private class Result(
        val link: String,
        val params: List<ResultParam>
    )

    private class ResultParam(
        val name: String,
        val value: String
    )
}
