/*
 * Checks that setColorTheme turns the static Constant.color into a style id in Constant.theme, the
 * same fields MainActivity reads. It also checks that a color it does not match falls back to
 * AppTheme.
 */
package com.valtetec.statussaver;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import com.valtetec.statussaver.Utils.Constant;
import com.valtetec.statussaver.Utils.Methods;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MethodsTest {

    private int themeFor(String color) {
        Constant.color = Color.parseColor(color);
        new Methods().setColorTheme();
        return Constant.theme;
    }

    @After
    public void resetColor() {
        // Resets both statics, so later tests launch with the same theme.
        themeFor("#e84545");
    }

    @Test
    public void colorPicksItsThemeAndAnyOtherGivesAppTheme() {
        assertEquals(R.style.AppTheme_red, themeFor("#f44336"));
        assertEquals(R.style.AppTheme_brown, themeFor("#795548"));
        assertEquals(R.style.AppTheme, themeFor("#123456"));
    }
}
