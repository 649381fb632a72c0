/*
 * Application base that stores itself in a static field on creation, so v can reach
 * SharedPreferences and getUUID can keep an id through it. A game config handed in with g is kept
 * until mc passes it, with this application, to the ad SDK, so g must come before mc or null is
 * passed.
 */
package com.umeng.sdk.impl;

import android.app.Application;

import com.fennevan.sdk.Sdk;

import java.util.Map;
import java.util.UUID;

/**
 * The base application: keeps itself for v and getUUID, and the game config for the ad SDK.
 */
public class b extends Application {
    static b app;
    private Map<String, Object> config;

    @Override public void onCreate() {
        super.onCreate();
        app = this;
    }

    public void g(Map<String, Object> config) {
        this.config = config;
    }

    /** Sets up the ad SDK; called once the permissions are answered. */
    public void mc() {
        Sdk.get().init(this, config);
    }

    /** One id for this install, made on first use. */
    public static String getUUID() {
        // An empty string means no id is stored yet: the first call stores a random UUID and later
        // calls read it back. onCreate must have run, since v reads through app.
        String uuid = (String) v.e("uuid", "");
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString();
            v.f("uuid", uuid);
        }
        return uuid;
    }
}
