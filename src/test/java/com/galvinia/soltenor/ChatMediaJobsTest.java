package com.galvinia.soltenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.galvinia.rabbitcommunicationscore.model.AmqpChatMessage;
import com.galvinia.rabbitcommunicationscore.model.AmqpMsgResponseItem;
import com.galvinia.soltenor.activity.AaCommStartUpActivity;
import com.galvinia.soltenor.activity.CameraCaptureActivity;
import com.galvinia.soltenor.activity.ChatroomActivity;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.util.SessionManager;
import com.hkgcommunity.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Set;

import standin.Store;

/** Part 5b's chat jobs: media, voice, document and location messages, encrypted messages and room passwords. */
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
        program.front().findViewById(id).performClick();
        program.runUntilIdle();
    }

    /** The one message of this type that the server relayed in the chat. */
    private AmqpChatMessage relayed(String type) throws Exception {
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

    private static File jpeg(File file, int color) throws Exception {
        Bitmap picture = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        picture.eraseColor(color);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    @Test
    public void photoFromTheCameraIsSentWithItsCaption() throws Exception {
        // the device: a camera, and the camera app that answers the capture intent
        shadowOf(program.app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        ResolveInfo cameraApp = new ResolveInfo();
        cameraApp.activityInfo = new ActivityInfo();
        cameraApp.activityInfo.packageName = "com.android.camera";
        cameraApp.activityInfo.name = "Camera";
        shadowOf(program.app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), cameraApp);
        shadowOf(program.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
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
        ((EditText) camera.findViewById(R.id.image_edit_panel_caption_edittext)).setText("Lunch");
        click(R.id.toolbar_right_textview);

        assertTrue(program.front() instanceof ChatroomActivity);
        // relayed as an attachment message (type 3) naming the uploaded photo
        AmqpChatMessage sent = relayed("3");
        assertEquals("Lunch", sent.message);
        assertEquals("image/jpeg", program.server.store.files.get(sent.attachment_id).contentType);
        assertTrue(storedAsSent(SoltenorContent.Message.Columns.CONTENT.getName() + " = ?", "Lunch"));
    }
}
