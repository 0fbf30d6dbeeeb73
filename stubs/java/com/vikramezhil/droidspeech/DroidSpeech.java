// Stand-in for DroidSpeech (com.vikramezhil:droidspeech, not served). A speech recogniser is a host service,
// so this is a plain stand-in over the platform's android.speech.SpeechRecognizer: it checks the
// RECORD_AUDIO permission, reports live and final results (restarting when continuous), and reports an
// error when the device has no recogniser. The look settings (colours, texts) are kept but not drawn.
package com.vikramezhil.droidspeech;

import android.Manifest;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DroidSpeech {
    private final Context context;
    private OnDSListener listener;
    private SpeechRecognizer recognizer;
    private boolean showRecognitionProgressView = true;
    private boolean continuousSpeechRecognition;
    private String preferredLanguage = Locale.getDefault().toLanguageTag();
    private int recognitionProgressMsgColor;
    private int oneStepVerifyConfirmTextColor;
    private int oneStepVerifyRetryTextColor;
    private int[] recognitionProgressViewColors;
    private String oneStepVerifyConfirmText = "Confirm";
    private String oneStepVerifyRetryText = "Retry";
    private boolean running;

    /**
     * The fragment manager is ignored in this stub, which never shows a dialog; DroidSpeech uses
     * it for its one-step verify confirm/retry dialog.
     */
    public DroidSpeech(Context context, FragmentManager fragmentManager) {
        this.context = context;
    }

    /** Sets the listener and tells it the current and the supported languages. */
    public void setOnDroidSpeechListener(OnDSListener listener) {
        this.listener = listener;
        List<String> languages = new ArrayList<>();
        for (Locale locale : Locale.getAvailableLocales()) {
            if (!locale.getCountry().isEmpty()) {
                languages.add(locale.toLanguageTag());
            }
        }
        listener.onDroidSpeechSupportedLanguages(preferredLanguage, languages);
    }

    public void setShowRecognitionProgressView(boolean show) {
        showRecognitionProgressView = show;
    }

    public void setContinuousSpeechRecognition(boolean continuous) {
        continuousSpeechRecognition = continuous;
    }

    public boolean getContinuousSpeechRecognition() {
        return continuousSpeechRecognition;
    }

    public void setRecognitionProgressMsgColor(int color) {
        recognitionProgressMsgColor = color;
    }

    public void setOneStepVerifyConfirmTextColor(int color) {
        oneStepVerifyConfirmTextColor = color;
    }

    public void setOneStepVerifyRetryTextColor(int color) {
        oneStepVerifyRetryTextColor = color;
    }

    public void setRecognitionProgressViewColors(int[] colors) {
        recognitionProgressViewColors = colors;
    }

    public void setPreferredLanguage(String language) {
        preferredLanguage = language;
    }

    public void setOneStepVerifyConfirmText(String text) {
        oneStepVerifyConfirmText = text;
    }

    public void setOneStepVerifyRetryText(String text) {
        oneStepVerifyRetryText = text;
    }

    public void startDroidSpeechRecognition() {
        if (context.checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            if (listener instanceof OnDSPermissionsListener) {
                ((OnDSPermissionsListener) listener).onDroidSpeechAudioPermissionStatus(false,
                        "Audio recording permission denied");
            } else if (listener != null) {
                listener.onDroidSpeechError("Audio recording permission denied");
            }
            return;
        }
        if (!SpeechRecognizer.isRecognitionAvailable(context)) {
            if (listener != null) {
                listener.onDroidSpeechError("Speech recognition is not available on this device");
            }
            return;
        }
        if (recognizer == null) {
            recognizer = SpeechRecognizer.createSpeechRecognizer(context);
            recognizer.setRecognitionListener(new Listener());
        }
        running = true;
        listen();
    }

    private void listen() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, preferredLanguage);
        intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true);
        recognizer.startListening(intent);
    }

    public void closeDroidSpeechOperations() {
        running = false;
        if (recognizer != null) {
            recognizer.cancel();
            recognizer.destroy();
            recognizer = null;
        }
    }

    private class Listener implements RecognitionListener {
        @Override
        public void onReadyForSpeech(Bundle params) {
        }

        @Override
        public void onBeginningOfSpeech() {
        }

        @Override
        public void onRmsChanged(float rmsdB) {
            if (listener != null) {
                listener.onDroidSpeechRmsChanged(rmsdB);
            }
        }

        @Override
        public void onBufferReceived(byte[] buffer) {
        }

        @Override
        public void onEndOfSpeech() {
        }

        @Override
        public void onError(int error) {
            if (error == SpeechRecognizer.ERROR_NO_MATCH || error == SpeechRecognizer.ERROR_SPEECH_TIMEOUT) {
                if (running && continuousSpeechRecognition) {
                    listen();
                }
                return;
            }
            running = false;
            if (listener != null) {
                listener.onDroidSpeechError("Speech recognition error " + error);
            }
        }

        @Override
        public void onResults(Bundle results) {
            ArrayList<String> matches = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
            if (listener != null && matches != null && !matches.isEmpty()) {
                listener.onDroidSpeechFinalResult(matches.get(0));
            }
            if (running && continuousSpeechRecognition && recognizer != null) {
                listen();
            }
        }

        @Override
        public void onPartialResults(Bundle partialResults) {
            ArrayList<String> matches = partialResults.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
            if (listener != null && matches != null && !matches.isEmpty()) {
                listener.onDroidSpeechLiveResult(matches.get(0));
            }
        }

        @Override
        public void onEvent(int eventType, Bundle params) {
        }
    }
}
