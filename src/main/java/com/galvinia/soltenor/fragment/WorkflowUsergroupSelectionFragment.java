/*
 * Lists user groups from the local content provider and returns the chosen group ids to the
 * calling activity. Arguments choose single or multiple selection, an id filter and the toolbar
 * title. getProjection reads them, sets up the toolbar, search bar and adapter, and starts loader
 * 1. Each loaded cursor feeds the adapter, and the first empty one queues a
 * RequestUsergroupContactJob. A single tap returns at once; in multiple mode taps toggle entries
 * and the toolbar's right text returns the set.
 */
package com.galvinia.soltenor.fragment;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ListView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.SqlUtils;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.adapter.UsergroupSelectionAdapter;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.job.RequestUsergroupContactJob;
import com.galvinia.soltenor.ui.SearchBar;
import com.hkgcommunity.R;
import com.soltenor.base.AbstractBase;

import java.util.ArrayList;
import java.util.List;

public class WorkflowUsergroupSelectionFragment extends BaseSoltenorFragment
    implements LoaderManager.LoaderCallbacks {
  /**
   * Usage:
   * <ul>
   *   <li>pass argument: {@value #EXTRA_IS_MULTIPLE_SELECT},
   *       {@value #EXTRA_FILTER_USER_GROUP_IDS}, {@value #EXTRA_TOOLBAR_TITLE}</li>
   *   <li>the selected usergroup ids are returned in the activity result extra
   *       {@value #EXTRA_RETURN_SELECTED_USERGROUPS}</li>
   * </ul>
   */
  public static final String EXTRA_IS_MULTIPLE_SELECT = "EXTRA_IS_MULTIPLE_SELECT";
  public static final String EXTRA_FILTER_USER_GROUP_IDS = "EXTRA_FILTER_USER_GROUP_IDS";
  public static final String EXTRA_TOOLBAR_TITLE = "EXTRA_TOOLBAR_TITLE";
  public static final String EXTRA_RETURN_SELECTED_USERGROUPS =
      "EXTRA_RETURN_SELECTED_USERGROUPS";

  /**
   * Filled by the view binder in onCreateView and cleared in onDestroyView, so these are null
   * outside the view's lifetime.
   */
  ListView mListView;
  View mBlankPageLayout;
  View mLoadingPageLayout;
  ViewStub mStickySearchBarStub;

  /**
   * Set on the first empty load and never reset, so each fragment instance queues the request job
   * at most once, even when the provider keeps returning no rows.
   */
  private boolean usergroupsRequested;

  private String toolbarTitle;
  private boolean multipleSelect;
  private List<String> filterUsergroupIds;

  private UsergroupSelectionAdapter adapter;

  /* search bar fields */
  private String searchKeyword;
  private Handler handler = new Handler();
  /**
   * Runs 500 ms after the last keystroke; it drops any pending copy of itself and exits if the
   * fragment has no context.
   */
  private Runnable searchDelayRunnable = new Runnable() {
    @Override
    public void run() {
      handler.removeCallbacks(this);
      if (getContext() == null) {
        return;
      }
    }
  };
  /**
   * Debounces typing: each change cancels the pending run and schedules a new one, so typing "abc"
   * quickly produces one run 500 ms after the "c". Whitespace-only input is stored as an empty
   * keyword.
   */
  private SearchBar.TextChangeListener searchTextWatcher = new SearchBar.TextChangeListener() {
    @Override
    public void onTextChanged(String keyword) {
      if (getContext() == null) {
        return;
      }

      searchKeyword = keyword;
      if (TextUtils.isEmpty(searchKeyword.trim())) {
        searchKeyword = "";
      }
      handler.removeCallbacks(searchDelayRunnable);
      handler.postDelayed(searchDelayRunnable, 500);
    }
  };

  public WorkflowUsergroupSelectionFragment() {
  }

  public static WorkflowUsergroupSelectionFragment newInstance(boolean isMultipleSelect,
                                                               ArrayList<String> filterUsergroupIds,
                                                               String toolbarTitle) {

    Bundle args = new Bundle();
    args.putBoolean(EXTRA_IS_MULTIPLE_SELECT, isMultipleSelect);
    args.putStringArrayList(EXTRA_FILTER_USER_GROUP_IDS, filterUsergroupIds);
    args.putString(EXTRA_TOOLBAR_TITLE, toolbarTitle);

    WorkflowUsergroupSelectionFragment fragment = new WorkflowUsergroupSelectionFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_workflow_usergroup_selection, container, false);
    ButterKnife.bind(this, view);
    return view;
  }


  /**
   * Overrides a BaseSoltenorFragment hook. onNotFound must run first because the title, selection
   * mode and filter used below come from the arguments it reads. restartLoader discards any
   * earlier loader with id 1, so the query uses the current filter.
   */
  @Override
  protected void getProjection() {
    onNotFound();
    getHostActivity().getToolBarHandler().showLeftButton();
    getHostActivity().getToolBarHandler().hideRightButton();
    getHostActivity().getToolBarHandler().setTitle(toolbarTitle);

    // Inflate sticky search bar
    SearchBar.create(getContext(), mStickySearchBarStub, mListView)
        .setOnTextChangedListener(searchTextWatcher);

    adapter = new UsergroupSelectionAdapter(getContext(), multipleSelect);
    mListView.setAdapter(adapter);
    getLoaderManager().restartLoader(1, null, this);
  }

  /**
   * Copies the three arguments into fields; a missing filter list leaves filterUsergroupIds null,
   * and that null is what the selection builder and the request job receive.
   */
  private void onNotFound() {
    Bundle args = getArguments();
    multipleSelect = args.getBoolean(EXTRA_IS_MULTIPLE_SELECT);
    filterUsergroupIds = args.getStringArrayList(EXTRA_FILTER_USER_GROUP_IDS);
    toolbarTitle = args.getString(EXTRA_TOOLBAR_TITLE);
  }

  @Override
  public void onClick(View v) {
    super.onClick(v);
    switch (v.getId()) {
      case R.id.toolbar_left_imageview: {
        getActivity().finish();
        break;
      }
      case R.id.toolbar_right_textview: {
        // Returns the adapter's currently selected groups in the map's value order.
        returnSelectedUsergroups(new ArrayList<>(adapter.getSelectedItems().values()));
        break;
      }
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    ButterKnife.unbind(this);
  }


  // data
  private void requestUsergroupsIfEmpty(Cursor cursor) {
    // A null cursor counts as empty too.
    if ((cursor == null || cursor.getCount() <= 0) &&
        !usergroupsRequested /*Prevent data flood, requesting empty data each time*/) {
      usergroupsRequested = true;
      SoltenorApp.getInstance().getOrCreateJobManager()
          .addJobInBackground(new RequestUsergroupContactJob(filterUsergroupIds));
    }
  }

  @Override
  public Loader<Cursor> onCreateLoader(int id, Bundle args) {
    // Only id 1 is served; any other id gets no loader.
    if (id != 1) {
      return null;
    }

    return createUsergroupLoader();
  }

  @Override
  public void onLoadFinished(Loader loader, Object c) {
    // LoaderCallbacks is implemented raw, so the result arrives as Object and is cast back to
    // Cursor.
    onCursorLoaded(loader, (Cursor) c);
  }

  @Override
  public void onLoaderReset(Loader loader) {

  }

  public void onCursorLoaded(Loader<Cursor> loader, Cursor cursor) {
    if (loader.getId() == 1) {
      requestUsergroupsIfEmpty(cursor);
      adapter.loadCursor(cursor);
    }
  }

  private CursorLoader createUsergroupLoader() {
    // Restricts rows to filterUsergroupIds on the USER_GROUP_ID column, passing true as SqlUtils'
    // flag.
    SqlUtils.Selection selection = SqlUtils.buildSelection(filterUsergroupIds,
        SoltenorContent.UserGroup.Columns.USER_GROUP_ID.getName(), true);

    SqlUtils.OrderClause orderClause =
        new SqlUtils.OrderClause(SoltenorContent.UserGroup.Columns.USER_GROUP_NAME.getName())
            .withNoCase(true);
    CursorLoader loader = new CursorLoader(getContext(),
        SoltenorContent.UserGroup.contentUri, UsergroupQueries.WorkflowUsergroupQuery.getProjection(),
        selection.getClause(), selection.getArgs(), orderClause.toClause());
    // Content changes on the URI trigger at most one reload every 2000 ms, so a burst of provider
    // writes leads to fewer cursor swaps.
    loader.setUpdateThrottle(2000);
    return loader;
  }

  /**
   * Called by the list's item-click listener with the tapped position. Example in multiple mode:
   * tapping two groups makes toggleSelection return 1 then 2, and the right text shows the done
   * string with 2; untapping both hides it again.
   */
  void onUsergroupSelected(int position) {
    UsergroupSelectionAdapter.Usergroup usergroup =
        (UsergroupSelectionAdapter.Usergroup) mListView.getItemAtPosition(position);
    if (multipleSelect) {
      int selectionSize = adapter.toggleSelection(usergroup);
      if (selectionSize > 0) {
        getHostActivity().getToolBarHandler().showRightText(getString(R.string.workflow_usergroup_selection_done, selectionSize));
      } else {
        getHostActivity().getToolBarHandler().hideRightText();
      }
    } else {
      CommonLogger.logInfo("selected: " + usergroup.name);
      List<UsergroupSelectionAdapter.Usergroup> selectedUsergroups = new ArrayList<>();
      selectedUsergroups.add(usergroup);
      returnSelectedUsergroups(selectedUsergroups);
    }
  }

  /**
   * Maps each group to its id, sets RESULT_OK with the ids under EXTRA_RETURN_SELECTED_USERGROUPS
   * and finishes the host activity.
   */
  private void returnSelectedUsergroups(List<UsergroupSelectionAdapter.Usergroup> selectedUsergroups) {
    ArrayList<String> selectedUsergroupIds = new ArrayList<>();
    for (UsergroupSelectionAdapter.Usergroup g : selectedUsergroups) {
      selectedUsergroupIds.add(g.id);
    }
    Intent data = new Intent();
    data.putExtra(EXTRA_RETURN_SELECTED_USERGROUPS, selectedUsergroupIds);
    getActivity().setResult(Activity.RESULT_OK, data);
    getActivity().finish();
  }

  /**
   * Column names for a user group's name, id and avatar, taken from the UserGroup column
   * definitions.
   */
  public static class UsergroupProjection extends AbstractBase {
    public static final String nameColumn =
        SoltenorContent.UserGroup.Columns.USER_GROUP_NAME.getName();
    public static final String idColumn =
        SoltenorContent.UserGroup.Columns.USER_GROUP_ID.getName();
    public static final String avatarColumn =
        SoltenorContent.UserGroup.Columns.AVATAR_ID.getName();
  }

}
