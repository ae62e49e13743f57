/*
 * A labelled profile row combining an icon, a title, an editable description field, an edit button
 * and a tag spinner. The constructors inflate the layout, bind the views and apply optional XML
 * attributes; callers then chain setters and register an AccountInfoItemListener. Tapping the edit
 * button only notifies the listener, which is expected to call enableEditing, while pressing done,
 * search or send on the keyboard calls disableEditing. setTags fills the spinner and keeps
 * selectedTag in step with it, reporting changes through onTagSelected.
 */
package com.galvinia.soltenor.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.galvinia.soltenor.SolteNorResources;
import com.galvinia.soltenor.api.model.AaCommGetProfileResponse;
import com.hkgcommunity.R;

import java.util.List;

public class AaCommAccountInfoItem extends ConstraintLayout implements TextView.OnEditorActionListener {
	private AccountInfoItemListener listener;

	ImageView mImageView;
	TextView mTitleTextView;
	EditText mDescEditText;
	View mEditBtn;
	Spinner mSpinner;

	/**
	 * Input type applied whenever editing is enabled; it is kept separately because disableEditing
	 * overwrites the field's own type with a multi-line text type.
	 */
	private int inputType;
	private List<AaCommGetProfileResponse.AaCommGetProfileTag> tags;
	private AaCommGetProfileResponse.AaCommGetProfileTag selectedTag;


	public AaCommAccountInfoItem(Context context) {
		super(context);
		initView(null);
	}

	public AaCommAccountInfoItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(attrs);
	}

	public AaCommAccountInfoItem(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(attrs);
	}


	public AaCommAccountInfoItem setListener(AccountInfoItemListener listener) {
		this.listener = listener;

		return this;
	}

	private void initView(AttributeSet attrs) {
		View.inflate(getContext(), R.layout.view_aa_comm_account_info_item, this);
		// Binding must follow the inflate, since the view fields are null until then and the
		// setters below dereference them.
		ButterKnife.bind(this);

		this.inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
		mDescEditText.setOnEditorActionListener(this);

		if (attrs != null) {
			// Attribute values are read by their index within the styleable array; a missing edit
			// attribute leaves the button invisible, and a missing image gives resource id 0.
			TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, SolteNorResources.Styleable.AaCommAccountInfoItem, 0, 0);
			try {
				setTitle(a.getString(3));
				setImageRes(a.getResourceId(2, 0));
				setDesc(a.getString(0));
				setEditVisible(a.getBoolean(1, false));
			} finally {
				a.recycle();
			}
		}
	}

	public AaCommAccountInfoItem setImageRes(int resId) {
		mImageView.setImageResource(resId);

		return this;
	}

	public AaCommAccountInfoItem setTitle(String title) {
		mTitleTextView.setText(title);

		return this;
	}

	public AaCommAccountInfoItem setDesc(String desc) {
		mDescEditText.setText(desc);

		return this;
	}

	public AaCommAccountInfoItem setEditVisible(boolean visible) {
		// INVISIBLE rather than GONE keeps the button's space, so the row layout does not shift
		// when it is toggled.
		mEditBtn.setVisibility(visible ? VISIBLE : INVISIBLE);

		return this;
	}

	public AaCommAccountInfoItem setInputType(int inputType) {
		this.inputType = inputType;

		// While editing is disabled the new type is only stored; enableEditing applies it later.
		if (mDescEditText.isEnabled()) {
			mDescEditText.setInputType(this.inputType);
		}

		return this;
	}

	public AaCommAccountInfoItem setTags(List<AaCommGetProfileResponse.AaCommGetProfileTag> tags, String selectedTagId) {
		this.tags = tags;

		mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (listener != null) {
					// Position 0 is the blank placeholder and maps to no tag; otherwise the index
					// is shifted back, so with tags [A, B] position 2 gives tags.get(1), which is
					// B.
					if (position == 0) {
						selectedTag = null;
					} else {
						selectedTag = AaCommAccountInfoItem.this.tags.get(position - 1);
					}
					listener.onTagSelected(AaCommAccountInfoItem.this, selectedTag);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {}
		});

		// The first spinner entry is an empty placeholder, so tag positions are shifted by one
		String[] tagNames = new String[tags.size() + 1];
		tagNames[0] = "";
		for (int i = 0; i < tags.size(); i++) {
			tagNames[i + 1] = tags.get(i).tag;
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.support_simple_spinner_dropdown_item, tagNames);
		adapter.setDropDownViewResource(R.layout.view_spinner_dropdown_item);
		mSpinner.setAdapter(adapter);

		// A null or empty id leaves the spinner on the placeholder at position 0. Matching
		// continues past the first hit, so if two tags share the id the last one wins.
		if (!TextUtils.isEmpty(selectedTagId)) {
			for (int i = 0; i < tags.size(); i++) {
				AaCommGetProfileResponse.AaCommGetProfileTag tag = tags.get(i);
				if (selectedTagId.equals(tag.tag_id)) {
					selectedTag = tag;
					mSpinner.setSelection(i + 1);
				}
			}
		}

		return this;
	}

	public AaCommGetProfileResponse.AaCommGetProfileTag getSelectedTag() {
		return selectedTag;
	}

	public AaCommAccountInfoItem setSelectedTag(AaCommGetProfileResponse.AaCommGetProfileTag tag) {
		selectedTag = tag;

		return this;
	}

	public void openTagSpinner() {
		mSpinner.performClick();
	}

	public void enableEditing() {
		mDescEditText.setEnabled(true);
		mDescEditText.requestFocus();
		mDescEditText.setInputType(inputType);
		// Places the cursor after the existing text so typing appends to it.
		mDescEditText.setSelection(mDescEditText.getText().length());
	}

	public void disableEditing() {
		mDescEditText.setEnabled(false);
		mDescEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
		mDescEditText.clearFocus();
	}

	public String getDesc() {
		return mDescEditText.getText().toString();
	}

	void onEditBtnClick() {
		if (listener != null) {
			listener.onEditClick(this);
		}
	}


	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (v == mDescEditText) {
			if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH ||
				actionId == EditorInfo.IME_ACTION_SEND) {
				disableEditing();
			}
		}

		// Returning false leaves the action unconsumed, so the platform's default handling of the
		// key still runs.
		return false;
	}


	public interface AccountInfoItemListener {
		void onEditClick(AaCommAccountInfoItem btn);
		void onTagSelected(AaCommAccountInfoItem btn, AaCommGetProfileResponse.AaCommGetProfileTag tag);
	}
}
