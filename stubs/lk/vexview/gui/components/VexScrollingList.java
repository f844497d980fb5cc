// Stand-in for VexView's VexScrollingList (client GUI/HUD mod): holds what it is given; no rendering.
package lk.vexview.gui.components;

import java.util.ArrayList;
import java.util.List;

public class VexScrollingList extends VexComponents {
    private final int width;
    private final int height;
    private final int fullHeight;
    private final List<ScrollingListComponent> components = new ArrayList<ScrollingListComponent>();

    public VexScrollingList(int x, int y, int w, int h, int fullHeight) {
        super(x, y);
        this.width = w;
        this.height = h;
        this.fullHeight = fullHeight;
    }

    public void addComponent(ScrollingListComponent component) {
        components.add(component);
    }

    public List<ScrollingListComponent> getComponents() {
        return components;
    }

    @Override
    public String toString() {
        return "VexScrollingList at " + getX() + "," + getY() + " size " + width + "x" + height + " fullHeight "
                + fullHeight + ", " + components.size() + " rows";
    }
}
