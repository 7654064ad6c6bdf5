/*
 * Maps the accent color in Constant.color to a theme style resource and stores it in
 * Constant.theme. The method applies nothing itself, so it must run before any code reads
 * Constant.theme.
 */
package com.valtetec.statussaver.Utils;

import com.valtetec.statussaver.R;

public class Methods {

    // Picks the app theme style that matches the selected accent color
    public void setColorTheme() {

        // The switch compares whole ARGB ints, so a case matches only when all four bytes, alpha
        // included, are equal. A color that differs in any channel, or has partial alpha, falls
        // through to default.
        switch (Constant.color) {
            // Hex literals above 0x7fffffff are negative ints in Java, the same signed values
            // Color.parseColor returns, so an opaque parsed color compares equal.
            case 0xff000000:
                Constant.theme = R.style.AppTheme_black;
                break;
            case 0xfff44336:
                Constant.theme = R.style.AppTheme_red;
                break;
            case 0xffe91e63:
                Constant.theme = R.style.AppTheme_pink;
                break;
            case 0xff03a9f4:
                Constant.theme = R.style.AppTheme_skyblue;
                break;
            case 0xff009688:
                Constant.theme = R.style.AppTheme_teal;
                break;
            case 0xffcddc39:
                Constant.theme = R.style.AppTheme_lime;
                break;
            case 0xff607d8b:
                Constant.theme = R.style.AppTheme_gray;
                break;
            case 0xff2196f3:
                Constant.theme = R.style.AppTheme_bluee;
                break;
            case 0xff673ab7:
                Constant.theme = R.style.AppTheme_violet;
                break;
            case 0xff795548:
                Constant.theme = R.style.AppTheme_brown;
                break;
            case 0xffff9800:
                Constant.theme = R.style.AppTheme_orange;
                break;
            case 0xffffeb3b:
                Constant.theme = R.style.AppTheme_yellow;
                break;
            case 0xff3f51b5:
                Constant.theme = R.style.AppTheme_blue;
                break;
            case 0xff4caf50:
                Constant.theme = R.style.AppTheme_green;
                break;
            case 0xff9c27b0:
                Constant.theme = R.style.AppTheme_darpink;
                break;
            case 0xff9e9e9e:
                Constant.theme = R.style.AppTheme_grey;
                break;
            case 0xff8bc34a:
                Constant.theme = R.style.AppTheme_lgreen;
                break;
            case 0xff00bcd4:
                Constant.theme = R.style.AppTheme_cyan;
                break;
            case 0xffff5722:
                Constant.theme = R.style.AppTheme_dorange;
                break;
            case 0xffffc107:
                Constant.theme = R.style.AppTheme_amber;
                break;
            // Any unlisted color, including the initial Constant.color value, resets the theme to
            // the base AppTheme instead of leaving the previous choice in place.
            default:
                Constant.theme = R.style.AppTheme;
                break;
        }


    }


}
