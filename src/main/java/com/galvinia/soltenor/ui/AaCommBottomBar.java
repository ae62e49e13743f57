/*
 * A five-slot tab bar whose second and fourth slots can be remapped by a JSON config stored in
 * Realm under KEY_BOTTOM_TAB_CONFIG. Construction binds the default tabs; attaching opens Realm,
 * strips stored preview entries and starts an async query whose change listener reruns loadConfig.
 * Clicking a tab marks it selected and reports its tab id to the TabListener, and selectTab drives
 * the same path in code. A config holding preview items is shown in preview mode, where clicks are
 * ignored.
 */
package com.galvinia.soltenor.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.api.model.AaCommBottomBarConfig;
import com.galvinia.soltenor.realm.AaCommRealmProvider;
import com.galvinia.soltenor.realm.model.AaCommRealmPref;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.hkgcommunity.R;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Map;

public class AaCommBottomBar extends LinearLayout {
	ConstraintLayout mBottomBar;
	AaCommBottomBarItem mBtn1;
	AaCommBottomBarItem mBtn2;
	AaCommBottomBarItem mBtn3;
	AaCommBottomBarItem mBtn4;
	AaCommBottomBarItem mBtn5;

	/**
	 * True while the bar shows the config's preview items; it blocks tab switching and is reset on
	 * each loadConfig.
	 */
	private boolean previewMode;
	private Realm realm;
	private RealmResults<AaCommRealmPref> configResults;
	private AaCommBottomBar.TabListener listener;
	/**
	 * Null until the first tab click, so getCurrentTab cannot be called before a tab is selected.
	 */
	private AaCommBottomBarItem selectedItem;


	/* Tab Indexes
	 * 0 = HomePage
	 * 1 = HKIA
	 * 2 = AaCommRealmAccPage
	 * 3 = Calendar
	 * 4 = More
	 * 5 = Shop
	 * 6 = Food Count
	 * 7 = Jargon List
	 * 8 = Staff Cafeteria
	 */


	public AaCommBottomBar(Context context) {
		super(context);
		init();
	}

	public AaCommBottomBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public AaCommBottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}


	public void setListener(AaCommBottomBar.TabListener listener) {
		this.listener = listener;
	}

	public void selectTab(int tab) {
		// Every child of the container is cast to AaCommBottomBarItem, so the layout must hold
		// only items. A tab id that matches no item does nothing, and in preview mode the
		// simulated click is ignored too.
		for (int i = 0; i < mBottomBar.getChildCount(); i++) {
			AaCommBottomBarItem item = (AaCommBottomBarItem) mBottomBar.getChildAt(i);
			if (item.getTab() == tab) {
				item.performClick();
				break;
			}
		}
	}

	public int getCurrentTab() {
		return selectedItem.getTab();
	}

	public AaCommBottomBarItem findTabItem(int tab) {
		for (int i = 0; i < mBottomBar.getChildCount(); i++) {
			AaCommBottomBarItem item = (AaCommBottomBarItem) mBottomBar.getChildAt(i);
			if (item.getTab() == tab) {
				return item;
			}
		}
		return null;
	}


	private void init() {
		View.inflate(getContext(), R.layout.view_aa_comm_bottom_bar, this);
		ButterKnife.bind(this);

		loadConfig();
	}

	private void configureTab(final AaCommBottomBarItem item, int icon, int text, final int tab) {
		item.setTab(tab);
		item.setImage(icon);
		// A text id of -1 marks a blank slot and clears the label instead of looking up a string.
		if (text == -1) {
			item.setText("");
		} else {
			item.setText(text);
		}
		// Each call replaces the item's previous click listener, so rebinding a slot also changes
		// the tab id it reports.
		item.setOnClickListener(v -> {
			// Tabs cannot be switched while a preview config is shown
			if (item != selectedItem && !previewMode) {
				if (selectedItem != null) {
					selectedItem.setSelected(false);
				}
				item.setSelected(true);
				selectedItem = item;

				if (listener != null) {
					listener.onTabSelected(tab, item);
				}
			}
		});
	}

	private void bindTabs() {
		configureTab(mBtn1, R.drawable.aa_comm_tab_home, R.string.aa_comm_main_tab_home_title, 0);
		configureTab(mBtn2, R.drawable.aa_comm_tab_hkia, R.string.aa_comm_main_tab_acc_title, 1);
		configureTab(mBtn3, R.drawable.aa_comm_tab_profile, R.string.aa_comm_main_tab_profile_title, 2);
		configureTab(mBtn4, R.drawable.aa_comm_tab_calendar, R.string.aa_comm_main_tab_calendar_title, 3);
		configureTab(mBtn5, R.drawable.aa_comm_tab_more, R.string.aa_comm_main_tab_more_title, 4);
	}

	private void loadConfig() {
		previewMode = false;
		bindTabs();

		// During construction configResults is still null, so only the default tabs are bound; the
		// stored config applies once the async query delivers results.
		if (configResults == null || configResults.isEmpty()) {
			return;
		}

		try {
			AaCommRealmPref tag = configResults.first();
			AaCommBottomBarConfig config = JsonMapperUtils.createMapper().readValue(tag.getValue3(), AaCommBottomBarConfig.class);
			// Preview items take priority over regular items; when both maps are null the default
			// tabs remain.
			if (config.bottomBarPreviewItems != null) {
				previewMode = true;
				setButtonsFromConfig(config.bottomBarPreviewItems);
			} else if (config.bottomBarItems != null) {
				setButtonsFromConfig(config.bottomBarItems);
			}
		} catch (Exception e) {
			CommonLogger.logException(e);
		}
	}

	private void setButtonsFromConfig(Map<Integer, Integer> config) {
		// Slots 2 and 4 are blanked with tab -1 first, so any slot not named in the config stays
		// empty.
		configureTab(mBtn2, R.drawable.transparent_pixel, -1, -1);
		configureTab(mBtn4, R.drawable.transparent_pixel, -1, -1);

		for (Map.Entry<Integer, Integer> entry : config.entrySet()) {
			Integer key = entry.getKey();
			Integer value = entry.getValue();

			AaCommBottomBarItem item = null;
			// Only keys 1 and 3 are honoured, selecting the second and fourth buttons; other keys
			// are skipped. For example {1: 5} shows the shop icon in the second slot with tab 5
			// and leaves the fourth slot blank.
			if (key == 1) {
				item = mBtn2;
			} else if (key == 3) {
				item = mBtn4;
			}

			if (item == null) {
				continue;
			}

			int icon = -1;
			int text = -1;

			if (value == 1) {
				icon = R.drawable.aa_comm_tab_hkia;
				text = R.string.aa_comm_main_tab_acc_title;
			} else if (value == 3) {
				icon = R.drawable.aa_comm_tab_calendar;
				text = R.string.aa_comm_main_tab_calendar_title;
			} else if (value == 5) {
				icon = R.drawable.aa_comm_tab_hkia_shop;
				text = R.string.aa_comm_more_hkia_shop;
			} else if (value == 8) {
				icon = R.drawable.aa_comm_tab_food;
				text = R.string.aa_comm_bottom_bar_staff_cafeteria;
			} else if (value == 6) {
				icon = R.drawable.aa_comm_tab_food;
				text = R.string.aa_comm_bottom_bar_food_count;
			} else if (value == 7) {
				icon = R.drawable.aa_comm_tab_jargon;
				text = R.string.aa_comm_more_jargon;
			}

			// A value matching none of the branches still sets the tab id to that value, but with
			// a blank label.
			configureTab(item, icon, text, value);
		}
	}


	private void clearPreview() {
		// The transaction runs before the async query starts, so preview items saved before attach
		// are dropped and the query sees the cleaned config.
		realm.executeTransaction(realm -> removePreviewItems(realm));
	}

	private static void removePreviewItems(Realm realm) {
		AaCommRealmPref tag = realm.where(AaCommRealmPref.class).equalTo("key", "KEY_BOTTOM_TAB_CONFIG").findFirst();
		if (tag == null) {
			return;
		}
		try {
			AaCommBottomBarConfig config = JsonMapperUtils.createMapper().readValue(tag.getValue3(), AaCommBottomBarConfig.class);
			config.bottomBarPreviewItems = null;
			// The config is written back with only the preview map cleared, keeping the regular
			// items.
			tag.setValue3(JsonMapperUtils.toJson(config));
		} catch (Exception e) {
			CommonLogger.logException(e);
		}
	}


	private void deleteConfig() {
		realm.executeTransaction(realm -> removeConfig(realm));
	}

	private static void removeConfig(Realm realm) {
		AaCommRealmPref tag = realm.where(AaCommRealmPref.class).equalTo("key", "KEY_BOTTOM_TAB_CONFIG").findFirst();
		if (tag == null) {
			return;
		}
		try {
			tag.deleteFromRealm();
		} catch (Exception e) {
			CommonLogger.logException(e);
		}
	}


	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();

		realm = AaCommRealmProvider.openAaCommRealm(getContext());
		clearPreview();

		// The query is async; its change listener reruns loadConfig, which rebinds all five tabs
		// before applying the new config.
		configResults = realm.where(AaCommRealmPref.class).equalTo("key", "KEY_BOTTOM_TAB_CONFIG").findAllAsync();
		configResults.addChangeListener((results, changeSet) -> {
			loadConfig();
		});
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();

		realm.close();
		configResults.removeAllChangeListeners();
	}


	public interface TabListener {
		void onTabSelected(int tab, AaCommBottomBarItem item);
	}
}
