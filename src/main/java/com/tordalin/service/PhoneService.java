/*
 * Runs as a started service that watches the phone's call state and holds audio focus while it
 * lives. onCreate registers a call-state listener with TelephonyManager and requests focus from
 * AudioManager. The listener only logs whether the phone is ringing, in a call or idle. onDestroy
 * undoes both registrations using the same listener objects, which onCreate must have set.
 */
package com.tordalin.service;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

public class PhoneService extends Service {

    private TelephonyManager tm;
    private MyListener listener;
    private boolean isChangeToPause = false;
    private AudioManager ams = null;

    /**
     * The same instance is passed to both requestAudioFocus and abandonAudioFocus so that the
     * release matches the request; here it only logs the focus change code.
     */
    private AudioManager.OnAudioFocusChangeListener mAudioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            Log.d("qcl111", "focusChange----------" + focusChange);
        }
    };

    @Override
    public void onCreate() {
        tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        listener = new MyListener();
        // LISTEN_CALL_STATE makes onCallStateChanged fire on each change between ringing, off-hook
        // and idle.
        tm.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);

        initAudio();
        super.onCreate();
    }

    private void initAudio() {
        ams = (AudioManager) getSystemService(AUDIO_SERVICE);
        ams.getMode();
        // Asks for lasting focus (AUDIOFOCUS_GAIN) on the system stream; the returned result is
        // not checked.
        ams.requestAudioFocus(mAudioFocusListener,
                AudioManager.STREAM_SYSTEM, AudioManager.AUDIOFOCUS_GAIN);
    }


    private class MyListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            Log.d("qcl111", "state" + state);
            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING:
                    try {
                        Log.v("myService", "铃响状态");

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    try {
                        Log.v("myService", "通话状态");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case TelephonyManager.CALL_STATE_IDLE:
                    try {
                        Log.v("myService", "空闲状态");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
            }
        }
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service runs only when started.
        return null;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // LISTEN_NONE stops call-state callbacks to the listener once the service is destroyed.
        tm.listen(listener, PhoneStateListener.LISTEN_NONE);
        listener = null;
        ams.abandonAudioFocus(mAudioFocusListener);
    }
}
