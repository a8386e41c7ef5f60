/*
 * Lets the user pick a category by searching: typed text goes through search() to the view model's
 * category request, whose LiveData result is observed here, turned into SelectItemInfo rows in
 * mDatas and shown by ListAdapter. Tapping a row finishes the screen with that row as the result.
 * The view model is created in initData and used in initView, so initData must run first. Nothing
 * here fetches until the user submits a search or taps the empty view.
 */
package io.daltador.activity.live.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import go.daltador.DashboardCategorySearchQuery;

import io.daltador.Constants.DaltaDorConstant;
import io.daltador.R;
import io.daltador.base.BaseActivity;
import io.daltador.bean.live.SelectItemInfo;
import io.daltador.common.vo.Resource;
import io.daltador.common.vo.Status;
import io.daltador.live.vm.ChoiceCategoryVM;
import io.daltador.util.LogUtil;
import io.daltador.widget.GlideApp;

import java.util.ArrayList;
import java.util.List;

public class ChoiceCategoryActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.search_view)
    EditText search_view;
    ListAdapter listAdapter;
    View mViewNodata;
    /**
     * The click handler indexes this list by adapter position, which lines up because the adapter
     * is filled from it.
     */
    ArrayList<SelectItemInfo> mDatas = new ArrayList<>();
    ChoiceCategoryVM choiceCategoryVM;
    /**
     * Read from the launching intent; when true, the one category ID that would otherwise be
     * dropped from results is kept.
     */
    boolean sunPumpWhitelist = false;

    @Override
    protected void initData() {
        choiceCategoryVM = new ViewModelProvider(this).get(ChoiceCategoryVM.class);
    }

    @OnClick({R.id.back_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            sunPumpWhitelist = getIntent().getExtras().getBoolean("sunPumpWhitelist", false);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

        // Fires on each status change of the search request; only SUCCESS and ERROR are handled,
        // so any other status does nothing here.
        choiceCategoryVM.getFetchCategoryRequest().getCategorySearchData().observe(this, new Observer<Resource<DashboardCategorySearchQuery.Data>>() {
            @Override
            public void onChanged(Resource<DashboardCategorySearchQuery.Data> dataResource) {
                LogUtil.d(dataResource.toString());
                if (dataResource.getStatus() == Status.SUCCESS) {
                    // Results replace the previous search's rows rather than being appended to
                    // them.
                    mDatas.clear();
                    if (dataResource.getData() != null && dataResource.getData().dashboardCategorySearch().list() != null) {
                        LogUtil.d(dataResource.getData().dashboardCategorySearch().list().size() + "dataResource.getData().dashboardCategorySearch().list().size()");
                        for (int i = 0; i < dataResource.getData().dashboardCategorySearch().list().size(); i++) {
                            SelectItemInfo selectItemInfo = new SelectItemInfo();
                            selectItemInfo.name = dataResource.getData().dashboardCategorySearch().list().get(i).title();
                            selectItemInfo.url = dataResource.getData().dashboardCategorySearch().list().get(i).imgUrl();
                            selectItemInfo.id = dataResource.getData().dashboardCategorySearch().list().get(i).backendID() + "";
                            // Which ID is dropped depends on whether BASE_URL contains "prd":
                            // there 57810 is skipped, otherwise 18184, and either is kept when
                            // sunPumpWhitelist is true. For example, with a "prd" URL and the flag
                            // false, an entry with ID 57810 is left out; with the flag true it is
                            // added.
                            if (DaltaDorConstant.BASE_URL.contains("prd")) {
                                if (dataResource.getData().dashboardCategorySearch().list().get(i).backendID() != 57810 || sunPumpWhitelist) {
                                    mDatas.add(selectItemInfo);
                                }
                            } else {
                                if (dataResource.getData().dashboardCategorySearch().list().get(i).backendID() != 18184 || sunPumpWhitelist) {
                                    mDatas.add(selectItemInfo);
                                }
                            }
                        }
                        listAdapter.setNewData(mDatas);
                        listAdapter.notifyDataSetChanged();
                    }
                    // The dialog is hidden on success even when the payload carried no list.
                    hideLoadingDialog();
                } else if (dataResource.getStatus() == Status.ERROR) {
                    hideLoadingDialog();
                }
            }
        });
        // Tapping the no-data view reruns the search with the current text, which works as a
        // retry.
        mViewNodata = LayoutInflater.from(mActivity).inflate(R.layout.layout_no_data, null);
        mViewNodata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                search();
            }
        });

        listAdapter = new ListAdapter();
        // Shown while the adapter has no rows, including before the first search.
        listAdapter.setEmptyView(mViewNodata);
        recyclerView.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                Intent intent = new Intent();
                // The caller receives result code 1 with the chosen item under "itemInfo". The
                // item comes from mDatas at the tapped position.
                intent.putExtra("itemInfo", mDatas.get(i));
                setResult(1, intent);
                finish();
            }
        });
        search_view.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a query, and returning true consumes it.
                // Any other action returns false so default handling goes on. The keyboard is
                // hidden first so the results are not covered.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null && imm.isActive()) {
                        imm.hideSoftInputFromWindow(search_view.getWindowToken(), 0);
                    }
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    private void search() {
        // Text is trimmed, so whitespace-only input sends an empty query. The loading dialog shown
        // here is hidden by the observer on SUCCESS or ERROR.
        String search = search_view.getText().toString().trim();
        showLoadingDialog();
        choiceCategoryVM.getFetchCategoryRequest().fetchSearchCategory(search);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_choice_category;
    }

    public class ListAdapter extends BaseQuickAdapter<SelectItemInfo, BaseViewHolder> {

        public ListAdapter() {
            super(R.layout.item_search_category);
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int positions, @NonNull List<Object> payloads) {
            super.onBindViewHolder(holder, positions, payloads);
        }

        @Override
        protected void convert(BaseViewHolder helper, SelectItemInfo item) {
            // Binds one row: the title comes from name, and Glide loads the thumbnail from url,
            // showing the category placeholder while it loads.
            helper.setText(R.id.title, item.name);
            ImageView imageView = helper.getView(R.id.thumbnail);
            GlideApp.with(mActivity).load(item.url).placeholder(R.drawable.holder_category).into(imageView);
        }
    }
}
