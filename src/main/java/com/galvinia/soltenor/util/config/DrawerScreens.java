/*
 * Defines the navigation catalogue: an ordered list of screen keys, a map from each key to its
 * title, icon and target class, the subset shown as tabs, a mapping from server app identifiers to
 * screen keys, and the default and overflow keys. The keys are plain strings shared by all these
 * methods, so a key used in one list must match the spelling registered in buildDrawerScreens for
 * its page to be found. Every method builds a new collection on each call and keeps no state.
 */
package com.galvinia.soltenor.util.config;

import com.galvinia.soltenor.activity.VideoStreamRedirectActivity;
import com.galvinia.soltenor.fragment.ChatsFragment;
import com.galvinia.soltenor.fragment.CorporateMaterialFragment;
import com.galvinia.soltenor.fragment.DutyFragment;
import com.galvinia.soltenor.fragment.EventFragment;
import com.galvinia.soltenor.fragment.JobDispatchJobFragment;
import com.galvinia.soltenor.fragment.JobDispatchReportFragment;
import com.galvinia.soltenor.fragment.MoreFragment;
import com.galvinia.soltenor.fragment.NewCorporateMaterialFragment;
import com.galvinia.soltenor.fragment.NewsFragment;
import com.galvinia.soltenor.fragment.ProfileFragment;
import com.galvinia.soltenor.fragment.QuestionnaireFragment;
import com.galvinia.soltenor.fragment.SchedulerFragment;
import com.galvinia.soltenor.fragment.StoreReportListFragment;
import com.galvinia.soltenor.fragment.TrainingCourseListFragment;
import com.galvinia.soltenor.fragment.UserGroupContactsFragment;
import com.galvinia.soltenor.fragment.WorkflowListFragment;
import com.galvinia.soltenor.fragment.PlanogramReportFragment;
import com.galvinia.soltenor.fragment.HomeTopicsFragment;
import com.hkgcommunity.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

class DrawerScreens {

    /**
     * Returns 20 keys in a fixed order. The list from Arrays.asList is fixed-size, so callers that
     * add or remove must copy it first. BOOKING is listed here and in the app mapping but is not
     * registered in buildDrawerScreens, so looking it up in that map yields null.
     */
    static List<String> getScreenKeys() {
        return Arrays.asList(
                "HOME",
                "NEWS",
                "CHATS",
                "CONTACTS",
                "PROFILE",
                "QUESTIONNAIRE",
                "STORE_REPORT_JOB_DISPATCH_JOB",
                "STORE_REPORT_JOB_DISPATCH_REPORT",
                "WORK_FLOW",
                "DUTY_ROSTER",
                "SCHEDULER",
                "CORPORATE_MATERIAL",
                "NEW_CORPORATE_MATERIAL",
                "EVENT",
                "TRAINING_COURSE",
                "BOOKING",
                "PLANOGRAM",
                "STORE_REPORT_LEGACY",
                "VIDEO_STREAM",
                "MORE");
    }

    /**
     * Registers 19 screens: 18 open a Fragment and VIDEO_STREAM opens an Activity. Registration
     * order does not affect lookup. Several keys reuse one icon; for example STORE_REPORT_LEGACY,
     * STORE_REPORT_JOB_DISPATCH_REPORT and WORK_FLOW all use drawer_planogram. Registering a key
     * twice would keep only the later PageInfo.
     */
    static androidx.collection.SimpleArrayMap<String, PageInfo> buildDrawerScreens() {
        return new ScreenConfigBuilder()
                .addFragmentScreen("NEWS", R.string.content_news, R.drawable.drawer_news, NewsFragment.class)
                .addFragmentScreen("CHATS", R.string.content_chats, R.drawable.drawer_chat, ChatsFragment.class)
                .addFragmentScreen("CONTACTS", R.string.content_contacts, R.drawable.drawer_contact, UserGroupContactsFragment.class)
                .addFragmentScreen("PROFILE", R.string.content_profile, R.drawable.drawer_profile, ProfileFragment.class)
                .addFragmentScreen("DUTY_ROSTER", R.string.content_duty_roster, R.drawable.drawer_duty_roster, DutyFragment.class)
                .addFragmentScreen("MORE", R.string.content_more, R.drawable.drawer_more, MoreFragment.class)
                .addFragmentScreen("CORPORATE_MATERIAL", R.string.content_corporate_material, R.drawable.drawer_corporate_material, CorporateMaterialFragment.class)
                .addFragmentScreen("PLANOGRAM", R.string.content_planogram, R.drawable.drawer_planogram, PlanogramReportFragment.class)
                .addFragmentScreen("QUESTIONNAIRE", R.string.content_questionnaire, R.drawable.drawer_questionnaire, QuestionnaireFragment.class)
                .addFragmentScreen("STORE_REPORT_LEGACY", R.string.content_store_report, R.drawable.drawer_planogram, StoreReportListFragment.class)
                .addFragmentScreen("STORE_REPORT_JOB_DISPATCH_REPORT", R.string.content_store_report_job_dispatch_report, R.drawable.drawer_planogram, JobDispatchReportFragment.class)
                .addFragmentScreen("STORE_REPORT_JOB_DISPATCH_JOB", R.string.content_store_report_job_dispatch_job, R.drawable.drawer_job_dispatch, JobDispatchJobFragment.class)
                .addFragmentScreen("SCHEDULER", R.string.content_scheduler, R.drawable.drawer_duty_roster, SchedulerFragment.class)
                .addFragmentScreen("EVENT", R.string.content_event, R.drawable.drawer_event, EventFragment.class)
                .addFragmentScreen("NEW_CORPORATE_MATERIAL", R.string.content_new_corporate_material, R.drawable.drawer_new_corporate_material, NewCorporateMaterialFragment.class)
                .addFragmentScreen("TRAINING_COURSE", R.string.content_training, R.drawable.drawer_training, TrainingCourseListFragment.class)
                .addFragmentScreen("HOME", R.string.content_home, R.drawable.drawer_home, HomeTopicsFragment.class)
                .addFragmentScreen("WORK_FLOW", R.string.content_workflow, R.drawable.drawer_planogram, WorkflowListFragment.class)
                .addActivityScreen("VIDEO_STREAM", VideoStreamRedirectActivity.class, R.string.content_video_stream, R.drawable.drawer_video)
                .getScreens();
    }

    /**
     * Five keys, each registered in buildDrawerScreens. Both getDefaultScreenKey and
     * getMoreScreenKey return members of this list.
     */
    static List<String> getTabScreenKeys() {
        return Arrays.asList(
                "NEWS",
                "CHATS",
                "CONTACTS",
                "PROFILE",
                "MORE");
    }

    /**
     * Maps each server app identifier to the screen keys it unlocks. Every entry here holds
     * exactly one key, though the array type allows several. The names on the two sides differ:
     * training_app maps to CORPORATE_MATERIAL, training_course_app maps to TRAINING_COURSE, and
     * corporate_material maps to NEW_CORPORATE_MATERIAL, so match by this map, not by name. The
     * map is mutable and new on every call.
     */
    static HashMap<String, String[]> getAppScreenMapping() {
        HashMap<String, String[]> screenMapping = new HashMap();

        screenMapping.put("duty_roster_app", new String[]{
                "DUTY_ROSTER"
        });

        screenMapping.put("training_app", new String[]{
                "CORPORATE_MATERIAL"
        });

        screenMapping.put("planogram_app", new String[]{
                "PLANOGRAM"
        });

        screenMapping.put("questionnaire_app", new String[]{
                "QUESTIONNAIRE"
        });

        screenMapping.put("store_report_app_legacy", new String[]{
                "STORE_REPORT_LEGACY"
        });

        // store_report_app and store_report_app_legacy point at different screens, and no
        // identifier here reaches STORE_REPORT_JOB_DISPATCH_JOB.
        screenMapping.put("store_report_app", new String[]{
                "STORE_REPORT_JOB_DISPATCH_REPORT"
        });

        screenMapping.put("store_schedule", new String[]{
                "SCHEDULER"
        });

        screenMapping.put("event_app", new String[]{
                "EVENT"
        });

        screenMapping.put("corporate_material", new String[]{
                "NEW_CORPORATE_MATERIAL"
        });

        screenMapping.put("training_course_app", new String[]{
                "TRAINING_COURSE"
        });

        screenMapping.put("booking", new String[]{
                "BOOKING"
        });

        screenMapping.put("team_workflow", new String[]{
                "WORK_FLOW"
        });

        screenMapping.put("video_streaming", new String[]{
                "VIDEO_STREAM"
        });

        return screenMapping;
    }

    /**
     * Must name a key registered in buildDrawerScreens; NEWS is also the first tab.
     */
    static String getDefaultScreenKey() {
        return "NEWS";
    }

    static String getMoreScreenKey() {
        return "MORE";
    }
}
