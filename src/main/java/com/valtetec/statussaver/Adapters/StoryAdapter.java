package com.valtetec.statussaver.Adapters;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.valtetec.statussaver.Model.StoryModel;
import com.valtetec.statussaver.R;
import com.valtetec.statussaver.Utils.Constants;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.apache.commons.io.FileUtils;

/**
 * Feeds a ViewPager one card per StoryModel, showing the story's name, its preview and a play icon
 * for .mp4 files. A card's download button makes sure the save folder exists, copies the story
 * file into it with Commons IO and asks the media scanner to index the copy. It then reports the
 * destination in a toast and shows an interstitial ad if one has loaded. The ad is requested once,
 * in the constructor, so all cards share that one interstitial.
 */
public class StoryAdapter extends PagerAdapter {
    private Context context;
    /**
     * Holds StoryModel objects despite the Object type, because instantiateItem casts each element
     * and any other type throws ClassCastException.
     */
    private ArrayList<Object> filesList;
    private InterstitialAd interstitialAd;


    //constructor
    public StoryAdapter(Context context, ArrayList<Object> filesList) {
        this.context = context;
        this.filesList = filesList;

        // Loading starts when the adapter is built, and the download handler checks isLoaded
        // before showing the ad.
        initInterstitialAd();

    }

    @Override
    public int getCount() {
        return filesList.size();
    }

    private void initInterstitialAd() {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Inflated without attaching, because the view is added to the container below and
        // returned as the page's key.
        View view = LayoutInflater.from(context).inflate(R.layout.card_row, container, false);
        //get the picked story model
        StoryModel currentItem = (StoryModel) filesList.get(position);
        //parse the story uri
        Uri.parse(currentItem.getUri().toString());

        ViewHolder viewHolder = new ViewHolder(view);
        //we set the story name
        viewHolder.userName.setText(currentItem.getName());
        //we check if it is video or photo and if it is video
        //we show the play button
        if (currentItem.getUri().toString().endsWith(".mp4")) {
            viewHolder.playIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.playIcon.setVisibility(View.INVISIBLE);
        }
        //we load the story preview into the image view
        Glide.with(context).load(currentItem.getUri()).into(viewHolder.savedImage);


        viewHolder.downloadButton.setOnClickListener(view1 -> {

            checkFolder();

            // The model is read again by position when the button is tapped, and its path is the
            // absolute file path set when the list was built.
            String filePath = ((StoryModel) filesList.get(position)).getPath();
            File sourceLocation = new File(filePath);
            String destinationPath = Environment.getExternalStorageDirectory().getAbsolutePath() + Constants.SAVE_FOLDER_NAME;

            File destinationFolder = new File(destinationPath);

            try {

                // The copy keeps the source file name, which is why the scan and the toast below
                // build the path from the folder path plus getFilename.
                FileUtils.copyFileToDirectory(sourceLocation, destinationFolder);

            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(context, "Could not save: " + e.getMessage(), Toast.LENGTH_LONG).show();
                // Returning here skips the scan, the success toast and the ad.
                return;
            }

            // Indexes the copied file so other apps can find it, and the callback only logs the
            // scanned path.
            MediaScannerConnection.scanFile(context, new String[]{destinationPath + currentItem.getFilename()}, new String[]{"*/*"}, new MediaScannerConnection.MediaScannerConnectionClient() {
                @Override
                public void onMediaScannerConnected() {
                }

                @Override
                public void onScanCompleted(String path, Uri uri) {
                    Log.d("path: ", path);
                }
            });

            Toast.makeText(context, "Saved to: " + destinationPath + currentItem.getFilename(), Toast.LENGTH_LONG).show();


            // The ad is shown only after a successful copy, and only once loading has finished.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        });


        // The returned view is the object that isViewFromObject later compares against.
        container.addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * mkdir creates only the last folder of the path and returns false if a parent is missing. The
     * log line runs whether the folder already existed or was just made, and a failed mkdir just
     * skips the log.
     */
    public void checkFolder() {
        final String path = Environment.getExternalStorageDirectory().getAbsolutePath() + Constants.SAVE_FOLDER_NAME;
        File dir = new File(path);
        boolean isDirectoryCreated = dir.exists();
        if (!isDirectoryCreated) {
            isDirectoryCreated = dir.mkdir();
        }
        if (isDirectoryCreated) {
            Log.d("Folder", "Already Created");
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key is its own root view, so an identity check is enough.
        return view == object;
    }


    /**
     * Looks up the card's child views once per page, and pages do not reuse it.
     */
    public class ViewHolder {
        TextView userName;
        ImageView savedImage;
        ImageView playIcon;
        ImageView downloadButton;


        public ViewHolder(View view) {
            userName = view.findViewById(R.id.profileUserName);
            savedImage = view.findViewById(R.id.mainImageView);
            playIcon = view.findViewById(R.id.playButtonImage);
            downloadButton = view.findViewById(R.id.downloadID);
        }
    }
}
