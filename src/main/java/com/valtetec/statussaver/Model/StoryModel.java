/*
 * A plain holder with no checks: every field starts null and each setter overwrites it.
 * MainActivity sets only the uri, so its models return null from getName, getPath and getFilename.
 */
package com.valtetec.statussaver.Model;

import android.net.Uri;

/**
 * One status file as the lists show it: its page name, uri, path and file name.
 */
public class StoryModel {

    private String name;
    private Uri uri;
    private String path;
    private String filename;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }
}
