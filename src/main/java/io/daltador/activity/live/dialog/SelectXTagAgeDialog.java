/*
 * Shows a non-cancelable age-confirmation dialog with two checkboxes, tappable terms and privacy
 * links, and cancel and confirm actions reported through IClickListener. getInstance sets the
 * arguments and shows the dialog. initArguments reads the chatroom and sunpump flags. initData
 * builds the linked terms text and, once layout is done, caps the clause scroll area when the
 * clause runs long. onStart and onConfigurationChanged both size the window to 83% of the screen
 * width and hide the icon in landscape. Confirm closes the dialog only when both boxes are
 * checked.
 */
package io.daltador.activity.live.dialog;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import io.daltador.DaltaDorApp;
import io.daltador.R;
import io.daltador.activity.WebActivity;
import io.daltador.dialog.BaseDialog;
import io.daltador.util.MyToastUtil;
import io.daltador.util.ScreenUtil;

public class SelectXTagAgeDialog extends BaseDialog {
    /**
     * Taken from the "sunpump" argument and false when the key is absent.
     */
    boolean sunpump = false;
    @BindView(R.id.checkbox)
    CheckBox checkbox;

    @BindView(R.id.checkboxSingapore)
    CheckBox checkboxSingapore;

    @BindView(R.id.titleTV)
    TextView titleTV;

    @BindView(R.id.cancelTV)
    TextView cancelTV;

    @BindView(R.id.sureTV)
    TextView sureTV;

    @BindView(R.id.iv_icon)
    ImageView iconImageView;

    @BindView(R.id.term_txt)
    TextView mTxtTerms;

    @BindView(R.id.clauseTV)
    TextView clauseTV;

    @BindView(R.id.contentScrollView)
    ScrollView contentScrollView;

    /**
     * Builds the dialog, attaches its arguments and requests showing in one call, then returns it
     * so the caller can still set a click listener.
     */
    public static SelectXTagAgeDialog getInstance(@NonNull FragmentManager fragmentManager, Bundle args) {
        SelectXTagAgeDialog dialog = new SelectXTagAgeDialog();
        dialog.setArguments(args);
        dialog.show(fragmentManager, dialog.getTag());
        return dialog;
    }

    /**
     * Optional; each use is null-checked, so with no listener cancel does nothing and confirm just
     * dismisses.
     */
    private IClickListener mClickListener;

    public void setClickListener(IClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    /**
     * Starts as true, but initArguments replaces it with false whenever arguments exist without
     * the key; with no arguments at all it stays true and no style is applied.
     */
    boolean fromChatroom = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initArguments() {
        if (getArguments() != null) {
            fromChatroom = getArguments().getBoolean("fromChatroom", false);
            sunpump = getArguments().getBoolean("sunpump", false);
            if (fromChatroom) {
                // The no-title style is applied only for the chatroom case, and setStyle must run
                // before the dialog is created to take effect.
                setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Alpha1Dialog);

            }

        }
    }

    private void initTerms() {
        String strTerms = getString(R.string.terms);
        String strPolicy = getString(R.string.policy);
        String strPrefix = getString(R.string.terms_prefix4);
        String strAll = String.format(strPrefix, strTerms, strPolicy);

        SpannableString spannableString = new SpannableString(strAll);

        ClickableSpan clickableSpanTerms = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(mActivity, WebActivity.class);
                // The backup flag selects which of two hosts serves the same terms page.
                if (DaltaDorApp.useBackup)
                    intent.putExtra("url", "https://community.daltador.io/about/terms-of-service/");
                else intent.putExtra("url", "https://community.daltador.tv/about/terms-of-service/");
                mActivity.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(mActivity, R.color.COLOR_FF9CA9));
                ds.setUnderlineText(false);
            }
        };

        // indexOf finds the first occurrence of the label; if the label is not in the formatted
        // text it returns -1 and setSpan throws.
        int pos = strAll.indexOf(strTerms);

        spannableString.setSpan(clickableSpanTerms, pos, pos + strTerms.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpanPolicy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(mActivity, WebActivity.class);
                if (DaltaDorApp.useBackup)
                    intent.putExtra("url", "https://community.daltador.io/about/privacy-policy/");
                else intent.putExtra("url", "https://community.daltador.tv/about/privacy-policy/");
                mActivity.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(mActivity, R.color.COLOR_FF9CA9));
                ds.setUnderlineText(false);
            }
        };

        pos = strAll.indexOf(strPolicy);
        spannableString.setSpan(clickableSpanPolicy, pos, pos + strPolicy.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mTxtTerms.setText(spannableString);
        // Without LinkMovementMethod the spans are drawn but never receive taps.
        mTxtTerms.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @OnClick({R.id.cancelTV, R.id.sureTV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancelTV:
                // Cancel only notifies the listener and does not dismiss, so closing is left to
                // the listener.
                if (mClickListener != null) {
                    mClickListener.clickCancel();
                }
                break;
            case R.id.sureTV:
                boolean accept = checkbox.isChecked();
                boolean acceptSingapore = checkboxSingapore.isChecked();
                // Both boxes must be checked; otherwise a long toast appears and the dialog stays
                // open.
                if (!accept || !acceptSingapore) {
                    MyToastUtil.showLongToast(getString(R.string.please_select_your_age_group_agree_hint2));
                    break;
                }
                // The listener runs before dismiss, while the dialog is still attached.
                if (mClickListener != null) mClickListener.clickSure();
                dismiss();
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.select_xtag_age_dialog;
    }

    @Override
    protected boolean isCancelDialog() {
        return false;
    }

    @Override
    protected void initData() {
        initTerms();
        // Line count is known only after layout, so the check waits for the first global layout
        // and unregisters itself at once so it runs a single time.
        clauseTV.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                clauseTV.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // More than six lines fixes the scroll view at 200 dp; shorter text keeps the
                // layout's own height.
                if (clauseTV.getLineCount() > 6) {
                    ViewGroup.LayoutParams params = contentScrollView.getLayoutParams();
                    params.height = ScreenUtil.dp2Px(200);
                    contentScrollView.setLayoutParams(params);
                }
            }
        });
    }

    public interface IClickListener {

        void clickCancel();

        void clickSure();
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
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setupWindow();
    }

    void setupWindow() {
        // Skips the work when the fragment no longer has an activity or dialog, for example a
        // configuration change that arrives during teardown.
        if (getActivity() == null || getDialog() == null || isDetached()) {
            return;
        }
        Window window = getDialog().getWindow();
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Width is 83% of the display: on a 1080 px screen, 1080 × 0.83 = 896.4, which truncates
        // to 896; height wraps the content.
        window.setLayout((int) ((double) metrics.widthPixels * 0.83d),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Orientation is checked on every call, which is why this also runs from
        // onConfigurationChanged: landscape hides the icon and portrait shows it again.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            iconImageView.setVisibility(View.GONE);
        } else {
            iconImageView.setVisibility(View.VISIBLE);
        }
    }


}
