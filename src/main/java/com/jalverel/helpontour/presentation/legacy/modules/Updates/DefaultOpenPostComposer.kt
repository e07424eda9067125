/*
 * Post-composer callback that ignores the sections and selected section id it receives, doing
 * nothing.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Updates

import com.jalverel.helpontour.data.models.FeedSection

internal object DefaultOpenPostComposer : (List<FeedSection>, Int) -> Unit {
	override fun invoke(sections: List<FeedSection>, selectedSectionId: Int) {
		// Default handler: does nothing.
	}
}
