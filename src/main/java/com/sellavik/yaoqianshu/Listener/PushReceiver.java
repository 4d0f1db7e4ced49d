/*
 * Handles push broadcasts by the "action" extra. For 10001 it decodes the payload bytes as JSON
 * into a Push. It then posts a notification whose tap opens MainActivity with type 6 and the
 * push's notice_type, behavior and id. The notification shows the push's title and contents and
 * cancels itself when tapped. Two static counters give each notification its own id and each
 * PendingIntent its own request code. Because of that, earlier notifications are not replaced and
 * their intents' extras are not overwritten.
 */
package com.sellavik.yaoqianshu.Listener;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.google.gson.Gson;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.activity.MainActivity;
import com.sellavik.yaoqianshu.entity.Push;

public class PushReceiver extends BroadcastReceiver {
    /**
     * Both counters restart at zero whenever the process starts, so values can repeat across
     * restarts.
     */
    private static int notificationId = 0;
    private static int requestCode = 0;

    @Override
    public void onReceive(Context context, Intent intent) {

        Bundle bundle = intent.getExtras();
        switch (bundle.getInt("action")) {
            case 10001: {
                // 透传消息数据
                byte[] payload = bundle.getByteArray("payload");

                if (payload != null) {
                    // This uses the platform default charset, which is UTF-8 on Android.
                    String data = new String(payload);
                    Gson gson = new Gson();
                    Push push = gson.fromJson(data, Push.class);

                    Intent myIntent = new Intent(context, MainActivity.class);
                    myIntent.putExtra("type", 6);
                    myIntent.putExtra("notice_type", push.notice_type);
                    myIntent.putExtra("behavior", push.behavior);
                    myIntent.putExtra("id", push.id);
                    // NEW_TASK lets the activity start from a context that is not inside an
                    // activity task.
                    myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    // With FLAG_UPDATE_CURRENT, a shared request code would rewrite the extras of
                    // older pending intents; the increment keeps each one separate.
                    PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode++, myIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                            .setContentTitle(push.title)
                            .setContentText(push.contents)
                            .setSmallIcon(getNotificationIcon())
                            .setContentIntent(pendingIntent)
                            .setOngoing(false)
                            .setTicker(push.contents)
                            .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher))
                            .setDefaults(3)
                            .setAutoCancel(true)
                            .setWhen(System.currentTimeMillis());
                            notificationManager.notify(notificationId++, builder.build());
                }
                break;
            }
            case 10002: {
                // 获取ClientID(CID)
                bundle.getString("clientid");
                break;
            }
            default:
                break;
        }

    }

    /**
     * 获取通知的icon
     *
     * @return 通知的icon
     */
    private int getNotificationIcon() {
        // From Lollipop on, the system draws small icons as white silhouettes from their alpha
        // only, hence the separate resource.
        boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? R.drawable.push_md : R.drawable.push;
    }
}
