/*
 * Binds follow and subscribe buttons to the sign-in state and sends follow, unfollow and
 * user-refresh requests. Each set* method reads the current user from UserUtil. With no user, a
 * tap opens the account screen through toAccount. Otherwise the labels, colours, icons and click
 * listeners come from the following and subscription flags, and a tap either calls followUser or
 * unFollowUser or opens a SubPagerFragment. Responses reach the main thread through uiHandler, and
 * successes go out as FollowEvent or SubEvent on the default EventBus so other screens can
 * refresh. A successful follow may also open the rating prompt of showMarkGuide, whose timing is
 * kept in SpUtil.
 */
package io.daltador.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloCallback;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import go.daltador.FollowMutation;
import go.daltador.UnfollowMutation;
import go.daltador.UserUpdateQuery;
import go.daltador.fragment.ErrorFragment;

import io.daltador.DaltaDorApp;
import io.daltador.R;
import io.daltador.activity.AccountActivity;
import io.daltador.activity.MainActivity;
import io.daltador.activity.ReplayActivity;
import io.daltador.activity.live.dialog.FollowUnfollowDialog;
import io.daltador.activity.live.dialog.GuideMarkDialog;
import io.daltador.base.BaseActivity;
import io.daltador.bean.UserBean;
import io.daltador.eventbus.FollowEvent;
import io.daltador.eventbus.SubEvent;
import io.daltador.fragment.SubPagerFragment;
import io.daltador.network.ApiClient;

import javax.annotation.Nonnull;

import org.greenrobot.eventbus.EventBus;

/**
 * The class keeps no per-screen state: views and context arrive as arguments and are captured by
 * the listeners it installs, so each listener holds its activity for as long as the view keeps
 * that listener.
 */
public class ActionUtil {

    /**
     * Filled lazily by getInstance. The constructor is public, so separate instances can also
     * exist; they behave the same because the only field is the handler.
     */
    private static ActionUtil instance;
    /**
     * Main-looper handler passed to every ApolloCallback, so each onResponse runs on the UI
     * thread, which the view updates, dialogs and toasts in those callbacks rely on.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());

    public ActionUtil() {

    }

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static ActionUtil getInstance() {
        if (instance == null) {
            instance = new ActionUtil();
        }
        return instance;
    }

    /**
     * Gives the button the not-followed look and removes its listener, so a tap then does nothing;
     * context is used only to resolve the colour.
     */
    public void disableFollow(Context context, TextView textView) {
        if (textView == null) {
            return;
        }
        textView.setText(R.string.follow);
        textView.setBackgroundResource(R.drawable.btn_daltador_border);
        textView.setTextColor(ContextCompat.getColor(context, R.color.daltador));
        textView.setOnClickListener(null);
    }

    /**
     * Variant with a separate icon for the followed state: when following, the text button is
     * hidden and subIcon is shown, and tapping the icon starts the unfollow path; when not
     * following, the text button is shown and a tap follows. subTv is restyled only when sub is
     * false, so a subscribed viewer's subscribe button keeps its earlier look.
     */
    public void setFollow(BaseActivity context, TextView textView, Boolean following, String username, String displayname, String title, TextView subTv, Boolean sub, ImageView subIcon) {

        // A null flag counts as false, so an unknown follow state shows the follow button.
        if (following == null) {
            following = false;
        }
        if (sub == null) {
            sub = false;
        }
        // Without the main button the method changes nothing, not even the subscribe views.
        if (textView == null) {
            return;
        }
        UserBean user = UserUtil.getInstance().getUser();

        // Guest branch: the tap opens the account screen and sets doFollow on MainActivity's
        // player fragment or on ReplayActivity; any other activity only gets the account screen
        // and the log entry.
        if (user == null) {
            subIcon.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
            textView.setTextColor(ContextCompat.getColor(context, R.color.COLOR_0A0B0D));
            textView.setOnClickListener(v -> {
                toAccount(context);
                if (context instanceof MainActivity) {
                    ((MainActivity) context).getPlayerFragment().doFollow = true;
                } else if (context instanceof ReplayActivity) {
                    ((ReplayActivity) context).setDoFollow(true);
                }
                // Guest taps are logged with item_name "guest", while signed-in taps log the
                // viewer's username.
                Bundle bundle = new Bundle();
                bundle.putString("item_name", "guest");
                bundle.putString("eventAction", "follow_click");
                context.logEvent(bundle);
            });
        } else {
            // following can no longer be null here, so this test reduces to the flag itself.
            if (following != null && following) {
                // Following but not subscribed: subscribe gets the blue background and dark text,
                // matching the followed state.
                if (!sub) {
                    subTv.setText(context.getString(R.string.subscribe));
                    subTv.setBackgroundResource(R.drawable.btn_blue_solid);
                    subTv.setTextColor(ContextCompat.getColor(context, R.color.COLOR_0A0B0D));
                }
                subIcon.setVisibility(View.VISIBLE);
                textView.setVisibility(View.GONE);
                // With both displayname and title present the user must confirm in a dialog; if
                // either is missing, the unfollow request goes out at once.
                subIcon.setOnClickListener(view -> {
                    if (displayname != null && title != null) {
                        showUnfollowDialog(context, username, displayname, title);
                    } else {
                        unFollowUser(context, username);
                    }
                });
            } else {
                // Not following and not subscribed: subscribe gets the grey background and white
                // text.
                if (!sub) {
                    subTv.setText(context.getString(R.string.subscribe));
                    subTv.setBackgroundResource(R.drawable.selector_bg_click_btn_grey);
                    subTv.setTextColor(ContextCompat.getColor(context, R.color.white));
                }
                subIcon.setVisibility(View.GONE);
                textView.setVisibility(View.VISIBLE);
                // user is captured when the listener is bound, so the logged username is the one
                // signed in at binding time, not at tap time.
                textView.setOnClickListener(v -> {
                    followUser(context, username);
                    Bundle bundle = new Bundle();
                    bundle.putString("item_name", user.getUsername());
                    bundle.putString("eventAction", "follow_click");
                    context.logEvent(bundle);
                });
            }
        }
    }


    /**
     * Single-button variant: one TextView switches between follow and followed and swaps its
     * listener; there are no subscribe views to style.
     */
    public void setFollow(BaseActivity context, TextView textView, Boolean following, String username, String displayname, String title) {

        if (following == null) {
            following = false;
        }
        LogUtil.d(following + "isFollowing");
        if (textView == null) {
            return;
        }
        UserBean user = UserUtil.getInstance().getUser();

        // The guest look is the same as the not-following look; only the listener differs, sending
        // the user to the account screen first.
        if (user == null) {
            textView.setText(R.string.follow);
            textView.setBackgroundResource(R.drawable.btn_daltador_border);
            textView.setTextColor(ContextCompat.getColor(context, R.color.daltador));
            textView.setOnClickListener(v -> {
                toAccount(context);
                if (context instanceof MainActivity) {
                    ((MainActivity) context).getPlayerFragment().doFollow = true;
                } else if (context instanceof ReplayActivity) {
                    ((ReplayActivity) context).setDoFollow(true);
                }
                Bundle bundle = new Bundle();
                bundle.putString("item_name", "guest");
                bundle.putString("eventAction", "follow_click");
                context.logEvent(bundle);
            });
        } else {
            // Followed: grey border and grey text, and a tap leads to unfollow.
            if (following != null && following) {
                textView.setText(R.string.followed);
                textView.setBackgroundResource(R.drawable.btn_gray_light_border);
                textView.setTextColor(ContextCompat.getColor(context, R.color.gray_light));
                textView.setOnClickListener(v -> {
                    if (displayname != null && title != null) {
                        showUnfollowDialog(context, username, displayname, title);
                    } else {
                        unFollowUser(context, username);
                    }
                });
            } else {
                // Nothing in this listener restyles the button after the request; the FollowEvent
                // posted by followUser on success is what lets other code refresh it.
                textView.setText(R.string.follow);
                textView.setBackgroundResource(R.drawable.btn_daltador_border);
                textView.setTextColor(ContextCompat.getColor(context, R.color.daltador));
                textView.setOnClickListener(v -> {
                    followUser(context, username);
                    Bundle bundle = new Bundle();
                    bundle.putString("item_name", user.getUsername());
                    bundle.putString("eventAction", "follow_click");
                    context.logEvent(bundle);
                });
            }
        }
    }


    /**
     * 设置关注和订阅的点击事件
     */
    public void setProfileCenterFollow(BaseActivity context, TextView textView, ImageView followIcon, LinearLayout followLay, Boolean following, String username, String displayname, String title, Boolean sub, TextView subTv, ImageView subIcon, LinearLayout subLay) {

        // Profile-header variant, whose listeners sit on the follow and subscribe LinearLayouts
        // rather than on the TextViews. Subscribe look: subscribed shows gift_sub on blue whether
        // or not following; not subscribed shows subscribe, blue with the black icon when
        // following, grey with the white icon when not. Example: following=true, sub=false gives
        // the subscribe label, sub_unselect_black_icon and btn_blue_solid.
        if (following == null) {
            following = false;
        }
        if (sub == null) {
            sub = false;
        }
        // Returns before touching any view when the label is missing; the icons and layouts are
        // used without null checks.
        if (textView == null) {
            return;
        }
        UserBean user = UserUtil.getInstance().getUser();
        // Guest: follow is styled as not followed and subscribe as grey, and both layouts lead to
        // the account screen.
        if (user == null) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.COLOR_0A0B0D));
            followIcon.setImageResource(R.drawable.follow_unselected_icon);
            followLay.setBackgroundResource(R.drawable.selector_bg_click_btn_daltador);

            subTv.setTextColor(ContextCompat.getColor(context, R.color.white));
            subIcon.setImageResource(R.drawable.sub_unselect_white_icon);
            subLay.setBackgroundResource(R.drawable.selector_bg_click_btn_grey);

            followLay.setOnClickListener(v -> {
                toAccount(context);
                Bundle bundle = new Bundle();
                bundle.putString("item_name", "guest");
                bundle.putString("eventAction", "follow_click");
                context.logEvent(bundle);
            });
            // A guest subscribe tap only opens the account screen and logs nothing, unlike the
            // follow tap above.
            subLay.setOnClickListener(v -> toAccount(context));
        } else {

            // Turns the non-null Boolean into a primitive; finalIsSub is the effectively final
            // copy that the subscribe lambda below needs.
            boolean isSub = false;
            if (sub != null && sub) {
                isSub = true;
            }
            boolean finalIsSub = isSub;

            if (following != null && following) {
                if (!isSub) {
                    subTv.setText(context.getString(R.string.subscribe));
                    subTv.setTextColor(ContextCompat.getColor(context, R.color.COLOR_0A0B0D));
                    subIcon.setImageResource(R.drawable.sub_unselect_black_icon);
                    subLay.setBackgroundResource(R.drawable.btn_blue_solid);
                } else {
                    subTv.setText(context.getString(R.string.gift_sub));
                    subTv.setTextColor(ContextCompat.getColor(context, R.color.COLOR_0A0B0D));
                    subIcon.setImageResource(R.drawable.giftsub_black_icon);
                    subLay.setBackgroundResource(R.drawable.btn_blue_solid);
                }


                // Followed: grey follow layout with a white label and the selected icon, and a tap
                // leads to unfollow.
                textView.setTextColor(ContextCompat.getColor(context, R.color.white));
                followIcon.setImageResource(R.drawable.follow_selected_icon);
                followLay.setBackgroundResource(R.drawable.selector_bg_click_btn_grey);
                followLay.setOnClickListener(view -> {
                    if (displayname != null && title != null) {
                        showUnfollowDialog(context, username, displayname, title);
                    } else {
                        unFollowUser(context, username);
                    }
                });

            } else {

                if (!isSub) {
                    subTv.setText(context.getString(R.string.subscribe));
                    subTv.setTextColor(ContextCompat.getColor(context, R.color.white));
                    subIcon.setImageResource(R.drawable.sub_unselect_white_icon);
                    subLay.setBackgroundResource(R.drawable.selector_bg_click_btn_grey);
                } else {
                    subTv.setText(context.getString(R.string.gift_sub));
                    subTv.setTextColor(ContextCompat.getColor(context, R.color.COLOR_0A0B0D));
                    subIcon.setImageResource(R.drawable.giftsub_black_icon);
                    subLay.setBackgroundResource(R.drawable.btn_blue_solid);
                }

                textView.setTextColor(ContextCompat.getColor(context, R.color.COLOR_0A0B0D));
                followIcon.setImageResource(R.drawable.follow_unselected_icon);
                // Not followed: the follow layout takes the click selector background with a dark
                // label and the unselected icon.
                followLay.setBackgroundResource(R.drawable.selector_bg_click_btn_daltador);


                followLay.setOnClickListener(v -> {
                    followUser(context, username);
                    Bundle bundle = new Bundle();
                    bundle.putString("item_name", user.getUsername());
                    bundle.putString("eventAction", "follow_click");
                    context.logEvent(bundle);
                });
            }

            // Bound in both follow branches. It opens the subscription sheet, and isGiftSub is put
            // only when subscribed, so otherwise the key is absent rather than false.
            subLay.setOnClickListener(view -> {
                SubPagerFragment subPagerFragment = new SubPagerFragment();
                Bundle bundle = new Bundle();
                bundle.putString("username", username);
                bundle.putString("displayname", displayname);
                bundle.putBoolean("isGuide", false);
                if (finalIsSub) {
                    bundle.putBoolean("isGiftSub", true);
                }
                subPagerFragment.setArguments(bundle);
                subPagerFragment.show(context.getSupportFragmentManager(), "Subscribe");
            });
        }
    }


    /**
     * 设置订阅
     *
     * @param context
     * @param tv
     * @param sub
     * @param username
     * @param displayname
     * @param hasFollowing
     */
    public void setPrifileCenterSub(Context context, TextView tv, Boolean sub, String username, String displayname, Boolean hasFollowing, ImageView subIcon, LinearLayout subLay) {
        // Applies the same subscribe styling rules as setProfileCenterFollow to the label, icon
        // and layout. The try covers only this binding: the click listener runs later, outside it,
        // so casting a context that is not a BaseActivity fails at tap time, not here.
        if (hasFollowing == null) {
            hasFollowing = false;
        }
        if (sub == null) {
            sub = false;
        }
        if (tv == null) {
            return;
        }
        try {
            tv.setVisibility(View.VISIBLE);

            // Guest: grey subscribe button whose tap only opens the account screen.
            if (UserUtil.getInstance().getUser() == null) {
                tv.setText(context.getString(R.string.subscribe));
                tv.setTextColor(ContextCompat.getColor(context, R.color.white));
                subIcon.setImageResource(R.drawable.sub_unselect_white_icon);
                subLay.setBackgroundResource(R.drawable.selector_bg_click_btn_grey);
                subLay.setOnClickListener(v -> {
                    toAccount(context);
                });
            } else {

                boolean isSub = false;
                if (sub != null && sub) {
                    isSub = true;
                }

                // hasFollowing only picks between the blue and grey not-subscribed looks; a
                // subscribed viewer gets gift_sub on blue either way.
                if (hasFollowing) {
                    if (!isSub) {
                        tv.setText(context.getString(R.string.subscribe));
                        tv.setTextColor(ContextCompat.getColor(context, R.color.COLOR_0A0B0D));
                        subIcon.setImageResource(R.drawable.sub_unselect_black_icon);
                        subLay.setBackgroundResource(R.drawable.btn_blue_solid);
                    } else {
                        tv.setText(context.getString(R.string.gift_sub));
                        tv.setTextColor(ContextCompat.getColor(context, R.color.COLOR_0A0B0D));
                        subIcon.setImageResource(R.drawable.giftsub_black_icon);
                        subLay.setBackgroundResource(R.drawable.btn_blue_solid);
                    }

                } else {
                    if (!isSub) {
                        tv.setText(context.getString(R.string.subscribe));
                        tv.setTextColor(ContextCompat.getColor(context, R.color.white));
                        subIcon.setImageResource(R.drawable.sub_unselect_white_icon);
                        subLay.setBackgroundResource(R.drawable.selector_bg_click_btn_grey);
                    } else {
                        tv.setText(context.getString(R.string.gift_sub));
                        tv.setTextColor(ContextCompat.getColor(context, R.color.COLOR_0A0B0D));
                        subIcon.setImageResource(R.drawable.giftsub_black_icon);
                        subLay.setBackgroundResource(R.drawable.btn_blue_solid);
                    }

                }


                // Effectively final copy of isSub for the lambda below.
                boolean finalIsSub = isSub;
                // A tap in landscape first requests portrait orientation, then logs and opens the
                // subscription sheet.
                subLay.setOnClickListener(view -> {

                    //订阅统计部分-打点方法
                    if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        // The landscape event is chosen because orientation was read before the
                        // portrait request; both events are logged only while the show_free_sub
                        // preference is true.
                        if (SpUtil.get("show_free_sub", false)) {
                            ((BaseActivity) context).logEvent("landscape_first_sub_btn_click", "landscape_first_sub_btn_click");
                        }
                    } else {
                        if (SpUtil.get("show_free_sub", false)) {
                            ((BaseActivity) context).logEvent("portrait_first_sub_btn_click", "portrait_first_sub_btn_click");
                        }
                    }

                    // Sheet arguments: isGuide false, and isGiftSub present only for a subscribed
                    // viewer.
                    SubPagerFragment subPagerFragment = new SubPagerFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("username", username);
                    bundle.putString("displayname", displayname);
                    bundle.putBoolean("isGuide", false);
                    if (finalIsSub) {
                        bundle.putBoolean("isGiftSub", true);
                    }
                    subPagerFragment.setArguments(bundle);
                    subPagerFragment.show(((BaseActivity) context).getSupportFragmentManager(), "Subscribe");
                });
            }
        } catch (Exception e) {
            // Any failure during binding is printed and swallowed, which can leave the views
            // partly updated.
            e.printStackTrace();
        }
    }


    /**
     * 设置订阅
     *
     * @param context
     * @param tv
     * @param sub
     * @param username
     * @param displayname
     * @param hasFollowing
     */
    public void setSub(Context context, TextView tv, Boolean sub, String username, String displayname, Boolean hasFollowing) {
        // Single-TextView subscribe button. Subscribed shows gift_sub on blue; otherwise it shows
        // subscribe, blue with dark text when following and grey with white text when not. Guests
        // get the grey subscribe look and the account screen.
        if (hasFollowing == null) {
            hasFollowing = false;
        }
        if (sub == null) {
            sub = false;
        }
        if (tv == null) {
            return;
        }
        try {
            tv.setVisibility(View.VISIBLE);
            if (UserUtil.getInstance().getUser() == null) {
                tv.setText(R.string.subscribe);
                tv.setBackgroundResource(R.drawable.selector_bg_click_btn_grey);
                tv.setTextColor(ContextCompat.getColor(context, R.color.white));
                tv.setOnClickListener(v -> {
                    toAccount(context);
                });
            } else {

                boolean isSub = false;
                if (sub != null && sub) {
                    isSub = true;
                }

                // Example: sub=false, hasFollowing=true gives the subscribe label, btn_blue_solid
                // and COLOR_0A0B0D text.
                if (isSub) {
                    tv.setText(context.getString(R.string.gift_sub));
                    tv.setBackgroundResource(R.drawable.btn_blue_solid);
                    tv.setTextColor(ContextCompat.getColor(context, R.color.COLOR_0A0B0D));
                } else {
                    tv.setText(context.getString(R.string.subscribe));

                    if (hasFollowing != null && hasFollowing) {
                        tv.setBackgroundResource(R.drawable.btn_blue_solid);
                        tv.setTextColor(ContextCompat.getColor(context, R.color.COLOR_0A0B0D));
                    } else {
                        tv.setBackgroundResource(R.drawable.selector_bg_click_btn_grey);
                        tv.setTextColor(ContextCompat.getColor(context, R.color.white));
                    }
                }

                boolean finalIsSub = isSub;
                // Same tap handling as in setPrifileCenterSub: landscape switches to portrait,
                // analytics are logged only while show_free_sub is true, and the sheet opens.
                tv.setOnClickListener(view -> {

                    //订阅统计部分-打点方法
                    if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        if (SpUtil.get("show_free_sub", false)) {
                            ((BaseActivity) context).logEvent("landscape_first_sub_btn_click", "landscape_first_sub_btn_click");
                        }
                    } else {
                        if (SpUtil.get("show_free_sub", false)) {
                            ((BaseActivity) context).logEvent("portrait_first_sub_btn_click", "portrait_first_sub_btn_click");
                        }
                    }

                    SubPagerFragment subPagerFragment = new SubPagerFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("username", username);
                    bundle.putString("displayname", displayname);
                    bundle.putBoolean("isGuide", false);
                    if (finalIsSub) {
                        bundle.putBoolean("isGiftSub", true);
                    }
                    subPagerFragment.setArguments(bundle);
                    subPagerFragment.show(((BaseActivity) context).getSupportFragmentManager(), "Subscribe");
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 设置订阅
     *
     * @param context
     * @param tv
     * @param sub
     * @param username
     * @param displayname
     */
    public void setSelfSub(Context context, TextView tv, Boolean sub, String username, String displayname) {

        // Ignores sub: the label is always subscribe and isGiftSub is never set. No user check is
        // made and no style is applied, so guests also open the subscription sheet directly.
        if (tv == null) {
            return;
        }
        tv.setVisibility(View.VISIBLE);
        tv.setText(R.string.subscribe);

        tv.setOnClickListener(v -> {
            // The orientation is read at tap time, so the portrait request follows the current
            // rotation.
            if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            SubPagerFragment subPagerFragment = new SubPagerFragment();
            Bundle bundle = new Bundle();
            bundle.putString("username", username);
            bundle.putString("displayname", displayname);
            bundle.putBoolean("isGuide", false);
            subPagerFragment.setArguments(bundle);
            // The context is cast to BaseActivity here, inside the tap handler.
            subPagerFragment.show(((BaseActivity) context).getSupportFragmentManager(), "Subscribe");
        });
    }


    /**
     * 设置是否为礼物订阅
     *
     * @param context
     * @param textView
     * @param sub
     * @param username
     * @param displayname
     */
    public void setGuideSub(Context context, TextView textView, Boolean sub, String username, String displayname) {
        // Unlike the other setters, for a signed-in user this opens the subscription sheet at once
        // instead of on a tap, with isGuide true. In that branch the TextView gets no listener, so
        // any listener from an earlier binding stays in place.
        if (sub == null) {
            sub = false;
        }
        if (textView == null) {
            return;
        }
        textView.setVisibility(View.VISIBLE);

        if (UserUtil.getInstance().getUser() == null) {
            textView.setText(R.string.subscribe);
            // Guests only get a listener that leads to the account screen; no sheet is opened.
            textView.setOnClickListener(v -> toAccount(context));
        } else {

            boolean isSub = false;
            if (sub != null && sub) {
                isSub = true;
            }
            if (isSub) {
                textView.setText(R.string.gift_sub);
            } else {
                textView.setText(R.string.subscribe);
            }
            // Portrait is requested before the sheet is added, based on the orientation at call
            // time.
            if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            SubPagerFragment subPagerFragment = new SubPagerFragment();
            Bundle bundle = new Bundle();
            bundle.putString("username", username);
            bundle.putString("displayname", displayname);
            bundle.putBoolean("isGuide", true);
            if (isSub) {
                bundle.putBoolean("isGiftSub", true);
            }
            subPagerFragment.setArguments(bundle);
            // Added through a transaction committed with commitAllowingStateLoss, so the add does
            // not throw after the activity has saved its state, though it may be lost when state
            // is restored.
            FragmentTransaction mTransaction = ((BaseActivity) context).getSupportFragmentManager().beginTransaction();
            mTransaction.add(subPagerFragment, "Subscribe");
            mTransaction.commitAllowingStateLoss();

        }
    }

    /**
     * Sends FollowMutation for username. On success it posts FollowEvent(username, true), may show
     * the rating prompt and logs "follow". Server-reported errors go to ErrorUtil. The success
     * path casts context to FragmentActivity and BaseActivity.
     */
    public void followUser(Context context, String username) {
        ApolloCallback<FollowMutation.Data> callback = new ApolloCallback<>(new ApolloCall.Callback<FollowMutation.Data>() {
            @Override
            public void onResponse(@Nonnull Response<FollowMutation.Data> response) {
                LogUtil.d(response.toString());
                // A response without data ends the callback silently.
                if (response.getData() == null) {
                    return;
                }
                FollowMutation.Follow follow = response.getData().follow();
                // A null follow() result is ignored, while the unfollow path shows a toast.
                if (follow == null) {
                    return;
                }
                // An err object from the server means the follow was refused; its error fragment
                // is shown and no event is posted.
                if (follow.err() != null) {
                    ErrorFragment error = follow.err().fragments().errorFragment();
                    ErrorUtil.showError(context, error);
                } else {
                    // Posted before the rating check and logging, so listeners learn the new
                    // follow state first.
                    EventBus.getDefault().post(new FollowEvent(username, true));
                    showMarkGuide((FragmentActivity) context);
                    //打点方法
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "PlayerFragment");
                    bundle.putString("item_name", username);
                    bundle.putString("eventAction", "follow");

                    ((BaseActivity) context).logEvent(bundle);
                }
            }

            // Transport failures are dropped: no toast and no event, so any button keeps its
            // earlier state.
            @Override
            public void onFailure(@Nonnull ApolloException e) {

            }
        }, uiHandler);
        // The request is built from the streamer's username and queued asynchronously; the method
        // returns before any response.
        FollowMutation followMutation = FollowMutation.builder().streamer(username).build();
        ApiClient.getApolloClient(context).mutate(followMutation).enqueue(callback);
    }


    /**
     * 显示评分对话框。大于3个月显示一次
     */
    public void showMarkGuide(FragmentActivity mActivity) {

        // Shows the rating prompt only when more than 90 days (90 × 86400 = 7776000 seconds) have
        // passed since it was last shown and no review flow has succeeded. The time is stored as a
        // string of seconds; with the default "0", the time test passes on the first call.
        try {
            String time = SpUtil.getString("guide_mark_hint_time", "0");
            // If the stored text is not a valid int, NumberFormatException is swallowed by the
            // empty catch and no prompt is shown.
            int strToInt = Integer.parseInt(time);
            // Milliseconds are divided by 1000 to match the seconds written at the end of this
            // method.
            long now = System.currentTimeMillis() / 1000;

            //大于三个月，并且不是已经评分过的，再进行显示
            if (now - strToInt > 7776000 && !SpUtil.getBoolean("guide_mark_successed", false)) {

                GuideMarkDialog dialog = new GuideMarkDialog();
                dialog.setClickListener(new GuideMarkDialog.IClickListener() {
                    @Override
                    public void clickShowMark() {
                        // A ReviewInfo must be requested first; the in-app review flow can only be
                        // launched with it.
                        ReviewManager reviewManager = ReviewManagerFactory.create(mActivity);
                        Task<ReviewInfo> request = reviewManager.requestReviewFlow();
                        request.addOnCompleteListener(task -> {
                            if (task.isSuccessful()) {
                                // We got the ReviewInfo object
                                ReviewInfo reviewInfo = task.getResult();
                                Task<Void> flow = reviewManager.launchReviewFlow(mActivity, reviewInfo);

                                // A successful flow sets guide_mark_successed, which blocks every
                                // later prompt.
                                flow.addOnSuccessListener((OnSuccessListener<Void>) o -> {
                                    SpUtil.putBoolean("guide_mark_successed", true);
                                });
                                // A failed launch shows the exception text as a toast and leaves
                                // the flag unset, so the prompt can return after the next 90 days.
                                flow.addOnFailureListener(e -> {
                                    if (e != null) {
                                        MyToastUtil.showToast(e.toString());
                                    }
                                });
                            } else {
                                // A failed ReviewInfo request shows the task's text as a toast.
                                MyToastUtil.showToast(task.toString());
                            }

                        });
                    }

                    @Override
                    public void clickStar(int count) {

                        BaseActivity aty = (BaseActivity) mActivity;
                        switch (count) {
                            case 1:
                                aty.logEvent("click_star1", "click_star1");
                                break;
                            case 2:
                                aty.logEvent("click_star2", "click_star2");
                                break;
                            case 3:
                                aty.logEvent("click_star3", "click_star3");
                                break;
                            case 4:
                                aty.logEvent("click_star4", "click_star4");
                                break;
                            case 5:
                                aty.logEvent("click_star5", "click_star5");
                                break;
                        }
                    }

                    @Override
                    public void clickCancel() {
                        ((BaseActivity) mActivity).logEvent("click_star_cancel", "click_star_cancel");
                    }
                });
                // The dialog's own tag is used when it is shown.
                dialog.show(mActivity.getSupportFragmentManager(), dialog.getTag());

                // The timestamp is written right after show, not on the user's choice, so even a
                // cancelled prompt waits another 90 days.
                SpUtil.putString("guide_mark_hint_time", "" + System.currentTimeMillis() / 1000);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sends UnfollowMutation for username and posts FollowEvent(username, false) on success. It
     * has no rating prompt, and a missing data or unfollow result shows the no_data toast.
     */
    private void unFollowUser(Context context, String username) {
        ApolloCallback<UnfollowMutation.Data> callback = new ApolloCallback<>(new ApolloCall.Callback<UnfollowMutation.Data>() {
            @Override
            public void onResponse(@Nonnull Response<UnfollowMutation.Data> response) {
                if (response.getData() != null && response.getData().unfollow() != null) {
                    UnfollowMutation.Unfollow unfollow = response.getData().unfollow();
                    // Server-reported errors are shown through ErrorUtil, and the follow state is
                    // not broadcast.
                    if (unfollow.err() != null) {
                        ErrorFragment error = unfollow.err().fragments().errorFragment();
                        ErrorUtil.showError(context, error);
                    } else {
                        // Lets listeners switch their buttons back to the not-followed state.
                        EventBus.getDefault().post(new FollowEvent(username, false));

                        //打点方法
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "PlayerFragment");
                        bundle.putString("item_name", username);
                        bundle.putString("eventAction", "unfollow");

                        ((BaseActivity) context).logEvent(bundle);
                    }
                } else {
                    ToastUtils.INSTANCE.show(R.string.no_data);
                }
            }

            // Transport failures are ignored here as well, with no toast.
            @Override
            public void onFailure(@Nonnull ApolloException e) {

            }
        }, uiHandler);
        UnfollowMutation unfollowMutation = UnfollowMutation.builder().streamer(username).build();
        ApiClient.getApolloClient(context).mutate(unfollowMutation).enqueue(callback);

    }

    /**
     * Fetches the user with this display name and broadcasts its follow and subscription state; no
     * view is touched here. FollowEvent is posted whenever the user is found. SubEvent is posted
     * only when canSubscribe is true, with subscribed true only if mySubscription exists and
     * isSubscribing is true.
     */
    public void updateUser(Context context, String displayname) {
        ApolloCallback<UserUpdateQuery.Data> callback = new ApolloCallback<>(new ApolloCall.Callback<UserUpdateQuery.Data>() {
            @Override
            public void onResponse(@Nonnull Response<UserUpdateQuery.Data> response) {
                // Any GraphQL error in the response drops the whole result, so neither event is
                // posted.
                if (response.hasErrors()) {
                    return;
                }
                if (response.getData().userByDisplayName() != null) {
                    UserUpdateQuery.UserByDisplayName userByDisplayName = response.getData().userByDisplayName();
                    EventBus.getDefault().post(new FollowEvent(userByDisplayName.username(),
                            userByDisplayName.isFollowing()));
                    // When the user cannot be subscribed to, no SubEvent is sent, so subscribe
                    // buttons keep their current state.
                    if (userByDisplayName.canSubscribe()) {
                        EventBus.getDefault().post(new SubEvent(userByDisplayName.username(),
                                userByDisplayName.mySubscription() != null && userByDisplayName.mySubscription().isSubscribing()));
                    }
                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {

            }
        }, uiHandler);

        // Sent as a query rather than a mutation; the same callback handles the result on the main
        // thread.
        UserUpdateQuery userUpdateQuery = UserUpdateQuery.builder().displayname(displayname).build();
        ApiClient.getApolloClient(context).query(userUpdateQuery).enqueue(callback);
    }

    /**
     * Sets DaltaDorApp.startNew before opening the account screen.
     */
    private void toAccount(Context context) {
        // The flag is app-wide and static, and nothing here resets it.
        DaltaDorApp.startNew = true;
        context.startActivity(new Intent(context, AccountActivity.class));
    }

    /**
     * Builds the confirmation text by inserting displayname into the unfollow_tips format string.
     * Only the submit button sends unFollowUser; closing the dialog any other way leaves the
     * follow state unchanged.
     */
    private void showUnfollowDialog(BaseActivity context, String username, String displayname, String title) {
        FollowUnfollowDialog dialog = new FollowUnfollowDialog();
        Bundle bud = new Bundle();
        bud.putString("content", String.format(context.getString(R.string.unfollow_tips), displayname));
        dialog.setArguments(bud);
        dialog.setClickListener(new FollowUnfollowDialog.IClickListener() {
            @Override
            public void clickSubmit() {
                unFollowUser(context, username);
                // The dialog is dismissed right after the request is queued, without waiting for
                // the response.
                dialog.dismiss();
            }
        });
        dialog.show(context.getSupportFragmentManager(), dialog.getTag());
    }


}
