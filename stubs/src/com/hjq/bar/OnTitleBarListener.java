// Stand-in for com.hjq.bar.OnTitleBarListener of the TitleBar library (com.github.getActivity:TitleBar),
// which no registry here serves: the three click callbacks of TitleBar, all optional.
package com.hjq.bar;

public interface OnTitleBarListener {

    /** The left view (by default "返回") was clicked. */
    default void onLeftClick(TitleBar titleBar) {
    }

    /** The centred title was clicked. */
    default void onTitleClick(TitleBar titleBar) {
    }

    /** The right view was clicked. */
    default void onRightClick(TitleBar titleBar) {
    }
}
