/*
 * Age-confirmation dialog with clickable terms-of-service and privacy-policy links, a clause text
 * that depends on the "xTag" argument, and cancel and confirm buttons forwarded to an optional
 * listener. getInstance refuses to show when the fragment manager has saved its state or is
 * destroyed. initData reads the argument and builds the link text. After the first layout pass, it
 * caps the clause scroll area at 200dp when the clause runs past six lines. setupWindow runs on
 * start and on each configuration change, keeping the window at 83% of screen width and hiding the
 * icon in landscape; both buttons notify the listener and then dismiss.
 */
package io.daltador.activity.live.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import io.daltador.DaltaDorApp;
import io.daltador.R;
import io.daltador.activity.WebActivity;
import io.daltador.dialog.BaseDialog;
import io.daltador.util.ScreenUtil;

public class SelectAgeDialog extends BaseDialog {
    /**
     * Defaults to true, and keeps that value when there are no arguments or no "xTag" key.
     */
    boolean xTag = true;
    @BindView(R.id.iv_icon)
    ImageView iconImageView;
    @BindView(R.id.term_txt)
    TextView mTxtTerms;
    @BindView(R.id.clauseTV)
    TextView clauseTV;
    @BindView(R.id.contentScrollView)
    ScrollView contentScrollView;
    private IClickListener mClickListener;

    public static SelectAgeDialog getInstance(FragmentManager fragmentManager, Bundle bundle) {
        // Returns null instead of showing, because show after saved state throws
        // IllegalStateException; callers must check for null before calling setClickListener.
        if (fragmentManager.isStateSaved() || fragmentManager.isDestroyed()) {
            return null;
        }
        SelectAgeDialog selectAgeDialog = new SelectAgeDialog();
        selectAgeDialog.setArguments(bundle);
        // An IllegalStateException that still occurs is printed, and the instance is returned
        // without being shown.
        try {
            selectAgeDialog.show(fragmentManager, selectAgeDialog.getTag());
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return selectAgeDialog;
    }

    public interface IClickListener {
        void clickSure();

        void clickCancel();
    }

    public void setClickListener(IClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Formats terms_prefix4 with the terms and policy labels, then lays a ClickableSpan over the
     * first occurrence of each label; the formatted text must contain both labels verbatim for the
     * spans to land on them.
     */
    private void initTerms() {
        String appName = getString(R.string.terms);
        String pp = getString(R.string.policy);
        String info = String.format(getString(R.string.terms_prefix4), appName, pp);

        SpannableString spannableString = new SpannableString(info);

        ClickableSpan clickableSpan_terms = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Link color comes from a color resource and the underline is turned off,
                // replacing ClickableSpan's default link look.
                ds.setColor(ContextCompat.getColor(mActivity, R.color.daltador));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(mActivity, WebActivity.class);
                // useBackup is read when the link is tapped, not when the span is built, so the
                // choice of host follows the flag's value at tap time.
                if (DaltaDorApp.useBackup) {
                    intent.putExtra("url", "https://community.mirror-site.example/about/terms-of-service/");
                } else {
                    intent.putExtra("url", "https://community.main-site.example/about/terms-of-service/");
                }
                mActivity.startActivity(intent);
            }
        };

        int start = info.indexOf(appName);
        // start is the label's index in info, e.g. a label at index 10 with length 5 covers
        // characters 10 to 14.
        spannableString.setSpan(clickableSpan_terms, start, start + appName.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        ClickableSpan clickableSpan_pp = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(mActivity, R.color.daltador));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(mActivity, WebActivity.class);
                if (DaltaDorApp.useBackup) {
                    intent.putExtra("url", "https://community.mirror-site.example/about/privacy-policy/");
                } else {
                    intent.putExtra("url", "https://community.main-site.example/about/privacy-policy/");
                }
                mActivity.startActivity(intent);
            }
        };

        int start2 = info.indexOf(pp);
        spannableString.setSpan(clickableSpan_pp, start2, start2 + pp.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        mTxtTerms.setText(spannableString);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans, and
        // the links would show but do nothing.
        mTxtTerms.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog;
        // With a context, builds a plain Dialog in the fragment's theme and sets its window type
        // to an attached application dialog; with no context it falls back to the default dialog.
        if (getContext() != null) {
            dialog = new Dialog(getContext(), getTheme());
            Window window = dialog.getWindow();
            if (null != window) {
                window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG);
            }
            return dialog;
        } else {
            return super.onCreateDialog(savedInstanceState);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.select_age_dialog;
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            xTag = getArguments().getBoolean("xTag", true);
        }
        initTerms();
        // xTag true selects select_your_age_content_xtag; false selects select_your_age_content.
        String content = getString(xTag ? R.string.select_your_age_content_xtag : R.string.select_your_age_content);
        clauseTV.setText(content);
        clauseTV.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The callback can arrive after the fragment is gone, so it returns before
                // touching any view.
                if (!isAdded() || getContext() == null) return;
                // Removing the listener first makes the check run once, on the first layout.
                clauseTV.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // getLineCount is only valid after layout, which is why this waits for the layout
                // callback. Seven or more lines get a fixed 200dp viewport; shorter text keeps the
                // height set by the layout.
                if (clauseTV.getLineCount() > 6) {
                    ViewGroup.LayoutParams layoutParams = contentScrollView.getLayoutParams();
                    layoutParams.height = ScreenUtil.dp2Px(200);
                    contentScrollView.setLayoutParams(layoutParams);
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        setupWindow();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-sizes after rotation so the width tracks the new screen width and the icon visibility
        // tracks the new orientation.
        setupWindow();
    }

    void setupWindow() {
        // Returns early when the activity or dialog is missing or the fragment is detached, since
        // the window and metrics come from them.
        if (getActivity() == null || getDialog() == null || isDetached()) return;
        Window window = getDialog().getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        window.setLayout((int) (dm.widthPixels * 0.83), WindowManager.LayoutParams.WRAP_CONTENT);
        int orientation = getResources().getConfiguration().orientation;
        // The icon is hidden in landscape and shown again otherwise, so a return to portrait
        // restores it.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            iconImageView.setVisibility(View.GONE);
        } else {
            iconImageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.cancelTV, R.id.sureTV})
    public void onViewClicked(@NonNull View view) {
        // Both buttons notify the listener if one is set and then dismiss.
        switch (view.getId()) {
            case R.id.cancelTV:
                if (mClickListener != null) {
                    mClickListener.clickCancel();
                }
                dismiss();
                break;
            case R.id.sureTV:
                if (mClickListener != null) {
                    mClickListener.clickSure();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initArguments() {
    }

    @Override
    protected boolean isCancelDialog() {
        return false;
    }
}
