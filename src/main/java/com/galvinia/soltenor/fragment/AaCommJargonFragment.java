/*
 * Shows a list of jargon entries read from a Realm database, sorted by sortName and kept current
 * by a change listener, with a way into search. initUi opens the Realm, picks one of two toolbars
 * from the embed-mode argument, attaches the adapter, starts an async query and queues a
 * background job. Whenever the query results load or change, the listener passes the whole result
 * list to the adapter. onDestroyView detaches the listener and closes the Realm opened in initUi,
 * so the results are only used between those two calls.
 */
package com.galvinia.soltenor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.galvinia.soltenor.activity.AaCommSearchActivity;
import com.galvinia.soltenor.adapter.AaCommJargonAdapter;
import com.galvinia.soltenor.job.AaCommGetJargonJob;
import com.galvinia.soltenor.job.JobManagerProvider;
import com.galvinia.soltenor.realm.AaCommRealmProvider;
import com.galvinia.soltenor.realm.model.AaCommRealmJargon;
import com.galvinia.soltenor.ui.AaCommMainToolbar;
import com.galvinia.soltenor.ui.AaCommToolbar;
import com.hkgcommunity.R;

import io.realm.OrderedCollectionChangeSet;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class AaCommJargonFragment extends BaseDisposableFragment implements AaCommJargonAdapter.JargonListener,
        AaCommToolbar.AaCommToolbarListener {
    private static final String EXTRA_IS_EMBED_MODE = "EXTRA_IS_EMBED_MODE";


    /**
     * Opened in initUi and closed in onDestroyView; jargons is a live query on this instance and
     * is only valid while it is open.
     */
    private Realm realm;
    AaCommToolbar mToolbar;
    AaCommMainToolbar mMainToolbar;
    RecyclerView mRecyclerView;

    private RealmResults<AaCommRealmJargon> jargons;
    private AaCommJargonAdapter adapter;

    public static AaCommJargonFragment newInstance() {
        return newInstance(false);
    }

    /**
     * Embed mode shows the main toolbar with a search button only; standalone mode shows the other
     * toolbar with back and search buttons.
     */
    public static AaCommJargonFragment newInstance(boolean embedMode) {
        Bundle args = new Bundle();
        args.putBoolean(EXTRA_IS_EMBED_MODE, embedMode);
        AaCommJargonFragment fragment = new AaCommJargonFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_aa_comm_jargon_buster, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initUi() {
        realm = AaCommRealmProvider.openAaCommRealm(requireContext());
        // Without arguments, for example when the fragment was built with a plain constructor, the
        // standalone layout is used.
        boolean embedMode = false;
        if (getArguments() != null) {
            embedMode = getArguments().getBoolean(EXTRA_IS_EMBED_MODE);
        }

        if (embedMode) {
            mToolbar.setVisibility(View.GONE);
            mMainToolbar.setTitle(R.string.aa_comm_jargon_title);
            mMainToolbar.addButton(1, R.drawable.aa_comm_toolbar_search);
            // The main toolbar passes a button id, which onSearchClick ignores, so any button on
            // it opens search.
            mMainToolbar.setListener(this::onSearchClick);
            mMainToolbar.setShowElevation(true);
        } else {
            mMainToolbar.setVisibility(View.GONE);
            mToolbar.setListener(this);
            mToolbar.setShowDivider(true);
            mToolbar.setTitle(R.string.aa_comm_jargon_title);
            // Button ids 0 and 1 are the ones onButtonClick checks: 0 closes the activity and 1
            // opens search.
            mToolbar.addLeftIconButton(0, R.drawable.aa_comm_toolbar_back);
            mToolbar.addRightIconButton(1, R.drawable.aa_comm_toolbar_search, true);
        }

        this.adapter = new AaCommJargonAdapter(requireContext(), this);
        mRecyclerView.setAdapter(adapter);

        setUpJargonList();
        JobManagerProvider.getJobManager().addJobInBackground(new AaCommGetJargonJob());
    }

    private void onSearchClick(int i) {
        openSearch();
    }

    private void setUpJargonList() {
        // findAllAsync returns results that are empty until the query finishes, and the list is
        // filled only when the change listener fires.
        jargons = realm.where(AaCommRealmJargon.class).sort("sortName").findAllAsync();
        jargons.addChangeListener((City, change) -> onJargonsChanged(City, change));
    }

    /**
     * The change set is not used: the full sorted results are handed to the adapter on every
     * change.
     */
    private void onJargonsChanged(RealmResults<AaCommRealmJargon> cities, OrderedCollectionChangeSet ignored) {
        adapter.setJargons(cities);
    }

    @Override
    public void onButtonClick(int buttonId) {
        if (buttonId == 0) {
            requireActivity().finish();
        } else if (buttonId == 1) {
            openSearch();
        }
    }

    private void openSearch() {
        List<Integer> searchTypes = new ArrayList<>();
        // Search type 2 is the only type offered; the list is passed as an ArrayList so it can go
        // into the Intent extra.
        searchTypes.add(2);
        Intent intent = new Intent(requireActivity(), AaCommSearchActivity.class);
        intent.putExtra("EXTRA_AVAILABLE_SEARCH_TYPES", (ArrayList<Integer>) searchTypes);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The null checks cover a view destroyed before initUi ran.
        if (jargons != null) {
            jargons.removeAllChangeListeners();
        }

        if (realm != null) {
            realm.close();
        }
    }
}
