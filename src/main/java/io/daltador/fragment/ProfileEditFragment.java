/*
 * Full-screen dialog where the signed-in user edits their display name and avatar, or deletes
 * their account. Name edits are debounced for 500 ms, checked locally for a length of 3–20 and for
 * format, then checked by a server query that enables the Update button when the name is free. An
 * avatar is taken with the camera or picked from the gallery, cropped square with UCrop, and
 * uploaded over multipart Retrofit; the returned URL becomes newAvatar. Update sends one GraphQL
 * mutation carrying newName and newAvatar, posts an UpdateUserEvent and closes. Account deletion
 * goes through two dialogs before the delete mutation runs.
 */
package io.daltador.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.PermissionChecker;

import butterknife.BindView;
import butterknife.OnClick;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloCallback;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.gyf.immersionbar.ImmersionBar;
import com.yalantis.ucrop.UCrop;

import go.daltador.CheckDisplayNameQuery;
import go.daltador.UpdateUserMutation;
import go.daltador.UserDeleteMutation;
import go.daltador.fragment.ErrorFragment;
import go.daltador.type.UpdateUserInput;

import io.daltador.Constants.DaltaDorConstant;
import io.daltador.DaltaDorApp;
import io.daltador.R;
import io.daltador.activity.live.dialog.DeleteAccountConfirmDialog;
import io.daltador.activity.live.dialog.DeleteAccountHintDialog;
import io.daltador.base.FullDialog;
import io.daltador.bean.UploadResp;
import io.daltador.bean.UserBean;
import io.daltador.eventbus.UpdateUserEvent;
import io.daltador.network.ApiClient;
import io.daltador.network.ApiService;
import io.daltador.notification.FirebaseUtil;
import io.daltador.util.DialogUtil;
import io.daltador.util.ErrorUtil;
import io.daltador.util.ImageUtil;
import io.daltador.util.KeyboardUtil;
import io.daltador.util.LogUtil;
import io.daltador.util.MyToastUtil;
import io.daltador.util.ToastUtils;
import io.daltador.util.UserUtil;
import io.daltador.util.Utils;
import io.daltador.widget.GlideApp;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

import javax.annotation.Nonnull;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ProfileEditFragment extends FullDialog {
    /**
     * Request codes that let onActivityResult tell a camera capture from a gallery pick; crop
     * results arrive under UCrop.REQUEST_CROP instead.
     */
    private static final int CAMERA_REQUEST = 2;
    private static final int IMAGE_PICK_CODE = 1;
    /**
     * Snapshot of the current user read in initData; initView closes the dialog when it is null.
     */
    private UserBean self;
    /**
     * Set only when Update is pressed and the typed name differs and passes the checks; null means
     * no name change is sent.
     */
    private String newName;
    /**
     * Image URL returned by a successful upload; stays null until one completes.
     */
    private String newAvatar;

    @BindView(R.id.rightTv)
    TextView mTxtUpdate;
    @BindView(R.id.avatar)
    ImageView mImgAvatar;

    @BindView(R.id.name)
    EditText mTxtName;
    @BindView(R.id.delete_account_tv) TextView delete_account_tv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    /**
     * When true, the delete-account link is hidden; it is read once in initView.
     */
    boolean hideDelete = false;
    /**
     * Path of the most recent temp file made by createImageFile. The camera writes into it, and
     * the CAMERA_REQUEST result reads it back, so it is kept in the saved state.
     */
    private String imageFilePath;
    /**
     * Requests only the camera permission. On grant it does nothing further, so the user must tap
     * the camera option again; on denial it shows an error toast.
     */
    ActivityResultLauncher<String> permissionLauncher;

    @Override
    protected int initLayoutRes() {
        return R.layout.fragment_profile_edit;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the capture path so that a camera result delivered after the fragment was
        // recreated still finds its file.
        if (savedInstanceState != null) {
            imageFilePath = savedInstanceState.getString("imageFilePath");
        }
        setStyle(STYLE_NORMAL, R.style.Dialog_END);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imageFilePath", imageFilePath);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Sets a transparent status bar and soft-keyboard resize mode before the base class
        // handles the view.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .transparentStatusBar()
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .statusBarColor(R.color.red)
                .init();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void initData() {
        self = UserUtil.getInstance().getUser();
        // Must be registered here, before the fragment starts, as the androidx result API
        // requires.
        permissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                new ActivityResultCallback<Boolean>() {
                    @Override
                    public void onActivityResult(Boolean isGranted) {
                        if (!isGranted) {
                            ToastUtils.INSTANCE.show(R.string.err_1001);
                        }
                    }
                }
        );
    }

    @Override
    protected void initView() {
        // With no logged-in user there is nothing to edit, so the dialog closes without a state
        // check.
        if (self == null) {
            dismissAllowingStateLoss();
            return;
        }
        delete_account_tv.setVisibility(hideDelete ? View.GONE : View.VISIBLE);
        titleTv.setText(getString(R.string.my_profile));
        mTxtUpdate.setText(getString(R.string.update));
        GlideApp.with(mActivity).load(self.getAvatar()).placeholder(R.drawable.holder_avatar).into(mImgAvatar);
        // Update starts disabled; a successful name check or avatar upload enables it.
        mTxtUpdate.setEnabled(false);
        mTxtName.setText(self.getDisplayname());
        // The watcher is added after setText, so the initial name does not trigger a server check.
        mTxtName.addTextChangedListener(new TextWatcher() {
            private final long DELAY = 500;
            // Created on the UI thread, so the debounced check runs there and may touch views.
            Handler handler = new Handler();
            Runnable runnable;

            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Debounce: validate only after typing pauses
                handler.removeCallbacks(runnable);
                // The runnable reads the editable when it fires, so only the text present after
                // the pause is checked. Typing "abc" quickly gives one check of "abc".
                handler.postDelayed(runnable = () -> {
                    String displayName = editable.toString();
                    validateDisplayName(displayName);
                }, DELAY);
            }
        });
    }

    @OnClick({
            R.id.avatar_lay,
            R.id.delete_account_tv,
            R.id.rightTv,
            R.id.title_finishTv,
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_finishTv: {
                dismiss();
                break;
            }
            case R.id.rightTv:
                KeyboardUtil.hideKeyboard(mActivity, mTxtName);
                String displayName = mTxtName.getText().toString();
                // Reset on each press so a name from an earlier press is never resent.
                newName = null;
                // Repeats the length rule and requires no error on the field, so a name flagged as
                // taken or invalid is left out. For example, "ab" fails the length test and leaves
                // newName null.
                if (self != null
                        && !self.getDisplayname().equals(displayName)
                        && displayName.length() >= 3
                        && displayName.length() <= 20
                        && TextUtils.isEmpty(mTxtName.getError())) {
                    newName = displayName;
                }
                // Neither the name nor the avatar changed, so the dialog closes without a request.
                if (TextUtils.isEmpty(newName) && TextUtils.isEmpty(newAvatar)) {
                    dismiss();
                } else {
                    updateUser();
                }
                break;
            case R.id.avatar_lay: {
                //Show select image pick dialog
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                // Item index 0 is the camera, 1 is the gallery and 2 is cancel, matching the which
                // checks below.
                builder.setItems(new CharSequence[]
                                {getString(R.string.take_photo),
                                        getString(R.string.choose_photo),
                                        getString(R.string.cancel)},
                        (dialog, which) -> {
                            if (which == 0) {
                                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                File photoFile = null;
                                try {
                                    // Also records imageFilePath. On IOException photoFile stays
                                    // null and the camera is not launched.
                                    photoFile = createImageFile();
                                } catch (IOException ex) {
                                    // Error occurred while creating the File
                                }
                                if (photoFile != null) {
                                    // The authority must match a FileProvider declared in the
                                    // manifest, or getUriForFile throws.
                                    Uri photoURI = FileProvider.getUriForFile(mActivity,
                                            "io.daltador.provider",
                                            photoFile);
                                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                                    try {
                                        // Without the permission, only the request is made and the
                                        // camera is not started in this pass.
                                        if (PermissionChecker.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PermissionChecker.PERMISSION_GRANTED) {
                                            startActivityForResult(takePictureIntent, CAMERA_REQUEST);
                                        } else {
                                            permissionLauncher.launch(Manifest.permission.CAMERA);
                                        }
                                    } catch (ActivityNotFoundException e) {
                                        // Thrown by startActivityForResult when no app handles
                                        // image capture.
                                        ToastUtils.INSTANCE.show(R.string.camera_not_found);
                                    }
                                }
                            } else if (which == 1) {
                                Intent intent = new Intent();
                                intent.setType("image/*");
                                intent.setAction(Intent.ACTION_GET_CONTENT);
                                    startActivityForResult(intent, IMAGE_PICK_CODE);
                            } else {
                                dialog.dismiss();
                            }
                        });
                builder.show();
            }
            break;
            case R.id.delete_account_tv: {
                // Two-step delete: the hint dialog opens a confirm dialog that passes the entered
                // password to deleteUser, then the hint dialog closes itself.
                DeleteAccountHintDialog accountHintDialog = new DeleteAccountHintDialog();
                accountHintDialog.setClickListener(() -> {
                    DeleteAccountConfirmDialog dialog = new DeleteAccountConfirmDialog();
                    dialog.setClickListener(this::deleteUser);
                    dialog.show(mActivity.getSupportFragmentManager(), dialog.getTag());
                    accountHintDialog.dismiss();
                });
                accountHintDialog.show(mActivity.getSupportFragmentManager(), accountHintDialog.getTag());
            }
            break;
        }
    }

    /**
     * Sends the delete mutation with the password. Callbacks return early if the fragment is no
     * longer attached. A server error message is shown as a long toast. On success the push token
     * is deregistered through FirebaseUtil and the dialog closes. A network failure only hides the
     * loader.
     */
    private void deleteUser(String password) {
        showLoadingDialog();
        ApolloCallback<UserDeleteMutation.Data> apolloCallback = new ApolloCallback<>(new ApolloCall.Callback<UserDeleteMutation.Data>() {
            @Override
            public void onResponse(@Nonnull Response<UserDeleteMutation.Data> response) {
                if (!isAdded()) {
                    return;
                }
                hideLoadingDialog();
                if (response.getData().userDelete().err() != null) {
                    MyToastUtil.showLongToast(response.getData().userDelete().err().fragments().errorFragment().message());
                } else {
                    FirebaseUtil.getInstance().deregisterToken(mActivity, true);
                    dismiss();
                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
                if (!isAdded()) {
                    return;
                }
                hideLoadingDialog();
            }
        }, uiHandler);
        UserDeleteMutation userDeleteMutation = UserDeleteMutation.builder().password(password).build();
        ApiClient.getApolloClient(mActivity).mutate(userDeleteMutation).enqueue(apolloCallback);
    }


    /**
     * Builds the callback first, then shows progress and disables Update so a second press cannot
     * send a duplicate mutation while one is pending. A response re-enables the button, shows a
     * server error through ErrorUtil, or on success posts UpdateUserEvent for subscribers and
     * closes.
     */
    private void updateUser() {
        ApolloCallback<UpdateUserMutation.Data> callback = new ApolloCallback<>(new ApolloCall.Callback<UpdateUserMutation.Data>() {

            @Override
            public void onResponse(Response<UpdateUserMutation.Data> response) {
                DialogUtil.hideProgress(mActivity);
                mTxtUpdate.setEnabled(true);
                UpdateUserMutation.UserUpdate userUpdate = response.getData().userUpdate();
                if (userUpdate.err() != null) {
                    ErrorFragment error = userUpdate.err().fragments().errorFragment();
                    ErrorUtil.showError(mActivity, error);
                    return;
                }
                EventBus.getDefault().post(new UpdateUserEvent());
                dismiss();
            }

            @Override
            public void onFailure(ApolloException e) {
                DialogUtil.hideProgress(mActivity);
                try {
                    mTxtUpdate.setEnabled(true);
                } catch (Exception exception) {

                }

            }
        }, uiHandler);
        DialogUtil.showProgress(mActivity);
        mTxtUpdate.setEnabled(false);
        // Either field may be null when only the other one changed.
        UpdateUserMutation updateUserMutation = UpdateUserMutation.builder()
                .user(UpdateUserInput.builder()
                        .avatar(newAvatar)
                        .displayname(newName)
                        .build())
                .build();
        ApiClient.getApolloClient(mActivity).mutate(updateUserMutation).enqueue(callback);
    }

    /**
     * Called from the debounced runnable, which may fire after detach, hence the isAdded guard. An
     * out-of-range length such as "Jo" (2) disables Update with an error. An unchanged name
     * returns and leaves the button as it is. A name that fails the format check is rejected
     * locally, and only names that pass go to the server.
     */
    private void validateDisplayName(String newName) {
        if (!isAdded()) {
            return;
        }
        if (newName.length() < 3 || newName.length() > 20) {
            mTxtUpdate.setEnabled(false);
            mTxtName.setError(getString(R.string.invalid_length));
        } else {
            if (self != null && newName.equals(self.getDisplayname())) {
                return;
            }
            if (Utils.isValidDisplayName(newName)) {
                checkDisplayName(newName);
            } else {
                mTxtUpdate.setEnabled(false);
                mTxtName.setError(getString(R.string.invalid_displayname));
            }
        }
    }

    /**
     * Asks the server whether the name is available. A false answer sets the taken error; a true
     * answer or null data enables Update. A failure leaves the UI unchanged.
     */
    private void checkDisplayName(String newName) {
        ApolloCallback<CheckDisplayNameQuery.Data> callback = new ApolloCallback<>(new ApolloCall.Callback<CheckDisplayNameQuery.Data>() {
            @Override
            public void onResponse(Response<CheckDisplayNameQuery.Data> response) {
                if (!isAdded()) {
                    return;
                }
                if (response.getData() != null && !response.getData().displayNameIsValid()) {
                    mTxtName.setError(getString(R.string.displayname_taken));
                } else {
                    mTxtUpdate.setEnabled(true);
                }
            }


            @Override
            public void onFailure(ApolloException e) {
            }
        }, uiHandler);
        CheckDisplayNameQuery checkDisplayNameQuery = CheckDisplayNameQuery.builder().displayName(newName).build();
        ApiClient.getApolloClient(mActivity).query(checkDisplayNameQuery).enqueue(callback);
    }

    /**
     * Gallery and camera results both feed startCrop, and crop results feed handleCropResult.
     * UCrop.RESULT_ERROR is handled whatever the request code, and cancelled results are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if ((requestCode == IMAGE_PICK_CODE) && data != null && data.getData() != null) {
                Uri uri = data.getData();
                // The picked URI is decoded to a bitmap, written to a local file, and that file
                // URI is handed to the cropper.
                Bitmap photoBitmap = ImageUtil.getBitmap(mActivity, uri);
                if (photoBitmap == null) {
                    Toast.makeText(mActivity, R.string.get_image_failed, Toast.LENGTH_SHORT).show();
                } else {
                    File file = ImageUtil.convertBitmap2File(photoBitmap);
                    startCrop(Uri.fromFile(file));
                }
            } else if (requestCode == CAMERA_REQUEST) {
                // Depends on imageFilePath having been set by createImageFile before the camera
                // was launched.
                startCrop(Uri.fromFile(new File(imageFilePath)));
            } else if (requestCode == UCrop.REQUEST_CROP) {
                handleCropResult(data);
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            handleCropError(data);
        }
    }

    /**
     * Opens UCrop with app colours and a 1:1 aspect ratio. start(mActivity, this) routes the
     * result back to this fragment's onActivityResult with UCrop.REQUEST_CROP.
     */
    private void startCrop(Uri srcUri) {
        UCrop.Options options = new UCrop.Options();
        options.setActiveControlsWidgetColor(getResources().getColor(R.color.daltador));
        int statusBarColor = ContextCompat.getColor(mActivity, R.color.dark);
        options.setStatusBarColor(statusBarColor);
        int mToolbarColor = ContextCompat.getColor(mActivity, R.color.gray_dark);
        options.setToolbarColor(mToolbarColor);
        int toolbarWidgetColor = ContextCompat.getColor(mActivity, R.color.white);
        options.setToolbarWidgetColor(toolbarWidgetColor);
        int dimmedLayerColor = ContextCompat.getColor(mActivity, R.color.gray);
        options.setDimmedLayerColor(dimmedLayerColor);

        File file = null;
        try {
            // A fresh temp file is the crop destination; this also overwrites imageFilePath with
            // its path.
            file = createImageFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        UCrop.of(srcUri, Uri.fromFile(file))
                .withAspectRatio(1.0f, 1.0f)
                .withOptions(options)
                .start(mActivity, this);
    }

    private void handleCropResult(Intent result) {
        // UCrop puts the cropped image's URI in the result intent; its path is turned into a File
        // for upload.
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null && resultUri.getPath() != null) {
            File resultFile = new File(resultUri.getPath());
            uploadThumbnail(resultFile);
        } else {
            Toast.makeText(mActivity, R.string.get_image_failed, Toast.LENGTH_SHORT).show();
        }
    }

    private void handleCropError(Intent result) {
        // UCrop stores any failure in the result intent; with none, a generic failure toast is
        // shown.
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            Log.e("UCrop", "handleCropError: ", cropError);
            Toast.makeText(mActivity, cropError.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(mActivity, R.string.get_image_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Creates a uniquely named .jpg in the app cache directory, marks it for deletion on VM exit,
     * and records its path in imageFilePath for the camera and crop steps.
     */
    private File createImageFile() throws IOException {
        // Create an image file
        File storageDir = DaltaDorApp.getContext().getCacheDir();
        File image = File.createTempFile(
                "temp", // prefix
                ".jpg", // suffix
                storageDir // directory
        );
        image.deleteOnExit();
        imageFilePath = image.getAbsolutePath();
        return image;
    }

    private void uploadThumbnail(File file) {
        DialogUtil.showProgress(mActivity);

        // A new Retrofit instance is built for each upload against the upload base URL, with Gson
        // parsing the UploadResp body.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DaltaDorConstant.UPLOAD_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ApiService service = retrofit.create(ApiService.class);
        MultipartBody.Builder partBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("avatar", file.getName(),
                        RequestBody.create(MediaType.parse("image/*"), file));
        Call<UploadResp> call = service.uploadAvatar(partBuilder.build());
        call.enqueue(new Callback<UploadResp>() {
            @Override
            public void onResponse(Call<UploadResp> call, retrofit2.Response<UploadResp> response) {
                LogUtil.d(response.toString());
                DialogUtil.hideProgress(mActivity);

                // On success, the URL is stored and shown and Update is enabled; the profile
                // changes only when Update is pressed. Unsuccessful responses only hide the
                // progress dialog.
                if (response.isSuccessful() && response.body() != null) {
                    LogUtil.d(response.body().imgURL);
                    newAvatar = response.body().imgURL;
                    GlideApp.with(mActivity).load(newAvatar).into(mImgAvatar);
                    mTxtUpdate.setEnabled(true);
                }
            }

            @Override
            public void onFailure(Call<UploadResp> call, Throwable t) {
                LogUtil.d(t + "hhhh");
                DialogUtil.hideProgress(mActivity);
            }
        });
    }

    /**
     * Renders a throwable's full stack trace into a String by printing it to an in-memory writer.
     */
    public static String getTrace(Throwable t) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter writer = new PrintWriter(stringWriter);
        t.printStackTrace(writer);
        return stringWriter.getBuffer().toString();
    }
}
