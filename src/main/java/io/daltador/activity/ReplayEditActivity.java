/*
 * Lets the user edit a past broadcast's title, category and cover image, then save all three at
 * once. initData works out the permlink from the intent and queries the replay detail through
 * Apollo. Its response fills the form and calls setupPlayer, which fetches the playlist text on a
 * background task and sets up the video player. A new cover comes either from a frame grabbed off
 * the player or from a camera or gallery image cropped by uCrop, and it is uploaded as multipart
 * to the upload host. sendBean is the state shared by the title watcher, the category pickers and
 * the upload callback; the bottom button is enabled from its isFull() and sends the update
 * mutation.
 */
package io.daltador.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloCallback;
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yalantis.ucrop.UCrop;

import go.daltador.CategoriesQuery;
import go.daltador.ReplayDetailQuery;
import go.daltador.UpdateReplayDetailMutation;
import go.daltador.fragment.CategoryFragment;
import go.daltador.fragment.ReplayFragment;

import io.daltador.Constants.DaltaDorConstant;
import io.daltador.DaltaDorApp;
import io.daltador.R;
import io.daltador.activity.live.activity.ChoiceCategoryActivity;
import io.daltador.base.BaseActivity;
import io.daltador.bean.EditReplayCoverInfoBean;
import io.daltador.bean.UploadResp;
import io.daltador.bean.live.SelectItemInfo;
import io.daltador.common.vo.Resource;
import io.daltador.common.vo.Status;
import io.daltador.dialog.ChoiceCategoryDialog;
import io.daltador.live.vm.LiveStreamVM;
import io.daltador.network.ApiClient;
import io.daltador.network.ApiService;
import io.daltador.player.JZMediaExo;
import io.daltador.player.VODPlayer2;
import io.daltador.util.ImageUtil;
import io.daltador.util.LogUtil;
import io.daltador.util.M3u8Parser;
import io.daltador.util.MyToastUtil;
import io.daltador.util.ToastUtils;
import io.daltador.util.UserUtil;
import io.daltador.widget.GlideApp;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ReplayEditActivity extends BaseActivity {
    @BindView(R.id.coverImg)
    ImageView coverImg;
    @BindView(R.id.uploadImgLayout)
    RelativeLayout uploadImgLayout;
    @BindView(R.id.resetTv)
    TextView resetTv;
    @BindView(R.id.player_lay)
    FrameLayout player_lay;
    @BindView(R.id.player)
    VODPlayer2 mPlayer;
    @BindView(R.id.titkeErrHintTV)
    TextView titkeErrHintTV;
    @BindView(R.id.titleEdit)
    EditText titleEdit;
    @BindView(R.id.categoryTv)
    TextView categoryTv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.bottomTv)
    TextView bottomTv;


    /**
     * Holds the video frame taken by the most recent capture; each tap on the capture button
     * replaces it.
     */
    Bitmap bitmap;
    /**
     * IMAGE_PICK_CODE and CAMERA_REQUEST tell gallery and camera results apart in
     * onActivityResult, next to uCrop's own REQUEST_CROP.
     */
    private static final int IMAGE_PICK_CODE = 1;
    private static final int CAMERA_REQUEST = 2;
    /**
     * Absolute path of the last file made by createImageFile. The camera result reads it to find
     * the photo, so it is kept in the saved instance state in case the activity is recreated while
     * the camera app is in front.
     */
    private String imageFilePath;
    LiveStreamVM liveVM;
    /**
     * After initData runs this is never null; it becomes an empty string when neither intent extra
     * yields a value.
     */
    String permlink="";
    /**
     * Options passed to ChoiceCategoryDialog, filled by the category observer; it is still empty
     * if the dialog is opened before the data arrives.
     */
    ArrayList<SelectItemInfo> categoryList = new ArrayList<>();
    /**
     * Collects title, categoryID and thumbnailUrl from separate callbacks; updateReplayDetail
     * sends all of them and isFull() decides whether the save button is enabled.
     */
    EditReplayCoverInfoBean sendBean = new EditReplayCoverInfoBean();



    @Override
    protected int initLayoutId() {
        return R.layout.activity_replay_edit;
    }

    @Override
    protected void initData() {
        liveVM = new ViewModelProvider(this).get(LiveStreamVM.class);
        // The category request starts first; its result comes through the LiveData observed at the
        // end of this method.
        liveVM.getFetchCategoryRequest().fetchCategory(50);//请求分类数据
        permlink = getIntent().getStringExtra("permlink");
        if (permlink == null) {
            // Fallback: take the second colon-separated part of the "id" extra, e.g. "post:abc"
            // gives "abc"; an id with no colon leaves permlink null.
            String id = getIntent().getStringExtra("id");
            if (id != null) {
                String[] split = id.split(":");
                if (split.length > 1) {
                    permlink = split[1];
                }
            }
        }

        // Normalised so the query and mutation builders get an empty string rather than null.
        if (permlink == null) {
            permlink = "";
        }

        // The callback is delivered through uiHandler, so onResponse can touch views. A null
        // anywhere along the response chain throws inside the try, and the form then stays
        // unfilled.
        ApolloCallback<ReplayDetailQuery.Data> callback = new ApolloCallback<>(new ApolloCall.Callback<ReplayDetailQuery.Data>() {
            @Override
            public void onResponse(@javax.annotation.Nonnull Response<ReplayDetailQuery.Data> response) {
                try {
                    ReplayFragment replay = response.getData().pastBroadcastV2().fragments().replayFragment();
                    // The category id is stored before setupPlayer so that the isFull() check made
                    // there already sees it.
                    sendBean.categoryID   = replay.category().backendID();
                    setupPlayer(replay.playbackUrl(),replay.thumbnailUrl(),replay.title(),replay.category().title());
                }catch (Exception ex){

                }
            }
            @Override
            public void onFailure(@javax.annotation.Nonnull ApolloException e) {

            }
        }, uiHandler);

        ReplayDetailQuery query = ReplayDetailQuery.builder().permlink(permlink).build();
        ApolloClient instance = ApiClient.getApolloClient(this);
        instance.query(query).enqueue(callback);

        // Emissions with status LOADING are ignored. Every other emission appends the categories
        // to categoryList and hides the loading dialog, even when the data is null.
        liveVM.getFetchCategoryRequest().getCategoryData().observe(this, new Observer<Resource<CategoriesQuery.Data>>() {
            @Override
            public void onChanged(Resource<CategoriesQuery.Data> data) {
                if (data.getStatus() != Status.LOADING){
                    if (data.getData() != null && data.getData().categories().list() != null) {
                        // The loop starts at index 1, so the first entry of the list is never
                        // offered, whatever its id.
                        for (int i = 1; i < data.getData().categories().list().size(); i++) {
                            CategoryFragment fragment = data.getData().categories().list().get(i).fragments().categoryFragment();
                            SelectItemInfo m = new SelectItemInfo();
                            m.name = fragment.title();
                            m.url = fragment.imgUrl();
                            m.id = "" + fragment.backendID();
                            // Only positive backend IDs are kept, e.g. "12" is added while "0" is
                            // dropped; the id is built from a number, so parseInt succeeds here
                            // and in the dialog callback.
                            if(Integer.parseInt(m.id)>0)
                            categoryList.add(m);
                        }
                    }
                    hideLoadingDialog();
                }
            }
        });
    }

    @Override
    protected void initView() {
        // These Jzvd fields are static and shared by every player; onDestroy turns SAVE_PROGRESS
        // back off.
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        Jzvd.SAVE_PROGRESS = true;
        titleTv.setText("Edit");
        titleEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // An empty title shows the error hint. INVISIBLE keeps the hint's space in the layout,
            // so the view does not jump. The title is stored even when empty and the button state
            // is recomputed on every change.
            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {
                String content = s.toString();
                if (content.isEmpty()) {
                    titkeErrHintTV.setVisibility(View.VISIBLE);
                } else {
                    titkeErrHintTV.setVisibility(View.INVISIBLE);
                }
                sendBean.title = content;
                bottomTv.setEnabled(sendBean.isFull());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }



    /**
     * Writes the bitmap as a quality-100 JPEG under the fixed name image.jpg in internal storage,
     * so each capture overwrites the previous file. Returns null on an IOException, and the caller
     * then skips the upload.
     */
    private File convertBitmapToFile(Bitmap bitmap) {
        Context context = getApplicationContext();
        File filesDir = context.getFilesDir();
        File imageFile = new File(filesDir, "image.jpg");

        OutputStream os;
        try {
            os = new FileOutputStream(imageFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
            os.flush();
            os.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return imageFile;
    }
    @OnClick({R.id.uploadImgLayout,R.id.resetTv,R.id.categoryLayout,
            R.id.title_finishTv,R.id.captureCoverBtn,R.id.bottomTv})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.bottomTv:
                updateReplayDetail();
                break;
            case R.id.captureCoverBtn:
                // Returns early when isFastClick() is true, so a burst of taps does not start
                // several uploads.
                if (isFastClick()){
                    return;
                }
                // Takes the frame currently shown in the player's texture view. A null bitmap
                // means nothing was grabbed and no upload starts.
                bitmap = mPlayer.textureView.getBitmap();
                if (bitmap !=null) {
                    File file = convertBitmapToFile(bitmap);
                    if(file !=null){
                        uploadThumbnail(file);
                    }
                }
                break;
            case R.id.categoryLayout:
                // The dialog gets its title and the category list as a serializable. Picking an
                // item parses its numeric id into sendBean and updates the label and button. The
                // search option opens ChoiceCategoryActivity with request code 0, and
                // onActivityResult reads a picked item back under result code 1.
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.select_language));
                bundle.putSerializable("mDatas", categoryList);
                ChoiceCategoryDialog choiceTagDialog = ChoiceCategoryDialog.getInstance(getSupportFragmentManager(), bundle);

                choiceTagDialog.setClickListener(new ChoiceCategoryDialog.IClickListener() {
                    @Override
                    public void clickItem(SelectItemInfo data) {
                        mActivity.logEvent("mobile_stream_category",data.name);
                        sendBean.categoryID = Integer.parseInt(data.id);
                        bottomTv.setEnabled(sendBean.isFull());
                        categoryTv.setText(data.name);
                        choiceTagDialog.dismiss();
                    }

                    @Override
                    public void clickSearch() {
                        jumpToActivityForResult(ChoiceCategoryActivity.class,0);
                        choiceTagDialog.dismiss();
                    }
                });
                break;
            // Reset only switches back to the upload placeholder and recomputes the button; it
            // does not change any field of sendBean.
            case R.id.resetTv:
                resetTv.setVisibility(View.GONE);
                showImgLayout(false);
                bottomTv.setEnabled(sendBean.isFull());
                break;
            case R.id.uploadImgLayout:
                // After the camera permission is granted, a three-item dialog offers camera (index
                // 0), gallery (1) or cancel (2). A denial that may still show a rationale only
                // toasts. A permanent denial also opens the app's settings page, where the
                // permission can be granted by hand.
                RxPermissions mRxPermissions = new RxPermissions(this);
                mRxPermissions.requestEach(Manifest.permission.CAMERA).subscribe(permission -> {
                    if (permission.granted) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        String[] strings = {getString(R.string.take_photo), getString(R.string.choose_photo), getString(R.string.cancel)};
                        builder.setItems(strings, (dialog, which) -> {
                            if (which == 0) {
                                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                File photoFile = null;
                                try {
                                    photoFile = createImageFile();
                                } catch (IOException ex) {

                                }
                                // Continue only if the File was successfully created
                                if (photoFile != null) {

                                    // The camera writes the full-size photo through a FileProvider
                                    // content URI for the temp file; createImageFile has already
                                    // put that file's path into imageFilePath for the result
                                    // handler.
                                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "io.daltador.provider", photoFile));
                                    try {
                                        startActivityForResult(takePictureIntent, CAMERA_REQUEST);
                                    } catch (ActivityNotFoundException e) {
                                        ToastUtils.INSTANCE.show(R.string.camera_not_found);
                                    }
                                }
                            } else if (which == 1) {
                                Intent intent = new Intent();
                                intent.setType("image/*");//相片类型
                                intent.setAction(Intent.ACTION_GET_CONTENT);
                                startActivityForResult(intent, IMAGE_PICK_CODE);
                            } else {
                                dialog.dismiss();
                            }

                        });

                        builder.show();
                    } else if (permission.shouldShowRequestPermissionRationale) {

                        ToastUtils.INSTANCE.show(R.string.err_1001);

                    } else {

                        ToastUtils.INSTANCE.show(R.string.err_1001);
                        jumpToSetUi();
                    }
                });

                break;

            case R.id.title_finishTv:
                onBackPressed();
                break;
        }
    }

    /**
     * Sends permlink, category, thumbnail and title in one mutation. The activity finishes only
     * when the title, category and thumbnail updates all report success. If any flag is false the
     * screen stays open with no message. A null in the response chain throws and shows "save
     * error", while a transport failure does nothing.
     */
    private void updateReplayDetail(){
        ApolloCallback<UpdateReplayDetailMutation.Data> callback = new ApolloCallback<>(new ApolloCall.Callback<UpdateReplayDetailMutation.Data>() {
            @Override
            public void onResponse(@javax.annotation.Nonnull Response<UpdateReplayDetailMutation.Data> response) {
                try {
                    boolean titleSuccess =response.getData().UpdatePostTitle().Success();
                    boolean categorySuccess =response.getData().UpdatePastbroadcastCategory().Success();
                    boolean thumbnailSuccess =response.getData().updatePastbroadcastThumbnaiUrl().Success();
                    if(titleSuccess && categorySuccess && thumbnailSuccess){
                        finish();
                    }
                }catch (Exception ex){
                    MyToastUtil.showToast("save error");
                }
            }
            @Override
            public void onFailure(@javax.annotation.Nonnull ApolloException e) {

            }
        }, uiHandler);

        UpdateReplayDetailMutation mutation = UpdateReplayDetailMutation.builder().permlink(permlink).categoryId(sendBean.categoryID).thumbnailUrl(sendBean.thumbnailUrl).title(sendBean.title).build();
        ApolloClient instance = ApiClient.getApolloClient(this);
        instance.mutate(mutation).enqueue(callback);
    }

    /**
     * Opens the system app-details screen for this package through the standard settings action
     * and a "package:" URI.
     */
    private void jumpToSetUi() {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.parse("package:" + getPackageName());
        intent.setData(uri);
        startActivity(intent);
    }


    /**
     * createTempFile adds a unique part to the "temp" prefix in the cache directory, so each call
     * returns a new file. Each call also overwrites imageFilePath, including the call made by
     * startCrop.
     */
    private File createImageFile() throws IOException {
        File storageDir = DaltaDorApp.getContext().getCacheDir();
        File image = File.createTempFile("temp", ".jpg", storageDir);
        image.deleteOnExit();

        imageFilePath = image.getAbsolutePath();
        return image;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the path lets a recreated activity still find the camera output in
        // onActivityResult.
        outState.putString("imageFilePath", imageFilePath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The restored value is used only when no path is already set, so a path set in this
        // instance is not replaced.
        if (imageFilePath == null) {
            imageFilePath = savedInstanceState.getString("imageFilePath");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // RESULT_OK is routed by request code. RESULT_ERROR comes from uCrop. Result code 1
        // carries a category chosen in the search screen.
        if (resultCode == RESULT_OK) {

            // Gallery flow: decode the picked content URI to a bitmap, write it to a file through
            // ImageUtil, then crop that file; a decoding failure toasts and stops here.
            if (requestCode == IMAGE_PICK_CODE && data != null && data.getData() != null) {
                Bitmap bitmap = ImageUtil.getBitmap(this, data.getData());
                if (bitmap == null) {
                    Toast.makeText(this, R.string.get_image_failed, Toast.LENGTH_SHORT).show();
                    return;
                }
                File temp = ImageUtil.convertBitmap2File(bitmap);

                Uri uri = Uri.fromFile(temp);
                startCrop(uri);


            } else if (requestCode == CAMERA_REQUEST) {

                // Camera flow: the photo is in the file named by imageFilePath. The path is read
                // before startCrop replaces imageFilePath with the crop destination.
                Uri destinationUri = Uri.fromFile(new File(imageFilePath));
                startCrop(destinationUri);


            } else if (requestCode == UCrop.REQUEST_CROP) {

                handleCropResult(data);

            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            handleCropError(data);
        }else if (resultCode ==1){
            // The search screen returns a SelectItemInfo under "itemInfo"; its numeric id becomes
            // the category, and the label and button are updated as in the dialog path.
            SelectItemInfo tag = (SelectItemInfo) data.getSerializableExtra("itemInfo");
            sendBean.categoryID = Integer.parseInt(tag.id);
            bottomTv.setEnabled(sendBean.isFull());
            categoryTv.setText(tag.name);
            mActivity.logEvent("mobile_stream_category",tag.name);

        }
    }

    /**
     * Shows uCrop's error message when there is one, otherwise a generic "get image failed" toast.
     */
    private void handleCropError(Intent result) {
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            Log.e("UCrop", "handleCropError: ", cropError);
            Toast.makeText(mActivity, cropError.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(mActivity, R.string.get_image_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sets up uCrop colours and a fresh temp file as the crop output. The crop is locked to a
     * 342:196 ratio, about 1.74 wide per unit of height. uCrop returns through onActivityResult
     * with UCrop.REQUEST_CROP.
     */
    private void startCrop(Uri uri) {
        UCrop.Options options = new UCrop.Options();
        options.setActiveControlsWidgetColor(getResources().getColor(R.color.daltador));
        options.setStatusBarColor(ContextCompat.getColor(mActivity, R.color.dark));
        options.setToolbarColor(ContextCompat.getColor(mActivity, R.color.gray_dark));
        options.setToolbarWidgetColor(ContextCompat.getColor(mActivity, R.color.white));
        options.setDimmedLayerColor(ContextCompat.getColor(mActivity, R.color.gray));
        File f = null;
        try {
            f = createImageFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        Uri destinationUri = Uri.fromFile(f);

        UCrop uCrop = UCrop.of(uri, destinationUri)
                .withAspectRatio(342, 196)
                .withOptions(options);
        uCrop.start(mActivity);
    }


    /**
     * A crop that produces a file path is uploaded straight away as the new thumbnail; any other
     * outcome shows "get image failed".
     */
    private void handleCropResult(Intent result) {
        Uri resultUri = UCrop.getOutput(result);

        if (resultUri != null && resultUri.getPath() != null) {
            File file = new File(resultUri.getPath());
            uploadThumbnail(file);
        } else {
            Toast.makeText(mActivity, R.string.get_image_failed, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Adds the login token as the Authorization header, then points the request at the scheme,
     * host and port of UPLOAD_BASE_URL. The path and query of the original request are kept, and
     * no path from UPLOAD_BASE_URL is added.
     */
    private class NetInterceptor implements Interceptor {
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            HttpUrl oldUrl = request.url();
            String oldUrlStr = request.url().toString();

            Request.Builder builder = request.newBuilder();

            builder.addHeader("Authorization", UserUtil.getInstance().getLoginToken(mActivity));

            HttpUrl newUrl = HttpUrl.parse(DaltaDorConstant.UPLOAD_BASE_URL);

            // Redirect the request to the upload host
            builder.url(oldUrl.newBuilder()
                    .scheme(newUrl.scheme())
                    .host(newUrl.host())
                    .port(newUrl.port())
                    .build());


            return chain.proceed(builder.build());
        }
    }

    /**
     * Each upload builds its own OkHttp client and Retrofit instance and sends the file as the
     * multipart field "thumbnail". A successful response with a body stores imgURL as the new
     * thumbnail and shows it. Any other response only hides the loading dialog.
     */
    private void uploadThumbnail(File file) {
        LogUtil.d("kaishi");
        showLoadingDialog();
        OkHttpClient client = initClient();
        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(DaltaDorConstant.UPLOAD_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ApiService apiService = retrofit.create(ApiService.class);
        MultipartBody part = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("thumbnail", file.getName(),
                        RequestBody.create(MediaType.parse("image/*"), file)).build();


        apiService.uploadThumbnail(part).enqueue(new retrofit2.Callback<UploadResp>() {
            @Override
            public void onResponse(Call<UploadResp> call, retrofit2.Response<UploadResp> response) {
                hideLoadingDialog();
                LogUtil.d(response.toString()+"newThumbnail");
                if (response.isSuccessful() && response.body() != null) {
                     newThumbnail = response.body().imgURL;
                     // Storing the URL in sendBean is what lets the save mutation send the new
                     // cover.
                     sendBean.thumbnailUrl = newThumbnail;
                    // View changes are posted with runOnUiThread; the runnable reads the
                    // newThumbnail field set just above.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            resetTv.setVisibility(View.VISIBLE);
                            LogUtil.d(newThumbnail+"newThumbnail");
                            showImgLayout(true);
                            bottomTv.setEnabled(sendBean.isFull());
                            GlideApp.with(mActivity).load(newThumbnail).into(coverImg);

                        }
                    });


                }

            }

            @Override
            public void onFailure(Call<UploadResp> call, Throwable t) {
                // A failed upload is only logged with its full stack trace; the loading dialog is
                // hidden and the user gets no message.
                LogUtil.d(getTrace(t)+"hhhh");
                hideLoadingDialog();
            }
        });
    }

    /**
     * Last thumbnail URL returned by the upload endpoint; it starts empty.
     */
    private String newThumbnail ="";
    /**
     * Exactly one of the cover image and the upload placeholder is visible at a time.
     */
    private void showImgLayout(boolean isShow) {
        coverImg.setVisibility(isShow ? View.VISIBLE : View.GONE);
        uploadImgLayout.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    /**
     * Connect timeout 10 s, read and write timeouts 60 s each. The interceptor is added as an
     * application interceptor, so it runs once per call.
     */
    private OkHttpClient initClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.writeTimeout(60, TimeUnit.SECONDS);
        builder.readTimeout(60, TimeUnit.SECONDS);
        builder.addInterceptor(new NetInterceptor());
        return builder.build();
    }

    /**
     * Prints the throwable's stack trace into a StringWriter and returns the text, including
     * causes.
     */
    public static String getTrace(Throwable t) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter writer = new PrintWriter(stringWriter);
        t.printStackTrace(writer);
        StringBuffer buffer = stringWriter.getBuffer();
        return buffer.toString();
    }

    /**
     * Sets the player container's width and height in pixels and reapplies the layout params so
     * the change takes effect.
     */
    private void changeVideoContainerLp(int width, int height) {
        ViewGroup.LayoutParams lp = player_lay.getLayoutParams();
        lp.width = width;
        lp.height = height;
        player_lay.setLayoutParams(lp);
    }


    /**
     * titleEdit.setText fires the TextWatcher, which stores the title in sendBean before the
     * isFull() check below. The cover is shown from a resized URL, while sendBean keeps the
     * original thumbnail URL. The playlist download then starts.
     */
    private void setupPlayer(String playbackUrl,String thumbnail,String title, String categoryTitle) {
        mPlayer.setPostInfo(thumbnail, categoryTitle);
        titleEdit.setText(title);
        categoryTv.setText(categoryTitle);
        sendBean.thumbnailUrl = thumbnail;
        resetTv.setVisibility(View.VISIBLE);
        showImgLayout(true);
        bottomTv.setEnabled(sendBean.isFull());
        GlideApp.with(mActivity).load(ImageUtil.SIHResize(thumbnail, ImageUtil.SIH_RESIZE_THUMBNAIL_MEDIAN)).into(coverImg);
        final DownloadFileTask task = new DownloadFileTask(ReplayEditActivity.this, playbackUrl);
        task.execute();
    }

    /**
     * The activity is held only through a WeakReference, so a pending task does not keep a
     * destroyed activity alive; onPostExecute bails out if it has been collected.
     */
    private static class DownloadFileTask extends AsyncTask<Void, Void, String> {
        private WeakReference<ReplayEditActivity> fragmentReference;
        private String urlStr = "";
        private DownloadFileTask(ReplayEditActivity fragment, String url) {
            this.fragmentReference = new WeakReference<>(fragment);
            this.urlStr = url;
        }

        @Override
        protected String doInBackground(Void... voids) {
            BufferedReader br = null;
            InputStream inputStream = null;
            try {
                URL url = new URL(urlStr);
                // The connection is wrapped by Firebase Performance Monitoring; the timeouts are
                // 60 s for both connect and read.
                HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                connection.setConnectTimeout(60 * 1000);
                connection.setReadTimeout(60 * 1000);

                if (connection.getResponseCode() >= 400) {
                    return null;
                }
                inputStream = connection.getInputStream();
                br = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder sb = new StringBuilder();
                String tmp = "";
                while ((tmp = br.readLine()) != null) {
                    sb.append(tmp).append("\r\n");
                }
                String result = sb.toString();
                return result;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (br != null) {
                    try {
                        br.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            LogUtil.d(result+"result"+urlStr);
            final ReplayEditActivity activity = fragmentReference.get();
            if (activity == null || activity.mPlayer == null)
                return;

            if (!TextUtils.isEmpty(result)) {
                LinkedHashMap<String, String> map = M3u8Parser.getInstance().parse(activity.mActivity, result);
                JZDataSource dataSource = new JZDataSource(map, "");
                dataSource.currentUrlIndex = 0;
                dataSource.headerMap.put("key", "value");
                activity.mPlayer.setUp(dataSource, 0, JZMediaExo.class);
            } else {
                activity.mPlayer.setUp(urlStr, "", 0, JZMediaExo.class);
            }
            // The start button is clicked only when the player state is not 5.
            if(activity.mPlayer.state != 5){
                activity.mPlayer.startButton.performClick();
            }
        }
    }



    @Override
    protected void onStop() {
        // The start button is clicked here only when the state is 5, the same value onPostExecute
        // checks.
        if(mPlayer.state == 5){
            mPlayer.startButton.performClick();

        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases every Jzvd player and resets the static SAVE_PROGRESS that initView turned on,
        // so other screens keep the default.
        Jzvd.releaseAllVideos();
        Jzvd.SAVE_PROGRESS = false;
    }

    @Override
    public void onBackPressed() {
        try {

            // When Jzvd.backPress() returns true the player has handled the press. An exception
            // from it falls through to normal back handling.
            if (Jzvd.backPress()) {
                return;
            }
        }catch (Exception ex){

        }
        super.onBackPressed();
    }


}
