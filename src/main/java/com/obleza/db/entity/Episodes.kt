/*
 * Plain data holder for one episode's nullable title and url.
 */
package com.obleza.db.entity

data class Episodes(var title: String?, var url: String?)
