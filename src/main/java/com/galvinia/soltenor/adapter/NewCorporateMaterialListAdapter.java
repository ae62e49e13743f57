/*
 * Lists one level of corporate materials: folder items first, then file items, in a single visible
 * list. Two background loaders are started with this adapter as their callback. One delivers the
 * folder list, which rebuilds the visible list and reports its size to the count listener. The
 * other delivers a list of ids that is handed to each row's holder, except in selection mode.
 * getView picks a holder class from each item's ViewType and passes it the view mode and a grid or
 * list layout. Each setter calls notifyDataSetChanged so the rows are redrawn.
 */
package com.galvinia.soltenor.adapter;

import android.database.Cursor;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.fragment.app.FragmentManager;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.adapter.dataitem.CorporateMaterialListItem;
import com.galvinia.soltenor.adapter.dataitem.CorporateMaterialLinkItem;
import com.galvinia.soltenor.adapter.viewholder.BaseNewCorporateMaterialListViewHolder;
import com.galvinia.soltenor.adapter.viewholder.BaseViewHolder;
import com.galvinia.soltenor.adapter.viewholder.NewCorporateMaterialEbookListViewHolder;
import com.galvinia.soltenor.adapter.viewholder.NewCorporateMaterialFileListViewHolder;
import com.galvinia.soltenor.adapter.viewholder.NewCorporateMaterialFolderListViewHolder;
import com.galvinia.soltenor.adapter.viewholder.NewCorporateMaterialUrlListViewHolder;
import com.galvinia.soltenor.corporatematerial.loader.FolderListLoader;
import com.galvinia.soltenor.corporatematerial.loader.ReadFileIdsLoader;
import com.galvinia.soltenor.fragment.NewCorporateMaterialFragment;
import com.hkgcommunity.R;

import java.util.ArrayList;
import java.util.List;

public class NewCorporateMaterialListAdapter extends BaseAdapter implements ReadFileIdsLoader.Callback,
    FolderListLoader.Callback {

  private FragmentManager fragmentManager;
  /**
   * Set through setViewMode, where 1 selects the grid layout and any other value selects the list
   * layout.
   */
  private int viewMode;
  private NewCorporateMaterialFragment.FileSelectModeInfo selectModeInfo;
  private boolean selectionMode;
  private List<CorporateMaterialListItem> fileItems = new ArrayList<>();
  private List<CorporateMaterialLinkItem> folderItems = new ArrayList<>();
  private List<CorporateMaterialListItem> visibleItems = new ArrayList<>();
  /**
   * Stays null until the first onReadFileIdsLoaded call, so holders receive null until then.
   */
  private List<String> selectedKeys;
  private ReadFileIdsLoader fileLoadTask;
  private FolderListLoader folderLoadTask;
  private ItemCountListener listener;

  public NewCorporateMaterialListAdapter(NewCorporateMaterialFragment.FileSelectModeInfo selectModeInfo, FragmentManager fragmentManager, ItemCountListener listener) {
    this.fragmentManager = fragmentManager;
    this.listener = listener;
    this.selectModeInfo = selectModeInfo;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public Object getItem(int position) {
    return getMaterial(position);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parentView) {
    ViewType viewType = ViewType.VALUES[getItemViewType(position)];
    // View mode 1 shows the materials as a grid
    int layoutId = (viewMode == 1) ? R.layout.view_new_corporate_material_grid_item : R.layout.view_new_corporate_material_item;
    // Carries both the view mode and the chosen layout to BaseViewHolder.create for every holder
    // class.
    BaseViewHolder.ViewTypeInfo viewTypeInfo = new BaseViewHolder.ViewTypeInfo(viewMode, layoutId);
    BaseNewCorporateMaterialListViewHolder holder;
    switch (viewType) {
      case FILE:
        holder = (BaseNewCorporateMaterialListViewHolder) BaseViewHolder.create(NewCorporateMaterialFileListViewHolder.class, parentView, convertView, viewTypeInfo);
        break;
      case FOLDER:
        holder = (BaseNewCorporateMaterialListViewHolder) BaseViewHolder.create(NewCorporateMaterialFolderListViewHolder.class, parentView, convertView, viewTypeInfo);
        break;
      case URL:
        holder = (BaseNewCorporateMaterialListViewHolder) BaseViewHolder.create(NewCorporateMaterialUrlListViewHolder.class, parentView, convertView, viewTypeInfo);
        break;
      case EBOOK:
        holder = (BaseNewCorporateMaterialListViewHolder) BaseViewHolder.create(NewCorporateMaterialEbookListViewHolder.class, parentView, convertView, viewTypeInfo);
        break;
      // This branch cannot be reached, because all four ViewType constants are handled above.
      default:
        return null;
    }
    try {
      CorporateMaterialListItem material = getMaterial(position);
      // In selection mode the holder gets null instead of the loaded id list. setData also
      // receives the total count along with the position.
      holder.setFileIds(selectionMode ? null : selectedKeys)
          .setFragmentManager(fragmentManager)
          .setFileSelectModeInfo(selectModeInfo)
          .setData(material, position, getCount())
          .bindView();
    } catch (Exception e) {
      // A failed bind is logged, and the holder's view is still returned, so the list keeps a row
      // for this position.
      CommonLogger.logException(e);
    }
    return holder.getItemView();
  }

  public CorporateMaterialListItem getMaterial(int position) {
    return visibleItems.get(position);
  }

  @Override
  public int getCount() {
    return visibleItems.size();
  }

  @Override
  public int getViewTypeCount() {
    return ViewType.VALUES.length;
  }

  @Override
  public int getItemViewType(int position) {
    if (position >= visibleItems.size()) {
      // A position past the end is reported as FOLDER instead of reaching visibleItems.get and
      // throwing.
      return ViewType.FOLDER.ordinal();
    }
    return getMaterial(position).viewType.ordinal();
  }

  /**
   * Scans the folders in order and returns the first whose key equals parentKey. Items with a null
   * or empty key are skipped, and a null parentKey never matches, so the result is null then.
   */
  public CorporateMaterialLinkItem findFolderItem(String parentKey) {
    for (CorporateMaterialLinkItem item : folderItems) {
      if (item != null && !TextUtils.isEmpty(item.key) && item.key.equals(parentKey)) {
        return item;
      }
    }
    return null;
  }

  /**
   * The new list is copied into fileItems, so later changes to the caller's list do not reach the
   * adapter.
   */
  public void setFileItems(List<CorporateMaterialListItem> newItems) {
    fileItems.clear();
    fileItems.addAll(newItems);
    rebuildVisibleItems();
    if (listener != null) {
      listener.onCountChanged(visibleItems.size());
    }
  }

  private void cancelFileLoad() {
    if (fileLoadTask != null) {
      // The reference is cleared after cancelling, so a second cancel call has nothing to act on.
      fileLoadTask.cancel(true);
      fileLoadTask = null;
    }
  }

  public void loadFiles(Cursor cursor) {
    // Any running loader is cancelled before a new one is started on the thread pool.
    cancelFileLoad();
    fileLoadTask = new ReadFileIdsLoader(cursor, this);
    fileLoadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
  }

  private void cancelFolderLoad() {
    if (folderLoadTask != null) {
      folderLoadTask.cancel(true);
      folderLoadTask = null;
    }
  }

  public void loadFolders(Cursor cursor) {
    cancelFolderLoad();
    folderLoadTask = new FolderListLoader(cursor, this);
    folderLoadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
  }

  @Override
  public void onFoldersLoaded(List<CorporateMaterialLinkItem> items) {
    // The folders are copied, then the visible list is rebuilt with them first, and the new total
    // is reported.
    folderItems.clear();
    folderItems.addAll(items);
    rebuildVisibleItems();
    if (listener != null) {
      listener.onCountChanged(visibleItems.size());
    }
  }

  @Override
  public void onReadFileIdsLoaded(List<String> savedIds) {
    // The list is created once and then refilled, so holders bound earlier still hold the same
    // list object.
    if (selectedKeys == null) {
      selectedKeys = new ArrayList<>();
    }
    selectedKeys.clear();
    selectedKeys.addAll(savedIds);
    // Only the rows are redrawn. The visible list and its count are unchanged, so the count
    // listener is not called.
    notifyDataSetChanged();
  }

  /**
   * selectedKeys, selectionMode and viewMode are kept, and the count listener is not told that the
   * list is now empty.
   */
  public void clearAll() {
    cancelFileLoad();
    cancelFolderLoad();
    visibleItems.clear();
    folderItems.clear();
    fileItems.clear();
    notifyDataSetChanged();
  }

  // Folders are listed before files
  private void rebuildVisibleItems() {
    // For example, with 2 folders and 3 files, positions 0 and 1 are the folders and positions 2
    // to 4 are the files.
    visibleItems.clear();
    visibleItems.addAll(folderItems);
    visibleItems.addAll(fileItems);
    notifyDataSetChanged();
  }

  public void setSelectionMode(boolean selectionMode) {
    this.selectionMode = selectionMode;
    notifyDataSetChanged();
  }

  public void setViewMode(int mode) {
    viewMode = mode;
    notifyDataSetChanged();
  }

  public static interface ItemCountListener {

    public void onCountChanged(int count);
  }

  /**
   * Ordinals double as the adapter's view types, so getViewTypeCount returns 4. VALUES caches
   * values() so a new array is not copied on every bind.
   */
  public static enum ViewType {

    FOLDER,
    FILE,
    URL,
    EBOOK;

    private static final ViewType[] VALUES = values();
  }
}
