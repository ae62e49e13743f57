package com.galvinia.soltenor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galvinia.mediatools.ui.SimpleVideoView;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.galvinia.rabbitcommunicationscore.model.AmqpChatMessage;
import com.galvinia.rabbitcommunicationscore.model.AmqpMsgResponseItem;
import com.galvinia.soltenor.activity.AaCommStartUpActivity;
import com.galvinia.soltenor.activity.CameraCaptureActivity;
import com.galvinia.soltenor.activity.ImageEditDrawActivity;
import com.galvinia.soltenor.activity.VideoStreamActivity;
import com.galvinia.soltenor.activity.ChatroomActivity;
import com.galvinia.soltenor.activity.GeneralHtmlViewerActivity;
import com.galvinia.soltenor.activity.GeneralInternalWebViewActivity;
import com.galvinia.soltenor.activity.GeneralVideoPlayerActivity;
import com.galvinia.soltenor.activity.SelectedImageViewerActivity;
import com.galvinia.soltenor.activity.SelectedVideoPlayerActivity;
import com.galvinia.soltenor.api.model.NewCorporateMaterialItemResponse;
import com.galvinia.soltenor.service.DocumentChooserActiveService;
import com.galvinia.soltenor.ui.PaintView;
import com.galvinia.soltenor.util.SessionManager;
import com.hkgcommunity.R;
import com.takusemba.rtmppublisher.Publisher;

import org.apache.commons.io.IOUtils;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import standin.Store;

/** The media jobs: media capture and pickers, viewers, web pages, saving, streaming. */
// native graphics: the chat's video previews are blurred pixel by pixel
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class MediaJobsTest {

    private final ProgramRunner program = new ProgramRunner();
    // a broker user of this run alone: other runs may use the same broker at the same time
    private final String erin = "erin" + System.nanoTime();
    private final Store.Account me = program.server.store.addAccount("examplecorp", erin, "pw", "Erin");
    private final Store.Account dave = program.server.store.addAccount("examplecorp", "dave", "pw", "Dave");

    public MediaJobsTest() throws Exception {
        // logged in as the login screens leave it (as in ChatMediaJobsTest)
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

    /** The program started as a user starts it, then the chat room with Dave as the chat list opens it. */
    private void openRoom() throws Exception {
        program.launch();
        for (int i = 0; i < 10 && !(program.front() instanceof AaCommStartUpActivity); i++) program.runUntilIdle();
        program.start(new Intent(program.app, ChatroomActivity.class)
                .putExtra("EXTRA_CHAT_ROOM_ID", "chat1").putExtra("EXTRA_CONTACT_ID", dave.userId)).runUntilIdle();
    }

    /** Dave sends a message of this type (its body as the app publishes it) through the server. */
    private void daveSends(String type, String body) throws Exception {
        String form = "access_token=" + program.server.store.newSession(dave, "dev2").token + "&routing_key=chat1&type=" + type
                + "&body=" + URLEncoder.encode(body, StandardCharsets.UTF_8);
        HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(program.server.url() + "/send"))
                .header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(form)).build(),
                HttpResponse.BodyHandlers.ofString());
    }

    /** A second of ffmpeg's test pattern as an MP4 file. */
    private byte[] video() throws Exception {
        File clip = new File(program.app.getCacheDir(), "clip.mp4");
        clip.getParentFile().mkdirs();
        assertEquals(0, new ProcessBuilder("ffmpeg", "-loglevel", "error", "-y", "-f", "lavfi", "-i", "testsrc=duration=1:size=320x240:rate=25",
                clip.getPath()).inheritIO().start().waitFor());
        return Files.readAllBytes(clip.toPath());
    }

    private void click(int id) throws Exception {
        program.tap(program.front().findViewById(id));
    }

    @Test
    public void receivedVideoPlaysInTheSecurePlayer() throws Exception {
        byte[] clip = video();
        String fileId = program.server.store.addFile("clip.mp4", "video/mp4", clip, dave.userId).id;
        daveSends("3", "{\"attachment_id\":\"" + fileId + "\",\"filename\":\"clip.mp4\"}");
        openRoom();
        // Dave's message reaches the room through the broker
        for (int i = 0; i < 120 && program.front().findViewById(R.id.chatroom_media_item_action_layer) == null; i++) {
            Thread.sleep(250);
            program.runUntilIdle();
        }

        // the first tap downloads the video into the encrypted cache, the next opens it
        click(R.id.chatroom_media_item_action_layer);
        click(R.id.chatroom_media_item_action_layer);

        assertTrue(program.visibleTexts().toString(), program.front() instanceof GeneralVideoPlayerActivity);
        // the player plays a decrypted copy of it, through the app's own provider
        SimpleVideoView player = program.front().findViewById(R.id.general_video_player_videoview);
        Uri playing = Uri.parse(shadowOf(player).getVideoURIString());
        assertArrayEquals(clip, IOUtils.toByteArray(program.app.getContentResolver().openInputStream(playing)));
    }

    /** The corporate materials' folder (the drawer's entry) holding an HTML page and a web link, opened. */
    private void openMaterialsFolder() throws Exception {
        NewCorporateMaterialItemResponse folder = new NewCorporateMaterialItemResponse();
        folder.user_group_id = "g1";
        folder.folder_id = "g1";
        folder.name = "Handbooks";
        folder.order = "1";
        NewCorporateMaterialItemResponse.NewCorporateMaterialFile page = new NewCorporateMaterialItemResponse.NewCorporateMaterialFile();
        page.file_id = "f1";
        page.name = "Uniform guide";
        page.attachment_id = program.server.store.addFile("uniform.html", "text/html", "<p>Wear the name badge</p>".getBytes(), "admin").id;
        page.attachment = new NewCorporateMaterialItemResponse.NewCorporateMaterialFileAttachment();
        page.attachment.content_type = "text/html";
        folder.files = List.of(page);
        NewCorporateMaterialItemResponse.NewCorporateMaterialUrl link = new NewCorporateMaterialItemResponse.NewCorporateMaterialUrl();
        link.url_id = "u1";
        link.name = "Staff portal";
        link.url = program.server.url() + "/portal";
        folder.urls = List.of(link);
        program.server.store.training.materialFolders.add(folder);
        SoltenorApp.getInstance().setDebugFlag(true); // as the splash leaves it once its checks pass
        program.openDrawerEntry("NEW_CORPORATE_MATERIAL");
        program.click("Handbooks");
    }

    /** The web view the front screen shows. */
    private WebView webView() {
        List<View> views = new ArrayList<>(List.of(program.front().getWindow().getDecorView()));
        for (int i = 0; i < views.size(); i++) {
            if (views.get(i) instanceof WebView) return (WebView) views.get(i);
            if (views.get(i) instanceof ViewGroup) {
                for (int c = 0; c < ((ViewGroup) views.get(i)).getChildCount(); c++) views.add(((ViewGroup) views.get(i)).getChildAt(c));
            }
        }
        return null;
    }

    @Test
    public void htmlPageOpensInTheHtmlViewer() throws Exception {
        openMaterialsFolder();
        program.click("Uniform guide");

        assertTrue(program.front() instanceof GeneralHtmlViewerActivity);
        assertTrue(shadowOf(webView()).getLastLoadDataWithBaseURL().data.contains("Wear the name badge"));
    }

    @Test
    public void webLinkOpensInTheInternalWebView() throws Exception {
        openMaterialsFolder();
        program.click("Staff portal");

        assertTrue(program.front() instanceof GeneralInternalWebViewActivity);
        assertEquals(program.server.url() + "/portal", shadowOf(webView()).getLastLoadedUrl());
    }

    @Test
    public void fileTheWebPageAsksForComesFromTheDocumentChooser() throws Exception {
        shadowOf(program.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openMaterialsFolder();
        program.click("Staff portal");
        // the page's file input is tapped: the web view asks its chrome client for a file, as a real one does
        Uri[][] given = new Uri[1][];
        ValueCallback<Uri[]> page = uris -> given[0] = uris;
        assertTrue(shadowOf(webView()).getWebChromeClient().onShowFileChooser(webView(), page, null));
        program.runUntilIdle();

        // the document chooser is in front: the app holds a running service, so the system keeps its process
        Intent chooser = program.otherAppIntents.get(program.otherAppIntents.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(program.runs(DocumentChooserActiveService.class));
        // the user picks a file: the page gets it, and the service ends
        File file = new File(program.app.getCacheDir(), "Download/form.pdf");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), "%PDF-1.4".getBytes());
        shadowOf(program.front()).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        program.runUntilIdle();
        assertArrayEquals(new Uri[]{Uri.fromFile(file)}, given[0]);
        assertFalse(program.runs(DocumentChooserActiveService.class));
    }

    @Test
    public void photoDrawnOnBeforeItIsSent() throws Exception {
        // the device: a camera, and the camera app that answers the capture intent
        program.cameraAppAnswers(MediaStore.ACTION_IMAGE_CAPTURE);
        shadowOf(program.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openRoom();
        click(R.id.chatroom_attach_btn);
        click(R.id.chatroom_attach_camera_btn);
        // the camera app took a plain blue photo and hands back its file
        File photo = new File(program.app.getCacheDir(), "DCIM/photo.jpg");
        photo.getParentFile().mkdirs();
        Bitmap blue = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            blue.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(program.front()).receiveResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        program.runUntilIdle();

        // the edit panel's draw button, the pen, a stroke down the photo, done
        click(R.id.image_edit_panel_effect_btn);
        assertTrue(program.front() instanceof ImageEditDrawActivity);
        PaintView paint = program.front().findViewById(R.id.image_edit_draw_paintview);
        // (the photo is still loading)
        for (int i = 0; i < 20 && !paint.isReady(); i++) program.runFor(Duration.ofMillis(100));
        click(R.id.image_edit_draw_pen_btn);
        float x = paint.getWidth() / 2f;
        paint.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 0, 0));
        paint.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, paint.getHeight() / 2f, 0));
        paint.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, paint.getHeight(), 0));
        paint.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, paint.getHeight(), 0));
        click(R.id.image_edit_top_bar_ok_btn);
        assertTrue(program.front() instanceof CameraCaptureActivity);
        click(R.id.toolbar_right_textview);

        // the photo sent carries the (red) stroke down its middle
        int middle = middleOfSentImage(sent(1).get(0));
        assertTrue(Integer.toHexString(middle), Color.red(middle) > 128);
    }

    /** The attachment messages (type 3) the chat got, once there are this many (the job queue sends them one after another). */
    private List<AmqpMsgResponseItem> sent(int count) throws Exception {
        List<AmqpMsgResponseItem> sent = new ArrayList<>();
        for (int i = 0; i < 40 && sent.size() < count; i++) {
            Thread.sleep(250); // as MainScreensJobsTest.await: the scaling and upload run on the job queue's threads, in real time
            program.runUntilIdle();
            sent.clear();
            for (AmqpMsgResponseItem item : List.copyOf(program.server.store.chatMessages.getOrDefault("chat1", List.of()))) {
                if ("3".equals(item.type)) sent.add(item);
            }
        }
        assertEquals(count, sent.size());
        return sent;
    }

    /** The colour in the middle of the image an image message carries, as uploaded. */
    private int middleOfSentImage(AmqpMsgResponseItem message) throws Exception {
        String fileId = new ObjectMapper().readValue(message.body, AmqpChatMessage.class).attachment_id;
        byte[] uploaded = program.server.store.files.get(fileId).data;
        Bitmap image = BitmapFactory.decodeByteArray(uploaded, 0, uploaded.length);
        return image.getPixel(image.getWidth() / 2, image.getHeight() / 2);
    }

    /** A plain photo of one colour, where the device's camera keeps its photos. */
    private File photo(String name, int color) throws Exception {
        File file = new File(program.app.getExternalFilesDir(null), "DCIM/Camera/" + name);
        file.getParentFile().mkdirs();
        Bitmap plain = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        plain.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            plain.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    @Test
    public void photosPickedFromAnAlbumAreSent() throws Exception {
        shadowOf(program.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        program.photoInAlbum(photo("red.jpg", Color.RED), "Camera");
        program.photoInAlbum(photo("green.jpg", Color.GREEN), "Camera");
        openRoom();
        click(R.id.chatroom_attach_btn);
        click(R.id.chatroom_attach_image_btn);

        // the album, both its photos, the selection, and its Send button
        program.click("Camera");
        GridView photos = program.front().findViewById(R.id.media_gridview);
        for (int i = 0; i < 2; i++) program.tap(photos.getChildAt(i).findViewById(R.id.media_item_frame_layout));
        click(R.id.media_selected_btn);
        assertTrue(program.front() instanceof SelectedImageViewerActivity);
        click(R.id.toolbar_right_textview);

        // the chat, back in front, sends both photos
        assertTrue(program.front() instanceof ChatroomActivity);
        Set<String> colours = new HashSet<>();
        for (AmqpMsgResponseItem message : sent(2)) {
            int middle = middleOfSentImage(message);
            colours.add(Color.red(middle) > Color.green(middle) ? "red" : "green");
        }
        assertEquals(Set.of("red", "green"), colours);
    }

    @Test
    public void videoPickedFromAnAlbumIsSent() throws Exception {
        shadowOf(program.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        video();
        program.videoInAlbum(new File(program.app.getCacheDir(), "clip.mp4"), "Camera", 40000);
        // and a newer one a moment over the select limit (the shipped 10 hours)
        program.videoInAlbum(new File(program.app.getCacheDir(), "clip.mp4"), "Camera", 36000001);
        openRoom();
        click(R.id.chatroom_attach_btn);
        click(R.id.chatroom_attach_video_btn);

        // the album: its long video refused with the limit in minutes, its 40 s video opens in the player
        program.click("Camera");
        GridView videos = program.front().findViewById(R.id.media_gridview);
        program.tap(videos.getChildAt(0).findViewById(R.id.media_item_frame_layout));
        assertTrue(program.visibleTexts().toString(), program.visibleTexts().contains("The video is longer than 600 minutes"));
        program.click(program.app.getString(R.string.ok));
        program.tap(videos.getChildAt(1).findViewById(R.id.media_item_frame_layout));
        assertTrue(program.front() instanceof SelectedVideoPlayerActivity);
        // the device's player opens it, a second long (as VideoView does, its controls then control it)
        SimpleVideoView player = program.front().findViewById(R.id.selected_video_player_videoview);
        shadowOf(player).setDuration(1000);
        player.getMediaController().setMediaPlayer(player);
        shadowOf(player).getOnPreparedListener().onPrepared(new MediaPlayer());
        program.runUntilIdle();
        click(R.id.selected_video_player_send_btn);

        // the chat, back in front, sends it transcoded to MPEG-4 Part 2 video (the clip was H.264)
        assertTrue(program.front() instanceof ChatroomActivity);
        Store.StoredFile uploaded = program.server.store.files.get(
                new ObjectMapper().readValue(sent(1).get(0).body, AmqpChatMessage.class).attachment_id);
        assertEquals("video/mp4", uploaded.contentType);
        assertTrue(new String(uploaded.data, StandardCharsets.ISO_8859_1).contains("mp4v"));
    }

    @Test
    public void liveStreamPublishesToTheAddressTheServerGives() throws Exception {
        shadowOf(program.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        SoltenorApp.getInstance().setDebugFlag(true); // as the splash leaves it once its checks pass
        program.openDrawerEntry("VIDEO_STREAM");
        // the screen asks for the camera and microphone half a second after it opens
        program.runFor(Duration.ofMillis(600));

        assertTrue(program.front() instanceof VideoStreamActivity);
        // the stream goes to the server's RTMP address for the company, with the user's session token
        Fragment stream = ((FragmentActivity) program.front()).getSupportFragmentManager().findFragmentById(R.id.content_fragment_frame);
        Field held = stream.getClass().getDeclaredField("publisher");
        held.setAccessible(true);
        Publisher publisher = (Publisher) held.get(stream);
        assertTrue(publisher.isPublishing());
        Field url = Publisher.class.getDeclaredField("url");
        url.setAccessible(true);
        String address = (String) url.get(publisher);
        assertTrue(address, address.startsWith("rtmp://127.0.0.1/live/news.company."));
        assertTrue(address, address.endsWith("?access_token=" + SessionManager.getInstance().getActiveSessionToken()));
    }
}
