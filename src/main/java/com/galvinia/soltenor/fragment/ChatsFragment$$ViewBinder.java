/*
 * Looks up the chat screen's views in an inflated layout and stores each one in a field of a
 * ChatsFragment. It also wires the new-group button, the sort button and the dim overlay to that
 * fragment's click handlers. unbind clears those same fields again.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

public class ChatsFragment$$ViewBinder<T extends ChatsFragment> implements ButterKnife.ViewBinder<T>
{
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source)
	{
		View view;
		// findRequiredView fails when the id is missing from the source. The quoted text names the
		// field, and any method, to report in that failure.
		view = finder.findRequiredView(source, R.id.chats_menu_layout, "field 'mChatsMenuLayout'");
		// castView converts the found view to the field's declared type, here a RelativeLayout.
		target.mChatsMenuLayout = finder.castView(view, R.id.chats_menu_layout, "field 'mChatsMenuLayout'");
		view = finder.findRequiredView(source, R.id.chats_menu_new_group_btn, "field 'mMenuNewGroupBtn' and method 'onMenuNewGroupBtnClick'");
		// Plain View fields take the found view as is, with no cast.
		target.mMenuNewGroupBtn = view;
		// ButterKnife's debouncing listener swallows clicks that arrive before the previous one
		// finishes, so a quick double tap runs the handler once.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(android.view.View clicked)
			{
				target.onMenuNewGroupBtnClick();
			}
		});
		view = finder.findRequiredView(source, R.id.chats_menu_sorting_btn, "field 'mMenuSortingBtn' and method 'onMenuSortBtnClick'");
		target.mMenuSortingBtn = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(android.view.View clicked)
			{
				target.onMenuSortBtnClick();
			}
		});
		view = finder.findRequiredView(source, R.id.blank_page_layout, "field 'mBlankPageLayout'");
		target.mBlankPageLayout = view;
		view = finder.findRequiredView(source, R.id.blank_page_textview, "field 'mBlankPageTextView'");
		target.mBlankPageTextView = finder.castView(view, R.id.blank_page_textview, "field 'mBlankPageTextView'");
		// A tap on the dim overlay goes to onDimViewClick, which toggles the sliding menu.
		view = finder.findRequiredView(source, R.id.chats_dim_view, "field 'mDimView' and method 'onDimViewClick'");
		target.mDimView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(android.view.View clicked)
			{
				target.onDimViewClick();
			}
		});
		// The stub is handed to SearchBar.create, which builds the sticky search bar from it.
		view = finder.findRequiredView(source, R.id.chats_sticky_search_bar_stub, "field 'mStickySearchBarStub'");
		target.mStickySearchBarStub = finder.castView(view, R.id.chats_sticky_search_bar_stub, "field 'mStickySearchBarStub'");
		view = finder.findRequiredView(source, R.id.chats_listview, "field 'mChatsListView'");
		target.mChatsListView = finder.castView(view, R.id.chats_listview, "field 'mChatsListView'");
	}

	@Override
	public void unbind(T target)
	{
		// These are cleared in the same set as bind fills, so the fragment keeps no view after
		// ButterKnife.unbind runs in onDestroyView.
		target.mChatsMenuLayout = null;
		target.mMenuNewGroupBtn = null;
		target.mMenuSortingBtn = null;
		target.mBlankPageLayout = null;
		target.mBlankPageTextView = null;
		target.mDimView = null;
		target.mStickySearchBarStub = null;
		target.mChatsListView = null;
	}
}
