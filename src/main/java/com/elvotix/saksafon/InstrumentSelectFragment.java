/*
 * Builds the instrument picker as an AlertDialog whose rows are the enum constants' own names. The
 * caller must put the current ordinal in the fragment arguments before showing it, and row taps
 * and the OK button share only mSelected.
 */
package com.elvotix.saksafon;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Lists the instruments in enum order with the one in KEY_CURR_INSTRUMENT checked. OK hands the
 * checked one to the activity, which must be an InstrumentSelectionListener; Cancel changes nothing.
 */
public class InstrumentSelectFragment extends DialogFragment {

	/**
	 * Seeded from the arguments, moved by each row tap, and read only when OK is pressed.
	 */
	private int mSelected;

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		PlaySaxophone.Instrument[] instruments = PlaySaxophone.Instrument.values();
		String[] names = new String[instruments.length];
		for (int i = 0; i < instruments.length; i++) {
			names[i] = instruments[i].name();
		}
		// A null arguments bundle throws here; a bundle without the key gives 0, which checks the
		// first instrument.
		mSelected = getArguments().getInt(PlaySaxophone.KEY_CURR_INSTRUMENT);

		return new AlertDialog.Builder(getActivity())
				.setTitle(R.string.select_instrument)
				.setSingleChoiceItems(names, mSelected,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// A tap only records the row; the dialog stays open until a button
								// is pressed.
								mSelected = which;
							}
						})
				.setPositiveButton(R.string.button_ok,
						new DialogInterface.OnClickListener() {
							// The cast throws ClassCastException if the host activity does not
							// implement the listener.
							@Override
							public void onClick(DialogInterface dialog, int which) {
								((InstrumentSelectionListener) getActivity())
										.onInstrumentSelect(mSelected);
							}
						})
				.setNegativeButton(R.string.button_cancel, null).create();
	}
}
