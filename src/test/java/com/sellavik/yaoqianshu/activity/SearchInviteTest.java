/*
 * Tests the search and invite screens against the test backend, making users with
 * CreditNetworkTest's helpers. The logged-in user finds another user by name from the main menu. A
 * search with no match then leads to InviteActivity, whose share link is followed to register a
 * friend, and the invite history sends that friend a credit request. The second test checks that
 * an empty keyword and a missing WeChat install each stop at a toast.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.test.Backend;
import com.sellavik.yaoqianshu.test.Screens;
import com.sellavik.yaoqianshu.util.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.URL;

import backend.BackendServer;

import static com.sellavik.yaoqianshu.activity.CreditNetworkTest.call;
import static com.sellavik.yaoqianshu.activity.CreditNetworkTest.toast;
import static com.sellavik.yaoqianshu.activity.CreditNetworkTest.user;
import static com.sellavik.yaoqianshu.activity.CreditNetworkTest.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** find users and invite friends. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SearchInviteTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Application.logout();
    }

    @Test
    public void searchOpensAProfileAndAnInviteeIsAskedForCredit() throws Exception {
        // The numeric suffix keeps the name unique across runs, for example 寻12345, so the search
        // matches exactly one user.
        String name = "寻" + System.nanoTime() % 100000;
        String a = user(server, "甲", 1), b = user(server, name, 1);
        Backend.loginAs(a);

        // Menu "find someone" → search → the result's profile.
        MainActivity main = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.menu).performClick();
        // The menu opens a popup window, and its find_some_one item starts SearchActivity.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.find_some_one).performClick();
        SearchActivity search = Screens.launch(Screens.nextStarted());
        ((EditText) search.findViewById(R.id.edittext_keyword)).setText(name);
        // The keyword is set before searchButton is clicked, and the wait below holds until the
        // adapter has the single match.
        search.searchButton.performClick();
        Backend.waitFor(() -> search.adapter.getCount() == 1);
        Screens.save(search, "search");
        // A click at list position 2 opens the single result's profile.
        search.resultList.performItemClick(null, 2, 0);
        Intent profile = Screens.nextStarted();
        assertEquals(InformationActivity.class.getName(), profile.getComponent().getClassName());
        // The opened profile is b's, judged by the userid the backend reports for b.
        assertEquals(call(server, b, "user.profile.info.get", null).get("userid").getAsString(), profile.getStringExtra("id"));

        // No match → invite → share the link to the moments through WeChat.
        ((EditText) search.findViewById(R.id.edittext_keyword)).setText(name + "无此人");
        search.searchButton.performClick();
        // With no match, reloadView is shown, and clicking it opens the invite screen.
        Backend.waitFor(() -> search.reloadView.getVisibility() == View.VISIBLE);
        Screens.save(search, "search_none");
        search.reloadView.performClick();
        InviteActivity invite = Screens.launch(Screens.nextStarted());
        Screens.save(invite, "invite");
        // Installing a package under WeChat's name lets the share go ahead; item 0 of the dialog
        // shares to the moments.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(invite.getPackageManager()).installPackage(weChat);
        invite.findViewById(R.id.btn_friend_circle).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent share = Screens.nextStarted();
        assertEquals("com.tencent.mm", share.getPackage());
        String link = share.getStringExtra("_wxwebpageobject_webpageUrl");
        // The link is oauthJumpUrl followed by the inviter's user id.
        assertEquals(AppConfig.oauthJumpUrl + Application.getUserId(), link);

        // A friend accepts through the link and registers; the inviter asks the friend for credit.
        String c = String.format("1471%07d", (int) (System.nanoTime() % 10000000));
        // c is an 11-digit phone made of 1471 and seven zero-padded digits from nanoTime; for
        // example, 42 gives 14710000042. Following the link with c's phone is what puts c in the
        // inviter's history, which is then expected to have one row.
        new URL(link + "&phone=" + c).openStream().close();
        server.login(c);
        invite.findViewById(R.id.btn_share_history).performClick();
        InviteHistoryActivity history = Screens.launch(Screens.nextStarted());
        Backend.waitFor(() -> history.inviteAdapter.getCount() == 1);
        Screens.save(history, "invite_history");
        // The row is built by calling the adapter directly rather than taken from the list, and
        // its action text still reaches the server.
        View row = history.inviteAdapter.getView(0, null, history.inviteList);
        row.findViewById(R.id.actionText).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming sends the credit request; the processing toast and c's single incoming
        // request show that it arrived.
        waitToast(history.getString(R.string.msg_processing));
        assertEquals(1, call(server, c, "credit.incomingrequest.list.get", null).get("totalcount").getAsInt());
    }

    @Test
    public void emptyKeywordAndMissingWeChatOnlyWarn() throws Exception {
        Backend.loginAs(user(server, "庚", 1));
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search.searchButton.performClick();
        assertEquals(search.getString(R.string.warning_empty_loan_seach_keyword), toast());
        // The refused search leaves the button enabled.
        assertTrue(search.searchButton.isEnabled());

        InviteActivity invite = Robolectric.buildActivity(InviteActivity.class).setup().get();
        invite.findViewById(R.id.btn_friend_circle).performClick();
        assertEquals(invite.getString(R.string.no_weixin_installed), toast());
        // Without the package, no share dialog opens.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
