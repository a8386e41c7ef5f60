/*
 * Completes sign-up for a user arriving from a third-party login, where the "state" extra picks
 * the provider and the "accessToken" extra carries its token. initData looks up the email tied to
 * that token and shows it. Confirming runs a local display-name check, then a server availability
 * check, then the captcha dialog, and only then registerUser, which sends one of three register
 * mutations. On success the user and login token are stored and RecommendActivity opens. The
 * avatar is either a random default URL or a camera or gallery image that is cropped square and
 * uploaded, and its URL ends up in imgUrl.
 */
package io.daltador.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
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
import com.facebook.appevents.AppEventsLogger;
import com.yalantis.ucrop.UCrop;

import de.hdodenhof.circleimageview.CircleImageView;

import go.daltador.CheckDisplayNameQuery;
import go.daltador.FbRegisterMutation;
import go.daltador.GetEmailByThirdLoginTokenQuery;
import go.daltador.GoogleRegisterMutation;
import go.daltador.TwitchRegisterMutation;
import go.daltador.fragment.ErrorFragment;
import go.daltador.fragment.MeFragment;
import go.daltador.fragment.RegisterResp;
import go.daltador.type.DeviceType;
import go.daltador.type.GetEmailByThirdLoginTokenInput;
import go.daltador.type.ThirdLoginMethod;
import go.daltador.type.ThirdPartyRegisterInput;

import io.daltador.Constants.DaltaDorConstant;
import io.daltador.DaltaDorApp;
import io.daltador.R;
import io.daltador.app.cloudflare.CLoudFlareDialog;
import io.daltador.base.BaseActivity;
import io.daltador.bean.UploadResp;
import io.daltador.bean.UserBean;
import io.daltador.eventbus.FinishEvent;
import io.daltador.network.ApiClient;
import io.daltador.network.ApiService;
import io.daltador.notification.FirebaseUtil;
import io.daltador.util.AppBusinessUtil;
import io.daltador.util.DialogUtil;
import io.daltador.util.ErrorUtil;
import io.daltador.util.ImageUtil;
import io.daltador.util.KeyboardUtil;
import io.daltador.util.LoginUtil;
import io.daltador.util.SoftKeyBoardListener;
import io.daltador.util.StringUtil;
import io.daltador.util.ToastUtils;
import io.daltador.util.UserUtil;
import io.daltador.util.Utils;
import io.daltador.widget.GlideApp;

import java.io.File;
import java.io.IOException;

import javax.annotation.Nonnull;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class WalletActivity extends BaseActivity {
    /**
     * Request code for the gallery intent; onActivityResult matches it to send the picked image to
     * cropping.
     */
    private static final int IMAGE_PICK_CODE = 1;
    /**
     * Matched in onActivityResult, where it crops the file at imageFilePath; the camera flow shown
     * here reports through the takePic launcher instead.
     */
    private static final int CAMERA_REQUEST = 2;

    @BindView(R.id.avatar)
    CircleImageView mImgAvatar;
    @BindView(R.id.display_name)
    EditText mTxtDisplayName;
    @BindView(R.id.confirm_btn)
    Button mBtnConfirm;
    @BindView(R.id.scroll_view)
    ScrollView mScrollView;
    @BindView(R.id.root_layout)
    View mLayRoot;
    @BindView(R.id.emailLayout)
    LinearLayout emailLayout;
    @BindView(R.id.emailTv)
    TextView emailTv;
    /**
     * Avatar URL sent with the registration. initView sets it to a random default, the "another"
     * button replaces it, and so does a successful upload in uploadThumbnail.
     */
    private String imgUrl = "";
    /**
     * Refreshed from the edit text by checkEnable and hasError, then read by checkDisplayName and
     * registerUser, so it always holds the text as of the last edit or confirm tap.
     */
    private String displayName;
    /**
     * Absolute path of the newest temp file made by createImageFile. It is saved in the instance
     * state so a camera result that arrives after the activity is recreated can still find the
     * photo.
     */
    private String imageFilePath;

    /**
     * Provider key taken from the "state" extra. Only "facebook", "youtube" and "twitch" match a
     * case in initData and registerUser; any other value sends no email query and no register
     * mutation.
     */
    private String state;
    /**
     * Facebook app-events logger, used by the three register callbacks to record a completed
     * registration.
     */
    private AppEventsLogger logger;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Restores the photo path written by onSaveInstanceState under the same key.
        if (savedInstanceState != null) {
            imageFilePath = savedInstanceState.getString("imageFilePath");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Key must match the one read back in onCreate.
        outState.putString("imageFilePath", imageFilePath);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_wallet;
    }

    /**
     * Camera launcher: the camera writes its photo into the Uri passed to launch, and the launcher
     * reports true or false.
     */
    ActivityResultLauncher<Uri> takePic;
    ActivityResultLauncher<String> permissionLauncher;

    /**
     * Registers both result launchers, then reads the intent extras and starts the email lookup
     * for the chosen provider.
     */
    @Override
    protected void initData() {
        // Launchers must be registered while the activity is being created, before it is started,
        // so this happens in setup and not in the click handler.
        takePic = registerForActivityResult(new ActivityResultContracts.TakePicture(), new ActivityResultCallback<Boolean>() {
            @Override
            public void onActivityResult(Boolean result) {
                // A true result means the camera wrote to the file createImageFile just made,
                // whose path is in imageFilePath, so that file goes to cropping.
                if (result && imageFilePath != null) {
                    Uri imageUri = Uri.fromFile(new File(imageFilePath));
                    startCrop(imageUri);
                }
            }
        });
        // Only a denial gets feedback, as a toast. A grant does not launch the camera, so the user
        // picks "Take photo" again.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ActivityResultCallback<Boolean>() {
            @Override
            public void onActivityResult(Boolean result) {
                if (!result) {
                    ToastUtils.INSTANCE.show(R.string.err_1001);
                }
            }
        });

        state = getIntent().getStringExtra("state");

        logger = AppEventsLogger.newLogger(this, this.getString(R.string.facebook_app_id));
        String accessToken = getIntent().getStringExtra("accessToken");
        // Maps the provider key to the login method of the email query; "youtube" is sent as
        // GOOGLE.
        switch (state) {
            case "facebook":
                getEmailByThirdLoginTokenQuery(GetEmailByThirdLoginTokenInput.builder().token(accessToken).method(ThirdLoginMethod.FACEBOOK).build());
                break;
            case "youtube":
                getEmailByThirdLoginTokenQuery(GetEmailByThirdLoginTokenInput.builder().token(accessToken).method(ThirdLoginMethod.GOOGLE).build());
                break;
            case "twitch":
                getEmailByThirdLoginTokenQuery(GetEmailByThirdLoginTokenInput.builder().token(accessToken).method(ThirdLoginMethod.TWITCH).build());
                break;
        }
    }

    @Override
    protected void initView() {
        // Random default avatar. Utils.getRandomNum fills the %1$d slot, so a return value of 3
        // gives a name ending in default3.png.
        imgUrl = String.format("https://images.cdn.example/avatar/default%1$d.png", Utils.getRandomNum());
        GlideApp.with(this).load(imgUrl).placeholder(R.color.gray_light).into(mImgAvatar);

        // Only afterTextChanged does anything: after every edit it runs checkEnable, so the
        // confirm button tracks whether the field is empty.
        mTxtDisplayName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkEnable();
            }
        });

        // Scrolls to the bottom when the keyboard opens, so the field and button stay above it,
        // and back to the top when it closes. post defers the scroll until the pending layout
        // pass.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                mScrollView.post(() -> mScrollView.smoothScrollTo(0, mScrollView.getHeight()));
            }

            @Override
            public void keyBoardHide(int height) {
                mScrollView.post(() -> mScrollView.smoothScrollTo(0, 0));
            }
        });

        // Tapping the background hides the keyboard. Returning false leaves the touch unconsumed,
        // so child views still get it.
        mLayRoot.setOnTouchListener((view, motionEvent) -> {
            KeyboardUtil.hideSoftInput(WalletActivity.this);
            return false;
        });
    }

    @OnClick({R.id.another, R.id.back, R.id.confirm_btn, R.id.upload})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.another: //生成随机头像
                imgUrl = String.format("https://images.cdn.example/avatar/default%1$d.png", Utils.getRandomNum());
                GlideApp.with(this).load(imgUrl).placeholder(R.color.gray_light).into(mImgAvatar);
                break;
            case R.id.back: //监听返回事件
                finish();
                break;
            case R.id.confirm_btn: //监听用户名监测事件
                KeyboardUtil.hideSoftInput(this);
                // Local validation runs first; the network name check starts only when hasError
                // finds nothing.
                if (!hasError()) {
                    checkDisplayName();
                }
                break;
            case R.id.upload: //拍照或者相册的选择
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // The index "which" follows this array: 0 opens the camera, 1 opens the gallery,
                // and 2 or anything else only closes the dialog.
                builder.setItems(new CharSequence[]
                                {"Take photo", "Choose from Library", "Cancel"},
                        (dialog, which) -> {
                            switch (which) {
                                case 0:
                                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                    File photoFile = null;
                                    // If the temp file cannot be created, photoFile stays null and
                                    // the camera step is skipped without a message.
                                    try {
                                        photoFile = createImageFile();
                                    } catch (IOException ex) {

                                    }
                                    if (photoFile != null) {
                                        // The authority string must match the FileProvider
                                        // declared in the app manifest, or getUriForFile throws.
                                        Uri photoURI = FileProvider.getUriForFile(this,
                                                "io.daltador.provider",
                                                photoFile);
                                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);

                                        // With the CAMERA permission granted the launcher opens
                                        // the camera on photoURI; otherwise only the permission
                                        // prompt is shown.
                                        if (PermissionChecker.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                                            takePic.launch(photoURI);
                                        } else {
                                            permissionLauncher.launch(Manifest.permission.CAMERA);
                                        }
                                    }
                                    break;
                                case 1:
                                    // Gallery pick through ACTION_GET_CONTENT for any image type;
                                    // the result comes back in onActivityResult under
                                    // IMAGE_PICK_CODE.
                                    Intent intent = new Intent();
                                    intent.setType("image/*");
                                    intent.setAction(Intent.ACTION_GET_CONTENT);
                                    startActivityForResult(intent, IMAGE_PICK_CODE);
                                    break;
                                case 2:
                                default:
                                    dialog.dismiss();
                                    break;
                            }

                        });
                builder.show();
                break;
        }
    }

    /**
     * Disables the button first and re-enables it only for non-empty text. An empty field leaves
     * it disabled, while "a" enables it even if hasError will reject it later.
     */
    private void checkEnable() {
        mBtnConfirm.setEnabled(false);
        displayName = mTxtDisplayName.getText().toString();
        if (!TextUtils.isEmpty(displayName)) {
            mBtnConfirm.setEnabled(true);
        }
    }

    /**
     * Returns true and shows an inline error on the field when Utils.isValidDisplayName rejects
     * the current text. It also stores that text in displayName for the server check.
     */
    private boolean hasError() {
        boolean hasError = false;

        displayName = mTxtDisplayName.getText().toString();
        if (!Utils.isValidDisplayName(displayName)) {
            mTxtDisplayName.setError(getString(R.string.invalid_displayname));
            hasError = true;
        }

        return hasError;
    }

    /**
     * Analytics label read by onRegisterSuccess. It stays "facebook" unless registerUser switches
     * it for the youtube or twitch flows.
     */
    String registerType = "facebook";

    /**
     * Runs only after the captcha succeeds. It reuses the provider token from the intent, sends an
     * empty username together with the chosen display name and avatar URL, and adds the stored
     * referrer, which is cleared after a successful registration.
     */
    private void registerUser(String captchaToken) {
        String token = getIntent().getStringExtra("accessToken");
        String referrer = LoginUtil.getInstance().getReferrer(this);
        ThirdPartyRegisterInput input = ThirdPartyRegisterInput.builder().recaptchaToken(captchaToken).username("").displayname(displayName).avatar(imgUrl).accessToken(token).referrer(referrer).deviceType(DeviceType.ANDROID).build();

        // registerType is set before the mutation is sent, because the success callback reads it
        // when logging.
        switch (state) {
            case "facebook":
                fbRegister(input);
                break;
            case "youtube":
                registerType = "youtube";
                googleRegister(input);
                break;
            case "twitch":
                registerType = "twitch";
                twitchRegister(input);
                break;
        }
    }

    /**
     * Shows a progress dialog and asks the server whether displayName is free. A taken name puts
     * an error on the field; any other response, including one with no data, moves on to the
     * captcha. A network failure only hides the progress dialog.
     */
    private void checkDisplayName() {
        ApolloCallback<CheckDisplayNameQuery.Data> callback = new ApolloCallback<>(new ApolloCall.Callback<CheckDisplayNameQuery.Data>() {
            @Override
            public void onResponse(Response<CheckDisplayNameQuery.Data> response) {
                DialogUtil.hideProgress(WalletActivity.this);
                if (response.getData() != null && !response.getData().displayNameIsValid()) {
                    mTxtDisplayName.setError(getString(R.string.displayname_taken));
                } else {
                    initReCAPTCHA();
                }
            }

            @Override
            public void onFailure(ApolloException e) {
                DialogUtil.hideProgress(WalletActivity.this);
            }
        }, uiHandler);
        DialogUtil.showProgress(this);
        CheckDisplayNameQuery query = CheckDisplayNameQuery.builder().displayName(displayName).build();
        ApiClient.getApolloClient(this).query(query).enqueue(callback);
    }

    /**
     * Sends the Facebook register mutation. The response holds either a user or an error: a user
     * with a private access token finishes registration, a user without one gets a "try login"
     * toast, and an error goes to ErrorUtil.
     */
    private void fbRegister(ThirdPartyRegisterInput input) {
        ApolloCallback<FbRegisterMutation.Data> callback = new ApolloCallback<>(new ApolloCall.Callback<FbRegisterMutation.Data>() {
            @Override
            public void onResponse(@Nonnull Response<FbRegisterMutation.Data> response) {
                DialogUtil.hideProgress(WalletActivity.this);
                // Empty data only closes the progress dialog; nothing is shown to the user.
                if (response.getData() == null) {
                    return;
                }
                RegisterResp resp = response.getData().registerWithFacebook().fragments().registerResp();
                if (resp.me() != null) {
                    MeFragment me = resp.me().fragments().meFragment();
                    // The token on the user's private part is what becomes the stored login token,
                    // so a user without it is not signed in.
                    if (me.private_() != null && !TextUtils.isEmpty(resp.me().private_().accessToken())) {
                        String accessToken = resp.me().private_().accessToken();
                        String bonus = resp.bonus();
                        // The bonus string is converted using integer division by 100000, so
                        // "250000" gives 2 and "99999" gives 0. The result is passed on as the
                        // bonus extra.
                        int dlt = Integer.parseInt(bonus) / 100000;
                        onRegisterSuccess(me, accessToken, dlt);

                        Bundle metaBundle = new Bundle();
                        metaBundle.putString("fb_registration_method", "facebook");
                        // Records the standard completed-registration event with the provider as
                        // the method.
                        logger.logEvent("fb_mobile_complete_registration", metaBundle);
                    } else {
                        ToastUtils.INSTANCE.show(R.string.try_login);
                    }
                } else {
                    // When the user is null the response carries an error fragment, which
                    // ErrorUtil shows.
                    ErrorFragment err = resp.err().fragments().errorFragment();
                    ErrorUtil.showError(WalletActivity.this, err);
                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
                DialogUtil.hideProgress(WalletActivity.this);
            }
        }, uiHandler);
        FbRegisterMutation mutation = FbRegisterMutation.builder().input(input).build();
        ApiClient.getApolloClient(this).mutate(mutation).enqueue(callback);
    }

    /**
     * Fills the email row from the provider token. When the string from StringUtil.getString is
     * empty the row becomes INVISIBLE and keeps its space. Any exception while reading the
     * response, such as missing data, is caught and printed, so the row keeps its layout state.
     */
    private void getEmailByThirdLoginTokenQuery(GetEmailByThirdLoginTokenInput input) {
        ApolloCallback<GetEmailByThirdLoginTokenQuery.Data> callback = new ApolloCallback<>(new ApolloCall.Callback<GetEmailByThirdLoginTokenQuery.Data>() {
            @Override
            public void onResponse(@Nonnull Response<GetEmailByThirdLoginTokenQuery.Data> response) {
                try {
                    String email = response.getData().getEmailByThirdLoginToken().email();
                    emailLayout.setVisibility(StringUtil.getString(email).isEmpty() ? View.INVISIBLE : View.VISIBLE);
                    emailTv.setText(email);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
                DialogUtil.hideProgress(WalletActivity.this);
            }
        }, uiHandler);
        GetEmailByThirdLoginTokenQuery getEmailQuery = GetEmailByThirdLoginTokenQuery.builder().input(input).build();
        ApiClient.getApolloClient(this).query(getEmailQuery).enqueue(callback);
    }

    /**
     * Same handling as fbRegister, but it reads the registerWithGoogle field and logs the method
     * as "google".
     */
    private void googleRegister(ThirdPartyRegisterInput input) {
        ApolloCallback<GoogleRegisterMutation.Data> callback = new ApolloCallback<>(new ApolloCall.Callback<GoogleRegisterMutation.Data>() {
            @Override
            public void onResponse(@Nonnull Response<GoogleRegisterMutation.Data> response) {
                DialogUtil.hideProgress(WalletActivity.this);
                if (response.getData() == null) {
                    return;
                }
                RegisterResp resp = response.getData().registerWithGoogle().fragments().registerResp();
                if (resp.me() != null) {
                    MeFragment me = resp.me().fragments().meFragment();
                    if (me.private_() != null && !TextUtils.isEmpty(resp.me().private_().accessToken())) {
                        String accessToken = resp.me().private_().accessToken();
                        String bonus = resp.bonus();
                        // Same bonus scaling as the Facebook flow: integer division by 100000.
                        int dlt = Integer.valueOf(bonus) / 100000;
                        onRegisterSuccess(me, accessToken, dlt);
                        Bundle metaBundle = new Bundle();
                        metaBundle.putString("fb_registration_method", "google");
                        logger.logEvent("fb_mobile_complete_registration", metaBundle);
                    } else {
                        ToastUtils.INSTANCE.show(R.string.try_login);
                    }
                } else {
                    ErrorFragment err = resp.err().fragments().errorFragment();
                    ErrorUtil.showError(WalletActivity.this, err);
                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
                DialogUtil.hideProgress(WalletActivity.this);
            }
        }, uiHandler);
        GoogleRegisterMutation mutation = GoogleRegisterMutation.builder().input(input).build();
        ApiClient.getApolloClient(this).mutate(mutation).enqueue(callback);
    }

    /**
     * Same handling as the other two register methods, reading registerWithTwitch and logging
     * "twitch".
     */
    private void twitchRegister(ThirdPartyRegisterInput input) {
        ApolloCallback<TwitchRegisterMutation.Data> callback = new ApolloCallback<>(new ApolloCall.Callback<TwitchRegisterMutation.Data>() {
            @Override
            public void onResponse(@Nonnull Response<TwitchRegisterMutation.Data> response) {
                DialogUtil.hideProgress(WalletActivity.this);
                if (response.getData() == null) {
                    return;
                }
                RegisterResp resp = response.getData().registerWithTwitch().fragments().registerResp();
                if (resp.me() != null) {
                    // Here the private part is checked on resp.me() before the MeFragment is read;
                    // the outcome matches the other two flows.
                    if (resp.me().private_() != null && !TextUtils.isEmpty(resp.me().private_().accessToken())) {
                        MeFragment me = resp.me().fragments().meFragment();
                        String accessToken = resp.me().private_().accessToken();
                        String bonus = resp.bonus();
                        int dlt = Integer.valueOf(bonus) / 100000;
                        onRegisterSuccess(me, accessToken, dlt);
                        Bundle metaBundle = new Bundle();
                        metaBundle.putString("fb_registration_method", "twitch");
                        logger.logEvent("fb_mobile_complete_registration", metaBundle);
                    } else {
                        ToastUtils.INSTANCE.show(R.string.try_login);
                    }
                } else {
                    ErrorFragment err = resp.err().fragments().errorFragment();
                    ErrorUtil.showError(WalletActivity.this, err);
                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
                DialogUtil.hideProgress(WalletActivity.this);
            }
        }, uiHandler);
        TwitchRegisterMutation mutation = TwitchRegisterMutation.builder().input(input).build();
        ApiClient.getApolloClient(this).mutate(mutation).enqueue(callback);
    }

    /**
     * Opens the captcha dialog. When it returns a token, the dialog is dismissed and the token,
     * run through AppBusinessUtil.getCloudflareToken, starts registerUser.
     */
    private void initReCAPTCHA() {
        CLoudFlareDialog dialog = new CLoudFlareDialog();
        dialog.show(mActivity.getSupportFragmentManager(), dialog.getTag());
        dialog.setClickListener(new CLoudFlareDialog.IClickListener() {
            @Override
            public void successToken(String resultToken) {
                dialog.dismiss();
                registerUser(AppBusinessUtil.getCloudflareToken(resultToken));
            }
        });
        Bundle metaBundle = new Bundle();
        metaBundle.putString("title", "SignUpFragment");
        metaBundle.putString("item_category", "email_register");
        metaBundle.putString("eventAction", "recaptcha");
    }

    /**
     * Final step of every successful registration. It logs the register event, stores the user and
     * the login token, registers the push token under the username, and clears the used referrer.
     * It then opens RecommendActivity with the bonus, posts a FinishEvent on the default bus for
     * any subscribed screen, and finishes this one.
     */
    private void onRegisterSuccess(MeFragment user, String token, int dlt) {
        Bundle metaBundle = new Bundle();
        metaBundle.putString("title", "WalletActivity");
        metaBundle.putString("item_category", "user");
        metaBundle.putString("eventAction", "register");
        metaBundle.putString("registerType", registerType);
        metaBundle.putString("item_name", user.username());
        // registerType at this point reflects the provider chosen in registerUser.
        logEvent(metaBundle);
        UserUtil.getInstance().setUser(new UserBean(user));

        UserUtil.getInstance().setLoginToken(this, token);
        FirebaseUtil.getInstance().registerToken(this, user.username());
        LoginUtil.getInstance().clearReferrer(this);
        Intent intent = new Intent(this, RecommendActivity.class);
        intent.putExtra("bonus", dlt);
        startActivity(intent);
        EventBus.getDefault().post(new FinishEvent());
        finish();
    }

    /**
     * Handles three kinds of result: a gallery pick goes to cropping, CAMERA_REQUEST crops the
     * saved photo, and a crop result is shown and uploaded. A crop failure returns
     * UCrop.RESULT_ERROR rather than RESULT_OK, so it is checked separately.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == IMAGE_PICK_CODE && data != null && data.getData() != null) {
                // The picked content is decoded to a bitmap and written to a file by ImageUtil,
                // because the crop step is given a file Uri. A bitmap that fails to decode only
                // shows a toast.
                Bitmap bitmap = ImageUtil.getBitmap(this, data.getData());
                if (bitmap == null) {
                    Toast.makeText(this, R.string.get_image_failed, Toast.LENGTH_SHORT).show();
                } else {
                    startCrop(Uri.fromFile(ImageUtil.convertBitmap2File(bitmap)));
                }
            } else if (requestCode == CAMERA_REQUEST) {
                startCrop(Uri.fromFile(new File(imageFilePath)));
            } else if (requestCode == UCrop.REQUEST_CROP) {
                handleCropResult(data);
            }
        }
        if (resultCode == UCrop.RESULT_ERROR) {
            handleCropError(data);
        }
    }

    /**
     * Sets the crop screen colours and writes the output to a fresh temp file. This overwrites
     * imageFilePath with the output path, so after this call it no longer points at the camera
     * photo.
     */
    private void startCrop(Uri uri) {
        UCrop.Options options = new UCrop.Options();
        options.setActiveControlsWidgetColor(getResources().getColor(R.color.daltador));
        options.setStatusBarColor(ContextCompat.getColor(this, R.color.gray_light));
        options.setToolbarColor(ContextCompat.getColor(this, R.color.white));
        options.setToolbarWidgetColor(ContextCompat.getColor(this, R.color.gray_dark));

        File imageFile = null;
        try {
            imageFile = createImageFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Locks the crop to a 1:1 ratio for the round avatar. start launches the crop screen,
        // whose result returns under UCrop.REQUEST_CROP.
        UCrop.of(uri, Uri.fromFile(imageFile))
                .withAspectRatio(1f, 1f)
                .withOptions(options)
                .start(this);
    }

    /**
     * Shows the cropped local file at once, then uploads it. imgUrl keeps its previous value until
     * the upload response arrives, so a registration sent before then uses the earlier avatar URL.
     */
    private void handleCropResult(Intent data) {
        final Uri resultUri = UCrop.getOutput(data);
        if (resultUri != null) {
            GlideApp.with(this)
                    .load(new File(resultUri.getPath()))
                    .placeholder(R.drawable.holder_avatar)
                    .into(mImgAvatar);
            uploadThumbnail(new File(resultUri.getPath()));
        } else {
            Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Logs the crop error and shows its message, or a generic toast when UCrop returns no
     * throwable.
     */
    private void handleCropError(Intent result) {
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            Log.e("UCrop", "handleCropError: ", cropError);
            Toast.makeText(this, cropError.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "Unexpected error", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Creates a uniquely named "temp…jpg" file in the app cache directory, using createTempFile to
     * add a random middle part. It marks the file for deletion on VM exit. Each call also replaces
     * imageFilePath, which both the camera step and the crop step rely on.
     */
    private File createImageFile() throws IOException {
        String imageFileName = "temp";
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                DaltaDorApp.getContext().getCacheDir()      /* directory */
        );
        image.deleteOnExit();

        imageFilePath = image.getAbsolutePath();
        return image;
    }

    /**
     * Builds a Retrofit client for the upload base URL on every call and posts the file as a
     * multipart form field named "avatar" with its file name. A successful response with a body
     * replaces imgUrl with the returned URL. Failures, and responses without a body, are ignored
     * and leave imgUrl unchanged.
     */
    private void uploadThumbnail(File file) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DaltaDorConstant.UPLOAD_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        //initializing the request body
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/*"), file);
        //building multipart request body to send in request

        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("avatar", file.getName(), requestFile)
                .build();

        ApiService service = retrofit.create(ApiService.class);
        service.uploadAvatar(body).enqueue(new Callback<UploadResp>() {
            @Override
            public void onResponse(Call<UploadResp> call, retrofit2.Response<UploadResp> response) {
                // Only a 2xx response with a parsed body updates the avatar URL used for
                // registration.
                if (response.isSuccessful() && response.body() != null) {
                    imgUrl = response.body().imgURL;
                }
            }

            @Override
            public void onFailure(Call<UploadResp> call, Throwable t) {

            }
        });
    }
}
