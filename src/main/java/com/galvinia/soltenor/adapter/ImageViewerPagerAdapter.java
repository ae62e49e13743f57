/*
 * Pages full-screen images through ImageViewerFragment, either from a list of URI strings or from
 * an int array of resource ids. The constructors chain down to one that sets URI mode, captions, a
 * start position and an optional map of per-URI timestamps. setSources swaps the URI and caption
 * lists later. getItem looks up the caption and timestamp for a position and passes them, with the
 * zoom, background and loop settings, to the fragment.
 */
package com.galvinia.soltenor.adapter;

import android.graphics.Color;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.fragment.ImageViewerFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Pager adapter for images.
 * It pages the uris when they were given, otherwise the resourceIds.
 */
public class ImageViewerPagerAdapter extends FragmentStatePagerAdapter {

    private boolean useUris;
    /**
     * Passed through unchanged to every page's fragment.
     */
    private boolean fromUris;

    private List<String> uris = new ArrayList<>();
    private List<String> captions = new ArrayList<>();

    /**
     * The same value goes to every page, not only the first.
     */
    private int startPosition;

    private boolean loopEnabled;

    private int[] resourceIds;
    private int backgroundColor = Color.BLACK;
    private boolean zoomEnabled;

    /**
     * The default timestamp for pages whose URI has no entry in extraInfo.
     */
    private final long createdTime = System.currentTimeMillis();

    // uri -> timestamp
    private Map<String, Long> extraInfo;

    /**
     * Paging the uris
     */
    public ImageViewerPagerAdapter(FragmentManager fm, List<String> uris) {
        this(fm, uris, false);
    }
    public ImageViewerPagerAdapter(FragmentManager fm, List<String> uris, boolean fromUris) {
        this(fm, uris, fromUris, null);
    }
    public ImageViewerPagerAdapter(FragmentManager fm, List<String> uris, boolean fromUris, List<String> captions) {
        this(fm, uris, fromUris, captions, 0);
    }
    public ImageViewerPagerAdapter(FragmentManager fm, List<String> uris, boolean fromUris, List<String> captions, int startPosition) {
        this(fm, uris, fromUris, captions, startPosition, null);
    }
    public ImageViewerPagerAdapter(FragmentManager fm, List<String> uris, boolean fromUris, List<String> captions, int startPosition, Map<String, Long> extraInfo) {
        super(fm);
        // The lists are stored as given, not copied, so changes the caller makes to them later
        // show through.
        this.uris = uris;
        this.fromUris = fromUris;
        this.useUris = true;
        this.captions = captions;
        this.startPosition = startPosition;
        this.extraInfo = extraInfo;
    }

    public void setZoomEnabled(boolean zoomEnabled) {
        // Doesn't notify, so it only affects pages created after the call.
        this.zoomEnabled = zoomEnabled;
    }

    /**
     * New lists, plus getItemPosition returning -2, make the pager drop and rebuild every page.
     */
    public void setSources(List<String> uris, List<String> captions) {
        this.uris = uris;
        this.useUris = true;
        this.captions = captions;
        notifyDataSetChanged();
    }

    /**
     * Leaves useUris false and resourceIds null, so getCount returns 0 until setSources is called.
     */
    public ImageViewerPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Set page loop behavior
     */
    public void setLoopEnabled(boolean looping) {
        this.loopEnabled = looping;
        // Notifies so that existing pages are rebuilt with the new flag, though loopEnabled is
        // passed only in URI mode.
        notifyDataSetChanged();
    }

    public List<String> getUris() {
        return uris;
    }

    @Override
    public Fragment getItem(int position) {
        String caption = null;
        // Captions are optional. A null list, or one shorter than the pages, just leaves that
        // caption null; for example, two captions for three URIs gives the third page none.
        if (captions != null && captions.size() > position) {
            caption = captions.get(position);
        }
        if (useUris) {
            long createdTime = getCreatedTime();
            if (extraInfo != null && !extraInfo.isEmpty()) {
                // With extraInfo {"a.jpg": 1000}, the a.jpg page gets 1000 and every other page
                // gets the adapter's creation time.
                Long createdTimePlus = extraInfo.get(uris.get(position));
                if (createdTimePlus != null) {
                    createdTime = createdTimePlus;
                }
            }
            CommonLogger.logDebug("image view pager adapter, get item from uri, index: " + position);
            return ImageViewerFragment
                    .newInstance(uris.get(position), fromUris, backgroundColor,
                            zoomEnabled, caption, startPosition, createdTime, loopEnabled);
        } else {
            long createdTime = getCreatedTime();
            if (extraInfo != null && !extraInfo.isEmpty()) {
                Long createdTimePlus = extraInfo.get(resourceIds[position]);
                if (createdTimePlus != null) {
                    createdTime = createdTimePlus;
                }
            }
            CommonLogger.logDebug("image view pager adapter, get item from resource, index: " + position);
            return ImageViewerFragment
                    .newInstance(resourceIds[position], fromUris, backgroundColor,
                            zoomEnabled, caption, startPosition, createdTime);
        }
    }

    @Override
    public int getCount() {
        if (useUris) {
            return uris.size();
        } else {
            // A null resourceIds array counts as zero pages.
            return resourceIds == null ? 0 : resourceIds.length;
        }
    }

    public long getCreatedTime() {
        return createdTime;
    }

    @Override
    public int getItemPosition(Object object) {
        // -2: every page is treated as changed
        return -2;
    }
}
