/*
 * Declares no fields or methods, so instances carry no state.
 */
package com.sollano.main.down.tube;

public class YoutubeInfo {
}
