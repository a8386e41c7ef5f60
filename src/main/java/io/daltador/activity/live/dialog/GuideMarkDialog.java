/*
 * Runs a two-step rating prompt inside one layout: the first panel holds a tappable row of five
 * stars, the second a read-only row that repeats the pick beside send and cancel buttons. Both
 * rows are StarAdapter instances; a tap in the first sets its own count and, through the OnStar
 * callback, the second's, then reports the count and swaps panels. Send and cancel each report to
 * the listener and then dismiss.
 */
package io.daltador.activity.live.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.daltador.R;
import io.daltador.databinding.GuideMarkDialogBinding;
import io.daltador.dialog.BaseDialog;

/**
 * Rating prompt. The user first picks one to five stars; the second step shows the pick and
 * offers the store review. Each choice is reported to the listener.
 */
public class GuideMarkDialog extends BaseDialog {

    private IClickListener mClickListener;
    private GuideMarkDialogBinding binding;

    public void setClickListener(IClickListener clickListener) {
        mClickListener = clickListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.guide_mark_dialog;
    }

    @Override
    protected void initArguments() {
    }

    @Override
    protected void initData() {
        // The star callback switches panels through this binding when a star is tapped.
        binding = GuideMarkDialogBinding.bind(getView());
        StarAdapter stars = new StarAdapter(true);
        StarAdapter chosen = new StarAdapter(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        binding.recyclerView.setAdapter(stars);
        binding.recyclerView2.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        binding.recyclerView2.setAdapter(chosen);
        // Example: tapping the fourth star gives count 4, so both rows light stars 0 to 3,
        // clickStar(4) is reported, and the first panel is hidden for the second.
        stars.listener = count -> {
            chosen.setCount(count);
            if (mClickListener != null) {
                mClickListener.clickStar(count);
            }
            binding.markLayout1.setVisibility(View.GONE);
            binding.markLayout2.setVisibility(View.VISIBLE);
        };
        binding.sendTV.setOnClickListener(v -> {
            if (mClickListener != null) {
                mClickListener.clickShowMark();
            }
            dismiss();
        });
        binding.cancelTV.setOnClickListener(v -> {
            if (mClickListener != null) {
                mClickListener.clickCancel();
            }
            dismiss();
        });
    }

    public interface IClickListener {
        void clickShowMark();

        void clickStar(int count);

        void clickCancel();
    }

    /**
     * Five stars; the first count of them are lit.
     */
    static class StarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * False for the display row, which then never sets click listeners and never calls
         * listener, so listener may stay null there.
         */
        private final boolean clickable;
        /**
         * Starts at 0, so all five stars are unlit until a pick.
         */
        private int count;
        OnStar listener;

        StarAdapter(boolean clickable) {
            this.clickable = clickable;
        }

        void setCount(int count) {
            this.count = count;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new ImageView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ImageView star = (ImageView) holder.itemView;
            star.setImageResource(position < count ? R.drawable.ic_star_daltador_new : R.drawable.ic_star_white_sm_new);
            if (clickable) {
                star.setOnClickListener(v -> {
                    // Reads the holder's position at tap time rather than the bound one; setCount
                    // rebinds all five items, which sets their listeners again.
                    setCount(holder.getAdapterPosition() + 1);
                    listener.onStar(count);
                });
            }
        }

        @Override
        public int getItemCount() {
            return 5;
        }

        interface OnStar {
            void onStar(int count);
        }
    }
}
