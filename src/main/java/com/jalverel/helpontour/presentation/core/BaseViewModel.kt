/*
 * ViewModel base for screens that send user input as typed actions through executeAction.
 */
package com.jalverel.helpontour.presentation.core

import androidx.lifecycle.ViewModel

abstract class BaseViewModel<A : ViewAction> : ViewModel() {

    abstract fun executeAction(viewAction: A)
}
