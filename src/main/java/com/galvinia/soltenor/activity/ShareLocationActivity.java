/*
 * Hosts ShareLocationFragment, built from the launching intent's chat room, view-mode coordinates,
 * relocation settings, search flag and an optional bounding polygon. The transaction is executed
 * at once, so the fragment is attached before this setup returns.
 */
package com.galvinia.soltenor.activity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galvinia.soltenor.fragment.ShareLocationFragment;
import com.hkgcommunity.R;

import java.io.Serializable;

public class ShareLocationActivity extends SecureBaseActivity {
    @Override
    protected void initContentViews() {
        setContentView(R.layout.activity_fragment_container);
        String chatRoomId = getIntent().getStringExtra("EXTRA_CHAT_ROOM_ID");
        boolean viewMode = getIntent().getBooleanExtra("EXTRA_VIEW_MODE", false);
        // When a coordinate extra is absent, it falls back to -1.
        final double viewLat = getIntent().getDoubleExtra("EXTRA_VIEW_LAT", -1);
        final double viewLng = getIntent().getDoubleExtra("EXTRA_VIEW_LNG", -1);
        // The relocate mode defaults to 1 when the extra is missing.
        int reLocateMode = getIntent().getIntExtra("EXTRA_RELOCATE_MODE", 1);
        boolean enableSearch = getIntent().getBooleanExtra("EXTRA_IS_ENABLE_SEARCH", false);
        // Only the sharing mode, not view mode, gets hasOther.
        boolean hasOther = !viewMode;
        // An explicit EXTRA_RELOCATABLE wins, and otherwise relocation is allowed only outside
        // view mode. For example, view mode with no extra gives false.
        boolean relocatable = getIntent().hasExtra("EXTRA_RELOCATABLE") ?
                getIntent().getBooleanExtra("EXTRA_RELOCATABLE", true) : !viewMode;
        Serializable extraBoundedPolygonVertices = getIntent().getSerializableExtra("EXTRA_BOUNDED_POLYGON_VERTICES");
        // With no polygon extra, an empty BoundedPolygonVertices is passed instead of null.
        ShareLocationFragment.BoundedPolygonVertices boundedPolygonVertices =
                extraBoundedPolygonVertices != null ?
                        (ShareLocationFragment.BoundedPolygonVertices) extraBoundedPolygonVertices :
                        new ShareLocationFragment.BoundedPolygonVertices();
        ShareLocationFragment targetFragment =
                ShareLocationFragment.newInstance(
                        chatRoomId,
                        viewMode,
                        viewLat,
                        viewLng,
                        relocatable,
                        boundedPolygonVertices,
                        reLocateMode,
                        hasOther,
                        enableSearch);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content_fragment_frame, targetFragment);
        fragmentTransaction.commit();
        // Runs the queued commit synchronously rather than waiting for the next main-loop pass.
        getSupportFragmentManager().executePendingTransactions();
    }
}
