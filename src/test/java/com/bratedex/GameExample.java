/*
 * Builds TitanAdsActivity through its whole start-up, then handles each command in turn. It splits
 * off the name at the first space, calls OnUserCmd, and idles the main looper so the stubbed ads'
 * posted answers run before the next command; the activity is destroyed at the end.
 */
package com.bratedex;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as Android does and plays the engine's part: sends each command of -Dcmds
 * ("name param;name param;...") to OnUserCmd and prints the log, where the answers stand.
 * Run with: mvn -B test -Dtest=GameExample -Dcmds="prepare_ads banner,fullad,rewarded;show_fullad"
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    @Test
    public void run() {
        ShadowLog.stream = System.out;
        ActivityController<TitanAdsActivity> controller =
                Robolectric.buildActivity(TitanAdsActivity.class).setup();
        for (String command : System.getProperty("cmds", "").split(";")) {
            String[] parts = command.trim().split(" ", 2);
            // Blank entries, from an empty -Dcmds or from ";;", give an empty name and are
            // skipped.
            if (!parts[0].isEmpty()) {
                System.out.println("> " + command.trim());
                controller.get().OnUserCmd(parts[0], parts.length > 1 ? parts[1] : "");
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        controller.destroy();
    }
}
