// Stand-in for the Microsoft VAD (video ads) SDK: an ad's image details, a model the SDK's AdData holds.
package com.microsoft.vad.model;

public class AdImageInfo {
}
