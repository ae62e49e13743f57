/*
 * Shows the signed-in user's profile next to a duty roster image. getProjection finds the views,
 * caps the image size and starts two cursor loaders: one on the contacts table for the active
 * account, and one on the module table for the duty roster module. Each result goes through
 * handleLoadResult to its own binder. The profile binder fills in the avatar, name and
 * description, while the roster binder parses the module's JSON data and loads its picture URL
 * into the roster image. Both binders read only the first row and log any exception instead of
 * throwing it.
 */
package com.galvinia.soltenor.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.ScreenUtils;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.model.DutyRosterResponse;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.galvinia.soltenor.util.SessionManager;
import com.hkgcommunity.R;
import com.squareup.picasso.Picasso;

public class DutyFragment extends BaseSoltenorFragment
        implements LoaderManager.LoaderCallbacks {

    private static final int QUERY_PROFILE = 0;
    private static final int QUERY_DUTY_ROSTER = 1;

    private ImageView avatarView;
    private ImageView rosterImageView;
    private TextView nameView;
    private TextView descriptionView;

    /**
     * Target size for the roster picture: the screen size, capped at 1000 pixels per side.
     */
    private int imageWidth;
    private int imageHeight;

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        handleLoadResult(loader, (Cursor) data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return getActivity().getLayoutInflater().inflate(R.layout.fragment_duty, null);
    }

    @Override
    protected void getProjection() {
        getHostActivity().getToolBarHandler().setTitleRes(R.string.content_duty_roster);
        avatarView = (ImageView) getView().findViewById(R.id.duty_avatar_imageview);
        rosterImageView = (ImageView) getView().findViewById(R.id.duty_roster_imageview);
        nameView = (TextView) getView().findViewById(R.id.duty_name_textview);
        descriptionView = (TextView) getView().findViewById(R.id.duty_desc_textview);
        // For example, a 1440 by 2560 screen gives 1000 by 1000, and a 720 by 1280 screen gives
        // 720 by 1000. centerInside then scales the picture to fit within that box without
        // cropping.
        imageWidth = Math.min(1000, ScreenUtils.getScreenWidth());
        imageHeight = Math.min(1000, ScreenUtils.getScreenHeight());

        // The two loaders have different ids and run independently; either may finish first, and
        // each binder touches only its own views.
        getLoaderManager().restartLoader(QUERY_PROFILE, null, this);
        getLoaderManager().restartLoader(QUERY_DUTY_ROSTER, null, this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.toolbar_left_imageview) {
            // Back is always passed on to the host activity with the toolbar view itself.
            View back = getActivity().findViewById(R.id.toolbar_left_imageview);
            if (back != null) {
                getHostActivity().onClick(back);
            }
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle data) {
        switch (id) {
            case QUERY_PROFILE:
                return new CursorLoader(
                        getActivity(),
                        SoltenorContent.Contacts.CONTACTS_URI,
                        ProfileQuery.profileProjection,
                        SoltenorContent.Contacts.Columns.ID.getName() + " = ?",
                        new String[]{ SessionManager.getInstance().getActiveAccountId() },
                        null
                );
            case QUERY_DUTY_ROSTER:
                // Looks up the module row by its fixed module id.
                return new CursorLoader(
                        getActivity(),
                        SoltenorContent.Module.moduleUri,
                        ModuleDetailQuery.moduleDetailProjection,
                        SoltenorContent.Module.Columns.MODULE_ID.getName() + " = ?",
                        new String[]{ "duty_roster_app" },
                        null
                );
        }
        return null;
    }

    /**
     * Reached through onLoadFinished, which casts the raw result to Cursor; the loader id selects
     * the binder.
     */
    public void handleLoadResult(Loader<Cursor> loader, Cursor data) {
        switch (loader.getId()) {
            case QUERY_PROFILE:
                bindProfile(data);
                break;
            case QUERY_DUTY_ROSTER:
                bindRoster(data);
                break;
        }
    }

    /**
     * Once non-empty JSON is read and parsed, the progress bar is hidden, even if the parsed
     * roster is null. If parsing throws, the exception is logged and the progress bar stays
     * visible. An empty cursor or empty JSON also leaves it visible.
     */
    private void bindRoster(Cursor cursor) {
        try {
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                String duty = cursor.getString(ModuleDetailQuery.PROJ_COL.ADDITIONAL_DATA_JSON
                     .ordinal());
                if (!TextUtils.isEmpty(duty)) {
                    DutyRosterResponse roster = JsonMapperUtils.createMapper().readValue(duty, DutyRosterResponse.class);
                    if (roster != null) {
                        // The picture path goes through ApiHelper.buildUrl before Picasso loads
                        // it.
                        Picasso.with(getActivity())
                                .load(ApiHelper.buildUrl(roster.pic, true))
                                .resize(imageWidth, imageHeight)
                                .centerInside()
                                .into(rosterImageView);
                    }
                    getView().findViewById(R.id.duty_roster_circular_progress_bar).setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    /**
     * The avatar shows the placeholder while loading and is center-cropped to the profile avatar
     * dimension on both sides. An empty cursor leaves all three views untouched.
     */
    private void bindProfile(Cursor cursor) {
        try {
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                Picasso.with(getActivity())
                        .load(ApiHelper.buildUrl(cursor.getString(ProfileQuery.PROJ_COL
                                .AVATAR_ID.ordinal()), true))
                        .placeholder(R.drawable.contacts_placeholder)
                        .resizeDimen(R.dimen.profile_avatar_img_size, R.dimen.profile_avatar_img_size)
                        .centerCrop()
                        .into(avatarView);
                nameView.setText(cursor.getString(ProfileQuery.PROJ_COL.NAME.ordinal()));
                descriptionView.setText(cursor.getString(ProfileQuery.PROJ_COL.DESCRIPTION.ordinal()));
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    @Override
    public void onLoaderReset(Loader loader) {
    }

    /**
     * PROJ_COL ordinals are column indexes into profileProjection, so both lists must keep the
     * same order.
     */
    protected static class ProfileQuery {
        enum PROJ_COL {
            ID,
            AVATAR_ID,
            NAME,
            DESCRIPTION
        }

        private static String[] profileProjection = {
                SoltenorContent.Contacts.Columns.ID.getName(), // 0
                SoltenorContent.Contacts.Columns.AVATAR_ID.getName(), //1
                SoltenorContent.Contacts.Columns.NAME.getName(), //2
                SoltenorContent.Contacts.Columns.DESCRIPTION.getName() //3
        };
    }

    /**
     * A single-column projection; ADDITIONAL_DATA_JSON has ordinal 0, matching its index.
     */
    protected static class ModuleDetailQuery {
        enum PROJ_COL {
            ADDITIONAL_DATA_JSON
        }

        private static String[] moduleDetailProjection = {
                SoltenorContent.Module.Columns.ADDITIONAL_DATA_JSON.getName()
        };
    }
}
