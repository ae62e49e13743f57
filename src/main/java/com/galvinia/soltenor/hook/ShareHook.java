/*
 * Builds the rows of a share target list and acts on them. Each row is inflated from
 * view_share_to_item and identified by a string tag stored on its label TextView.
 * isShareTypeSupported and shareToContacts read that tag back to decide which share types a row
 * accepts and what tapping it does. By default there is a single contacts row, which launches
 * ShareToUsergroupContactsActivity with the share type, text and media URI as extras.
 */
package com.galvinia.soltenor.hook;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galvinia.commonutils.CompressUtils;
import com.galvinia.soltenor.activity.ShareToUsergroupContactsActivity;
import com.hkgcommunity.R;
import com.soltenor.externalappintegrator.IntegrationAction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShareHook extends BaseHook {
    public List<View> createShareItems(Context context, ViewGroup parent) {
        List<View> items = new ArrayList<>();
        // A subclass can add more rows, and each must carry a tag that getSupportedShareTypes and
        // shareToContacts recognise.
        items.add(createShareItem(context, parent, R.string.content_contacts, R.drawable.drawer_contact,
                "TAG_CONTACTS"));
        return items;
    }

    public boolean isShareTypeSupported(View item, int shareType) {
        String tag = getItemTag(item);
        List<Integer> supported = getSupportedShareTypes(tag);
        // A row without a tag yields an empty tag, which matches no case and so supports no share
        // type.
        return supported.contains(shareType);
    }

    public void shareToContacts(View item, int shareType, final String shareText, final Uri mediaUri) {
        String tag = getItemTag(item);
        // Rows with unrecognised tags do nothing when shared to.
        switch (tag) {
            case "TAG_CONTACTS":
                launchShareActivity(item.getContext(), shareType, shareText, mediaUri);
                break;
            default:
                break;
        }
    }

    private void launchShareActivity(Context context, int shareType, String shareText, Uri mediaUri) {
        Intent shareIntent = new Intent(context, ShareToUsergroupContactsActivity.class);
        shareIntent.putExtra("EXTRA_SHARE_TYPE", shareType);
        shareIntent.putExtra("EXTRA_SHARE_TEXT", shareText);
        shareIntent.putExtra("EXTRA_SHARE_MEDIA_URI", mediaUri);
        context.startActivity(shareIntent);
    }

    protected List<Integer> getSupportedShareTypes(String itemTag) {
        switch (itemTag) {
            case "TAG_CONTACTS":
                return IntegrationAction.slotCodes;
            default:
                return Collections.emptyList();
        }
    }

    final String getItemTag(View item) {
        View label = item.findViewById(R.id.share_to_item_textview);
        // The tag is read from the label view, not from the row itself, because that is where
        // createShareItemView stores it.
        return CompressUtils.nullToEmpty((String) label.getTag());
    }

    final View createShareItem(Context context, ViewGroup parent, int labelRes, int iconRes, String tag) {
        return createShareItemView(context, parent, context.getString(labelRes), iconRes, tag);
    }

    final View createShareItemView(Context context, ViewGroup parent, String label, int iconRes, String tag) {
        View item = inflateShareItem(context, parent);
        TextView labelView = (TextView) item.findViewById(R.id.share_to_item_textview);
        labelView.setText(label);
        labelView.setTag(tag);
        Drawable icon = ContextCompat.getDrawable(context, iconRes);
        labelView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        // mutate() stops the colour filter from reaching other users of the same drawable
        // resource, which share constant state by default. The icon is then tinted with the
        // share_to_item_text colour using SRC_ATOP.
        icon.mutate();
        icon.setColorFilter(getShareTextColor(context), PorterDuff.Mode.SRC_ATOP);
        return item;
    }

    private View inflateShareItem(Context context, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return inflater.inflate(R.layout.view_share_to_item, parent, false);
    }

    final int getShareTextColor(Context context) {
        return ContextCompat.getColor(context, R.color.share_to_item_text);
    }
}
