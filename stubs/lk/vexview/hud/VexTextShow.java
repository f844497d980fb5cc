// Stand-in for VexView's VexTextShow (client GUI/HUD mod): holds what it is given; no rendering.
package lk.vexview.hud;

import lk.vexview.gui.components.VexText;

public class VexTextShow extends VexShow {
    private final VexText text;
    private final int time;

    public VexTextShow(String id, VexText text, int time) {
        super(id);
        this.text = text;
        this.time = time;
    }

    public VexText getText() {
        return text;
    }

    @Override
    public String toString() {
        return "VexTextShow id=" + getID() + " time=" + time + " " + text;
    }
}
