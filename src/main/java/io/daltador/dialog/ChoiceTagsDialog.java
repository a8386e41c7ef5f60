/*
 * Lets the user search tags through the GraphQL TagsQuery and pick at most four of them, in a list
 * dialog that fills the bottom of the screen. Two lists work together: selectedTags holds the
 * chosen tag names and survives across searches, while mDatas holds only the latest search
 * results, each flagged selected when its name is in selectedTags. A search runs with an empty
 * query in initData and runs again from the text watcher, the keyboard search key and a tap on the
 * no-data view. Tapping a row toggles it within the four-tag limit, and the done button passes
 * selectedTags to the hosting StreamSetupActivity and dismisses.
 */
package io.daltador.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloCallback;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import go.daltador.TagsQuery;

import io.daltador.R;
import io.daltador.activity.live.StreamSetupActivity;
import io.daltador.bean.live.SelectItemInfo;
import io.daltador.customview.CustomTextWatcher;
import io.daltador.network.ApiClient;
import io.daltador.util.LogUtil;
import io.daltador.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class ChoiceTagsDialog extends BaseDialog {

    @BindView(R.id.titleTv)
    TextView titleTv;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.search_view)
    EditText search_view;

    ListAdapter listAdapter;

    String title;

    @BindView(R.id.selectedCountTv)
    TextView selectedCountTv;

    @BindView(R.id.limitTv)
    TextView limitTv;

    /**
     * Bound to the main looper so the Apollo callbacks in getTagCateData run on the UI thread,
     * where they can touch the adapter and views.
     */
    protected Handler uiHandler = new Handler(Looper.getMainLooper());

    /**
     * Current search results; every query response clears and refills it, and row positions index
     * into it.
     */
    ArrayList<SelectItemInfo> mDatas = new ArrayList<>();

    /**
     * Shown by the adapter when a response leaves the list empty; tapping it reruns the search
     * with empty text.
     */
    View mViewNodata;

    public static ChoiceTagsDialog getInstance(FragmentManager manager, Bundle bundle){
        ChoiceTagsDialog choiceTagsDialog = new ChoiceTagsDialog();
        choiceTagsDialog.setArguments(bundle);
        choiceTagsDialog.show(manager, "BottomSingleItemDialog");
        return choiceTagsDialog;
    }

    public static ChoiceTagsDialog getInstance(FragmentManager manager){
        ChoiceTagsDialog choiceTagsDialog = new ChoiceTagsDialog();
        choiceTagsDialog.show(manager, choiceTagsDialog.getTag());
        return choiceTagsDialog;
    }

    private IClickListener mClickListener;

    public void setClickListener(IClickListener listener){
        mClickListener = listener;
    }

    /**
     * Names of the chosen tags. initArguments replaces it with the String list stored under the
     * "mDatas" key, and the adapter rows only mirror it through their select flags.
     */
    ArrayList<String> selectedTags = new ArrayList<>();

    @Override
    protected void initArguments() {
        if (getArguments() != null){
            title = getArguments().getString("title");
            selectedTags = (ArrayList<String>) getArguments().getSerializable("mDatas");
        }
    }

    @Override
    protected void initData() {


        // Shows the selection against the fixed limit of four; for example, two preselected tags
        // give "2/4".
        selectedCountTv.setText(selectedTags.size()  + "/4");
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity,4));

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mViewNodata = LayoutInflater.from(mActivity).inflate(R.layout.layout_no_data, null);



        mViewNodata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getTagCateData("");
            }
        });

        listAdapter = new ListAdapter();
        recyclerView.setAdapter(listAdapter);
        getTagCateData("");

        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {



                // Deselecting is always allowed, but selecting is refused once selectedTags
                // already has four names, counting tags picked in earlier searches. Example: with
                // four chosen, tapping a fifth shows limitTv and returns before any state or the
                // counter changes.
                if(mDatas.get(position).select){
                    mDatas.get(position).select = false;

                }else{

                    if(selectedTags.size() >= 4){
                        limitTv.setVisibility(View.VISIBLE);
                        limitTv.setVisibility(View.VISIBLE);
                        return;
                    }else{
                        mDatas.get(position).select = true;
                    }

                }




                // Only the tapped tag is added to or removed from selectedTags, so tags chosen in
                // earlier searches are kept.
                String tappedName = mDatas.get(position).name;
                if(mDatas.get(position).select){
                    // The contains check keeps a name from being stored twice.
                    if(!selectedTags.contains(tappedName)){
                        selectedTags.add(tappedName);
                    }
                }else{
                    selectedTags.remove(tappedName);
                }

                selectedCountTv.setText(selectedTags.size()  + "/4");
                // A successful toggle hides the limit warning again, and the full refresh redraws
                // the row's colour and check icon.
                limitTv.setVisibility(View.GONE);
                listAdapter.notifyDataSetChanged();

            }
        });


        // Text changes reach getTagCateData through CustomTextWatcher's searchText callback.
        CustomTextWatcher textWatcher = new CustomTextWatcher(search_view);
        textWatcher.setSearchListener(new CustomTextWatcher.ISearchListener() {
            @Override
            public void searchText(String text) {
                getTagCateData(text);
            }
        });
        search_view.addTextChangedListener(textWatcher);
        search_view.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is handled here: the keyboard is hidden if
                // active and the current text is searched. Returning true consumes the action, and
                // any other action returns false for default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 隐藏键盘
                    InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null && imm.isActive()) {
                        imm.hideSoftInputFromWindow(search_view.getWindowToken(), 0);
                    }

                    String searchText = search_view.getText().toString();
                    getTagCateData(searchText);

                    return true;
                }
                return false;
            }
        });
    }



    private void getTagCateData(String text){
        // Wrapping the callback in ApolloCallback with uiHandler delivers onResponse and onFailure
        // on the main thread.
        ApolloCallback callback = new ApolloCallback<>(new ApolloCall.Callback<TagsQuery.Data>() {
            @Override
            public void onResponse(@Nonnull Response<TagsQuery.Data> response) {
                LogUtil.d(response.toString());
                // Each response clears and rebuilds mDatas, so when several queries are in flight,
                // the last response to arrive decides the list.
                mDatas.clear();
                if(response.getData()!=null && response.getData().tags()!=null){
                    LogUtil.d(""+response.getData().tags().size());
                    for(int i=0;i<response.getData().tags().size();i++){
                        SelectItemInfo info = new SelectItemInfo();
                        info.name = response.getData().tags().get(i);

                        // Restores the selected flag from selectedTags; for example, with
                        // selectedTags ["music"] and results ["music", "art"], only music is
                        // marked.
                        for(int j=0;j<selectedTags.size();j++){
                            if(selectedTags.get(j).equals(info.name)){
                                info.select = true;
                            }
                        }

                        mDatas.add(info);
                    }

                    listAdapter.setNewData(mDatas);
                    // mViewNodata is shown in place of rows when the returned list is empty.
                    listAdapter.setEmptyView(mViewNodata);
                    listAdapter.notifyDataSetChanged();
                }
                // Reached on every response, and onFailure makes the same call, so the loading
                // dialog is hidden whether or not the request succeeded.
                hideLoadingDialog();
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
                hideLoadingDialog();
            }
        },uiHandler);
        TagsQuery getTagsQuery = TagsQuery.builder()
                .text(text)
                .build();
        ApiClient.getApolloClient(mActivity).query(getTagsQuery).enqueue(callback);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.choice_tags_dialog_layout;
    }

    @OnClick({R.id.doneTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The hosting activity must be a StreamSetupActivity or the cast throws
            // ClassCastException; it receives the selectedTags list itself, and then the dialog
            // closes.
            case R.id.doneTv:
                ((StreamSetupActivity)mActivity).setSelectedTags(selectedTags);
                dismiss();
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Unlike a wrap-content sheet, the window height is taken from ScreenUtil.getHeight; the
        // window is full width, pinned to the bottom, with a transparent background behind the
        // layout.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = ScreenUtil.getHeight(mActivity);
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public class ListAdapter extends BaseQuickAdapter<SelectItemInfo, BaseViewHolder> {


        public ListAdapter() {
            super(R.layout.item_search_tags);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
            super.onBindViewHolder(holder, position, payloads);
        }

        @Override
        protected void convert(BaseViewHolder holder, SelectItemInfo info) {
            holder.setText(R.id.tagTV,info.name);
            TextView itemIv = (TextView) holder.getView(R.id.tagTV);
            // A selected tag is drawn in the daltador colour with the check icon shown; an unselected
            // one is white with the icon hidden.
            itemIv.setTextColor(ContextCompat.getColor(mActivity,info.select?R.color.daltador:R.color.white));

            holder.setVisible(R.id.checkedIV,info.select);
        }
    }

    public interface IClickListener{
        void clickSearch();
        void clickItem(SelectItemInfo selectItemInfo);
    }
}
