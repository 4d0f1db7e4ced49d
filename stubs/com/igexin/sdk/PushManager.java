// Stand-in for the Getui push SDK: keeps the client id and the alias on this device and logs the
// push switch. No push service is reached; a push arrives as the broadcast Listener.PushReceiver reads.
package com.igexin.sdk;

import android.content.Context;
import android.util.Log;

import java.util.UUID;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private String clientId;
    private String alias;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
        }
    }

    public String getClientid(Context context) {
        return clientId;
    }

    public boolean bindAlias(Context context, String alias) {
        this.alias = alias;
        return clientId != null;
    }

    public boolean unBindAlias(Context context, String alias, boolean isSelf) {
        if (alias != null && alias.equals(this.alias)) {
            this.alias = null;
            return true;
        }
        return false;
    }

    public void turnOnPush(Context context) {
        Log.d("PushManager", "push on");
    }

    public void turnOffPush(Context context) {
        Log.d("PushManager", "push off");
    }
}
