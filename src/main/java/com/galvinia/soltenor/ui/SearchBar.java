/*
 * Wraps an inflated search bar layout by finding its hint, text field and clear button. One
 * TextWatcher forwards each edit to an optional listener and shows the clear button in place of
 * the hint while text is present. create reads a shared configuration flag to choose the layout.
 * With the flag on, the real bar comes from a ViewStub and a dummy layout fills the list header.
 * Otherwise the real bar is inflated and becomes the list header itself.
 */
package com.galvinia.soltenor.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.hkgcommunity.R;

public class SearchBar {

	private TextView hintText;
	private EditText editText;
	private LinearLayout hintLayout;
	private View clearButton;
	private View root;
	private TextChangeListener listener;

	public interface TextChangeListener {

		void onTextChanged(String string);
	}

	public SearchBar(final View root) {
		this.root = root;
		hintText = (TextView) root.findViewById(R.id.search_bar_hint_textview);
		editText = (EditText) root.findViewById(R.id.search_bar_edittext);
		hintLayout = (LinearLayout) root.findViewById(R.id.search_bar_hint_layout);
		clearButton = root.findViewById(R.id.search_bar_clear_button);
		// Starts hidden to match an empty field; afterTextChanged keeps the button and hint in
		// step from here on.
		clearButton.setVisibility(View.INVISIBLE);
		clearButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Setting empty text fires the watcher below, which shows the hint, hides this
				// button and passes the empty string to the listener.
				if (editText != null) editText.setText("");
			}
		});
		editText.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The field is read on every change, so a listener set later with
				// setOnTextChangedListener still receives edits; with none set, edits only toggle
				// the hint and clear button.
				if (listener != null) listener.onTextChanged(s.toString());
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (s.length() > 0) {
					hintLayout.setVisibility(View.INVISIBLE);
					clearButton.setVisibility(View.VISIBLE);
				} else {
					hintLayout.setVisibility(View.VISIBLE);
					clearButton.setVisibility(View.INVISIBLE);
				}
			}
		});
	}

	public static SearchBar create(Context context, ViewStub searchBarViewStub, ListView listView) {
		SearchBar sb;
		View view;

		// With the flag on, the bar stays wherever the stub sits in the layout, outside the list,
		// and only the dummy scrolls as a header.
		if (SharedManagerProvider.getSharedManager().isStubSearchBarEnabled()) {
			view = searchBarViewStub.inflate();
			listView.addHeaderView(inflateDummySearchBar(context, listView));
		} else {
			view = inflateSearchBar(context, listView);
			listView.addHeaderView(view);
		}
		sb = new SearchBar(view);
		return sb;
	}

	private static View inflateSearchBar(Context context, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(context);
		// Inflated with the list as parent so layout params resolve, but not attached, since
		// addHeaderView adds it.
		View root = inflater.inflate(R.layout.view_search_bar, parent, false);
		return root;
	}

	private static View inflateDummySearchBar(Context context, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View root = inflater.inflate(R.layout.view_dummy_search_bar, parent, false);
		return root;
	}

	public void setOnTextChangedListener(TextChangeListener listener) {
		this.listener = listener;
	}

	public void disable() {
		editText.setEnabled(false);
	}

	public void enable() {
		editText.setEnabled(true);
	}

	public void clearFocus() {
		editText.clearFocus();
	}

	public void requestFocus() {
		editText.requestFocus();
	}

	public void setText(String text) {
		editText.setText(text);
	}
}
