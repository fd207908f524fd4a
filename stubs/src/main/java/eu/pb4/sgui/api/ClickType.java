package eu.pb4.sgui.api;

/** Stand-in for sgui's ClickType. */
public enum ClickType {
    /**
     * Only MOUSE_LEFT here. sgui has many more.
     */
    MOUSE_LEFT
}
