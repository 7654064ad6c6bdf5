/*
 * Seeds the status folder from a directory given on the command line, launches the app, and reads
 * the grid adapter's model list once. It covers the circles, the image grid and, after switching
 * to videos, the video grid. For each laid-out item it taps the item and uses the position of the
 * viewer intent that tap starts to look up the file name. Each printed line therefore shows what
 * the tap would really open.
 */
package com.valtetec.statussaver;

import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valtetec.statussaver.Activities.MainActivity;
import com.valtetec.statussaver.Adapters.MainShowAdapter;
import com.valtetec.statussaver.Model.StoryModel;

import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Not a test (no default run picks it): the README's start command. Puts the files of -Dstatus.dir
 * into the status folder, starts the app from its launcher and prints what the main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenRun {

    @Test
    public void run() throws IOException {
        // status.dir must be set: without it getProperty gives null and new File(null) throws
        // NullPointerException.
        FileUtils.copyDirectory(new File(System.getProperty("status.dir")),
                new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses"));
        MainActivity activity = MainActivityTest.launch();
        RecyclerView grid = activity.findViewById(R.id.main_recycler);
        List<StoryModel> statuses = ((MainShowAdapter) grid.getAdapter()).getFileList();
        print(activity, "Circles", activity.findViewById(R.id.circle_recycler), R.id.image_circle, statuses);
        print(activity, "Grid, Images", grid, R.id.mainImageView_down, statuses);
        activity.findViewById(R.id.videos_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        print(activity, "Grid, Videos", grid, R.id.mainImageView_down, statuses);
    }

    /** Each shown item, by the file that a tap on it opens in the viewer. */
    private void print(MainActivity activity, String title, RecyclerView list, int image, List<StoryModel> statuses) {
        System.out.println(title + ": " + list.getAdapter().getItemCount());
        // getChildCount counts only laid-out items, so a long folder prints its full count but
        // only the items on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            item.findViewById(image).performClick();
            int position = MainActivityTest.openedPosition(activity);
            // Items whose layout lacks this view give null and print no tag.
            View play = item.findViewById(R.id.playButtonImage_down);
            System.out.println("  " + (i + 1) + ". opens viewer at " + position + ": " + statuses.get(position).getUri().getLastPathSegment()
                    + (play != null && play.getVisibility() == View.VISIBLE ? " [play icon]" : ""));
        }
    }
}
