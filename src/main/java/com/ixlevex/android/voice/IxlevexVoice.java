/*
 * Singleton front end that ties wake-word detection, audio capture and intent recognition together
 * for a caller-supplied listener. init builds the speech-to-text properties, the wake-word decoder
 * setup and the sound manager, then moves the shared static state to INITIALIZED. startListening
 * creates a VoiceRecorder whose VoiceProcessor thread reports through mVoiceRecoderCallback, and
 * builds a SpeechToTextManager that this callback feeds audio into. Recognised intents come back
 * through mSpeechToTextCallback and go to the listener, whose answer restarts the recorder.
 * stopListening tears everything down and returns the state to BEGIN, so init must run again
 * before the next startListening.
 */
package com.ixlevex.android.voice;

import android.content.Context;

import com.ixlevex.android.R;

import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.voice.sound.SoundManager;
import com.ixlevex.android.voice.utils.logging.Logger;
import com.ixlevex.android.voice.utils.logging.TimingLogger;

import java.io.IOException;

import org.json.JSONException;

/**
 * Ixlevex Voice module.
 */
public class IxlevexVoice {

    private static final String LOG_TAG = IxlevexVoice.class.getName();

    /**
     * Created lazily by getInstance; stop() clears it so the next getInstance builds a new object.
     */
    private static IxlevexVoice instance;
    private IxlevexVoiceListener ixlevexVoiceListener;

    private SpeechToTextManager speechToTextManager;
    private SpeechToTextProperties speechToTextProperties;
    private WakeWordProperties wakeWordProperties;
    private VoiceRecorder voiceRecorder;
    private Context context;

    /**
     * Static, unlike the other fields, so it outlives a dropped instance; getInstance resets it to
     * BEGIN only when it creates a new object.
     */
    private static IxlevexVoiceState state;

    /**
     * Should be set to the time the user action phrase was last heard after dismiss was called
     */
    private Long lastVoiceHeardOnDismiss;
    private SoundManager soundManager;
    private boolean isDialogFlowEndPointDebug;

    private enum IxlevexVoiceState {
        BEGIN,
        INITIALIZED,
        RUNNING
    }

    /**
     * Receives events from the VoiceProcessor thread rather than the caller's thread. Every method
     * checks speechToTextManager and the listener for null, because the recorder starts before the
     * manager is built and stopListening nulls both.
     */
    private final VoiceRecoderCallback mVoiceRecoderCallback = new VoiceRecoderCallback() {

        @Override
        public void onVoiceStart() {
            if (speechToTextManager != null) {
                // Intent sending is switched on here and switched off again in restartIxlevexVoice
                // once the listener has answered.
                speechToTextManager.startUserIntentBeingSent();
                speechToTextManager.startRecognizing();
            }
            if (ixlevexVoiceListener != null) {
                ixlevexVoiceListener.onListeningForUserVoiceActionStarted();
            }
        }

        @Override
        public void onVoice(byte[] data, int size) {

            if (speechToTextManager != null) {
                speechToTextManager.recognize(data, size);
            }
        }

        @Override
        public void onVoiceEnd() {
            if (speechToTextManager != null) {
                speechToTextManager.finishRecognizing();
            }
            if (ixlevexVoiceListener != null) {
                // Reached when the processor ends an utterance by silence timeout or length limit,
                // so the listener is told no action was found; found actions are reported through
                // restartIxlevexVoice instead.
                ixlevexVoiceListener.onListeningForUserVoiceActionStopped(IxlevexVoiceListener.UserActionStatus.NOT_FOUND);
            }
        }

        @Override
        public void onWakeWordDetected() {
            if (ixlevexVoiceListener != null) {
                ixlevexVoiceListener.onWakewordDetected();
            }
        }

        @Override
        public void onDismissFindIntentState(long lastVoiceHeardOnDismiss) {
            // Keeps the time voice was last heard when the recorder was stopped mid-utterance;
            // startVoiceRecorder passes it to the next recorder so listening resumes in the intent
            // phase.
            IxlevexVoice.this.lastVoiceHeardOnDismiss = lastVoiceHeardOnDismiss;
        }

    };

    /**
     * Relays a recognised intent name to the listener together with a callback. The listener's
     * answer decides which status restartIxlevexVoice reports; a not-found answer does nothing, so
     * recording carries on as it was.
     */
    private final SpeechToTextManager.IntentResultCallback mSpeechToTextCallback = new SpeechToTextManager.IntentResultCallback() {
        @Override
        public void onIntentDetected(final String intentName) {
            if (ixlevexVoiceListener != null) {
                ixlevexVoiceListener.onUserVoiceActionDetected(
                        new UserVoiceAction(intentName),
                        new IxlevexVoiceListener.UserVoiceActionCallback() {
                            @Override
                            public void onRequiredUserActionFound() {
                                TimingLogger timingLogger = new TimingLogger(LOG_TAG, "mSpeechToTextCallback onRequiredUserActionFound");
                                restartIxlevexVoice(IxlevexVoiceListener.UserActionStatus.FOUND);
                                timingLogger.dumpToLog();
                            }

                            @Override
                            public void onRequiredUserActionFoundButNotValid() {
                                TimingLogger timingLogger = new TimingLogger(LOG_TAG, "mSpeechToTextCallback onRequiredUserActionFoundButNotValid");
                                restartIxlevexVoice(IxlevexVoiceListener.UserActionStatus.FOUND_NOT_VALID);
                                timingLogger.dumpToLog();
                            }

                            @Override
                            public void onRequiredUserActionNotFound() {
                                //Not implemented
                            }
                        });
            }
        }
    };

    /**
     * Returns a singleton object of {@link IxlevexVoice}.
     */
    public static synchronized IxlevexVoice getInstance() {
        if (instance == null) {
            state = IxlevexVoiceState.BEGIN;
            instance = new IxlevexVoice();
        }
        return instance;
    }

    private IxlevexVoice() {

    }

    /**
     * To initialise the speech to text system
     */
    public synchronized void init(final VoiceProperties voiceProperties) {
        initIxlevexVoice(voiceProperties);
    }

    public synchronized void startListening(final IxlevexVoiceListener ixlevexVoiceListener) {
        startListeningForVoiceInputs(ixlevexVoiceListener);
    }

    /**
     * To stop the listening.
     */
    public synchronized void stopListening() {
        stopListeningForVoiceInputs();
    }

    /**
     * Drops the singleton instance.
     */
    public synchronized void stop() {
        // Only clears the singleton reference; this object's recorder and listener are left
        // untouched, and a later getInstance creates a new object with state reset to BEGIN.
        instance = null;
    }

    /**
     * To play the Success Sound
     */
    public void playSuccessSound() {
        playSound(1);
    }

    /**
     * To play the Error Sound
     */

    public void playErrorSound() {
        playSound(2);
    }

    public void playListeningSound() {
        playSound(0);
    }

    private void initIxlevexVoice(final VoiceProperties voiceProperties) {
        YLog.debug(LOG_TAG, "Init called");
        // The application context is kept so the long-lived singleton does not hold on to an
        // Activity the caller may have passed.
        context = voiceProperties.getContext().getApplicationContext();
        try {
            TimingLogger timingLogger = new TimingLogger(LOG_TAG, "init start");
            // Installed first so every later log in init goes through the caller's delegate.
            Logger.setLoggerDelegate(voiceProperties.getLogger());
            isDialogFlowEndPointDebug = voiceProperties.isDialogFlowEndPointDebug();
            speechToTextProperties = new SpeechToTextProperties(
                    context, voiceProperties.getUserSession(), voiceProperties.getDialogFlowPrivateKey());
            timingLogger.addSplit("speech to text init");
            wakeWordProperties = new WakeWordProperties(context, voiceProperties.getWakeWordSensitivity());
            timingLogger.addSplit("wake word properties init");
            soundManager = SoundManager.getInstance(context);
            timingLogger.addSplit("sound manager init");
            // Reached only when all three constructions succeed; on an IOException or
            // JSONException the state stays as it was and startListening will refuse to run.
            state = IxlevexVoiceState.INITIALIZED;
            Logger.d(LOG_TAG, "Init Success");
            timingLogger.dumpToLogDefault();
        } catch (IOException e) {
            Logger.d(LOG_TAG, "Init Failure: " + e.getMessage());
        } catch (JSONException e) {
            Logger.d(LOG_TAG, "Init Failure: " + e.getMessage());
        }
    }

    private void startListeningForVoiceInputs(final IxlevexVoiceListener ixlevexVoiceListener) {
        TimingLogger timingLogger = new TimingLogger(LOG_TAG, "startListening");
        // Only INITIALIZED passes, so a call while RUNNING, or after stopListening has set BEGIN,
        // is ignored until init runs again.
        if (!isInitialised()) {
            Logger.d(LOG_TAG, "Not starting because not initialised");
            return;
        }
        Logger.d(LOG_TAG, "start listening begin");

        setIxlevexVoiceListener(ixlevexVoiceListener);

        // Order matters: stopping the old recorder calls VoiceProcessor.dismiss, which may save
        // lastVoiceHeardOnDismiss, and the new recorder is then started with that value.
        stopVoiceRecorder();
        initVoiceRecorder();
        startVoiceRecorder();
        initSpeechToTextManager();
        state = IxlevexVoiceState.RUNNING;
        Logger.d(LOG_TAG, "start listening end");
        timingLogger.dumpToLog();
    }

    private void stopListeningForVoiceInputs() {
        TimingLogger timingLogger = new TimingLogger(LOG_TAG, "stopListening");
        Logger.d(LOG_TAG, "stop listening begin");
        SoundManager.clear();
        // The listener is cleared before the recorder stops, so events raised by the processor
        // thread during shutdown reach no listener.
        resetVoiceListener();
        // Uses stop(), not stop(true), so an utterance in progress is saved in
        // lastVoiceHeardOnDismiss and resumed by the next startListening.
        stopVoiceRecorder();
        stopSpeechToTextManager();
        // Resets the session before getCurrentSession is read again by the next
        // initSpeechToTextManager.
        resetSpeechToTextProperties();
        speechToTextManager = null;
        state = IxlevexVoiceState.BEGIN;
        Logger.d(LOG_TAG, "stop listening end");
        timingLogger.dumpToLog();
    }

    private boolean isInitialised() {
        return state == IxlevexVoiceState.INITIALIZED;
    }

    private void stopSpeechToTextManager() {
        if (speechToTextManager != null) {
            speechToTextManager.finishRecognizing();
            speechToTextManager.shutdown();
        }
    }

    private void resetSpeechToTextProperties() {
        if (speechToTextProperties != null) {
            speechToTextProperties.resetSession();
        }
    }

    public Long getLastVoiceHeardOnDismiss() {
        return lastVoiceHeardOnDismiss;
    }

    public void setLastVoiceHeardOnDismiss(Long lastVoiceHeardOnDismiss) {
        this.lastVoiceHeardOnDismiss = lastVoiceHeardOnDismiss;
    }

    private void setIxlevexVoiceListener(final IxlevexVoiceListener ixlevexVoiceListener) {
        this.ixlevexVoiceListener = ixlevexVoiceListener;
    }

    private void resetVoiceListener() {
        ixlevexVoiceListener = null;
    }

    private void initSpeechToTextManager() {
        // The intent finder and the manager share the same current session. getSampleRate returns
        // 0 unless the recorder holds an AudioRecord, which is why this runs after
        // startVoiceRecorder.
        UserIntentFinderImpl userIntentFinder = new UserIntentFinderImpl(mSpeechToTextCallback, speechToTextProperties.getCurrentSession(),isDialogFlowEndPointDebug);
        speechToTextManager = new SpeechToTextManager(speechToTextProperties.getCurrentSession(), voiceRecorder.getSampleRate(), userIntentFinder);
    }

    private void initVoiceRecorder() {
        // A new VoiceProcessor is built for each start, all sharing the one decoder from
        // wakeWordProperties; it runs the WAKE_WORD_SEARCH keyphrase search and compares
        // hypotheses with the wake_word string resource.
        VoiceProcessor voiceSearchProcessor = new VoiceProcessor(wakeWordProperties.getDecoder(),
                mVoiceRecoderCallback,
                WakeWordProperties.WAKE_WORD_SEARCH,
                context.getString(R.string.wake_word));
        voiceRecorder = new VoiceRecorder(voiceSearchProcessor);
    }

    private void startVoiceRecorder() {
        // A false return means no AudioRecord could be created. The saved dismiss time is used
        // once and then cleared either way, so only the first start after a dismiss resumes the
        // intent phase.
        if (!voiceRecorder.start(lastVoiceHeardOnDismiss)) {
            state = IxlevexVoiceState.BEGIN;
        }
        lastVoiceHeardOnDismiss = null;
    }

    private void stopVoiceRecorder() {
        if (voiceRecorder != null) {
            voiceRecorder.stop();
            voiceRecorder = null;
        }
    }

    /**
     * type is an index into SoundManager.TYPE_NAME and is passed unchanged to
     * SoundManager.playSound; the name is logged before the null check.
     */
    private void playSound(final int type) {
        Logger.d(LOG_TAG, "playSound type: " + SoundManager.TYPE_NAME[type] + " Thread: " + Thread.currentThread().getName());
        if (soundManager == null) {
            Logger.d(LOG_TAG, "Error: sound manager not initialized. Type: " + SoundManager.TYPE_NAME[type]);
            return;
        }
        soundManager.playSound(type);
    }

    /**
     * Runs on whichever thread the listener invokes the callback from. Stopping with true skips
     * dismiss, so the finished utterance is not saved, and restarting with null resumes no intent
     * phase.
     */
    private void restartIxlevexVoice(final IxlevexVoiceListener.UserActionStatus status) {
        speechToTextManager.stopUserIntentBeingSent();
        ixlevexVoiceListener.onListeningForUserVoiceActionStopped(status);
        voiceRecorder.stop(true);
        speechToTextManager.finishRecognizing();
        if (!voiceRecorder.start(null)) {
            state = IxlevexVoiceState.BEGIN;
        }
    }
}
