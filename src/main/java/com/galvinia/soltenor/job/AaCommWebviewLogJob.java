/*
 * Reports an opened webview URL and its referrer to the server, using the session token from the
 * first account info row. Log jobs are persisted and need network. They share one group, so they
 * run one at a time, and they throw IOException when the server reports no success.
 */
package com.galvinia.soltenor.job;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.realm.AaCommRealmProvider;
import com.galvinia.soltenor.realm.model.AaCommRealmAccountInfo;
import com.galvinia.soltenor.util.LogoutHelper;
import com.path.android.jobqueue.Params;

import io.realm.Realm;

import java.io.IOException;

/**
 * Log app opens a webview for logging
 */
public class AaCommWebviewLogJob extends AaCommBaseJob {
    private String mUrl;
    private String mReferrer;

    /**
     * Without a referrer, the field is set to an empty string rather than left null before it is
     * sent.
     */
    public AaCommWebviewLogJob(String url) {
        super(new Params(1000).requireNetwork().persist().groupBy("AaCommWebviewLogJob"));
        mUrl = url;
        mReferrer = "";
    }

    public AaCommWebviewLogJob(String url, String referrer) {
        super(new Params(1000).requireNetwork().persist().groupBy("AaCommWebviewLogJob"));
        mUrl = url;
        mReferrer = referrer;
    }

    @Override
    protected void doRun() throws Throwable {
        CommonLogger.logInfo("AaCommWebviewLogJob onRun");

        try (Realm realm = AaCommRealmProvider.openAaCommRealm(SoltenorApp.getInstance())) {
            AaCommRealmAccountInfo accountInfo =
                    realm.where(AaCommRealmAccountInfo.class).findFirst();
            if (accountInfo == null) {
                throw new UnrecoverableJobException("Account info should not be null, unexpected");
            }

            if (!SoltenorApp.getInstance()
                    .getSecondaryApiFactory().getApiService().webviewLog(
                            accountInfo.getSessionToken(), mUrl, mReferrer, LogoutHelper.getAppInstallId())
                    .is_success) {
                throw new IOException("Webview log failed");
            }
        }
    }

    /**
     * Nothing is written locally at queue time, so a failed log leaves no local state to undo.
     */
    @Override
    protected void onQueued() {
    }

    @Override
    protected void onCancelHook() {
    }

    @Override
    protected int getRetryLimit() {
        return 20;
    }
}
