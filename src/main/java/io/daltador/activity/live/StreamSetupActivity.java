/*
 * Lets a streamer edit a stream template (title, category, language, tags, replay saving, mature
 * flag, thumbnail) and then request a stream key. initData asks for categories and observes three
 * view-model streams: the dashboard response fills sendBean and the widgets, the language and
 * category responses fill the picker lists, and workInfo records which responses have arrived.
 * Dialogs, the category grid and onActivityResult write the user's choices into sendBean and
 * re-check whether bottomTv may be enabled. Tapping bottomTv copies the widget state into sendBean
 * and saves it with an Apollo mutation; after that, a second mutation returns a stream key whose
 * URL goes to Utils.toGoLiveStream. A thumbnail comes from the camera or the gallery, is cropped,
 * is uploaded as multipart form data, and the returned URL becomes the template's thumbnail.
 */
package io.daltador.activity.live;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloCallback;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yalantis.ucrop.UCrop;

import go.daltador.CategoriesQuery;
import go.daltador.LanguageQuery;
import go.daltador.MeDashboardQuery;
import go.daltador.SetStreamTemplateInputMutation;
import go.daltador.StreamKeyGenerateMutation;
import go.daltador.fragment.CategoryFragment;
import go.daltador.type.SetStreamTemplateInput;

import io.daltador.Constants.DaltaDorConstant;
import io.daltador.DaltaDorApp;
import io.daltador.R;
import io.daltador.activity.live.activity.ChoiceCategoryActivity;
import io.daltador.adapter.CategoryGridAdapter;
import io.daltador.base.BaseActivity;
import io.daltador.bean.CategoryBean;
import io.daltador.bean.UploadResp;
import io.daltador.bean.live.LiveBasicInfoBean;
import io.daltador.bean.live.SelectItemInfo;
import io.daltador.bean.live.StreamSetupNetWorkInfo;
import io.daltador.common.vo.Resource;
import io.daltador.common.vo.Status;
import io.daltador.customview.CustomFlowLayout;
import io.daltador.dialog.BottomSingleItemDialog;
import io.daltador.dialog.BottomSingleItemNoTitleDialog;
import io.daltador.dialog.ChoiceCategoryDialog;
import io.daltador.dialog.ChoiceTagsDialog;
import io.daltador.dialog.StreamTipsDialog;
import io.daltador.fragment.ShareFragment;
import io.daltador.live.vm.LiveStreamVM;
import io.daltador.network.ApiClient;
import io.daltador.network.ApiService;
import io.daltador.popup.MatureContentHintEditPopup;
import io.daltador.util.ImageUtil;
import io.daltador.util.LogUtil;
import io.daltador.util.MyToastUtil;
import io.daltador.util.ScreenUtil;
import io.daltador.util.SpUtil;
import io.daltador.util.StringUtil;
import io.daltador.util.ToastUtils;
import io.daltador.util.UserUtil;
import io.daltador.util.Utils;
import io.daltador.widget.GlideApp;
import io.daltador.widget.GridSpacingItemDecoration;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class StreamSetupActivity extends BaseActivity implements OnItemClickListener {
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.titleEdit)
    EditText titleEdit;
    @BindView(R.id.titleCountTv)
    TextView titleCountTv;
    @BindView(R.id.categoryTv)
    TextView categoryTv;
    @BindView(R.id.categoryLayout)
    RelativeLayout categoryLayout;
    @BindView(R.id.languageTv)
    TextView languageTv;
    @BindView(R.id.choiceQualityLayout)
    RelativeLayout choiceQualityLayout;
    @BindView(R.id.save_switch)
    Switch save_switch;
    @BindView(R.id.bottomTv)
    TextView bottomTv;
    @BindView(R.id.rightIv)
    ImageView rightIv;
    @BindView(R.id.matureTagSwitch)
    Switch matureTagSwitch;
    @BindView(R.id.ratingTv)
    TextView ratingTv;
    @BindView(R.id.qualityTv)
    TextView qualityTv;
    @BindView(R.id.tagTv)
    TextView tagTv;
    @BindView(R.id.customFlowLayout)
    CustomFlowLayout customFlowLayout;
    @BindView(R.id.qualityLineLayout)
    View qualityLineLayout;
    @BindView(R.id.saveLayout)
    LinearLayout saveLayout;
    @BindView(R.id.helpTagTv)
    ImageView helpTagTv;
    @BindView(R.id.imgIv)
    ImageView imgIv;
    @BindView(R.id.resetTextTv)
    TextView resetTextTv;
    @BindView(R.id.uploadImgLayout)
    RelativeLayout uploadImgLayout;

    /**
     * View model that supplies the category, language and dashboard requests; it is created in
     * initData, so initView must not use it.
     */
    LiveStreamVM liveVM;
    /**
     * Built on the first tap of the help icon and reused on later taps, so its dismiss listener is
     * attached only once.
     */
    MatureContentHintEditPopup topListTimePopup;

    /**
     * Request codes that onActivityResult uses to tell a gallery pick apart from a camera capture.
     */
    private static final int IMAGE_PICK_CODE = 1;
    private static final int CAMERA_REQUEST = 2;
    /**
     * Absolute path of the latest temp file from createImageFile; the camera writes its photo
     * there, and onActivityResult reads it back for CAMERA_REQUEST.
     */
    private String imageFilePath;

    /**
     * Copied from the launching intent's extras, with 0 as the default when an extra is missing.
     */
    int type;
    /**
     * Read in streamKeyGenerate: 0 passes true to Utils.toGoLiveStream, any other value passes
     * false.
     */
    int goType;
    /**
     * When it is 1, initView hides the quality picker and relabels the bottom button as save.
     */
    int fromLiveing;
    @BindView(R.id.category_lay)
    View mLayCategory;
    @BindView(R.id.recycler_view)
    RecyclerView mRVCategory;
    @BindView(R.id.category_line)
    View category_line;

    /**
     * Grid adapter for the full-screen category overlay; it holds the same categoryBeans list that
     * onItemClick indexes by position.
     */
    public CategoryGridAdapter mCategoryAdapter;

    /**
     * Picker data sets: languages comes from the language query, qualitys and tags are filled with
     * fixed entries at the end of initData.
     */
    ArrayList<SelectItemInfo> languages = new ArrayList<>();
    ArrayList<SelectItemInfo> qualitys = new ArrayList<>();
    ArrayList<SelectItemInfo> settings = new ArrayList<>();
    ArrayList<SelectItemInfo> tags = new ArrayList<>();
    /**
     * Category beans for the grid overlay, in server order, with the first server entry and any
     * excluded category left out.
     */
    ArrayList<CategoryBean> categoryBeans = new ArrayList<>();

    /**
     * Accumulates the template being edited; each change re-checks sendBean.isFull() to decide
     * whether bottomTv is enabled, and saveInfo sends its fields.
     */
    LiveBasicInfoBean sendBean = new LiveBasicInfoBean();
    /**
     * Flags (language, basic, category) that each observer sets once its data has arrived, read
     * through workInfo.displayLanguage().
     */
    StreamSetupNetWorkInfo workInfo = new StreamSetupNetWorkInfo();
    /**
     * Tags sent by saveInfo; the dashboard observer appends the saved tags here, and
     * setSelectedTags replaces the whole list.
     */
    ArrayList selectedTags = new ArrayList();
    /**
     * Category entries for ChoiceCategoryDialog; unlike categoryBeans it keeps only ids above
     * zero.
     */
    ArrayList<SelectItemInfo> categoryList = new ArrayList<>();

    /**
     * Filled from the dashboard response and passed to the share sheet, the stream manager screen
     * and Utils.toGoLiveStream.
     */
    String username = "";
    String displayname = "";
    /**
     * Thumbnail URL shown on screen; bottomTv copies it into sendBean.thumbnailUrl just before
     * saving, so clearing or replacing it here decides what gets sent.
     */
    private String newThumbnail = "";


    /**
     * Restores the camera output path first, because the process can be recreated while the camera
     * app is in front, and CAMERA_REQUEST handling needs that path.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            imageFilePath = savedInstanceState.getString("imageFilePath");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imageFilePath", imageFilePath);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_stream_setup;
    }

    /**
     * Uses a transparent status bar with light icons, and SOFT_INPUT_ADJUST_NOTHING so that the
     * keyboard does not resize or pan the layout.
     */
    @Override
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(false).transparentStatusBar().fitsSystemWindows(true).keyboardEnable(true).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
                .statusBarColor(R.color.COLOR_202225)
                .init();
    }

    @Override
    protected void initData() {
        showLoadingDialog();
        // Sets ratingTv from whatever age and earn flags sendBean holds before any server data
        // arrives.
        setTagValue();


        liveVM = new ViewModelProvider(this).get(LiveStreamVM.class);
        liveVM.getFetchCategoryRequest().fetchCategory(50);

        // Each language is turned into a SelectItemInfo; the id keeps the part after the colon
        // once spaces are removed, so "Language: 3" becomes "3".
        liveVM.getLanguageRequest().getLanguageData().observe(this, new Observer<Resource<LanguageQuery.Data>>() {
            @Override
            public void onChanged(Resource<LanguageQuery.Data> dataResource) {
                if (dataResource.getStatus() == Status.LOADING)
                    return;

                if (dataResource.getData() == null)
                    return;

                if (dataResource.getData().globalInfo().languages() != null) {
                    for (int i = 0; i < dataResource.getData().globalInfo().languages().size(); i++) {
                        SelectItemInfo entity = new SelectItemInfo();
                        entity.name = dataResource.getData().globalInfo().languages().get(i).language();
                        entity.id = dataResource.getData().globalInfo().languages().get(i).id().replace(" ", "").split(":")[1];
                        languages.add(entity);
                    }
                    // Both this observer and the dashboard observer try to resolve languageTv
                    // after setting their own flag, so the label can be filled whichever response
                    // arrives second.
                    workInfo.language = true;

                    if (workInfo.displayLanguage()) {
                        for (int i = 0; i < languages.size(); i++) {
                            // Compares numerically, so an id of "07" still matches languageID 7.
                            if (sendBean.languageID == Integer.parseInt(languages.get(i).id)) {
                                languageTv.setText(languages.get(i).name);
                            }
                        }
                    }
                }
            }
        });

        // Loads the saved template into sendBean and the widgets. Any exception along the chain
        // (for example a missing template) stops the fill at that point, but hideLoadingDialog
        // after the catch still runs.
        liveVM.getLiveStreamRequest().getMeDashboardData().observe(this, new Observer<Resource<MeDashboardQuery.Data>>() {
            @Override
            public void onChanged(Resource<MeDashboardQuery.Data> dataResource) {
                LogUtil.d(dataResource.toString());
                if (dataResource.getStatus() == Status.LOADING)
                    return;

                if (dataResource.getData() == null)
                    return;

                if (dataResource.getData().me() == null)
                    return;
                try {
                    username = dataResource.getData().me().username();
                    displayname = dataResource.getData().me().displayname();


                    String title = dataResource.getData().me().private_().streamTemplate().title();
                    String thumbnailUrl = dataResource.getData().me().private_().streamTemplate().thumbnailUrl();
                    newThumbnail = thumbnailUrl;
                    String language = dataResource.getData().me().private_().streamTemplate().language().id();
                    int categoryID = dataResource.getData().me().private_().streamTemplate().category().backendID();
                    
                    // The excluded category id depends on the environment: 57810 when BASE_URL
                    // contains "prd", 18184 otherwise. A template in that category hides the
                    // replay option, hides the category picker unless sunPumpWhitelist is set, and
                    // sets sunpumpUSer.
                    if (DaltaDorConstant.BASE_URL.contains("prd")) {
                        if (categoryID == 57810) {
                            saveLayout.setVisibility(View.GONE);
                            if (!sunPumpWhitelist) {
                                categoryLayout.setVisibility(View.GONE);
                                category_line.setVisibility(View.GONE);
                            }
                            sunpumpUSer = true;
                        }
                    } else {
                        if (categoryID == 18184) {
                            saveLayout.setVisibility(View.GONE);
                            if (!sunPumpWhitelist) {
                                categoryLayout.setVisibility(View.GONE);
                                category_line.setVisibility(View.GONE);
                            }
                            sunpumpUSer = true;
                        }
                    }
                    boolean saveReplay = dataResource.getData().me().private_().streamTemplate().saveReplay();
                    boolean ageRestriction = dataResource.getData().me().private_().streamTemplate().ageRestriction();
                    boolean earnRestriction = dataResource.getData().me().private_().streamTemplate().earnRestriction();
                    sendBean.title = StringUtil.getString(title);
                    sendBean.thumbnailUrl = StringUtil.getString(thumbnailUrl);
                    // Same id parsing as the language list: spaces removed, then the text after
                    // the first colon is read as an int.
                    sendBean.languageID = Integer.parseInt(language.replace(" ", "").split(":")[1]);
                    sendBean.categoryID = categoryID;
                    categoryTv.setText(dataResource.getData().me().private_().streamTemplate().
                            category().title());


                    sendBean.saveReplay = saveReplay;
                    sendBean.ageRestriction = ageRestriction;
                    sendBean.earnRestriction = earnRestriction;

                    titleEdit.setText(title);
                    // Shows the saved title length against the 100 limit, e.g. a 12-character
                    // title reads "12/100".
                    titleCountTv.setText(title.length() + "/100");

                    List<String> tags = dataResource.getData().me().private_().streamTemplate().tags();
                    // Appends rather than replaces, so the saved tags are added to whatever
                    // selectedTags already holds.
                    for (int i = 0; i < tags.size(); i++) {
                        selectedTags.add(tags.get(i));
                    }
                    sendBean.tags = tags;
                    // The "add tags" hint is shown only while no tag is selected.
                    tagTv.setVisibility(selectedTags.isEmpty() ? View.VISIBLE : View.GONE);
                    ScrollViewLayout(mActivity, dataResource.getData().me().private_().streamTemplate().
                            tags(), customFlowLayout);

                    sendBean.thumbnailUrl = thumbnailUrl;
                    if (!TextUtils.isEmpty(newThumbnail)) {
                        showImgLayout(true);
                        GlideApp.with(mActivity).load(newThumbnail).into(imgIv);
                        resetTextTv.setVisibility(View.VISIBLE);
                    }

                    save_switch.setChecked(saveReplay);
                    matureTagSwitch.setChecked(earnRestriction);

                    // Category 18178 forces the mature switch on and locks it; every other
                    // category unlocks it but keeps the value read from earnRestriction.
                    if (categoryID == 18178) {
                        matureTagSwitch.setChecked(true);
                        matureTagSwitch.setEnabled(false);
                    } else {
                        matureTagSwitch.setEnabled(true);
                    }
                    bottomTv.setEnabled(true);

                    workInfo.basic = true;
                    // Resolves the language label only now that workInfo.basic is set, since the
                    // language list may have arrived before this response.
                    if (workInfo.displayLanguage()) {
                        for (int i = 0; i < languages.size(); i++) {
                            if (sendBean.languageID == Integer.parseInt(languages.get(i).id)) {
                                languageTv.setText(languages.get(i).name);
                            }
                        }
                    }
                    // Overrides the unconditional enable a few lines above, leaving the final
                    // state to sendBean.isFull().
                    bottomTv.setEnabled(sendBean.isFull());
                    Log.d("main123", sendBean.isFull() + "sendBean.isFull()");


                } catch (Exception e) {

                }
                hideLoadingDialog();
            }
        });


        // Builds both category lists from the response; the list is read from index 1, so the
        // first server entry never appears.
        liveVM.getFetchCategoryRequest().getCategoryData().observe(this, new Observer<Resource<CategoriesQuery.Data>>() {
            @Override
            public void onChanged(Resource<CategoriesQuery.Data> dataResource) {

                if (dataResource.getStatus() == Status.LOADING)
                    return;

                if (dataResource.getData() != null) {
                    if (dataResource.getData().categories().list() != null) {
                        int BaseIndex = 1;
                        for (int i = BaseIndex; i < dataResource.getData().categories().list().size(); i++) {
                            CategoryFragment bean = dataResource.getData().categories().list().get(i).fragments().categoryFragment();
                            CategoryBean bean1 = new CategoryBean(bean.title(), bean.imgUrl(),
                                    bean.backendID());
                            // Drops the environment's excluded category (57810 on "prd", 18184
                            // elsewhere) unless the launching intent set sunPumpWhitelist.
                            if (DaltaDorConstant.BASE_URL.contains("prd")) {
                                if (bean1.id == 57810 && !sunPumpWhitelist ) {
                                    continue;
                                }
                            } else {
                                if (bean1.id == 18184 && !sunPumpWhitelist) {
                                    continue;
                                }
                            }
                            categoryBeans.add(bean1);

                            SelectItemInfo entity = new SelectItemInfo();
                            entity.name = bean.title();
                            entity.url = bean.imgUrl();
                            entity.id =  bean.backendID() + "";
                            // Only ids above zero reach the dialog list; an entry with backendID 0
                            // still goes into the grid through categoryBeans.
                            if (Integer.parseInt(entity.id) > 0){
                                categoryList.add(entity);
                            }
                        }
                        workInfo.category = true;
                        mCategoryAdapter.setNewData(categoryBeans);
                    }
                }
                hideLoadingDialog();
            }
        });

        // Fixed quality options; a choice is stored by name under "qualitys".
        qualitys.add(new SelectItemInfo("720P", "1"));
        qualitys.add(new SelectItemInfo("480P", "2"));
        qualitys.add(new SelectItemInfo("360P", "3"));

        // Rating labels, matched by text in setTagValue(SelectItemInfo).
        tags.add(new SelectItemInfo(getString(R.string.family_friendly), ""));
        tags.add(new SelectItemInfo(getString(R.string.mature_audience_only), ""));
        tags.add(new SelectItemInfo(getString(R.string.x_tag), ""));


    }

    /**
     * Rebuilds the tag chips: the layout is cleared first, so a null or empty list leaves it
     * empty. Each tag inflates one flow_tag_list_item whose click listener does nothing.
     */
    public void ScrollViewLayout(Context context, List<String> list, CustomFlowLayout customFlowLayout) {
        try {
            customFlowLayout.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(context);
            if (list == null || list.size() == 0) return;
            for (int i = 0; i < list.size(); i++) {// 循环
                View view = inflater.inflate(R.layout.flow_tag_list_item, customFlowLayout, false);// 引入布局文件
                final TextView textView = (TextView) view.findViewById(R.id.itemTv);
                LinearLayout rootView = (LinearLayout) view.findViewById(R.id.rootView);
                rootView.setBackgroundResource(R.drawable.bg_3a3c3f_solid_100dp_corners);
                textView.setTextColor(ContextCompat.getColor(mActivity, R.color.COLOR_B0AFA6));
                textView.setText(list.get(i));
                textView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                    }
                });
                customFlowLayout.addView(view);// 把该view 添加到布局中去。
            }
        } catch (Exception e) {
        }

    }

    /**
     * Opens the share sheet with the profile names, the current thumbnail and the category label;
     * nothing happens while the category label is empty, e.g. before the dashboard response sets
     * it.
     */
    public void showShareDialog() {
        if (TextUtils.isEmpty(categoryTv.getText().toString())) {
            return;
        }
        ShareFragment shareFragment = new ShareFragment();
        Bundle bundle = new Bundle();
        bundle.putString("username", username);
        bundle.putString("displayname", displayname);
        bundle.putString("thumbnail", newThumbnail);
        bundle.putString("category", categoryTv.getText().toString());
        shareFragment.setArguments(bundle);
        shareFragment.show(mActivity.getSupportFragmentManager(), "Share");
    }

    boolean sunpumpUSer;
    boolean sunPumpWhitelist;
    @Override
    protected void initView() {


        // Reads the launch options; without extras all of them keep their defaults (0 and false).
        if (getIntent() != null && getIntent().getExtras() != null) {
            type = getIntent().getExtras().getInt("type", 0);
            goType = getIntent().getExtras().getInt("goType", 0);
            fromLiveing = getIntent().getExtras().getInt("fromLiveing", 0);
            sunPumpWhitelist = getIntent().getExtras().getBoolean("sunPumpWhitelist", false);

            if (fromLiveing == 1) {
                choiceQualityLayout.setVisibility(View.GONE);
                qualityLineLayout.setVisibility(View.GONE);
                bottomTv.setText(R.string.save);
            }
        }
        // Writes the default quality each time the screen opens, so a value chosen on an earlier
        // visit does not carry over unless picked again.
        SpUtil.put("qualitys", "720P");
        initCategoryLay();

        titleTv.setText(getString(R.string.stream_setup));
        rightIv.setImageResource(R.drawable.more_icon);
        titleEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                titleCountTv.setText(s.length() + "/100");
                titleCountTv.setTextColor(s.length() == 100 ? ContextCompat.getColor(mActivity, R.color.red) : ContextCompat.getColor(mActivity, R.color.COLOR_B0AFA6));
                String value = s.toString();
                sendBean.title = value;
                bottomTv.setEnabled(sendBean.isFull());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        save_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mActivity.logEvent("mobile_stream_save", isChecked ? "yes" : "no");
            }
        });

    }

    /**
     * Shows the full-screen category grid with the slideUp animation; hideAllCategory plays
     * slideDown before hiding it.
     */
    public void showAllCategory() {
        mLayCategory.setVisibility(View.VISIBLE);
        mLayCategory.startAnimation(slideUp);
    }

    public void hideAllCategory() {
        mLayCategory.startAnimation(slideDown);
        mLayCategory.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        hideAllCategory();
        sendBean.categoryID = categoryBeans.get(position).id;
        bottomTv.setEnabled(sendBean.isFull());
        categoryTv.setText(categoryBeans.get(position).title);
    }

    private void initCategoryLay() {
        // Four-column grid with 2dp spacing between cells.
        mRVCategory.setLayoutManager(new GridLayoutManager(this, 4));
        mCategoryAdapter = new CategoryGridAdapter();
        mRVCategory.setAdapter(mCategoryAdapter);
        mRVCategory.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtil.dp2Px(2), false));
        mCategoryAdapter.setOnItemClickListener(this);
    }

    @OnClick({2131363422, 2131362707, 2131362090, 2131362168, 2131363576, 2131362156, 2131362143, 2131363334,
            2131362033, 2131363091, 2131362608, 2131363038})
    public void onViewClicked(View view) {
        // Dispatches by view id; most branches open a dialog whose callback writes into sendBean
        // and re-checks bottomTv.
        switch (view.getId()) {
            case R.id.resetTv:
                // Clears both thumbnail fields, since bottomTv copies newThumbnail into sendBean
                // just before saving.
                sendBean.thumbnailUrl = "";
                newThumbnail = "";
                resetTextTv.setVisibility(View.GONE);
                showImgLayout(false);
                bottomTv.setEnabled(sendBean.isFull());
                break;
            case R.id.title_finishTv:
                onBackPressed();
                break;
            case R.id.categoryLayout:
                Bundle mode = new Bundle();
                mode.putString("title", getString(R.string.select_language));
                mode.putSerializable("mDatas", categoryList);
                // Picking a category in the dialog repeats the dashboard rules: 18178 locks the
                // mature switch on, and the environment's excluded id hides the replay option.
                ChoiceCategoryDialog choiceTagDialog = ChoiceCategoryDialog.getInstance(getSupportFragmentManager(), mode);
                choiceTagDialog.setClickListener(new ChoiceCategoryDialog.IClickListener() {
                    @Override
                    public void clickItem(SelectItemInfo data) {


                        mActivity.logEvent("mobile_stream_category", data.name);
                        sendBean.categoryID = Integer.parseInt(data.id);
                        if (data.id.equals("18178")) {
                            matureTagSwitch.setChecked(true);
                            matureTagSwitch.setEnabled(false);
                            // Writes earnRestriction right away only for the locked case;
                            // otherwise it is copied from the switch when bottomTv is tapped.
                            sendBean.earnRestriction = matureTagSwitch.isChecked();
                        } else {
                            matureTagSwitch.setEnabled(true);
                        }

                        if (DaltaDorConstant.BASE_URL.contains("prd")) {
                            if (sendBean.categoryID == 57810) {
                                saveLayout.setVisibility(View.GONE);
                            } else {
                                saveLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (sendBean.categoryID == 18184) {
                                saveLayout.setVisibility(View.GONE);
                            } else {
                                saveLayout.setVisibility(View.VISIBLE);
                            }
                        }
                        bottomTv.setEnabled(sendBean.isFull());
                        categoryTv.setText(data.name);
                        choiceTagDialog.dismiss();
                    }

                    @Override
                    public void clickSearch() {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("sunPumpWhitelist",sunPumpWhitelist);
                        // Opens the searchable category list with request code 0; its pick comes
                        // back through onActivityResult with resultCode 1.
                        jumpToActivityForResult(ChoiceCategoryActivity.class, bundle, 0);
                        choiceTagDialog.dismiss();
                    }
                });


                break;
            case R.id.languageRelayout:
                Bundle data = new Bundle();
                data.putString("title", getString(R.string.select_language));
                data.putSerializable("mDatas", languages);
                BottomSingleItemDialog bottomSingleItemDialog = BottomSingleItemDialog.getInstance(getSupportFragmentManager(), data);
                bottomSingleItemDialog.setClickListener(new BottomSingleItemDialog.IClickListener() {
                    @Override
                    public void clickItem(SelectItemInfo data) {
                        mActivity.logEvent("mobile_stream_lang", data.name);
                        languageTv.setText(data.name);
                        // The dialog's ids come from the language list, so they parse as ints
                        // after the colon split done in initData.
                        sendBean.languageID = Integer.parseInt(data.id);
                        bottomTv.setEnabled(sendBean.isFull());
                        bottomSingleItemDialog.dismiss();
                    }
                });
                break;
            case R.id.choiceQualityLayout:

                Bundle data1 = new Bundle();
                data1.putString("title", getString(R.string.stream_quality));
                data1.putSerializable("mDatas", qualitys);
                BottomSingleItemDialog bottomSingleItemDialog1 = BottomSingleItemDialog.getInstance(getSupportFragmentManager(), data1);
                bottomSingleItemDialog1.setClickListener(new BottomSingleItemDialog.IClickListener() {
                    @Override
                    public void clickItem(SelectItemInfo data) {
                        // Logged in lower case, e.g. "720P" becomes "720p", while the stored
                        // preference keeps the original name.
                        String aaa = data.name.toLowerCase();
                        mActivity.logEvent("mobile_stream_quality", aaa);
                        qualityTv.setText(data.name);
                        SpUtil.put("qualitys", data.name);
                        bottomSingleItemDialog1.dismiss();
                    }
                });
                break;
            case R.id.bottomTv:
                // Copies the widget state into sendBean before saving; the title is trimmed, so "
                // My stream " is sent as "My stream".
                String tille = titleEdit.getText().toString().trim();
                sendBean.title = tille;
                sendBean.saveReplay = save_switch.isChecked();
                sendBean.earnRestriction = matureTagSwitch.isChecked();
                sendBean.thumbnailUrl = newThumbnail;
                saveInfo();

                break;
            case R.id.clickrightTv:

                BottomSingleItemNoTitleDialog bottomSingleItemNoTitleDialog =
                        BottomSingleItemNoTitleDialog.getInstance(getSupportFragmentManager(), null);
                bottomSingleItemNoTitleDialog.setClickListener(new BottomSingleItemNoTitleDialog.IClickListener() {
                    @Override
                    public void clickStreamManager() {
                        Bundle bundle = new Bundle();
                        bundle.putString("displayname", displayname);
                        jumpToActivity(StreamManagerActivity.class, bundle);
                        bottomSingleItemNoTitleDialog.dismiss();
                    }

                    @Override
                    public void clickShare() {
                        showShareDialog();
                        bottomSingleItemNoTitleDialog.dismiss();
                    }

                    @Override
                    public void clickStreamingTips() {
                        StreamTipsDialog.getInstance(getSupportFragmentManager());
                        bottomSingleItemNoTitleDialog.dismiss();
                    }
                });

                break;
            case R.id.helpTagTv:
                helpTagTv.setImageResource(R.drawable.help_icon_select);
                int[] location = new int[2];
                helpTagTv.getLocationInWindow(location);
                int helpTagW = helpTagTv.getWidth();
                // Centres a popup that is 22/16 of the icon width over the icon, using integer
                // division: for a 32px icon at x, 32/2 = 16 and 32*22/16/2 = 22, giving x - 6.
                int locationX = location[0] + helpTagW / 2 - helpTagW * 22 / 16 / 2;
                if (topListTimePopup == null) {
                    topListTimePopup = new MatureContentHintEditPopup(mActivity, locationX);
                    topListTimePopup.setClickListener(new MatureContentHintEditPopup.IClickListener() {
                        @Override
                        public void clickDismiss() {
                            helpTagTv.setImageResource(R.drawable.help_icon);
                        }
                    });
                }
                topListTimePopup.setBlurBackgroundEnable(false);
                topListTimePopup.setBackground(null);
                topListTimePopup.setPopupGravity(Gravity.TOP);
                topListTimePopup.showPopupWindow(view);
                break;
            case R.id.tagLayout:

                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.select_language));
                // The dialog's callbacks here do nothing; setSelectedTags is the method that
                // applies a new tag list to this screen.
                bundle.putSerializable("mDatas", selectedTags);
                ChoiceTagsDialog.getInstance(getSupportFragmentManager(), bundle).setClickListener(new ChoiceTagsDialog.IClickListener() {
                    @Override
                    public void clickItem(SelectItemInfo data) {

                    }

                    @Override
                    public void clickSearch() {

                    }
                });
                break;
            case R.id.close:
                hideAllCategory();
                break;
            case R.id.uploadImgLayout:
                RxPermissions rxPermissions = new RxPermissions(this);
                // Camera permission is required for both taking and choosing a photo. If it is
                // denied and a rationale may be shown, only a toast appears; otherwise the toast
                // is followed by the app's settings page.
                rxPermissions.requestEach(Manifest.permission.CAMERA).subscribe(permission -> {
                    if (permission.granted) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setItems(new CharSequence[]{
                                getString(R.string.take_photo),
                                getString(R.string.choose_photo),
                                getString(R.string.cancel)
                        }, (dialog, which) -> {
                            if (which == 0) {
                                Intent requestCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                File imageFile = null;
                                try {
                                    // createImageFile also records imageFilePath; if it throws,
                                    // imageFile stays null and the camera is not launched.
                                    imageFile = createImageFile();
                                } catch (IOException ex) {

                                }
                                if (imageFile != null) {
                                    // The camera app writes through a FileProvider URI for the
                                    // cache file, because it cannot be given a raw file path.
                                    Uri imageFileUri = FileProvider.getUriForFile(this, "io.daltador.provider", imageFile);
                                    requestCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageFileUri);
                                    try {
                                        startActivityForResult(requestCameraIntent, CAMERA_REQUEST);
                                    } catch (ActivityNotFoundException ex) {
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
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        ToastUtils.INSTANCE.show(R.string.err_1001);
                    } else {
                        ToastUtils.INSTANCE.show(R.string.err_1001);
                        jumpToSetUi();
                    }
                });
                break;
        }
    }

    /**
     * Replaces the tag list rather than merging, then updates the hint, sendBean.tags, the button
     * state and the chips.
     */
    public void setSelectedTags(ArrayList<String> tags) {
        selectedTags = tags;
        tagTv.setVisibility(selectedTags.isEmpty() ? View.VISIBLE : View.GONE);
        sendBean.tags = selectedTags;
        bottomTv.setEnabled(sendBean.isFull());
        ScrollViewLayout(mActivity, selectedTags, customFlowLayout);
    }

    private void jumpToSetUi() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }


    /**
     * Maps a rating label to the two flags: family friendly clears both, mature audience sets only
     * earnRestriction, and any other label sets only ageRestriction.
     */
    private void setTagValue(SelectItemInfo data) {
        if (data.name.equals(getString(R.string.family_friendly))) {
            sendBean.ageRestriction = false;
            sendBean.earnRestriction = false;
        } else if (data.name.equals(getString(R.string.mature_audience_only))) {
            sendBean.ageRestriction = false;
            sendBean.earnRestriction = true;
        } else {
            sendBean.ageRestriction = true;
            sendBean.earnRestriction = false;
        }
    }

    /**
     * Reverse mapping for ratingTv: neither flag gives family friendly, only earnRestriction gives
     * mature audience, and any case with ageRestriction set gives the x tag label.
     */
    private void setTagValue() {

        if (!sendBean.ageRestriction && !sendBean.earnRestriction) {
            ratingTv.setText(getString(R.string.family_friendly));
        } else if (!sendBean.ageRestriction && sendBean.earnRestriction) {
            ratingTv.setText(getString(R.string.mature_audience_only));
        } else {
            ratingTv.setText(getString(R.string.x_tag));
        }
    }

    /**
     * Sends the template mutation. A returned err shows its message and stops; any other response,
     * including one whose err cannot be read, goes on to stream key generation. A transport
     * failure only hides the loading dialog.
     */
    private void saveInfo() {
        showLoadingDialog();
        ApolloCallback callback = new ApolloCallback<>(new ApolloCall.Callback<SetStreamTemplateInputMutation.Data>() {
            @Override
            public void onResponse(@Nonnull Response<SetStreamTemplateInputMutation.Data> response) {

                try {
                    if (response.getData().streamTemplateSet() != null
                            && response.getData().streamTemplateSet().err() != null) {
                        MyToastUtil.showToast(response.getData().streamTemplateSet().err().fragments().errorFragment().message());
                        hideLoadingDialog();
                        return;
                    }
                } catch (Exception ignored) {
                }
                hideLoadingDialog();
                initReCAPTCHA();
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
                hideLoadingDialog();
            }
        }, uiHandler);
        LogUtil.d(sendBean.thumbnailUrl + "sendBean.thumbnailUrl");
        // Tags come from selectedTags rather than sendBean.tags; both refer to the same list after
        // setSelectedTags.
        SetStreamTemplateInput inputs = SetStreamTemplateInput.builder().title(sendBean.title).
                categoryID(sendBean.categoryID).languageID(sendBean.languageID)
                .saveReplay(sendBean.saveReplay).tags(selectedTags).ageRestriction(sendBean.ageRestriction)
                .earnRestriction(sendBean.earnRestriction).thumbnailUrl(sendBean.thumbnailUrl).build();
        SetStreamTemplateInputMutation mutations = SetStreamTemplateInputMutation.builder().template(inputs).build();
        ApiClient.getApolloClient(mActivity)
                .mutate(mutations)
                .enqueue(callback);
    }


    /**
     * Starts key generation with an empty recaptcha token.
     */
    private void initReCAPTCHA() {

        streamKeyGenerate("");
    }


    /**
     * Requests a stream key and joins its url and key with "/". If both are empty the result is
     * "/" (length 1), so it is rejected by the length check with a generic error.
     */
    private void streamKeyGenerate(String response) {

        ApolloCallback callback = new ApolloCallback<>(new ApolloCall.Callback<StreamKeyGenerateMutation.Data>() {
            @Override
            public void onResponse(@Nonnull Response<StreamKeyGenerateMutation.Data> response) {
                // The response can arrive after the screen has closed, so UI work is skipped once
                // the activity is finishing.
                if (isFinishing()) return;

                String streamUrl = "";
                try {
                    streamUrl = response.getData().streamKeyGenerate().streamKey().url()
                            + "/"
                            + response.getData().streamKeyGenerate().streamKey().key();

                    if (streamUrl.length() < 5) {
                        MyToastUtil.showToast(getString(R.string.err_999));
                        return;
                    }

                    if (goType == 0) {
                        Utils.toGoLiveStream(mActivity, streamUrl, true,displayname,username);
                    } else {
                        Utils.toGoLiveStream(mActivity, streamUrl, false,displayname,username);
                    }


                } catch (Exception e) {
                    // Any exception while reading the response is shown as a toast with its text.
                    MyToastUtil.showToast(e.toString());
                }
                hideLoadingDialog();
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
                if (isFinishing()) return;
                hideLoadingDialog();
            }
        }, uiHandler);
        StreamKeyGenerateMutation mutations = StreamKeyGenerateMutation.builder().recaptchaToken(response).build();
        ApiClient.getApolloClient(mActivity)
                .mutate(mutations)
                .enqueue(callback);
    }



    /**
     * Creates a uniquely named "temp…jpg" file in the app cache and remembers its path; both the
     * camera capture and the crop output use this method, so after startCrop the path points at
     * the crop destination.
     */
    private File createImageFile() throws IOException {
        File file = File.createTempFile("temp", ".jpg", DaltaDorApp.getContext().getCacheDir());
        file.deleteOnExit();
        imageFilePath = file.getAbsolutePath();
        return file;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == IMAGE_PICK_CODE && data != null && data.getData() != null) {
                // The picked image is decoded and written back to a file because the crop step is
                // given a file URI.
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
        } else if (resultCode == UCrop.RESULT_ERROR) {
            handleCropError(data);
        } else if (resultCode == 1) {
            // Applies the chosen category with the same rules as the category dialog: 18178 locks
            // the mature switch on, and the environment's excluded id hides the replay option.
            SelectItemInfo channelInfo = (SelectItemInfo) data.getSerializableExtra("itemInfo");
            sendBean.categoryID = Integer.parseInt(channelInfo.id);
            if (channelInfo.id.equals("18178")) {
                matureTagSwitch.setChecked(true);
                matureTagSwitch.setEnabled(false);
                sendBean.earnRestriction = matureTagSwitch.isChecked();
            } else {
                matureTagSwitch.setEnabled(true);
            }
            if (DaltaDorConstant.BASE_URL.contains("prd")) {
                if (sendBean.categoryID == 57810) {
                    saveLayout.setVisibility(View.GONE);
                } else {
                    saveLayout.setVisibility(View.VISIBLE);
                }
            } else {
                if (sendBean.categoryID == 18184) {
                    saveLayout.setVisibility(View.GONE);
                } else {
                    saveLayout.setVisibility(View.VISIBLE);
                }
            }
            bottomTv.setEnabled(sendBean.isFull());
            categoryTv.setText(channelInfo.name);
            mActivity.logEvent("mobile_stream_category", channelInfo.name);
        }
    }

    /**
     * Opens the crop screen with a 320:176 frame (20:11 after dividing by 16), writing into a
     * fresh cache file; its result returns under UCrop.REQUEST_CROP.
     */
    private void startCrop(Uri uri) {
        UCrop.Options options = new UCrop.Options();
        options.setActiveControlsWidgetColor(getResources().getColor(R.color.daltador));
        options.setStatusBarColor(ContextCompat.getColor(mActivity, R.color.dark));
        options.setToolbarColor(ContextCompat.getColor(mActivity, R.color.gray_dark));
        options.setToolbarWidgetColor(ContextCompat.getColor(mActivity, R.color.white));
        options.setDimmedLayerColor(ContextCompat.getColor(mActivity, R.color.gray));

        File file = null;
        try {
            file = createImageFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        UCrop.of(uri, Uri.fromFile(file))
                .withAspectRatio(320f, 176f)
                .withOptions(options)
                .start(mActivity);
    }

    private void handleCropResult(Intent data) {
        Uri resultUri = UCrop.getOutput(data);
        if (resultUri != null && resultUri.getPath() != null) {
            // Uploads the cropped file from the path in the output URI.
            uploadThumbnail(new File(resultUri.getPath()));
        } else {
            Toast.makeText(mActivity, R.string.get_image_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Uploads the file as the "thumbnail" form part through a Retrofit client built for this call.
     * On a successful response with a body, imgURL becomes both newThumbnail and
     * sendBean.thumbnailUrl; other responses only hide the loading dialog.
     */
    private void uploadThumbnail(File file) {
        LogUtil.d("kaishi");
        showLoadingDialog();
        new Retrofit.Builder()
                .client(initClient())
                .baseUrl(DaltaDorConstant.UPLOAD_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class)
                .uploadThumbnail(new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("thumbnail", file.getName(), RequestBody.create(MediaType.parse("image/*"), file))
                        .build()
                )
                .enqueue(new Callback<UploadResp>() {
                    @Override
                    public void onResponse(Call<UploadResp> call, retrofit2.Response<UploadResp> response) {
                        hideLoadingDialog();
                        LogUtil.d(response.toString() + "newThumbnail");
                        if (response.isSuccessful() && response.body() != null) {
                            newThumbnail = response.body().imgURL;
                            sendBean.thumbnailUrl = newThumbnail;
                            resetTextTv.setVisibility(View.VISIBLE);
                            // Shows the image view in place of the upload prompt, loads the new
                            // URL and re-checks the button.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    LogUtil.d(newThumbnail + "newThumbnail");
                                    showImgLayout(true);
                                    bottomTv.setEnabled(sendBean.isFull());
                                    GlideApp.with(mActivity).load(newThumbnail).into(imgIv);
                                }
                            });


                        }
                    }

                    @Override
                    public void onFailure(Call<UploadResp> call, Throwable t) {
                        LogUtil.d(getTrace(t) + "hhhh");
                        hideLoadingDialog();
                    }
                });
    }

    /**
     * Allows 10 seconds to connect and 60 seconds for each read and write, which leaves room for
     * image uploads.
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
     * Adds the login token as the Authorization header and moves the request to the scheme, host
     * and port of UPLOAD_BASE_URL, keeping the original path and query.
     */
    private class NetInterceptor implements Interceptor {
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {

            Request request = chain.request();
            HttpUrl oldHttpUrl = request.url();
            String url = request.url().toString();

            Request.Builder requestBuilder = request.newBuilder();
            requestBuilder.addHeader("Authorization", UserUtil.getInstance().getLoginToken(mActivity));

            //获取新的 baseUrl
            HttpUrl newBaseUrl = HttpUrl.parse(DaltaDorConstant.UPLOAD_BASE_URL);
            //构建新的 url
            HttpUrl newFullUrl = oldHttpUrl
                    .newBuilder()
                    .scheme(newBaseUrl.scheme())
                    .host(newBaseUrl.host())
                    .port(newBaseUrl.port())
                    .build();
            return chain.proceed(requestBuilder.url(newFullUrl).build());
        }
    }

    /**
     * Prints the throwable's full stack trace into a string for logging.
     */
    public static String getTrace(Throwable t) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter writer = new PrintWriter(stringWriter);
        t.printStackTrace(writer);
        StringBuffer buffer = stringWriter.getBuffer();
        return buffer.toString();
    }


    /**
     * The image view and the upload prompt are shown one at a time: true shows the image, false
     * shows the prompt.
     */
    private void showImgLayout(boolean visibility) {
        imgIv.setVisibility(visibility? View.VISIBLE:View.GONE);
        uploadImgLayout.setVisibility(visibility? View.GONE:View.VISIBLE);
    }


    /**
     * Shows the crop library's error message when there is one, and a generic failure toast
     * otherwise.
     */
    private void handleCropError(Intent data) {
        final Throwable cropError = UCrop.getError(data);
        if (cropError != null) {
            Log.e("UCrop", "handleCropError: ", cropError);
            Toast.makeText(mActivity, cropError.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(mActivity, R.string.get_image_failed, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        if (mLayCategory.getVisibility() == View.VISIBLE) {
            hideAllCategory();
        } else {
            super.onBackPressed();
        }
    }
}
