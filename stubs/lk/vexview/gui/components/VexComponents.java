// Stand-in for VexView's VexComponents (client GUI/HUD mod): holds what it is given; no rendering.
package lk.vexview.gui.components;

public abstract class VexComponents {
    private final int x;
    private final int y;

    protected VexComponents(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
