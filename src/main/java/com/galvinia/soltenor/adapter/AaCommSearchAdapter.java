/*
 * Shows mixed search results in one RecyclerView list. The caller passes a flat list of header
 * markers and result objects. getItemViewType maps each object's class to a number from 0 to 5,
 * and that number picks the layout in layoutIds, the holder class and the bind method. Post rows
 * load their category labels off the main thread through Realm and a shared LRU cache, and their
 * images through Picasso. Event, post and phone book rows report taps through OnItemClickListener
 * with the raw list object at the tapped position.
 */
package com.galvinia.soltenor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.date.DateTimeUtils;
import com.galvinia.soltenor.api.model.AaCommGetPostResponse;
import com.galvinia.soltenor.realm.AaCommRealmProvider;
import com.galvinia.soltenor.realm.model.AaCommRealmJargon;
import com.galvinia.soltenor.realm.model.AaCommRealmString;
import com.galvinia.soltenor.realm.model.AaCommRealmPhoneBook;
import com.galvinia.soltenor.realm.model.AaCommRealmEvent;
import com.galvinia.soltenor.realm.model.AaCommRealmPostSummary;
import com.galvinia.soltenor.util.AppLanguageManager;
import com.galvinia.soltenor.util.CalendarEventSync;
import com.galvinia.soltenor.util.DateFormatUtil;
import com.galvinia.soltenor.util.PostRealmSync;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.hkgcommunity.R;
import com.squareup.picasso.Picasso;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class AaCommSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Object> items = new ArrayList<>();
    private OnItemClickListener itemClickListener;

    /**
     * type uses the same numbers as the result view types (1 post, 2 event, 3 jargon, 4 phone
     * book, 5 response) to pick the section title; any other value shows an empty title.
     */
    public static class HeaderItem {
        public int type;
    }
    /**
     * Wraps a post summary so it is shown as an event row instead of a post row; the post's max
     * and min budget supply the date text.
     */
    public static class CalendarItem {
        public AaCommRealmPostSummary post;
    }

    /**
     * Indexed by the view type from getItemViewType: 0 header, 1 AaCommRealmPostSummary, 2 AaCommRealmEvent or
     * CalendarItem, 3 AaCommRealmJargon, 4 AaCommRealmPhoneBook, 5 AaCommGetPostResponse. Types 1 and 5 share one layout
     * and both use PostItemViewHolder. Keep this order in step with onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int[] layoutIds = {
            R.layout.view_aa_comm_search_header_item,
            R.layout.view_aa_comm_bookmark_list_item,
            R.layout.view_aa_comm_calendar_list_item,
            R.layout.view_aa_comm_jargon_item,
            R.layout.view_aa_comm_phone_book_item,
            R.layout.view_aa_comm_bookmark_list_item
    };

    // category label text, keyed by the hash of the category list
    static private LruCache<String, String> categoryCache = new LruCache<>(50);

    /**
     * The context is used for color lookups and for opening the Realm during category lookups. The
     * listener may be null, in which case taps are ignored.
     */
    public AaCommSearchAdapter(Context context, OnItemClickListener itemClickListener) {
        this.context = context;
        this.itemClickListener = itemClickListener;
    }

    /**
     * Copies the given elements into the adapter's own list, so later changes to the caller's list
     * are not seen until the next setItems call; notifyDataSetChanged then rebinds every row.
     */
    public void setItems(List<Object> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * layoutId is the view type from getItemViewType and is used directly as an index into
     * layoutIds. A new type therefore needs an entry there and a branch here and in
     * onBindViewHolder. Types 1 and 5 both get a PostItemViewHolder on the same layout.
     * RecyclerView still pools the two types separately.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int layoutId) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                layoutIds[layoutId], parent, false);
        if (layoutId == 0) {
            return new HeaderItemViewHolder(view);
        }
        else if (layoutId == 1) {
            return new PostItemViewHolder(view);
        }
        else if (layoutId == 2) {
            return new EventItemViewHolder(view);
        }
        else if (layoutId == 3) {
            return new JargonItemViewHolder(view);
        }
        else if (layoutId == 4) {
            return new PhoneBookItemViewHolder(view);
        }
        else if (layoutId == 5) {
            return new PostItemViewHolder(view);
        }
        else {
            return new HeaderItemViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the current item, so the casts below hold only while
        // getItemViewType and onCreateViewHolder agree on which holder each number gets.
        int layoutId = getItemViewType(position);
        if (layoutId == 0) {
            bindHeaderItem((HeaderItemViewHolder) holder, position);
        }
        else if (layoutId == 1) {
            bindPostItem((PostItemViewHolder) holder, position);
        }
        else if (layoutId == 2) {
            bindEventItem((EventItemViewHolder) holder, position);
        }
        else if (layoutId == 3) {
            bindJargonItem((JargonItemViewHolder) holder, position);
        }
        else if (layoutId == 4) {
            bindPhoneBookItem((PhoneBookItemViewHolder) holder, position);
        }
        else if (layoutId == 5) {
            // Type 5 shares the post holder but holds an AaCommGetPostResponse, so it needs its
            // own bind method.
            bindResponseItem((PostItemViewHolder) holder, position);
        }
    }

    private void bindHeaderItem(HeaderItemViewHolder holder, int position) {
        // 0 is not a valid resource id, so it marks a header type that matched no case.
        int stringId = 0;
        HeaderItem headerItem = (HeaderItem) items.get(position);
        switch (headerItem.type) {
            case 1: {
                stringId = R.string.aa_comm_search_post;
                break;
            }
            case 2: {
                stringId = R.string.aa_comm_search_event;
                break;
            }
            case 3: {
                stringId = R.string.aa_comm_search_jargon;
                break;
            }
            case 4: {
                stringId = R.string.aa_comm_search_phone_book;
                break;
            }
            // Type 5 gets the same section title as type 1.
            case 5: {
                stringId = R.string.aa_comm_search_post;
                break;
            }
        }
        // An unmatched type clears the text, so a recycled row does not keep its previous title.
        if (stringId == 0) {
            holder.textview.setText("");
        }
        else {
            holder.textview.setText(stringId);
        }
    }

    /**
     * AaCommRealmEvent rows take their bar color from priority: 10 or more uses the my-events color, and
     * anything lower uses the promotion color. CalendarItem rows always use the promotion color.
     */
    private void bindEventItem(EventItemViewHolder holder, int position) {
        // getItemViewType returns 2 only for AaCommRealmEvent and CalendarItem, so exactly one of
        // the two branches runs.
        Object obj = items.get(position);
        if (obj instanceof AaCommRealmEvent) {
            AaCommRealmEvent project = (AaCommRealmEvent) obj;
            holder.titleTextView.setText(project.getDescription());
            holder.dateTextView.setText(
                    CalendarEventSync.formatEventTime(project.getRate(), project.getWeight()));
            int colorId = R.color.aa_comm_calendar_list_item_promotion_bar;
            if (project.getPriority() >= 10) {
                colorId = R.color.aa_comm_calendar_list_item_my_events_bar;
            }
            holder.leftBarView.setBackgroundColor(androidx.core.content.ContextCompat
                    .getColor(context, colorId));
        }
        else if (obj instanceof CalendarItem) {
            // The wrapped post's max and min budget take the place of the event's rate and weight
            // in formatEventTime.
            AaCommRealmPostSummary post = ((CalendarItem) obj).post;
            holder.titleTextView.setText(post.getDescription());
            holder.dateTextView.setText(
                    CalendarEventSync.formatEventTime(post.getMaxBudget(), post.getMinBudget()));
            holder.leftBarView.setBackgroundColor(androidx.core.content.ContextCompat
                    .getColor(context, R.color.aa_comm_calendar_list_item_promotion_bar));
        }
    }

    private void bindJargonItem(JargonItemViewHolder holder, int position) {
        AaCommRealmJargon jargon = (AaCommRealmJargon) items.get(position);
        holder.titleTextView.setText(jargon.getCity());
        holder.descTextView.setText(jargon.getRegion());
    }

    private void bindPhoneBookItem(PhoneBookItemViewHolder holder, int position) {
        AaCommRealmPhoneBook phoneBookItem = (AaCommRealmPhoneBook) items.get(position);
        holder.nameTextView.setText(phoneBookItem.getCurrency());
        holder.phoneTextView.setText(phoneBookItem.getSymbol());
    }

    private void bindPostItem(PostItemViewHolder holder, int position) {
        AaCommRealmPostSummary post = (AaCommRealmPostSummary) items.get(position);
        // Only the first tag is used as the image source, and with no tags the empty string is
        // what gets converted. A null first tag skips toImageUrl and reaches Picasso unchanged.
        String imageUrl = "";
        if (post.getTags() != null && !post.getTags().isEmpty()) {
            imageUrl = post.getTags().first();
        }
        if (imageUrl != null) {
            imageUrl = SharedManagerProvider.getSharedManager().toImageUrl(imageUrl);
        }
        // Calling into on a reused ImageView replaces any earlier Picasso request for it, so a
        // recycled row does not receive the previous post's image. fit waits until the view is
        // measured and then decodes at that size.
        Picasso.with(holder.imageView.getContext())
                .load(imageUrl)
                .fit()
                .centerCrop()
                .into(holder.imageView);
        // The category text is filled in asynchronously; see loadCategoryText.
        holder.setCategories(post.getLabels());
        holder.titleTextView.setText(post.getDescription());
        // getProgress goes through formatDate, so a null value leaves the date empty.
        holder.dateTextView.setText(formatDate(post.getProgress()));
    }

    private void bindResponseItem(PostItemViewHolder holder, int position) {
        AaCommGetPostResponse post = (AaCommGetPostResponse) items.get(position);
        String imageUrl = "";
        // Picks the first image the same way bindPostItem picks the first tag.
        if (post.images != null && !post.images.isEmpty()) {
            imageUrl = post.images.get(0);
        }
        if (imageUrl != null) {
            imageUrl = SharedManagerProvider.getSharedManager().toImageUrl(imageUrl);
        }
        Picasso.with(holder.imageView.getContext())
                .load(imageUrl)
                .fit()
                .centerCrop()
                .into(holder.imageView);
        // The category ids are already strings, so they skip the Realm string conversion that
        // setCategories performs.
        holder.setCategoryIds(post.category_ids);
        holder.titleTextView.setText(post.title);
        // display_start arrives as text. For example, "12.5" parses to 12.5 before conversion,
        // while an empty or unparsable value becomes null and leaves the date blank.
        holder.dateTextView.setText(formatDate(parseNumber(post.display_start)));
    }

    /**
     * Returns null for null or empty text without logging. When Double.parseDouble rejects the
     * text, it logs the exception and also returns null, so callers must handle null.
     */
    private static Double parseNumber(String text) {
        Double number = null;
        if (!TextUtils.isEmpty(text)) {
            try {
                number = Double.parseDouble(text);
            }
            catch (Exception e) {
                CommonLogger.logException(e);
            }
        }
        return number;
    }

    private String formatDate(Double timestamp) {
        if (timestamp == null) {
            return "";
        }
        else {
            // DateTimeUtils converts the stored number to milliseconds. The pattern is chosen on
            // every call, so a change of app language shows up on the next bind.
            long millis = DateTimeUtils.toMillisDouble(timestamp);
            // The non-Chinese pattern gives the day without a leading zero, a short month name and
            // a four-digit year.
            String format = AppLanguageManager.isChinese() ? "yyyy年M月d日" : "d MMM yyyy";
            return DateFormatUtil.formatDate(millis, format);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The checks run in this order, so an object matching more than one class gets the first
     * match. Unrecognized objects, and any exception from the lookup such as an out-of-range
     * position, are reported as 0, the header type. Only the exception case is logged.
     */
    @Override
    public int getItemViewType(int position) {
        try {
            Object item = items.get(position);
            if (item instanceof AaCommRealmPostSummary) {
                return 1;
            }
            else if (item instanceof AaCommRealmPhoneBook) {
                return 4;
            }
            else if (item instanceof AaCommRealmJargon) {
                return 3;
            }
            else if (item instanceof AaCommRealmEvent || item instanceof CalendarItem) {
                return 2;
            }
            else if (item instanceof HeaderItem) {
                return 0;
            }
            else if (item instanceof AaCommGetPostResponse) {
                return 5;
            }
        }
        catch (Exception e) {
            CommonLogger.logException(e);
        }
        return 0;
    }

    /**
     * Receives the list object itself, for example a CalendarItem rather than its wrapped post, so
     * implementations must check the object's class.
     */
    public interface OnItemClickListener {
        void onItemSelected(Object item);
    }

    /**
     * ButterKnife.bind fills textview through the matching ViewBinder. Header rows have no click
     * handling.
     */
    class HeaderItemViewHolder extends RecyclerView.ViewHolder {

        TextView textview;

        HeaderItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The holder is an inner, non-static class so that onItemClick can read the adapter's items
     * and listener.
     */
    class EventItemViewHolder extends RecyclerView.ViewHolder {

        View actionLayout;

        View leftBarView;

        TextView titleTextView;

        TextView dateTextView;

        View divider;

        EventItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // These are set once at creation because no bind method touches these two views, so
            // every event row keeps its actions hidden and its divider shown.
            actionLayout.setVisibility(View.GONE);
            divider.setVisibility(View.VISIBLE);
        }

        void onItemClick() {
            // getAdapterPosition gives the row's current position. It returns NO_POSITION while
            // the row is being removed or the data has just been reset, and in that case the tap
            // is dropped instead of reading a wrong index.
            int position = getAdapterPosition();
            if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
                itemClickListener.onItemSelected(items.get(position));
            }
        }
    }

    class PostItemViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        TextView cateTextView;

        View bookmarkBtn;

        TextView titleTextView;

        TextView dateTextView;

        /**
         * Holds this row's pending category lookup. It is disposed before each new lookup and when
         * the categories are empty, so a slow result for an earlier item cannot overwrite the text
         * after the holder is reused.
         */
        private io.reactivex.disposables.Disposable disposable;

        PostItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Search rows hide the bookmark button, and nothing in this adapter shows it again.
            bookmarkBtn.setVisibility(View.GONE);
        }

        void onItemClick() {
            int position = getAdapterPosition();
            if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
                itemClickListener.onItemSelected(items.get(position));
            }
        }

        void setCategories(List<AaCommRealmString> categories) {
            // Empty or missing categories cancel any lookup still running; otherwise its result
            // would later fill the text that was just cleared.
            if (categories == null || categories.isEmpty()) {
                if (disposable != null) {
                    disposable.dispose();
                }
                cateTextView.setText("");
            }
            else {
                List<String> cates = PostRealmSync.toStringList(categories);
                // The cache key is the hash of the Realm list's string form, so lists with the
                // same string form share a cache entry.
                String key = "" + (categories.toString().hashCode());
                loadCategoryText(key, cates);
            }
        }

        void setCategoryIds(List<String> categoryIds) {
            if (categoryIds == null || categoryIds.isEmpty()) {
                if (disposable != null) {
                    disposable.dispose();
                }
                cateTextView.setText("");
            }
            else {
                String key = "" + (categoryIds.toString().hashCode());
                // The key is built the same way as in setCategories, from the list's string form.
                loadCategoryText(key, categoryIds);
            }
        }

        private void loadCategoryText(String key, List<String> categories) {
            io.reactivex.disposables.Disposable disposable = this.disposable;
            if (disposable != null) {
                disposable.dispose();
            }
            // A cache hit shows the stored text at once, and a miss yields null, which the
            // TextView shows as empty. The lookup below runs in both cases, so cached text is
            // refreshed and the cache is updated on every bind.
            String text = categoryCache.get(key);
            cateTextView.setText(text);
            // loadCategoryNames opens a Realm, so it runs on the RxJava io scheduler. The result
            // is delivered on the main thread, where the TextView can be updated. Errors are only
            // logged, and whatever cached text was shown stays.
            this.disposable = Observable.fromCallable(
                    () -> loadCategoryNames(categories)
            )
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(
                            result -> {
                                // Guards against the field having been set to null by the
                                // ViewBinder's unbind before the result arrived.
                                if (cateTextView != null) {
                                    cateTextView.setText(result);
                                    categoryCache.put(key, result);
                                }
                            },
                            CommonLogger::logException
                    );
        }

        /**
         * Opens a Realm on the calling thread for each call, and try-with-resources closes it
         * whether the names are returned or an exception is thrown.
         */
        private String loadCategoryNames(List<String> categories) throws Exception {
            try (io.realm.Realm realm = AaCommRealmProvider.openAaCommRealm(context)) {
                // Any open transaction on this Realm is cancelled before reading, which discards
                // its uncommitted changes.
                if (realm.isInTransaction()) {
                    realm.cancelTransaction();
                }
                return PostRealmSync.joinCategoryNames(realm, categories);
            }
        }
    }

    /**
     * Has no click handler, so jargon items are never passed to OnItemClickListener.
     */
    class JargonItemViewHolder extends RecyclerView.ViewHolder {

        TextView titleTextView;

        TextView descTextView;

        JargonItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class PhoneBookItemViewHolder extends RecyclerView.ViewHolder {

        TextView nameTextView;

        TextView phoneTextView;

        PhoneBookItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void onItemClick() {
            int position = getAdapterPosition();
            // Uses the same NO_POSITION and null-listener guard as the other holders.
            if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
                itemClickListener.onItemSelected(items.get(position));
            }
        }
    }
}
