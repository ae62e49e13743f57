/*
 * Abstract base for one field row in a workflow form: it inflates a shared layout with a title and
 * a content area, and holds the custom field, its stored value and the related form, type and
 * team, all set through chainable setters. render() must come after setCustomField, since it draws
 * the title from that field. It then clears the content area and calls the subclass hooks,
 * inflateContent followed by either addReadOnlyContent or addEditableContent. Subclasses report
 * hasValue and build their submission from getNewSubmitValue, and the static helper lets them
 * subscribe to the app event bus again.
 */
package com.galvinia.soltenor.ui.workflow;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.model.WorkflowFormSubmitValue;
import com.galvinia.soltenor.realm.model.RealmWorkflowCustomField;
import com.galvinia.soltenor.realm.model.RealmWorkflowTeam;
import com.galvinia.soltenor.realm.model.RealmWorkflowForm;
import com.galvinia.soltenor.realm.model.RealmWorkflowType;
import com.galvinia.soltenor.realm.model.RealmWorkflowCustomFieldValue;
import com.hkgcommunity.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public abstract class BaseWorkflowFormItem extends LinearLayout {

	TextView mTitleTextView;
	ViewGroup mContentLayout;
	private boolean readOnly;
	private RealmWorkflowCustomField customField;
	private RealmWorkflowCustomFieldValue customFieldValue;
	private RealmWorkflowForm form;
	private RealmWorkflowType type;
	private RealmWorkflowTeam team;

	public BaseWorkflowFormItem(Context context) {
		super(context);
		initView();
	}

	private void initView() {
		inflate(getContext(), R.layout.view_workflow_form_item, this);
		// Binding after inflation lets the generated binder find the title and content views
		// inside this item.
		ButterKnife.bind(this);
	}

	public BaseWorkflowFormItem setCustomField(RealmWorkflowCustomField customField) {
		this.customField = customField;
		return this;
	}

	protected final RealmWorkflowCustomField getCustomField() {
		return customField;
	}

	/**
	 * True only when the field's sort order is exactly 1; a null custom field throws here.
	 */
	public final boolean isRequired() {
		return customField.getSortOrder() == 1;
	}

	public RealmWorkflowCustomFieldValue getCustomFieldValue() {
		return customFieldValue;
	}

	public BaseWorkflowFormItem setCustomFieldValue(RealmWorkflowCustomFieldValue customFieldValue) {
		this.customFieldValue = customFieldValue;
		return this;
	}

	public BaseWorkflowFormItem setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
		return this;
	}

	public RealmWorkflowForm getForm() {
		return form;
	}

	public BaseWorkflowFormItem setForm(RealmWorkflowForm form) {
		this.form = form;
		return this;
	}

	public RealmWorkflowType getType() {
		return type;
	}

	public BaseWorkflowFormItem setType(RealmWorkflowType type) {
		this.type = type;
		return this;
	}

	public RealmWorkflowTeam getTeam() {
		return team;
	}

	public BaseWorkflowFormItem setTeam(RealmWorkflowTeam team) {
		this.team = team;
		return this;
	}

	public final BaseWorkflowFormItem render() {
		bindTitle();
		// Clearing first means a repeated render replaces the subclass content instead of stacking
		// a second copy, which would also give later findViewById lookups duplicate ids.
		mContentLayout.removeAllViews();
		inflateContent();
		if (readOnly) {
			addReadOnlyContent();
		} else {
			addEditableContent();
		}
		return this;
	}

	protected abstract boolean hasValue();

	protected abstract WorkflowFormSubmitValue getFormSubmitValue();

	protected abstract void inflateContent();

	protected abstract void addEditableContent();

	protected abstract void addReadOnlyContent();

	/**
	 * For an item that disposes its event-bus subscription on detach: the subscription to keep
	 * once it is attached again, the given one while it is live, else a new one to the handler.
	 */
	protected static Disposable subscribeAgainIfDisposed(Disposable subscription, Consumer<Object> handler) {
		if (subscription != null && !subscription.isDisposed()) {
			return subscription;
		}
		return SoltenorApp.getInstance().getEventBus().observe().subscribe(handler);
	}

	/**
	 * Starts a submission keyed by the field's code, with the field's size as its type; subclasses
	 * add their values to it.
	 */
	protected final WorkflowFormSubmitValue getNewSubmitValue() {
		return new WorkflowFormSubmitValue()
				.setFieldId(getCustomField().getCode())
				.setFieldType(getCustomField().getSize());
	}

	protected final String getCustomFieldValueString() {
		// Yields null when no value was set, which subclasses treat like an empty stored value
		// through TextUtils.isEmpty.
		return customFieldValue == null ? null : customFieldValue.getUnit();
	}

	private void bindTitle() {
		String slug = customField.getSlug();
		// Example: slug "Name" with isRequired() false and size not 12 shows "* Name" with only
		// the asterisk, span 0 to 1, in red; otherwise the plain slug is shown and the view is
		// hidden when the slug is empty.
		if (isRequired() || customField.getSize() == 12) {
			mTitleTextView.setText(customField.getSlug());
			mTitleTextView.setVisibility(TextUtils.isEmpty(slug) ? GONE : VISIBLE);
		} else {
			SpannableString ss = new SpannableString("* " + slug);
			ss.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			mTitleTextView.setText(ss);
		}
	}
}
