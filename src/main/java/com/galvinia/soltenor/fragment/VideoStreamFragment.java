/*
 * Streams the camera over RTMP through a Publisher that draws its preview into a GLSurfaceView.
 * The publisher is built once in onCreateView with a placeholder URL. onResume stops any running
 * stream and queues GetAvailableStreamJob. Publishing starts only when a LabelHolder event with a
 * non-empty label arrives, and that label becomes the real URL. Pausing, destroying the view or
 * pressing the toolbar back image all stop publishing through stopPublishingQuietly.
 */
package com.galvinia.soltenor.fragment;

import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.event.LabelHolder;
import com.galvinia.soltenor.job.GetAvailableStreamJob;
import com.galvinia.soltenor.util.SessionManager;
import com.hkgcommunity.R;
import com.takusemba.rtmppublisher.Publisher;
import com.takusemba.rtmppublisher.PublisherListener;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Field;

public class VideoStreamFragment extends BaseFragment implements PublisherListener {

    GLSurfaceView mGlSurfaceView;

    /**
     * Null until createPublisher succeeds, and set back to null on back press and in
     * onDestroyView; every call on it sits in a try block that logs failures.
     */
    private Publisher publisher;

    public static VideoStreamFragment newInstance() {
        return new VideoStreamFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_stream, container, false);
        ButterKnife.bind(this, view);
        // Must come after ButterKnife.bind, because the builder reads mGlSurfaceView.
        createPublisher();
        return view;
    }

    @Override
    protected void getProjection() {
        getHostActivity().getToolBarHandler().hideActionButton();
        getHostActivity().getToolBarHandler().setTitle(R.string.content_video_stream);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.toolbar_left_imageview) {
            stopPublishingQuietly();
            // The stream is stopped before the reference is dropped, since a publisher this
            // fragment no longer holds can't be stopped from here.
            publisher = null;
            requireActivity().finish();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stopPublishingQuietly();
        publisher = null;
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Stops any stream still running before asking for a fresh stream URL.
        stopPublishingQuietly();
        SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new GetAvailableStreamJob());
    }

    @Override
    public void onPause() {
        super.onPause();
        stopPublishingQuietly();
    }

    @Override
    protected Disposable createSubscription(io.reactivex.Observable<Object> systemEventStream) {
        return systemEventStream.subscribe(o -> handleEvent(o));
    }

    private void handleEvent(Object o) throws Exception {
        if (o instanceof LabelHolder) {
            onStreamUrl((LabelHolder) o);
        }
    }

    private void onStreamUrl(LabelHolder label) {
        if (!TextUtils.isEmpty(label.getLabel())) {
            // The session token is added as a query parameter: a label L becomes L?access_token=T,
            // where T is the active session token.
            publishToUrl(label.getLabel() + "?access_token=" + SessionManager.getInstance().getActiveSessionToken());
        }
    }

    // Video Stream Section

    private void createPublisher() {
        try {
            // The cast requires the host to be an AppCompatActivity; a failed build is only
            // logged, which leaves publisher null.
            publisher = new Publisher.Builder((AppCompatActivity) this.requireActivity())
                    .setGlView(mGlSurfaceView)
                    .setUrl("rtmp://")
                    .setSize(360, 640)
                    .setAudioBitrate(16000)
                    .setVideoBitrate(320000)
                    .setCameraMode(Publisher.Builder.DEFAULT_MODE)
                    .setListener(this)
                    .build();
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    private void publishToUrl(String url) {
        try {
            // Replace the placeholder URL given to the builder on the built publisher
            final Field urlField = publisher.getClass().getDeclaredField("url");
            urlField.setAccessible(true);
            urlField.set(publisher, url);
            // If the field is missing or publisher is null, the exception is logged and nothing
            // starts.
            publisher.startPublishing();
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    private void stopPublishingQuietly() {
        try {
            // Checking isPublishing avoids stopping an idle publisher; any exception, for example
            // when publisher is null, is logged instead of leaving the lifecycle callback.
            if (publisher.isPublishing()) {
                publisher.stopPublishing();
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    // Publisher Listener Implementation

    @Override
    public void onStarted() {
        // The listener callbacks only log; no state in this fragment changes on start, stop,
        // disconnect or connection failure.
        CommonLogger.logInfo("on started");
    }

    @Override
    public void onStopped() {
        CommonLogger.logInfo("on stopped");
    }

    @Override
    public void onDisconnected() {
        CommonLogger.logInfo("on disconnected");
    }

    @Override
    public void onFailedToConnect() {
        CommonLogger.logInfo("on failed to connect");
    }

}
