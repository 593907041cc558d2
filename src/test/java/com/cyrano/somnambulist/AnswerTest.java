/*
 * Robolectric tests of the reading-quiz flow against the fake ApiServer. MainActivity.getAnswer()
 * fetches the server's activity and starts AnswerActivity, whose list shows one row per question
 * with as many option rows as that question has. The tests check single choice, the gated submit
 * button, choices kept after reopening, the region picker and contact form of
 * AnswerSubmitActivity, what the server stores, and the refusals for an ended activity, an
 * answered user and a short phone number. Helpers log in, open screens, tap options and idle the
 * main looper until asynchronous work settles.
 */
package com.cyrano.somnambulist;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.login.presenter.PersonLoginContract;
import com.cyrano.somnambulist.function.login.presenter.PersonLoginPresenter;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui.activity.details.AnswerActivity;
import com.cyrano.somnambulist.ui.activity.details.AnswerSubmitActivity;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AnswerTest {
    /**
     * Option counts of the server's five questions in order; row i shows OPTIONS[i] of the five
     * option rows.
     */
    private static final int[] OPTIONS = {2, 3, 4, 5, 3};
    /**
     * Indexed by option, A to E; taps go to ROWS and the chosen state is read from BOXES.
     */
    private static final int[] BOXES = {R.id.checkA, R.id.checkB, R.id.checkC, R.id.checkD, R.id.checkE};
    private static final int[] ROWS = {R.id.linearA, R.id.linearB, R.id.linearC, R.id.linearD, R.id.linearE};
    private ApiServer server;
    private MainActivity main;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.grantStartPermissions();
        // Static state survives between tests, so it is reset before each one.
        AnswerActivity.isAnswer = false;
    }

    @Test
    public void getAnswerOpensTheServersActivity() {
        login("13930000001");
        AnswerActivity a = open(openAnswers()).get();
        assertEquals("读报知识有奖问答", text(a.findViewById(R.id.title)));
        // The server's activity runs from seven days ago to thirty days ahead, shown as
        // yyyy-MM-dd.
        assertEquals("活动时间：" + day(-7) + " — " + day(30), text(a.findViewById(R.id.title_top_mes)));
        RecyclerView list = a.findViewById(R.id.recyclerView);
        assertEquals(OPTIONS.length, list.getChildCount());
        for (int i = 0; i < OPTIONS.length; i++) {
            assertEquals(String.valueOf(i + 1), text(list.getChildAt(i).findViewById(R.id.QuestionNumber)));
            assertEquals(OPTIONS[i], shown(list.getChildAt(i)));
        }
        // A row that showed five options, bound again to a two-option question, shows two.
        RecyclerView.ViewHolder five = list.findViewHolderForAdapterPosition(3);
        list.getAdapter().bindViewHolder(five, 0);
        assertEquals(OPTIONS[0], shown(five.itemView));
    }

    private static int shown(View row) {
        int shown = 0;
        for (int id : ROWS) if (row.findViewById(id).getVisibility() == View.VISIBLE) shown++;
        return shown;
    }

    @Test
    public void choicesAreSingleGateTheButtonAndSurviveReopening() {
        login("13930000002");
        Intent intent = openAnswers();
        ActivityController<AnswerActivity> c = open(intent);
        AnswerActivity a = c.get();
        View btn = a.findViewById(R.id.AnswerBtn);
        // Choosing B, then A on the first question leaves only A checked.
        tap(a, 0, 1);
        tap(a, 0, 0);
        assertTrue(box(a, 0, 0).isChecked());
        assertFalse(box(a, 0, 1).isChecked());
        // performClick returns false while no click listener is set, so the button is not wired
        // until every question has an answer.
        assertFalse(btn.performClick());
        // Calling onClick directly shows the first unanswered question; only question 1 has a
        // choice, so question 2 is named.
        a.onClick(btn);
        assertEquals("第 2 题 未选择，请选择", ShadowToast.getTextOfLatestToast());
        int[] pick = {0, 2, 3, 4, 1};
        for (int i = 1; i < pick.length; i++) tap(a, i, pick[i]);
        assertTrue(btn.performClick());
        assertEquals(AnswerSubmitActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The activity is destroyed and reopened with the same intent; every earlier choice must
        // come back checked.
        c.pause().stop().destroy();
        AnswerActivity again = open(intent).get();
        for (int i = 0; i < pick.length; i++) {
            for (int k = 0; k < OPTIONS[i]; k++) assertEquals(k == pick[i], box(again, i, k).isChecked());
        }
        assertTrue(again.findViewById(R.id.AnswerBtn).performClick());
    }

    @Test
    public void submissionStoresAnswersAndClosesBothScreens() {
        String uid = login("13930000003");
        ActivityController<AnswerActivity> c = open(openAnswers());
        // Picks B, C, D, E and A for questions 1 to 5.
        AnswerSubmitActivity s = toSubmit(c.get(), new int[]{1, 2, 3, 4, 0});
        Fragment picker = regionPicker(s);
        picker.getView().findViewById(R.id.ok).performClick();
        // Confirming before any wheel is moved is refused with a toast.
        assertEquals("请选择完整省、市、辖区信息", ShadowToast.getTextOfLatestToast());
        wheel(picker, R.id.WheelProvince, 1);
        wheel(picker, R.id.WheelCity, 1);
        wheel(picker, R.id.WheelRegion, 1);
        // A city without districts, then a new province confirmed at once: no stale city or district is taken.
        wheel(picker, R.id.WheelCity, 2);
        picker.getView().findViewById(R.id.ok).performClick();
        assertEquals("", text(s.findViewById(R.id.tv_region)));
        wheel(picker, R.id.WheelCity, 1);
        wheel(picker, R.id.WheelRegion, 1);
        ((ListView) picker.getView().findViewById(R.id.WheelProvince)).performItemClick(null, 2, 2);
        picker.getView().findViewById(R.id.ok).performClick();
        assertEquals("", text(s.findViewById(R.id.tv_region)));
        wheel(picker, R.id.WheelProvince, 1);
        wheel(picker, R.id.WheelCity, 1);
        wheel(picker, R.id.WheelRegion, 1);
        picker.getView().findViewById(R.id.ok).performClick();
        TestSupport.idle(0);
        assertEquals("广东省 深圳市 福田区", text(s.findViewById(R.id.tv_region)));
        fill(s, "13930000003");
        s.findViewById(R.id.AnswerSubmitBtn).performClick();
        // The submit request is asynchronous; the screen finishes once it succeeds.
        until(() -> s.isFinishing());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> stored = server.answers.get(uid);
        // The chosen ids, the phone and the street address are joined with | so one assertion
        // checks all five fields.
        assertEquals("440000|440300|440304|13930000003|天河路1号", stored.get("province_id") + "|" + stored.get("city_id")
                + "|" + stored.get("region_id") + "|" + stored.get("mobile") + "|" + stored.get("address"));
        // The answers are stored as Base64 JSON from question number to letter; the picks above
        // give 1=B, 2=C, 3=D, 4=E, 5=A.
        Map<?, ?> answers = new Gson().fromJson(new String(Base64.getDecoder().decode((String) stored.get("answers"))), Map.class);
        Map<String, String> expected = new HashMap<>();
        String[] letters = {"B", "C", "D", "E", "A"};
        for (int i = 0; i < letters.length; i++) expected.put(String.valueOf(i + 1), letters[i]);
        assertEquals(expected, answers);
        // After a successful submit the answer screen also closes itself when it resumes.
        c.pause().resume();
        assertTrue(c.get().isFinishing());
    }

    @Test
    public void overActivityFailsAndAnsweredActivityShowsTheDialog() {
        String uid = login("13930000004");
        AnswerSubmitActivity s = toSubmit(open(openAnswers()).get(), new int[]{0, 0, 0, 0, 0});
        defaultRegion(s);
        fill(s, "13930000004");
        server.activityOver = true;
        try {
            s.findViewById(R.id.AnswerSubmitBtn).performClick();
            until(() -> "提交失败，活动已结束".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Reset in finally, so a failed wait doesn't leave the activity over for later tests.
            server.activityOver = false;
        }
        assertEquals("提交失败，活动已结束", ShadowToast.getTextOfLatestToast());
        assertFalse(s.isFinishing());
        assertNull(server.answers.get(uid));
        // A stored entry for the user marks the quiz as answered, so AnswerActivity shows the
        // AnswerDialog.
        server.answers.put(uid, new HashMap<String, Object>());
        try {
            // Cancel keeps the page open; sure closes it.
            for (boolean sure : new boolean[]{false, true}) {
                AnswerActivity a = open(openAnswers()).get();
                Fragment dialog = a.getSupportFragmentManager().findFragmentByTag("AnswerDialog");
                assertNotNull(dialog);
                dialog.getView().findViewById(sure ? R.id.tv_sure : R.id.tv_cancel).performClick();
                TestSupport.idle(0);
                assertEquals(sure, a.isFinishing());
            }
        } finally {
            server.answers.remove(uid);
        }
    }

    @Test
    public void aRefusedSubmitKeepsTheAnswersOpenAndNeedsAnElevenDigitPhone() {
        String uid = login("13930000005");
        ActivityController<AnswerActivity> c = open(openAnswers());
        AnswerSubmitActivity s = toSubmit(c.get(), new int[]{1, 1, 1, 1, 1});
        defaultRegion(s);
        fill(s, "13930000005");
        ((EditText) s.findViewById(R.id.et_number)).setText("1393000000");
        s.findViewById(R.id.AnswerSubmitBtn).performClick();
        TestSupport.idle(1500);
        assertEquals("请将信息填写完整", ShadowToast.getTextOfLatestToast());
        assertNull(server.answers.get(uid));
        c.pause().resume();
        // Unlike a successful submit, a refused one leaves the answer screen open.
        assertFalse(c.get().isFinishing());
    }

    private String login(String phone) {
        server.addUser(phone, ApiServer.pass("pass1234"), "答题者");
        PersonLoginPresenter p = new PersonLoginPresenter();
        // The view proxy ignores every callback; the wait below watches the stored user id
        // instead.
        p.attachView((PersonLoginContract.View) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{PersonLoginContract.View.class}, (o, m, args) -> null));
        p.doAccountPasswordLogin(phone, "pass1234", false);
        until(() -> !AppInfoManager.getUserId().isEmpty());
        assertEquals(server.user(phone).id, AppInfoManager.getUserId());
        return AppInfoManager.getUserId();
    }

    /** MainActivity asks for the question activity as the reminder does; returns the AnswerActivity intent. */
    private Intent openAnswers() {
        // One MainActivity per test instance, created on first use and reused by later openAnswers
        // calls.
        if (main == null) main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getAnswer();
        // An array, because a lambda can't assign a local variable; it keeps the last intent seen.
        Intent[] next = new Intent[1];
        // Polls until the next started activity is AnswerActivity, since the fetch behind
        // getAnswer is asynchronous.
        until(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null
                && AnswerActivity.class.getName().equals(next[0].getComponent().getClassName()));
        assertNotNull(next[0]);
        return next[0];
    }

    private static ActivityController<AnswerActivity> open(Intent intent) {
        ActivityController<AnswerActivity> c = Robolectric.buildActivity(AnswerActivity.class, intent).setup();
        // Runs pending main-looper tasks so the list is laid out before rows are read.
        TestSupport.idle(0);
        return c;
    }

    private static AnswerSubmitActivity toSubmit(AnswerActivity a, int[] pick) {
        for (int i = 0; i < pick.length; i++) tap(a, i, pick[i]);
        assertTrue(a.findViewById(R.id.AnswerBtn).performClick());
        Intent next = shadowOf(a).getNextStartedActivity();
        // Starts the submit screen from the intent that the answer screen sent.
        return Robolectric.buildActivity(AnswerSubmitActivity.class, next).setup().get();
    }

    private static Fragment regionPicker(AnswerSubmitActivity s) {
        Fragment[] f = new Fragment[1];
        // Taps the region field and idles the main looper after each tap, until a fragment tagged
        // "address" exists or until's limit is reached.
        until(() -> {
            s.findViewById(R.id.tv_region).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return (f[0] = s.getSupportFragmentManager().findFragmentByTag("address")) != null;
        });
        assertNotNull(f[0]);
        return f[0];
    }

    private static void defaultRegion(AnswerSubmitActivity s) {
        Fragment picker = regionPicker(s);
        // Gives the wheels 300 ms to fill before confirming; untouched wheels yield the first
        // entries, 北京市 北京市 东城区.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        picker.getView().findViewById(R.id.ok).performClick();
        assertEquals("北京市 北京市 东城区", text(s.findViewById(R.id.tv_region)));
    }

    private static void wheel(Fragment picker, int id, int position) {
        ((ListView) picker.getView().findViewById(id)).performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private static void fill(AnswerSubmitActivity s, String phone) {
        ((EditText) s.findViewById(R.id.et_name)).setText("张三");
        ((EditText) s.findViewById(R.id.et_number)).setText(phone);
        ((EditText) s.findViewById(R.id.et_addressName)).setText("示例单位");
        ((EditText) s.findViewById(R.id.et_address)).setText("天河路1号");
    }

    private static void tap(AnswerActivity a, int row, int option) {
        RecyclerView list = a.findViewById(R.id.recyclerView);
        list.getChildAt(row).findViewById(ROWS[option]).performClick();
    }

    private static CheckBox box(AnswerActivity a, int row, int option) {
        RecyclerView list = a.findViewById(R.id.recyclerView);
        return list.getChildAt(row).findViewById(BOXES[option]);
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private static String day(int offset) {
        // The long literal keeps the product from overflowing: 30 × 86400000 is 2,592,000,000,
        // above the int limit of 2,147,483,647.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + offset * 86400000L));
    }

    private static void until(BooleanSupplier done) {
        // At most 300 rounds of 20 ms, about six seconds of idled time. It never fails by itself,
        // so callers assert afterwards.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) TestSupport.idle(20);
    }
}
