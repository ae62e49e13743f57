/*
 * Lets the user pick a sort order, post types and two date ranges (posted and effective), edits an
 * AaCommPostFilter in memory, and writes it to Realm on apply or reset. setupContent binds the
 * views, opens the Realm and calls loadSavedFilter, which marks the buttons that match the stored
 * filter as selected. Each click handler updates both the button state and filter. Picked dates
 * are kept as millis in each text view's tag and copied into filter by runDelayedCheck. saveFilter
 * serialises filter and passes the write to an asynchronous Realm transaction, which deletes the
 * row when nothing is active.
 */
package com.galvinia.soltenor.activity;

import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.realm.AaCommRealmProvider;
import com.galvinia.soltenor.realm.model.AaCommRealmPref;
import com.galvinia.soltenor.ui.AaCommToolbar;
import com.galvinia.soltenor.util.AaCommPostFilter;
import com.galvinia.soltenor.util.DateFormatUtil;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.hkgcommunity.R;

import io.realm.Realm;

import java.util.Calendar;
import java.util.Locale;

/**
 * Filter screen for posts or bookmarks. The filter is stored as JSON in a AaCommRealmPref row, and bookmark
 * and post filters use different keys so they never overwrite each other.
 */
public class AaCommFilterActivity extends SoltenorBaseActivity implements AaCommToolbar.AaCommToolbarListener {
    /**
     * Opened in setupContent and closed in onDestroy; every query and transaction on this screen
     * goes through it.
     */
    private Realm realm;
    /**
     * Working copy that the handlers edit. It reaches Realm only through saveFilter, which runs on
     * apply or reset, so edits made before closing without apply are not stored.
     */
    private AaCommPostFilter filter;
    AaCommToolbar mToolbar;
    TextView mSortTitleTextView;
    View mSortLayout;
    TextView mCurrentTopicTextView;
    TextView mCurrentTopicTitleTextView;
    TextView mPostFromTextView;
    TextView mPostToTextView;
    TextView mEffectiveFromTextView;
    TextView mEffectiveToTextView;
    View mPostFromBtn;
    View mPostToBtn;
    View mEffectiveFromBtn;
    View mEffectiveToBtn;
    View mNewestBtn;
    View mPopularBtn;
    View mTypePostBtn;
    View mTypePromotionBtn;
    View mTypeSurveyBtn;
    View mTypeEventBtn;
    /**
     * Read once from the intent; it picks the Realm key and hides the sort section.
     */
    private boolean bookmarkFilter;
    // Filter JSON taken on the UI thread for the next transaction; null when no filter is active.
    private volatile String pendingFilterJson;


    @Override
    protected void setupContent() {
        setContentView(R.layout.activity_aa_comm_filter);
        // Binding must come before any view field is used below. The Realm must be open before
        // loadSavedFilter reads the saved filter.
        ButterKnife.bind(this);
        // A missing extra counts as false, so the post filter key is used.
        bookmarkFilter = getIntent().getBooleanExtra("EXTRA_IS_BOOKMARK_FILTER", false);
        realm = AaCommRealmProvider.openAaCommRealm(this);
        mToolbar.setListener(this);
        mToolbar.setTitle(R.string.aa_comm_filter_title);
        mToolbar.setShowDivider(true);
        // Tags 1 and 0 are the values onButtonClick branches on.
        mToolbar.addRightTextButton(1, getString(R.string.aa_comm_filter_reset));
        mToolbar.addLeftIconButton(0, R.drawable.aa_comm_toolbar_close);
        // Only the controls are hidden; the sort value in filter is still loaded and saved.
        if(bookmarkFilter) {
            mSortTitleTextView.setVisibility(View.GONE);
            mSortLayout.setVisibility(View.GONE);
        }
        String topic = getIntent().getStringExtra("EXTRA_CURRENT_TOPIC");
        // The topic rows are made visible only when the topic is neither null nor empty.
        if(!TextUtils.isEmpty(topic)) {
            mCurrentTopicTitleTextView.setVisibility(View.VISIBLE);
            mCurrentTopicTextView.setVisibility(View.VISIBLE);
            mCurrentTopicTextView.setText(topic);
        }
        loadSavedFilter();
    }

    /**
     * Used by loadSavedFilter and saveFilterToRealm, so reading and writing look up the same row
     * for the current mode.
     */
    private String handleSessionExpired() {
        return bookmarkFilter ? "KEY_BOOKMARK_FILTER" : "KEY_POST_FILTER";
    }

    private void loadSavedFilter() {
        // findFirst gives null when nothing is stored, which leads to a new default filter below.
        AaCommRealmPref savedFilterTag = realm.where(AaCommRealmPref.class).equalTo("key", handleSessionExpired()).findFirst();
        if(savedFilterTag != null) {
            try {
                ObjectMapper mapper = JsonMapperUtils.createMapper();
                // Read the filter through its fields.
                mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
                filter = mapper.readValue(savedFilterTag.getValue3(), AaCommPostFilter.class);
            } catch (Exception e) {
                // A parse failure is only logged. filter stays null and is replaced by a default
                // below.
                CommonLogger.logException(e);
            }
        }
        if(filter == null) {
            filter = new AaCommPostFilter();
        }
        // 1 selects newest and 2 selects popular. Any other value leaves both unselected.
        if(filter.getSortBy() == 1) {
            mNewestBtn.setSelected(true);
        } else if(filter.getSortBy() == 2) {
            mPopularBtn.setSelected(true);
        }
        if(filter.getTypePostSelected()) {
            mTypePostBtn.setSelected(true);
        }

        if(filter.getTypePromotionSelected()) {
            mTypePromotionBtn.setSelected(true);
        }

        if(filter.getTypeSurveySelected()) {
            mTypeSurveyBtn.setSelected(true);
        }

        if(filter.getTypeEventSelected()) {
            mTypeEventBtn.setSelected(true);
        }

        // A negative millis value leaves the bound unset. The tag holds the raw millis so that
        // showDatePicker can start from it and runDelayedCheck can copy it back.
        if(filter.getPostFromDateMillis() >= 0) {
            mPostFromBtn.setSelected(true);
            mPostFromTextView.setText(formatDate(filter.getPostFromDateMillis()));
            mPostFromTextView.setTag(Long.valueOf(filter.getPostFromDateMillis()));
        }
        if(filter.getPostToDateMillis() >= 0) {
            mPostToBtn.setSelected(true);
            mPostToTextView.setText(formatDate(filter.getPostToDateMillis()));
            mPostToTextView.setTag(Long.valueOf(filter.getPostToDateMillis()));
        }
        if(filter.getEffectiveFromDateMillis() >= 0) {
            mEffectiveFromBtn.setSelected(true);
            mEffectiveFromTextView.setText(formatDate(filter.getEffectiveFromDateMillis()));
            mEffectiveFromTextView.setTag(Long.valueOf(filter.getEffectiveFromDateMillis()));
        }
        if(filter.getEffectiveToDateMillis() >= 0) {
            mEffectiveToBtn.setSelected(true);
            mEffectiveToTextView.setText(formatDate(filter.getEffectiveToDateMillis()));
            mEffectiveToTextView.setTag(Long.valueOf(filter.getEffectiveToDateMillis()));
        }
    }

    @Override
    public void onButtonClick(int tag) {
        // 0 closes the screen, 1 resets the filter
        if(tag == 0) {
            finish();
            overridePendingTransition(0, R.anim.aa_comm_slide_exit);
        } else if(tag == 1) {
            setupKeyboardListener();
        }
    }

    /**
     * Newest and popular are exclusive: pressing one clears the other and stores sort value 1.
     */
    void onNewestBtnClick() {
        mNewestBtn.setSelected(true);
        mPopularBtn.setSelected(false);
        filter.setSortBy(1);
    }

    void onPopularBtnClick() {
        mNewestBtn.setSelected(false);
        mPopularBtn.setSelected(true);
        filter.setSortBy(2);
    }

    /**
     * Type buttons toggle. The filter flag is read back from the button, so the two match after
     * every press.
     */
    void onTypePostBtnClick() {
        mTypePostBtn.setSelected(!mTypePostBtn.isSelected());
        filter.setTypePostSelected(mTypePostBtn.isSelected());
    }

    void onTypePromotionBtnClick() {
        mTypePromotionBtn.setSelected(!mTypePromotionBtn.isSelected());
        filter.setTypePromotionSelected(mTypePromotionBtn.isSelected());
    }

    void onTypeSurveyBtnClick() {
        mTypeSurveyBtn.setSelected(!mTypeSurveyBtn.isSelected());
        filter.setTypeSurveySelected(mTypeSurveyBtn.isSelected());
    }

    void onTypeEventBtnClick() {
        mTypeEventBtn.setSelected(!mTypeEventBtn.isSelected());
        filter.setTypeEventSelected(mTypeEventBtn.isSelected());
    }

    /**
     * A picked to-date becomes this picker's maximum, so the from-date cannot be later than it. -1
     * means no limit.
     */
    void onPostFromBtnClick() {
        Long toTimestamp = (Long) mPostToTextView.getTag();
        showDatePicker(mPostFromBtn, mPostFromTextView, -1L, toTimestamp != null ? toTimestamp.longValue() : -1L, false);
    }

    void onPostToBtnClick() {
        Long fromTimeStamp = (Long) mPostFromTextView.getTag();
        // The from-date becomes the minimum. endOfDay is true, so the stored value is 23:59:59 and
        // the whole last day falls inside the range.
        showDatePicker(mPostToBtn, mPostToTextView, fromTimeStamp != null ? fromTimeStamp : -1L, -1L, true);
    }

    void onEffectiveFromBtnClick() {
        Long toTimestamp = (Long) mEffectiveToTextView.getTag();
        showDatePicker(mEffectiveFromBtn, mEffectiveFromTextView, -1L, toTimestamp != null ? toTimestamp.longValue() : -1L, false);
    }

    void onEffectiveToBtnClick() {
        Long fromTimeStamp = (Long) mEffectiveFromTextView.getTag();
        showDatePicker(mEffectiveToBtn, mEffectiveToTextView, fromTimeStamp != null ? fromTimeStamp : -1L, -1L, true);
    }

    /**
     * This method shows date picker window
     * @param textView changes its value in {@link #onDateSet} method
     */
    private void showDatePicker(final View btn, final TextView textView, long minTimestamp, long maxTimestamp, final boolean endOfDay) {
        // Starts at today unless the field already shows a date; then its tag, which is set
        // together with the text, gives the start.
        Calendar cal = Calendar.getInstance();
        if(!TextUtils.isEmpty(textView.getText())) {
            cal.setTimeInMillis((Long) textView.getTag());
        }
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);

        // The lambda captures endOfDay, textView and btn, so one onDateSet serves all four date
        // fields.
        DatePickerDialog dialog = new DatePickerDialog(this, (view, year1, monthOfYear, dayOfMonth) -> AaCommFilterActivity.this.onDateSet(endOfDay, textView, btn, view, year1, monthOfYear,
                dayOfMonth), year, month, day);
        // -1 is the no-limit value passed by the click handlers; any other value is epoch millis.
        if(minTimestamp != -1) {
            dialog.getDatePicker().setMinDate(minTimestamp);
        }
        if(maxTimestamp != -1) {
            dialog.getDatePicker().setMaxDate(maxTimestamp);
        }
        dialog.show();
    }

    /**
     * Builds the stored millis in the device's time zone: the start of the day for from fields,
     * 23:59:59 for to fields.
     */
    private void onDateSet(final boolean endOfDay, TextView textView, View btn, DatePicker view, int year1, int monthOfYear, int dayOfMonth) {
        Calendar cal2 = Calendar.getInstance();
        cal2.set(year1, monthOfYear, dayOfMonth, endOfDay ? 23 : 0, endOfDay ? 59 : 0, endOfDay ? 59 : 0);
        // monthOfYear is zero-based, so day 5 with monthOfYear 2 shows as 05/03/ followed by the
        // year. This is the same dd/MM/yyyy order that formatDate uses when loading.
        textView.setText(String.format(Locale.getDefault(), "%02d/%02d/%d", dayOfMonth, monthOfYear + 1, year1));
        textView.setTag(cal2.getTimeInMillis());
        btn.setSelected(true);

        // Copies the new date into filter right away; it reaches Realm only through saveFilter.
        runDelayedCheck();
    }

    private String formatDate(long dateInMillis) {
        return DateFormatUtil.formatDate(dateInMillis, "dd/MM/yyyy");
    }

    /**
     * Copies every picked date from the text views' tags into the filter.
     */
    private void runDelayedCheck() {
        // An empty text means the date was never picked or was reset, so the filter value is left
        // as it is.
        if(!TextUtils.isEmpty(mPostFromTextView.getText()))
            filter.setPostFromDateMillis((Long) mPostFromTextView.getTag());
        if(!TextUtils.isEmpty(mPostToTextView.getText()))
            filter.setPostToDateMillis((Long) mPostToTextView.getTag());
        if(!TextUtils.isEmpty(mEffectiveFromTextView.getText()))
            filter.setEffectiveFromDateMillis((Long) mEffectiveFromTextView.getTag());
        if(!TextUtils.isEmpty(mEffectiveToTextView.getText()))
            filter.setEffectiveToDateMillis((Long) mEffectiveToTextView.getTag());
    }

    /**
     * Acts as the reset: it clears every button, text and tag, replaces filter with a new one, and
     * saves at once, so the reset holds even if the screen is then closed without apply.
     */
    private void setupKeyboardListener() {
        mEffectiveFromBtn.setSelected(false);
        mEffectiveToBtn.setSelected(false);
        mPostFromBtn.setSelected(false);
        mPostToBtn.setSelected(false);
        mEffectiveFromTextView.setText("");
        // The tag must be cleared along with the text. The from and to click handlers read the
        // other field's tag whether or not its text is empty, so a stale tag would still limit the
        // picker.
        mEffectiveFromTextView.setTag(null);
        mEffectiveToTextView.setText("");
        mEffectiveToTextView.setTag(null);
        mPostFromTextView.setText("");
        mPostFromTextView.setTag(null);
        mPostToTextView.setText("");
        mPostToTextView.setTag(null);

        mPopularBtn.setSelected(false);
        mNewestBtn.setSelected(false);
        mTypePostBtn.setSelected(false);
        mTypePromotionBtn.setSelected(false);
        mTypeSurveyBtn.setSelected(false);
        mTypeEventBtn.setSelected(false);

        filter = new AaCommPostFilter();
        saveFilter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // realm is null if the activity is destroyed before setupContent opened it.
        if(realm != null) {
            realm.close();
        }
    }

    private void saveFilter() {
        // Serialised here on the UI thread so later taps cannot change what the transaction stores.
        if(filter.hasActiveFilter()) {
            ObjectMapper mapper = JsonMapperUtils.createMapper();
            // Write the filter through its fields.
            mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
            pendingFilterJson = JsonMapperUtils.toJson(filter, mapper);
        } else {
            pendingFilterJson = null;
        }
        // saveFilterToRealm runs on a Realm background thread, so it gets the JSON through the
        // volatile field instead of reading filter.
        realm.executeTransactionAsync(this::saveFilterToRealm);
    }

    private void saveFilterToRealm(Realm t) {
        // Read once, so the null check and the write use the same value even if saveFilter runs
        // again meanwhile.
        String json = pendingFilterJson;
        AaCommRealmPref savedFilterTag = t.where(AaCommRealmPref.class).equalTo("key", handleSessionExpired()).findFirst();
        if(json != null) {
            if(savedFilterTag == null) {
                // This createObject overload creates the row with the key as its primary key
                // value.
                savedFilterTag = t.createObject(AaCommRealmPref.class, handleSessionExpired());
            }

            savedFilterTag.setValue3(json);
        } else {
            if(savedFilterTag != null) {
                // Deleting the row, rather than storing an empty filter, makes loadSavedFilter
                // fall back to a new default.
                savedFilterTag.deleteFromRealm();
            }
        }
    }

    /**
     * Back leaves without saving, like the close button, and plays the same exit slide.
     */
    @Override public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, R.anim.aa_comm_slide_exit);
    }

    /**
     * Only apply and reset store the edits. The exit animation matches close and back.
     */
    void onApplyBtnClick() {
        saveFilter();
        finish();
        overridePendingTransition(0, R.anim.aa_comm_slide_exit);
    }
}
