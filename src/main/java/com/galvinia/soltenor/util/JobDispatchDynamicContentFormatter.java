/*
 * Builds the display text of a job dispatch item from a template holding %%name%% tokens. Simple
 * tokens are filled from the setter fields. Each %%fieldId?=ID%% token is resolved against custom
 * field values and formatted according to its field type. Values come from the draft JSON or,
 * failing that, from fieldsJson or fallbackFieldsJson; type definitions are read from the content
 * provider by typeId. When HTML is enabled, the result is parsed as HTML, and occurrences of the
 * current user's name are colored red for contact fields flagged to notify. format fills every
 * token with "" without touching data. formatAsync does the full build, which rewrites the
 * per-build state (customFields, draft, highlightIndexes, spanIndex, currentUserName) on this
 * instance.
 */
package com.galvinia.soltenor.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.CompressUtils;
import com.galvinia.commonutils.SqlUtils;
import com.galvinia.commonutils.date.DateFormats;
import com.galvinia.commonutils.date.DateTimeUtils;
import com.galvinia.soltenor.api.model.JobDispatchContactDetail;
import com.galvinia.soltenor.api.model.JobDispatchDocAttachmentValue;
import com.galvinia.soltenor.api.model.JobDispatchDraft;
import com.galvinia.soltenor.api.model.JobDispatchImageAttachmentValue;
import com.galvinia.soltenor.api.model.JobDispatchImageItem;
import com.galvinia.soltenor.api.model.JobDispatchListCustomField;
import com.galvinia.soltenor.api.model.JobDispatchLocationInputData;
import com.galvinia.soltenor.api.model.JobDispatchType;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.projection.JobDispatchQuery;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.hkgcommunity.R;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JobDispatchDynamicContentFormatter {
	private String storeName = "";
	private String typeName = "";
	private String reportDate = "";
	private String remarks = "";
	private String jobDispatchDate = "";
	private String refId = "";
	private String typeId = "";
	/**
	 * Chosen over fallbackFieldsJson when a build runs with fromFieldsJson true; draftJson, when
	 * non-empty, takes precedence over both.
	 */
	private String fieldsJson;
	private String fallbackFieldsJson;
	private List<JobDispatchListCustomField> customFields;
	private JobDispatchDraft draft;
	private String draftJson;
	private String creator = "";
	private String assigner = "";
	private boolean htmlEnabled = true;
	/**
	 * Zero-based positions, among the current user's name occurrences in the rendered text, that
	 * applyHighlights colors red.
	 */
	private List<Integer> highlightIndexes = new ArrayList<Integer>();
	/**
	 * Counts contact fields containing the current user during one build; each such field claims
	 * the next occurrence index.
	 */
	private int spanIndex;
	private String currentUserName;
	private Context context;
	
	/**
	 * Without a context, format still works. formatContacts returns "", and the type query inside
	 * the token loop throws, so each field token is dropped.
	 */
	public JobDispatchDynamicContentFormatter() { }
	public JobDispatchDynamicContentFormatter(Context context) { 
		this.context = context;
	}	
	
	public String getRemarks() {
		return remarks;
	}
	public JobDispatchDynamicContentFormatter setRemarks(String remarks) {
		this.remarks = remarks;
		return this;
	}
	public boolean isHtmlEnabled() {
		return htmlEnabled;
	}
	public JobDispatchDynamicContentFormatter setHtmlEnabled(boolean htmlEnabled) {
		this.htmlEnabled = htmlEnabled;
		return this;
	}	
	public String getAssigner() {
		return assigner;
	}
	public JobDispatchDynamicContentFormatter setAssigner(String assigner) {
		this.assigner = assigner;
		return this;
	}
	public String getCreator() {
		return creator;
	}
	public JobDispatchDynamicContentFormatter setCreator(String creator) {
		this.creator = creator;
		return this;
	}
	public String getStoreName() {
		return storeName;
	}
	public JobDispatchDynamicContentFormatter setStoreName(String storeName) {
		this.storeName = storeName;
		return this;
	}
	public String getTypeName() {
		return typeName;
	}
	public JobDispatchDynamicContentFormatter setTypeName(String typeName) {
		this.typeName = typeName;
		return this;
	}
	public String getReportDate() {
		return reportDate;
	}
	public JobDispatchDynamicContentFormatter setReportDate(String reportDate) {
		this.reportDate = reportDate;
		return this;
	}
	public String getJobDispatchDate() {
		return jobDispatchDate;
	}
	public JobDispatchDynamicContentFormatter setJobDispatchDate(String jobDispatchDate) {
		this.jobDispatchDate = jobDispatchDate;
		return this;
	}
	public String getRefId() {
		return refId;
	}
	public JobDispatchDynamicContentFormatter setRefId(String refId) {
		this.refId = refId;
		return this;
	}
	public String getFallbackFieldsJson() {
		return fallbackFieldsJson;
	}
	public JobDispatchDynamicContentFormatter setFallbackFieldsJson(String fallbackFieldsJson) {
		this.fallbackFieldsJson = fallbackFieldsJson;
		return this;
	}	
	public JobDispatchDynamicContentFormatter setDraftJson(String draftJson) {
		this.draftJson = draftJson;
		return this;
	}
	public String getDraftJson() {
		return draftJson;
	}	
	public String getTypeId() {
		return typeId;
	}
	public JobDispatchDynamicContentFormatter setTypeId(String typeId) {
		this.typeId = typeId;
		return this;
	}
	public String getFieldsJson() {
		return fieldsJson;
	}
	public JobDispatchDynamicContentFormatter setFieldsJson(String fieldsJson) {
		this.fieldsJson = fieldsJson;
		return this;
	}	
	/**
	 * Copies every setter-backed value but not the context or any per-build state; that state is
	 * rebuilt by each build anyway.
	 */
	public JobDispatchDynamicContentFormatter copyFrom(JobDispatchDynamicContentFormatter formatter) {
		this
			.setHtmlEnabled(formatter.isHtmlEnabled())
			.setStoreName(formatter.getStoreName())
			.setTypeName(formatter.getTypeName())
			.setReportDate(formatter.getReportDate())
			.setJobDispatchDate(formatter.getJobDispatchDate())
			.setRefId(formatter.getRefId())
			.setFallbackFieldsJson(formatter.getFallbackFieldsJson())
			.setFieldsJson(formatter.getFieldsJson())
			.setDraftJson(formatter.getDraftJson())
			.setTypeId(formatter.getTypeId())
			.setRemarks(formatter.getRemarks())
			.setCreator(formatter.getCreator())
			.setAssigner(formatter.getAssigner());
		return this;
	}
	
	/**
	 * The two default templates differ only in the date token: jobDispatchDate when reading
	 * fieldsJson, reportDate otherwise.
	 */
	private SpannableString buildContent(boolean loadDataOnly, String template, boolean fromFieldsJson) {
		if(TextUtils.isEmpty(template)) {
			if(fromFieldsJson) {
				template = "<strong>%%storeName%% - %%typeName%%</strong><br><span style=\"color: #909192\"><font color=\"#909192\">%%jobDispatchDate%%</font></span><br><span style=\"color: #909192\"><font color=\"#909192\">Ref:%%refId%%</font></span>";
			}
			else {
				template = "<strong>%%storeName%% - %%typeName%%</strong><br><span style=\"color: #909192\"><font color=\"#909192\">%%reportDate%%</font></span><br><span style=\"color: #909192\"><font color=\"#909192\">Ref:%%refId%%</font></span>";
			}
		}
		
		// Null values become "". With loadDataOnly, every simple token is blanked so only the
		// template's markup remains.
		String displayContent = template
				.replace("%%storeName%%", loadDataOnly ? "" : CompressUtils.nullToEmpty(storeName))
				.replace("%%typeName%%", loadDataOnly ? "" : CompressUtils.nullToEmpty(typeName))
				.replace("%%reportDate%%", loadDataOnly ? "" : CompressUtils.nullToEmpty(reportDate))
				.replace("%%jobDispatchDate%%", loadDataOnly ? "" : CompressUtils.nullToEmpty(jobDispatchDate))
				.replace("%%refId%%", loadDataOnly ? "" : CompressUtils.nullToEmpty(refId))
				.replace("%%creator%%", loadDataOnly ? "" : CompressUtils.nullToEmpty(creator))
				.replace("%%assigner%%", loadDataOnly ? "" : CompressUtils.nullToEmpty(assigner))
				;

		if(!loadDataOnly) {
			loadCustomFields(fromFieldsJson);	
		}
		
		// Reset before the token loop because formatContacts appends to highlightIndexes and
		// advances spanIndex while fields are formatted.
		highlightIndexes.clear();
		spanIndex = 0;
		
		boolean fieldProcessed;
		List<JobDispatchType.TypeCustomField> fieldTypes = null;
		// Each pass takes the first field token and replaces every identical occurrence of it,
		// then searches again until none remain. Field types are queried lazily, at most once per
		// build, because queryFieldTypes never returns null.
		do {
			fieldProcessed = false;
			
			try {
				Pattern pattern = Pattern.compile("\\%\\%fieldId\\?=.*?\\%\\%");
				Matcher matcher = pattern.matcher(displayContent);
				if(matcher.find()) {
					fieldProcessed = true;	
					if(fieldTypes == null && !loadDataOnly) {
						fieldTypes = queryFieldTypes(fromFieldsJson);
					}
					String matchedPattern = displayContent.substring(matcher.start(), matcher.end());
					// Strips the 11-character "%%fieldId?=" prefix and the trailing "%%"; for
					// example, "%%fieldId?=abc%%" gives "abc". The lazy .*? stops at the first
					// closing %%.
					String fieldId = matchedPattern.substring(11, matchedPattern.length() - 2);
					String replacedValue = loadDataOnly ? "" : CompressUtils.nullToEmpty(formatField(fieldTypes, fieldId));
					displayContent = displayContent.replace(matchedPattern, replacedValue);
				}
			}
			catch(Exception ex) {
				CommonLogger.logException(ex);
				// Removing the first token on failure lets the loop move on; without it the same
				// token would fail forever.
				displayContent = displayContent.replaceFirst("\\%\\%fieldId\\?=.*?\\%\\%", "");
			}			
		}
		while(fieldProcessed);
		
		SpannableString spannableContent;
		// Highlights need offsets in the rendered text, so they are applied only after HTML
		// parsing; plain-text output gets no highlights.
		if(htmlEnabled) {
			Spanned htmlContent = Html.fromHtml(displayContent);
			spannableContent = new SpannableString(htmlContent);	
			if(!loadDataOnly) applyHighlights(spannableContent);	
		}
		else {
			spannableContent = new SpannableString(displayContent);	
		}
		return spannableContent;
	}
	
	/**
	 * Counts literal matches of the user's name (quoted, so regex characters are ignored) across
	 * the whole rendered text, and colors match n when n is in highlightIndexes. For example, two
	 * contact fields containing the user, where only the second notifies, give indexes [1], so the
	 * second occurrence turns red.
	 */
	private void applyHighlights(SpannableString spannableContent) {
		if(!highlightIndexes.isEmpty() && !TextUtils.isEmpty(currentUserName)) {
			String content = spannableContent.toString();
			Pattern pattern = Pattern.compile(Pattern.quote(currentUserName));
			Matcher matcher = pattern.matcher(content);
			boolean matched;
			int matchCount = 0;
			do {
				matched = matcher.find();
				if(matched) {
					boolean highlight = highlightIndexes.contains(matchCount);
					if(highlight) {
						spannableContent.setSpan(new ForegroundColorSpan(Color.RED), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					}
					matchCount++;
				}
			}
			while(matched);
		}
	}
	
	/**
	 * Synchronous and data-free: every token becomes "", no custom fields or database rows are
	 * read, and no highlights are applied.
	 */
	public SpannableString format(String contentFormat, boolean fromFieldsJson) {
		return buildContent(true, contentFormat, fromFieldsJson);
	}
	
	private SpannableString formatInternal(String contentFormat, boolean fromFieldsJson) throws Exception {
		return buildContent(false, contentFormat, fromFieldsJson);
	}
	
	/**
	 * The full build runs when the Observable is subscribed, on whatever scheduler the subscriber
	 * chooses. It emits one value, and any thrown exception arrives as onError.
	 */
	public Observable<SpannableString> formatAsync(final String contentFormat, final boolean fromFieldsJson) {
		return Observable.fromCallable(() -> formatInternal(contentFormat, fromFieldsJson));		
	}
	
	/**
	 * Clears the previous build's data first. A non-empty draft wins and supplies its fieldValues;
	 * otherwise the JSON selected by fromFieldsJson is parsed, and an empty JSON leaves
	 * customFields null, so every field formats to "".
	 */
	private void loadCustomFields(boolean fromFieldsJson) {
		draft = null;
		customFields = null;
		if(TextUtils.isEmpty(draftJson)) {
			String customFieldsJson = fromFieldsJson ? fieldsJson : fallbackFieldsJson;
			if(TextUtils.isEmpty(customFieldsJson)) return;			
			customFields = JobDispatchUtils.parseListCustomFields(customFieldsJson, JsonMapperUtils.createMapper());	
		}
		else {
			draft = JobDispatchUtils.parseDraft(draftJson, JsonMapperUtils.createMapper());	
			customFields = draft.fieldValues;
		}
	}
	
	/**
	 * Reads the first row whose type id equals typeId. The flag picks which JSON column holds the
	 * definitions, and a missing row or bad JSON leaves the returned list empty.
	 */
	private List<JobDispatchType.TypeCustomField> queryFieldTypes(boolean fromFieldsJson) {
		List<JobDispatchType.TypeCustomField> fieldTypes = new ArrayList<JobDispatchType.TypeCustomField>();
		ContentResolver cr = context.getContentResolver();
		Cursor cursor = cr.query(SoltenorContent.JobDispatchReportType.contentUri, JobDispatchQuery.getTypeColumns(),
				SoltenorContent.JobDispatchReportType.Columns.TYPE_ID.getColumnName() + " = ?",
				new String[] {typeId}, null);
		if(cursor == null) return fieldTypes;
		if(cursor.moveToFirst()) {
			int customFieldJsonColumn = fromFieldsJson ? 
					JobDispatchQuery.TYPES_PROJ_COL.JOB_CUSTOM_FIELDS_JSON.ordinal() : JobDispatchQuery.TYPES_PROJ_COL.CUSTOM_FIELDS_JSON.ordinal();
			try {
				String customFieldsJson = cursor.getString(customFieldJsonColumn);
				ObjectMapper mapper = JsonMapperUtils.createMapper();
				fieldTypes = mapper.readValue(customFieldsJson, new TypeReference<List<JobDispatchType.TypeCustomField>>() { });				
			}
			catch(Exception ex) {
				CommonLogger.logException(ex);
			}	
		}
		
		cursor.close();	
		return fieldTypes;
	}
	
	/**
	 * A field renders only when it has both a value and a type definition; otherwise it becomes
	 * "".
	 */
	private String formatField(List<JobDispatchType.TypeCustomField> fieldTypes, String fieldName) {
		if(customFields == null) return "";		
		JobDispatchListCustomField field = JobDispatchUtils.findListCustomField(customFields, fieldName);
		JobDispatchType.TypeCustomField fieldType = findTypeField(fieldTypes, fieldName);
		if(field == null || fieldType == null) return "";
		return formatCustomField(fieldType, field, fieldName);		
	}
	
	/**
	 * Returns the first definition whose field_id matches, or null when none does.
	 */
	private JobDispatchType.TypeCustomField findTypeField(List<JobDispatchType.TypeCustomField> fieldTypes, String fieldName) {
		if(fieldTypes == null) return null;
		for(JobDispatchType.TypeCustomField fieldType: fieldTypes) {
			if(fieldType.field_id.equals(fieldName)) {
				return fieldType;
			}
		}
		return null;
	}
	
	/**
	 * Dispatches on the numeric field_type code. Codes 9 and 10 both render as an address, while
	 * 11, 12 and any unlisted code render as "".
	 */
	private String formatCustomField(JobDispatchType.TypeCustomField fieldType, JobDispatchListCustomField field, String fieldName) {
		String displayValue = "";
		switch(fieldType.field_type) {
			case 1:
				displayValue = formatText(field);
				break;
			case 2:
				displayValue = formatPlainValue(field);
				break;
			case 3:
				displayValue = formatMultiValue(field);
				break;
			case 4:
				displayValue = formatSimpleValue(field);
				break;
			case 5:
				displayValue = formatContacts(field, fieldType);
				break;
			case 6:
				displayValue = formatImages(field, fieldName);
				break;
			case 7:
				displayValue = formatDate(field);
				break;
			case 8:
				displayValue = formatDateTime(field);
				break;
			case 9:
				displayValue = formatLocation(field);
				break;
			case 10:
				displayValue = formatLocation(field);
				break;
			case 11:
			case 12:
				// do nothing
				break;
			case 13:
				displayValue = formatDocuments(field, fieldName);
				break;
		}
		return displayValue;
	}
	
	private String formatText(JobDispatchListCustomField field) {
		return field.value;
	}
	
	private String formatPlainValue(JobDispatchListCustomField field) {
		return field.value;
	}	
	
	private String formatSimpleValue(JobDispatchListCustomField field) {
		return field.value;
	}
	
	/**
	 * The value is a JSON array of strings joined with ", ", so ["A","B"] gives "A, B". Malformed
	 * JSON gives "".
	 */
	private String formatMultiValue(JobDispatchListCustomField field) {
		try {
			ObjectMapper mapper = JsonMapperUtils.createMapper();
			List<String> options = mapper.readValue(field.value, new TypeReference<List<String>>() { });
			StringBuilder value = new StringBuilder();
			for(String option: options) {
					value
						.append(value.length() > 0 ? ", " : "")
						.append(option);
			}
			return value.toString();
		} catch (Exception e) {
			CommonLogger.logException(e);
			return "";
		}
	}
	
	/**
	 * The value is a JSON array of contact ids; if it does not parse, the raw value is used as a
	 * single id. The matching names are sorted case-insensitively. No context gives "", and no
	 * cursor or no names gives "-".
	 */
	private String formatContacts(JobDispatchListCustomField field, JobDispatchType.TypeCustomField fieldType) {
		if(context == null) return "";

		List<String> userIds = new ArrayList<>();
			
		try {
			ObjectMapper mapper = JsonMapperUtils.createMapper();
			userIds = mapper.readValue(field.value, new TypeReference<ArrayList<String>>() { });
		}
		catch(Exception ex) {
			CommonLogger.logException(ex);
			userIds.add(field.value);
		}
		
		String sql = SqlUtils.inCollectionLiteral(userIds, SoltenorContent.Contacts.Columns.ID.getName(), true);
		
		ContentResolver cr = context.getContentResolver();
		Cursor cursor = cr.query(SoltenorContent.Contacts.CONTACTS_URI, new String[] { SoltenorContent.Contacts.Columns.NAME.getName() }, 
					sql,
					null, new SqlUtils.OrderClause(SoltenorContent.Contacts.Columns.NAME.getName()).withNoCase(true).toClause());
			if(cursor == null) return "-";
			
			List<String> names = new ArrayList<>();
			if(cursor.moveToFirst())
			{
				do {
					String name = cursor.getString(0);
					names.add(name);
				}
				while(cursor.moveToNext());
			}
			cursor.close();
			
			if(names.isEmpty()) {
				return "-";
			}
			else {
				// check the current user's notification setting from detail, and add highlight indexes
				this.currentUserName = getCurrentUserName();
				boolean containsMeInAttendee = names.contains(currentUserName);
				if(containsMeInAttendee) {
					JobDispatchContactDetail detail = JobDispatchUtils.parseContactDetail(fieldType.detail, JsonMapperUtils.createMapper());
					if(detail != null && detail.is_notify == 1) {
						highlightIndexes.add(spanIndex);
					}
					spanIndex++;

					if(names.size() == 1) {
						return currentUserName;
					}
				}

				if(names.size() == 1) {
					return names.get(0);
				}

				// The count excludes the current user. For example, names [Ann, Bob, Me] give "Me
				// & " plus the plural string for 2, [Ann, Me] gives the singular string for 1, and
				// [Ann, Bob] without the user gives the plural string for 2.
				int count = names.size();
				if(containsMeInAttendee) count--;
				int resId = count > 1 ? R.string.job_dispatch_list_item_users : R.string.job_dispatch_list_item_user;
				String counterString = context.getString(resId, count);
				return containsMeInAttendee ? currentUserName + " & " + counterString : counterString;
			}
	}
	
	/**
	 * Looks up the active account's id in the contacts table and returns "" when no row matches.
	 */
	private String getCurrentUserName() {
		ContentResolver cr = context.getContentResolver();
		Cursor cursor = cr.query(SoltenorContent.Contacts.CONTACTS_URI, new String[] { SoltenorContent.Contacts.Columns.NAME.getName() }, 
		SoltenorContent.Contacts.Columns.ID.getName() + " = ?",
		new String[] { SessionManager.getInstance().getActiveAccountId() }, null);
		String name = "";
		if(cursor != null) {
			if(cursor.moveToFirst()) {
				name = cursor.getString(0);
			}	
			cursor.close();
		}
		return name;	
	}
	
	/**
	 * Tries three sources in order. First come the draft's image items for this field, carrying
	 * caption and image URI. Next is a JSON array of id strings, with empty captions. Last is a
	 * JSON array of attachment objects. A draft, even with no images, stops the fallbacks.
	 */
	private String formatImages(JobDispatchListCustomField field, String fieldName) {
		List<JobDispatchImageAttachmentValue> selectedImageValues = null;
		if(draft != null) {
			final List<JobDispatchImageItem> selectedItems = draft.imageItems.get(fieldName);
			selectedImageValues = new ArrayList<>();
			for(JobDispatchImageItem imageItem: selectedItems) {
				JobDispatchImageAttachmentValue value = new JobDispatchImageAttachmentValue();
				value.caption = imageItem.caption;
				value.attachment_id = imageItem.imageUri;
				selectedImageValues.add(value);
			}				
		}
		
		if(selectedImageValues == null) {
			try {
				ObjectMapper mapper = JsonMapperUtils.createMapper();
				List<String> imageIds = mapper.readValue(field.value, new TypeReference<List<String>>() { });
				selectedImageValues = new ArrayList<>(imageIds.size());
				for(String imageId: imageIds) {
					JobDispatchImageAttachmentValue value = new JobDispatchImageAttachmentValue();
					value.attachment_id = imageId;
					value.caption = "";
					selectedImageValues.add(value);
				}
			}
			catch(Exception ex) {
				CommonLogger.ignore(ex);
			}	
		}
		
		if(selectedImageValues == null) {
			try {
				ObjectMapper mapper = JsonMapperUtils.createMapper();
				selectedImageValues = mapper.readValue(field.value, new TypeReference<List<JobDispatchImageAttachmentValue>>() { });			
			}
			catch(Exception ex) {
				CommonLogger.logException(ex);
			}
		}

		if(selectedImageValues == null || selectedImageValues.isEmpty()) {
			return "";
		}		

		String fieldValue = "";
		// One image shows its caption, or a generic label when the caption is empty; several show
		// a count string.
		if(selectedImageValues.size() == 1) {
			JobDispatchImageAttachmentValue imageValue = selectedImageValues.get(0);
			String imageCaption = imageValue.caption;
			if(TextUtils.isEmpty(imageCaption)) {
				fieldValue =  context.getString(R.string.job_dispatch_list_item_image);
			}
			else {
				fieldValue =  imageCaption;
			}
		}
		else {
			final int size = selectedImageValues.size();
			fieldValue =  context.getString(R.string.job_dispatch_list_item_images, size);
		}	

		return fieldValue;
	}	
	
	/**
	 * The value is a number converted to milliseconds by DateTimeUtils.toMillisDouble. Non-numeric
	 * or non-positive values give "", and others are formatted with the ISO date pattern.
	 */
	private String formatDate(JobDispatchListCustomField field) {
		String fieldValue = field.value;
		try {
			double doubleValue = Double.parseDouble(fieldValue);
			long date = DateTimeUtils.toMillisDouble(doubleValue);
			if(date > 0) {
				fieldValue = DateTimeUtils.formatDate(date, DateFormats.formatIsoDate());
			}
			else {
				fieldValue = "";
			}
		}
		catch(NumberFormatException ex) {
			CommonLogger.logException(ex);
			fieldValue = "";
		}
		return fieldValue;
	}
	
	/**
	 * Same parsing as formatDate but formatted with the 24-hour time pattern.
	 */
	private String formatDateTime(JobDispatchListCustomField field) {
		String fieldValue = field.value;
		try {
			double doubleValue = Double.parseDouble(fieldValue);
			long date = DateTimeUtils.toMillisDouble(doubleValue);
			if(date > 0) {
				fieldValue = DateTimeUtils.formatDate(date, DateFormats.formatTime24());
			}
			else {
				fieldValue = "";
			}
		}
		catch(NumberFormatException ex) {
			CommonLogger.logException(ex);
			fieldValue = "";
		}
		return fieldValue;
	}
	
	/**
	 * The value is a JSON location object whose address is shown trimmed. Unparseable JSON gives
	 * "--", and a null address gives "".
	 */
	private String formatLocation(JobDispatchListCustomField field) {
		String address = "";
		
		try {
			ObjectMapper mapper = JsonMapperUtils.createMapper();
			JobDispatchLocationInputData locationData = mapper.readValue(field.value, JobDispatchLocationInputData.class);
			address = locationData.address;
		} catch (Exception e) {
			CommonLogger.logException(e);
			address = "--";
		}
		
		return CompressUtils.nullToEmpty(address).trim();
	}
	
	/**
	 * Uses the draft's document list for this field when present, otherwise parses the value as a
	 * JSON list of attachments. One document shows its name; several show a count string.
	 */
	private String formatDocuments(JobDispatchListCustomField field, String fieldName) {	
		List<JobDispatchDocAttachmentValue> selectedDocValues = null;
		if(draft != null) {
			selectedDocValues = draft.docValues.get(fieldName);	
		}
		
		if(selectedDocValues == null) {
			try {
				ObjectMapper mapper = JsonMapperUtils.createMapper();
				selectedDocValues = mapper.readValue(field.value, new TypeReference<List<JobDispatchDocAttachmentValue>>() { });			
			}
			catch(Exception ex) {
				CommonLogger.logException(ex);
			}
		}	

		if(selectedDocValues == null || selectedDocValues.isEmpty()) {
			return "";
		}
		
		String fieldValue = "";
		if(selectedDocValues.size() == 1) {
			final JobDispatchDocAttachmentValue docValue = selectedDocValues.get(0);
			fieldValue = docValue.name;		
		}
		else {
			final int size = selectedDocValues.size();
			fieldValue =  context.getString(R.string.job_dispatch_list_item_docs, size);
		}
		return fieldValue;
	}
}
