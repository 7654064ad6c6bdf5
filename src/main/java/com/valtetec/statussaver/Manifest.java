/*
 * Declares the custom C2D_MESSAGE permission name as a string constant for code.
 */
package com.valtetec.statussaver;

public final class Manifest
{
    public static final class permission
    {
        public static final String C2D_MESSAGE = "com.example.whatsapp.status.saver.downloader.permission.C2D_MESSAGE";
    }
}
