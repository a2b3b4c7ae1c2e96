/*
 * Shared audio settings (11025 Hz, 16-bit PCM, mono output) and the three playback states Play
 * reports.
 */
package com.solrovo.jiankang.recorder;

import android.media.AudioFormat;

public class Parameters {
	public enum PlayState {
		Play, Stop, Pause
	}

	public static int SAMPLERATEINHZ = 11025;
	public static int CHANNELCONFIG_OUT = AudioFormat.CHANNEL_OUT_MONO;
	public static int AUDIOFORMAT = AudioFormat.ENCODING_PCM_16BIT;
}
