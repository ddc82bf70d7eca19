/*
 * A singleton built eagerly when the class loads, holding a fixed list of web destinations. Each
 * entry is a Platform with a display name, a start address and an icon drawable resource.
 * getPlatforms returns that same list on every call, in the order declared. The list comes from
 * Arrays.asList, so add or remove throws UnsupportedOperationException, while set would replace an
 * entry for every caller.
 */
package com.chat.pro.detail.data.line;

import com.party.messenger.chat.data.R;

import java.util.Arrays;
import java.util.List;

// The web messengers and social sites shown as free web apps.
public class SocialPlatforms {
    private static final SocialPlatforms INSTANCE = new SocialPlatforms();
    private final List<Platform> platforms = Arrays.asList(
            new Platform("Messenger", "https://www.messenger.com", R.drawable.ic_messenger),
            new Platform("WhatsApp", "https://web.whatsapp.com", R.drawable.ic_whatsapp),
            new Platform("Telegram", "https://web.telegram.org", R.drawable.ic_telegram),
            new Platform("Instagram", "https://www.instagram.com", R.drawable.ic_instagram),
            new Platform("X", "https://x.com", R.drawable.ic_x),
            new Platform("Discord", "https://discord.com/app", R.drawable.ic_discord),
            new Platform("Reddit", "https://www.reddit.com", R.drawable.ic_reddit),
            new Platform("Snapchat", "https://web.snapchat.com", R.drawable.ic_snapchat));

    public static SocialPlatforms getInstance() {
        return INSTANCE;
    }

    public List<Platform> getPlatforms() {
        return platforms;
    }

    /**
     * The three fields match TFreeAppAct.launch's url, name and iconRes arguments. The constructor
     * is package-private, so only this package can make entries.
     */
    public static class Platform {
        public final String name;
        public final String url;
        public final int iconRes;

        Platform(String name, String url, int iconRes) {
            this.name = name;
            this.url = url;
            this.iconRes = iconRes;
        }
    }
}
