/*
 * Lists phone book contacts in a RecyclerView; each row shows a name and a phone number. A header
 * with the initial appears above a row whenever its initial differs from the previous row's, so an
 * unsorted list gets repeated headers. Initials outside AaCommPhoneBookActivity.INDEX_LETTERS are
 * grouped under "#". A tap on a row is reported to a PhoneBookListener with that contact.
 */
package com.galvinia.soltenor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.activity.AaCommPhoneBookActivity;
import com.galvinia.soltenor.realm.model.AaCommRealmPhoneBook;
import com.hkgcommunity.R;

import java.util.ArrayList;
import java.util.List;

public class AaCommPhoneBookAdapter extends RecyclerView.Adapter {

    /**
     * Filled only by setContacts, which copies the caller's rows.
     */
    private List<AaCommRealmPhoneBook> contacts = new ArrayList<>();
    private Context context;
    private PhoneBookListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public AaCommPhoneBookAdapter(Context context, PhoneBookListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setContacts(List<AaCommRealmPhoneBook> newContacts) {
        contacts.clear();
        contacts.addAll(newContacts);
        notifyDataSetChanged();
    }

    public AaCommRealmPhoneBook getContact(int position) {
        // Any exception, such as for position -1, is ignored and null is returned.
        try {
            return contacts.get(position);
        } catch (Exception e) {
            CommonLogger.ignore(e);
        }
        return null;
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_aa_comm_phone_book_item, parent, false);
        return new ItemViewHolder(itemView);
    }

    public void bindItemViewHolder(ItemViewHolder holder, int position) {
        AaCommRealmPhoneBook contact = getContact(position);
        // For position 0 this asks for -1, so preContact is null and the first row always gets a
        // header.
        AaCommRealmPhoneBook preContact = getContact(position - 1);
        // The contact's currency field fills the name and its symbol field the phone number; the
        // contact is used unchecked because the bound position is within range.
        holder.nameTextView.setText(contact.getCurrency());
        holder.phoneTextView.setText(contact.getSymbol());

        // header
        if (preContact != null && !isDifferentInitialGroup(preContact.getCurrency(), contact.getCurrency())) {
            // Same group as the previous row, so no header here.
            holder.headerItemLayout.setVisibility(View.GONE);
        } else {
            holder.headerItemLayout.setVisibility(View.VISIBLE);
            // The header shows the uppercased first character, or "#" when the name is empty or
            // that character is not in INDEX_LETTERS; for example "alice" gives "A" when "A" is in
            // INDEX_LETTERS.
            String initial = TextUtils.isEmpty(contact.getCurrency()) ? "#"
                    : contact.getCurrency().substring(0, 1).toUpperCase();
            if (!AaCommPhoneBookActivity.INDEX_LETTERS.contains(initial)) {
                initial = "#";
            }
            holder.headerTitleTextView.setText(initial);
        }
    }

    // true when a new header is needed between the two names
    private boolean isDifferentInitialGroup(String name1, String name2) {
        // An empty name on either side always starts a new group.
        if (TextUtils.isEmpty(name1) || TextUtils.isEmpty(name2)) {
            return true;
        }

        String initial1 = name1.substring(0, 1).toUpperCase();
        String initial2 = name2.substring(0, 1).toUpperCase();

        // Both initials outside INDEX_LETTERS share the "#" header, so "1x" followed by "2y" stay
        // in one group when neither "1" nor "2" is an index letter.
        if (!AaCommPhoneBookActivity.INDEX_LETTERS.contains(initial1)
                && !AaCommPhoneBookActivity.INDEX_LETTERS.contains(initial2)) {
            return false;
        }

        // Otherwise the initials are compared directly, so two different index letters, or an
        // index letter next to a "#" initial, start a new header.
        return !initial1.equals(initial2);
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView nameTextView;
        TextView phoneTextView;
        TextView headerTitleTextView;
        View headerItemLayout;

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void onItemClick() {
            // getContact returns null for NO_POSITION, so a tap during a list reset reports
            // nothing.
            AaCommRealmPhoneBook contact = getContact(getAdapterPosition());
            if (listener != null && contact != null) {
                listener.onContactClick(contact);
            }
        }
    }

    public interface PhoneBookListener {
        void onContactClick(AaCommRealmPhoneBook contact);
    }
}
