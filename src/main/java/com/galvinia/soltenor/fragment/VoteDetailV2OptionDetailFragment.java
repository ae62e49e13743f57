/*
 * Pages through the options of the current vote one at a time, lets the user toggle them, and
 * reports the resulting selection back to the screen that started it. The vote comes from
 * SoltenorHelper, while the starting option and the starting selection come from the arguments.
 * Toggles arrive as LabelEnabled events. Each one updates the selection set, pushes it to the
 * pager adapter and rewrites the activity's result, so the returned selection is whatever was
 * chosen last when the activity finishes.
 */
package com.galvinia.soltenor.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.galvinia.soltenor.event.LabelEnabled;
import com.galvinia.soltenor.adapter.VoteDetailOptionPagerAdapter;
import com.galvinia.soltenor.api.model.VoteResponseV2;
import com.galvinia.soltenor.util.SoltenorHelper;
import com.hkgcommunity.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class VoteDetailV2OptionDetailFragment extends BaseFragment {

    /**
     * Keys for the arguments; the vote list screen uses the same names for the intent extras it
     * sends.
     */
    static final String EXTRA_INIT_OPTION_ID = "EXTRA_INIT_OPTION_ID";
    static final String EXTRA_SELECTED_OPTION_IDS = "EXTRA_SELECTED_OPTION_IDS";
    static final String EXTRA_IS_READ_ONLY_MODE = "EXTRA_IS_READ_ONLY_MODE";
    static final String EXTRA_IS_RESULT_MODE = "EXTRA_IS_RESULT_MODE";
    /**
     * Key of the selection list placed in the activity result and read by the vote list screen.
     */
    static final String OPT_DETAIL_EXTRA_RETURN_SELECTED_OPTION_IDS = "EXTRA_RETURN_SELECTED_OPTION_IDS";

    private VoteDetailOptionPagerAdapter pagerAdapter;

    ViewPager mViewPager;
    TextView mIndicatorTextView;
    private VoteResponseV2 voteResponse;

    /**
     * Ids currently chosen. The set is replaced in getProjection, handed to the pager adapter, and
     * handed to it again after each toggle.
     */
    private Set<String> selectedOptionIds = new HashSet<>();

    /**
     * Copies the four values into the arguments that getProjection and onOptionToggled read.
     */
    public static VoteDetailV2OptionDetailFragment newInstance(String selectedOptionId,
                                                             ArrayList<String> selectedOptionIds,
                                                             boolean isReadOnlyMode,
                                                             boolean isResultMode) {

        VoteDetailV2OptionDetailFragment fragment = new VoteDetailV2OptionDetailFragment();

        Bundle args = new Bundle();
        args.putString(EXTRA_INIT_OPTION_ID, selectedOptionId);
        args.putStringArrayList(EXTRA_SELECTED_OPTION_IDS, selectedOptionIds);
        args.putBoolean(EXTRA_IS_READ_ONLY_MODE, isReadOnlyMode);
        args.putBoolean(EXTRA_IS_RESULT_MODE, isResultMode);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View contentView = inflater.inflate(R.layout.fragment_vote_detail_v2_option_detail, container, false);
        ButterKnife.bind(this, contentView);

        return contentView;
    }

    /**
     * Without a current vote, the activity is closed at once. Options are sorted in place by
     * order, the same key the list screen sorts by, and their ids in that order become the pager's
     * pages.
     */
    @Override
    protected void getProjection() {
        getHostActivity().getToolBarHandler().showLeftButton();
        getHostActivity().getToolBarHandler().hideRightButton();

        // The vote is taken from SoltenorHelper, not from the arguments
        voteResponse = SoltenorHelper.getCurrentVote();
        if (voteResponse == null) {
            getActivity().finish();
            return;
        }

        List<String> optionIds = new ArrayList<>(voteResponse.options.size());
        List<VoteResponseV2.Option> options = voteResponse.options;

        Collections.sort(options, (o1, o2) -> {
            return o1.order - o2.order;
        });

        for (VoteResponseV2.Option option : options) {
            optionIds.add(option.option_id);
        }

        final String selectedOptionId = getArguments().getString(EXTRA_INIT_OPTION_ID);

        final ArrayList<String> readySelectedOptionIds = getArguments().getStringArrayList(EXTRA_SELECTED_OPTION_IDS);
        selectedOptionIds = new HashSet<>();
        if (readySelectedOptionIds != null) {
            selectedOptionIds.addAll(readySelectedOptionIds);
        }

        // Sets the result before any toggle, so leaving without a change still returns RESULT_OK
        // with the starting selection.
        onNotFound();

        final boolean isResultMode = getArguments().getBoolean(EXTRA_IS_RESULT_MODE);

        pagerAdapter = new VoteDetailOptionPagerAdapter(getChildFragmentManager(),
                optionIds,
                selectedOptionIds,
                isResultMode);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The position is zero-based and the addition happens before the string
                // concatenation, so page 0 of 3 options reads 1 / 3.
                String indicatorText = position + 1 + " / " + optionIds.size();
                mIndicatorTextView.setText(indicatorText);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mViewPager.setAdapter(pagerAdapter);
        // indexOf gives -1 when the id is absent, so the start falls back to the first page.
        int startPagePosition = Math.max(0, optionIds.indexOf(selectedOptionId));
        mViewPager.setCurrentItem(startPagePosition);

        String indicatorText = startPagePosition + 1 + " / " + optionIds.size();
        mIndicatorTextView.setText(indicatorText);
    }

    /**
     * Only the left toolbar button is handled; it closes the activity, which keeps the result set
     * last.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.toolbar_left_imageview:
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Stores a copy of the current selection as the activity's RESULT_OK result. It is called
     * after setup and after every toggle, so the vote list screen receives the latest selection.
     */
    private void onNotFound() {
        Intent intent = new Intent();
        intent.putExtra(OPT_DETAIL_EXTRA_RETURN_SELECTED_OPTION_IDS,
                new ArrayList<>(selectedOptionIds));

        getActivity().setResult(Activity.RESULT_OK, intent);
    }

    @Override
    protected io.reactivex.disposables.Disposable createSubscription(io.reactivex.Observable<Object> eventStream) {
        return eventStream
                .subscribe(this::handleEvent);
    }

    /**
     * Only LabelEnabled events are handled, and their label is treated as an option id.
     */
    private void handleEvent(Object event) throws Exception {
        if (event instanceof LabelEnabled) {
            onOptionToggled((LabelEnabled) event);
        }
    }

    /**
     * Does nothing in read-only mode, and an already selected id is removed. Otherwise a
     * single-choice vote first clears the set, so the new option replaces the old one. A
     * multiple-choice vote with a positive max_choice refuses the add once that many ids are
     * selected; for example, two selected with a maximum of two shows the max message and leaves
     * the set unchanged. A max_choice of zero or less sets no cap.
     */
    private void onOptionToggled(LabelEnabled event) {
        final boolean isReadOnlyMode = getArguments().getBoolean(EXTRA_IS_READ_ONLY_MODE);
        if (isReadOnlyMode) return;

        if (selectedOptionIds.contains(event.label)) {
            selectedOptionIds.remove(event.label);

        } else {

            if (!voteResponse.allow_multiple_choice) {
                selectedOptionIds.clear();
            }

            int maxChoice = voteResponse.max_choice;
            boolean isMaxAchieved = voteResponse.allow_multiple_choice
                    && (maxChoice > 0)
                    && (selectedOptionIds.size() >= maxChoice);

            if (isMaxAchieved) {
                getHostActivity().getDialogHelper().showMessage(getString(R.string.vote_detail_v2_max_selection, maxChoice));

            } else {
                selectedOptionIds.add(event.label);
            }

        }

        pagerAdapter.setSelectedIds(selectedOptionIds);

        onNotFound();
    }
}
