/*
 * Shows attachment thumbnails parsed from a JSON string. loadAttachments cancels any running parse
 * and starts a task that, off the main thread, maps a JSON array of PlanogramAttachment into
 * Attachment objects holding built picture URLs. Back on the main thread, the task swaps these
 * into the adapter's list, refreshes the view and tells the optional LoadedListener. getView
 * inflates or reuses a row and has Picasso load each URL into the row's ImageView.
 */
package com.galvinia.soltenor.adapter;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.model.PlanogramAttachment;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.hkgcommunity.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class PlanogramDetailAttachmentAdapter extends BaseAdapter {

    private LoadAttachmentsTask loadTask;
    private LoadedListener loadedListener;
    /**
     * getAttachments returns this live list, so a caller that edits it changes the adapter without
     * a refresh.
     */
    private ArrayList<Attachment> attachments = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;

    public PlanogramDetailAttachmentAdapter(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setLoadedListener(LoadedListener loadedListener) {
        this.loadedListener = loadedListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A new row is inflated and its holder kept as the view's tag; a recycled row just reads
        // the holder back.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.view_planogram_detail_attachment_item, parent, false);
            holder.imageView = (ImageView)
                    convertView.findViewById(R.id.planogram_detail_attachment_item_imageview);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Attachment item = getAttachment(position);
        // Picasso rejects centerCrop unless a resize is given, so the square resize to one
        // dimension is required here.
        Picasso.with(context).load(item.picUrl)
                .resizeDimen(R.dimen.new_planogram_add_image_btn_size, R.dimen.new_planogram_add_image_btn_size)
                .centerCrop().into(holder.imageView);
        return convertView;
    }

    public Object getItem(int position) {
        return this.getAttachment(position);
    }

    public Attachment getAttachment(int position) {
        return attachments.get(position);
    }

    @Override
    public int getCount() {
        return attachments.size();
    }

    public long getItemId(int position) {
        return position;
    }

    public ArrayList<Attachment> getAttachments() {
        return attachments;
    }

    private static class ViewHolder {
        ImageView imageView;
    }

    public static class Attachment {

        public String picUrl;
    }

    public interface LoadedListener {
        void onLoaded();
    }

    private void cancelLoadTask() {
        // Once cancelled, an AsyncTask never runs onPostExecute, so a superseded task cannot
        // overwrite the list or fire the listener.
        if (loadTask != null && !loadTask.isCancelled()) {
            loadTask.cancel(true);
            loadTask = null;
        }
    }

    public void loadAttachments(String attachmentsJson) {
        cancelLoadTask();
        loadTask = new LoadAttachmentsTask();
        // Plain execute uses AsyncTask's default serial executor, so parses run one after another.
        loadTask.execute(attachmentsJson);
    }

    private class LoadAttachmentsTask extends AsyncTask<String, Void, Void> {

        /**
         * Each task gathers into its own buffer, and the adapter's list is touched only on the
         * main thread in onPostExecute.
         */
        private ArrayList<Attachment> selfPrevAttachments = new ArrayList<Attachment>();

        @Override
        protected Void doInBackground(String... params) {
            return parseAttachments(params);
        }

        protected Void parseAttachments(String... params) {
            try {
                // With no parameter or an empty string the buffer stays empty, so the list is
                // cleared and the listener is still called.
                if (params != null && params.length > 0) {
                    String attachmentsJson = params[0];
                    if (!TextUtils.isEmpty(attachmentsJson)) {
                        ObjectMapper mapper = JsonMapperUtils.createMapper();
                        // Malformed JSON throws here and is logged below. Whatever was added
                        // before a failure is still applied.
                        List<PlanogramAttachment> prevAttachments = mapper.readValue(attachmentsJson, new TypeReference<List<PlanogramAttachment>>() {});
                        for (PlanogramAttachment prevAttachment : prevAttachments) {
                            Attachment attachment = new Attachment();
                            attachment.picUrl = ApiHelper.buildUrl(prevAttachment.pic, true);
                            selfPrevAttachments.add(attachment);
                        }
                    }
                }
            } catch (Exception ex) {
                CommonLogger.logException(ex);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void o) {
            applyAttachments(o);
        }

        protected void applyAttachments(Void o) {
            super.onPostExecute(o);
            // Contents are replaced in place, so the list returned by getAttachments stays the
            // same object.
            attachments.clear();
            attachments.addAll(selfPrevAttachments);
            notifyDataSetChanged();
            if (loadedListener != null) {
                loadedListener.onLoaded();
            }
        }
    }
}
