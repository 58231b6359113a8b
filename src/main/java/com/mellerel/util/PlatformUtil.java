/*
 * Loads channel settings from a class-path resource at /META-INF/platform, parsing "key:value"
 * lines into a Platform. The result is cached behind a WeakReference, so repeated calls reuse it
 * until it is garbage-collected. If nothing can be read, get_platform returns a shared default
 * whose plat_form is "112" and whose other fields are null. That default is never cached, so each
 * later call tries the resource again.
 */
package com.mellerel.util;

import android.annotation.SuppressLint;
import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;

public class PlatformUtil {
    private static final Platform PLATFORM = new Platform();
    /**
     * A weak reference lets the parsed Platform be collected, after which the next call parses the
     * resource again.
     */
    private static WeakReference<Platform> sReference;

    static {
        PLATFORM.plat_form = "112";
    }

    @SuppressLint("NewApi")
    public static Platform get_platform(Context context) {

        // Lock-free fast path. The check is repeated inside the lock so that a thread waiting
        // behind one that just parsed returns the cached value instead of parsing again.
        Platform cached = sReference != null ? sReference.get() : null;
        if (cached != null) return cached;

        synchronized (PlatformUtil.class.getName()) {
            cached = sReference != null ? sReference.get() : null;
            if (cached != null) return cached;

            // context is passed along, but the resource is read through the class loader of
            // PlatformUtil.
            final Platform platform = getChannelFromApk(context, "platform");
            if (platform != null) {
                sReference = new WeakReference<>(platform);
                return platform;
            } else {
                return PLATFORM;
            }
        }
    }

    @SuppressLint("NewApi")
    private static Platform getChannelFromApk(Context context, String channelKey) {
        Platform platform = null;
        try {
            // If the resource is missing, getResourceAsStream yields null and the reader
            // constructor throws. The catch below then leaves platform null, and get_platform
            // falls back to the default.
            BufferedReader br = new BufferedReader(new InputStreamReader(PlatformUtil.class.getResourceAsStream("/META-INF/" + channelKey), "utf-8"));
            platform = new Platform();
            while (true) {
                String text = br.readLine();
                if (text == null) {
                    break;
                }
                text = text.trim();
                if (text.isEmpty()) {
                    continue;
                }
                // The value is only the text between the first and second colon, and neither part
                // is trimmed. "game_id:42" sets game_id to "42", "key:a:b" sets key to "a", and
                // "game_id :42" matches no key. Lines without a colon are skipped, and unknown
                // keys are ignored.
                String[] keyValue = text.split(":");
                if (keyValue.length < 2) continue;
                if (keyValue[0].equals("plat_form")) {
                    platform.plat_form = keyValue[1];
                } else if (keyValue[0].equals("game_id")) {
                    platform.game_id = keyValue[1];
                } else if (keyValue[0].equals("key")) {
                    platform.key = keyValue[1];
                }
            }
            br.close();
            return platform;
        } catch (Exception ex) {
        }
        // Reached only after an exception. If it happens partway through reading, the fields
        // parsed so far are returned; if it happens before the Platform is created, null is
        // returned.
        return platform;
    }

    public static class Platform {
        private String plat_form;
        private String game_id;
        private String key;

        public String getPlat_form() {
            return plat_form;
        }

        public String getGame_id() {
            return game_id;
        }

        public String getKey() {
            return key;
        }
    }
}
