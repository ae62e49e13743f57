/*
 * Provides one tab of a bottom tab bar, built from an icon, a label and a count bubble. The
 * constructor inflates the layout, binds the child views and gives the tab zero width with weight
 * 1, so sibling tabs split the bar's width equally. bind then fills the icon and label from a
 * PageInfo and reports this tab's content page to the listener on each click. setSelected tints
 * the icon and label with the selected or normal color.
 */
package com.galvinia.soltenor.ui;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.galvinia.soltenor.util.config.PageInfo;
import com.hkgcommunity.R;

public class MainScreenBottomTabBarItem extends FrameLayout {

    ImageView mImageView;

    TextView mTextView;

    TextView mBubbleTextView;

    /**
     * The page key handed to the listener on click; it stays null until bind runs.
     */
    private String contentPage;
    private MainScreenBottomTabBar.OnTabSelectedListener listener;

    public MainScreenBottomTabBarItem(Context context) {
        super(context);
        initView();
    }

    /**
     * Call this after construction. Each call replaces the stored page, the listener and the click
     * handler, and returns the tab to the unselected state.
     */
    public void bind(String contentPage, final PageInfo pageInfo, MainScreenBottomTabBar.OnTabSelectedListener listener) {
        applySelectableBackground();
        this.contentPage = contentPage;
        this.listener = listener;
        mImageView.setImageResource(pageInfo.nameRes);

        // A non-empty tag is shown as literal text; otherwise the title string resource is used.
        if(TextUtils.isEmpty(pageInfo.tag)) {
            mTextView.setText(pageInfo.titleRes);
        } else {
            mTextView.setText(pageInfo.tag);
        }

        // The icon has a drawable only from here on, so the icon tint is applied here; the call in
        // initView skipped it.
        setSelected(false);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the listener is null, clicks are ignored.
                if(MainScreenBottomTabBarItem.this.listener != null) {
                    MainScreenBottomTabBarItem.this.listener.onTabSelected(MainScreenBottomTabBarItem.this.contentPage);
                }
            }
        });
    }

    /**
     * Resolving the theme attribute gives the tab the theme's press feedback; if the theme lacks
     * it, the background is left unchanged.
     */
    private void applySelectableBackground() {
        TypedValue outValue = new TypedValue();
        if (getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)) {
            setBackgroundResource(outValue.resourceId);
        }
    }

    /**
     * For example, 5 shows "5", 150 shows "99+", and 0 or any negative count clears the text and
     * hides the bubble.
     */
    public void setBubbleCount(int count) {
        if(count > 0) {
            String countString = String.valueOf(count);
            if(count > 99) {
                countString = "99+";
            }
            mBubbleTextView.setText(countString);
            mBubbleTextView.setVisibility(VISIBLE);
        } else {
            mBubbleTextView.setText("");
            mBubbleTextView.setVisibility(GONE);
        }
    }

    public String getContentPage() {
        return contentPage;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        tintText(selected);
        tintIcon(selected);
    }

    private void initView() {
        View rootView = inflate(getContext(), R.layout.view_main_screen_bottom_tab_bar_item, this);
        ButterKnife.bind(this, rootView);

        // Zero width with weight 1 lets a LinearLayout parent split its width evenly among tabs.
        // The weight line needs the params to be LinearLayout.LayoutParams.
        int height = getResources().getDimensionPixelSize(R.dimen.main_screen_bottom_tab_bar_height);
        if((LinearLayout.LayoutParams)getLayoutParams() == null)
            setLayoutParams(new LinearLayout.LayoutParams(0, height));
        else {
            getLayoutParams().width = 0;
            getLayoutParams().height = height;
        }

        ((LinearLayout.LayoutParams)getLayoutParams()).weight = 1;
        // At this point only the label is tinted, because tintIcon returns early while the image
        // has no drawable.
        setSelected(false);
    }

    private void tintIcon(boolean selected) {
        if(mImageView.getDrawable() == null)
            return;

        int color = selected ?
                ContextCompat.getColor(getContext(), R.color.main_screen_bottom_tab_bar_item_selected) :
                ContextCompat.getColor(getContext(), R.color.main_screen_bottom_tab_bar_item_normal);
        // mutate gives this view its own drawable state, so the color filter does not spread to
        // other views using the same resource. SRC_ATOP recolors the opaque pixels and keeps their
        // alpha.
        mImageView.getDrawable().mutate();
        mImageView.getDrawable().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    private void tintText(boolean selected) {
        int color = selected ?
                ContextCompat.getColor(getContext(), R.color.main_screen_bottom_tab_bar_item_selected) :
                ContextCompat.getColor(getContext(), R.color.main_screen_bottom_tab_bar_item_normal);
        mTextView.setTextColor(color);
    }
}
