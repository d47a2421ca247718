/*
 * Abstract RelativeLayout base for player views implementing IPlayer; it adds only a constructor
 * taking a context and optional attributes.
 */
package com.sollano.videoplayer.player

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

import com.sollano.videoplayer.interfaces.IPlayer

abstract class BasePlayerView : RelativeLayout, IPlayer {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

    }

}
