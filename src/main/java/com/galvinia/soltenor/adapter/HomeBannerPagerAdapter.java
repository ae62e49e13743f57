/*
 * Turns a cursor of message rows into at most five banner pages for a view pager, each shown as a
 * HomeBannerItemFragment. loadBanners runs a background task on the thread pool that groups
 * consecutive rows sharing a key into one BannerItem. onPostExecute then swaps the list in,
 * refreshes the pager and reports the banner count through the IntCallback. detach marks the
 * adapter destroyed and cancels the load, so a finishing task no longer touches it.
 */
package com.galvinia.soltenor.adapter;

import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.callback.IntCallback;
import com.galvinia.soltenor.fragment.HomeBannerItemFragment;
import com.galvinia.soltenor.loaderQuery.cursor.MessageStatusReader;

import java.util.ArrayList;

public class HomeBannerPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<BannerItem> banners = new ArrayList<>();

    private BannerLoadTask loadTask;

    // UI callback
    private IntCallback listener;

    /**
     * Set by detach and checked in onPostExecute before any update to the list or the listener.
     */
    private boolean destroyed;

    public HomeBannerPagerAdapter(FragmentManager fm, IntCallback listener) {
        super(fm);
        this.listener = listener;
    }

    @Override
    public Fragment getItem(int position) {

        BannerItem item = banners.get(position);

        return HomeBannerItemFragment.newInstance(item.imageUrl, item.title, item.groupKey, item.position, item.link);
    }


    @Override
    public int getCount() {
        return banners.size();
    }

    /**
     * Together with notifyDataSetChanged, this makes the pager rebuild every page after a reload,
     * so no fragment keeps showing an old banner.
     */
    @Override
    public int getItemPosition(Object object) {
        // -2: every page is treated as changed
        return -2;
    }

    /**
     * Returning null saves no fragment state, so restored pages are created fresh from banners.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    public void cancelLoad() {
        if (loadTask != null) {
            loadTask.cancel(true);
        }
    }

    public void loadBanners(Cursor cursor) {
        cancelLoad();
        loadTask = new BannerLoadTask();
        // Runs on the thread pool, so it doesn't wait behind other serial AsyncTasks.
        loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, cursor);
    }

    public void detach() {
        this.destroyed = true;
        cancelLoad();
    }

    public static class BannerItem {
        public String title;
        public String imageUrl;

        public String groupKey;

        public int position;

        public String link;
    }


    private class BannerLoadTask extends AsyncTask<Cursor, Void, Void> {

        private ArrayList<BannerItem> banners = new ArrayList<>();

        @Override
        protected Void doInBackground(Cursor... cursors) {
            Cursor cursor = cursors[0];
            try {
                if (cursor != null && cursor.getCount() > 0) {
                    // Starts empty, so the first row always opens a banner. A row with an empty
                    // group key also makes the next row open a new banner.
                    String currentGroupKey = "";
                    cursor.moveToFirst();
                    BannerItem bannerItem = null;
                    while (true) {
                        String groupKey = MessageStatusReader.readMessageId(cursor);
                        // Rows with keys A, A, B, C give three banners, with both A rows feeding
                        // one banner.
                        if (TextUtils.isEmpty(currentGroupKey) || !currentGroupKey.equals(groupKey)) {
                            // at most 5 banners
                            if (banners.size() >= 5) {
                                // The sixth distinct key ends the walk, so rows with keys A
                                // through F give banners A to E.
                                break;
                            }

                            bannerItem = new BannerItem();
                            bannerItem.groupKey = groupKey;

                            String title = MessageStatusReader.readContent(cursor);
                            int position = MessageStatusReader.readServerMessageType(cursor);
                            String link = MessageStatusReader.readSubMessageId(cursor);
                            // imageUrl takes the row content, position takes the server message
                            // type, and link takes the sub-message id.
                            bannerItem.imageUrl = title;
                            bannerItem.position = position;
                            bannerItem.link = link;

                            banners.add(bannerItem);

                        }
                        // we always use the first previewUrl
                        String previewUrlImageIds = (MessageStatusReader.readMsgPreviewImageIds(cursor).split(","))[0];
                        // For preview ids "p1,p2" the candidate is "p1". A non-empty H value read
                        // next replaces it.
                        String previewUrlH = MessageStatusReader.readPreviewImageH(cursor);
                        String previewUrl = previewUrlImageIds;
                        if (!TextUtils.isEmpty(previewUrlH)) {
                            previewUrl = previewUrlH;
                        }
                        // Only the first row of a group with a usable preview sets the title,
                        // built by ApiHelper.buildUrl. Later rows of that group leave the title as
                        // it is.
                        if (!TextUtils.isEmpty(previewUrl) && bannerItem != null) {
                            if (TextUtils.isEmpty(bannerItem.title)) {
                                bannerItem.title = ApiHelper.buildUrl(previewUrl, true);
                            }
                        }

                        if (isCancelled()) {
                            break;
                        }
                        // currentGroupKey advances only once a next row exists, so it always holds
                        // the key of the row just read.
                        if (!cursor.moveToNext()) {
                            break;
                        }
                        currentGroupKey = groupKey;
                    }
                }
            } catch (Exception e) {
                // Banners built before an exception are still applied in onPostExecute.
                CommonLogger.logException(e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // A cancelled task never reaches here, and destroyed covers an adapter that has been
            // detached.
            if (!destroyed) {
                HomeBannerPagerAdapter.this.banners.clear();
                HomeBannerPagerAdapter.this.banners.addAll(banners);
                HomeBannerPagerAdapter.this.notifyDataSetChanged();

                // The listener gets the new count, which is 0 when the cursor had no rows.
                if (listener != null) {
                    HomeBannerPagerAdapter.this.listener.accept(HomeBannerPagerAdapter.this.banners.size());
                }
            }
        }
    }

}
