/*
 * Exercises the reward dialog that a loan or bill detail screen opens, from the share button
 * through WeChat's answer back to the balance on the test backend. Each test starts a detail or
 * invite screen, drives the share, then feeds a fake WeChat response into WXEntryActivity with
 * answer(). The screen that started the share is paused while WeChat would be in front and resumed
 * afterwards, because the reward is only posted on that resume. AppConfig.shareSucceeded is static
 * and carries state between screens. The preference "shareId" holds the pending reward's id, so
 * both must be checked to see whether a reward is still owed.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.test.Backend;
import com.sellavik.yaoqianshu.test.Screens;
import com.sellavik.yaoqianshu.util.AppConfig;
import com.sellavik.yaoqianshu.util.PreferenceUtil;
import com.sellavik.yaoqianshu.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.SendMessageToWX;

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

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** a reward offered on a detail screen, shared to WeChat moments, claimed once. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DialogActivityTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        Application.logout();
        // The flag is static and outlives a test, so a success left by an earlier test could make
        // this test's detail screen post a reward it never shared for.
        AppConfig.shareSucceeded = false;
    }

    @Test
    public void aSharedRewardIsPostedOnceOnTheNextResume() throws Exception {
        String phone = Backend.newPhone();
        NoticeActivityTest.userWithFriend(phone);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoanMyDetailActivity.class)
                .putExtra("loanId", NoticeActivityTest.postLoan(phone));
        // Worth 5, which is why the balance is later expected to reach exactly 5 from a fresh
        // account's 0.
        String red = Backend.start().addRedPacket(phone, 5, 0);
        // Setting up the detail screen is what opens the dialog, so the dialog's intent is the
        // next one started and is taken here.
        ActivityController<LoanMyDetailActivity> detail = Robolectric.buildActivity(LoanMyDetailActivity.class, intent).setup();
        DialogActivity dialog = Screens.launch(Screens.nextStarted());
        // The dialog remembers which red packet it offers; this id is what a later resume posts,
        // and it stays stored until the claim succeeds.
        assertEquals(red, PreferenceUtil.getString(dialog, "shareId"));
        Screens.save(dialog, "share_dialog");

        // No WeChat package is registered yet, so the first tap must only toast and leave the
        // dialog open for a retry.
        dialog.findViewById(R.id.shareBtn).performClick();
        assertEquals(dialog.getString(R.string.no_we_chat), ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isFinishing());
        installWeChat();
        dialog.findViewById(R.id.shareBtn).performClick();
        // Once WeChat is present the tap sends a moments (timeline) request to WeChat's package
        // and closes the dialog.
        Intent toWeChat = Screens.nextStarted();
        assertEquals("com.tencent.mm", toWeChat.getPackage());
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, toWeChat.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
        assertTrue(dialog.isFinishing());

        // The detail screen is paused as if WeChat were in front; without this the resume below
        // would not run its claim step.
        detail.pause();
        // ERR_OK goes through WXEntryActivity, which must finish itself after handling the answer.
        assertTrue(answer(BaseResp.ErrCode.ERR_OK).isFinishing());
        detail.resume();
        // The resume uses up the success flag and the stored id, so a second resume has nothing
        // left to claim.
        assertFalse(AppConfig.shareSucceeded);
        assertNull(PreferenceUtil.getString(dialog, "shareId"));
        Backend.waitFor(() -> balance(phone) == 5);
        // A second pause and resume, then half a second of main-looper time, gives any duplicate
        // claim room to run; the balance must still be 5.
        detail.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(5, balance(phone), 0);
        // Claiming the same trigger again straight on the backend answers with 1001, so the reward
        // was taken exactly once.
        assertTrue(Backend.start().call(phone, "user.red.item.post", "{\"triggerid\":\"" + red + "\"}").contains("1001"));
    }

    @Test
    public void aCancelledShareShowsItsToastAndEarnsNothing() throws Exception {
        String phone = Backend.newPhone();
        Backend.loginAs(phone);
        // The third argument differs from the first test's and leads to the new-year share button
        // used below.
        String red = Backend.start().addRedPacket(phone, 5, 1);
        // The reward arrives as the newest notice; its noticeid opens the bill detail that offers
        // the dialog.
        JsonObject notice = new Gson().fromJson(Backend.start().call(phone, "notice.common.list.get", "{}"), JsonObject.class)
                .getAsJsonObject("resp").getAsJsonArray("notices").get(0).getAsJsonObject();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BillDetailActivity.class)
                .putExtra("id", notice.get("noticeid").getAsString());
        ActivityController<BillDetailActivity> detail = Robolectric.buildActivity(BillDetailActivity.class, intent).setup();
        // WeChat is registered before the dialog opens, so the new-year button goes straight to
        // WeChat.
        installWeChat();
        DialogActivity dialog = Screens.launch(Screens.nextStarted());
        dialog.findViewById(R.id.shareBtnNewYear).performClick();
        // Takes WeChat's request off the started-intents queue; its contents are not checked here.
        Screens.nextStarted();

        detail.pause();
        // A user cancel shows its own toast from WXEntryActivity and must not set the success
        // flag.
        answer(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals(dialog.getString(R.string.errcode_cancel), ShadowToast.getTextOfLatestToast());
        detail.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // After the resume and the idle time no money moved, and the shareId is still stored, so
        // the reward can still be claimed by a later share.
        assertEquals(0, balance(phone), 0);
        assertEquals(red, PreferenceUtil.getString(dialog, "shareId"));
    }

    @Test
    public void anInviteShareLeavesNoRewardPending() throws Exception {
        String userId = Backend.loginAs(Backend.newPhone()).userid;
        installWeChat();
        ActivityController<InviteActivity> invite = Robolectric.buildActivity(InviteActivity.class).setup();
        // The moments button offers a choice dialog; item 0 picks the timeline share checked
        // below.
        invite.get().findViewById(R.id.btn_friend_circle).performClick();
        android.app.AlertDialog choice = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        Screens.save(invite.get(), "invite");
        shadowOf(choice).clickOnItem(0);
        Intent toWeChat = Screens.nextStarted();
        // The shared page carries the user's id after AppConfig.oauthJumpUrl.
        assertEquals(AppConfig.oauthJumpUrl + userId, toWeChat.getStringExtra("_wxwebpageobject_webpageUrl"));
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, toWeChat.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));

        invite.pause();
        answer(BaseResp.ErrCode.ERR_OK);
        invite.resume();
        // Even after ERR_OK the flag is false once the invite screen resumes, so this share cannot
        // later be mistaken for a reward share by a detail screen.
        assertFalse(AppConfig.shareSucceeded);
    }

    /**
     * Registers a bare package named like WeChat in Robolectric's package manager, which is enough
     * for the share button's installed check to pass.
     */
    private static void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /** WeChat's answer to the share, delivered to WXEntryActivity. */
    private static Activity answer(int errCode) {
        // Builds the response object, serialises it into extras as WeChat's app would, and
        // launches WXEntryActivity with them so its normal creation path handles it; the activity
        // is returned so callers can check isFinishing.
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(extras);
        return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
    }

    /**
     * Reads resp.accountval from the profile call on the backend; it is a double, so callers
     * compare with a delta of 0.
     */
    private static double balance(String phone) throws Exception {
        return new Gson().fromJson(Backend.start().call(phone, "user.profile.info.get", "{}"), JsonObject.class)
                .getAsJsonObject("resp").get("accountval").getAsDouble();
    }
}
