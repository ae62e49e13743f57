package com.galvinia.soltenor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.galvinia.soltenor.util.media.ImageSelectionOrganizer;
import com.galvinia.soltenor.util.media.MediaUtils;
import com.hkgcommunity.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Image grid of a planogram or store report: an add-image cell at position 0 (unless hidden), then
 * one thumbnail per image. Local paths come in through setImagePaths, server paths through
 * setImageUris; both are kept as URIs Picasso can load.
 */
public class NewPlanogramAttachmentAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<Attachment> attachments = new ArrayList<>();
    private OnAddImageListener onAddImageListener;
    private boolean readOnly;
    private boolean hideAddButton;
    private int selectedPosition = -1;

    public NewPlanogramAttachmentAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setOnAddImageListener(OnAddImageListener onAddImageListener) {
        this.onAddImageListener = onAddImageListener;
    }

    /** A read-only grid keeps its add cell (if shown) from being tapped. */
    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public void setHideAddButton(boolean hideAddButton) {
        this.hideAddButton = hideAddButton;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    /** Local file paths or content/file URIs; null clears the images. */
    public void setImagePaths(String[] paths) {
        ArrayList<String> uris = new ArrayList<>();
        if (paths != null) {
            for (String path : paths) {
                uris.add(MediaUtils.hasKnownScheme(path) ? path : ImageSelectionOrganizer.toFileUri(path));
            }
        }
        applyImages(uris);
    }

    /** Server paths or full URLs; null clears the images. */
    public void setImageUris(String[] uris) {
        ArrayList<String> resolved = new ArrayList<>();
        if (uris != null) {
            for (String uri : uris) {
                resolved.add(MediaUtils.resolveUri(uri));
            }
        }
        applyImages(resolved);
    }

    /** The images' URIs in grid order, without the add cell. */
    public ArrayList<String> getImageUris() {
        ArrayList<String> uris = new ArrayList<>();
        for (Attachment attachment : attachments) {
            if (!attachment.isAddButton) {
                uris.add(attachment.uri);
            }
        }
        return uris;
    }

    private void applyImages(ArrayList<String> uris) {
        attachments.clear();
        if (!hideAddButton) {
            Attachment add = new Attachment();
            add.isAddButton = true;
            attachments.add(add);
        }
        for (String uri : uris) {
            Attachment attachment = new Attachment();
            attachment.uri = uri;
            attachments.add(attachment);
        }
        notifyDataSetChanged();
        if (onAddImageListener != null) {
            onAddImageListener.onImagesChanged();
        }
    }

    public Attachment getAttachment(int position) {
        return attachments.get(position);
    }

    @Override
    public int getCount() {
        return attachments.size();
    }

    @Override
    public Object getItem(int position) {
        return getAttachment(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        return !(readOnly && getAttachment(position).isAddButton);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.view_planogram_detail_attachment_item, parent, false);
        }
        ImageView imageView = convertView.findViewById(R.id.planogram_detail_attachment_item_imageview);
        Attachment item = getAttachment(position);
        if (item.isAddButton) {
            Picasso.with(context).cancelRequest(imageView);
            imageView.setImageResource(R.drawable.new_planogram_add_image);
        } else {
            Picasso.with(context).load(item.uri)
                    .resizeDimen(R.dimen.new_planogram_add_image_btn_size, R.dimen.new_planogram_add_image_btn_size)
                    .centerCrop().into(imageView);
        }
        convertView.setSelected(position == selectedPosition);
        return convertView;
    }

    public static class Attachment {
        public boolean isAddButton;
        public String uri;
    }

    public interface OnAddImageListener {
        /** After the images were set, e.g. to fit the grid's height to the new cell count. */
        void onImagesChanged();
    }
}
