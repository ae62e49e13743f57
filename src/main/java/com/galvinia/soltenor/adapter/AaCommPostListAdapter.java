/*
 * Drives a RecyclerView of post summaries in which each row is either a regular post or an ad,
 * chosen per position from the ad position list or the post's code. setPosts copies the data and
 * redraws, onCreateViewHolder inflates one of two layouts, and onBindViewHolder fills it through
 * bindPostItem or bindAdsItem. Each holder runs two background Realm queries, one for read, like,
 * share and save states and one for category names, showing values from two static LRU caches
 * first and replacing them on the main thread when the query finishes. Taps open the post screen
 * or queue share, save and like jobs.
 */
package com.galvinia.soltenor.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.date.DateTimeUtils;
import com.galvinia.soltenor.activity.AaCommPostContentActivity;
import com.galvinia.soltenor.job.AaCommLikePostJob;
import com.galvinia.soltenor.job.AaCommSavePostJob;
import com.galvinia.soltenor.job.AaCommSharePostJob;
import com.galvinia.soltenor.job.JobManagerProvider;
import com.galvinia.soltenor.realm.AaCommRealmProvider;
import com.galvinia.soltenor.realm.model.AaCommRealmString;
import com.galvinia.soltenor.realm.model.AaCommRealmPostSummaryLinkage;
import com.galvinia.soltenor.realm.model.AaCommRealmPostSummary;
import com.galvinia.soltenor.ui.PageDotIndicator;
import com.galvinia.soltenor.util.PostRealmSync;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.hkgcommunity.R;
import com.squareup.picasso.Picasso;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class AaCommPostListAdapter extends RecyclerView.Adapter<AaCommPostListAdapter.ItemViewHolder> {
    private List<AaCommRealmPostSummary> posts = new ArrayList<>();
    private List<Integer> adPositions = new ArrayList<>();
    private Context context;
    /**
     * A millisecond timestamp; applyReadStates divides it by 1000 before comparing it with a
     * post's progress value.
     */
    private long readCutoff;
    /**
     * Both caches are static, so every adapter instance shares them and their entries outlive any
     * one adapter; each keeps at most 50 entries and evicts the least recently used.
     */
    private static android.util.LruCache<String, String> categoryCache = new android.util.LruCache<>(50);
    /**
     * Keys are a state word followed by the post name, such as "like" plus the name, and each
     * value is the last state the database returned.
     */
    private static android.util.LruCache<String, Boolean> readStateCache = new android.util.LruCache<>(50);

    public AaCommPostListAdapter(Context context, long readCutoff) {
        this.context = context;
        this.readCutoff = readCutoff;
    }

    public void setPosts(List<AaCommRealmPostSummary> posts) {
        setPosts(posts, null);
    }

    /**
     * The posts are copied, so later edits to the caller's list do not reach the adapter. A null
     * adPositions keeps the previous ad positions, which the one-argument overload relies on; an
     * empty list clears them.
     */
    public void setPosts(List<AaCommRealmPostSummary> posts, List<Integer> adPositions) {
        this.posts.clear();
        this.posts.addAll(posts);
        if (adPositions != null) {
            this.adPositions.clear();
            this.adPositions.addAll(adPositions);
        }
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 gets the ad layout; both layouts use ItemViewHolder, so any field whose id a
        // layout lacks stays null.
        int layoutId = viewType == 0
                ? R.layout.view_aa_comm_post_list_item
                : R.layout.view_aa_comm_post_list_ads_item;
        View view = LayoutInflater.from(parent.getContext())
                .inflate(layoutId, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder viewHolder, int position) {
        if (getItemViewType(position) == 0) {
            bindPostItem(viewHolder, position);
        } else {
            bindAdsItem(viewHolder, position);
        }
    }

    public void bindAdsItem(ItemViewHolder holder, int position) {
        AaCommRealmPostSummary post = posts.get(position);
        holder.bindImages(post.getTags());
        holder.titleTextView.setText(post.getDescription());
        int textColor;
        try {
            // The icon field holds the text color string; any exception while parsing it,
            // including one from a missing value, is logged and white is used instead.
            textColor = Color.parseColor(post.getIcon());
        } catch (Exception e) {
            CommonLogger.logException(e);
            textColor = Color.WHITE;
        }
        holder.titleTextView.setTextColor(textColor);
        holder.adsFavoriteBtn.setTextColor(textColor);
        // mutate gives this button its own drawable state before tinting, so the tint does not
        // spread to other views that share the drawable.
        for (Drawable drawable : holder.adsFavoriteBtn.getCompoundDrawables()) {
            if (drawable != null) {
                drawable.mutate();
                drawable.setTint(textColor);
            }
        }

        int backgroundColor;
        try {
            // The notes field holds the background color; if parsing fails, the theme color is
            // used.
            backgroundColor = Color.parseColor(post.getNotes());
        } catch (Exception e) {
            CommonLogger.logException(e);
            backgroundColor = ContextCompat.getColor(holder.adsContentLayout.getContext(), R.color.aa_comm_theme);
        }
        holder.adsContentLayout.setBackgroundColor(backgroundColor);

        int taskCount = post.getTaskCount();
        holder.adsFavoriteBtn.setText(taskCount > 0 ? String.valueOf(taskCount) : "");
        // Example: with priority 1 and a count of 0, the button is hidden; it shows only for
        // priority 1 with a positive count.
        holder.adsFavoriteBtn.setVisibility(post.getPriority() == 1 && taskCount > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * The first linked location chooses the description style: "promotion" fills desc2TextView,
     * "event" fills descTextView, and both take the days-left dates from that location's latitude
     * and longitude values. Any other case shows the owner text and hides the label.
     */
    public void bindPostItem(ItemViewHolder holder, int position) {
        AaCommRealmPostSummary post = posts.get(position);
        AaCommRealmPostSummaryLinkage location = post.getLocations() != null && !post.getLocations().isEmpty()
                ? post.getLocations().first()
                : null;
        boolean isPromotion = location != null && "promotion".equals(location.getName());
        boolean isEvent = location != null && "event".equals(location.getName());

        holder.bindImages(post.getTags());
        holder.bindCategories(post.getLabels());
        holder.titleTextView.setText(post.getDescription());

        if (isPromotion) {
            bindPromotionDesc(holder, post, location);
        } else if (isEvent) {
            bindEventDesc(holder, post, location);
        } else {
            holder.desc2TextView.setVisibility(View.GONE);
            holder.descTextView.setVisibility(View.VISIBLE);
            holder.descTextView.setText(post.getOwner());
            holder.daysLeftTextView.setVisibility(View.GONE);
        }

        holder.dateTextView.setText(PostRealmSync.formatDate(post.getProgress()));

        // This check runs after the branch above, so an empty owner hides both description views
        // whichever branch made them visible.
        if (TextUtils.isEmpty(post.getOwner())) {
            holder.descTextView.setVisibility(View.GONE);
            holder.desc2TextView.setVisibility(View.GONE);
        }

        holder.bindReadState(post.getName(), post.getProgress());

        int shareCount = post.getMemberCount();
        holder.shareBtn.setText(shareCount > 0 ? String.valueOf(shareCount) : "");
        // A zero count gives blank text, and visibility depends only on rank being 1, not on the
        // count.
        holder.shareBtn.setVisibility(post.getRank() == 1 ? View.VISIBLE : View.GONE);

        int reactionCount = post.getTaskCount();
        holder.favoriteBtn.setText(reactionCount > 0 ? String.valueOf(reactionCount) : "");
        // Unlike the ad row, this button stays visible at priority 1 even when there are no
        // reactions.
        holder.favoriteBtn.setVisibility(post.getPriority() == 1 ? View.VISIBLE : View.GONE);

        // For version 1 the budget pair serves as start and end, and this call overrides any label
        // set by the promotion or event branch.
        if (post.getVersion() == 1) {
            bindDaysLeft(holder, post.getMaxBudget(), post.getMinBudget());
        }
    }

    private void bindEventDesc(ItemViewHolder holder, AaCommRealmPostSummary post, AaCommRealmPostSummaryLinkage location) {
        holder.desc2TextView.setVisibility(View.GONE);
        holder.descTextView.setVisibility(View.VISIBLE);
        holder.descTextView.setText(post.getOwner());
        bindDaysLeft(holder, location.getLatitude(), location.getLongitude());
    }

    private void bindPromotionDesc(ItemViewHolder holder, AaCommRealmPostSummary post, AaCommRealmPostSummaryLinkage location) {
        holder.descTextView.setVisibility(View.GONE);
        holder.desc2TextView.setVisibility(View.VISIBLE);
        holder.desc2TextView.setText(post.getOwner());
        bindDaysLeft(holder, location.getLatitude(), location.getLongitude());
    }

    /**
     * Trace: a null start, or a start later than now, hides the label. An end already past shows
     * the expired text. Otherwise the label shows only when there is an end date: days above 1 use
     * the plural string, and 1, 0 or any other value uses the singular string. With no end, days
     * stays -1, so the label is hidden even though its text is still set.
     */
    private void bindDaysLeft(ItemViewHolder holder, Double startDate, Double endDate) {
        if (startDate == null) {
            holder.daysLeftTextView.setVisibility(View.GONE);
            return;
        }
        double startMillis = DateTimeUtils.toMillisDouble(startDate);
        if (startMillis > System.currentTimeMillis()) {
            holder.daysLeftTextView.setVisibility(View.GONE);
            return;
        }
        int days = -1;
        boolean expired = false;
        if (endDate != null) {
            long endMillis = DateTimeUtils.toMillisDouble(endDate);
            days = PostRealmSync.daysBetween(System.currentTimeMillis(), endMillis);
            expired = System.currentTimeMillis() > endMillis;
        }
        if (expired) {
            holder.daysLeftTextView.setVisibility(View.VISIBLE);
            holder.daysLeftTextView.setText(R.string.aa_comm_post_expired);
        } else {
            holder.daysLeftTextView.setVisibility(days != -1 ? View.VISIBLE : View.GONE);
            int daysStrRes = (days > 1)
                    ? R.string.aa_comm_post_days_left
                    : R.string.aa_comm_post_day_left;
            holder.daysLeftTextView.setText(context.getString(daysStrRes, days));
        }
    }

    @Override
    public int getItemCount() {
        return posts.size();
    }

    /**
     * The post name's hash serves as the id; if that throws, for example on a null name, the
     * exception is logged and the position is returned.
     */
    @Override
    public long getItemId(int position) {
        try {
            return posts.get(position).getName().hashCode();
        } catch (Exception e) {
            CommonLogger.logException(e);
            return position;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with adPositions [2], position 2 is an ad whatever its code, and a post with
        // code 1 is an ad at any position; a null code on its own means a regular post.
        Integer code = posts.get(position).getCode();
        return (adPositions.contains(position) || (code != null && code == 1)) ? 1 : 0;
    }

    /**
     * getAdapterPosition returns NO_POSITION for a holder that is not bound to a position, so such
     * taps do nothing. The extras carry the post name as the id and the row type as the read
     * origin.
     */
    private void openPost(int position) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        String origin = getItemViewType(position) == 0 ? "list" : "advertisement";
        Intent intent = new Intent(context, AaCommPostContentActivity.class);
        intent.putExtra("EXTRA_POST_ID",
                posts.get(position).getName());
        intent.putExtra("EXTRA_READ_ORIGIN", origin);
        context.startActivity(intent);
    }

    /**
     * Serves one page per image URL for a row's pager; every page shares the holder's click
     * listener.
     */
    private static class ImagePagerAdapter extends PagerAdapter {
        private List<String> images = new ArrayList<>();
        private View.OnClickListener clickListener;

        ImagePagerAdapter(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
        }

        public void setImages(List<String> images) {
            // A null list is replaced by a new empty list; otherwise the existing list is refilled
            // from a copy.
            if (images == null) {
                this.images = new ArrayList<>();
            } else {
                this.images.clear();
                this.images.addAll(images);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View layout = LayoutInflater.from(container.getContext())
                    .inflate(R.layout.view_aa_comm_post_list_item_image, container, false);
            String imageUrl = images.get(position);
            imageUrl = SharedManagerProvider.getSharedManager().resolveUrl(imageUrl);
            // fit waits for the ImageView's measured size, and centerCrop fills that size,
            // cropping the overflow.
            Picasso.with(container.getContext())
                    .load(imageUrl)
                    .fit()
                    .centerCrop()
                    .into((ImageView) layout.findViewById(R.id.aa_comm_post_list_item_imageview));
            layout.setOnClickListener(clickListener);
            container.addView(layout);
            return layout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        // Forces pages to be recreated whenever the image list changes
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * The ButterKnife binder fills these fields, and a field stays null when the inflated layout
     * lacks its id. The two disposables track pending queries so that a recycled holder can cancel
     * them.
     */
    protected class ItemViewHolder extends RecyclerView.ViewHolder {
        ViewPager viewPager;
        PageDotIndicator pageDotIndicator;
        TextView cateTextView;
        TextView newTextView;
        TextView titleTextView;
        TextView descTextView;
        TextView dateTextView;
        View imageLayout;
        TextView shareBtn;
        TextView favoriteBtn;
        TextView daysLeftTextView;
        TextView desc2TextView;
        View bookmarkBtn;
        View adsContentLayout;
        TextView adsFavoriteBtn;

        private ImagePagerAdapter imagePager;
        private io.reactivex.disposables.Disposable stateDisposable;
        private io.reactivex.disposables.Disposable cateDisposable;

        /**
         * ButterKnife.bind must run first, because it sets viewPager. The page listener assumes
         * that a layout with a pager also has a dot indicator.
         */
        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            imagePager = new ImagePagerAdapter(view1 -> onImageClick(view1));
            if (viewPager != null) {
                viewPager.setAdapter(imagePager);
                viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int i) {
                        pageDotIndicator.setActiveIndex(i);
                    }
                });
            }
        }

        private void onImageClick(View view) {
            openPost(getAdapterPosition());
        }

        void bindReadState(String postName, Double progressDateTime) {
            // Cancelling the earlier query stops a late result for the post this holder showed
            // before from overwriting the new post's state.
            if (stateDisposable != null) {
                stateDisposable.dispose();
            }

            // Show cached states right away, then refresh them from the database
            Boolean readState = readStateCache.get("read" + postName);
            Boolean likeState = readStateCache.get("like" + postName);
            Boolean shareState = readStateCache.get("share" + postName);
            Boolean saveState = readStateCache.get("save" + postName);
            // A state missing from the cache counts as false, so a post with no cache entry first
            // shows as unread, with no buttons selected.
            newTextView.setVisibility((readState != null && readState) ? View.INVISIBLE : View.VISIBLE);
            favoriteBtn.setSelected(likeState != null && likeState);
            shareBtn.setSelected(shareState != null && shareState);
            bookmarkBtn.setSelected(saveState != null && saveState);
            // The query runs on the io scheduler and its result is applied on the main thread,
            // where views may be changed; errors are only logged.
            stateDisposable = Observable.fromCallable(() -> queryReadStates(postName))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(postTypes -> applyReadStates(progressDateTime, postName, postTypes),
                            CommonLogger::logException);
        }

        /**
         * Opens a Realm instance for this one query and closes it when the try block ends, on the
         * same background thread, since Realm instances are confined to the thread that opened
         * them.
         */
        private Set queryReadStates(String postName) throws Exception {
            try (io.realm.Realm realm = AaCommRealmProvider.openAaCommRealm(context)) {
                return PostRealmSync.collectTypeNames(realm, postName);
            }
        }

        /**
         * Example: with readCutoff 5000 the bound is 5.0, so a post with progress 4.0 and no
         * "read" record shows as read. All four results are written to readStateCache so the
         * post's next bind starts from them.
         */
        private void applyReadStates(Double progressDateTime, String postName, Set postTypes) throws Exception {
            if (newTextView == null) {
                return;
            }
            boolean read = postTypes.contains("read");
            // Posts older than the cutoff (in seconds) count as read
            if (!read && progressDateTime != null && progressDateTime < (readCutoff / 1000.0)) {
                read = true;
            }
            boolean like = postTypes.contains("like");
            boolean share = postTypes.contains("share");
            boolean save = postTypes.contains("save");
            newTextView.setVisibility(read ? View.INVISIBLE : View.VISIBLE);
            favoriteBtn.setSelected(like);
            shareBtn.setSelected(share);
            bookmarkBtn.setSelected(save);
            readStateCache.put("read" + postName, read);
            readStateCache.put("like" + postName, like);
            readStateCache.put("share" + postName, share);
            readStateCache.put("save" + postName, save);
        }

        public void bindCategories(List<AaCommRealmString> categories) {
            // Holders are recycled, so a load started for an earlier post may still be pending.
            if (cateDisposable != null) {
                cateDisposable.dispose();
            }
            // A null or empty list clears the text.
            if (categories == null || categories.isEmpty()) {
                cateTextView.setText(null);
            } else {
                // Until the query returns, the name cached for an equal list is shown, keyed by
                // the hash of the list's string form; without a cached name the text is cleared,
                // so the previous post's categories do not linger.
                cateTextView.setText(categoryCache.get(categories.toString().hashCode() + ""));
                // Names are taken before the background call so the task works on plain strings
                // rather than AaCommRealmString objects.
                List<String> names = PostRealmSync.toStringList(categories);
                cateDisposable = Observable.fromCallable(() -> loadCategoryName(names))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(name -> showCategory(categories, name),
                                CommonLogger::logException);
            }
        }

        /**
         * Runs on the io thread; if the new instance reports an open transaction, that transaction
         * is cancelled before the names are joined.
         */
        private String loadCategoryName(List<String> names) throws Exception {
            try (io.realm.Realm realm = AaCommRealmProvider.openAaCommRealm(context)) {
                if (realm.isInTransaction()) {
                    realm.cancelTransaction();
                }
                return PostRealmSync.joinCategoryNames(realm, names);
            }
        }

        private void showCategory(List<AaCommRealmString> categories, String name) throws Exception {
            if (cateTextView != null) {
                cateTextView.setText(name);
                // The name is stored under the same key that bindCategories reads, so the next
                // bind of an equal list shows it at once.
                categoryCache.put(categories.toString().hashCode() + "", name);
            }
        }

        /**
         * pageDotIndicator and imageLayout are not null-checked here, so both layouts must contain
         * them. The dots show only for two or more images, and the image area is hidden when there
         * are none.
         */
        public void bindImages(List<String> tags) {
            List<String> images = new ArrayList<>();
            if (tags != null) {
                images.addAll(tags);
            }
            imagePager.setImages(images);
            if (!images.isEmpty()) {
                pageDotIndicator.setTotalPages(images.size());
                pageDotIndicator.setActiveIndex(0);
            }
            pageDotIndicator.setVisibility(images.size() > 1 ? View.VISIBLE : View.GONE);
            imageLayout.setVisibility(images.isEmpty() ? View.GONE : View.VISIBLE);
        }

        void onContentClick() {
            openPost(getAdapterPosition());
        }

        /**
         * The share text always opens, using the post's color field as its content, but the share
         * job is queued only while the button is not yet selected.
         */
        void onShareBtnClick() {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            PostRealmSync.shareText(context, posts.get(position).getColor());
            if (!shareBtn.isSelected()) {
                JobManagerProvider.getJobManager()
                        .addJobInBackground(new AaCommSharePostJob(posts.get(position).getName()));
            }
        }

        /**
         * Sends the opposite of the current selected state, so a tap on a selected button asks to
         * unsave. The button is not toggled here; its state changes only when bindReadState or
         * applyReadStates runs again.
         */
        void onBookmarkBtnClick() {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            JobManagerProvider.getJobManager()
                    .addJobInBackground(new AaCommSavePostJob(posts.get(position).getName(), !bookmarkBtn.isSelected()));
        }

        /**
         * Works like onBookmarkBtnClick: the like job gets the opposite of the button's current
         * selected state.
         */
        void onFavoriteBtnClick() {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            JobManagerProvider.getJobManager()
                    .addJobInBackground(new AaCommLikePostJob(posts.get(position).getName(), !favoriteBtn.isSelected()));
        }
    }
}
