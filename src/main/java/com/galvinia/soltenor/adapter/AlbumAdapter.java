/*
 * Feeds a grid with one cell per album. setAlbums replaces the list, getView binds each cell's
 * name and cover image, and a tap starts MediaPickerActivity for that album's bucket. The
 * constructor's six options stay fixed for the adapter's life and are passed on unchanged as
 * extras at every picker launch.
 */
package com.galvinia.soltenor.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvinia.soltenor.activity.MediaPickerActivity;
import com.hkgcommunity.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of photo or video albums; tapping one opens MediaPickerActivity on that bucket with the
 * picker's options passed on.
 */
public class AlbumAdapter extends BaseAdapter {

    private final Activity activity;
    private final boolean singleChoiceMode;
    private final int mediaType;
    private final boolean enableCaption;
    private final int watermarkSource;
    private final boolean multipleEditPopupMode;
    /**
     * The adapter owns this list, so later changes to the caller's list do not alter the grid
     * until setAlbums is called again.
     */
    private final List<Album> albums = new ArrayList<>();

    public AlbumAdapter(Activity activity, boolean singleChoiceMode, int mediaType, boolean enableCaption,
                        int watermarkSource, boolean multipleEditPopupMode) {
        this.activity = activity;
        this.singleChoiceMode = singleChoiceMode;
        this.mediaType = mediaType;
        this.enableCaption = enableCaption;
        this.watermarkSource = watermarkSource;
        this.multipleEditPopupMode = multipleEditPopupMode;
    }

    public void setAlbums(List<Album> albums) {
        this.albums.clear();
        this.albums.addAll(albums);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return albums.size();
    }

    @Override
    public Album getItem(int position) {
        return albums.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id because the rows carry no id of their own.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused when one is given; otherwise a new cell is inflated without
        // attaching it to the parent.
        View v = convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(R.layout.view_album_item, parent, false);
        final Album album = getItem(position);
        ((TextView) v.findViewById(R.id.album_item_name_textview)).setText(album.bucketName);
        // The cover is cropped to a media_item_size square. RGB_565 uses 2 bytes per pixel instead
        // of the 4 that ARGB_8888 uses.
        Picasso.with(activity).load(album.path).resizeDimen(R.dimen.media_item_size, R.dimen.media_item_size).centerCrop()
                .config(Bitmap.Config.RGB_565).into((ImageView) v.findViewById(R.id.album_item_imageview));
        // The listener is set again at every bind so a recycled cell opens its current album
        // rather than an earlier one.
        v.setOnClickListener(view -> openAlbum(album));
        return v;
    }

    private void openAlbum(Album album) {
        Intent intent = new Intent(activity, MediaPickerActivity.class);
        intent.putExtra("EXTRA_BUCKET_ID", album.bucketId);
        intent.putExtra("EXTRA_BUCKET_NAME", album.bucketName);
        intent.putExtra("EXTRA_SINGLE_CHOICE_MODE", singleChoiceMode);
        intent.putExtra("EXTRA_PICK_MEDIA_TYPE", mediaType);
        intent.putExtra("EXTRA_IS_ENABLE_CAPTION", enableCaption);
        intent.putExtra("EXTRA_UPLOAD_WATERMARK_SOURCE", watermarkSource);
        intent.putExtra("EXTRA_MULTIPLE_EDIT_POPUP_MODE", multipleEditPopupMode);
        // The picker is started without asking for a result.
        activity.startActivity(intent);
    }

    public static class Album {
        public boolean isImage;
        public String bucketId;
        public String bucketName;
        public String path;
    }
}
