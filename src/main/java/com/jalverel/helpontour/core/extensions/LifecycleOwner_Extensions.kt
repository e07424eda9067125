/*
 * Observes LiveData tied to this owner's lifecycle, so delivery stops once the owner is destroyed.
 */
package com.jalverel.helpontour.core.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

fun <T> LifecycleOwner.observe(liveData: LiveData<T>, observer: (T) -> Unit) {
    liveData.observe(this) { observer(it) }
}
