// Stand-in for the listener of the colour-picker library com.github.gzuliyujiang:ColorPicker (not served here).
package com.github.gzuliyujiang.colorpicker;

/** Called with the colour the user tapped. */
public interface OnColorPickedListener {
    void onColorPicked(int pickedColor);
}
