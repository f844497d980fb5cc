// Stand-in for VexView's VexShow (client GUI/HUD mod): holds what it is given; no rendering.
package lk.vexview.hud;

public abstract class VexShow {
    private final String id;

    protected VexShow(String id) {
        this.id = id;
    }

    public String getID() {
        return id;
    }
}
