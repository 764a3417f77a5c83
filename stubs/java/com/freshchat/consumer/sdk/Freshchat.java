// Stand-in for Freshchat's support-chat SDK (not served here): one instance per process keeps the
// push token the app registers; the conversation screen it would open is not part of the stand-in,
// so showConversations shows nothing.
package com.freshchat.consumer.sdk;

import android.content.Context;

public class Freshchat {
    private static Freshchat instance;

    private String pushRegistrationToken;

    private Freshchat() {
    }

    public static synchronized Freshchat getInstance(Context context) {
        if (instance == null) instance = new Freshchat();
        return instance;
    }

    public void setPushRegistrationToken(String token) {
        pushRegistrationToken = token;
    }

    public static void showConversations(Context context) {
    }
}
