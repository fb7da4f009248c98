// Stand-in for the game: a key binding, whose key presses queue clicks until consumed.
package net.minecraft.client;

import java.util.HashMap;
import java.util.Map;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
    private static final Map<Integer, KeyMapping> BY_KEY = new HashMap<>();

    private int clickCount;

    public KeyMapping(String name, InputConstants.Type type, int keyCode, Category category) {
        BY_KEY.put(keyCode, this);
    }

    /** A press of the key: queues a click on the mapping bound to it. */
    public static void click(int keyCode) {
        KeyMapping mapping = BY_KEY.get(keyCode);
        if (mapping != null) {
            mapping.clickCount++;
        }
    }

    public boolean consumeClick() {
        if (clickCount == 0) {
            return false;
        }
        clickCount--;
        return true;
    }

    public enum Category {
        MISC
    }
}
