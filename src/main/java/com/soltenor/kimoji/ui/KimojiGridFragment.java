/*
 * Shows one category's kimojicons in a grid and forwards taps to a listener. newInstance stores
 * the category in the fragment's arguments, and onCreateView inflates the layout.
 * onActivityCreated then reads the category back, fills a KimojiAdapter and binds it to the grid.
 * Taps resolve the item through the same adapter, so position and Kimojicon refer to the same
 * cell.
 */
package com.soltenor.kimoji.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.soltenor.kimoji.ResourceIds;
import com.soltenor.kimoji.adapter.KimojiAdapter;
import com.soltenor.kimoji.emoji.KimojiCategory;
import com.soltenor.kimoji.emoji.Kimojicon;

public class KimojiGridFragment extends Fragment implements AdapterView.OnItemClickListener {

    private KimojiAdapter adapter;

    private OnKimojiClickListener listener;

    public static KimojiGridFragment newInstance(KimojiCategory category) {
        KimojiGridFragment fragment = new KimojiGridFragment();
        Bundle args = new Bundle();
        // putSerializable requires KimojiCategory to be Serializable; the same key is read back in
        // onActivityCreated.
        args.putSerializable("EXTRA_KIMOJI_CATEGORY", category);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, using the activity's inflater rather than the one passed in.
        View layoutView = getActivity().getLayoutInflater().inflate(ResourceIds.layout.fragment_kimoji_listing, null);
        return layoutView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        KimojiCategory category = (KimojiCategory) getArguments().get("EXTRA_KIMOJI_CATEGORY");

        // getView() returns the layout from onCreateView, which the fragment lifecycle runs before
        // this method.
        GridView gridView = (GridView) getView().findViewById(ResourceIds.id.kimoji_listing_gridview);

        adapter = new KimojiAdapter();
        adapter.setCategory(category);

        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
    }

    public void setListener(OnKimojiClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps made before a listener is set are dropped.
        if (listener != null) {
            listener.onKimojiClick(position, adapter.getKimojicon(position));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public interface OnKimojiClickListener {
        void onKimojiClick(int position, Kimojicon kimoji);
    }
}
