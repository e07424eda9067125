/*
 * Injectable check that returns a Boolean flag when invoked as a function.
 */
package com.jalverel.helpontour.domain.buildconfig

interface Is237GlobalApp {

    operator fun invoke(): Boolean
}
