/*
 * Holds app-wide mutable settings as static fields: accent color, its theme style, and navigation
 * and toggle flags.
 */
package com.valtetec.statussaver.Utils;

import android.graphics.Color;

import com.valtetec.statussaver.R;

import java.io.Serializable;

public class Constant implements Serializable {

    /**
     * Matches no case in Methods.setColorTheme, so it yields AppTheme.
     */
    public static int color = Color.parseColor("#e84545");
    public static int theme = R.style.AppTheme;
    public static Boolean isNavClicked = false;
    public static Boolean isToggle = true;
    public static int nav_clicked;
    public static boolean start = true;
}
