package com.galvinia.soltenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.ListView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;


import com.galvinia.soltenor.activity.AddGroupAdminActivity;
import com.galvinia.soltenor.activity.AddGroupMemberActivity;
import com.galvinia.soltenor.activity.AssignGroupAdminActivity;
import com.galvinia.soltenor.activity.CameraCaptureActivity;
import com.galvinia.soltenor.activity.ChatGroupSelectionActivity;
import com.galvinia.soltenor.activity.ChatroomActivity;
import com.galvinia.soltenor.activity.ChatroomAuthActivity;
import com.galvinia.soltenor.activity.ChatroomMemberActivity;
import com.galvinia.soltenor.activity.GroupSetNotificationRingtoneActivity;
import com.galvinia.soltenor.activity.GroupSettingsActivity;
import com.galvinia.soltenor.activity.PushToTalkActivity;
import com.galvinia.soltenor.api.model.Presence;
import com.galvinia.soltenor.hook.ChatroomHook;
import com.galvinia.soltenor.hook.ChatsHook;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.hkgcommunity.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Set;

import standin.GroupChats;
import standin.MediaEndpoints;
import standin.Store;

/**
 * The group jobs: a group made from the CHATS tab's menu (also an announcement group with a classification level
 * and push-to-talk, of another group's members), then from its room's settings renamed, a member
 * added and one removed, the group left, its members listed, its picture changed, a ringtone chosen for it, muted,
 * a member made an admin, the group handed on to a new owner; push-to-talk in a group's room heard by another member;
 * a classified room opened from the chat list after its password.
 * The program runs as ChatJobsTest starts it (Carol logged in, Dave a colleague), with Erin also in the company.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupJobsTest {

    private final ChatJobsTest chat = new ChatJobsTest();
    private final ProgramRunner program = chat.program;
    private final Store.Account erin = program.server.store.addAccount("examplecorp", "erin", "pw", "Erin");

    public GroupJobsTest() throws Exception {
        // the company's tree: its root group holds everyone (the member pickers list it)
        program.server.store.addUserGroup("examplecorp", SharedManagerProvider.getSharedManager().getContactRootGroupId(),
                "Example Corp", null, chat.me, chat.dave, erin);
    }

    @After
    public void stop() {
        HookRegistry.registerHook("CHATS", ChatsHook.class);
        chat.stop();
    }

    /** The group Carol made before, with Dave in it. */
    private Presence nightShift() throws Exception {
        GroupChats.group(program.server, "night", "Night shift", true, chat.me, chat.dave);
        return program.server.store.groupChats.get("night");
    }

    private void click(int id) throws Exception {
        program.tap(program.front().findViewById(id));
    }

    /** The CHATS tab of a company that shows the chat list's menu, chosen in the drawer. */
    private void openChats() throws Exception {
        HookRegistry.registerHook("CHATS", MenuChatsHook.class);
        chat.openChats();
    }

    /** A company's chat list that shows its menu button (new group, sorting) in the toolbar. */
    public static class MenuChatsHook extends ChatsHook {
        @Override
        public boolean shouldShowHeader() {
            return true;
        }
    }

    /** The group's room, opened from the chat list, and its settings from the room's menu. */
    private void openSettings() throws Exception {
        chat.openRoom("Night shift");
        click(R.id.toolbar_right_imageview);
        click(R.id.chatroom_menu_settings_btn);
        assertTrue(program.front() instanceof GroupSettingsActivity);
    }

    @Test
    public void createAGroup() throws Exception {
        // the company lets its users make groups
        chat.me.modules.add("group_app");
        openChats();
        click(R.id.toolbar_right_imageview);
        click(R.id.chats_menu_new_group_btn);
        ((EditText) program.front().findViewById(R.id.new_group_name_edittext)).setText("Morning crew");
        click(R.id.new_group_add_member_btn);
        chat.pick("Dave");
        click(R.id.toolbar_right_textview);
        click(R.id.toolbar_right_imageview);

        Presence group = program.server.store.groupChats.values().stream().filter(g -> "Morning crew".equals(g.name)).findFirst().get();
        assertEquals(List.of(chat.dave.userId, chat.me.userId), group.members);
        chat.await(() -> program.front() instanceof ChatroomActivity);
        assertEquals(group.chat_id, program.front().getIntent().getStringExtra("EXTRA_CHAT_ROOM_ID"));
    }

    /** This entry of the list dialog over the front screen, tapped. */
    private void choose(String entry) throws Exception {
        ListView entries = ((androidx.appcompat.app.AlertDialog) program.dialog()).getListView();
        for (int i = 0; i < entries.getCount(); i++) {
            if (entry.equals(entries.getItemAtPosition(i).toString())) {
                program.tap(entries.getChildAt(i - entries.getFirstVisiblePosition()));
                return;
            }
        }
        throw new AssertionError("no entry " + entry + ": " + program.visibleTexts());
    }

    @Test
    public void announcementGroupWithClassificationAndPushToTalkMadeOfAnotherGroupsMembers() throws Exception {
        // the company lets its users make announcement and push-to-talk groups, with classification levels
        chat.me.modules.addAll(List.of("group_app", "push_to_talk", "chat_security"));
        chat.me.modulePermissions.put("group_app", List.of("create_announcement", "enable_ptt"));
        // a department under the company's root: the picker, at a level with child groups, does not ask the server for
        // that level again (whose answer replaces the level's member rows while the picker reads the group's members)
        program.server.store.addUserGroup("examplecorp", "nights", "Nights", SharedManagerProvider.getSharedManager().getContactRootGroupId(), chat.dave);
        nightShift();
        openChats();
        click(R.id.toolbar_right_imageview);
        click(R.id.chats_menu_new_group_btn);
        ((EditText) program.front().findViewById(R.id.new_group_name_edittext)).setText("Night briefing");
        // the night shift's members, the group chosen from the group list, come chosen in the member picker
        click(R.id.new_group_add_member_from_chat_group_btn);
        assertTrue(program.front() instanceof ChatGroupSelectionActivity);
        tapRow(R.id.chat_group_selection_listview, "Night shift");
        assertTrue(program.front() instanceof AddGroupMemberActivity);
        click(R.id.toolbar_right_textview);
        program.click(program.app.getString(R.string.new_group_normal_group));
        choose(program.app.getString(R.string.new_group_announcement_group));
        assertTrue(program.front().findViewById(R.id.new_group_group_classification_level_textview).isShown());
        click(R.id.new_group_group_classification_level_textview);
        choose(program.app.getString(R.string.chatroom_classification_level_2));
        program.click(program.app.getString(R.string.contact_header_ptt));
        click(R.id.toolbar_right_imageview);

        Presence group = program.server.store.groupChats.values().stream().filter(g -> "Night briefing".equals(g.name)).findFirst().get();
        assertEquals(Set.of(chat.dave.userId, chat.me.userId), Set.copyOf(group.members));
        assertEquals(4, group.t);
        assertEquals(2, group.security_level);
        assertEquals(1, group.can_push_to_talk);
    }

    @Test
    public void renameAGroup() throws Exception {
        Presence group = nightShift();
        openSettings();
        click(R.id.group_settings_name_btn);
        EditText name = program.front().findViewById(R.id.edit_group_name_edittext);
        name.setText("Late shift");
        click(R.id.toolbar_right_imageview);

        chat.await(() -> "Late shift".equals(group.name));
    }

    @Test
    public void addAMember() throws Exception {
        Presence group = nightShift();
        openSettings();
        click(R.id.group_settings_add_member_btn);
        chat.pick("Erin");
        click(R.id.toolbar_right_textview);

        chat.await(() -> group.members.contains(erin.userId));
    }

    @Test
    public void removeAMember() throws Exception {
        Presence group = nightShift();
        openSettings();
        click(R.id.group_settings_remove_member_btn);
        // Dave's row's remove button, then the question answered
        chat.await(() -> program.visibleTexts().contains("Dave"));
        View row = ProgramRunner.find(program.front().getWindow().getDecorView(), "Dave");
        while (row.findViewById(R.id.remove_member_item_remove_imageview) == null) row = (View) row.getParent();
        program.tap(row.findViewById(R.id.remove_member_item_remove_imageview));
        program.click(program.app.getString(R.string.accept));

        chat.await(() -> !group.members.contains(chat.dave.userId));
    }

    @Test
    public void leaveAGroup() throws Exception {
        // a group Dave made, Carol in it: its settings offer Leave to a member other than the one who made it
        GroupChats.group(program.server, "night", "Night shift", true, chat.dave, chat.me);
        Presence group = program.server.store.groupChats.get("night");
        openSettings();
        click(R.id.group_settings_leave_btn);
        program.click(program.app.getString(R.string.ok));

        chat.await(() -> !group.members.contains(chat.me.userId));
        assertFalse(program.front() instanceof GroupSettingsActivity);
    }

    @Test
    public void groupMembersListed() throws Exception {
        nightShift();
        // Dave set out of office until tomorrow (request.declare_user_state): the room counts him alone
        chat.dave.userState = "1";
        chat.dave.userStateUntil = String.valueOf(System.currentTimeMillis() / 1000 + 24 * 3600);
        chat.openRoom("Night shift");
        String oneOut = program.app.getResources().getQuantityString(R.plurals.chatroom_out_of_office_count, 1, 1);
        chat.await(() -> program.visibleTexts().contains(oneOut));
        click(R.id.toolbar_right_imageview);
        click(R.id.chatroom_menu_settings_btn);
        click(R.id.group_settings_member_list_btn);

        assertTrue(program.front() instanceof ChatroomMemberActivity);
        chat.await(() -> program.visibleTexts().contains("Dave"));
    }

    @Test
    public void groupsPictureChangedToAPhotoFromTheCamera() throws Exception {
        // the camera app's photo (at the app's largest image size: the host's graphics don't draw a scaled bitmap)
        Bitmap photo = Bitmap.createBitmap(1800, 1350, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        program.cameraTakes(jpeg.toByteArray());
        shadowOf(program.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        Presence group = nightShift();
        openSettings();
        click(R.id.group_settings_take_avatar_btn);
        program.click(program.app.getString(R.string.image_source_sheet_camera));
        assertTrue(program.front() instanceof CameraCaptureActivity);
        click(R.id.toolbar_right_textview);

        // the photo is uploaded and declared as the group's picture, which its settings then show
        chat.await(() -> group.pic != null && program.server.store.files.containsKey(group.pic));
        assertEquals("image/jpeg", program.server.store.files.get(group.pic).contentType);
        ImageView avatar = program.front().findViewById(R.id.group_settings_avatar_imageview);
        chat.await(() -> avatar.getDrawable() instanceof BitmapDrawable && Color.blue(middle(avatar)) > 200 && Color.red(middle(avatar)) < 60);
    }

    private static int middle(ImageView view) {
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap().copy(Bitmap.Config.ARGB_8888, false);
        return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
    }

    @Test
    public void groupMutedForAWeekThenUnmuted() throws Exception {
        // the company lets its users mute groups (the login's allow_mute)
        program.server.store.allowMute = true;
        nightShift();
        openSettings();
        chat.await(() -> program.front().findViewById(R.id.group_settings_notification_switch).isShown());
        click(R.id.group_settings_notification_switch);
        program.tap(program.dialog().findViewById(R.id.group_settings_notification_dialog_one_week_radiobutton));
        program.click(program.app.getString(R.string.ok));

        chat.await(() -> chat.me.mutedChats.containsKey("night"));
        double weekFromNow = System.currentTimeMillis() / 1000.0 + 7 * 24 * 3600;
        assertEquals(weekFromNow, chat.me.mutedChats.get("night"), 60);
        chat.await(() -> program.front().findViewById(R.id.group_settings_notification_toggle_bar_until_textview).isShown());

        click(R.id.group_settings_notification_switch);
        chat.await(() -> !chat.me.mutedChats.containsKey("night")
                && !program.front().findViewById(R.id.group_settings_notification_toggle_bar_until_textview).isShown());
    }

    /** A tap on the row of the front screen's list that shows this text. */
    private void tapRow(int list, String text) throws Exception {
        chat.await(() -> program.visibleTexts().contains(text));
        ListView rows = program.front().findViewById(list);
        View row = ProgramRunner.find(rows, text);
        while (row.getParent() != rows) row = (View) row.getParent();
        program.tap(row);
    }

    @Test
    public void memberMadeAnAdmin() throws Exception {
        Presence group = nightShift();
        openSettings();
        chat.await(() -> program.front().findViewById(R.id.group_settings_add_admin_btn).isShown());
        click(R.id.group_settings_add_admin_btn);
        assertTrue(program.front() instanceof AddGroupAdminActivity);
        tapRow(R.id.add_group_admin_listview, "Dave");
        click(R.id.toolbar_right_textview);

        chat.await(() -> group.admins.equals(List.of(chat.me.userId, chat.dave.userId)));
    }

    /** A company's group settings that offer handing the group on to another member (in place of adding admins). */
    public static class OwnerChatroomHook extends ChatroomHook {
        @Override
        public boolean isCameraEnabled() {
            return false;
        }
    }

    @Test
    public void groupHandedOnToANewOwner() throws Exception {
        Presence group = nightShift();
        HookRegistry.registerHook("CHATROOM", OwnerChatroomHook.class);
        try {
            openSettings();
            chat.await(() -> program.front().findViewById(R.id.group_settings_assign_admin_btn).isShown());
            click(R.id.group_settings_assign_admin_btn);
            assertTrue(program.front() instanceof AssignGroupAdminActivity);
            tapRow(R.id.assign_group_admin_listview, "Dave");
            click(R.id.toolbar_right_textview);

            chat.await(() -> chat.dave.userId.equals(group.created_by) && group.admins.equals(List.of(chat.dave.userId)));
        } finally {
            HookRegistry.registerHook("CHATROOM", ChatroomHook.class);
        }
    }

    @Test
    public void ringtoneChosenForAGroupSoundsItsNotifications() throws Exception {
        chat.me.modules.add("chat_ringtone");
        nightShift();
        openSettings();
        chat.await(() -> program.front().findViewById(R.id.group_settings_notification_ringtone_btn).isShown());
        click(R.id.group_settings_notification_ringtone_btn);
        assertTrue(program.front() instanceof GroupSetNotificationRingtoneActivity);
        ListView list = program.front().findViewById(R.id.group_set_notification_ringtone_listview);
        View row = ProgramRunner.find(list, "Fanta");
        while (row.getParent() != list) row = (View) row.getParent();
        program.tap(row);
        click(R.id.toolbar_right_textview);

        // a message in the group, told by a push while the app is in the background, sounds the chosen ringtone
        program.pressHome();
        program.pushArrives(Map.of("default", "Dave: all set?", "custom", "{\"redirect_type\":1,\"target_id\":\"night\"}"));
        List<Notification> shown = shadowOf((NotificationManager) program.app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(Uri.parse("android.resource://" + program.app.getPackageName() + "/" + R.raw.notification_fanta),
                shown.get(shown.size() - 1).sound);
    }

    @Test
    public void pushToTalkReachesTheOtherMembers() throws Exception {
        chat.me.modules.add("push_to_talk");
        nightShift();
        // Dave is on the group's channel with his own device: a login frame (type 1, length, "token\nchat\ncontact")
        try (Socket daves = new Socket("127.0.0.1", program.server.store.pttPort)) {
            daves.setSoTimeout(10000);
            DataOutputStream out = new DataOutputStream(daves.getOutputStream());
            byte[] login = (chat.daveToken + "\nnight\nnight").getBytes(StandardCharsets.UTF_8);
            out.writeByte(1);
            out.writeInt(login.length);
            out.write(login);
            DataInputStream in = new DataInputStream(daves.getInputStream());
            assertEquals(2, frame(in));

            chat.openRoom("Night shift");
            shadowOf(program.app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);
            // the room's toolbar shows the push-to-talk icon beside its menu button, which still opens the menu
            chat.await(() -> program.front().findViewById(R.id.toolbar_right_inner_imageview).isShown());
            assertTrue(program.front().findViewById(R.id.toolbar_right_imageview).isShown());
            // no member is out of office: the room shows no count
            assertFalse(program.front().findViewById(R.id.chatroom_out_of_office_textview).isShown());
            View menu = program.front().findViewById(R.id.chatroom_menu_layout);
            click(R.id.toolbar_right_imageview);
            assertEquals(0, menu.getY(), 0);
            click(R.id.toolbar_right_imageview);
            click(R.id.toolbar_right_inner_imageview);
            assertTrue(program.front() instanceof PushToTalkActivity);
            View talk = program.front().findViewById(R.id.push_to_talk_ptt_view);
            talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
            program.runUntilIdle();
            // Carol holds the talk button: Dave hears her talk start; she lets go: it ends
            assertEquals(4, frame(in));
            talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
            program.runUntilIdle();
            int next;
            while ((next = frame(in)) == 6) {
                // her audio
            }
            assertEquals(5, next);
            // away from the talk screen, the channel's ongoing notification takes her back to it (redirect type 11112)
            program.pressHome();
            int before = program.startedIntents.size();
            program.tapNotification();
            android.content.Intent back = program.startedIntents.get(program.startedIntents.size() - 1);
            assertTrue(program.startedIntents.size() > before + 1);
            assertEquals(PushToTalkActivity.class.getName(), back.getComponent().getClassName());
            assertEquals("night", back.getStringExtra("EXTRA_CHAT_ID"));
        }
    }

    /** The type of the next frame the channel server sends (its payload read past). */
    private static int frame(DataInputStream in) throws Exception {
        int type = in.readUnsignedByte();
        in.readFully(new byte[in.readInt()]);
        return type;
    }

    @Test
    public void classifiedRoomOpensAfterThePassword() throws Exception {
        MediaEndpoints.group(program.server, "ops", "Operations", 2, chat.me, chat.dave);
        chat.openRoom("Operations");
        assertTrue(program.front() instanceof ChatroomAuthActivity);
        ChatMediaJobsTest.onlyThePasswordAsked(program);

        ((EditText) program.front().findViewById(R.id.input_password_password_edittext)).setText("pw");
        click(R.id.input_password_submit_btn);

        assertTrue(program.front() instanceof ChatroomActivity);
        assertEquals("ops", program.front().getIntent().getStringExtra("EXTRA_CHAT_ROOM_ID"));
    }
}
