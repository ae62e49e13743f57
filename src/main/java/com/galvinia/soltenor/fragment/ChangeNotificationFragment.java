/*
 * Shows the notification settings screen: a choice among four notification levels and, when app
 * preferences allow it, a switch for muting news notifications. getProjection sets up the toolbar
 * and reads stored preferences to mark the current level, hide levels above the allowed maximum
 * and set the news switch. Tapping a level only changes the on-screen mark and shows a confirm
 * button, and the level is saved and push channels re-registered only when that button is pressed.
 * Toggling the switch starts a background job at once, and a ResultMessage from the event bus
 * hides the loading dialog and reverts the switch if the job failed.
 */
package com.galvinia.soltenor.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.date.DateTimeUtils;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.event.ResultMessage;
import com.galvinia.soltenor.job.ToggleMuteNewsJob;
import com.galvinia.soltenor.util.NotificationHelper;
import com.hkgcommunity.R;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ChangeNotificationFragment extends BaseFragment {

    /**
     * These four images act as a radio group, and their selected state is the only record of the
     * chosen level until saveNotificationLevel reads it.
     */
    ImageView mDefaultImageView;
    ImageView mNotShowImageView;
    ImageView mSenderImageView;
    ImageView mSenderContentImageView;
    /**
     * Rows whose visibility updateLevelVisibility controls from the highest allowed level.
     */
    View mSenderBtn;
    View mSenderContentBtn;
    View mNotShowBtn;
    TextView mLevelTitleTextView;

    SwitchCompat mNewsSwitch;
    View mNewsSwitchLayout;
    TextView mNewsTitleTextView;

    public static ChangeNotificationFragment newInstance() {
        return new ChangeNotificationFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedLayout) {
        View v = inflater.inflate(R.layout.fragment_change_notification, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    protected void getProjection() {
        getHostActivity().getToolBarHandler().showBackButton();
        getHostActivity().getToolBarHandler().setTitle(R.string.user_settings_notification_title);
        getHostActivity().getToolBarHandler().hideRightButton();

        updateLevelSelection();
        updateLevelVisibility();
        updateNewsSwitch();
    }

    private void updateNewsSwitch() {
        // The mute switch is opt-in: any value other than "1", including a missing one, hides the
        // switch row and its title, and no listener is attached.
        if (!"1".equals(SoltenorApp.getInstance().getAppPref().getString("ALLOW_MUTE_GROUP_NOTIFICATION"))) {
            mNewsSwitchLayout.setVisibility(View.GONE);
            mNewsTitleTextView.setVisibility(View.GONE);
            return;
        }
        String muteNews = SoltenorApp.getInstance().getAppPref().getString("MUTE_NEWS_NOTIFICATION");
        String muteNewsExpiredSecStr = SoltenorApp.getInstance().getAppPref().getString("MUTE_NEWS_EXPIRED_AT");

        // Stays 0 when the expiry is empty or fails to parse. Since 0 is neither <= -1 nor later
        // than now, a "1" mute with no usable expiry counts as expired.
        double muteNewsExpiredMilis = 0;
        try {
            if (!TextUtils.isEmpty(muteNewsExpiredSecStr)) {
                // Converted with DateTimeUtils.toMillisDouble so it can be compared with
                // System.currentTimeMillis below. A parse failure is logged and leaves the value
                // at 0.
                muteNewsExpiredMilis = DateTimeUtils.toMillisDouble(Double.valueOf(muteNewsExpiredSecStr));
            }

        } catch (Exception e) {
            CommonLogger.logException(e);
        }
        // expired value <= -1 means muted permanently
        boolean checked = !("1".equals(muteNews) && (muteNewsExpiredMilis <= -1 || muteNewsExpiredMilis > System.currentTimeMillis()));
        mNewsSwitch.setChecked(checked);
        // The listener is attached only after setChecked, so setting the initial state does not
        // start a mute job.
        mNewsSwitch.setOnCheckedChangeListener(muteSwitchListener);
    }

    private void updateLevelVisibility() {
        String highest = SoltenorApp.getInstance().getAppPref().getString("HIGHEST_NOTIFICATION_LEVEL");
        // An empty or "0" ceiling hides all three non-default rows and the level title, leaving
        // only the default choice. "1" hides just the sender-and-content row, and any other value
        // hides none.
        if (TextUtils.isEmpty(highest) || highest.equals("0")) {
            mNotShowBtn.setVisibility(View.GONE);
            mSenderContentBtn.setVisibility(View.GONE);
            mSenderBtn.setVisibility(View.GONE);
            mLevelTitleTextView.setVisibility(View.GONE);
        } else if (highest.equals("1")) {
            mSenderContentBtn.setVisibility(View.GONE);
        }
    }

    private void updateLevelSelection() {
        // Cleared first so at most one image is marked. None is marked when the stored level is
        // something other than empty, "0", "1" or "2".
        clearLevelSelection();
        String level = SoltenorApp.getInstance().getAppPref().getString("NOTIFICATION_LEVEL");
        if (TextUtils.isEmpty(level)) {
            mDefaultImageView.setSelected(true);
        } else if (level.equals("0")) {
            mNotShowImageView.setSelected(true);
        } else if (level.equals("1")) {
            mSenderImageView.setSelected(true);
        } else if (level.equals("2")) {
            mSenderContentImageView.setSelected(true);
        }
    }

    private void clearLevelSelection() {
        mDefaultImageView.setSelected(false);
        mNotShowImageView.setSelected(false);
        mSenderImageView.setSelected(false);
        mSenderContentImageView.setSelected(false);
    }

    /**
     * Each select method changes only the on-screen mark and shows confirm, and nothing is saved
     * until the toolbar confirm button is pressed.
     */
    public void selectDefault() {
        clearLevelSelection();
        mDefaultImageView.setSelected(true);
        showConfirmButton();
    }

    public void selectNotShow() {
        clearLevelSelection();
        mNotShowImageView.setSelected(true);
        showConfirmButton();
    }

    public void selectSender() {
        clearLevelSelection();
        mSenderImageView.setSelected(true);
        showConfirmButton();
    }

    public void selectSenderContent() {
        clearLevelSelection();
        mSenderContentImageView.setSelected(true);
        showConfirmButton();
    }

    private void showConfirmButton() {
        getHostActivity().getToolBarHandler().showRightTextButton(R.string.confirm);
    }

    /**
     * Maps the marked image back to the stored code: default stores a null level, and the others
     * store "0", "1" or "2", the same codes updateLevelSelection reads. If no image is marked, the
     * level is left as it was, but push channels are still re-registered.
     */
    private void saveNotificationLevel() {
        if (mDefaultImageView.isSelected()) {
            SoltenorApp.getInstance().getAppPref().putString("NOTIFICATION_LEVEL", (String) null);
        } else if (mNotShowImageView.isSelected()) {
            SoltenorApp.getInstance().getAppPref().putString("NOTIFICATION_LEVEL", "0");
        } else if (mSenderImageView.isSelected()) {
            SoltenorApp.getInstance().getAppPref().putString("NOTIFICATION_LEVEL", "1");
        } else if (mSenderContentImageView.isSelected()) {
            SoltenorApp.getInstance().getAppPref().putString("NOTIFICATION_LEVEL", "2");
        }
        NotificationHelper.registerPushChannels();
    }

    @Override
    protected Disposable createSubscription(Observable<Object> bus) {
        return bus.subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object event) throws Exception {
                if (event instanceof ResultMessage) {
                    onNewsMuteResult((ResultMessage) event);
                }
            }
        });
    }

    private void onNewsMuteResult(ResultMessage result) {
        // A null context means the fragment is detached, so the host activity and views are left
        // alone.
        if (getContext() == null) {
            return;
        }
        getHostActivity().getDialogHelper().hideLoading();
        if (!result.success) {
            getHostActivity().getDialogHelper().showGeneralError();
            // The listener is removed while the switch is reverted so the revert does not start
            // another mute job, then restored for later taps.
            mNewsSwitch.setOnCheckedChangeListener(null);
            mNewsSwitch.setChecked(!mNewsSwitch.isChecked());
            mNewsSwitch.setOnCheckedChangeListener(muteSwitchListener);
        }
    }

    private CompoundButton.OnCheckedChangeListener muteSwitchListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            getHostActivity().getDialogHelper().showLoading();
            // Both flags are the inverse of the new switch state: turning the switch off passes
            // true, and turning it on passes false.
            SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new ToggleMuteNewsJob(!isChecked, !isChecked, -1));
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the binder's unbind, clearing the view fields after the view hierarchy is
        // destroyed.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
        // Confirm saves the level and then closes. Back closes without saving, so an unconfirmed
        // selection is discarded.
        case R.id.toolbar_right_textview:
            saveNotificationLevel();
            getActivity().finish();
            break;

        case R.id.toolbar_left_imageview:
            getActivity().finish();
            break;
        }
    }
}
