/*
 * Turns a notification redirect into an open news screen. The redirect type and id are read from
 * the arguments, and loader 1 queries the message row for the target id to get its comma-separated
 * chat ids. Loader 2 then queries the contacts with those chat ids and collects their names.
 * Finally the NEWS_UI hook decides whether voting is allowed, and the news detail or vote detail
 * is opened and the host activity finished. The loader callbacks share the fields redirectId,
 * redirectType and chatIds, so each step depends on the one before it having set them.
 */
package com.galvinia.soltenor.fragment;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.CompressUtils;
import com.galvinia.commonutils.SqlUtils;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.hook.NewsUiHook;
import com.galvinia.soltenor.loaderQuery.NewsPendingRedirectQuery;
import com.galvinia.soltenor.util.NotificationRedirectionHandler;
import com.galvinia.soltenor.util.SoltenorHelper;
import com.hkgcommunity.R;

/**
 * Hosts no content of its own; it only waits for two chained cursor loads and then navigates away.
 */
public class NewsPendingRedirectFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Filled from the arguments by onNotFound; 2 and 3 are the only values that lead to
     * navigation.
     */
    private int redirectType;
    private NotificationRedirectionHandler.RedirectId redirectId;

    /**
     * Comma-separated chat ids from the loaded message, set before loader 2 is started and read
     * again by openRedirectTarget.
     */
    private String chatIds;

    /**
     * The two argument keys written here are the ones onNotFound reads back.
     */
    public static NewsPendingRedirectFragment newInstance(int redirectType, NotificationRedirectionHandler.RedirectId redirectId) {
        NewsPendingRedirectFragment fragment = new NewsPendingRedirectFragment();
        Bundle args = new Bundle();
        args.putInt("EXTRA_REDIRECT_TYPE", redirectType);
        args.putSerializable("EXTRA_REDIRECT_ID", redirectId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_pending_redirect, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void getProjection() {
        getHostActivity().getToolBarHandler().hideRightViews();
        getHostActivity().getToolBarHandler().showLeftBackButton();
        // The arguments must be read before the check below, because it tests the fields they
        // fill.
        onNotFound();
        // A missing type argument reads back as 0 from getInt, so an absent or empty redirect
        // closes the screen at once.
        if (redirectId == null || redirectType == 0 || TextUtils.isEmpty(redirectId.getTargetId())) {
            getActivity().finish();
        } else {
            CommonLogger.logDebug("pending news redirect, " + redirectId.toString());
            // Starts the message query; its result arrives through onLoadFinished and
            // dispatchLoadFinished.
            getLoaderManager().restartLoader(1, null, this);
        }
    }

    private void onNotFound() {
        redirectType = getArguments().getInt("EXTRA_REDIRECT_TYPE");
        redirectId = (NotificationRedirectionHandler.RedirectId) getArguments().getSerializable("EXTRA_REDIRECT_ID");
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The toolbar back arrow closes the whole host activity, not just this fragment.
        if (view.getId() == R.id.toolbar_left_imageview) {
            getActivity().finish();
        }
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        dispatchLoadFinished(loader, data);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        switch (id) {
            case 1:
                return createMessageLoader();
            case 2:
                return createContactsLoader();
        }
        return null;
    }

    private CursorLoader createContactsLoader() {
        // Splits chatIds on commas, so "c1,c2" becomes two values matched against the CHAT_ID
        // column. This needs handleMessageLoaded to have set chatIds first.
        SqlUtils.Selection2 ts = SqlUtils.inArray(chatIds.split(","), SoltenorContent.Contacts.Columns.CHAT_ID.getName(), true);
        return new CursorLoader(getContext(), SoltenorContent.Contacts.CONTACTS_URI, NewsPendingRedirectQuery.getNewsGroupProjection(), ts.getClause(), ts.getArgs(), null);
    }

    private CursorLoader createMessageLoader() {
        // Matches the one message whose ID equals the redirect's target id, passed as a bound
        // selection argument.
        return new CursorLoader(getContext(), SoltenorContent.Message.MESSAGE_URI, NewsPendingRedirectQuery.getNewsInfoProjection(),
                SoltenorContent.Message.Columns.ID.getName() + " = ?",
                new String[]{redirectId.getTargetId()}, null);
    }

    /**
     * Routes each finished cursor by loader id: 1 leads to the contacts query, and 2 leads to
     * navigation.
     */
    public void dispatchLoadFinished(Loader<Cursor> loader, Cursor data) {
        switch (loader.getId()) {
            case 1:
                handleMessageLoaded(data);
                break;
            case 2:
                handleNamesLoaded(data);
                break;
        }
    }

    /**
     * Get all contacts display names from {@code data}, open redirect target after finished
     * Structure of {@code data} : see {@link com.galvinia.soltenor.loaderQuery.NewsPendingRedirectQuery.NEWS_GROUP_PROJ_COL}
     */
    private void handleNamesLoaded(Cursor data) {
        try {
            // With no matching contacts the target is opened with no names.
            if (data == null || !data.moveToFirst()) {
                getLoaderManager().destroyLoader(2);
                openRedirectTarget(new String[0]);
                return;
            }
            // One slot per row, filled in cursor order; three contact rows give three names.
            String[] names = new String[data.getCount()];

            int i = 0;
            do {
                names[i++] = data.getString(NewsPendingRedirectQuery.NEWS_GROUP_PROJ_COL.NAME.ordinal());
            } while (data.moveToNext());

            // The names have already been copied out as strings, so the loader can be released
            // before navigating.
            getLoaderManager().destroyLoader(2);

            openRedirectTarget(names);
        } catch (Exception e) {
            // On any failure here, only a log entry is written and no navigation happens.
            CommonLogger.logException(e);
        }
    }

    private void handleMessageLoaded(Cursor data) {
        try {
            // When no message row matches, the chain stops here and the screen stays open.
            if (data == null || !data.moveToFirst()) return;
            // Only the first row's chat id column is used.
            chatIds = CompressUtils.nullToEmpty(data.getString(NewsPendingRedirectQuery.NEWS_INFO_PROJ_COL.CHAT_ID.ordinal()));
            // release the message loader
            getLoaderManager().destroyLoader(1);
            // trigger loader for contacts names according to chatId
            getLoaderManager().restartLoader(2, null, this);
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    private void openRedirectTarget(String[] names) {
        // A fragment with no context is detached, so it returns without navigating.
        if (getContext() == null) return;

        NewsUiHook helper = (NewsUiHook) HookRegistry.createHook("NEWS_UI");
        // The hook's answer is passed to the detail screen as its vote flag.
        boolean canVote = helper.canVote(chatIds, names);

        String messageId = redirectId.getTargetId();
        Context context = getContext();
        String commentId = redirectId.getCommentId();
        String replyId = redirectId.getReplyId();
        // Type 2 always opens the news detail at the comment. Type 3 opens the vote detail when
        // there is no comment id, and otherwise the comment. Any other type neither navigates nor
        // finishes.
        if (redirectType == 2) {
            SoltenorHelper.openNewsDetailAtComment(context, false, false, false,
                    messageId, canVote, commentId, replyId);
            getActivity().finish();
        } else if (redirectType == 3) {
            if (TextUtils.isEmpty(commentId)) {
                String voteId = redirectId.getVoteId();
                SoltenorHelper.openVoteDetail(context, false, messageId, voteId);
            } else {
                SoltenorHelper.openNewsDetailAtComment(context, false, false, false,
                        messageId, canVote, commentId, replyId);
            }
            getActivity().finish();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
