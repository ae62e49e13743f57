package com.galvinia.soltenor.fragment;

import android.os.Bundle;

/**
 * Base of the pages that MainScreenActivity opens from its drawer and tabs. The activity hands
 * the extras of the opening intent to the new page here, before the page is attached.
 */
public abstract class BaseSoltenorFragment extends BaseFragment {

    /**
     * Pages that take extras copy the keys they read into their arguments.
     */
    public void setPendingArgs(Bundle pendingArgs) {
    }
}
