// Stand-in for VexView's VexText (client GUI/HUD mod): holds what it is given; no rendering.
package lk.vexview.gui.components;

import java.util.List;

public class VexText extends VexComponents implements ScrollingListComponent {
    private final List<String> text;
    private final double scale;

    public VexText(int x, int y, List<String> text, double scale) {
        super(x, y);
        this.text = text;
        this.scale = scale;
    }

    @Override
    public String toString() {
        return "VexText at " + getX() + "," + getY() + " scale " + scale + " text=" + text;
    }
}
