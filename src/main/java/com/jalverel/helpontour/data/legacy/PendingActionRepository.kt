package com.jalverel.helpontour.data.legacy

import com.jalverel.helpontour.presentation.features.main.AfterSignAction

/** Remembers what to do once the user has signed in or up. */
class PendingActionRepository {
    var afterSignAction: AfterSignAction = AfterSignAction.None
}
