/*
 * Shows a bottom-sheet dialog that lists fixed streaming tips, each row a short title with its
 * explanation. initData fills two parallel lists in the same order, sets the heading, and gives
 * the titles list to a RecyclerView adapter. The adapter reads both texts by row position, so the
 * two lists must stay the same length and in step. onStart lays the window along the bottom of the
 * screen with a transparent background.
 */
package io.daltador.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.daltador.R;
import io.daltador.bean.live.SelectItemInfo;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class StreamTipsDialog extends BaseDialogBottomSheet {

    private IClickListener mClickListener;

    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Tip titles. Entry i pairs with the entry at index i in mDatas2.
     */
    ArrayList<String> mDatas1 = new ArrayList<>();
    /**
     * Tip explanations, kept aligned index by index with mDatas1.
     */
    ArrayList<String> mDatas2 = new ArrayList<>();
    ListAdapter listAdapter;

    public static StreamTipsDialog getInstance(FragmentManager fragmentManager) {
        StreamTipsDialog dialog = new StreamTipsDialog();
        // A new fragment has no tag yet, so getTag() returns null here and the dialog is shown
        // untagged.
        dialog.show(fragmentManager, dialog.getTag());
        return dialog;
    }


    public static StreamTipsDialog getInstance(FragmentManager fragmentManager, Bundle bundle) {
        StreamTipsDialog dialog = new StreamTipsDialog();
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, dialog.getTag());
        return dialog;
    }

    public void setClickListener(IClickListener iClickListener) {
        mClickListener = iClickListener;
    }


    @Override
    protected void initArguments() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.stream_tips_dialog_layout;
    }

    @Override
    protected void initData() {

        // The lists are appended to, not reset, so each call adds five entries to each list.
        mDatas1.add("Some iOS 14 features will end your stream");
        mDatas1.add("Turn off silent mode");
        mDatas1.add("Turn off notifications");
        mDatas1.add("Protect your privacy");
        mDatas1.add("Stay unlocked while live");

        mDatas2.add("iOS does not support multitasking and picture-in-picture while streaming. Please end your stream before using these features.");
        mDatas2.add("When streaming, make sure to turn off Silent Mode to enable sound from your device on your stream.");
        mDatas2.add("Put your phone in Do Not Disturb mode to prevent notifications from appearing in your stream. You will also need to set the \"Silence\" option to \"Always\" in the Settings app.");
        mDatas2.add("Everything you see on your screen will be streamed. Use caution when changing apps.");
        mDatas2.add("If your device locks, the stream will end.");

        titleTv.setText(getString(R.string.streaming_tips));

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        if (mDatas1.size() > 5) {
            // Scale a 48-unit row from a 375-wide design to the screen width, limited to 10 rows
            int width = mActivity.getResources().getDisplayMetrics().widthPixels;
            BigDecimal widthDec = new BigDecimal(width + "");
            BigDecimal baseDec = new BigDecimal("375");
            BigDecimal divide = widthDec.divide(baseDec, 6, RoundingMode.HALF_UP);
            // Example for a 1080-pixel-wide screen: 1080/375 rounds to 2.880000, and times 48
            // gives 138.24, which intValue truncates to 138. The list height is then fixed at 1380
            // pixels.
            int height = divide.multiply(new BigDecimal("48")).intValue();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height * 10);
            recyclerView.setLayoutParams(params);
        }
        listAdapter = new ListAdapter();
        // Only the titles go to the adapter; convert takes the explanations from mDatas2.
        listAdapter.setList(mDatas1);
        recyclerView.setAdapter(listAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        // Unlike LemonDropDialog, this dialog leaves the dim amount at its default.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public interface IClickListener {
        void clickItem(SelectItemInfo clickItemInfo);


    }

    /**
     * Inflates one row layout per title and fills its two text views in convert. As an inner class
     * it reads the dialog's lists directly.
     */
    public class ListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ListAdapter() {
            super(R.layout.stream_tips_item_dialog_list_item);
        }


        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
            super.onBindViewHolder(holder, position, payloads);
        }

        @Override
        protected void convert(BaseViewHolder holder, String bean) {
            // Title and message are taken from the parallel lists by position
            holder.setText(R.id.item1Tv, mDatas1.get(holder.getAbsoluteAdapterPosition()));
            // The same absolute position indexes both lists, so mDatas2 needs an entry for every
            // row the adapter holds.
            holder.setText(R.id.item2Tv, mDatas2.get(holder.getAbsoluteAdapterPosition()));
        }
    }
}
