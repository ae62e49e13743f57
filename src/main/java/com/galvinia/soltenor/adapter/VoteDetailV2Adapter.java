/*
 * Drives a RecyclerView that shows one vote. Position 0 is a header with the title, date, HTML
 * content in a WebView and an already-voted label. Each later position shows one option, as a list
 * row or as a grid cell depending on gridMode. The setters store state and then call
 * notifyItemChanged(0) for header fields or refreshOptions for option fields, so rows rebind from
 * current state. Taps either toggle an id in selectedOptionIds through toggleOption or hand it to
 * OptionListener.onOptionClick; with showResults set, rows swap their tick for a percentage.
 */
package com.galvinia.soltenor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CompressUtils;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.model.VoteResponseV2;
import com.galvinia.soltenor.ui.ExternalLinkWebViewClient;
import com.galvinia.soltenor.util.SoltenorHelper;
import com.hkgcommunity.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class VoteDetailV2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Callbacks to the owning screen: onOptionClick carries the id of an option whose detail
     * content should open, and onSelectionChanged follows each toggle attempt that the lock did
     * not block.
     */
    public interface OptionListener {

        public void onOptionClick(String optionId);

        public void onSelectionChanged();
    }

    private Context context;
    private OptionListener listener;

    private String title;
    private String content;
    private String date;
    private boolean alreadyVoted;

    /**
     * Picks view type 2 (grid cell) over 1 (list row) for every option position, and also picks
     * the holder class onBindViewHolder casts to, so it changes only through setGridMode, which
     * rebinds all option rows.
     */
    private boolean gridMode;

    private List<VoteResponseV2.Option> options = new ArrayList<>();
    /**
     * Denominator for result percentages; at 0 every row shows the zero text and no division
     * happens.
     */
    private int totalVoteCount;
    /**
     * True allows several ticked options up to maxSelections (0 or less means no cap); false keeps
     * at most one ticked.
     */
    private boolean selectionEnabled;
    private int maxSelections;
    private int minSelections;
    /**
     * Ids of the ticked options; adding an id that is already present has no effect.
     */
    private Set<String> selectedOptionIds = new HashSet<>();

    /**
     * When true, toggleOption ignores taps, but taps that open detail content still reach the
     * listener.
     */
    private boolean locked;
    private boolean showResults;

    public VoteDetailV2Adapter(Context context, OptionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types come from getItemViewType: 0 header, 1 list row, 2 grid cell.
        if (viewType == 0) {
            return new HeaderViewHolder(inflateItemView(R.layout.view_vote_detail_v2_header, parent));
        } else if (viewType == 1) {
            return new ListItemViewHolder(inflateItemView(R.layout.view_vote_detail_v2_list_item, parent));
        } else if (viewType == 2) {
            return new GridItemViewHolder(inflateItemView(R.layout.view_vote_detail_v2_grid_item, parent));
        }
        return null;
    }

    private View inflateItemView(int layoutResId, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(layoutResId, parent, false);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The casts below rely on getItemViewType reading the same gridMode value this holder was
        // created under.
        if (position == 0) {
            bindHeader((HeaderViewHolder) holder, position);
        } else {
            if (gridMode) {
                bindGridItem((GridItemViewHolder) holder, position);
            } else {
                bindListItem((ListItemViewHolder) holder, position);
            }
        }
    }

    private void bindHeader(HeaderViewHolder holder, int position) {
        holder.titleTextView.setText(title);
        holder.dateTextView.setText(date);
        String html = SoltenorHelper.wrapHtmlWithStyle(CompressUtils.nullToEmpty(content));
        // The empty base and history URLs load the wrapped HTML as standalone markup; navigation
        // goes through the ExternalLinkWebViewClient set in the holder.
        holder.webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
        holder.alreadyVotedTextView.setVisibility(alreadyVoted ? View.VISIBLE : View.GONE);
    }

    private void bindListItem(ListItemViewHolder holder, int position) {
        VoteResponseV2.Option option = getOption(position);
        holder.contentTextView.setText(option.content);

        // INVISIBLE keeps the arrow's space in the row, unlike GONE.
        holder.arrowImageView.setVisibility(TextUtils.isEmpty(option.html_content) ? View.INVISIBLE : View.VISIBLE);
        holder.tickImageView.setSelected(selectedOptionIds.contains(option.option_id));
        // Only the first of the comma-separated image strings is shown; with none, the view gets a
        // transparent pixel and is hidden so a recycled holder does not keep the previous option's
        // picture.
        String[] images = splitImages(option);
        if (images.length > 0) {
            String url = ApiHelper.buildUrl(images[0], true);
            Picasso.with(context).load(url).centerCrop().fit().into(holder.contentImageView);
            holder.contentImageView.setVisibility(View.VISIBLE);
        } else {
            holder.contentImageView.setImageResource(R.drawable.transparent_pixel);
            holder.contentImageView.setVisibility(View.GONE);
        }
        // Listeners are set again on every bind because holders are reused across options; each
        // lambda captures the option bound at that moment.
        holder.tickImageView.setOnClickListener(v -> onOptionTickClicked(option, v));
        // Only options with detail content open on row click
        if (TextUtils.isEmpty(option.html_content)) {
            holder.rootLayout.setClickable(false);
            holder.rootLayout.setEnabled(false);
            holder.rootLayout.setOnClickListener(null);
        } else {
            holder.rootLayout.setClickable(true);
            holder.rootLayout.setEnabled(true);
            holder.rootLayout.setOnClickListener(v -> onOptionRowClicked(option, v));
        }
        // Results mode hides the tick and divider and shows the percentage and bar, so a list row
        // never offers both at once.
        holder.tickImageView.setVisibility(showResults ? View.GONE : View.VISIBLE);
        holder.divider.setVisibility(showResults ? View.GONE : View.VISIBLE);
        holder.percentageTextView.setVisibility(showResults ? View.VISIBLE : View.GONE);
        holder.resultBarLayout.setVisibility(showResults ? View.VISIBLE : View.GONE);
        if (showResults) {
            float percentage = 0f;
            if (totalVoteCount > 0) {
                // Example: count 3 of totalVoteCount 12 gives 0.25, passed to getVotePercentText
                // as 25; the clamp keeps the value within 0 to 100 if count exceeds the total.
                percentage = option.count / (totalVoteCount * 1f);
                String percentText = SoltenorHelper.getVotePercentText(context, option.count,
                        Math.min(Math.max(percentage * 100f, 0), 100));
                holder.percentageTextView.setText(percentText);
            } else {
                holder.percentageTextView.setText(SoltenorHelper.getVotePercentText(context, 0, 0));
            }

            // Split the result bar between the filled and empty parts by weight
            int progressWeight = Math.min(Math.max((int) (percentage * 100), 0), 100);
            ((LinearLayout.LayoutParams) holder.resultBarProgressView.getLayoutParams()).weight = progressWeight;
            ((LinearLayout.LayoutParams) holder.resultBarEmptyView.getLayoutParams()).weight = (100 - progressWeight);
        }
    }

    private void onOptionTickClicked(VoteResponseV2.Option option, View v) {
        toggleOption(option.option_id);
    }

    private void onOptionRowClicked(VoteResponseV2.Option option, View v) {
        dispatchOptionClick(option.option_id);
    }

    /**
     * Grid cells show the same image, tick and percentage data as list rows, but have no bar,
     * arrow or divider, and the tick stays visible in results mode.
     */
    private void bindGridItem(GridItemViewHolder holder, int position) {
        VoteResponseV2.Option option = getOption(position);
        holder.contentTextView.setText(option.content);

        String[] images = splitImages(option);
        if (images.length > 0) {
            String url = ApiHelper.buildUrl(images[0], true);
            Picasso.with(context).load(url).centerCrop().fit().into(holder.contentImageView);
            holder.contentImageView.setVisibility(View.VISIBLE);
        } else {
            holder.contentImageView.setImageResource(R.drawable.transparent_pixel);
            holder.contentImageView.setVisibility(View.GONE);
        }

        holder.tickImageView.setSelected(selectedOptionIds.contains(option.option_id));
        holder.tickImageView.setOnClickListener(v -> onGridTickClicked(option, v));

        holder.percentageTextView.setVisibility(showResults ? View.VISIBLE : View.GONE);
        if (showResults) {
            if (totalVoteCount > 0) {
                float percentage = option.count / (totalVoteCount * 1f);
                String percentText = SoltenorHelper.getVotePercentText(context, option.count,
                        Math.min(Math.max(percentage * 100f, 0), 100));
                holder.percentageTextView.setText(percentText);
            } else {
                holder.percentageTextView.setText(SoltenorHelper.getVotePercentText(context, 0, 0));
            }
        }
    }

    // Grid items toggle directly unless the option has detail content to open
    private void onGridTickClicked(VoteResponseV2.Option option, View v) {
        // List rows give ticking and opening separate views, but grid cells have only the tick, so
        // it serves both purposes.
        if (TextUtils.isEmpty(option.html_content)) {
            toggleOption(option.option_id);
        } else {
            dispatchOptionClick(option.option_id);
        }
    }

    /**
     * Both list rows and grid ticks send detail taps here, and these reach the listener even while
     * locked.
     */
    private void dispatchOptionClick(String optionId) {
        if (listener != null) {
            listener.onOptionClick(optionId);
        }
    }

    /**
     * Example: with selectionEnabled true and maxSelections 2, ticking a third option shows the
     * limit dialog and leaves the set at two; ticking an already-ticked option always removes it.
     */
    private void toggleOption(String optionId) {
        if (locked) {
            return;
        }
        if (selectedOptionIds.contains(optionId)) {
            removeSelectedOption(optionId);
        } else {
            // Single selection replaces the previous choice
            if (!selectionEnabled) {
                clearSelectedOptions();
            }
            // When selectionEnabled is false the set was just cleared and this test is false, so
            // the new id replaces the old one.
            if (selectionEnabled && maxSelections > 0 && selectedOptionIds.size() >= maxSelections) {
                new AlertDialog.Builder(context)
                        .setMessage(context.getString(R.string.vote_detail_v2_max_selection, maxSelections))
                        .setPositiveButton(R.string.ok, null)
                        .show();
            } else {
                addSelectedOption(optionId);
            }
        }
        // Also reached after the limit dialog, so the listener is told of a change even when the
        // set stayed the same.
        if (listener != null) {
            listener.onSelectionChanged();
        }
    }

    /**
     * Splits on commas with no trimming; a null or empty images string gives an empty array.
     */
    private String[] splitImages(VoteResponseV2.Option option) {
        if (TextUtils.isEmpty(option.images)) {
            return new String[0];
        }
        return option.images.split(",");
    }

    // Position 0 is the header
    private VoteResponseV2.Option getOption(int position) {
        return options.get(position - 1);
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header, so the header shows even with no options.
        return options.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }
        if (gridMode) {
            return 2;
        }
        return 1;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The layout manager is read once, when this adapter is attached, so it has to be set on
        // the RecyclerView before the adapter for the header to span the full row.
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // The header spans the full row
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (position == 0) {
                        return gridLayoutManager.getSpanCount();
                    }
                    // Each option takes one span, so a span count of 3 puts three options in each
                    // row below the header.
                    return 1;
                }
            });
        }
    }

    /**
     * Rebinds positions 1 through the last option and leaves the header alone; with no options the
     * range count is 0.
     */
    public void refreshOptions() {
        notifyItemRangeChanged(1, getItemCount() - 1);
    }

    public void setTitleAndContent(String title, String content) {
        this.title = title;
        this.content = content;
        notifyItemChanged(0);
    }

    public void setContent(String content) {
        this.content = content;
        notifyItemChanged(0);
    }

    public void setDate(String date) {
        this.date = date;
        notifyItemChanged(0);
    }

    public void setAlreadyVoted(boolean alreadyVoted) {
        this.alreadyVoted = alreadyVoted;
        notifyItemChanged(0);
    }

    public void setGridMode(boolean gridMode) {
        this.gridMode = gridMode;
        refreshOptions();
    }

    /**
     * Copies the entries into the adapter's own list, so later edits to the caller's list show
     * only after another setOptions.
     */
    public void setOptions(List<VoteResponseV2.Option> options) {
        this.options.clear();
        this.options.addAll(options);
        refreshOptions();
    }

    public void setTotalVoteCount(int totalVoteCount) {
        this.totalVoteCount = totalVoteCount;
        refreshOptions();
    }

    /**
     * New rules apply from the next toggle; options already ticked stay ticked even beyond a lower
     * maxSelections.
     */
    public void setSelectionRules(boolean selectionEnabled, int maxSelections, int minSelections) {
        this.selectionEnabled = selectionEnabled;
        this.maxSelections = maxSelections;
        this.minSelections = minSelections;
        refreshOptions();
    }

    /**
     * Unlike toggleOption, these public mutators ignore locked and maxSelections; each one rebinds
     * all option rows.
     */
    public void addSelectedOption(String optionId) {
        selectedOptionIds.add(optionId);
        refreshOptions();
    }

    public void removeSelectedOption(String optionId) {
        selectedOptionIds.remove(optionId);
        refreshOptions();
    }

    public void clearSelectedOptions() {
        selectedOptionIds.clear();
        refreshOptions();
    }

    /**
     * A null list is ignored, and ids already present are not added twice.
     */
    public void addSelectedOptions(List<String> optionIds) {
        if (optionIds == null) {
            return;
        }
        selectedOptionIds.addAll(optionIds);
        refreshOptions();
    }

    /**
     * No bind reads locked, so the rebind changes no view; the lock only affects later taps.
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
        refreshOptions();
    }

    public boolean isLocked() {
        return locked;
    }

    public void setShowResults(boolean showResults) {
        this.showResults = showResults;
        refreshOptions();
    }

    public boolean isShowResults() {
        return showResults;
    }

    /**
     * Returns the adapter's own set, so changes made through it show at the next bind.
     */
    public Set<String> getSelectedOptionIds() {
        return selectedOptionIds;
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {

        TextView titleTextView;

        TextView dateTextView;

        ViewStub webviewStub;

        TextView alreadyVotedTextView;

        private WebView webView;

        HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            initWebView();
        }

        /**
         * The null check keeps the stub from being inflated a second time, which a ViewStub does
         * not allow.
         */
        private void initWebView() {
            if (webView == null) {
                webView = (WebView) webviewStub.inflate();
                webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
                webView.setVerticalScrollBarEnabled(false);
                webView.setHorizontalScrollBarEnabled(false);
                webView.getSettings().setBuiltInZoomControls(false);
                webView.getSettings().setDisplayZoomControls(false);
                // Returning true consumes the long click, so the WebView's default long-press
                // handling does not run.
                webView.setOnLongClickListener(HeaderViewHolder::consumeLongClick);
                webView.setWebViewClient(new ExternalLinkWebViewClient());
            }
        }

        // Swallows long clicks on the content
        private static boolean consumeLongClick(View v) {
            return true;
        }
    }

    class ListItemViewHolder extends RecyclerView.ViewHolder {

        ImageView tickImageView;

        ImageView contentImageView;

        TextView contentTextView;

        View rootLayout;

        ImageView arrowImageView;

        View divider;

        TextView percentageTextView;

        View resultBarLayout;

        View resultBarProgressView;

        View resultBarEmptyView;

        ListItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class GridItemViewHolder extends RecyclerView.ViewHolder {

        ImageView contentImageView;

        ImageView tickImageView;

        TextView percentageTextView;

        TextView contentTextView;

        GridItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
