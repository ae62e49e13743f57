package com.galvinia.soltenor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.InputType;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.text.format.DateUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;


import com.fasterxml.jackson.databind.ObjectMapper;
import com.galvinia.commonutils.ui.crop.CropImageView3;
import com.galvinia.mediatools.ui.SimpleVideoView;
import com.galvinia.rabbitcommunicationscore.model.AmqpChatMessage;
import com.galvinia.rabbitcommunicationscore.model.AmqpMsgResponseItem;
import com.galvinia.soltenor.activity.AaCommStartUpActivity;
import com.galvinia.soltenor.activity.CameraCaptureActivity;
import com.galvinia.soltenor.activity.ChatImageViewerActivity;
import com.galvinia.soltenor.activity.ChatroomActivity;
import com.galvinia.soltenor.activity.ChatroomDocBrowserActivity;
import com.galvinia.soltenor.activity.ChatroomImageBrowserActivity;
import com.galvinia.soltenor.activity.EncryptedMsgAuthActivity;
import com.galvinia.soltenor.activity.GeneralPdfViewerActivity;
import com.galvinia.soltenor.activity.ImageEditCropActivity;
import com.galvinia.soltenor.activity.SecureBaseActivity;
import com.galvinia.soltenor.activity.ShareLocationActivity;
import com.galvinia.soltenor.api.model.WatermarkResponse;
import com.galvinia.soltenor.job.GetModuleJob;
import com.galvinia.soltenor.util.FileMediaUtils;
import com.ipaulpro.afilechooser.FileChooserActivity;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.util.SessionManager;
import com.hkgcommunity.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Set;

import standin.MediaEndpoints;
import standin.Store;

/** The chat media jobs: media, voice, document and location messages, encrypted messages. */
@RunWith(RobolectricTestRunner.class)
public class ChatMediaJobsTest {

    private final ProgramRunner program = new ProgramRunner();
    // a broker user of this run alone: other runs may use the same broker at the same time
    private final String erin = "erin" + System.nanoTime();
    private final Store.Account me = program.server.store.addAccount("examplecorp", erin, "pw", "Erin");
    private final Store.Account dave = program.server.store.addAccount("examplecorp", "dave", "pw", "Dave");

    public ChatMediaJobsTest() throws Exception {
        // logged in as the login screens leave it (as in ChatJobsTest)
        String token = program.server.store.newSession(me, "dev").token;
        program.server.broker.issue(erin, token);
        SessionManager.getInstance().saveLoginCredentials(me.userId, erin, "pw");
        SessionManager.getInstance().setSessionToken(token, me.userId);
        SessionManager.getInstance().setActiveAccountId(me.userId);
        SessionManager.getInstance().setLoginState(true);
        SoltenorApp.getInstance().getAppPref().put("LAST_APP_VERSION_CODE", "210");
        program.server.store.chats.put("chat1", Set.of(me.userId, dave.userId));
    }

    @After
    public void stop() {
        program.stop();
    }

    /** The program started as a user starts it, then the room with the extras the chat list gives it. */
    private void openRoom() throws Exception {
        program.launch();
        for (int i = 0; i < 10 && !(program.front() instanceof AaCommStartUpActivity); i++) program.runUntilIdle();
        program.start(new Intent(program.app, ChatroomActivity.class)
                .putExtra("EXTRA_CHAT_ROOM_ID", "chat1").putExtra("EXTRA_CONTACT_ID", dave.userId)).runUntilIdle();
    }

    private void click(int id) throws Exception {
        program.tap(program.front().findViewById(id));
    }

    /** The one message of this type that the server relayed in the chat (the send job's upload may still be on its way: up to a minute). */
    private AmqpChatMessage relayed(String type) throws Exception {
        for (long deadline = System.currentTimeMillis() + 60000; System.currentTimeMillis() < deadline
                && program.server.store.chatMessages.getOrDefault("chat1", List.of()).stream()
                .noneMatch(item -> type.equals(item.type)); ) {
            program.runUntilIdle();
        }
        AmqpChatMessage found = null;
        for (AmqpMsgResponseItem item : program.server.store.chatMessages.getOrDefault("chat1", List.of())) {
            if (type.equals(item.type)) {
                assertNull(found);
                found = new ObjectMapper().readValue(item.body, AmqpChatMessage.class);
            }
        }
        assertNotNull(found);
        return found;
    }

    /** The app's stored message of this type that its send left as sent (no longer waiting for the server). */
    private boolean storedAsSent(String where, String... args) {
        try (Cursor sent = program.app.getContentResolver().query(SoltenorContent.Message.MESSAGE_URI, null,
                where + " and " + SoltenorContent.Message.Columns.WAITING_SENT_RESPONSE.getName() + " = 0", args, null)) {
            return sent.moveToFirst();
        }
    }

    /** Dave sends a message of this type (its body as the app publishes it) through the server. */
    private void daveSends(String type, String body) throws Exception {
        String form = "access_token=" + program.server.store.newSession(dave, "dev2").token + "&routing_key=chat1&type=" + type
                + "&body=" + URLEncoder.encode(body, StandardCharsets.UTF_8);
        HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(program.server.url() + "/send"))
                .header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(form)).build(),
                HttpResponse.BodyHandlers.ofString());
    }

    private void type(int id, String text) {
        ((EditText) program.front().findViewById(id)).setText(text);
    }

    /** The view with this id in the shown row of the room's list that holds this text. */
    private View inRow(String text, int id) {
        View view = ProgramRunner.find(program.front().getWindow().getDecorView(), text);
        assertNotNull(text + " not shown: " + program.visibleTexts(), view);
        while (view.findViewById(id) == null) view = (View) view.getParent();
        return view.findViewById(id);
    }

    private static File jpeg(File file, int color) throws Exception {
        Bitmap picture = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        picture.eraseColor(color);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** The device: a camera, and the camera app that answers this capture intent. */
    private void cameraAppAnswers(String capture) {
        program.cameraAppAnswers(capture);
        shadowOf(program.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A photo taken through the room's camera screen: the device's camera app answers the capture with its file. */
    private Activity photoTaken() throws Exception {
        cameraAppAnswers(MediaStore.ACTION_IMAGE_CAPTURE);
        openRoom();

        click(R.id.chatroom_attach_btn);
        click(R.id.chatroom_attach_camera_btn);
        Activity camera = program.front();
        assertTrue(camera instanceof CameraCaptureActivity);
        // the camera app took the photo and hands back its file
        File photo = jpeg(new File(program.app.getCacheDir(), "DCIM/photo.jpg"), Color.BLUE);
        shadowOf(camera).receiveResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        program.runUntilIdle();
        return camera;
    }

    @Test
    public void photoFromTheCameraIsSentWithItsCaption() throws Exception {
        Activity camera = photoTaken();
        ((EditText) camera.findViewById(R.id.image_edit_panel_caption_edittext)).setText("Lunch");
        click(R.id.toolbar_right_textview);

        assertTrue(program.front() instanceof ChatroomActivity);
        // relayed as an attachment message (type 3) naming the uploaded photo
        AmqpChatMessage sent = relayed("3");
        assertEquals("Lunch", sent.message);
        assertEquals("image/jpeg", program.server.store.files.get(sent.attachment_id).contentType);
        assertTrue(storedAsSent(SoltenorContent.Message.Columns.CONTENT.getName() + " = ?", "Lunch"));
    }

    @Test
    public void videoFromTheCameraIsTranscodedAndSent() throws Exception {
        cameraAppAnswers(MediaStore.ACTION_VIDEO_CAPTURE);
        openRoom();

        click(R.id.chatroom_attach_btn);
        click(R.id.chatroom_attach_video_camera_btn);
        Activity camera = program.front();
        assertTrue(camera instanceof CameraCaptureActivity);
        // asked to record for at most the shipped limit, in seconds (10 hours)
        assertEquals(36000L, program.otherAppIntents.get(0).getLongExtra(MediaStore.EXTRA_DURATION_LIMIT, 0));
        // the camera app recorded a second of ffmpeg's test pattern and hands back its file
        File clip = new File(program.app.getCacheDir(), "DCIM/clip.mp4");
        clip.getParentFile().mkdirs();
        assertEquals(0, new ProcessBuilder("ffmpeg", "-loglevel", "error", "-f", "lavfi", "-i", "testsrc=duration=1:size=320x240:rate=25",
                clip.getPath()).inheritIO().start().waitFor());
        shadowOf(camera).receiveResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        program.runUntilIdle();
        // the device's player opens the recording, a second long (as VideoView does, its controls then control it)
        SimpleVideoView player = camera.findViewById(R.id.camera_capture_video_player_videoview);
        shadowOf(player).setDuration(1000);
        player.getMediaController().setMediaPlayer(player);
        // and its media retriever reads the recording's size, length and middle frame
        String recording = shadowOf(player).getVideoPath();
        ShadowMediaMetadataRetriever.addMetadata(recording, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(recording, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
        ShadowMediaMetadataRetriever.addMetadata(recording, MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");
        ShadowMediaMetadataRetriever.addFrame(recording, 500000, Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888));
        shadowOf(player).getOnPreparedListener().onPrepared(new MediaPlayer());
        program.runUntilIdle();
        click(R.id.toolbar_right_textview);

        assertTrue(program.front() instanceof ChatroomActivity);
        // uploaded transcoded to MPEG-4 Part 2 video (the recording was H.264), relayed as an attachment message
        Store.StoredFile uploaded = program.server.store.files.get(relayed("3").attachment_id);
        assertEquals("video/mp4", uploaded.contentType);
        assertTrue(new String(uploaded.data, StandardCharsets.ISO_8859_1).contains("mp4v"));
        assertTrue(storedAsSent("1 = 1"));
    }

    @Test
    public void photoCroppedBeforeItIsSent() throws Exception {
        photoTaken();
        click(R.id.image_edit_panel_crop_btn);
        assertTrue(program.front() instanceof ImageEditCropActivity);
        // the frame starts on the whole photo: its right edge dragged to the middle
        View crop = program.front().findViewById(R.id.image_edit_crop_imageview);
        Rect frame = ((CropImageView3) crop).getDrawableFloat();
        // (the photo is still loading)
        for (int i = 0; i < 20 && frame.isEmpty(); i++) {
            program.runFor(Duration.ofMillis(100));
            frame = ((CropImageView3) crop).getDrawableFloat();
        }
        crop.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, frame.right, frame.bottom, 0));
        crop.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, frame.centerX(), frame.bottom, 0));
        crop.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, frame.centerX(), frame.bottom, 0));
        click(R.id.image_edit_top_bar_ok_btn);
        assertTrue(program.front() instanceof CameraCaptureActivity);
        click(R.id.toolbar_right_textview);

        // the uploaded photo is the left half: taller than wide (the photo taken was 320 x 240)
        byte[] uploaded = program.server.store.files.get(relayed("3").attachment_id).data;
        Bitmap sent = BitmapFactory.decodeByteArray(uploaded, 0, uploaded.length);
        assertTrue(sent.getWidth() + " x " + sent.getHeight(), sent.getWidth() < sent.getHeight());
    }

    @Test
    public void photoReceivedIsDownloadedWhenOpened() throws Exception {
        File photo = jpeg(new File(program.app.getCacheDir(), "site.jpg"), Color.GREEN);
        String fileId = program.server.store.addFile("site.jpg", "image/jpeg", Files.readAllBytes(photo.toPath()), dave.userId).id;
        daveSends("3", "{\"attachment_id\":\"" + fileId + "\",\"message\":\"Site photo\"}");
        // a company that lays its watermark over its screens, kept with the modules the login fetches
        me.modules.add("watermark_app");
        program.server.store.watermark = new WatermarkResponse();
        program.server.store.watermark.mode = 1;
        SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new GetModuleJob(null));
        openRoom();

        program.tap(inRow("Site photo", R.id.chatroom_media_item_action_layer));

        assertTrue(program.front() instanceof ChatImageViewerActivity);
        assertTrue(FileMediaUtils.getCacheFile(program.app, fileId, 1).exists());
        for (int i = 0; i < 20 && !((SecureBaseActivity) program.front()).hasWatermarkBitmap(); i++) program.runFor(Duration.ofMillis(500));
        assertTrue(((SecureBaseActivity) program.front()).hasWatermarkBitmap());
    }

    @Test
    public void voiceMessageRecordedAndSent() throws Exception {
        shadowOf(program.app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // the device's animations are off (its developer setting): the recorder's panel animates at each reading of the
        // microphone's level, and each of those frames drawn here would take long
        ValueAnimator.class.getMethod("setDurationScale", float.class).invoke(null, 0f);
        openRoom();
        click(R.id.chatroom_attach_btn);
        click(R.id.chatroom_attach_voice_btn);

        // the user presses the microphone button and holds it (the recorder's panel follows the finger)
        View tracker = program.front().findViewById(R.id.chatroom_voice_touch_tracker);
        View mic = program.front().findViewById(R.id.chatroom_voice_panel_voice_btn);
        float x = mic.getLeft() + mic.getWidth() / 2f, y = mic.getTop() + mic.getHeight() / 2f;
        tracker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // the microphone: what it hears goes into the recorder's file
        File[] takes = new File(program.app.getExternalFilesDir(null), "send_capture_store").listFiles();
        assertEquals(1, takes.length);
        byte[] clip = "3gp voice clip".getBytes(StandardCharsets.UTF_8);
        Files.write(takes[0].toPath(), clip);
        // held until the recorder counts a second (a take of a second or less is refused as too short)
        TextView info = program.front().findViewById(R.id.chatroom_info_bar_textview);
        String started = program.app.getString(R.string.chatroom_voice_recording, DateUtils.formatElapsedTime(0));
        for (int i = 0; i < 10 && started.contentEquals(info.getText()); i++) program.runFor(Duration.ofMillis(500));
        tracker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        program.runUntilIdle();

        // uploaded as a 3GP audio file, relayed as an attachment message and kept in the encrypted cache
        AmqpChatMessage sent = relayed("3");
        assertEquals("audio/3gpp", program.server.store.files.get(sent.attachment_id).contentType);
        assertArrayEquals(clip, program.server.store.files.get(sent.attachment_id).data);
        assertArrayEquals(clip, FileMediaUtils.loadSecureAudio(sent.attachment_id));
        assertTrue(storedAsSent("1 = 1"));
    }

    @Test
    public void cachedPhotoDeletedFromThePhotoBrowser() throws Exception {
        File photo = jpeg(new File(program.app.getCacheDir(), "site.jpg"), Color.GREEN);
        String fileId = program.server.store.addFile("site.jpg", "image/jpeg", Files.readAllBytes(photo.toPath()), dave.userId).id;
        daveSends("3", "{\"attachment_id\":\"" + fileId + "\",\"message\":\"Site photo\"}");
        openRoom();
        // the photo opened once: its download is in the cache
        program.tap(inRow("Site photo", R.id.chatroom_media_item_action_layer));
        program.front().finish();
        program.runUntilIdle();
        assertTrue(FileMediaUtils.getCacheFile(program.app, fileId, 1).exists());

        // the room's menu, its photos
        click(R.id.toolbar_right_imageview);
        program.click("Photo");
        assertTrue(program.front() instanceof ChatroomImageBrowserActivity);
        GridView grid = program.front().findViewById(R.id.chatroom_image_browser_gridview);
        assertEquals(1, grid.getCount());
        // select the photo and delete its cached copy
        program.click(program.app.getString(R.string.chatroom_media_browser_select));
        program.tap(grid.getChildAt(0));
        click(R.id.chatroom_media_browser_bottom_toolbar_trash_imageview);
        program.click(program.app.getString(R.string.ok));

        assertFalse(FileMediaUtils.getCacheFile(program.app, fileId, 1).exists());
        // and leaves select mode
        assertTrue(program.visibleTexts().contains(program.app.getString(R.string.chatroom_media_browser_select)));
    }

    @Test
    public void documentFromTheDeviceIsSent() throws Exception {
        shadowOf(program.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File doc = new File(program.app.getCacheDir(), "Downloads/minutes.docx");
        doc.getParentFile().mkdirs();
        Files.write(doc.toPath(), "Minutes of the meeting".getBytes(StandardCharsets.UTF_8));
        openRoom();

        click(R.id.chatroom_attach_btn);
        click(R.id.chatroom_attach_doc_btn);
        Activity chooser = program.front();
        assertTrue(chooser instanceof FileChooserActivity);
        // the system's document picker: the user picks the file
        shadowOf(chooser).receiveResult(new Intent(Intent.ACTION_CHOOSER), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(doc)));
        program.runUntilIdle();

        AmqpChatMessage sent = relayed("3");
        assertEquals("minutes.docx", sent.filename);
        assertEquals("Minutes of the meeting", new String(program.server.store.files.get(sent.attachment_id).data, StandardCharsets.UTF_8));
        assertTrue(storedAsSent("1 = 1"));
        // a long press on the document, the room's one message, shows its options
        program.longPress(program.front().findViewById(R.id.chatroom_msg_item_msg_textview));
        assertTrue(program.visibleTexts().contains(program.app.getString(R.string.chatroom_message_options_dialog_forward)));
        program.dialog().dismiss();
    }

    @Test
    public void pdfPreviewedBeforeItIsSent() throws Exception {
        shadowOf(program.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File pdf = new File(program.app.getCacheDir(), "Downloads/roster.pdf");
        pdf.getParentFile().mkdirs();
        Files.write(pdf.toPath(), "%PDF-1.4\n%%EOF\n".getBytes(StandardCharsets.US_ASCII));
        openRoom();

        click(R.id.chatroom_attach_btn);
        click(R.id.chatroom_attach_doc_btn);
        shadowOf(program.front()).receiveResult(new Intent(Intent.ACTION_CHOOSER), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        program.runUntilIdle();
        // a PDF opens in the viewer first, whose Send button sends it
        assertTrue(program.front() instanceof GeneralPdfViewerActivity);
        assertTrue(program.server.store.chatMessages.getOrDefault("chat1", List.of()).isEmpty());
        program.click(program.app.getString(R.string.chatroom_doc_confirm_send));

        assertTrue(program.front() instanceof ChatroomActivity);
        AmqpChatMessage sent = relayed("3");
        assertEquals("roster.pdf", sent.filename);
        assertEquals("application/pdf", program.server.store.files.get(sent.attachment_id).contentType);
    }

    @Test
    public void receivedPdfOpenedFromTheDocumentBrowser() throws Exception {
        byte[] pdf = "%PDF-1.4\n%%EOF\n".getBytes(StandardCharsets.US_ASCII);
        String fileId = program.server.store.addFile("roster.pdf", "application/pdf", pdf, dave.userId).id;
        daveSends("3", "{\"attachment_id\":\"" + fileId + "\",\"filename\":\"roster.pdf\"}");
        openRoom();

        // the room's menu, its documents: the PDF opens in the viewer, downloaded into the encrypted cache
        click(R.id.toolbar_right_imageview);
        program.click("Document");
        assertTrue(program.front() instanceof ChatroomDocBrowserActivity);
        program.click("roster.pdf");

        assertTrue(program.front() instanceof GeneralPdfViewerActivity);
        assertEquals(fileId, program.front().getIntent().getStringExtra("EXTRA_PDF_FILE_ID"));
        assertArrayEquals(pdf, FileMediaUtils.loadSecureGeneralFile(fileId));
    }

    @Test
    public void locationIsShared() throws Exception {
        shadowOf(program.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) program.app.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // the device's GPS has found where the user is
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.308);
        here.setLongitude(113.918);
        here.setAccuracy(10);
        shadowOf(locations).simulateLocation(here);
        openRoom();

        click(R.id.chatroom_attach_btn);
        click(R.id.chatroom_attach_location_btn);
        assertTrue(program.front() instanceof ShareLocationActivity);
        // the point's info window above the map, tapped to send it
        click(R.id.share_location_info_window_layout);

        assertTrue(program.front() instanceof ChatroomActivity);
        AmqpChatMessage sent = relayed("8");
        assertEquals(22.308, Double.parseDouble(sent.latitude), 1e-4);
        assertEquals(113.918, Double.parseDouble(sent.longitude), 1e-4);
    }

    /** A password screen over the room asks the password alone, hidden as typed: no phone login, no logout. */
    static void onlyThePasswordAsked(ProgramRunner program) {
        List<String> texts = program.visibleTexts();
        assertTrue(texts.toString(), texts.contains("Submit") && !texts.contains(program.app.getString(R.string.input_phone_title))
                && !texts.contains("852") && !texts.contains("Next") && !texts.contains("Logout"));
        assertFalse(program.front().findViewById(R.id.input_password_login_id_view).isShown());
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD,
                ((EditText) program.front().findViewById(R.id.input_password_password_edittext)).getInputType());
    }

    @Test
    public void encryptedMessageUnlockedWithThePassword() throws Exception {
        daveSends("2", "{\"message\":\"Gate code 4711\",\"is_encrypted\":1}");
        openRoom();
        assertTrue(!program.visibleTexts().contains("Gate code 4711"));

        program.tap(ProgramRunner.find(program.front().getWindow().getDecorView(), program.app.getString(R.string.chatroom_message_encrypted)));
        assertTrue(program.front() instanceof EncryptedMsgAuthActivity);
        onlyThePasswordAsked(program);
        type(R.id.input_password_password_edittext, "pw");
        click(R.id.input_password_submit_btn);

        assertTrue(program.front() instanceof ChatroomActivity);
        assertTrue(program.visibleTexts().contains("Gate code 4711"));
        // Dave's message row names him (not "Unknown user"): the roster gave the chat its members
        assertEquals("Dave", ((TextView) inRow("Gate code 4711", R.id.chatroom_msg_item_name_textview)).getText().toString());
    }
}
