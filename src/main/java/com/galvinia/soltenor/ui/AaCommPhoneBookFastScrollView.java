/*
 * A vertical letter index beside a phone book list; touching or dragging over a letter reports it
 * to the listener. Callers supply the letters with setThumbSections, and only the layout preview
 * is pre-filled with A to Z and #. onTouch hit-tests each child label against the touch point.
 * selectSection reports a letter only when it differs from the previous one in the same gesture.
 */
package com.galvinia.soltenor.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvinia.commonutils.CommonLogger;
import com.hkgcommunity.R;

import java.util.List;

public class AaCommPhoneBookFastScrollView extends LinearLayout implements View.OnTouchListener {
  /**
   * Used only to fill the layout editor preview.
   */
  private static final String[] sections = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
                                                        "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y",
                                                        "Z",
                                                        "#"};

  public interface SectionListener {
    void onSectionSelected(String sectionKey);
  }

  private SectionListener listener;
  private String lastSection;
  private Rect hitRect;

  public AaCommPhoneBookFastScrollView(Context context) {
    super(context);
    initView();
  }

  public AaCommPhoneBookFastScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public AaCommPhoneBookFastScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }

  public void setListener(SectionListener listener) {
    this.listener = listener;
  }

  /**
   * Replaces all current labels; an empty list leaves the bar empty, so no touch reports anything.
   */
  public void setThumbSections(List<String> sections) {
    removeAllViews();
    for (String s : sections) {
      addSectionView(s);
    }
  }

  private void initView() {
    setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    setOrientation(VERTICAL);

    // The view listens to its own touches, so one listener covers the whole bar.
    setOnTouchListener(this);

    // Reused for every hit test rather than allocated on each move event.
    hitRect = new Rect();

    // isInEditMode is true in the layout editor, where the full alphabet is shown as a sample.
    if (isInEditMode()) {
      for (String s : sections) {
        addSectionView(s);
      }
    }
  }

  private void addSectionView(String s) {
    TextView tv = (TextView) LayoutInflater
        .from(getContext())
        .inflate(R.layout.view_aa_comm_phone_book_fast_scroll_item, this, false);
    tv.setText(s);

    addView(tv);
  }

  @Override public boolean onTouch(View view, MotionEvent event) {
    // Only down and move are handled; up and cancel do nothing but are still consumed.
    if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
      if (event.getAction() == MotionEvent.ACTION_DOWN) {
        // A new gesture forgets the last letter, so tapping the same letter twice reports it both
        // times.
        this.lastSection = null;
      }
      for (int i = 0; i < getChildCount(); ++i) {
        View v = getChildAt(i);
        if (v instanceof TextView) {
          // getHitRect gives the child's bounds in this view's coordinates, which match the
          // event's x and y.
          v.getHitRect(hitRect);
          // Example: a touch at y 30 with a child spanning 24 to 48 selects that child's letter; a
          // point in a gap between children selects none.
          if (hitRect.contains((int) event.getX(), (int) event.getY())) {
            selectSection(((TextView) v).getText().toString());
          }
        }
      }
    }

    // Consuming every event keeps the rest of the gesture, including moves, coming to this view
    // during a drag.
    return true;
  }

  private void selectSection(String s) {
    // Repeated hits on the same letter during a drag are reported once. lastSection is reset
    // when a new touch starts.
    if (s.equals(this.lastSection)) {
      return;
    }

    this.lastSection = s;

    CommonLogger.logDebugParts("on phone book thumb touch: ", s);

    if (this.listener != null) {
      this.listener.onSectionSelected(s);
    }
  }
}
