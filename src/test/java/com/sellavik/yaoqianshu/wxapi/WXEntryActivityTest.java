/*
 * Drives the login screen through Robolectric the way a user would: typing into fields, clicking,
 * then reading the toasts and started intents the screen leaves behind. Phone login takes the SMS
 * code from the backend's log and checks that the screen opens MainActivity and stores the user.
 * WeChat login hands the screen the reply intent WeChat would send, completes the phone binding on
 * PhoneActivity, and passes that result back to the login screen. The tests share the server field
 * and the app-wide login state in Application, and setUp resets both before each test. Anything
 * that waits on the server is polled with Backend.waitFor before its effects are asserted, while
 * checks the screen makes by itself show their toast during the click.
 */
package com.sellavik.yaoqianshu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.widget.EditText;

import com.android.volley.Response;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.activity.Application;
import com.sellavik.yaoqianshu.activity.MainActivity;
import com.sellavik.yaoqianshu.activity.PhoneActivity;
import com.sellavik.yaoqianshu.entity.Api;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Parameter;
import com.sellavik.yaoqianshu.test.Backend;
import com.sellavik.yaoqianshu.util.ApiClient;
import com.sellavik.yaoqianshu.test.Screens;

import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Phone login and WeChat login on the login screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WXEntryActivityTest {

    /**
     * Set in setUp before each test, and read by smsCode and by the direct server checks (call,
     * login, weChatCode) that confirm what the app did.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        // Every test starts from the app's logged-out state; the WeChat error test's assertNull on
        // the token depends on this.
        Application.logout();
    }

    /** The code the SMS gateway's stand-in logged for the phone last. */
    private static String smsCode(BackendServer server, String phone) {
        List<String> log = server.smsLog();
        // Walks the log from newest to oldest, so when a phone was sent several codes the last one
        // wins. Lines are written as "sms <phone> code <code> uuid <uuid>", so split(" ")[3] is
        // the code: "sms 13800000001 code 482913 uuid x" gives "482913".
        for (int i = log.size() - 1; i >= 0; i--) {
            // The trailing space in the prefix stops a phone from matching a longer phone that
            // starts with it. Email lines begin with "email " and never match.
            if (log.get(i).startsWith("sms " + phone + " ")) {
                return log.get(i).split(" ")[3];
            }
        }
        // Fails the test and names the phone when no code for it was logged.
        throw new AssertionError("no code for " + phone);
    }

    /**
     * The cast means the id must name an EditText; any other view fails the test with a
     * ClassCastException.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String toastAfterClick(Activity screen, int id) {
        // Resetting first makes the latest toast the one this click shows. Nothing is awaited, so
        // the toast must appear during performClick itself; if none appears, getTextOfLatestToast
        // gives null and toString throws.
        ShadowToast.reset();
        screen.findViewById(id).performClick();
        return ShadowToast.getTextOfLatestToast().toString();
    }

    private static String text(int id) {
        // Resolves the resource in the test's configuration, so assertions compare against
        // whatever text the app's resources hold.
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Logs the phone in on a new login screen as a user does; returns the user id stored. */
    private String phoneLogin(String phone) throws Exception {
        // Logging out first makes a second call with the same phone go through the whole login
        // again instead of reusing the stored session.
        Application.logout();
        WXEntryActivity login = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        Screens.save(login, "login");
        type(login, R.id.input_phone, phone);
        login.findViewById(R.id.send_code_text).performClick();
        // The test reads the SMS log only after the send-code view becomes disabled; if the code
        // is not logged yet, smsCode fails.
        Backend.waitFor(() -> !login.findViewById(R.id.send_code_text).isEnabled());
        type(login, R.id.input_validate, smsCode(server, phone));
        login.findViewById(R.id.login_button).performClick();

        assertEquals(MainActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals(phone, Application.getUser().phone);
        // The returned id lets a caller compare the users that two logins of the same phone end up
        // with.
        return Application.getUserId();
    }

    @Test
    public void phoneLoginRegistersANewPhoneLogsAKnownOneInAndOpensMain() throws Exception {
        String phone = Backend.newPhone();
        // The first login of a fresh phone registers it, and the second finds it by phone, so both
        // must store the same user id.
        String registered = phoneLogin(phone);
        assertEquals(registered, phoneLogin(phone));

        // The stored session is the server's: a call with it is served.
        final ApiResponses[] reply = new ApiResponses[1];
        Api api = new Api();
        api.name = "user.profile.info.get";
        Parameter params = new Parameter();
        params.userid = registered;
        api.params = params;
        // The one-element array lets the listener lambda pass its reply out, since a lambda can
        // only capture effectively final locals. The error listener is null, so on failure
        // reply[0] stays null and waitFor never sees it set.
        ApiClient.sendRequest(0, ApiClient.buildRequestBody(1, api), (Response.Listener<ApiResponses>) r -> reply[0] = r, null);
        Backend.waitFor(() -> reply[0] != null);
        // user.profile.info.get needs a session, and a batch without a valid one comes back with
        // 1006. So an outer 1000 means the stored session was accepted, and the inner 1000 means
        // the profile call itself ran without failing.
        assertEquals(1000, reply[0].result);
        assertEquals(1000, reply[0].resps.get(0).result);
    }

    @Test
    public void phoneLoginMistakesShowTheirToasts() throws Exception {
        // One screen is reused for every case, so each step builds on the field values typed
        // before it.
        WXEntryActivity login = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        type(login, R.id.input_phone, "12345");
        // The five-digit phone is refused by both buttons, and the toast is read right after each
        // click with no wait.
        assertEquals(text(R.string.input_right_phone), toastAfterClick(login, R.id.send_code_text));
        assertEquals(text(R.string.input_right_phone), toastAfterClick(login, R.id.login_button));

        String phone = Backend.newPhone();
        type(login, R.id.input_phone, phone);
        // With a valid phone but an empty code field, the login button asks for the code.
        assertEquals(text(R.string.input_code), toastAfterClick(login, R.id.login_button));
        type(login, R.id.input_validate, "123456");
        // A typed code is still refused while no code has been requested on this screen.
        assertEquals(text(R.string.get_login_code), toastAfterClick(login, R.id.login_button));

        login.findViewById(R.id.send_code_text).performClick();
        Backend.waitFor(() -> !login.findViewById(R.id.send_code_text).isEnabled());
        // Picks a code that surely differs from the one sent: 000000, or 111111 if 000000 was the
        // real code.
        String wrong = smsCode(server, phone).equals("000000") ? "111111" : "000000";
        type(login, R.id.input_validate, wrong);
        // This refusal comes back from the server, so the toast is awaited instead of read right
        // after the click.
        ShadowToast.reset();
        login.findViewById(R.id.login_button).performClick();
        Backend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(text(R.string.code_error), ShadowToast.getTextOfLatestToast().toString());
        // The screen stays open for another try. server.call looks the phone up and throws
        // IllegalArgumentException when no user holds it, which is what the next check relies on.
        assertFalse(login.isFinishing());
        // The failed check stopped the login in the same batch: no user was registered.
        assertThrows(IllegalArgumentException.class, () -> server.call(phone, "user.profile.info.get", null));
    }

    /** The answer WeChat sends back to the app, as the SDK stand-in's intent. */
    private static Intent weChatAnswer(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        // The token field carries the authorization code the screen passes on. The error cases
        // pass null, since no code is issued.
        resp.token = code;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // toBundle writes errCode and token as extras on an intent aimed at WXEntryActivity
        // itself, so the running screen reads it as its reply.
        return new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(bundle);
    }

    @Test
    public void weChatLoginOfANewAccountBindsAPhoneThenOpensMain() throws Exception {
        // The controller is kept so that newIntent can later deliver WeChat's reply to this same,
        // still-running screen.
        ActivityController<WXEntryActivity> controller = Robolectric.buildActivity(WXEntryActivity.class).setup();
        WXEntryActivity login = controller.get();
        PackageInfo weChatApp = new PackageInfo();
        weChatApp.packageName = "com.tencent.mm";
        // Registering a package named com.tencent.mm with the shadow package manager makes the app
        // see WeChat as installed; weChatMistakesShowTheirToasts leaves it out to get the
        // no_we_chat toast.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChatApp);
        login.findViewById(R.id.send_code_button).performClick();
        assertEquals("com.tencent.mm", Screens.nextStarted().getPackage());

        // WeChat answers by starting the login screen again: on top and singleTop, it gets the intent.
        controller.newIntent(weChatAnswer(BaseResp.ErrCode.ERR_OK, server.weChatCode("u" + Backend.newPhone(), "Wei")));
        Intent bind = Screens.nextStarted();
        assertEquals(PhoneActivity.class.getName(), bind.getComponent().getClassName());
        // The nickname "Wei" reaches this intent only through the WeChat profile tied to the code,
        // so finding it here shows the code was exchanged and used.
        assertEquals(1, bind.getIntExtra("type", 0));
        assertEquals("Wei", bind.getStringExtra("nickname"));

        // Launched by hand from the captured intent, because Robolectric records started
        // activities but does not start them.
        PhoneActivity phoneScreen = Screens.launch(bind);
        Screens.save(phoneScreen, "phone");
        String phone = Backend.newPhone();
        type(phoneScreen, R.id.phoneEditText, phone);
        phoneScreen.findViewById(R.id.sendCode).performClick();
        Backend.waitFor(() -> !phoneScreen.findViewById(R.id.sendCode).isEnabled());
        type(phoneScreen, R.id.codeEditText, smsCode(server, phone));
        phoneScreen.findViewById(R.id.submitTextView).performClick();
        // The bind goes to the server, so the test waits for the screen to finish. The stored user
        // then has the new phone and the WeChat nickname, which shows the phone went to the WeChat
        // account and not to a new user.
        Backend.waitFor(phoneScreen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(phoneScreen).getResultCode());
        assertEquals(phone, Application.getUser().phone);
        assertEquals("Wei", Application.getUser().nickname);

        // Delivers PhoneActivity's result to the login screen for the bind intent, as Android
        // would; this result is what moves the screen on to MainActivity.
        shadowOf(login).receiveResult(bind, Activity.RESULT_OK, null);
        assertEquals(MainActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        // server.login registers any phone it doesn't know. Its reply contains this user's id only
        // if the bind really attached the phone to the WeChat account.
        assertTrue(login.isFinishing());
        // The phone is now the WeChat account's: a phone login reaches the same user.
        assertTrue(server.login(phone).contains(Application.getUserId()));
    }

    @Test
    public void weChatMistakesShowTheirToasts() throws Exception {
        // No WeChat package is installed in this test, so the click shows no_we_chat and starts no
        // activity.
        ActivityController<WXEntryActivity> controller = Robolectric.buildActivity(WXEntryActivity.class).setup();
        ShadowToast.reset();
        controller.get().findViewById(R.id.send_code_button).performClick();
        assertEquals(text(R.string.no_we_chat), ShadowToast.getTextOfLatestToast().toString());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Each case pairs an error code from WeChat's reply with the toast the screen must show
        // for it. No code comes with these replies, so no session may be stored.
        int[][] cases = {{BaseResp.ErrCode.ERR_USER_CANCEL, R.string.authentication_cancel},
                {BaseResp.ErrCode.ERR_AUTH_DENIED, R.string.errcode_deny}};
        for (int[] c : cases) {
            ShadowToast.reset();
            // The same running screen receives each reply in turn, and its toast is read right
            // after newIntent with no wait.
            controller.newIntent(weChatAnswer(c[0], null));
            assertEquals(text(c[1]), ShadowToast.getTextOfLatestToast().toString());
            assertNull(Application.getToken());
        }
    }
}
