/*
 * Callback through which the picker reports a confirmed row, 0-based in Instrument.values() order.
 */
package com.elvotix.saksafon;

/**
 * Receives the instrument chosen in InstrumentSelectFragment, as an ordinal of
 * PlaySaxophone.Instrument.
 */
public interface InstrumentSelectionListener {

	void onInstrumentSelect(int index);
}
