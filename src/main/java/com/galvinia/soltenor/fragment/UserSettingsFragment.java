/*
 * Shows a settings screen whose rows come from a hook looked up by key in HookRegistry, and keeps
 * it in step with events on the system event stream. getProjection sets up the toolbar and renders
 * the rows. renderContent clears the layout before refilling it, so rendering again replaces the
 * rows instead of duplicating them. Three event types are handled: one shows a dialog and queues a
 * background job, one hides that dialog and re-renders, and one only re-renders.
 */
package com.galvinia.soltenor.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.event.TitledChoice;
import com.galvinia.soltenor.event.TimedFlag;
import com.galvinia.soltenor.event.StopMarker;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.hook.UserSettingsHook;
import com.galvinia.soltenor.job.ToggleOutOfOfficeJob;
import com.hkgcommunity.R;

import io.reactivex.disposables.Disposable;

public class UserSettingsFragment extends BaseFragment {

    /**
     * Set by the generated view binder in onCreateView and cleared in onDestroyView, so
     * renderContent needs a bound view.
     */
    LinearLayout mContentLayout;

    public static UserSettingsFragment newInstance() {
        return new UserSettingsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_settings, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void getProjection() {
        getHostActivity().getToolBarHandler().setTitle(R.string.more_settings);
        getHostActivity().getToolBarHandler().showBackButton();
        getHostActivity().getToolBarHandler().hideActionButton();
        renderContent();
    }

    private void renderContent() {
        mContentLayout.removeAllViews();
        // The cast assumes the registry returns a UserSettingsHook for this key; any other type
        // throws ClassCastException.
        UserSettingsHook hook = (UserSettingsHook) HookRegistry.createHook("USER_SETTINGS");
        for (View view : hook.createItemViews(this, getContext(), mContentLayout)) {
            mContentLayout.addView(view);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.toolbar_left_imageview) {
            getActivity().finish();
        }
    }

    @Override
    protected Disposable createSubscription(io.reactivex.Observable<Object> systemEventStream) {
        return systemEventStream.subscribe(o -> {
            if (o instanceof TimedFlag) {
                onOutOfOfficeChanged((TimedFlag) o);
            } else if (o instanceof TitledChoice) {
                onSettingsChanged((TitledChoice) o);
            } else if (o instanceof StopMarker) {
                onSettingsRefresh((StopMarker) o);
            }
        });
    }

    private void onSettingsRefresh(StopMarker marker) {
        // Events can arrive after the fragment is detached, when getContext() is null; the handler
        // then does nothing instead of touching the view or the host activity.
        if (getContext() == null) {
            return;
        }
        renderContent();
    }

    private void onOutOfOfficeChanged(TimedFlag TimedFlag) {
        if (getContext() == null) {
            return;
        }
        // The dialog shown here stays up until a TitledChoice event hides it in onSettingsChanged;
        // the job receives the flag's pinned value and timestamp.
        getHostActivity().getDialogHelper().show();
        ToggleOutOfOfficeJob job = new ToggleOutOfOfficeJob(TimedFlag.pinned, TimedFlag.timestamp);
        SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(job);
    }

    private void onSettingsChanged(TitledChoice TitledChoice) {
        if (getContext() == null) {
            return;
        }
        getHostActivity().getDialogHelper().hide();
        // An unchecked choice also shows a notice before the refresh; a checked one only
        // re-renders.
        if (!TitledChoice.checked) {
            getHostActivity().getDialogHelper().showDisabledNotice();
        }
        renderContent();
    }

}
