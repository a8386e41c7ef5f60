/*
 * Age and region confirmation dialog. Like SelectAgeDialog, it shows terms and policy links and
 * sizes itself to 83% of screen width. initArguments reads the "fromChatroom" flag and switches to
 * a no-title style when it is set; initData builds the links and caps the clause area at 200dp
 * past six lines. Cancel only notifies the listener and leaves the dialog open. Confirm notifies
 * and dismisses only when both checkboxes are ticked, and otherwise shows a toast.
 */
package io.daltador.activity.live.dialog;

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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import io.daltador.DaltaDorApp;
import io.daltador.R;
import io.daltador.activity.WebActivity;
import io.daltador.dialog.BaseDialog;
import io.daltador.util.MyToastUtil;
import io.daltador.util.ScreenUtil;

public class SelectXSunpumpAgeDialog extends BaseDialog {
    @BindView(R.id.iv_icon)
    ImageView iconImageView;
    @BindView(R.id.term_txt)
    TextView mTxtTerms;
    @BindView(R.id.cancelTV)
    TextView cancelTV;
    @BindView(R.id.sureTV)
    TextView sureTV;
    @BindView(R.id.titleTV)
    TextView titleTV;

    @BindView(R.id.clause_scroll_view)
    ScrollView clause_scroll_view;

    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.checkboxSingapore)
    CheckBox checkboxSingapore;
    @BindView(R.id.clauseTV)
    TextView clauseTV;
    /**
     * Set from the "fromChatroom" argument in initArguments; stays false when there are no
     * arguments.
     */
    boolean fromChatroom = false;
    boolean xTag = true;
    private IClickListener mClickListener;

    /**
     * Shows immediately without checking the fragment manager's state, and the bundle must be
     * complete before the call.
     */
    public static SelectXSunpumpAgeDialog getInstance(FragmentManager fragmentManager, Bundle bundle) {
        SelectXSunpumpAgeDialog selectAgeDialog = new SelectXSunpumpAgeDialog();
        selectAgeDialog.setArguments(bundle);
        selectAgeDialog.show(fragmentManager, selectAgeDialog.getTag());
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

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initArguments() {
        if (getArguments() != null) {
            fromChatroom = getArguments().getBoolean("fromChatroom", false);
            if (fromChatroom) {
                // setStyle only affects a dialog created after this call; without the flag, the
                // default style stays.
                setStyle(STYLE_NO_TITLE, R.style.Alpha1Dialog);
            }
        }
    }

    /**
     * Same link building as in SelectAgeDialog, but the links use the COLOR_FF9CA9 color resource.
     */
    private void initTerms() {
        final String appName = getString(R.string.terms);
        String pp = getString(R.string.policy);
        String info = String.format(getString(R.string.terms_prefix4), appName, pp);

        SpannableString spannableString = new SpannableString(info);

        ClickableSpan clickableSpan_terms = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(mActivity, R.color.COLOR_FF9CA9));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(mActivity, WebActivity.class);
                // The flag is read at tap time, so the host follows its value when the link is
                // pressed.
                if (DaltaDorApp.useBackup) {
                    intent.putExtra("url", "https://community.mirror-site.example/about/terms-of-service/");
                } else {
                    intent.putExtra("url", "https://community.main-site.example/about/terms-of-service/");
                }
                mActivity.startActivity(intent);
            }
        };

        int start = info.indexOf(appName);
        spannableString.setSpan(clickableSpan_terms, start, start + appName.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        ClickableSpan clickableSpan_pp = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(mActivity, R.color.COLOR_FF9CA9));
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

        // The policy span starts at the policy label's first occurrence in the formatted text.
        int start2 = info.indexOf(pp);
        spannableString.setSpan(clickableSpan_pp, start2, start2 + pp.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        mTxtTerms.setText(spannableString);
        // LinkMovementMethod makes taps on the spans reach their onClick handlers.
        mTxtTerms.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.select_sunpump_age_dialog;
    }

    @Override
    protected void initData() {
        initTerms();
        // One-shot layout listener: it runs after the first layout, when the line count is known,
        // and fixes the scroll view at 200dp for seven or more lines.
        clauseTV.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                clauseTV.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (clauseTV.getLineCount() > 6) {
                    ViewGroup.LayoutParams layoutParams = clause_scroll_view.getLayoutParams();
                    layoutParams.height = ScreenUtil.dp2Px(200);
                    clause_scroll_view.setLayoutParams(layoutParams);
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
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected boolean isCancelDialog() {
        return false;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-applies width and icon visibility for the new orientation.
        setupWindow();
    }

    void setupWindow() {
        // Returns early when the activity or dialog is missing or the fragment is detached.
        if (getActivity() == null || getDialog() == null || isDetached()) return;
        Window window = getDialog().getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        window.setLayout((int) (dm.widthPixels * 0.83), WindowManager.LayoutParams.WRAP_CONTENT);
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            iconImageView.setVisibility(View.GONE);
        } else {
            iconImageView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.cancelTV, R.id.sureTV})
    public void onViewClicked(@NonNull View view) {
        switch (view.getId()) {
            case R.id.cancelTV:
                // Cancel does not dismiss; the listener decides whether to close the dialog.
                if (mClickListener != null) {
                    mClickListener.clickCancel();
                }
                break;
            case R.id.sureTV:
                boolean ageChecked = checkbox.isChecked();
                boolean singaporeChecked = checkboxSingapore.isChecked();
                // Both boxes must be ticked. For example, age ticked with the Singapore box
                // unticked shows the hint toast, and the dialog stays open without notifying the
                // listener.
                if (ageChecked && singaporeChecked) {
                    if (mClickListener != null) {
                        mClickListener.clickSure();
                    }
                    dismiss();
                } else {
                    MyToastUtil.showLongToast(getString(R.string.please_select_your_age_group_agree_hint2));
                }
                break;
            default:
                break;
        }
    }
}
