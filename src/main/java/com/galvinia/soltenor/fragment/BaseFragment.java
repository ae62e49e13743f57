package com.galvinia.soltenor.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.activity.SecureBaseActivity;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the messenger's fragments. Once the subclass has made its view (onCreateView, which
 * binds it), getProjection sets the screen up and createSubscription may subscribe to the
 * app's event bus; that subscription ends with the view.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    private Disposable subscription;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getProjection();
        subscription = createSubscription(SoltenorApp.getInstance().getEventBus().toObservable());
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

    public SecureBaseActivity getHostActivity() {
        return (SecureBaseActivity) getActivity();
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
