/*
 * Runs a screen with a seventeen-key keyboard, from C4 up to E5, that plays one sampled note per
 * key through a SoundPool. It also offers eight toggle buttons that each start a looping backing
 * track through MediaPlayer, a volume slider kept in step with the hardware volume keys, and a
 * banner ad. The chosen Instrument picks a typed array of note resources. getNoteRawResources
 * copies that array into mNoteResourceIds, and loadMIDISounds then loads each entry and maps the
 * key's view id to its sound id, so the two must run in that order. The picker dialog reports a
 * new choice through onInstrumentSelect, which rebuilds the sound pool.
 */
package com.elvotix.saksafon;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.ToggleButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements InstrumentSelectionListener so the picker dialog opened from the options menu can
 * report the chosen instrument index; the onClick handler is empty.
 */
public class PlaySaxophone extends Activity implements
		InstrumentSelectionListener, View.OnClickListener {

	/**
	 * Holds one loaded sample per key; it is released and rebuilt on every instrument change and
	 * released again in onDestroy.
	 */
	private SoundPool mSoundPool;

	/**
	 * Index i here is paired with index i of each instrument's note array. The seventeen ids form
	 * a chromatic run, so index 0 is C4 and index 16 is E5.
	 */
	private final int[] mKeyIds = { R.id.key_c4, R.id.key_csharp4, R.id.key_d4,
			R.id.key_eflat4, R.id.key_e4, R.id.key_f4, R.id.key_fsharp4,
			R.id.key_g4, R.id.key_gsharp4, R.id.key_a4, R.id.key_bflat4,
			R.id.key_b4, R.id.key_c5, R.id.key_csharp5, R.id.key_d5,
			R.id.key_eflat5, R.id.key_e5 };

	/**
	 * Maps each key's view id to the sound id returned by SoundPool.load; null means no samples
	 * are loaded yet.
	 */
	private Map<Integer, Integer> mKeyMidiMap = null;

	private RelativeLayout mParent;
	/**
	 * Bounds of the key touched at ACTION_DOWN in parent coordinates; ACTION_MOVE tests the finger
	 * against it to detect sliding off the key.
	 */
	private Rect mRect;
	/**
	 * Bounds of the black key that overlaps the touched white key from above, or null if there is
	 * none (E4, B4, E5).
	 */
	private Rect mNextBlackKeyRect;
	/**
	 * Bounds of the black key that overlaps the touched white key from below, or null if there is
	 * none (C4, F4, C5).
	 */
	private Rect mPrevBlackKeyRect;

	/**
	 * The instrument whose samples are currently loaded; its ordinal is what the picker dialog
	 * receives and sends back.
	 */
	private Instrument mCurrInstru;
	TypedArray mArr;

	/**
	 * Must equal the length of mKeyIds, because every loop over keys, note ids and sounds runs
	 * from 0 to NUM_KEYS.
	 */
	private static final int NUM_KEYS = 17;
	private int[] mNoteResourceIds;
	/**
	 * Bundle key under which the current instrument's ordinal is passed to the picker dialog.
	 */
	public static final String KEY_CURR_INSTRUMENT = "CurrentInstrument";

	private static final String TAG = "AppMain";

	/**
	 * Each loopN field holds the backing track that toggle N started, or null once stopped; the
	 * single loop field is used only by playLoopOnce.
	 */
	private MediaPlayer loop, loop1, loop2, loop3, loop4, loop5, loop6, loop7,
			loop8;
	private MediaPlayer mediaPlayer;
	private int mp_id;

	/**
	 * audio drives the music stream; current_volume caches the last volume read back from it so
	 * the seek bar can show it.
	 */
	private AudioManager audio;
	private int current_volume;
	private SeekBar sbVolume;
	private AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must provide every view id looked up below, including all seventeen key ids
		// and the eight toggles.
		setContentView(R.layout.play_saxophone);

		LinearLayout linearLayout = findViewById(R.id.linear_Layout);

		// Picks the background from the shared theme number; any value outside 1 to 7 leaves the
		// layout's own background in place.
		switch (MainActivity.tema) {
		case 1:
			linearLayout.setBackgroundColor(Color.parseColor("#000000"));
			break;
		case 2:
			linearLayout.setBackgroundColor(Color.parseColor("#2FFCEE"));
			break;
		case 3:
			linearLayout.setBackgroundColor(Color.parseColor("#1F4CFE"));
			break;
		case 4:
			linearLayout.setBackgroundColor(Color.parseColor("#B403EA"));
			break;
		case 5:
			linearLayout.setBackgroundColor(Color.parseColor("#F90E1D"));
			break;
		case 6:
			linearLayout.setBackgroundColor(Color.parseColor("#04C81B"));
			break;
		case 7:
			linearLayout.setBackgroundColor(Color.parseColor("#FF6A00"));
			break;

		}

		// The completion listener does nothing, and the banner request is sent right after without
		// waiting for initialization to finish.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus status) {
			}
		});

		adView = findViewById(R.id.adView);

		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		ToggleButton toogle1 = findViewById(R.id.toggleButton1);
		ToggleButton toogle2 = findViewById(R.id.toggleButton2);
		ToggleButton toogle3 = findViewById(R.id.toggleButton3);
		ToggleButton toogle4 = findViewById(R.id.toggleButton4);
		ToggleButton toogle5 = findViewById(R.id.toggleButton5);
		ToggleButton toogle6 = findViewById(R.id.toggleButton6);
		ToggleButton toogle7 = findViewById(R.id.toggleButton7);
		ToggleButton toogle8 = findViewById(R.id.toggleButton8);

		// Each toggle starts its own backing loop and stops all the others.
		toogle1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// The checked state stops loop1 and shows the start image. The unchecked state
				// creates a fresh looping player for music1, stops the other seven loops, and then
				// sets the stop image on toggle1 last so it ends up showing stop. Stopping another
				// loop clears its field and resets its image but does not change that toggle's
				// checked state.
				if (isChecked) {
					stop1();
					toogle1.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.button_start));
				} else {
					loop1 = MediaPlayer.create(PlaySaxophone.this,
							R.raw.music1);
					loop1.setLooping(true);
					loop1.start();
					stop2();
					toogle2.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.button_start));

					stop3();
					toogle3.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.button_start));

					stop4();
					toogle4.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.button_start));

					stop5();
					toogle5.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.button_start));

					stop6();
					toogle6.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.button_start));

					stop7();
					toogle7.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.button_start));

					stop8();
					toogle8.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.button_start));
					toogle1.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.button_stop));

				}
			}
		});

		toogle2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// Same pattern as toggle1, with music2 and loop2: a new looping player starts, the
				// other seven loops are stopped, and this toggle alone shows the stop image.
				if (isChecked) {
					stop2();
					toogle2.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.button_start));
				} else {
					loop2 = MediaPlayer.create(PlaySaxophone.this,
							R.raw.music2);
					loop2.setLooping(true);
					loop2.start();
					stop1();
					toogle1.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.button_start));

					stop3();
					toogle3.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.button_start));

					stop4();
					toogle4.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.button_start));

					stop5();
					toogle5.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.button_start));

					stop6();
					toogle6.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.button_start));

					stop7();
					toogle7.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.button_start));

					stop8();
					toogle8.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.button_start));
					toogle2.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.button_stop));

				}
			}
		});

		toogle3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// Same pattern as toggle1, with music3 and loop3; the stop calls come in a
				// different order but still cover all seven other loops.
				if (isChecked) {
					stop3();
					toogle3.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.button_start));
				} else {
					loop3 = MediaPlayer.create(PlaySaxophone.this,
							R.raw.music3);
					loop3.setLooping(true);
					loop3.start();
					stop2();
					toogle2.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.button_start));

					stop1();
					toogle1.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.button_start));

					stop4();
					toogle4.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.button_start));

					stop5();
					toogle5.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.button_start));

					stop6();
					toogle6.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.button_start));

					stop7();
					toogle7.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.button_start));

					stop8();
					toogle8.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.button_start));
					toogle3.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.button_stop));

				}
			}
		});

		toogle4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// Same pattern as toggle1, with music4 and loop4.
				if (isChecked) {
					stop4();
					toogle4.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.button_start));
				} else {
					loop4 = MediaPlayer.create(PlaySaxophone.this,
							R.raw.music4);
					loop4.setLooping(true);
					loop4.start();

					stop2();
					toogle2.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.button_start));

					stop3();
					toogle3.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.button_start));

					stop1();
					toogle1.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.button_start));

					stop5();
					toogle5.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.button_start));

					stop6();
					toogle6.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.button_start));

					stop7();
					toogle7.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.button_start));

					stop8();
					toogle8.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.button_start));
					toogle4.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.button_stop));

				}
			}
		});

		toogle5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// Same pattern as toggle1, with music5 and loop5.
				if (isChecked) {
					stop5();
					toogle5.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.button_start));
				} else {
					loop5 = MediaPlayer.create(PlaySaxophone.this,
							R.raw.music5);
					loop5.setLooping(true);
					loop5.start();
					stop2();
					toogle2.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.button_start));

					stop3();
					toogle3.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.button_start));

					stop4();
					toogle4.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.button_start));

					stop1();
					toogle1.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.button_start));

					stop6();
					toogle6.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.button_start));

					stop7();
					toogle7.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.button_start));

					stop8();
					toogle8.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.button_start));
					toogle5.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.button_stop));

				}
			}
		});

		toogle6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// Same pattern as toggle1, with music6 and loop6.
				if (isChecked) {
					stop6();
					toogle6.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.button_start));
				} else {
					loop6 = MediaPlayer.create(PlaySaxophone.this,
							R.raw.music6);
					loop6.setLooping(true);
					loop6.start();
					stop2();
					toogle2.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.button_start));

					stop3();
					toogle3.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.button_start));

					stop4();
					toogle4.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.button_start));

					stop5();
					toogle5.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.button_start));

					stop1();
					toogle1.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.button_start));

					stop7();
					toogle7.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.button_start));

					stop8();
					toogle8.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.button_start));
					toogle6.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.button_stop));

				}
			}
		});

		toogle7.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// Same pattern as toggle1, with music7 and loop7.
				if (isChecked) {
					stop7();
					toogle7.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.button_start));
				} else {
					loop7 = MediaPlayer.create(PlaySaxophone.this,
							R.raw.music7);
					loop7.setLooping(true);
					loop7.start();
					stop2();
					toogle2.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.button_start));

					stop3();
					toogle3.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.button_start));

					stop4();
					toogle4.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.button_start));

					stop5();
					toogle5.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.button_start));

					stop6();
					toogle6.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.button_start));

					stop1();
					toogle1.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.button_start));

					stop8();
					toogle8.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.button_start));
					toogle7.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.button_stop));

				}
			}
		});

		toogle8.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// Same pattern as toggle1, with music8 and loop8.
				if (isChecked) {
					stop8();
					toogle8.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.button_start));
				} else {
					loop8 = MediaPlayer.create(PlaySaxophone.this,
							R.raw.music8);
					loop8.setLooping(true);
					loop8.start();
					stop2();
					toogle2.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.button_start));

					stop3();
					toogle3.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.button_start));

					stop4();
					toogle4.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.button_start));

					stop5();
					toogle5.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.button_start));

					stop6();
					toogle6.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.button_start));

					stop7();
					toogle7.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.button_start));

					stop1();
					toogle1.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.button_start));
					toogle8.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.button_stop));

				}
			}
		});

		sbVolume = findViewById(R.id.seekBar_volume);

		audio = (AudioManager) getSystemService(AUDIO_SERVICE);
		// Makes the hardware volume keys act on the music stream while this screen is shown, which
		// is the stream both SoundPool and the seek bar use.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		current_volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);

		// The seek bar's progress is used directly as a music-stream volume index, so it starts at
		// the stream's current volume.
		sbVolume.setProgress(current_volume);

		sbVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {

				// This also runs when setProgress is called from code (fromUser false), as in
				// onKeyDown, where it simply sets the volume it has just read. Flag 0 asks for no
				// system volume panel.
				audio.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
			}
		});

		mParent = findViewById(R.id.parent_view);
		// Saxophone is the instrument loaded at start-up, before the user opens the picker.
		mCurrInstru = Instrument.SAXOPHONE;

		mNoteResourceIds = new int[NUM_KEYS];

		mArr = getResources().obtainTypedArray(R.array.saxophone_notes);
		mArr.recycle();

		// Fills mNoteResourceIds, which loadMIDISounds reads, so this call has to come first.
		getNoteRawResources();

		// Every key shares the single mOnTouchListener, which tells the keys apart by view id.
		for (int i = 0; i < NUM_KEYS; i++) {
			ImageView key = findViewById(mKeyIds[i]);
			key.setOnTouchListener(mOnTouchListener);
		}

		// Samples are loaded only if no map exists yet.
		if (mKeyMidiMap == null) {
			loadMIDISounds();
		}
	}

	/**
	 * Chooses the typed array for mCurrInstru, copies the first seventeen resource ids in key
	 * order, and recycles the array. The switch has a case for each of the eight Instrument
	 * constants. An entry with no resource yields the default 0.
	 */
	private void getNoteRawResources() {
		switch (mCurrInstru) {
		case SAXOPHONE:
			mArr = getResources().obtainTypedArray(R.array.saxophone_notes);
			break;
		case ACOUSTIC_GUITAR:
			mArr = getResources().obtainTypedArray(
					R.array.acoustic_guitar_notes);
			break;
		case PIANO:
			mArr = getResources().obtainTypedArray(R.array.piano_notes);
			break;
		case HARMONICA:
			mArr = getResources().obtainTypedArray(R.array.harmonica_notes);
			break;
		case REEDPIPE:
			mArr = getResources().obtainTypedArray(R.array.reedpipe_notes);
			break;
		case GUITAR:
			mArr = getResources().obtainTypedArray(R.array.guitar_notes);
			break;
		case SITAR:
			mArr = getResources().obtainTypedArray(R.array.sitar_notes);
			break;
		case CELLO:
			mArr = getResources().obtainTypedArray(R.array.cello_notes);
			break;

		}
		for (int i = 0; i < NUM_KEYS; i++) {
			mNoteResourceIds[i] = mArr.getResourceId(i, 0);
		}
		mArr.recycle();
	}

	private void loadMIDISounds() {

		// maxStreams equals the key count, so all seventeen notes can sound at the same time; the
		// last argument is the sample-rate-conversion quality.
		mSoundPool = new SoundPool(NUM_KEYS, AudioManager.STREAM_MUSIC, 0);
		mKeyMidiMap = new HashMap<Integer, Integer>(NUM_KEYS);

		// SoundPool loads samples in the background, so a key touched before its sample has
		// finished loading may play nothing.
		for (int i = 0; i < NUM_KEYS; i++) {
			mKeyMidiMap.put(mKeyIds[i],
					mSoundPool.load(this, mNoteResourceIds[i], 0));
		}
	}

	/**
	 * Returns true for the ten natural-note key ids and false for the seven sharp/flat ids; the
	 * touch handler uses this to pick the key images and to decide whether to track overlapping
	 * keys.
	 */
	private boolean isWhiteKey(View key) {
		int keyId = key.getId();
		return keyId == R.id.key_c4 || keyId == R.id.key_d4
				|| keyId == R.id.key_e4 || keyId == R.id.key_f4
				|| keyId == R.id.key_g4 || keyId == R.id.key_a4
				|| keyId == R.id.key_b4 || keyId == R.id.key_c5
				|| keyId == R.id.key_d5 || keyId == R.id.key_e5;
	}

	/**
	 * Returns the view id of the black key just above a white key, or 0 when there is none. For
	 * example, C4 gives C#4, while E4, B4 and E5 give 0. A black key passed in also gives 0.
	 */
	private int getOverlappingBlackKeyHigher(View key) {
		int blackKeyId = 0;
		int id = key.getId();

		if (id == R.id.key_c4)
			blackKeyId = R.id.key_csharp4;
		else if (id == R.id.key_d4)
			blackKeyId = R.id.key_eflat4;
		else if (id == R.id.key_f4)
			blackKeyId = R.id.key_fsharp4;
		else if (id == R.id.key_g4)
			blackKeyId = R.id.key_gsharp4;
		else if (id == R.id.key_a4)
			blackKeyId = R.id.key_bflat4;
		else if (id == R.id.key_c5)
			blackKeyId = R.id.key_csharp5;
		else if (id == R.id.key_d5)
			blackKeyId = R.id.key_eflat5;

		return blackKeyId;
	}

	/**
	 * Returns the view id of the black key just below a white key, or 0 when there is none. For
	 * example, D4 gives C#4, while C4, F4 and C5 give 0.
	 */
	private int getOverlappingBlackKeyLower(View key) {
		int blackKeyId = 0;
		int id = key.getId();

		if (id == R.id.key_d4)
			blackKeyId = R.id.key_csharp4;
		else if (id == R.id.key_e4)
			blackKeyId = R.id.key_eflat4;
		else if (id == R.id.key_g4)
			blackKeyId = R.id.key_fsharp4;
		else if (id == R.id.key_a4)
			blackKeyId = R.id.key_gsharp4;
		else if (id == R.id.key_b4)
			blackKeyId = R.id.key_bflat4;
		else if (id == R.id.key_d5)
			blackKeyId = R.id.key_csharp5;
		else if (id == R.id.key_e5)
			blackKeyId = R.id.key_eflat5;

		return blackKeyId;
	}

	/**
	 * Plays a key on finger down, restores its image on up or cancel, and hands the touch over to
	 * whichever key lies under the finger when it slides. Because getAction is not masked,
	 * secondary-pointer events match no case and are ignored.
	 */
	private final View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {

			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				Log.i(TAG, "Action down at (" + event.getX() + ","
						+ event.getY() + ")");
				// Plays the key's sample at full left and right volume, with priority 1, no
				// looping and normal rate. If the key id were missing from the map, unboxing the
				// null result would throw.
				mSoundPool.play(mKeyMidiMap.get(v.getId()), 1.0f, 1.0f, 1, 0,
						1.0f);
				if (isWhiteKey(v))
					((ImageView) v).setImageDrawable(getResources().getDrawable(
							R.drawable.piano_white_key_pressed));
				else
					((ImageView) v).setImageDrawable(getResources().getDrawable(
							R.drawable.piano_black_key_pressed));
				// View bounds are in the parent's coordinates; ACTION_MOVE converts its
				// view-relative touch point into the same space before testing it.
				mRect = new Rect(v.getLeft(), v.getTop(), v.getRight(),
						v.getBottom());

				// Black keys are drawn over parts of the neighbouring white keys, so a finger can
				// still be inside the white key's rectangle while it is over a black key;
				// recording the neighbours' rectangles lets ACTION_MOVE catch that.
				if (isWhiteKey(v)) {
					int id = getOverlappingBlackKeyHigher(v);
					if (id != 0) {
						View key = findViewById(id);
						mNextBlackKeyRect = new Rect(key.getLeft(),
								key.getTop(), key.getRight(), key.getBottom());
					} else
						mNextBlackKeyRect = null;

					id = getOverlappingBlackKeyLower(v);
					if (id != 0) {
						View key = findViewById(id);
						mPrevBlackKeyRect = new Rect(key.getLeft(),
								key.getTop(), key.getRight(), key.getBottom());
					} else
						mPrevBlackKeyRect = null;
				}
			}
				break;

			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP: {

				// Only the image is reset; the sample keeps playing, since nothing here stops the
				// SoundPool stream.
				if (isWhiteKey(v))
					((ImageView) v)
							.setImageDrawable(getResources().getDrawable(
									R.drawable.piano_white_key_unpressed));
				else
					((ImageView) v)
							.setImageDrawable(getResources().getDrawable(
									R.drawable.piano_black_key_unpressed));
			}
				break;

			case MotionEvent.ACTION_MOVE: {
				// When the finger slides off this key (or onto an overlapping
				// black key), cancel this key and send a new down event to the
				// parent so the key under the finger plays.
				if (!mRect.contains(
						v.getLeft() + (int) event.getX(),
						v.getTop() + (int) event.getY())
						|| (isWhiteKey(v)
								&& mNextBlackKeyRect != null && mNextBlackKeyRect
								.contains(
										v.getLeft() + (int) event.getX(),
										v.getTop() + (int) event.getY()))
						|| (isWhiteKey(v)
								&& mPrevBlackKeyRect != null && mPrevBlackKeyRect
								.contains(
										v.getLeft() + (int) event.getX(),
										v.getTop() + (int) event.getY()))

				) {
					// event.getX and getY are relative to the key, so adding getLeft and getTop
					// gives parent coordinates. For example, a key at left 100 touched at x 30 is
					// tested at 130. The cancel event sent to the key runs the ACTION_CANCEL
					// branch above and restores its unpressed image.
					MotionEvent cancelEvent = MotionEvent.obtain(
							SystemClock.uptimeMillis(),
							SystemClock.uptimeMillis(),
							MotionEvent.ACTION_CANCEL, event.getX(),
							event.getY(), 0);
					v.dispatchTouchEvent(cancelEvent);
					cancelEvent.recycle();

					// The down event is built in parent coordinates, so the parent routes it to
					// the key under that point. That key's ACTION_DOWN branch then plays its note
					// and replaces mRect and the neighbour rectangles with its own.
					MotionEvent downEvent = MotionEvent.obtain(
							SystemClock.uptimeMillis(),
							SystemClock.uptimeMillis(),
							MotionEvent.ACTION_DOWN, v.getLeft() + event.getX(),
							v.getTop() + event.getY(), 0);
					mParent.dispatchTouchEvent(downEvent);
					downEvent.recycle();
				}
			}
				break;

			}

			// Consuming every event keeps the key receiving the move and up events that follow its
			// down event.
			return true;
		}

	};

	/**
	 * index is an Instrument ordinal; an out-of-range value throws from the array access. New
	 * resource ids are read first, then the old pool is released and dropped before loadMIDISounds
	 * builds a new pool and map from those ids.
	 */
	@Override
	public void onInstrumentSelect(int index) {
		mCurrInstru = Instrument.values()[index];
		getNoteRawResources();
		mSoundPool.release();
		mSoundPool = null;
		mKeyMidiMap = null;
		loadMIDISounds();
	}

	/**
	 * The dialog argument and the selection callback both carry ordinals, so reordering these
	 * constants changes which instrument each index means.
	 */
	public enum Instrument {
		SAXOPHONE, CELLO, PIANO, HARMONICA, REEDPIPE, GUITAR, SITAR, ACOUSTIC_GUITAR
	};

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Any picker already showing is removed in the same transaction that shows the new one, so
		// only one exists at a time; adding the transaction to the back stack lets Back dismiss
		// it.
		if (item.getItemId() == R.id.select_instru) {
			FragmentManager fm = getFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
			Fragment prev = fm.findFragmentByTag("InstrumentPicker");
			if (prev != null) {
				ft.remove(prev);
			}
			ft.addToBackStack(null);

			Bundle arguments = new Bundle();
			arguments.putInt(KEY_CURR_INSTRUMENT, mCurrInstru.ordinal());
			InstrumentSelectFragment dialogFrag = new InstrumentSelectFragment();
			dialogFrag.setArguments(arguments);
			dialogFrag.show(ft, "InstrumentPicker");

			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The volume is stepped by one, read back and written again, and the slider is moved to
		// match. Moving the slider fires onProgressChanged, which sets the same value once more.
		// Other keys get the default handling.
		if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {

			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_RAISE, 0);
			current_volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
			audio.setStreamVolume(AudioManager.STREAM_MUSIC, current_volume,
					0);
			sbVolume.setProgress(current_volume);
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {

			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_LOWER, 0);
			current_volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
			audio.setStreamVolume(AudioManager.STREAM_MUSIC, current_volume,
					0);
			sbVolume.setProgress(current_volume);
			return true;
		} else
			return super.onKeyDown(keyCode, event);
	}

	/**
	 * Starts the player held in loop and releases it when playback completes; the field still
	 * refers to the released player afterwards.
	 */
	protected void playLoopOnce() {
		loop.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
			}
		});
		loop.start();
	}

	/**
	 * All eight backing loops are stopped and released before the default Back handling runs.
	 */
	@Override
	public void onBackPressed() {
		stop1();
		stop2();
		stop3();
		stop4();
		stop5();
		stop6();
		stop7();
		stop8();
		super.onBackPressed();
	}

	/**
	 * Stops and releases loop1, then clears the field so the toggles can tell that nothing is
	 * playing; when the field is already null, the call does nothing.
	 */
	private void stop1() {
		if (loop1 != null) {
			loop1.stop();
			loop1.release();
			loop1 = null;
		}
	}

	/**
	 * Same stop, release and clear sequence as stop1, for loop2.
	 */
	private void stop2() {
		if (loop2 != null) {
			loop2.stop();
			loop2.release();
			loop2 = null;
		}
	}

	/**
	 * Same sequence as stop1, for loop3.
	 */
	private void stop3() {
		if (loop3 != null) {
			loop3.stop();
			loop3.release();
			loop3 = null;
		}
	}

	/**
	 * Same sequence as stop1, for loop4.
	 */
	private void stop4() {
		if (loop4 != null) {
			loop4.stop();
			loop4.release();
			loop4 = null;
		}
	}

	/**
	 * Same sequence as stop1, for loop5.
	 */
	private void stop5() {
		if (loop5 != null) {
			loop5.stop();
			loop5.release();
			loop5 = null;
		}
	}

	/**
	 * Same sequence as stop1, for loop6.
	 */
	private void stop6() {
		if (loop6 != null) {
			loop6.stop();
			loop6.release();
			loop6 = null;
		}
	}

	/**
	 * Same sequence as stop1, for loop7.
	 */
	private void stop7() {
		if (loop7 != null) {
			loop7.stop();
			loop7.release();
			loop7 = null;
		}
	}

	/**
	 * Same sequence as stop1, for loop8.
	 */
	private void stop8() {
		if (loop8 != null) {
			loop8.stop();
			loop8.release();
			loop8 = null;
		}
	}

	/**
	 * Pauses the banner while the screen is not in the foreground; the null check covers the case
	 * where the ad view was never assigned.
	 */
	@Override
	public void onPause() {
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	/**
	 * Resumes the banner after the activity itself has resumed.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}

	/**
	 * Destroys the banner, stops and releases every backing loop, and releases the sound pool
	 * before the activity is torn down.
	 */
	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		stop1();
		stop2();
		stop3();
		stop4();
		stop5();
		stop6();
		stop7();
		stop8();
		mSoundPool.release();
		super.onDestroy();
	}
}
