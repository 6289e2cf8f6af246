/*
 * Readers choose the layout by context and cast: DeferredTask type 17 casts work to Runnable, and
 * tests read runner as Typeface and work as MetadataIndex after a font load.
 */
package messaging;

import android.graphics.Typeface;

import concurrency.SerialRunner;

import metadata.MetadataIndex;

/**
 * The fields serve two layouts. The loaded form holds a font's Typeface and its MetadataIndex.
 * The run form holds a SerialRunner and the Runnable work it runs.
 */
public final class ResourceHolder {
	/**
	 * Declared Object so one field can hold a Typeface or a SerialRunner; a cast to the wrong
	 * layout fails in the reader with ClassCastException.
	 */
	public final Object runner;
	public final Object work;

	public ResourceHolder(Typeface typeface, MetadataIndex index) {
		runner = typeface;
		work = index;
	}

	public ResourceHolder(SerialRunner runner, Runnable work) {
		this.runner = runner;
		this.work = work;
	}
}
