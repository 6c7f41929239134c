/*
 * Walks the app screen by screen under Robolectric against a BackendServer started for the run,
 * printing each screen's name and visible texts. Each pass turns the intent the previous screen
 * started into the next activity, pausing, stopping and, once finished, destroying the one behind.
 * settle decides when a screen is done: either it starts another activity, or no HTTP call is
 * running and the main looper is idle, which ends the walk. An intent without a component means
 * the app handed off outside itself, which also ends it.
 */
package com.caldevo.avc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.caldevo.avc.services.helpers.RetrofitConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import okhttp3.Dispatcher;

/**
 * Starts the app as Android would, against the back-end stand-in, and prints each screen that
 * comes to the front with its visible texts until the app waits for the user. Run with
 * {@code mvn -q test -Dtest=StartApp} (add {@code -Davc.deepLink=companies/2/<caller id>} or a
 * whole URL to open the app from a deep link).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Stopped in the finally block, so a failing screen does not leave the server running.
        BackendServer server = TestBackend.start();
        try {
            String pkg = RuntimeEnvironment.getApplication().getPackageName();
            Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
            String link = System.getProperty("avc.deepLink", "");
            if (!link.isEmpty()) {
                // A value without a scheme is taken as a path under the server's base URL; a full
                // URL is used as given.
                intent.setData(Uri.parse(link.contains("://") ? link : server.baseUrl() + link));
            }
            ActivityController<? extends Activity> front = null;
            while (intent != null) {
                if (intent.getComponent() == null) {
                    System.out.println("(leaves the app: " + intent + ")");
                    break;
                }
                ActivityController<? extends Activity> previous = front;
                if (previous != null) {
                    previous.pause();
                }
                // The activity class is loaded by the name in the intent, so any screen the app
                // starts can be built without a list of screens here.
                front = Robolectric.buildActivity(
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
                if (previous != null) {
                    previous.stop();
                    if (previous.get().isFinishing()) {
                        previous.destroy();
                    }
                }
                // A null intent from settle ends the loop once this screen is printed.
                intent = settle(front.get());
                print(front.get());
            }
        } finally {
            server.stop();
        }
    }

    /** Runs the main looper until an activity is started or no answer is pending any more. */
    private static Intent settle(Activity activity) {
        // The app's shared OkHttp client; its dispatcher counts requests in flight, so a screen
        // still waiting on the back end is not yet settled.
        Dispatcher http = RetrofitConfiguration.OK_HTTP_CLIENT_BASE.dispatcher();
        Intent[] next = new Intent[1];
        TestBackend.waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null
                || http.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
        return next[0];
    }

    private static void print(Activity activity) {
        System.out.println(activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finished)" : ""));
        printTexts(activity.getWindow().getDecorView());
        // Only the most recent dialog is printed, and only while it is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  dialog:");
            printTexts(dialog.getWindow().getDecorView());
        }
    }

    private static void printTexts(View view) {
        // Hidden subtrees are skipped whole, so texts of invisible or gone views never print.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String text = ((TextView) view).getText().toString().replace('\n', ' ');
            // Buttons print in brackets to tell them from labels; newlines become spaces so each
            // text stays on one line.
            System.out.println(view instanceof Button ? "  [" + text + "]" : "  " + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
