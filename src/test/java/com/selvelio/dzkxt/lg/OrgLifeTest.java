/*
 * Exercises the party tab's 组织生活 hub with Robolectric against the ServerTest server: its lists,
 * the study feed, suggestions, the yearly democratic review and the quiz papers. Each test logs in
 * through openLife and finds views by id or by their shown text. It follows started activities
 * with next, and waits with waitFor, often on counts from count, whenever data loads later. Text
 * taps go through click, which climbs to the first clickable ancestor. Results between activities
 * are handed over by hand, and server effects are checked through its uploads and through points
 * read with CentreRoutes.
 */
package com.selvelio.dzkxt.lg;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pizidea.imagepicker.AndroidImagePicker;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvelio.dzkxt.lg.activityview.MainActivity;
import com.selvelio.dzkxt.lg.activityview.MyWebView;
import com.selvelio.dzkxt.lg.activityview.dangjian.AnswerAnalyseActivity;
import com.selvelio.dzkxt.lg.activityview.dangjian.AnswerResultActivity;
import com.selvelio.dzkxt.lg.activityview.dangjian.EvaluateBothActivity;
import com.selvelio.dzkxt.lg.activityview.dangjian.EvaluateBothResultActivity;
import com.selvelio.dzkxt.lg.activityview.dangjian.EvaluateSelfActivity;
import com.selvelio.dzkxt.lg.activityview.dangjian.MeetingActivity;
import com.selvelio.dzkxt.lg.activityview.dangjian.OrganizationLifeActivity;
import com.selvelio.dzkxt.lg.activityview.dangjian.PeopleCommentActivity;
import com.selvelio.dzkxt.lg.activityview.dangjian.PublishMyEvaluateActivity;
import com.selvelio.dzkxt.lg.activityview.dangjian.PublishStudyActivity;
import com.selvelio.dzkxt.lg.activityview.dangjian.QuestionActivity;
import com.selvelio.dzkxt.lg.activityview.dangjian.ReportSuggestionActivity;
import com.selvelio.dzkxt.lg.activityview.dangjian.StudyTrendsActivity;
import com.selvelio.dzkxt.lg.activityview.dangjian.SuggestionDetailsActivity;
import com.selvelio.dzkxt.lg.activityview.dangjian.SuggestionListActivity;
import com.selvelio.dzkxt.lg.activityview.dangjian.TopicBankActivity;
import com.selvelio.dzkxt.lg.activityview.dangjian.YearEvaluateActivity;
import com.selvelio.dzkxt.lg.customview.dialog.PartyBuildingDevelopingDialog;
import com.selvelio.dzkxt.lg.utils.Utils;
import com.selvelio.dzkxt.myapplication.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import server.CentreRoutes;

import static com.selvelio.dzkxt.lg.AppDriver.count;
import static com.selvelio.dzkxt.lg.AppDriver.text;
import static com.selvelio.dzkxt.lg.AppDriver.find;
import static com.selvelio.dzkxt.lg.AppDriver.next;
import static com.selvelio.dzkxt.lg.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The first account (13800000001) reaches the member screens, while the second (13800000002) gets
 * a welcome dialog instead.
 */
public class OrgLifeTest extends ServerTest {

    /** Logs in, opens the party tab and its "组织生活" tile. */
    private static OrganizationLifeActivity openLife(String phone, String password) {
        MainActivity main = AppDriver.login(phone, password);
        // lin3_recent is the party tab button. The hub tile is then found by its text under the
        // content view, once it appears.
        main.findViewById(R.id.lin3_recent).performClick();
        click(waitFor(() -> find(main.findViewById(android.R.id.content), "组织生活")));
        return next(OrganizationLifeActivity.class);
    }

    /** Clicks the view or the first clickable parent, as a tap on it does. */
    private static void click(View view) {
        // There must be a clickable view somewhere up the chain. The loop stops at the first one,
        // which may be the view itself.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static void tap(Activity activity, String text) {
        // The whole window is searched, so any shown text in the activity can match. The wait
        // lasts until it appears.
        click(waitFor(() -> find(activity.getWindow().getDecorView(), text)));
    }

    private static String picture() throws Exception {
        // The file holds only three bytes. The checks here need only a file whose name ends in
        // .jpg to reach the server, not a decodable image.
        File file = File.createTempFile("pic", ".jpg");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        return file.getPath();
    }

    @Test
    public void hubShowsSuggestionsAndLearningAndOpensTheMeetingTopicForMembers() {
        // For a member, the hub loads the two latest suggestion titles and five learning items,
        // and the meeting tile opens MeetingActivity.
        OrganizationLifeActivity life = openLife("13800000001", "123456");
        waitFor(() -> "建议增加支部学习次数".equals(((TextView) life.findViewById(R.id.tv_suggest_title)).getText().toString()));
        assertEquals("组织生活会时间请提前通知", ((TextView) life.findViewById(R.id.tv_suggest_title2)).getText().toString());
        waitFor(() -> count(life, R.id.rv_newslist) == 5);
        tap(life, "会议专题");
        next(MeetingActivity.class);
    }

    @Test
    public void nonMemberGetsTheWelcomeDialogInsteadOfAMemberScreen() {
        // The non-member's tap on a member tile shows PartyBuildingDevelopingDialog and starts no
        // activity.
        OrganizationLifeActivity life = openLife("13800000002", "654321");
        tap(life, "学习动态");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PartyBuildingDevelopingDialog);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void studyFeedShowsPostsAndPublishesOneWithPictures() throws Exception {
        OrganizationLifeActivity life = openLife("13800000001", "123456");
        tap(life, "学习动态");
        StudyTrendsActivity feed = next(StudyTrendsActivity.class);
        waitFor(() -> count(feed, R.id.recycler_view) == 2);

        feed.findViewById(R.id.iv_notice_choose).performClick();
        PublishStudyActivity publish = next(PublishStudyActivity.class);
        ((EditText) publish.findViewById(R.id.et_publish_content)).setText("学习\"心得\"");
        // The picker is primed with the file's path before the add button is tapped, so the tap
        // yields exactly one picture.
        AndroidImagePicker.setPickedPaths(picture());
        publish.findViewById(R.id.iv_publish_add).performClick();
        waitFor(() -> count(publish, R.id.rv_publish_pictures) == 1);
        publish.findViewById(R.id.tv_publish).performClick();
        waitFor(publish::isFinishing);
        // The publish screen's result is delivered to the feed by hand with result code 2. The
        // feed then shows three posts, and the server has received a .jpg upload.
        shadowOf(feed).receiveResult(new Intent(feed, PublishStudyActivity.class), 2, shadowOf(publish).getResultIntent());
        waitFor(() -> count(feed, R.id.recycler_view) == 3);
        assertTrue(server.uploads.keySet().stream().anyMatch(name -> name.endsWith(".jpg")));

        // Row 0 is the new post, which carries a delete button. Confirming the dialog removes it,
        // and the older post 今天学习了党章第一章 is back at the top.
        FriendsTest.row(feed, 0).findViewById(R.id.tv_fc_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        waitFor(() -> count(feed, R.id.recycler_view) == 2);
        assertEquals("今天学习了党章第一章", text(FriendsTest.row(feed, 0), R.id.tv_fc_content));
    }

    @Test
    public void studyFeedLikeCommentAndReplyOnAnothersPost() {
        OrganizationLifeActivity life = openLife("13800000001", "123456");
        tap(life, "学习动态");
        StudyTrendsActivity feed = next(StudyTrendsActivity.class);
        waitFor(() -> count(feed, R.id.recycler_view) == 2);
        // Row 0 now belongs to another member, so its delete button is hidden. Liking it appends
        // 张伟 after 赵强 in the likers line.
        assertEquals(View.GONE, FriendsTest.row(feed, 0).findViewById(R.id.tv_fc_delete).getVisibility());
        FriendsTest.row(feed, 0).findViewById(R.id.tv_fc_praise).performClick();
        waitFor(() -> "♥ 赵强, 张伟".equals(text(FriendsTest.row(feed, 0), R.id.tv_fc_praise_users)));

        FriendsTest.row(feed, 0).findViewById(R.id.tv_fc_comment).performClick();
        // A new comment shows as "name: text". Tapping the first comment, by 赵强, makes the next
        // send a reply, shown as 张伟回复赵强: text.
        FriendsTest.send(feed, "一起学习");
        waitFor(() -> FriendsTest.comments(feed, 0).getChildCount() == 2);
        assertEquals("张伟: 一起学习", ((TextView) FriendsTest.comments(feed, 0).getChildAt(1)).getText().toString());
        FriendsTest.comments(feed, 0).getChildAt(0).performClick();
        FriendsTest.send(feed, "谢谢分享");
        waitFor(() -> FriendsTest.comments(feed, 0).getChildCount() == 3);
        assertEquals("张伟回复赵强: 谢谢分享", ((TextView) FriendsTest.comments(feed, 0).getChildAt(2)).getText().toString());
    }

    @Test
    public void suggestionsListOneAndWriteOne() {
        OrganizationLifeActivity life = openLife("13800000001", "123456");
        life.findViewById(R.id.rl_tuluxinsheng).performClick();
        SuggestionListActivity list = next(SuggestionListActivity.class);
        // The list starts with three suggestions. An empty submit is refused by a toast, and a
        // filled one makes the list show four.
        waitFor(() -> count(list, R.id.lv_suggestion) == 3);

        list.findViewById(R.id.iv_notice_choose).performClick();
        ReportSuggestionActivity report = next(ReportSuggestionActivity.class);
        report.findViewById(R.id.bt_submit).performClick();
        assertEquals("意见内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) report.findViewById(R.id.et_suggestion)).setText("希望多组织参观学习");
        report.findViewById(R.id.bt_submit).performClick();
        waitFor(() -> count(list, R.id.lv_suggestion) == 4);

        tap(list, "希望多组织参观学习");
        SuggestionDetailsActivity detail = next(SuggestionDetailsActivity.class);
        // Tapping the new suggestion by its text opens its details, where the proposer is the
        // logged-in member 张伟.
        assertEquals("提出人：张伟", ((TextView) detail.findViewById(R.id.tv_suggestion_person)).getText().toString());
    }

    @Test
    public void democraticReviewSelfEvaluationUploadAndRatingTheBranchOnceAYear() throws Exception {
        OrganizationLifeActivity life = openLife("13800000001", "123456");
        tap(life, "民主评议");
        PeopleCommentActivity review = next(PeopleCommentActivity.class);
        review.findViewById(R.id.tv_check).performClick();
        MyWebView rules = next(MyWebView.class);
        // The rules page must contain the yearly rule text, and its attachment button becomes
        // visible only later. With storage permission, tapping it writes the .doc under
        // Utils.sdPath/rule, checked by its opening words.
        assertTrue(AppDriver.page(rules, R.id.webview).contains("每年年底开展一次民主评议"));
        waitFor(() -> rules.findViewById(R.id.tv_file).getVisibility() == View.VISIBLE);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        rules.findViewById(R.id.tv_file).performClick();
        File file = new File(Utils.sdPath, "rule/民主评议规则.doc");
        waitFor(() -> file.length() > 0);
        assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).startsWith("民主评议党员规则"));

        review.findViewById(R.id.tv_evaluate).performClick();
        EvaluateSelfActivity self = next(EvaluateSelfActivity.class);
        // Self evaluation starts with one entry. A titled upload with one picture, picked through
        // the popup's album item, raises it to two.
        waitFor(() -> count(self, R.id.rv_self) == 1);
        self.findViewById(R.id.tv_publish).performClick();
        PublishMyEvaluateActivity upload = next(PublishMyEvaluateActivity.class);
        ((EditText) upload.findViewById(R.id.et_title)).setText("2024年度自我评价");
        AndroidImagePicker.setPickedPaths(picture());
        upload.findViewById(R.id.iv_upload).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.popwindowxiangce).performClick();
        waitFor(() -> count(upload, R.id.rv_publish_evaluate) == 1);
        upload.findViewById(R.id.tv_publish).performClick();
        waitFor(() -> count(self, R.id.rv_self) == 2);

        review.findViewById(R.id.tv_both_evaluate).performClick();
        EvaluateBothActivity both = next(EvaluateBothActivity.class);
        // Before rating, the list has one past entry and the publish button is visible. The year
        // screen offers two rows, and committing finishes it with 评价成功.
        waitFor(() -> count(both, R.id.rv_evaluate_both) == 1);
        waitFor(() -> both.findViewById(R.id.tv_publish).getVisibility() == View.VISIBLE);
        both.findViewById(R.id.tv_publish).performClick();
        YearEvaluateActivity year = next(YearEvaluateActivity.class);
        waitFor(() -> count(year, R.id.rv_evaluate_both) == 2);
        year.findViewById(R.id.tv_commit).performClick();
        waitFor(year::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());

        review.findViewById(R.id.tv_both_evaluate).performClick();
        EvaluateBothActivity again = next(EvaluateBothActivity.class);
        // Reopened after rating, the list holds two entries and the publish button stays hidden,
        // so the branch is rated once a year. The 2023 entry's results list two ratings, one of
        // them 优秀.
        waitFor(() -> count(again, R.id.rv_evaluate_both) == 2);
        waitFor(() -> again.findViewById(R.id.tv_publish).getVisibility() != View.VISIBLE);
        tap(again, "2023年度互评");
        EvaluateBothResultActivity results = next(EvaluateBothResultActivity.class);
        waitFor(() -> count(results, R.id.evaluate_result) == 2);
        assertTrue(find(results.getWindow().getDecorView(), "优秀") != null);
    }

    /** Opens the quiz tile's question bank as the party member, once its three papers are listed. */
    private static TopicBankActivity bank() {
        // The quiz bank is opened as the member, and the wait lasts until all three papers are
        // listed.
        tap(openLife("13800000001", "123456"), "我要答题");
        TopicBankActivity bank = next(TopicBankActivity.class);
        waitFor(() -> count(bank, R.id.rv_topic_main) == 3);
        return bank;
    }

    /** Taps the button of the bank's paper at this row, with this title. */
    private static void openPaper(TopicBankActivity bank, int row, String title) {
        ((RecyclerView) bank.findViewById(R.id.rv_topic_main)).scrollToPosition(row);
        // The scroll brings the row into view first. The title's parent row holds the test_state
        // button, clicked through click in case it is not clickable itself.
        click(((ViewGroup) waitFor(() -> find(bank.getWindow().getDecorView(), title)).getParent())
                .findViewById(R.id.test_state));
    }

    @Test
    public void quizTileOpensTheBankAndAPaperIsAnsweredAndGraded() {
        TopicBankActivity bank = bank();
        // The bank shows one attempt and no paper marked 未测试. A pull-to-refresh must leave the
        // list at three papers, not add duplicates.
        assertEquals("答题次数：1", ((TextView) bank.findViewById(R.id.tv_answer_times)).getText().toString());
        assertNull(find(bank.getWindow().getDecorView(), "未测试"));
        SmartRefreshLayout refresh = bank.findViewById(R.id.refreshLayout);
        refresh.autoRefresh();
        AppDriver.settle();
        assertEquals(3, count(bank, R.id.rv_topic_main));
        openPaper(bank, 1, "党史知识测试");
        QuestionActivity question = next(QuestionActivity.class);
        // Picking 1921年 and confirming gives one correct answer.
        tap(question, "1921年");
        question.findViewById(R.id.tv_qssure).performClick();
        AnswerResultActivity result = next(AnswerResultActivity.class);
        assertEquals("正确：1", ((TextView) result.findViewById(R.id.tv_right_num)).getText().toString());
        List<Map<String, Object>> points = CentreRoutes.points(server, "10001");
        // The lambda returns the newest points record only once it is of type "6", and its
        // pointNum must match the result screen's points label.
        Map<String, Object> quiz = waitFor(() -> "6".equals(points.get(points.size() - 1).get("pointType"))
                ? points.get(points.size() - 1) : null);
        assertEquals("试卷积分：" + quiz.get("pointNum"), ((TextView) result.findViewById(R.id.tv_points)).getText().toString());
    }

    @Test
    public void choicesAndBlanksAreEnteredAndBlanksAreGradedInOrder() {
        openPaper(bank(), 2, "组织知识测试");
        QuestionActivity question = next(QuestionActivity.class);
        // Two choices are picked and confirmed on the first page. The second page holds the
        // blanks.
        tap(question, "组织纪律");
        tap(question, "政治纪律");
        question.findViewById(R.id.tv_qmsure).performClick();

        RecyclerView pages = question.findViewById(R.id.rv_question);
        pages.scrollToPosition(1);
        // Measuring and laying out at an exact 1080×1920 after the scroll is what lets the holder
        // for adapter position 1 be found.
        pages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 1080, 1920);
        View fill = waitFor(() -> pages.findViewHolderForAdapterPosition(1)).itemView;
        TextView blanks = fill.findViewById(R.id.tv_content);
        // Each blank in the question text is a ClickableSpan. Clicking one opens a popup whose
        // field and button fill it, in span order: 与时俱进, then 实事求是.
        ClickableSpan[] spans = ((Spanned) blanks.getText()).getSpans(0, blanks.length(), ClickableSpan.class);
        String[] typed = {"与时俱进", "实事求是"};
        for (int i = 0; i < 2; i++) {
            spans[i].onClick(blanks);
            View input = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            ((EditText) input.findViewById(R.id.et_answer)).setText(typed[i]);
            input.findViewById(R.id.btn_fill_blank).performClick();
        }
        fill.findViewById(R.id.tv_qfsure).performClick();

        AnswerResultActivity result = next(AnswerResultActivity.class);
        // Of the two questions, one counts as correct, and the newest points record of type 6
        // gives 2 points.
        assertEquals("正确：1", ((TextView) result.findViewById(R.id.tv_right_num)).getText().toString());
        List<Map<String, Object>> points = CentreRoutes.points(server, "10001");
        waitFor(() -> "6".equals(points.get(points.size() - 1).get("pointType")));
        assertEquals("2", points.get(points.size() - 1).get("pointNum"));
        // The analysis page must show the explanation text 见纪律处分条例.
        result.findViewById(R.id.tv_analyse).performClick();
        AnswerAnalyseActivity analyse = next(AnswerAnalyseActivity.class);
        waitFor(() -> find(analyse.getWindow().getDecorView(), "见纪律处分条例"));
    }

    @Test
    public void answeredPaperShowsItsResultWithBlanksGradedInOrder() {
        // Paper 0 is already answered, so its button leads straight to AnswerResultActivity. Its
        // three marks must be correct, correct and wrong, compared by the resource each drawable
        // was created from.
        openPaper(bank(), 0, "党章知识测试");
        AnswerResultActivity result = next(AnswerResultActivity.class);
        waitFor(() -> count(result, R.id.rv_topic_result) == 3);
        RecyclerView grid = result.findViewById(R.id.rv_topic_result);
        int[] marks = {R.mipmap.answer_correct, R.mipmap.answer_correct, R.mipmap.answer_error};
        for (int i = 0; i < 3; i++) {
            ImageView mark = grid.getChildAt(i).findViewById(R.id.iv_image);
            assertEquals(marks[i], shadowOf(mark.getDrawable()).getCreatedFromResId());
        }
        assertFalse(((TextView) result.findViewById(R.id.tv_right_num)).getText().toString().isEmpty());
    }
}
