// Stand-in for SpEdit's KeyEventProxy (com.sunhapper.x.spedit, not served): handles a key on the edited text first.
package com.sunhapper.x.spedit.view;

import android.text.Editable;
import android.view.KeyEvent;

public interface KeyEventProxy {

    /** True when the key was handled here. */
    boolean onKeyEvent(KeyEvent event, Editable text);
}
