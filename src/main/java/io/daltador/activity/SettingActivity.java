/*
 * Shows and edits user settings, filling the switches from stored preferences and asking the
 * server for the profile to decide whether the background-play choices are enabled. Switch changes
 * live only in the widgets while the screen is open. onDestroy compares them with the values read
 * at start and writes back just those that changed, posting an NSFWEvent when content filtering
 * changed. onResume decides whether to show the email notice. Clicks open other screens, toggle
 * the age-gated NSFW setting, or store the background-play choice immediately.
 */
package io.daltador.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloCallback;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;

import go.daltador.IsUserVerifyEmailButNoPwdQuery;
import go.daltador.MyInfoQuery;
import go.daltador.fragment.MeFragment;

import io.daltador.DaltaDorApp;
import io.daltador.R;
import io.daltador.activity.live.dialog.SelectXTagAgeDialog;
import io.daltador.activity.notification.NotificationActivity;
import io.daltador.base.BaseActivity;
import io.daltador.bean.UserBean;
import io.daltador.bean.live.SelectItemInfo;
import io.daltador.eventbus.NSFWEvent;
import io.daltador.network.ApiClient;
import io.daltador.util.AppBusinessUtil;
import io.daltador.util.SpUtil;
import io.daltador.util.UserUtil;
import io.daltador.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.annotation.Nonnull;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.showChatTimeSwitch)
    Switch showChatTimeSwitch;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.nsfw_switch)
    Switch mSwitchNSFW;
    @BindView(R.id.pop_out_switch)
    Switch mSwitchPopOut;
    @BindView(R.id.matureTagSwitch)
    Switch matureTagSwitch;

    @BindView(R.id.languageTv)
    TextView languageTv;

    @BindView(R.id.emailNoticeLayout)
    RelativeLayout emailNoticeLayout;
    @BindView(R.id.background_play_1Iv)
    ImageView background_play_1Iv;
    @BindView(R.id.background_play_2Iv)
    ImageView background_play_2Iv;
    @BindView(R.id.background_play_3Iv)
    ImageView background_play_3Iv;
    @BindView(R.id.background_play_1tv)
    TextView background_play_1tv;
    @BindView(R.id.background_play_2tv)
    TextView background_play_2tv;
    @BindView(R.id.background_play_3tv)
    TextView background_play_3tv;
    @BindView(R.id.toSettingTv)
    TextView toSettingTv;
    @BindView(R.id.toSettingLayout)
    LinearLayout toSettingLayout;
    @BindView(R.id.background_play_layout)
    LinearLayout background_play_layout;

    /**
     * These four hold the values read in initView, and onDestroy compares the switches against
     * them so unchanged settings are not written again.
     */
    private boolean showNSFW;
    private boolean showMatureTagContent;
    private boolean showChatTimeContent;
    private boolean popOut;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData() {
        DaltaDorApp.startNew = false;
    }

    /**
     * Holds the subscription state from the profile query; the enabled state of every
     * background-play option follows it, so the options stay disabled until the query reports
     * true.
     */
    boolean hasSubed = false;
    private void initBackgroundUI() {
        // The click handlers store "0", "1" or "2", and a missing key yields "3", which like any
        // other value falls to the default branch. For example, "2" selects the third option,
        // while "3" selects the first option only when subscribed.
        String backgroundSetting = SpUtil.getString("background_play_setting", "3");

        if (backgroundSetting.equals("0")) {
            selectBackground0();
        } else if (backgroundSetting.equals("1")) {
            selectBackground1();
        } else if (backgroundSetting.equals("2")) {
            selectBackground2();
        } else {
            selectBackgroundDefault();
        }
    }

    @Override
    protected void initView() {
        // The background-play controls are hidden entirely on devices the helper reports as
        // Samsung on Android 11.
        background_play_layout.setVisibility(AppBusinessUtil.isSamsungAndroid11()?View.GONE:View.VISIBLE);
        // This first pass runs while hasSubed is still false, so all options start disabled, and
        // myInfo's callback redraws them once the subscription is known.
        selectBackgroundDefault();
        myInfo();
        titleTv.setText(getString(R.string.settings));
        showNSFW = Utils.getNSFW(this);
        mSwitchNSFW.setChecked(showNSFW);

        popOut = Utils.getPopOut(this);
        mSwitchPopOut.setChecked(popOut);

        showMatureTagContent = Utils.showMatureTag();
        matureTagSwitch.setChecked(showMatureTagContent);

        showChatTimeContent = SpUtil.getBoolean("chat_show_time", false);
        showChatTimeSwitch.setChecked(showChatTimeContent);

        // The language list is built only when the language screen has saved no name; otherwise
        // the saved name is shown directly and the list stays empty.
        if (SpUtil.getString("selected_language_name", "").isEmpty()) {
            laguageLists.add(new SelectItemInfo("English","en","1"));
            laguageLists.add(new SelectItemInfo("Spanish (Español)","es","2"));
            laguageLists.add(new SelectItemInfo("Traditional Chinese (繁體中文)","zh","3"));
            laguageLists.add(new SelectItemInfo("Polish (Polski)","pl","4"));
            laguageLists.add(new SelectItemInfo("Turkish(Türkçe)","tr","5"));
            laguageLists.add(new SelectItemInfo("Korean (한국어)","ko","6"));
            laguageLists.add(new SelectItemInfo("Japanese (日本語)","ja","7"));
            laguageLists.add(new SelectItemInfo("Thai (ภาษาไทย)","th","8"));
            laguageLists.add(new SelectItemInfo("French (Français)","fr","9"));
            laguageLists.add(new SelectItemInfo("German (Deutsch)","de","10"));
            laguageLists.add(new SelectItemInfo("Indonesian (Bahasa Indonesia)","id","11"));
            laguageLists.add(new SelectItemInfo("Dutch (Nederlands)","nl","13"));
            laguageLists.add(new SelectItemInfo("Russian (Русский)","ru","14"));
            laguageLists.add(new SelectItemInfo("Czech (čeština)","cs","15"));
            laguageLists.add(new SelectItemInfo("Portuguese (Português)","pt","16"));
            laguageLists.add(new SelectItemInfo("Hungarian (Magyar nyelv)","hu","17"));
            laguageLists.add(new SelectItemInfo("Italian (Italiano)","it","18"));
            laguageLists.add(new SelectItemInfo("Greek (Ελληνικά)","el","19"));
            laguageLists.add(new SelectItemInfo("Romanian (Română)","ro","25"));
            laguageLists.add(new SelectItemInfo("Croatian (Hrvatski)","hr","28"));
            laguageLists.add(new SelectItemInfo("Bulgarian (Български)","bg","33"));
            laguageLists.add(new SelectItemInfo("Swedish (Svenska)","sv","34"));
            laguageLists.add(new SelectItemInfo("Latvia (Latvija)","lv","100"));
            laguageLists.add(new SelectItemInfo("Slovenija (Slovenija)","sl","101"));
            laguageLists.add(new SelectItemInfo("Uzbek (O'zbekiston)","uz","102"));
            laguageLists.add(new SelectItemInfo("Icelandic (Ísland)","is","103"));
            laguageLists.add(new SelectItemInfo("Malaysia (Malaysia)","ms","104"));
            laguageLists.add(new SelectItemInfo("Austria (Deutsch)","at","105"));
            laguageLists.add(new SelectItemInfo("Chinese (简体中文)","zh-cn","106"));
            // Java reports Indonesian with the older code "in", so it is mapped to "id" to match
            // the list.
            String lan = Locale.getDefault().getLanguage();
            if (lan.equals("in")) {
                lan = "id";
            }
            // Mainland China maps to simplified Chinese, other Chinese regions to traditional
            if (lan.equals("zh")) {
                // A Chinese locale from any country other than CN keeps "zh", whether or not it is
                // one of the regions listed below.
                String co = Locale.getDefault().getCountry();
                if (co.equals("CN")) {
                    lan = "zh-cn";
                }
                if (co.equals("HK")||co.equals("TW")||co.equals("MO")||co.equals("SG")) {
                    lan = "zh";
                }
            }
            // This is a linear search on the language code. A device language not in the list,
            // such as "ar", matches nothing, so languageTv keeps its layout text.
            for (int i = 0;i<laguageLists.size();i++) {
                SelectItemInfo info = laguageLists.get(i);
                if (info.extra1.equals(lan)) {
                    languageTv.setText(info.name);
                    break;
                }
            }
        } else {
            languageTv.setText(SpUtil.getString("selected_language_name",""));
        }
    }
    
    /**
     * Each of the three numbered variants enables or disables all three options by hasSubed and
     * marks exactly one image selected, so the choices stay mutually exclusive.
     */
    private void selectBackground0() {
        background_play_1tv.setEnabled(hasSubed);
        background_play_1Iv.setEnabled(hasSubed);
        background_play_1Iv.setSelected(true);

        background_play_2tv.setEnabled(hasSubed);
        background_play_2Iv.setEnabled(hasSubed);
        background_play_2Iv.setSelected(false);

        background_play_3tv.setEnabled(hasSubed);
        background_play_3Iv.setEnabled(hasSubed);
        background_play_3Iv.setSelected(false);
    }
    private void selectBackground1() {
        background_play_1tv.setEnabled(hasSubed);
        background_play_1Iv.setEnabled(hasSubed);
        background_play_1Iv.setSelected(false);

        background_play_2tv.setEnabled(hasSubed);
        background_play_2Iv.setEnabled(hasSubed);
        background_play_2Iv.setSelected(true);

        background_play_3tv.setEnabled(hasSubed);
        background_play_3Iv.setEnabled(hasSubed);
        background_play_3Iv.setSelected(false);
    }
    private void selectBackground2() {
        background_play_1tv.setEnabled(hasSubed);
        background_play_1Iv.setEnabled(hasSubed);
        background_play_1Iv.setSelected(false);

        background_play_2tv.setEnabled(hasSubed);
        background_play_2Iv.setEnabled(hasSubed);
        background_play_2Iv.setSelected(false);

        background_play_3tv.setEnabled(hasSubed);
        background_play_3Iv.setEnabled(hasSubed);
        background_play_3Iv.setSelected(true);
    }

    /**
     * This variant is used for a missing or unknown setting. Option 1 shows as selected only when
     * subscribed; otherwise no option is selected.
     */
    private void selectBackgroundDefault() {
        background_play_1tv.setEnabled(hasSubed);
        background_play_1Iv.setEnabled(hasSubed);
        background_play_1Iv.setSelected(hasSubed);

        background_play_2tv.setEnabled(hasSubed);
        background_play_2Iv.setEnabled(hasSubed);
        background_play_2Iv.setSelected(false);

        background_play_3tv.setEnabled(hasSubed);
        background_play_3Iv.setEnabled(hasSubed);
        background_play_3Iv.setSelected(false);
    }

    @Override
    protected void onDestroy() {
        // Each setting is written only on change, so leaving the screen untouched performs no
        // preference writes.
        if (showChatTimeSwitch.isChecked() != showChatTimeContent) {
            SpUtil.putBoolean("chat_show_time", showChatTimeSwitch.isChecked());
        }
        // A change to either the NSFW switch or the mature-tag switch writes both values and posts
        // a single NSFWEvent.
        if (mSwitchNSFW.isChecked() != showNSFW || matureTagSwitch.isChecked() != showMatureTagContent) {
            Utils.setNSFW(this, mSwitchNSFW.isChecked());
            Utils.setShowMatureTag(matureTagSwitch.isChecked());
            EventBus.getDefault().post(new NSFWEvent());
        }
        if (mSwitchPopOut.isChecked() != popOut) {
            Utils.setPopOut(this, mSwitchPopOut.isChecked());
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        UserBean user = UserUtil.getInstance().getUser();
        // Without a cached user, the notice keeps its layout visibility and no query is sent.
        if (user == null) return;
        // The null check guards the Boolean unboxing. A null or false value counts as unverified
        // and shows the notice without a network call.
        if (user.getEmailVerified()!= null && user.getEmailVerified()) {
            isUserVerifyEmailButNoPwd(user.getUsername());
        } else {
            emailNoticeLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Asks the server whether this verified user still lacks a password; a true answer shows the
     * notice and a false answer hides it.
     */
    private void isUserVerifyEmailButNoPwd(String username) {
        ApolloCallback apolloCallback = new ApolloCallback<>(new ApolloCall.Callback<IsUserVerifyEmailButNoPwdQuery.Data>() {
            @Override
            public void onResponse(@Nonnull Response<IsUserVerifyEmailButNoPwdQuery.Data> response) {
                try {
                    if (response.getData()
                            .IsUserVerifyEmailButNoPwd()
                            .isUserVerifyEmailButNoPwd()
                    ) {
                        emailNoticeLayout.setVisibility(View.VISIBLE);
                    } else {
                        emailNoticeLayout.setVisibility(View.GONE);
                    }
                }catch (Exception e) {
                    // Any exception while reading the response, such as absent data, hides the
                    // notice instead of leaving it shown.
                    emailNoticeLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {

            }
        }, uiHandler);

        IsUserVerifyEmailButNoPwdQuery query = IsUserVerifyEmailButNoPwdQuery
                .builder()
                .username(username)
                .build();

        ApiClient.getApolloClient(mActivity)
                .query(query)
                .enqueue(apolloCallback);
    }

    @OnClick({R.id.notificationRelayout, R.id.title_finishTv, R.id.edit,R.id.email,R.id.nsfw_layout,R.id.languageRelayout,R.id.closeNoticeTV,R.id.background_play_1Iv, R.id.background_play_2Iv, R.id.background_play_3Iv})
    public void onClick(View v) {
        // The clicked view's id selects the action; every id listed in the annotation has a case.
        switch (v.getId()) {
            case R.id.notificationRelayout:
                jumpToActivity(NotificationActivity.class);
                break;
            case R.id.title_finishTv:
                finish();
                break;
            case R.id.edit:
                // The profile editor and the email page are Flutter routes opened by page name,
                // and the email page receives type "fromSetting" as its argument.
                FlutterBoost.instance().open(new FlutterBoostRouteOptions.Builder()
                        .pageName("flutter/myProfile")
                        .arguments(new HashMap<>())
                        .build());
                break;
            case R.id.email:
                Map<String, Object> data = new HashMap<>();
                data.put("type","fromSetting");
                FlutterBoost.instance().open(new FlutterBoostRouteOptions.Builder()
                        .pageName("flutter/eamil")
                        .arguments(data)
                        .build());
                break;
            case R.id.nsfw_layout:
                // The row toggles through the stored age confirmation instead of flipping the
                // switch directly. Without the confirmation, a dialog asks for it. With it, the
                // switch is turned off and the confirmation cleared, so turning NSFW on again
                // needs a new confirmation.
                if (!SpUtil.getBoolean("is_age_18_xtag", false)) {
                    showSelectAgeDialog();
                } else {
                    mSwitchNSFW.setChecked(false);
                    SpUtil.putBoolean("is_age_18_xtag", false);
                }
                break;
            case R.id.languageRelayout:
                jumpToActivity(SelectLanguageActivity.class);
                break;
            case R.id.closeNoticeTV:
                emailNoticeLayout.setVisibility(View.GONE);
                break;
            // Options 1 and 2 go through clickSelectBackgrund and option 3 is handled inline; each
            // writes its code at once rather than in onDestroy. When the user is not subscribed
            // the images are disabled, and Android delivers no clicks to disabled views.
            case R.id.background_play_1Iv:
                clickSelectBackgrund(true);
                break;
            case R.id.background_play_2Iv:
                clickSelectBackgrund(false);
                break;
            case R.id.background_play_3Iv:
                selectBackground2();
                SpUtil.putString("background_play_setting","2");
                break;
        }
    }
    private void showSelectAgeDialog() {
        // Cancel dismisses the dialog and leaves the switch unchanged. Confirm stores the age flag
        // and checks the switch, and onDestroy later detects that change and saves it.
        SelectXTagAgeDialog dialog = new SelectXTagAgeDialog();
        dialog.setClickListener(new SelectXTagAgeDialog.IClickListener() {
            @Override
            public void clickCancel() {
                dialog.dismiss();
            }

            @Override
            public void clickSure() {
                SpUtil.putBoolean("is_age_18_xtag", true);
                mSwitchNSFW.setChecked(true);
            }
        });
        dialog.show(mActivity.getSupportFragmentManager(), dialog.getTag());
    }
    boolean alwaysOn = true;
    /**
     * Passing true stores "0" and selects option 1; passing false stores "1" and selects option 2.
     */
    private void clickSelectBackgrund(boolean always) {
        alwaysOn = always;
        if (always) {
            selectBackground0();
            SpUtil.putString("background_play_setting","0");
        } else {
            selectBackground1();
            SpUtil.putString("background_play_setting","1");
        }
    }
    /**
     * Fetches the profile to learn the subscription state. Every outcome except a response without
     * private data ends by redrawing the background options through initBackgroundUI.
     */
    private void myInfo() {
        ApolloCallback<MyInfoQuery.Data> callback = new ApolloCallback<>(new ApolloCall.Callback<MyInfoQuery.Data>() {
            @Override
            public void onResponse(@Nonnull Response<MyInfoQuery.Data> response) {
                try {
                    MeFragment me = response.getData().me().fragments().meFragment();
                    // With no private section, hasSubed and the options stay as initView left
                    // them: disabled, with nothing selected.
                    if (me.private_() != null) {
                        hasSubed = me.private_().hasSubscribed();
                        if (hasSubed) {
                            // Only subscribers have the toSetting row hidden; it stays visible for
                            // everyone else.
                            toSettingLayout.setVisibility(View.GONE);
                        }
                        initBackgroundUI();
                    }
                } catch (Exception ex) {
                    // A malformed response or a failed request is treated as not subscribed, which
                    // leaves all options disabled.
                    hasSubed = false;
                    initBackgroundUI();
                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
                hasSubed = false;
                initBackgroundUI();
            }
        }, uiHandler);
        UserUtil.getInstance().getMyInfo(this, callback);
    }
    /**
     * Filled only when initView finds no saved language name. Each entry pairs a display name with
     * the language code, which the lookup compares through extra1.
     */
    ArrayList<SelectItemInfo> laguageLists = new ArrayList<>();
}
