/*
 * Plays a file of raw 16-bit mono samples at 11025 Hz through a streaming AudioTrack. play starts
 * a background thread that reads big-endian shorts, fills a buffer and writes each full buffer to
 * the track. The caller's thread steers that loop only through the volatile state field, via
 * Pause, RePause and Stop. Stop releases the track, so Reset must rebuild it before another play.
 */
package com.solrovo.jiankang.recorder;

import static com.solrovo.jiankang.recorder.Parameters.AUDIOFORMAT;
import static com.solrovo.jiankang.recorder.Parameters.CHANNELCONFIG_OUT;
import static com.solrovo.jiankang.recorder.Parameters.SAMPLERATEINHZ;

import android.media.AudioManager;
import android.media.AudioTrack;

import com.solrovo.jiankang.recorder.Parameters.PlayState;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public class Play {
	private AudioTrack _AudioTrack;
	private int _BufferSize = 1024;
	private int _size = 0;
	private int _CurrentPosition = 0;
	/**
	 * Volatile because the playback thread polls it while other threads set it.
	 */
	private volatile PlayState _PlayState = PlayState.Stop;

	OnCompletionListener CompletionListener = null;

	public void setOnCompletionListener(OnCompletionListener listener) {
		this.CompletionListener = listener;
	}

	public Play() {
		this.init();
	}

	/**
	 * Builds a fresh track with the shared settings and zeroes the counters; both the constructor
	 * and Reset rely on it.
	 */
	private void init() {
		_BufferSize = AudioTrack.getMinBufferSize(SAMPLERATEINHZ,
				CHANNELCONFIG_OUT, AUDIOFORMAT);
		_AudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLERATEINHZ,
				CHANNELCONFIG_OUT, AUDIOFORMAT, _BufferSize,
				AudioTrack.MODE_STREAM);
		_size = 0;
		_CurrentPosition = 0;
		_PlayState = PlayState.Stop;
	}

	/**
	 * Duration and position are sample counts, not time units.
	 */
	public int getDuration() {
		return _size;
	}

	public int getCurrentPosition() {
		return _CurrentPosition;
	}

	public void Stop() {
		if (_AudioTrack != null) {
			if (_AudioTrack.getPlayState() != AudioTrack.PLAYSTATE_STOPPED) {
				_AudioTrack.stop();
			}
			_PlayState = PlayState.Stop;
			_AudioTrack.release();
		}
	}

	public void Reset() {
		Stop();
		init();
	}

	public void Pause() {
		_PlayState = PlayState.Pause;
	}

	public void RePause() {
		_PlayState = PlayState.Play;
	}

	public PlayState getState() {
		return _PlayState;
	}

	public void play(String Path) {
		_PlayState = PlayState.Play;
		final File file = new File(Path);
		// Two bytes per sample: a 22050-byte file gives 11025 samples, one second at 11025 Hz.
		_size = (int) (file.length() / 2);
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					short[] music = new short[_BufferSize];
					InputStream is = new FileInputStream(file);
					BufferedInputStream bis = new BufferedInputStream(is);
					DataInputStream dis = new DataInputStream(bis);
					int i = 0;
					_AudioTrack.play();
					// Ends at end of file or on Stop; while paused it keeps looping without
					// reading, so the position holds.
					while (dis.available() > 0
							&& _PlayState != PlayState.Stop) {
						if (_PlayState == PlayState.Pause) {
							// 暂停
						} else {
							music[i] = dis.readShort();
							i++;
							_CurrentPosition++;
							if (i == _BufferSize) {
								_AudioTrack.write(music, 0, _BufferSize);
								i = 0;
								music = new short[_BufferSize];
							}
						}
					}
					// The trailing partly filled buffer is played too.
					if (i > 0) {
						_AudioTrack.write(music, 0, i);
					}
					dis.close();
					_AudioTrack.stop();
					_PlayState = PlayState.Stop;
					// The listener runs on the playback thread once the track has stopped; any
					// thrown error skips it.
					if (CompletionListener != null) {
						CompletionListener.onCompletion();
					}
				} catch (Throwable t) {
					_PlayState = PlayState.Stop;
				}

			}
		});
		thread.start();
	}
}
