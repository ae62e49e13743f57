/*
 * Shows one planogram report, chosen by a report id passed in the fragment arguments. After setup
 * it restarts cursor loader 0, which queries the planogram report provider for that id. The
 * finished cursor passes through onLoadFinished and onCursorLoaded to bindCursor. bindCursor fills
 * the text views from two nested JSON payloads and hands the attachment JSON to the grid adapter.
 * When the adapter reports it has loaded, the grid is resized to show every row, and tapping a
 * cell opens the image viewer on the full image list.
 */
package com.galvinia.soltenor.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.ScreenUtils;
import com.galvinia.commonutils.date.DateFormats;
import com.galvinia.commonutils.date.DateTimeUtils;
import com.galvinia.soltenor.activity.PlanogramImageViewerActivity;
import com.galvinia.soltenor.adapter.PlanogramDetailAttachmentAdapter;
import com.galvinia.soltenor.api.model.PlanogramData;
import com.galvinia.soltenor.api.model.PlanogramReportStoreData;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.hkgcommunity.R;

import java.util.ArrayList;

public class PlanogramDetailFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Read from the arguments in getProjection and used as the only selection argument of loader
     * 0.
     */
    private String reportId;

    private TextView dateView;
    private TextView countryView;
    private TextView clientCodeView;
    private TextView posView;
    private TextView commentView;

    private GridView imageGrid;
    /**
     * Created in getProjection and assigned to the grid there; its attachment list feeds both the
     * click handler and the grid height.
     */
    private PlanogramDetailAttachmentAdapter attachmentAdapter;

    public PlanogramDetailFragment() {
    }

    /**
     * Stores the id under the same argument key that getProjection reads back, so the id survives
     * fragment recreation through the arguments bundle.
     */
    public static PlanogramDetailFragment newInstance(String reportId) {
        PlanogramDetailFragment fragment = new PlanogramDetailFragment();

        Bundle args = new Bundle();
        args.putString("EXTRA_PLANOGRAM_REPORT_ID", reportId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getActivity().getLayoutInflater().inflate(R.layout.fragment_planogram_detail, null);
    }

    /**
     * Needs the fragment's view to exist, because every lookup goes through getView(). The id is
     * checked first, so nothing is wired or loaded for a missing report. The loader starts last,
     * so bindCursor finds all views and the adapter already assigned.
     */
    @Override
    protected void getProjection() {
        getHostActivity().getToolBarHandler().setTitle(R.string.content_planogram);
        getHostActivity().getToolBarHandler().hideRightButton();
        getHostActivity().getToolBarHandler().showBackButton();

        reportId = getArguments().getString("EXTRA_PLANOGRAM_REPORT_ID");
        if (TextUtils.isEmpty(reportId)) {
            CommonLogger.logError("planogram report id is empty, finish activity");

            getActivity().finish();

            return;
        }

        dateView = (TextView) getView().findViewById(R.id.planogram_detail_date_textview);
        countryView = (TextView) getView().findViewById(R.id.planogram_detail_country_textview);
        clientCodeView = (TextView) getView().findViewById(R.id.planogram_detail_client_code_textview);
        posView = (TextView) getView().findViewById(R.id.planogram_detail_pos_textview);
        commentView = (TextView) getView().findViewById(R.id.planogram_detail_comment_textview);

        imageGrid = (GridView) getView().findViewById(R.id.planogram_detail_image_gridview);
        imageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes every attachment's picture URL, not just the tapped one, together with
                // the tapped position, so the viewer opens at that image and can page through the
                // rest in read-only mode.
                ArrayList<PlanogramDetailAttachmentAdapter.Attachment> attachments = attachmentAdapter.getAttachments();

                ArrayList<String> imageUris = new ArrayList<>();
                for (PlanogramDetailAttachmentAdapter.Attachment attachment : attachments) {
                    imageUris.add(attachment.picUrl);
                }

                Intent intent = new Intent(getActivity(), PlanogramImageViewerActivity.class);
                intent.putExtra("EXTRA_IMAGE_URIS", imageUris);
                intent.putExtra("EXTRA_START_POS", position);
                intent.putExtra("EXTRA_READ_ONLY_MODE", true);

                startActivity(intent);
            }
        });

        attachmentAdapter = new PlanogramDetailAttachmentAdapter(getActivity());
        attachmentAdapter.setLoadedListener(new PlanogramDetailAttachmentAdapter.LoadedListener() {
            @Override
            public void onLoaded() {
                // The adapter may report after the fragment has left its activity, where
                // getResources() would throw, so the resize is skipped then.
                if (getActivity() == null) {
                    return;
                }

                // Grow the grid so that all rows fit without scrolling
                int imageSize = getResources().getDimensionPixelSize(R.dimen.media_item_size);
                // Columns that fit across the screen, rounded down: a 1080 px screen with 200 px
                // items gives 1080 / 200 = 5.4, so 5.
                int columns = (int) Math.floor(ScreenUtils.getScreenWidth() / (imageSize * 1.0f));
                // Rows needed, rounded up and at least one: 12 attachments over 5 columns is 2.4,
                // so 3 rows; with no attachments 0 / 5 = 0 is raised to 1.
                int rowCount = (int) Math.ceil(Math.max(1, attachmentAdapter.getCount() / (columns * 1.0f)));
                // Item rows plus one spacing gap above, between and below them: 3 rows of 200 px
                // with 10 px spacing give 600 + 4 * 10 = 640 px.
                imageGrid.getLayoutParams().height = imageSize * rowCount + getResources().getDimensionPixelSize(R.dimen.media_item_space) * (rowCount + 1);
            }
        });

        imageGrid.setAdapter(attachmentAdapter);

        // restartLoader drops any earlier loader 0 and its data, so each setup queries afresh for
        // the current reportId.
        getLoaderManager().restartLoader(0, null, this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        // The toolbar back button closes the whole host activity rather than only this fragment.
        if (view.getId() == R.id.toolbar_left_imageview) {
            getActivity().finish();
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Only id 0 is handled; it selects the report rows whose report id equals reportId, with
        // columns in PlanogramQuery order.
        switch (id) {
            case 0:
                return new CursorLoader(getActivity(),
                        SoltenorContent.PlanogramReport.planogramReportUri,
                        PlanogramQuery.projection,
                        SoltenorContent.PlanogramReport.Columns.REPORT_ID.getName() + " = ?",
                        new String[] {reportId},
                        null);
        }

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
        switch (loader.getId()) {
            case 0:
                bindCursor(cursor);
                break;
        }
    }

    private void bindCursor(Cursor cursor) {
        try {
            // An empty or missing result leaves every view as inflated.
            if (cursor == null || cursor.getCount() <= 0) {
                return;
            }

            cursor.moveToFirst();

            // The column index is the enum ordinal, which equals the column's position in
            // PlanogramQuery.projection.
            String reportStoreDataJson = cursor.getString(PlanogramQuery.PROJ_COL.ADDITIONAL_DATA_JSON.ordinal());
            if (!TextUtils.isEmpty(reportStoreDataJson)) {
                try {
                    ObjectMapper objectMapper = JsonMapperUtils.createMapper();
                    PlanogramReportStoreData reportStoreData = objectMapper.readValue(reportStoreDataJson, PlanogramReportStoreData.class);
                    // The store data carries the planogram fields as a second JSON string, so
                    // parsing happens in two steps with the same mapper.
                    PlanogramData planogramData = objectMapper.readValue(reportStoreData.metaDataJson, PlanogramData.class);

                    countryView.setText(planogramData.country);
                    clientCodeView.setText(planogramData.client_code);
                    posView.setText(planogramData.pos);
                    commentView.setText(planogramData.comment);

                    attachmentAdapter.loadAttachments(reportStoreData.attachmentsJson);
                } catch (Exception e) {
                    // A parse failure is logged and leaves the text fields and grid empty, but the
                    // date below is still set.
                    CommonLogger.logException(e);
                }
            }

            // Submit date is stored in seconds
            dateView.setText(DateTimeUtils.formatDate((long) (cursor.getDouble(PlanogramQuery.PROJ_COL.SUBMIT_DATE.ordinal()) * 1000), DateFormats.formatTimeMonthDayYear24()));
        } catch (Exception e) {
            // Errors while reading the cursor are logged so a bad row does not crash the screen.
            CommonLogger.logException(e);
        }
    }

    public static class PlanogramQuery {
        /**
         * Constant order must match projection, since each ordinal is used as a cursor column
         * index; a new column goes in the same place in both.
         */
        public enum PROJ_COL {
            REPORT_ID,
            SUBMIT_DATE,
            ADDITIONAL_DATA_JSON,
        }

        private static String[] projection = new String [] {
                SoltenorContent.PlanogramReport.Columns.REPORT_ID.getName(),
                SoltenorContent.PlanogramReport.Columns.SUBMIT_DATE.getName(),
                SoltenorContent.PlanogramReport.Columns.ADDITIONAL_DATA_JSON.getName()
        };
    }
}
