/*
 * Overlay with a bottom panel for recording voice messages by holding a mic button. showRecorder
 * slides the panel up, stores the room and encryption choice, and prepares a VoiceRecorder writing
 * to a temp file. Touches on the tracker view start a take on press, send it on release, and
 * cancel it on ACTION_CANCEL or when the finger leaves the panel background. While a take runs, a
 * Handler polls the amplitude every 100 ms to scale two circles, and RecordingListener callbacks
 * update the timer text. A finished take is measured and posted to the app event bus as an
 * ItemRecord; a cancelled or too-short take has its file deleted.
 */
package com.galvinia.soltenor.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Handler;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.mediatools.AudioPlayer;
import com.galvinia.mediatools.RecordingController;
import com.galvinia.mediatools.VoiceRecorder;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.event.AudioPlayTask;
import com.galvinia.soltenor.event.ItemRecord;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.hkgcommunity.R;

import java.io.File;

public class ChatroomVoiceRecorderView extends RelativeLayout implements View.OnClickListener,
        View.OnTouchListener, RecordingController.RecordingListener {
    public interface OnRecorderDismissListener {
        void onDismiss();
    }

    /**
     * Runs the amplitude polling on the thread that created the view.
     */
    private Handler handler = new Handler();
    private Runnable progressUpdater = new Runnable() {

        @Override
        public void run() {
            // Removing itself before reposting keeps at most one pending callback, even if run is
            // posted twice. It repeats every 100 ms until stopVoiceRecording removes it.
            handler.removeCallbacks(this);
            if (recorder != null) {
                updateAmplitude(recorder.getMaxAmplitude());
            }
            handler.postDelayed(this, 100);
        }
    };

    /**
     * Distance the panel is moved down when hidden.
     */
    private int panelHeight;
    /**
     * Latest elapsed time reported by onProgress, reset to 0 for each take. It drives the
     * too-short check and is the fallback duration when the file cannot be measured.
     */
    private int recordingDurationMs;
    private String chatroomId;
    private long messageTimestamp;

    private TextView infoTextView;
    private ImageView voiceButton;
    private View panel;
    private View dimView;
    private View panelBackground;
    private View touchTracker;
    private View closeButton;
    private View encryptButton;
    private View slideHintView;
    private View innerCircle;
    private View outerCircle;

    /**
     * Reused by both hit tests so touch handling does not allocate a Rect per event.
     */
    private Rect hitRect;

    private VoiceRecorder recorder;
    private String filePath;
    private OnRecorderDismissListener dismissListener;
    private boolean recording;
    /**
     * Set by the first stopped take and cleared only by showRecorder. While it is set, each press
     * prepares a new recorder and file before recording.
     */
    private boolean hasRecorded;

    private AccelerateDecelerateInterpolator interpolator;

    public ChatroomVoiceRecorderView(Context context) {
        super(context);
        initViews();
    }

    public ChatroomVoiceRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ChatroomVoiceRecorderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void setOnRecorderDismissListener(OnRecorderDismissListener listener) {
        dismissListener = listener;
    }

    public void setIsEnableEncryptedMessage(boolean enable) {
        encryptButton.setVisibility(enable ? VISIBLE : GONE);
    }

    private void initViews() {
        Resources res = getResources();
        panelHeight = res.getDimensionPixelSize(R.dimen.chatroom_voice_panel_height);
        LayoutInflater.from(getContext()).inflate(R.layout.view_chatroom_voice_recorder, this, true);
        infoTextView = (TextView) findViewById(R.id.chatroom_info_bar_textview);
        voiceButton = (ImageView) findViewById(R.id.chatroom_voice_panel_voice_btn);
        panel = findViewById(R.id.chatroom_voice_panel);
        dimView = findViewById(R.id.chatroom_voice_dim_view);
        panelBackground = findViewById(R.id.chatroom_voice_panel_bg);
        touchTracker = findViewById(R.id.chatroom_voice_touch_tracker);
        closeButton = findViewById(R.id.chatroom_voice_panel_close_btn);
        closeButton.setOnClickListener(this);
        encryptButton = findViewById(R.id.chatroom_voice_panel_encrypt_btn);
        encryptButton.setOnClickListener(this);
        slideHintView = findViewById(R.id.chatroom_voice_panel_slide_hint_textview);
        innerCircle = findViewById(R.id.chatroom_voice_inner_circle);
        outerCircle = findViewById(R.id.chatroom_voice_outer_circle);
        hitRect = new Rect();
        interpolator = new AccelerateDecelerateInterpolator();
    }

    /**
     * Amplitude is capped at 18000 and mapped to scales. For example, 9000 gives progress 0.5 and
     * scale 1.5, so the inner circle goes to 2.25 and the outer to 2.85. Silence gives 1 and 1.6,
     * and the cap gives 4 and 4.6.
     */
    private void updateAmplitude(double amplitude) {
        amplitude = Math.min(18000, amplitude);
        float progress = (float) (amplitude / 18000);
        float scale = 1 + progress;
        float innerScale = scale * scale;
        float outerScale = innerScale + 0.6f;
        innerCircle.animate()
                .scaleX(innerScale)
                .scaleY(innerScale)
                .setDuration(90)
                .setInterpolator(interpolator);
        outerCircle.animate()
                .scaleX(outerScale)
                .scaleY(outerScale)
                .setDuration(90)
                .setInterpolator(interpolator);
    }

    /**
     * Each call creates a new temp file in send_capture_store under the app's external files
     * directory, plus a recorder limited to the configured maximum duration. On failure it logs
     * the error and shows a dialog whose OK button dismisses the recorder.
     */
    private void prepareRecorder() {
        try {
            String dirPath = getContext().getExternalFilesDir(null) + File.separator + "send_capture_store";
            File dir = new File(dirPath);
            dir.mkdirs();
            // With a null suffix, createTempFile names the file with the millisecond prefix, a
            // generated part and ".tmp".
            filePath = File.createTempFile(String.valueOf(System.currentTimeMillis()), null, dir).getPath();
            recorder = new VoiceRecorder(filePath, 1,
                    3, SharedManagerProvider.getSharedManager().getMaxRecordDurationMs());
            recorder.prepare();
            recorder.setListener(this);
        } catch (Exception e) {CommonLogger.logException(e);
            showErrorDialog(R.string.chatroom_voice_record_error);
        }
    }

    private void showErrorDialog(int stringId) {
        new AlertDialog.Builder(getContext())
                .setMessage(stringId)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // No usable recorder exists at this point, so OK closes the whole
                        // recorder.
                        dismiss();
                    }
                })
                .setCancelable(false)
                .show();
    }

    private void animatePanel(final boolean show) {
        // Both directions make the panel visible and attach the touch listener when the animation
        // starts. Only a finished hide sets GONE and removes the listener, so recording touches
        // are accepted until the panel has fully left.
        panel.animate().translationY(show ? 0 : panelHeight)
                .setListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        panel.setVisibility(View.VISIBLE);
                        touchTracker.setOnTouchListener(ChatroomVoiceRecorderView.this);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (!show) {
                            panel.setVisibility(GONE);
                            touchTracker.setOnTouchListener(null);
                        }
                    }
                });
    }

    public void showRecorder(String roomId, long timestamp, int encryptFlag) {
        chatroomId = roomId;
        // An encryptFlag of 1 preselects encryption; any other value leaves it off.
        encryptButton.setSelected(encryptFlag == 1);
        messageTimestamp = timestamp;
        // Placing the panel one panel height down first makes the slide-in always start from the
        // hidden position.
        panel.setTranslationY(getResources().getDimension(R.dimen.chatroom_voice_panel_height));
        animatePanel(true);
        hasRecorded = false;
        prepareRecorder();
    }

    public void dismiss() {
        // The hide animation runs only if the panel is shown, but the dismiss listener is notified
        // on every call.
        if (panel.getVisibility() == VISIBLE) {
            infoTextView.animate().alpha(0);
            animatePanel(false);
        }

        // Only a prepared file with no take is deleted here. A file from a finished take was
        // already sent or deleted in stopVoiceRecording.
        if (!recording && !hasRecorded && filePath != null) {
            new File(filePath).delete();
        }

        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.chatroom_voice_panel_close_btn:
                dismiss();
                break;
            case R.id.chatroom_voice_panel_encrypt_btn:
                toggleEncryption();
                break;
        }
    }

    private void toggleEncryption() {
        encryptButton.setSelected(!encryptButton.isSelected());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Events are consumed only when they start or belong to a take; a press outside the mic
        // button goes unhandled.
        boolean handled = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (isTouchOnVoiceButton(event)) {
                    startVoiceRecording();
                    handled = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (recording) {
                    stopVoiceRecording(false);
                    handled = true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (recording) {
                    stopVoiceRecording(true);
                    handled = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (recording) {
                    // Dragging off the panel background cancels the take. Later moves and the
                    // release of that gesture then find recording false and go unhandled.
                    if (!isTouchOnPanelBackground(event)) {
                        stopVoiceRecording(true);
                    }
                    handled = true;
                }
                break;
        }
        return handled;
    }

    private boolean isTouchOnVoiceButton(MotionEvent event) {
        // Both hit tests check the event's x and y against the child's hit rectangle, truncated to
        // whole pixels.
        voiceButton.getHitRect(hitRect);
        return hitRect.contains((int) event.getX(), (int) event.getY());
    }

    private boolean isTouchOnPanelBackground(MotionEvent event) {
        panelBackground.getHitRect(hitRect);
        return hitRect.contains((int) event.getX(), (int) event.getY());
    }

    private void showNotAvailableDialog() {
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.chatroom_voice_recorder_na)
                .setPositiveButton(R.string.ok, null)
                .setCancelable(false)
                .show();
    }

    private void startVoiceRecording() {
        CommonLogger.logInfo("start voice recording");
        // A stopped recorder is not reused. After an earlier take since the recorder was shown, a
        // fresh recorder and file are prepared first.
        if (hasRecorded) {
            restartRecorder();
        }
        recording = true;

        // Before recording starts, an AudioPlayTask built from empty ids and false flags is posted
        // on the event bus.
        SoltenorApp.getInstance().getEventBus().send(new AudioPlayTask("", "", false, false));

        Resources resource = getResources();
        // The timer text starts at "00:00" until the first onProgress call.
        infoTextView.setText(resource.getString(R.string.chatroom_voice_recording, DateUtils.formatElapsedTime(0)));
        voiceButton.setImageResource(R.drawable.chatroom_voice_mic_on);
        dimView.animate().alpha(1);

        infoTextView.animate().alpha(1);
        slideHintView.animate().alpha(1);
        closeButton.animate().alpha(0);
        encryptButton.animate().alpha(0);

        innerCircle.animate().alpha(1);
        outerCircle.animate().alpha(1);

        recordingDurationMs = 0;
        // If start throws, the not-available dialog appears and the take is stopped as cancelled,
        // which deletes its file.
        try {
            recorder.start();
            handler.postDelayed(progressUpdater, 100);
        } catch (Exception e) {CommonLogger.logException(e);
            showNotAvailableDialog();
            stopVoiceRecording(true);
        }
    }

    private void stopVoiceRecording(boolean cancel) {
        CommonLogger.logInfo("stop voice recording");
        recording = false;

        voiceButton.setImageResource(R.drawable.chatroom_voice_mic_off);
        dimView.animate().alpha(0);

        slideHintView.animate().alpha(0);
        closeButton.animate().alpha(1);
        encryptButton.animate().alpha(1);

        innerCircle.animate().alpha(0);
        outerCircle.animate().alpha(0);

        // Stops the amplitude polling started in startVoiceRecording.
        handler.removeCallbacks(progressUpdater);

        // A release at or below 1000 ms is turned into a cancel. For example, if onProgress last
        // reported 800 ms, the too-short message stays visible at full alpha and the file is
        // deleted. An explicit cancel skips the message and just fades the text.
        if (recordingDurationMs <= 1000 && cancel == false) {
            infoTextView.setAlpha(1);
            infoTextView.setText(R.string.chatroom_voice_too_short);
            cancel = true;
        } else {
            infoTextView.animate().alpha(0);
        }

        try {
            // An IllegalStateException from stop is logged and ignored so the cleanup below still
            // runs.
            recorder.stop();
        } catch (IllegalStateException e) {CommonLogger.logException(e);}
        hasRecorded = true;

        if (!cancel) {
            sendRecording();
        } else if (filePath != null) {
            new File(filePath).delete();
        }
    }

    private void sendRecording() {
        // The recorded file's own length from AudioPlayer replaces the progress value when it can
        // be read; otherwise the last reported value is used. The player is released in finally
        // either way.
        int duration = recordingDurationMs;
        AudioPlayer player = null;

        try {
            player = new AudioPlayer(filePath);
            player.prepare((SurfaceHolder) null);
            duration = player.getDuration();
        } catch (Exception e) {CommonLogger.logException(e);
        } finally {
            if (player != null) {
                try {
                    player.release();
                } catch (Exception e) {CommonLogger.logException(e);
                }
            }
        }

        // The event carries the room id, file path, duration and an encryption flag of 1 or 0. The
        // selection is then cleared, so the next take starts unencrypted.
        SoltenorApp.getInstance().getEventBus().send(new ItemRecord(
                chatroomId, filePath, duration, encryptButton.isSelected() ? 1 : 0));

        encryptButton.setSelected(false);
    }

    private void restartRecorder() {
        try {
            prepareRecorder();
        } catch (Exception e) {CommonLogger.logException(e);
            showErrorDialog(R.string.chatroom_voice_record_error);
        }
    }

    @Override
    public void onProgress(int currentMs, int maxMs) {
        // Above ten seconds remaining, the elapsed time is shown; below that, a rounded-up
        // countdown. For example, max 60000 and current 52500 leave 7500 ms, shown as 8 seconds.
        int leftMs = maxMs - currentMs;
        if (leftMs >= 10 * 1000) {
            infoTextView.setText(getResources()
                    .getString(R.string.chatroom_voice_recording, DateUtils.formatElapsedTime(currentMs / 1000)));
        } else {
            int leftSecond = (int) Math.ceil(leftMs / 1000f);
            infoTextView.setText(getResources()
                    .getString(R.string.chatroom_voice_recording_end, leftSecond));
        }
        recordingDurationMs = currentMs;
    }

    @Override
    public void onMaxDurationReached() {
        // Setting the duration to the configured maximum keeps the take from failing the too-short
        // check, so it is sent.
        recordingDurationMs = SharedManagerProvider.getSharedManager().getMaxRecordDurationMs();
        stopVoiceRecording(false);
    }
}
