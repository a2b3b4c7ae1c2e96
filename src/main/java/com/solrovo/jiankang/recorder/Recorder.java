/*
 * Records 16-bit mono microphone audio at the shared sample rate into a file of big-endian shorts,
 * the format Play reads back. Each read buffer gets a loudness level that is posted to the
 * Handler. The buffer is written only when that level exceeds the threshold. Start blocks its
 * thread until another thread calls Stop, and Release frees the recorder created by the first
 * Start.
 */
package com.solrovo.jiankang.recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class Recorder {

	final int _CCM = AudioFormat.CHANNEL_IN_MONO;
	final int _AE = AudioFormat.ENCODING_PCM_16BIT;
	AudioRecord _audioRecord;
	int _bufferSize;
	Handler _Handler;

	private int CurrentDB = 0;
	/**
	 * Threshold compared with each buffer's level; buffers at or below it are dropped.
	 */
	int _FaZhi = 2;
	/**
	 * Volatile so that a Stop from another thread ends the blocking loop in Start.
	 */
	public volatile Boolean isRecording;

	public Recorder(Handler handler, int fazhi) {
		_Handler = handler;
		_FaZhi = fazhi;
	}

	public void Stop() {
		isRecording = false;
	}

	public void Release() {
		_audioRecord.release();
	}

	/**
	 * Records only when the path does not exist yet; for an existing file it returns at once
	 * without recording or sending messages.
	 */
	public void Start(String Path) {
		if (_audioRecord == null)
			this.initializeAudio();
		File file = new File(Path);
		boolean fe = file.exists();
		try {
			if (!fe) {
				OutputStream os = new FileOutputStream(file);
				BufferedOutputStream bos = new BufferedOutputStream(os);
				DataOutputStream dos = new DataOutputStream(bos);
				short[] buffer = new short[_bufferSize];
				_audioRecord.startRecording();
				isRecording = true;
				// Start blocks until Stop() is called from another thread.
				while (isRecording) {
					int bufferReadResult = _audioRecord.read(buffer, 0,
							_bufferSize);
					// Sum of squares; each product fits an int, since 32767 squared is below 2^31.
					long v = 0;
					for (int i = 0; i < bufferReadResult; i++) {
						v += buffer[i] * buffer[i];
					}
					// Mean square divided by 10000 and halved; e.g. samples of ±1000 give
					// 1000000/10000 = 100, then 50.
					CurrentDB = Math.abs((((int) (v / (float) bufferReadResult)) / 10000)) >> 1; // 减小幅度
					// The gate keeps or drops each buffer by its own loudness.
					for (int i = 0; i < bufferReadResult; i++) {
						// With threshold 2, a level of 50 keeps the whole buffer and a level of 2
						// drops all of it.
						if (CurrentDB > _FaZhi) {
							dos.writeShort(buffer[i]);
						}
					}
					// One message per buffer, including dropped ones: what is 0 and arg1 is the
					// level.
					Message msg = new Message();
					msg.arg1 = CurrentDB;
					msg.what = 0;
					// 向Handler发数据
					_Handler.sendMessage(msg);
				}
				_audioRecord.stop();
				// Closing flushes the buffered stream, so the last samples reach the file.
				dos.close();
			}
		} catch (Throwable t) {
			Log.e("AudioRecord", "Recording Failed");
		}
	}

	private void initializeAudio() {
		_bufferSize = AudioRecord.getMinBufferSize(Parameters.SAMPLERATEINHZ,
				_CCM, _AE);
		_audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC,
				Parameters.SAMPLERATEINHZ, _CCM, _AE, _bufferSize);
	}
}
