/*
 * Lists schedulers from the content provider and opens a week view for the tapped one.
 * getProjection posts an initial refresh that shows the spinner and queues GetSchedulerListJob,
 * then sets the adapter and starts a CursorLoader. The loader's cursor feeds SchedulerListAdapter
 * and toggles the blank page. A swipe queues the same job again, and a NameToggle event named
 * GetSchedulerListJob on the subscribed stream stops the spinner.
 */
package com.galvinia.soltenor.fragment;

import android.content.Intent;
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
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.activity.SchedulerWeekViewActivity;
import com.galvinia.soltenor.adapter.SchedulerListAdapter;
import com.galvinia.soltenor.adapter.dataitem.ChatGroupItem;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.event.NameToggle;
import com.galvinia.soltenor.job.GetSchedulerListJob;
import com.galvinia.soltenor.projection.SchedulerQuery;
import com.hkgcommunity.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class SchedulerFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor>, SwipeRefreshLayout.OnRefreshListener {
	/**
	 * Loader id matched in onCreateLoader and bindCursor.
	 */
	private static final int URL_LOADER = 0;

	ListView mListView;
	SwipeRefreshLayout mSwipeRefreshLayout;
	View mBlankPageLayout;

	private SchedulerListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scheduler, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

	@Override
	protected void getProjection() {
		getHostActivity().getToolBarHandler().setTitle(R.string.content_scheduler);

		mSwipeRefreshLayout.setColorSchemeResources(R.color.theme_color_accent);
		mSwipeRefreshLayout.setOnRefreshListener(this);

        // Posted, so it runs after this setup returns; the view may be unbound or the fragment
        // detached by then, hence the checks.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if (getContext() == null || mSwipeRefreshLayout == null) {
                    return;
                }
                mSwipeRefreshLayout.setRefreshing(true);
                loadSchedulerList();
            }
        });

		adapter = new SchedulerListAdapter();
		mListView.setAdapter(adapter);

		// restartLoader discards any earlier loader with this id and queries again.
		getLoaderManager().restartLoader(URL_LOADER, null, this);
	}

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(SchedulerFragment.this);
    }

	@Override
	public void onClick(View view) {
		super.onClick(view);
		int id = view.getId();
		if (id == R.id.toolbar_left_imageview) {
			// The clicked view itself is passed to the host activity.
			getHostActivity().onClick(view);
			return;
		}
	}

	@Override
	public void onRefresh() {
        // The swipe gesture already shows the spinner, so only the job is queued.
        loadSchedulerList();
	}

    private void loadSchedulerList() {
        SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new GetSchedulerListJob());
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		switch (id) {
			case URL_LOADER: {
				return createLoader();
			}
		}

		return null;
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
		bindCursor(loader, data);
	}

	public void bindCursor(Loader<Cursor> loader, Cursor data) {
		if (loader.getId() == URL_LOADER) {
			adapter.loadCursor(data);
            updateBlankPage(data);
		}
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
	}

	private CursorLoader createLoader() {
		// No selection or arguments, so every scheduler row is returned, ordered by create date
		// ascending.
		return new CursorLoader(getContext(), SoltenorContent.Scheduler.schedulerUri, SchedulerQuery.getSchedulerListColumns(), null, null,
				SoltenorContent.Scheduler.Columns.CREATE_DATE.getName());
	}

    @Override
    protected Disposable createSubscription(io.reactivex.Observable<Object> observable) {
        return observable.subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object event) throws Exception {
                    if (event instanceof NameToggle) {
                        onSchedulerJobDone((NameToggle) event);
                    }
                }
            });
    }

    public void onSchedulerJobDone(NameToggle job) {
        if (getContext() == null || mSwipeRefreshLayout == null) {
            return;
        }

        // Events from other jobs leave the spinner running.
        if ("GetSchedulerListJob".equals(job.name)) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

	void onItemClick(int position) {
		// Each row is read as a ChatGroupItem, and its avatarUrl field supplies the id sent to the
		// week view.
		ChatGroupItem schedulerListItem = (ChatGroupItem) mListView.getItemAtPosition(position);
		String schedulerId = schedulerListItem.avatarUrl;

		Intent intent = new Intent(getContext(), SchedulerWeekViewActivity.class);
		intent.putExtra("EXTRA_SCHEDULER_ID", schedulerId);
		startActivity(intent);
	}

	private void updateBlankPage(Cursor data) {
		try {
			// A null cursor counts as empty; for example, 0 rows shows the blank page and 2 rows
			// hides it.
			if (data == null || data.getCount() <= 0) {
				mBlankPageLayout.setVisibility(View.VISIBLE);
			} else {
				mBlankPageLayout.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			// If reading the count throws, the error is logged and the blank page is hidden.
			CommonLogger.logException(e);
			mBlankPageLayout.setVisibility(View.GONE);
		}
	}
}
