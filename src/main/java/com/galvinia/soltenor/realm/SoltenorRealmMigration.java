/*
 * Upgrades the per-user Soltenor realm from schema 0 to 8, one step per block. Step 0 creates the
 * whole workflow model. Later steps add form fields, chat ringtone and hashtag classes, training
 * date and mandatory fields, and an HTTP auth flag. Realm passes the stored version, and each
 * block bumps a local counter so the next block fires, so an old file runs every remaining step in
 * sequence.
 */
package com.galvinia.soltenor.realm;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

/**
 * Paired with schema version 8 in RealmFactory.openUserRealm, so adding a step needs a new block
 * here and a raised version there.
 */
public class SoltenorRealmMigration implements RealmMigration {

    /**
     * A file at version 5 runs the blocks for 5, 6 and 7 and ends at 8. newVersion is never read.
     */
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();

        if (oldVersion == 0) {

            // Classes are created in dependency order. schema.get returns null for a class that
            // does not exist yet, so each class passed to addRealmObjectField or addRealmListField
            // must be created earlier in this block.
            schema.create("RealmWorkflowCreator")
                    .addField("dbRecordCreateTime", long.class)
                    .addField("accType", int.class)
                    .addField("companyDomain", String.class)
                    .addField("createDate", double.class)
                    .addField("crewNo", String.class)
                    .addField("deleted", int.class)
                    .addField("departmentCode", String.class)
                    .addField("departmentName", String.class)
                    .addField("email", String.class)
                    .addField("jobCode", String.class)
                    .addField("jobTitle", String.class)
                    .addField("locked", int.class)
                    .addField("mobile", String.class)
                    .addField("name", String.class)
                    .addField("pic", String.class)
                    .addField("publicMessage", String.class)
                    .addField("registrationDate", double.class)
                    .addField("registrationState", int.class)
                    .addField("secondFactor", String.class)
                    .addField("staffId", String.class)
                    .addField("staffName", String.class)
                    .addField("storeCode", String.class)
                    .addField("storeName", String.class)
                    .addField("title", String.class)
                    .addField("updateDate", double.class)
                    .addField("userId", String.class)
                    .addField("userName", String.class);

            // Custom field definitions, later linked as lists from both RealmWorkflowStage and
            // RealmWorkflowType.
            schema.create("RealmWorkflowCustomField")
                    .addField("dbRecordCreateTime", long.class)
                    .addField("detail", String.class)
                    .addField("fieldId", String.class)
                    .addField("fieldIndex", int.class)
                    .addField("fieldType", int.class)
                    .addField("isNullable", int.class)
                    .addField("name", String.class)
                    .addField("stageId", String.class)
                    .addField("typeId", String.class);


            // Holds only fieldId and stageId strings next to the value, with no link to the
            // definition class.
            schema.create("RealmWorkflowCustomFieldValue")
                    .addField("dbRecordCreateTime", long.class)
                    .addField("fieldId", String.class)
                    .addField("stageId", String.class)
                    .addField("value", String.class);

            // Must precede RealmWorkflowRoleGroup, which links to it.
            schema.create("RealmWorkflowRole")
                    .addField("dbRecordCreateTime", long.class)
                    .addField("description", String.class)
                    .addField("name", String.class)
                    .addField("roleId", String.class)
                    .addField("templateId", String.class);

            schema.create("RealmWorkflowStagePicRole")
                    .addField("dbRecordCreateTime", long.class)
                    .addField("roleId", String.class)
                    .addField("stageId", String.class);

            schema.create("RealmWorkflowTeamTemplate")
                    .addField("dbRecordCreateTime", long.class)
                    .addField("companyDomain", String.class)
                    .addField("description", String.class)
                    .addField("name", String.class)
                    .addField("templateId", String.class);

            // Comes after RealmWorkflowRole, which it links as a single object through role.
            schema.create("RealmWorkflowRoleGroup")
                    .addField("dbRecordCreateTime", long.class)
                    .addField("companyDomain", String.class)
                    .addField("createDate", double.class)
                    .addField("extension", String.class)
                    .addField("isManager", int.class)
                    .addField("isStore", int.class)
                    .addField("name", String.class)
                    .addField("roleGroupId", String.class)
                    .addField("roleId", String.class)
                    .addField("storeCode", String.class)
                    .addField("teamId", String.class)
                    .addField("updateDate", double.class)
                    .addField("userGroupId", String.class)
                    .addRealmObjectField("role", schema.get("RealmWorkflowRole"));

            // teamId is indexed for faster equality queries. roleGroups needs
            // RealmWorkflowRoleGroup from above, and enabledFormTypeIds is a list of plain strings
            // rather than links.
            schema.create("RealmWorkflowTeam")
                    .addField("dbRecordCreateTime", long.class)
                    .addField("companyDomain", String.class)
                    .addField("createDate", double.class)
                    .addField("extension", String.class)
                    .addField("isManager", int.class)
                    .addField("isStore", int.class)
                    .addField("name", String.class)
                    .addField("storeCode", String.class)
                    .addField("teamCode", String.class)
                    .addField("teamId", String.class, FieldAttribute.INDEXED)
                    .addField("templateId", String.class)
                    .addField("updateDate", double.class)
                    .addField("userGroupId", String.class)
                    .addRealmListField("roleGroups", schema.get("RealmWorkflowRoleGroup"))
                    .addField("lowercaseName", String.class)
                    .addRealmListField("enabledFormTypeIds", String.class);

            // Depends on RealmWorkflowStagePicRole and RealmWorkflowCustomField, both created
            // above.
            schema.create("RealmWorkflowStage")
                    .addField("dbRecordCreateTime", long.class)
                    .addField("name", String.class)
                    .addField("order", int.class)
                    .addField("picMethod", String.class)
                    .addField("picNotify", int.class)
                    .addField("stageId", String.class, FieldAttribute.INDEXED)
                    .addField("typeId", String.class)
                    .addRealmListField("stagePicRoles", schema.get("RealmWorkflowStagePicRole"))
                    .addRealmListField("customFields", schema.get("RealmWorkflowCustomField"));

            // Depends on the team template, stage and custom field classes, so it comes after all
            // three. enabledTeamIds again stores ids as plain strings.
            schema.create("RealmWorkflowType")
                    .addField("dbRecordCreateTime", long.class)
                    .addField("formNoFormat", String.class)
                    .addField("name", String.class)
                    .addField("typeId", String.class, FieldAttribute.INDEXED)
                    .addField("templateId", String.class)
                    .addField("companyDomain", String.class)
                    .addField("visibleToMember", int.class)
                    .addField("visibleInAppMenu", int.class)
                    .addField("listFormat", String.class)
                    .addRealmObjectField("teamTemplate", schema.get("RealmWorkflowTeamTemplate"))
                    .addRealmListField("stages", schema.get("RealmWorkflowStage"))
                    .addRealmListField("customFields", schema.get("RealmWorkflowCustomField"))
                    .addField("lowercaseName", String.class)
                    .addRealmListField("enabledTeamIds", String.class);

            // Holds stageId, userId and formId strings. RealmWorkflowForm lists it under
            // formStagePic, so it must exist first.
            schema.create("RealmWorkflowFormStagePic")
                    .addField("dbRecordCreateTime", long.class)
                    .addField("stageId", String.class)
                    .addField("userId", String.class)
                    .addField("formId", String.class);

            // formId is the primary key, so it is unique and indexed and two forms with the same
            // id cannot coexist. The class links creator, team and type, and keeps customFields
            // and localDraftCustomFields as two lists of the same value class.
            schema.create("RealmWorkflowForm")
                    .addField("dbRecordCreateTime", long.class)
                    .addField("formId", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("activeStageId", String.class, FieldAttribute.INDEXED)
                    .addField("companyDomain", String.class)
                    .addField("createdBy", String.class)
                    .addField("createDate", double.class)
                    .addField("formNo", String.class)
                    .addField("isDeleted", int.class)
                    .addField("teamId", String.class, FieldAttribute.INDEXED)
                    .addField("typeId", String.class, FieldAttribute.INDEXED)
                    .addField("updateDate", double.class)
                    .addField("isLocalDraft", boolean.class )
                    .addField("isUserActiveStagePic", boolean.class)
                    .addRealmObjectField("creator", schema.get("RealmWorkflowCreator"))
                    .addRealmObjectField("team", schema.get("RealmWorkflowTeam"))
                    .addRealmObjectField("type", schema.get("RealmWorkflowType"))
                    .addRealmListField("customFields", schema.get("RealmWorkflowCustomFieldValue"))
                    .addRealmListField("localDraftCustomFields", schema.get("RealmWorkflowCustomFieldValue"))
                    .addRealmListField("formStagePic", schema.get("RealmWorkflowFormStagePic"))
                    .addField("searchString", String.class);

            // Created last because it lists both RealmWorkflowType and RealmWorkflowTeam.
            // prefVersion is the primary key, so there is at most one row per version string.
            schema.create("RealmWorkflowPref")
                    .addField("dbRecordCreateTime", long.class)
                    .addField("prefVersion", String.class, FieldAttribute.PRIMARY_KEY)
                    .addRealmListField("formTypeOptions", schema.get("RealmWorkflowType"))
                    .addRealmListField("teamOptions", schema.get("RealmWorkflowTeam"));

            // Without this increment the check for version 1 would fail and observerIds would
            // never be added to a fresh upgrade.
            oldVersion++;
        }

        // observerIds, like picTargetGroups in the next step, is a list of primitive strings on
        // the form.
        if (oldVersion == 1) {
            RealmObjectSchema workflowSchema = schema.get("RealmWorkflowForm");
            workflowSchema.addRealmListField("observerIds", String.class);

            oldVersion++;
        }

        // isPendingItem is a required boolean, so existing forms start as false.
        if (oldVersion == 2) {
            RealmObjectSchema workflowSchema = schema.get("RealmWorkflowForm");
            workflowSchema.addField("isPendingItem", boolean.class)
                    .addRealmListField("picTargetGroups", String.class);

            oldVersion++;
        }

        // New class keyed by chatId, giving at most one ringtone row per chat.
        if (oldVersion == 3) {

            RealmObjectSchema ObjectSchema = schema.create("RealmChatRingtone");
            ObjectSchema.addField("dbRecordCreateTime", long.class);
            ObjectSchema.addField("chatId", String.class, FieldAttribute.PRIMARY_KEY);
            ObjectSchema.addField("ringtoneKey", String.class);

            oldVersion++;
        }


        // Same keying as the ringtone class, with tags as a string list, so each chat holds one
        // tag list.
        if (oldVersion == 4) {

            RealmObjectSchema ObjectSchema = schema.create("RealmChatHashTag");
            ObjectSchema.addField("dbRecordCreateTime", long.class);
            ObjectSchema.addField("chatId", String.class, FieldAttribute.PRIMARY_KEY);
            ObjectSchema.addRealmListField("tags", String.class);

            oldVersion++;
        }

        // This step and the next modify training classes that no block here creates, so they rely
        // on those classes already being in the file. The primitive double fields are required, so
        // existing rows get 0.
        if (oldVersion == 5) {

            RealmObjectSchema ObjectSchema = schema.get("RealmTrainingCourseDetailMaterial");
            ObjectSchema.addField("quizStart", double.class);
            ObjectSchema.addField("quizEnd", double.class);
            ObjectSchema.addField("displayStart", double.class);
            ObjectSchema.addField("displayEnd", double.class);

            ObjectSchema = schema.get("RealmTrainingQuizDetail");
            ObjectSchema.addField("quizStart", double.class);
            ObjectSchema.addField("quizEnd", double.class);
            ObjectSchema.addField("displayStart", double.class);
            ObjectSchema.addField("displayEnd", double.class);

            oldVersion++;
        }

        // Both training classes get the same required int flag, starting at 0 for existing rows.
        if (oldVersion == 6) {

            RealmObjectSchema ObjectSchema = schema.get("RealmTrainingQuizDetail");
            ObjectSchema.addField("isAllQuestionsMandatory", int.class);

            ObjectSchema = schema.get("RealmTrainingCourseDetailMaterial");
            ObjectSchema.addField("isAllQuestionsMandatory", int.class);

            oldVersion++;
        }

        // Final step, 7 to 8. The counter is not incremented because no later block exists, and
        // RealmHttpAuthStore must already be present in the file.
        if (oldVersion == 7) {

            RealmObjectSchema ObjectSchema = schema.get("RealmHttpAuthStore");
            ObjectSchema.addField("isRequireUserInput", boolean.class);

        }

    }

    /**
     * Every instance equals every other, so configurations built with separate migration objects
     * compare equal when a file that is already open is opened again.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof SoltenorRealmMigration;
    }

    /**
     * Fixed hash code, consistent with equals.
     */
    @Override
    public int hashCode() {
        return 123456;
    }

}
