/*
 * Shows a landscape notice dialog: an AlertDialog around the landscape_ui_dialog_notice layout,
 * with a title, a message and one or two buttons. A static createDialog overload packs texts and
 * flags into the arguments bundle and may store click listeners in fields. onCreate then reads the
 * bundle and puts default strings in place of missing texts. onCreateDialog inflates the layout,
 * sets the texts and wires the buttons, onCreateView sets the window background and the
 * outside-touch rule, and onStart sizes the window. Listeners must be set before onCreateDialog
 * runs, because it reads them only once.
 */
package io.daltador.activity.live.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import io.daltador.R;
import io.daltador.util.LogUtil;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;

public class LandscapeCommonNoticeDialog extends DialogFragment {

    /**
     * Keys under which the createDialog overloads store values in the arguments bundle and
     * onCreate reads them back.
     */
    public static String KEY_DIALOG_TITLE = "key_dialog_title";
    public static String KEY_DIALOG_CONTENT = "key_dialog_content";
    public static String KEY_DIALOG_RIGHTTEXT = "key_dialog_righttext";
    public static String KEY_DIALOG_LEFTTEXT = "key_dialog_lefttext";
    public static String KEY_DIALOG_CHARSEQUENCE = "key_dialog_charSequence";
    public static String KEY_DIALOG_GRV = "key_dialog_mgravity";
    public static String KEY_DIALOG_ONTCH = "key_dialog_ontch";
    public static String KEY_IS_ONLY_BNT = "key_is_only_bnt";

    private LayoutInflater mInflater;
    private View mContentView;
    private TextView mTvCancel;
    private TextView mTvOk;
    private TextView mTvContent;
    private TextView mTvTitle;
    private String mTitle;
    private String mContent;
    private String mLeftText;
    private String mRightText;
    /**
     * Listeners live only in these fields, not in the bundle, so a fragment the system recreates
     * has none, and both buttons fall back to a plain dismiss.
     */
    private View.OnClickListener mLeftListener;
    private View.OnClickListener mRightListener;
    private RelativeLayout rootview;
    /**
     * The initial true holds only when there are no arguments. Otherwise onCreate overwrites it,
     * and overloads that never store KEY_DIALOG_ONTCH end up with false.
     */
    private boolean onTch = true;
    /**
     * When true, onCreateDialog hides the left button.
     */
    private boolean isOnlyBnt = false;
    /**
     * Set only in onCreateDialog; until then setOutDismiss has nothing to act on.
     */
    private Dialog mDialog;

    public LandscapeCommonNoticeDialog() {
    }

    /***
     * 显示当前的DialogFragment,消除状态丢失的影响
     *
     * @param manager
     * @param tag
     */
    public void showAllowingStateLoss(FragmentManager manager, String tag) {

        // Sets DialogFragment's private flags mDismissed to false and mShownByMe to true by
        // reflection, the same bookkeeping DialogFragment.show performs, so a later dismiss acts
        // on this fragment. If a field is missing or inaccessible, the error is logged and the
        // transaction below still runs.
        try {
            Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(this, false);
        } catch (NoSuchFieldException e) {
            LogUtil.d("errlog", getTrace(e));
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            LogUtil.d("errlog", getTrace(e));
            e.printStackTrace();
        }

        try {
            Field shown = DialogFragment.class.getDeclaredField("mShownByMe");
            shown.setAccessible(true);
            shown.set(this, true);
        } catch (NoSuchFieldException e) {
            LogUtil.d("errlog", getTrace(e));
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            LogUtil.d("errlog", getTrace(e));
            e.printStackTrace();
        }

        // commitAllowingStateLoss means calling this after the activity has saved its state does
        // not throw; the add can then be lost if that saved state is restored.
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Prints the throwable's full stack trace into a StringWriter and returns it as one string,
     * for the LogUtil calls above.
     */
    public static String getTrace(Throwable t) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter writer = new PrintWriter(stringWriter);
        t.printStackTrace(writer);
        StringBuffer buffer = stringWriter.getBuffer();
        return buffer.toString();
    }

    /**
     * Single-action form with no left text, so onCreate gives the left button its default text,
     * and isOnlyBnt decides whether that button is hidden. Outside touches cancel.
     */
    public static LandscapeCommonNoticeDialog createDialog(String title, String content, String rightText, boolean isOnlyBnt) {
        LandscapeCommonNoticeDialog fragment = new LandscapeCommonNoticeDialog();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_DIALOG_CONTENT, content);
        bundle.putString(KEY_DIALOG_TITLE, title);
        bundle.putString(KEY_DIALOG_RIGHTTEXT, rightText);
        bundle.putBoolean(KEY_DIALOG_ONTCH, true);
        bundle.putBoolean(KEY_IS_ONLY_BNT, isOnlyBnt);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Two-button form: both buttons keep the default dismiss handler, and outside-touch cancel is
     * on.
     */
    public static LandscapeCommonNoticeDialog createDialog(String title, String content, String leftText, String rightText) {
        LandscapeCommonNoticeDialog fragment = new LandscapeCommonNoticeDialog();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_DIALOG_CONTENT, content);
        bundle.putString(KEY_DIALOG_TITLE, title);
        bundle.putString(KEY_DIALOG_LEFTTEXT, leftText);
        bundle.putString(KEY_DIALOG_RIGHTTEXT, rightText);
        bundle.putBoolean(KEY_DIALOG_ONTCH, true);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Stores no KEY_DIALOG_ONTCH, so onCreate reads false and outside touches do not cancel; the
     * left button keeps the default dismiss.
     */
    public static LandscapeCommonNoticeDialog createDialog(String title, String content, String leftText, String rightText,
                                                           View.OnClickListener rightListener) {
        LandscapeCommonNoticeDialog fragment = new LandscapeCommonNoticeDialog();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_DIALOG_CONTENT, content);
        bundle.putString(KEY_DIALOG_TITLE, title);
        bundle.putString(KEY_DIALOG_LEFTTEXT, leftText);
        bundle.putString(KEY_DIALOG_RIGHTTEXT, rightText);
        fragment.setArguments(bundle);
        fragment.setOnRightClickListener(rightListener);
        return fragment;
    }

    /**
     * Like the overload above but with both listeners; outside-touch cancel is again off because
     * the flag is absent.
     */
    public static LandscapeCommonNoticeDialog createDialog(String title, String content, String leftText, String rightText,
                                                           View.OnClickListener leftListener, View.OnClickListener rightListener) {
        LandscapeCommonNoticeDialog fragment = new LandscapeCommonNoticeDialog();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_DIALOG_CONTENT, content);
        bundle.putString(KEY_DIALOG_TITLE, title);
        bundle.putString(KEY_DIALOG_LEFTTEXT, leftText);
        bundle.putString(KEY_DIALOG_RIGHTTEXT, rightText);
        fragment.setArguments(bundle);
        fragment.setOnLeftClickListener(leftListener);
        fragment.setOnRightClickListener(rightListener);
        return fragment;
    }

    /**
     * The only overload that lets the caller choose outside-touch cancel.
     */
    public static LandscapeCommonNoticeDialog createDialog(String title, String content, String leftText, String rightText, boolean onTouch,
                                                           View.OnClickListener leftListener, View.OnClickListener rightListener) {
        LandscapeCommonNoticeDialog fragment = new LandscapeCommonNoticeDialog();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_DIALOG_CONTENT, content);
        bundle.putString(KEY_DIALOG_TITLE, title);
        bundle.putString(KEY_DIALOG_LEFTTEXT, leftText);
        bundle.putString(KEY_DIALOG_RIGHTTEXT, rightText);
        bundle.putBoolean(KEY_DIALOG_ONTCH, onTouch);
        fragment.setArguments(bundle);
        fragment.setOnLeftClickListener(leftListener);
        fragment.setOnRightClickListener(rightListener);
        return fragment;
    }

    /**
     * Same effect as setLeftClickListener and setBuildLeftClickListener; any of them counts only
     * if called before onCreateDialog.
     */
    public void setOnLeftClickListener(View.OnClickListener listener) {
        mLeftListener = listener;
    }


    public void setOnRightClickListener(View.OnClickListener listener) {
        mRightListener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog returns the dialog built in onCreateDialog. Its window background is replaced
        // with bg_transparent, and onTch, already read in onCreate, decides whether a touch
        // outside cancels it.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.bg_transparent);
        getDialog().setCanceledOnTouchOutside(onTch);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments every field keeps its initial value: onTch true, isOnlyBnt false and
        // all four texts null.
        if (arguments == null) return;
        // getBoolean returns false for a missing key, which is how overloads without the flag turn
        // outside-touch cancel off.
        onTch = arguments.getBoolean(KEY_DIALOG_ONTCH);
        isOnlyBnt = arguments.getBoolean(KEY_IS_ONLY_BNT, false);
        // Each text falls back to a fixed default when its key is missing or holds null; content
        // and title share the same default. getString is called twice per key, once for the test
        // and once for the value.
        mContent = arguments.getString(KEY_DIALOG_CONTENT) == null ? "提示" : arguments.getString(KEY_DIALOG_CONTENT);
        mTitle = arguments.getString(KEY_DIALOG_TITLE) == null ? "提示" : arguments.getString(KEY_DIALOG_TITLE);
        mLeftText = arguments.getString(KEY_DIALOG_LEFTTEXT) == null ? "取消" : arguments.getString(KEY_DIALOG_LEFTTEXT);
        mRightText = arguments.getString(KEY_DIALOG_RIGHTTEXT) == null ? "确定" : arguments.getString(KEY_DIALOG_RIGHTTEXT);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The view is inflated without a parent because AlertDialog.Builder.setView hosts it. The
        // texts come from fields filled in onCreate, which must have run first.
        mInflater = getActivity().getLayoutInflater();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        mContentView = mInflater.inflate(R.layout.landscape_ui_dialog_notice, null);
        initView(mContentView);
        mTvTitle.setText(mTitle);
        mTvContent.setText(mContent);
        mTvCancel.setText(mLeftText);
        mTvOk.setText(mRightText);

        // Only the left button's visibility changes; GONE also frees its space in the layout.
        if (isOnlyBnt) {
            mTvCancel.setVisibility(View.GONE);
        } else {
            mTvCancel.setVisibility(View.VISIBLE);
        }

        // A missing listener falls back to dismiss. A supplied listener replaces dismiss entirely,
        // so it has to close the dialog itself if that is wanted; the same holds for the right
        // button below.
        if (mLeftListener != null) {
            mTvCancel.setOnClickListener(mLeftListener);
        } else {
            mTvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }
        if (mRightListener != null) {
            mTvOk.setOnClickListener(mRightListener);
        } else {
            mTvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }
        builder.setView(mContentView);
        // Kept in mDialog so setOutDismiss can change the outside-touch rule later.
        mDialog = builder.create();
        return mDialog;
    }

    /**
     * The ids must exist in the inflated layout, or the setText calls in onCreateDialog throw
     * NullPointerException.
     */
    private void initView(View view) {
        mTvTitle = view.findViewById(R.id.tv_dialog_title);
        mTvContent = view.findViewById(R.id.tv_dialog_content);
        mTvCancel = view.findViewById(R.id.tv_cancel);
        mTvOk = view.findViewById(R.id.tv_ok);
        rootview = view.findViewById(R.id.rootview);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists by onStart, so its size can be set here: 80 percent of the default
        // display width, with the height wrapping the content.
        Window dialogWindow = getDialog().getWindow();
        DisplayMetrics d = new DisplayMetrics();

        WindowManager windowManager = getActivity().getWindowManager();
        Display defaultDisplay = windowManager.getDefaultDisplay();

        defaultDisplay.getMetrics(d);

        // On a display 1080 px wide: 1080 * 0.8 = 864.0, cast to 864; the cast drops any fraction.
        int width = (int) (d.widthPixels * 0.8);
        dialogWindow.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * Duplicates of setOnLeftClickListener and setOnRightClickListener.
     */
    public void setLeftClickListener(View.OnClickListener leftListener) {
        mLeftListener = leftListener;
    }

    public void setRightClickListener(View.OnClickListener rightListener) {
        mRightListener = rightListener;
    }

    /**
     * Chainable form returning this, so a listener can be attached directly on the result of
     * createDialog.
     */
    public LandscapeCommonNoticeDialog setBuildLeftClickListener(View.OnClickListener leftListener) {
        mLeftListener = leftListener;
        return this;
    }

    public LandscapeCommonNoticeDialog setBuildRightClickListener(View.OnClickListener rightListener) {
        mRightListener = rightListener;
        return this;
    }

    /**
     * Acts only after onCreateDialog has created mDialog; an earlier call is silently dropped, and
     * onTch is not changed.
     */
    public void setOutDismiss(boolean outDismiss) {
        if (mDialog != null) {
            mDialog.setCanceledOnTouchOutside(outDismiss);
        }
    }

}
