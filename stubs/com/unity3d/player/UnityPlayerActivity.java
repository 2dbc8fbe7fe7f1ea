package com.unity3d.player;

import android.app.Activity;

/** Stand-in for the Unity engine's activity (the Unity engine is not run here): a plain activity with no game in it. */
public class UnityPlayerActivity extends Activity {
}
