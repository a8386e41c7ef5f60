/*
 * Shows a bottom-anchored, full-width sheet that lists SelectItemInfo entries in a four-column
 * grid, each with its name and an image loaded by Glide. The entries and a title come from the
 * Bundle keys "title" and "mDatas" read in initArguments. initData then hands mDatas to
 * ListAdapter, so the arguments must be set before the dialog builds its view for them to appear.
 * Taps go out through IClickListener: a grid cell reports its SelectItemInfo via clickItem, and
 * the toChoiceCategoryLayout view reports clickSearch.
 */
package io.daltador.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.daltador.R;
import io.daltador.bean.live.SelectItemInfo;
import io.daltador.widget.GlideApp;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择单个item 的dialog
 */
public class ChoiceCategoryDialog extends BaseDialogBottomSheet {

    @BindView(R.id.titleTv)
    TextView titleTv;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    ListAdapter listAdapter;

    String title;

    /**
     * Starts empty, so a dialog shown without arguments renders an empty grid; initArguments
     * replaces it with whatever list is stored under "mDatas".
     */
    ArrayList<SelectItemInfo> mDatas = new ArrayList<>();

    /**
     * Creates the dialog, attaches the bundle and shows it under the tag "BottomSingleItemDialog";
     * the caller then sets the listener on the returned instance.
     */
    public static ChoiceCategoryDialog getInstance(FragmentManager manager, Bundle bundle){
        ChoiceCategoryDialog choiceCategoryDialog = new ChoiceCategoryDialog();
        choiceCategoryDialog.setArguments(bundle);
        choiceCategoryDialog.show(manager, "BottomSingleItemDialog");
        return choiceCategoryDialog;
    }

    public static ChoiceCategoryDialog getInstance(FragmentManager manager){
        ChoiceCategoryDialog choiceCategoryDialog = new ChoiceCategoryDialog();
        choiceCategoryDialog.show(manager, "BottomSingleItemDialog");
        return choiceCategoryDialog;
    }

    /**
     * Read only when a tap happens, so while it is null taps are ignored rather than failing.
     */
    private IClickListener mClickListener;

    public void setClickListener(IClickListener listener){
        mClickListener = listener;
    }

    @Override
    protected void initArguments() {
        if (getArguments() != null){
            title = getArguments().getString("title");
            mDatas = (ArrayList<SelectItemInfo>) getArguments().getSerializable("mDatas");
        }
    }

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity,4));

        listAdapter = new ListAdapter();
        // Grid rows follow the order of mDatas, and the click handler below indexes mDatas by row
        // position, so the two must stay in step.
        listAdapter.setList(mDatas);
        recyclerView.setAdapter(listAdapter);

        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if(mClickListener!=null){
                    mClickListener.clickItem(mDatas.get(position));
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.choice_category_dialog_layout;
    }

    @OnClick({R.id.toChoiceCategoryLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toChoiceCategoryLayout:
                if(mClickListener!=null){
                    mClickListener.clickSearch();
                }
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart, sizing the window to full width with a height that wraps the
        // content, pinned to the bottom edge; the transparent background leaves only the layout's
        // own drawing visible.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }



    public class ListAdapter extends BaseQuickAdapter<SelectItemInfo, BaseViewHolder> {


        public ListAdapter() {
            super(R.layout.choice_category_list_item);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
            super.onBindViewHolder(holder, position, payloads);
        }

        @Override
        protected void convert(BaseViewHolder holder, SelectItemInfo info) {
            holder.setText(R.id.itemTv,info.name);
            ImageView itemIv = (ImageView) holder.getView(R.id.itemIv);
            // The holder_category drawable is shown until the image at info.url has loaded.
            GlideApp.with(getContext()).load(info.url).placeholder(R.drawable.holder_category).into(itemIv);
        }
    }

    /**
     * Callbacks for the two tap targets; neither is called when no listener has been set.
     */
    public interface IClickListener{
        void clickSearch();
        void clickItem(SelectItemInfo selectItemInfo);
    }
}
