package com.valtetec.statussaver.Activities;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.valtetec.statussaver.Adapters.StoryAdapter;
import com.valtetec.statussaver.Model.StoryModel;
import com.valtetec.statussaver.R;
import com.valtetec.statussaver.Utils.Constants;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Full-screen pager over the saved statuses, opened at the story picked in the circle list.
 */
public class MainPhotoShower extends AppCompatActivity {

    private ViewPager mainPager;
    ArrayList<Object> filesList = new ArrayList<>();//list of story models
    private StoryAdapter storyAdapter;
    private File[] files;//files of the current directory
    private int position = 0;//the position is passed to open a current story picked


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_photo_shower);
        init();
        initAd();
    }

    private void initAd() {
        AdView mAdViewSetting = findViewById(R.id.adView_settings);
        AdRequest adRequestSetting = new AdRequest.Builder().build();
        mAdViewSetting.loadAd(adRequestSetting);
    }

    private void init() {

        // Defaults to the first, newest story when no position extra is given.
        position = getIntent().getExtras().getInt("position", 0);//we get the position of selected story
        mainPager = findViewById(R.id.main_pager);
        storyAdapter = new StoryAdapter(MainPhotoShower.this, getData());
        mainPager.setAdapter(storyAdapter);
        // Runs after setAdapter, because the pager can only move to an index the adapter already
        // reports.
        mainPager.setCurrentItem(position, true);//we set the representation(image/video)
        storyAdapter.notifyDataSetChanged();
    }

    /**
     * Reads the status folder once per onCreate and appends to filesList, which the adapter also
     * holds.
     */
    private ArrayList<Object> getData() {

        String folderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + Constants.FOLDER_NAME + "Media/.Statuses";
        File targetDirectory = new File(folderPath);
        // If the folder is missing, listFiles returns null; the sort then throws, the exception is
        // caught below, and the list stays empty.
        files = targetDirectory.listFiles();
        try {
            //we sort the files, newest first
            Arrays.sort(files, (o1, o2) -> {
                if (o1.lastModified() > o2.lastModified()) {
                    return -1;
                } else if (o1.lastModified() < o2.lastModified()) {
                    return +1;
                } else {
                    return 0;
                }
            });
            //we iterate all files and add them
            //converted into an item for the list with
            //the necessary data (uri, path, filename etc)
            for (int index = 0; index < files.length; index++) {
                File file = files[index];
                StoryModel storyModel = new StoryModel();
                // Numbering follows the sorted order, so the newest file is "NBM Story Saver: 1".
                storyModel.setName("NBM Story Saver: "+(index+1));


                storyModel.setUri(Uri.fromFile(file));
                storyModel.setPath(files[index].getAbsolutePath());
                storyModel.setFilename(file.getName());
                filesList.add(storyModel);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return filesList;
    }
}
