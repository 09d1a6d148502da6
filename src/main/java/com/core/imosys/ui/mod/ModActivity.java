/*
 * Starts WeatherService with the load-all command when created, then finishes itself after a 2000
 * ms delay; the non-focusable window flag keeps it from taking input focus in the meantime.
 */
package com.core.imosys.ui.mod;

import lorrivan.Logger;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import com.core.imosys.service.WeatherService;

public class ModActivity extends Activity {
    @Override  protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);


        Intent intent = new Intent(this, WeatherService.class);
        intent.putExtra("EXTRA_COMMAND", "EXTRA_CMD_LOAD_ALL");
        startService(intent);
        Logger.logDebug("********************MOD*********");


        // Close this screen shortly after the weather reload has been started.
        new Handler().postDelayed(new Runnable() {
            @Override  public void run() {
                // Skips the finish if the activity is already closing or destroyed;
                // finishAndRemoveTask ends the whole task rather than only this activity.
                if (!isFinishing() && !isDestroyed()) {
                    finishAndRemoveTask();
                }
            }
        }, 2000);
    }
}
