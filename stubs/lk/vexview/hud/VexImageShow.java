// Stand-in for VexView's VexImageShow (client GUI/HUD mod): holds what it is given; no rendering.
package lk.vexview.hud;

public class VexImageShow extends VexShow {
    private final String url;
    private final int x;
    private final int y;
    private final int z;
    private final int width;
    private final int height;
    private final int xs;
    private final int ys;
    private final int time;

    public VexImageShow(String id, String url, int x, int y, int z, int w, int h, int xs, int ys, int time) {
        super(id);
        this.url = url;
        this.x = x;
        this.y = y;
        this.z = z;
        this.width = w;
        this.height = h;
        this.xs = xs;
        this.ys = ys;
        this.time = time;
    }

    public int getY() {
        return y;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return "VexImageShow id=" + getID() + " url=" + url + " at " + x + "," + y + " z=" + z + " size " + width
                + "x" + height + " (" + xs + "x" + ys + ") time=" + time;
    }
}
