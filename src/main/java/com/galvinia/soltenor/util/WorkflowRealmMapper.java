/*
 * Converts workflow API response objects into Realm objects and answers user-group questions by
 * querying the app's content provider. Each to...Realm method calls realm.createObject, so it has
 * to run inside an open Realm write transaction. The builders nest so one call stores a whole
 * object graph: a type builds its stages and custom fields, a team builds its role groups and
 * their roles, and a form builds its creator, team, type, field values and stage pics. The group
 * helpers feed each other: getStagePicUserGroupIds matches stage roles to team role groups and
 * adds child groups, and isContactInStagePic checks a contact against that list. The parse methods
 * decode a field's detail JSON with a caller-supplied ObjectMapper and return null when reading
 * fails.
 */
package com.galvinia.soltenor.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.SqlUtils;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.model.WorkflowAttachmentDetail;
import com.galvinia.soltenor.api.model.WorkflowCheckBoxDetail;
import com.galvinia.soltenor.api.model.WorkflowContactDetail;
import com.galvinia.soltenor.api.model.WorkflowCreatorResponse;
import com.galvinia.soltenor.api.model.WorkflowCustomFieldResponse;
import com.galvinia.soltenor.api.model.WorkflowCustomFieldValueResponse;
import com.galvinia.soltenor.api.model.WorkflowDropDownDetail;
import com.galvinia.soltenor.api.model.WorkflowFormResponse;
import com.galvinia.soltenor.api.model.WorkflowFormStagePicResponse;
import com.galvinia.soltenor.api.model.WorkflowMultipleChoiceDetail;
import com.galvinia.soltenor.api.model.WorkflowPhotoAttachmentDetail;
import com.galvinia.soltenor.api.model.WorkflowRoleGroupResponse;
import com.galvinia.soltenor.api.model.WorkflowRoleResponse;
import com.galvinia.soltenor.api.model.WorkflowStagePicRoleResponse;
import com.galvinia.soltenor.api.model.WorkflowStageResponse;
import com.galvinia.soltenor.api.model.WorkflowTeamResponse;
import com.galvinia.soltenor.api.model.WorkflowTeamTemplateResponse;
import com.galvinia.soltenor.api.model.WorkflowTextDisplayDetail;
import com.galvinia.soltenor.api.model.WorkflowTypeResponse;
import com.galvinia.soltenor.data.provider.SoltenorContent.ChildParentUserGroup;
import com.galvinia.soltenor.data.provider.SoltenorContent.Contacts;
import com.galvinia.soltenor.data.provider.SoltenorContent.ContactsUserGroup;
import com.galvinia.soltenor.realm.model.RealmWorkflowStagePicRole;
import com.galvinia.soltenor.realm.model.RealmWorkflowRole;
import com.galvinia.soltenor.realm.model.RealmWorkflowCustomField;
import com.galvinia.soltenor.realm.model.RealmWorkflowRoleGroup;
import com.galvinia.soltenor.realm.model.RealmWorkflowTeam;
import com.galvinia.soltenor.realm.model.RealmWorkflowPref;
import com.galvinia.soltenor.realm.model.RealmWorkflowStage;
import com.galvinia.soltenor.realm.model.RealmWorkflowCreator;
import com.galvinia.soltenor.realm.model.RealmWorkflowForm;
import com.galvinia.soltenor.realm.model.RealmWorkflowTeamTemplate;
import com.galvinia.soltenor.realm.model.RealmWorkflowType;
import com.galvinia.soltenor.realm.model.RealmWorkflowCustomFieldValue;
import com.galvinia.soltenor.realm.model.RealmWorkflowFormStagePic;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class WorkflowRealmMapper {
	/**
	 * Key of the single pref row: queryPrefVersion matches it against the prefVersion field, and
	 * getPrefVersion passes it to createObject as the primary key value.
	 */
	private static final String KEY_PREF_VERSION = "v1";
	
	/**
	 * Not synchronized on the class: the jobs call it inside a write transaction, and a class lock
	 * held by a caller waiting for that write lock deadlocked them; a concurrent creation is caught
	 * below. The lookup key is always KEY_PREF_VERSION.
	 */
	public static RealmWorkflowPref getPrefVersion(Realm realm) {
		// Looks the row up first; a row is created only when this lookup finds nothing.
		RealmWorkflowPref doItNotebook = queryPrefVersion(realm);
		if (doItNotebook == null) {
			// Opens a transaction only when the caller has none, and later commits only the one it
			// opened, so a caller's own transaction stays under the caller's control.
			boolean handleTransaction = !realm.isInTransaction();
			if (handleTransaction)
				realm.beginTransaction();
			try {
				// Passing the key to createObject makes Realm reject a second row with the same
				// key, which lands in the catch below.
				RealmWorkflowPref newNotebook = realm.createObject(RealmWorkflowPref.class, KEY_PREF_VERSION);
				doItNotebook = newNotebook;
			}
			catch (Exception e) {
				// another caller may have created it meanwhile
				CommonLogger.logException(e);
				// Re-reads the row after a failed create; if the failure had another cause and no
				// row exists, null is returned.
				RealmWorkflowPref existingNotebook = queryPrefVersion(realm);
				doItNotebook = existingNotebook;
			}
			if (handleTransaction)
				realm.commitTransaction();
		}
		return doItNotebook;
	}
	private static RealmWorkflowPref queryPrefVersion(Realm realm) {
		// findFirst yields null when no row has this key, which is what tells getPrefVersion to
		// create one.
		RealmQuery<RealmWorkflowPref> rq = realm.where(RealmWorkflowPref.class).equalTo("prefVersion", KEY_PREF_VERSION);
		return rq.findFirst();
	}
	

	
	/**
	 * Builds a stage with its pic roles and custom fields; a null response gives null and creates
	 * nothing.
	 */
	public static RealmWorkflowStage toStageRealm(Realm realm, WorkflowStageResponse data) {
		if (data == null)
			return null;
		// Created without a key value, so each call adds a new row rather than updating an
		// existing stage.
		RealmWorkflowStage realmItem = realm.createObject(RealmWorkflowStage.class);
		realmItem.setName(data.name);
		realmItem.setOrder(data.order);
		realmItem.setPicMethod(data.pic_method);
		realmItem.setPicNotify(data.pic_notify);
		realmItem.setStageId(data.stage_id);
		realmItem.setTypeId(data.type_id);
		if (data.stage_pic_roles != null) 
			for (WorkflowStagePicRoleResponse item : data.stage_pic_roles) {
				// Pic roles are copied inline, with only their role and stage ids, rather than
				// through a separate builder.
				RealmWorkflowStagePicRole subItem = realm.createObject(RealmWorkflowStagePicRole.class);
				subItem.setRoleId(item.role_id);
				subItem.setStageId(item.stage_id);
				realmItem.getStagePicRoles().add(subItem);
		}
		if (data.custom_fields != null) 
			for (WorkflowCustomFieldResponse item : data.custom_fields) {
				RealmWorkflowCustomField subItem = toCustomFieldRealm(realm, item);
				realmItem.getCustomFields().add(subItem);
		}
		return realmItem;
	}

	public static RealmWorkflowCustomField toCustomFieldRealm(Realm realm, WorkflowCustomFieldResponse data) {
		if (data == null)
			return null;
		RealmWorkflowCustomField realmItem = realm.createObject(RealmWorkflowCustomField.class);
		realmItem.setDetail(data.detail);
		realmItem.setFieldId(data.field_id);
		realmItem.setFieldIndex(data.field_index);
		realmItem.setFieldType(data.field_type);
		realmItem.setIsNullable(data.is_nullable);
		realmItem.setName(data.name);
		realmItem.setStageId(data.stage_id);
		realmItem.setTypeId(data.type_id);
		return realmItem;
	}

	/**
	 * Copies the four template fields; returns null for null input without touching the realm.
	 */
	public static RealmWorkflowTeamTemplate toTeamTemplateRealm(Realm realm, WorkflowTeamTemplateResponse data) {
		if (data == null)
			return null;
		RealmWorkflowTeamTemplate realmItem = realm.createObject(RealmWorkflowTeamTemplate.class);
		realmItem.setCompanyDomain(data.company_domain);
		realmItem.setDescription(data.description);
		realmItem.setName(data.name);
		realmItem.setTemplateId(data.template_id);
		return realmItem;
	}

	/**
	 * Builds a role group and, through toRoleRealm, its nested role.
	 */
	public static RealmWorkflowRoleGroup toRoleGroupRealm(Realm realm, WorkflowRoleGroupResponse data) {
		if (data == null)
			return null;
		RealmWorkflowRoleGroup realmItem = realm.createObject(RealmWorkflowRoleGroup.class);
		realmItem.setCompanyDomain(data.company_domain);
		realmItem.setCreateDate(data.create_date);
		realmItem.setExtension(data.extension);
		realmItem.setIsManager(data.is_manager);
		realmItem.setIsStore(data.is_store);
		realmItem.setName(data.name);
		realmItem.setRoleGroupId(data.role_group_id);
		realmItem.setRoleId(data.role_id);
		realmItem.setStoreCode(data.store_code);
		realmItem.setTeamId(data.team_id);
		realmItem.setUpdateDate(data.update_date);
		realmItem.setUserGroupId(data.user_group_id);
		// A null role in the response leaves the role link null, because toRoleRealm returns null
		// for it.
		realmItem.setRole(toRoleRealm(realm, data.role));
		return realmItem;
	}

	public static RealmWorkflowRole toRoleRealm(Realm realm, WorkflowRoleResponse data) {
		if (data == null)
			return null;
		RealmWorkflowRole realmItem = realm.createObject(RealmWorkflowRole.class);
		realmItem.setDescription(data.description);
		realmItem.setName(data.name);
		realmItem.setRoleId(data.role_id);
		realmItem.setTemplateId(data.template_id);
		return realmItem;
	}

	/**
	 * Builds a team with its role groups and the list of form type ids enabled for it.
	 */
	public static RealmWorkflowTeam toTeamRealm(Realm realm, WorkflowTeamResponse data) {
		if (data == null)
			return null;
		RealmWorkflowTeam realmItem = realm.createObject(RealmWorkflowTeam.class);
		realmItem.setCompanyDomain(data.company_domain);
		realmItem.setCreateDate(data.create_date);
		realmItem.setExtension(data.extension);
		realmItem.setIsManager(data.is_manager);
		realmItem.setIsStore(data.is_store);
		realmItem.setName(data.name);
		realmItem.setStoreCode(data.store_code);
		realmItem.setTeamCode(data.team_code);
		realmItem.setTeamId(data.team_id);
		realmItem.setTemplateId(data.template_id);
		realmItem.setUpdateDate(data.update_date);
		realmItem.setUserGroupId(data.user_group_id);
		if (data.role_groups != null) 
			for (WorkflowRoleGroupResponse item : data.role_groups) {
				RealmWorkflowRoleGroup subItem = toRoleGroupRealm(realm, item);
				realmItem.getRoleGroups().add(subItem);
			}
		// The enabled form type ids are stored as plain strings in the team's RealmList, kept in
		// response order.
		if (data.enabled_form_type_ids != null) 
			for (String item : data.enabled_form_type_ids) {
				realmItem.getEnabledFormTypeIds().add(item);
			}
		return realmItem;
	}



	/**
	 * Builds a type together with its team template, stages, custom fields and enabled team ids.
	 */
	public static RealmWorkflowType toTypeRealm(Realm realm, WorkflowTypeResponse data) {
		if (data == null)
			return null;
		RealmWorkflowType realmItem = realm.createObject(RealmWorkflowType.class);
		realmItem.setFormNoFormat(data.form_no_format);
		// The response's name fills the description field; no separate name is set on the type
		// here.
		realmItem.setDescription(data.name);
		realmItem.setTypeId(data.type_id);
		realmItem.setTemplateId(data.template_id);
		realmItem.setCompanyDomain(data.company_domain);
		realmItem.setVisibleToMember(data.visible_to_member);
		realmItem.setVisibleInAppMenu(data.visible_in_app_menu);
		realmItem.setListFormat(data.list_format);
		// toTeamTemplateRealm returns null for a missing template, leaving the link empty.
		realmItem.setTeamTemplate(toTeamTemplateRealm(realm, data.team_template));
		
		if (data.stages != null) 
			for (WorkflowStageResponse item : data.stages) {
				RealmWorkflowStage subItem = toStageRealm(realm, item);
				realmItem.getStages().add(subItem);
		}
		if (data.custom_fields != null) 
			for (WorkflowCustomFieldResponse item : data.custom_fields) {
				RealmWorkflowCustomField subItem = toCustomFieldRealm(realm, item);
				realmItem.getCustomFields().add(subItem);
		}
		if (data.enabled_team_ids != null) 
			for (String item : data.enabled_team_ids) {
				realmItem.getEnabledTeamIds().add(item);
		}
		
		return realmItem;
	}

	/**
	 * Returns every user group id linked to the active account in ContactsUserGroup, in cursor
	 * order with duplicates kept; the list is empty when the query returns no cursor or no rows.
	 */
	public static List<String> getCurrentUserGroupIds() {
		List<String> contactUserGroupIds = new ArrayList<String>();
		ContentResolver resolver = SoltenorApp.getInstance().getContentResolver();
		Cursor cursor = resolver.query(ContactsUserGroup.contentUri, 
    			new String[]{ContactsUserGroup.Columns.USER_GROUP_ID.getName()}, 
    			ContactsUserGroup.Columns.CONTACT_ID.getName() + " = ?", 
    			new String[]{SessionManager.getInstance().getActiveAccountId()}, 
    			null);
        // A null cursor is skipped, so the result is an empty list rather than an exception.
        if (cursor != null) {
        	if (cursor.moveToFirst()) {
    			do {
    				String userGroupId = cursor.getString(0);
    				contactUserGroupIds.add(userGroupId);
    			} while (cursor.moveToNext());
    		}
    		cursor.close();
        }
    	return contactUserGroupIds;
	}
	/**
	 * Returns true when the contact belongs to at least one user group that is pic for the given
	 * stage in the given team, including child groups; a missing cursor gives false.
	 */
	public static boolean isContactInStagePic(Context context, RealmWorkflowStage page, RealmWorkflowTeam team, String contactId) {
		List<String> stagePicUserGroupIds = getStagePicUserGroupIds(page, team);
		SqlUtils.Selection2 userGroupIdsSelection = SqlUtils.inCollection(stagePicUserGroupIds, ContactsUserGroup.Columns.USER_GROUP_ID.getName(), true);
		String selection = userGroupIdsSelection.getSelection() + " AND " + ContactsUserGroup.Columns.CONTACT_ID.getName() + " = ?";
		String[] selectionArgs = userGroupIdsSelection.getSelectionArgs();
		// The array grows by one so the contact id binds to the "= ?" placed after the IN clause;
		// for example two group arguments become three, with the contact id last.
		selectionArgs = Arrays.copyOf(selectionArgs, selectionArgs.length + 1);
        selectionArgs[selectionArgs.length-1] = contactId;
		Cursor cursor = context.getContentResolver().query(ContactsUserGroup.contentUri,
				new String[]{ContactsUserGroup.Columns.USER_GROUP_ID.getName()}, 
				selection, 
				selectionArgs, 
				null);
        if (cursor == null)
        	return false;
        // Only the row count matters: one matching row or more means the contact is in the stage
        // pic.
        int contactCount = cursor.getCount();
        cursor.close();
        if (contactCount > 0) 
        	return true;
        else
        	return false;
	}
	/**
	 * For each team role group and each stage pic role with the same role id, the group's user
	 * group id is added; e.g. team groups (r1, ugA) and (r2, ugB) with stage role r2 give [ugB].
	 * The order follows the team's role groups, and a group matched by two pic roles is added
	 * twice.
	 */
	public static List<String> getStagePicUserGroupIds(RealmWorkflowStage page, RealmWorkflowTeam team) {
		RealmList<RealmWorkflowStagePicRole> stagePicRoles = page.getStagePicRoles();
		List<String> stagePicUserGroupIds = new ArrayList<String>();
		for (RealmWorkflowRoleGroup teamRoleGroup : team.getRoleGroups()) {
			for (RealmWorkflowStagePicRole stagePicRole : stagePicRoles) {
				// The team role group's role id is dereferenced directly, so team role groups are
				// expected to carry a role id.
				if (teamRoleGroup.getRoleId().equals(stagePicRole.getRoleId())) {
					String stagePicUserGroupId = teamRoleGroup.getUserGroupId();
					stagePicUserGroupIds.add(stagePicUserGroupId);
				}
			}
		}
		// Adds one level of children: the children of the matched groups are looked up, but their
		// own children are not. Duplicates between the two lists are not removed.
		List<String> childUserGroupIds= getChildUserGroupIds(stagePicUserGroupIds);
		stagePicUserGroupIds.addAll(childUserGroupIds);
		return stagePicUserGroupIds;
	}
	/**
	 * Returns the child group ids of the given parents from ChildParentUserGroup; the HashSet
	 * removes duplicates but loses order.
	 */
	private static List<String> getChildUserGroupIds(List<String> parentUserGroupIds) {
		Set<String> childUserGroupIds = new HashSet<String>();
		SqlUtils.Selection2 selection = SqlUtils.inCollection( 
				parentUserGroupIds, 
				ChildParentUserGroup.Columns.PARENT_USER_GROUP_ID.getName(), 
				true);
		ContentResolver resolver = SoltenorApp.getInstance().getContentResolver();
		Cursor cursor = resolver.query(ChildParentUserGroup.contentUri,
        		new String[] { ChildParentUserGroup.Columns.CHILD_USER_GROUP_ID.getName() },
        		selection.getSelection(),
        		selection.getSelectionArgs(),
        		null);
        if (cursor != null) {
        	if (cursor.moveToFirst()) {
    			do {
    				String userGroupId = cursor.getString(0);
    				childUserGroupIds.add(userGroupId);
    			} while (cursor.moveToNext());
    		}
    		cursor.close();
        }
    	return new ArrayList<String>(childUserGroupIds);
	}
	/**
	 * Returns the given group ids that have at least one contact row, each once. "distinct" in the
	 * projection makes the query return each id once, and the set also drops duplicates, so input
	 * order is not kept.
	 */
	public static List<String> getDistinctUserGroupIds(List<String> userGroupIds) {
		Set<String> distinctUserGroupIds = new HashSet<String>();
		SqlUtils.Selection2 selection = SqlUtils.inCollection( 
				userGroupIds, 
				ContactsUserGroup.Columns.USER_GROUP_ID.getName(), 
				true);
		ContentResolver resolver = SoltenorApp.getInstance().getContentResolver();
		Cursor cursor = resolver.query(ContactsUserGroup.contentUri,
				new String[]{"distinct " + ContactsUserGroup.Columns.USER_GROUP_ID.getName()}, 
				selection.getSelection(), 
				selection.getSelectionArgs(), 
				null);
        if (cursor != null) {
        	if (cursor.moveToFirst()) {
    			do {
    				String userGroupId = cursor.getString(0);
    				distinctUserGroupIds.add(userGroupId);
    			} while (cursor.moveToNext());
    		}
    		cursor.close();
        }
    	return new ArrayList<String>(distinctUserGroupIds);
	}
	/**
	 * Builds a form and its parts, then flags whether the active account is pic or a target of the
	 * active stage and stores the form's search text.
	 */
	public static RealmWorkflowForm toFormRealm(Realm realm, WorkflowFormResponse data, RealmList<RealmWorkflowCustomFieldValue> values, List<String> contentGroupIds) {
		if (data == null)
			return null;
		// Stage pic user ids are compared with the active account id held in this variable.
		String currentUserGroupId = SessionManager.getInstance().getActiveAccountId();
		boolean isPic = false;
		// The form id is the key value, so storing a form whose id already exists makes
		// createObject fail.
		RealmWorkflowForm realmItem = realm.createObject(RealmWorkflowForm.class, data.form_id);
		realmItem.setActiveStageId(data.active_stage_id);
		realmItem.setCompanyDomain(data.company_domain);
		realmItem.setCreatedBy(data.created_by);
		realmItem.setCreateDate(data.create_date);
		realmItem.setFormNo(data.form_no);
		realmItem.setIsDeleted(data.is_deleted);
		realmItem.setTeamId(data.team_id);
		realmItem.setTypeId(data.type_id);
		realmItem.setUpdateDate(data.update_date);

		realmItem.setCreator(toCreatorRealm(realm, data.creator));
		realmItem.setTeam(toTeamRealm(realm, data.team));
		realmItem.setType(toTypeRealm(realm, data.type));
		// The supplied values replace the form's list only when they are non-empty; otherwise the
		// list stays as created.
		if (values != null && !values.isEmpty()) {
			realmItem.setValues(values);
		}
		if (data.custom_fields != null) 
			for (WorkflowCustomFieldValueResponse item : data.custom_fields) {
				RealmWorkflowCustomFieldValue subItem = toCustomFieldValueRealm(realm, item);
				realmItem.getCustomFields().add(subItem);
		}
		
		boolean isActiveStageInStagePic = false;
		// Each stage pic entry is stored; an entry whose stage equals the active stage sets
		// isActiveStageInStagePic, and if its user is the active account it also sets isPic.
		// Example: active stage s2 with entries (s1, u1) and (s2, me) sets both flags.
		if (data.form_stage_pic != null) 
			for (WorkflowFormStagePicResponse item : data.form_stage_pic) {
				RealmWorkflowFormStagePic subItem = toFormStagePicRealm(realm, item);
				realmItem.getFormStagePics().add(subItem);
				// The null check covers null elements; a stored entry needs a stage id, because
				// equals is called on it.
				boolean isCurrentStage = subItem != null && subItem.getStageId().equals(data.active_stage_id);
				if (isCurrentStage)
					isActiveStageInStagePic = true;
				if (isPic == false && isCurrentStage && subItem.getUserId().equals(currentUserGroupId))
					isPic = true;
		}
		realmItem.setIsPic(isPic);
		if (data.observer_ids != null) 
			for (String item : data.observer_ids) {
				realmItem.getObserverIds().add(item);
		}
		
		// isTarget is checked only when the active stage has no pic entry; then it is true if any
		// pic target group is in contentGroupIds. Example: no entry for the active stage, targets
		// [g1, g3], contentGroupIds [g3] gives true.
		boolean isTarget = false; 
		if (data.pic_target_groups != null) {
			for (String picTargetGroupId : data.pic_target_groups) {
				realmItem.getPicTargetGroups().add(picTargetGroupId);
				// only check when the active stage is not in stage pic
				if (!isActiveStageInStagePic) {
					// contentGroupIds is read here without a null check, so it must be non-null
					// whenever target groups exist and the active stage has no pic entry.
					if (contentGroupIds.contains(picTargetGroupId)) {
						isTarget = true;
					}
				}
			}
		}
		realmItem.setIsTarget(isTarget);
		// Two builders are used, one over the form's custom field values and one over the supplied
		// values. Their texts are joined with a space and trimmed, so "" and "abc" give "abc" with
		// no stray space.
		WorkflowSearchTextBuilder infoColBuilder = new WorkflowSearchTextBuilder(realm, realmItem.getTypeId(), realmItem.getCustomFields());
		WorkflowSearchTextBuilder deetsColBuilder = new WorkflowSearchTextBuilder(realm, realmItem.getTypeId(), realmItem.getValues());
		String searchText = infoColBuilder.getSearchText() + " " + deetsColBuilder.getSearchText();
		realmItem.setSearchText(searchText.trim());
		return realmItem;
	}

	/**
	 * Copies stage, user and form ids of one pic entry; null input gives null.
	 */
	public static RealmWorkflowFormStagePic toFormStagePicRealm(Realm realm, WorkflowFormStagePicResponse data) {
		if (data == null)
			return null;
		RealmWorkflowFormStagePic realmItem = realm.createObject(RealmWorkflowFormStagePic.class);
		realmItem.setStageId(data.stage_id);
		realmItem.setUserId(data.user_id);
		realmItem.setFormId(data.form_id);
		return realmItem;
	}

	/**
	 * Copies field id, stage id and value of one custom field answer; null input gives null.
	 */
	public static RealmWorkflowCustomFieldValue toCustomFieldValueRealm(Realm realm, WorkflowCustomFieldValueResponse data) {
		if (data == null)
			return null;

		RealmWorkflowCustomFieldValue realmItem = realm.createObject(RealmWorkflowCustomFieldValue.class);
		realmItem.setFieldId(data.field_id);
		realmItem.setStageId(data.stage_id);
		realmItem.setValue(data.value);
		return realmItem;
	}

	/**
	 * Copies every creator field one to one; null input gives null and no row.
	 */
	public static RealmWorkflowCreator toCreatorRealm(Realm realm, WorkflowCreatorResponse data) {
		if (data == null)
			return null;
		RealmWorkflowCreator realmItem = realm.createObject(RealmWorkflowCreator.class);
		realmItem.setAccType(data.acc_type);
		realmItem.setCompanyDomain(data.company_domain);
		realmItem.setCreateDate(data.create_date);
		realmItem.setCrewNo(data.crew_no);
		realmItem.setDeleted(data.deleted);
		realmItem.setDepartmentCode(data.department_code);
		realmItem.setDepartmentName(data.department_name);
		realmItem.setEmail(data.email);
		realmItem.setJobCode(data.job_code);
		realmItem.setJobTitle(data.job_title);
		realmItem.setLocked(data.locked);
		realmItem.setMobile(data.mobile);
		realmItem.setName(data.name);
		realmItem.setPic(data.pic);
		realmItem.setPublicMessage(data.public_message);
		realmItem.setRegistrationDate(data.registration_date);
		realmItem.setRegistrationState(data.registration_state);
		realmItem.setSecondFactor(data.second_factor);
		realmItem.setStaffId(data.staff_id);
		realmItem.setStaffName(data.staff_name);
		realmItem.setStoreCode(data.store_code);
		realmItem.setStoreName(data.store_name);
		realmItem.setTitle(data.title);
		realmItem.setUpdateDate(data.update_date);
		realmItem.setUserId(data.user_id);
		realmItem.setUserName(data.user_name);
		return realmItem;
	}
	/**
	 * Reads check box detail JSON with the given mapper; an IOException is logged and turned into
	 * null, so callers must check for null.
	 */
	public static WorkflowCheckBoxDetail parseCheckBoxDetail(String detailJson, ObjectMapper mapper) {
		try {
			WorkflowCheckBoxDetail detail = mapper.readValue(detailJson, WorkflowCheckBoxDetail.class);
			return detail;
		} catch (IOException e) {
			CommonLogger.logException(e);
			return null;
		}
	}
	/**
	 * Same read-and-log pattern for multiple choice detail, returning null when the JSON cannot be
	 * read.
	 */
	public static WorkflowMultipleChoiceDetail parseMultipleChoiceDetail(String detailJson, ObjectMapper mapper) {
		try {
			WorkflowMultipleChoiceDetail detail = mapper.readValue(detailJson, WorkflowMultipleChoiceDetail.class);
			return detail;
		} catch (IOException e) {
			CommonLogger.logException(e);
			return null;
		}
	}
	/**
	 * Same pattern for drop-down detail; a read failure is logged and gives null.
	 */
	public static WorkflowDropDownDetail parseDropDownDetail(String detailJson, ObjectMapper mapper) {
		WorkflowDropDownDetail detail;
		try {
			detail = mapper.readValue(detailJson, WorkflowDropDownDetail.class);
			return detail;
		} catch (IOException e) {
			CommonLogger.logException(e);
			return null;
		}
	}
	/**
	 * Same pattern for photo attachment detail; null on a failed read.
	 */
	public static WorkflowPhotoAttachmentDetail parsePhotoAttachmentDetail(String detailJson, ObjectMapper mapper) {
		WorkflowPhotoAttachmentDetail detail;
		try {
			detail = mapper.readValue(detailJson, WorkflowPhotoAttachmentDetail.class);
			return detail;
		} catch (IOException e) {
			CommonLogger.logException(e);
			return null;
		}
	}
	/**
	 * Same pattern for text display detail; null on a failed read.
	 */
	public static WorkflowTextDisplayDetail parseTextDisplayDetail(String detailJson, ObjectMapper mapper) {
		WorkflowTextDisplayDetail detail;
		try {
			detail = mapper.readValue(detailJson, WorkflowTextDisplayDetail.class);
			return detail;
		} catch (IOException e) {
			CommonLogger.logException(e);
			return null;
		}
	}
	/**
	 * Same pattern for contact detail; null on a failed read.
	 */
	public static WorkflowContactDetail parseContactDetail(String detailJson, ObjectMapper mapper) {
		WorkflowContactDetail detail;
		try {
			detail = mapper.readValue(detailJson, WorkflowContactDetail.class);
			return detail;
		} catch (IOException e) {
			CommonLogger.logException(e);
			return null;
		}
	}
	/**
	 * Same pattern for attachment detail; null on a failed read.
	 */
	public static WorkflowAttachmentDetail parseAttachmentDetail(String detailJson, ObjectMapper mapper) {
		WorkflowAttachmentDetail detail;
		try {
			detail = mapper.readValue(detailJson, WorkflowAttachmentDetail.class);
			return detail;
		} catch (IOException e) {
			CommonLogger.logException(e);
			return null;
		}
	}
	/**
	 * Maps contact id to name for the given ids, ordered by name without regard to case; the
	 * LinkedHashMap keeps that order for callers.
	 */
	public static Map<String, String> getContactNames(Context context, List<String> contactIds) {
		Map<String, String> contactNames = new LinkedHashMap<String, String>();
		// The literal IN clause puts the ids straight into the SQL, which is why the query passes
		// null selection arguments.
		String selection = SqlUtils.inCollectionLiteral(contactIds, Contacts.Columns.ID.getName(), true);
		String sortBy = new SqlUtils.OrderClause(Contacts.Columns.NAME.getName()).withNoCase(true).toClause();
		Cursor cursor = context.getContentResolver().query(Contacts.CONTACTS_URI,
        		new String[] { Contacts.Columns.NAME.getName(), Contacts.Columns.ID.getName() },
        		selection, null, sortBy);
		// With no cursor the empty map is returned, and there is nothing to close.
		if (cursor == null) {
			return contactNames;
		}
        if (cursor.moveToFirst()) {
			do {
				String contactName = cursor.getString(0);
				String contactId = cursor.getString(1);
				// Keyed by contact id, so a repeated id keeps the name from its last row.
				contactNames.put(contactId, contactName);
			} while (cursor.moveToNext());
        }
        cursor.close();
        return contactNames;
	}
	

}
