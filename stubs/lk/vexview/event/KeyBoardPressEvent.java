// Stand-in for VexView's KeyBoardPressEvent (client GUI/HUD mod): a key press or release reported by the client.
package lk.vexview.event;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class KeyBoardPressEvent extends Event {
    private final Player player;
    private final int key;
    private final boolean pressed;

    public KeyBoardPressEvent(Player player, int key, boolean pressed) {
        this.player = player;
        this.key = key;
        this.pressed = pressed;
    }

    public Player getPlayer() {
        return player;
    }

    public int getKey() {
        return key;
    }

    /** True when the key went down, false when it was released. */
    public boolean getEventKeyState() {
        return pressed;
    }
}
