/*
 * Shows one chatroom search result by filling the row's title, preview and time views from the
 * holder's SearchResultItem each time bindView runs, with the time rendered relative to now.
 */
package com.galvinia.soltenor.adapter.viewholder;

import android.widget.TextView;

import com.galvinia.commonutils.date.DateTimeUtils;
import com.galvinia.soltenor.adapter.ChatroomSearchAdapter.SearchResultItem;
import com.hkgcommunity.R;

public class ChatroomSearchViewHolder extends BaseViewHolder<SearchResultItem> {

    TextView mTimeTextView;
    TextView mNameTextView;
    TextView mMessageTextView;


    @Override
    protected int getLayoutResId(BaseViewHolder.ViewTypeInfo viewTypeInfo) {
        return R.layout.view_chatroom_search_item;
    }

    @Override
    public void bindView() {
        mNameTextView.setText(getData().title);
        mMessageTextView.setText(getData().preview);
        mTimeTextView.setText(formatTime(getData().timestamp));
    }

    /**
     * A timestamp of 0 is treated as having no time and yields a run of blank spaces. Any other
     * value is compared with the current clock, and the just-now, yesterday and minutes-ago
     * strings are passed as resource ids.
     */
    private String formatTime(long timestamp) {
        if (timestamp == 0) {
            return "         ";
        }

        return DateTimeUtils.getRelativeTimeString(getItemView().getContext(),
                System.currentTimeMillis(), timestamp,
                R.string.date_format_just_now, R.string.date_format_yesterday,
                R.plurals.date_format_min_ago);
    }
}
