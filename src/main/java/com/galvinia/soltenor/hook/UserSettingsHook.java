/*
 * Builds the row views for the user settings screen, with up to four items in a fixed order: a
 * fingerprint toggle, a link to notification settings, an out-of-office toggle and a link to
 * app-password settings. Each item appears only when its index in getItemFlags is true and a
 * runtime check passes, such as hardware support, preference values or an enabled module.
 * Subclasses hide items by overriding getItemFlags. The toggle rows share createToggleItem and the
 * link rows open activities. The fingerprint state is kept in app preferences, and the
 * out-of-office state is read from the contacts provider for the active account.
 */
package com.galvinia.soltenor.hook;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.date.DateFormats;
import com.galvinia.commonutils.date.DateTimeUtils;
import com.galvinia.securityutils.FingerprintHelper;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.event.TimedFlag;
import com.galvinia.soltenor.activity.AppPasswordSettingsActivity;
import com.galvinia.soltenor.activity.ChangeNotificationActivity;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.fragment.DateRangeDialogFragment;
import com.galvinia.soltenor.util.SessionManager;
import com.galvinia.soltenor.util.ModuleQueries;
import com.hkgcommunity.R;

import java.util.ArrayList;
import java.util.List;

public class UserSettingsHook extends BaseHook {

    /**
     * Index 0 to 3 match the fingerprint, notification, out-of-office and app-password items;
     * SparseBooleanArray.get returns false for absent keys, so an override that omits an index
     * hides that item.
     */
    private final static SparseBooleanArray defaultItemFlags = new SparseBooleanArray();

    static {
        defaultItemFlags.put(0, true);
        defaultItemFlags.put(1, true);
        defaultItemFlags.put(2, true);
        defaultItemFlags.put(3, true);
    }

    /**
     * Returns the shared static map itself, so changing its contents changes the defaults for
     * every instance.
     */
    @NonNull
    protected final SparseBooleanArray getDefaultItemFlags() {
        return UserSettingsHook.defaultItemFlags;
    }

    /**
     * Flags by item index of the user settings.
     *
     * @return flags where an item is shown when its flag is true
     */
    protected SparseBooleanArray getItemFlags() {
        return getDefaultItemFlags();
    }

    /**
     * Inflates new views and re-queries preferences and the provider on every call; the caller
     * must attach the returned views.
     */
    @NonNull
    public List<View> createItemViews(@Nullable Fragment fragment, Context context, @Nullable ViewGroup rootView) {
        List<View> views = new ArrayList<>();
        if (new FingerprintHelper(context).isSupported() && getItemFlags().get(0)) {
            // The fingerprint toggle is shown only while no preferred authentication method is
            // stored.
            if (SessionManager.getInstance().getPreferAuthMethod() == null) {
                views.add(createFingerprintItem(context, rootView));
            }
        }

        if (getItemFlags().get(1) && isGroupMuteAllowed()) {
            views.add(createNotificationItem(context, rootView));
        }

        if (getItemFlags().get(2) && isOutOfOfficeAllowed(context)) {
            views.add(createOutOfOfficeItem(fragment, context, rootView));
        }

        if (getItemFlags().get(3) && ModuleQueries.hasModule("app_password")) {
            views.add(createAppPasswordItem(context, rootView));
        }

        return views;
    }

    /**
     * Builds every view and runs every query only to test for emptiness, then discards the views.
     */
    public boolean hasItemViews(@Nullable Fragment fragment, Context context, @Nullable ViewGroup rootView) {
        return !createItemViews(fragment, context, rootView).isEmpty();
    }

    protected View createToggleItem(Context context, ViewGroup rootView, String title, String desc, boolean isChecked, CompoundButton.OnCheckedChangeListener listener) {
        // Inflated with attachToRoot false so the row takes its layout params from rootView but is
        // added by the caller.
        View view = LayoutInflater.from(context).inflate(R.layout.view_user_settings_toggle_item, rootView, false);

        TextView titleTV = view.findViewById(R.id.user_settings_item_title_textview);
        titleTV.setText(title);

        TextView descTV = view.findViewById(R.id.user_settings_item_desc_textview);
        descTV.setText(desc);

        // A null or empty description hides that line, so the row shows only its title.
        if (TextUtils.isEmpty(desc)) {
            view.findViewById(R.id.user_settings_item_desc_textview).setVisibility(View.GONE);
        }

        SwitchCompat toggleSwitch = view.findViewById(R.id.user_settings_item_switch);
        // The checked state is set before the listener is attached, so the initial value does not
        // trigger a save or open a dialog.
        toggleSwitch.setChecked(isChecked);
        toggleSwitch.setOnCheckedChangeListener(listener);

        return view;
    }

    private View createFingerprintItem(Context context, ViewGroup rootView) {
        // parseBoolean gives false for null or any value other than "true", so an unset preference
        // shows the switch off.
        boolean enabled = Boolean.parseBoolean(SoltenorApp.getInstance().getAppPref().getValue("USER_SETTINGS_FINGERPRINT_ENABLED"));
        CompoundButton.OnCheckedChangeListener listener = UserSettingsHook::saveFingerprintSetting;

        return createToggleItem(
                context,
                rootView,
                context.getString(R.string.user_settings_fingerprint_title),
                context.getString(R.string.user_settings_fingerprint_desc),
                enabled,
                listener
        );
    }

    private static void saveFingerprintSetting(CompoundButton buttonView, boolean isChecked) {
        // Stores "true" or "false", the same text form that createFingerprintItem parses back.
        SoltenorApp.getInstance().getAppPref().setValue("USER_SETTINGS_FINGERPRINT_ENABLED", Boolean.valueOf(isChecked).toString());
    }

    private View createNotificationItem(Context context, ViewGroup rootView) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_user_settings_detail_item, rootView, false);

        TextView titleTV = view.findViewById(R.id.user_settings_item_title_textview);
        titleTV.setText(context.getString(R.string.user_settings_notification_title));

        // Only the content button opens the activity, not the whole row.
        view.findViewById(R.id.user_settings_item_content_btn).setOnClickListener((v) -> openNotificationSettings(context, v));

        return view;
    }

    private static void openNotificationSettings(Context context, View v) {
        Intent intent = new Intent(context, ChangeNotificationActivity.class);
        context.startActivity(intent);
    }

    private boolean isOutOfOfficeAllowed(Context context) {
        return ModuleQueries.hasModule("out_of_office");
    }

    private View createOutOfOfficeItem(Fragment fragment, Context context, ViewGroup rootView) {
        CompoundButton.OnCheckedChangeListener listener = (buttonView, isChecked) -> onOutOfOfficeToggled(fragment, context, buttonView, isChecked);

        // The text is non-empty only for an active, unexpired out-of-office state, and that same
        // test sets the switch's initial checked state.
        String desc = getOutOfOfficeText(context);

        return createToggleItem(
                context,
                rootView,
                context.getString(R.string.user_settings_out_of_office_title),
                desc,
                !TextUtils.isEmpty(desc),
                listener
        );
    }

    /**
     * Switching on asks for a date range through the dialog; switching off publishes a TimedFlag
     * of false with 0L straight away.
     */
    private void onOutOfOfficeToggled(Fragment fragment, Context context, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            showOutOfOfficeDialog(fragment, context, buttonView);
        } else {
            SoltenorApp.getInstance().getEventBus().publish(new TimedFlag(false, 0L));
        }
    }

    /**
     * Reads the state and expiry columns of the contact row whose ID is the active account id.
     * Only state "1" with an expiry that converts to a future time yields text. For example, state
     * "0", a missing row or an unparsable expiry all give the empty string.
     */
    private String getOutOfOfficeText(Context context) {
        String desc = "";
        ContentResolver cr = context.getContentResolver();
        Cursor cursor = cr.query(SoltenorContent.Contacts.CONTACTS_URI, new String[]{
                SoltenorContent.Contacts.Columns.USER_STATE.getName(),
                SoltenorContent.Contacts.Columns.USER_STATE_EXPIRED_AT.getName()
        }, SoltenorContent.Contacts.Columns.ID.getName() + " = ?", new String[]{SessionManager.getInstance().getActiveAccountId()}, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                String state = cursor.getString(0);
                if (!TextUtils.isEmpty(state) && state.equals("1")) {
                    String endDateStr = cursor.getString(1);
                    try {
                        long endDate = DateTimeUtils.toMillisDouble(Double.parseDouble(endDateStr));
                        if (endDate > System.currentTimeMillis()) {
                            desc = context.getString(R.string.user_settings_out_of_office_until, DateTimeUtils.formatDate(endDate, DateFormats.formatSlashDateTimeAlt()));
                        }
                    } catch (Exception ex) {
                        // A bad expiry value is only logged, and the description stays empty.
                        CommonLogger.logException(ex);
                    }
                }
            }
            // Closed on every path, because parse errors are caught inside the block.
            cursor.close();
        }
        return desc;
    }

    private void showOutOfOfficeDialog(@Nullable Fragment fragment, Context context, CompoundButton buttonView) {
        // Uses the fragment's manager when a fragment is given, otherwise the activity's support
        // manager when the context is a FragmentActivity.
        FragmentManager manager = fragment != null ? fragment.getFragmentManager()
                : context instanceof FragmentActivity ? ((FragmentActivity) context).getSupportFragmentManager() : null;
        if (manager == null) {
            // With no manager, no dialog is shown and nothing else happens.
            return;
        }
        DateRangeDialogFragment dialog = DateRangeDialogFragment.newInstance();
        // The dialog receives the switch that was toggled.
        dialog.setTargetSwitch(buttonView);
        dialog.show(manager, "");
    }

    /**
     * True when either condition holds. For example, ALLOW_MUTE_GROUP_NOTIFICATION "0" with
     * HIGHEST_NOTIFICATION_LEVEL "0" gives false, while both unset gives true, because a null
     * level is not "0".
     */
    private boolean isGroupMuteAllowed() {
        int showCount = 0;

        if ("1".equals(SoltenorApp.getInstance().getAppPref().getValue("ALLOW_MUTE_GROUP_NOTIFICATION"))) {
            showCount++;
        }

        if (!"0".equals(SoltenorApp.getInstance().getAppPref().getValue("HIGHEST_NOTIFICATION_LEVEL"))) {
            showCount++;
        }

        return showCount > 0;
    }

    private View createAppPasswordItem(Context context, ViewGroup rootView) {
        // Uses the same detail-row layout as the notification item; only the title and the target
        // activity differ.
        View view = LayoutInflater.from(context).inflate(R.layout.view_user_settings_detail_item, rootView, false);

        TextView titleTV = view.findViewById(R.id.user_settings_item_title_textview);
        titleTV.setText(context.getString(R.string.user_settings_app_password_title));

        view.findViewById(R.id.user_settings_item_content_btn).setOnClickListener((v) -> openAppPasswordSettings(context, v));

        return view;
    }

    private static void openAppPasswordSettings(Context context, View v) {
        Intent intent = new Intent(context, AppPasswordSettingsActivity.class);
        context.startActivity(intent);
    }
}
