// Stand-in for VexView's VexSlot (client GUI/HUD mod): holds what it is given; no rendering.
package lk.vexview.gui.components;

import org.bukkit.inventory.ItemStack;

public class VexSlot extends VexComponents {
    private final int id;
    private final ItemStack item;

    public VexSlot(int id, int x, int y, ItemStack item) {
        super(x, y);
        this.id = id;
        this.item = item;
    }

    @Override
    public String toString() {
        return "VexSlot id=" + id + " at " + getX() + "," + getY() + " item=" + item;
    }
}
