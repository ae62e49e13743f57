/*
 * Shows a searchable list of company tags and returns the chosen tag to the caller as an activity
 * result. Setup binds the views and opens a Realm, then loads the tags from one of two sources,
 * picked by an intent flag. Both sources drop the entry whose id equals ALL_COMPANY_TAG_ID and
 * pass the list to the adapter. Each keystroke filters that list on an io thread and posts the
 * matches back to the main thread. A click serialises the tag to JSON, sets it as the result and
 * finishes.
 */
package com.galvinia.soltenor.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.adapter.AaCommAccountInfoCompanyAdapter;
import com.galvinia.soltenor.api.model.AaCommGetProfileResponse.AaCommGetProfileTag;
import com.galvinia.soltenor.api.model.AaCommSasvCheckResponse;
import com.galvinia.soltenor.api.model.AaCommSasvCheckResponse.AaCommSasvCheckCompany;
import com.galvinia.soltenor.realm.AaCommRealmProvider;
import com.galvinia.soltenor.realm.model.AaCommRealmAccountState;
import com.galvinia.soltenor.realm.model.AaCommRealmPref;
import com.galvinia.soltenor.ui.AaCommToolbar;
import com.galvinia.soltenor.util.AppLanguageManager;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.galvinia.soltenor.util.config.FeatureToggles;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.hkgcommunity.R;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class AaCommAccountInfoCompanyActivity extends SoltenorBaseActivity
		implements AaCommAccountInfoCompanyAdapter.OnTagClickListener, AaCommToolbar.AaCommToolbarListener {

	AaCommToolbar mToolbar;
	RecyclerView mRecyclerView;
	EditText mSearchBarEditText;
	private AaCommAccountInfoCompanyAdapter companyAdapter;
	/**
	 * Full unfiltered list. It stays null when nothing could be loaded, and then the search box
	 * has no effect.
	 */
	private List<AaCommGetProfileTag> companyTags;
	private Realm realm;
	private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
	private boolean sasvCheckMode;
	/**
	 * One shared placeholder that holds the current search text. It is put first in the results
	 * whenever no loaded tag matches that text exactly.
	 */
	private AaCommGetProfileTag customTag;
	/**
	 * Chosen once, when the class loads, from the feature toggle. It is used to leave the matching
	 * entry out of loaded data and as both ids of the placeholder tag.
	 */
	public static final String ALL_COMPANY_TAG_ID = FeatureToggles.isEnabled() ?
			"ffffffff-ffff-ffff-ffff-fffffffffff0" : "c1ba4385-a482-40a5-9bb0-1b0a06edd36a";

	@Override
	protected void setupContent() {
		setContentView(R.layout.activity_aa_comm_account_info_company);

		ButterKnife.bind(this);

		sasvCheckMode = getIntent().getBooleanExtra("EXTRA_IS_SASV_CHECK_MODE", false);
		realm = AaCommRealmProvider.openAaCommRealm(this);

		mToolbar.setListener(this);
		// Button id 0 is the one onButtonClick treats as back.
		mToolbar.addLeftIconButton(0, R.drawable.aa_comm_toolbar_back);
		mToolbar.setShowDivider(false);

		customTag = new AaCommGetProfileTag();
		customTag.tag = "";
		customTag.tag_id = customTag.tag_type_id = ALL_COMPANY_TAG_ID;
		companyAdapter = new AaCommAccountInfoCompanyAdapter(this, this);
		mRecyclerView.setAdapter(companyAdapter);
		mSearchBarEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Every text change reruns the filter on the trimmed current text.
				handleSessionExpired();
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		loadCompanyTags();
	}

	@Override
	public void onButtonClick(int buttonId) {
		if (buttonId == 0) {
			finish();
		}
	}

	private void handleSessionExpired() {
		String text = mSearchBarEditText.getText().toString().trim();
		if (companyTags == null)
			return;
		if (TextUtils.isEmpty(text)) {
			// Clearing first disposes any search still running, so its late result cannot replace
			// the full list restored here.
			disposables.clear();
			companyAdapter.setTags(companyTags);
		} else {
			disposables.clear();
			// Set before the background search starts, so the placeholder already shows this text
			// when results arrive.
			customTag.tag = text;
			io.reactivex.disposables.Disposable disposable = io.reactivex.Observable.fromCallable(
					() -> searchTags(text))
					.subscribeOn(io.reactivex.schedulers.Schedulers.io())
					.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
					.subscribe(this::showTags, CommonLogger::logThrowable);
			disposables.add(disposable);
		}
	}

	/**
	 * Match is a case-insensitive substring check. For example, tags "Alpha Ltd" and "Beta" with
	 * text "al" give ["al" placeholder, "Alpha Ltd"]. With text "beta" they give just ["Beta"].
	 */
	private List searchTags(String searchText) throws Exception {
		List<AaCommGetProfileTag> tags = new ArrayList<>();
		boolean matched = false;
		for (AaCommGetProfileTag tag : companyTags) {
			if (tag.tag.toLowerCase().contains(searchText.toLowerCase())) {
				tags.add(tag);
			}
			// An exact match, ignoring case, means the typed text already exists as a tag, so no
			// placeholder is needed.
			if (tag.tag.equalsIgnoreCase(searchText)) {
				matched = true;
			}
		}
		if (!matched) {
			// Index 0 puts the free-text option above the real matches.
			tags.add(0, customTag);
		}
		return tags;
	}

	private void showTags(List tags) throws Exception {
		companyAdapter.setTags(tags);
	}

	private void loadCompanyTags() {
		// The intent extra picks the source: the stored SASV response or the AaCommRealmPref record.
		if (sasvCheckMode) {
			// The flag defaults to false when the extra is missing, which selects the
			// preference-record path.
			isStartUpActivity();
		} else {
			setupKeyboardListener();
		}
	}
	/**
	 * Loads company tags from the stored SASV check response.
	 */
	private void isStartUpActivity() {

		AaCommRealmAccountState settings = realm.where(AaCommRealmAccountState.class).findFirst();
		// With no account state or no stored payload, companyTags stays null.
		if (settings != null && settings.getLastSyncToken() != null) {
			try {
				ObjectMapper mapper = JsonMapperUtils.createMapper();
				AaCommSasvCheckResponse sasvCheckRes = mapper.readValue(settings.getLastSyncToken(), AaCommSasvCheckResponse.class);
				List<AaCommSasvCheckCompany> companies = sasvCheckRes.companies;
				// If parsing fails before this line, the list stays null. If it fails later in the
				// loop, the list may be partly filled, but the adapter is not updated.
				companyTags = new ArrayList<>();
				for (AaCommSasvCheckCompany company : companies) {
					if (company.id.equals(ALL_COMPANY_TAG_ID))
						continue;
					AaCommGetProfileTag tag = new AaCommGetProfileTag();
					// The name follows the app language, and falls back to the plain name when the
					// localized one is empty.
					tag.tag = AppLanguageManager.isEnglish() ? company.name_en : company.name_zh;
					if (TextUtils.isEmpty(tag.tag))
						tag.tag = company.name;
					tag.tag_id = company.id;
					companyTags.add(tag);
				}
				companyAdapter.setTags(companyTags);
			} catch (Exception e) {
				CommonLogger.logException(e);
			}
		}
	}

	private void setupKeyboardListener() {
		// The record's third value holds the tag list as JSON.
		AaCommRealmPref companyTagsRecord = realm.where(AaCommRealmPref.class).equalTo("key", "KEY_ACCOUNT_COMPANY_TAGS").findFirst();
		if (companyTagsRecord != null) {
			try {
				ObjectMapper mapper = JsonMapperUtils.createMapper();
				companyTags = mapper.readValue(companyTagsRecord.getValue3(), new TypeReference<List<AaCommGetProfileTag>>() {});

				AaCommGetProfileTag allCompanyTag = null;
				for (AaCommGetProfileTag tag : companyTags) {
					// Only the first entry with that id is found and removed.
					if (tag.tag_id.equals(ALL_COMPANY_TAG_ID)) {
						allCompanyTag = tag;
						break;
					}
				}
				if (allCompanyTag != null)
					companyTags.remove(allCompanyTag);
				companyAdapter.setTags(companyTags);
            } catch (Exception e) {
                CommonLogger.logException(e);
            }
        }
    }

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (realm != null) {
			// The Realm opened in setupContent is closed here. Any later Realm query from this
			// activity would fail.
			realm.close();
		}
		// Stops any pending search so its result is not delivered after destruction.
		disposables.clear();
	}

	@Override
	public void onTagClick(AaCommGetProfileTag tag) {

		hideKeyboard();
		// For the placeholder, the JSON carries the typed text with ALL_COMPANY_TAG_ID as both
		// ids.
		String tagJson = JsonMapperUtils.toJson(tag);
		Intent intent = new Intent();
		intent.putExtra("EXTRA_RETURN_SELECTED_TAG", tagJson);

		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	public void hideKeyboard() {
		try {
			View view = getCurrentFocus();
			// Hiding needs a focused view's window token, so nothing happens when no view has
			// focus. Any exception is only logged.
			if (view != null) {
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		} catch (Exception e) {
			CommonLogger.logException(e);
		}
	}
}
