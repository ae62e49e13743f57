// Stand-in for CameraView (com.otaliastudios:cameraview), whose engines drive a device camera and its
// GL preview, which this host doesn't have. A plain view: it opens with its lifecycle owner (resumed
// to paused), and a shot hands its listeners the JPEG of the scene in front of the lens (setScene:
// the host plays the world the camera looks at); with no lens open or no scene, listeners hear a
// CameraException. Only the members the project calls.
package com.otaliastudios.cameraview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CameraView extends FrameLayout {

    private static volatile byte[] scene;

    private final List<CameraListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean open;

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** What the lens sees: the JPEG every later shot gives. */
    public static void setScene(byte[] jpeg) {
        scene = jpeg;
    }

    /** The camera opens while the owner is resumed and closes when it pauses. */
    public void setLifecycleOwner(LifecycleOwner owner) {
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                open = true;
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                open = false;
            }
        });
        open = owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }

    public void addCameraListener(CameraListener listener) {
        listeners.add(listener);
    }

    /** Takes a picture; listeners hear it (or the error) on the main thread, as from the device. */
    public void takePicture() {
        byte[] jpeg = scene;
        main.post(() -> {
            for (CameraListener listener : listeners) {
                if (!open) {
                    listener.onCameraError(new CameraException(new IllegalStateException("camera is not open")));
                } else if (jpeg == null) {
                    listener.onCameraError(new CameraException(new IllegalStateException("no picture from the lens")));
                } else {
                    listener.onPictureTaken(new PictureResult(jpeg, 0));
                }
            }
        });
    }
}
