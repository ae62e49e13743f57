/*
 * Lists the members of one chat, leaving out the active account, so the user can pick one to make
 * group admin. getProjection sets up the toolbar and search bar, then attaches the adapter and
 * restarts loader 0. The loader queries chat member contacts sorted by name, and the results go to
 * the adapter, which calls onDataLoaded to enable search. A tap selects a member and shows confirm
 * text in the toolbar, and tapping that text queues an AssignGroupAdminJob. A ShownText event on
 * the subscription then leads either to a success dialog that closes the activity or to an error
 * message.
 */
package com.galvinia.soltenor.fragment;

import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import butterknife.ButterKnife;

import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.adapter.AssignGroupAdminAdapter;
import com.galvinia.soltenor.data.CustomSoltenorProvider;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.event.ShownText;
import com.galvinia.soltenor.job.AssignGroupAdminJob;
import com.galvinia.soltenor.ui.SearchBar;
import com.galvinia.soltenor.util.SessionManager;
import com.hkgcommunity.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class AssignGroupAdminFragment extends BaseFragment
        implements LoaderManager.LoaderCallbacks<Cursor>,
        AssignGroupAdminAdapter.OnDataLoadedListener {
    ListView mListView;

    ViewStub mStickySearchBarStub;

    RelativeLayout mRootLayout;

    private AssignGroupAdminAdapter adapter;
    private SearchBar searchBar;
    private String chatId;

    /**
     * The chat id travels in the arguments bundle, so the fragment can read it again after being
     * recreated.
     */
    public static AssignGroupAdminFragment newInstance(String chatId) {
        AssignGroupAdminFragment fragment = new AssignGroupAdminFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_CHAT_ID", chatId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_assign_group_admin, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    protected void getProjection() {
        getHostActivity().getToolBarHandler().showBackButton();
        getHostActivity().getToolBarHandler().hideRightText();

        disableLayoutTransition();

        // The chat id must be read before restartLoader, because the loader's query binds it as a
        // selection argument.
        chatId = getArguments().getString("EXTRA_CHAT_ID");

        searchBar = SearchBar.create(getContext(), mStickySearchBarStub, mListView);
        searchBar.setOnTextChangedListener(searchListener);
        // The search bar stays disabled until onDataLoaded enables it once the adapter has data.
        searchBar.disable();

        // The fragment is passed as the adapter's OnDataLoadedListener, which is how onDataLoaded
        // gets called.
        adapter = new AssignGroupAdminAdapter(getActivity(), this);
        mListView.setAdapter(adapter);

        // restartLoader drops any earlier loader with id 0 and runs a fresh query, so calling
        // getProjection again reloads the list.
        getLoaderManager().restartLoader(0, null, this);
    }

    @Override
    protected Disposable createSubscription(io.reactivex.Observable<Object> flowable) {
        return flowable.subscribe(
                new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Only ShownText events are handled, and any other object on the stream is
                        // ignored.
                        if (o instanceof ShownText) {
                            onAssignResult((ShownText) o);
                        }
                    }
                }
        );
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.toolbar_left_imageview:
                getActivity().finish();
                break;

            // The right text only appears after a selection, and tapping it starts the assignment.
            case R.id.toolbar_right_textview:
                onNotFound();
                break;
        }
    }

    private void onNotFound() {
        // With no selection this does nothing. If several ids are selected, only the first one the
        // iterator returns is assigned.
        if (adapter.getSelectedIds().size() > 0) {
            getHostActivity().getDialogHelper().showProgress();
            String selId = adapter.getSelectedIds().iterator().next();
            SoltenorApp.getInstance().getOrCreateJobManager()
                    .addJobInBackground(new AssignGroupAdminJob(chatId, selId));
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        switch (id) {
            case 0:
                // The selection keeps rows whose contact id is not the active account and whose
                // chat id equals chatId, binding the two "?" in that order. COLLATE NOCASE sorts
                // "alice" before "Bob".
                return new CursorLoader(
                        getActivity(),
                        CustomSoltenorProvider.ProviderUris.chatMemberContactsUri,
                        ChatroomMemberQuery.projection,
                        "contacts." + SoltenorContent.Contacts.Columns.ID.getFullName() + " <> ? and chatMember."
                                + SoltenorContent.ChatMember.Columns.CHAT_ID.getFullName() + " = ?",
                        new String[]{
                                SessionManager.getInstance().getActiveAccountId(),
                                chatId
                        },
                        SoltenorContent.Contacts.Columns.NAME.getFullName() + " " + "COLLATE NOCASE"
                );
        }

        // Any loader id other than 0 gets no loader.
        return null;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        onCursorLoaded(loader, cursor);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    public void onCursorLoaded(Loader<Cursor> loader, Cursor cursor) {
        // Only loader 0 feeds the adapter, matching the single id created in onCreateLoader.
        if (loader.getId() == 0) {
            adapter.loadFromCursor(cursor);
        }
    }

    private SearchBar.TextChangeListener searchListener = new SearchBar.TextChangeListener() {
        @Override
        public void onTextChanged(String text) {
            adapter.setKeyword(text);
        }
    };

    @Override
    public void onDataLoaded() {
        refreshListVisibility();
        searchBar.enable();
    }

    public static class ChatroomMemberQuery {
        /**
         * Array order must match PROJ_COL ordinals, so PROJ_COL.NAME.ordinal() is 1, the NAME
         * column. A new column needs the same position in both places.
         */
        private static final String[] projection = {
                SoltenorContent.Contacts.Columns.ID.getFullName(),            // 0
                SoltenorContent.Contacts.Columns.NAME.getFullName(),          // 1
                SoltenorContent.Contacts.Columns.AVATAR_ID.getFullName(),     // 2
                SoltenorContent.Contacts.Columns.DESCRIPTION.getFullName(),   // 3
                SoltenorContent.Contacts.Columns.PUBLIC_MESSAGE.getFullName(),// 4
                SoltenorContent.Contacts.Columns.DEPARTMENT.getFullName(),    // 5
                SoltenorContent.Contacts.Columns.DEVICE_COUNT.getFullName(),  // 6
                SoltenorContent.Contacts.Columns.PHONE_NUM.getFullName(),     // 7
                SoltenorContent.Contacts.Columns.JOB_FUNCTION.getFullName(),  // 8
                SoltenorContent.Contacts.Columns.STORE_NAME.getFullName()     // 9
        };

        public enum PROJ_COL {
            ID,
            NAME,
            AVATAR_ID,
            DESCRIPTION,
            PUBLIC_MESSAGE,
            DEPARTMENT,
            DEVICE_COUNT,
            PHONE_NUM,
            JOB_FUNCTION,
            STORE_NAME
        }
    }

    // Toggles the list visibility to force a redraw on API 15 and below.
    private void refreshListVisibility() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            mListView.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
        }
    }

    private void disableLayoutTransition() {
        // Only API 15 and below lose the layout transition, and newer versions keep the one the
        // layout defines.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            mRootLayout.setLayoutTransition(null);
        }
    }

    void onItemClick(int pos) {
        // Positions are offset by one list header.
        adapter.selectItem(pos - 1);

        // This method only shows the confirm text and never hides it.
        if (adapter.getSelectedIds().size() > 0) {
            getHostActivity().getToolBarHandler().showRightText(R.string.assign_group_admin_confirm);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void onAssignResult(ShownText result) {
        // A shown result hides the progress dialog and shows a message whose button closes the
        // activity, while any other result shows the generic error.
        if (result.shown) {
            getHostActivity().getDialogHelper().hideProgress();
            getHostActivity().getDialogHelper().showMessage(R.string.group_settings_updated, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    getActivity().finish();
                }
            });
        } else {
            getHostActivity().getDialogHelper().showErrorMessage();
        }
    }
}
