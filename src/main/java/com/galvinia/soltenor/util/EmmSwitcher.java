/*
 * Tracks whether the user is on the EMM screen or the main app, and switches between them using a
 * floating button. State lives in static fields, and the last-screen and pending-enable flags are
 * stored in SharedPreferences. isEmmSupported always returns false. As a result,
 * updateFloatingView never attaches the button and always leaves emmActive false, while
 * enableEmmIfPending goes on to check the pending flag. switchToAca and launchEmm start the target
 * activity, set emmActive and persist it.
 */
package com.galvinia.soltenor.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.activity.AaCommEmmLauncherActivity;
import com.galvinia.soltenor.activity.AaCommEnableEmmDialogActivity;
import com.galvinia.soltenor.activity.SplashActivity;
import com.galvinia.soltenor.activity.SoltenorBaseActivity;
import com.galvinia.soltenor.activity.SecureBaseActivity;
import com.galvinia.soltenor.service.AcaEmmReadCountService;
import com.galvinia.soltenor.ui.enfloatingview.FloatingViewManager;
import com.galvinia.soltenor.ui.enfloatingview.MagnetViewListener;
import com.hkgcommunity.R;

public class EmmSwitcher {

    private static final String[] emmUrlDomains = new String[]{
            "www.portal-one.example/emm",
            "dev.appvendor.example/emm",
            "www.portal-two.example/emm",
            "portal-two.example/emm"};

    private static boolean emmActive = false;
    private static boolean clearTaskOnSwitch = false;
    private static int unreadCount = 0;
    /**
     * Set when the floating view is built and kept in a static field, so it stays set after that
     * view is replaced.
     */
    private static TextView unreadCountView;

    public static boolean isEmmActive() {
        return emmActive;
    }

    public static void setClearTaskOnSwitch(boolean clearTaskOnSwitch) {
        EmmSwitcher.clearTaskOnSwitch = clearTaskOnSwitch;
    }

    /**
     * Refreshes the badge only while the main app, not EMM, is active.
     */
    public static void setUnreadCount(int unreadCount) {
        EmmSwitcher.unreadCount = unreadCount;
        if (!emmActive) {
            updateUnreadBadge(unreadCountView);
        }
    }

    public static void updateFloatingView(Activity activity) {
        boolean appSwitchEnabled = activity instanceof SoltenorBaseActivity;
        boolean willShowPwd = activity instanceof SecureBaseActivity;
        boolean xSplashActivity = activity instanceof SplashActivity;
        // Any activity that is not a SoltenorBaseActivity counts as EMM here.
        emmActive = !appSwitchEnabled;
        boolean emmSupported = isEmmSupported(activity);
        if (emmSupported) {
            // The button is shown only for SoltenorBaseActivity or SecureBaseActivity screens,
            // never on the splash screen. It is attached and given its listener before its
            // contents are replaced.
            if ((appSwitchEnabled || willShowPwd)
                    && !xSplashActivity) {
                FloatingViewManager.getInstance().attachToActivity(activity);
                FloatingViewManager.getInstance().setListener(createFloatingListener(activity));
                FloatingViewManager.getInstance().attachToApp();
                FrameLayout floatingView = FloatingViewManager.getInstance().getFloatingView();
                floatingView.removeAllViews();
                floatingView.addView(createFloatingView(activity, appSwitchEnabled));
            }
        }
        if (!emmSupported) {
            emmActive = false;
        }
    }

    public static void removeFloatingView(Activity activity) {
        FloatingViewManager.getInstance().detachFromActivity(activity);
    }

    public static void saveEmmActiveState(Context context) {
        setLastInEmmScreen(context, emmActive);
    }

    public static boolean isLastInEmmScreen(Context context) {
        SharedPreferences sp = AppPreferences.getPreferences(context);
        return sp.getBoolean("PREF_KEY_IS_LAST_IN_EMM_SCREEN", false);
    }

    public static boolean isPendingEnableEmm(Context context) {
        SharedPreferences sp = AppPreferences.getPreferences(context);
        return sp.getBoolean("PREF_KEY_IS_PENDING_ENABLE_EMM", false);
    }

    /**
     * commit() writes synchronously, and its boolean result is ignored here and in the setters
     * below.
     */
    public static void setLastInEmmScreen(Context context, boolean inAca) {
        SharedPreferences sp = AppPreferences.getPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("PREF_KEY_IS_LAST_IN_EMM_SCREEN", inAca);
        editor.commit();
    }

    public static void setAppSwitchEnabled(Context context, boolean enabled) {
        SharedPreferences sp = AppPreferences.getPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("PREF_KEY_ENABLE_APP_SWITCH", enabled);
        editor.commit();
    }

    public static void setPendingEnableEmm(Context context, boolean enabled) {
        SharedPreferences sp = AppPreferences.getPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("PREF_KEY_IS_PENDING_ENABLE_EMM", enabled);
        editor.commit();
    }

    /**
     * The direction is fixed by the activity type when the listener is created. Taps on a
     * SoltenorBaseActivity go to EMM, and taps on any other activity go back to the app.
     */
    private static MagnetViewListener createFloatingListener(Activity activity) {
        return floatingMagnetView -> {
            if (activity instanceof SoltenorBaseActivity) {
                switchToEmm(activity);
            } else {
                switchToAca(activity);
            }
        };
    }

    /**
     * Starts the splash screen in a new task, clears emmActive, and starts the read-count service
     * before persisting the state.
     */
    public static void switchToAca(Activity activity) {
        CommonLogger.logInfo("switch to ACA");
        Intent intent = new Intent(activity, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.aa_comm_aca_slide_enter, R.anim.aa_comm_emm_slide_exit);
        emmActive = false;
        Intent intent1 = new Intent(activity, AcaEmmReadCountService.class);
        activity.startService(intent1);
        saveEmmActiveState(activity);
    }

    public static void switchToEmm(Activity activity) {
        launchEmm(activity, false);
    }

    /**
     * clearTaskOnSwitch applies to one launch only and is reset to false afterwards. Passing
     * noAnimation as true suppresses the slide transition.
     */
    public static void launchEmm(Activity activity, boolean noAnimation) {
        CommonLogger.logInfo("switch to EMM");
        Intent intent = new Intent(activity, AaCommEmmLauncherActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (clearTaskOnSwitch) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        activity.startActivity(intent);
        if (!noAnimation) {
            activity.overridePendingTransition(R.anim.aa_comm_emm_slide_enter, R.anim.aa_comm_aca_slide_exit);
        } else {
            activity.overridePendingTransition(0, 0);
        }
        emmActive = true;
        clearTaskOnSwitch = false;
        saveEmmActiveState(activity);
    }

    public static void enableEmmIfPending(Activity activity) {
        if (isEmmSupported(activity)) {
            return;
        }
        if (!isPendingEnableEmm(activity)) {
            return;
        }
        // Clears the flag before showing the dialog, so the dialog is shown at most once for each
        // time the flag is set.
        setPendingEnableEmm(activity, false);
        Intent enableEmmIntent = new Intent(activity, AaCommEnableEmmDialogActivity.class);
        activity.startActivity(enableEmmIntent);
        activity.overridePendingTransition(0, 0);
    }

    public static boolean isEmmSupported(Context context) {
        //always disabled
        return false;
    }

    /**
     * The badge starts hidden and is filled only for app screens. On EMM screens it stays hidden
     * until setUnreadCount runs.
     */
    private static View createFloatingView(Context context, boolean appSwitchEnabled) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_aa_comm_floating_view, null);
        ImageView imageView = view.findViewById(R.id.aa_comm_floating_view_imageview);
        imageView.setImageResource(appSwitchEnabled ? R.drawable.hkaa_ic_launcher
                : R.drawable.hkaa_comm_ic_launcher);
        unreadCountView = view.findViewById(R.id.aa_comm_floating_view_unread_textview);
        unreadCountView.setVisibility(View.GONE);
        if (appSwitchEnabled) {
            updateUnreadBadge(unreadCountView);
        }
        return view;
    }

    /**
     * Does nothing until a floating view has been built. A count of 3 shows "3", and a count of 0
     * hides the badge.
     */
    private static void updateUnreadBadge(TextView unreadCountView) {
        if (EmmSwitcher.unreadCountView == null) {
            return;
        }
        int count = unreadCount;
        unreadCountView.setText("" + count);
        unreadCountView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

}
