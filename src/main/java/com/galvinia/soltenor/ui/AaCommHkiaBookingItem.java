/*
 * Booking card: init sets full-width layout params and horizontal padding, then inflates and binds
 * the views. bindBooking shows the booking's second name as the title and uses Picasso to load an
 * image whose URL the shared manager builds from the booking's phone value. Taps are passed on
 * with no arguments to an optional listener.
 */
package com.galvinia.soltenor.ui;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvinia.soltenor.realm.model.AaCommRealmAccPage;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.hkgcommunity.R;
import com.squareup.picasso.Picasso;

public class AaCommHkiaBookingItem extends FrameLayout {
    private AaCommRealmAccPage booking;
    private OnItemClickListener listener;

    ImageView mImageView;

    TextView mTitleTextView;

    public AaCommHkiaBookingItem(Context context) {
        super(context);

        init();
    }

    private void init() {
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

        // With clipToPadding off, children can draw into the horizontal padding.
        setClipToPadding(false);
        int padding = getResources().getDimensionPixelSize(R.dimen.aa_comm_hkia_content_padding);
        setPadding(padding, 0, padding, 0);

        inflate(getContext(), R.layout.view_aa_comm_hkia_booking_item, this);

        ButterKnife.bind(this);
    }

    public AaCommHkiaBookingItem bindBooking(AaCommRealmAccPage hkiaBooking) {
        booking = hkiaBooking;

        mTitleTextView.setText(booking.getName2());

        // The phone value is the key used to look up the image URL.
        String unique = hkiaBooking.getPhone();
        String url = SharedManagerProvider.getSharedManager().getImageUrl(unique);

        // fit() waits until the image view is measured and resizes to its bounds; centerCrop then
        // fills those bounds and crops the overflow.
        Picasso.with(getContext())
                .load(url)
                .fit()
                .centerCrop()
                .into(mImageView);

        return this;
    }

    public AaCommHkiaBookingItem setOnItemClickListener(OnItemClickListener li) {
        listener = li;
        return this;
    }

    void onItemClick() {
        // With no listener set, the tap is ignored.
        if (listener != null) {
            listener.onItemClick();
        }
    }

    public interface OnItemClickListener {
        void onItemClick();
    }
}
