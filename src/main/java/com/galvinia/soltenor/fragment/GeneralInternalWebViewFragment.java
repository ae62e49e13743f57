/*
 * Shows a web page in a WebView with JavaScript and DOM storage turned on, and routes the page's
 * file uploads through a FileUploadWebChromeClient subclass. A file input goes first to
 * WebViewPermissionHelper, and permission results come back through onRequestPermissionsResult to
 * that helper. The chooser's result returns in onActivityResult under REQUEST_FILE_CHOOSER and is
 * passed back to the same chromeClient. chromeClient is created in onCreateView, so
 * startFileChooser must not run before that.
 */
package com.galvinia.soltenor.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.PermissionRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.galvinia.commonutils.PermissionSettings;
import com.galvinia.soltenor.activity.SecureBaseActivity;
import com.galvinia.soltenor.service.DocumentChooserActiveService;
import com.galvinia.soltenor.ui.FileUploadWebChromeClient;
import com.hkgcommunity.R;

import java.util.Arrays;

/**
 * Shows an internal web page. The page's file chooser asks for camera and storage first
 * (WebViewPermissionHelper), and a page granted the camera gets the app's camera permission too.
 */
public class GeneralInternalWebViewFragment extends Fragment {

    /**
     * The same code is given to the chrome client and checked in onActivityResult, so the two must
     * stay equal.
     */
    private static final int REQUEST_FILE_CHOOSER = 1000;

    private WebView webView;
    private FileUploadWebChromeClient chromeClient;

    /**
     * callerIsActivity is stored as EXTRA_USE_CUSTOM_TOOLBAR. When it is true, onCreateView does
     * not touch the host's toolbar title.
     */
    public static GeneralInternalWebViewFragment newInstance(String url, String title, boolean callerIsActivity, boolean isTabPopup) {
        Bundle args = new Bundle();
        args.putString("EXTRA_WEB_URL", url);
        args.putString("EXTRA_TITLE", title);
        args.putBoolean("EXTRA_USE_CUSTOM_TOOLBAR", callerIsActivity);
        args.putBoolean("EXTRA_IS_TAB_POPUP", isTabPopup);
        GeneralInternalWebViewFragment fragment = new GeneralInternalWebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(requireContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // The anonymous subclass ties the chooser and camera permission flows to this fragment
        // instead of starting them inside the client.
        chromeClient = new FileUploadWebChromeClient(this, REQUEST_FILE_CHOOSER) {
            @Override
            protected void startFileChooser(Intent cameraIntent, Intent galleryIntent) {
                // The intents are not launched here. The helper receives them and can ask for
                // camera and storage first.
                WebViewPermissionHelper.requestCameraStorage(GeneralInternalWebViewFragment.this, cameraIntent, galleryIntent);
            }

            @Override
            public void onResourcesGranted(String[] resources) {
                // The camera permission is requested only when the granted resources include video
                // capture and the app does not hold CAMERA yet. For audio-only grants nothing
                // happens.
                if (Arrays.asList(resources).contains(PermissionRequest.RESOURCE_VIDEO_CAPTURE)
                        && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    WebViewPermissionHelper.requestCameraPermission(GeneralInternalWebViewFragment.this);
                }
            }
        };
        webView.setWebChromeClient(chromeClient);
        Bundle args = getArguments();
        // The title is set only when the caller did not ask for its own toolbar, the host is a
        // SecureBaseActivity, and it has a toolbar handler. With no arguments, no title is set and
        // no page loads.
        if (args != null && !args.getBoolean("EXTRA_USE_CUSTOM_TOOLBAR") && getActivity() instanceof SecureBaseActivity
                && ((SecureBaseActivity) getActivity()).getToolBarHandler() != null) {
            ((SecureBaseActivity) getActivity()).getToolBarHandler().setTitle(args.getString("EXTRA_TITLE"));
        }
        if (args != null && args.getString("EXTRA_WEB_URL") != null) {
            webView.loadUrl(args.getString("EXTRA_WEB_URL"));
        }
        return webView;
    }

    void reloadPage() {
        // Before onCreateView, webView is null, so this does nothing.
        if (webView != null) webView.reload();
    }

    void startFileChooser(Intent cameraIntent, Intent galleryIntent) {
        // chromeClient is set in onCreateView, so this call needs the view to exist.
        chromeClient.launchChooser(cameraIntent, galleryIntent);
    }

    void showPermissionRationale() {
        Toast.makeText(getContext(), R.string.permission_never_hint, Toast.LENGTH_LONG).show();
        // The toast explains the case, then the system settings page for this app opens so the
        // user can grant the permission there.
        PermissionSettings.openAppSettings(requireContext());
    }

    void showPermissionRequiredToast() {
        Toast.makeText(getContext(), R.string.permission_required, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper gets the request code and grant results and decides what happens next.
        WebViewPermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are ignored here.
        if (requestCode == REQUEST_FILE_CHOOSER) {
            // the chooser is back: the service that kept the app's process while it was in front ends (as in the web activities)
            requireActivity().stopService(new Intent(requireContext(), DocumentChooserActiveService.class));
            // The data and resultCode go to the same chromeClient that started the chooser, so the
            // page's pending upload can be completed.
            FileUploadWebChromeClient.handleFileResult(getContext(), chromeClient, data, resultCode);
        }
    }
}
