/*
 * Loads the app and artist configurations. The app configuration is fetched from a URL, saved to
 * local preferences and emitted. The artist configuration is a zip archive: it is downloaded only
 * when its URL changed or its config file is missing, then unpacked into a directory. Its YAML
 * file is then parsed into the shared ArtistConfig, which FeatureFlagsProvider reads, by way of a
 * JSON tree. Each flow emits one Success or one Error, with exceptions converted to ApiError.
 */
package com.jalverel.helpontour.data.configuration

import android.content.Context
import com.charleskorn.kaml.Yaml
import com.charleskorn.kaml.YamlList
import com.charleskorn.kaml.YamlMap
import com.charleskorn.kaml.YamlNode
import com.charleskorn.kaml.YamlScalar
import com.charleskorn.kaml.YamlTaggedNode
import com.jalverel.helpontour.core.extensions.toApiError
import com.jalverel.helpontour.data.configuration.models.ArtistConfig
import com.jalverel.helpontour.data.configuration.models.Home
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.data.legacy.api.Requests.AppConfigurationRequest
import com.jalverel.helpontour.data.legacy.api.Requests.ArtistConfigurationRequest
import com.jalverel.helpontour.data.models.AppConfigurationDTO
import com.jalverel.helpontour.domain.configuration.ConfigurationRepository
import com.jalverel.helpontour.domain.core.CompleteResponse
import com.jalverel.helpontour.domain.core.DomainResponse
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.InputStream
import java.util.zip.ZipInputStream
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class ConfigurationRepositoryImpl @Inject constructor(
    private val appConfigurationRequest: AppConfigurationRequest,
    private val artistConfigurationRequest: ArtistConfigurationRequest,
    private val preferencesRepository: LocalPreferencesDataSource,
    private val artistConfigurationData: ArtistConfigurationData,
    @ApplicationContext private val context: Context,
) : ConfigurationRepository {

    /**
     * The configuration is saved before it is emitted, so preference-backed getters already see it
     * when collectors receive Success.
     */
    override fun getAppConfiguration(url: String): Flow<DomainResponse<AppConfigurationDTO, ApiError>> = flow<DomainResponse<AppConfigurationDTO, ApiError>> {
        val configuration = appConfigurationRequest.execute(url)
        preferencesRepository.appConfiguration = configuration
        emit(DomainResponse.Success(configuration))
    }.catch { emit(DomainResponse.Error(it.toApiError())) }

    /**
     * This returns ArtistConfigurationData's config, which is separate from the
     * ArtistConfig.shared assigned below.
     */
    override fun getArtistConfiguration(): ArtistConfig = artistConfigurationData.artistConfig

    override fun getArtistConfiguration(url: String): Flow<CompleteResponse<ApiError>> = flow<CompleteResponse<ApiError>> {
        val configFile = File(artistConfigurationData.configFilePath)
        // The download is skipped only when the URL equals the last loaded one and the file still
        // exists. A new URL or a deleted file forces a fresh download.
        if (url != preferencesRepository.currentArtistConfigUrl || !configFile.exists()) {
            // Each emitted body is unpacked in turn, and its stream is closed even if unpacking
            // throws.
            artistConfigurationRequest.execute(url).collect { body ->
                body.byteStream().use { unpack(it, artistConfigurationData.artistConfigDir) }
            }
            // The URL is recorded only after unpacking finishes, so a failed download is retried
            // on the next call.
            preferencesRepository.currentArtistConfigUrl = url
        }
        // This runs on both paths, so the shared config is rebuilt from disk on every call. A
        // missing file or invalid YAML throws and becomes an Error.
        ArtistConfig.shared = parse(configFile.readText())
        emit(CompleteResponse.Success)
    }.catch { emit(CompleteResponse.Error(it.toApiError())) }

    override fun getHomeConfiguration(): Home = artistConfigurationData.homeConfig

    private fun unpack(archive: InputStream, targetDir: File) {
        // The directory is wiped first, so no file from an earlier archive survives next to the
        // new ones.
        targetDir.deleteRecursively()
        targetDir.mkdirs()
        // The trailing separator stops a sibling such as "configX" from passing the prefix check
        // meant for "config".
        val root = targetDir.canonicalPath + File.separator
        ZipInputStream(archive).use { zip ->
            generateSequence { zip.nextEntry }.forEach { entry ->
                val file = File(targetDir, entry.name)
                // An entry whose canonical path, with ".." and links resolved, lies outside the
                // target directory throws IllegalArgumentException. That aborts the unpack and
                // ends the flow with an Error.
                require(file.canonicalPath.startsWith(root)) { "Invalid archive entry ${entry.name}" }
                if (entry.isDirectory) {
                    file.mkdirs()
                } else {
                    // Parent directories are created here because an archive may list a file
                    // before its directory, or leave the directory out.
                    file.parentFile?.mkdirs()
                    // copyTo stops at the end of the current entry, because ZipInputStream reports
                    // each entry's end as end of stream.
                    file.outputStream().use { zip.copyTo(it) }
                }
            }
        }
    }

    // YAML goes through a JSON tree so that models holding raw JsonObjects (ProfileItem's style) decode too.
    private fun parse(yaml: String): ArtistConfig =
        json.decodeFromJsonElement(ArtistConfig.serializer(), Yaml.default.parseToYamlNode(yaml).toJson())

    /**
     * Scalars are typed by trying strict boolean, then Long, then Double, then string, using only
     * the text. So "true" becomes true, "007" becomes 7, "4.2" a Double, "TRUE" stays a string,
     * and a quoted "42" still becomes a number. Map keys keep their text, and nodes of any other
     * kind become JsonNull.
     */
    private fun YamlNode.toJson(): JsonElement = when (this) {
        is YamlMap -> JsonObject(entries.entries.associate { (key, value) -> key.content to value.toJson() })
        is YamlList -> JsonArray(items.map { it.toJson() })
        is YamlTaggedNode -> innerNode.toJson()
        is YamlScalar -> content.toBooleanStrictOrNull()?.let { JsonPrimitive(it) }
            ?: content.toLongOrNull()?.let { JsonPrimitive(it) }
            ?: content.toDoubleOrNull()?.let { JsonPrimitive(it) }
            ?: JsonPrimitive(content)
        else -> JsonNull
    }

    private companion object {
        /**
         * ignoreUnknownKeys lets the YAML hold keys the models don't declare. isLenient lets
         * string fields accept the unquoted numbers or booleans produced by the scalar conversion,
         * which would otherwise fail decoding.
         */
        val json = Json { ignoreUnknownKeys = true; isLenient = true }
    }
}
