package com.galvinia.soltenor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import com.galvinia.soltenor.activity.MainScreenActivity;
import com.galvinia.soltenor.job.JobManagerProvider;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.squareup.picasso.Picasso;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.plugins.RxJavaPlugins;
import java.io.File;
import java.nio.ByteBuffer;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;

import standin.StandInServer;

/**
 * Runs the program under Robolectric as Android would (test support for the start command and the
 * jobs' tests): the manifest's application is already created; this points the app's server
 * settings at the stand-in server and the machine's broker, starts the manifest's MAIN/LAUNCHER
 * activity, and then plays the system's part: it runs the main looper (and its clock) while
 * background work finishes, and starts each activity and service that the app asks for, until the program
 * waits for the user.
 */
public class ProgramRunner {

    public final StandInServer server;
    public final Application app = RuntimeEnvironment.getApplication();
    private final Map<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();
    private int serviceStarts;
    private final java.util.concurrent.ExecutorService jobWorker = java.util.concurrent.Executors.newSingleThreadExecutor(run -> new Thread(run, "JobWork"));
    private byte[] cameraPicture;
    /** The device's network while it is down. */
    private android.net.NetworkInfo network;
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    /** The activity that started each one for a result. */
    private final Map<ActivityController<? extends Activity>, Activity> callers = new HashMap<>();
    /** The screens of a process that ended: gone without their callbacks. */
    private final java.util.Set<Activity> killed = new java.util.HashSet<>();
    /** Every intent an activity was started with, in order. */
    public final List<Intent> startedIntents = new ArrayList<>();
    /** Every intent the app handed to another app (none of its own activities: the dialer, a mail app), in order. */
    public final List<Intent> otherAppIntents = new ArrayList<>();
    /** Set when the app ended its process (System.exit): the system refuses the exit in the JVM and ends the process's screens. */
    private volatile boolean exited;
    private final SecurityManager before = System.getSecurityManager();
    /** Timed RxJava work whose time has come, handed to its thread and not yet done (see rxOnTheProgramClock). */
    private static final AtomicInteger rxTimedWork = new AtomicInteger();

    public ProgramRunner() throws Exception {
        // Robolectric's native runtime looks up its java.nio and FileDescriptor classes once, on first use, through a JNIEnv
        // kept in a global that a second thread arriving meanwhile overwrites (it once aborted the JVM: "Class not found:
        // java/nio/ShortBuffer" while two threads decoded); a first use here, on the test's thread, does that lookup alone
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4));
        server = StandInServer.start();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                // the test JVM's own end (surefire's booter) goes through; the app's exit is refused
                for (StackTraceElement frame : Thread.currentThread().getStackTrace()) {
                    if (frame.getClassName().startsWith("org.apache.maven.surefire.")) return;
                }
                exited = true;
                throw new SecurityException("process exit " + status);
            }

            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkPermission(java.security.Permission perm, Object context) {
            }
        });
        // AppConfig's own setters (through its provider, as the app reads them)
        Object config = Class.forName("com.galvinia.soltenor.util.config.SharedManagerProvider")
                .getMethod("getSharedManager").invoke(null);
        config.getClass().getMethod("setHttpServerUrl", String.class).invoke(config, server.url());
        // REST clients made anew, as a new process makes them: the ones a test before this one built keep its server's address
        for (String client : new String[]{"ApiClient", "AdditionalApiClient"}) {
            Object built = config.getClass().getMethod("get" + client).invoke(config);
            if (built != null) config.getClass().getMethod("set" + client, Class.forName("com.galvinia.soltenor.api.BaseRestService"))
                    .invoke(config, built.getClass().getConstructor().newInstance());
        }
        config.getClass().getMethod("setRabbitmqServerUrl", String.class).invoke(config, "127.0.0.1");
        // the app's AMQP client speaks TLS: the stand-in's TLS port in front of the broker, its certificate trusted
        config.getClass().getMethod("setRabbitmqServerPort", int.class).invoke(config, server.broker.tlsPort());
        System.setProperty("javax.net.ssl.trustStore", standin.Broker.trustStore().toString());
        System.setProperty("javax.net.ssl.trustStorePassword", "standin");
        // the app's start made TLS sockets before: Conscrypt keeps the trust it read then, so it reads it anew
        Field trust = Class.forName("org.conscrypt.SSLParametersImpl").getDeclaredField("defaultX509TrustManager");
        trust.setAccessible(true);
        trust.set(null, null);
        config.getClass().getMethod("setUseSslForRabbitmq", boolean.class).invoke(config, false);
        config.getClass().getMethod("setPttSocketServerAddress", String.class).invoke(config, "127.0.0.1");
        config.getClass().getMethod("setPttSocketPort", int.class).invoke(config, server.store.pttPort);
        config.getClass().getMethod("setPttWebSocketServerAddress", String.class)
                .invoke(config, server.url().replace("http://", "ws://") + "/walkie_talkie/ws/");
    }

    /** Starts the manifest's MAIN/LAUNCHER activity and runs until the program waits for the user. */
    public Activity launch() throws Exception {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(intent).runUntilIdle();
    }

    /** Starts one activity as the system would for this intent (the caller runs it on). */
    public ProgramRunner start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        startedIntents.add(intent);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        // started into the task that holds the app's screens (no new or cleared task), it is not that task's root
        shadowOf(controller.get()).setIsTaskRoot(front() == null || (intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        controller.create().start();
        // an activity that finishes while it starts is not resumed, as on a device
        if (!controller.get().isFinishing()) controller.postCreate(null).resume().visible().topActivityResumed(true);
        started.add(controller);
        return this;
    }

    /**
     * Runs the main looper and its clock in small steps, giving background threads real time, and
     * starts the activities asked for, until for two seconds of the program's clock no activity
     * started and no request was out. Returns the activity in front.
     */
    public Activity runUntilIdle() throws Exception {
        long quietSince = SystemClock.uptimeMillis();
        long deadline = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < deadline) {
            if (refusingExit(() -> {
                shadowOf(Looper.getMainLooper()).idle();
                return startAskedFor() || deliverResults() || endFinished();
            })) {
                quietSince = SystemClock.uptimeMillis();
                continue;
            }
            if (busy()) quietSince = SystemClock.uptimeMillis();
            else if (SystemClock.uptimeMillis() - quietSince > 2000) break;
            Thread.sleep(20);
            refusingExit(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                drawFrame();
                return false;
            });
        }
        return front();
    }

    /**
     * The part of drawing a frame that moves views on (Robolectric has no surface to draw on): each shown view's
     * computeScroll, so a drawer closing after an entry is picked comes to rest where the user sees it.
     */
    private void drawFrame() {
        Activity activity = front();
        if (activity != null) computeScroll(activity.getWindow().getDecorView());
    }

    private static void computeScroll(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        view.computeScroll();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) computeScroll(((ViewGroup) view).getChildAt(i));
        }
    }

    /** Lets the program's clock run on by this much (so a step the app delayed comes due), then runs until idle. */
    public Activity runFor(Duration time) throws Exception {
        refusingExit(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(time);
            return false;
        });
        return runUntilIdle();
    }

    private boolean startAskedFor() throws Exception {
        // a service the app stops ends (a later start makes a new one), as Android ends it
        Intent stopped = shadowOf(app).getNextStoppedService();
        if (stopped != null && stopped.getComponent() != null) {
            ServiceController<? extends Service> running = services.remove(Class.forName(stopped.getComponent().getClassName()));
            if (running != null) running.destroy();
            return true;
        }
        Intent service = shadowOf(app).getNextStartedService();
        if (service != null && service.getComponent() != null) {
            Class<? extends Service> type = Class.forName(service.getComponent().getClassName()).asSubclass(Service.class);
            // one instance a service, as Android keeps it: a later start reaches the running one
            ServiceController<? extends Service> running = services.get(type);
            if (running == null) services.put(type, running = Robolectric.buildService(type, service).create());
            running.withIntent(service).startCommand(0, ++serviceStarts);
            return true;
        }
        Object[] job = SystemJobScheduler.enqueued.poll();
        if (job != null) return runJob((android.app.job.JobInfo) job[0], ((android.app.job.JobWorkItem) job[1]).getIntent());
        Intent next = shadowOf(app).getNextStartedActivity();
        for (int i = started.size() - 1; next == null && i >= 0; i--) {
            next = shadowOf(started.get(i).get()).getNextStartedActivity();
        }
        // the system's list of starts with their request codes runs beside it: its entry goes too
        int requestCode = next == null ? -1 : nextRequestCode();
        if (next != null && MediaStore.ACTION_IMAGE_CAPTURE.equals(next.getAction()) && cameraPicture != null) return takePicture(next);
        if (next != null && next.getComponent() == null) otherAppIntents.add(next);
        if (next == null || next.getComponent() == null) return false;
        Activity caller = front();
        if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (ActivityController<? extends Activity> controller : started) controller.get().finish();
        }
        start(next);
        if (requestCode >= 0 && caller != null) callers.put(started.get(started.size() - 1), caller);
        return true;
    }

    /**
     * The system runs work the app enqueued for a job service (a JobIntentService): the service the manifest declares
     * for it, bound with BIND_JOB_SERVICE, handles the work on the system's job thread, one piece after another.
     */
    private boolean runJob(android.app.job.JobInfo job, Intent work) throws Exception {
        android.content.pm.ServiceInfo declared = app.getPackageManager().getServiceInfo(job.getService(), 0);
        if (!android.Manifest.permission.BIND_JOB_SERVICE.equals(declared.permission)) {
            throw new IllegalArgumentException("job service without BIND_JOB_SERVICE: " + declared.name);
        }
        Service service = Robolectric.buildService(Class.forName(declared.name).asSubclass(Service.class), work).create().get();
        Method handle = androidx.core.app.JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
        handle.setAccessible(true);
        jobWorker.execute(() -> {
            try {
                handle.invoke(service, work);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e.getCause());
            }
        });
        return true;
    }

    /**
     * The device has a camera, and its camera app, asked for a picture, takes this one (a JPEG the test gives):
     * it writes it where the capture request says and hands the result back.
     */
    public void cameraTakes(byte[] jpeg) {
        cameraPicture = jpeg;
        cameraAppAnswers(MediaStore.ACTION_IMAGE_CAPTURE);
    }

    /** The device has a camera, and a camera app that answers this capture intent (left to the test unless {@link #cameraTakes}). */
    public void cameraAppAnswers(String capture) {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "Camera";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(capture), camera);
    }

    private boolean takePicture(Intent capture) throws Exception {
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
            out.write(cameraPicture);
        }
        shadowOf(front()).receiveResult(capture, Activity.RESULT_OK, new Intent());
        return true;
    }

    /** Whether the app's service of this class runs (started and not stopped since), as the system counts it. */
    public boolean runs(Class<? extends Service> type) {
        return services.containsKey(type);
    }

    /** The user leaves the app for the home screen: the activity in front pauses and stops; runs until idle. */
    public void pressHome() throws Exception {
        for (ActivityController<? extends Activity> controller : started) {
            if (controller.get() == front()) controller.pause().stop();
        }
        runUntilIdle();
    }

    /**
     * The user takes a screenshot: the system's screenshot tool saves it (this file) and adds it to the device's media
     * store, which tells its observers; then runs until idle.
     */
    public void screenshotTaken(File saved) throws Exception {
        photoInAlbum(saved, "Screenshots");
        app.getContentResolver().notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
        runUntilIdle();
    }

    /** The device's media store holds this image (a file the test gives) in the album of this name. */
    public void photoInAlbum(File image, String album) {
        inAlbum("images", image, album, 0);
    }

    /** The device's media store holds this video (a file the test gives, so many milliseconds long) in the album of this name. */
    public void videoInAlbum(File video, String album, long duration) {
        inAlbum("video", video, album, duration);
    }

    private void inAlbum(String kind, File file, String album, long duration) {
        if (MediaImages.rows.isEmpty()) Robolectric.setupContentProvider(MediaImages.class, MediaStore.AUTHORITY);
        android.content.ContentValues row = new android.content.ContentValues();
        row.put("kind", kind);
        row.put(MediaStore.MediaColumns._ID, MediaImages.rows.size() + 1);
        row.put(MediaStore.MediaColumns.DATA, file.getPath());
        row.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        row.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
        row.put(MediaStore.MediaColumns.BUCKET_ID, String.valueOf(album.hashCode()));
        row.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, album);
        row.put(MediaStore.MediaColumns.SIZE, file.length());
        row.put(MediaStore.MediaColumns.DURATION, duration);
        MediaImages.rows.add(row);
    }

    /**
     * The device's media store as far as its images and videos go: a table of them (id, path, name, time added, album,
     * orientation, size, length), queried as the media store does (the selection in brackets, so a caller may append a
     * GROUP BY); each one's file opened by its id, and a thumbnail made of it (a video's first frame, by ffmpeg).
     */
    public static class MediaImages extends android.content.ContentProvider {
        static final List<android.content.ContentValues> rows = new java.util.concurrent.CopyOnWriteArrayList<>();

        @Override
        public android.database.Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            try (android.database.sqlite.SQLiteDatabase db = android.database.sqlite.SQLiteDatabase.create(null)) {
                db.execSQL("CREATE TABLE media (kind TEXT, _id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, date_added INTEGER, datetaken INTEGER,"
                        + " bucket_id TEXT, bucket_display_name TEXT, orientation INTEGER DEFAULT 0, _size INTEGER, duration INTEGER)");
                for (android.content.ContentValues row : rows) db.insert("media", null, row);
                // of the kind the path names (images or video, its second segment)
                List<String> values = new ArrayList<>(List.of(uri.getPathSegments().get(1)));
                if (args != null) values.addAll(List.of(args));
                android.database.Cursor found = db.rawQuery("SELECT " + (projection == null ? "*" : String.join(",", projection))
                        + " FROM media WHERE kind = ? AND (" + (selection == null ? "1" : selection) + ") ORDER BY "
                        + (order == null ? "date_added DESC, _id DESC" : order), values.toArray(new String[0]));
                android.database.MatrixCursor cursor = new android.database.MatrixCursor(found.getColumnNames());
                while (found.moveToNext()) {
                    Object[] row = new Object[found.getColumnCount()];
                    for (int c = 0; c < row.length; c++) row[c] = found.getType(c) == android.database.Cursor.FIELD_TYPE_INTEGER ? found.getLong(c) : found.getString(c);
                    cursor.addRow(row);
                }
                found.close();
                return cursor;
            }
        }

        @Override
        public android.os.ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            return android.os.ParcelFileDescriptor.open(new File(path(uri)), android.os.ParcelFileDescriptor.MODE_READ_ONLY);
        }

        private static String path(Uri uri) throws java.io.FileNotFoundException {
            for (android.content.ContentValues row : rows) {
                if (uri.getLastPathSegment().equals(row.getAsString(MediaStore.MediaColumns._ID))) return row.getAsString(MediaStore.MediaColumns.DATA);
            }
            throw new java.io.FileNotFoundException(uri.toString());
        }

        /**
         * A thumbnail (a request with a size) of a video is its first frame, by ffmpeg. Of an image it makes none: the app
         * decodes thumbnails with ImageDecoder on its loader's threads, and Robolectric's native graphics abort when
         * several do so at once.
         */
        @Override
        public android.content.res.AssetFileDescriptor openTypedAssetFile(Uri uri, String filter, android.os.Bundle opts) throws java.io.FileNotFoundException {
            if (opts == null || !opts.containsKey(android.content.ContentResolver.EXTRA_SIZE)) return super.openTypedAssetFile(uri, filter, opts);
            if (!"video".equals(uri.getPathSegments().get(1))) throw new java.io.FileNotFoundException("no thumbnail");
            try {
                File frame = File.createTempFile("thumb", ".png");
                new ProcessBuilder("ffmpeg", "-loglevel", "error", "-y", "-i", path(uri), "-frames:v", "1", frame.getPath()).inheritIO().start().waitFor();
                return new android.content.res.AssetFileDescriptor(android.os.ParcelFileDescriptor.open(frame, android.os.ParcelFileDescriptor.MODE_READ_ONLY), 0, -1);
            } catch (java.io.IOException | InterruptedException e) {
                throw new java.io.FileNotFoundException(e.toString());
            }
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, android.content.ContentValues values) { throw new UnsupportedOperationException(); }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, android.content.ContentValues values, String selection, String[] args) { return 0; }
    }

    /** The device's network goes down or comes back: the system's connectivity says so and tells the app (CONNECTIVITY_ACTION); runs until idle. */
    public void network(boolean up) throws Exception {
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        if (!up) network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(up ? network : null);
        app.sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(android.net.ConnectivityManager.EXTRA_NO_CONNECTIVITY, !up));
        runUntilIdle();
    }

    /** The user taps the app's newest notification (through its contentIntent); runs until idle and gives the activity in front. */
    public Activity tapNotification() throws Exception {
        List<android.app.Notification> shown = shadowOf((android.app.NotificationManager)
                app.getSystemService(android.content.Context.NOTIFICATION_SERVICE)).getAllNotifications();
        shown.get(shown.size() - 1).contentIntent.send();
        return runUntilIdle();
    }

    /** The user comes back to the app (its icon or the recent apps): the screen left in front starts and resumes again; runs until idle. */
    public void backToApp() throws Exception {
        for (ActivityController<? extends Activity> controller : new ArrayList<>(started)) {
            if (controller.get() == front()) controller.restart().resume().topActivityResumed(true);
        }
        runUntilIdle();
    }

    /**
     * A push message with this data arrives: the system hands it to the app's messaging service, the one the manifest
     * names for Firebase's MESSAGING_EVENT (Firebase's own service, which receives it from Google's servers, is not
     * rebuilt); then runs until idle.
     */
    public void pushArrives(Map<String, String> data) throws Exception {
        messagingService().onMessageReceived(new RemoteMessage.Builder("app@fcm").setData(data).build());
        runUntilIdle();
    }

    /** Firebase gives the app a new push token, handing it to the same service as a push message; then runs until idle. */
    public void tokenIssued(String token) throws Exception {
        messagingService().onNewToken(token);
        runUntilIdle();
    }

    /** The push token the device's Firebase holds for the app, which FirebaseInstanceId.getInstanceId answers (PlayServicesInstanceId). */
    public void firebaseHoldsToken(String token) {
        PlayServicesInstanceId.token = token;
    }

    private FirebaseMessagingService messagingService() throws Exception {
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        Class<?> type = Class.forName(app.getPackageManager().resolveService(event, 0).serviceInfo.name);
        return (FirebaseMessagingService) Robolectric.buildService(type.asSubclass(Service.class), event).create().get();
    }

    /** The request code of the next start in the system's list (ShadowInstrumentation's, package-private; any activity's shadow reads it, but none may exist yet). */
    private static int nextRequestCode() throws Exception {
        Object instrumentation = org.robolectric.shadow.api.Shadow.extract(androidx.test.platform.app.InstrumentationRegistry.getInstrumentation());
        Method next = instrumentation.getClass().getDeclaredMethod("getNextStartedActivityForResult");
        next.setAccessible(true);
        return ((org.robolectric.shadows.ShadowActivity.IntentForResult) next.invoke(instrumentation)).requestCode;
    }

    /** Runs a step of the program; true if it acted or its process ended (a refused exit, on any thread). */
    private boolean refusingExit(java.util.concurrent.Callable<Boolean> step) throws Exception {
        boolean acted;
        try {
            acted = step.call();
        } catch (SecurityException e) {
            if (!exited) throw e;
            acted = true;
        }
        if (!exited) return acted;
        processEnded();
        return true;
    }

    /** The app's process has ended: its screens and services are gone, and the alarms it set start what they hold. */
    private void processEnded() throws Exception {
        exited = false;
        // its screens go with it, none told so
        for (ActivityController<? extends Activity> controller : started) {
            controller.get().finish();
            killed.add(controller.get());
        }
        for (ServiceController<? extends Service> service : services.values()) service.destroy();
        services.clear();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(android.content.Context.ALARM_SERVICE));
        for (ShadowAlarmManager.ScheduledAlarm alarm; (alarm = alarms.getNextScheduledAlarm()) != null; ) alarm.operation.send();
    }

    /**
     * An activity that finished, its result handed on, ends as the system ends it: it pauses, the screen now in front
     * resumes (it was left running under it), and the finished one stops and is destroyed.
     */
    private boolean endFinished() {
        for (ActivityController<? extends Activity> controller : started) {
            Activity activity = controller.get();
            if (!activity.isFinishing() || activity.isDestroyed() || callers.containsKey(controller) || killed.contains(activity)) continue;
            controller.pause();
            Activity front = front();
            for (ActivityController<? extends Activity> below : started) if (below.get() == front) below.resume().topActivityResumed(true);
            controller.stop().destroy();
            return true;
        }
        return false;
    }

    /** Hands the result of each activity started for one that has finished to the activity that asked, as the system does. */
    private boolean deliverResults() {
        for (ActivityController<? extends Activity> controller : new ArrayList<>(callers.keySet())) {
            Activity activity = controller.get();
            if (!activity.isFinishing()) continue;
            Activity caller = callers.remove(controller);
            if (!caller.isDestroyed()) {
                shadowOf(caller).receiveResult(activity.getIntent(), shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
            }
            return true;
        }
        return false;
    }

    /**
     * Puts RxJava's timed work (debounce, timer, timeout: the computation scheduler's delays) on the program's clock,
     * the main looper's, which runUntilIdle runs: on a device one clock runs both. A delay ends when that clock passes
     * it; the work then runs on the computation thread it was given to, and the program counts as busy until it is done.
     */
    public void rxOnTheProgramClock() {
        RxJavaPlugins.setComputationSchedulerHandler(ProgramRunner::onTheProgramClock);
    }

    private static Scheduler onTheProgramClock(Scheduler threads) {
        Handler clock = new Handler(Looper.getMainLooper());
        return new Scheduler() {
            @Override
            public long now(TimeUnit unit) {
                return unit.convert(SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
            }

            @Override
            public Worker createWorker() {
                Worker worker = threads.createWorker();
                return new Worker() {
                    private boolean disposed;

                    @Override
                    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                        if (delay <= 0) return worker.schedule(() -> {
                            if (!isDisposed()) run.run();
                        });
                        Runnable due = () -> {
                            synchronized (this) {
                                if (disposed) return;
                                rxTimedWork.incrementAndGet();
                                // a disposed worker still runs what it was given before (skipping the work), so each one is counted off
                                worker.schedule(() -> {
                                    try {
                                        if (!isDisposed()) run.run();
                                    } finally {
                                        rxTimedWork.decrementAndGet();
                                    }
                                });
                            }
                        };
                        clock.postDelayed(due, unit.toMillis(delay));
                        return Disposables.fromRunnable(() -> clock.removeCallbacks(due));
                    }

                    @Override
                    public synchronized void dispose() {
                        if (disposed) return;
                        disposed = true;
                        worker.schedule(worker::dispose);
                    }

                    @Override
                    public synchronized boolean isDisposed() {
                        return disposed;
                    }

                    @Override
                    public long now(TimeUnit unit) {
                        return unit.convert(SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
                    }
                };
            }
        };
    }

    /** True while a request or job of the app is still out (threads of OkHttp, Retrofit, RxJava's io pool or the job queue at work). */
    private boolean busy() {
        if (rxTimedWork.get() > 0) return true;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            String name = thread.getName();
            ThreadGroup group = thread.getThreadGroup();
            if ((name.startsWith("RxCachedThreadScheduler") || name.equals("JobWork") || name.startsWith("Retrofit") || name.startsWith("OkHttp http")
                    || group != null && group.getName().equals("JobConsumers"))
                    && thread.getState() == Thread.State.RUNNABLE) {
                return true;
            }
        }
        return false;
    }

    /** The activity in front: the last started one that is not finishing. */
    /** The messenger's main screen started and switched to the drawer's entry of this name. */
    public void openDrawerEntry(String entry) throws Exception {
        MainScreenActivity main = (MainScreenActivity) start(new Intent(app, MainScreenActivity.class)).runUntilIdle();
        main.switchContent(entry, false);
        runUntilIdle();
    }

    public Activity front() {
        for (int i = started.size() - 1; i >= 0; i--) {
            Activity activity = started.get(i).get();
            if (!activity.isFinishing() && !activity.isDestroyed()) return activity;
        }
        return null;
    }

    /** The dialog shown over the front activity, if any. */
    public Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The texts a user sees: those of the front activity, then those of a dialog over it. */
    public List<String> visibleTexts() {
        List<String> texts = new ArrayList<>();
        Activity activity = front();
        if (activity != null) collectTexts(activity.getWindow().getDecorView(), texts);
        Dialog dialog = dialog();
        if (dialog != null) collectTexts(dialog.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), texts);
        }
    }

    /** Clicks the shown view (in a dialog over the front activity first) that bears this text, as a user would. */
    public void click(String text) throws Exception {
        Dialog dialog = dialog();
        View view = dialog == null ? null : find(dialog.getWindow().getDecorView(), text);
        if (view == null) view = find(front().getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("nothing shows " + text + ": " + visibleTexts());
        tap(view);
    }

    /**
     * Taps the view with a finger: a scrolling parent first brings it into the window as a swipe would, then a touch goes
     * down and up at the centre of its on-screen rectangle, sent to its window's root view. Fails when the view has no
     * size or lies outside the window.
     */
    public void tap(View view) throws Exception {
        float[] centre = reach(view);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent touch = MotionEvent.obtain(now, SystemClock.uptimeMillis(), action, centre[0], centre[1], 0);
            view.getRootView().dispatchTouchEvent(touch);
            touch.recycle();
        }
        runUntilIdle();
    }

    /** A long press on the view, with the checks of a tap: it must show with a size inside the window. */
    public void longPress(View view) throws Exception {
        reach(view);
        view.performLongClick();
        runUntilIdle();
    }

    /** The centre of the view's rectangle on the window, once a scrolling parent has brought it in; fails where a finger can't reach it. */
    private float[] reach(View view) throws Exception {
        // no id, or one the code generated (no resource name)
        String name = view.getId() < 0x01000000 ? view.toString() : view.getResources().getResourceEntryName(view.getId());
        if (!view.isShown()) throw new AssertionError(name + " is not shown");
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError(name + " has no size: " + view.getWidth() + "x" + view.getHeight());
        }
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        android.graphics.Rect onScreen = new android.graphics.Rect();
        View root = view.getRootView();
        if (!view.getGlobalVisibleRect(onScreen) || !onScreen.intersect(0, 0, root.getWidth(), root.getHeight())) {
            throw new AssertionError(name + " lies outside the window (" + root.getWidth() + "x" + root.getHeight() + ")");
        }
        return new float[]{onScreen.exactCenterX(), onScreen.exactCenterY()};
    }

    static View find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.isClickable() || !(view.getParent() instanceof View) ? view : (View) view.getParent();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Draws the front activity (and a dialog over it) into a PNG file. */
    public File screenshot(File file) throws Exception {
        View root = front().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = dialog();
        if (dialog != null) {
            View dialogView = dialog.getWindow().getDecorView();
            canvas.translate((root.getWidth() - dialogView.getWidth()) / 2f, (root.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Ends the run as the process would end: the server, and what the process keeps in static
     * fields (the one Picasso a process may set, the broker's manager, its job queue, the app's settings with their REST clients, the
     * cached language), so the next test starts the app as a new process.
     */
    public void stop() {
        SystemJobScheduler.enqueued.clear();
        PlayServicesInstanceId.token = null;
        MediaImages.rows.clear();
        jobWorker.shutdownNow();
        // the services end with the process (the broker client's connection and threads with them)
        for (ServiceController<? extends Service> service : services.values()) service.destroy();
        // and its job queue with its consumer threads, wherever they are (a stopped queue's consumer may spin until its keep-alive ends)
        SoltenorApp.getInstance().stopJobManager();
        JobManagerProvider.shutdown(); // the community app's queue: its consumers too take no new work while they are stopped
        for (Map.Entry<Thread, StackTraceElement[]> consumer : Thread.getAllStackTraces().entrySet()) {
            // the queue's own consumers only: threads a job started (OkHttp's pool, Okio's watchdog, AsyncTask's workers) join
            // their group, and one of those stopped as it takes up new work (in native code, say) may abort the process
            if (Arrays.stream(consumer.getValue()).noneMatch(frame -> frame.getClassName().endsWith("JobConsumerExecutor$JobConsumer"))) continue;
            Thread thread = consumer.getKey();
            // a job still at work (in native graphics, say) ends it first: stopped there, the native code aborts the process
            for (int i = 0; i < 100 && thread.getState() == Thread.State.RUNNABLE; i++) LockSupport.parkNanos(TimeUnit.MILLISECONDS.toNanos(100));
            thread.stop();
        }
        server.stop();
        System.setSecurityManager(before);
        RxJavaPlugins.setComputationSchedulerHandler(null);
        try {
            Class<?> comm = Class.forName("com.galvinia.soltenor.api.SoltenorRabbitCommManager");
            forget(comm, "instance", null);
            forget(comm, "latestMessageTimestamp", 0L);
            forget(comm, "latestPresenceTimestamp", 0L);
            forget(Picasso.class, "singleton", null);
            // a notification's redirect that a screen keeps pending (the inbox's, the account verification's)
            Class<?> redirect = Class.forName("com.galvinia.soltenor.util.NotificationRedirectionHandler");
            redirect.getMethod("reset").invoke(redirect.getMethod("getInstance").invoke(null));
            // the file provider's roots go with the process (the next test's files lie in its own folders)
            ((Map<?, ?>) field(androidx.core.content.FileProvider.class, "sCache").get(null)).clear();
            forget(Class.forName("com.galvinia.soltenor.util.AppLanguageManager"), "currentLanguageIndex", -1);
            Method defaults = Class.forName("com.galvinia.soltenor.util.config.AppConfig").getDeclaredMethod("loadDefaults");
            defaults.setAccessible(true);
            defaults.invoke(Class.forName("com.galvinia.soltenor.util.config.SharedManagerProvider")
                    .getMethod("getSharedManager").invoke(null));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void forget(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        field(type, name).set(null, value);
    }

    private static Field field(Class<?> type, String name) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
