/*
 * Callback type that Play invokes on its playback thread when playback ends.
 */
package com.solrovo.jiankang.recorder;

public abstract class OnCompletionListener {
	public abstract void onCompletion();
}
