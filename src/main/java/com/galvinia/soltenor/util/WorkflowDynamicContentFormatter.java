/*
 * Builds a styled summary line for a workflow form. It loads the form, its type, current stage and
 * team from the user's Realm, fills the template's %%name%% placeholders, then replaces each
 * %%fieldId?=code%% token with a readable rendering of that field's stored value. Callers set the
 * form, type or team ids and the template through the fluent setters, then subscribe to toSingle,
 * which runs buildContent. The per-kind format methods turn JSON or numeric field values into
 * short text. For user fields they also record which occurrences of the current user's name to
 * colour, and after HTML parsing applyHighlights paints those occurrences red.
 */
package com.galvinia.soltenor.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.CompressUtils;
import com.galvinia.commonutils.date.DateFormats;
import com.galvinia.commonutils.date.DateTimeUtils;
import com.galvinia.soltenor.api.model.WorkflowAttachmentValue;
import com.galvinia.soltenor.api.model.WorkflowContactDetail;
import com.galvinia.soltenor.api.model.WorkflowDocAttachmentValue;
import com.galvinia.soltenor.api.model.WorkflowImageAttachmentValue;
import com.galvinia.soltenor.api.model.WorkflowLocationInputData;
import com.galvinia.soltenor.api.model.WorkflowSignatureValue;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.realm.RealmFactory;
import com.galvinia.soltenor.realm.model.RealmWorkflowCustomField;
import com.galvinia.soltenor.realm.model.RealmWorkflowTeam;
import com.galvinia.soltenor.realm.model.RealmWorkflowPref;
import com.galvinia.soltenor.realm.model.RealmWorkflowStage;
import com.galvinia.soltenor.realm.model.RealmWorkflowForm;
import com.galvinia.soltenor.realm.model.RealmWorkflowCustomFieldValue;
import com.galvinia.soltenor.realm.model.RealmWorkflowType;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.hkgcommunity.R;

import io.reactivex.Observable;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WorkflowDynamicContentFormatter {
    private Context context;
    private String formId;
    /**
     * Defaults to true, which parses the template as HTML and applies highlights; when false the
     * substituted text is returned with its tags as plain characters.
     */
    private boolean renderHtml = true;
    /**
     * Read only when no stored form matches formId; when a form is found, the form itself decides
     * the type and the team.
     */
    private String typeId;
    private String teamId;
    /**
     * Takes precedence over the type's subtitle and the built-in default in getTemplate.
     */
    private String customTemplate;
    /**
     * Filled by formatUserValue with the ordinal of each current-user occurrence that should be
     * coloured, and read by applyHighlights.
     */
    private List<Integer> highlightIndexes = new ArrayList<>();
    /**
     * Set only during a full build, not a text-only one; formatUserValue and applyHighlights
     * compare names against it.
     */
    private String currentUserName;
    /**
     * Counts the user field values, in substitution order, that contained the current user, and so
     * supplies the next ordinal for highlightIndexes.
     */
    private int userMatchIndex;

    public WorkflowDynamicContentFormatter(Context context) {
        this.context = context;
    }

    public WorkflowDynamicContentFormatter setFormId(String formId) {
        this.formId = formId;
        return this;
    }

    public WorkflowDynamicContentFormatter setRenderHtml(boolean renderHtml) {
        this.renderHtml = renderHtml;
        return this;
    }

    public WorkflowDynamicContentFormatter setTypeId(String typeId) {
        this.typeId = typeId;
        return this;
    }

    public WorkflowDynamicContentFormatter setTeamId(String teamId) {
        this.teamId = teamId;
        return this;
    }

    public WorkflowDynamicContentFormatter setCustomTemplate(String customTemplate) {
        this.customTemplate = customTemplate;
        return this;
    }

    private SpannableString buildText(boolean textOnly) throws Exception {
        return buildContent(textOnly);
    }

    /**
     * Nothing runs until subscription: the Realm and content-provider reads then happen on the
     * subscriber's scheduler, and any exception is delivered as an error.
     */
    public Observable<SpannableString> toSingle(boolean textOnly) {
        return Observable.fromCallable(() -> buildText(textOnly));
    }

    /**
     * Takes the type from the form when one was found, otherwise looks up typeId among the
     * preference sections. It returns a detached copy, so the type stays readable after
     * buildContent closes the Realm, or null when nothing matches or no id is set.
     */
    private RealmWorkflowType resolveType(Realm realm, RealmWorkflowForm workflowForm, RealmWorkflowPref book2) {
        RealmWorkflowType section = null;
        if (workflowForm != null)
            section = workflowForm.findType(book2);
        else if (!TextUtils.isEmpty(typeId))
            section = book2.getSections().where().equalTo("typeId", typeId).findFirst();
        return section == null ? null : realm.copyFromRealm(section);
    }

    /**
     * Follows the same rule as resolveType, but for teams: the form decides first, then teamId is
     * looked up among the preference folders, and the result is copied out of the Realm or is
     * null.
     */
    private RealmWorkflowTeam resolveTeam(Realm realm, RealmWorkflowForm workflowForm, RealmWorkflowPref book2) {
        RealmWorkflowTeam folder = null;
        if (workflowForm != null)
            folder = workflowForm.findTeam(book2);
        else if (!TextUtils.isEmpty(teamId))
            folder = book2.getFolders().where().equalTo("teamId", teamId).findFirst();
        return folder == null ? null : realm.copyFromRealm(folder);
    }

    /**
     * Uses the custom template first, then the type's subtitle, then the built-in markup; an empty
     * string at either step falls through to the next.
     */
    private String getTemplate(RealmWorkflowType section) {
        String template = !TextUtils.isEmpty(customTemplate) ? customTemplate : (section != null ? section.getSubtitle() : "");
        return !TextUtils.isEmpty(template) ? template : "<strong>%%teamName%% - %%typeName%%</strong><br><span style=\"color: #909192\"><font color=\"#909192\">%%createDate%%</font></span><br><span style=\"color: #909192\"><font color=\"#909192\">Ref:%%formNo%%</font></span>";
    }

    /**
     * Looks up the active account's own row in the contacts provider and returns its name column,
     * or an empty string when the cursor is null or has no row.
     */
    private String getCurrentUserName() {
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(SoltenorContent.Contacts.CONTACTS_URI, new String[]{SoltenorContent.Contacts.Columns.NAME.getName()},
                SoltenorContent.Contacts.Columns.ID.getName() + " = ?", new String[]{SessionManager.getInstance().getActiveAccountId()}, null);
        String name = "";
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
            cursor.close();
        }
        return name;
    }

    /**
     * Works in three stages. It reads everything it needs from Realm inside try/finally so the
     * Realm is always closed, fills the fixed placeholders, then loops over field tokens. With
     * textOnly set, the name, date, stage and team lookups are skipped and every placeholder and
     * field token becomes empty, so only the template's literal text remains.
     */
    private SpannableString buildContent(boolean textOnly) {
        Realm realm = RealmFactory.openUserRealm(context, SessionManager.getInstance().getActiveAccountId());
        RealmWorkflowForm workflowForm = null;
        RealmWorkflowType section = null;
        String formNo, creator, createDate, lastUpdateDate, typeName, totalStageNumber, currentStateName, currentStateNumber, teamName, teamCode;
        // Every placeholder value starts empty, so a missing form, type, stage or team leaves a
        // blank in the output rather than null.
        formNo = creator = createDate = lastUpdateDate = typeName = totalStageNumber = currentStateName = currentStateNumber = teamName = teamCode = "";
        try {
        RealmWorkflowPref book2 = WorkflowRealmMapper.getPrefVersion(realm);
        // The form is copied out of Realm because formatFieldValue still reads it after the Realm
        // is closed below.
        workflowForm = realm.where(RealmWorkflowForm.class).equalTo("formId", formId).findFirst();
        if (workflowForm != null)
            workflowForm = realm.copyFromRealm(workflowForm);
        section = resolveType(realm, workflowForm, book2);
        if (!textOnly) {
            currentUserName = getCurrentUserName();
            formNo = workflowForm == null ? "" : workflowForm.getColor2();
            creator = workflowForm == null ? "" : workflowForm.getCreator().getName();
            // The form's stored numbers are rendered by formatNumber as short ISO date-times.
            createDate = workflowForm == null ? "" : formatNumber(workflowForm.getProgress());
            lastUpdateDate = workflowForm == null ? "" : formatNumber(workflowForm.getAmount2());
            if (section != null) {
                typeName = section.getDescription();
                // Counts every stage of the type; for example, a type with four stages gives "4".
                totalStageNumber = section.getEntries().size() + "";
                String pageName;
                String pageNumber;
                // Without a form there is no progress, so the type's first stage is treated as the
                // active one; with a form, the form finds its own stage from the preferences.
                RealmWorkflowStage page = workflowForm == null ? (section.getEntries().isEmpty() ? null : section.getEntries().get(0)) : workflowForm.findStage(book2);
                pageName = page == null ? "" : page.getTitle();
                if (page == null) {
                    pageNumber = "";
                } else {
                    pageNumber = page.getSortOrder() + "";
                }
                currentStateName = pageName;
                currentStateNumber = pageNumber;
            }
            RealmWorkflowTeam folder = resolveTeam(realm, workflowForm, book2);
            if (folder != null) {
                teamName = folder.getCategory();
                teamCode = folder.getSlug();
            }
        }
        } finally {
            realm.close();
        }

        // Each known placeholder is replaced wherever it occurs; any other %%...%% text is left
        // for the field loop below, or stays as written.
        String text = getTemplate(section)
                .replace("%%teamName%%", textOnly ? "" : teamName)
                .replace("%%typeName%%", textOnly ? "" : typeName)
                .replace("%%formNo%%", textOnly ? "" : formNo)
                .replace("%%creator%%", textOnly ? "" : creator)
                .replace("%%createDate%%", textOnly ? "" : createDate)
                .replace("%%lastUpdateDate%%", textOnly ? "" : lastUpdateDate)
                .replace("%%activeStageName%%", textOnly ? "" : currentStateName)
                .replace("%%activeStageNumber%%", textOnly ? "" : currentStateNumber)
                .replace("%%totalStageNumber%%", textOnly ? "" : totalStageNumber)
                .replace("%%teamCode%%", textOnly ? "" : teamCode);

        // Reset before the field loop because formatUserValue appends to these while it renders
        // this build's user fields.
        highlightIndexes.clear();
        userMatchIndex = 0;
        // Each pass finds the first remaining field token and replaces every copy of it; the loop
        // ends on the first pass that finds none.
        while(true) {
            boolean found = false;
            String group = null;
            try {
                // The match is non-greedy, so two tokens on one line match separately: in
                // "%%fieldId?=a%% %%fieldId?=b%%" the first match is only "%%fieldId?=a%%".
                Matcher matcher = Pattern.compile("\\%\\%fieldId\\?=.*?\\%\\%").matcher(text);
                if(matcher.find()) {
                    found = true;
                    group = text.substring(matcher.start(), matcher.end());
                    // Drops the 11-character prefix "%%fieldId?=" and the closing "%%", so
                    // "%%fieldId?=abc%%" yields "abc".
                    String fieldId = group.substring(11, group.length() - 2);
                    text = text.replace(group, textOnly ? "" : CompressUtils.nullToEmpty(formatFieldValue(workflowForm, section, fieldId)));
                }
            } catch (Exception e) {
                // If rendering throws, the token is blanked so the next pass cannot match it again
                // and the loop can finish.
                CommonLogger.logException(e);
                if (group != null)
                    text = text.replace(group, "");
            }
            if(!found) {
                break;
            }
        }


        SpannableString spannableString;
        // Highlights are matched against the visible text, so they are applied only after
        // Html.fromHtml has removed the tags; the plain branch never highlights.
        if(renderHtml) {
            Spanned spanned = Html.fromHtml(text);
            spannableString = new SpannableString(spanned);
            if(!textOnly)
                applyHighlights(spannableString);
        } else {
            spannableString = new SpannableString(text);
        }

        return spannableString;
    }

    /**
     * Walks literal matches of the current user's name through the rendered text, numbering them
     * from 0. For example, with highlightIndexes [0, 1] and three matches, the first two turn red
     * and the third ends the walk because 2 is not listed.
     */
    private void applyHighlights(SpannableString text) {
        if(!highlightIndexes.isEmpty() && !TextUtils.isEmpty(currentUserName)) {
            String s = text.toString();
            // Pattern.quote makes characters in the name such as '.' or '(' match literally.
            Pattern p = Pattern.compile(Pattern.quote(currentUserName));
            Matcher m = p.matcher(s);
            int index = 0;
            boolean found;
            // stops at the first match that is not to be highlighted
            do {
                found = false;
                if (m.find()) {
                    if (highlightIndexes.contains(index)) {
                        text.setSpan(new ForegroundColorSpan(Color.RED), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        found = true;
                    }
                    index++;
                }
            } while (found);
        }
    }

    /**
     * Converts the stored double with toMillisDouble and formats it as a short ISO date-time.
     */
    private String formatNumber(double v) {
        return DateTimeUtils.formatDate(DateTimeUtils.toMillisDouble(v), DateFormats.formatIsoDateTimeShort());
    }

    /**
     * Searches the type's stages in order and returns the first custom field whose code equals the
     * key, or null when no stage has one. With a null section the call throws, and the caller's
     * catch blanks the token.
     */
    private RealmWorkflowCustomField findFieldValue(RealmWorkflowType section, String key) {
        List<RealmWorkflowStage> pages = section.getEntries();
        for(RealmWorkflowStage page : pages) {
            List<RealmWorkflowCustomField> records = page.getTasks();
            for(RealmWorkflowCustomField customField : records) {
                if(customField.getCode().equals(key))  {
                    return customField;
                }
            }
        }
        return null;
    }

    /**
     * Returns the form's stored entry for the key, searching archived entries before current ones,
     * so an archived entry wins when both hold the key; returns null when neither does.
     */
    private RealmWorkflowCustomFieldValue findFieldDefinition(RealmWorkflowForm workflowForm, String key) {
        RealmWorkflowCustomFieldValue r = null;
        List<RealmWorkflowCustomFieldValue> rs = workflowForm.getArchivedEntries();
        for(RealmWorkflowCustomFieldValue r2 : rs) {
            if(r2.getKey().equals(key))
                return r2;
        }
        rs = workflowForm.getEntries();
        for(RealmWorkflowCustomFieldValue r2 : rs) {
            if(r2.getKey().equals(key))
                return r2;
        }
        return r;
    }

    /**
     * The type's custom field chooses the rendering through its getSize() code, while the form's
     * entry supplies the raw text in getUnit(). Codes 9 and 10 both render as a location, and
     * codes not listed, such as 11 or 12, give an empty string.
     */
    private String formatFieldValue(RealmWorkflowForm workflowForm, RealmWorkflowType section, String key) {
        if(workflowForm == null)
            return "";
        RealmWorkflowCustomFieldValue fieldDefinition = findFieldDefinition(workflowForm, key);
        RealmWorkflowCustomField fieldValue = findFieldValue(section, key);
        if (fieldValue == null)
            return "";
        else switch (fieldValue.getSize()) {
            case 1:
                return formatTextValue(fieldDefinition);
            case 2:
                return formatPlainValue(fieldDefinition);
            case 3:
                return formatCheckboxValue(fieldDefinition);
            case 4:
                return formatDropdownValue(fieldDefinition);
            case 5:
                return formatUserValue(fieldValue, fieldDefinition);
            case 6:
                return formatImageValue(fieldDefinition);
            case 7:
                return formatAmountValue(fieldDefinition);
            case 8:
                return formatQuantityValue(fieldDefinition);
            case 9:
            case 10:
                return formatLocationValue(fieldDefinition);
            case 13:
                return formatDocumentValue(fieldDefinition);
            case 14:
                return formatAttachmentValue(fieldDefinition);
            case 15:
                return formatSignatureValue(fieldDefinition);
            default:
                return "";
        }
    }

    private String formatTextValue(RealmWorkflowCustomFieldValue fieldDefinition) {
        if(fieldDefinition == null)
            return "";
        return fieldDefinition.getUnit();
    }

    private String formatPlainValue(RealmWorkflowCustomFieldValue fieldDefinition) {
        if(fieldDefinition == null)
            return "";
        return fieldDefinition.getUnit();
    }

    /**
     * Expects the stored text to be a JSON array of strings and joins the items with ", "; for
     * example, ["a","b"] gives "a, b", and unparsable text gives an empty string.
     */
    private String formatCheckboxValue(RealmWorkflowCustomFieldValue fieldDefinition) {
        if(fieldDefinition == null)
            return "";
        StringBuilder builder = new StringBuilder();
        try {
            ObjectMapper mapper = JsonMapperUtils.createMapper();
            List<String> values = mapper.readValue(fieldDefinition.getUnit(), new TypeReference<List<String>>() {});
            for(String v : values) {
                builder.append(builder.length() > 0 ? ", " : "");
                builder.append(v);
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
            return "";
        }
        return builder.toString();
    }

    private String formatDropdownValue(RealmWorkflowCustomFieldValue fieldDefinition) {
        if(fieldDefinition == null)
            return "";
        return fieldDefinition.getUnit();
    }

    /**
     * Resolves the stored JSON array of user ids to contact names and shortens the list: no names
     * gives "-", one name gives that name, and more names give a count string. When the current
     * user is among them, they lead the result and this field takes the next highlight ordinal.
     * That ordinal is listed for colouring only if the field's contact detail has is_notify set to
     * 1.
     */
    private String formatUserValue(RealmWorkflowCustomField fieldValue, RealmWorkflowCustomFieldValue fieldDefinition) {
        if(fieldDefinition == null)
            return "";
        List<String> users = new ArrayList<>();
        try {
            ObjectMapper mapper = JsonMapperUtils.createMapper();
            // If parsing fails the list stays empty, and the lookup below runs with no ids.
            users = mapper.readValue(fieldDefinition.getUnit(), new TypeReference<List<String>>() {});
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
        Map<String, String> namesMap = WorkflowRealmMapper.getContactNames(context, users);
        List<String> values = new ArrayList<>(namesMap.values());
        if(values.isEmpty())
            return "-";
        boolean found = values.contains(currentUserName);
        if(found) {
            ObjectMapper objectMapper = JsonMapperUtils.createMapper();
            WorkflowContactDetail contactDetail = WorkflowRealmMapper.parseContactDetail(fieldValue.getName3(), objectMapper);
            if(contactDetail != null && contactDetail.is_notify == 1)
                highlightIndexes.add(userMatchIndex);
            userMatchIndex++;
            if(values.size() == 1)
                return currentUserName;
        }

        if(values.size() == 1) {
            return values.get(0);
        }

        // The count leaves out the current user when they are named separately. For example, three
        // names including the current user give leng 2, the plural string, and a result of the
        // user's name, then " & ", then that string.
        int leng = values.size();
        if(found)
            leng--;
        int resId = leng > 1 ? R.string.workflow_form_format_users : R.string.workflow_form_format_user;
        String content = context.getString(resId, leng);
        if(found)
            content = currentUserName + " & " + content;
        return content;
    }

    /**
     * One image shows its caption, or a generic image label when the caption is empty; several
     * images show a count string; no images or unparsable JSON give an empty string.
     */
    private String formatImageValue(RealmWorkflowCustomFieldValue fieldDefinition) {
        if(fieldDefinition == null)
            return "";
        List<WorkflowImageAttachmentValue> values = null;
        try {
            ObjectMapper mapper = JsonMapperUtils.createMapper();
            values = mapper.readValue(fieldDefinition.getUnit(), new TypeReference<List<WorkflowImageAttachmentValue>>() {});
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
        if(values == null || values.isEmpty())
            return "";
        if(values.size() == 1) {
            WorkflowImageAttachmentValue imageAttachmentValue = values.get(0);
            if(TextUtils.isEmpty(imageAttachmentValue.caption))
                return context.getString(R.string.workflow_form_format_image);
            return imageAttachmentValue.caption;
        }
        return context.getString(R.string.workflow_form_format_images, values.size());
    }

    /**
     * Reads the stored text as a number, converts it with toMillisDouble and shows only the date;
     * zero, negative or non-numeric values give an empty string.
     */
    private String formatAmountValue(RealmWorkflowCustomFieldValue fieldDefinition) {
        if(fieldDefinition == null)
            return "";
        try {
            long millis = DateTimeUtils.toMillisDouble(Double.parseDouble(fieldDefinition.getUnit()));
            if(millis <= 0)
                return "";
            return DateTimeUtils.formatDate(millis, DateFormats.formatIsoDateOnly());
        } catch (NumberFormatException e) {
            CommonLogger.ignore(e);
        }
        return "";
    }

    /**
     * Follows the same steps as formatAmountValue but shows only the time of day.
     */
    private String formatQuantityValue(RealmWorkflowCustomFieldValue fieldDefinition) {
        if(fieldDefinition == null)
            return "";
        try {
            long millis = DateTimeUtils.toMillisDouble(Double.parseDouble(fieldDefinition.getUnit()));
            if(millis <= 0)
                return "";
            return DateTimeUtils.formatDate(millis, DateFormats.formatTimeOnly());
        } catch (NumberFormatException e) {
            CommonLogger.ignore(e);
        }
        return "";
    }

    /**
     * Parses the stored JSON as location input and shows its address, trimmed. Empty stored text
     * or a parse failure leaves "--", and a null address becomes an empty string.
     */
    private String formatLocationValue(RealmWorkflowCustomFieldValue fieldDefinition) {
        if(fieldDefinition == null)
            return "";
        String location = "--";
        try {
            if(!TextUtils.isEmpty(fieldDefinition.getUnit())) {
                ObjectMapper mapper = JsonMapperUtils.createMapper();
                WorkflowLocationInputData value = mapper.readValue(fieldDefinition.getUnit(), WorkflowLocationInputData.class);
                location = value.address;
            }
        } catch (Exception e) {
            CommonLogger.ignore(e);
        }
        return CompressUtils.nullToEmpty(location).trim();
    }

    /**
     * One document shows its name; several show a count string; none or unparsable JSON give an
     * empty string.
     */
    private String formatDocumentValue(RealmWorkflowCustomFieldValue fieldDefinition) {
        if(fieldDefinition == null)
            return "";
        List<WorkflowDocAttachmentValue> docAttachmentValues = null;
        try {
            ObjectMapper mapper = JsonMapperUtils.createMapper();
            docAttachmentValues = mapper.readValue(fieldDefinition.getUnit(), new TypeReference<List<WorkflowDocAttachmentValue>>() {});
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
        if(docAttachmentValues == null || docAttachmentValues.isEmpty())
            return "";
        if(docAttachmentValues.size() == 1)
            return docAttachmentValues.get(0).name;
        return context.getString(R.string.workflow_form_format_docs, docAttachmentValues.size());
    }

    /**
     * Shows a count string, the singular one for exactly one attachment and the plural one for
     * more; none or unparsable JSON give an empty string.
     */
    private String formatAttachmentValue(RealmWorkflowCustomFieldValue fieldDefinition) {
        if(fieldDefinition == null)
            return "";
        List<WorkflowAttachmentValue> values = null;
        try {
            ObjectMapper mapper = JsonMapperUtils.createMapper();
            values = mapper.readValue(fieldDefinition.getUnit(), new TypeReference<List<WorkflowAttachmentValue>>() {});
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
        if(values ==  null || values.isEmpty()) {
            return "";
        }
        if(values.size() == 1) {
            return context.getString(R.string.workflow_form_format_attachment, values.size());
        }

        return context.getString(R.string.workflow_form_format_attachments, values.size());

    }

    /**
     * Reports signed only when the stored JSON parses and has a non-empty attachment_id; a missing
     * entry, bad JSON or an empty id all report not signed.
     */
    private String formatSignatureValue(RealmWorkflowCustomFieldValue fieldDefinition) {
        if(fieldDefinition == null)
            return context.getString(R.string.workflow_form_format_signature_not_signed);
        WorkflowSignatureValue value = null;
        try {
            ObjectMapper mapper = JsonMapperUtils.createMapper();
            value = mapper.readValue(fieldDefinition.getUnit(), WorkflowSignatureValue.class);
        } catch (Exception e) {
            CommonLogger.ignore(e);
        }
        if(value == null || TextUtils.isEmpty(value.attachment_id))
            return context.getString(R.string.workflow_form_format_signature_not_signed);
        return context.getString(R.string.workflow_form_format_signature_signed);
    }
}
