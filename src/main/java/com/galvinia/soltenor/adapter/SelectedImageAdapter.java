/*
 * Shows a list of image paths loaded with Picasso. Clicking a row's cancel icon posts a
 * WidthHolder event, and clicking its preview layout posts a ColorHolder event, each carrying the
 * row position on the app event bus. Each holder gets its two listeners once, at creation, and
 * stores them in view tags. Binding reads the listeners back from the tags and updates their
 * position, so a recycled holder reports the row it shows now.
 */
package com.galvinia.soltenor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.event.ColorHolder;
import com.galvinia.soltenor.event.WidthHolder;
import com.hkgcommunity.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SelectedImageAdapter extends RecyclerView.Adapter<SelectedImageAdapter.SelectedImageViewHolder> {
    /**
     * Starts empty so getItemCount works before setImagePaths is called. setImagePaths keeps the
     * caller's list itself rather than a copy, and it must not be null because getItemCount calls
     * size on it.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();

    public void setImagePaths(ArrayList<String> imagePaths) {
        this.imagePaths = imagePaths;
        notifyDataSetChanged();
    }

    @Override
    public SelectedImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createImageViewHolder(parent, viewType);
    }

    public SelectedImageViewHolder createImageViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_selected_image_item, parent, false);
        SelectedImageViewHolder holder = new SelectedImageViewHolder(itemView);
        // Listeners are created once per holder, not once per bind. Each is also stored as the
        // view's tag so bindImageViewHolder can find it again and set the current position.
        ImageActionListener listener = new ImageActionListener(ImageActionListener.WIDTH);
        holder.cancelImage.setOnClickListener(listener);
        // Use the tag to store data in order to be able to set the correct position
        holder.cancelImage.setTag(listener);
        ImageActionListener colorListener = new ImageActionListener(ImageActionListener.COLOR);
        holder.previewLayout.setOnClickListener(colorListener);
        holder.previewLayout.setTag(colorListener);
        return holder;
    }

    public void bindImageViewHolder(SelectedImageViewHolder viewHolder, int position) {
        // Uses the application instance as the Picasso context and loads the path at this position
        // into the preview image.
        Picasso.with(SoltenorApp.getInstance())
                .load(imagePaths.get(position))
                .into(viewHolder.previewImage);
        // The casts depend on createImageViewHolder having stored these listeners as the tags of
        // the same two views.
        ImageActionListener listener = (ImageActionListener) viewHolder.cancelImage.getTag();
        listener.setPosition(position);
        ImageActionListener colorListener = (ImageActionListener) viewHolder.previewLayout.getTag();
        colorListener.setPosition(position);
    }

    @Override
    public int getItemCount() {
        return imagePaths.size();
    }

    @Override
    public void onBindViewHolder(SelectedImageViewHolder holder, int position) {
        bindImageViewHolder(holder, position);
    }

    /**
     * The action code is fixed when the listener is built, while the position changes on every
     * bind. A click therefore posts the position this holder was last bound to.
     */
    private class ImageActionListener implements View.OnClickListener {
        private int position;
        private int action;
        public static final int WIDTH = 0;
        public static final int COLOR = 1;

        public ImageActionListener(int action) {
            this.action = action;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // An action value other than WIDTH or COLOR posts nothing.
            if (action == WIDTH) {
                SoltenorApp.getInstance().getEventBus().post(new WidthHolder(position));
            } else if (action == COLOR) {
                SoltenorApp.getInstance().getEventBus().post(new ColorHolder(position));
            }
        }
    }


    /**
     * Looks up the preview image, cancel icon and preview layout by id once, when the holder is
     * built.
     */
    protected static class SelectedImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView previewImage;
        public ImageView cancelImage;
        public View previewLayout;


        public SelectedImageViewHolder(View itemView) {
            super(itemView);
            previewImage = (ImageView) itemView.findViewById(R.id.selected_image_item_preview_imageview);
            cancelImage = (ImageView) itemView.findViewById(R.id.selected_image_item_cancel_imageview);
            previewLayout = itemView.findViewById(R.id.selected_image_item_preview_image_layout);
        }

    }
}
