package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Dispatch table over the 33 model classes in com.galvinia.soltenor.realm.model. Every method below
 * lists the same classes in the same order and pairs each model class with the same proxy
 * class: RealmHttpAuthStore with RealmHttpAuthStoreRealmProxy, RealmWorkflowTeam with RealmWorkflowTeamRealmProxy, and so on. Adding, removing or renaming a
 * model means editing the set, the map in getExpectedObjectSchemaInfoMap() and every if-chain, keeping the same pairing. A
 * class left out of any one chain reaches throw getMissingProxyClassException(clazz) in that method only.
 */
@RealmModule
class SoltenorRealmModuleMediator extends io.realm.internal.RealmProxyMediator {

    /**
     * Fixed at class load and never reassigned; getModelClasses() hands out this single instance to every
     * caller.
     */
    private static final Set<Class<? extends RealmModel>> modelClasses;
    static {
        // HashSet(33) creates a backing HashMap rounded up to 64 buckets, and at the default load
        // factor of 0.75 its resize threshold is 48, so the 33 adds below never trigger a rehash.
        // The list could grow to 48 classes before the first resize, and past that it still works
        // after one rehash.
        Set<Class<? extends RealmModel>> set = new HashSet<Class<? extends RealmModel>>(33);
        // A HashSet keeps no insertion order, so iterating getModelClasses() can yield these
        // classes in any order; the order of the adds matters only for reading the file. Adding a
        // class that is already present returns false and changes nothing, so a duplicated line
        // would leave 32 distinct entries instead of 33.
        set.add(com.galvinia.soltenor.realm.model.RealmHttpAuthStore.class);
        set.add(com.galvinia.soltenor.realm.model.RealmWorkflowTeam.class);
        set.add(com.galvinia.soltenor.realm.model.RealmTrainingCourseListItem.class);
        set.add(com.galvinia.soltenor.realm.model.RealmTrainingCourseMaterialUserStatus.class);
        set.add(com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookAudioTrack.class);
        set.add(com.galvinia.soltenor.realm.model.RealmWorkflowCustomFieldValue.class);
        set.add(com.galvinia.soltenor.realm.model.RealmWorkflowFormStagePic.class);
        set.add(com.galvinia.soltenor.realm.model.RealmWorkflowForm.class);
        set.add(com.galvinia.soltenor.realm.model.RealmChatRingtone.class);
        set.add(com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookAudioType.class);
        set.add(com.galvinia.soltenor.realm.model.RealmTrainingQuizListItem.class);
        set.add(com.galvinia.soltenor.realm.model.RealmTrainingQuizType.class);
        set.add(com.galvinia.soltenor.realm.model.RealmTrainingCourseDetail.class);
        set.add(com.galvinia.soltenor.realm.model.RealmWorkflowStagePicRole.class);
        set.add(com.galvinia.soltenor.realm.model.RealmTrainingQuizField.class);
        set.add(com.galvinia.soltenor.realm.model.RealmChatHashTag.class);
        set.add(com.galvinia.soltenor.realm.model.RealmTrainingQuizUserStatus.class);
        set.add(com.galvinia.soltenor.realm.model.RealmTrainingQuizAttempt.class);
        set.add(com.galvinia.soltenor.realm.model.RealmWorkflowType.class);
        set.add(com.galvinia.soltenor.realm.model.RealmTrainingQuizPref.class);
        set.add(com.galvinia.soltenor.realm.model.RealmTrainingCourseDetailMaterial.class);
        set.add(com.galvinia.soltenor.realm.model.RealmWorkflowRoleGroup.class);
        set.add(com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookBookmark.class);
        set.add(com.galvinia.soltenor.realm.model.RealmWorkflowRole.class);
        set.add(com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookPage.class);
        set.add(com.galvinia.soltenor.realm.model.RealmWorkflowCustomField.class);
        set.add(com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbook.class);
        set.add(com.galvinia.soltenor.realm.model.RealmTrainingQuizCustomField.class);
        set.add(com.galvinia.soltenor.realm.model.RealmWorkflowPref.class);
        set.add(com.galvinia.soltenor.realm.model.RealmWorkflowCreator.class);
        set.add(com.galvinia.soltenor.realm.model.RealmWorkflowStage.class);
        set.add(com.galvinia.soltenor.realm.model.RealmTrainingQuizDetail.class);
        // Last of the 33 adds. A new model class has to be added before the wrap that follows; one
        // that appears only in the if-chains is still missing from getModelClasses().
        set.add(com.galvinia.soltenor.realm.model.RealmWorkflowTeamTemplate.class);
        // Wrapping after the last add freezes the contents. Any add or remove through the set
        // returned by getModelClasses() throws UnsupportedOperationException, so every caller sees the same 33
        // classes.
        modelClasses = Collections.unmodifiableSet(set);
    }

    /**
     * Builds a fresh HashMap on every call, from each model class to the schema info reported by
     * its paired proxy, by calling one static getter per class. Nothing is cached: each call runs
     * all 33 getters again, and the caller receives its own mutable map, so changing it does not
     * affect later calls. The keys are expected to be exactly the classes in modelClasses; a class
     * left out here has no expected schema entry even if the dispatch chains handle it.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Capacity 33 gives 64 buckets with a threshold of 48, so the 33 puts that follow fit
        // without a resize.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(33);
        // map.put replaces any earlier value stored under the same key. Listing a class twice
        // would keep only the later getter's result and leave the map with fewer than 33 entries,
        // with no error raised.
        map.put(com.galvinia.soltenor.realm.model.RealmHttpAuthStore.class, RealmHttpAuthStoreRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galvinia.soltenor.realm.model.RealmWorkflowTeam.class, RealmWorkflowTeamRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galvinia.soltenor.realm.model.RealmTrainingCourseListItem.class, RealmTrainingCourseListItemRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galvinia.soltenor.realm.model.RealmTrainingCourseMaterialUserStatus.class, RealmTrainingCourseMaterialUserStatusRealmProxy.getExpectedObjectSchemaInfo());
        // RealmNewCorporateMaterialEbookAudioTrack is paired with EbookAudioTrackRealmProxy, whose
        // name drops the RealmNewCorporateMaterial part. The same proxy class serves this model in
        // createColumnInfo, newInstance, copyOrUpdate, insert, insertOrUpdate and
        // createDetachedCopy, so a rename of that proxy touches every chain.
        map.put(com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookAudioTrack.class, EbookAudioTrackRealmProxy.getExpectedObjectSchemaInfo());
        // This proxy is read through getSchemaInfo() instead of getExpectedObjectSchemaInfo(). The
        // same holds for EbookBookmarkRealmProxy, WorkflowCustomFieldRealmProxy and
        // WorkflowPrefRealmProxy further down, which makes four getSchemaInfo() calls in all.
        map.put(com.galvinia.soltenor.realm.model.RealmWorkflowCustomFieldValue.class, RealmWorkflowCustomFieldValueRealmProxy.getSchemaInfo());
        map.put(com.galvinia.soltenor.realm.model.RealmWorkflowFormStagePic.class, RealmWorkflowFormStagePicRealmProxy.getExpectedObjectSchemaInfo());
        // The getter name differs per class (getSchemaInfo on EbookBookmarkRealmProxy, C on RealmWorkflowCreatorRealmProxy, getExpectedObjectSchemaInfo on RealmHttpAuthStoreRealmProxy), so a new line
        // can't be copied from a neighbouring one with only the class swapped.
        map.put(com.galvinia.soltenor.realm.model.RealmWorkflowForm.class, WorkflowFormRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galvinia.soltenor.realm.model.RealmChatRingtone.class, RealmChatRingtoneRealmProxy.getExpectedObjectSchemaInfo());
        // RealmNewCorporateMaterialEbookAudioType is paired with EbookAudioTypeRealmProxy, a
        // shortened name like the audio track's proxy two entries above.
        map.put(com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookAudioType.class, EbookAudioTypeRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galvinia.soltenor.realm.model.RealmTrainingQuizListItem.class, RealmTrainingQuizListItemRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galvinia.soltenor.realm.model.RealmTrainingQuizType.class, RealmTrainingQuizTypeRealmProxy.getExpectedObjectSchemaInfo());
        // RealmTrainingCourseDetail is paired with CourseDetailRealmProxy, not with a proxy
        // carrying the full model name; that pairing recurs in every chain below.
        map.put(com.galvinia.soltenor.realm.model.RealmTrainingCourseDetail.class, CourseDetailRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galvinia.soltenor.realm.model.RealmWorkflowStagePicRole.class, RealmWorkflowStagePicRoleRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galvinia.soltenor.realm.model.RealmTrainingQuizField.class, RealmTrainingQuizFieldRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galvinia.soltenor.realm.model.RealmChatHashTag.class, RealmChatHashTagRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galvinia.soltenor.realm.model.RealmTrainingQuizUserStatus.class, RealmTrainingQuizUserStatusRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galvinia.soltenor.realm.model.RealmTrainingQuizAttempt.class, RealmTrainingQuizAttemptRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galvinia.soltenor.realm.model.RealmWorkflowType.class, RealmWorkflowTypeRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galvinia.soltenor.realm.model.RealmTrainingQuizPref.class, RealmTrainingQuizPrefRealmProxy.getExpectedObjectSchemaInfo());
        // RealmTrainingCourseDetailMaterial maps to TrainingCourseDetailMaterialRealmProxy, whose
        // name lacks the leading Realm of the model name.
        map.put(com.galvinia.soltenor.realm.model.RealmTrainingCourseDetailMaterial.class, TrainingCourseDetailMaterialRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galvinia.soltenor.realm.model.RealmWorkflowRoleGroup.class, RealmWorkflowRoleGroupRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookBookmark.class, EbookBookmarkRealmProxy.getSchemaInfo());
        map.put(com.galvinia.soltenor.realm.model.RealmWorkflowRole.class, RealmWorkflowRoleRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookPage.class, RealmNewCorporateMaterialEbookPageRealmProxy.getExpectedObjectSchemaInfo());
        // RealmWorkflowCustomField uses WorkflowCustomFieldRealmProxy and its getSchemaInfo()
        // getter, whereas RealmWorkflowCustomFieldValue above keeps the full Realm prefix in its
        // proxy name.
        map.put(com.galvinia.soltenor.realm.model.RealmWorkflowCustomField.class, WorkflowCustomFieldRealmProxy.getSchemaInfo());
        // RealmNewCorporateMaterialEbook is paired with CorporateMaterialEbookRealmProxy, which
        // drops both Realm and New from the model name.
        map.put(com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbook.class, CorporateMaterialEbookRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galvinia.soltenor.realm.model.RealmTrainingQuizCustomField.class, RealmTrainingQuizCustomFieldRealmProxy.getExpectedObjectSchemaInfo());
        // RealmWorkflowPref maps to WorkflowPrefRealmProxy through getSchemaInfo(). In the insert
        // and insertOrUpdate chains this proxy also differs from the rest, exposing insertObject
        // and insertOrUpdateObject.
        map.put(com.galvinia.soltenor.realm.model.RealmWorkflowPref.class, WorkflowPrefRealmProxy.getSchemaInfo());
        // The RealmWorkflowCreator entry is filled from RealmWorkflowCreatorRealmProxy.C(). The
        // same proxy's other static calls in this class use the names createColumnInfo,
        // copyOrUpdate, insert, insertOrUpdate and createDetachedCopy.
        map.put(com.galvinia.soltenor.realm.model.RealmWorkflowCreator.class, RealmWorkflowCreatorRealmProxy.C());
        map.put(com.galvinia.soltenor.realm.model.RealmWorkflowStage.class, WorkflowStageRealmProxy.getExpectedObjectSchemaInfo());
        // RealmTrainingQuizDetail maps to TrainingQuizDetailProxy, the only proxy in this class
        // whose name does not end in RealmProxy.
        map.put(com.galvinia.soltenor.realm.model.RealmTrainingQuizDetail.class, TrainingQuizDetailProxy.getExpectedObjectSchemaInfo());
        map.put(com.galvinia.soltenor.realm.model.RealmWorkflowTeamTemplate.class, RealmWorkflowTeamTemplateRealmProxy.getExpectedObjectSchemaInfo());
        // Returned without an unmodifiable wrapper, unlike modelClasses, so the caller may add or
        // remove entries; because each call builds a new map, such changes are never seen by
        // another caller.
        return map;
    }

    /**
     * Returns the column info built from schemaInfo for one model class. checkClass(clazz) runs before any
     * comparison, so a class it rejects never reaches the chain. Matching uses Class.equals, so
     * only the exact listed classes match. A subclass of a model class matches no branch and ends
     * at throw getMissingProxyClassException(clazz).
     */
    @Override
    public io.realm.internal.ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // The guard runs before any equals call, so whatever checkClass does with an unsupported
        // class happens before this method touches schemaInfo. If it returned normally for a null
        // clazz, the first clazz.equals below would throw NullPointerException.
        checkClass(clazz);

        // The first matching branch returns at once. Because the 33 listed classes are distinct,
        // at most one branch can match, and the order only decides how many equals calls run:
        // RealmHttpAuthStore costs one comparison, while RealmWorkflowTeamTemplate, listed last,
        // costs 33.
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmHttpAuthStore.class)) {
            // schemaInfo is handed on unchanged to the paired proxy's static createColumnInfo, so
            // the concrete ColumnInfo subtype that is returned depends on the branch taken.
            return RealmHttpAuthStoreRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowTeam.class)) {
            return RealmWorkflowTeamRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingCourseListItem.class)) {
            return RealmTrainingCourseListItemRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingCourseMaterialUserStatus.class)) {
            return RealmTrainingCourseMaterialUserStatusRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookAudioTrack.class)) {
            // As in the schema map, this model's column info comes from EbookAudioTrackRealmProxy;
            // pairing it with any other proxy in this one chain would mismatch the column info
            // used by copyOrUpdate.
            return EbookAudioTrackRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowCustomFieldValue.class)) {
            return RealmWorkflowCustomFieldValueRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowFormStagePic.class)) {
            return RealmWorkflowFormStagePicRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowForm.class)) {
            // RealmWorkflowForm uses WorkflowFormRealmProxy here, matching the pairing in the
            // schema map and in the other chains.
            return WorkflowFormRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmChatRingtone.class)) {
            return RealmChatRingtoneRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookAudioType.class)) {
            return EbookAudioTypeRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingQuizListItem.class)) {
            return RealmTrainingQuizListItemRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingQuizType.class)) {
            return RealmTrainingQuizTypeRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingCourseDetail.class)) {
            // CourseDetailRealmProxy again, the same short-named proxy paired with
            // RealmTrainingCourseDetail in the map above.
            return CourseDetailRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowStagePicRole.class)) {
            return RealmWorkflowStagePicRoleRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingQuizField.class)) {
            return RealmTrainingQuizFieldRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmChatHashTag.class)) {
            return RealmChatHashTagRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingQuizUserStatus.class)) {
            return RealmTrainingQuizUserStatusRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingQuizAttempt.class)) {
            return RealmTrainingQuizAttemptRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowType.class)) {
            return RealmWorkflowTypeRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingQuizPref.class)) {
            return RealmTrainingQuizPrefRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingCourseDetailMaterial.class)) {
            return TrainingCourseDetailMaterialRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowRoleGroup.class)) {
            return RealmWorkflowRoleGroupRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookBookmark.class)) {
            return EbookBookmarkRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowRole.class)) {
            return RealmWorkflowRoleRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookPage.class)) {
            return RealmNewCorporateMaterialEbookPageRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowCustomField.class)) {
            return WorkflowCustomFieldRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbook.class)) {
            return CorporateMaterialEbookRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingQuizCustomField.class)) {
            return RealmTrainingQuizCustomFieldRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowPref.class)) {
            return WorkflowPrefRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowCreator.class)) {
            // This proxy's column info comes from a method named createColumnInfo, like the other
            // branches, even though its entry in getExpectedObjectSchemaInfoMap() is filled from
            // C().
            return RealmWorkflowCreatorRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowStage.class)) {
            return WorkflowStageRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingQuizDetail.class)) {
            // TrainingQuizDetailProxy builds the column info for RealmTrainingQuizDetail; this
            // same class is later used to cast the column info passed to its copyOrUpdate.
            return TrainingQuizDetailProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowTeamTemplate.class)) {
            // Last branch; with no match up to here, all 33 comparisons have failed.
            return RealmWorkflowTeamTemplateRealmProxy.createColumnInfo(schemaInfo);
        }
        // There is no fallback return, so a class that passes checkClass(clazz) but isn't listed always
        // ends in an exception rather than a null.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Returns a fixed string for each model class. The strings don't follow the Java class names:
     * RealmHttpAuthStore gives "RealmHttpAuthStore" and RealmWorkflowTeam gives "RealmWorkflowTeam". Renaming a Java
     * model class therefore leaves its string unchanged, and a string has to be edited here on its
     * own if it should change. All 33 strings are distinct; two classes sharing one would be
     * indistinguishable by this name.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // Same guard and the same point of rejection as in createColumnInfo, so an unsupported
        // class fails identically in both methods.
        checkClass(clazz);

        // Class does not override equals, so this is an identity test on the Class object: a class
        // with the same name loaded by a different class loader matches no branch and ends at the
        // throw.
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmHttpAuthStore.class)) {
            // Each literal here equals the simple name of the class on its branch, e.g.
            // RealmChatHashTag.class yields "RealmChatHashTag", the same text
            // Class.getSimpleName() gives for that top-level class.
            return "RealmHttpAuthStore";
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowTeam.class)) {
            return "RealmWorkflowTeam";
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingCourseListItem.class)) {
            return "RealmTrainingCourseListItem";
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingCourseMaterialUserStatus.class)) {
            return "RealmTrainingCourseMaterialUserStatus";
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookAudioTrack.class)) {
            return "RealmNewCorporateMaterialEbookAudioTrack";
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowCustomFieldValue.class)) {
            return "RealmWorkflowCustomFieldValue";
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowFormStagePic.class)) {
            return "RealmWorkflowFormStagePic";
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowForm.class)) {
            return "RealmWorkflowForm";
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmChatRingtone.class)) {
            return "RealmChatRingtone";
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookAudioType.class)) {
            return "RealmNewCorporateMaterialEbookAudioType";
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingQuizListItem.class)) {
            return "RealmTrainingQuizListItem";
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingQuizType.class)) {
            return "RealmTrainingQuizType";
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingCourseDetail.class)) {
            return "RealmTrainingCourseDetail";
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowStagePicRole.class)) {
            return "RealmWorkflowStagePicRole";
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingQuizField.class)) {
            return "RealmTrainingQuizField";
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmChatHashTag.class)) {
            return "RealmChatHashTag";
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingQuizUserStatus.class)) {
            return "RealmTrainingQuizUserStatus";
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingQuizAttempt.class)) {
            return "RealmTrainingQuizAttempt";
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowType.class)) {
            return "RealmWorkflowType";
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingQuizPref.class)) {
            return "RealmTrainingQuizPref";
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingCourseDetailMaterial.class)) {
            return "RealmTrainingCourseDetailMaterial";
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowRoleGroup.class)) {
            return "RealmWorkflowRoleGroup";
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookBookmark.class)) {
            return "RealmNewCorporateMaterialEbookBookmark";
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowRole.class)) {
            return "RealmWorkflowRole";
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookPage.class)) {
            return "RealmNewCorporateMaterialEbookPage";
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowCustomField.class)) {
            return "RealmWorkflowCustomField";
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbook.class)) {
            return "RealmNewCorporateMaterialEbook";
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingQuizCustomField.class)) {
            return "RealmTrainingQuizCustomField";
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowPref.class)) {
            return "RealmWorkflowPref";
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowCreator.class)) {
            return "RealmWorkflowCreator";
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowStage.class)) {
            return "RealmWorkflowStage";
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingQuizDetail.class)) {
            return "RealmTrainingQuizDetail";
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowTeamTemplate.class)) {
            return "RealmWorkflowTeamTemplate";
        }
        // Reached only after checkClass(clazz) returned and all 33 equals tests failed; no default
        // or empty name is returned.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Creates the per-class object for a row. The context is filled first, then the class is
     * checked and constructed, and objectContext.clear() runs in the finally block whatever happens
     * after the fill starts.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, io.realm.internal.Row row, io.realm.internal.ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // Fetched outside the try, so a throw from this call skips objectContext.clear().
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // Filled before checkClass(clazz) and before any constructor call, so the constructors run
            // while the context holds baseRealm, row, columnInfo, acceptDefaultValue and
            // excludeFields. The cast to BaseRealm throws ClassCastException for any other object;
            // that throw is inside the try.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Here the guard comes second: a class it rejects has already had the context loaded
            // with this call's baseRealm and row, and the finally block below empties it again.
            checkClass(clazz);

            // A return statement evaluates the constructor and the cast before the finally block
            // runs, so the context stays set for the whole construction and is cleared only after
            // the new object exists.
            if (clazz.equals(com.galvinia.soltenor.realm.model.RealmHttpAuthStore.class)) {
                // The constructor takes no arguments; baseRealm, row, columnInfo,
                // acceptDefaultValue and excludeFields are not passed to it, only placed in
                // objectContext beforehand. clazz.cast returns the object typed as E and throws
                // ClassCastException if it is not an instance of clazz.
                return clazz.cast(new RealmHttpAuthStoreRealmProxy());
            }
            if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowTeam.class)) {
                return clazz.cast(new RealmWorkflowTeamRealmProxy());
            }
            if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingCourseListItem.class)) {
                return clazz.cast(new RealmTrainingCourseListItemRealmProxy());
            }
            if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingCourseMaterialUserStatus.class)) {
                return clazz.cast(new RealmTrainingCourseMaterialUserStatusRealmProxy());
            }
            if (clazz.equals(com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookAudioTrack.class)) {
                // Constructs EbookAudioTrackRealmProxy, the same class whose static methods serve
                // this model in every other chain; putting a different proxy here alone would make
                // newInstance build a class that differs from the one copyOrUpdate and insert
                // call.
                return clazz.cast(new EbookAudioTrackRealmProxy());
            }
            if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowCustomFieldValue.class)) {
                return clazz.cast(new RealmWorkflowCustomFieldValueRealmProxy());
            }
            if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowFormStagePic.class)) {
                return clazz.cast(new RealmWorkflowFormStagePicRealmProxy());
            }
            if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowForm.class)) {
                return clazz.cast(new WorkflowFormRealmProxy());
            }
            if (clazz.equals(com.galvinia.soltenor.realm.model.RealmChatRingtone.class)) {
                return clazz.cast(new RealmChatRingtoneRealmProxy());
            }
            if (clazz.equals(com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookAudioType.class)) {
                return clazz.cast(new EbookAudioTypeRealmProxy());
            }
            if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingQuizListItem.class)) {
                return clazz.cast(new RealmTrainingQuizListItemRealmProxy());
            }
            if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingQuizType.class)) {
                return clazz.cast(new RealmTrainingQuizTypeRealmProxy());
            }
            if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingCourseDetail.class)) {
                // CourseDetailRealmProxy is built for RealmTrainingCourseDetail, matching its
                // column info from createColumnInfo.
                return clazz.cast(new CourseDetailRealmProxy());
            }
            if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowStagePicRole.class)) {
                return clazz.cast(new RealmWorkflowStagePicRoleRealmProxy());
            }
            if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingQuizField.class)) {
                return clazz.cast(new RealmTrainingQuizFieldRealmProxy());
            }
            if (clazz.equals(com.galvinia.soltenor.realm.model.RealmChatHashTag.class)) {
                return clazz.cast(new RealmChatHashTagRealmProxy());
            }
            if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingQuizUserStatus.class)) {
                return clazz.cast(new RealmTrainingQuizUserStatusRealmProxy());
            }
            if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingQuizAttempt.class)) {
                return clazz.cast(new RealmTrainingQuizAttemptRealmProxy());
            }
            if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowType.class)) {
                return clazz.cast(new RealmWorkflowTypeRealmProxy());
            }
            if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingQuizPref.class)) {
                return clazz.cast(new RealmTrainingQuizPrefRealmProxy());
            }
            if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingCourseDetailMaterial.class)) {
                return clazz.cast(new TrainingCourseDetailMaterialRealmProxy());
            }
            if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowRoleGroup.class)) {
                return clazz.cast(new RealmWorkflowRoleGroupRealmProxy());
            }
            if (clazz.equals(com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookBookmark.class)) {
                return clazz.cast(new EbookBookmarkRealmProxy());
            }
            if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowRole.class)) {
                return clazz.cast(new RealmWorkflowRoleRealmProxy());
            }
            if (clazz.equals(com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookPage.class)) {
                return clazz.cast(new RealmNewCorporateMaterialEbookPageRealmProxy());
            }
            if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowCustomField.class)) {
                return clazz.cast(new WorkflowCustomFieldRealmProxy());
            }
            if (clazz.equals(com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbook.class)) {
                return clazz.cast(new CorporateMaterialEbookRealmProxy());
            }
            if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingQuizCustomField.class)) {
                return clazz.cast(new RealmTrainingQuizCustomFieldRealmProxy());
            }
            if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowPref.class)) {
                // WorkflowPrefRealmProxy is built through its no-argument constructor like the
                // others, although its static insert methods carry different names.
                return clazz.cast(new WorkflowPrefRealmProxy());
            }
            if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowCreator.class)) {
                return clazz.cast(new RealmWorkflowCreatorRealmProxy());
            }
            if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowStage.class)) {
                return clazz.cast(new WorkflowStageRealmProxy());
            }
            if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingQuizDetail.class)) {
                // TrainingQuizDetailProxy is constructed for RealmTrainingQuizDetail; this is the
                // one branch whose proxy name lacks RealmProxy.
                return clazz.cast(new TrainingQuizDetailProxy());
            }
            if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowTeamTemplate.class)) {
                // Last constructor branch; the throw after it still sits inside the try, so
                // objectContext is cleared on that path as well.
                return clazz.cast(new RealmWorkflowTeamTemplateRealmProxy());
            }
            // Still inside the try, so objectContext.clear() also runs on this path.
            throw getMissingProxyClassException(clazz);
        } finally {
            // Runs on every exit after the try starts: a normal return, the throw from getMissingProxyClassException(clazz),
            // or a throw from the fill, checkClass(clazz), the BaseRealm cast or a constructor.
            objectContext.clear();
        }
    }

    /**
     * Returns the single unmodifiable set built in the static block. Two calls give the identical
     * object, no copy is made, and any attempt to change it throws UnsupportedOperationException;
     * iteration follows the HashSet's order, not the order of the adds.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        // No defensive copy is needed here because the wrapper already blocks changes to the
        // contents.
        return modelClasses;
    }

    /**
     * Sends obj to its class's static copyOrUpdate(...) together with realm, that class's column info from
     * realm.getSchema().getColumnInfo(...), and update, cache and flags unchanged. Unlike the methods above, no
     * checkClass(clazz) call comes first; the class is taken from obj itself.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel,io.realm.internal.RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // For a RealmObjectProxy the runtime class is the proxy, so its direct superclass is used
        // as the model class; any other object uses its own class. A null obj gives false for
        // instanceof and then fails at obj.getClass() with NullPointerException. clazz is a raw
        // Class, so clazz.cast returns Object in every branch, and each result needs the unchecked
        // (E) cast.
        Class clazz = (obj instanceof io.realm.internal.RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();

        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmHttpAuthStore.class)) {
            // Column info is looked up from realm.getSchema() on each call, not kept here, and
            // cast to the proxy's nested RealmHttpAuthStoreColumnInfo; an object of another type
            // would fail with ClassCastException before copyOrUpdate runs. update, cache and flags
            // pass through untouched.
            return (E) clazz.cast(RealmHttpAuthStoreRealmProxy.copyOrUpdate(realm, (RealmHttpAuthStoreRealmProxy.RealmHttpAuthStoreColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.RealmHttpAuthStore.class), (com.galvinia.soltenor.realm.model.RealmHttpAuthStore) obj, update, cache, flags));
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowTeam.class)) {
            return (E) clazz.cast(RealmWorkflowTeamRealmProxy.copyOrUpdate(realm, (RealmWorkflowTeamRealmProxy.RealmWorkflowTeamColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.RealmWorkflowTeam.class), (com.galvinia.soltenor.realm.model.RealmWorkflowTeam) obj, update, cache, flags));
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingCourseListItem.class)) {
            return (E) clazz.cast(RealmTrainingCourseListItemRealmProxy.copyOrUpdate(realm, (RealmTrainingCourseListItemRealmProxy.RealmTrainingCourseListItemColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.RealmTrainingCourseListItem.class), (com.galvinia.soltenor.realm.model.RealmTrainingCourseListItem) obj, update, cache, flags));
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingCourseMaterialUserStatus.class)) {
            return (E) clazz.cast(RealmTrainingCourseMaterialUserStatusRealmProxy.copyOrUpdate(realm, (RealmTrainingCourseMaterialUserStatusRealmProxy.RealmTrainingCourseMaterialUserStatusColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.RealmTrainingCourseMaterialUserStatus.class), (com.galvinia.soltenor.realm.model.RealmTrainingCourseMaterialUserStatus) obj, update, cache, flags));
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookAudioTrack.class)) {
            // Here the nested column info type is simply ColumnInfo inside
            // EbookAudioTrackRealmProxy, as it is for CourseDetailRealmProxy,
            // RealmNewCorporateMaterialEbookPageRealmProxy, CorporateMaterialEbookRealmProxy and
            // TrainingQuizDetailProxy; the other 28 branches cast to a nested type with a longer
            // name ending in ColumnInfo.
            return (E) clazz.cast(EbookAudioTrackRealmProxy.copyOrUpdate(realm, (EbookAudioTrackRealmProxy.ColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookAudioTrack.class), (com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookAudioTrack) obj, update, cache, flags));
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowCustomFieldValue.class)) {
            return (E) clazz.cast(RealmWorkflowCustomFieldValueRealmProxy.copyOrUpdate(realm, (RealmWorkflowCustomFieldValueRealmProxy.RealmWorkflowCustomFieldValueColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.RealmWorkflowCustomFieldValue.class), (com.galvinia.soltenor.realm.model.RealmWorkflowCustomFieldValue) obj, update, cache, flags));
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowFormStagePic.class)) {
            return (E) clazz.cast(RealmWorkflowFormStagePicRealmProxy.copyOrUpdate(realm, (RealmWorkflowFormStagePicRealmProxy.RealmWorkflowFormStagePicColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.RealmWorkflowFormStagePic.class), (com.galvinia.soltenor.realm.model.RealmWorkflowFormStagePic) obj, update, cache, flags));
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowForm.class)) {
            return (E) clazz.cast(WorkflowFormRealmProxy.copyOrUpdate(realm, (WorkflowFormRealmProxy.WorkflowFormColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.RealmWorkflowForm.class), (com.galvinia.soltenor.realm.model.RealmWorkflowForm) obj, update, cache, flags));
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmChatRingtone.class)) {
            return (E) clazz.cast(RealmChatRingtoneRealmProxy.copyOrUpdate(realm, (RealmChatRingtoneRealmProxy.RealmChatRingtoneColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.RealmChatRingtone.class), (com.galvinia.soltenor.realm.model.RealmChatRingtone) obj, update, cache, flags));
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookAudioType.class)) {
            return (E) clazz.cast(EbookAudioTypeRealmProxy.copyOrUpdate(realm, (EbookAudioTypeRealmProxy.EbookAudioTypeColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookAudioType.class), (com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookAudioType) obj, update, cache, flags));
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingQuizListItem.class)) {
            return (E) clazz.cast(RealmTrainingQuizListItemRealmProxy.copyOrUpdate(realm, (RealmTrainingQuizListItemRealmProxy.RealmTrainingQuizListItemColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.RealmTrainingQuizListItem.class), (com.galvinia.soltenor.realm.model.RealmTrainingQuizListItem) obj, update, cache, flags));
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingQuizType.class)) {
            return (E) clazz.cast(RealmTrainingQuizTypeRealmProxy.copyOrUpdate(realm, (RealmTrainingQuizTypeRealmProxy.RealmTrainingQuizTypeColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.RealmTrainingQuizType.class), (com.galvinia.soltenor.realm.model.RealmTrainingQuizType) obj, update, cache, flags));
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingCourseDetail.class)) {
            // CourseDetailRealmProxy.ColumnInfo is one of the five plain-named nested column info
            // types; the qualified name keeps it apart from io.realm.internal.ColumnInfo used in
            // createColumnInfo.
            return (E) clazz.cast(CourseDetailRealmProxy.copyOrUpdate(realm, (CourseDetailRealmProxy.ColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.RealmTrainingCourseDetail.class), (com.galvinia.soltenor.realm.model.RealmTrainingCourseDetail) obj, update, cache, flags));
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowStagePicRole.class)) {
            return (E) clazz.cast(RealmWorkflowStagePicRoleRealmProxy.copyOrUpdate(realm, (RealmWorkflowStagePicRoleRealmProxy.RealmWorkflowStagePicRoleColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.RealmWorkflowStagePicRole.class), (com.galvinia.soltenor.realm.model.RealmWorkflowStagePicRole) obj, update, cache, flags));
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingQuizField.class)) {
            return (E) clazz.cast(RealmTrainingQuizFieldRealmProxy.copyOrUpdate(realm, (RealmTrainingQuizFieldRealmProxy.RealmTrainingQuizFieldColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.RealmTrainingQuizField.class), (com.galvinia.soltenor.realm.model.RealmTrainingQuizField) obj, update, cache, flags));
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmChatHashTag.class)) {
            return (E) clazz.cast(RealmChatHashTagRealmProxy.copyOrUpdate(realm, (RealmChatHashTagRealmProxy.RealmChatHashTagColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.RealmChatHashTag.class), (com.galvinia.soltenor.realm.model.RealmChatHashTag) obj, update, cache, flags));
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingQuizUserStatus.class)) {
            return (E) clazz.cast(RealmTrainingQuizUserStatusRealmProxy.copyOrUpdate(realm, (RealmTrainingQuizUserStatusRealmProxy.RealmTrainingQuizUserStatusColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.RealmTrainingQuizUserStatus.class), (com.galvinia.soltenor.realm.model.RealmTrainingQuizUserStatus) obj, update, cache, flags));
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingQuizAttempt.class)) {
            return (E) clazz.cast(RealmTrainingQuizAttemptRealmProxy.copyOrUpdate(realm, (RealmTrainingQuizAttemptRealmProxy.RealmTrainingQuizAttemptColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.RealmTrainingQuizAttempt.class), (com.galvinia.soltenor.realm.model.RealmTrainingQuizAttempt) obj, update, cache, flags));
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowType.class)) {
            return (E) clazz.cast(RealmWorkflowTypeRealmProxy.copyOrUpdate(realm, (RealmWorkflowTypeRealmProxy.RealmWorkflowTypeColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.RealmWorkflowType.class), (com.galvinia.soltenor.realm.model.RealmWorkflowType) obj, update, cache, flags));
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingQuizPref.class)) {
            return (E) clazz.cast(RealmTrainingQuizPrefRealmProxy.copyOrUpdate(realm, (RealmTrainingQuizPrefRealmProxy.RealmTrainingQuizPrefColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.RealmTrainingQuizPref.class), (com.galvinia.soltenor.realm.model.RealmTrainingQuizPref) obj, update, cache, flags));
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingCourseDetailMaterial.class)) {
            return (E) clazz.cast(TrainingCourseDetailMaterialRealmProxy.copyOrUpdate(realm, (TrainingCourseDetailMaterialRealmProxy.TrainingCourseDetailMaterialColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.RealmTrainingCourseDetailMaterial.class), (com.galvinia.soltenor.realm.model.RealmTrainingCourseDetailMaterial) obj, update, cache, flags));
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowRoleGroup.class)) {
            return (E) clazz.cast(RealmWorkflowRoleGroupRealmProxy.copyOrUpdate(realm, (RealmWorkflowRoleGroupRealmProxy.RealmWorkflowRoleGroupColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.RealmWorkflowRoleGroup.class), (com.galvinia.soltenor.realm.model.RealmWorkflowRoleGroup) obj, update, cache, flags));
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookBookmark.class)) {
            return (E) clazz.cast(EbookBookmarkRealmProxy.copyOrUpdate(realm, (EbookBookmarkRealmProxy.EbookBookmarkColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookBookmark.class), (com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookBookmark) obj, update, cache, flags));
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowRole.class)) {
            return (E) clazz.cast(RealmWorkflowRoleRealmProxy.copyOrUpdate(realm, (RealmWorkflowRoleRealmProxy.RealmWorkflowRoleColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.RealmWorkflowRole.class), (com.galvinia.soltenor.realm.model.RealmWorkflowRole) obj, update, cache, flags));
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookPage.class)) {
            return (E) clazz.cast(RealmNewCorporateMaterialEbookPageRealmProxy.copyOrUpdate(realm, (RealmNewCorporateMaterialEbookPageRealmProxy.ColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookPage.class), (com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookPage) obj, update, cache, flags));
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowCustomField.class)) {
            return (E) clazz.cast(WorkflowCustomFieldRealmProxy.copyOrUpdate(realm, (WorkflowCustomFieldRealmProxy.WorkflowCustomFieldColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.RealmWorkflowCustomField.class), (com.galvinia.soltenor.realm.model.RealmWorkflowCustomField) obj, update, cache, flags));
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbook.class)) {
            return (E) clazz.cast(CorporateMaterialEbookRealmProxy.copyOrUpdate(realm, (CorporateMaterialEbookRealmProxy.ColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbook.class), (com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbook) obj, update, cache, flags));
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingQuizCustomField.class)) {
            return (E) clazz.cast(RealmTrainingQuizCustomFieldRealmProxy.copyOrUpdate(realm, (RealmTrainingQuizCustomFieldRealmProxy.RealmTrainingQuizCustomFieldColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.RealmTrainingQuizCustomField.class), (com.galvinia.soltenor.realm.model.RealmTrainingQuizCustomField) obj, update, cache, flags));
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowPref.class)) {
            return (E) clazz.cast(WorkflowPrefRealmProxy.copyOrUpdate(realm, (WorkflowPrefRealmProxy.WorkflowPrefColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.RealmWorkflowPref.class), (com.galvinia.soltenor.realm.model.RealmWorkflowPref) obj, update, cache, flags));
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowCreator.class)) {
            // RealmWorkflowCreatorRealmProxy uses the usual copyOrUpdate name and a
            // RealmWorkflowCreatorColumnInfo cast, so only its schema getter in the map stands
            // apart.
            return (E) clazz.cast(RealmWorkflowCreatorRealmProxy.copyOrUpdate(realm, (RealmWorkflowCreatorRealmProxy.RealmWorkflowCreatorColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.RealmWorkflowCreator.class), (com.galvinia.soltenor.realm.model.RealmWorkflowCreator) obj, update, cache, flags));
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowStage.class)) {
            return (E) clazz.cast(WorkflowStageRealmProxy.copyOrUpdate(realm, (WorkflowStageRealmProxy.WorkflowStageColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.RealmWorkflowStage.class), (com.galvinia.soltenor.realm.model.RealmWorkflowStage) obj, update, cache, flags));
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingQuizDetail.class)) {
            // TrainingQuizDetailProxy.ColumnInfo must be the type that
            // realm.getSchema().getColumnInfo returns for RealmTrainingQuizDetail, or this cast
            // fails at run time.
            return (E) clazz.cast(TrainingQuizDetailProxy.copyOrUpdate(realm, (TrainingQuizDetailProxy.ColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.RealmTrainingQuizDetail.class), (com.galvinia.soltenor.realm.model.RealmTrainingQuizDetail) obj, update, cache, flags));
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowTeamTemplate.class)) {
            // Final else-if branch; a class that reaches it has failed the 32 comparisons above.
            return (E) clazz.cast(RealmWorkflowTeamTemplateRealmProxy.copyOrUpdate(realm, (RealmWorkflowTeamTemplateRealmProxy.RealmWorkflowTeamTemplateColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.RealmWorkflowTeamTemplate.class), (com.galvinia.soltenor.realm.model.RealmWorkflowTeamTemplate) obj, update, cache, flags));
        }
        else {
            // No checkClass(clazz) ran before the chain, so this throw is the only test of the
            // class that copyOrUpdate itself makes; an unlisted class reaches it after 33 failed
            // comparisons.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes one object by passing realm, the object cast to its model type and cache to the
     * paired proxy's static insert, with the class found as in copyOrUpdate: the superclass for a
     * RealmObjectProxy, otherwise the runtime class. Nothing is returned, no column info is looked
     * up here, no checkClass(clazz) guard runs first, and the Map<RealmModel, Long> cache is
     * handed on as is.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // A null object fails here with NullPointerException from getClass(), before any branch is
        // tried.
        Class clazz = (object instanceof io.realm.internal.RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        // The first match ends the else-if chain. With 33 distinct classes, exactly one branch
        // runs for a listed class and none for any other, which then falls to the final else.
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmHttpAuthStore.class)) {
            // The cast targets the model type, not the proxy type. clazz equals the model class
            // only when the object is exactly that class or a RealmObjectProxy whose direct
            // superclass it is, so in both cases the object is an instance of the model and the
            // cast cannot fail.
            RealmHttpAuthStoreRealmProxy.insert(realm, (com.galvinia.soltenor.realm.model.RealmHttpAuthStore) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowTeam.class)) {
            RealmWorkflowTeamRealmProxy.insert(realm, (com.galvinia.soltenor.realm.model.RealmWorkflowTeam) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingCourseListItem.class)) {
            RealmTrainingCourseListItemRealmProxy.insert(realm, (com.galvinia.soltenor.realm.model.RealmTrainingCourseListItem) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingCourseMaterialUserStatus.class)) {
            RealmTrainingCourseMaterialUserStatusRealmProxy.insert(realm, (com.galvinia.soltenor.realm.model.RealmTrainingCourseMaterialUserStatus) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookAudioTrack.class)) {
            EbookAudioTrackRealmProxy.insert(realm, (com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookAudioTrack) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowCustomFieldValue.class)) {
            RealmWorkflowCustomFieldValueRealmProxy.insert(realm, (com.galvinia.soltenor.realm.model.RealmWorkflowCustomFieldValue) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowFormStagePic.class)) {
            RealmWorkflowFormStagePicRealmProxy.insert(realm, (com.galvinia.soltenor.realm.model.RealmWorkflowFormStagePic) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowForm.class)) {
            WorkflowFormRealmProxy.insert(realm, (com.galvinia.soltenor.realm.model.RealmWorkflowForm) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmChatRingtone.class)) {
            RealmChatRingtoneRealmProxy.insert(realm, (com.galvinia.soltenor.realm.model.RealmChatRingtone) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookAudioType.class)) {
            EbookAudioTypeRealmProxy.insert(realm, (com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookAudioType) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingQuizListItem.class)) {
            RealmTrainingQuizListItemRealmProxy.insert(realm, (com.galvinia.soltenor.realm.model.RealmTrainingQuizListItem) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingQuizType.class)) {
            RealmTrainingQuizTypeRealmProxy.insert(realm, (com.galvinia.soltenor.realm.model.RealmTrainingQuizType) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingCourseDetail.class)) {
            CourseDetailRealmProxy.insert(realm, (com.galvinia.soltenor.realm.model.RealmTrainingCourseDetail) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowStagePicRole.class)) {
            RealmWorkflowStagePicRoleRealmProxy.insert(realm, (com.galvinia.soltenor.realm.model.RealmWorkflowStagePicRole) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingQuizField.class)) {
            RealmTrainingQuizFieldRealmProxy.insert(realm, (com.galvinia.soltenor.realm.model.RealmTrainingQuizField) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmChatHashTag.class)) {
            RealmChatHashTagRealmProxy.insert(realm, (com.galvinia.soltenor.realm.model.RealmChatHashTag) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingQuizUserStatus.class)) {
            RealmTrainingQuizUserStatusRealmProxy.insert(realm, (com.galvinia.soltenor.realm.model.RealmTrainingQuizUserStatus) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingQuizAttempt.class)) {
            RealmTrainingQuizAttemptRealmProxy.insert(realm, (com.galvinia.soltenor.realm.model.RealmTrainingQuizAttempt) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowType.class)) {
            RealmWorkflowTypeRealmProxy.insert(realm, (com.galvinia.soltenor.realm.model.RealmWorkflowType) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingQuizPref.class)) {
            RealmTrainingQuizPrefRealmProxy.insert(realm, (com.galvinia.soltenor.realm.model.RealmTrainingQuizPref) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingCourseDetailMaterial.class)) {
            TrainingCourseDetailMaterialRealmProxy.insert(realm, (com.galvinia.soltenor.realm.model.RealmTrainingCourseDetailMaterial) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowRoleGroup.class)) {
            RealmWorkflowRoleGroupRealmProxy.insert(realm, (com.galvinia.soltenor.realm.model.RealmWorkflowRoleGroup) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookBookmark.class)) {
            EbookBookmarkRealmProxy.insert(realm, (com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookBookmark) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowRole.class)) {
            RealmWorkflowRoleRealmProxy.insert(realm, (com.galvinia.soltenor.realm.model.RealmWorkflowRole) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookPage.class)) {
            RealmNewCorporateMaterialEbookPageRealmProxy.insert(realm, (com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookPage) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowCustomField.class)) {
            WorkflowCustomFieldRealmProxy.insert(realm, (com.galvinia.soltenor.realm.model.RealmWorkflowCustomField) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbook.class)) {
            CorporateMaterialEbookRealmProxy.insert(realm, (com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbook) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingQuizCustomField.class)) {
            RealmTrainingQuizCustomFieldRealmProxy.insert(realm, (com.galvinia.soltenor.realm.model.RealmTrainingQuizCustomField) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowPref.class)) {
            // RealmWorkflowPref is the one class whose proxy method here is insertObject rather
            // than insert; its branch in insertOrUpdate likewise calls insertOrUpdateObject.
            WorkflowPrefRealmProxy.insertObject(realm, (com.galvinia.soltenor.realm.model.RealmWorkflowPref) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowCreator.class)) {
            RealmWorkflowCreatorRealmProxy.insert(realm, (com.galvinia.soltenor.realm.model.RealmWorkflowCreator) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowStage.class)) {
            WorkflowStageRealmProxy.insert(realm, (com.galvinia.soltenor.realm.model.RealmWorkflowStage) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingQuizDetail.class)) {
            TrainingQuizDetailProxy.insert(realm, (com.galvinia.soltenor.realm.model.RealmTrainingQuizDetail) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowTeamTemplate.class)) {
            // Last insert branch; anything not matched by now is rejected by the else below.
            RealmWorkflowTeamTemplateRealmProxy.insert(realm, (com.galvinia.soltenor.realm.model.RealmWorkflowTeamTemplate) object, cache);
        }
        else {
            // Reached without any earlier class check, after all 33 comparisons fail; nothing is
            // written for such an object.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Same dispatch as the method above but calls each class's static b instead of a. Keep the two
     * chains in step: a class listed in one and not the other throws getMissingProxyClassException(clazz) from that method
     * only.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // Each branch calls the proxy's static insertOrUpdate where the insert chain calls insert,
        // with the same arguments; RealmWorkflowPref differs on both sides, using insertObject
        // there and insertOrUpdateObject here. The class is found in the same way, and a null
        // object fails at getClass() with NullPointerException.
        Class clazz = (object instanceof io.realm.internal.RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmHttpAuthStore.class)) {
            // The cast follows the same reasoning as in insert: a match means the object is the
            // model class itself or a proxy directly extending it, so the cast to the model type
            // succeeds.
            RealmHttpAuthStoreRealmProxy.insertOrUpdate(realm, (com.galvinia.soltenor.realm.model.RealmHttpAuthStore) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowTeam.class)) {
            RealmWorkflowTeamRealmProxy.insertOrUpdate(realm, (com.galvinia.soltenor.realm.model.RealmWorkflowTeam) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingCourseListItem.class)) {
            RealmTrainingCourseListItemRealmProxy.insertOrUpdate(realm, (com.galvinia.soltenor.realm.model.RealmTrainingCourseListItem) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingCourseMaterialUserStatus.class)) {
            RealmTrainingCourseMaterialUserStatusRealmProxy.insertOrUpdate(realm, (com.galvinia.soltenor.realm.model.RealmTrainingCourseMaterialUserStatus) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookAudioTrack.class)) {
            EbookAudioTrackRealmProxy.insertOrUpdate(realm, (com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookAudioTrack) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowCustomFieldValue.class)) {
            RealmWorkflowCustomFieldValueRealmProxy.insertOrUpdate(realm, (com.galvinia.soltenor.realm.model.RealmWorkflowCustomFieldValue) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowFormStagePic.class)) {
            RealmWorkflowFormStagePicRealmProxy.insertOrUpdate(realm, (com.galvinia.soltenor.realm.model.RealmWorkflowFormStagePic) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowForm.class)) {
            WorkflowFormRealmProxy.insertOrUpdate(realm, (com.galvinia.soltenor.realm.model.RealmWorkflowForm) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmChatRingtone.class)) {
            RealmChatRingtoneRealmProxy.insertOrUpdate(realm, (com.galvinia.soltenor.realm.model.RealmChatRingtone) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookAudioType.class)) {
            EbookAudioTypeRealmProxy.insertOrUpdate(realm, (com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookAudioType) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingQuizListItem.class)) {
            RealmTrainingQuizListItemRealmProxy.insertOrUpdate(realm, (com.galvinia.soltenor.realm.model.RealmTrainingQuizListItem) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingQuizType.class)) {
            RealmTrainingQuizTypeRealmProxy.insertOrUpdate(realm, (com.galvinia.soltenor.realm.model.RealmTrainingQuizType) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingCourseDetail.class)) {
            CourseDetailRealmProxy.insertOrUpdate(realm, (com.galvinia.soltenor.realm.model.RealmTrainingCourseDetail) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowStagePicRole.class)) {
            RealmWorkflowStagePicRoleRealmProxy.insertOrUpdate(realm, (com.galvinia.soltenor.realm.model.RealmWorkflowStagePicRole) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingQuizField.class)) {
            RealmTrainingQuizFieldRealmProxy.insertOrUpdate(realm, (com.galvinia.soltenor.realm.model.RealmTrainingQuizField) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmChatHashTag.class)) {
            RealmChatHashTagRealmProxy.insertOrUpdate(realm, (com.galvinia.soltenor.realm.model.RealmChatHashTag) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingQuizUserStatus.class)) {
            RealmTrainingQuizUserStatusRealmProxy.insertOrUpdate(realm, (com.galvinia.soltenor.realm.model.RealmTrainingQuizUserStatus) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingQuizAttempt.class)) {
            RealmTrainingQuizAttemptRealmProxy.insertOrUpdate(realm, (com.galvinia.soltenor.realm.model.RealmTrainingQuizAttempt) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowType.class)) {
            RealmWorkflowTypeRealmProxy.insertOrUpdate(realm, (com.galvinia.soltenor.realm.model.RealmWorkflowType) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingQuizPref.class)) {
            RealmTrainingQuizPrefRealmProxy.insertOrUpdate(realm, (com.galvinia.soltenor.realm.model.RealmTrainingQuizPref) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingCourseDetailMaterial.class)) {
            TrainingCourseDetailMaterialRealmProxy.insertOrUpdate(realm, (com.galvinia.soltenor.realm.model.RealmTrainingCourseDetailMaterial) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowRoleGroup.class)) {
            RealmWorkflowRoleGroupRealmProxy.insertOrUpdate(realm, (com.galvinia.soltenor.realm.model.RealmWorkflowRoleGroup) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookBookmark.class)) {
            EbookBookmarkRealmProxy.insertOrUpdate(realm, (com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookBookmark) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowRole.class)) {
            RealmWorkflowRoleRealmProxy.insertOrUpdate(realm, (com.galvinia.soltenor.realm.model.RealmWorkflowRole) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookPage.class)) {
            RealmNewCorporateMaterialEbookPageRealmProxy.insertOrUpdate(realm, (com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookPage) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowCustomField.class)) {
            WorkflowCustomFieldRealmProxy.insertOrUpdate(realm, (com.galvinia.soltenor.realm.model.RealmWorkflowCustomField) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbook.class)) {
            CorporateMaterialEbookRealmProxy.insertOrUpdate(realm, (com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbook) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingQuizCustomField.class)) {
            RealmTrainingQuizCustomFieldRealmProxy.insertOrUpdate(realm, (com.galvinia.soltenor.realm.model.RealmTrainingQuizCustomField) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowPref.class)) {
            // WorkflowPrefRealmProxy's method here is insertOrUpdateObject, the counterpart of
            // insertObject in the insert chain; both names have to change together if the proxy's
            // methods are renamed.
            WorkflowPrefRealmProxy.insertOrUpdateObject(realm, (com.galvinia.soltenor.realm.model.RealmWorkflowPref) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowCreator.class)) {
            RealmWorkflowCreatorRealmProxy.insertOrUpdate(realm, (com.galvinia.soltenor.realm.model.RealmWorkflowCreator) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowStage.class)) {
            WorkflowStageRealmProxy.insertOrUpdate(realm, (com.galvinia.soltenor.realm.model.RealmWorkflowStage) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingQuizDetail.class)) {
            TrainingQuizDetailProxy.insertOrUpdate(realm, (com.galvinia.soltenor.realm.model.RealmTrainingQuizDetail) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowTeamTemplate.class)) {
            RealmWorkflowTeamTemplateRealmProxy.insertOrUpdate(realm, (com.galvinia.soltenor.realm.model.RealmWorkflowTeamTemplate) object, cache);
        }
        else {
            // Same rejection as in insert: no guard runs earlier, so an unlisted class fails only
            // here.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Turns a managed object into a standalone copy through the paired proxy's static
     * createDetachedCopy, passing 0 as the starting depth and handing maxDepth and cache on
     * unchanged. There is no instanceof RealmObjectProxy test: the class compared is always the
     * direct superclass of realmObject's runtime class. For a proxy of a listed model that
     * superclass is the model; for an object whose own class is a listed model, it is whatever
     * that model extends, which matches no branch here and ends at the throw.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, io.realm.internal.RealmObjectProxy.CacheData<RealmModel>> cache) {
        // realmObject is a proxy; its superclass is the model class
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // A null realmObject never reaches this test, because getClass() on the line above throws
        // NullPointerException first.
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmHttpAuthStore.class)) {
            // clazz is typed Class<E> here, so clazz.cast already returns E and no unchecked cast
            // is needed on the result, unlike copyOrUpdate. The 0 is the current depth and
            // maxDepth is the limit; any comparison between the two happens inside the proxy.
            return clazz.cast(RealmHttpAuthStoreRealmProxy.createDetachedCopy((com.galvinia.soltenor.realm.model.RealmHttpAuthStore) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowTeam.class)) {
            return clazz.cast(RealmWorkflowTeamRealmProxy.createDetachedCopy((com.galvinia.soltenor.realm.model.RealmWorkflowTeam) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingCourseListItem.class)) {
            return clazz.cast(RealmTrainingCourseListItemRealmProxy.createDetachedCopy((com.galvinia.soltenor.realm.model.RealmTrainingCourseListItem) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingCourseMaterialUserStatus.class)) {
            return clazz.cast(RealmTrainingCourseMaterialUserStatusRealmProxy.createDetachedCopy((com.galvinia.soltenor.realm.model.RealmTrainingCourseMaterialUserStatus) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookAudioTrack.class)) {
            return clazz.cast(EbookAudioTrackRealmProxy.createDetachedCopy((com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookAudioTrack) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowCustomFieldValue.class)) {
            return clazz.cast(RealmWorkflowCustomFieldValueRealmProxy.createDetachedCopy((com.galvinia.soltenor.realm.model.RealmWorkflowCustomFieldValue) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowFormStagePic.class)) {
            return clazz.cast(RealmWorkflowFormStagePicRealmProxy.createDetachedCopy((com.galvinia.soltenor.realm.model.RealmWorkflowFormStagePic) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowForm.class)) {
            return clazz.cast(WorkflowFormRealmProxy.createDetachedCopy((com.galvinia.soltenor.realm.model.RealmWorkflowForm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmChatRingtone.class)) {
            return clazz.cast(RealmChatRingtoneRealmProxy.createDetachedCopy((com.galvinia.soltenor.realm.model.RealmChatRingtone) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookAudioType.class)) {
            return clazz.cast(EbookAudioTypeRealmProxy.createDetachedCopy((com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookAudioType) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingQuizListItem.class)) {
            return clazz.cast(RealmTrainingQuizListItemRealmProxy.createDetachedCopy((com.galvinia.soltenor.realm.model.RealmTrainingQuizListItem) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingQuizType.class)) {
            return clazz.cast(RealmTrainingQuizTypeRealmProxy.createDetachedCopy((com.galvinia.soltenor.realm.model.RealmTrainingQuizType) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingCourseDetail.class)) {
            return clazz.cast(CourseDetailRealmProxy.createDetachedCopy((com.galvinia.soltenor.realm.model.RealmTrainingCourseDetail) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowStagePicRole.class)) {
            return clazz.cast(RealmWorkflowStagePicRoleRealmProxy.createDetachedCopy((com.galvinia.soltenor.realm.model.RealmWorkflowStagePicRole) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingQuizField.class)) {
            return clazz.cast(RealmTrainingQuizFieldRealmProxy.createDetachedCopy((com.galvinia.soltenor.realm.model.RealmTrainingQuizField) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmChatHashTag.class)) {
            return clazz.cast(RealmChatHashTagRealmProxy.createDetachedCopy((com.galvinia.soltenor.realm.model.RealmChatHashTag) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingQuizUserStatus.class)) {
            return clazz.cast(RealmTrainingQuizUserStatusRealmProxy.createDetachedCopy((com.galvinia.soltenor.realm.model.RealmTrainingQuizUserStatus) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingQuizAttempt.class)) {
            return clazz.cast(RealmTrainingQuizAttemptRealmProxy.createDetachedCopy((com.galvinia.soltenor.realm.model.RealmTrainingQuizAttempt) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowType.class)) {
            return clazz.cast(RealmWorkflowTypeRealmProxy.createDetachedCopy((com.galvinia.soltenor.realm.model.RealmWorkflowType) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingQuizPref.class)) {
            return clazz.cast(RealmTrainingQuizPrefRealmProxy.createDetachedCopy((com.galvinia.soltenor.realm.model.RealmTrainingQuizPref) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingCourseDetailMaterial.class)) {
            return clazz.cast(TrainingCourseDetailMaterialRealmProxy.createDetachedCopy((com.galvinia.soltenor.realm.model.RealmTrainingCourseDetailMaterial) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowRoleGroup.class)) {
            return clazz.cast(RealmWorkflowRoleGroupRealmProxy.createDetachedCopy((com.galvinia.soltenor.realm.model.RealmWorkflowRoleGroup) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookBookmark.class)) {
            return clazz.cast(EbookBookmarkRealmProxy.createDetachedCopy((com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookBookmark) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowRole.class)) {
            return clazz.cast(RealmWorkflowRoleRealmProxy.createDetachedCopy((com.galvinia.soltenor.realm.model.RealmWorkflowRole) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookPage.class)) {
            return clazz.cast(RealmNewCorporateMaterialEbookPageRealmProxy.createDetachedCopy((com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookPage) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowCustomField.class)) {
            return clazz.cast(WorkflowCustomFieldRealmProxy.createDetachedCopy((com.galvinia.soltenor.realm.model.RealmWorkflowCustomField) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbook.class)) {
            return clazz.cast(CorporateMaterialEbookRealmProxy.createDetachedCopy((com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbook) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingQuizCustomField.class)) {
            return clazz.cast(RealmTrainingQuizCustomFieldRealmProxy.createDetachedCopy((com.galvinia.soltenor.realm.model.RealmTrainingQuizCustomField) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowPref.class)) {
            return clazz.cast(WorkflowPrefRealmProxy.createDetachedCopy((com.galvinia.soltenor.realm.model.RealmWorkflowPref) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowCreator.class)) {
            return clazz.cast(RealmWorkflowCreatorRealmProxy.createDetachedCopy((com.galvinia.soltenor.realm.model.RealmWorkflowCreator) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowStage.class)) {
            return clazz.cast(WorkflowStageRealmProxy.createDetachedCopy((com.galvinia.soltenor.realm.model.RealmWorkflowStage) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmTrainingQuizDetail.class)) {
            return clazz.cast(TrainingQuizDetailProxy.createDetachedCopy((com.galvinia.soltenor.realm.model.RealmTrainingQuizDetail) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.RealmWorkflowTeamTemplate.class)) {
            return clazz.cast(RealmWorkflowTeamTemplateRealmProxy.createDetachedCopy((com.galvinia.soltenor.realm.model.RealmWorkflowTeamTemplate) realmObject, 0, maxDepth, cache));
        }
        // Reached when the superclass of realmObject's class is none of the 33 listed classes,
        // including the case of a plain model object described above; no null copy is returned.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Reports true unconditionally, whatever classes are listed; nothing in this class reads the
     * value.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
