// Stand-in for MultiTheme's ThemeViewEntities: the views a screen re-styles when the theme changes.
package io.github.leonhover.theme;

import android.view.View;

import java.util.ArrayList;

public class ThemeViewEntities extends ArrayList<View> {
}
