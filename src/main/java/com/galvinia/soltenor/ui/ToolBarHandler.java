/*
 * Drives a custom toolbar layout for one AppCompatActivity. bindToolbar binds the toolbar's child
 * views into the fields below, installs the toolbar as the support action bar and applies shared
 * corner texts; after that, the setters change texts, images, tints and visibility. The activity
 * is held weakly, so methods that need a Context do nothing once it is gone, and most view setters
 * skip their work while the matching field is null. Many public methods are aliases that forward
 * to a few core setters such as setTitle, setRightText, setLeftImage and setRightImage, so
 * changing a core setter changes every alias.
 */
package com.galvinia.soltenor.ui;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.hook.ToolBarHook;
import com.hkgcommunity.R;

import java.lang.ref.WeakReference;

/**
 * Every view field is null until bindToolbar succeeds, and the binder's unbind sets them back to
 * null.
 */
public class ToolBarHandler {

    /**
     * Package-private because ToolBarHandler$$ViewBinder assigns these fields directly; their
     * names must match that binder.
     */
    TextView mToolBarTitleTextView;

    TextView mToolBarSubtitleTextView;

    TextView mToolBarRightTextView;

    TextView mToolBarRightInnerTextView;

    TextView mToolBarBubbleTextView;

    ImageView mToolBarLeftImageView;

    ImageView mToolBarRightImageView;

    ImageView mToolBarLogoImageView;

    View mToolBarBottomLineView;

    ProgressBar mToolBarCircularProgressBar;

    LinearLayout mToolBarTitleLayout;

    TextView mToolBarLeftTopCornerTextView;

    TextView mToolBarRightTopCornerTextView;

    TextView mToolBarLeftBottomCornerTextView;

    TextView mToolBarRightBottomCornerTextView;

    ImageView mToolBarRightInnerImageView;

    ImageView mToolBarLeftInnerImageView;

    ImageView mToolBarBackgroundImageView;

    /**
     * Weak so the handler does not keep a finished Activity alive; each use calls get() again and
     * may see null.
     */
    private WeakReference<AppCompatActivity> activityRef;

    /**
     * Set only by bindToolbar with a non-null toolbar. setLeftImage, setRightImage and the
     * inner-image variants read it without a check, so they need bindToolbar to have run first.
     */
    private ToolBarHook toolBarHook;
    private Toolbar toolbar;
    /**
     * Last title applied through setTitle while the title view was bound; restoreTitle puts it
     * back after showWaitingForNetwork overwrote the visible text.
     */
    private String titleText;

    /**
     * While true, setBubbleCount still updates the text but never makes the bubble visible.
     */
    private boolean bubbleHidden;
    /**
     * The main screen page marked in the toolbar; -1 for none.
     */
    private int selectedPage = -1;

    public ToolBarHandler(AppCompatActivity activity){
        activityRef = new WeakReference<AppCompatActivity>(activity);
    }


    /**
     * The hook and toolbar field are set and the views bound before the background, action bar and
     * corner texts are applied, because those steps go through the toolbar and the bound views.
     * With a null toolbar nothing is bound and toolBarHook stays unset.
     */
    public void bindToolbar(Toolbar toolbar){
        if(toolbar == null) {
            CommonLogger.logWarn("ToolBarHandler: Toolbar is null, nothing will be set");
            return;
        }

        this.toolBarHook = (ToolBarHook) HookRegistry.createHook("TOOLBAR");
        this.toolbar = toolbar;
        ButterKnife.bind(this, this.toolbar);

        AppCompatActivity activity = activityRef.get();
        if(activity != null) {
            setBackgroundColor(ContextCompat.getColor(activity, R.color.theme_color_primary));
            activity.setSupportActionBar(this.toolbar);
            applyCachedTexts();
        }
    }

    public void setTitleRes(int title) {
        setTitleResWithColor(title, -1);
    }

    /**
     * A color of -1 means keep the current title color. Since -1 is also opaque white
     * (0xFFFFFFFF), white cannot be applied here and needs setTitleColor.
     */
    public void setTitleResWithColor(int title, int color){
        if(activityRef.get() != null) {
            setTitle(activityRef.get().getString(title));
            if(color != -1) {
                setTitleColor(color);
            }
        }
    }

    public void setTitleColor(int color){
        if(mToolBarTitleTextView != null) {
            mToolBarTitleTextView.setTextColor(color);
        }
    }

    public void setTitle(String title){
        if(mToolBarTitleTextView != null) {
            mToolBarTitleTextView.setText(title);
            // titleText is recorded only when the view exists, so a title set before binding is
            // not kept.
            titleText = title;
        }
    }

    public void setBackgroundImageRes(int resId) {
        if(mToolBarBackgroundImageView != null) {
            mToolBarBackgroundImageView.setImageResource(resId);
        }
    }

    public TextView getTitleTextView() {
        return mToolBarTitleTextView;
    }


    public void hideTitle(){
        if(mToolBarTitleTextView != null) {
            mToolBarTitleTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Hiding uses INVISIBLE, so the logo keeps its space in the layout.
     */
    public void setLogoImage(int resId, boolean isVisible){
        if(mToolBarLogoImageView != null) {
            mToolBarLogoImageView.setImageResource(resId);
            mToolBarLogoImageView.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void setTitleMarginNormal(){
        applyTitleMargin(R.dimen.toolbar_title_layout_margin_horizontal);
    }

    public void setTitleMarginShort(){
        applyTitleMargin(R.dimen.toolbar_title_layout_margin_horizontal_short);
    }

    public void setTitleMarginTwoButtons(){
        applyTitleMargin(R.dimen.toolbar_title_layout_margin_horizontal_two_button);
    }

    public void setTitleMarginLongButtonText(){
        applyTitleMargin(R.dimen.toolbar_title_layout_margin_horizontal_long_button_text);
    }

    /**
     * Applies one pixel size as both the left and right margin of the title layout. Needs a bound
     * mToolBarTitleLayout whose params are RelativeLayout ones, since they are cast and used
     * without a check.
     */
    private void applyTitleMargin(int dimenResId){
        if(activityRef.get() != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mToolBarTitleLayout.getLayoutParams();
            int size = activityRef.get().getResources().getDimensionPixelSize(dimenResId);
            layoutParams.setMargins(size, 0, size, 0);
            mToolBarTitleLayout.setLayoutParams(layoutParams);
        }
    }

    /**
     * Examples: 5 shows "5", 99 shows "99" and 150 shows "99+". Zero or a negative count clears
     * the text and hides the bubble whatever bubbleHidden is.
     */
    public void setBubbleCount(int count){
        if(mToolBarBubbleTextView != null) {
            if (count > 0) {
                String text;
                if (count <= 99) {
                    text = String.valueOf(count);
                } else {
                    text = "99+";
                }
                mToolBarBubbleTextView.setText(text);
                if (!bubbleHidden) {
                    mToolBarBubbleTextView.setVisibility(View.VISIBLE);
                }
            } else {
                mToolBarBubbleTextView.setText("");
                mToolBarBubbleTextView.setVisibility(View.GONE);
            }
        }
    }

    public void setBubbleHidden(boolean hidden) {
        if(mToolBarBubbleTextView == null) {
            return;
        }
        // The flag is recorded only while the bubble view is bound. Unhiding shows the bubble only
        // if it still holds text, that is, if the last count was positive.
        bubbleHidden = hidden;
        if(bubbleHidden) {
            mToolBarBubbleTextView.setVisibility(View.GONE);
        } else {
            String text = mToolBarBubbleTextView.getText().toString();
            if (!TextUtils.isEmpty(text)) {
                mToolBarBubbleTextView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setRightTextRes(int resId) {
        if(activityRef.get() != null) {
            setRightText(activityRef.get().getString(resId));
        }
    }

    /**
     * Null or empty text hides the view with GONE; clearRightText relies on this.
     */
    public void setRightText(String text) {
        if(mToolBarRightTextView != null) {
            mToolBarRightTextView.setText(text);
            mToolBarRightTextView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }
    }

    public void setSubtitle(String text) {
        if(mToolBarSubtitleTextView != null) {
            mToolBarSubtitleTextView.setText(text);
            if(TextUtils.isEmpty(text)) {
                mToolBarSubtitleTextView.setVisibility(View.GONE);
            } else {
                mToolBarSubtitleTextView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Tints with the hook's toolbar color, passing activityRef.get() even if it has become null.
     */
    public void setLeftImage(int resId, boolean isVisible){

        setLeftImageWithTint(resId, isVisible, toolBarHook.getToolBarColor(activityRef.get()));
    }

    /**
     * A tint of -1 leaves the drawable as loaded; any other value replaces it with the result of
     * WatermarkUtils.tintDrawable. A hidden image is INVISIBLE and keeps its slot in the layout.
     */
    public void setLeftImageWithTint(int resId, boolean isVisible, int tint) {
        if(mToolBarLeftImageView != null) {
            mToolBarLeftImageView.setImageResource(resId);
            if(tint != -1) {
                mToolBarLeftImageView.setImageDrawable(WatermarkUtils.tintDrawable(mToolBarLeftImageView.getDrawable(),
                        tint));
            }
            mToolBarLeftImageView.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void setRightImage(int resId, boolean isVisible){
        setRightImageWithTint(resId, isVisible, toolBarHook.getToolBarColor(activityRef.get()));
    }

    public void setRightImageWithTint(int resId, boolean isVisible, int tint) {
        if(mToolBarRightImageView != null) {
            mToolBarRightImageView.setImageResource(resId);
            if(tint != -1) {
                mToolBarRightImageView.setImageDrawable(WatermarkUtils.tintDrawable(mToolBarRightImageView.getDrawable(),
                        tint));
            }
            mToolBarRightImageView.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void setRightInnerImage(int resId,  boolean isVisible){
        setRightInnerImageWithTint(resId, isVisible, toolBarHook.getToolBarColor(activityRef.get()));
    }

    public void setRightInnerImageWithTint(int resId,  boolean isVisible, int tint) {
        if(mToolBarRightInnerImageView != null) {
            mToolBarRightInnerImageView.setImageResource(resId);
            if(tint != -1) {
                mToolBarRightInnerImageView.setImageDrawable(WatermarkUtils.tintDrawable(mToolBarRightInnerImageView.getDrawable(),
                        tint));
            }
            mToolBarRightInnerImageView.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void setLeftInnerImage(int resId,  boolean isVisible){
        setLeftInnerImageWithTint(resId, isVisible, toolBarHook.getToolBarColor(activityRef.get()));
    }

    public void setLeftInnerImageWithTint(int resId,  boolean isVisible, int tint) {
        if(mToolBarLeftInnerImageView != null) {
            mToolBarLeftInnerImageView.setImageResource(resId);
            if(tint != -1) {
                mToolBarLeftInnerImageView.setImageDrawable(WatermarkUtils.tintDrawable(mToolBarLeftInnerImageView.getDrawable(),
                        tint));
            }
            mToolBarLeftInnerImageView.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void setBackgroundColor(int color){
        if(toolbar != null) {
            toolbar.setBackgroundColor(color);
        }
    }

    private void showProgress(){
        if(mToolBarCircularProgressBar != null) {
            mToolBarCircularProgressBar.setVisibility(View.VISIBLE);
        }
    }

    private void hideProgress(){
        if(mToolBarCircularProgressBar != null) {
            mToolBarCircularProgressBar.setVisibility(View.GONE);
        }
    }

    public void hideBottomLine(){
        if(mToolBarBottomLineView != null) {
            mToolBarBottomLineView.setVisibility(View.GONE);
        }
    }

    /**
     * Writes the placeholder straight into the view without touching titleText, which is what lets
     * restoreTitle bring the earlier title back.
     */
    public void showWaitingForNetwork(){
        if(mToolBarTitleTextView != null) {
            mToolBarTitleTextView.setText(R.string.tool_bar_waiting_for_network);
        }
        showProgress();
    }

    /**
     * If the last title was empty or never set, the placeholder stays and only the progress bar is
     * hidden; reset() sets the title to empty.
     */
    public void restoreTitle(){
        if(!TextUtils.isEmpty(titleText)) {
            setTitle(titleText);
        }
        hideProgress();
    }

    public void showBackButton(){
        setLeftImage(R.drawable.toolbar_back, true);
    }

    public void showMenuButton(){
        setRightImage(R.drawable.toolbar_menu, true);
    }

    public void showDrawerButton(){
        setLeftImage(R.drawable.toolbar_drawer, true);
    }

    /**
     * The hide helpers go through the hook-tinted setters, so they too need bindToolbar to have
     * run.
     */
    public void hideRightImage(){
        setRightImage(0, false);
    }

    public void hideLeftImage(){
        setLeftImage(0, false);
    }

    public void hideRightInnerImage(){
        setRightInnerImage(0, false);
    }

    public void hideLeftInnerImage(){
        setLeftInnerImage(0, false);
    }

    public void clearRightText() {
        setRightText(null);
    }

    public ImageView getLeftImageView() {
        return mToolBarLeftImageView;
    }

    public ImageView getRightImageView(){
        return mToolBarRightImageView;
    }

    public LinearLayout getTitleLayout() {
        return mToolBarTitleLayout;
    }

    public TextView getRightTextView() {
        return mToolBarRightTextView;
    }

    public TextView getRightInnerTextView() {
        return mToolBarRightInnerTextView;
    }

    public ImageView getLeftInnerImageView() {
        return mToolBarLeftInnerImageView;
    }

    public ImageView getRightInnerImageView() {
        return mToolBarRightInnerImageView;
    }

    public View getToolbar() {
        return this.toolbar;
    }

    public void setLeftTopCornerText(String text) {
        if(mToolBarLeftTopCornerTextView != null) {
            mToolBarLeftTopCornerTextView.setText(text);
            mToolBarLeftTopCornerTextView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }
    }

    public void setRightTopCornerText(String namePinyin){
        if(mToolBarRightTopCornerTextView != null) {
            mToolBarRightTopCornerTextView.setText(namePinyin);
            mToolBarRightTopCornerTextView.setVisibility(TextUtils.isEmpty(namePinyin) ? View.GONE : View.VISIBLE);
        }
    }

    public void setLeftBottomCornerText(String jobTitle){
        if(mToolBarLeftBottomCornerTextView != null) {
            mToolBarLeftBottomCornerTextView.setText(jobTitle);
            mToolBarLeftBottomCornerTextView.setVisibility(TextUtils.isEmpty(jobTitle) ? View.GONE : View.VISIBLE);
        }
    }

    public void setRightBottomCornerText(String room){
        if(mToolBarRightBottomCornerTextView != null) {
            mToolBarRightBottomCornerTextView.setText(room);
            mToolBarRightBottomCornerTextView.setVisibility(TextUtils.isEmpty(room) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Overload taking a string resource; it forwards through setTitleRes, so nothing happens once
     * the activity is gone.
     */
    public void setTitle(int title) {
        setTitleRes(title);
    }

    public TextView getTitleView() {
        return mToolBarTitleTextView;
    }

    public void showTitle() {
        setViewVisibility(mToolBarTitleTextView, View.VISIBLE);
    }

    public void showTitleLayout() {
        setViewVisibility(mToolBarTitleLayout, View.VISIBLE);
    }

    public void configureTitle() {
        showTitleLayout();
        showTitle();
    }

    public void clearTitleIcon() {
        setLogoImage(0, false);
    }

    public void showToolbarIcon() {
        setViewVisibility(mToolBarLogoImageView, View.VISIBLE);
    }

    public void hideToolbarIcon() {
        setViewVisibility(mToolBarLogoImageView, View.INVISIBLE);
    }

    public void setupToolbar() {
        showDrawerButton();
    }

    /**
     * The left image shows the back arrow, or the drawer button when false.
     */
    public void setBackArrowVisible(boolean visible) {
        if (visible) {
            showBackButton();
        } else {
            showDrawerButton();
        }
    }

    public void enableHomeButton() {
        if (mToolBarLeftImageView != null) {
            mToolBarLeftImageView.setEnabled(true);
        }
    }

    /**
     * selectedPage is only stored here; -1 stands for no page.
     */
    public void resetSelection() {
        selectedPage = -1;
    }

    /**
     * Unselecting clears the selection whatever page is passed; for example, (3, false) leaves -1.
     */
    public void setSelectedPage(int page, boolean selected) {
        selectedPage = selected ? page : -1;
    }

    public void setUnreadCount(int count) {
        setBubbleCount(count);
    }

    public void setBadgeCount(int count) {
        setBubbleCount(count);
    }

    public void hideCustomView() {
        setViewVisibility(mToolBarLeftInnerImageView, View.GONE);
        setViewVisibility(mToolBarRightInnerTextView, View.GONE);
    }

    public void hideOverflow() {
        hideRightInnerImage();
    }

    public void hideMenuButton() {
        hideRightImage();
    }

    public void hideSearchButton() {
        hideRightInnerImage();
    }

    public void showMenuIcon() {
        showMenuButton();
    }

    public void hideMenuIcon() {
        hideRightImage();
    }

    public ImageView getMenuButton() {
        return mToolBarRightImageView;
    }

    /**
     * showLeftButton, showLeftImage, showLeftImageView, showLeftBackButton, applyBackIcon and
     * configureLeftButton all show the back icon through showBackButton.
     */
    public void showLeftButton() {
        showBackButton();
    }

    public void showLeftImage() {
        showBackButton();
    }

    public void showLeftImageView() {
        showBackButton();
    }

    public void showLeftBackButton() {
        showBackButton();
    }

    public void applyBackIcon() {
        showBackButton();
    }

    public void configureLeftButton() {
        showBackButton();
    }

    /**
     * Changes only visibility; the current image and tint are kept.
     */
    public void initLeftButton() {
        setViewVisibility(mToolBarLeftImageView, View.VISIBLE);
    }

    public void hideLeftImageView() {
        hideLeftImage();
    }

    public void setLeftImageVisibility(int visibility) {
        setViewVisibility(mToolBarLeftImageView, visibility);
    }

    /**
     * resId 0 hides the left image; any other id shows it.
     */
    public void setLeftImageResource(int resId) {
        setLeftImage(resId, resId != 0);
    }

    public ImageView getLeftView() {
        return mToolBarLeftImageView;
    }

    public ImageView getLeftButton() {
        return mToolBarLeftImageView;
    }

    /**
     * Restores the back icon only when the left view is bound; click listeners are not changed.
     */
    public void clearLeftAction() {
        if (mToolBarLeftImageView != null) {
            showBackButton();
        }
    }

    /**
     * Removes only the right text's click listener; its text and visibility are kept.
     */
    public void clearRightAction() {
        if (mToolBarRightTextView != null) {
            mToolBarRightTextView.setOnClickListener(null);
        }
    }

    public void showRightButton() {
        setViewVisibility(mToolBarRightImageView, View.VISIBLE);
    }

    public void showRightImageView() {
        showRightButton();
    }

    public void hideRightButton() {
        hideRightImage();
    }

    public void hideRightIcon() {
        hideRightImage();
    }

    public void clearRightIcon() {
        hideRightInnerImage();
    }

    public void hideRightImageView() {
        hideRightImage();
    }

    public void hideActionButton() {
        hideRightImage();
    }

    public void setRightButton(int resId, boolean isVisible) {
        setRightImage(resId, isVisible);
    }

    public void setRightButtonImage(int resId, boolean isVisible) {
        setRightImage(resId, isVisible);
    }

    public void showRightImageButton(int resId, boolean isVisible) {
        setRightImage(resId, isVisible);
    }

    public void setRightIconVisible(int resId, boolean isVisible) {
        setRightImage(resId, isVisible);
    }

    /**
     * Unlike setRightImage, applies no tint and does not read toolBarHook.
     */
    public void setRightIcon(int resId, boolean isVisible) {
        setRightImageWithTint(resId, isVisible, -1);
    }

    /**
     * Returns the right inner image, not the mToolBarRightImageView that getRightButton returns.
     */
    public ImageView getRightIconView() {
        return mToolBarRightInnerImageView;
    }

    public ImageView getRightButton() {
        return mToolBarRightImageView;
    }

    public TextView getRightView() {
        return mToolBarRightTextView;
    }

    public void setRightText(int resId) {
        setRightTextRes(resId);
    }

    public void setRightTextResource(int resId) {
        setRightTextRes(resId);
    }

    public void setRightButtonText(int resId) {
        setRightTextRes(resId);
    }

    public void showRightTextButton(int resId) {
        setRightTextRes(resId);
    }

    public void showConfirmButton() {
        setRightTextRes(R.string.confirm);
    }

    public void showRightText(int resId) {
        setRightTextRes(resId);
    }

    public void showRightText(String text) {
        setRightText(text);
    }

    public void showRightTextView() {
        setViewVisibility(mToolBarRightTextView, View.VISIBLE);
    }

    public void showRightLayout() {
        showRightTextView();
    }

    /**
     * Takes a View visibility constant such as View.GONE.
     */
    public void setRightVisibility(int visibility) {
        setViewVisibility(mToolBarRightTextView, visibility);
    }

    public void hideRightText() {
        setViewVisibility(mToolBarRightTextView, View.GONE);
    }

    public void enableRightText() {
        if (mToolBarRightTextView != null) {
            mToolBarRightTextView.setEnabled(true);
        }
    }

    public void disableRightText() {
        if (mToolBarRightTextView != null) {
            mToolBarRightTextView.setEnabled(false);
        }
    }

    /**
     * Hides the right image, inner image and text.
     */
    public void hideRightButtons() {
        // The text is cleared through setRightText(null), so the text view goes GONE while the two
        // image views go INVISIBLE.
        hideRightImage();
        hideRightInnerImage();
        clearRightText();
    }

    public void hideRightImageViews() {
        hideRightImage();
        hideRightInnerImage();
    }

    public void hideRightViews() {
        hideRightButtons();
    }

    public void resetRightButtons() {
        hideRightButtons();
    }

    public void resetButtons() {
        hideLeftImage();
        hideRightButtons();
    }

    /**
     * initRightButton and configureRightButton hide all right-side views rather than showing one.
     */
    public void initRightButton() {
        hideRightButtons();
    }

    public void configureRightButton() {
        hideRightButtons();
    }

    /**
     * Back to a plain toolbar: no title, subtitle, images or right text.
     */
    public void reset() {
        // Corner texts, bubble, logo, background and progress bar are left as they are. The empty
        // title also empties titleText, so a later restoreTitle restores nothing.
        setTitle("");
        setSubtitle(null);
        resetButtons();
        hideLeftInnerImage();
    }

    public void resetToolbar() {
        reset();
    }

    public void clearState() {
        reset();
    }

    public void refresh() {
        if (toolbar != null) {
            toolbar.requestLayout();
        }
    }

    public void showToolbar() {
        setToolbarVisibility(View.VISIBLE);
    }

    public void setToolbarVisibility(int visibility) {
        if (toolbar != null) {
            toolbar.setVisibility(visibility);
        }
    }

    public void setBackgroundResource(int resId) {
        if (toolbar != null) {
            toolbar.setBackgroundResource(resId);
        }
    }

    public void setStyle(int backgroundColor) {
        setBackgroundColor(backgroundColor);
    }

    /**
     * Image viewers: white title over a black toolbar.
     */
    public void applyDarkTheme() {
        setBackgroundColor(Color.BLACK);
        setTitleColor(Color.WHITE);
        hideBottomLine();
    }

    public void applyViewerStyle() {
        applyDarkTheme();
    }

    public void applyDarkBackground() {
        setBackgroundColor(Color.BLACK);
    }

    public void applyTransparentStyle() {
        setBackgroundColor(Color.TRANSPARENT);
        // The bottom line is hidden together with the background so no divider remains on the
        // transparent bar.
        hideBottomLine();
    }

    /**
     * Shared null guard that makes the visibility-only helpers no-ops before binding.
     */
    private void setViewVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    // Keys: 1 left top, 2 right top, 4 left bottom, 8 right bottom
    private void applyCachedTexts() {
        // The cache is static and shared by every handler. SparseArray iterates in ascending key
        // order, and keys other than the four listed are skipped.
        SparseArray<String> cache = ToolBarTextStore.getCache();
        for(int i = 0; i < cache.size(); i++) {
            int key = cache.keyAt(i);
            String text = cache.valueAt(i);
            switch (key) {
                case 1:
                    setLeftTopCornerText(text);
                    break;
                case 2:
                    setRightTopCornerText(text);
                    break;
                case 4:
                    setLeftBottomCornerText(text);
                    break;
                case 8:
                    setRightBottomCornerText(text);
                    break;
                default:
                    break;
            }
        }
    }

    /*
     * Corner texts that are applied to the toolbar when it is bound
     */
    public static class ToolBarTextStore {
        /**
         * Static, so one map is shared by all ToolBarHandler instances; its keys are the corner
         * codes read in applyCachedTexts.
         */
        private static SparseArray<String> textCache = new SparseArray<>();

        /**
         * Private, yet reachable from the enclosing ToolBarHandler through Java's nested-class
         * access.
         */
        private static SparseArray<String> getCache() {
            return textCache;
        }
    }

}
