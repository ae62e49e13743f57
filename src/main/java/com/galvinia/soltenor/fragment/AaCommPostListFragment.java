/*
 * Shows a category's posts from a local Realm database in a RecyclerView and keeps them current.
 * Once the view is bound and an account row exists, two async queries are watched: the stored post
 * filter, whose changes rebuild the post query, and the interactions table, whose changes only
 * redraw the rows. Each post result is copied into a list. For the all-posts category, currently
 * active advertisements are shuffled and inserted at regular positions taken from a stored config.
 * Listeners and the Realm are released in onDestroyView.
 */
package com.galvinia.soltenor.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galvinia.commonutils.ExceptionLogger;
import com.galvinia.soltenor.adapter.AaCommPostListAdapter;
import com.galvinia.soltenor.api.model.AaCommGetPostInfoResponse;
import com.galvinia.soltenor.realm.AaCommRealmProvider;
import com.galvinia.soltenor.realm.model.AaCommRealmPostInteractions;
import com.galvinia.soltenor.realm.model.AaCommRealmPostSummary;
import com.galvinia.soltenor.realm.model.AaCommRealmPref;
import com.galvinia.soltenor.realm.model.AaCommRealmAccountInfo;
import com.galvinia.soltenor.util.AaCommPostFilter;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.galvinia.soltenor.util.PostRealmSync;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.hkgcommunity.R;

import io.realm.OrderedCollectionChangeSet;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AaCommPostListFragment extends Fragment {

    /**
     * Opened in onActivityCreated and closed in onDestroyView; every query below runs on it.
     */
    private Realm realm;
    private RealmResults<AaCommRealmPref> filterResults;
    private RealmResults<AaCommRealmPostSummary> postResults;
    private RealmResults<AaCommRealmPostSummary> advResults;
    private RealmResults<AaCommRealmPostInteractions> updateResults;
    /**
     * Ads in the random order last used, kept so that a refresh of the posts keeps the same ad
     * order while the active ads are unchanged.
     */
    private List<AaCommRealmPostSummary> shuffledAds;

    private String categoryId;

    private AaCommPostListAdapter postAdapter;

    @Bind(R.id.aa_comm_post_list_recyclerview)
    RecyclerView mRecyclerView;

    public AaCommPostListFragment() {
        // Required empty public constructor
    }

    /**
     * The category id travels in the arguments bundle so it survives fragment re-creation;
     * onActivityCreated reads it back.
     */
    public static AaCommPostListFragment newInstance(String categoryId) {
        Bundle args = new Bundle();
        args.putString("EXTRA_CATE_ID", categoryId);
        AaCommPostListFragment fragment = new AaCommPostListFragment();
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_aa_comm_post_list, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Nothing is set up without a stored account row: the adapter then stays null and no query
        // is observed. The account's expiry time is handed to the adapter.
        realm = AaCommRealmProvider.openAaCommRealm(requireContext());
        AaCommRealmAccountInfo session = realm.where(AaCommRealmAccountInfo.class).findFirst();
        if (session != null) {
            if (getArguments() != null) {
                categoryId = getArguments().getString("EXTRA_CATE_ID");
            }
            postAdapter = new AaCommPostListAdapter(requireContext(), session.getExpiresAt());
            mRecyclerView.setAdapter(postAdapter);
            // An empty or missing category id leaves the adapter empty, since no query is started.
            if (!TextUtils.isEmpty(categoryId)) {
                observeResults();
            }
        }
    }

    private void observeResults() {
        // The filter tag and AaCommRealmPostInteractions rows are watched separately. A filter change rebuilds the post
        // query, while a AaCommRealmPostInteractions change only redraws the rows.
        filterResults = realm.where(AaCommRealmPref.class)
                .equalTo("key", "KEY_POST_FILTER").findAllAsync();
        filterResults.addChangeListener(this::onFilterChanged);
        updateResults = realm.where(AaCommRealmPostInteractions.class).findAllAsync();
        updateResults.addChangeListener(this::onUpdateChanged);
    }

    private void onFilterChanged(RealmResults<AaCommRealmPref> results, OrderedCollectionChangeSet changeSet) {
        refreshPosts(results);
    }

    private void onUpdateChanged(RealmResults<AaCommRealmPostInteractions> board, OrderedCollectionChangeSet changeSet) {
        if (postAdapter != null) {
            postAdapter.notifyDataSetChanged();
        }
    }

    private void refreshPosts(RealmResults<AaCommRealmPref> results) {
        AaCommPostFilter postFilter = parseFilter(results);
        RealmQuery<AaCommRealmPostSummary> query = realm.where(AaCommRealmPostSummary.class);
        // Keeps posts whose displayEnd is unset or still ahead; it is compared against the current
        // time in seconds, as a fractional number.
        query.beginGroup()
                .isNull("displayEnd")
                .or()
                .greaterThan("displayEnd", System.currentTimeMillis() / 1000.0)
                .endGroup();
        // CATE_ID_ALL selects every category; any other id matches posts listing that category.
        if (!"CATE_ID_ALL".equals(categoryId)) {
            query.equalTo("categoryIds.value", categoryId);
        } else {
            // Advertisements are interleaved separately in the "all" list
            query.notEqualTo("isAdvertisement", 1);
            PostRealmSync.applyRecentDisplayStart(query);
        }
        PostRealmSync.applyPostFilter(query, postFilter);
        // Detach the previous query before replacing it, so a stale result set can no longer call
        // applyPosts.
        if (postResults != null) {
            postResults.removeAllChangeListeners();
        }
        postResults = query.findAllAsync();
        postResults.addChangeListener(this::onPostsChanged);
    }

    private void onPostsChanged(RealmResults<AaCommRealmPostSummary> results, OrderedCollectionChangeSet changeSet) {
        applyPosts(results);
    }

    /**
     * Reads the filter JSON from the first matching pref row; field visibility ANY lets Jackson
     * fill fields directly. Returns null when no row exists or parsing fails, after logging the
     * error.
     */
    @Nullable
    private AaCommPostFilter parseFilter(RealmResults<AaCommRealmPref> results) {
        if (!results.isEmpty()) {
            try {
                String json = results.get(0).getValue3();
                ObjectMapper mapper = JsonMapperUtils.createMapper();
                mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
                return mapper.readValue(json, AaCommPostFilter.class);
            } catch (Exception e) {
                ExceptionLogger.logException(e);
            }
        }
        return null;
    }

    private void applyPosts(RealmResults<AaCommRealmPostSummary> results) {
        // A mutable copy, since ads are inserted into it; for a single category the list is shown
        // as is.
        List<AaCommRealmPostSummary> list = new ArrayList<>(results);
        if (!"CATE_ID_ALL".equals(categoryId)) {
            postAdapter.setPosts(list);
        } else {
            insertAds(list);
        }
    }

    /**
     * Reads the ad layout from the KEY_ADV_CONFIG pref. Returns null when the row is missing or
     * empty, the JSON fails to parse, or the interval is not positive, and the caller then shows
     * posts without ads.
     */
    @Nullable
    private AaCommGetPostInfoResponse.AaCommAdvConfig loadAdvConfig() {
        AaCommRealmPref tag = realm.where(AaCommRealmPref.class).equalTo("key", "KEY_ADV_CONFIG").findFirst();
        if (tag != null && !TextUtils.isEmpty(tag.getValue3())) {
            try {
                AaCommGetPostInfoResponse.AaCommAdvConfig config = JsonMapperUtils.createMapper().readValue(
                        tag.getValue3(), AaCommGetPostInfoResponse.AaCommAdvConfig.class);
                // interleaveAds advances its insert position by the interval, so the interval must
                // be positive for the loop to pass the end of the list.
                if (config.interval <= 0) {
                    throw new IllegalArgumentException("Invalid adv config interval");
                }
                return config;
            } catch (Exception e) {
                ExceptionLogger.logException(e);
            }
        }
        return null;
    }

    private void insertAds(List<AaCommRealmPostSummary> list) {
        AaCommGetPostInfoResponse.AaCommAdvConfig advConfig = loadAdvConfig();
        if (advConfig == null) {
            postAdapter.setPosts(list);
            return;
        }
        // loaded turns true only when the old ad order can be reused: the previous ad query has
        // finished, has as many rows as shuffledAds, and every kept ad still has isAdvertisement
        // 1.
        boolean loaded = false;
        if (advResults != null) {
            advResults.removeAllChangeListeners();
            // Reuse the previous ad order while the loaded ads still match it
            if (advResults.isLoaded()) {
                if (this.shuffledAds != null && this.advResults.size() == shuffledAds.size()) {
                    if (!shuffledAds.isEmpty()) {
                        loaded = true;
                        for (AaCommRealmPostSummary post : shuffledAds) {
                            if (!Integer.valueOf(1).equals(post.isAdvertisement())) {
                                loaded = false;
                                break;
                            }
                        }
                        if (loaded) {
                            interleaveAds(advConfig, list, shuffledAds);
                            return ;
                        }
                    }
                }
            }
        }
        {
            double currentTimeInSeconds = System.currentTimeMillis() / 1000.0;
            // Otherwise query the ads active now: started at or before the current second, and
            // ending at or after it or never. findAll is synchronous, so the rows are ready for
            // fetchAdsInto.
            advResults = realm.where(AaCommRealmPostSummary.class).equalTo("isAdvertisement", 1)
                    .lessThanOrEqualTo("advertisementStart", currentTimeInSeconds)
                    .beginGroup()
                    .greaterThanOrEqualTo("advertisementEnd", currentTimeInSeconds)
                    .or().isNull("advertisementEnd")
                    .endGroup().findAll();
        }
        fetchAdsInto(advConfig, list);
    }

    /**
     * Example with interval 3, offset 1 and 7 posts: the first index is 0*3+1+0=1, so an ad goes
     * to 1 and the list grows to 8. The next index is 1*3+1+1=5, so an ad goes to 5 and the list
     * grows to 9. The next is 2*3+1+2=9, which is not below 9, so the loop stops. One post comes
     * first, then an ad after every three posts.
     */
    private void interleaveAds(
            AaCommGetPostInfoResponse.AaCommAdvConfig advConfig,
            List<AaCommRealmPostSummary> list, List<AaCommRealmPostSummary> ads) {
        int idx = 0;
        List<Integer> indices = new ArrayList<>();
        // Each inserted ad shifts the following positions by one
        int index = (idx * advConfig.interval) + advConfig.offset + indices.size();
        while (index < list.size()) {
            // Ads repeat in turn once all have been used; callers pass a non-empty list, as the
            // modulo needs.
            list.add(index, ads.get(indices.size() % ads.size()));
            indices.add(index);
            index = ((++idx) * advConfig.interval) + advConfig.offset + indices.size();
        }
        // The ad positions are passed to the adapter along with the list.
        postAdapter.setPosts(list, indices);
    }

    private void fetchAdsInto(
            AaCommGetPostInfoResponse.AaCommAdvConfig advConfig,
            List<AaCommRealmPostSummary> list) {
        // When the fragment is detached or was never set up, nothing is shown; with no active ads,
        // the posts are shown alone.
        if (getContext() == null) {
            return;
        } else if (postAdapter == null) {
            return;
        } else if (advResults == null || advResults.isEmpty()) {
            postAdapter.setPosts(list);
            return;
        }

        shuffledAds = new ArrayList<>(advResults);
        // A new random order is drawn only here; shuffledAds then holds it for reuse by insertAds.
        Collections.shuffle(shuffledAds);
        interleaveAds(advConfig, list, shuffledAds);
    }

    /**
     * Removes every listener before closing the Realm, so no callback touches a closed Realm or an
     * unbound view. Clearing advResults and shuffledAds makes the next view query and shuffle the
     * ads afresh.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (advResults != null) {
            advResults.removeAllChangeListeners();
        }
        if (filterResults != null) {
            filterResults.removeAllChangeListeners();
        }
        if (postResults != null) {
            postResults.removeAllChangeListeners();
        }
        if (updateResults != null) {
            updateResults.removeAllChangeListeners();
        }
        if (realm != null) {
            realm.close();
        }
        advResults = null;
        shuffledAds = null;
        ButterKnife.unbind(this);
    }
}
