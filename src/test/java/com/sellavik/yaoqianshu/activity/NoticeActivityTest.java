/*
 * Tests the notice centre against the local backend. Helpers create notices on the server: a
 * friend's credit for a new user, a posted loan, or 26 claimed red packets. routed opens the
 * screen with push-style extras and returns whatever screen it starts. The tests cover the bell
 * badge, the list, opening a row's target and deleting in edit mode. They also cover the screen
 * each notice type leads to, paging at the end of a full page, and retrying a next page that
 * failed.
 */
package com.sellavik.yaoqianshu.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.test.Backend;
import com.sellavik.yaoqianshu.test.Screens;
import com.sellavik.yaoqianshu.util.AppConfig;
import com.sellavik.yaoqianshu.util.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** the notice centre, and where each notice type leads. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NoticeActivityTest {

    @Before
    public void setUp() throws Exception {
        // Backend.start is also called wherever the server is needed, and it is not kept in a
        // field.
        Backend.start();
        Application.logout();
    }

    /** Logs in a new verified user whom a new friend credits (a notice); returns the friend's id. */
    static String userWithFriend(String phone) throws Exception {
        String friend = Backend.newPhone();
        // The friend's own id comes from the "user" object of the login reply; the target intent
        // is compared with it later.
        String friendId = new Gson().fromJson(Backend.start().login(friend), JsonObject.class)
                .getAsJsonObject("user").get("userid").getAsString();
        String me = Backend.loginAs(phone).userid;
        // Both users are set to level 1 before the friend grants credit of 10000 to me, which
        // gives me a notice.
        Backend.start().setLevel(phone, 1);
        Backend.start().setLevel(friend, 1);
        Backend.start().call(friend, "credit.common.action.post", "{\"targetuserid\":\"" + me + "\",\"creditval\":10000}");
        return friendId;
    }

    /** Posts a loan "装修" for the user (a type 2 notice); returns its id. */
    static String postLoan(String phone) throws Exception {
        String reply = Backend.start().call(phone, "loan.order.item.post",
                "{\"val\":10000,\"loanrate\":8,\"interestdaycount\":30,\"title\":\"装修\"}");
        return new Gson().fromJson(reply, JsonObject.class).getAsJsonObject("resp").get("loanid").getAsString();
    }

    @Test
    public void theBellOpensTheNoticesARowOpensItsTargetAndEditModeDeletes() throws Exception {
        String phone = Backend.newPhone();
        String friendId = userWithFriend(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The badge turns visible once the unread count has arrived from the server.
        Backend.waitFor(() -> main.findViewById(R.id.notice_badge).getVisibility() == View.VISIBLE);

        main.findViewById(R.id.notice).performClick();
        NoticeActivity notices = Screens.launch(Screens.nextStarted());
        // Opening the notices resets the stored noticeCount to 0.
        assertEquals(0, PreferenceUtil.getInt(notices, "noticeCount"));
        RecyclerView list = notices.findViewById(R.id.list_notices);
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Screens.save(notices, "notices");
        // Row 0 is the credit notice, titled 收到授信; outside edit mode its click opens the friend's
        // InformationActivity.
        View row = list.getChildAt(0);
        assertEquals("收到授信", ((TextView) row.findViewById(R.id.titleTextView)).getText().toString());
        row.performClick();
        Intent target = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(InformationActivity.class.getName(), target.getComponent().getClassName());
        assertEquals(friendId, target.getStringExtra("id"));

        // Enters edit mode; with nothing selected, the delete button only shows the
        // no_notice_to_delete toast.
        notices.findViewById(R.id.text_tip_action).performClick();
        notices.findViewById(R.id.row_edit_button).performClick();
        assertEquals(notices.getString(R.string.no_notice_to_delete), ShadowToast.getTextOfLatestToast());
        // In edit mode a row click selects the row instead of opening it, so the count text reads
        // 已选择1条.
        row.performClick();
        assertEquals("已选择1条", notices.getCountText().getText().toString());
        // Deletes the selected row; both the list and the server's notice list lose 收到授信.
        notices.findViewById(R.id.row_edit_button).performClick();
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 1);
        String left = Backend.start().call(phone, "notice.common.list.get", "{}");
        assertFalse(left, left.contains("收到授信"));
    }

    @Test
    public void eachNoticeTypeOpensItsScreen() throws Exception {
        String phone = Backend.newPhone();
        String friendId = userWithFriend(phone);
        String loanId = postLoan(phone);

        // Type 2 opens the loan's own detail, which then loads the title 装修 from the server.
        Intent target = routed("2", null, loanId);
        assertEquals(LoanMyDetailActivity.class.getName(), target.getComponent().getClassName());
        LoanMyDetailActivity detail = Screens.launch(target);
        TextView title = detail.findViewById(R.id.header_title_text);
        Backend.waitFor(() -> "装修".equals(title.getText().toString()));

        target = routed("3", null, "42");
        assertEquals(BillDetailActivity.class.getName(), target.getComponent().getClassName());
        assertEquals("42", target.getStringExtra("id"));
        // Type 4 with behavior "2" leads to LoanDetailActivity, with the id passed as "loanId".
        target = routed("4", "2", loanId);
        assertEquals(LoanDetailActivity.class.getName(), target.getComponent().getClassName());
        assertEquals(loanId, target.getStringExtra("loanId"));
        target = routed("7", null, friendId);
        assertEquals(InformationActivity.class.getName(), target.getComponent().getClassName());
        assertEquals(friendId, target.getStringExtra("id"));
        // Type 13 starts no screen, so getNextStartedActivity returns null.
        assertNull(routed("13", null, "42"));
    }

    /** Logs in a new user with 26 red packet notices; returns the notice screen once it shows the first 25. */
    private static NoticeActivity firstOfTwoPages() throws Exception {
        String phone = Backend.newPhone();
        Backend.loginAs(phone);
        // Each of the 26 red packets is claimed through user.red.item.post, which adds one notice
        // per packet.
        for (int k = 0; k < 26; k++) {
            String red = Backend.start().addRedPacket(phone, 1, 0);
            Backend.start().call(phone, "user.red.item.post", "{\"triggerid\":\"" + red + "\"}");
        }
        NoticeActivity notices = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        // The first load stops at 25 rows, so one notice is left for the next page.
        Backend.waitFor(() -> ((RecyclerView) notices.findViewById(R.id.list_notices)).getAdapter().getItemCount() == 25);
        return notices;
    }

    @Test
    public void scrollingToTheEndOfAFullPageLoadsTheNext() throws Exception {
        RecyclerView list = firstOfTwoPages().findViewById(R.id.list_notices);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Scrolling to index 24, the last row of the page, asks for the next page, after which the
        // adapter holds 27 items.
        list.scrollToPosition(24);
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 27);
    }

    /** Opens the notice screen as MainActivity does for a push; returns the screen it starts, if any. */
    private static Intent routed(String noticeType, String behavior, String id) {
        // The extras have the names a push hands over; behavior may be null, as for most types
        // above.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoticeActivity.class)
                .putExtra("noticeType", noticeType).putExtra("behavior", behavior).putExtra("id", id);
        Robolectric.buildActivity(NoticeActivity.class, intent).setup();
        // Takes the intent the screen started during setup, or null if it started none.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aFailedNextPageIsAskedForAgain() throws Exception {
        NoticeActivity notices = firstOfTwoPages();
        RecyclerView list = notices.findViewById(R.id.list_notices);
        // Points API calls at a "none" path on the server, so the next page request fails and a
        // server_error toast appears.
        AppConfig.apiUrlFormat = AppConfig.serverUrl + "none?c={0}";
        new NoticeLoadMoreListener(notices).onRefresh();
        Backend.waitFor(() -> notices.getString(R.string.server_error).equals(ShadowToast.getTextOfLatestToast()));
        // The failed request leaves the 25 loaded rows in place.
        assertEquals(25, list.getAdapter().getItemCount());
        // Calling Backend.start again before retrying lets the next page load, as the wait for 27
        // items shows.
        Backend.start();
        new NoticeLoadMoreListener(notices).onRefresh();
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 27);
    }
}
