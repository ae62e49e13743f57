/*
 * Looks up the switch and the change-password row by id in the inflated layout for
 * AppPasswordSettingsFragment and stores them in its fields. It also routes clicks on the row to
 * the fragment's onChangePasswordClick; unbind clears both fields.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

public class AppPasswordSettingsFragment$$ViewBinder<T extends com.galvinia.soltenor.fragment.AppPasswordSettingsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.app_password_settings_toggle_switch, "field 'mToggleSwitch'");
    target.mToggleSwitch = finder.castView(view, R.id.app_password_settings_toggle_switch, "field 'mToggleSwitch'");
    view = finder.findRequiredView(source, R.id.app_password_settings_change_password_layout, "field 'mChangePasswordLayout' and method 'onChangePasswordClick'");
    target.mChangePasswordLayout = finder.castView(view, R.id.app_password_settings_change_password_layout, "field 'mChangePasswordLayout'");
    // The debouncing listener drops a repeat click that arrives before it re-enables, so one tap
    // opens the setup screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onChangePasswordClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mToggleSwitch = null;
    target.mChangePasswordLayout = null;
  }
}
