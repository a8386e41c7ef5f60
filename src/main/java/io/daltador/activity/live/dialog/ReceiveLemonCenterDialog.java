/*
 * Shows a reward dialog whose three text rows are chosen from the "lemon", "content" and "title"
 * arguments and from the device locale. initData picks one of three English message sets, then
 * overwrites all three rows with a Chinese set when the default locale is zh with country CN. The
 * lemon amount is wrapped in a colored font tag and rendered through Html.fromHtml. onStart sizes
 * the window to 83% of screen width, and the close button notifies an optional listener before
 * dismissing.
 */
package io.daltador.activity.live.dialog;

import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import io.daltador.R;
import io.daltador.dialog.BaseDialog;

import java.util.Locale;

public class ReceiveLemonCenterDialog extends BaseDialog {

    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.lemonTV)
    TextView lemonTV;
    @BindView(R.id.contentTV)
    TextView contentTV;
    /**
     * Optional; set through setClickListener and checked for null before each use.
     */
    private IClickListener mClickListener;

    /**
     * Sets the bundle as arguments and shows the dialog in one call, so the bundle must be
     * complete beforehand; the returned instance can still take a listener afterwards.
     */
    public static ReceiveLemonCenterDialog getInstance(FragmentManager fragmentManager, Bundle bundle) {
        ReceiveLemonCenterDialog receiveLeonCenterDialog = new ReceiveLemonCenterDialog();
        receiveLeonCenterDialog.setArguments(bundle);
        receiveLeonCenterDialog.show(fragmentManager, receiveLeonCenterDialog.getTag());
        return receiveLeonCenterDialog;
    }

    public interface IClickListener {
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
    protected int getLayoutId() {
        return R.layout.receive_lemon_center_dialog;
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            String lemon = getArguments().getString("lemon");
            String content = getArguments().getString("content");
            String title = getArguments().getString("title");

            // isChina is true only for language zh with country CN; zh with any other country
            // keeps the English texts.
            String lang = Locale.getDefault().getLanguage();
            boolean isChina = false;
            if (lang.equals("zh")) {
                String country = Locale.getDefault().getCountry();
                isChina = country.equals("CN");
                if (country.equals("HK") || country.equals("TW") || country.equals("MO") || country.equals("SG")) {
                }
            }

            // Branch order: a non-null title wins whatever content holds, and only its presence
            // matters, not its text; otherwise content is searched for the account phrase, and
            // anything else gets the chest wording.
            if (title != null) {
                titleTv.setText("You have received a reward");
                // lemon is placed into the HTML as given, so "50" renders as "of 50 lemons!" with
                // 50 in the highlight color, and a null lemon renders as the text "null".
                lemonTV.setText(Html.fromHtml("of <font color='#ffd300'>" + lemon + "</font> lemons!"));
                contentTV.setText(content);

                // The Chinese texts are set after the English ones and replace every row rather
                // than adding to them.
                if (isChina) {
                    titleTv.setText("您已收到");
                    lemonTV.setText(Html.fromHtml("<font color='#ffd300'>" + lemon + "</font> 柠檬的奖励!"));
                    contentTV.setText("美国大选的奖励");
                }
            } else if (content.contains("Lemon add to account")) {
                titleTv.setText("You have received a reward");
                lemonTV.setText(Html.fromHtml("of <font color='#ffd300'>" + lemon + "</font> lemons!"));
                // In this branch and the next, the content argument is used only to choose the
                // branch; the row shows a fixed sentence instead.
                contentTV.setText("You made a huge impact on our streamers' success last week as one of the top supporters!");

                if (isChina) {
                    titleTv.setText("您已收到");
                    lemonTV.setText(Html.fromHtml("<font color='#ffd300'>" + lemon + "</font> 柠檬的奖励!"));
                    contentTV.setText("上周，作为顶尖的支持者之一，你对我们主播的成功产生了巨大影响");
                }
            } else {
                titleTv.setText("Your chest has been");
                lemonTV.setText(Html.fromHtml("credited with <font color='#ffd300'>" + lemon + "</font> lemons!"));
                contentTV.setText("You were a standout star among our talented streamers last week! Keep shining!");

                if (isChina) {
                    titleTv.setText("您的宝箱账户");
                    lemonTV.setText(Html.fromHtml("已经获得了 <font color='#ffd300'>" + lemon + "</font> 柠檬!"));
                    contentTV.setText("上周你是我们众多才华横溢的主播中的耀眼之星！继续发光发亮!");
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width is 83% of the display width, e.g. 1080 px gives (int) 896.4 = 896 px; height
        // follows the content.
        window.setLayout((int) (dm.widthPixels * 0.83), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.closeLayout)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.closeLayout:
                if (mClickListener != null) {
                    // The listener runs before dismiss, while the dialog is still attached.
                    mClickListener.clickCancel();
                }
                dismiss();
                break;
            default:
                break;

        }
    }

    /**
     * Left empty; the arguments are read in initData instead.
     */
    @Override
    protected void initArguments() {
    }

    @Override
    protected boolean isCancelDialog() {
        return false;
    }

}
