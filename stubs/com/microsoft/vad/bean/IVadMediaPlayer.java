// Stand-in for the Microsoft VAD (video ads) SDK: the app's player, read for its position.
package com.microsoft.vad.bean;

public interface IVadMediaPlayer {
    long getPts();
}
