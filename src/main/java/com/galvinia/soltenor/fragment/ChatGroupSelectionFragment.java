/*
 * Lets the user pick a chat group and returns its id to the calling activity. getProjection builds
 * the adapter, attaches a search bar whose text sets the adapter's keyword, and starts loader 0.
 * That loader queries the chat list provider for the groups the current account may choose, sorted
 * by name ignoring case, and hands the cursor to the adapter. A row tap puts the item's chatId in
 * the result intent under EXTRA_RETURN_SELECTED_CHAT_ID, sets RESULT_OK and finishes.
 */
package com.galvinia.soltenor.fragment;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ListView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import butterknife.ButterKnife;

import com.galvinia.soltenor.adapter.ChatGroupSelectionAdapter;
import com.galvinia.soltenor.data.CustomSoltenorProvider;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.ui.SearchBar;
import com.galvinia.soltenor.util.SessionManager;
import com.hkgcommunity.R;

public class ChatGroupSelectionFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor> {

    ViewStub mStickySearchBarStub;
    ListView mListView;
    private ChatGroupSelectionAdapter adapter;

    public static ChatGroupSelectionFragment newInstance() {
        return new ChatGroupSelectionFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedLayout) {
        View v = inflater.inflate(R.layout.fragment_chat_group_selection, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    protected void getProjection() {
        getHostActivity().getToolBarHandler().showBackButton();
        getHostActivity().getToolBarHandler().hideRightButton();
        // The adapter must exist before setupSearchBar puts it on the list and before the loader
        // delivers a cursor to it.
        adapter = new ChatGroupSelectionAdapter();
        setupSearchBar();
        // restartLoader discards any existing loader with id 0, so each call reruns the query.
        getLoaderManager().restartLoader(0, null, this);
    }

    private void setupSearchBar() {
        SearchBar.create(getContext(), mStickySearchBarStub, mListView)
                .setOnTextChangedListener(searchListener);
        mListView.setAdapter(adapter);
    }

    private final SearchBar.TextChangeListener searchListener = new SearchBar.TextChangeListener() {

        @Override
        public void onTextChanged(String text) {
            // Typing only changes the adapter's keyword, and the database query is not rerun.
            adapter.setKeyword(text);
        }
    };

    public void onItemClick(int p) {
        ChatGroupSelectionAdapter.GroupItem item = (ChatGroupSelectionAdapter.GroupItem) mListView.getItemAtPosition(p);
        // A null item ends the tap without setting a result or finishing.
        if (item == null) {
            return;
        }
        Intent i = new Intent();
        i.putExtra("EXTRA_RETURN_SELECTED_CHAT_ID", item.chatId);
        // Only a row tap sets RESULT_OK. Leaving through the toolbar back button finishes with no
        // result set.
        getActivity().setResult(Activity.RESULT_OK, i);
        getActivity().finish();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
        case R.id.toolbar_left_imageview:
            getActivity().finish();
            break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Only id 0 is known, and any other id gets null.
        switch (id) {
        case 0:
            return createCursorLoader();
        }
        return null;
    }

    private Loader<Cursor> createCursorLoader() {
        String chatCreatorIdKey = "chatInfo." + SoltenorContent.ChatInfo.Columns.CHAT_CREATOR_ID.getName();
        String contactTypeKey = "contacts." + SoltenorContent.Contacts.Columns.CONTACT_TYPE.getName();
        // contacts of type 1, or of type 2 whose comma-separated creator ids hold the current account
        String chatSelection = "(" + contactTypeKey + " = ? or (" + contactTypeKey + " = ? and ',' || " + chatCreatorIdKey + " || ',' like ?))";
        String columnIdKey = "contacts." + SoltenorContent.Contacts.Columns.ID.getName();
        // Rows with no matching contacts row are left out.
        chatSelection += " and " + columnIdKey + " NOT NULL";
        // The three placeholders take, in the order they appear in the selection, contact type 1,
        // contact type 2 and the comma-wrapped account id pattern.
        String[] chatSelectionArgs = new String[]{String.valueOf(1), String.valueOf(2), "%," + SessionManager.getInstance().getActiveAccountId() + ",%"};
        String chatOrder = SoltenorContent.Contacts.Columns.NAME.getName()
                + " COLLATE NOCASE";
        return new CursorLoader(getActivity(), CustomSoltenorProvider.ProviderUris.chatListUri,
                ChatGroupSelectionQuery.getProjection(), chatSelection, chatSelectionArgs, chatOrder);
    }


    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        switch (loader.getId()) {
        case 0:
            onCursorLoaded(loader, cursor);
            break;
        }
    }

    public void onCursorLoaded(Loader<Cursor> loader, Cursor cursor) {
        if (loader.getId() == 0) {
            // The adapter reads the loaded cursor directly, and onLoaderReset below does nothing
            // with it.
            adapter.loadFromCursor(cursor);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    public static class ChatGroupSelectionQuery {
        /**
         * The column order here fixes the cursor's column indices. CHAT_GROUP_PROJ_COL lists the
         * same five columns in the same order, so keep both in step when editing either.
         */
        private static final String[] PROJECTION = {
                "chatList." + SoltenorContent.ChatList.Columns.CHAT_ID.getName(),
                "contacts." + SoltenorContent.Contacts.Columns.NAME.getName(),
                "chatInfo." + SoltenorContent.ChatInfo.Columns.CHAT_MEMBER_COUNT.getName(),
                "contacts." + SoltenorContent.Contacts.Columns.AVATAR_ID.getName(),
                "contacts." + SoltenorContent.Contacts.Columns.PHONE_NUM.getName()
        };

        static String[] getProjection() {
            return PROJECTION;
        }

        /**
         * Constants follow PROJECTION's order, so each ordinal equals that column's index in the
         * loaded cursor.
         */
        public static enum CHAT_GROUP_PROJ_COL {
            CHAT_ID,
            NAME,
            CHAT_MEMBER_COUNT,
            AVATAR_ID,
            PHONE_NUM
        }
    }
}
