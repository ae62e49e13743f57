/*
 * Holds the single floating view and moves it between containers. attachToApp creates the view
 * once from the application context and adds it to any container stored earlier. attachToActivity
 * and attachToContainer store a target and, once the view exists, move the view there from any
 * previous parent, while the detach methods remove it again. A listener only sticks once the view
 * exists.
 */
package com.galvinia.soltenor.ui.enfloatingview;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.ui.enfloatingview.util.EnFloatingViewFactory;

public class FloatingViewManager {
    private FrameLayout container;
    private EnFloatingView floatingView;


    private static volatile FloatingViewManager instance = null;

    private FloatingViewManager() {
    }

    /**
     * Double-checked locking on a volatile field, so all threads share one instance.
     */
    public static FloatingViewManager getInstance() {
        if (instance == null) {
            synchronized (FloatingViewManager.class) {
                if (instance == null) {
                    instance = new FloatingViewManager();
                }
            }
        }
        return instance;
    }


    public FloatingViewManager attachToApp() {
        ensureView(EnFloatingViewFactory.getAppContext());
        return this;
    }

    public FloatingViewManager attachToActivity(Activity activity) {
        FrameLayout container = findContentContainer(activity);
        attachToContainer(container);
        return this;
    }

    public FloatingViewManager attachToContainer(FrameLayout container) {
        // With no view yet, the container is only remembered, and ensureView adds the view to it
        // later. A null container is stored the same way, without removing the view from its
        // current parent.
        if (container == null || floatingView == null) {
            this.container = container;
            return this;
        }
        if (floatingView.getParent() == container) {
            return this;
        }
        // Removing the view from the previous container and then from any other ViewGroup parent
        // keeps addView from failing on a child that already has a parent.
        if (this.container != null && floatingView.getParent() == this.container) {
            this.container.removeView(floatingView);
        }
        if (floatingView.getParent() != null && floatingView.getParent() instanceof ViewGroup) {
            ((ViewGroup) floatingView.getParent()).removeView(floatingView);
        }

        this.container = container;
        container.addView(floatingView);
        return this;
    }

    public FloatingViewManager detachFromActivity(Activity activity) {
        FrameLayout container = findContentContainer(activity);
        detachFromContainer(container);
        return this;
    }

    public FloatingViewManager detachFromContainer(FrameLayout container) {
        if (floatingView != null && container != null) {
            // The view is removed only while attached to a window, but the stored container is
            // cleared below either way if it matches.
            if (ViewCompat.isAttachedToWindow(floatingView)) {
                container.removeView(floatingView);
            }
        }
        if (this.container == container) this.container = null;
        return this;
    }

    public EnFloatingView getFloatingView() {
        return floatingView;
    }

    public FloatingViewManager setListener(MagnetViewListener listener) {
        // With no view yet, the listener is dropped, so call attachToApp first.
        if (floatingView != null) floatingView.setMagnetViewListener(listener);
        return this;
    }

    private void addToContainer(EnFloatingView floatingView) {
        if (container == null) {
            return;
        }
        container.addView(floatingView);
    }

    private FrameLayout.LayoutParams createLayoutParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        params.gravity = Gravity.RIGHT | Gravity.TOP;
        // The margins are raw pixels, not dp, and the gravity places the view in the top-right
        // corner.
        params.setMargins(13, 200, 13, 56);
        return params;
    }

    private void ensureView(Context context) {
        // Locking on the manager means concurrent attachToApp calls create at most one view.
        synchronized (this) {
            if (floatingView != null) {
                return;
            }
            floatingView = new EnFloatingView(context.getApplicationContext());
            FrameLayout.LayoutParams params = createLayoutParams();
            floatingView.setLayoutParams(params);
            addToContainer(floatingView);
        }
    }


    private FrameLayout findContentContainer(Activity activity) {
        if (activity == null) {
            return null;
        }
        // A missing window, or a content view that is not a FrameLayout, throws here. The
        // exception is logged and null is returned, which attachToContainer then stores as the
        // container.
        try {
            return (FrameLayout) activity.getWindow().getDecorView()
                    .findViewById(android.R.id.content);
        } catch (Exception ex) {
            CommonLogger.logException(ex);
            return null;
        }
    }
}
