/*
 * Callback that takes the text content to search for.
 */
package com.sollano.me.search

interface ISearchListener {
    fun search(content: String)
}
