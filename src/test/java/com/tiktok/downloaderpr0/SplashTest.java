/*
 * Robolectric tests of the splash launcher activity. Each test starts it through the package's
 * launch intent, runs the main looper so the stub ad's delayed load answers, taps the start text,
 * and then checks which activity was started and what was logged under the "splash" tag. logs()
 * returns every message logged so far in the test, so later assertions repeat the earlier entries.
 * The order of the expected lists follows the stub's callback order.
 */
package com.tiktok.downloaderpr0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * These must equal the splash activity's log text exactly, because the tests compare whole
     * messages.
     */
    private static final String LOADED = "Interstitial ad is loaded and ready to be displayed!";
    private static final String DISPLAYED = "Interstitial ad displayed.";
    private static final String IMPRESSION = "Interstitial ad impression logged!";
    private static final String DISMISSED = "Interstitial ad dismissed.";

    /** Starts the launcher activity that the manifest names, as the launcher would. */
    private ActivityController<splash> launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.tiktok.downloaderpr0");
        // This fails if the manifest's launcher entry names any activity other than splash.
        assertEquals(splash.class.getName(), intent.getComponent().getClassName());
        // setup() runs create, start and resume. The ad load is posted then, but its delayed
        // answer has not run yet.
        return Robolectric.buildActivity(splash.class, intent).setup();
    }

    private static List<String> logs() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("splash")) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static void waitForAds() {
        // This advances the paused looper's clock past every queued delayed task, including the
        // stub's 2000 ms load, so the load callback fires.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
    }

    private static void tap(splash activity) {
        activity.findViewById(R.id.tap_to_start).performClick();
    }

    private static String startedActivity(splash activity) {
        // This takes the earliest started intent off the shadow's queue. The call returns null,
        // and the chain throws, if nothing was started.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void launchShowsAnimatedLogoAndTapText() {
        splash activity = launch().get();

        View logo = activity.findViewById(R.id.logo);
        TextView text = activity.findViewById(R.id.tap_to_start);
        assertEquals(View.VISIBLE, logo.getVisibility());
        assertEquals(View.VISIBLE, text.getVisibility());
        assertEquals("Tap to start", text.getText().toString());
        assertTrue(shadowOf(logo).getAnimations().get(0).hasStarted());
        assertTrue(shadowOf(text).getAnimations().get(0).hasStarted());
    }

    @Test
    public void adLoadsAtStart() {
        launch();
        // Nothing is logged yet, because the load only answers after its delay.
        assertEquals(Collections.emptyList(), logs());

        waitForAds();

        assertEquals(Arrays.asList(LOADED), logs());
    }

    @Test
    public void tapWithLoadedAdOpensMainThenShowsAdAndLoadsNext() {
        splash activity = launch().get();
        waitForAds();

        tap(activity);

        assertEquals(MainActivity.class.getName(), startedActivity(activity));
        // The stub's show() fires displayed, impression and dismissed synchronously, so all three
        // are logged before tap() returns.
        assertEquals(Arrays.asList(LOADED, DISPLAYED, IMPRESSION, DISMISSED), logs());
        // The load requested after dismissal needs another wait, which the final LOADED entry
        // shows.
        waitForAds();
        assertEquals(Arrays.asList(LOADED, DISPLAYED, IMPRESSION, DISMISSED, LOADED), logs());
    }

    @Test
    public void tapBeforeAdLoadsOnlyOpensMain() {
        splash activity = launch().get();

        tap(activity);

        assertEquals(MainActivity.class.getName(), startedActivity(activity));
        // With no loaded ad, the tap still opens MainActivity but shows nothing, so nothing is
        // logged.
        assertEquals(Collections.emptyList(), logs());
    }

    @Test
    public void destroyedActivityGetsNoPendingAd() {
        // The activity is destroyed before the looper runs, and the test expects that to cancel
        // the pending load, so no LOADED message may appear.
        launch().pause().stop().destroy();

        waitForAds();

        assertEquals(Collections.emptyList(), logs());
    }
}
