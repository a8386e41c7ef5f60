/*
 * Drives a profile screen: it shows the signed-in user's avatar, partner badge, name and counts, a
 * set of promotional markers, and routes taps to settings, wallet, list fragments, in-app web
 * pages or outside apps. Requests on ProfileVM are started from loadData, onResume and
 * UpdateUserEvent, and the LiveData observers registered in bindData write their results into the
 * views. setMyData caches the display name and counts, and the click handlers later read them.
 * profileVM is assigned in initData, and initView, loadData and onResume dereference it, so
 * initData has to run before them. Several paths cast the host activity to MainActivity.
 */
package io.daltador.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions2.RxPermissions;

import de.hdodenhof.circleimageview.CircleImageView;

import go.daltador.MyDetailQuery;
import go.daltador.fragment.MeFragment;
import go.daltador.type.PartnerStatus;

import io.daltador.DaltaDorApp;
import io.daltador.R;
import io.daltador.activity.ActiveWebActivity;
import io.daltador.activity.ClipMgtActivity;
import io.daltador.activity.MainActivity;
import io.daltador.activity.SettingActivity;
import io.daltador.activity.WebActivity;
import io.daltador.activity.live.GoLIveActivity;
import io.daltador.activity.viewmodel.MainViewModel;
import io.daltador.app.wallet.MyWalletActivity;
import io.daltador.base.LazyLoadFragment;
import io.daltador.bean.UserBean;
import io.daltador.core.viewmodel.LazyViewModel;
import io.daltador.develop.DevelopSettingActivity;
import io.daltador.eventbus.OpenProfileCenterEvent;
import io.daltador.eventbus.PlayEvent;
import io.daltador.eventbus.UpdateUserEvent;
import io.daltador.notification.FirebaseUtil;
import io.daltador.profile.view.BadgesManagementActivity;
import io.daltador.profile.vm.ProfileVM;
import io.daltador.setting.Setting;
import io.daltador.sub.ui.MySubscriptionsFragment;
import io.daltador.util.AppBusinessUtil;
import io.daltador.util.CampaignUtil;
import io.daltador.util.DialogUtil;
import io.daltador.util.ImageUtil;
import io.daltador.util.LogUtil;
import io.daltador.util.MyToastUtil;
import io.daltador.util.SpUtil;
import io.daltador.util.UserUtil;
import io.daltador.util.Utils;
import io.daltador.widget.GlideApp;

import kotlin.Lazy;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProfileFragment extends LazyLoadFragment {
    @BindView(R.id.avatar)
    CircleImageView mImgAvatar;
    @BindView(R.id.verified)
    ImageView mVerified;
    @BindView(R.id.display_name)
    TextView mTxtDisplayName;
    @BindView(R.id.subscription)
    TextView mTxtSub;
    @BindView(R.id.sub_lay)
    View mLaySub;
    @BindView(R.id.login_lay)
    View mLayLogin;
    @BindView(R.id.follower)
    TextView mTxtFollower;
    @BindView(R.id.following)
    TextView mTxtFollowing;
    @BindView(R.id.version)
    TextView mTxtVersion;
    @BindView(R.id.iv_new_wallet_red_dot)
    View mNewWalletRedDot;
    @BindView(R.id.develop_test_setting)
    TextView develop_test_setting;

    @BindView(R.id.iv_newbie_off)
    ImageView newbieOfferIV;
    @BindView(R.id.lemon_off_profile_tagIV)
    ImageView lemon_off_profile_tagIV;
    @BindView(R.id.lemon_off_profile_tagIV2)
    ImageView lemon_off_profile_tagIV2;
    @BindView(R.id.profile_red_ovalTV)
    TextView profile_red_ovalTV;

    @BindView(R.id.newBadgeTipsIV)
    View newBadgeTipsIV;

    @BindView(R.id.pointLeaderboardLayout)
    RelativeLayout pointLeaderboardLayout;
    @BindView(R.id.pointLeaderboardRedOvalTV)
    TextView pointLeaderboardRedOvalTV;


    /**
     * Display name from the last successful detail response, or null before one arrives; the
     * channel click uses it to start playback.
     */
    private String displayName;
    /**
     * Counts cached by setMyData and shown as text; they start at 0, so the follower and following
     * clicks do nothing until details have loaded with non-zero values.
     */
    private int subCount;
    private int followerCount;
    private int followingCount;

    /**
     * Snapshot of the logged-in user taken once in initView; loadData checks this copy, while
     * onResume and the click handlers read UserUtil again.
     */
    private UserBean user;
    private ProfileVM profileVM;

    /**
     * Created on first getValue through requireActivity, so getValue must only be called while the
     * fragment is attached, or requireActivity throws.
     */
    private final Lazy<MainViewModel> mMainViewModel = new LazyViewModel<>(MainViewModel.class,
            this::requireActivity);


    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate and unregistering in onDestroy keeps the EventBus subscription
        // for the fragment's whole lifetime, which can start before initData has created
        // profileVM.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData() {
        // The provider is keyed to this fragment, so the ProfileVM and its requests survive
        // configuration changes for as long as the fragment does.
        profileVM = new ViewModelProvider(this).get(ProfileVM.class);
    }

    @Override
    protected void initView() {
        // The flag stays set until the wallet entry is tapped, and that click clears it both on
        // screen and in Setting.
        mNewWalletRedDot.setVisibility(Setting.App.getHasMyWalletRedDot() ? View.VISIBLE : View.GONE);
        develop_test_setting.setVisibility(View.GONE);

        // Only the null check matters here: with no user the login layout shows and, in loadData,
        // the detail request is skipped.
        user = UserUtil.getInstance().getUser();
        if (user == null) {
            mLayLogin.setVisibility(View.VISIBLE);
        } else {
            mLayLogin.setVisibility(View.GONE);
        }

        // Set once here from the current config, then set again by the system-config observer in
        // bindData when a new config response arrives.
        pointLeaderboardLayout.setVisibility(mMainViewModel.getValue().hasIncentiveProgram() ? View.VISIBLE : View.GONE);
        // The oval shows only if the persisted flag is still false and CampaignUtil allows it.
        // Once the avatar, name or oval is tapped while logged in, the flag becomes true and the
        // oval stays hidden on later views.
        if (!SpUtil.getBoolean("prfile_red_dot_first_open", false)) {
            if (CampaignUtil.isShowProfileAvatarRedOval()) {
                profile_red_ovalTV.setVisibility(View.VISIBLE);
            } else {
                profile_red_ovalTV.setVisibility(View.GONE);
            }
        } else {
            profile_red_ovalTV.setVisibility(View.GONE);
        }
        // Observers use the fragment as lifecycle owner, so they receive values only while it is
        // at least started.
        bindData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the first-purchase marker follows purchases made on other
        // screens; the result reaches the getFirstBuyData observer in bindData.
        if (UserUtil.getInstance().getUser() != null) {
            profileVM.getLemonOffRequest().fetchFirstBuyData(UserUtil.getInstance().getUser().getUsername());
        }
    }

    @Override
    protected void loadData() {
        // Refresh results go to the getMyDetailRsp observer, which calls setMyData.
        if (user != null) {
            profileVM.getMyDetailRequest().refresh();
        }

        /*lemon*/
        profileVM.getLemonOffRequest().fetchLemonOff();

        // The version name and code from Utils are inserted into the daltador_version format
        // string.
        mTxtVersion.setText(String.format(getString(R.string.daltador_version), Utils.getVersionNameAndCode()));
        mTxtVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }

            private void onCdnSelected(CharSequence[] locationName, DialogInterface dialog, int which) {
                SpUtil.put("cdn_Name", locationName[which]);
                MyToastUtil.showToast("切换cdn成功");
            }
        });

    }

    private void bindData() {

        // The payload is ignored; the observer only re-reads hasIncentiveProgram after each config
        // response.
        mMainViewModel.getValue()
                .getSystemConfigRequest()
                .getResponseEvent()
                .observe(this, configTuple2 -> {
                    pointLeaderboardLayout.setVisibility(mMainViewModel.getValue().hasIncentiveProgram() ? View.VISIBLE : View.GONE);
                });


        profileVM.getMyDetailRequest().getMyDetailRsp().observe(this, resource -> {
            // Only SUCCESS with a non-null me touches the views; ERROR and LOADING leave whatever
            // was last shown.
            switch (resource.getStatus()) {
                case SUCCESS:
                    MyDetailQuery.Me me = resource.getData().me();
                    if (me != null) {
                        setMyData(me);
                    }
                    break;
                case ERROR:
                    break;
                case LOADING:
                    break;
            }
        });

        /*lemon*/
        profileVM.getLemonOffRequest().getLemonData().observe(this, resource -> {
            switch (resource.getStatus()) {
                case SUCCESS:
                    // If reading the nested discount data throws, for example on a null part of
                    // the response, it is handled like a finished campaign, and the second
                    // campaign is fetched.
                    try {
                        if (resource.getData().GetPurchaseLemonDiscount().DiscountIsBeginning()) {
                            lemon_off_profile_tagIV.setVisibility(View.VISIBLE);
                        } else {
                            lemon_off_profile_tagIV.setVisibility(View.GONE);
                            // Falls through to the second campaign when the first has not begun.
                            // On the ERROR and exception paths the first tag keeps its earlier
                            // visibility; only this branch hides it.
                            profileVM.getLemonOffRequest().fetchLemonOff2();
                        }
                    } catch (Exception e) {
                        profileVM.getLemonOffRequest().fetchLemonOff2();
                    }
                    break;
                case ERROR:
                    profileVM.getLemonOffRequest().fetchLemonOff2();
                    break;
                case LOADING:
                    break;
            }
        });


        /*lemon 2*/
        profileVM.getLemonOffRequest().getLemonData2().observe(this, resource -> {
            switch (resource.getStatus()) {
                case SUCCESS:
                    // The second tag changes only on a readable SUCCESS; an exception or ERROR
                    // leaves it as it was.
                    try {
                        if (resource.getData().GetPurchaseLemonDiscountChristmas().DiscountIsBeginning()) {
                            lemon_off_profile_tagIV2.setVisibility(View.VISIBLE);
                        } else {
                            lemon_off_profile_tagIV2.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                    }
                    break;
                case ERROR:
                    break;
                case LOADING:
                    break;
            }
        });

//        First purchase iv tips
        profileVM.getLemonOffRequest().getFirstBuyData().observe(this, resource -> {
            switch (resource.getStatus()) {
                case SUCCESS:

                    // The same first-purchase flag sets both this fragment's newbie icon and the
                    // host activity's profile oval. Any exception, including one from the
                    // MainActivity cast, leaves both unchanged.
                    try {
                        if (resource.getData().IsFirstLemonPurchase().isFirstLemonPurchase()) {
                            ((MainActivity) getActivity()).initProfileRedOvalTV(true);
                            newbieOfferIV.setVisibility(View.VISIBLE);
                        } else {
                            ((MainActivity) getActivity()).initProfileRedOvalTV(false);
                            newbieOfferIV.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                    }

                    break;
                case ERROR:
                    break;
                case LOADING:
                    break;
            }
        });

    }

    /**
     * Called only with a non-null me from the detail observer. Reads the shared MeFragment data
     * for avatar, badge and name, and the top-level fields for counts and the badge dot.
     */
    private void setMyData(MyDetailQuery.Me me) {
        MeFragment info = me.fragments().meFragment();

        // The avatar URL is first resized through ImageUtil to the extra-extra-large size, and
        // Glide shows the placeholder while it loads or if it fails.
        GlideApp.with(mActivity)
                .load(ImageUtil.SIHResize(info.avatar(), ImageUtil.SIH_RESIZE_AVATAR_XXLARGE))
                .placeholder(R.drawable.holder_avatar)
                .into(mImgAvatar);

        // Global partners get the global icon and verified partners the verified icon; any other
        // status hides the badge view.
        if (info.partnerStatus() == PartnerStatus.GLOBAL_PARTNER) {
            mVerified.setImageResource(R.drawable.ic_global);
            mVerified.setVisibility(View.VISIBLE);
        } else if (info.partnerStatus() == PartnerStatus.VERIFIED_PARTNER) {
            mVerified.setImageResource(R.drawable.ic_verified);
            mVerified.setVisibility(View.VISIBLE);
        } else {
            mVerified.setVisibility(View.GONE);
        }

        displayName = info.displayname();
        mTxtDisplayName.setText(displayName);

        // When the private section or its subscribers are missing, subCount keeps its previous
        // value (0 on first load), so the shown number is not reset.
        if (me.private_() != null && me.private_().subscribers() != null) {
            subCount = me.private_().subscribers().totalCount();
        }

        // Unlike the private section, followers and following are read without a null check.
        followerCount = me.followers().totalCount();
        followingCount = me.following().totalCount();

        mTxtSub.setText(String.valueOf(subCount));
        mTxtFollower.setText(String.valueOf(followerCount));
        mTxtFollowing.setText(String.valueOf(followingCount));


        /* 小红点 */
        if (me.private_() != null && me.private_().gotNewBadge()) {
            // Visible only when the private section exists and reports a new badge; a null private
            // section hides the dot.
            newBadgeTipsIV.setVisibility(View.VISIBLE);
        } else {
            newBadgeTipsIV.setVisibility(View.GONE);
        }
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.fragment_profile;
    }

    @OnClick({R.id.follower_lay, R.id.following_lay, R.id.my_wallet, R.id.display_name, R.id.channel,
            R.id.sub_lay, R.id.log_out, R.id.setting, R.id.facebook_page, R.id.twitter_page,
            R.id.insta_page, R.id.my_subscriptions, R.id.clip_mgt, R.id.help, R.id.contact, R.id.discord_page,
            R.id.mobile_stream, R.id.community, R.id.legal, R.id.avatar, R.id.profile_red_ovalTV, R.id.my_badge,
            R.id.pointLeaderboardLayout, R.id.go_liveLayout, R.id.develop_test_setting})
    public void onClick(View v) {
        // Begun for every click but committed only by the cases that push a fragment; the other
        // cases leave it uncommitted.
        FragmentTransaction ft = mActivity.getSupportFragmentManager().beginTransaction();

        // The backup flag changes only the mobile-stream help URL; the other help and community
        // links are fixed.
        String daltadorHost = DaltaDorApp.useBackup ? "streamsite-backup.example" : "streamsite.example";

        switch (v.getId()) {
            // These three views share one path, and it does nothing while logged out. Besides
            // posting the open-profile event, it stores the first-open flag so initView keeps the
            // avatar oval hidden from then on.
            case R.id.avatar:
            case R.id.display_name:
            case R.id.profile_red_ovalTV:
                if (UserUtil.getInstance().getUser() != null) {
                    EventBus.getDefault().post(new OpenProfileCenterEvent(UserUtil.getInstance().getUser().getUsername(),
                            UserUtil.getInstance().getUser().getDisplayname()));
                    SpUtil.putBoolean("prfile_red_dot_first_open", true);
                    profile_red_ovalTV.setVisibility(View.GONE);
                }

                break;

            case R.id.setting:

                ((MainActivity) getActivity()).getPlayerFragment().hide();
                // DaltaDorApp.startNew is set before the settings, badge, leaderboard, clip and
                // browseUrl launches; the wallet, go-live and developer launches do not set it.
                DaltaDorApp.startNew = true;
                startActivity(new Intent(mActivity, SettingActivity.class));
                break;

            case R.id.my_badge:
                /*徽章管理*/
                DaltaDorApp.startNew = true;
                startActivity(new Intent(requireContext(), BadgesManagementActivity.class));

                break;
            case R.id.pointLeaderboardLayout:
                DaltaDorApp.startNew = true;
                Intent intent = new Intent(mActivity, ActiveWebActivity.class);
                // Passed under the same url extra key that browseUrl uses for WebActivity.
                intent.putExtra("url", AppBusinessUtil.getIncentiveProgrammeUrl(mActivity));
                startActivity(intent);

                break;


            case R.id.log_out:
                // Apart from showing the dialog, this case only deregisters the notification
                // token, with false, inside the dialog callback.
                DialogUtil.showDialog(mActivity, getString(R.string.sign_out_tip), getString(R.string.sign_out),
                        (dialog, i) -> {
                            FirebaseUtil.getInstance().deregisterToken(mActivity, false);
                        });
                break;

            case R.id.my_wallet:
                // Hidden on screen and persisted, so initView also hides the dot on the next
                // visit.
                mNewWalletRedDot.setVisibility(View.GONE);
                Setting.App.setHasMyWalletRedDot(false);

                MyWalletActivity.launch(mActivity);
                break;

            case R.id.my_subscriptions:
                // Added over the container and pushed to the back stack, so Back returns to this
                // profile.
                ft.add(R.id.container, new MySubscriptionsFragment(), "MySubscriptionsFragment")
                        .addToBackStack("MySubscriptionsFragment").commit();
                break;

            case R.id.follower_lay:
                // Uses the cached count from setMyData, so an empty list, or details not loaded
                // yet, never opens.
                if (followerCount > 0) {
                    ConnectFragment connFrag = new ConnectFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "follower");
                    connFrag.setArguments(bundle);
                    ft.add(R.id.container, connFrag, "Connect")
                            .addToBackStack("ConnectFragment").commit();
                }
                break;

            case R.id.following_lay:
                if (followingCount > 0) {
                    ConnectFragment connFrag = new ConnectFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "following");
                    connFrag.setArguments(bundle);
                    ft.add(R.id.container, connFrag, "Connect")
                            .addToBackStack("ConnectFragment").commit();
                }
                break;

            // Unlike the follower and following cases, the subscriber list opens whatever the
            // cached subCount is.
            case R.id.sub_lay:

                ConnectFragment connFrag = new ConnectFragment();
                Bundle bundle = new Bundle();
                bundle.putString("type", "sub");
                connFrag.setArguments(bundle);
                ft.add(R.id.container, connFrag, "Connect")
                        .addToBackStack("ConnectFragment").commit();

                break;

            case R.id.channel:
                // Empty until details have loaded; after that it posts a PlayEvent to play the
                // user's own channel by display name.
                if (!TextUtils.isEmpty(displayName)) {
                    EventBus.getDefault().post(new PlayEvent(displayName));
                }
                break;

            case R.id.clip_mgt:
                DaltaDorApp.startNew = true;
                startActivity(new Intent(mActivity, ClipMgtActivity.class));
                break;
            case R.id.go_liveLayout:
                LogUtil.d("go_liveLayout");
                // Any exception from starting the go-live screen is logged and dropped, so the tap
                // then has no visible effect.
                try {
                    jumpToActivity(GoLIveActivity.class);
                } catch (Exception e) {
                    LogUtil.d(e.toString());
                }

                break;

            case R.id.legal:
                browseUrl("https://community.streamsite.example/about/terms-of-service/");
                break;

            case R.id.mobile_stream:

                // The host comes from daltadorHost, so with useBackup set, this page loads from
                // the backup domain.
                browseUrl("https://help." + daltadorHost + "/en-us/article/how-to-stream-from-mobile-phone-1bkbjam/");

                break;

            case R.id.community:
                browseUrl("https://community.streamsite.example/");
                break;

            case R.id.help:
                browseUrl("https://help.streamsite.example/hc/en-us");
                break;

            case R.id.contact:
                browseUrl("https://help.streamsite.example/hc/en-us/requests/new");
                break;

            case R.id.facebook_page:

                // startActivity throws ActivityNotFoundException when nothing handles the app URI;
                // the catch then opens the web page in a browser instead.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/000000000000000")));
                    LogUtil.d("e.getMessage().toString()");
                } catch (Exception e) {
                    LogUtil.d(e.getMessage().toString());
                    startActivity(new Intent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplestreampage/"))));
                }
                break;

            case R.id.twitter_page:

                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?screen_name=examplestreampage")));
                } catch (Exception e) {
                    startActivity(new Intent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/i/flow/login?redirect_after_login=%2Fexamplestreampage"))));
                }
                break;

            case R.id.insta_page:

                try {
                    // setPackage limits the intent to that app's package, so if the app is absent
                    // the start throws and the web fallback runs.
                    Intent instaIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/_u/examplestreampage"));
                    instaIntent.setPackage("com.instagram.android");
                    startActivity(instaIntent);
                } catch (Exception e) {
                    startActivity(new Intent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/examplestreampage/"))));
                }
                break;

            case R.id.discord_page:

                try {
                    // Same pattern as above: the intent targets the app's package first, and the
                    // public invite page is the fallback.
                    Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://discord.gg/exampleinvite"));
                    intent1.setPackage("com.discord");
                    startActivity(intent1);
                } catch (Exception e) {
                    startActivity(new Intent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://discord.com/invite/exampleinvite"))));
                }
                break;

            case R.id.develop_test_setting: {
                startActivity(new Intent(mActivity, DevelopSettingActivity.class));
            }
            break;
        }
    }

    private void requestPermissions() {

        RxPermissions rxPermissions = new RxPermissions(mActivity);
        rxPermissions
                .requestEach(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO)
                .subscribe(permission -> {
                    if (permission.granted) {
                    } else {
                        if (!permission.shouldShowRequestPermissionRationale) {
                        }
                    }
                });
    }

    /**
     * Opens pages in the in-app WebActivity, not an outside browser, passing the address under the
     * url extra.
     */
    private void browseUrl(String url) {
        DaltaDorApp.startNew = true;
        Intent intent = new Intent(mActivity, WebActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }


    /**
     * Despite its name, this handles UpdateUserEvent by re-fetching profile details, and the
     * observer then refreshes the views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayEvent(UpdateUserEvent updateUserEvent) {
        // The event can arrive between onCreate registration and initData, when profileVM is still
        // null; the refresh is skipped then.
        if (profileVM != null) {
            profileVM.getMyDetailRequest().refresh();
        }
    }
}
