/*
 * Builds the news publishing screen: the user types a title and body, picks a channel and
 * optionally a category, attaches photos, and submits them as a background CreateNewsJob. The
 * channel list comes from a GetManageableNewsChannelsJob. Its result, the publish outcome and each
 * picked photo all come back as events to the handler in createSubscription. Two cursor loaders
 * run as well: id 0 fills the category spinner and id 1 decides whether that spinner is shown. The
 * fields selectedPhotoPaths, channels and categoryIdsByName are filled by those handlers and read
 * by submitNews. The views must be bound in onCreateView before getProjection runs, because
 * getProjection attaches listeners to them.
 */
package com.galvinia.soltenor.fragment;

import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.event.ChannelListState;
import com.galvinia.soltenor.event.TopicRecord;
import com.galvinia.soltenor.event.TopicDraft;
import com.galvinia.soltenor.event.NameToggle;
import com.galvinia.soltenor.api.model.ManageableNewsChannelsResponse;
import com.galvinia.soltenor.data.CustomSoltenorProvider;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.job.CreateNewsJob;
import com.galvinia.soltenor.job.GetManageableNewsChannelsJob;
import com.galvinia.soltenor.util.SessionManager;
import com.galvinia.soltenor.util.media.MediaUtils;
import com.hkgcommunity.R;
import com.squareup.picasso.Picasso;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsPublishFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor> {

    public static NewsPublishFragment newInstance() {
        return new NewsPublishFragment();
    }

    /**
     * Column projections for the two cursor loaders, kept together so that the ordinals in
     * CATEGORY_PROJ_COL stay in step with the column order.
     */
    static final class NewsPublishQuery {

        //contactsChatInfoUri
        private static final String CONTACT_PROJECTION[] = {
                "contacts." + SoltenorContent.Contacts.Columns.ID.getName(),
                "contacts." + SoltenorContent.Contacts.Columns.NAME.getName()
        };

        /**
         * The ordinals (ID 0, NAME 1) index the columns of CONTACT_PROJECTION, which
         * populateCategorySpinner reads from loader 0's cursor.
         */
        enum CATEGORY_PROJ_COL {ID, NAME}

        //module Uri
        private static final String MODULE_PROJECTION[] = {SoltenorContent.Module.Columns.MODULE_ID.getName()};

        static String[] getContactProjection() {
            return CONTACT_PROJECTION;
        }

        static String[] getModuleProjection() {
            return MODULE_PROJECTION;
        }
    }

    EditText mTitleEditText;
    EditText mContentEditText;
    Spinner mGroupSpinner;
    GridLayout mPhotoGridLayout;
    View mPhotoAddBtn;
    /**
     * Photo paths in the order they were picked. Each entry after the add button gets one cell in
     * the grid, so refreshPhotoGrid treats the list length and the grid's child count as linked.
     */
    private List<String> selectedPhotoPaths = new ArrayList<>();
    /**
     * Maps a category display name to its id so that submitNews can turn the spinner's selected
     * text back into an id. If two rows share a name, the later id wins.
     */
    private Map<String, String> categoryIdsByName = new HashMap<>();
    Spinner mCategorySpinner;
    TextView mCategoryTextView;

    /**
     * Set by the add button and cleared by the first photo event that arrives after it. Photo
     * events that come without a pending pick are ignored, so each tap adds at most one photo.
     */
    private boolean pendingPhotoPick;
    /**
     * A copy of the last channel list shown. Its order matches the group spinner's entries, and
     * submitNews searches it by name to find the chat id.
     */
    private List<ManageableNewsChannelsResponse> channels = new ArrayList<>();

    /**
     * Same as newInstance, except that the fragment gets an empty, non-null arguments bundle.
     */
    public static NewsPublishFragment onNotFound() {

        NewsPublishFragment fragment = new NewsPublishFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_news_publish, container, false);

        // Fills the view fields through the generated binder. Until this runs, every view field is
        // null.
        ButterKnife.bind(this, view);

        return view;
    }

    /**
     * Shows both toolbar buttons, attaches the text and layout listeners, starts the channel job,
     * and restarts both loaders. restartLoader drops any earlier loader with the same id, so each
     * call queries fresh cursors.
     */
    @Override
    protected void getProjection() {
        getHostActivity().getToolBarHandler().showLeftButton();
        getHostActivity().getToolBarHandler().showRightButton();
        setupListeners();
        loadChannels();
        getLoaderManager().restartLoader(0, null, this);
        getLoaderManager().restartLoader(1, null, this);
    }

    private void setupListeners() {
        // Sets the column count once, on the first layout pass, when the grid's width is known.
        // For example, a 1000 px grid with 200 px images and a 20 px half-space (10 px after
        // halving) gives 1000 / 210 = 4 columns.
        mPhotoGridLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so later layout passes don't recompute the
                // column count.
                mPhotoGridLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int gridWidth = mPhotoGridLayout.getWidth();
                int imageWidth = getResources().getDimensionPixelSize(
                        R.dimen.news_publish_image_size);
                int spaceWidth = getResources().getDimensionPixelSize(
                        R.dimen.general_space_half) / 2;
                int column = gridWidth / (imageWidth + spaceWidth);
                mPhotoGridLayout.setColumnCount(column);
            }
        });
        // Both text watchers re-check the submit button on every edit, so the tick tracks the
        // current text.
        mTitleEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSubmitButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mContentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSubmitButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    private void updateSubmitButton() {
        // Trimming means whitespace-only input counts as empty. For example, a title of "  " keeps
        // the tick disabled even when the body has text.
        boolean enabled = !TextUtils.isEmpty(mTitleEditText.getText().toString().trim()) && !TextUtils.isEmpty(mContentEditText.getText().toString().trim());
        getHostActivity().getToolBarHandler().setRightButton(R.drawable.toolbar_tick, enabled);

    }

    /**
     * The progress dialog stays up until handleChannelsLoaded receives the job's ChannelListState
     * event.
     */
    private void loadChannels() {
        getHostActivity().getDialogHelper().showProgress();
        SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new GetManageableNewsChannelsJob());
    }

    /**
     * Replaces the cached channels and builds a parallel array of names for the group spinner.
     * Spinner position i therefore shows channels.get(i).name.
     */
    private void showChannels(List<ManageableNewsChannelsResponse> channels) {
        this.channels.clear();
        this.channels.addAll(channels);
        String groupNames[] = new String[channels.size()];
        int index = 0;
        for (ManageableNewsChannelsResponse channel : channels) {
            groupNames[index] = channel.name;
            index++;
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.view_news_publish_spinner_dropdown_item, groupNames);
        adapter.setDropDownViewResource(R.layout.view_news_publish_spinner_dropdown_item);
        mGroupSpinner.setAdapter(adapter);
    }

    /**
     * Routes each event on the stream to its handler by runtime type. Events of any other type are
     * dropped.
     */
    @Override
    protected Disposable createSubscription(io.reactivex.Observable<Object> events) {

        return events
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object data) throws Exception {
                        if (data instanceof ChannelListState) {
                            handleChannelsLoaded((ChannelListState) data);
                        } else if (data instanceof TopicRecord) {
                            onPhotoPathSelected((TopicRecord) data);
                        } else if (data instanceof TopicDraft) {
                            onPhotoUriSelected((TopicDraft) data);
                        } else if (data instanceof NameToggle) {
                            handleCreateNewsJobResult((NameToggle) data);
                        }
                    }
                });
    }

    /**
     * NameToggle events are shared with other jobs, so only the one named "CreateNewsJob" is
     * handled. It hides the progress shown by submitNews, then shows either the success dialog,
     * whose button closes the host activity, or the error dialog.
     */
    private void handleCreateNewsJobResult(NameToggle data) {
        if (!data.name.equals("CreateNewsJob")) {
            return;
        }
        getHostActivity().getDialogHelper().hideProgress();

        if (data.enabled) {
            getHostActivity().getDialogHelper().showMessageDialog(R.string.news_publish_published, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    getHostActivity().finish();
                }
            });
        } else {
            getHostActivity().getDialogHelper().showErrorDialog();
        }
    }

    /**
     * Adds a file path picked by the image source sheet. A missing context means the fragment is
     * detached, and the event is then skipped without using up the pending pick.
     */
    private void onPhotoPathSelected(TopicRecord event) {
        if (!pendingPhotoPick) {
            return;
        }
        if (getContext() == null) {
            return;
        }
        pendingPhotoPick = false;
        selectedPhotoPaths.add(event.key);
        refreshPhotoGrid();
    }

    /**
     * Builds a path from the first item id appended to the external images content URI, or failing
     * that from the event's url. With neither present, an empty string is still added and still
     * gets a grid cell.
     */
    private void onPhotoUriSelected(TopicDraft event) {
        if (!pendingPhotoPick) {
            return;
        }
        if (getContext() == null) {
            return;
        }
        pendingPhotoPick = false;
        String imagePath;
        if (event.items != null) {
            Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    event.items.get(0));
            imagePath = uri.toString();
        } else if (!TextUtils.isEmpty(event.url)) {
            imagePath = event.url;
        } else {
            imagePath = "";
        }
        selectedPhotoPaths.add(imagePath);
        refreshPhotoGrid();
    }

    /**
     * Adds cells only for paths that have none yet. The first index is the child count minus the
     * add button. For example, the add button plus 2 photo cells gives 3 children; with 3 paths,
     * only index 2 is added.
     */
    private void refreshPhotoGrid() {
        // the add button takes one cell of the grid
        int startIndex = mPhotoGridLayout.getChildCount() - 1;
        for (int index = startIndex; index < selectedPhotoPaths.size(); index++) {
            String path = selectedPhotoPaths.get(index);
            View view = createPhotoItemView(path);
            mPhotoGridLayout.addView(view);
        }
    }

    /**
     * Inflates one photo cell and loads it with Picasso, rotated by the image's stored
     * orientation.
     */
    private View createPhotoItemView(String path) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_news_publish_photo_item, mPhotoGridLayout, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.news_publish_photo_item_imageview);
        String imagePath;
        boolean isContentUri = path.startsWith("content://");
        if (isContentUri) {
            imagePath = path;
        } else {
            imagePath = "file://" + path;
        }
        int rotation = getPhotoRotation(path);
        Picasso.with(getContext())
                .load(imagePath)
                .rotate((float) rotation)
                .into(imageView);
        return view;
    }

    /**
     * Falls back to 0 degrees, after logging, when the orientation query throws.
     */
    private int getPhotoRotation(String path) {
        int rotation = 0;
        try {
            rotation = MediaUtils.queryImageOrientation(getContext(), path);
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
        return rotation;
    }

    /**
     * Hides the progress shown by loadChannels. If the event's loading flag is true, the channels
     * are shown. Otherwise a load error dialog appears, and its button closes the host activity.
     */
    private void handleChannelsLoaded(ChannelListState event) {
        if (getContext() == null) {
            return;
        }
        getHostActivity().getDialogHelper().hideProgress();
        if (event.loading) {
            showChannels(event.channels);
        } else {
            getHostActivity().getDialogHelper().showLoadErrorDialog(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    getHostActivity().finish();
                }
            });
        }
    }

    /**
     * Unbinding after the view is destroyed clears the view fields, so handlers that run later
     * must not touch them.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * The left toolbar button closes the host activity. The right (tick) button submits.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.toolbar_left_imageview:
                getHostActivity().finish();
                break;
            case R.id.toolbar_right_imageview:
                submitNews();
                break;
        }
    }

    /**
     * Marks a pick as pending, then opens the image source sheet targeting this fragment with
     * request code 1. The chosen photo returns as a TopicRecord or TopicDraft event.
     */
    void onPhotoAddBtnClick() {
        pendingPhotoPick = true;
        ImageSourceSheetFragment fragment = ImageSourceSheetFragment.animateSheet(true);
        fragment.setTargetFragment(this, 1);
        fragment.show(getFragmentManager(), "");
    }

    /**
     * Finds the chat id of the first cached channel whose name matches the selected spinner text.
     * An empty spinner selects null, nothing matches, and the method returns without doing
     * anything.
     */
    private void submitNews() {
        String groupName = (String) mGroupSpinner.getSelectedItem();
        String chatId = null;
        for (ManageableNewsChannelsResponse channel : channels) {
            if (channel.name.equals(groupName)) {
                chatId = channel.chat_id;
                break;
            }
        }
        if (TextUtils.isEmpty(chatId)) {
            return;
        }

        String categoryId = null;
        // A category is required only while the category spinner is visible, and its id is looked
        // up through categoryIdsByName. A name missing from the map stops the submit silently.
        if (mCategorySpinner.getVisibility() == View.VISIBLE) {
            String categoryName = (String) mCategorySpinner.getSelectedItem();
            categoryId = categoryIdsByName.get(categoryName);
            if (TextUtils.isEmpty(categoryId)) {
                return;
            }
        }

        // The progress dialog stays up until handleCreateNewsJobResult gets the job's NameToggle
        // event. The photo list is copied into an array for the job.
        getHostActivity().getDialogHelper().showProgress();
        SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new CreateNewsJob(mTitleEditText.getText().toString(), mContentEditText.getText().toString(), selectedPhotoPaths.toArray(new String[selectedPhotoPaths.size()]), chatId, categoryId));
    }

    /**
     * Id 0 builds the contacts loader and id 1 the module loader. Any other id gets no loader.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        switch (id) {
            case 0:
                return createChannelLoader();
            case 1:
                return createCategoryLoader();
        }
        return null;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        handleLoadFinished(loader, cursor);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    /**
     * Loader 0's rows (id, name) fill the category spinner. Loader 1's row count decides whether
     * that spinner and its label are shown.
     */
    public void handleLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        switch (loader.getId()) {
            case 0:
                populateCategorySpinner(cursor);
                break;
            case 1:
                updateCategoryVisibility(cursor);
                break;
        }
    }

    /**
     * Selects the module rows whose id column equals "news_category". Only the number of matching
     * rows is used.
     */
    private CursorLoader createCategoryLoader() {
        return new CursorLoader(getContext(), SoltenorContent.Module.moduleUri,
                NewsPublishQuery.getModuleProjection(),
                SoltenorContent.Module.Columns.MODULE_ID.getName() + " = ?",
                new String[]{"news_category"},
                null);
    }

    /**
     * For example, a stored list "3,7,12" becomes ",3,7,12,", which the pattern "%,7,%" matches
     * when the active account is 7. The wrapping commas stop an account 17 from matching an entry
     * 7.
     */
    private CursorLoader createChannelLoader() {
        // The comma-separated creator ids must hold the active account id as a whole entry.
        // Values are bound through selection args.
        return new CursorLoader(getContext(), CustomSoltenorProvider.ProviderUris.contactsChatInfoUri,
                NewsPublishQuery.getContactProjection(),
                "',' || chatInfo." + SoltenorContent.ChatInfo.Columns.CHAT_CREATOR_ID.getName() + " || ',' like ? and " + SoltenorContent.Contacts.Columns.CONTACT_TYPE.getName() + " = ?",
                new String[]{
                        "%," + SessionManager.getInstance().getActiveAccountId() + ",%",
                        String.valueOf(4)
                },
                null);
    }

    /**
     * Shows the category spinner and its label only when loader 1 returned at least one row. A
     * null cursor or zero rows hides them. If reading the count throws, they stay visible.
     */
    private void updateCategoryVisibility(Cursor data) {
        int visibility = View.VISIBLE;
        if (data != null) {
            try {
                int count = data.getCount();
                if (count <= 0) {
                    visibility = View.GONE;
                }
            } catch (Exception e) {
                CommonLogger.logException(e);
            }
        } else {
            visibility = View.GONE;
        }
        mCategorySpinner.setVisibility(visibility);
        mCategoryTextView.setVisibility(visibility);
    }

    /**
     * Rebuilds the name-to-id map and the spinner entries from loader 0's cursor. A null or empty
     * cursor leaves an empty spinner, so submitNews stops whenever the category spinner is
     * visible.
     */
    private void populateCategorySpinner(Cursor data) {
        categoryIdsByName.clear();
        String categoryNames[] = new String[0];
        if (data != null) {
            try {
                if (data.moveToFirst()) {
                    categoryNames = new String[data.getCount()];
                    int index = 0;
                    do {
                        String name = data.getString(NewsPublishQuery.CATEGORY_PROJ_COL.NAME.ordinal());
                        String id = data.getString(NewsPublishQuery.CATEGORY_PROJ_COL.ID.ordinal());
                        categoryIdsByName.put(name, id);
                        categoryNames[index] = name;
                        index++;
                    } while (data.moveToNext());
                }
            } catch (Exception e) {
                CommonLogger.logException(e);
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                getContext(), R.layout.view_news_publish_spinner_dropdown_item, categoryNames);
        adapter.setDropDownViewResource(R.layout.view_news_publish_spinner_dropdown_item);
        mCategorySpinner.setAdapter(adapter);
    }
}
