/*
 * Lists bookmarked community posts in a RecyclerView. setPosts and setBookmarkedIds each replace
 * their own copy and redraw. Binding loads the first tag as a Picasso image and fills the title
 * and formatted date. It also marks the bookmark button selected when the post's name is in the
 * bookmarked set. Category text is shown at once from a static LRU cache, then refreshed by a
 * background Realm lookup for each holder, and that lookup is disposed on rebind. Taps either
 * queue a save job that flips the bookmark or open the post screen.
 */
package com.galvinia.soltenor.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.galvinia.soltenor.activity.AaCommPostContentActivity;
import com.galvinia.soltenor.job.AaCommSavePostJob;
import com.galvinia.soltenor.job.JobManagerProvider;
import com.galvinia.soltenor.realm.AaCommRealmProvider;
import com.galvinia.soltenor.realm.model.AaCommRealmString;
import com.galvinia.soltenor.realm.model.AaCommRealmPostSummary;
import com.galvinia.soltenor.util.AppLanguageManager;
import com.galvinia.soltenor.util.DateFormatUtil;
import com.galvinia.soltenor.util.PostRealmSync;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.hkgcommunity.R;
import com.squareup.picasso.Picasso;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AaCommBookmarkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Static, so every adapter instance shares it. Keys are the hash of the label list's text, and
     * the cache holds up to 50 joined category strings, since LruCache counts entries by default.
     */
    private static LruCache<String, String> categoryCache = new LruCache<>(50);
    private Context context;

    private List<AaCommRealmPostSummary> posts = new ArrayList<>();
    /**
     * The bookmark button's selected state comes from whether a post's name is in this set.
     */
    private Set<String> bookmarkedIds = new HashSet<>();

    public AaCommBookmarkAdapter(Context context) {
        super();
        this.context = context;
    }

    public void setBookmarkedIds(Set<String> bookmarkedIds) {
        this.bookmarkedIds.clear();
        this.bookmarkedIds.addAll(bookmarkedIds);

        // Only the bookmark state changed, yet every row is rebound.
        notifyDataSetChanged();
    }

    public void setPosts(List<AaCommRealmPostSummary> posts) {
        this.posts.clear();
        this.posts.addAll(posts);

        notifyDataSetChanged();
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_aa_comm_bookmark_list_item, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((ItemViewHolder) holder, position);
    }

    public void bindItemViewHolder(ItemViewHolder holder, int position) {
        AaCommRealmPostSummary post = posts.get(position);

        String image = "";
        // The first tag serves as the thumbnail path. With no tags the path stays an empty string.
        if (post.getTags() != null && !post.getTags().isEmpty()) {
            image = post.getTags().first();
        }
        if (image != null) {
            // getFullUrl expands the stored path into the full URL that Picasso loads.
            image = SharedManagerProvider.getSharedManager().getFullUrl(image);
        }
        // fit waits for the view's measured size, and centerCrop fills it, cropping the overflow.
        Picasso.with(holder.imageView.getContext())
                .load(image)
                .fit()
                .centerCrop()
                .into(holder.imageView);

        // This runs before the other fields are set so any earlier category lookup for this
        // recycled holder is disposed first.
        holder.bindCategories(post.getLabels());

        holder.titleTextView.setText(post.getDescription());
        holder.dateTextView.setText(formatDate(post.getProgress()));

        // The post's name is the key matched against bookmarkedIds.
        holder.bookmarkBtn.setSelected(bookmarkedIds.contains(post.getName()));
    }

    private String formatDate(double timestamp) {
        // When isChinese is true the pattern is year, month, day with Chinese unit characters;
        // otherwise it is day, short month name, year.
        String format = AppLanguageManager.isChinese() ? "yyyy年M月d日" : "d MMM yyyy";
        // The progress value is treated as a timestamp and converted to milliseconds before
        // formatting.
        return DateFormatUtil.formatDate(DateTimeUtils.toMillisDouble(timestamp), format);
    }

    @Override public int getItemCount() {
        return posts.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView cateTextView;
        View bookmarkBtn;
        TextView titleTextView;
        TextView dateTextView;

        /**
         * Holds the in-flight category lookup so a recycled holder can cancel it rather than
         * receive another post's label.
         */
        private Disposable loadDisposable;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void onBookmarkBtnClick() {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            AaCommRealmPostSummary post = posts.get(position);
            if (post == null) {
                return;
            }

            // The requested state is the inverse of the button's current selection. The button is
            // not toggled here; it changes only on a later bind with updated ids.
            AaCommSavePostJob job = new AaCommSavePostJob(post.getName(), !bookmarkBtn.isSelected());
            JobManagerProvider.getJobManager().addJobInBackground(job);
        }

        void onItemClick() {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            AaCommRealmPostSummary post = posts.get(position);
            if (post == null) {
                return;
            }
            Intent intent = new Intent(context, AaCommPostContentActivity.class);
            // The content screen receives the post's name under EXTRA_POST_ID.
            intent.putExtra("EXTRA_POST_ID", post.getName());

            context.startActivity(intent);
        }

        /**
         * With no labels the method clears the category text and returns early.
         */
        void bindCategories(List<AaCommRealmString> categories) {
            if (loadDisposable != null) {
                // Disposing keeps the previous lookup's result from landing on this holder after
                // it has been reused for another post.
                loadDisposable.dispose();
            }

            if (categories == null || categories.isEmpty()) {
                cateTextView.setText(null);
                return;
            }

            // Show the cached label at once, then reload it from Realm in the background.
            cateTextView.setText(categoryCache.get("" + categories.toString().hashCode()));

            // The labels are converted on the main thread so the background task gets plain
            // strings rather than Realm objects, which are tied to the thread that read them.
            List<String> labels = PostRealmSync.toStringList(categories);

            // fromCallable runs loadCategoryLabel on the io scheduler and delivers the result on
            // the main thread. Errors are only logged, leaving the cached or empty text in place.
            loadDisposable = Observable.fromCallable(() -> loadCategoryLabel(labels))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(c -> showCategory(categories, c), CommonLogger::logThrowable);
        }

        private String loadCategoryLabel(List<String> labels) throws Exception {
            // try-with-resources closes this Realm instance on the io thread once the read is
            // done.
            try (io.realm.Realm realm = AaCommRealmProvider.openAaCommRealm(context)) {
                if (realm.isInTransaction()) {
                    // Any write transaction still open on this thread's instance is cancelled,
                    // discarding its changes, before the read.
                    realm.cancelTransaction();
                }
                return PostRealmSync.joinCategoryNames(realm, labels);
            }
        }

        private void showCategory(List<AaCommRealmString> categories, String cate) throws Exception {
            // The update is skipped when the view field has been cleared.
            if (cateTextView != null) {
                cateTextView.setText(cate);
                // The key is built exactly as in bindCategories, so the next bind of the same
                // labels shows this text at once.
                AaCommBookmarkAdapter.categoryCache.put("" + categories.toString().hashCode(), cate);
            }
        }

    }
}
