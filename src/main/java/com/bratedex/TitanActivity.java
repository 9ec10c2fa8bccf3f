/*
 * Each method turns its arguments into one space-separated log line under the tag TitanActivity.
 * The tests read these lines back to see what the game was told, and OnUserCmd is where commands
 * that no subclass handles end up.
 */
package com.bratedex;

import android.app.Activity;
import android.util.Log;

/**
 * The activity that the game talks to: its commands arrive in OnUserCmd and are answered through
 * OnMessage. The game runs in the engine, which is not part of this project, so answers and
 * analytics events are written to the log.
 */
public class TitanActivity extends Activity {

    private static final String TAG = "TitanActivity";

    /** Takes a command of the game. No command is known here. */
    public void OnUserCmd(String cmd, String param) {
        Log.w(TAG, "unknown command " + cmd + " " + param);
    }

    /** Answers the game. */
    protected void OnMessage(int code, int value, String text) {
        Log.i(TAG, "OnMessage " + code + " " + value + " " + text);
    }

    protected void AnalyticsEvent(String category, String action, String label) {
        Log.i(TAG, "AnalyticsEvent " + category + " " + action + " " + label);
    }

    /** Splits a comma-separated list such as "banner,fullad,rewarded" into its names. */
    protected String[] GetParams(String param) {
        // With no comma the result has one name; an empty param gives one empty name.
        return param.split(",");
    }
}
