/*
 * Shows a horizontal row of TextView chips, with the "+" chip kept last. Each emoji chip stores
 * its state as an Object[] {code, count} tag, which getCode and getCount cast back. setKimojis
 * rebuilds the row from a count map. Taps go to the listener unless disableClick is set, and the
 * listener gets the chip view itself. It can pass that view back to toggleKimojiSelection, which
 * changes only that chip's tag, text and colour, without rebuilding the row.
 */
package com.soltenor.kimoji.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The reactions under a news item: one chip per emoji with its count, marked when the user gave
 * it, and a "+" chip that opens the emoji picker.
 */
public class KimojiCloudView extends LinearLayout {

    /**
     * onKimojiClick gets the tapped chip plus the code and count read from its tag at tap time, so
     * it sees any count changed by toggleKimojiSelection.
     */
    public interface OnKimojiClickListener {
        void onKimojiClick(TextView kimojiText, String code, int count);

        void onAddKimojiClick();
    }

    /**
     * The background is the only visible mark of the user's chips; setChipSelected sets it
     * together with the view's selected flag, so the two always match.
     */
    private static final int SELECTED_COLOR = Color.rgb(0xBB, 0xDE, 0xFB);
    private static final int UNSELECTED_COLOR = Color.rgb(0xEE, 0xEE, 0xEE);

    private OnKimojiClickListener listener;
    /**
     * Checked inside each click handler at tap time, so it also applies to chips built before it
     * was set, including the "+" chip.
     */
    private boolean disableClick;

    public KimojiCloudView(Context context) {
        super(context);
        init();
    }

    public KimojiCloudView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Both constructors end here, so a new view holds only the "+" chip.
     */
    private void init() {
        setOrientation(HORIZONTAL);
        addView(createAddChip());
    }

    public void setOnKimojiClickListener(OnKimojiClickListener listener) {
        this.listener = listener;
    }

    public void setDisableClick(boolean disableClick) {
        this.disableClick = disableClick;
    }

    /**
     * removeAllViews drops the "+" chip as well, so it is created again; the row then holds only
     * "+".
     */
    public void clearKimojis() {
        removeAllViews();
        addView(createAddChip());
    }

    /**
     * Shows a chip for each emoji with a count above 0, most given first; the emojis in mine are
     * marked as the user's.
     */
    public void setKimojis(Map<String, Integer> counts, List<String> mine) {
        clearKimojis();
        if (counts == null) {
            return;
        }
        // Entries with a null key, a null count or a count of 0 or less are skipped. A map with
        // only such entries leaves just the "+" chip.
        List<Map.Entry<String, Integer>> entries = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : counts.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null && entry.getValue() > 0) {
                entries.add(entry);
            }
        }
        // Higher count first, and equal counts by code in String order. Example: {"b":2, "a":2,
        // "c":5} gives c 5, a 2, b 2.
        Collections.sort(entries, (a, b) -> b.getValue().equals(a.getValue())
                ? a.getKey().compareTo(b.getKey()) : b.getValue() - a.getValue());
        // Each chip is inserted at the next index, starting from 0, so the chips keep the sorted
        // order and the "+" chip, added by clearKimojis, stays after them.
        int index = 0;
        for (Map.Entry<String, Integer> entry : entries) {
            TextView chip = createChip(entry.getKey(), entry.getValue());
            // A null mine marks no chip.
            setChipSelected(chip, mine != null && mine.contains(entry.getKey()));
            addView(chip, index++);
        }
    }

    public static boolean isKimojiSelected(TextView kimojiText) {
        return kimojiText.isSelected();
    }

    /**
     * Flips the chip between the user's and not, and counts the user in or out; a chip left at 0
     * goes.
     */
    public void toggleKimojiSelection(TextView kimojiText) {
        // The count goes up by one when the chip becomes the user's and down by one when it stops
        // being theirs. Example: unmarked "a 3" becomes marked "a 4"; a marked chip at 1 drops to
        // 0 and is removed from the row.
        boolean selected = !kimojiText.isSelected();
        int count = getCount(kimojiText) + (selected ? 1 : -1);
        if (count <= 0) {
            removeView(kimojiText);
            return;
        }
        // A new tag array replaces the old one, and the text is rebuilt as "code count", so the
        // tag and the label stay in step.
        kimojiText.setTag(new Object[]{getCode(kimojiText), count});
        kimojiText.setText(getCode(kimojiText) + " " + count);
        setChipSelected(kimojiText, selected);
    }

    /**
     * A new dialog is created on each call and shown under the tag "kimoji_picker"; the pick goes
     * only to selectedListener, and this view is not changed by it.
     */
    public void showKimojiPicker(FragmentManager fragmentManager, KimojiSelectionDialog.OnKimojiSelectedListener selectedListener) {
        KimojiSelectionDialog dialog = KimojiSelectionDialog.newInstance();
        dialog.setSelectionListener(selectedListener);
        dialog.show(fragmentManager, "kimoji_picker");
    }

    private TextView createChip(String code, int count) {
        final TextView chip = newChipView();
        // The {String code, Integer count} layout is what getCode and getCount cast back; the "+"
        // chip has no tag, so those helpers are only used on emoji chips.
        chip.setTag(new Object[]{code, count});
        chip.setText(code + " " + count);
        chip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!disableClick && listener != null) {
                    listener.onKimojiClick(chip, getCode(chip), getCount(chip));
                }
            }
        });
        return chip;
    }

    private TextView createAddChip() {
        TextView chip = newChipView();
        chip.setText("+");
        chip.setBackgroundColor(UNSELECTED_COLOR);
        chip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!disableClick && listener != null) {
                    listener.onAddKimojiClick();
                }
            }
        });
        return chip;
    }

    private TextView newChipView() {
        TextView chip = new TextView(getContext());
        // 6 dp converted to pixels with the screen density; it is used as horizontal padding, half
        // of it as vertical padding, and in full as the right margin between chips.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        chip.setPadding(padding, padding / 2, padding, padding / 2);
        chip.setGravity(Gravity.CENTER);
        chip.setTextColor(Color.BLACK);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, padding, 0);
        chip.setLayoutParams(params);
        return chip;
    }

    private static void setChipSelected(TextView chip, boolean selected) {
        chip.setSelected(selected);
        chip.setBackgroundColor(selected ? SELECTED_COLOR : UNSELECTED_COLOR);
    }

    /**
     * Throws if the chip has no tag or a tag of another shape.
     */
    private static String getCode(TextView chip) {
        return (String) ((Object[]) chip.getTag())[0];
    }

    private static int getCount(TextView chip) {
        return (Integer) ((Object[]) chip.getTag())[1];
    }
}
