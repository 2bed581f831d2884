/* Stand-in for the login helper's theme config: the login page's width in pixels. */
package com.cmic.gen.sdk.view;

public class GenAuthThemeConfig {
    private final int windowWidth;

    public GenAuthThemeConfig(int windowWidth) {
        this.windowWidth = windowWidth;
    }

    public int getWindowWidth() {
        return windowWidth;
    }
}
