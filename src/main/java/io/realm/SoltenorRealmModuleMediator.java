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
 * lists the same classes in the same order and pairs each model class with the same one- or
 * two-letter class: Reminder with cb, Folder with ef, and so on. Adding, removing or renaming a
 * model means editing the set, the map in a() and every if-chain, keeping the same pairing. A
 * class left out of any one chain reaches throw d(clazz) in that method only.
 */
@RealmModule
class SoltenorRealmModuleMediator extends io.realm.internal.RealmProxyMediator {

    /**
     * Fixed at class load and never reassigned; b() hands out this single instance to every
     * caller.
     */
    private static final Set<Class<? extends RealmModel>> modelClasses;
    static {
        // Capacity 33 matches the entry count. HashSet rounds it up to 64 buckets with a resize
        // threshold of 48 (64 × 0.75), so all 33 adds happen without a rehash, with room for 15
        // more.
        Set<Class<? extends RealmModel>> set = new HashSet<Class<? extends RealmModel>>(33);
        // Add order has no effect on a HashSet. A class added twice is silently kept once, which
        // would leave the set with fewer entries than the other lists.
        set.add(com.galvinia.soltenor.realm.model.Reminder.class);
        set.add(com.galvinia.soltenor.realm.model.Folder.class);
        set.add(com.galvinia.soltenor.realm.model.BudgetLine.class);
        set.add(com.galvinia.soltenor.realm.model.Member.class);
        set.add(com.galvinia.soltenor.realm.model.Venue.class);
        set.add(com.galvinia.soltenor.realm.model.SettingRecord.class);
        set.add(com.galvinia.soltenor.realm.model.StageRecord.class);
        set.add(com.galvinia.soltenor.realm.model.ProjectRecord.class);
        set.add(com.galvinia.soltenor.realm.model.Contact.class);
        set.add(com.galvinia.soltenor.realm.model.PendingNotice.class);
        set.add(com.galvinia.soltenor.realm.model.NoteRecord.class);
        set.add(com.galvinia.soltenor.realm.model.CardRecord.class);
        set.add(com.galvinia.soltenor.realm.model.TaskGroup.class);
        set.add(com.galvinia.soltenor.realm.model.Attachment2.class);
        set.add(com.galvinia.soltenor.realm.model.Attendee.class);
        set.add(com.galvinia.soltenor.realm.model.Checklist.class);
        set.add(com.galvinia.soltenor.realm.model.MetricRecord.class);
        set.add(com.galvinia.soltenor.realm.model.Workspace.class);
        set.add(com.galvinia.soltenor.realm.model.Section.class);
        set.add(com.galvinia.soltenor.realm.model.ReminderRecord.class);
        set.add(com.galvinia.soltenor.realm.model.Task2.class);
        set.add(com.galvinia.soltenor.realm.model.Entry.class);
        set.add(com.galvinia.soltenor.realm.model.GeoNotice.class);
        set.add(com.galvinia.soltenor.realm.model.Author.class);
        set.add(com.galvinia.soltenor.realm.model.ProjectStats.class);
        set.add(com.galvinia.soltenor.realm.model.CategoryRecord.class);
        set.add(com.galvinia.soltenor.realm.model.Event.class);
        set.add(com.galvinia.soltenor.realm.model.Milestone.class);
        set.add(com.galvinia.soltenor.realm.model.Notebook.class);
        set.add(com.galvinia.soltenor.realm.model.ProfileRecord.class);
        set.add(com.galvinia.soltenor.realm.model.Page.class);
        set.add(com.galvinia.soltenor.realm.model.Session.class);
        set.add(com.galvinia.soltenor.realm.model.Reviewer.class);
        // Wrapping after the last add freezes the contents. Any add or remove through the set
        // returned by b() throws UnsupportedOperationException, so every caller sees the same 33
        // classes.
        modelClasses = Collections.unmodifiableSet(set);
    }

    /**
     * Builds a new map on every call, so each caller gets its own map object, filled by calling
     * each class's static getter at that moment. Its keys should be exactly the classes in
     * modelClasses. A class in the set but left out of this map has no entry here, and a get() for
     * it returns null.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Same sizing as the set: 33 rounds up to 64 buckets, so the 33 puts need no rehash.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(33);
        map.put(com.galvinia.soltenor.realm.model.Reminder.class, cb.i());
        map.put(com.galvinia.soltenor.realm.model.Folder.class, ef.getExpectedObjectSchemaInfo());
        map.put(com.galvinia.soltenor.realm.model.BudgetLine.class, cr.j());
        map.put(com.galvinia.soltenor.realm.model.Member.class, ct.f());
        map.put(com.galvinia.soltenor.realm.model.Venue.class, EbookAudioTrackRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galvinia.soltenor.realm.model.SettingRecord.class, dp.getSchemaInfo());
        map.put(com.galvinia.soltenor.realm.model.StageRecord.class, dt.getExpectedObjectSchemaInfo());
        // The getter name differs per class (P on dr, C on dl, K on cz, i on cb), so a new line
        // can't be copied from a neighbouring one with only the class swapped.
        map.put(com.galvinia.soltenor.realm.model.ProjectRecord.class, WorkflowFormRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galvinia.soltenor.realm.model.Contact.class, bz.f());
        map.put(com.galvinia.soltenor.realm.model.PendingNotice.class, EbookAudioTypeRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galvinia.soltenor.realm.model.NoteRecord.class, RealmTrainingQuizListItemRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galvinia.soltenor.realm.model.CardRecord.class, dh.getExpectedObjectSchemaInfo());
        map.put(com.galvinia.soltenor.realm.model.TaskGroup.class, CourseDetailRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galvinia.soltenor.realm.model.Attachment2.class, eb.e());
        map.put(com.galvinia.soltenor.realm.model.Attendee.class, db.q());
        map.put(com.galvinia.soltenor.realm.model.Checklist.class, bx.e());
        map.put(com.galvinia.soltenor.realm.model.MetricRecord.class, dj.f());
        map.put(com.galvinia.soltenor.realm.model.Workspace.class, cv.getExpectedObjectSchemaInfo());
        map.put(com.galvinia.soltenor.realm.model.Section.class, ej.v());
        map.put(com.galvinia.soltenor.realm.model.ReminderRecord.class, df.getExpectedObjectSchemaInfo());
        map.put(com.galvinia.soltenor.realm.model.Task2.class, TrainingCourseDetailMaterialRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galvinia.soltenor.realm.model.Entry.class, dx.getExpectedObjectSchemaInfo());
        map.put(com.galvinia.soltenor.realm.model.GeoNotice.class, EbookBookmarkRealmProxy.getSchemaInfo());
        map.put(com.galvinia.soltenor.realm.model.Author.class, dz.f());
        map.put(com.galvinia.soltenor.realm.model.ProjectStats.class, RealmNewCorporateMaterialEbookPageRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galvinia.soltenor.realm.model.CategoryRecord.class, WorkflowCustomFieldRealmProxy.getSchemaInfo());
        map.put(com.galvinia.soltenor.realm.model.Event.class, CorporateMaterialEbookRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galvinia.soltenor.realm.model.Milestone.class, cx.g());
        map.put(com.galvinia.soltenor.realm.model.Notebook.class, WorkflowPrefRealmProxy.getSchemaInfo());
        map.put(com.galvinia.soltenor.realm.model.ProfileRecord.class, dl.C());
        map.put(com.galvinia.soltenor.realm.model.Page.class, WorkflowStageRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.galvinia.soltenor.realm.model.Session.class, TrainingQuizDetailProxy.getExpectedObjectSchemaInfo());
        map.put(com.galvinia.soltenor.realm.model.Reviewer.class, eh.f());
        return map;
    }

    /**
     * Returns the column info built from schemaInfo for one model class. c(clazz) runs before any
     * comparison, so a class it rejects never reaches the chain. Matching uses Class.equals, so
     * only the exact listed classes match. A subclass of a model class matches no branch and ends
     * at throw d(clazz).
     */
    @Override
    public io.realm.internal.ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        checkClass(clazz);

        if (clazz.equals(com.galvinia.soltenor.realm.model.Reminder.class)) {
            return cb.a(schemaInfo);
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.Folder.class)) {
            return ef.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.BudgetLine.class)) {
            return cr.a(schemaInfo);
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.Member.class)) {
            return ct.a(schemaInfo);
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.Venue.class)) {
            return EbookAudioTrackRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.SettingRecord.class)) {
            return dp.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.StageRecord.class)) {
            return dt.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.ProjectRecord.class)) {
            return WorkflowFormRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.Contact.class)) {
            return bz.a(schemaInfo);
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.PendingNotice.class)) {
            return EbookAudioTypeRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.NoteRecord.class)) {
            return RealmTrainingQuizListItemRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.CardRecord.class)) {
            return dh.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.TaskGroup.class)) {
            return CourseDetailRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.Attachment2.class)) {
            return eb.a(schemaInfo);
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.Attendee.class)) {
            return db.a(schemaInfo);
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.Checklist.class)) {
            return bx.a(schemaInfo);
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.MetricRecord.class)) {
            return dj.a(schemaInfo);
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.Workspace.class)) {
            return cv.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.Section.class)) {
            return ej.a(schemaInfo);
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.ReminderRecord.class)) {
            return df.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.Task2.class)) {
            return TrainingCourseDetailMaterialRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.Entry.class)) {
            return dx.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.GeoNotice.class)) {
            return EbookBookmarkRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.Author.class)) {
            return dz.a(schemaInfo);
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.ProjectStats.class)) {
            return RealmNewCorporateMaterialEbookPageRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.CategoryRecord.class)) {
            return WorkflowCustomFieldRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.Event.class)) {
            return CorporateMaterialEbookRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.Milestone.class)) {
            return cx.a(schemaInfo);
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.Notebook.class)) {
            return WorkflowPrefRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.ProfileRecord.class)) {
            return dl.a(schemaInfo);
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.Page.class)) {
            return WorkflowStageRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.Session.class)) {
            return TrainingQuizDetailProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.Reviewer.class)) {
            return eh.a(schemaInfo);
        }
        // There is no fallback return, so a class that passes c(clazz) but isn't listed always
        // ends in an exception rather than a null.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Returns a fixed string for each model class. The strings don't follow the Java class names:
     * Reminder gives "RealmHttpAuthStore" and Folder gives "RealmWorkflowTeam". Renaming a Java
     * model class therefore leaves its string unchanged, and a string has to be edited here on its
     * own if it should change. All 33 strings are distinct; two classes sharing one would be
     * indistinguishable by this name.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(com.galvinia.soltenor.realm.model.Reminder.class)) {
            return "RealmHttpAuthStore";
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.Folder.class)) {
            return "RealmWorkflowTeam";
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.BudgetLine.class)) {
            return "RealmTrainingCourseListItem";
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.Member.class)) {
            return "RealmTrainingCourseMaterialUserStatus";
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.Venue.class)) {
            return "RealmNewCorporateMaterialEbookAudioTrack";
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.SettingRecord.class)) {
            return "RealmWorkflowCustomFieldValue";
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.StageRecord.class)) {
            return "RealmWorkflowFormStagePic";
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.ProjectRecord.class)) {
            return "RealmWorkflowForm";
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.Contact.class)) {
            return "RealmChatRingtone";
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.PendingNotice.class)) {
            return "RealmNewCorporateMaterialEbookAudioType";
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.NoteRecord.class)) {
            return "RealmTrainingQuizListItem";
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.CardRecord.class)) {
            return "RealmTrainingQuizType";
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.TaskGroup.class)) {
            return "RealmTrainingCourseDetail";
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.Attachment2.class)) {
            return "RealmWorkflowStagePicRole";
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.Attendee.class)) {
            return "RealmTrainingQuizField";
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.Checklist.class)) {
            return "RealmChatHashTag";
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.MetricRecord.class)) {
            return "RealmTrainingQuizUserStatus";
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.Workspace.class)) {
            return "RealmTrainingQuizAttempt";
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.Section.class)) {
            return "RealmWorkflowType";
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.ReminderRecord.class)) {
            return "RealmTrainingQuizPref";
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.Task2.class)) {
            return "RealmTrainingCourseDetailMaterial";
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.Entry.class)) {
            return "RealmWorkflowRoleGroup";
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.GeoNotice.class)) {
            return "RealmNewCorporateMaterialEbookBookmark";
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.Author.class)) {
            return "RealmWorkflowRole";
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.ProjectStats.class)) {
            return "RealmNewCorporateMaterialEbookPage";
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.CategoryRecord.class)) {
            return "RealmWorkflowCustomField";
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.Event.class)) {
            return "RealmNewCorporateMaterialEbook";
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.Milestone.class)) {
            return "RealmTrainingQuizCustomField";
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.Notebook.class)) {
            return "RealmWorkflowPref";
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.ProfileRecord.class)) {
            return "RealmWorkflowCreator";
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.Page.class)) {
            return "RealmWorkflowStage";
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.Session.class)) {
            return "RealmTrainingQuizDetail";
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.Reviewer.class)) {
            return "RealmWorkflowTeamTemplate";
        }
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Creates the per-class object for a row. The context is filled first, then the class is
     * checked and constructed, and objectContext.f() runs in the finally block whatever happens
     * after the fill starts.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, io.realm.internal.Row row, io.realm.internal.ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // Fetched outside the try, so a throw from this call skips objectContext.f().
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // Filled before c(clazz) and before any constructor call, so the constructors run
            // while the context holds baseRealm, row, columnInfo, acceptDefaultValue and
            // excludeFields. The cast to BaseRealm throws ClassCastException for any other object;
            // that throw is inside the try.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Checked only after the context is filled, so a rejected class still passes through
            // the finally block.
            checkClass(clazz);

            if (clazz.equals(com.galvinia.soltenor.realm.model.Reminder.class)) {
                // The constructors take no arguments. The row, column info and the other
                // parameters of this method are handed only to objectContext, not to the
                // constructor call.
                return clazz.cast(new cb());
            }
            if (clazz.equals(com.galvinia.soltenor.realm.model.Folder.class)) {
                return clazz.cast(new ef());
            }
            if (clazz.equals(com.galvinia.soltenor.realm.model.BudgetLine.class)) {
                return clazz.cast(new cr());
            }
            if (clazz.equals(com.galvinia.soltenor.realm.model.Member.class)) {
                return clazz.cast(new ct());
            }
            if (clazz.equals(com.galvinia.soltenor.realm.model.Venue.class)) {
                return clazz.cast(new EbookAudioTrackRealmProxy());
            }
            if (clazz.equals(com.galvinia.soltenor.realm.model.SettingRecord.class)) {
                return clazz.cast(new dp());
            }
            if (clazz.equals(com.galvinia.soltenor.realm.model.StageRecord.class)) {
                return clazz.cast(new dt());
            }
            if (clazz.equals(com.galvinia.soltenor.realm.model.ProjectRecord.class)) {
                return clazz.cast(new WorkflowFormRealmProxy());
            }
            if (clazz.equals(com.galvinia.soltenor.realm.model.Contact.class)) {
                return clazz.cast(new bz());
            }
            if (clazz.equals(com.galvinia.soltenor.realm.model.PendingNotice.class)) {
                return clazz.cast(new EbookAudioTypeRealmProxy());
            }
            if (clazz.equals(com.galvinia.soltenor.realm.model.NoteRecord.class)) {
                return clazz.cast(new RealmTrainingQuizListItemRealmProxy());
            }
            if (clazz.equals(com.galvinia.soltenor.realm.model.CardRecord.class)) {
                return clazz.cast(new dh());
            }
            if (clazz.equals(com.galvinia.soltenor.realm.model.TaskGroup.class)) {
                return clazz.cast(new CourseDetailRealmProxy());
            }
            if (clazz.equals(com.galvinia.soltenor.realm.model.Attachment2.class)) {
                return clazz.cast(new eb());
            }
            if (clazz.equals(com.galvinia.soltenor.realm.model.Attendee.class)) {
                return clazz.cast(new db());
            }
            if (clazz.equals(com.galvinia.soltenor.realm.model.Checklist.class)) {
                return clazz.cast(new bx());
            }
            if (clazz.equals(com.galvinia.soltenor.realm.model.MetricRecord.class)) {
                return clazz.cast(new dj());
            }
            if (clazz.equals(com.galvinia.soltenor.realm.model.Workspace.class)) {
                return clazz.cast(new cv());
            }
            if (clazz.equals(com.galvinia.soltenor.realm.model.Section.class)) {
                return clazz.cast(new ej());
            }
            if (clazz.equals(com.galvinia.soltenor.realm.model.ReminderRecord.class)) {
                return clazz.cast(new df());
            }
            if (clazz.equals(com.galvinia.soltenor.realm.model.Task2.class)) {
                return clazz.cast(new TrainingCourseDetailMaterialRealmProxy());
            }
            if (clazz.equals(com.galvinia.soltenor.realm.model.Entry.class)) {
                return clazz.cast(new dx());
            }
            if (clazz.equals(com.galvinia.soltenor.realm.model.GeoNotice.class)) {
                return clazz.cast(new EbookBookmarkRealmProxy());
            }
            if (clazz.equals(com.galvinia.soltenor.realm.model.Author.class)) {
                return clazz.cast(new dz());
            }
            if (clazz.equals(com.galvinia.soltenor.realm.model.ProjectStats.class)) {
                return clazz.cast(new RealmNewCorporateMaterialEbookPageRealmProxy());
            }
            if (clazz.equals(com.galvinia.soltenor.realm.model.CategoryRecord.class)) {
                return clazz.cast(new WorkflowCustomFieldRealmProxy());
            }
            if (clazz.equals(com.galvinia.soltenor.realm.model.Event.class)) {
                return clazz.cast(new CorporateMaterialEbookRealmProxy());
            }
            if (clazz.equals(com.galvinia.soltenor.realm.model.Milestone.class)) {
                return clazz.cast(new cx());
            }
            if (clazz.equals(com.galvinia.soltenor.realm.model.Notebook.class)) {
                return clazz.cast(new WorkflowPrefRealmProxy());
            }
            if (clazz.equals(com.galvinia.soltenor.realm.model.ProfileRecord.class)) {
                return clazz.cast(new dl());
            }
            if (clazz.equals(com.galvinia.soltenor.realm.model.Page.class)) {
                return clazz.cast(new WorkflowStageRealmProxy());
            }
            if (clazz.equals(com.galvinia.soltenor.realm.model.Session.class)) {
                return clazz.cast(new TrainingQuizDetailProxy());
            }
            if (clazz.equals(com.galvinia.soltenor.realm.model.Reviewer.class)) {
                return clazz.cast(new eh());
            }
            // Still inside the try, so objectContext.f() also runs on this path.
            throw getMissingProxyClassException(clazz);
        } finally {
            // Runs on every exit after the try starts: a normal return, the throw from d(clazz),
            // or a throw from the fill, c(clazz), the BaseRealm cast or a constructor.
            objectContext.clear();
        }
    }

    /**
     * The shared unmodifiable set itself, not a copy.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return modelClasses;
    }

    /**
     * Sends obj to its class's static a(...) together with realm, that class's column info from
     * realm.l().c(...), and update, cache and flags unchanged. Unlike the methods above, no
     * c(clazz) call comes first; the class is taken from obj itself.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel,io.realm.internal.RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An instance of io.realm.internal.l is looked up by its superclass, and any other object
        // by its own class, so both forms of the same model reach the same branch. A null obj
        // throws NullPointerException from getClass(), because instanceof is false for null. A
        // subclass of a model class that is not an io.realm.internal.l instance matches no branch.
        Class clazz = (obj instanceof io.realm.internal.RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();

        if (clazz.equals(com.galvinia.soltenor.realm.model.Reminder.class)) {
            // The column info is cast to the nested a type of the same class. Pairing a model with
            // another class's nested type would throw ClassCastException here. Because clazz is a
            // raw Class, clazz.cast returns Object and the (E) cast is unchecked; clazz.cast still
            // checks the result against the model class at runtime.
            return (E) clazz.cast(cb.a(realm, (cb.a) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.Reminder.class), (com.galvinia.soltenor.realm.model.Reminder) obj, update, cache, flags));
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.Folder.class)) {
            return (E) clazz.cast(ef.copyOrUpdate(realm, (ef.RealmWorkflowTeamColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.Folder.class), (com.galvinia.soltenor.realm.model.Folder) obj, update, cache, flags));
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.BudgetLine.class)) {
            return (E) clazz.cast(cr.a(realm, (cr.a) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.BudgetLine.class), (com.galvinia.soltenor.realm.model.BudgetLine) obj, update, cache, flags));
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.Member.class)) {
            return (E) clazz.cast(ct.a(realm, (ct.a) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.Member.class), (com.galvinia.soltenor.realm.model.Member) obj, update, cache, flags));
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.Venue.class)) {
            return (E) clazz.cast(EbookAudioTrackRealmProxy.copyOrUpdate(realm, (EbookAudioTrackRealmProxy.ColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.Venue.class), (com.galvinia.soltenor.realm.model.Venue) obj, update, cache, flags));
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.SettingRecord.class)) {
            return (E) clazz.cast(dp.copyOrUpdate(realm, (dp.a) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.SettingRecord.class), (com.galvinia.soltenor.realm.model.SettingRecord) obj, update, cache, flags));
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.StageRecord.class)) {
            return (E) clazz.cast(dt.copyOrUpdate(realm, (dt.a) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.StageRecord.class), (com.galvinia.soltenor.realm.model.StageRecord) obj, update, cache, flags));
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.ProjectRecord.class)) {
            return (E) clazz.cast(WorkflowFormRealmProxy.copyOrUpdate(realm, (WorkflowFormRealmProxy.WorkflowFormColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.ProjectRecord.class), (com.galvinia.soltenor.realm.model.ProjectRecord) obj, update, cache, flags));
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.Contact.class)) {
            return (E) clazz.cast(bz.a(realm, (bz.a) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.Contact.class), (com.galvinia.soltenor.realm.model.Contact) obj, update, cache, flags));
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.PendingNotice.class)) {
            return (E) clazz.cast(EbookAudioTypeRealmProxy.copyOrUpdate(realm, (EbookAudioTypeRealmProxy.EbookAudioTypeColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.PendingNotice.class), (com.galvinia.soltenor.realm.model.PendingNotice) obj, update, cache, flags));
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.NoteRecord.class)) {
            return (E) clazz.cast(RealmTrainingQuizListItemRealmProxy.copyOrUpdate(realm, (RealmTrainingQuizListItemRealmProxy.RealmTrainingQuizListItemColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.NoteRecord.class), (com.galvinia.soltenor.realm.model.NoteRecord) obj, update, cache, flags));
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.CardRecord.class)) {
            return (E) clazz.cast(dh.copyOrUpdate(realm, (dh.TrainingQuizTypeColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.CardRecord.class), (com.galvinia.soltenor.realm.model.CardRecord) obj, update, cache, flags));
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.TaskGroup.class)) {
            return (E) clazz.cast(CourseDetailRealmProxy.copyOrUpdate(realm, (CourseDetailRealmProxy.ColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.TaskGroup.class), (com.galvinia.soltenor.realm.model.TaskGroup) obj, update, cache, flags));
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.Attachment2.class)) {
            return (E) clazz.cast(eb.a(realm, (eb.a) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.Attachment2.class), (com.galvinia.soltenor.realm.model.Attachment2) obj, update, cache, flags));
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.Attendee.class)) {
            return (E) clazz.cast(db.a(realm, (db.a) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.Attendee.class), (com.galvinia.soltenor.realm.model.Attendee) obj, update, cache, flags));
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.Checklist.class)) {
            return (E) clazz.cast(bx.a(realm, (bx.a) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.Checklist.class), (com.galvinia.soltenor.realm.model.Checklist) obj, update, cache, flags));
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.MetricRecord.class)) {
            return (E) clazz.cast(dj.a(realm, (dj.a) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.MetricRecord.class), (com.galvinia.soltenor.realm.model.MetricRecord) obj, update, cache, flags));
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.Workspace.class)) {
            return (E) clazz.cast(cv.copyOrUpdate(realm, (cv.RealmTrainingQuizAttemptColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.Workspace.class), (com.galvinia.soltenor.realm.model.Workspace) obj, update, cache, flags));
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.Section.class)) {
            return (E) clazz.cast(ej.a(realm, (ej.a) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.Section.class), (com.galvinia.soltenor.realm.model.Section) obj, update, cache, flags));
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.ReminderRecord.class)) {
            return (E) clazz.cast(df.copyOrUpdate(realm, (df.a) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.ReminderRecord.class), (com.galvinia.soltenor.realm.model.ReminderRecord) obj, update, cache, flags));
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.Task2.class)) {
            return (E) clazz.cast(TrainingCourseDetailMaterialRealmProxy.copyOrUpdate(realm, (TrainingCourseDetailMaterialRealmProxy.TrainingCourseDetailMaterialColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.Task2.class), (com.galvinia.soltenor.realm.model.Task2) obj, update, cache, flags));
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.Entry.class)) {
            return (E) clazz.cast(dx.copyOrUpdate(realm, (dx.RealmWorkflowRoleGroupColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.Entry.class), (com.galvinia.soltenor.realm.model.Entry) obj, update, cache, flags));
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.GeoNotice.class)) {
            return (E) clazz.cast(EbookBookmarkRealmProxy.copyOrUpdate(realm, (EbookBookmarkRealmProxy.EbookBookmarkColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.GeoNotice.class), (com.galvinia.soltenor.realm.model.GeoNotice) obj, update, cache, flags));
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.Author.class)) {
            return (E) clazz.cast(dz.a(realm, (dz.a) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.Author.class), (com.galvinia.soltenor.realm.model.Author) obj, update, cache, flags));
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.ProjectStats.class)) {
            return (E) clazz.cast(RealmNewCorporateMaterialEbookPageRealmProxy.copyOrUpdate(realm, (RealmNewCorporateMaterialEbookPageRealmProxy.ColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.ProjectStats.class), (com.galvinia.soltenor.realm.model.ProjectStats) obj, update, cache, flags));
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.CategoryRecord.class)) {
            return (E) clazz.cast(WorkflowCustomFieldRealmProxy.copyOrUpdate(realm, (WorkflowCustomFieldRealmProxy.WorkflowCustomFieldColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.CategoryRecord.class), (com.galvinia.soltenor.realm.model.CategoryRecord) obj, update, cache, flags));
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.Event.class)) {
            return (E) clazz.cast(CorporateMaterialEbookRealmProxy.copyOrUpdate(realm, (CorporateMaterialEbookRealmProxy.ColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.Event.class), (com.galvinia.soltenor.realm.model.Event) obj, update, cache, flags));
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.Milestone.class)) {
            return (E) clazz.cast(cx.a(realm, (cx.a) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.Milestone.class), (com.galvinia.soltenor.realm.model.Milestone) obj, update, cache, flags));
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.Notebook.class)) {
            return (E) clazz.cast(WorkflowPrefRealmProxy.copyOrUpdate(realm, (WorkflowPrefRealmProxy.WorkflowPrefColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.Notebook.class), (com.galvinia.soltenor.realm.model.Notebook) obj, update, cache, flags));
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.ProfileRecord.class)) {
            return (E) clazz.cast(dl.a(realm, (dl.a) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.ProfileRecord.class), (com.galvinia.soltenor.realm.model.ProfileRecord) obj, update, cache, flags));
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.Page.class)) {
            return (E) clazz.cast(WorkflowStageRealmProxy.copyOrUpdate(realm, (WorkflowStageRealmProxy.WorkflowStageColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.Page.class), (com.galvinia.soltenor.realm.model.Page) obj, update, cache, flags));
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.Session.class)) {
            return (E) clazz.cast(TrainingQuizDetailProxy.copyOrUpdate(realm, (TrainingQuizDetailProxy.ColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.Session.class), (com.galvinia.soltenor.realm.model.Session) obj, update, cache, flags));
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.Reviewer.class)) {
            return (E) clazz.cast(eh.a(realm, (eh.a) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.Reviewer.class), (com.galvinia.soltenor.realm.model.Reviewer) obj, update, cache, flags));
        }
        else {
            // The final else makes the chain exhaustive: every class not listed above ends here.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Resolves the class the same way as the method above, and a null object throws
     * NullPointerException from getClass() the same way. Passes realm, object and the Long-valued
     * cache unchanged to each class's static a overload and returns nothing.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        Class clazz = (object instanceof io.realm.internal.RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        if (clazz.equals(com.galvinia.soltenor.realm.model.Reminder.class)) {
            cb.a(realm, (com.galvinia.soltenor.realm.model.Reminder) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.Folder.class)) {
            ef.insert(realm, (com.galvinia.soltenor.realm.model.Folder) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.BudgetLine.class)) {
            cr.a(realm, (com.galvinia.soltenor.realm.model.BudgetLine) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.Member.class)) {
            ct.a(realm, (com.galvinia.soltenor.realm.model.Member) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.Venue.class)) {
            EbookAudioTrackRealmProxy.insert(realm, (com.galvinia.soltenor.realm.model.Venue) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.SettingRecord.class)) {
            dp.insert(realm, (com.galvinia.soltenor.realm.model.SettingRecord) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.StageRecord.class)) {
            dt.insert(realm, (com.galvinia.soltenor.realm.model.StageRecord) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.ProjectRecord.class)) {
            WorkflowFormRealmProxy.insert(realm, (com.galvinia.soltenor.realm.model.ProjectRecord) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.Contact.class)) {
            bz.a(realm, (com.galvinia.soltenor.realm.model.Contact) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.PendingNotice.class)) {
            EbookAudioTypeRealmProxy.insert(realm, (com.galvinia.soltenor.realm.model.PendingNotice) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.NoteRecord.class)) {
            RealmTrainingQuizListItemRealmProxy.insert(realm, (com.galvinia.soltenor.realm.model.NoteRecord) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.CardRecord.class)) {
            dh.insert(realm, (com.galvinia.soltenor.realm.model.CardRecord) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.TaskGroup.class)) {
            CourseDetailRealmProxy.insert(realm, (com.galvinia.soltenor.realm.model.TaskGroup) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.Attachment2.class)) {
            eb.a(realm, (com.galvinia.soltenor.realm.model.Attachment2) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.Attendee.class)) {
            db.a(realm, (com.galvinia.soltenor.realm.model.Attendee) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.Checklist.class)) {
            bx.a(realm, (com.galvinia.soltenor.realm.model.Checklist) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.MetricRecord.class)) {
            dj.a(realm, (com.galvinia.soltenor.realm.model.MetricRecord) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.Workspace.class)) {
            cv.insert(realm, (com.galvinia.soltenor.realm.model.Workspace) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.Section.class)) {
            ej.a(realm, (com.galvinia.soltenor.realm.model.Section) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.ReminderRecord.class)) {
            df.insert(realm, (com.galvinia.soltenor.realm.model.ReminderRecord) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.Task2.class)) {
            TrainingCourseDetailMaterialRealmProxy.insert(realm, (com.galvinia.soltenor.realm.model.Task2) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.Entry.class)) {
            dx.insert(realm, (com.galvinia.soltenor.realm.model.Entry) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.GeoNotice.class)) {
            EbookBookmarkRealmProxy.insert(realm, (com.galvinia.soltenor.realm.model.GeoNotice) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.Author.class)) {
            dz.a(realm, (com.galvinia.soltenor.realm.model.Author) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.ProjectStats.class)) {
            RealmNewCorporateMaterialEbookPageRealmProxy.insert(realm, (com.galvinia.soltenor.realm.model.ProjectStats) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.CategoryRecord.class)) {
            WorkflowCustomFieldRealmProxy.insert(realm, (com.galvinia.soltenor.realm.model.CategoryRecord) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.Event.class)) {
            CorporateMaterialEbookRealmProxy.insert(realm, (com.galvinia.soltenor.realm.model.Event) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.Milestone.class)) {
            cx.a(realm, (com.galvinia.soltenor.realm.model.Milestone) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.Notebook.class)) {
            WorkflowPrefRealmProxy.insertObject(realm, (com.galvinia.soltenor.realm.model.Notebook) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.ProfileRecord.class)) {
            dl.a(realm, (com.galvinia.soltenor.realm.model.ProfileRecord) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.Page.class)) {
            WorkflowStageRealmProxy.insert(realm, (com.galvinia.soltenor.realm.model.Page) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.Session.class)) {
            TrainingQuizDetailProxy.insert(realm, (com.galvinia.soltenor.realm.model.Session) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.Reviewer.class)) {
            eh.a(realm, (com.galvinia.soltenor.realm.model.Reviewer) object, cache);
        }
        else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Same dispatch as the method above but calls each class's static b instead of a. Keep the two
     * chains in step: a class listed in one and not the other throws d(clazz) from that method
     * only.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        Class clazz = (object instanceof io.realm.internal.RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        if (clazz.equals(com.galvinia.soltenor.realm.model.Reminder.class)) {
            cb.b(realm, (com.galvinia.soltenor.realm.model.Reminder) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.Folder.class)) {
            ef.insertOrUpdate(realm, (com.galvinia.soltenor.realm.model.Folder) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.BudgetLine.class)) {
            cr.b(realm, (com.galvinia.soltenor.realm.model.BudgetLine) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.Member.class)) {
            ct.b(realm, (com.galvinia.soltenor.realm.model.Member) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.Venue.class)) {
            EbookAudioTrackRealmProxy.insertOrUpdate(realm, (com.galvinia.soltenor.realm.model.Venue) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.SettingRecord.class)) {
            dp.insertOrUpdate(realm, (com.galvinia.soltenor.realm.model.SettingRecord) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.StageRecord.class)) {
            dt.insertOrUpdate(realm, (com.galvinia.soltenor.realm.model.StageRecord) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.ProjectRecord.class)) {
            WorkflowFormRealmProxy.insertOrUpdate(realm, (com.galvinia.soltenor.realm.model.ProjectRecord) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.Contact.class)) {
            bz.b(realm, (com.galvinia.soltenor.realm.model.Contact) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.PendingNotice.class)) {
            EbookAudioTypeRealmProxy.insertOrUpdate(realm, (com.galvinia.soltenor.realm.model.PendingNotice) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.NoteRecord.class)) {
            RealmTrainingQuizListItemRealmProxy.insertOrUpdate(realm, (com.galvinia.soltenor.realm.model.NoteRecord) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.CardRecord.class)) {
            dh.insertOrUpdate(realm, (com.galvinia.soltenor.realm.model.CardRecord) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.TaskGroup.class)) {
            CourseDetailRealmProxy.insertOrUpdate(realm, (com.galvinia.soltenor.realm.model.TaskGroup) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.Attachment2.class)) {
            eb.b(realm, (com.galvinia.soltenor.realm.model.Attachment2) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.Attendee.class)) {
            db.b(realm, (com.galvinia.soltenor.realm.model.Attendee) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.Checklist.class)) {
            bx.b(realm, (com.galvinia.soltenor.realm.model.Checklist) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.MetricRecord.class)) {
            dj.b(realm, (com.galvinia.soltenor.realm.model.MetricRecord) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.Workspace.class)) {
            cv.insertOrUpdate(realm, (com.galvinia.soltenor.realm.model.Workspace) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.Section.class)) {
            ej.b(realm, (com.galvinia.soltenor.realm.model.Section) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.ReminderRecord.class)) {
            df.insertOrUpdate(realm, (com.galvinia.soltenor.realm.model.ReminderRecord) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.Task2.class)) {
            TrainingCourseDetailMaterialRealmProxy.insertOrUpdate(realm, (com.galvinia.soltenor.realm.model.Task2) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.Entry.class)) {
            dx.insertOrUpdate(realm, (com.galvinia.soltenor.realm.model.Entry) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.GeoNotice.class)) {
            EbookBookmarkRealmProxy.insertOrUpdate(realm, (com.galvinia.soltenor.realm.model.GeoNotice) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.Author.class)) {
            dz.b(realm, (com.galvinia.soltenor.realm.model.Author) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.ProjectStats.class)) {
            RealmNewCorporateMaterialEbookPageRealmProxy.insertOrUpdate(realm, (com.galvinia.soltenor.realm.model.ProjectStats) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.CategoryRecord.class)) {
            WorkflowCustomFieldRealmProxy.insertOrUpdate(realm, (com.galvinia.soltenor.realm.model.CategoryRecord) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.Event.class)) {
            CorporateMaterialEbookRealmProxy.insertOrUpdate(realm, (com.galvinia.soltenor.realm.model.Event) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.Milestone.class)) {
            cx.b(realm, (com.galvinia.soltenor.realm.model.Milestone) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.Notebook.class)) {
            WorkflowPrefRealmProxy.insertOrUpdateObject(realm, (com.galvinia.soltenor.realm.model.Notebook) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.ProfileRecord.class)) {
            dl.b(realm, (com.galvinia.soltenor.realm.model.ProfileRecord) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.Page.class)) {
            WorkflowStageRealmProxy.insertOrUpdate(realm, (com.galvinia.soltenor.realm.model.Page) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.Session.class)) {
            TrainingQuizDetailProxy.insertOrUpdate(realm, (com.galvinia.soltenor.realm.model.Session) object, cache);
        }
        else if (clazz.equals(com.galvinia.soltenor.realm.model.Reviewer.class)) {
            eh.b(realm, (com.galvinia.soltenor.realm.model.Reviewer) object, cache);
        }
        else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Always starts the depth at 0 and passes maxDepth unchanged, so each call from here begins a
     * fresh count. Only the superclass is examined, without the io.realm.internal.l check used in
     * the other dispatch methods. A plain model instance therefore resolves to its model class's
     * parent, which matches a branch only if that parent is itself listed.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, io.realm.internal.RealmObjectProxy.CacheData<RealmModel>> cache) {
        // realmObject is a proxy; its superclass is the model class
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(com.galvinia.soltenor.realm.model.Reminder.class)) {
            return clazz.cast(cb.a((com.galvinia.soltenor.realm.model.Reminder) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.Folder.class)) {
            return clazz.cast(ef.createDetachedCopy((com.galvinia.soltenor.realm.model.Folder) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.BudgetLine.class)) {
            return clazz.cast(cr.a((com.galvinia.soltenor.realm.model.BudgetLine) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.Member.class)) {
            return clazz.cast(ct.a((com.galvinia.soltenor.realm.model.Member) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.Venue.class)) {
            return clazz.cast(EbookAudioTrackRealmProxy.createDetachedCopy((com.galvinia.soltenor.realm.model.Venue) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.SettingRecord.class)) {
            return clazz.cast(dp.createDetachedCopy((com.galvinia.soltenor.realm.model.SettingRecord) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.StageRecord.class)) {
            return clazz.cast(dt.createDetachedCopy((com.galvinia.soltenor.realm.model.StageRecord) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.ProjectRecord.class)) {
            return clazz.cast(WorkflowFormRealmProxy.createDetachedCopy((com.galvinia.soltenor.realm.model.ProjectRecord) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.Contact.class)) {
            return clazz.cast(bz.a((com.galvinia.soltenor.realm.model.Contact) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.PendingNotice.class)) {
            return clazz.cast(EbookAudioTypeRealmProxy.createDetachedCopy((com.galvinia.soltenor.realm.model.PendingNotice) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.NoteRecord.class)) {
            return clazz.cast(RealmTrainingQuizListItemRealmProxy.createDetachedCopy((com.galvinia.soltenor.realm.model.NoteRecord) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.CardRecord.class)) {
            return clazz.cast(dh.createDetachedCopy((com.galvinia.soltenor.realm.model.CardRecord) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.TaskGroup.class)) {
            return clazz.cast(CourseDetailRealmProxy.createDetachedCopy((com.galvinia.soltenor.realm.model.TaskGroup) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.Attachment2.class)) {
            return clazz.cast(eb.a((com.galvinia.soltenor.realm.model.Attachment2) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.Attendee.class)) {
            return clazz.cast(db.a((com.galvinia.soltenor.realm.model.Attendee) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.Checklist.class)) {
            return clazz.cast(bx.a((com.galvinia.soltenor.realm.model.Checklist) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.MetricRecord.class)) {
            return clazz.cast(dj.a((com.galvinia.soltenor.realm.model.MetricRecord) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.Workspace.class)) {
            return clazz.cast(cv.createDetachedCopy((com.galvinia.soltenor.realm.model.Workspace) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.Section.class)) {
            return clazz.cast(ej.a((com.galvinia.soltenor.realm.model.Section) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.ReminderRecord.class)) {
            return clazz.cast(df.createDetachedCopy((com.galvinia.soltenor.realm.model.ReminderRecord) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.Task2.class)) {
            return clazz.cast(TrainingCourseDetailMaterialRealmProxy.createDetachedCopy((com.galvinia.soltenor.realm.model.Task2) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.Entry.class)) {
            return clazz.cast(dx.createDetachedCopy((com.galvinia.soltenor.realm.model.Entry) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.GeoNotice.class)) {
            return clazz.cast(EbookBookmarkRealmProxy.createDetachedCopy((com.galvinia.soltenor.realm.model.GeoNotice) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.Author.class)) {
            return clazz.cast(dz.a((com.galvinia.soltenor.realm.model.Author) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.ProjectStats.class)) {
            return clazz.cast(RealmNewCorporateMaterialEbookPageRealmProxy.createDetachedCopy((com.galvinia.soltenor.realm.model.ProjectStats) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.CategoryRecord.class)) {
            return clazz.cast(WorkflowCustomFieldRealmProxy.createDetachedCopy((com.galvinia.soltenor.realm.model.CategoryRecord) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.Event.class)) {
            return clazz.cast(CorporateMaterialEbookRealmProxy.createDetachedCopy((com.galvinia.soltenor.realm.model.Event) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.Milestone.class)) {
            return clazz.cast(cx.a((com.galvinia.soltenor.realm.model.Milestone) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.Notebook.class)) {
            return clazz.cast(WorkflowPrefRealmProxy.createDetachedCopy((com.galvinia.soltenor.realm.model.Notebook) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.ProfileRecord.class)) {
            return clazz.cast(dl.a((com.galvinia.soltenor.realm.model.ProfileRecord) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.Page.class)) {
            return clazz.cast(WorkflowStageRealmProxy.createDetachedCopy((com.galvinia.soltenor.realm.model.Page) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.Session.class)) {
            return clazz.cast(TrainingQuizDetailProxy.createDetachedCopy((com.galvinia.soltenor.realm.model.Session) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvinia.soltenor.realm.model.Reviewer.class)) {
            return clazz.cast(eh.a((com.galvinia.soltenor.realm.model.Reviewer) realmObject, 0, maxDepth, cache));
        }
        // Reached by any class whose superclass is not one of the 33 listed.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Returns true unconditionally; no model class affects it.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
