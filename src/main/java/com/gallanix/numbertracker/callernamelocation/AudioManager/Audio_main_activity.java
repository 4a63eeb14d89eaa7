/*
 * Shows three seek bars that set the ringtone, media and alarm volumes of the device. onCreate
 * fetches the audio service into a field and only then binds each bar to its stream through
 * bindVolume, which reads that field. Each bar's range and starting position come from the stream
 * itself.
 */
package com.gallanix.numbertracker.callernamelocation.AudioManager;

import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.gallanix.numbertracker.callernamelocation.R;

/**
 * A volume bar each for the ringtone, media and alarm streams.
 */
public class Audio_main_activity extends AppCompatActivity {
    AudioManager audioManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_main);
        findViewById(R.id.backimage2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        bindVolume(R.id.sb_ringtone, AudioManager.STREAM_RING);
        bindVolume(R.id.sb_media, AudioManager.STREAM_MUSIC);
        bindVolume(R.id.sb_alarm, AudioManager.STREAM_ALARM);
    }

    private void bindVolume(int seekBarId, final int stream) {
        SeekBar seekBar = findViewById(seekBarId);
        // The bar's range is the stream's own step count, so progress values map one to one onto
        // volume steps; a stream with 7 steps gives a bar from 0 to 7.
        seekBar.setMax(audioManager.getStreamMaxVolume(stream));
        // Set before the listener is attached, so showing the current volume does not write it
        // back to the stream.
        seekBar.setProgress(audioManager.getStreamVolume(stream));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every progress change after binding, from the user or from code, is written
                // straight to the stream; flags of 0 set it without showing the system volume
                // panel or playing a sound.
                audioManager.setStreamVolume(stream, progress, 0);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
}
