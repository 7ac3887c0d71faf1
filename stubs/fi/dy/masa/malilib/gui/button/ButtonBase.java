// Stand-in for malilib's button.
package fi.dy.masa.malilib.gui.button;

public class ButtonBase {
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private final String label;
    private boolean enabled = true;

    public ButtonBase(int x, int y, int width, int height, String label) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.label = label;
    }

    public int getWidth() {
        return width;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean takesClick(int mouseX, int mouseY) {
        return enabled && mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }

    @Override
    public String toString() {
        return "[" + label + "] at " + x + "," + y + " width " + width + (enabled ? "" : " (disabled)");
    }
}
