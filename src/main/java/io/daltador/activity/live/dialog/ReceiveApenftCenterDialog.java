/*
 * Shows a dialog listing received tokens under a title and an optional prompt, with one inflated
 * row per ApenftReceiveInfo holding its logo, displayed symbol and amount. initData reads the
 * title, the prompt text and the list from the arguments. It fills views that
 * ReceiveApenftCenterDialog_ViewBinding assigns, so that binding must have run first. Both buttons
 * notify the IClickListener set through setClickListener and then dismiss.
 */
package io.daltador.activity.live.dialog;

import android.graphics.drawable.PictureDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import io.daltador.R;
import io.daltador.bean.active.ApenftReceiveInfo;
import io.daltador.dialog.BaseDialog;
import io.daltador.svg.SvgSoftwareLayerSetter;

import java.util.ArrayList;

public class ReceiveApenftCenterDialog extends BaseDialog {
    @BindView(R.id.promptContentTV)
    TextView promptContentTV;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.apenftLayout)
    LinearLayout apenftLayout;
    /**
     * Read in initData from a serialized ArrayList of ApenftReceiveInfo stored under the key
     * apenftReceiveInfos.
     */
    ArrayList<ApenftReceiveInfo> apenftReceiveInfos;

    private IClickListener mClickListener;

    /**
     * Shows at once with the fragment's own tag, which is still null before it is added. The
     * bundle must carry the title, promptContent and apenftReceiveInfos keys that initData reads.
     */
    public static ReceiveApenftCenterDialog getInstance(FragmentManager fragmentManager, Bundle bundle) {
        ReceiveApenftCenterDialog groupDialog = new ReceiveApenftCenterDialog();
        groupDialog.setArguments(bundle);
        groupDialog.show(fragmentManager, groupDialog.getTag());
        return groupDialog;
    }

    public void setClickListener(IClickListener listener) {
        mClickListener = listener;
    }

    @Override
    protected boolean isCancelDialog() {
        return false;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.receive_apenft_center_dialog;
    }

    @Override
    protected void initArguments() {
    }


    @OnClick({R.id.checkHistoryTV, R.id.closeLayout})
    public void onViewClicked(View view) {
        // Both buttons dismiss after notifying, whether or not a listener is set; check-history
        // calls clickCheckHistory and close calls clickCancel.
        switch (view.getId()) {
            case R.id.checkHistoryTV:
                if (mClickListener != null) {
                    mClickListener.clickCheckHistory();
                }

                dismiss();
                break;
            case R.id.closeLayout:
                if (mClickListener != null) {
                    mClickListener.clickCancel();

                }
                dismiss();
                break;

        }
    }

    public interface IClickListener {
        void clickCancel();

        void clickCheckHistory();
    }

    @Override
    protected void initData() {
        // Without arguments nothing is filled in. With arguments, promptContent and
        // apenftReceiveInfos must be present, since a null prompt or list throws
        // NullPointerException below.
        if (getArguments() != null) {
            String title = getArguments().getString("title");
            String promptContent = getArguments().getString("promptContent");
            apenftReceiveInfos = (ArrayList<ApenftReceiveInfo>) getArguments().getSerializable("apenftReceiveInfos");
            titleTV.setText(title);
            promptContentTV.setText(promptContent);
            // An empty prompt is hidden with GONE, so it takes no space.
            promptContentTV.setVisibility(promptContent.isEmpty()?View.GONE:View.VISIBLE);
            // Each pass appends a row to apenftLayout and nothing removes earlier rows, so a
            // second initData call would list every item twice.
            for (int i = 0; i < apenftReceiveInfos.size(); i++) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.receive_apenft_center_dialog_item, null);
                ImageView apenftIV = view.findViewById(R.id.apenftIV);
                TextView apenftNameTv = view.findViewById(R.id.apenftNameTv);
                TextView apenftAmountTv = view.findViewById(R.id.apenftAmountTv);
                String logo = apenftReceiveInfos.get(i).logo;
                // The suffix test is case-sensitive. A logo ending in svg is decoded as a
                // PictureDrawable with SvgSoftwareLayerSetter as the request listener. One ending
                // in SVG or png goes through the normal image path with the disk cache strategy
                // ALL.
                if (logo.endsWith("svg")) {
                    Glide.with(getContext())
                            .as(PictureDrawable.class)
                            .listener(new SvgSoftwareLayerSetter())
                            .load(logo)
                            .into(apenftIV);
                } else {
                    Glide.with(getContext()).load(logo)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(apenftIV);
                }
                apenftNameTv.setText(apenftReceiveInfos.get(i).displayedSymbol);
                apenftAmountTv.setText(apenftReceiveInfos.get(i).amount);
                apenftLayout.addView(view);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        DisplayMetrics d = new DisplayMetrics();
        WindowManager windowManager = getActivity().getWindowManager();
        Display defaultDisplay = windowManager.getDefaultDisplay();
        defaultDisplay.getMetrics(d);
        // 84 percent of the display width: 1080 px gives 907.2, truncated to 907.
        int width = (int) (d.widthPixels * 0.84);
        dialogWindow.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
