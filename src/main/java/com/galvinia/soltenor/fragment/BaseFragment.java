package com.galvinia.soltenor.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.activity.SecureBaseActivity;
import com.galvinia.soltenor.ui.ToolBarHandler;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the messenger's fragments. Once the subclass has made its view (onCreateView, which
 * binds it), getProjection sets the screen up and createSubscription may subscribe to the
 * app's event bus; that subscription ends with the view.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    private Disposable subscription;
    private Bundle savedInstanceState;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        listenToToolbar();
        getProjection();
        subscription = createSubscription(SoltenorApp.getInstance().getEventBus().toObservable());
    }

    /**
     * The host's toolbar buttons report their clicks to this fragment's onClick, which tells them
     * apart by id (toolbar_left_imageview, toolbar_right_textview …).
     */
    private void listenToToolbar() {
        ToolBarHandler toolBarHandler = getHostActivity() == null ? null : getHostActivity().getToolBarHandler();
        if (toolBarHandler == null) {
            return;
        }
        View[] buttons = {toolBarHandler.getLeftImageView(), toolBarHandler.getRightImageView(),
                toolBarHandler.getRightTextView(), toolBarHandler.getRightInnerImageView(),
                toolBarHandler.getTitleLayout()};
        for (View button : buttons) {
            if (button != null) {
                button.setOnClickListener(this);
            }
        }
    }

    /**
     * Sets up the screen after its views are bound: toolbar, hooks, loaders.
     */
    protected void getProjection() {
    }

    /**
     * Returns the subscription of this fragment to the app's events, or null for none.
     */
    protected Disposable createSubscription(Observable<Object> observable) {
        return null;
    }

    /**
     * The state this fragment's view was created from; null on a first start.
     */
    protected Bundle getSavedInstanceState() {
        return savedInstanceState;
    }

    /**
     * True while the fragment is not in the foreground (before onResume, after onPause).
     */
    protected boolean isPaused() {
        return !isResumed();
    }

    public SecureBaseActivity getHostActivity() {
        return getActivity() instanceof SecureBaseActivity ? (SecureBaseActivity) getActivity() : null;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onDestroyView() {
        if (subscription != null) {
            subscription.dispose();
            subscription = null;
        }
        super.onDestroyView();
    }
}
