package com.jalverel.helpontour.presentation.legacy.modules.Updates

/**
 * Stateless singleton, so every holder shares this same no-op instance.
 */
internal object DefaultOpenPrivateProfile : () -> Unit {
	override fun invoke() {
		// Default handler: does nothing.
	}
}
