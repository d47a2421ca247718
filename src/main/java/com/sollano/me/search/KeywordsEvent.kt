/*
 * Event object carrying a nullable keyword string, posted through EventBus.
 */
package com.sollano.me.search

class KeywordsEvent(var keywords: String?) {

}
