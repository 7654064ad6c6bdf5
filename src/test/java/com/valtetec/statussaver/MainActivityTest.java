/*
 * Robolectric tests of the launcher screen, plus helpers the other test classes reuse.
 * makeStatuses seeds the status folder with fixed modification times, launch starts the app
 * through its real launch intent, and openedPosition reads the start position from the viewer
 * intent a tap produced. Indexes in the assertions are positions in the newest-first file list.
 */
package com.valtetec.statussaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import com.valtetec.statussaver.Activities.MainActivity;
import com.valtetec.statussaver.Activities.MainPhotoShower;
import com.valtetec.statussaver.Adapters.CircleAdapter;
import com.valtetec.statussaver.Utils.Constant;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Writes the given files into the status folder, the first one oldest; returns them newest first. */
    static List<File> makeStatuses(String... names) throws IOException {
        File folder = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        folder.mkdirs();
        List<File> files = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            File file = new File(folder, names[i]);
            Files.write(file.toPath(), names[i].getBytes());
            // Times sit one minute apart from a fixed base, so the order depends only on argument
            // order and survives file systems that round times to seconds: old.jpg, new.jpg and
            // clip.mp4 get base, base plus 60000 and base plus 120000.
            file.setLastModified(1_000_000_000_000L + i * 60_000L);
            // Inserting at the front reverses the list, so that call returns clip.mp4, new.jpg,
            // old.jpg, the order MainActivity sorts into.
            files.add(0, file);
        }
        return files;
    }

    static MainActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Checks that the manifest's launcher really is MainActivity before driving it.
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    static int openedPosition(Activity activity) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainPhotoShower.class.getName(), started.getComponent().getClassName());
        return started.getIntExtra("position", -1);
    }

    @After
    public void resetColor() {
        // Constant.color is static, so a test that changes it must not leave its value for later
        // launches.
        Constant.color = Color.parseColor("#e84545");
    }

    @Test
    public void listsStatusesAndOpensTheTappedOneNewestFirst() throws IOException {
        makeStatuses("old.jpg", "new.jpg", "clip.mp4");
        MainActivity activity = launch();
        RecyclerView circles = activity.findViewById(R.id.circle_recycler);
        RecyclerView grid = activity.findViewById(R.id.main_recycler);
        assertEquals(3, circles.getAdapter().getItemCount());
        assertEquals(2, grid.getAdapter().getItemCount());

        // Circle positions match the full list directly: position 2 is old.jpg and opens the
        // viewer at 2.
        circles.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(2, openedPosition(activity));
        // In image mode grid position 0 is new.jpg, which is index 1 of the full list because
        // clip.mp4 is index 0, so the grid passes the full-list index, not its own position.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mainImageView_down).performClick();
        assertEquals(1, openedPosition(activity));

        activity.findViewById(R.id.videos_button).performClick();
        assertEquals(1, grid.getAdapter().getItemCount());
        // Runs the work the mode switch posted to the main looper before the play icon is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.playButtonImage_down).getVisibility());
        activity.findViewById(R.id.images_button).performClick();
        assertEquals(2, grid.getAdapter().getItemCount());
    }

    @Test
    public void circleOfAnotherTypeOpensNothing() throws IOException {
        MainActivity activity = launch();
        // Any tag other than "MainActivity" makes a tapped circle start nothing.
        CircleAdapter adapter = new CircleAdapter(activity, makeStatuses("one.jpg"), "Other");
        CircleAdapter.ViewHolder holder = adapter.createViewHolder(new FrameLayout(activity), 0);
        adapter.bindViewHolder(holder, 0);
        holder.itemView.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void noStatusFolderGivesAnEmptyScreen() {
        // There is no makeStatuses call here, so the folder is absent and listFiles gives null.
        MainActivity activity = launch();
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.circle_recycler)).getAdapter().getItemCount());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.main_recycler)).getAdapter().getItemCount());
    }

    @Test
    public void startsInTheChosenAccentTheme() {
        Constant.color = 0xff4caf50;
        TypedValue accent = new TypedValue();
        launch().getTheme().resolveAttribute(R.attr.colorAccent, accent, true);
        assertEquals(0xff4caf50, accent.data);
    }
}
