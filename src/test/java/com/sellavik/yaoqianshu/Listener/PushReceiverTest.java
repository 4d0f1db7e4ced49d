/*
 * Follows a push from server data to the screen. A red packet posted for a new user creates a
 * notice, and that notice's id and description go into a payload broadcast to the app. The
 * notification shown opens MainActivity, which starts NoticeActivity, which starts
 * BillDetailActivity. Each screen is launched from the intent the one before it started, so every
 * hop is checked by its class name.
 */
package com.sellavik.yaoqianshu.Listener;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.activity.Application;
import com.sellavik.yaoqianshu.activity.BillDetailActivity;
import com.sellavik.yaoqianshu.activity.MainActivity;
import com.sellavik.yaoqianshu.activity.NoticeActivity;
import com.sellavik.yaoqianshu.test.Backend;
import com.sellavik.yaoqianshu.test.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** a push message leads through the home and notice screens to its target. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PushReceiverTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        Application.logout();
    }

    @Test
    public void aBillPushOpensTheBillThroughMainAndTheNotices() throws Exception {
        // A random eight-digit suffix from 10000000 to 99999999 gives a new user for each run.
        String phone = "136" + (10000000 + new java.util.Random().nextInt(90000000));
        Backend.loginAs(phone);
        String red = Backend.start().addRedPacket(phone, 5, 0);
        Backend.start().call(phone, "user.red.item.post", "{\"triggerid\":\"" + red + "\"}");
        JsonObject bill = new Gson().fromJson(Backend.start().call(phone, "notice.common.list.get", "{}"), JsonObject.class)
                .getAsJsonObject("resp").getAsJsonArray("notices").get(0).getAsJsonObject();
        String payload = "{\"notice_type\":\"3\",\"behavior\":\"0\",\"id\":\"" + bill.get("noticeid").getAsString()
                + "\",\"title\":\"账单\",\"contents\":\"" + bill.get("desc").getAsString() + "\"}";

        Context app = RuntimeEnvironment.getApplication();
        // The payload goes as UTF-8 bytes under the payload extra, with action 10001, as a push
        // broadcast for the app's receiver.
        app.sendBroadcast(new Intent("com.igexin.sdk.action.PUSH").putExtra("action", 10001)
                .putExtra("payload", payload.getBytes(StandardCharsets.UTF_8)));
        // Idling the main looper runs the receiver, so the notification exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
        // The notice's description must reach the notification as its content text.
        assertEquals(bill.get("desc").getAsString(), shadowOf(shown).getContentText().toString());

        Intent opened = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        Screens.launch(opened);
        Intent notices = Screens.nextStarted();
        assertEquals(NoticeActivity.class.getName(), notices.getComponent().getClassName());
        Screens.launch(notices);
        Intent target = Screens.nextStarted();
        assertEquals(BillDetailActivity.class.getName(), target.getComponent().getClassName());
        BillDetailActivity detail = Screens.launch(target);
        TextView text = detail.findViewById(R.id.textView_date);
        // The detail screen fills in from the backend asynchronously, so the test waits until the
        // date view shows the notice's description.
        Backend.waitFor(() -> bill.get("desc").getAsString().equals(text.getText().toString()));
        // Running 100 ms of queued main-thread work lets the screen settle before it is saved.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Screens.save(detail, "bill_detail");
    }
}
