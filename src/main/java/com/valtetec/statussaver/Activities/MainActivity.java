/*
 * Builds the launcher screen from the files in the status folder on external storage. The accent
 * theme is chosen and applied before super.onCreate and the layout. The folder is then listed and
 * sorted newest first, and each file becomes a StoryModel carrying only its file uri. The raw
 * files feed a horizontal circle list and the models feed a three-column grid that starts in image
 * mode. The two buttons switch that same grid adapter between images and videos.
 */
package com.valtetec.statussaver.Activities;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.valtetec.statussaver.Adapters.CircleAdapter;
import com.valtetec.statussaver.Adapters.MainShowAdapter;
import com.valtetec.statussaver.Model.StoryModel;
import com.valtetec.statussaver.R;
import com.valtetec.statussaver.Utils.Constant;
import com.valtetec.statussaver.Utils.Constants;
import com.valtetec.statussaver.Utils.Methods;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Launcher: the statuses as circles and as a grid of images or videos, in the accent theme.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setColorTheme derives Constant.theme from Constant.color, and setTheme must come before
        // the layout is inflated or the views keep the manifest theme.
        new Methods().setColorTheme();
        setTheme(Constant.theme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        init();
    }

    private void init() {
        // listFiles gives null when the folder is missing or unreadable, and both lists then stay
        // empty. Every entry is taken, with no filter by type.
        File[] files = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + Constants.FOLDER_NAME + "Media/.Statuses").listFiles();
        List<File> filesList = new ArrayList<>();
        if (files != null) {
            filesList.addAll(Arrays.asList(files));
        }
        //newest first, the order MainPhotoShower pages in, so both pass on the same index
        filesList.sort((o1, o2) -> Long.compare(o2.lastModified(), o1.lastModified()));
        List<StoryModel> models = new ArrayList<>();
        for (File file : filesList) {
            StoryModel storyModel = new StoryModel();
            storyModel.setUri(Uri.fromFile(file));
            models.add(storyModel);
        }

        RecyclerView circleRecycler = findViewById(R.id.circle_recycler);
        circleRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        circleRecycler.setAdapter(new CircleAdapter(this, filesList, "MainActivity"));

        RecyclerView mainRecycler = findViewById(R.id.main_recycler);
        mainRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        MainShowAdapter mainShowAdapter = new MainShowAdapter(this, "Image", models);
        mainRecycler.setAdapter(mainShowAdapter);

        findViewById(R.id.images_button).setOnClickListener(view -> mainShowAdapter.changeViewMode("Image"));
        findViewById(R.id.videos_button).setOnClickListener(view -> mainShowAdapter.changeViewMode("Video"));
    }
}
