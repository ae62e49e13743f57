/*
 * Base class for questionnaire items. It holds the answer key, which subclasses set in their
 * constructors, and an optional container where the title's unfinished marker is shown or hidden.
 */
package com.galvinia.soltenor.util.questionnaire;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hkgcommunity.R;

/**
 * Abstract base for all form item types in the questionnaire system.
 */
public abstract class FormItem {

  protected String key;
  private ViewGroup container;

  public String getKey() {
    return key;
  }

  public void setContainer(ViewGroup container) {
    this.container = container;
  }

  /**
   * Does nothing until setContainer has been called, or when the container has no view with the
   * indicator id.
   */
  protected void setIndicatorVisible(boolean visible) {
    if (container != null) {
      TextView indicator = (TextView) container.findViewById(
              R.id.questionnaire_form_item_title_unfinish_indicator_textview);
      if (indicator != null) {
        indicator.setVisibility(visible ? View.VISIBLE : View.GONE);
      }
    }
  }
}
