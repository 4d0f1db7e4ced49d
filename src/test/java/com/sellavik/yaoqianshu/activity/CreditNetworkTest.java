/*
 * Robolectric tests of credit between users, driven through the app's screens against a backend
 * server and checked through direct API calls. The helpers create users at a given verification
 * level, read the "resp" object of API replies, wait for toasts, pass activity results back by
 * hand, and click buttons inside list rows. The main test has user B give A credit and ask A for
 * credit back. A then credits B back, changes the amount and revokes it, after which B withdraws.
 * The other tests show that an unverified viewer cannot credit, that cancelled dialogs leave the
 * server unchanged, and that a failed next page of friends leaves the page number in place.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.test.Backend;
import com.sellavik.yaoqianshu.test.Screens;
import com.sellavik.yaoqianshu.util.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** credit between users (grant, ask, grant back, change, revoke). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CreditNetworkTest {

    /**
     * Starts from the clock modulo 100000 so that phone numbers differ between runs. It is static,
     * so every test in the class shares it, and each new user takes the next value.
     */
    private static int seq = (int) (System.nanoTime() % 100000);
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Application.logout();
    }

    /** A registered user with a real name at the level; returns the phone. */
    static String user(BackendServer server, String name, int level) {
        // With seq at 42 the phone becomes "14710000042": the prefix plus seven zero-padded
        // digits.
        String phone = String.format("1471%07d", ++seq);
        server.login(phone);
        // Level 0 skips identity verification, so such a user has no real name. The second test
        // relies on this for its viewer d.
        if (level > 0) {
            // Every verified user gets the same ID number; only the real name differs.
            server.call(phone, "user.info.identify.post", "{\"realname\":\"" + name + "\",\"idnumber\":\"11010119900101123X\"}");
        }
        server.setLevel(phone, level);
        return phone;
    }

    static JsonObject call(BackendServer server, String phone, String api, String params) {
        // Parses the raw reply with Gson and returns only its "resp" object, which the callers
        // read fields from.
        return new Gson().fromJson(server.call(phone, api, params), JsonObject.class).getAsJsonObject("resp");
    }

    static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    static void waitToast(String part) throws Exception {
        // Matches on a substring, so a toast that adds a name or other text after the expected
        // message still counts.
        Backend.waitFor(() -> toast().contains(part));
    }

    static <T extends Activity> T forResult(Activity from) throws Exception {
        // Takes the next intent started for a result from this activity and launches it as a real
        // screen.
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        return Screens.launch(started.intent);
    }

    static void returnResult(Activity from, Activity to) {
        ShadowActivity result = shadowOf(to);
        // The target's own intent is passed as the request, so receiveResult can match it to the
        // startActivityForResult call and deliver the result code and data set by the screen.
        shadowOf(from).receiveResult(to.getIntent(), result.getResultCode(), result.getResultIntent());
    }

    static void clickRow(ListView list, int id, int row) {
        // The position is shifted by the header count because a ListView with headers wraps the
        // adapter, so data row 0 sits after the headers. A new, detached row view is built and the
        // click runs the listener the adapter set on it.
        View item = list.getAdapter().getView(row + list.getHeaderViewsCount(), null, list);
        item.findViewById(id).performClick();
    }

    static AlertDialog alert() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    private int credit(String from, String to) {
        // Looks up the target's userid, then reads the credit value that the from user has given
        // that target.
        String target = call(server, to, "user.profile.info.get", null).get("userid").getAsString();
        return call(server, from, "credit.user.creditvals.get", "{\"targetuserid\":\"" + target + "\"}").get("creditval").getAsInt();
    }

    @Test
    public void grantAskGrantBackChangeAndRevoke() throws Exception {
        // A is verified at level 2 and B at level 1.
        String a = user(server, "甲", 2), b = user(server, "乙", 1);
        String aId = call(server, a, "user.profile.info.get", null).get("userid").getAsString();

        // B opens A's profile, gives 1万 through the tip screen, then asks A for credit.
        Backend.loginAs(b);
        InformationActivity info = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), InformationActivity.class).putExtra("id", aId));
        Backend.waitFor(() -> info.acquireButton.getVisibility() == View.VISIBLE);
        info.acquireButton.performClick();
        CreditTipActivity tip = forResult(info);
        Screens.save(tip, "credit_tip");
        tip.nextButton.performClick();
        returnResult(info, tip);
        // The test waits for this toast after the tip screen's result reaches the profile screen,
        // and only then checks the credit on the server.
        waitToast(info.getString(R.string.hint_account_info_not_exist));
        assertEquals(10000, credit(b, a));
        Backend.waitFor(() -> info.moneyView.getVisibility() == View.VISIBLE
                && info.emailView.getText().toString().contains("1"));
        Screens.save(info, "information");

        CreditNotActivity not = Screens.launch(new Intent(info, CreditNotActivity.class));
        Backend.waitFor(() -> not.adapter.getCount() == 1);
        // Clicking the row's acquire button opens a dialog, and its positive button sends the
        // credit request to A.
        clickRow(not.listView, R.id.tv_acquire, 0);
        alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitToast(not.getString(R.string.message_acquire_credit_ok));
        // The request shows up on the server as A's single incoming request.
        assertEquals(1, call(server, a, "credit.incomingrequest.list.get", null).get("totalcount").getAsInt());

        // A sees B on the friend tab and among the requests, credits B back with 5万 ...
        Application.logout();
        Backend.loginAs(a);
        MainActivity main = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ((android.widget.TabHost) main.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(2).performClick();
        Backend.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("tab3") != null
                && ((TextView) main.findViewById(R.id.text_already_count)).getText().toString().equals("1"));
        Screens.save(main, "friend");
        ((ListView) main.findViewById(R.id.list_view)).performItemClick(null, 2, 0);
        // Clicking list position 2 starts a profile screen for B, identified by B's userid in the
        // "id" extra.
        assertEquals(call(server, b, "user.profile.info.get", null).get("userid").getAsString(), Screens.nextStarted().getStringExtra("id"));
        main.findViewById(R.id.btn_request).performClick();
        CreditAskActivity ask = Screens.launch(Screens.nextStarted());
        Backend.waitFor(() -> ask.adapter.getCount() == 1);
        Screens.save(ask, "credit_ask");
        main.findViewById(R.id.btn_already).performClick();
        CreditAlreadyActivity already = Screens.launch(Screens.nextStarted());
        Backend.waitFor(() -> already.adapter.getCount() == 1);
        Screens.save(already, "credit_already");
        clickRow(already.listView, R.id.credit_tip, 0);
        CreditTipActivity tip5 = forResult(already);
        tip5.findViewById(R.id.radioWuWanYuan).performClick();
        Screens.save(tip5, "credit_tip_vip");
        tip5.nextButton.performClick();
        returnResult(already, tip5);
        waitToast(already.getString(R.string.post_credit_success));
        // Crediting B back removes B from the already list, and the title counts 0 entries.
        assertEquals(0, already.adapter.getCount());
        assertEquals(already.getString(R.string.frame_number) + 0 + already.getString(R.string.pen), already.titleView.getText().toString());
        assertEquals(50000, credit(a, b));
        // Granting the credit also clears A's incoming request from B.
        assertEquals(0, call(server, a, "credit.incomingrequest.list.get", null).get("totalcount").getAsInt());

        // ... then changes it to 1万 and revokes it among the mutual credits.
        main.findViewById(R.id.btn_each_other).performClick();
        CreditEachOtherActivity each = Screens.launch(Screens.nextStarted());
        Backend.waitFor(() -> each.adapter.getCount() == 1);
        Screens.save(each, "credit_each_other");
        clickRow(each.listView, R.id.change_credit_number, 0);
        alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitToast(each.getString(R.string.post_each_other_credit_1));
        assertEquals(10000, credit(a, b));
        clickRow(each.listView, R.id.cancel, 0);
        alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitToast(each.getString(R.string.success_for_cancel_credit_1));
        assertEquals(0, each.adapter.getCount());
        assertEquals(each.getString(R.string.tips_credit) + 0 + each.getString(R.string.hand), each.titleView.getText().toString());
        // After the revoke, A gives B nothing and B's credit limit is 0, while A still counts B's
        // credit to A.
        assertEquals(0, credit(a, b));
        JsonObject bNow = call(server, b, "user.profile.info.get", null);
        assertEquals(0, bNow.get("creditlimit").getAsInt());
        assertEquals(1, call(server, a, "user.profile.info.get", null).get("creditmecount").getAsInt());

        // B withdraws the credit that A no longer returns.
        Application.logout();
        Backend.loginAs(b);
        CreditNotActivity notB = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), CreditNotActivity.class));
        Backend.waitFor(() -> notB.adapter.getCount() == 1);
        clickRow(notB.listView, R.id.tv_profile_detail, 0);
        alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The success toast ends with the name of the user being withdrawn from.
        waitToast(notB.getString(R.string.out_warranty_success) + "甲");
        assertEquals(0, notB.adapter.getCount());
        assertEquals(notB.getString(R.string.frame_number2) + 0 + notB.getString(R.string.pen2), notB.titleView.getText().toString());
        assertEquals(0, credit(b, a));
    }

    @Test
    public void unverifiedViewerCannotCreditAndCancelledDialogsSendNothing() throws Exception {
        // d is created at level 0 with no name, so d stays unverified.
        String a = user(server, "丙", 2), b = user(server, "丁", 1), c = user(server, "戊", 1), d = user(server, "", 0);
        String bId = call(server, b, "user.profile.info.get", null).get("userid").getAsString();
        String cId = call(server, c, "user.profile.info.get", null).get("userid").getAsString();
        // A credits B and C, and only B credits A back. The mutual list and the not-returned list
        // each show one row, as the waits below check.
        call(server, a, "credit.common.action.post", "{\"targetuserid\":\"" + bId + "\",\"creditval\":\"10000\"}");
        call(server, a, "credit.common.action.post", "{\"targetuserid\":\"" + cId + "\",\"creditval\":\"10000\"}");
        String aId = call(server, a, "user.profile.info.get", null).get("userid").getAsString();
        call(server, b, "credit.common.action.post", "{\"targetuserid\":\"" + aId + "\",\"creditval\":\"10000\"}");

        Backend.loginAs(d);
        InformationActivity seen = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), InformationActivity.class).putExtra("id", bId));
        Backend.waitFor(() -> seen.acquireButton.getVisibility() == View.VISIBLE);
        // An unverified viewer sees the acquire button disabled, with a prompt to verify the real
        // name first.
        assertFalse(seen.acquireButton.isEnabled());
        assertEquals(seen.getString(R.string.check_realname_auth_first), seen.acquireButton.getText().toString());

        Application.logout();
        Backend.loginAs(a);
        CreditEachOtherActivity each = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), CreditEachOtherActivity.class));
        Backend.waitFor(() -> each.adapter.getCount() == 1);
        // Each button opens a dialog that is cancelled with its negative button, so nothing should
        // be sent.
        for (int id : new int[] {R.id.change_credit_number, R.id.cancel}) {
            clickRow(each.listView, id, 0);
            alert().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        }
        CreditNotActivity not = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), CreditNotActivity.class));
        Backend.waitFor(() -> not.adapter.getCount() == 1);
        Screens.save(not, "credit_not");
        for (int id : new int[] {R.id.text_borrow_amount, R.id.tv_profile_detail, R.id.tv_acquire}) {
            clickRow(not.listView, id, 0);
            alert().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        }
        InformationActivity info = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), InformationActivity.class).putExtra("id", bId));
        Backend.waitFor(() -> info.moneyView.getVisibility() == View.VISIBLE);
        info.moneyView.performClick();
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dialog_cancel_label).performClick();
        assertFalse(confirm.isShowing());
        // Runs the main looper, sleeps, and runs it again, so that any request a cancelled dialog
        // might have started has a chance to finish before the server state is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // All the credits and request counts still match the setup, and both lists still hold
        // their one row.
        assertEquals(10000, credit(a, b));
        assertEquals(10000, credit(a, c));
        assertEquals(0, call(server, c, "credit.incomingrequest.list.get", null).get("totalcount").getAsInt());
        assertEquals(1, not.adapter.getCount());
        assertEquals(1, each.adapter.getCount());
    }

    @Test
    public void aFailedNextPageOfFriendsIsAskedForAgain() throws Exception {
        Backend.loginAs(user(server, "丙", 1));
        CreditNotActivity not = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), CreditNotActivity.class));
        Backend.waitFor(() -> !not.loadingDialog.isShowing());
        // Points the paged URL format at a path that does not exist, so the next-page request
        // fails.
        AppConfig.apiUrlFormat = AppConfig.serverUrl + "none?c={0}";
        // The paging listener is called directly instead of scrolling the list.
        new CreditNotPagingListener(not).onLoadMore();
        waitToast(not.getString(R.string.error_info));
        // After the error toast, pageNum is still 0, so the next load asks for the same page
        // again.
        assertEquals(0, not.pageNum);
    }
}
