/*
 * Home screen activity that sends the user into the app's media tools and, when a network is up,
 * shows a grid of promoted apps fetched from a remote catalog. Each tool tile starts a picker with
 * its own request code, and onActivityResult switches on that code. Some results ask for an output
 * name in a shared save dialog, store the source path and duration on the MyApplication singleton,
 * start a background service and open ProgressActivity, while others go straight to another
 * screen. ProductsTask fills the static catalog lists off the main thread and then builds the top
 * banner and the AdsAdapter grid from them. Static fields let other classes reach the handler, the
 * display options and the catalog lists.
 */
package com.talletor.slideshowmaker.pic2video;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.talletor.slideshowmaker.pic2video.Picker.ImagePickerActivity;
import com.talletor.slideshowmaker.pic2video.Services.ReverseVideoSer;
import com.talletor.slideshowmaker.pic2video.Services.VideoMerger;
import com.talletor.slideshowmaker.pic2video.Services.VideoToMpr;
import com.talletor.slideshowmaker.pic2video.eclass.AdScreen;
import com.talletor.slideshowmaker.pic2video.multiple_media_picker.Gallery;
import com.talletor.slideshowmaker.pic2video.utils.StoragePaths;
import com.videoeditor.twovideo.mergevideos.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppFirst extends AppCompatActivity {
    /**
     * Requested together under request code 1. The order matters because
     * onRequestPermissionsResult reads only the first grant result, which belongs to the
     * external-storage write permission.
     */
    String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_SMS", Manifest.permission.CAMERA};
    int permissionRequestCode = 1;
    View itemView;
    TextView editorLabel;
    ImageView editorIcon;
    TextView audioLabel;
    ImageView audioIcon;
    TextView videoEditorLabel;
    ImageView videoEditorIcon;
    TextView reverseLabel;
    ImageView reverseIcon;
    TextView mergerLabel;
    ImageView mergerIcon;
    TextView savedLabel;
    ImageView savedIcon;
    Dialog saveDialog;
    EditText fileNameInput;
    Button saveButton, cancelButton;
    /**
     * Image URIs returned by the picker under request code 13. The field is static and is replaced
     * on every such result.
     */
    public static ArrayList<Uri> selectedUris;
    com.talletor.slideshowmaker.pic2video.model.PhotoItem mediaItem;
    ProgressDialog progressDialog;
    Intent serviceIntent;
    MyApplication application;
    /**
     * Created in onCreate. Any sender holding it can post a message with what == 111 to finish
     * this activity.
     */
    public static Handler handler;
    /**
     * Catalog entries with icon type 1 whose uid is not 1, 2 or 3. After fetchProducts the list is
     * shuffled and the priority entries are put in front; index 1 drives the top banner.
     */
    public static ArrayList<HashMap<String, String>> featuredApps = new ArrayList();
    /**
     * Entries with icon type 1 and uid 1, 2 or 3. They are kept apart so they can be placed ahead
     * of the shuffled featured list.
     */
    public static ArrayList<HashMap<String, String>> priorityApps = new ArrayList();
    public static String imageBaseUrl = "https://apps.example/store/image/";
    public static String productsUrl = "https://apps.example/store/get_all_products.php";
    /**
     * Entries whose icon type is any value other than 1. They are shuffled but not displayed by
     * this class.
     */
    public static ArrayList<HashMap<String, String>> otherApps = new ArrayList();
    /**
     * appNames, appTitles and appUrls are parallel lists indexed by grid position and rebuilt from
     * featuredApps in onPostExecute. appNames holds image file names that are appended to
     * imageBaseUrl.
     */
    public static ArrayList<String> appNames = new ArrayList<>();
    public static ArrayList<String> appTitles = new ArrayList<>();
    public static ArrayList<String> appUrls = new ArrayList<>();
    com.talletor.slideshowmaker.pic2video.eclass.JSONParser jsonParser = new com.talletor.slideshowmaker.pic2video.eclass.JSONParser();
    JSONArray products = null;
    /**
     * Incremented once for each entry filed as a priority app during fetchProducts.
     */
    int adCount = 0;

    /**
     * Returns false as soon as one permission is not granted. Below API 23, or when the context or
     * the array is null, nothing is checked and the result is true, since runtime grants only
     * exist from API 23.
     */
    public static boolean hasPermissions(Context context, String... permissionIds) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissionIds != null) {
            for (String permission : permissionIds) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning false leaves the click unconsumed; the privacy screen has already been started
        // by then.
        menu.findItem(R.id.privacy).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                startActivity(new Intent(AppFirst.this, DisplayPData.class));
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 is handled here, and an empty result array, as on a cancelled
        // request, does nothing. When the first permission was denied, read access is requested on
        // its own with code 5, and this method ignores that answer because 5 does not match.
        if (requestCode == permissionRequestCode) {
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 5);
                }
            }
        }
    }

    ImageLoader imageLoader;
    public static DisplayImageOptions imageOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen awake while this activity is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_app_first);
        // ImageLoader must be initialised before any displayImage call, including those made by
        // the banner and by AdsAdapter after the catalog loads.
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));
        // The app icon stands in for promoted-app images while they load, when their URI is empty
        // and when loading fails. Results are cached in memory and on disk.
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.showImageForEmptyUri(R.drawable.appicon);
        builder.showImageOnFail(R.drawable.appicon);
        builder.showImageOnLoading(R.drawable.appicon);
        builder.cacheInMemory(true);
        builder.cacheOnDisk(true);
        imageOptions = builder.build();
        // Returning false leaves the message unmarked as handled, so Handler.handleMessage also
        // runs after the finish call.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                if (message.what == 111) {
                    finish();
                }
                return false;
            }
        });
        application = MyApplication.getInstance();
        // Asks for all three permissions at launch when any of them is missing; the answer arrives
        // in onRequestPermissionsResult.
        if (!hasPermissions(this, permissions)) {
            ActivityCompat.requestPermissions(this, permissions, permissionRequestCode);

        }
        // One non-cancelable dialog is shared by the reverse, audio and merge flows. Each flow
        // installs its own save-button listener when it shows the dialog, replacing the one set
        // before.
        saveDialog = new Dialog(AppFirst.this);
        saveDialog.setContentView(R.layout.savevideo);
        saveDialog.setCancelable(false);

        fileNameInput = saveDialog.findViewById(R.id.savefile);
        saveButton = saveDialog.findViewById(R.id.save);
        cancelButton = saveDialog.findViewById(R.id.cancel);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveDialog.dismiss();
            }
        });
        progressDialog = new ProgressDialog(AppFirst.this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait...");

        // Every tile reuses the same child ids, so the icon and label are looked up inside the
        // tile view rather than the whole layout. itemView is reassigned for each tile.
        itemView = findViewById(R.id.editor);
        editorIcon = itemView.findViewById(R.id.imgeditor);
        editorLabel = itemView.findViewById(R.id.txteditor);
        editorLabel.setText(getResources().getString(R.string.musicvideomaker));
        editorIcon.setImageResource(R.drawable.ic_video);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Below API 23 the picker opens at once. From 23 on it opens only if read access
                // is granted; otherwise the three permissions are requested when any is missing,
                // and if all three are held but read access is not, the click does nothing.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    startActivityForResult(new Intent(AppFirst.this, ImagePickerActivity.class), 13);
                } else if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    startActivityForResult(new Intent(AppFirst.this, ImagePickerActivity.class), 13);
                } else {
                    if (!hasPermissions(AppFirst.this, permissions)) {
                        ActivityCompat.requestPermissions(AppFirst.this, permissions, permissionRequestCode);
                    }
                }
            }
        });
        itemView = findViewById(R.id.videoaudio);
        audioIcon = itemView.findViewById(R.id.imgeditor);
        audioLabel = itemView.findViewById(R.id.txteditor);
        audioLabel.setText(getResources().getString(R.string.videotomp3));
        audioIcon.setImageResource(R.drawable.ic_videoaudio);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 2 picks a video for the audio extraction flow in onActivityResult.
                Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, 2);
            }
        });
        itemView = findViewById(R.id.videoeditor);
        videoEditorIcon = itemView.findViewById(R.id.imgeditor);
        videoEditorLabel = itemView.findViewById(R.id.txteditor);
        videoEditorLabel.setText(getResources().getString(R.string.videoeditor));
        videoEditorIcon.setImageResource(R.drawable.ic_edit);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 3 picks a video that is handed to VideoEditorActivity.
                Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, 3);
            }
        });
        itemView = findViewById(R.id.reversevideo);
        reverseIcon = itemView.findViewById(R.id.imgeditor);
        reverseLabel = itemView.findViewById(R.id.txteditor);
        reverseLabel.setText(getResources().getString(R.string.reversevideo));
        reverseIcon.setImageResource(R.drawable.ic_fast_rewind);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                // Request code 7 picks a video for the reverse flow.
                intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, 7);
            }
        });
        itemView = findViewById(R.id.videomerger);
        mergerIcon = itemView.findViewById(R.id.imgeditor);
        mergerLabel = itemView.findViewById(R.id.txteditor);
        mergerLabel.setText(getResources().getString(R.string.videomerger));
        mergerIcon.setImageResource(R.drawable.ic_videomerger);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 5 opens the multi-select Gallery. Its result carries the chosen
                // paths under the "result" extra.
                Intent i = new Intent(AppFirst.this, Gallery.class);
                // Set the title
                i.putExtra("title", "Select media");
                startActivityForResult(i, 5);
            }
        });
        itemView = findViewById(R.id.savedfiles);
        savedIcon = itemView.findViewById(R.id.imgeditor);
        savedLabel = itemView.findViewById(R.id.txteditor);
        savedLabel.setText(getResources().getString(R.string.savefile));
        savedIcon.setImageResource(R.drawable.ic_save);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(AppFirst.this, SaveItems.class));
            }
        });

        // The catalog is fetched only when a network is connected. Offline, the ad card and banner
        // keep the state their layout gives them.
        if (isNetworkAvailable()) {
            new ProductsTask().execute();
        }
        // A launch with the boolean extra fromL set shows an interstitial. The one preloaded in
        // AdHelper is used if it is ready; otherwise a new one is requested here.
        if (getIntent().getExtras() != null) {
            boolean fromL = getIntent().getExtras().getBoolean("fromL");
            if (fromL) {
                if (com.talletor.slideshowmaker.pic2video.eclass.AdHelper.interstitial != null
                        && com.talletor.slideshowmaker.pic2video.eclass.AdHelper.interstitial.isLoaded()) {
                    com.talletor.slideshowmaker.pic2video.eclass.AdHelper.interstitial.show();
                } else {
                    final InterstitialAd interstitial = new InterstitialAd(this);
                    interstitial.setAdUnitId(getResources().getString(R.string.inter_ad));
                    AdRequest adRequest = new AdRequest.Builder().build();
                    interstitial.loadAd(adRequest);
                    interstitial.setAdListener(new AdListener() {
                        // Shows the interstitial as soon as it has loaded
                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            interstitial.show();
                        }

                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            super.onAdFailedToLoad(errorCode);
                        }

                        @Override
                        public void onAdOpened() {
                            super.onAdOpened();
                        }
                    });
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed pickers fall through and nothing is done. serviceIntent first holds
        // the returned data and is replaced by a service intent in the save flows.
        if (resultCode == RESULT_OK) {
            serviceIntent = data;
            switch (requestCode) {
                case 7:
                    final Uri mUri7 = data.getData();
                    // The URI text must contain "video" and not "image". A media-store video URI
                    // passes, while an image URI is ignored without any message.
                    if (!mUri7.toString().contains("image") && mUri7.toString().contains("video")) {
                        saveDialog.show();
                        saveButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Output goes to the reverse folder as name plus ".mp4", so the
                                // name trip becomes trip.mp4 there. The File is built before the
                                // empty-name check but is only used after it.
                                File filePath = new File(StoragePaths.reverseFolder, fileNameInput.getText().toString() + ".mp4");
                                if (!fileNameInput.getText().toString().equals("")) {
                                    if (filePath.exists()) {
                                        Toast.makeText(AppFirst.this, "File All Ready Exist", Toast.LENGTH_SHORT).show();
                                    } else {
                                        // The service intent below carries only the name extra.
                                        // The resolved file path and its length in milliseconds
                                        // are left on the shared MyApplication object.
                                        application.setVideoPath(getPathFromUri(mUri7));
                                        MediaPlayer mp;
                                        mp = MediaPlayer.create(AppFirst.this, Uri.parse(application.getVideoPath()));
                                        application.setDuration(mp.getDuration());
                                        mp.release();
                                        serviceIntent = new Intent(AppFirst.this, ReverseVideoSer.class);
                                        saveDialog.dismiss();
                                        serviceIntent.putExtra("name", fileNameInput.getText().toString());
                                        AppFirst.this.startService(serviceIntent);
                                        // CLEAR_TOP brings an existing ProgressActivity to the top
                                        // and removes the activities above it. Here the service
                                        // extra is the ReverseVideoSer class object.
                                        Intent intent = new Intent(AppFirst.this, ProgressActivity.class);
                                        intent.putExtra("service", ReverseVideoSer.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.putExtra("from", "reversevideo");
                                        startActivity(intent);
                                    }
                                } else {
                                    Toast.makeText(AppFirst.this, "Please Enter Name", Toast.LENGTH_SHORT).show();
                                }

                            }
                        });
                    }
                    break;
                case 2:
                    final Uri mUri2 = data.getData();
                    if (!mUri2.toString().contains("image") && mUri2.toString().contains("video")) {
                        saveDialog.show();
                        saveButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Audio output is name plus ".mp3" in the audio folder. The
                                // existence check stops a new extraction from reusing a taken
                                // name.
                                File filePath = new File(StoragePaths.audioFolder, fileNameInput.getText().toString() + ".mp3");
                                if (!fileNameInput.getText().toString().equals("")) {
                                    if (filePath.exists()) {
                                        Toast.makeText(AppFirst.this, "File All Ready Exist", Toast.LENGTH_SHORT).show();
                                    } else {
                                        application.setVideoPath(getPathFromUri(mUri2));
                                        MediaPlayer mp = MediaPlayer.create(AppFirst.this, Uri.parse(application.getVideoPath()));
                                        application.setDuration(mp.getDuration());
                                        mp.release();
                                        serviceIntent = new Intent(AppFirst.this, VideoToMpr.class);
                                        saveDialog.dismiss();
                                        serviceIntent.putExtra("name", fileNameInput.getText().toString());
                                        AppFirst.this.startService(serviceIntent);
                                        Intent intent = new Intent(AppFirst.this, ProgressActivity.class);
                                        intent.putExtra("service", "VideoToMpr.class");
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.putExtra("from", "reversevideo");
                                        startActivity(intent);
                                        // Unlike the reverse and merge flows, this flow also
                                        // finishes the home screen after opening the progress
                                        // screen.
                                        finish();
                                    }
                                } else {
                                    Toast.makeText(AppFirst.this, "Please Enter Name", Toast.LENGTH_SHORT).show();
                                }

                            }
                        });
                    }
                    break;
                case 3:
                    final Uri mUri3 = data.getData();
                    if (!mUri3.toString().contains("image") && mUri3.toString().contains("video")) {
                        // No name is asked for here; the path is stored on MyApplication before
                        // VideoEditorActivity opens.
                        application.setVideoPath(getPathFromUri(mUri3));
                        Intent videoEditor = new Intent(AppFirst.this, VideoEditorActivity.class);
                        startActivity(videoEditor);
                    }
                    break;
                case 5:
                    // The dialog is shown before the selection is checked. With fewer than two
                    // paths, pressing save only shows a toast and leaves the dialog open.
                    saveDialog.show();
                    saveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            float duration = 0;
                            ArrayList<String> paths;
                            paths = data.getStringArrayListExtra("result");
                            if (paths.size() < 2) {
                                Toast.makeText(AppFirst.this, "Please Select Minimume Two Video", Toast.LENGTH_LONG).show();
                            } else {
                                // Total length of all selected videos
                                for (int i = 0; i < paths.size(); i++) {
                                    String p = paths.get(i);
                                    MediaPlayer mp = MediaPlayer.create(AppFirst.this, Uri.parse(p));
                                    duration = duration + mp.getDuration();
                                    mp.release();
                                }
                                File filePath = new File(StoragePaths.mergeFolder, fileNameInput.getText().toString() + ".mp4");
                                if (!fileNameInput.getText().toString().equals("")) {
                                    if (!filePath.exists()) {
                                        // The float total is truncated to int and stored with the
                                        // path list on MyApplication. The merge service is started
                                        // with only the output name as an extra.
                                        application.setDuration((int) duration);
                                        application.setMergeVideoPaths(paths);
                                        serviceIntent = new Intent(AppFirst.this, VideoMerger.class);
                                        saveDialog.dismiss();
                                        serviceIntent.putExtra("name", fileNameInput.getText().toString());
                                        AppFirst.this.startService(serviceIntent);
                                        Intent intent = new Intent(AppFirst.this, ProgressActivity.class);
                                        intent.putExtra("service", "VideoMerger.class");
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.putExtra("from", "reversevideo");
                                        startActivity(intent);
                                    } else {
                                        Toast.makeText(AppFirst.this, "File All Ready Exist", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(AppFirst.this, "Please Enter Name", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });
                    break;
                case 13:
                    // photoItems is cleared first so it holds only this selection. Each URI's
                    // string form then becomes one PhotoItem and one entry in imagePaths before
                    // PhotoSelection opens.
                    selectedUris = data.getParcelableArrayListExtra("image_uris");
                    MyApplication.photoItems.clear();
                    for (int i = 0; i < selectedUris.size(); i++) {
                        mediaItem = new com.talletor.slideshowmaker.pic2video.model.PhotoItem();
                        mediaItem.path = selectedUris.get(i).toString();
                        MyApplication.addPhotoItem(mediaItem);
                        MyApplication.imagePaths.add(selectedUris.get(i).toString());
                    }
                    Intent photoSelection = new Intent(AppFirst.this, PhotoSelection.class);
                    startActivity(photoSelection);
                    break;
            }
        }
    }

    /**
     * Queries the DATA column of the media-store row behind the URI and returns its file path, or
     * null when the query yields no row.
     */
    public String getPathFromUri(Uri uri) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        String requiredData = null;
        if (cursor.moveToFirst()) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
            requiredData = cursor.getString(column_index);
        }
        // The cursor is closed on both the found and the empty path.
        cursor.close();
        return requiredData;
    }

    @Override
    public void onBackPressed() {
        // Online, back opens AdScreen and this activity stays. Offline, a cancelable dialog asks
        // before exiting.
        if (isNetworkAvailable()) {
            startActivity(new Intent(this, AdScreen.class));
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(true);
            builder.setMessage("Do you wan to Exit?");
            builder.setPositiveButton(
                    "Yes",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Yes finishes the activity and then ends this app process as well.
                            finish();
                            android.os.Process.killProcess(android.os.Process.myPid());

                        }
                    });
            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            AlertDialog exitDialog = builder.create();
            exitDialog.show();
        }
    }

    /**
     * Counts as connected only when an active network exists and reports isConnected. A null
     * active network means offline.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Reports installed unless the package manager throws NameNotFoundException for the name.
     */
    private boolean isPackageInstalled(String packagename) {
        PackageManager pm = getPackageManager();
        boolean installed = true;
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    /**
     * Fetches the promoted-app catalog on a background thread, then builds the banner and grid on
     * the main thread once the fetch returns.
     */
    final class ProductsTask extends AsyncTask<Object, Object, Object> {
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Object... objects) {
            // The return value is always null. Results reach onPostExecute only through the static
            // lists that fetchProducts fills.
            return fetchProducts();


        }

        @Override
        protected void onPostExecute(Object o) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The three parallel lists are cleared and refilled in featuredApps order,
                        // so grid position n shows the title, image and link of featuredApps entry
                        // n.
                        appTitles.clear();
                        appNames.clear();
                        appUrls.clear();
                        for (int cnt = 0; cnt < featuredApps.size(); cnt++) {
                            appTitles.add(featuredApps.get(cnt).get("appname"));
                            appNames.add(featuredApps.get(cnt).get("name"));
                            appUrls.add(featuredApps.get(cnt).get("url"));
                        }
                        CardView adsGridCard = findViewById(R.id.card_view_adsgrid);
                        adsGridCard.setVisibility(View.VISIBLE);
                        // Three columns. An empty featured list gives an empty grid, but the card
                        // is still made visible.
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(AppFirst.this, 3);
                        RecyclerView recyclerView = findViewById(R.id.recyler_grid_ads);
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setLayoutManager(gridLayoutManager);
                        AdsAdapter adsAdapter = new AdsAdapter(AppFirst.this, appNames);
                        recyclerView.setAdapter(adsAdapter);
                        try {
                            ImageView ivTopAdIcon = findViewById(R.id.topadicon);
                            LinearLayout topAdLayout = findViewById(R.id.lineartopAd);
                            topAdLayout.setVisibility(View.VISIBLE);
                            CardView topAdCard = findViewById(R.id.lineartopAdcard);
                            topAdCard.setVisibility(View.VISIBLE);
                            TextView tvTopAdName = findViewById(R.id.topadname);
                            tvTopAdName.setVisibility(View.VISIBLE);

                            // Selecting the name lets it scroll if its layout uses marquee
                            // ellipsizing.
                            tvTopAdName.setSelected(true);
                            TextView tvTopAdInstall = findViewById(R.id.topadsinstall);
                            tvTopAdInstall.setVisibility(View.VISIBLE);
                            setAlphaAnimation(tvTopAdInstall);
                            LinearLayout.LayoutParams paramsTopAdIcon = (LinearLayout.LayoutParams) ivTopAdIcon.getLayoutParams();
                            // Sizes come from AdHelper.screenWidth. At 1080 the icon is 216
                            // square, the install label 270 by 135, and the name 540 wide.
                            paramsTopAdIcon.width = com.talletor.slideshowmaker.pic2video.eclass.AdHelper.screenWidth / 5;
                            paramsTopAdIcon.height = com.talletor.slideshowmaker.pic2video.eclass.AdHelper.screenWidth / 5;
                            LinearLayout.LayoutParams paramsTopAdInstall = (LinearLayout.LayoutParams) tvTopAdInstall.getLayoutParams();
                            paramsTopAdInstall.width = com.talletor.slideshowmaker.pic2video.eclass.AdHelper.screenWidth / 4;
                            paramsTopAdInstall.height = com.talletor.slideshowmaker.pic2video.eclass.AdHelper.screenWidth / 8;
                            LinearLayout.LayoutParams paramsTopAdName = (LinearLayout.LayoutParams) tvTopAdName.getLayoutParams();
                            paramsTopAdName.width = com.talletor.slideshowmaker.pic2video.eclass.AdHelper.screenWidth / 2;
                            // The banner always uses featuredApps index 1, the second entry. With
                            // fewer than two entries, get(1) throws and the inner catch skips the
                            // rest of the banner, while the grid set up above remains.
                            String imageName = featuredApps.get(1).get("name");
                            try {
                                ImageLoader.getInstance().displayImage(imageBaseUrl + imageName,
                                        ivTopAdIcon, imageOptions, new SimpleImageLoadingListener() {
                                        });
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            tvTopAdName.setText(featuredApps.get(1).get("appname"));
                            topAdLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String AppUrl = featuredApps.get(1).get("url");
                                    Uri uri = Uri.parse(AppUrl);
                                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                                    // The link opens as a separate document task that is left out
                                    // of history. If no app handles the flagged intent, the same
                                    // URL is tried again without flags.
                                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                                    try {
                                        startActivity(goToMarket);
                                    } catch (ActivityNotFoundException e) {
                                        startActivity(new Intent(Intent.ACTION_VIEW,
                                                Uri.parse(AppUrl)));
                                    }
                                }
                            });
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });

        }

        /**
         * Downloads the catalog with a GET request and splits it into the three static lists. Only
         * a response whose success field is 1 clears and refills them. A JSONException stops the
         * loop wherever it is, leaving the lists partly filled.
         */
        private String fetchProducts() {
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            JSONObject json = jsonParser.makeHttpRequest(productsUrl, "GET", params);
            // Logs the whole response to standard output.
            System.out.println("All Products: " + json.toString());
            try {
                int success = json.getInt("success");
                if (success == 1) {
                    products = json.getJSONArray("products");
                    priorityApps.clear();
                    featuredApps.clear();
                    otherApps.clear();
                    for (int i = 0; i < products.length(); i++) {
                        JSONObject product = products.getJSONObject(i);
                        // Skip this app itself and apps that are already installed
                        if (!product.getString("url").contains(getPackageName())) {
                            // Expects the package id right after the first "=" of the url. For a
                            // url ending in id=com.foo.bar&hl=xy, the second split part is
                            // com.foo.bar&hl; stripping "&" and "hl" leaves com.foo.bar, which is
                            // then checked against installed packages.
                            String pkg = product.getString("url").split("=")[1];
                            String packageName = pkg.replace("&", "").replace("hl", "").replace("=", "").replace("en", "");
                            if (!isPackageInstalled(packageName)) {
                                String id = product.getString("uid");
                                String name = product.getString("name");
                                String link = product.getString("url");
                                String linkappname = product.getString("appname");
                                String icontype = product.getString("icon");
                                HashMap<String, String> map = new HashMap<String, String>();
                                map.put("uid", id);
                                map.put("name", name);
                                map.put("url", link);
                                map.put("appname", linkappname);
                                map.put("icontype", icontype);
                                // Icon type 1 goes to the featured or priority list, and any other
                                // value goes to otherApps. A uid of 1, 2 or 3 marks a priority
                                // entry.
                                if (Integer.parseInt(icontype) == 1) {
                                    if (Integer.parseInt(id) == 1 || Integer.parseInt(id) == 2 || Integer.parseInt(id) == 3) {
                                        adCount++;
                                        priorityApps.add(map);
                                    } else {
                                        featuredApps.add(map);
                                    }
                                } else {
                                    otherApps.add(map);
                                }
                            }
                        }
                    }
                    // Shuffling gives a new order on each fetch. Priority entries are added
                    // afterwards, so they are not shuffled.
                    Collections.shuffle(featuredApps);
                    Collections.shuffle(otherApps);
                    // Priority apps go to the front of the shuffled list
                    for (int cnt = 0; cnt < priorityApps.size(); cnt++) {
                        featuredApps.add(0, priorityApps.get(cnt));
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Binds one grid cell per entry of the list it is given. Cell text and image come from the
     * static appTitles and appNames at the same position, so those lists must be at least as long
     * as items.
     */
    public class AdsAdapter extends RecyclerView.Adapter<AdsAdapter.AdViewHolder> {
        private Context context;
        ArrayList<String> items = new ArrayList<>();

        public AdsAdapter(Context context, ArrayList<String> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public AdViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent, so the root's layout_ attributes are not turned into
            // layout parameters; the holder sizes the inner card itself.
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.gridview_item_ads, null);

            return new AdViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final AdViewHolder holder, final int position) {
            // The title and image URL come from the static parallel lists, not from items. The
            // image file name at this position is appended to imageBaseUrl.
            holder.adName.setText(appTitles.get(position));
            try {
                ImageLoader.getInstance().displayImage(
                        imageBaseUrl + appNames.get(position),
                        holder.adImage, imageOptions, new SimpleImageLoadingListener() {
                        });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Tapping a cell opens the link stored at that cell's position in appUrls.
         */
        public final class AdViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView adName;
            ImageView adImage;
            CardView adCard;

            public AdViewHolder(View itemView) {
                super(itemView);
                itemView.setOnClickListener(this);
                adImage = itemView.findViewById(R.id.android_gridview_image_ads);
                adName = itemView.findViewById(R.id.appname_gridview_ads);
                adCard = itemView.findViewById(R.id.card_view_ads_item);
                // Card and icon sizes follow the screen width. At 1080 pixels the card is 308 by
                // 322 after int truncation, and the icon is 180 square.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) adCard.getLayoutParams();
                params.width = (int) (com.talletor.slideshowmaker.pic2video.eclass.AdHelper.screenWidth / 3.5);
                params.height = (int) (com.talletor.slideshowmaker.pic2video.eclass.AdHelper.screenWidth / 3.35);
                LinearLayout.LayoutParams paramsGrid = (LinearLayout.LayoutParams) adImage.getLayoutParams();
                paramsGrid.width = com.talletor.slideshowmaker.pic2video.eclass.AdHelper.screenWidth / 6;
                paramsGrid.height = com.talletor.slideshowmaker.pic2video.eclass.AdHelper.screenWidth / 6;
            }

            @Override
            public void onClick(final View v) {
                // The position is read at tap time, so it matches the cell's current binding
                // rather than the position when the holder was created.
                int position = getAdapterPosition();
                String AppUrl = appUrls.get(position);
                Uri uri = Uri.parse(AppUrl);
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(AppUrl)));
                }
            }
        }
    }

    /**
     * Pulses the view's opacity between 0.6 and 1.0. Each 300 ms pass reverses direction and the
     * animation repeats forever, so one full fade-in-and-back cycle takes 600 ms.
     */
    public void setAlphaAnimation(View view) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.6f, 1.0f);
        alphaAnimation.setDuration(300);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(alphaAnimation);
    }
}
