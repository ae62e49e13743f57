/*
 * Lists bookable pages stored in Realm as tappable rows, or a coming-soon panel when there are
 * none. initUi opens a Realm, queues a fetch job and subscribes an async query sorted by order,
 * and every change to it rebuilds the rows. Tapping a row opens its address in a pop-up web
 * activity; returning from it with the matching request code queues an events fetch. The Realm and
 * listener are released in onDestroyView.
 */
package com.galvinia.soltenor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.galvinia.soltenor.activity.AaCommPopUpWebActivity;
import com.galvinia.soltenor.job.AaCommGetAccPageJob;
import com.galvinia.soltenor.job.AaCommGetEventsJob;
import com.galvinia.soltenor.job.JobManagerProvider;
import com.galvinia.soltenor.realm.AaCommRealmProvider;
import com.galvinia.soltenor.realm.model.AaCommRealmAccPage;
import com.galvinia.soltenor.ui.AaCommHkiaBookingItem;
import com.hkgcommunity.R;

import io.realm.OrderedCollectionChangeSet;
import io.realm.Realm;
import io.realm.RealmResults;

public class AaCommHkiaFragment extends BaseDisposableFragment {

    private Realm realm;
    private RealmResults<AaCommRealmAccPage> bookingResults;
    /**
     * Static, so every instance shares it; onActivityResult compares against it to recognise
     * returns from the web page.
     */
    private static int requestCode = 1;

    LinearLayout mBookingLayout;
    LinearLayout mComingSoonLayout;
    LinearLayout mBookingContainerLayout;

    public static AaCommHkiaFragment newInstance() {
        Bundle args = new Bundle();
        AaCommHkiaFragment fragment = new AaCommHkiaFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_aa_comm_hkia, container, false);

        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    protected void initUi() {
        realm = AaCommRealmProvider.openAaCommRealm(requireContext());

        JobManagerProvider.getJobManager().addJobInBackground(new AaCommGetAccPageJob());

        subscribeBookings();
    }

    private void subscribeBookings() {

        bookingResults = realm.where(AaCommRealmAccPage.class)
                .sort("order")
                .findAllAsync();

        bookingResults.addChangeListener((results, changeSet) -> {
            onBookingsChanged(results, changeSet);
        });
    }

    /**
     * Every delivery, including the initial load, rebuilds the whole list, so the change set is
     * not consulted.
     */
    private void onBookingsChanged(RealmResults results, OrderedCollectionChangeSet changeSet) {
        refreshBookings();
    }

    private void refreshBookings() {

        // A null result set or one still empty before the async query completes both show the
        // coming-soon panel.
        if (bookingResults == null || bookingResults.isEmpty()) {

            mBookingContainerLayout.setVisibility(View.GONE);
            mComingSoonLayout.setVisibility(View.VISIBLE);

        } else {

            mBookingContainerLayout.setVisibility(View.VISIBLE);
            mComingSoonLayout.setVisibility(View.GONE);
            // Old rows are removed first so repeated changes do not stack duplicates.
            mBookingLayout.removeAllViews();

            for (AaCommRealmAccPage booking : bookingResults) {
                AaCommHkiaBookingItem bookingItem = new AaCommHkiaBookingItem(requireContext());
                bookingItem.bindBooking(booking)
                        .setOnItemClickListener(() -> openBookingUrl(booking));
                mBookingLayout.addView(bookingItem);
            }
        }
    }

    private void openBookingUrl(AaCommRealmAccPage bookingItem) {
        Intent intent = new Intent(getContext(), AaCommPopUpWebActivity.class);
        intent.putExtra("EXTRA_URL", bookingItem.getEmail());

        startActivityForResult(intent, requestCode);

        // Enter animation for the new activity; 0 gives the current one no exit animation.
        requireActivity().overridePendingTransition(R.anim.aa_comm_slide_enter, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == AaCommHkiaFragment.requestCode) {
            // Any result code counts, including cancel; only the request code is checked.
            JobManagerProvider.getJobManager().addJobInBackground(new AaCommGetEventsJob());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ButterKnife.unbind(this);

        // Listener removal precedes the close so no callback reaches a closed Realm; after this
        // the results are no longer refreshed.
        if (bookingResults != null) {
            bookingResults.removeAllChangeListeners();
        }

        if (realm != null) {
            realm.close();
        }
    }
}
