/*
 * Converts questionnaires and their questions into insert operations for two tables, built as one
 * list in which each questionnaire's insert is followed by the inserts of its questions. preApply
 * appends deletes on both the questionnaire and the question URIs to the list it receives. No
 * mapper is involved, because every value is put as a plain column value.
 */
package com.galvinia.soltenor.api.io;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;

import com.galvinia.commonutils.CompressUtils;
import com.galvinia.soltenor.api.model.QuestionnaireListResponse;
import com.galvinia.soltenor.data.provider.SoltenorContent;

import java.util.ArrayList;
import java.util.List;

public class QuestionnaireListHandler extends DataHandler<List<QuestionnaireListResponse>> {

    public QuestionnaireListHandler(Context context) {
        super(context);
    }

    @Override
    protected List<ContentProviderOperation> buildOperations(List<QuestionnaireListResponse> data) {
        ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
        for (QuestionnaireListResponse item : data) {
            // Keeps parent-before-children order. For example, two questionnaires with 3 questions
            // and a null question list give 1 + 3 + 1 + 0 = 5 operations.
            addQuestionnaire(item, operations);
            addQuestions(item.questions, operations);
        }
        return operations;
    }

    private void addQuestionnaire(QuestionnaireListResponse item, List<ContentProviderOperation> operations) {
        ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(SoltenorContent.Questionnaire.contentUri);
        builder.withValue(SoltenorContent.Questionnaire.Columns.QUESTIONNAIRE_ID.getName(), item.questionnaire_id);
        // Only the title is passed through nullToEmpty; the flags are put as they arrive.
        builder.withValue(SoltenorContent.Questionnaire.Columns.TITLE.getName(), CompressUtils.nullToEmpty(item.title));
        builder.withValue(SoltenorContent.Questionnaire.Columns.IS_ENABLED.getName(), item.is_enabled);
        builder.withValue(SoltenorContent.Questionnaire.Columns.IS_DELETED.getName(), item.is_deleted);
        builder.withValue(SoltenorContent.Questionnaire.Columns.IS_REVISABLE.getName(), item.revisable);
        builder.withValue(SoltenorContent.Questionnaire.Columns.ANSWERED.getName(), item.answered);
        // The three dates are stored as Double.toString text, which uses the E notation for values
        // of 10^7 and above.
        builder.withValue(SoltenorContent.Questionnaire.Columns.EXPIRY_DATE.getName(), Double.toString(item.expiry_date));
        builder.withValue(SoltenorContent.Questionnaire.Columns.CREATE_DATE.getName(), Double.toString(item.create_date));
        builder.withValue(SoltenorContent.Questionnaire.Columns.UPDATE_DATE.getName(), Double.toString(item.update_date));
        operations.add(builder.build());
    }

    /**
     * A null question list adds nothing. Each question's questionnaire_id comes from the question
     * itself, not from the parent item it was listed under.
     */
    private void addQuestions(List<QuestionnaireListResponse.Question> items, List<ContentProviderOperation> operations) {
        if (items == null) {
            return;
        }
        for (QuestionnaireListResponse.Question item : items) {
            ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(SoltenorContent.QuestionnaireQuestion.contentUri);
            builder.withValue(SoltenorContent.QuestionnaireQuestion.Columns.QUESTION_ID.getName(), item.question_id);
            builder.withValue(SoltenorContent.QuestionnaireQuestion.Columns.TYPE.getName(), item.type);
            builder.withValue(SoltenorContent.QuestionnaireQuestion.Columns.QUESTIONNAIRE_ID.getName(), item.questionnaire_id);
            builder.withValue(SoltenorContent.QuestionnaireQuestion.Columns.QUESTION_INDEX.getName(), item.question_index);
            // Question title and detail are put without the nullToEmpty step used for the
            // questionnaire title.
            builder.withValue(SoltenorContent.QuestionnaireQuestion.Columns.TITLE.getName(), item.title);
            builder.withValue(SoltenorContent.QuestionnaireQuestion.Columns.DETAIL.getName(), item.detail);
            operations.add(builder.build());
        }
    }

    @Override
    protected ArrayList<ContentProviderOperation> preApply(ArrayList<ContentProviderOperation> operations) {
        // One delete per table, so the question table is covered as well as the questionnaire
        // table.
        ContentProviderOperation.Builder builder = ContentProviderOperation.newDelete(SoltenorContent.Questionnaire.contentUri);
        operations.add(builder.build());
        builder = ContentProviderOperation.newDelete(SoltenorContent.QuestionnaireQuestion.contentUri);
        operations.add(builder.build());
        return operations;
    }

    @Override
    protected void onFinished(ContentResolver resolver) {
        // Adds nothing beyond the base behaviour.
        super.onFinished(resolver);
    }
}
