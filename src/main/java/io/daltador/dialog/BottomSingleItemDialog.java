/*
 * Bottom sheet with a title and a scrolling list of SelectItemInfo rows; tapping a row hands that
 * item to an IClickListener. Title, showCheck and the item list come from arguments in onCreate;
 * initData then sizes the list, builds the adapter and wires clicks. With showCheck on, a tap
 * marks only that row as selected, and the adapter shows a check icon and accent text for it.
 */
package io.daltador.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.daltador.R;
import io.daltador.bean.live.SelectItemInfo;

import org.jetbrains.annotations.NotNull;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class BottomSingleItemDialog extends BaseDialogBottomSheet {
    @Override
    protected void initArguments() {
        if (getArguments() != null) {
            title = getArguments().getString("title");
            showCheck = getArguments().getBoolean("showCheck",false);
            // Without arguments the fields keep their defaults: null title, showCheck false and an
            // empty list. With arguments the bundle must carry mDatas, since initData reads its
            // size.
            mDatas = (ArrayList) getArguments().getSerializable("mDatas") ;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.bottome_single_item_dialog_layout;
    }

    boolean showCheck;

    @Override
    protected void initData() {
        titleTv.setText(title);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Lists longer than 12 items get a fixed height of 10 rows; shorter ones keep the layout's
        // height.
        if (mDatas.size()>12){
            int width = mActivity.getResources().getDisplayMetrics().widthPixels;
            BigDecimal wid = new BigDecimal(""+width);//按375的设计宽度换算
            BigDecimal hp = new BigDecimal("48");
            // Row height scales 48 from a 375-wide design to the screen: for 1080 px, 1080/375 =
            // 2.880000, times 48 is 138.24, truncated to 138, so the list is 1380 px tall.
            int h = wid.divide(new BigDecimal("375"),6, BigDecimal.ROUND_HALF_UP)
                    .multiply(hp).intValue();
            recyclerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,h*10));//最多显示10行
        }
        listAdapter = new ListAdapter() ;
        listAdapter.setList(mDatas);
        recyclerView.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // With no listener set, taps neither change the selection nor report anything.
                if (mClickListener != null) {
                    if (showCheck){
                        // Selection flags live on the item objects, so every row is reset and only
                        // the tapped one set before all rows are redrawn.
                        for (int i = 0; i < mDatas.size(); i++) {
                            mDatas.get(i).select = i == position ;
                        }
                        listAdapter.notifyDataSetChanged();
                    }
                    mClickListener.clickItem(mDatas.get(position));
                }
            }
        });
    }
    ListAdapter listAdapter ;
    public class ListAdapter extends BaseQuickAdapter<SelectItemInfo, BaseViewHolder> {
        public ListAdapter() {
            super(R.layout.bottome_single_item_dialog_list_item);
        }

        @Override
        public void onBindViewHolder(@NotNull BaseViewHolder holder, int position, @NotNull List<Object> payloads) {
            super.onBindViewHolder(holder, position, payloads);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder helper, SelectItemInfo item) {
            helper.setText(R.id.itemTv,item.name);
            // Without showCheck the check icon and text color stay as the row layout defines them.
            if (showCheck){
                helper.getView(R.id.rightIv).setVisibility(item.select?View.VISIBLE:View.GONE);
                ((TextView)  helper.getView(R.id.itemTv)).setTextColor(ContextCompat.getColor(mActivity,item.select? R.color.daltador:R.color.white));
            }
        }
    }
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.titleTv)
    TextView titleTv;
    ArrayList<SelectItemInfo> mDatas = new ArrayList<>();

    String title;

    private IClickListener mClickListener;

    public void setClickListener(IClickListener clickListener) {
        mClickListener = clickListener;
    }

    /**
     * No arguments are set, so the dialog opens with an empty title and an empty list.
     */
    public static BottomSingleItemDialog getInstance(FragmentManager fragmentManager) {
        BottomSingleItemDialog dialog = new BottomSingleItemDialog();
        dialog.show(fragmentManager, "BottomSingleItemDialog");
        return dialog;
    }

    public static BottomSingleItemDialog getInstance(FragmentManager fragmentManager, Bundle bundle) {
        BottomSingleItemDialog dialog = new BottomSingleItemDialog();
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, "BottomSingleItemDialog");
        return dialog;
    }
    @Override
    public void onStart() {
        super.onStart();
        //通过以下设置是和BottomSheet自适应
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        wlp.gravity = Gravity.BOTTOM;
        window.setAttributes(wlp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    //用于处理点击事件
    public interface IClickListener {

        void clickItem(SelectItemInfo item);

    }
}
