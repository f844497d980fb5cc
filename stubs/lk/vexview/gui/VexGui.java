// Stand-in for VexView's VexGui (client GUI/HUD mod): holds what it is given; no rendering.
package lk.vexview.gui;

import java.util.ArrayList;
import java.util.List;

import lk.vexview.gui.components.ScrollingListComponent;
import lk.vexview.gui.components.VexComponents;
import lk.vexview.gui.components.VexScrollingList;

public class VexGui {
    private final String url;
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private final int xs;
    private final int ys;
    private final List<VexComponents> components = new ArrayList<VexComponents>();

    public VexGui(String url, int x, int y, int w, int h, int xs, int ys) {
        this.url = url;
        this.x = x;
        this.y = y;
        this.width = w;
        this.height = h;
        this.xs = xs;
        this.ys = ys;
    }

    public void addComponent(VexComponents component) {
        components.add(component);
    }

    public void addAllComponents(List<VexComponents> list) {
        components.addAll(list);
    }

    public List<VexComponents> getComponents() {
        return components;
    }

    /** One line for the GUI, one per component, and one indented line per scrolling-list row. */
    public List<String> describe() {
        List<String> lines = new ArrayList<String>();
        lines.add("VexGui url=" + url + " at " + x + "," + y + " size " + width + "x" + height + " (" + xs + "x"
                + ys + ")");
        for (VexComponents c : components) {
            lines.add(String.valueOf(c));
            if (c instanceof VexScrollingList) {
                for (ScrollingListComponent row : ((VexScrollingList) c).getComponents()) {
                    lines.add("  " + row);
                }
            }
        }
        return lines;
    }
}
