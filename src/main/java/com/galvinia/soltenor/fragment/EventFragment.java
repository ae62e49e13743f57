/*
 * Lists events from the content provider and refreshes them from the server on demand.
 * getProjection sets up the toolbar, the swipe refresh and the adapter, posts a first refresh, and
 * starts loader 0. That loader reads events ordered by start time into the adapter and shows a
 * blank page when there are none. Every refresh, the first one or one from a swipe, queues a
 * GetEventListJob, and the spinner stops when a NameToggle event with that job's name arrives on
 * the bus. Tapping an event that has a location opens it in a map.
 */
package com.galvinia.soltenor.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.SqlUtils;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.adapter.dataitem.LocationItem;
import com.galvinia.soltenor.adapter.EventListAdapter;
import com.galvinia.soltenor.data.CustomSoltenorProvider;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.event.NameToggle;
import com.galvinia.soltenor.job.GetEventListJob;
import com.galvinia.soltenor.projection.EventQuery;
import com.hkgcommunity.R;
import com.soltenor.externalappintegrator.intent.MapAction;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class EventFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor>, SwipeRefreshLayout.OnRefreshListener {

    ListView mListView;

    SwipeRefreshLayout mSwipeRefreshLayout;

    View mBlankPageLayout;

    private EventListAdapter eventAdapter;

    public EventFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_event, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void getProjection() {
        getHostActivity().getToolBarHandler().setTitle(R.string.content_event);
        getHostActivity().getToolBarHandler().refresh();

        // Set the color scheme
        mSwipeRefreshLayout.setColorSchemeResources(R.color.theme_color_accent);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Posted so it runs after the current message is handled. The checks skip it if, by then,
        // the fragment has lost its context or its views were unbound.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if (getContext() != null && mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(true);

                    onNotFound();
                }
            }
        });

        // The adapter must exist before loader 0 can deliver data to onEventsLoaded, which calls
        // loadEvents on it.
        eventAdapter = new EventListAdapter();
        mListView.setAdapter(eventAdapter);

        getLoaderManager().restartLoader(0, null, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.toolbar_left_imageview:
                // The back icon is handed to the host activity rather than finishing the activity
                // here.
                getHostActivity().onClick(v);
                break;
        }
    }

    @Override
    public void onRefresh() {
        onNotFound();
    }

    /**
     * Comparing the exact bits against -1 means the tap is skipped only when both coordinates are
     * exactly -1; an item at (-1, 114.2) still opens the map. The list item is cast to
     * LocationItem, so any other item type throws a ClassCastException.
     */
    void onItemClick(int position) {
        LocationItem locationItem = (LocationItem) mListView.getItemAtPosition(position);

        // (-1, -1) means the event has no location
        if (Double.doubleToLongBits(locationItem.latitude) == Double.doubleToLongBits(-1d) &&
                (Double.doubleToLongBits(locationItem.longitude)) == Double.doubleToLongBits(-1d)) {
            return;
        }

        new MapAction(locationItem.latitude, locationItem.longitude).open(getContext(), null);
    }

    /**
     * Only queues the job; onJobCompleted stops the spinner later.
     */
    private void onNotFound() {
        SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new GetEventListJob());
    }

    @Override
    public Loader<Cursor> onCreateLoader(int loaderId, Bundle bundle) {
        // Only loader 0 exists; any other id returns null.
        switch (loaderId) {
            case 0:
                return createEventLoader();
        }
        return null;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        onEventsLoaded(loader, cursor);
    }

    public void onEventsLoaded(Loader<Cursor> eventLoader, Cursor data) {
        switch (eventLoader.getId()) {
            case 0:
                //Update UI
                eventAdapter.loadEvents(data);
                updateBlankPage(data);
                break;
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    private CursorLoader createEventLoader() {
        // Sorted by the event start time column, as SqlUtils.OrderClause renders it. There is no
        // selection, so every row the URI returns is listed.
        String orderClause = new SqlUtils.OrderClause(SoltenorContent.Event.Columns.START_TIME.getName()).toClause();
        return new CursorLoader(getContext(),
                                CustomSoltenorProvider.ProviderUris.eventLargeUri,
                                EventQuery.getEventColumns(),
                                null,
                                null,
                                orderClause);
    }

    @Override
    protected Disposable createSubscription(io.reactivex.Observable<Object> rxBusListener) {
        return rxBusListener.subscribe(new Consumer<Object>() {

            @Override
            public void accept(Object event) throws Exception {
                if (event instanceof NameToggle) {
                    onJobCompleted((NameToggle) event);
                }
            }
        });
    }

    /**
     * Matches the event name against the literal "GetEventListJob". The context and view checks
     * skip events that arrive after the view is gone.
     */
    public void onJobCompleted(NameToggle jobListener) {
        if (getContext() != null &&
                mSwipeRefreshLayout != null &&
                "GetEventListJob".equals(jobListener.name)) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * A null or empty cursor shows the blank page, and one or more rows hide it. If reading the
     * count throws, the error is logged and the blank page is hidden.
     */
    private void updateBlankPage(Cursor cursor) {

        // show blank page if there is no event
        try {
            if (cursor != null && cursor.getCount() > 0) {
                mBlankPageLayout.setVisibility(View.GONE);
            } else {
                mBlankPageLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
            mBlankPageLayout.setVisibility(View.GONE);
        }
    }
}
