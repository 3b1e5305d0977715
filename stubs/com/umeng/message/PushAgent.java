// Stand-in for Umeng push (com.umeng.umsdk:push), whose push service (and the utdid library it
// needs) can't be reached from this machine: registering gives the device a token of its own,
// kept in the app's preferences so it stays the same across starts, and hands it to the callback
// off the calling thread as the service would. Holds the app's message and click handlers.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.SecureRandom;

public class PushAgent {
    public static boolean DEBUG;

    private static PushAgent instance;

    private final Context context;
    private UHandler messageHandler = new UmengMessageHandler();
    private UHandler notificationClickHandler = new UmengNotificationClickHandler();
    private String notificationChannelName = "push";

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    public void onAppStart() {
    }

    public void register(IUmengRegisterCallback callback) {
        new Thread(() -> {
            SharedPreferences prefs = context.getSharedPreferences("umeng_push", Context.MODE_PRIVATE);
            String token;
            synchronized (PushAgent.class) {
                token = prefs.getString("device_token", null);
                if (token == null) {
                    byte[] bytes = new byte[22];
                    new SecureRandom().nextBytes(bytes);
                    StringBuilder sb = new StringBuilder();
                    for (byte b : bytes) sb.append(String.format("%02x", b));
                    token = sb.toString();
                    prefs.edit().putString("device_token", token).apply();
                }
            }
            callback.onSuccess(token);
        }, "push-register").start();
    }

    public UHandler getMessageHandler() { return messageHandler; }

    public void setMessageHandler(UHandler handler) { messageHandler = handler; }

    public UHandler getNotificationClickHandler() { return notificationClickHandler; }

    public void setNotificationClickHandler(UHandler handler) { notificationClickHandler = handler; }

    public String getNotificationChannelName() { return notificationChannelName; }

    public void setNotificationChannelName(String name) { notificationChannelName = name; }
}
