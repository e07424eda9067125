/*
 * Stores the cart order as Gson JSON in the preferences source and notifies Observable listeners
 * after every write.
 */
package com.jalverel.helpontour.data.legacy

import com.jalverel.helpontour.data.models.OrderDTO
import com.google.gson.Gson
import java.util.Observable

class CartRepository(private val preferencesRepository: LocalPreferencesDataSource) : Observable() {
    class DidUpdateNotification

    var order: OrderDTO?
        get() {
            val json = preferencesRepository.cartOrder
            return if(json != null) Gson().fromJson(json, OrderDTO::class.java) else null
        }
        set(value) {
            if (value == null) {
                preferencesRepository.cartOrder = null
            } else {
                preferencesRepository.cartOrder = Gson().toJson(value)
            }
            // Observable only notifies after setChanged, and every assignment, including null,
            // sends DidUpdateNotification.
            this.setChanged()
            this.notifyObservers(DidUpdateNotification())
            this.clearChanged()
        }
}
