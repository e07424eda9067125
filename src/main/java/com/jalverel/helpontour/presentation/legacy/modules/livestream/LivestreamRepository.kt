/*
 * Starts polling as soon as it is constructed. A RegularTask calls reload every requestInterval,
 * and each reload fetches the livestream on the main scope. stop() must be called to end both the
 * task and any request still in flight.
 */
package com.jalverel.helpontour.presentation.legacy.modules.livestream

import com.jalverel.helpontour.data.legacy.api.NetworkService
import com.jalverel.helpontour.data.models.LivestreamDTO
import com.jalverel.helpontour.presentation.legacy.misc.RegularTask
import java.util.Observable
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import retrofit2.HttpException
import retrofit2.http.GET
import retrofit2.http.Path

// Polls the livestream named `name` and notifies observers with LivestreamUpdated when it changes.
open class LivestreamRepository(private val name: String, requestInterval: Long) : Observable() {
    interface Service {
        @GET("api/livestreams/{name}")
        suspend fun get(@Path("name") name: String): LivestreamDTO?
    }

    object LivestreamUpdated

    var livestream: LivestreamDTO? = null
        private set

    private val scope = MainScope()
    private val task = RegularTask(requestInterval) { reload() }

    init {
        task.start()
    }

    fun stop() {
        task.stop()
        scope.cancel()
    }

    private fun reload() {
        scope.launch {
            val newLivestream = try {
                NetworkService.instance.buildServiceProvider().create(Service::class.java).get(name)
            } catch (e: HttpException) {
                // A 404 counts as no livestream, so the value is cleared. Any other HTTP error or
                // exception keeps the old value and skips notification.
                if (e.code() != 404) return@launch
                null
            } catch (e: Exception) {
                return@launch
            }
            // Only id, isOngoing and title are compared, so changes to other fields update
            // livestream without notifying observers.
            val changed = newLivestream?.id != livestream?.id || newLivestream?.isOngoing != livestream?.isOngoing ||
                newLivestream?.title != livestream?.title
            livestream = newLivestream
            if (changed) {
                setChanged()
                notifyObservers(LivestreamUpdated)
            }
        }
    }
}
