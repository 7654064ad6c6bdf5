/*
 * Robolectric tests of the viewer, started with nothing but a position extra. The statuses are
 * seeded through MainActivityTest.makeStatuses, so indexes match the launcher tests. Page titles
 * number from 1, so "NBM Story Saver: 2" is index 1, new.jpg.
 */
package com.valtetec.statussaver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.valtetec.statussaver.Activities.MainPhotoShower;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainPhotoShowerTest {

    private ViewPager openViewer(int position) {
        // The intent carries no files, yet three pages appear, so the viewer lists the folder
        // itself.
        Intent intent = new Intent().putExtra("position", position);
        return Robolectric.buildActivity(MainPhotoShower.class, intent).setup().get().findViewById(R.id.main_pager);
    }

    /** The pager's page whose title is the given name. */
    private View page(ViewPager pager, String name) {
        // A ViewPager keeps only the current page and its neighbours as children, in no set order,
        // so pages are matched by title and each test opens next to the page it needs.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (((TextView) pager.getChildAt(i).findViewById(R.id.profileUserName)).getText().toString().equals(name)) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page " + name);
    }

    @Test
    public void pagesNewestFirstFromTheGivenPosition() throws IOException {
        MainActivityTest.makeStatuses("old.jpg", "new.jpg", "clip.mp4");
        ViewPager pager = openViewer(1);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // Index 0 is clip.mp4, so its page shows the play icon, while the image page beside it
        // hides the icon as INVISIBLE rather than GONE.
        assertEquals(View.VISIBLE, page(pager, "NBM Story Saver: 1").findViewById(R.id.playButtonImage).getVisibility());
        assertEquals(View.INVISIBLE, page(pager, "NBM Story Saver: 2").findViewById(R.id.playButtonImage).getVisibility());
    }

    @Test
    public void downloadCopiesThePageFileIntoStatusSaver() throws IOException {
        List<File> statuses = MainActivityTest.makeStatuses("old.jpg", "new.jpg", "clip.mp4");
        ViewPager pager = openViewer(2);
        page(pager, "NBM Story Saver: 2").findViewById(R.id.downloadID).performClick();

        // The copy keeps the source file name under "Status Saver" on external storage, must match
        // the source byte for byte, and is handed to the media scanner.
        String saved = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Status Saver/new.jpg";
        assertArrayEquals(Files.readAllBytes(statuses.get(1).toPath()), Files.readAllBytes(new File(saved).toPath()));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved));
        assertEquals("Saved to: " + saved, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedCopyIsNotReportedAsSaved() throws IOException {
        List<File> statuses = MainActivityTest.makeStatuses("old.jpg", "new.jpg", "clip.mp4");
        ViewPager pager = openViewer(2);
        // Deleting the source after the viewer is built keeps the page present but makes the copy
        // fail.
        assertTrue(statuses.get(1).delete());
        page(pager, "NBM Story Saver: 2").findViewById(R.id.downloadID).performClick();

        String saved = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Status Saver/new.jpg";
        assertFalse(new File(saved).exists());
        assertFalse(ShadowMediaScannerConnection.getSavedPaths().contains(saved));
        assertFalse(ShadowToast.getTextOfLatestToast().startsWith("Saved to:"));
    }
}
