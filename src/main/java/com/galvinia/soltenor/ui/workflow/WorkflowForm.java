/*
 * Builds a vertical list of input views, one for each custom field of the current stage, and moves
 * their answers into and out of Realm. Callers set stage, form, team, type and read-only through
 * the chained setters, then call rebuild(), which sorts the stage's fields by count and creates a
 * BaseWorkflowFormItem for each known size code. validate() and getAllFormSubmitValues() walk the
 * children, which are all such items, to check and collect answers. saveToRealm() writes those
 * answers as archived entries on the stored form, creating a form when none is set.
 * discardFormData() removes those entries or the whole stored form.
 */
package com.galvinia.soltenor.ui.workflow;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.galvinia.commonutils.date.DateTimeUtils;
import com.galvinia.soltenor.api.model.WorkflowAttachmentValue;
import com.galvinia.soltenor.api.model.WorkflowDocAttachmentValue;
import com.galvinia.soltenor.api.model.WorkflowFormSubmitValue;
import com.galvinia.soltenor.api.model.WorkflowImageAttachmentValue;
import com.galvinia.soltenor.api.model.WorkflowSignatureValue;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.realm.model.RealmWorkflowCustomField;
import com.galvinia.soltenor.realm.model.RealmWorkflowCreator;
import com.galvinia.soltenor.realm.model.RealmWorkflowCustomFieldValue;
import com.galvinia.soltenor.realm.model.RealmWorkflowForm;
import com.galvinia.soltenor.realm.model.RealmWorkflowFormStagePic;
import com.galvinia.soltenor.realm.model.RealmWorkflowStage;
import com.galvinia.soltenor.realm.model.RealmWorkflowTeam;
import com.galvinia.soltenor.realm.model.RealmWorkflowType;
import com.galvinia.soltenor.ui.DialogHelper;
import com.galvinia.soltenor.util.SessionManager;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.hkgcommunity.R;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WorkflowForm extends LinearLayout {

    /**
     * Source of the fields to render. rebuild() adds nothing while it is null, and its icon tags
     * every entry that is saved or looked up.
     */
    private RealmWorkflowStage stage;
    /**
     * Stored form whose entries pre-fill the items. When it is null, saveToRealm creates a new
     * one. After a save it holds an unmanaged copy from copyFromRealm, so it stays readable once
     * the transaction is closed.
     */
    private RealmWorkflowForm form;
    private RealmWorkflowTeam team;
    private RealmWorkflowType type;
    /**
     * Passed on to every item. It also makes saveToRealm return at once and makes findSubmitValue
     * skip archived entries.
     */
    private boolean readOnly;

    public WorkflowForm(Context context) {
        super(context);
        init();
    }

    public WorkflowForm(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WorkflowForm(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        this.setOrientation(VERTICAL);
    }

    public WorkflowForm setStage(RealmWorkflowStage stage) {
        this.stage = stage;
        return this;
    }

    public WorkflowForm setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
        return this;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public WorkflowForm setForm(RealmWorkflowForm form) {
        this.form = form;
        return this;
    }

    public RealmWorkflowTeam getTeam() {
        return team;
    }

    public WorkflowForm setTeam(RealmWorkflowTeam team) {
        this.team = team;
        return this;
    }

    public RealmWorkflowType getType() {
        return type;
    }

    public WorkflowForm setType(RealmWorkflowType type) {
        this.type = type;
        return this;
    }

    /**
     * Removing the old items first means a second call rebuilds the list rather than adding a
     * duplicate set of fields. The setters must run before this, because each item copies form,
     * type, team and readOnly when it is built.
     */
    public void rebuild() {
        removeAllViews();
        if (stage != null) {
            addItems();
        }
    }

    /**
     * Every child is cast to BaseWorkflowFormItem, so only items made by addItem may be added to
     * this layout. The loop does not stop at the first miss. error ends up holding the message for
     * the last item without a value, one dialog shows it, and the method returns false.
     */
    public boolean validate() {
        String error = null;
        for (int i = 0; i < getChildCount(); i++) {
            BaseWorkflowFormItem item = (BaseWorkflowFormItem) getChildAt(i);
            if (!item.hasValue()) {
                // field type 10 is the location detect field
                if(item.getCustomField().getSize() == 10) {
                    error = getContext().getString(R.string.workflow_form_location_detect_fail);
                } else {
                    error = getContext().getString(R.string.workflow_form_input_mandatory);
                }
            }
        }

        if (!TextUtils.isEmpty(error)) {
            new DialogHelper(getContext()).showMessageDialog(error);
            return false;
        }
        return true;
    }

    /**
     * Items whose getFormSubmitValue returns null are left out, so the list can be shorter than
     * the child count. Its order follows the children, which is sorted field order.
     */
    public List<WorkflowFormSubmitValue> getAllFormSubmitValues() {
        List<WorkflowFormSubmitValue> formSubmitValues = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            BaseWorkflowFormItem item = (BaseWorkflowFormItem) getChildAt(i);
            WorkflowFormSubmitValue value = item.getFormSubmitValue();
            if (value != null) {
                formSubmitValues.add(value);
            }
        }
        return formSubmitValues;
    }

    /**
     * All writes happen in one transaction. With a form set, the stored copy is found by matching
     * formId against form.getTitle(). With no form, createForm builds one inside the same
     * transaction. If the lookup finds nothing, the transaction is cancelled and nothing changes.
     */
    public void saveToRealm(Realm realm) {
        if (readOnly) {
            return;
        }

        realm.beginTransaction();

        RealmWorkflowForm dbForm = form != null ? realm.where(RealmWorkflowForm.class)
                .equalTo("formId", form.getTitle())
                .findFirst() : createForm(realm);

        if (dbForm == null) {
            realm.cancelTransaction();
            return;
        }

        // The old archived entries are deleted from Realm, not just unlinked, so each save
        // replaces the previous saved answers instead of adding to them.
        dbForm.getArchivedEntries().deleteAllFromRealm();

        for (WorkflowFormSubmitValue value : getAllFormSubmitValues()) {
            // Each answer becomes one archived entry. key holds the field id, unit holds the
            // serialized value, and value2 holds the stage icon. findSubmitValue matches on key
            // and value2 later.
            RealmWorkflowCustomFieldValue archivedEntry = realm.createObject(RealmWorkflowCustomFieldValue.class);
            archivedEntry.setKey(value.getFieldId());
            archivedEntry.setUnit(serializeFieldValue(value));
            archivedEntry.setValue2(stage.getIcon());
            dbForm.getArchivedEntries().add(archivedEntry);
        }

        realm.commitTransaction();

        // Keeps an unmanaged copy so this view still refers to the saved form after the commit,
        // including a form created just now. A later save then finds it again through its title.
        form = realm.copyFromRealm(dbForm);
    }

    /**
     * Does nothing when no form was set or saved. When isEnabled2 is true, as createForm sets it
     * for new forms, the whole stored form is removed after clearLinks. Otherwise only its
     * archived entries are deleted and the form stays. If no stored form matches, an empty
     * transaction is still committed.
     */
    public void discardFormData(Realm realm) {
        if (form == null) {
            return;
        }

        realm.beginTransaction();

        RealmWorkflowForm dbForm = realm.where(RealmWorkflowForm.class)
                .equalTo("formId", form.getTitle())
                .findFirst();
        if (form.isEnabled2()) {
            if (dbForm != null) {
                dbForm.clearLinks();
                dbForm.deleteFromRealm();
            }
        } else {
            if (dbForm != null) {
                dbForm.getArchivedEntries().deleteAllFromRealm();
            }
        }

        realm.commitTransaction();
    }

    /**
     * Turns one answer into the string kept in an entry's unit. Field types 13, 6 and 14 become
     * JSON arrays built from the doc, image and attachment items. Type 15 becomes a single JSON
     * object, or null when there is no signature item. Every other type stores getValue()
     * unchanged.
     */
    private String serializeFieldValue(WorkflowFormSubmitValue value) {
        if(value.getFieldType() == 13) {
            List<WorkflowDocAttachmentValue> data = new ArrayList<>();
            for(WorkflowFormSubmitValue.WorkflowFormDocItem item : value.getDocItems()) {
                WorkflowDocAttachmentValue docAttachmentValue = new WorkflowDocAttachmentValue();
                docAttachmentValue.name = item.getName();
                docAttachmentValue.attachment_id = item.getAttachmentId();
                data.add(docAttachmentValue);
            }
            return JsonMapperUtils.toJson(data);

        } else if(value.getFieldType() == 6) {
            List<WorkflowImageAttachmentValue> data = new ArrayList<>();
            for(WorkflowFormSubmitValue.WorkflowFormImageItem item : value.getImageItems()) {
                WorkflowImageAttachmentValue imageAttachmentValue = new WorkflowImageAttachmentValue();
                imageAttachmentValue.caption = item.getCaption();
                // For image items, attachment_id is filled from the image URL, not from an
                // attachment id getter.
                imageAttachmentValue.attachment_id = item.getImageUrl();
                imageAttachmentValue.watermark_display_time = item.getWatermarkDisplayTime();
                data.add(imageAttachmentValue);
            }
            return JsonMapperUtils.toJson(data);
        } else if(value.getFieldType() == 14) {
            List<WorkflowAttachmentValue> data = new ArrayList<>();
            for(WorkflowFormSubmitValue.WorkflowFormAttachmentItem item : value.getAttachmentItems()) {
                WorkflowAttachmentValue attachmentValue = new WorkflowAttachmentValue();
                attachmentValue.attachment_id = item.getAttachmentId();
                attachmentValue.name = item.getName();
                attachmentValue.description = item.getDescription();
                attachmentValue.watermark_display_time = item.getWatermarkDisplayTime();
                data.add(attachmentValue);
            }
            return JsonMapperUtils.toJson(data);
        } else if(value.getFieldType() == 15) {
            String returnValue = null;
            if(value.getSignatureItem() != null) {
                WorkflowSignatureValue signatureValue = new WorkflowSignatureValue();
                signatureValue.attachment_id = value.getSignatureItem().getAttachmentId();
                returnValue = JsonMapperUtils.toJson(signatureValue);
            }
            return returnValue;
        } else {
            return value.getValue();
        }
    }

    /**
     * Must run inside the transaction that saveToRealm opens. team and type must be set, because
     * their reference and icon are read here. The primary key is the current time in milliseconds
     * as text; for example, now = 1234567 gives the key "1234567". progress and amount2 both get
     * that same time converted to seconds.
     */
    private RealmWorkflowForm createForm(Realm realm) {
        long now = System.currentTimeMillis();
        final RealmWorkflowForm entry = realm.createObject(RealmWorkflowForm.class, now + "");
        entry.setEnabled2(true);
        entry.setStageId(stage.getIcon());
        entry.setProgress(DateTimeUtils.toSeconds(now));
        entry.setAmount2(DateTimeUtils.toSeconds(now));
        entry.setUrl(SessionManager.getInstance().getActiveAccountId());
        entry.setColor2("");
        entry.setTeamId(team.getReference());
        entry.setTypeId(type.getIcon());

        // The creator record carries the display name of the active account, which is read from
        // the contacts provider.
        RealmWorkflowCreator assignee = realm.createObject(RealmWorkflowCreator.class);
        assignee.setDescription(getMyDisplayName());
        entry.setTask(assignee);

        // A first stage record links the new form's title, the active account id and the current
        // stage icon. It is attached to the form's stage list.
        RealmWorkflowFormStagePic stageEntry = realm.createObject(RealmWorkflowFormStagePic.class);
        stageEntry.setLabel(entry.getTitle());
        stageEntry.setCode(SessionManager.getInstance().getActiveAccountId());
        stageEntry.setName(stage.getIcon());
        entry.getStages().add(stageEntry);

        return entry;
    }

    /**
     * Queries the contacts provider for the row whose id equals the active account id and returns
     * its name column. Returns an empty string when the cursor is null or has no rows. The cursor
     * is closed once it has been read.
     */
    private String getMyDisplayName() {
        String displayName = "";
        Cursor cursor = getContext().getContentResolver().query(
                SoltenorContent.Contacts.CONTACTS_URI,
                new String[] { SoltenorContent.Contacts.Columns.NAME.getName() },
                SoltenorContent.Contacts.Columns.ID.getName() + " = ?",
                new String[] { SessionManager.getInstance().getActiveAccountId() },
                null
        );

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                displayName = cursor.getString(0);
            }
            cursor.close();
        }

        return displayName;
    }

    /**
     * Sorts the stage's own list in place, so fields appear in ascending count order, then adds
     * one item for each field.
     */
    private void addItems() {
        RealmList<RealmWorkflowCustomField> tasks = stage.getTasks();
        Collections.sort(tasks, (o1, o2) -> compareByOrder(o1, o2));
        for (RealmWorkflowCustomField task : tasks) {
            addItem(task);
        }
    }

    /**
     * Orders by count ascending. For example, counts 3 and 1 give 3 - 1 = 2, so the field with
     * count 1 is placed first.
     */
    private static int compareByOrder(RealmWorkflowCustomField o1, RealmWorkflowCustomField o2) {
        return o1.getCount() - o2.getCount();
    }

    private void addItem(RealmWorkflowCustomField task) {
        // size selects the view class. A code with no case, such as 11, leaves item null, and the
        // field is skipped by the return below.
        int size = task.getSize();

        // pick the form item view for the custom field type
        BaseWorkflowFormItem item = null;
        switch (size) {
            case 1:
                item = new WorkflowMultipleChoiceFormItem(getContext());
                break;
            case 2:
                item = new WorkflowFreeTextFormItem(getContext());
                break;
            case 3:
                item = new WorkflowCheckBoxFormItem(getContext());
                break;
            case 4:
                item = new WorkflowDropDownFormItem(getContext());
                break;
            case 5:
                item = new WorkflowContactFormItem(getContext());
                break;
            case 6:
                item = new WorkflowPhotoAttachmentFormItem(getContext());
                break;
            case 7:
                item = new WorkflowDateFormItem(getContext());
                break;
            case 8:
                item = new WorkflowTimeFormItem(getContext());
                break;
            case 9:
                item = new WorkflowLocationInputFormItem(getContext());
                break;
            case 10:
                item = new WorkflowLocationDetectFormItem(getContext());
                break;
            case 12:
                item = new WorkflowTextDisplayFormItem(getContext());
                break;
            case 13:
                item = new WorkflowDocAttachmentFormItem(getContext());
                break;
            case 14:
                item = new WorkflowAttachmentFormItem(getContext());
                break;
            case 15:
                item = new WorkflowSignatureFormItem(getContext());
                break;
        }

        if (item == null) {
            return;
        }

        // Every setting must be applied before render(), which draws the item from them. The saved
        // value is looked up by the field's code.
        item.setCustomField(task)
                .setCustomFieldValue(findSubmitValue(task.getCode()))
                .setForm(form)
                .setType(type)
                .setTeam(team)
                .setReadOnly(readOnly)
                .render();
        addView(item);
    }

    /**
     * Finds the saved entry for one field of the current stage; both key and value2 must match.
     * When editing, archived entries written by saveToRealm take precedence over the form's
     * entries. In read-only mode only getEntries() is searched. Returns null when there is no form
     * or no match.
     */
    private RealmWorkflowCustomFieldValue findSubmitValue(String code) {
        if (form == null) {
            return null;
        }

        if (!readOnly) {
            for (RealmWorkflowCustomFieldValue entry : form.getArchivedEntries()) {
                if (entry.getValue2().equals(stage.getIcon())
                        && entry.getKey().equals(code)) {
                    return entry;
                }
            }
        }

        for (RealmWorkflowCustomFieldValue entry : form.getEntries()) {
            if (entry.getValue2().equals(stage.getIcon())
                    && entry.getKey().equals(code)) {
                return entry;
            }
        }

        return null;
    }
}
