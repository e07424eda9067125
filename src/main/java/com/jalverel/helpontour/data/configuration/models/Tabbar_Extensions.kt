/*
 * Matches tab item types by exact, case-sensitive string comparison, so an unknown or differently
 * cased type matches none of these checks.
 */
package com.jalverel.helpontour.data.configuration.models

fun Tabbar.Item.isUpdates() =
    this.type == "updates"

fun Tabbar.Item.isTour() =
    this.type == "tour"

fun Tabbar.Item.isTourWeb() =
    this.type == "tour-web"

fun Tabbar.Item.isJoinWeb() =
    this.type == "join-web"

fun Tabbar.Item.isShopWeb() =
    this.type == "shop-web"

fun Tabbar.Item.isScanAR() =
    this.type == "scan-ar"

fun Tabbar.Item.isCommunityBoard() =
    this.type == "community-board"

fun Tabbar.Item.isProfile() =
    this.type == "profile"

/**
 * False when items is empty; the native and web tour checks are independent, so both can be true.
 */
fun Tabbar.containsNativeTour() =
    items.any { it.isTour() }

fun Tabbar.containsTourWeb() =
    items.any { it.isTourWeb() }
