// Stand-in for VexView's VexHoverText (client GUI/HUD mod): holds what it is given; no rendering.
package lk.vexview.gui.components;

import java.util.List;

public class VexHoverText {
    private final List<String> text;

    public VexHoverText(List<String> text) {
        this.text = text;
    }

    public List<String> getText() {
        return text;
    }
}
