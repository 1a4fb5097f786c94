/*
 * Robolectric tests of the PlaySaxophone player, opened the way users reach it, through
 * MainActivity's play button. The helpers build touch events, read which drawable resource an
 * ImageView came from, and read the player's private mSoundPool and loop fields by reflection, so
 * those field names must stay as they are. The tests cover the themed background and keyboard
 * layout, key presses and slides, the instrument picker, looping backing tracks, and the link
 * between the volume bar and the music stream.
 */
package com.elvotix.saksafon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.ToggleButton;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PlaySaxophoneTest {

    /** Opens the player the way the home screen's play button does. */
    private ActivityController<PlaySaxophone> open(int tema) throws Exception {
        // Set first because the player takes its background from this static when it is created.
        MainActivity.tema = tema;
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.button_play_app).performClick();
        // The Intent recorded by the play button starts a new controller, which setup() takes
        // through create, start, resume and visible.
        return Robolectric.buildActivity(PlaySaxophone.class, shadowOf(home).getNextStartedActivity()).setup();
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now and metaState is 0; x and y are in the view's own
        // coordinates.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private static int imageOf(View key) {
        // Compares against R.drawable ids through the shadow's record of the resource a drawable
        // was created from.
        return shadowOf(((ImageView) key).getDrawable()).getCreatedFromResId();
    }

    private static boolean played(PlaySaxophone player, int note) {
        // wasResourcePlayed asks Robolectric's SoundPool shadow whether the sound loaded from that
        // raw resource was played.
        ShadowSoundPool pool = shadowOf(ReflectionHelpers.<SoundPool>getField(player, "mSoundPool"));
        return pool.wasResourcePlayed(note);
    }

    @Test
    public void playerOpensWithThemeKeyboardAndAd() throws Exception {
        ActivityController<PlaySaxophone> controller = open(3);
        PlaySaxophone player = controller.get();
        // tema 3, the third colour row, gives 0xFF1F4CFE; a second player opened with tema 0 keeps
        // the layout's 0xFFFFF3E0.
        assertEquals(0xFF1F4CFE, ((ColorDrawable) player.findViewById(R.id.linear_Layout).getBackground()).getColor());
        assertEquals(0xFFFFF3E0, ((ColorDrawable) open(0).get().findViewById(R.id.linear_Layout).getBackground()).getColor());

        assertTrue(player.findViewById(R.id.adView) instanceof AdView);
        // Default state: toggleButton8 starts checked and the volume bar runs from 0 to 15.
        assertTrue(((ToggleButton) player.findViewById(R.id.toggleButton8)).isChecked());
        assertEquals(15, ((SeekBar) player.findViewById(R.id.seekBar_volume)).getMax());
        View parent = player.findViewById(R.id.parent_view);
        View c4 = player.findViewById(R.id.key_c4);
        View d4 = player.findViewById(R.id.key_d4);
        View csharp4 = player.findViewById(R.id.key_csharp4);
        // C#4 must share the white keys' parent, overlap both C4 and D4 horizontally and end above
        // their bottom edge, so it sits on top of them as a black key does.
        assertEquals(parent, c4.getParent());
        assertEquals(parent, csharp4.getParent());
        assertTrue(csharp4.getLeft() < c4.getRight() && csharp4.getRight() > d4.getLeft());
        assertTrue(csharp4.getBottom() < c4.getBottom());
        // Pause, resume and destroy must all finish without throwing.
        controller.pause().resume().destroy();
    }

    @Test
    public void keyPlaysItsNoteAndShowsPressed() throws Exception {
        PlaySaxophone player = open(0).get();
        View c4 = player.findViewById(R.id.key_c4);
        // Touches 5 px in from the key's bottom-left corner, below the reach of the black keys, so
        // C4 itself is hit; the default instrument plays c4_trumpet.
        touch(c4, MotionEvent.ACTION_DOWN, 5, c4.getHeight() - 5);
        assertTrue(played(player, R.raw.c4_trumpet));
        assertEquals(R.drawable.piano_white_key_pressed, imageOf(c4));
        touch(c4, MotionEvent.ACTION_UP, 5, c4.getHeight() - 5);
        assertEquals(R.drawable.piano_white_key_unpressed, imageOf(c4));
    }

    @Test
    public void slideFromWhiteKeyOntoBlackKeyPlaysIt() throws Exception {
        PlaySaxophone player = open(0).get();
        View c4 = player.findViewById(R.id.key_c4);
        View csharp4 = player.findViewById(R.id.key_csharp4);
        touch(c4, MotionEvent.ACTION_DOWN, 5, c4.getHeight() - 5);
        // The move stays addressed to C4, which took the down, and points near the top, 2 px right
        // of C#4's left edge where the black key overlaps; the player must release C4 and press
        // C#4.
        touch(c4, MotionEvent.ACTION_MOVE, csharp4.getLeft() + 2, 5);
        assertEquals(R.drawable.piano_white_key_unpressed, imageOf(c4));
        assertTrue(played(player, R.raw.csharp4_trumpet));
        assertEquals(R.drawable.piano_black_key_pressed, imageOf(csharp4));
    }

    /** Picks an instrument in the picker that the options menu opens, then presses a button. */
    private static void pickInstrument(PlaySaxophone player, PlaySaxophone.Instrument instrument, int button) {
        // clickMenuItem goes through the activity's option-item handling; idle() then runs the
        // fragment transaction so the dialog exists.
        assertTrue(shadowOf(player).clickMenuItem(R.id.select_instru));
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // SAXOPHONE must still be checked on the second opening, which shows that the cancelled
        // pick changed nothing.
        assertEquals(PlaySaxophone.Instrument.SAXOPHONE.ordinal(), dialog.getListView().getCheckedItemPosition());
        // Rows are tapped by ordinal, matching the fragment's Instrument.values() order.
        shadowOf(dialog).clickOnItem(instrument.ordinal());
        dialog.getButton(button).performClick();
        // Idle again so that the button's effects and the dismissal run before the caller touches
        // a key.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void instrumentPickerChangesNotesOnOkOnly() throws Exception {
        PlaySaxophone player = open(0).get();
        assertNotNull(player.getActionBar());
        Menu menu = new RoboMenu(player);
        // The menu is inflated into a RoboMenu only to check the title of select_instru.
        player.onCreateOptionsMenu(menu);
        assertEquals(player.getString(R.string.select_instrument), menu.findItem(R.id.select_instru).getTitle());
        View c4 = player.findViewById(R.id.key_c4);

        // After Cancel, C4 still plays c4_trumpet; after OK with PIANO, the same key plays
        // c4_piano.
        pickInstrument(player, PlaySaxophone.Instrument.PIANO, AlertDialog.BUTTON_NEGATIVE);
        touch(c4, MotionEvent.ACTION_DOWN, 5, c4.getHeight() - 5);
        assertTrue(played(player, R.raw.c4_trumpet));

        pickInstrument(player, PlaySaxophone.Instrument.PIANO, AlertDialog.BUTTON_POSITIVE);
        touch(c4, MotionEvent.ACTION_DOWN, 5, c4.getHeight() - 5);
        assertTrue(played(player, R.raw.c4_piano));
    }

    @Test
    public void togglesPlayOneLoopAndBackOrDestroyStopsIt() throws Exception {
        // Gives every data source a 1000 ms duration and a 0 ms preparation delay, so the shadow
        // MediaPlayer can prepare and play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        PlaySaxophone player = open(0).get();
        player.findViewById(R.id.toggleButton1).performClick();
        MediaPlayer loop1 = ReflectionHelpers.getField(player, "loop1");
        // Loop 1 must come from the app's android.resource URI for R.raw.music1, and it must be
        // playing and looping.
        assertEquals(DataSource.toDataSource("android.resource://com.elvotix.saksafon/" + R.raw.music1),
                shadowOf(loop1).getDataSource());
        assertTrue(loop1.isPlaying() && loop1.isLooping());
        assertEquals(R.drawable.button_stop,
                shadowOf(player.findViewById(R.id.toggleButton1).getBackground()).getCreatedFromResId());

        // Starting a second loop must release the first, putting it in END, so only one backing
        // track plays at a time.
        player.findViewById(R.id.toggleButton2).performClick();
        MediaPlayer loop2 = ReflectionHelpers.getField(player, "loop2");
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(loop1).getState());
        assertTrue(loop2.isPlaying());

        // Back must release the playing loop and finish the activity.
        player.onBackPressed();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(loop2).getState());
        assertTrue(player.isFinishing());

        // A fresh player checks that the pause, stop and destroy path releases a loop too.
        ActivityController<PlaySaxophone> rotated = open(0);
        rotated.get().findViewById(R.id.toggleButton3).performClick();
        MediaPlayer loop3 = ReflectionHelpers.getField(rotated.get(), "loop3");
        rotated.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(loop3).getState());
    }

    @Test
    public void volumeBarAndKeysSetMusicVolume() throws Exception {
        PlaySaxophone player = open(0).get();
        AudioManager audio = (AudioManager) player.getSystemService(Context.AUDIO_SERVICE);
        SeekBar bar = player.findViewById(R.id.seekBar_volume);
        // Moving the bar sets STREAM_MUSIC to the progress, 7 here.
        bar.setProgress(7);
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // The volume-up key goes to the activity; the stream must rise above 7 and the bar must
        // follow it, so the link works both ways.
        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        int raised = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        assertTrue(raised > 7);
        assertEquals(raised, bar.getProgress());
    }
}
