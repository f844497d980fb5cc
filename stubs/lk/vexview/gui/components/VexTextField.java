// Stand-in for VexView's VexTextField (client GUI/HUD mod): holds what it is given; no rendering.
package lk.vexview.gui.components;

public class VexTextField extends VexComponents {
    private final int width;
    private final int height;
    private final int maxLength;
    private final int id;
    private final String content;

    public VexTextField(int x, int y, int w, int h, int maxLength, int id) {
        this(x, y, w, h, maxLength, id, "");
    }

    public VexTextField(int x, int y, int w, int h, int maxLength, int id, String content) {
        super(x, y);
        this.width = w;
        this.height = h;
        this.maxLength = maxLength;
        this.id = id;
        this.content = content;
    }

    @Override
    public String toString() {
        return "VexTextField id=" + id + " at " + getX() + "," + getY() + " size " + width + "x" + height
                + " maxLength " + maxLength + " content=" + content;
    }
}
