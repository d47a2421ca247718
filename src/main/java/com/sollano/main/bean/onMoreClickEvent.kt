/*
 * Carries a genre id and an optional genre name for a more-click event.
 */
package com.sollano.main.bean

data class onMoreClickEvent(
    var genresId: Int,
    var genreName: String?
)
