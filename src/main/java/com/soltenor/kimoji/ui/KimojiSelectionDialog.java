/*
 * Shows a full-screen dialog where the user pages through kimoji categories, picks one and gets it
 * back through OnKimojiSelectedListener. A ViewPager holds one grid per category, and a
 * CategoryBar mirrors the current page: a page change selects the bar entry and sets the title,
 * while a bar tap moves the pager. A valid pick is saved to KimojiStorage, passed to the listener
 * and closes the dialog. Views are built in onCreateView, the pager is wired in onActivityCreated,
 * and the window is sized in onStart.
 */
package com.soltenor.kimoji.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.soltenor.kimoji.ResourceIds;
import com.soltenor.kimoji.adapter.KimojiPagerAdapter;
import com.soltenor.kimoji.util.CategoryBar;
import com.soltenor.kimoji.util.KimojiStorage;
import com.soltenor.kimoji.emoji.KimojiCategory;
import com.soltenor.kimoji.emoji.Kimojicon;

public class KimojiSelectionDialog extends DialogFragment {

    private ViewPager viewPager;
    private CategoryBar categoryBar;
    private TextView titleView;

    private KimojiCategory[] categories;
    private KimojiSelectionDialog.OnKimojiSelectedListener selectionListener;

    public static KimojiSelectionDialog newInstance() {
        // Opens on the first category when storage holds any saved kimojicons, otherwise on the
        // second.
        int initPageIndex = (KimojiStorage.getSavedKimojicons().length > 0) ? 0 : 1;
        return newInstance(initPageIndex);
    }

    public static KimojiSelectionDialog newInstance(int initCategoryIndex) {
        KimojiSelectionDialog fragment = new KimojiSelectionDialog();
        Bundle args = new Bundle();
        // Kept in the arguments so the start page survives fragment recreation; it is read back in
        // onActivityCreated.
        args.putInt("EXTRA_INIT_PAGE_INDEX", initCategoryIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Drops the dialog's title bar and makes its window background transparent so only the
        // inflated layout shows.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        View layoutView = getActivity().getLayoutInflater().inflate(ResourceIds.layout.fragment_kimoji_selection_dialog, null);

        viewPager = layoutView.findViewById(ResourceIds.id.kimoji_selection_dialog_viewpager);
        titleView = layoutView.findViewById(ResourceIds.id.kimoji_selection_dialog_cate_title_textview);
        LinearLayout categoryBarLayout = layoutView.findViewById(ResourceIds.id.kimoji_cate_selection_bar_layout);

        // categoryBarListener is a field initializer, so it already exists when the bar is built
        // here.
        categoryBar = new CategoryBar(categoryBarLayout, categoryBarListener);

        return layoutView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Must be set before any page or bar callback, since both listeners index this array.
        categories = KimojiCategory.getCategories();

        KimojiPagerAdapter pagerAdapter = new KimojiPagerAdapter(
                getChildFragmentManager(),
                categories,
                new KimojiGridFragment.OnKimojiClickListener() {
                    @Override
                    public void onKimojiClick(int position, Kimojicon kimoji) {
                        // Ignores a null kimoji or one without an image entry name; otherwise
                        // saves it, notifies the listener if any, and closes the dialog.
                        if (!(kimoji == null || TextUtils.isEmpty(kimoji.imageResEntryName))) {
                            KimojiStorage.saveKimojicon(kimoji);
                            if (selectionListener != null) {
                                selectionListener.onKimojiSelected(kimoji);
                            }
                            dismiss();
                        }
                    }
                });

        ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the bar selection and the title in step with the page, whether the user
                // swiped or a bar tap moved the pager.
                categoryBar.selectCategory(categories[position].getId());
                titleView.setText(categories[position].getTitle());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        // Added before setAdapter and setCurrentItem so the jump to a non-zero start page reaches
        // the listener.
        viewPager.addOnPageChangeListener(pageChangeListener);

        viewPager.setAdapter(pagerAdapter);

        int initPageIndex = getArguments().getInt("EXTRA_INIT_PAGE_INDEX");
        viewPager.setCurrentItem(initPageIndex);
        // The pager calls onPageSelected only when the page changes, so page 0 is marked here.
        pageChangeListener.onPageSelected(viewPager.getCurrentItem());
    }

    public void setSelectionListener(OnKimojiSelectedListener listener) {
        this.selectionListener = listener;
    }

    private CategoryBar.OnCategorySelectedListener categoryBarListener = new CategoryBar.OnCategorySelectedListener() {
        @Override
        public void onCategorySelected(int categoryId) {
            // Linear search from category id to page index; an unknown id leaves the pager where
            // it is. Moving without animation still fires onPageSelected, which updates the bar
            // and the title.
            for (int i=0; i<categories.length; i++) {
                if (categories[i].getId() == categoryId) {
                    viewPager.setCurrentItem(i, false);
                    break;
                }
            }
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // Runs in onStart, when the dialog window exists, and stretches it to the full display
        // size in pixels.
        window.setLayout(getWidth(), getHeight());
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    private int getWidth() {
        WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = getDisplayMetrics(manager);
        return metrics.widthPixels;
    }

    private int getHeight() {
        WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = getDisplayMetrics(manager);
        return metrics.heightPixels;
    }

    /**
     * Fills metrics from the default display; getWidth and getHeight each call this separately.
     */
    private static DisplayMetrics getDisplayMetrics(WindowManager manager) {
        DisplayMetrics metrics = new DisplayMetrics();
        Display display = manager.getDefaultDisplay();
        display.getMetrics(metrics);
        return metrics;
    }

    public interface OnKimojiSelectedListener {
        void onKimojiSelected(Kimojicon kimoji);
    }
}
