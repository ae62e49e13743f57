/*
 * Wires the PTT command keyboard. Sixteen keys, ids 01 to 16, all route through debounced
 * listeners to the one onKeyboardItemClick method, each passing its tapped view cast to TextView.
 * The close button routes to onCloseClick. No view is kept in a field, so unbind has nothing to
 * clear. Because every key shares one handler, the handler can tell keys apart only by the text
 * the tapped view shows.
 */
package com.galvinia.soltenor.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

public class ChatroomPttCommandKeyboard$$ViewBinder<T extends ChatroomPttCommandKeyboard> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reassigned for each lookup, but every listener reads the clicked view from p0 rather
    // than from view, so later reassignments do not affect earlier listeners.
    View view;
    // The description names only the method because the key is not stored in a field; a missing id
    // throws with this text.
    view = finder.findRequiredView(source, R.id.chatroom_ptt_command_keyboard_01_textview, "method 'onKeyboardItemClick'");
    // Debouncing spans keys as well: a second tap, on this key or on any other debounced view, is
    // dropped until the listener's posted reset has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam hands the clicked view p0 to onKeyboardItemClick as a TextView. If the view at
        // this id is not a TextView, it throws, naming doClick parameter 0 and onKeyboardItemClick
        // parameter 0.
        target.onKeyboardItemClick(finder.<TextView>castParam(p0, "doClick", 0, "onKeyboardItemClick", 0));
      }
    });
    // Keys 02 to 16 repeat the key 01 block with their own id. Each listener passes its own
    // clicked view, so a key's text, not its id, decides the command.
    view = finder.findRequiredView(source, R.id.chatroom_ptt_command_keyboard_02_textview, "method 'onKeyboardItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyboardItemClick(finder.<TextView>castParam(p0, "doClick", 0, "onKeyboardItemClick", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.chatroom_ptt_command_keyboard_03_textview, "method 'onKeyboardItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyboardItemClick(finder.<TextView>castParam(p0, "doClick", 0, "onKeyboardItemClick", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.chatroom_ptt_command_keyboard_04_textview, "method 'onKeyboardItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyboardItemClick(finder.<TextView>castParam(p0, "doClick", 0, "onKeyboardItemClick", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.chatroom_ptt_command_keyboard_05_textview, "method 'onKeyboardItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyboardItemClick(finder.<TextView>castParam(p0, "doClick", 0, "onKeyboardItemClick", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.chatroom_ptt_command_keyboard_06_textview, "method 'onKeyboardItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyboardItemClick(finder.<TextView>castParam(p0, "doClick", 0, "onKeyboardItemClick", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.chatroom_ptt_command_keyboard_07_textview, "method 'onKeyboardItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyboardItemClick(finder.<TextView>castParam(p0, "doClick", 0, "onKeyboardItemClick", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.chatroom_ptt_command_keyboard_08_textview, "method 'onKeyboardItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyboardItemClick(finder.<TextView>castParam(p0, "doClick", 0, "onKeyboardItemClick", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.chatroom_ptt_command_keyboard_09_textview, "method 'onKeyboardItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyboardItemClick(finder.<TextView>castParam(p0, "doClick", 0, "onKeyboardItemClick", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.chatroom_ptt_command_keyboard_10_textview, "method 'onKeyboardItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyboardItemClick(finder.<TextView>castParam(p0, "doClick", 0, "onKeyboardItemClick", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.chatroom_ptt_command_keyboard_11_textview, "method 'onKeyboardItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyboardItemClick(finder.<TextView>castParam(p0, "doClick", 0, "onKeyboardItemClick", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.chatroom_ptt_command_keyboard_12_textview, "method 'onKeyboardItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyboardItemClick(finder.<TextView>castParam(p0, "doClick", 0, "onKeyboardItemClick", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.chatroom_ptt_command_keyboard_13_textview, "method 'onKeyboardItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyboardItemClick(finder.<TextView>castParam(p0, "doClick", 0, "onKeyboardItemClick", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.chatroom_ptt_command_keyboard_14_textview, "method 'onKeyboardItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyboardItemClick(finder.<TextView>castParam(p0, "doClick", 0, "onKeyboardItemClick", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.chatroom_ptt_command_keyboard_15_textview, "method 'onKeyboardItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyboardItemClick(finder.<TextView>castParam(p0, "doClick", 0, "onKeyboardItemClick", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.chatroom_ptt_command_keyboard_16_textview, "method 'onKeyboardItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyboardItemClick(finder.<TextView>castParam(p0, "doClick", 0, "onKeyboardItemClick", 0));
      }
    });
    // Close is the only view here whose handler takes no argument.
    view = finder.findRequiredView(source, R.id.chatroom_ptt_command_keyboard_close_btn, "method 'onCloseClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  /**
   * Empty because bind assigns no fields; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
  }
}
