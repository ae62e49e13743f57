/*
 * Downloads one attachment, given either as an absolute http(s) URL or as a server file id, and
 * stores its bytes in the secure store that matches its attachment type. runWork first consumes
 * any cancel mark for the id and skips files that are already cached. It can start a local SSL
 * tunnel to act as an HTTP proxy, builds the request according to the URL kind, and streams the
 * body while re-checking for cancellation. It ends by posting a LabelledToggle with the outcome.
 * Progress goes both to the attachment row's TRANSFER_PROGRESS column and to
 * DownloadProgressEvent, where 0 means queued or reset and -1 means the transfer is over.
 */
package com.galvinia.soltenor.job;

import android.content.ContentValues;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.URLUtil;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.SslUtils;
import com.galvinia.commonutils.TlsSocketFactory;
import com.galvinia.commonutils.ssltunnel.TunnelConfig;
import com.galvinia.commonutils.ssltunnel.TunnelServer;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.data.CustomSoltenorProvider;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.event.DownloadProgressEvent;
import com.galvinia.soltenor.event.LabelledToggle;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.hook.InternalWebViewHook;
import com.galvinia.soltenor.util.SessionManager;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.galvinia.soltenor.util.FileMediaUtils;
import com.path.android.jobqueue.Params;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.HashSet;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.Authenticator;
import okhttp3.Call;
import okhttp3.Credentials;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Route;

import org.apache.commons.io.input.CountingInputStream;

public class DownloadFileJob extends BaseJob {

    private static final long serialVersionUID = -565097891145212863L;
    
    /**
     * Cancel marks set from outside through pendingCountKeyFor and shared by every instance.
     * Access is guarded by synchronizing on the set itself. A mark is removed by the first check
     * that finds it, so one cancel stops at most one run for that id.
     */
    private static final HashSet<String> cancelledFileIds = new HashSet<>();

    /**
     * Chooses the store for both lookup and save: 1 image, 4 audio, 3 video, 9 HTML, and any other
     * value a general file.
     */
    private int mGeneralAttachType;
    private String mFileId;
    /**
     * Set from downloadInBackground; when true, shouldReRunOnThrowable returns false and a failed
     * run is not retried.
     */
    private boolean mNoReRunOnFail;
    /**
     * When true, runWork starts the local tunnel, absolute-URL requests go through it, and
     * getRetryLimit returns 5.
     */
    private boolean mIsUseProxyDownload;
    /**
     * Basic-auth credentials are applied only when the username and host are non-empty and the
     * absolute URL text contains the host. The password itself is not checked.
     */
    private String mBasicAuthUsername;
    private String mBasicAuthPassword;
    private String mBasicAuthHost;

    /**
     * Transient, so it is not persisted with the job. After a restore it stays null until runWork
     * starts a new tunnel.
     */
    private transient TunnelServer sslTunnel;

    /**
     * Foreground download with no proxy, so reruns after a failure are allowed.
     */
    public DownloadFileJob(String fileId, int generalAttachType) {
        this(fileId, generalAttachType, false, false);
    }

    public DownloadFileJob(String fileId, int generalAttachType, boolean downloadInBackground) {
        this(fileId, generalAttachType, downloadInBackground, false);
    }

    /**
     * Priority 500, needs network, and is persisted across restarts. The shared FILE_DOWNLOAD
     * group makes downloads run one at a time.
     */
    public DownloadFileJob(String fileId, int generalAttachType, boolean downloadInBackground, boolean isUseProxyDownload) {
        super(new Params(500)
            .requireNetwork()
            .persist()
            .groupBy("FILE_DOWNLOAD"));
        mFileId = fileId;
        mGeneralAttachType = generalAttachType;
        mNoReRunOnFail = downloadInBackground;
        mIsUseProxyDownload = isUseProxyDownload;
    }

    /**
     * Same queue settings as the other constructors, plus basic-auth credentials for one host.
     */
    public DownloadFileJob(
            String fileId,
            int generalAttachType,
            boolean downloadInBackground,
            String basicAuthUsername,
            String basicAuthPassword,
            String basicAuthHost,
            boolean isUseProxyDownload) {

        super(new Params(500)
                .requireNetwork()
                .persist()
                .groupBy("FILE_DOWNLOAD"));
        mFileId = fileId;
        mGeneralAttachType = generalAttachType;
        mNoReRunOnFail = downloadInBackground;
        mIsUseProxyDownload = isUseProxyDownload;
        mBasicAuthUsername = basicAuthUsername;
        mBasicAuthPassword = basicAuthPassword;
        mBasicAuthHost = basicAuthHost;
    }

    /**
     * Adds the id to the cancel set and immediately sets its progress to -1. A queued job for that
     * id returns at its start check. A running one leaves its read loop after the next buffer and
     * saves nothing.
     */
    public static void pendingCountKeyFor(String fileId) {
        CommonLogger.logInfo("Cancel download job: " + fileId);
        synchronized (cancelledFileIds) {
            cancelledFileIds.add(fileId);
        }
        updateProgress(-1, fileId, 0, 0);
    }

    /**
     * The attachment type picks the store (1 image, 3 video, as FileMediaUtils.getCacheFile), and any unlisted type is
     * treated as a general file. An empty
     * stored array counts as not cached.
     */
    private boolean hasCachedFile() {
        byte[] data;
        switch (mGeneralAttachType) {
            case 1:
                data = FileMediaUtils.loadSecureImage(mFileId);
                break;
            case 4:
                data = FileMediaUtils.loadSecureAudio(mFileId);
                break;
            case 3:
                data = FileMediaUtils.loadSecureVideo(mFileId);
                break;
            case 9:
                data = FileMediaUtils.loadSecureHtml(mFileId);
                break;
            default:
                data = FileMediaUtils.loadSecureGeneralFile(mFileId);
                break;
        }
        return data != null && data.length > 0;
    }

    @Override
    protected void runWork() throws Throwable {
        CommonLogger.logInfo("DownloadFileJob onRun: " + mFileId);
        boolean isCancelled;
        // Consuming the mark here means a cancel made before this run took effect ends this run
        // only.
        synchronized (cancelledFileIds) {
            isCancelled = cancelledFileIds.remove(mFileId);
        }
        if (isCancelled) {
            CommonLogger.logInfo("download job cancelled: " + mFileId);
            updateProgress(-1, mFileId, 0, 0);
            return;
        }

        // A cached file skips the network entirely. Progress is set to -1, but no LabelledToggle
        // is posted on this path.
        if (hasCachedFile()) {
            CommonLogger.logInfo("File already exist, no need download again: " + mFileId);
            updateProgress(-1, mFileId, 0, 0);
            return;
        }

        InternalWebViewHook.UrlRule rule = null;
        if (mIsUseProxyDownload) {
            // Start a local SSL tunnel on port 13252 and give it time to come up
            InternalWebViewHook hook = (InternalWebViewHook) HookRegistry.createHook("INTERNAL_WEBVIEW");
            // The hook's rule gives the tunnel's remote host (name) and port (kind).
            // configureProxy later uses its label and host as proxy credentials. The tunnel starts
            // here whatever the URL kind, while only absolute URLs are routed through it below.
            rule = hook.getUrlRule();
            TunnelConfig config = new TunnelConfig();
            config.setLocalPort(13252);
            config.setRemoteHost(rule.name);
            config.setRemotePort(rule.kind);
            sslTunnel = new TunnelServer(SoltenorApp.getInstance(), config);
            new Thread(sslTunnel).start();
            try {
                Thread.sleep(1500);
            } catch (Exception e) {
                CommonLogger.logException(e);
            }
        }

        boolean isStaticFile = URLUtil.isHttpUrl(mFileId) || URLUtil.isHttpsUrl(mFileId);
        String fileUrl = mFileId;
        if (!isStaticFile) {
            fileUrl = ApiHelper.buildStaticUrl(fileUrl);
        }

        boolean isOperationSuccess = false;
        Call call;
        if (isStaticFile) {
            // Absolute-URL path: the proxy and basic auth are added only when their conditions
            // hold. Any WebView cookies for this URL are copied into a Cookie header.
            OkHttpClient.Builder builder = ApiHelper.createClientBuilder(true);
            if (mIsUseProxyDownload && rule != null) {
                configureProxy(rule, builder);
            }
            // This is a substring test on the whole id, so the host may appear anywhere in the
            // URL.
            if (!TextUtils.isEmpty(mBasicAuthUsername) && !TextUtils.isEmpty(mBasicAuthHost) && mFileId.contains(mBasicAuthHost)) {
                addBasicAuth(builder);
            }
            String cookie = CookieManager.getInstance().getCookie(fileUrl);
            Request.Builder requestBuilder = new Request.Builder();
            if (!TextUtils.isEmpty(cookie)) {
                requestBuilder.addHeader("Cookie", cookie);
            }
            requestBuilder.url(fileUrl).get();
            call = builder.build().newCall(requestBuilder.build());
        } else {
            // Server-file path: a settings flag chooses between a GET request with device_token in
            // the query string and a POST request with a multipart form carrying access_token and
            // device_token.
            if (SharedManagerProvider.getSharedManager().useGetForFileDownload()) {
                String fileLink = fileUrl + "?device_token=" + ApiHelper.getAppInstallId();
                call = ApiHelper.createDefaultClient()
                        .newCall(new Request.Builder()
                                .url(fileLink)
                                .get()
                                .build());
            } else {
                MultipartBody formBody = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("access_token", SessionManager.getInstance().getActiveSessionToken())
                        .addFormDataPart("device_token", ApiHelper.getAppInstallId())
                        .build();

                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url(fileUrl);
                // post(formBody) below replaces this empty body, so the request that is sent is a
                // POST carrying the multipart form.
                requestBuilder.method("POST", RequestBody.create(null, new byte[0]));
                requestBuilder.addHeader("Content-Type", " application/x-www-form-urlencoded");
                requestBuilder.post(formBody);

                call = ApiHelper.createDefaultClient().newCall(requestBuilder.build());
            }
        }

        // This call runs synchronously. An exception thrown here leaves runWork before any
        // progress reset or toggle; shouldReRunOnThrowable then stops the tunnel and sets progress
        // back to 0.
        Response response = call.execute();
        // Only status 200 is treated as a download. Any other code is logged, the response is
        // closed, and the run ends as a failure.
        if (response.code() == 200) {
            InputStream is = null;
            ByteArrayOutputStream fileStream = null;
            CountingInputStream toWatch = null;
            try {
                is = response.body().byteStream();
                // OkHttp reports -1 when the length is unknown. The percentage then comes out
                // negative, so no progress update is posted while reading.
                long contentLength = response.body().contentLength();
                toWatch = new CountingInputStream(is);
                fileStream = new ByteArrayOutputStream();

                int count = 0;
                final byte[] buffer = new byte[2048];
                int oldProgress = -1;
                long downloadStartTime = System.currentTimeMillis();
                while ((count = toWatch.read(buffer)) != -1) {
                    fileStream.write(buffer, 0, count);
                    long totalDownloaded = toWatch.getByteCount();
                    // For example, with contentLength 10000, reading 2048 bytes gives 20, which is
                    // posted because 20 - (-1) > 5. Reaching 4096 gives 40, posted again. An
                    // update is posted only when the value has risen by more than 5 points since
                    // the last update.
                    int newProgress = (int) (totalDownloaded / (contentLength * 1.0f) * 100f);
                    if (newProgress - oldProgress > 5) {
                        updateProgress(newProgress, mFileId, totalDownloaded, downloadStartTime);
                        oldProgress = newProgress;
                    }

                    // The cancel set is checked after every buffer. A mark found here stops the
                    // loop, the bytes read so far are dropped, and isOperationSuccess stays false.
                    synchronized (cancelledFileIds) {
                        isCancelled = cancelledFileIds.remove(mFileId);
                    }
                    if (isCancelled) {
                        break;
                    }
                }

                if (!isCancelled) {
                    // The whole file is held in memory before it is saved. The type mapping
                    // matches hasCachedFile, so a later run finds the file cached.
                    byte[] data = fileStream.toByteArray();
                    switch (mGeneralAttachType) {
                        case 1:
                            FileMediaUtils.saveSecureImage(data, mFileId);
                            break;
                        case 4:
                            FileMediaUtils.saveSecureAudio(data, mFileId);
                            break;
                        case 3:
                            FileMediaUtils.saveSecureVideo(data, mFileId);
                            break;
                        case 9:
                            FileMediaUtils.saveSecureHtml(data, mFileId);
                            break;
                        default:
                            FileMediaUtils.saveSecureGeneralFile(data, mFileId);
                            break;
                    }
                    isOperationSuccess = true;
                }
            } catch (Exception e) {
                CommonLogger.logException(e);
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        CommonLogger.logException(e);
                    }
                }
                if (toWatch != null) {
                    try {
                        toWatch.close();
                    } catch (IOException e) {
                        CommonLogger.logException(e);
                    }
                }
                if (fileStream != null) {
                    try {
                        fileStream.close();
                    } catch (IOException e) {
                        CommonLogger.logException(e);
                    }
                }
            }
        } else {
            CommonLogger.logWarn("download failed, status code: " + response.code());
            response.close();
        }

        // Every path that gets a response reaches this point: the progress is reset to -1 and the
        // outcome is posted before the tunnel is stopped.
        updateProgress(-1, mFileId, 0, 0);
        SoltenorApp.getInstance().getEventBus().post(new LabelledToggle(mFileId, isOperationSuccess));

        if (mIsUseProxyDownload && sslTunnel != null) {
            sslTunnel.stop();
        }
    }

    /**
     * OkHttp calls this authenticator only after a 401 challenge, so the credentials are sent on
     * the retried request rather than on the first one.
     */
    private void addBasicAuth(OkHttpClient.Builder builder) {
        builder.authenticator(new Authenticator() {
            @Override
            public Request authenticate(Route route, Response response) throws IOException {
                String authorization = Credentials.basic(mBasicAuthUsername, mBasicAuthPassword);
                return response.request().newBuilder().header("Authorization", authorization).build();
            }
        });
    }

    /**
     * All connections go through an HTTP proxy at localhost:13252, the port that runWork gives the
     * tunnel, so the two values must agree. The proxy credentials are sent after a 407 challenge.
     */
    private void configureProxy(InternalWebViewHook.UrlRule rule, OkHttpClient.Builder builder) {
        builder
                .proxy(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("localhost", 13252)))
                .proxyAuthenticator(new Authenticator() {
                    @Override
                    public Request authenticate(Route route, Response response) throws IOException {
                        String credential = Credentials.basic(rule.label, rule.host);
                        return response.request().newBuilder().header("Proxy-Authorization", credential).build();
                    }
                });
        try {
            // From Jelly Bean on, TlsSocketFactory is used, trusting every certificate only when
            // the settings ask for it as for the API client; below that, a plain TLS context with
            // the default trust manager. Failures are only logged, leaving the builder unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                builder.sslSocketFactory(new TlsSocketFactory(SharedManagerProvider.getSharedManager().isTrustAllCertsEnabled()), SslUtils.defaultTrustManager());
            } else {
                X509TrustManager trustManager = SslUtils.defaultTrustManager();
                SSLContext sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, new TrustManager[]{trustManager}, null);
                builder.sslSocketFactory(sslContext.getSocketFactory(), trustManager);
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    /**
     * Writes the percentage to the attachment row whose ID equals the identifier, notifies
     * observers, and posts the percentage with a speed in bytes per second. For example, 4096
     * bytes over 2000 ms gives 2048. Calls with bytes 0 always give a speed of 0.
     */
    private static void updateProgress(int percent, String identifier, long bytes, long startTime) {
        float speed = 0;
        long timeInterval = System.currentTimeMillis() - startTime;
        if (timeInterval > 0) {
            speed = 1.0f * bytes / timeInterval * 1000f;
        }

        ContentValues values = new ContentValues();
        values.put(SoltenorContent.Attachment.Columns.TRANSFER_PROGRESS.getName(), percent);
        SoltenorApp.getInstance().getContentResolver().update(
                SoltenorContent.Attachment.ATTACHMENT_URI,
                values,
                SoltenorContent.Attachment.Columns.ID.getName() + " = ?",
                new String[]{identifier});

        // The end value -1 also notifies the attachment URI, so views of the attachment itself
        // refresh. Intermediate values notify only the progress URI.
        if (percent == -1) {
            SoltenorApp.getInstance().getContentResolver().notifyChange(CustomSoltenorProvider.ProviderUris.messageAttachmentProgressUri, null);
            SoltenorApp.getInstance().getContentResolver().notifyChange(CustomSoltenorProvider.ProviderUris.messageAttachmentUri, null);
        } else {
            SoltenorApp.getInstance().getContentResolver().notifyChange(CustomSoltenorProvider.ProviderUris.messageAttachmentProgressUri, null);
        }

        SoltenorApp.getInstance().getEventBus().post(new DownloadProgressEvent(percent, identifier, speed));
    }

    @Override
    public void onAddedWork() {
        // Marks the attachment as queued, at 0 percent, as soon as the job is added.
        updateProgress(0, mFileId, 0, 0);
    }

    @Override
    protected void onCancelWork() {
        // Stops any tunnel from this run, ends the progress at -1, and posts a failure toggle,
        // mirroring how a run normally ends.
        if (mIsUseProxyDownload) {
            if (sslTunnel != null) {
                sslTunnel.stop();
            }
        }
        updateProgress(-1, mFileId, 0, 0);
        SoltenorApp.getInstance().getEventBus().post(new LabelledToggle(mFileId, false));
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // Resets progress to 0 before deciding on a rerun. Background downloads never rerun.
        // Any tunnel from this run is stopped so a rerun can start its own.
        if (mIsUseProxyDownload && sslTunnel != null) {
            sslTunnel.stop();
        }
        updateProgress(0, mFileId, 0, 0);
        if (mNoReRunOnFail) {
            return false;
        }
        return super.shouldReRunOnThrowable(throwable);
    }

    @Override
    protected int getRetryLimit() {
        // Uses the same host test that runWork uses for basic auth. Proxied or basic-auth
        // downloads get 5 attempts; all others use the base limit.
        boolean isValidBasicAuthenticationHost = !TextUtils.isEmpty(mBasicAuthUsername) && !TextUtils.isEmpty(mBasicAuthHost);
        if (isValidBasicAuthenticationHost) {
            isValidBasicAuthenticationHost = mFileId.contains(mBasicAuthHost);
        }
        if (mIsUseProxyDownload || isValidBasicAuthenticationHost) {
            return 5;
        }
        return super.getRetryLimit();
    }
}
