/*
 * Declares an empty class, so an instance carries nothing but its type.
 */
package com.sollano.common.bean

class SelectMeEvent
