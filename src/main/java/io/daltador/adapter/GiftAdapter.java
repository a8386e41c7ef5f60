/*
 * Shows timed gift cards, each with gift artwork, the sender's avatar, a count and a progress bar
 * counting down to expiry. When the countdown ends, or the time left is out of range, the card is
 * removed in a Handler task and an empty StickyGiftEvent is posted. Cards are matched by sender
 * username plus gift type.
 */
package io.daltador.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.daltador.R;
import io.daltador.bean.StickyGiftBean;
import io.daltador.eventbus.StickyGiftEvent;
import io.daltador.util.ImageUtil;
import io.daltador.widget.GlideApp;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class GiftAdapter extends BaseQuickAdapter<StickyGiftBean, BaseViewHolder> {

    public GiftAdapter() {
        super(R.layout.item_gift, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, StickyGiftBean sticky) {
        final ProgressBar progressBar = helper.getView(R.id.progress_bar);
        final TextView countView = helper.getView(R.id.count);
        switch (sticky.gift) {
            case NINJET:
                helper.setImageResource(R.id.gift_img, R.drawable.gift_jet);
                countView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_gift_blue_light, 0, 0, 0);
                progressBar.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.progess_blue_light));
                break;
            case NINJAGHINI:
                helper.setImageResource(R.id.gift_img, R.drawable.gift_car);
                countView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_gift_daltador, 0, 0, 0);
                progressBar.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.progress_daltador));
                break;
        }
        GlideApp.with(getContext())
                .load(ImageUtil.SIHResize(sticky.user.getAvatar(), ImageUtil.SIH_RESIZE_AVATAR_SMALL))
                .placeholder(R.drawable.holder_avatar)
                .into((ImageView) helper.getView(R.id.avatar));
        helper.setText(R.id.count, String.valueOf(sticky.count));
        setProgress(progressBar, sticky);
    }

    @Override
    public int getItemPosition(StickyGiftBean item) {
        for (int i = 0; i < getData().size(); i++) {
            StickyGiftBean gift = getItem(i);
            if (gift.user.getUsername().equals(item.user.getUsername()) && gift.gift == item.gift) {
                return i;
            }
        }
        return -1;
    }

    private void removeItem(StickyGiftBean item) {
        // Removal is deferred because it can start inside convert while rows are binding. The
        // position is looked up again when the task runs, and nothing happens if the card is
        // already gone.
        new Handler().post(() -> {
            int position = getItemPosition(item);
            if (position >= 0) {
                remove(position);
                EventBus.getDefault().post(new StickyGiftEvent(null));
            }
        });
    }

    private void setProgress(final ProgressBar progressBar, final StickyGiftBean item) {
        // A recycled bar may still hold the previous row's animator. Its listeners are stripped
        // before cancel so its end callback does not remove the old gift.
        Object previous = progressBar.getTag();
        if (previous instanceof ValueAnimator) {
            ((ValueAnimator) previous).removeAllListeners();
            ((ValueAnimator) previous).removeAllUpdateListeners();
            ((ValueAnimator) previous).cancel();
        }
        progressBar.setTag(null);
        final long leftTime = item.expiresAt - System.currentTimeMillis();
        if (leftTime <= 0) {
            removeItem(item);
            return;
        }
        // This equals the percent left when expirationTime is in seconds, e.g. 60 with 30000 ms
        // left gives 30000 / 600 = 50.
        final int progress = (int) (leftTime / (item.expirationTime * 10));
        if (progress < 0 || progress >= 100) {
            removeItem(item);
            return;
        }
        progressBar.setProgress(progress);
        //开始倒计时动画
        ValueAnimator animator = ValueAnimator.ofInt(progress, 0).setDuration(leftTime);
        animator.addUpdateListener(animation -> progressBar.setProgress((int) animation.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // 时间到，移除这个礼物
                removeItem(item);
            }
        });
        progressBar.setTag(animator);
        animator.start();
    }

    /**
     * Drops last − first + 1 rows from the front of the list, whatever first and last point to,
     * and does nothing when fewer rows exist. For example, first 2 and last 4 remove the first
     * three rows.
     */
    public void optimizeList(int first, int last) {
        if ((getData().size()) < (last - first + 1)) {
            return;
        }
        for (int i = first; i <= last; i++) {
            remove(0);
        }
    }
}
