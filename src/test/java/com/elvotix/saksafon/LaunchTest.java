/*
 * Robolectric tests of the launch path: the launcher's splash timing, that leaving the splash
 * early opens nothing, and the home screen's colour menu and play button. launchToHome advances
 * the paused main looper's clock through the splash, then replays the recorded Intent into a real
 * MainActivity that the third test reuses.
 */
package com.elvotix.saksafon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /** Starts the manifest's launcher activity and follows the splash to the home screen. */
    static MainActivity launchToHome() throws Exception {
        // Taken from the manifest rather than named, so the test follows whichever activity is the
        // launcher.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.elvotix.saksafon");
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
        // After create() alone relative_id must already carry an animation, while the logo stays
        // GONE through resume.
        Activity splash = controller.create().get();
        View relative = splash.findViewById(R.id.relative_id);
        View logo = splash.findViewById(R.id.logo_app);
        assertNotNull(relative.getAnimation());
        controller.start().resume().visible();
        assertEquals(View.GONE, logo.getVisibility());

        // Timeline: by 1500 ms relative_id is GONE, by 1650 ms the logo is VISIBLE and nothing has
        // started yet, and by 3150 ms MainActivity has been started and the splash is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(View.GONE, relative.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertEquals(View.VISIBLE, logo.getVisibility());
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Robolectric only records started Intents, so the home screen is built from that Intent
        // here.
        return Robolectric.buildActivity(MainActivity.class, home).setup().get();
    }

    @Test
    public void launcherShowsSplashThenHome() throws Exception {
        assertNotNull(launchToHome());
    }

    @Test
    public void backDuringSplashOpensNothing() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        controller.get().onBackPressed();
        // Idling 3150 ms, the whole splash timeline used above, shows that no delayed start
        // survives back and destroy.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3150));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void homeChoosesBackgroundAndOpensPlayer() throws Exception {
        MainActivity home = launchToHome();
        for (int n = 1; n <= 7; n++) {
            home.findViewById(R.id.renk_menu).performClick();
            // getLatestAlertDialog returns the dialog this click just showed, so each pass taps
            // row n-1 in a fresh list and expects tema n.
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            shadowOf(dialog).clickOnItem(n - 1);
            assertEquals(n, MainActivity.tema);
        }
        // Only the target of the recorded Intent is checked; no player is built here.
        home.findViewById(R.id.button_play_app).performClick();
        assertEquals(PlaySaxophone.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
