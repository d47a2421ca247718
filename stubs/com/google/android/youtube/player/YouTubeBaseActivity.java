// Stand-in for the YouTube Android Player API: the Activity that hosts player views.
package com.google.android.youtube.player;

import android.app.Activity;

/**
 * This is empty here, while the library's activity manages the lifecycle of its player views.
 */
public class YouTubeBaseActivity extends Activity {
}
