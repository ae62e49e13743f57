/*
 * Opens feature screens from a list of items, or, in edit mode, lets the user choose two items for
 * the main screen's bottom bar. initUi opens a Realm, sets up the toolbar, tags each item with a
 * tab id, and refreshBottomBarItems hides items the saved config already places in the bar.
 * Toolbar button 0 enters edit mode and button 1 leaves it. In edit mode, item clicks toggle
 * selection instead of navigating, and each toggle saves a preview config. Leaving edit mode saves
 * the final choice, rebuilds the list and lifts the exit block in the host activity. selectedItems
 * and the items' selected flags are shared state and must stay in step.
 */
package com.galvinia.soltenor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.activity.AaCommAccActivity;
import com.galvinia.soltenor.activity.AaCommCalendarActivity;
import com.galvinia.soltenor.activity.AaCommJargonBusterActivity;
import com.galvinia.soltenor.activity.AaCommMainScreenActivity;
import com.galvinia.soltenor.activity.AaCommPhoneBookActivity;
import com.galvinia.soltenor.activity.AaCommSettingsActivity;
import com.galvinia.soltenor.api.model.AaCommBottomBarConfig;
import com.galvinia.soltenor.job.AaCommWebviewLogJob;
import com.galvinia.soltenor.job.JobManagerProvider;
import com.galvinia.soltenor.realm.AaCommRealmProvider;
import com.galvinia.soltenor.realm.model.AaCommRealmPref;
import com.galvinia.soltenor.ui.AaCommMainToolbar;
import com.galvinia.soltenor.ui.AaCommMoreItem;
import com.galvinia.soltenor.util.AaAppConfig;
import com.galvinia.soltenor.util.AaCommDialogBuilder;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.hkgcommunity.R;
import com.soltenor.externalappintegrator.intent.EmailAction;
import com.soltenor.externalappintegrator.intent.WebAction;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * "More" screen that lists feature items. In edit mode the user picks two of them for the bottom
 * bar. The choice is stored as JSON in value3 of the AaCommRealmPref keyed "KEY_BOTTOM_TAB_CONFIG".
 */
public class AaCommMoreFragment extends BaseDisposableFragment implements AaCommMainToolbar.ToolbarListener {

    private Realm realm;
    AaCommMainToolbar mToolbar;
    AaCommMoreItem mAccItem;
    AaCommMoreItem mCalendarItem;
    AaCommMoreItem mHkiaShopItem;
    AaCommMoreItem mFoodOrderingItem;
    AaCommMoreItem mFoodOrderingLscItem;
    AaCommMoreItem mPhoneBookItem;
    AaCommMoreItem mJargonItem;
    AaCommMoreItem mSettingsItem;
    AaCommMoreItem mContactUsItem;

    /**
     * The array order decides which selected items get bottom bar positions 1 and 3 in
     * buildSelectionMap.
     */
    private AaCommMoreItem[] items;
    /**
     * Selected items in the order they were picked, oldest first; toggleItemSelection keeps it at
     * two or fewer.
     */
    private List<AaCommMoreItem> selectedItems = new ArrayList<>();
    /**
     * When true, these flags hide the matching items both on refresh and in edit mode.
     */
    private boolean foodOrderingHidden;
    private boolean hkiaShopHidden;

    View mHintLayout;

    public static AaCommMoreFragment newInstance() {
        Bundle args = new Bundle();
        AaCommMoreFragment fragment = new AaCommMoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_aa_comm_more, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initUi() {
        realm = AaCommRealmProvider.openAaCommRealm(requireContext());

        setUpToolbar();

        // setTabId returns the item, so each entry is the tagged view. Settings and contact get
        // -1, which refreshBottomBarItems never matches, so they are never hidden as bottom bar
        // items.
        items = new AaCommMoreItem[]{
                mAccItem.setTabId(1),
                mCalendarItem.setTabId(3),
                mHkiaShopItem.setTabId(5),
                mFoodOrderingLscItem.setTabId(8),
                mFoodOrderingItem.setTabId(6),
                mJargonItem.setTabId(7),
                mSettingsItem.setTabId(-1),
                mContactUsItem.setTabId(-1)
        };

        refreshBottomBarItems();
    }

    private void setUpToolbar() {
        mToolbar.setTitle(R.string.aa_comm_more_title);
        mToolbar.setShowElevation(true);
        mToolbar.addButton(0, R.drawable.aa_comm_toolbar_more_edit);
        mToolbar.setListener(this);
    }

    /**
     * Rebuilds selectedItems from the saved config: each tab id found in bottomBarItems marks its
     * item selected and hides it from the list.
     */
    private void refreshBottomBarItems() {
        selectedItems.clear();
        AaCommRealmPref config = realm.where(AaCommRealmPref.class).equalTo("key", "KEY_BOTTOM_TAB_CONFIG").findFirst();

        mFoodOrderingLscItem.setVisibility(foodOrderingHidden ? View.GONE : View.VISIBLE);
        mFoodOrderingItem.setVisibility(foodOrderingHidden ? View.GONE : View.VISIBLE);
        mHkiaShopItem.setVisibility(hkiaShopHidden ? View.GONE : View.VISIBLE);

        // With no record or an empty value3, nothing is parsed and account and calendar are hidden
        // instead.
        if (config != null && !TextUtils.isEmpty(config.getValue3())) {
            try {
                ObjectMapper mapper = JsonMapperUtils.createMapper();
                AaCommBottomBarConfig bottomBarConfig = mapper.readValue(config.getValue3(), AaCommBottomBarConfig.class);
                // Items already placed in the bottom bar are hidden from this list
                for (Integer tabId : bottomBarConfig.bottomBarItems.values()) {
                    AaCommMoreItem moreItem = null;
                    // A tab id with no matching item leaves moreItem null, and that entry is
                    // skipped.
                    if (tabId == 1) {
                        moreItem = mAccItem;
                    } else if (tabId == 3) {
                        moreItem = mCalendarItem;
                    } else if (tabId == 5) {
                        moreItem = mHkiaShopItem;
                    } else if (tabId == 6) {
                        moreItem = mFoodOrderingItem;
                    } else if (tabId == 8) {
                        moreItem = mFoodOrderingLscItem;
                    } else if (tabId == 7) {
                        moreItem = mJargonItem;
                    }

                    if (moreItem != null) {
                        moreItem.setVisibility(View.GONE);
                        moreItem.setSelected(true);
                        selectedItems.add(moreItem);
                    }
                }

            } catch (Exception e) {
                // If parsing fails, items already handled in the loop stay hidden and selected.
                CommonLogger.logException(e);
            }
        } else {
            mAccItem.setVisibility(View.GONE);
            mCalendarItem.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Fields are unbound before the Realm opened in initUi is closed.
        ButterKnife.unbind(this);
        realm.close();
    }

    @Override
    public void onMainToolbarBtnClick(int id) {
        if (id == 0) {
            enterEditMode();
        } else if (id == 1) {
            exitEditMode();
        }
    }

    /**
     * Each handler below that calls toggleItemSelection only toggles the item while in edit mode
     * and otherwise opens its screen.
     */
    void onPhoneBookBtnClick() {
        if (toggleItemSelection(mPhoneBookItem)) {
            return;
        }
        Intent intent = new Intent(requireContext(), AaCommPhoneBookActivity.class);
        startActivity(intent);
    }

    void onJargonBtnClick() {
        if (toggleItemSelection(mJargonItem)) {
            return;
        }
        Intent intent = new Intent(requireContext(), AaCommJargonBusterActivity.class);
        startActivity(intent);
    }

    /**
     * Settings and contact skip the edit-mode check and always navigate when clicked.
     */
    void onSettingsBtnClick() {
        Intent intent = new Intent(requireContext(), AaCommSettingsActivity.class);
        startActivity(intent);
    }

    void onContactBtnClick() {
        new EmailAction("contact@mail.example").send(requireContext(), null);
    }

    void onHkiaShopBtnClick() {
        if (toggleItemSelection(mHkiaShopItem)) {
            return;
        }
        String url = AaAppConfig.getEshopUrl();
        // The URL is queued for a logging job before it is opened.
        JobManagerProvider.getJobManager().addJobInBackground(new AaCommWebviewLogJob(url));
        WebAction webAction = new WebAction(url);
        webAction.open(requireContext(), null);
    }

    void onFoodOrderingBtnClick() {
        if (toggleItemSelection(mFoodOrderingItem)) {
            return;
        }
        String url = AaAppConfig.getFoodCourtUrl();
        JobManagerProvider.getJobManager().addJobInBackground(new AaCommWebviewLogJob(url));
        WebAction webAction = new WebAction(url);
        webAction.open(requireContext(), null);
    }

    void onFoodOrderingLscBtnClick() {
        if (toggleItemSelection(mFoodOrderingLscItem)) {
            return;
        }
        String url = AaAppConfig.getStoreOrderUrl();
        JobManagerProvider.getJobManager().addJobInBackground(new AaCommWebviewLogJob(url));
        WebAction webAction = new WebAction(url);
        webAction.open(requireContext(), null);
    }

    void onAccBtnClick() {
        if (toggleItemSelection(mAccItem)) {
            return;
        }
        Intent intent = new Intent(requireContext(), AaCommAccActivity.class);
        startActivity(intent);
    }

    void onCalendarBtnClick() {
        if (toggleItemSelection(mCalendarItem)) {
            return;
        }
        Intent intent = new Intent(requireContext(), AaCommCalendarActivity.class);
        startActivity(intent);
    }

    /**
     * Returns true when the click was used for selection, telling the caller not to navigate.
     * Example: selecting A, then B, then C gives [A, B, C]; with size 3, A is unselected and
     * removed, leaving [B, C]. Every toggle saves a preview config.
     */
    private boolean toggleItemSelection(AaCommMoreItem item) {
        if (!item.isInEditMode()) {
            return false;
        }

        item.setSelected(!item.isSelected());
        if (item.isSelected()) {
            selectedItems.add(item);
        } else {
            selectedItems.remove(item);
        }

        // At most two items stay selected; the oldest selection is dropped
        if (selectedItems.size() > 2) {
            selectedItems.get(0).setSelected(false);
            selectedItems.remove(0);
        }
        saveBottomBarConfig(true);
        return true;
    }

    private void saveBottomBarConfig(boolean preview) {
        // The lambda's realm parameter is the instance running the write transaction, and it
        // shadows the field of the same name.
        realm.executeTransaction(realm -> writeBottomBarConfig(preview, realm));
    }

    /**
     * Reads the stored config first so that the map not being written survives. A preview sets
     * only bottomBarPreviewItems. A final save sets bottomBarItems and clears the preview. With no
     * record, one is created keyed "KEY_BOTTOM_TAB_CONFIG"; if the stored JSON fails to parse, a
     * fresh config replaces it.
     */
    private void writeBottomBarConfig(boolean preview, Realm realm) {
        Map<Integer, Integer> items = buildSelectionMap();
        AaCommRealmPref tag = realm.where(AaCommRealmPref.class).equalTo("key", "KEY_BOTTOM_TAB_CONFIG").findFirst();

        AaCommBottomBarConfig bottomBarConfig;
        if (tag == null) {
            tag = realm.createObject(AaCommRealmPref.class, "KEY_BOTTOM_TAB_CONFIG");
            bottomBarConfig = new AaCommBottomBarConfig();
        } else {
            try {
                ObjectMapper mapper = JsonMapperUtils.createMapper();
                bottomBarConfig = mapper.readValue(tag.getValue3(), AaCommBottomBarConfig.class);
            } catch (Exception e) {
                CommonLogger.logException(e);
                bottomBarConfig = new AaCommBottomBarConfig();
            }
        }
        if (preview) {
            bottomBarConfig.bottomBarPreviewItems = items;
        } else {
            bottomBarConfig.bottomBarItems = items;
            bottomBarConfig.bottomBarPreviewItems = null;
        }

        tag.setValue3(JsonMapperUtils.toJson(bottomBarConfig));
    }

    // Maps the first two selected items to bottom bar positions 1 and 3
    private Map<Integer, Integer> buildSelectionMap() {
        // The walk follows array order, not selection order: if jargon (7) is picked before
        // calendar (3), calendar comes first in the array, giving {1: 3, 3: 7}.
        Map<Integer, Integer> items = new HashMap<>();
        for (AaCommMoreItem moreItem : this.items) {
            if (moreItem.isSelected()) {
                if (items.isEmpty()) {
                    items.put(1, moreItem.getTabId());
                } else if (items.size() == 1) {
                    items.put(3, moreItem.getTabId());
                }
            }

            if (items.size() == 2) {
                break;
            }
        }
        return items;
    }

    /**
     * Blocks exit through the host, shows the hint and swaps the edit button for the tick button
     * with id 1.
     */
    private void enterEditMode() {
        setMainBottomBarVisible(true);
        mHintLayout.setVisibility(View.VISIBLE);
        mToolbar.clearButtons();
        mToolbar.addButton(1, R.drawable.aa_comm_toolbar_more_tick);

        // Items hidden by refreshBottomBarItems become visible here and keep their selected state,
        // so the current bar items start out selected.
        for (AaCommMoreItem item : items) {
            if (item.isEditable()) {
                item.setEditMode(true);
                item.setVisibility(View.VISIBLE);
            } else {
                item.setVisibility(View.GONE);
            }
        }

        // The flags are applied again because the loop above made every editable item visible.
        if (foodOrderingHidden) {
            mFoodOrderingLscItem.setVisibility(View.GONE);
            mFoodOrderingItem.setVisibility(View.GONE);
        }

        if (hkiaShopHidden) {
            mHkiaShopItem.setVisibility(View.GONE);
        }

        // Saves a preview built from the current selection as soon as edit mode opens.
        saveBottomBarConfig(true);
    }

    private void exitEditMode() {
        // With fewer than two selections, a dialog is shown and the screen stays in edit mode.
        if (selectedItems.size() < 2) {
            new AaCommDialogBuilder(requireContext())
                    .setMessage(getString(R.string.aa_comm_more_select_two_item))
                    .setPositiveText(getString(R.string.aa_comm_ok))
                    .create()
                    .show();
            return;
        }

        // The final config must be saved before refreshBottomBarItems, which reads it back from
        // the Realm.
        saveBottomBarConfig(false);
        mHintLayout.setVisibility(View.GONE);
        mToolbar.clearButtons();
        mToolbar.addButton(0, R.drawable.aa_comm_toolbar_more_edit);
        // Every item is reset to visible and unselected; the refresh below then selects and hides
        // the saved bar items again.
        for (AaCommMoreItem item : items) {
            item.setEditMode(false);
            item.setSelected(false);
            item.setVisibility(View.VISIBLE);
        }

        refreshBottomBarItems();
        setMainBottomBarVisible(false);
    }

    private void setMainBottomBarVisible(boolean visible) {
        // The exit block is only set when the host is AaCommMainScreenActivity; under any other
        // host nothing happens.
        if (getActivity() instanceof AaCommMainScreenActivity) {
            ((AaCommMainScreenActivity) getActivity()).setExitBlocked(visible);
        }
    }
}
