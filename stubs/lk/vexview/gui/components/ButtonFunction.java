// Stand-in for VexView's ButtonFunction (client GUI/HUD mod): the action a button runs when clicked.
package lk.vexview.gui.components;

import org.bukkit.entity.Player;

public interface ButtonFunction {
    void run(Player player);
}
