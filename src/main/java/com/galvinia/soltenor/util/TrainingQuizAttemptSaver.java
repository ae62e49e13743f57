/*
 * Builds query filter lists for training quizzes and stores a quiz attempt response in Realm.
 * saveAttempt runs removeOldAttempt and then insertAttempt inside one Realm transaction. The first
 * deletes any earlier attempt for the same quiz id together with its child objects. The second
 * recreates the attempt and attaches question, custom field and type objects built from the
 * response. getDefaultScale is a fixed constant that takes no part in the Realm work.
 */
package com.galvinia.soltenor.util;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.CompressUtils;
import com.galvinia.soltenor.api.model.TrainingQuizAttemptResponse;
import com.galvinia.soltenor.api.model.TrainingQuizCustomField;
import com.galvinia.soltenor.api.model.TrainingQuizFieldResponse;
import com.galvinia.soltenor.api.model.TrainingQuizFilter;
import com.galvinia.soltenor.realm.model.RealmTrainingQuizField;
import com.galvinia.soltenor.realm.model.RealmTrainingQuizType;
import com.galvinia.soltenor.realm.model.RealmTrainingQuizCustomField;
import com.galvinia.soltenor.realm.model.RealmTrainingQuizAttempt;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes one quiz attempt response into Realm as a RealmTrainingQuizAttempt keyed by quiz id, with RealmTrainingQuizField,
 * RealmTrainingQuizCustomField and RealmTrainingQuizType children. Setters pair with response fields exactly as listed, so read
 * the pairing here rather than trusting setter names.
 */
public class TrainingQuizAttemptSaver {

    /**
     * Returns either an empty list or a list with one filter. Tags are set only when non-null and
     * non-empty, and limit only when zero or more; the filter is added when either field ended up
     * non-null. Example: empty tags with limit -1 give an empty list, while empty tags with limit
     * 0 give one filter holding only limit 0.
     */
    public static List<TrainingQuizFilter> createFilters(List<String> tags,
                                                         int limit) {
        List<TrainingQuizFilter> filters = new ArrayList<>();
        TrainingQuizFilter filter = new TrainingQuizFilter();
        if (tags != null && !tags.isEmpty()) {
            filter.tags = tags;
        }
        if (0 <= limit) {
            filter.limit = limit;
        }
        if (null != filter.tags || null != filter.limit) {
            filters.add(filter);
        }
        return filters;
    }

    public static void saveAttempt(Realm realm, TrainingQuizAttemptResponse attempt) {
        // executeTransaction commits the removal and the insert together; if the insert throws,
        // Realm cancels the transaction, so the old attempt is not lost.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Old data for this quiz id is handled before the insert, which reuses the quiz id
                // for the new RealmTrainingQuizAttempt.
                removeOldAttempt(realm, attempt);
                insertAttempt(realm, attempt);
            }
        });
    }

    private static void removeOldAttempt(Realm realm, TrainingQuizAttemptResponse attempt) {
        CommonLogger.logInfo("remove old data of training quiz attempt");
        // No RealmTrainingQuizAttempt with this quizId means nothing to remove, as on the first save.
        RealmTrainingQuizAttempt quizAttempt = realm.where(RealmTrainingQuizAttempt.class).equalTo("quizId", attempt.quiz_id).findFirst();
        if (null == quizAttempt) {
            return;
        }
        // Children are deleted explicitly before the parent because deleting a Realm object does
        // not delete the objects its lists and links point to. Without this, the old question,
        // custom field and type objects would stay in Realm with nothing referencing them.
        if (null != quizAttempt.getContacts()) {
            //noinspection ConstantConditions
            quizAttempt.getContacts().deleteAllFromRealm();
        }
        if (null != quizAttempt.getMilestones()) {
            quizAttempt.getMilestones().deleteAllFromRealm();
        }
        if (null != quizAttempt.getSettings()) {
            quizAttempt.getSettings().deleteFromRealm();
        }
        quizAttempt.deleteFromRealm();
    }

    private static void insertAttempt(Realm realm, TrainingQuizAttemptResponse attempt) {
        CommonLogger.logInfo("insert new data of training quiz attempt");
        // The quiz id is the primary key, which is why removeOldAttempt must run first in the same
        // transaction: creating a second object with an existing key throws.
        RealmTrainingQuizAttempt obj = realm.createObject(RealmTrainingQuizAttempt.class, CompressUtils.nullToEmpty(attempt.quiz_id));
        obj.setOwnerName(CompressUtils.nullToEmpty(attempt.duration));
        obj.setBudget(attempt.end_time);
        // The filters collection is flattened into a single comma-joined string.
        obj.setRegion(CompressUtils.joinCommas(attempt.filters));
        obj.setTimezone(CompressUtils.nullToEmpty(attempt.mark));
        obj.setRate(attempt.start_time);
        obj.setContactEmail(CompressUtils.nullToEmpty(attempt.total_mark));
        obj.setContactPhone(CompressUtils.nullToEmpty(attempt.type_id));
        obj.setWebsite(CompressUtils.nullToEmpty(attempt.user_id));
        obj.setDescription2(CompressUtils.nullToEmpty(attempt.time_limit));
        // Questions are appended in response order, so list position follows the response; a null
        // questions list leaves the attempt with no question objects.
        if (null != attempt.questions) {
            for (TrainingQuizFieldResponse question: attempt.questions) {
                RealmTrainingQuizField item = realm.createObject(RealmTrainingQuizField.class);
                item.setName3(CompressUtils.nullToEmpty(question.correct_mark));
                item.setEmail(CompressUtils.nullToEmpty(question.detail));
                item.setPhone(CompressUtils.nullToEmpty(question.explanation));
                item.setRole(CompressUtils.nullToEmpty(question.field_id));
                item.setAge(question.field_index);
                item.setYearsExperience(question.is_nullable);
                item.setAddress(CompressUtils.nullToEmpty(question.name));
                item.setCity(CompressUtils.nullToEmpty(question.type_id));
                item.setCountry(CompressUtils.nullToEmpty(question.wrong_mark));
                item.setBiography(CompressUtils.nullToEmpty(question.model_answer));

                obj.getContacts().add(item);
            }
        }
        if (null != attempt.custom_fields) {
            // Each custom field becomes one object in the milestones list, in response order.
            for (TrainingQuizCustomField field: attempt.custom_fields) {
                RealmTrainingQuizCustomField item = realm.createObject(RealmTrainingQuizCustomField.class);
                item.setTitle(CompressUtils.nullToEmpty(field.field_id));
                item.setStatus(CompressUtils.nullToEmpty(field.value));
                item.setDueDate(CompressUtils.nullToEmpty(field.name));
                item.setPosition(field.is_correct);

                obj.getMilestones().add(item);
            }
        }
        // The type object is created only when the response carries a type; otherwise the settings
        // link stays unset, which removeOldAttempt's null check allows for.
        if (null != attempt.type) {
            RealmTrainingQuizType item = realm.createObject(RealmTrainingQuizType.class);
            item.setTitle(CompressUtils.nullToEmpty(attempt.type.time_limit));
            item.setWidth(attempt.type.create_date);
            item.setHeight(attempt.type.update_date);
            item.setColor(CompressUtils.nullToEmpty(attempt.type.name));
            item.setRank(attempt.type.is_compulsory);
            item.setWeight(attempt.type.max_attempt);
            item.setIcon(CompressUtils.nullToEmpty(attempt.type.description));
            item.setLevel(attempt.type.is_show_model_answers);
            item.setSequence(attempt.type.is_show_past_attempts);
            item.setScore(attempt.type.order);
            item.setMemo(CompressUtils.nullToEmpty(attempt.type.passing_ratio));
            item.setRemark(CompressUtils.nullToEmpty(attempt.type.total_mark));
            item.setHint(CompressUtils.nullToEmpty(attempt.type.type));
            item.setPrefix(CompressUtils.nullToEmpty(attempt.type.type_id));
            item.setSuffix(CompressUtils.nullToEmpty(attempt.type.course_id));
            obj.setSettings(item);
        }
    }

    /**
     * Always returns 2.0f and touches no Realm or preference state.
     */
    public static float getDefaultScale() {
        return 2.0f;
    }

}
