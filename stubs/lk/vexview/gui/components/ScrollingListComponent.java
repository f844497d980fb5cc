// Stand-in for VexView's ScrollingListComponent (client GUI/HUD mod): marker for components a scrolling list can hold.
package lk.vexview.gui.components;

public interface ScrollingListComponent {
}
