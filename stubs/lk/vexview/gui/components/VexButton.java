// Stand-in for VexView's VexButton (client GUI/HUD mod): holds what it is given; no rendering.
package lk.vexview.gui.components;

public class VexButton extends VexComponents implements ScrollingListComponent {
    private final String id;
    private final String name;
    private final String url;
    private final String url2;
    private final int width;
    private final int height;
    private ButtonFunction function;
    private final VexHoverText hover;

    public VexButton(Object id, String name, String url, String url2, int x, int y, int w, int h,
            ButtonFunction function) {
        this(id, name, url, url2, x, y, w, h, function, null);
    }

    public VexButton(Object id, String name, String url, String url2, int x, int y, int w, int h,
            ButtonFunction function, VexHoverText hover) {
        super(x, y);
        this.id = String.valueOf(id);
        this.name = name;
        this.url = url;
        this.url2 = url2;
        this.width = w;
        this.height = h;
        this.function = function;
        this.hover = hover;
    }

    public void setFunction(ButtonFunction function) {
        this.function = function;
    }

    public String getId() {
        return id;
    }

    public ButtonFunction getFunction() {
        return function;
    }

    @Override
    public String toString() {
        return "VexButton id=" + id + " name=" + name + " url=" + url + "/" + url2 + " at " + getX() + ","
                + getY() + " size " + width + "x" + height + (hover == null ? "" : " hover=" + hover.getText());
    }
}
