/*
 * Stateless constraint block that ties the element's bottom edge to its parent's top, placing it
 * above the parent.
 */
package com.jalverel.helpontour.presentation.legacy.modules.event

import androidx.constraintlayout.compose.ConstrainScope

internal object PopupAboveButtonConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.run { bottom.linkTo(parent.top) }
    }
}
