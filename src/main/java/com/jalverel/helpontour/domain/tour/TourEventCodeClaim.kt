/*
 * The two outcomes of a code claim: a presale code, or a URL to open in a browser.
 */
package com.jalverel.helpontour.domain.tour

sealed class TourEventCodeClaim {

    data class Claimed(val presaleCode: String) : TourEventCodeClaim()

    data class ClaimInBrowser(val url: String) : TourEventCodeClaim()
}
