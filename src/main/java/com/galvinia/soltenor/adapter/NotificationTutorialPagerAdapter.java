/*
 * Supplies tutorial pages for a ViewPager, one NotificationTutorialItemFragment per TutorialCard.
 * Cards are added only when the device model contains "xiaomi", so on other devices the pager has
 * no pages. saveState returns null, so page fragment state is not kept when the pager is
 * recreated.
 */
package com.galvinia.soltenor.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.galvinia.commonutils.DeviceUtils;
import com.galvinia.soltenor.fragment.NotificationTutorialItemFragment;
import com.hkgcommunity.R;

import java.util.ArrayList;

public class NotificationTutorialPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

	/**
	 * Data for one page: the drawable, the title and the description.
	 */
	private static class TutorialCard {
		public int iconRes;
		public String cardTitle;
		public String cardDescription;

		public TutorialCard(int iconRes, String cardTitle, String cardDescription) {
			this.iconRes = iconRes;
			this.cardTitle = cardTitle;
			this.cardDescription = cardDescription;
		}
	}

	private ArrayList<TutorialCard> cards = new ArrayList<>();
	private Context context;
	private String title;

	public NotificationTutorialPagerAdapter(FragmentManager fm, String title, Context context) {
		super(fm);
		this.title = title;
		this.context = context;
		// The card list is filled only here; on any other model getCount stays 0.
		if (DeviceUtils.isModelContaining("xiaomi")) {
			addXiaomiCards();
		}
	}

	@Override
	public Parcelable saveState() {
		// Returning null keeps FragmentStatePagerAdapter from saving page fragment states, so
		// restoreState has nothing to bring back.
		return null;
	}

	@Override
	public Fragment getItem(int position) {
		// A fresh fragment is built each time the pager asks; position must be below cards.size().
		TutorialCard card = cards.get(position);
		return NotificationTutorialItemFragment.newInstance(card.iconRes, card.cardTitle, card.cardDescription);
	}

	@Override
	public int getCount() {
		return cards.size();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		super.destroyItem(container, position, object);
	}

	private void addXiaomiCards() {
		cards.clear();

		// The app name is inserted into the first title and the third description.
		String appName = context.getString(R.string.app_name);

		cards.add(new TutorialCard(R.drawable.notification_tutorial_xiaomi_1,
				context.getString(R.string.notification_tutorial_card_item_xiaomi_title_1, appName),
				context.getString(R.string.notification_tutorial_card_item_xiaomi_desc_1)));

		// Pages two and three carry an empty title.
		cards.add(new TutorialCard(
				R.drawable.notification_tutorial_xiaomi_2, "",
				context.getString(R.string.notification_tutorial_card_item_xiaomi_desc_2)));

		cards.add(new TutorialCard(
				R.drawable.notification_tutorial_xiaomi_3, "",
				context.getString(R.string.notification_tutorial_card_item_xiaomi_desc_3, appName)));
	}

}
