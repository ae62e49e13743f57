/*
 * Drives one workflow form screen, for either a new form or an existing one looked up by id in the
 * active account's Realm. onCreateView opens the Realm and binds the views. getProjection then
 * reads the arguments and loads detached copies of the team, form type, ordered stages and form;
 * only when that succeeds does it set the menu buttons, the header and the editable form. Menu
 * actions open pickers, confirm in a dialog and queue background jobs. Picker answers return
 * through onActivityResult, while job results, media and location arrive through the event
 * subscription, and the pending* fields remember which form field asked for each picker.
 */
package com.galvinia.soltenor.fragment;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.event.AssigneeSelectionRequest;
import com.galvinia.soltenor.event.DocFieldItem;
import com.galvinia.soltenor.event.FlagHolder;
import com.galvinia.soltenor.event.ImageFieldItem;
import com.galvinia.soltenor.event.LocationFieldItem;
import com.galvinia.soltenor.event.LocationInputEvent;
import com.galvinia.soltenor.event.NameToggle;
import com.galvinia.soltenor.event.NamedTimestamp;
import com.galvinia.soltenor.event.SelectionState;
import com.galvinia.soltenor.event.SignatureAttachRequest;
import com.galvinia.soltenor.event.TextCarrier;
import com.galvinia.soltenor.event.TimedText;
import com.galvinia.soltenor.event.TopicDraft;
import com.galvinia.soltenor.event.TopicRecord;
import com.galvinia.soltenor.event.VideoFieldItem;
import com.galvinia.soltenor.activity.CameraCaptureActivity;
import com.galvinia.soltenor.activity.ShareLocationActivity;
import com.galvinia.soltenor.activity.WorkflowContactsSelectionActivity;
import com.galvinia.soltenor.activity.WorkflowSignatureActivity;
import com.galvinia.soltenor.activity.WorkflowUsergroupSelectionActivity;
import com.galvinia.soltenor.api.model.WorkflowFormSubmitValue;
import com.galvinia.soltenor.api.model.WorkflowFormSubmitValue.WorkflowFormDocItem;
import com.galvinia.soltenor.api.model.WorkflowFormSubmitValue.WorkflowFormImageItem;
import com.galvinia.soltenor.api.model.WorkflowFormSubmitValue.WorkflowFormVideoItem;
import com.galvinia.soltenor.api.model.WorkflowLocationInputData;
import com.galvinia.soltenor.hook.ChatroomHook;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.job.GetWorkflowFormJob;
import com.galvinia.soltenor.job.SetWorkflowFormObserversJob;
import com.galvinia.soltenor.job.WorkflowChangeFormStageJob;
import com.galvinia.soltenor.job.WorkflowSubmitFormJob;
import com.galvinia.soltenor.realm.RealmFactory;
import com.galvinia.soltenor.realm.model.RealmWorkflowTeam;
import com.galvinia.soltenor.realm.model.RealmWorkflowPref;
import com.galvinia.soltenor.realm.model.RealmWorkflowStage;
import com.galvinia.soltenor.realm.model.RealmWorkflowForm;
import com.galvinia.soltenor.realm.model.RealmWorkflowType;
import com.galvinia.soltenor.realm.model.RealmWorkflowFormStagePic;
import com.galvinia.soltenor.ui.workflow.WorkflowForm;
import com.galvinia.soltenor.ui.workflow.WorkflowFormMenu;
import com.galvinia.soltenor.util.SessionManager;
import com.galvinia.soltenor.util.WorkflowFormIntentInfo;
import com.galvinia.soltenor.util.WorkflowRealmMapper;
import com.hkgcommunity.R;
import com.ipaulpro.afilechooser.FileChooserActivity;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Acts as the menu's listener, so the menu's action callbacks below run here and hide the menu
 * before doing their work.
 */
public class WorkflowFormFragment extends BaseFragment implements WorkflowFormMenu.Listener {
  /**
   * Request codes given to startActivityForResult or setTargetFragment; onActivityResult
   * dispatches on these values, so each must stay distinct.
   */
  private static final int REQUEST_PICK_ASSIGNEES = 0;
  private static final int REQUEST_IMG = 1;
  private static final int REQUEST_PICK_CHATROOM_FILE = 2;
  private static final int REQUEST_PICK_SUBMIT_CONTACTS = 3;
  private static final int REQUEST_PICK_REJECT_CONTACTS = 4;
  private static final int REQUEST_PICK_REASSIGN_CONTACTS = 5;
  private static final int REQUEST_VIDEO = 6;
  private static final int REQUEST_CAPTURE_SIGNATURE = 7;
  private static final int REQUEST_PICK_CORPORATE_MATERIAL = 8;
  private static final int REQUEST_PICK_OBSERVERS = 9;
  private static final int REQUEST_PICK_SUBMIT_USERGROUPS = 10;
  private static final int REQUEST_PICK_REJECT_USERGROUPS = 11;
  private static final int REQUEST_PICK_REASSIGN_USERGROUPS = 12;

  TextView mHeaderTextView;

  WorkflowFormMenu mWorkflowFormMenu;

  WorkflowForm mWorkflowActiveForm;

  WorkflowForm mWorkflowOtherStageForm;

  View mDiscardDraftBtn;

  /**
   * Set in getProjection from the fragment arguments; nearly every method reads it, so it must be
   * read before loadFormData runs.
   */
  private WorkflowFormIntentInfo intentInfo;
  /**
   * Opened in onCreateView for the active account and closed in onDestroyView; every save, discard
   * and query here goes through it.
   */
  private Realm realm;
  private RealmWorkflowTeam team;
  private RealmWorkflowType formType;
  /**
   * Sorted by the stage "order" field; every index used here (viewedStageIndex, first, last, next
   * and previous stage) refers to positions in this list.
   */
  private List<RealmWorkflowStage> stages;
  /**
   * Stays null when creating a new form, which is why many checks guard on form != null.
   */
  private RealmWorkflowForm form;

  /**
   * Position in stages of the stage the user is looking at; it starts at the form's current stage
   * and changes through onStageSelected.
   */
  private int viewedStageIndex;
  /**
   * Together with the stage checks, decides whether the active form is read-only and whether
   * reject, save, submit and assign appear.
   */
  private boolean isAssignedToViewedStage;
  private boolean isAssigned;
  /**
   * These three flags mark which change-stage request is in flight, so onJobResult can route a
   * WorkflowChangeFormStageJob result to the matching handler.
   */
  private boolean isRejecting;
  private boolean isAccepting;
  private boolean isReassigning;
  /**
   * Once true, a back press on a new form saves silently instead of asking whether to keep the
   * draft.
   */
  private boolean isDraftSaved;
  /**
   * Set by onObserver so that the next matching TextCarrier event opens observer selection instead
   * of only dismissing the progress dialog.
   */
  private boolean awaitingFormRefresh;
  /**
   * Each pending field holds the id of the form field that opened a picker; the result is posted
   * back with that id, then the field is cleared.
   */
  private String pendingLocationId;
  private String pendingImage;
  private String pendingVideo;
  private String pendingAssigneeIds;
  private String pendingSignature;
  private String pendingDocument;
  /**
   * Gates the media event handlers so they act only after this fragment opened a camera or sheet;
   * the first handled event clears it.
   */
  private boolean awaitingMediaResult;
  /**
   * Existing observers loaded in startObserverSelection; they are excluded from the picker and
   * merged with the new picks in onObserversPicked.
   */
  private ArrayList<String> observerIds;

  /**
   * Stores the info under the key that readIntentArguments reads back, so the two keys must match.
   */
  public static WorkflowFormFragment newInstance(final WorkflowFormIntentInfo info) {
    final Bundle args = new Bundle();
    args.putSerializable("EXTRA_FORM_INFO", info);
    final WorkflowFormFragment fragment = new WorkflowFormFragment();
    fragment.setArguments(args);

    return fragment;
  }

  @Override
  public View onCreateView(
      final LayoutInflater inflater,
      final ViewGroup container,
      final Bundle savedInstanceState) {
    // Opened here, before binding, because getProjection's loadFormData queries this Realm.
    realm = RealmFactory.openUserRealm(getContext(), SessionManager.getInstance().getActiveAccountId());

    final View view = inflater.inflate(R.layout.fragment_workflow_form, container, false);
    ButterKnife.bind(this, view);

    return view;
  }

  @Override
  protected void getProjection() {
    readIntentArguments();

    final int titleResId =
        intentInfo.isCreateNew()
            ? R.string.workflow_form_new_form
            : R.string.workflow_form_view_form;
    getHostActivity().getToolBarHandler().setTitle(titleResId);
    getHostActivity().getToolBarHandler().showLeftImage();
    getHostActivity().getToolBarHandler().setRightImage(R.drawable.toolbar_menu, true);

    // Back presses are routed to onNavigationClicked, so an open menu closes first and unsaved
    // edits go through onBackRequested.
    getHostActivity().setBackPressDisabled(true);
    getHostActivity().setBackPressListener(this::onNavigationClicked);

    mWorkflowFormMenu.setListener(this);

    if (loadFormData()) {
      updateMenuButtons();
      updateHeaderText();
      bindActiveForm();
    }
  }

  /**
   * With the menu open, the first back press only closes it; a second one reaches onBackRequested.
   */
  private void onNavigationClicked() {
    if (mWorkflowFormMenu.isContentVisible()) {
      mWorkflowFormMenu.toggleContent();
      return;
    }

    onBackRequested();
  }

  /**
   * Hides every action button first and then re-shows the allowed ones, so it can be rerun after a
   * stage change. For example, with four stages, current index 1, and the user assigned and
   * viewing it, reject, save, submit and assign show; at index 0 reject is hidden; at index 3 none
   * of the four show.
   */
  private void updateMenuButtons() {
    mWorkflowFormMenu.hideActionButtons();

    // Don't show stage buttons if creating or editing a draft
    if (intentInfo.isCreateNew() || (form != null && form.isEnabled2())) {
      // In this branch the stage list is hidden, and only save and submit appear whatever the
      // assignment flags say.
      mWorkflowFormMenu.hideStages();
      mWorkflowFormMenu.getSaveBtn().setVisibility(View.VISIBLE);
      mWorkflowFormMenu.getSubmitBtn().setVisibility(View.VISIBLE);
      return;
    }

    // Enable menu for viewing others
    mWorkflowFormMenu.populateStages(stages);
    mWorkflowFormMenu.showStages();

    // Actions on the form apply only while the viewed stage is the current one; viewing another
    // stage leaves the form read-only.
    if (isViewingActiveStage() && isAssignedToViewedStage) {
      if (!isFirstStage() && !isLastStage()) {
        mWorkflowFormMenu.getRejectBtn().setVisibility(View.VISIBLE);
      }

      if (!isLastStage()) {
        mWorkflowFormMenu.getSaveBtn().setVisibility(View.VISIBLE);
        mWorkflowFormMenu.getSubmitBtn().setVisibility(View.VISIBLE);
        mWorkflowFormMenu.getAssignBtn().setVisibility(View.VISIBLE);
      }
    }

    // isAssigned is true when the user appears on any stage of the form, so observer adding does
    // not depend on the viewed stage.
    if (isAssigned) {
      mWorkflowFormMenu.getObserverBtn().setVisibility(View.VISIBLE);
    }

    // The accept button depends only on isPinned, not on the stage or on assignment.
    if (form != null && form.isPinned()) {
      mWorkflowFormMenu.getAcceptBtn().setVisibility(View.VISIBLE);
    }
  }

  /**
   * Reference comparison works because both sides are elements taken from the same stages list; it
   * is false when getCurrentStage returns null.
   */
  private boolean isViewingActiveStage() {
    return getViewedStage() == getCurrentStage();
  }

  private boolean isFirstStage() {
    // indexOf gives -1 when the current stage matches nothing in the list, which makes this false.
    return stages.indexOf(getCurrentStage()) == 0;
  }

  private boolean isLastStage() {
    return stages.indexOf(getCurrentStage()) == stages.size() - 1;
  }

  /**
   * viewedStageIndex must be inside stages, otherwise get throws.
   */
  private RealmWorkflowStage getViewedStage() {
    return stages.get(viewedStageIndex);
  }

  /**
   * A new form always sits on the first stage. Otherwise the form's stage id is matched against
   * each RealmWorkflowStage.getIcon(), and the result is null when nothing matches.
   */
  private RealmWorkflowStage getCurrentStage() {
    final boolean isNew = intentInfo.isCreateNew();

    if (isNew) {
      return stages.get(0);
    }

    final String currentStageId = form.getStageId();

    for (final RealmWorkflowStage stage : stages) {
      if (stage.getIcon().equals(currentStageId)) {

        return stage;
      }
    }

    return null;
  }

  /**
   * Steps one position past the current stage. With three stages and the current stage at index 2,
   * nextIndex is 3, which is not below 3, so the result is null and submit does nothing.
   */
  private RealmWorkflowStage getNextStage() {
    final int nextIndex = stages.indexOf(getCurrentStage()) + 1;

    if (nextIndex >= stages.size()) {
      return null;
    }

    return stages.get(nextIndex);
  }

  /**
   * At the first stage previousIndex is -1, giving null; rejecting from there then stops before
   * any job is queued.
   */
  private RealmWorkflowStage getPreviousStage() {
    final int previousIndex = stages.indexOf(getCurrentStage()) - 1;

    if (previousIndex < 0) {
      return null;
    }

    return stages.get(previousIndex);
  }

  /**
   * The loop has no break, so if several stages share the form's stage id the last index wins; if
   * none match, the previous value is kept, which is 0 on a fresh fragment.
   */
  private void updateViewedStageIndex() {
    final boolean isNew = intentInfo.isCreateNew();

    if (isNew) {
      viewedStageIndex = 0;
    } else {
      final String currentStageId = form.getStageId();

      for (int i = 0; i < stages.size(); i++) {
        if (currentStageId.equals(stages.get(i).getIcon())) {
          viewedStageIndex = i;
        }
      }
    }
  }

  /**
   * A new form marks the user as assigned everywhere. Otherwise each stage entry for the user sets
   * isAssigned, and the loop stops at the first entry that also matches the form's stage. The loop
   * only sets the flags to true and never clears them.
   */
  private void loadAssignmentFlags() {
    if (intentInfo.isCreateNew()) {
      isAssignedToViewedStage = true;
      isAssigned = true;

      return;
    }

    final io.realm.RealmList<RealmWorkflowFormStagePic> formStages = form.getStages();
    final String accountId = SessionManager.getInstance().getActiveAccountId();

    for (final RealmWorkflowFormStagePic stage : formStages) {
      // RealmWorkflowFormStagePic.getName() holds a stage id and getCode() an account id. This compares against
      // the form's current stage, not the viewed one.
      final boolean isViewedStage = stage.getName().equals(form.getStageId());

      if (!stage.getCode().equals(accountId)) {
        continue;
      }

      isAssigned = true;

      if (isViewedStage) {
        isAssignedToViewedStage = true;

        break;
      }
    }
  }

  /**
   * The form can be edited only by an assignee of the current stage, and never at the last stage.
   */
  private void bindActiveForm() {
    mWorkflowActiveForm
        .setStage(getCurrentStage())
        .setForm(form)
        .setTeam(team)
        .setType(formType)
        .setReadOnly(!isAssignedToViewedStage || isLastStage())
        .rebuild();
  }

  /**
   * Stages other than the current one are always shown read-only.
   */
  private void bindOtherStageForm() {
    mWorkflowOtherStageForm
        .setStage(getViewedStage())
        .setForm(form)
        .setReadOnly(true)
        .rebuild();
  }

  /**
   * Attempt to load all form data from local DB.
   *
   * @return {@code true} if all essential data is loaded
   */
  private boolean loadFormData() {
    // The returned pref object holds the folders and sections collections that are queried below
    // by teamId and typeId.
    final RealmWorkflowPref version = WorkflowRealmMapper.getPrefVersion(realm);
    String teamId;
    String typeId;

    if (intentInfo.isCreateNew()) {
      teamId = intentInfo.getCreateTeamId();
      typeId = intentInfo.getCreateTypeId();
    } else {
      final RealmWorkflowForm formOrigin =
          realm.where(RealmWorkflowForm.class)
              .equalTo("formId", intentInfo.getFormId())
              .findFirst();

      if (formOrigin == null) {
        // Abort as the form does not exist
        getActivity().finish();

        return false;
      }

      // Only forms whose isEnabled2 is true get the discard-draft button; other existing forms
      // hide it.
      mDiscardDraftBtn.setVisibility(formOrigin.isEnabled2() ? View.VISIBLE : View.GONE);

      // copyFromRealm gives a detached copy, so later database changes are not seen through form;
      // startObserverSelection therefore re-queries by id.
      form = realm.copyFromRealm(formOrigin);
      teamId = formOrigin.getTeamId();
      typeId = formOrigin.getTypeId();
    }

    final RealmWorkflowTeam folder =
        version.getFolders().where()
            .equalTo("teamId", teamId)
            .findFirst();
    final RealmWorkflowType section =
        version.getSections().where()
            .equalTo("typeId", typeId)
            .findFirst();

    // A form whose team or type is no longer in the prefs cannot be shown, so the screen closes
    // instead.
    if (folder == null || section == null) {
      // Abort as the team or form type does not exist
      getActivity().finish();

      return false;
    }

    team = realm.copyFromRealm(folder);
    formType = realm.copyFromRealm(section);
    // Copying the sorted results gives a plain list whose order and indexes stay fixed while the
    // screen is open.
    stages = realm.copyFromRealm(section.getEntries().sort("order"));

    if (stages == null) {
      // Abort as the stages could not be loaded
      getActivity().finish();

      return false;
    }

    // Both steps read stages and form, so they must run after those are assigned.
    updateViewedStageIndex();
    loadAssignmentFlags();

    return true;
  }

  /**
   * Builds the header line by line. For example, with category "Ops", description "Leave", color2
   * "X1", viewed stage title "Review" and two assignees, the text is
   * "Ops\nLeave\nX1\n\nReview\nname1, name2". The color2 line and the names line are left out when
   * empty.
   */
  private void updateHeaderText() {
    String headerText = team.getCategory() + "\n" + formType.getDescription();

    if (form != null && !TextUtils.isEmpty(form.getColor2())) {
      headerText += "\n" + form.getColor2();
    }

    headerText += "\n\n" + getViewedStage().getTitle();

    if (form != null) {
      final List<String> assignees = new ArrayList<>();

      // Collects the getCode values of entries whose getName equals the viewed stage's getIcon, so
      // the names shown belong to the viewed stage rather than the current one.
      for (final RealmWorkflowFormStagePic stage : form.getStages()) {
        if (getViewedStage().getIcon().equals(stage.getName())) {
          assignees.add(stage.getCode());
        }
      }

      final Map<String, String> assigneeNames = WorkflowRealmMapper.getContactNames(getContext(), assignees);

      if (!assigneeNames.isEmpty()) {
        final StringBuilder builder = new StringBuilder();

        for (Map.Entry<String, String> node : assigneeNames.entrySet()) {
          // The separator goes in only when the builder already has text, so no comma leads the
          // list.
          builder
              .append(builder.length() > 0 ? ", " : "")
              .append(node.getValue());
        }

        headerText += "\n" + builder.toString();
      }
    }


    mHeaderTextView.setText(headerText);
  }

  private void readIntentArguments() {
    intentInfo = (WorkflowFormIntentInfo) getArguments().getSerializable("EXTRA_FORM_INFO");
  }

  /**
   * There are three outcomes. A read-only form closes without saving. A new form that was never
   * saved asks whether to keep the draft. Anything else is saved to Realm and the screen closes.
   */
  private void onBackRequested() {
    // Don't save draft if in read-only mode
    if (mWorkflowActiveForm.isReadOnly()) {
      closeScreen();

      return;
    }

    // Don't offer to save draft after a draft has been saved
    if (form == null && !isDraftSaved) {
      // The dialog cannot be cancelled, so the user must either save or discard before leaving.
      new AlertDialog.Builder(getContext())
          .setMessage(R.string.workflow_form_save_draft_dialog)
          .setPositiveButton(R.string.workflow_form_save_draft_save, this::onSaveDraftConfirmed)
          .setNegativeButton(R.string.workflow_form_save_draft_cancel, this::onDiscardDraftConfirmed)
          .setCancelable(false)
          .create()
          .show();

      return;
    }

    mWorkflowActiveForm.saveToRealm(realm);

    closeScreen();
  }

  private void onSaveDraftConfirmed(final DialogInterface dialog, final int whichButton) {
    mWorkflowActiveForm.saveToRealm(realm);

    closeScreen();
  }

  private void onDiscardDraftConfirmed(final DialogInterface dialog, final int whichButton) {
    // Discarding removes the locally stored form data, not only the unsaved edits.
    mWorkflowActiveForm.discardFormData(realm);

    closeScreen();
  }

  private void closeScreen() {
    // The keyboard is hidden before finishing so it does not stay on screen over the screen below.
    getHostActivity().hideKeyboard();
    getActivity().finish();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The Realm is closed after super.onDestroyView; no Realm work here may run after this point.
    realm.close();
    ButterKnife.unbind(this);
  }

  @Override
  public void onClick(final View v) {
    super.onClick(v);

    switch (v.getId()) {
      case R.id.toolbar_left_imageview:
        onBackRequested();

        break;
      // hideMenu toggles, so the right toolbar icon both opens and closes the menu.
      case R.id.toolbar_right_imageview:
        hideMenu();

        break;
      default:
        break;
    }
  }

  @Override
  public void onNotFound() {
    hideMenu();

    final RealmWorkflowStage stage = getPreviousStage();

    if (stage == null) {
      return;
    }

    CommonLogger.logDebug("reject to previous stage: " + stage.getTitle() + ", PIC method: " + stage.getDescription());

    // The target stage's description picks the flow. "creator" and "assignment" pick one contact,
    // "self_nomination" picks user groups, and any other value goes straight to confirmation with
    // no assignees.
    if (isCreatorOrAssignmentStage(stage)) {
      startContactSelection(stage, REQUEST_PICK_REJECT_CONTACTS);
    } else if ("self_nomination".equals(stage.getDescription())) {
      startUsergroupSelection(stage, REQUEST_PICK_REJECT_USERGROUPS);
    } else {
      confirmReject(Collections.emptyList());
    }
  }

  @Override
  public void onSave() {
    hideMenu();
    saveDraftLocally();

    // Marking the draft as saved makes a later back press save silently rather than prompt.
    isDraftSaved = true;

    new AlertDialog.Builder(getContext())
        .setMessage(R.string.workflow_form_saved_as_draft)
        .setPositiveButton(R.string.workflow_form_saved_as_draft_confirm, null)
        .setCancelable(false)
        .show();
  }

  @Override
  public void onSubmit() {
    hideMenu();

    // An invalid form stops the submit here, before any picker or job starts.
    if (!mWorkflowActiveForm.validate()) {
      return;
    }

    final RealmWorkflowStage stage = getNextStage();

    if (stage == null) {
      return;
    }

    CommonLogger.logDebug("submit to next stage: " + stage.getTitle() + ", PIC method: " + stage.getDescription());

    if (isCreatorOrAssignmentStage(stage)) {
      startContactSelection(stage, REQUEST_PICK_SUBMIT_CONTACTS);
    } else if ("self_nomination".equals(stage.getDescription())) {
      startUsergroupSelection(stage, REQUEST_PICK_SUBMIT_USERGROUPS);
    } else {
      confirmSubmit(Collections.emptyList(), Collections.emptyList());
    }
  }

  @Override
  public void onReassign() {
    hideMenu();

    // Reassigning keeps the form on its current stage and only changes who holds it, so that
    // stage's assignment rule picks the picker.
    final RealmWorkflowStage stage = getCurrentStage();

    if (stage == null) {
      return;
    }

    CommonLogger.logDebug("reassign to stage: " + stage.getTitle() + ", PIC method: " + stage.getDescription());

    if (isCreatorOrAssignmentStage(stage)) {
      startContactSelection(stage, REQUEST_PICK_REASSIGN_CONTACTS);
    } else if ("self_nomination".equals(stage.getDescription())) {
      startUsergroupSelection(stage, REQUEST_PICK_REASSIGN_USERGROUPS);
    } else {
      confirmReassign(Collections.emptyList());
    }
  }

  private boolean isCreatorOrAssignmentStage(final RealmWorkflowStage stage) {
    return "creator".equals(stage.getDescription()) || "assignment".equals(stage.getDescription());
  }

  /**
   * Single-select contact picker limited to the user groups that this stage allows within the
   * team.
   */
  private void startContactSelection(final RealmWorkflowStage stage, final int requestCode) {
    final ArrayList<String> filterUserId = new ArrayList<>(WorkflowRealmMapper.getStagePicUserGroupIds(stage, team));
    final Intent intent = new Intent(getContext(), WorkflowContactsSelectionActivity.class);
    intent.putStringArrayListExtra("EXTRA_FILTER_USER_GROUP_IDS", filterUserId);
    intent.putExtra("EXTRA_IS_MULTIPLE_SELECT", false);
    intent.putExtra("EXTRA_TOOLBAR_TITLE", getString(R.string.workflow_form_assign));
    startActivityForResult(intent, requestCode);
  }

  private void startUsergroupSelection(final RealmWorkflowStage stage, final int requestCode) {
    final List<String> picData = WorkflowRealmMapper.getStagePicUserGroupIds(stage, team);
    // The same group id may come from several entries, so duplicates are removed before they fill
    // the multi-select group picker.
    final List<String> ugId = WorkflowRealmMapper.getDistinctUserGroupIds(picData);
    final ArrayList<String> ugIdList = new ArrayList<>(ugId);
    final Intent intent = new Intent(getContext(), WorkflowUsergroupSelectionActivity.class);
    intent.putStringArrayListExtra("EXTRA_FILTER_USER_GROUP_IDS", ugIdList);
    intent.putExtra("EXTRA_IS_MULTIPLE_SELECT", true);
    intent.putExtra("EXTRA_TOOLBAR_TITLE", getString(R.string.workflow_form_assign));
    startActivityForResult(intent, requestCode);
  }

  /**
   * Fetches the latest form first; observer selection opens later in onFormUpdated once the
   * refreshed form event arrives.
   */
  @Override
  public void onObserver() {
    hideMenu();
    awaitingFormRefresh = true;
    fetchForm();
  }

  @Override
  public void onAccept() {
    hideMenu();
    getHostActivity().getDialogHelper().showConfirmDialog(
        R.string.workflow_form_confirm_accept,
        null,
        this::onAcceptConfirmed);
  }

  /**
   * Accepting is a stage change to the current stage with only the active account as assignee;
   * isAccepting routes the job result to onAcceptResult.
   */
  private void onAcceptConfirmed(final DialogInterface dialog, final int button) {
    isAccepting = true;
    getHostActivity().getDialogHelper().showProgressDialog();

    final List<String> assignees = new ArrayList<>();
    assignees.add(SessionManager.getInstance().getActiveAccountId());
    changeStage(getCurrentStage(), assignees, Collections.emptyList());
  }

  @Override
  public void onMenuHidden() {

  }

  /**
   * The stage must be an element of stages, since indexOf returns -1 for anything else. The index
   * is updated before the header and menu are rebuilt because both read it.
   */
  @Override
  public void onStageSelected(final RealmWorkflowStage stage) {
    viewedStageIndex = stages.indexOf(stage);

    final boolean isActiveStage = isViewingActiveStage();

    mWorkflowActiveForm.setVisibility(isActiveStage ? View.VISIBLE : View.GONE);
    mWorkflowOtherStageForm.setVisibility(isActiveStage ? View.GONE : View.VISIBLE);

    updateHeaderText();
    updateMenuButtons();
    bindOtherStageForm();
  }

  /**
   * Refreshes the Realm so that the record written by the fetch job is visible, then treats that
   * record's getAttachments list as the current observers.
   */
  private void startObserverSelection() {
    realm.refresh();

    final RealmWorkflowForm record =
        realm.where(RealmWorkflowForm.class)
            .equalTo("formId", form.getTitle())
            .findFirst();

    if (record == null) {
      observerIds = new ArrayList<>();
    } else {
      observerIds = new ArrayList<>(record.getAttachments());
    }

    final ArrayList<String> filterUserId = new ArrayList<>();
    filterUserId.add(team.getSummary());

    final Intent intent = new Intent(getContext(), WorkflowContactsSelectionActivity.class);
    intent.putExtra("EXTRA_IS_MULTIPLE_SELECT", true);
    intent.putExtra("EXTRA_FILTER_USER_GROUP_IDS", filterUserId);
    intent.putExtra("EXTRA_TOOLBAR_TITLE", getString(R.string.workflow_form_add_observer));
    intent.putExtra("EXTRA_EXCLUDE_USER_IDS", observerIds);
    startActivityForResult(intent, REQUEST_PICK_OBSERVERS);
  }

  /**
   * Show progress and download the latest form detail.
   */
  private void fetchForm() {
    // The progress dialog shown here is dismissed when a TextCarrier event reaches onFormUpdated.
    getHostActivity().getDialogHelper().showProgressDialog();

    SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new GetWorkflowFormJob(form.getTitle()));
  }

  /**
   * Save a new draft or save changes into Realm.
   */
  private void saveDraftLocally() {
    mWorkflowActiveForm.saveToRealm(realm); }

  /**
   * Bound as the discard button's click handler by the view binder.
   */
  void onDiscardDraftClick() {
    new AlertDialog.Builder(getContext())
        .setMessage(R.string.workflow_form_discard_draft_dialog)
        .setPositiveButton(R.string.workflow_form_discard_draft_discard, this::onDiscardDraftAccepted)
        .setNegativeButton(R.string.workflow_form_discard_draft_cancel, null)
        .setCancelable(false)
        .show();
  }

  private void onDiscardDraftAccepted(final DialogInterface dialog, final int button) {
    mWorkflowActiveForm.discardFormData(realm);

    getActivity().finish();
  }

  /**
   * The lambda captures assignees so that the picked contacts reach onRejectConfirmed after the
   * dialog is confirmed.
   */
  private void confirmReject(final List<String> assignees) {
    getHostActivity().getDialogHelper().showConfirmDialog(
        R.string.workflow_form_confirm_reject,
        null,
        (dialog, button) -> onRejectConfirmed(assignees, dialog, button));
  }

  private void onRejectConfirmed(final List assignees, final DialogInterface dialog, final int button) {
    getHostActivity().getDialogHelper().showProgressDialog();

    // The flag must be set before the job is queued so that its result is routed to
    // onRejectResult.
    isRejecting = true;
    changeStage(getPreviousStage(), assignees, Collections.emptyList());
  }

  private void confirmReassign(final List<String> assignees) {
    getHostActivity().getDialogHelper().showConfirmDialog(
        R.string.workflow_form_confirm_reassign,
        null,
        (dialog, button) -> onReassignConfirmed(assignees, dialog, button));
  }

  private void onReassignConfirmed(final List assignees, final DialogInterface dialog, final int button) {
    getHostActivity().getDialogHelper().showProgressDialog();

    isReassigning = true;
    changeStage(getCurrentStage(), assignees, Collections.emptyList());
  }

  /**
   * A null stage returns before any job is queued. The job names the form by form.getTitle() and
   * the target stage by its getIcon, and its result returns as a NameToggle named
   * "WorkflowChangeFormStageJob".
   */
  private void changeStage(
      final RealmWorkflowStage stage,
      final List<String> assignees,
      final List<String> userGroupIds) {
    if (stage == null) {
      return;
    }

    final WorkflowChangeFormStageJob job = new WorkflowChangeFormStageJob(form.getTitle(),
        stage.getIcon(), assignees, userGroupIds);
    SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(job);
  }

  private void confirmSubmit(final List<String> assignees, final List<String> userGroupIds) {
    getHostActivity().getDialogHelper().showConfirmDialog(
        R.string.workflow_form_confirm_submit,
        null,
        (dialog, button) -> onSubmitConfirmed(assignees, userGroupIds, dialog, button));
  }

  private void onSubmitConfirmed(final List assignees, final List userGroupIds, final DialogInterface dialog, final int button) {
    getHostActivity().getDialogHelper().showProgressDialog();
    submitForm(assignees, userGroupIds);
  }

  /**
   * existingId stays null for new forms and for forms whose isEnabled2 is true, so those are sent
   * without an existing id; other forms send form.getTitle().
   */
  private void submitForm(final List<String> assignees, final List<String> userGroupIds) {
    final List<WorkflowFormSubmitValue> submitValues = mWorkflowActiveForm.getAllFormSubmitValues();

    final RealmWorkflowStage stage = getNextStage();

    String existingId = null;

    if (!intentInfo.isCreateNew() && !form.isEnabled2()) {
      existingId = form.getTitle();
    }

    // On the last stage there is no next stage, so nothing is queued.
    if (stage == null) {
      return;
    }

    final WorkflowSubmitFormJob job = new WorkflowSubmitFormJob(existingId,
        team.getReference(),
        formType.getIcon(),
        submitValues,
        stage.getIcon(),
        assignees,
        userGroupIds);

    SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(job);
  }

  private void hideMenu() {
    // Toggles rather than hides, so calling it while the menu is closed opens it.
    mWorkflowFormMenu.toggleContent();
  }

  @Override
  public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Request codes without a case here fall through to default and are ignored.
    switch (requestCode) {
      case REQUEST_PICK_ASSIGNEES:
        onAssigneesPicked(resultCode, data);

        break;
      case REQUEST_PICK_CHATROOM_FILE:
        onDocumentPicked(resultCode, data);

        break;
      case REQUEST_PICK_SUBMIT_CONTACTS:
        onSubmitPicked(resultCode, data);

        break;
      case REQUEST_PICK_REJECT_CONTACTS:
        onRejectPicked(resultCode, data);

        break;
      case REQUEST_PICK_REASSIGN_CONTACTS:
        onReassignPicked(resultCode, data);

        break;
      case REQUEST_CAPTURE_SIGNATURE:
        onSignatureCaptured(resultCode, data);

        break;
      case REQUEST_PICK_OBSERVERS:
        onObserversPicked(resultCode, data);

        break;
      case REQUEST_PICK_REASSIGN_USERGROUPS:
        onReassignUsergroupPicked(resultCode, data);

        break;
      case REQUEST_PICK_REJECT_USERGROUPS:
        onRejectUsergroupPicked(resultCode, data);

        break;
      case REQUEST_PICK_SUBMIT_USERGROUPS:
        onSubmitUsergroupPicked(resultCode, data);

        break;
      default:
        break;
    }
  }

  /**
   * The three user-group handlers mirror the contact handlers, but they pass the picked ids as
   * user groups with an empty assignee list.
   */
  private void onSubmitUsergroupPicked(final int resultCode, final Intent data) {
    if (resultCode == Activity.RESULT_OK) {
      final List<String> userGroupIds = data.getStringArrayListExtra("EXTRA_RETURN_SELECTED_USERGROUPS");
      confirmSubmitUsergroups(userGroupIds);
    }
  }

  private void onRejectUsergroupPicked(final int resultCode, final Intent data) {
    if (resultCode == Activity.RESULT_OK) {
      final List<String> userGroupIds = data.getStringArrayListExtra("EXTRA_RETURN_SELECTED_USERGROUPS");
      confirmRejectUsergroups(userGroupIds);
    }
  }

  private void onReassignUsergroupPicked(final int resultCode, final Intent data) {
    if (resultCode == Activity.RESULT_OK) {
      final List<String> userGroupIds = data.getStringArrayListExtra("EXTRA_RETURN_SELECTED_USERGROUPS");
      confirmReassignUsergroups(userGroupIds);
    }
  }

  private void confirmRejectUsergroups(final List<String> userGroupIds) {
    getHostActivity().getDialogHelper().showConfirmDialog(
            R.string.workflow_form_confirm_reject,
            null,
            (dialog, button) -> onRejectUsergroupConfirmed(userGroupIds, dialog, button));
  }

  private void onRejectUsergroupConfirmed(final List userGroupIds, final DialogInterface dialog, final int button) {
    getHostActivity().getDialogHelper().showProgressDialog();

    isRejecting = true;
    changeStage(getPreviousStage(), Collections.emptyList(), userGroupIds);
  }

  private void confirmReassignUsergroups(final List<String> userGroupIds) {
    getHostActivity().getDialogHelper().showConfirmDialog(
            R.string.workflow_form_confirm_reassign,
            null,
            (dialog, button) -> onReassignUsergroupConfirmed(userGroupIds, dialog, button));
  }

  private void onReassignUsergroupConfirmed(final List userGroupIds, final DialogInterface dialog, final int button) {
    getHostActivity().getDialogHelper().showProgressDialog();

    isReassigning = true;
    changeStage(getCurrentStage(), Collections.emptyList(), userGroupIds);
  }

  private void confirmSubmitUsergroups(final List<String> userGroupIds) {
    getHostActivity().getDialogHelper().showConfirmDialog(
            R.string.workflow_form_confirm_submit,
            null,
            (dialog, button) -> onSubmitUsergroupConfirmed(userGroupIds, dialog, button));
  }

  private void onSubmitUsergroupConfirmed(final List userGroupIds, final DialogInterface dialog, final int button) {
    getHostActivity().getDialogHelper().showProgressDialog();
    submitForm(Collections.emptyList(), userGroupIds);
  }

  /**
   * Sends the previously loaded observers together with the new picks; observerIds must have been
   * filled by startObserverSelection first.
   */
  private void onObserversPicked(final int resultCode, final Intent data) {
    if (resultCode == Activity.RESULT_OK) {
      final ArrayList<String> userIds = data.getStringArrayListExtra("EXTRA_RETURN_SELECTED_CONTACTS");
      final List<String> mergedIds = new ArrayList<>(observerIds);
      mergedIds.addAll(userIds);

      getHostActivity().getDialogHelper().showProgressDialog();

      final SetWorkflowFormObserversJob job = new SetWorkflowFormObserversJob(form.getTitle(), mergedIds);
      SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(job);
    }
  }

  /**
   * The picked contacts are posted with the requesting field's id, and that id is cleared even
   * when the picker was cancelled.
   */
  private void onAssigneesPicked(final int resultCode, final Intent data) {
    if (resultCode == Activity.RESULT_OK) {
      final ArrayList<String> attachments = data.getStringArrayListExtra("EXTRA_RETURN_SELECTED_CONTACTS");
      final AssigneeSelectionRequest request = new AssigneeSelectionRequest(pendingAssigneeIds, attachments);
      SoltenorApp.getInstance().getEventBus().post(request);
    }

    pendingAssigneeIds = null;
  }

  private void onDocumentPicked(final int resultCode, final Intent data) {
    if (resultCode == Activity.RESULT_OK) {
      final Uri localFileUri = data.getData();
      // The content Uri is turned into a file path; the item's name is the last path segment of
      // that path.
      final String localFilePath = com.ipaulpro.afilechooser.utils.FileUtils.getPath(getContext(), localFileUri);
      final WorkflowFormDocItem item = new WorkflowFormDocItem();
      item.setAttachmentId(localFilePath).setName(org.apache.commons.io.FilenameUtils.getName(localFilePath));
      final DocFieldItem docItem = new DocFieldItem(pendingDocument, item);
      SoltenorApp.getInstance().getEventBus().post(docItem);
    }

    pendingDocument = null;
  }

  private void onSignatureCaptured(final int resultCode, final Intent data) {
    if (resultCode == Activity.RESULT_OK) {
      // A result without data still posts a request, with a null image uri.
      final String imageUri = data == null ? null : data.getStringExtra("EXTRA_RETURN_IMAGE_URI");
      final SignatureAttachRequest request = new SignatureAttachRequest(pendingSignature, imageUri);
      SoltenorApp.getInstance().getEventBus().post(request);
    }

    pendingSignature = null;
  }

  private void onReassignPicked(final int resultCode, final Intent data) {
    if (resultCode == Activity.RESULT_OK) {
      final ArrayList<String> assignees = data.getStringArrayListExtra("EXTRA_RETURN_SELECTED_CONTACTS");
      // The contact handlers pass the picked list to confirmation; a cancelled picker does nothing
      // further.
      confirmReassign(assignees);
    }
  }

  private void onSubmitPicked(final int resultCode, final Intent data) {
    if (resultCode == Activity.RESULT_OK) {
      final ArrayList<String> assignees = data.getStringArrayListExtra("EXTRA_RETURN_SELECTED_CONTACTS");
      confirmSubmit(assignees, Collections.emptyList());
    }
  }

  private void onRejectPicked(final int resultCode, final Intent data) {
    if (resultCode == Activity.RESULT_OK) {
      final ArrayList<String> assignees = data.getStringArrayListExtra("EXTRA_RETURN_SELECTED_CONTACTS");
      confirmReject(assignees);
    }
  }

  @Override
  protected io.reactivex.disposables.Disposable createSubscription(final io.reactivex.Observable<Object> source) {
    // Events are matched by type in order and only the first matching branch runs; any other type
    // is ignored.
    return source.subscribe(event -> {
      if (event instanceof SelectionState) {
        onFormAction((SelectionState) event);
      } else if (event instanceof LocationInputEvent) {
        onLocationInput((LocationInputEvent) event);
      } else if (event instanceof TopicDraft) {
        onImageCaptured((TopicDraft) event);
      } else if (event instanceof TopicRecord) {
        onImageFileCaptured((TopicRecord) event);
      } else if (event instanceof NameToggle) {
        onJobResult((NameToggle) event);
      } else if (event instanceof FlagHolder) {
        onFormLoaded((FlagHolder) event);
      } else if (event instanceof TimedText) {
        onVideoCaptured((TimedText) event);
      } else if (event instanceof NamedTimestamp) {
        onVideoAttached((NamedTimestamp) event);
      } else if (event instanceof TextCarrier) {
        onFormUpdated((TextCarrier) event);
      }
    });
  }

  /**
   * Every TextCarrier dismisses the progress dialog, but observer selection opens only when the
   * event's text matches this form's getTitle and a refresh is awaited.
   */
  private void onFormUpdated(final TextCarrier event) {
    if (getContext() == null) {
      return;
    }

    getHostActivity().getDialogHelper().dismissProgressDialog();

    if (form != null && event.getText().equals(form.getTitle()) && awaitingFormRefresh) {
      // Fetching form for adding observers
      awaitingFormRefresh = false;

      startObserverSelection();
    }
  }

  private void onFormLoaded(final FlagHolder event) {
    // When the event's flag is false, the active form's current contents are saved to Realm.
    if (!event.flag) {
      mWorkflowActiveForm.saveToRealm(realm);
    }
  }

  /**
   * Results are routed by job name. Change-stage results are routed by the in-flight flags,
   * checked in the order reassign, reject, accept.
   */
  private void onJobResult(final NameToggle event) {
    if (getContext() == null) {
      return;
    }

    if ("WorkflowSubmitFormJob".equals(event.name)) {
      onSubmitResult(event);
    } else if ("WorkflowChangeFormStageJob".equals(event.name)) {
      // Accepting, rejecting or reassigning stage
      if (isReassigning) {
        onReassignResult(event);
      } else if (isRejecting) {
        onRejectResult(event);
      } else if (isAccepting) {
        onAcceptResult(event);
      }
    } else if ("SetWorkflowFormObserversJob".equals(event.name)) {
      onObserverJobResult(event);

    }
  }

  private void onAcceptResult(final NameToggle event) {
    getHostActivity().getDialogHelper().dismissProgressDialog();

    isAccepting = false;

    // enabled carries the job's success; on success, confirming the message returns RESULT_OK and
    // closes the screen.
    if (event.enabled) {
      getHostActivity().getDialogHelper().showMessageDialog(R.string.workflow_form_pending_accept_success, this::onAcceptSuccessConfirmed);
    } else {
      getHostActivity().getDialogHelper().showErrorDialog();
    }
  }

  private void onAcceptSuccessConfirmed(final DialogInterface dialog, final int whichButton) {
    getActivity().setResult(Activity.RESULT_OK);
    getActivity().finish();
  }

  private void onObserverJobResult(final NameToggle event) {
    getHostActivity().getDialogHelper().dismissProgressDialog();

    // On success, confirming the message sets RESULT_OK but leaves the screen open.
    if (event.enabled) {
      getHostActivity().getDialogHelper().showMessageDialog(R.string.workflow_form_add_observer_success, this::onObserverSuccessConfirmed);
    } else {
      getHostActivity().getDialogHelper().showErrorDialog();
    }
  }

  private void onObserverSuccessConfirmed(final DialogInterface dialog, final int button) {
    getActivity().setResult(Activity.RESULT_OK);
  }

  private void onRejectResult(final NameToggle event) {
    getHostActivity().getDialogHelper().dismissProgressDialog();

    isRejecting = false;

    // A successful reject moves the form away from this user, so the local form data is discarded
    // before the message shows.
    if (event.enabled) {
      mWorkflowActiveForm.discardFormData(realm);
      getHostActivity().getDialogHelper().showMessageDialog(R.string.workflow_form_reject_success, this::onRejectSuccessConfirmed);
    } else {
      getHostActivity().getDialogHelper().showErrorDialog();
    }
  }

  private void onRejectSuccessConfirmed(final DialogInterface dialog, final int button) {
    getActivity().setResult(Activity.RESULT_OK);
    getActivity().finish();
  }

  private void onReassignResult(final NameToggle event) {
    getHostActivity().getDialogHelper().dismissProgressDialog();

    isReassigning = false;

    if (event.enabled) {
      mWorkflowActiveForm.discardFormData(realm);
      getHostActivity().getDialogHelper().showMessageDialog(R.string.workflow_form_reassign_success, this::onReassignSuccessConfirmed);
    } else {
      getHostActivity().getDialogHelper().showErrorDialog();
    }
  }

  private void onReassignSuccessConfirmed(final DialogInterface dialog, final int button) {
    getActivity().setResult(Activity.RESULT_OK);
    getActivity().finish();
  }

  /**
   * Submit results are not gated by a flag; any WorkflowSubmitFormJob result dismisses progress
   * and, on success, discards local data.
   */
  private void onSubmitResult(final NameToggle event) {
    getHostActivity().getDialogHelper().dismissProgressDialog();

    if (event.enabled) {
      mWorkflowActiveForm.discardFormData(realm);
      getHostActivity().getDialogHelper().showMessageDialog(R.string.workflow_form_submit_success, this::onSubmitSuccessConfirmed);
    } else {
      getHostActivity().getDialogHelper().showErrorDialog();
    }
  }

  private void onSubmitSuccessConfirmed(final DialogInterface dialog, final int button) {
    getActivity().setResult(Activity.RESULT_OK);
    getActivity().finish();
  }

  private void onImageCaptured(final TopicDraft event) {
    if (!awaitingMediaResult || getContext() == null) {
      return;
    }

    awaitingMediaResult = false;
    final long timestamp = event.timestamp;
    final WorkflowFormImageItem submitItem = new WorkflowFormImageItem();

    if (event.items != null) {
      submitItem.setImageUrl("content://" + event.items.get(0)).setWatermarkDisplayTime(timestamp);
    } else if (!TextUtils.isEmpty(event.url)) {
      submitItem.setImageUrl(event.url).setWatermarkDisplayTime(timestamp);
    }

    final ImageFieldItem item = new ImageFieldItem(pendingImage, submitItem);
    SoltenorApp.getInstance().getEventBus().post(item);

    pendingImage = null;
  }

  private void onVideoCaptured(final TimedText event) {
    if (!awaitingMediaResult || getContext() == null) {
      return;
    }

    awaitingMediaResult = false;
    final WorkflowFormVideoItem submitItem = new WorkflowFormVideoItem();
    final String videoUrl = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, event.text).toString();
    submitItem.setAttachmentId(videoUrl).setDuration(event.timestamp);
    final VideoFieldItem item = new VideoFieldItem(pendingVideo, submitItem);
    SoltenorApp.getInstance().getEventBus().post(item);

    pendingVideo = null;
  }

  private void onImageFileCaptured(final TopicRecord event) {
    if (!awaitingMediaResult || getContext() == null) {
      return;
    }

    awaitingMediaResult = false;
    final WorkflowFormImageItem submitItem = new WorkflowFormImageItem();
    submitItem.setImageUrl("file://" + event.key).setWatermarkDisplayTime(event.timestamp);

    final ImageFieldItem item = new ImageFieldItem(pendingImage, submitItem);
    SoltenorApp.getInstance().getEventBus().post(item);

    pendingImage = null;
  }

  private void onVideoAttached(final NamedTimestamp event) {
    if (!awaitingMediaResult || getContext() == null) {
      return;
    }

    awaitingMediaResult = false;
    final WorkflowFormVideoItem submitItem = new WorkflowFormVideoItem();
    final String videoId = event.name;
    // Here the event name is used directly as the attachment id, unlike onVideoCaptured, which
    // builds a MediaStore Uri.
    submitItem.setAttachmentId(videoId).setDuration(event.timestamp);
    final VideoFieldItem item = new VideoFieldItem(pendingVideo, submitItem);
    SoltenorApp.getInstance().getEventBus().post(item);

    pendingVideo = null;
  }

  private void onFormAction(final SelectionState selection) {
    // The selection index picks the field kind: 1 assignees, 2 location, 3 image, 4 file, 5 video,
    // 6 signature, 7 document; other values do nothing.
    if (selection.getIndex() == 1) {
      pickAssignees(selection.getLabel());
    } else if (selection.getIndex() == 2) {
      openLocationPicker(selection.getLabel());
    } else if (selection.getIndex() == 3) {
      onImageSourceChosen(selection.getLabel(), selection.isChecked());
    } else if (selection.getIndex() == 4) {
      openFileChooser(selection.getLabel());
    } else if (selection.getIndex() == 5) {
      onVideoSourcePicked(selection.getLabel());
    } else if (selection.getIndex() == 6) {
      openSignaturePicker(selection.getLabel(), selection.getNote());
    } else if (selection.getIndex() == 7) {
      openDocumentPicker(selection.getLabel(), selection.getSelectedIds());
    }
  }

  private void onVideoSourcePicked(final String id) {
    openVideoPicker();

    pendingVideo = id;
  }

  private void onLocationInput(final LocationInputEvent event) {
    // Only location events tagged with the id that openLocationPicker passed are taken, so
    // locations picked elsewhere in the app are ignored.
    if (event.chatId.equals("WORK_FLOW_LOCATION_INPUT_REQUEST")) {
      final WorkflowLocationInputData inputData = new WorkflowLocationInputData();
      inputData.address = event.address;
      inputData.lat = event.latitude;
      inputData.lng = event.longitude;

      final LocationFieldItem item = new LocationFieldItem(pendingLocationId, inputData);
      SoltenorApp.getInstance().getEventBus().post(item);

      pendingLocationId = null;
    }
  }

  /**
   * Multi-select contacts limited to the team's getSummary group; the answer returns through
   * REQUEST_PICK_ASSIGNEES.
   */
  private void pickAssignees(final String id) {
    final ArrayList<String> filterUserId = new ArrayList<>();
    filterUserId.add(team.getSummary());

    final Intent intent = new Intent(getContext(), WorkflowContactsSelectionActivity.class);
    intent.putExtra("EXTRA_IS_MULTIPLE_SELECT", true);
    intent.putExtra("EXTRA_FILTER_USER_GROUP_IDS", filterUserId);
    startActivityForResult(intent, REQUEST_PICK_ASSIGNEES);

    pendingAssigneeIds = id;
  }

  private void openLocationPicker(final String id) {
    final Intent intent = new Intent(getContext(), ShareLocationActivity.class);
    intent.putExtra("EXTRA_VIEW_MODE", false);
    intent.putExtra("EXTRA_CHAT_ROOM_ID", "WORK_FLOW_LOCATION_INPUT_REQUEST");
    intent.putExtra("EXTRA_IS_ENABLE_SEARCH", true);
    // Started without a result code; the chosen location comes back as a LocationInputEvent
    // instead.
    startActivity(intent);

    pendingLocationId = id;
  }

  /**
   * Both paths set awaitingMediaResult, either directly or through openImageSourceDialog, and both
   * record the field id in pendingImage.
   */
  private void onImageSourceChosen(final String id, final boolean isCameraMode) {
    if (isCameraMode) {
      awaitingMediaResult = true;
      final Intent intent = new Intent(getActivity(), CameraCaptureActivity.class);
      intent.putExtra("EXTRA_ONLY_KEEP_COMBINED_IMG", true);
      intent.putExtra("EXTRA_FORCE_IMAGE_GPS_TRACKING", true);
      intent.putExtra("EXTRA_UPLOAD_WATERMARK_SOURCE", 5);
      intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
      startActivity(intent);
    } else {
      openImageSourceDialog();
    }

    pendingImage = id;
  }

  private void openImageSourceDialog() {
    awaitingMediaResult = true;
    final ImageSourceSheetFragment sheetFragment = ImageSourceSheetFragment.newInstance(true, true, false, 5);
    sheetFragment.setTargetFragment(this, REQUEST_IMG);
    sheetFragment.show(getFragmentManager(), "");
  }

  private void openVideoPicker() {
    awaitingMediaResult = true;
    final CaptureSourceSheetFragment sheetFragment = CaptureSourceSheetFragment.newInstance();
    sheetFragment.setTargetFragment(this, REQUEST_VIDEO);
    sheetFragment.show(getFragmentManager(), "");
  }

  private void openCorporateMaterialPicker(final String documentKey, final HashSet<Integer> restrictTypes) {
    final WorkflowFileSelectSheetFragment sheetFragment = WorkflowFileSelectSheetFragment.newInstance(documentKey, restrictTypes);
    sheetFragment.setTargetFragment(this, REQUEST_PICK_CORPORATE_MATERIAL);
    sheetFragment.show(getFragmentManager(), "");
  }

  /**
   * Queries the module table for a "corporate_material" row. If the row exists, the corporate
   * material sheet opens; if the cursor is null or empty, the file chooser opens instead. The
   * cursor is closed in either case.
   */
  private void openDocumentPicker(final String documentKey, final HashSet<Integer> restrictTypes) {
    final ContentResolver cr = getContext().getContentResolver();
    final Cursor cursor = cr
            .query(SoltenorContent.Module.moduleUri,
                    new String[]{SoltenorContent.Module.Columns.MODULE_ID.getName()},
                    SoltenorContent.Module.Columns.MODULE_ID.getName() + " = ?",
                    new String[]{"corporate_material"},
                    null);

    boolean corporateMaterialFound = false;

    // Use the corporate material picker if that module is present in the module table
    if (cursor != null) {
      if (cursor.moveToFirst()) {
        openCorporateMaterialPicker(documentKey, restrictTypes);
        corporateMaterialFound = true;
      }

      cursor.close();
    }
    if (!corporateMaterialFound) {
      openFileChooser(documentKey);
    }
  }

  private void openFileChooser(final String id) {
    // The chatroom hook supplies the allowed MIME types; the pick returns through
    // REQUEST_PICK_CHATROOM_FILE to onDocumentPicked.
    final ChatroomHook hook = (ChatroomHook) HookRegistry.createHook("CHATROOM");

    final Intent intent = new Intent(getContext(), FileChooserActivity.class);
    intent.setType(hook.getMimeTypesString());
    intent.addCategory(Intent.CATEGORY_OPENABLE);
    startActivityForResult(intent, REQUEST_PICK_CHATROOM_FILE);

    pendingDocument = id;
  }

  private void openSignaturePicker(final String id, final String imageUri) {
    final Intent intent = new Intent(getContext(), WorkflowSignatureActivity.class);
    // Passes the field's current image uri from the selection's note to the signature screen; the
    // result returns through REQUEST_CAPTURE_SIGNATURE.
    intent.putExtra("EXTRA_IMAGE_URI", imageUri);
    startActivityForResult(intent, REQUEST_CAPTURE_SIGNATURE);

    pendingSignature = id;
  }
}
