/*
 * Shows a player tab of contributor lists with three pages: the current stream, the month and all
 * time. The pages sit in a pager that cannot be swiped and are switched by three text tabs.
 * setupUser builds a fresh adapter from a PlaySource on each call, and setSelected keeps the tab
 * highlight and the pager page in step.
 */
package io.daltador.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.daltador.R;
import io.daltador.adapter.ContributorPagerAdapter;
import io.daltador.base.BaseFragment;
import io.daltador.bean.PlaySource;
import io.daltador.widget.CustomViewPager;

public class PlayerContributorFragment extends BaseFragment {

    @BindView(R.id.stream)
    TextView mTxtStream;
    @BindView(R.id.month)
    TextView mTxtMonth;
    @BindView(R.id.all)
    TextView mTxtAll;
    @BindView(R.id.view_pager)
    CustomViewPager mViewPager;

    public static PlayerContributorFragment newInstance() {
        PlayerContributorFragment fragment = new PlayerContributorFragment();
        return fragment;
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.fragment_player_contributor;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.stream, R.id.month, R.id.all})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.stream:
                setSelected(0);
                break;
            case R.id.month:
                setSelected(1);
                break;
            case R.id.all:
                setSelected(2);
                break;
        }
    }

    /**
     * Ignored until added. src.user and src.type must be non-null. Without a permlink the stream
     * page is created with an empty username.
     */
    public void setupUser(PlaySource src) {
        if (!isAdded()) {
            return;
        }
        ContributorPagerAdapter adapter = new ContributorPagerAdapter(getChildFragmentManager());
        ContributorStreamFragment streamPage = TextUtils.isEmpty(src.permlink) ?
                ContributorStreamFragment.newInstance("")
                : ContributorStreamFragment.newInstance(src.user.username());
        ContributorMonthFragment monthPage = ContributorMonthFragment.newInstance(src.user.username());
        ContributorAllFragment allPage = ContributorAllFragment.newInstance(src.user.username());
        adapter.addFragment(streamPage);
        adapter.addFragment(monthPage);
        adapter.addFragment(allPage);
        // Swiping is turned off so that only the tabs change the page.
        mViewPager.disableScroll(true);
        mViewPager.setAdapter(adapter);
        // A limit of 3 keeps all three pages alive when switching between them.
        mViewPager.setOffscreenPageLimit(3);
        // A LIVESTREAM source shows the stream tab and opens on it. Any other type hides that tab
        // and opens on the month page.
        if (src.type.equals("LIVESTREAM")) {
            setSelected(0);
            mTxtStream.setVisibility(View.VISIBLE);
        } else {
            setSelected(1);
            mTxtStream.setVisibility(View.GONE);
        }
    }

    /**
     * Marks exactly one tab selected and moves the pager to the same index. Values other than 0, 1
     * and 2 do nothing.
     */
    private void setSelected(int i) {
        switch (i) {
            case 0:
                mTxtStream.setSelected(true);
                mTxtMonth.setSelected(false);
                mTxtAll.setSelected(false);
                mViewPager.setCurrentItem(0);
                break;
            case 1:
                mTxtStream.setSelected(false);
                mTxtMonth.setSelected(true);
                mTxtAll.setSelected(false);
                mViewPager.setCurrentItem(1);
                break;
            case 2:
                mTxtStream.setSelected(false);
                mTxtMonth.setSelected(false);
                mTxtAll.setSelected(true);
                mViewPager.setCurrentItem(2);
                break;
        }
    }
}
