/*
 * Robolectric tests that drive a vote from end to end. Each test builds a vote with lunchVote,
 * posts it through openVote into the news channel that NewsJobsTest sets up, and opens it from its
 * card on the news tab. It then taps ticks and the send button, and checks both the screen text
 * and the answers held in the server store. The program, the accounts and the channel all come
 * from the NewsJobsTest instance each test creates. The registered NEWS_UI hook decides which vote
 * screen opens, so stop must put the plain hook back before shutting that instance down.
 */
package com.galvinia.soltenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.galvinia.soltenor.activity.VoteDetailActivity;
import com.galvinia.soltenor.activity.VoteDetailV2Activity;
import com.galvinia.soltenor.activity.VoteDetailV2OptionDetailActivity;
import com.galvinia.soltenor.api.model.VoteResponseV2;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.hook.NewsUiHook;
import com.hkgcommunity.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import standin.SurveyEndpoints;

/** The votes: a vote posted in a news channel, opened from its card's Vote button on the news tab. */
@RunWith(RobolectricTestRunner.class)
public class VoteJobsTest {

    /** The news jobs' program and accounts: a logged-in user in a news channel, and its editor. */
    private final NewsJobsTest news = new NewsJobsTest();
    private final ProgramRunner program = news.program;
    /**
     * Epoch seconds with a fraction, taken once per test instance; the vote windows are offsets
     * from it, so ±3600 is an hour either side.
     */
    private final double now = System.currentTimeMillis() / 1000.0;

    public VoteJobsTest() throws Exception {
    }

    @After
    public void stop() {
        // The hook registry is reached statically, so the hook that
        // voteOnTheMultipleChoiceScreenShowsItsResult registers would outlive its test unless the
        // plain NewsUiHook is registered again here.
        HookRegistry.registerHook("NEWS_UI", NewsUiHook.class);
        news.stop();
    }

    /** A single-choice vote open for an hour either side of now, its results public; Pizza has a page of its own. */
    private VoteResponseV2 lunchVote(double start, double end) {
        VoteResponseV2 vote = new VoteResponseV2();
        vote.vote_id = "v1";
        vote.title = "Lunch vote";
        vote.detail = "Pick one";
        vote.vote_start = start;
        vote.vote_end = end;
        vote.should_display_result = true;
        // Pizza alone has an HTML page, so only its row opens an option page. Its order 1 of two
        // options is what optionChosenOnItsPageIsCast expects that page to show as "1 / 2".
        vote.options = List.of(option("p", 1, "Pizza", "<p>Cheese and tomato</p>"), option("n", 2, "Noodles", null));
        return vote;
    }

    /**
     * Every option is tied to vote "v1", the id lunchVote gives, so it only fits that vote.
     */
    private static VoteResponseV2.Option option(String id, int order, String content, String page) {
        VoteResponseV2.Option option = new VoteResponseV2.Option();
        option.option_id = id;
        option.vote_id = "v1";
        option.order = order;
        option.content = content;
        option.html_content = page;
        return option;
    }

    /**
     * The main screen is opened before the editor posts, and runUntilIdle lets the post arrive
     * before the news tab is picked. The wait is for the fixed title "Lunch vote", so this only
     * opens votes with that title.
     */
    private void openVote(VoteResponseV2 vote) throws Exception {
        news.openMainScreen();
        SurveyEndpoints.postVote(program.server, news.channel, news.editor.userId, vote);
        program.runUntilIdle();
        NewsJobsTest.pick(program, R.string.content_news);
        news.awaitShown("Lunch vote");
        news.tap(program.app.getString(R.string.news_vote_polling));
    }

    /** The tick beside an option's row. */
    private View tickOf(String option) {
        // The option's label is found by its text and its parent is taken as the row, which
        // assumes the tick sits in the same parent as the label.
        View row = (View) ProgramRunner.find(program.front().getWindow().getDecorView(), option).getParent();
        return row.findViewById(R.id.vote_detail_v2_list_item_tick_imageview);
    }

    private void sendVote() throws Exception {
        program.tap(program.front().findViewById(R.id.toolbar_right_imageview));
    }

    @Test
    public void voteIsCastAndItsResultShown() throws Exception {
        openVote(lunchVote(now - 3600, now + 3600));
        assertTrue(program.front() instanceof VoteDetailV2Activity);
        program.tap(tickOf("Noodles"));
        sendVote();
        // After one vote for Noodles, Noodles reads "100.0% (1 vote)" and Pizza reads "0.0% (0
        // votes)".
        assertTrue(program.visibleTexts().toString(), program.visibleTexts().contains("Your vote has been counted."));
        program.click(program.app.getString(R.string.ok));
        assertTrue(program.visibleTexts().toString(), program.visibleTexts().containsAll(List.of("100.0% (1 vote)", "0.0% (0 votes)")));
        // The store maps a vote id to each voter's user id and that voter's chosen option ids.
        assertEquals(Map.of(news.me.userId, List.of("n")), program.server.store.surveys.voteAnswers.get("v1"));
    }

    @Test
    public void optionChosenOnItsPageIsCast() throws Exception {
        openVote(lunchVote(now - 3600, now + 3600));
        program.click("Pizza");
        assertTrue(program.front() instanceof VoteDetailV2OptionDetailActivity);
        assertTrue(program.visibleTexts().toString(), program.visibleTexts().contains("1 / 2"));
        program.tap(program.front().findViewById(R.id.vote_detail_v2_option_detail_tick_imageview));
        program.tap(program.front().findViewById(R.id.toolbar_left_imageview));
        assertTrue(program.front() instanceof VoteDetailV2Activity);
        sendVote();
        assertEquals(Map.of(news.me.userId, List.of("p")), program.server.store.surveys.voteAnswers.get("v1"));
    }

    @Test
    public void voteAfterItsEndIsClosed() throws Exception {
        // The window closed an hour ago, so the screen opens with an ended notice, and a tap on a
        // tick must neither reach the store nor show the send button.
        openVote(lunchVote(now - 7200, now - 3600));
        assertTrue(program.visibleTexts().toString(), program.visibleTexts().contains("This vote has ended."));
        program.click(program.app.getString(R.string.ok));
        program.tap(tickOf("Noodles"));
        assertTrue(program.server.store.surveys.voteAnswers.isEmpty());
        assertTrue(!program.front().findViewById(R.id.toolbar_right_imageview).isShown());
    }

    /** A build's news hook that asks for the multiple-choice vote screen. */
    public static class MultiChoiceNewsUi extends NewsUiHook {
        @Override
        public boolean isMultiChoice() {
            return true;
        }
    }

    @Test
    public void voteOnTheMultipleChoiceScreenShowsItsResult() throws Exception {
        // Registered before openVote, so the card opens VoteDetailActivity instead of the V2
        // screen; stop undoes it.
        HookRegistry.registerHook("NEWS_UI", MultiChoiceNewsUi.class);
        openVote(lunchVote(now - 3600, now + 3600));
        assertTrue(program.front() instanceof VoteDetailActivity);
        program.click("Noodles");
        sendVote();
        program.click(program.app.getString(R.string.ok));
        assertTrue(program.visibleTexts().toString(), program.visibleTexts().containsAll(List.of("Noodles", "100.0% (1 vote)")));
        assertEquals(Map.of(news.me.userId, List.of("n")), program.server.store.surveys.voteAnswers.get("v1"));
    }
}
