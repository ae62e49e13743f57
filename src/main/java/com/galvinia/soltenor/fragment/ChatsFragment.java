package com.galvinia.soltenor.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.ScreenUtils;
import com.galvinia.commonutils.SqlUtils;
import com.galvinia.commonutils.backgroundtask.BackgroundTaskRequest;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.activity.ChatroomActivity;
import com.galvinia.soltenor.activity.MainScreenActivity;
import com.galvinia.soltenor.activity.NewGroupActivity;
import com.galvinia.soltenor.activity.SecureBaseActivity;
import com.galvinia.soltenor.adapter.ChatsAdapter;
import com.galvinia.soltenor.api.constant.Attachment;
import com.galvinia.soltenor.callback.IntLongCallback;
import com.galvinia.soltenor.data.CustomSoltenorProvider;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.event.FlagHolder;
import com.galvinia.soltenor.event.PttServiceState;
import com.galvinia.soltenor.fragment.chats.ChatsAttachmentProjection;
import com.galvinia.soltenor.fragment.chats.ChatsIdProjection;
import com.galvinia.soltenor.fragment.chats.ChatsKeyProjection;
import com.galvinia.soltenor.fragment.chats.ChatsProjection;
import com.galvinia.soltenor.hook.ChatsHook;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.hook.PushToTalkHook;
import com.galvinia.soltenor.job.UpdateChatListMsgInfoJob;
import com.galvinia.soltenor.service.SoltenorPttService;
import com.galvinia.soltenor.service.backgroundTask.TNBackgroundTaskIntentService;
import com.galvinia.soltenor.service.backgroundTask.TaskKeys;
import com.galvinia.soltenor.ui.SearchBar;
import com.galvinia.soltenor.ui.swipeListView.SwipeActionListener;
import com.galvinia.soltenor.ui.swipeListView.SwipeListView;
import com.galvinia.soltenor.ui.swipeListView.SwipeListener;
import com.hkgcommunity.R;
import com.soltenor.base.AbstractBase;
import com.zqc.opencc.android.lib.ChineseConverter;
import com.zqc.opencc.android.lib.ConversionType;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ChatsFragment extends BaseFragment implements LoaderManager.LoaderCallbacks, IntLongCallback
{
	/**
	 * Favorite chats first, then by contact type, last message time and contact name
	 */
	private static final String SORT_ORDER_FAVORITE = new SqlUtils.OrderClause(ChatListColumns.IS_FAVORITE_COLUMN)
					.withDesc(true).toClause() + "," +
			new SqlUtils.OrderClause(ChatListColumns.CONTACT_TYPE_COLUMN)
					.withDesc(true).toClause() + "," +
			new SqlUtils.OrderClause(ChatListColumns.LAST_MSG_TIME_COLUMN)
					.withDesc(true).toClause() + "," +
			new SqlUtils.OrderClause(ChatListColumns.NAME_COLUMN)
					.withNoCase(true).toClause();

	/**
	 * Sort by last message time and then contact name
	 */
	private static final String SORT_ORDER_RECENT = new SqlUtils.OrderClause(ChatListColumns.LAST_MSG_TIME_COLUMN)
					.withDesc(true).toClause() + "," +
			new SqlUtils.OrderClause(ChatListColumns.NAME_COLUMN)
					.withNoCase(true).toClause();

	private static final int LOADER_CHAT_LIST = 0;
	private static final int LOADER_GROUP_APP = 1;
	private static final int LOADER_CONTACT_ID_SEARCH = 2;
	private static final int LOADER_FTS_MESSAGE_SEARCH = 3;

	private static final int SEARCH_LIMIT = 50;

	private static final int CHATS_SORT_RECENT = 0;
	private static final int CHATS_SORT_FAVORITE = 1;

	private static final String SORT_TYPE = "CHATS_LIST_SORT_TYPE";

	RelativeLayout mChatsMenuLayout;
	View mMenuNewGroupBtn;
	View mMenuSortingBtn;
	View mBlankPageLayout;
	TextView mBlankPageTextView;
	View mDimView;
	ViewStub mStickySearchBarStub;
	SwipeListView mChatsListView;
	private Handler mHandler = new Handler();
	private PopupWindow mSortPopup;
	private Runnable mExpiryRunnable = () -> scheduleMsgInfoUpdate();
	private ChatsAdapter mChatsAdapter;
	private int mSwipedPosition = ListView.INVALID_POSITION;
	private int mOpenSwipeCount = 0;
	private SearchBar mSearchBarController;
	private Runnable mRefreshRunnable = new Runnable()
	{
		@Override
		public void run()
		{
			mHandler.removeCallbacks(this);

			if (getContext() == null)
			{
				return;
			}

			getLoaderManager().destroyLoader(LOADER_CONTACT_ID_SEARCH);
			mChatsAdapter.setFilterKeyword(mSearchQuery);

			if (TextUtils.isEmpty(mSearchQuery))
			{
				getLoaderManager().destroyLoader(LOADER_FTS_MESSAGE_SEARCH);
				if (mChatsAdapter != null)
				{
					mChatsAdapter.setSecondaryCursor(null);
				}
				cancelContactIdsTask();
				mContactIds = null;
				getLoaderManager().restartLoader(LOADER_CHAT_LIST, null, ChatsFragment.this);
			}
			else
			{
				getLoaderManager().restartLoader(LOADER_FTS_MESSAGE_SEARCH, null, ChatsFragment.this);
				getLoaderManager().restartLoader(LOADER_CONTACT_ID_SEARCH, null, ChatsFragment.this);
			}
		}
	};
	private SearchBar.TextChangeListener mSearchListener = new SearchBar.TextChangeListener()
	{
		@Override
		public void onTextChanged(String s)
		{
			if (getContext() == null)
			{
				return;
			}

			boolean isIndexing = BackgroundTaskRequest.isPending(TNBackgroundTaskIntentService.class, TaskKeys.contactsFtsDataUpdate)
					|| BackgroundTaskRequest.isPending(TNBackgroundTaskIntentService.class, TaskKeys.messageFtsDataUpdate);
			if (isIndexing && !TextUtils.isEmpty(s))
			{
				showFtsIndexingToast();
			}

			mSearchQuery = s;
			if (TextUtils.isEmpty(mSearchQuery.trim()))
			{
				mSearchQuery = "";
			}
			mSearchLimit = SEARCH_LIMIT;
			mSearchExhausted = false;
			mSearchResultCount = 0;

			if (mOpenSwipeCount > 0)
			{
				mChatsListView.closeAnimate(mSwipedPosition);
				mHandler.postDelayed(mRefreshRunnable, 310);
			}
			else
			{
				mHandler.post(mRefreshRunnable);
			}
		}
	};
	private int mSearchLimit = SEARCH_LIMIT;
	private boolean mSearchLoading;
	private String mSearchQuery;
	private boolean mSearchExhausted;
	private int mSearchResultCount;
	private Toast mToast;
	private io.reactivex.disposables.CompositeDisposable mDisposables = new io.reactivex.disposables.CompositeDisposable();
	/**
	 * Caches the contact ids that have been loaded previously. It acts as the "filter" for the join query. If this
	 * has NOT been set yet then ignore it.
	 */
	private HashSet<String> mContactIds;
	private ContactIdsTask mContactIdsTask;
	private int mSortType = CHATS_SORT_RECENT;
	/**
	 * The flag that specifies whether a refresh needs to be triggered when resumed. This will be used when the message
	 * search is not empty in onDestroyView().
	 */
	private boolean mPendingRefresh;
	private ContentObserver mSortTypeObserver;

	@Override
	public void onLoadFinished(Loader loader, Object data) {
		dispatchLoadResult(loader, (Cursor)data);
	}

	private void scheduleMsgInfoUpdate()
	{
		if (getContext() == null)
		{
			return;
		}

		SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new UpdateChatListMsgInfoJob());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View root = inflater.inflate(R.layout.fragment_chats, container, false);
		ButterKnife.bind(this, root);
		return root;
	}

	@Override
	protected void getProjection()
	{
		getHostActivity().getToolBarHandler().setTitle(R.string.content_chats);
		if (((ChatsHook) HookRegistry.createHook("CHATS")).shouldShowHeader())
		{
			getHostActivity().getToolBarHandler().showRightButton();
		}
		else
		{
			getHostActivity().getToolBarHandler().hideRightButton();
		}

		mChatsMenuLayout.setTranslationY(-getResources().getDimensionPixelSize(R.dimen.chats_menu_height));
		mBlankPageTextView.setText(R.string.chats_no_data);
		mDimView.setClickable(false);

		mChatsAdapter = new ChatsAdapter(requireContext(), this);
		onNotFound();
		mChatsListView.setOnScrollListener(createScrollListener());

		int actionFavWidth = getResources().getDimensionPixelSize(R.dimen.contact_list_item_action_favorite_width);
		int actionDeleteWidth = getResources().getDimensionPixelSize(R.dimen.contact_list_item_action_remove_width);
		mChatsListView.setOffsetLeft(ScreenUtils.getScreenWidth() - actionFavWidth - actionDeleteWidth);
		mChatsListView.setSwipeListViewListener(createSwipeListener());
		mSearchBarController = SearchBar.create(requireContext(), mStickySearchBarStub, mChatsListView);
		mSearchBarController.setOnTextChangedListener(mSearchListener);
		mSearchBarController.disable();
		mChatsListView.setAdapter(mChatsAdapter);

		observeSortType();
		getLoaderManager().restartLoader(LOADER_GROUP_APP, null, ChatsFragment.this);
	}

	private void onNotFound()
	{
		if (((PushToTalkHook) HookRegistry.createHook("PUSH_TO_TALK")).isPushToTalkEnabled())
		{
			if (mChatsAdapter != null)
			{
				PttServiceState state = SoltenorPttService.getPttState();
				String filter = state == null ? null : state.chatId;
				mChatsAdapter.reloadWithSearch(filter);
			}
		}
	}

	private SwipeListener createSwipeListener()
	{
		return new SwipeActionListener()
		{
			@Override
			public void onStartOpen(int position, int action, boolean toRight)
			{
				super.onStartOpen(position, action, toRight);
				// close the previously swiped item first
				if (mSwipedPosition != -1)
				{
					mChatsListView.closeAnimate(mSwipedPosition);
				}
				mSwipedPosition = position;
			}

			@Override
			public void onOpened(int position, boolean toRight)
			{
				super.onOpened(position, toRight);
				resetSearchBar();
				try
				{
					mChatsListView.getItemView(position).findViewById(R.id.chats_list_content_root_layout).setEnabled(false);
				}
				catch (NullPointerException e)
				{
					CommonLogger.logException(e);
				}
				mOpenSwipeCount++;
			}

			@Override
			public void onClosed(int position, boolean toRight)
			{
				super.onClosed(position, toRight);
				try
				{
					mChatsListView.getItemView(position).findViewById(R.id.chats_list_content_root_layout).setEnabled(true);
				}
				catch (NullPointerException e)
				{
					CommonLogger.logException(e);
				}
				mOpenSwipeCount--;
			}

			@Override
			public int onChangeSwipeMode(int position)
			{
				// Missing items and search results cannot be swiped.
				ChatsAdapter.ChatItem item = mChatsAdapter.getItemAt(position - 1);
				if (item != null && !item.isSearchResult)
				{
					return super.onChangeSwipeMode(position);
				}
				return 0;
			}

			@Override
			public void onClickFrontView(int position)
			{
				super.onClickFrontView(position);
				if (getContext() == null || mChatsListView == null)
				{
					return;
				}
				resetSearchBar();

				ChatsAdapter.ChatItem item = (ChatsAdapter.ChatItem) mChatsListView.getItemAtPosition(position);
				if (item != null)
				{
					openChatRoom(item.chatId, item.chatTitle, item.chatType,
							item.unreadCount, item.lastSenderAvatar);
				}
			}
		};
	}

	private AbsListView.OnScrollListener createScrollListener()
	{
		return new AbsListView.OnScrollListener()
		{
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
			{
				onListScrolled(firstVisibleItem, visibleItemCount, totalItemCount);
			}

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState)
			{
			}
		};
	}

	private void resetSearchBar()
	{
		if (getContext() == null)
		{
			return;
		}
		mSearchBarController.clearFocus();
		getHostActivity().hideKeyboard();
	}

	private void showFtsIndexingToast()
	{
		if (mToast == null || mToast.getView() == null || !mToast.getView().isShown())
		{
			mToast = Toast.makeText(getContext(), R.string.search_na_for_fts_indexing, Toast.LENGTH_LONG);
			mToast.show();
		}
	}

	private void createSortMenu()
	{
		mSortPopup = new PopupWindow(getContext());

		View view = LayoutInflater.from(getContext()).inflate(R.layout.view_chats_sorting_menu, null);
		view.findViewById(R.id.chats_sorting_menu_time_btn).setOnClickListener(this::onSortByTimeClick);
		view.findViewById(R.id.chats_sorting_menu_group_btn).setOnClickListener(this::onSortByGroupClick);

		mSortPopup.setContentView(view);
		mSortPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		mSortPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		mSortPopup.setFocusable(true);
		mSortPopup.setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.transparent_pixel));
	}

	private void onSortByTimeClick(View view)
	{
		selectSortByTime();
	}

	private void onSortByGroupClick(View view)
	{
		selectSortByGroup();
	}

	/**
	 * Observes the value change of SORT_TYPE in app pref, until the view is destroyed
	 */
	private void observeSortType()
	{
		mSortTypeObserver = SoltenorApp.getInstance().getAppPref().observe(SORT_TYPE, this::onSortTypeChanged);
	}

	private void onSortTypeChanged(String type)
	{
		if (getContext() == null)
		{
			return;
		}
		if (TextUtils.isEmpty(type))
		{
			mSortType = CHATS_SORT_RECENT;
		}
		else
		{
			mSortType = Integer.parseInt(type);
		}
		getLoaderManager().restartLoader(LOADER_CHAT_LIST, null, ChatsFragment.this);
	}

	private void onListScrolled(int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		boolean isScrolledToBottom = visibleItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount;
		if (isScrolledToBottom && !TextUtils.isEmpty(mSearchQuery) && !mSearchLoading && !mSearchExhausted)
		{
			CommonLogger.logInfo("load more message search result");
			mSearchLimit += SEARCH_LIMIT;
			getLoaderManager().restartLoader(LOADER_FTS_MESSAGE_SEARCH, null, ChatsFragment.this);
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();
		new BackgroundTaskRequest(requireContext(), TNBackgroundTaskIntentService.class, TaskKeys.clearExpiredMessages).start();
		if (mChatsAdapter != null)
		{
			mChatsAdapter.notifyDataSetChanged();
		}
		getHostActivity().setBackPressListener(this::closeMenuIfOpen);
		refreshIfPending();
	}

	private void closeMenuIfOpen()
	{
		if (isMenuOpen())
		{
			toggleMenu();
		}
	}

	private void refreshIfPending()
	{
		if (mPendingRefresh)
		{
			mPendingRefresh = false;
			if (mChatsListView == null)
			{
				return;
			}
			mChatsListView.postDelayed(this::invalidateList, 300);
		}
	}

	private void invalidateList()
	{
		if (mChatsListView == null || mChatsAdapter == null || getContext() == null)
		{
			return;
		}

		mChatsListView.invalidate();
		mSearchBarController.setText("");
	}

	@Override
	public void onPause()
	{
		super.onPause();
		getHostActivity().setBackPressListener((SecureBaseActivity.BackPressListener) null);
	}

	@Override
	public void onDestroy()
	{
		mHandler.removeCallbacks(mExpiryRunnable);
		mHandler.removeCallbacks(mRefreshRunnable);
		if (mChatsListView != null)
		{
			mChatsListView.setSwipeListViewListener(null);
			mChatsListView.setAdapter(null);
		}
		if (mSearchBarController != null)
		{
			mSearchBarController.setOnTextChangedListener(null);
		}
		super.onDestroy();
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		ButterKnife.unbind(this);
		SoltenorApp.getInstance().getContentResolver().unregisterContentObserver(mSortTypeObserver);
		if (!TextUtils.isEmpty(mSearchQuery))
		{
			mPendingRefresh = true;
		}
		mDisposables.clear();
	}

	private void openChatRoom(String chatId, String chatTitle, int chatType, int unreadCount, String lastSenderAvatar)
	{
		Intent intent = new Intent(getContext(), ChatroomActivity.class);
		intent.putExtra("EXTRA_CHAT_ROOM_ID", chatId);
		intent.putExtra("EXTRA_CONTACT_ID", chatTitle);
		intent.putExtra("EXTRA_CONTACT_TYPE", chatType);
		intent.putExtra("EXTRA_JUMP_TO_DISPLAY_MSG_ID", lastSenderAvatar);
		intent.putExtra("EXTRA_UNREAD_MSG_COUNT", unreadCount);
		startActivity(intent);
	}

	private void setDimVisible(boolean visible)
	{
		mDimView.animate().alpha(visible ? 1.0f : 0.0f);
		mDimView.setClickable(visible);
	}

	@Override
	public void onClick(View v)
	{
		int viewId = v.getId();
		switch (viewId)
		{
			case R.id.toolbar_right_imageview:
				toggleMenu();
				break;
			case R.id.toolbar_left_imageview:
				View v1 = requireActivity().findViewById(R.id.toolbar_left_imageview);
				if (v1 != null)
				{
					getHostActivity().onClick(v1);
				}
				break;
			default:
				break;
		}
	}

	private void selectSortByTime()
	{
		changeSortType(CHATS_SORT_RECENT);
	}

	private void selectSortByGroup()
	{
		changeSortType(CHATS_SORT_FAVORITE);
	}

	void onMenuNewGroupBtnClick()
	{
		startActivity(new Intent(getContext(), NewGroupActivity.class));
		toggleMenu();
	}

	void onMenuSortBtnClick()
	{
		if (mSortPopup == null)
		{
			createSortMenu();
		}
		mSortPopup.showAsDropDown(mMenuSortingBtn, 0, -mChatsMenuLayout.getHeight());
	}

	void onDimViewClick()
	{
		toggleMenu();
	}

	private void changeSortType(int type)
	{
		if (mSortType == type)
		{
			mSortPopup.dismiss();
			return;
		}
		mSortType = type;
		mChatsAdapter.setLoadMode(mSortType);
		getLoaderManager().restartLoader(LOADER_CHAT_LIST, null, this);
		mSortPopup.dismiss();

		// save to app pref
		SoltenorApp.getInstance().getAppPref().save(SORT_TYPE, String.valueOf(mSortType), null);
	}

	private boolean isMenuOpen()
	{
		return mChatsMenuLayout.getY() == 0;
	}

	private void toggleMenu()
	{
		boolean isMenuOpen = !isMenuOpen();
		getHostActivity().setBackPressDisabled(isMenuOpen);
		setDimVisible(isMenuOpen);
		mChatsMenuLayout.animate().setInterpolator(new AccelerateDecelerateInterpolator())
				.y(isMenuOpen ? 0 : -mChatsMenuLayout.getHeight())
				.setListener(new AnimatorListenerAdapter()
				{
					@Override
					public void onAnimationEnd(Animator animation)
					{
						super.onAnimationEnd(animation);
						if (getContext() == null || getHostActivity().getToolBarHandler() == null)
						{
							return;
						}
						getHostActivity().getToolBarHandler().getRightButton().setEnabled(true);
					}

					@Override
					public void onAnimationStart(Animator animation)
					{
						super.onAnimationStart(animation);
						if (getContext() == null || getHostActivity().getToolBarHandler() == null)
						{
							return;
						}
						getHostActivity().getToolBarHandler().getRightButton().setEnabled(false);
					}
				});
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args)
	{
		switch (id)
		{
			case LOADER_CHAT_LIST:
				return createChatListLoader();
			case LOADER_GROUP_APP:
				return createGroupAppLoader();
			case LOADER_CONTACT_ID_SEARCH:
				return createContactSearchLoader();
			case LOADER_FTS_MESSAGE_SEARCH:
				return createSearchMessageLoader();
			default:
				break;
		}
		return null;
	}

	private Loader<Cursor> createSearchMessageLoader()
	{
		mSearchLoading = true;

		String limitClause = " LIMIT " + mSearchLimit;
		CommonLogger.logInfo("LOADER_FTS_MESSAGE_SEARCH, limit: " + mSearchLimit);

		// chats with classification level 2 or above are left out of the search
		String notInClassifiedChatClause = " SELECT " + SoltenorContent.ChatInfo.Columns.CHAT_ID.getName() +
				" FROM chatInfo"
				+ " WHERE " + SoltenorContent.ChatInfo.Columns.CLASSIFICATION_LEVEL.getName() + " >= 2";
		String excludeClassifiedChatClause = "SELECT " + SoltenorContent.ChatList.Columns.CHAT_ID.getName() + " FROM chatList"
				+ " WHERE " + SoltenorContent.ChatList.Columns.CHAT_ID.getName() + " not in (" + notInClassifiedChatClause + ")";

		String attachmentCondition = "(" + "AttachmentContentType" + " IS NULL or "
				+ "AttachmentContentType" + " = '' or "
				+ "AttachmentContentType" + " = ? or "
				+ "AttachmentContentType" + " = ? or "
				+ "AttachmentContentType" + " = ? or "
				+ "AttachmentContentType" + " = ? or "
				+ "AttachmentContentType" + " = ? or "
				+ "AttachmentContentType" + " = ? or "
				+ "AttachmentContentType" + " = ?)";

		String where = "MESSAGE_FTS MATCH (?) and " +
				SoltenorContent.Message.Columns.CHAT_ID.getName() + " in (" + excludeClassifiedChatClause + ")"
				+ " and " + SoltenorContent.Message.Columns.EXPIRY_TIME.getName() + " > " + System.currentTimeMillis()
				+ " and " + SoltenorContent.Message.Columns.IS_ENCRYPTED.getName() + " <> 1" + " and " + attachmentCondition;

		List<String> searchColumns = new ArrayList<>();
		searchColumns.add(SoltenorContent.Message.Columns.CONTENT.getName());
		searchColumns.add("FtsKeyword");
		searchColumns.add("AttachmentFileName");
		searchColumns.add("AttachmentKeyword");

		String[] args = new String[]{buildSearchQuery(searchColumns, mSearchQuery),
				Attachment.CONTENT_TYPE.PDF.mimeType, Attachment.CONTENT_TYPE.DOC.mimeType,
				Attachment.CONTENT_TYPE.DOCX.mimeType, Attachment.CONTENT_TYPE.XLS.mimeType, Attachment.CONTENT_TYPE.XLSX.mimeType,
				Attachment.CONTENT_TYPE.PPT.mimeType, Attachment.CONTENT_TYPE.PPTX.mimeType};
		CursorLoader loader = new CursorLoader(requireContext(),
				CustomSoltenorProvider.ProviderUris.messageFtsUri,
				ChatsAttachmentProjection.getProjection(),
				where, args,
				SoltenorContent.Message.Columns.MSG_TIME.getName() + " DESC" + limitClause);
		loader.setUpdateThrottle(2 * 1000);
		return loader;
	}

	private Loader<Cursor> createContactSearchLoader()
	{
		List<String> searchColumns = new ArrayList<>();
		searchColumns.add(SoltenorContent.Contacts.Columns.NAME.getName());
		CursorLoader loader = new CursorLoader(requireContext(),
				CustomSoltenorProvider.ProviderUris.contactsFtsUri,
				ChatsIdProjection.getProjection(),
				"CONTACTS_FTS MATCH (?)",
				new String[]{buildSearchQuery(searchColumns, mSearchQuery)},
				null);
		loader.setUpdateThrottle(2 * 1000);
		return loader;
	}

	private Loader<Cursor> createGroupAppLoader()
	{
		CursorLoader loader = new CursorLoader(requireContext(),
				SoltenorContent.Module.moduleUri,
				ChatsKeyProjection.getProjection(),
				SoltenorContent.Module.Columns.MODULE_ID.getName() + " = ?",
				new String[]{"group_app"}, null);
		loader.setUpdateThrottle(3 * 1000);
		return loader;
	}

	private Loader<Cursor> createChatListLoader()
	{
		String orderByClause = mSortType == CHATS_SORT_FAVORITE ? SORT_ORDER_FAVORITE : SORT_ORDER_RECENT;

		// leave out contact types 3 and 4
		String where = ChatListColumns.CONTACT_ID_COLUMN + " NOT NULL and " + ChatListColumns.CONTACT_TYPE_COLUMN + " <> 3"
				+ " and " + ChatListColumns.CONTACT_TYPE_COLUMN + " <> 4";

		String[] args = null;

		// Search on local contact-ids if it's not null
		if (mContactIds != null)
		{
			String contactIdColumn = ChatListColumns.CONTACT_ID_COLUMN;
			SqlUtils.Selection2 contactIdSelection = SqlUtils.inCollectionSplit(mContactIds, contactIdColumn, true, true);
			where = where + " and " + contactIdSelection.getClause();
			args = contactIdSelection.getArgs();
		}

		CursorLoader loader = new CursorLoader(requireContext(),
				CustomSoltenorProvider.ProviderUris.chatListUri,
				ChatsProjection.getProjection(),
				where,
				args,
				orderByClause);

		loader.setUpdateThrottle(500);
		return loader;
	}

	public void dispatchLoadResult(Loader<Cursor> loader, Cursor data) {
		switch (loader.getId()) {
			case LOADER_CHAT_LIST:
				updateChatList(data);
				break;
			case LOADER_FTS_MESSAGE_SEARCH:
				updateSearchState(data);
				mChatsAdapter.setSecondaryCursor(data);
				break;
			case LOADER_CONTACT_ID_SEARCH:
				startContactIdsTask(data);
				break;
			case LOADER_GROUP_APP:
				checkContactsAsync(data);
				break;
			default:
				break;
		}
	}

	private boolean containsNonLatin(String query)
	{
		String nonLatin = query.replaceAll("[\\u0000-\\u00FF]+", " ").trim();
		return !TextUtils.isEmpty(nonLatin);
	}

	private String buildSearchQuery(List<String> searchColumns, String query)
	{
		String result = SqlUtils.buildSearchQuery(searchColumns, query);
		if (containsNonLatin(query))
		{
			String traditional = ChineseConverter.convert(query, ConversionType.S2T, requireContext());
			String simplified = ChineseConverter.convert(query, ConversionType.T2S, requireContext());
			result = result + " OR " + SqlUtils.buildSearchQuery(searchColumns, traditional) + " OR " + SqlUtils.buildSearchQuery(searchColumns, simplified);
		}
		return result;
	}

	private void cancelContactIdsTask()
	{
		if (mContactIdsTask != null)
		{
			mContactIdsTask.cancel(true);
			mContactIdsTask = null;
		}
	}

	private void startContactIdsTask(Cursor data)
	{
		cancelContactIdsTask();
		mContactIdsTask = new ContactIdsTask(data);
		mContactIdsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	@Override
	public void onLoaderReset(Loader loader)
	{
	}

	private void updateChatList(Cursor data)
	{
		if (mOpenSwipeCount > 0)
		{
			mChatsListView.closeOpenedItems();
			// apply the new cursor once the swiped items are closed
			mChatsListView.postDelayed(() -> applyChatList(data), 310);
		}
		else
		{
			mChatsAdapter.setChatCursor(data, mSortType);
		}
	}

	private void applyChatList(Cursor data)
	{
		mOpenSwipeCount = 0;
		mChatsAdapter.setChatCursor(data, mSortType);
	}

	private void updateSearchState(Cursor data)
	{
		try
		{
			if ((data == null || mSearchResultCount == data.getCount()) && mSearchLoading)
			{
				CommonLogger.logInfo("no more search result is available");
				mSearchExhausted = true;
			}

			if (data != null)
			{
				mSearchResultCount = data.getCount();
			}
		}
		catch (Exception e)
		{
			CommonLogger.logException(e);
		}
		mSearchLoading = false;
	}

	private void updateBlankPage(int size)
	{
		if (mBlankPageLayout == null)
		{
			return;
		}
		mBlankPageLayout.setVisibility(size > 0 ? View.GONE : View.VISIBLE);
	}

	private void scheduleExpiryCheck(long nextExpiry)
	{
		mHandler.removeCallbacks(mExpiryRunnable);

		long nextScheduleMs = nextExpiry - System.currentTimeMillis();
		if (nextScheduleMs > 0L)
		{
			CommonLogger.logInfo("Nearest chat message expires in: " + nextScheduleMs + "ms");
			mHandler.postDelayed(mExpiryRunnable, nextScheduleMs);
		}
	}

	@Override
	public void accept(int adapterCount, long nextExpiry)
	{
		updateBlankPage(adapterCount);
		scheduleExpiryCheck(nextExpiry);
		if (getContext() != null)
		{
			mSearchBarController.enable();
			openPendingChat();
		}
	}

	private void openPendingChat()
	{
		if (!(getHostActivity() instanceof MainScreenActivity))
		{
			return;
		}
		MainScreenActivity activity = (MainScreenActivity) getHostActivity();
		if (activity.applyTabletOrientation() == 1 &&
				!TextUtils.isEmpty(activity.initToolbarAndViews().getChatId()))
		{
			ChatsAdapter.ChatItem item = mChatsAdapter.findItemByChatId(activity.initToolbarAndViews().getChatId());
			if (item == null)
			{
				return;
			}
			activity.isSplashScreen();
			openChatRoom(item.chatId, item.chatTitle, item.chatType,
					item.unreadCount, item.lastSenderAvatar);
		}
	}

	private void checkContactsAsync(Cursor data)
	{
		Disposable disposable = io.reactivex.Observable.fromCallable(() -> hasRows(data))
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(this::setNewGroupVisible, CommonLogger::logException);
		mDisposables.add(disposable);
	}

	private static Boolean hasRows(Cursor data) throws Exception
	{
		try
		{
			return data != null && data.getCount() > 0;
		}
		catch (Exception e)
		{
			return false;
		}
	}

	private void setNewGroupVisible(Boolean visible) throws Exception
	{
		if (mMenuNewGroupBtn == null)
		{
			return;
		}
		mMenuNewGroupBtn.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	@Override
	protected Disposable createSubscription(io.reactivex.Observable<Object> events)
	{
		return events.subscribe((Object o) -> onEvent(o));
	}

	private void onEvent(Object o) throws Exception
	{
		if (o instanceof PttServiceState)
		{
			onPttUpdate((PttServiceState) o);
		}
		else if (o instanceof FlagHolder)
		{
			onChatListRefresh((FlagHolder) o);
		}
	}

	private void onChatListRefresh(FlagHolder holder)
	{
		if (getContext() == null)
		{
			return;
		}
		if (holder.flag)
		{
			SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new UpdateChatListMsgInfoJob());
		}
	}

	private void onPttUpdate(PttServiceState pttState)
	{
		if (getContext() == null)
		{
			return;
		}
		if (mChatsAdapter != null)
		{
			mChatsAdapter.reloadWithSearch(pttState.chatId);
		}
	}

	public static class ChatListColumns extends AbstractBase
	{
		public static final String CHAT_ID_COLUMN = "chatList." + SoltenorContent.ChatList.Columns.CHAT_ID.getName();
		public static final String NAME_COLUMN = "contacts." + SoltenorContent.Contacts.Columns.NAME.getName();
		public static final String CHAT_MEMBER_COUNT_COLUMN = "chatInfo." + SoltenorContent.ChatInfo.Columns.CHAT_MEMBER_COUNT.getName();
		public static final String DESCRIPTION_COLUMN = "contacts." + SoltenorContent.Contacts.Columns.DESCRIPTION.getName();
		public static final String CONTACT_TYPE_COLUMN = "contacts." + SoltenorContent.Contacts.Columns.CONTACT_TYPE.getName();
		public static final String CONTACT_ID_COLUMN = "contacts." + SoltenorContent.Contacts.Columns.ID.getName();
		public static final String LAST_MSG_TIME_COLUMN = "chatList." + SoltenorContent.ChatList.Columns.LAST_MSG_TIME.getName();
		public static final String LAST_MSG_CONTENT_COLUMN = "chatList." + SoltenorContent.ChatList.Columns.LAST_MSG_CONTENT.getName();
		public static final String UNREAD_COUNT_COLUMN = "chatList." + SoltenorContent.ChatList.Columns.MSG_UNREAD_COUNT.getName();
		public static final String AVATAR_ID_COLUMN = "contacts." + SoltenorContent.Contacts.Columns.AVATAR_ID.getName();
		public static final String IS_FAVORITE_COLUMN = "chatList." + SoltenorContent.ChatList.Columns.IS_FAVORITE.getName();
		public static final String LAST_MSG_EXPIRY_TIME_COLUMN = "chatList." + SoltenorContent.ChatList.Columns.LAST_MSG_EXPIRY_TIME.getName();
		public static final String LAST_MSG_SENDER_ID_COLUMN = "chatList." + SoltenorContent.ChatList.Columns.LAST_MSG_SENDER_ID.getName();
		public static final String DEVICE_COUNT_COLUMN = "contacts." + SoltenorContent.Contacts.Columns.DEVICE_COUNT.getName();
		public static final String CLASSIFICATION_LEVEL_COLUMN = "chatInfo." + SoltenorContent.ChatInfo.Columns.CLASSIFICATION_LEVEL.getName();
		public static final String LAST_MSG_IS_ENCRYPTED_COLUMN = "chatList." + SoltenorContent.ChatList.Columns.LAST_MSG_IS_ENCRYPTED.getName();
		public static final String DELETED_COLUMN = "contacts." + SoltenorContent.Contacts.Columns.DELETED.getName();
	}

	public static class ContactColumns extends AbstractBase
	{
		public static final String ID_COLUMN = SoltenorContent.Contacts.Columns.ID.getName();
	}

	public static class ModuleColumns extends AbstractBase
	{
		public static final String MODULE_ID_COLUMN = SoltenorContent.Module.Columns.MODULE_ID.getName();
	}

	public static class MessageSearchColumns extends AbstractBase
	{
		public static final String DISTINCT_ID_COLUMN = "distinct " + SoltenorContent.Message.Columns.ID.getName();
		public static final String CONTENT_COLUMN = SoltenorContent.Message.Columns.CONTENT.getName();
		public static final String MSG_TIME_COLUMN = SoltenorContent.Message.Columns.MSG_TIME.getName();
		public static final String CHAT_ID_COLUMN = SoltenorContent.Message.Columns.CHAT_ID.getName();
	}

	private class ContactIdsTask extends AsyncTask<Void, Void, Void>
	{
		private Cursor mCursor;
		private Set<String> mContactIdSet;

		ContactIdsTask(Cursor cursor)
		{
			mCursor = cursor;
		}

		@Override
		protected Void doInBackground(Void... params)
		{
			if (mCursor == null)
			{
				return null;
			}
			try
			{
				if (mCursor.moveToFirst())
				{
					mContactIdSet = new HashSet<>(mCursor.getCount());
					do
					{
						String id = ChatsIdProjection.getId(mCursor);
						mContactIdSet.add(id);
					}
					while (!isCancelled() && mCursor.moveToNext());
				}
				else
				{
					mContactIdSet = new HashSet<>();
				}
			}
			catch (Exception e)
			{
				CommonLogger.logException(e);
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void aVoid)
		{
			super.onPostExecute(aVoid);
			if (getContext() == null)
			{
				return;
			}
			if (mContactIdSet != null)
			{
				mContactIds = new HashSet<>(mContactIdSet);
				getLoaderManager().restartLoader(LOADER_CHAT_LIST, null, ChatsFragment.this);
			}
		}
	}
}
