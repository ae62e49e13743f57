/*
 * Supplies the home screen's topic list and a fixed chat id filter by overriding two hooks of
 * BaseHomeFragment.
 */
package com.galvinia.soltenor.fragment;

import com.galvinia.soltenor.adapter.HomeTopicAdapter;
import com.hkgcommunity.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The home fragment listing the topic entries.
 */
public class HomeTopicsFragment extends BaseHomeFragment {

    /**
     * Builds a new list on each call with four enabled entries, in the order news, chats,
     * contacts, profile. Each entry pairs a drawable, a localized title and the page key it
     * targets. getString needs the fragment to be attached to a context, so this must only run
     * while it is attached.
     */
    @Override
    protected List<HomeTopicAdapter.TopicItem> onNotFound() {
        List<HomeTopicAdapter.TopicItem> itemList = new ArrayList<>(6);

        HomeTopicAdapter.TopicItem newsItem = new HomeTopicAdapter.TopicItem();
        newsItem.imageRes = R.drawable.home_item_news;
        newsItem.title = getString(R.string.content_news);
        // The page keys are plain strings, so the compiler cannot check them against the values
        // they are later matched with.
        newsItem.targetContentPage = "NEWS";
        newsItem.disable = false;
        itemList.add(newsItem);

        HomeTopicAdapter.TopicItem chatItem = new HomeTopicAdapter.TopicItem();
        chatItem.imageRes = R.drawable.home_item_chat;
        chatItem.title = getString(R.string.content_chats);
        chatItem.targetContentPage = "CHATS";
        chatItem.disable = false;
        itemList.add(chatItem);

        HomeTopicAdapter.TopicItem contactItem = new HomeTopicAdapter.TopicItem();
        contactItem.imageRes = R.drawable.home_item_contact;
        contactItem.title = getString(R.string.content_contacts);
        contactItem.targetContentPage = "CONTACTS";
        contactItem.disable = false;
        itemList.add(contactItem);

        HomeTopicAdapter.TopicItem profileItem = new HomeTopicAdapter.TopicItem();
        profileItem.imageRes = R.drawable.home_item_profile;
        profileItem.title = getString(R.string.content_profile);
        profileItem.targetContentPage = "PROFILE";
        profileItem.disable = false;
        itemList.add(profileItem);

        return itemList;
    }

    /**
     * Returns a constant filter string that does not depend on any fragment state.
     */
    @Override
    protected String getChatIdFilter() {
        return "news.category.apptask.featured_news";
    }
}
