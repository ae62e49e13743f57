/*
 * Shows topic categories in a RecyclerView, each with a name, a bell toggle, a remove button and a
 * drag handle. User actions go to a ManageTopicListener instead of changing the list here. The
 * adapter holds the caller's list as given, so reordering or removal is done by the caller and
 * appears after the next notify call. Each holder forwards handle touches with itself, and bell or
 * remove taps with its adapter position.
 */
package com.galvinia.soltenor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.galvinia.soltenor.realm.model.AaCommRealmCategory;
import com.hkgcommunity.R;

import java.util.ArrayList;
import java.util.List;

public class AaCommManageTopicAdapter extends RecyclerView.Adapter {

    /**
     * setTopics stores the caller's list itself rather than a copy.
     */
    private List<AaCommRealmCategory> topics = new ArrayList<>();
    private Context context;
    private ManageTopicListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public AaCommManageTopicAdapter(Context context, ManageTopicListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_aa_comm_manage_topic_item, parent, false);
        return new ItemViewHolder(itemView);
    }

    public void bindItemViewHolder(ItemViewHolder holder, int position) {
        AaCommRealmCategory topic = getTopic(position);
        // getTopic returns null for a bad position, and the row then keeps whatever it showed
        // before.
        if (topic == null) return;

        holder.textView.setText(topic.getFirstName());
        // The bell shows as selected when the topic's level is 0.
        holder.bellBtn.setSelected(topic.getLevel() == 0);

        // getRank is a boxed value: null or 0 show the remove button, while any other rank hides
        // it but keeps its space; for example, rank 2 gives INVISIBLE.
        holder.removeBtn.setVisibility((topic.getRank() != null && topic.getRank() != 0) ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return topics.size();
    }

    public void setTopics(List<AaCommRealmCategory> topics) {
        this.topics = topics;
        notifyDataSetChanged();
    }

    public AaCommRealmCategory getTopic(int index) {
        // Any exception, such as an index of -1 or one past the end, gives null.
        try {
            return topics.get(index);
        } catch (Exception e) {
            return null;
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        View removeBtn;
        TextView textView;
        View bellBtn;
        View handleBtn;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Every touch on the handle goes to the listener together with this holder, for
            // example so it can start a drag.
            handleBtn.setOnTouchListener((v, event) -> {
                return onHandleTouch(v, event);
            });
        }

        private boolean onHandleTouch(View view, MotionEvent motionEvent) {
            if (listener != null) {
                listener.onHandleTouch(this, motionEvent);
                // Returning false leaves the event unconsumed so the view still handles it; with
                // no listener, true consumes it.
                return false;
            }
            return true;
        }

        void onRemoveBtnClick() {
            if (listener != null) {
                // getAdapterPosition can be NO_POSITION (-1) and is passed through unchanged, so
                // the listener must check it.
                listener.onRemoveClick(getAdapterPosition());
            }
        }

        void onBellBtnClick() {
            if (listener != null) {
                listener.onBellClick(getAdapterPosition());
            }
        }
    }

    public interface ManageTopicListener {
        void onHandleTouch(AaCommManageTopicAdapter.ItemViewHolder viewHolder, MotionEvent motionEvent);
        void onRemoveClick(int position);
        void onBellClick(int position);
    }
}
