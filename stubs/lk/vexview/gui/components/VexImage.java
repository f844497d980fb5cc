// Stand-in for VexView's VexImage (client GUI/HUD mod): holds what it is given; no rendering.
package lk.vexview.gui.components;

public class VexImage extends VexComponents implements ScrollingListComponent {
    private final String url;
    private final int width;
    private final int height;
    private final VexHoverText hover;

    public VexImage(String url, int x, int y, int w, int h) {
        this(url, x, y, w, h, null);
    }

    public VexImage(String url, int x, int y, int w, int h, VexHoverText hover) {
        super(x, y);
        this.url = url;
        this.width = w;
        this.height = h;
        this.hover = hover;
    }

    @Override
    public String toString() {
        return "VexImage url=" + url + " at " + getX() + "," + getY() + " size " + width + "x" + height
                + (hover == null ? "" : " hover=" + hover.getText());
    }
}
