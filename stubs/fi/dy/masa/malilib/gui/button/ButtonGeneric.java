// Stand-in for malilib's text button: width -1 is taken from the label.
package fi.dy.masa.malilib.gui.button;

public class ButtonGeneric extends ButtonBase {
    public ButtonGeneric(int x, int y, int width, int height, String label) {
        super(x, y, width == -1 ? label.length() * 6 + 10 : width, height, label);
    }
}
