/*
 * Shows a list of contacts picked by a type and name-prefix filter, in browse mode or share mode
 * as chosen by the arguments given to newInstance. getProjection reads those arguments, sets up
 * the toolbar and adapter, and restarts two loaders whose results meet in handleLoadResult.
 * Tapping a row either opens a category screen or forwards the share payload together with that
 * row's chat id. A ResetMarker arriving on the subscription stream finishes the host activity.
 */
package com.galvinia.soltenor.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.SqlUtils;
import com.galvinia.soltenor.activity.AaNewsCategoryActivity;
import com.galvinia.soltenor.activity.ShareToNewsActivity;
import com.galvinia.soltenor.adapter.CrowdsourcingAdapter;
import com.galvinia.soltenor.adapter.dataitem.AaIdeaCrowdsourcingItem;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.event.ResetMarker;
import com.galvinia.soltenor.loaderQuery.AaIdeasCrowdsourcingQuery;
import com.galvinia.soltenor.loaderQuery.MessageQueries;
import com.hkgcommunity.R;

import io.reactivex.functions.Consumer;

public class AaIdeasCrowdsourcingFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor> {
    View mBlankPageLayout;
    ListView mListView;

    private CrowdsourcingAdapter adapter;

    private static final String EXTRA_SHARE_TYPE = "EXTRA_SHARE_TYPE";
    private static final String EXTRA_SHARE_TEXT = "EXTRA_SHARE_TEXT";
    private static final String EXTRA_SHARE_MEDIA_URI = "EXTRA_SHARE_MEDIA_URI";

    // -1 means the list is browsed normally instead of being opened to share content
    private int shareType = -1;
    private String shareText;
    private Uri shareMediaUri;

    /**
     * The same keys are reused as extras for ShareToNewsActivity in onItemClick, so the share
     * payload passes on under the names it arrived with.
     */
    public static AaIdeasCrowdsourcingFragment newInstance(int shareType, String shareText, Uri shareMediaUri) {
        AaIdeasCrowdsourcingFragment f = new AaIdeasCrowdsourcingFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_SHARE_TYPE, shareType);
        args.putString(EXTRA_SHARE_TEXT, shareText);
        args.putParcelable(EXTRA_SHARE_MEDIA_URI, shareMediaUri);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_aa_ideas_crowdsourcing, container, false);
        ButterKnife.bind(this, v);

        return v;
    }

    @Override
    protected void getProjection() {
        // This must come first, because the toolbar setup and the adapter flag below both depend
        // on shareType.
        readArguments();

        getHostActivity().getToolBarHandler().reset();
        if (shareType == -1) {
            getHostActivity().getToolBarHandler().setTitle(R.string.content_hkaa_ideas_crowdsourcing);
        } else {
            getHostActivity().getToolBarHandler().setTitle(R.string.share_to_title);
            getHostActivity().getToolBarHandler().showBackButton();
        }

        // The adapter gets true only in share mode, that is when shareType is anything other than
        // -1.
        adapter = new CrowdsourcingAdapter(shareType != -1);
        mListView.setAdapter(adapter);

        // restartLoader drops any existing loader with the same id and queries again, so each pass
        // through here reloads both the list and the count.
        getLoaderManager().restartLoader(IDEAS_CROWDSOURCING_QUERY_ID, null, this);
        getLoaderManager().restartLoader(MESSAGE_COUNT_QUERY_ID, null, this);
    }

    private void readArguments() {
        if (getArguments() != null) {
            // getInt returns 0 when the key is absent, and 0 differs from -1, so such a bundle
            // selects share mode.
            shareType = getArguments().getInt(EXTRA_SHARE_TYPE);
            shareText = getArguments().getString(EXTRA_SHARE_TEXT);
            shareMediaUri = getArguments().getParcelable(EXTRA_SHARE_MEDIA_URI);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Only the toolbar's left image is handled. In browse mode it is passed to the host
        // activity; in share mode the whole activity closes.
        if (view.getId() == R.id.toolbar_left_imageview) {
            if (shareType == -1) {
                getHostActivity().onClick(view);
            } else {
                getActivity().finish();
            }
        }
    }

    private static final int IDEAS_CROWDSOURCING_QUERY_ID = 1;
    private static final int MESSAGE_COUNT_QUERY_ID = 2;

    @Override
    public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
        switch (i) {
            case IDEAS_CROWDSOURCING_QUERY_ID:
                return createContactsLoader();
            case MESSAGE_COUNT_QUERY_ID:
                return createMessageCountLoader();
        }
        // An unrecognised id yields no loader.
        return null;
    }

    @Override
    public void onLoadFinished(Loader loader, Cursor cursor) {
        handleLoadResult(loader, cursor);
    }

    @Override
    public void onLoaderReset(Loader loader) {

    }

    private Loader<Cursor> createMessageCountLoader() {
        // The projection is a single Count(*) column. handleLoadResult does not read this cursor;
        // the load only triggers a redraw of the list rows.
        return new CursorLoader(getContext(),
                SoltenorContent.Message.MESSAGE_URI,
                new String[] {"Count(*)"},
                MessageQueries.typeAndExpiryFilter,
                MessageQueries.buildArgs(),
                null);
    }

    private Loader<Cursor> createContactsLoader() {
        // Rows must have contact type 4 and a name matching the LIKE pattern, where % matches any
        // suffix after the fixed prefix. Results are sorted by name without regard to case.
        return new CursorLoader(getContext(),
                SoltenorContent.Contacts.CONTACTS_URI,
                AaIdeasCrowdsourcingQuery.getProjection(),
                SoltenorContent.Contacts.Columns.CONTACT_TYPE.getName() + " = ? and "
                        + SoltenorContent.Contacts.Columns.NAME.getName() + " like ?",
                new String[]{String.valueOf(4), "HKIA Innovator |%"},
                new SqlUtils.OrderClause(SoltenorContent.Contacts.Columns.NAME.getName()).withNoCase(true).toClause());
    }

    public void handleLoadResult(Loader<Cursor> loader, Cursor data) {
        switch (loader.getId()) {
            case IDEAS_CROWDSOURCING_QUERY_ID:
                // The blank page is updated before the adapter takes the cursor; a null cursor is
                // handled in updateBlankPage.
                updateBlankPage(data);
                adapter.loadCursor(data);
                break;
            case MESSAGE_COUNT_QUERY_ID:
                // The count result is not stored here. The existing rows are simply redrawn.
                adapter.notifyDataSetChanged();
                break;
        }
    }

    void onItemClick(int position) {
        // getItemAtPosition comes from the adapter, whose items are cast to
        // AaIdeaCrowdsourcingItem here to reach name and chatId.
        AaIdeaCrowdsourcingItem item = (AaIdeaCrowdsourcingItem) mListView.getItemAtPosition(position);
        if (shareType == -1) {
            Intent i = new Intent(getContext(), AaNewsCategoryActivity.class);
            i.putExtra("EXTRA_AA_NEWS_CATEGORY_TITLE", item.name);
            i.putExtra("EXTRA_AA_NEWS_CATEGORY_CHAT_ID", item.chatId);
            startActivity(i);
        } else {
            Intent i = new Intent(getContext(), ShareToNewsActivity.class);
            i.putExtra(EXTRA_SHARE_TYPE, shareType);
            i.putExtra(EXTRA_SHARE_TEXT, shareText);
            i.putExtra(EXTRA_SHARE_MEDIA_URI, shareMediaUri);
            i.putExtra("EXTRA_NEWS_CHAT_ID", item.chatId);
            startActivity(i);
        }
    }

    private void updateBlankPage(Cursor cursor) {
        try {
            // Example: a count of 0 or a null cursor shows the blank page, while a count of 3
            // hides it.
            if (cursor == null || cursor.getCount() <= 0) {
                mBlankPageLayout.setVisibility(View.VISIBLE);
            } else {
                mBlankPageLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // If getCount throws, the failure is logged and the blank page stays hidden, so the
            // list area is shown instead.
            CommonLogger.logException(e);
            mBlankPageLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected io.reactivex.disposables.Disposable createSubscription(io.reactivex.Observable<Object> r) {
        return r.subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Events of any other type are ignored.
                if (o instanceof ResetMarker) {
                    onFinishRequested((ResetMarker) o);
                }
            }
        });
    }

    private void onFinishRequested(ResetMarker finishMarker) {
        // A null context means the fragment is detached, and in that case nothing is finished.
        if (getContext() == null) {
            return;
        }

        getActivity().finish();
    }
}
