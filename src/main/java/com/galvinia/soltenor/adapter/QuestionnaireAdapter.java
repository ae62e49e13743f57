/*
 * Lists questionnaires read from a cursor, showing each title with a bubble that is visible until
 * the questionnaire is answered. loadQuestionnaires cancels the previous task and parses the
 * cursor on the thread pool, keeping only unanswered or revisable rows. It also remembers the row
 * whose id matches highlightId. After the list is swapped in on the main thread, the Callback gets
 * the new count, then either onSelected for the matched row or onNotFound when an id was given but
 * no row had it.
 */
package com.galvinia.soltenor.adapter;

import android.database.Cursor;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.date.DateTimeUtils;
import com.galvinia.soltenor.fragment.QuestionnaireFragment;
import com.hkgcommunity.R;

import java.util.ArrayList;

public class QuestionnaireAdapter extends BaseAdapter {

    private Callback callback;
    /**
     * When null or empty, no row is matched and onNotFound never fires.
     */
    private String highlightId;
    private ArrayList<Questionnaire> questionnaires = new ArrayList<>();
    private LoadQuestionnairesTask loadTask;

    public QuestionnaireAdapter(Callback callback, String highlightId) {
        this.callback = callback;
        this.highlightId = highlightId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.view_questionnaire_item, parent, false);

            // The holder's constructor binds its fields from the row through ButterKnife.
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = ((ViewHolder) convertView.getTag());
        }

        Questionnaire item = getQuestionnaire(position);
        holder.nameTextView.setText(item.title);
        // INVISIBLE rather than GONE keeps the bubble's space in the layout.
        holder.bubbleImageView.setVisibility(item.answered ?
                View.INVISIBLE : View.VISIBLE);
        return convertView;
    }

    public Object getItem(int position) {
        return this.getQuestionnaire(position);
    }

    public Questionnaire getQuestionnaire(int position) {
        return questionnaires.get(position);
    }

    public int getCount() {
        return questionnaires.size();
    }

    public long getItemId(int position) {
        return position;
    }

    class ViewHolder {

        TextView nameTextView;
        ImageView bubbleImageView;

        private ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    public static class Questionnaire {

        public String title;
        public String questionnaireId;
        public boolean answered;
        public boolean revisable;
        public long expiryDate;
    }

    public interface Callback {
        void onSelected(Questionnaire item);
        void onCountChanged(int count);
        void onNotFound();
    }

    public void cancelLoadTask() {
        if (loadTask != null) {
            loadTask.cancel(true);
        }
    }

    public void loadQuestionnaires(Cursor cursor) {
        cancelLoadTask();
        loadTask = new LoadQuestionnairesTask();
        // The thread pool executor keeps this parse from queuing behind other AsyncTasks on the
        // default serial executor.
        loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, cursor);
    }

    private class LoadQuestionnairesTask extends AsyncTask<Cursor, Void, Void> {

        private ArrayList<Questionnaire> questionnaireItems = new ArrayList<Questionnaire>();
        /**
         * Set even for a row that is later filtered out, so an answered, non-revisable match can
         * still be selected.
         */
        private Questionnaire selectedItem;

        @Override
        protected Void doInBackground(Cursor... params) {
            return parseQuestionnaires(params);
        }

        @Override
        protected void onPostExecute(Void o) {
            applyQuestionnaires(o);
        }

        protected Void parseQuestionnaires(Cursor... params) {
            // A null cursor is allowed and yields an empty list.
            Cursor cursor = params[0];
            try {
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {
                        Questionnaire item = new Questionnaire();
                        item.questionnaireId = cursor.getString(
                                QuestionnaireFragment.QuestionnaireListQuery.PROJ_COL.QUESTIONNAIRE_ID.ordinal());
                        item.title = cursor.getString(
                                QuestionnaireFragment.QuestionnaireListQuery.PROJ_COL.TITLE.ordinal());
                        item.answered = cursor.getInt(
                                QuestionnaireFragment.QuestionnaireListQuery.PROJ_COL.ANSWERED.ordinal()) == 1;
                        item.revisable = cursor.getInt(
                                QuestionnaireFragment.QuestionnaireListQuery.PROJ_COL.IS_REVISABLE.ordinal()) == 1;
                        // The stored double is truncated to a whole value before conversion.
                        item.expiryDate = DateTimeUtils.toMillis(
                                (long) cursor.getDouble(QuestionnaireFragment.QuestionnaireListQuery.PROJ_COL.EXPIRY_DATE.ordinal()));
                        if (!TextUtils.isEmpty(highlightId) && highlightId.equals(item.questionnaireId)) {
                            selectedItem = item;
                        }

                        // Only add the unanswered questionnaires into the list
                        // The revisable questionnaires is also added
                        if (!item.answered || item.revisable) {
                            questionnaireItems.add(item);
                        }
                    } while (!isCancelled() && cursor.moveToNext());
                }
            } catch (Exception ex) {
                // A failure stops the walk; rows gathered so far are still applied, and the
                // highlight lookup covers only those rows.
                CommonLogger.logException(ex);
            }
            return null;
        }

        protected void applyQuestionnaires(Void o) {
            super.onPostExecute(o);
            // A cancelled task never reaches here, so a superseded load fires no callbacks.
            questionnaires.clear();
            questionnaires.addAll(questionnaireItems);
            notifyDataSetChanged();
            if (callback != null) {
                // The count is reported before onSelected or onNotFound.
                callback.onCountChanged(questionnaires.size());
                // onNotFound also fires when highlightId is set and the cursor was null or empty.
                if (selectedItem != null) {
                    callback.onSelected(selectedItem);
                } else if (!TextUtils.isEmpty(highlightId)) {
                    callback.onNotFound();
                }
            }
        }
    }
}
