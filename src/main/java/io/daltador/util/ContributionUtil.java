/*
 * Fills a row of ten fixed slots, each with an avatar, a partner badge, a name and an amount, from
 * a contributor list in list order. A shared instance from getInstance keeps the slot views; every
 * public method first runs initViews on the given item view, replacing those fields, then switches
 * on the list size. A size n from 1 to 10 binds slot i from entry i−1 through setValueWithIndex,
 * shows containers 2 to n and hides containers n+1 to 10. An empty list puts a placeholder avatar
 * and the contributor_holder string in slot 1. Lists longer than ten match no case and leave the
 * views as they were.
 */
package io.daltador.util;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import go.daltador.StreamContributorQuery;
import go.daltador.TotalContributorQuery;
import go.daltador.fragment.ContributionFragment;
import go.daltador.fragment.UserFragment;
import go.daltador.type.PartnerStatus;

import io.daltador.R;
import io.daltador.widget.GlideApp;

import java.util.List;

/**
 * Holds only references to the views of whichever item view was passed last. Binding a second item
 * view replaces every reference, so the fields are only meaningful for the most recent call and
 * must never be read before initViews has run once.
 */
public class ContributionUtil {

    /**
     * Created on the first getInstance call and reused afterwards, so every caller shares the same
     * view fields below.
     */
    private static ContributionUtil instance;
    /**
     * Avatar views for slots 1 to 10. Slot k is written by setValueWithIndex with index k−1, which
     * loads into it through Glide; slot 1 is also reset to the holder_avatar drawable by the
     * empty-list cases.
     */
    private ImageView mTop1Avatar;
    private ImageView mTop2Avatar;
    private ImageView mTop3Avatar;
    private ImageView mTop4Avatar;
    private ImageView mTop5Avatar;
    private ImageView mTop6Avatar;
    private ImageView mTop7Avatar;
    private ImageView mTop8Avatar;
    private ImageView mTop9Avatar;
    private ImageView mTop10Avatar;

    /**
     * Partner badge views per slot. Each is shown with the global icon, shown with the verified
     * icon, or set to GONE, depending on the contributor's partner status.
     */
    private ImageView mTop1Verified;
    private ImageView mTop2Verified;
    private ImageView mTop3Verified;
    private ImageView mTop4Verified;
    private ImageView mTop5Verified;
    private ImageView mTop6Verified;
    private ImageView mTop7Verified;
    private ImageView mTop8Verified;
    private ImageView mTop9Verified;
    private ImageView mTop10Verified;

    /**
     * Display name views per slot; slot 1 also shows the contributor_holder string when the list
     * is empty.
     */
    private TextView mTop1Name;
    private TextView mTop2Name;
    private TextView mTop3Name;
    private TextView mTop4Name;
    private TextView mTop5Name;
    private TextView mTop6Name;
    private TextView mTop7Name;
    private TextView mTop8Name;
    private TextView mTop9Name;
    private TextView mTop10Name;

    /**
     * Amount views per slot, filled with the formatted contribution amount. Only slot 1's
     * visibility is changed by this class: it is hidden for an empty list and shown again when an
     * entry is bound into slot 1.
     */
    private TextView mTop1Balance;
    private TextView mTop2Balance;
    private TextView mTop3Balance;
    private TextView mTop4Balance;
    private TextView mTop5Balance;
    private TextView mTop6Balance;
    private TextView mTop7Balance;
    private TextView mTop8Balance;
    private TextView mTop9Balance;
    private TextView mTop10Balance;

    /**
     * Containers for slots 2 to 10, toggled between VISIBLE and GONE by list size. There is no
     * container field for slot 1, so slot 1 is never hidden; an empty list shows placeholder
     * content in it instead.
     */
    private View mLayTop2;
    private View mLayTop3;
    private View mLayTop4;
    private View mLayTop5;
    private View mLayTop6;
    private View mLayTop7;
    private View mLayTop8;
    private View mLayTop9;
    private View mLayTop10;

    /**
     * Returns the shared instance, creating it on the first call. Later calls return the same
     * object, so view fields set during one caller's binding are still held when the next caller
     * binds.
     */
    public static ContributionUtil getInstance(){
        if (null == instance) instance = new ContributionUtil();
        return instance;
    }

    /**
     * Binds TotalContributorQuery entries. Each entry is reduced to its ContributionFragment
     * through fragments().contributionFragment(), so the per-slot code is the same one the stream
     * methods use. A null list throws NullPointerException at size(); a list of more than ten
     * entries matches no case and leaves every slot as it was before the call.
     */
    public void setContributor(Context context, View itemView, List<TotalContributorQuery.List> contributors){
        // Must run before any binding, because setValueWithIndex and the visibility calls below
        // read the fields this fills from itemView. If the layout lacks one of the ids,
        // findViewById returns null and the first use of that field throws.
        initViews(itemView);

        // The size picks exactly one case, and each case binds exactly that many entries, so no
        // index past size−1 is ever read.
        switch (contributors.size()){
            // Empty list: slot 1 stays on screen with placeholder content, its badge and amount
            // hidden, and containers 2 to 10 all gone.
            case 0:
                // Slot 1 cannot be hidden, so it is reset instead: the holder_avatar drawable
                // replaces any avatar left from an earlier binding of this item view.
                mTop1Avatar.setImageResource(R.drawable.holder_avatar);
                mTop1Verified.setVisibility(View.GONE);
                mTop1Name.setText(context.getString(R.string.contributor_holder));
                // Hidden here; setValueWithIndex with index 0 makes it visible again the next time
                // this item view is bound with at least one entry.
                mTop1Balance.setVisibility(View.GONE);
                mLayTop2.setVisibility(View.GONE);
                mLayTop3.setVisibility(View.GONE);
                mLayTop4.setVisibility(View.GONE);
                mLayTop5.setVisibility(View.GONE);
                mLayTop6.setVisibility(View.GONE);
                mLayTop7.setVisibility(View.GONE);
                mLayTop8.setVisibility(View.GONE);
                mLayTop9.setVisibility(View.GONE);
                mLayTop10.setVisibility(View.GONE);
                break;
            // One entry: slot 1 gets entry 0 and every other container is hidden, so an item view
            // that earlier showed a longer list loses its extra rows.
            case 1:
                setValueWithIndex(context,contributors.get(0).fragments().contributionFragment(),0);
                mLayTop2.setVisibility(View.GONE);
                mLayTop3.setVisibility(View.GONE);
                mLayTop4.setVisibility(View.GONE);
                mLayTop5.setVisibility(View.GONE);
                mLayTop6.setVisibility(View.GONE);
                mLayTop7.setVisibility(View.GONE);
                mLayTop8.setVisibility(View.GONE);
                mLayTop9.setVisibility(View.GONE);
                mLayTop10.setVisibility(View.GONE);
                break;

            // From two entries on, each case alternates showing container k and binding entry k−1
            // into slot k, then hides containers n+1 to 10. For n = 2: slot 1 gets entry 0,
            // container 2 is shown, slot 2 gets entry 1, containers 3 to 10 go.
            case 2:
                setValueWithIndex(context,contributors.get(0).fragments().contributionFragment(),0);
                // Showing the container and filling its slot are independent calls, so their order
                // within each pair does not change the final state.
                mLayTop2.setVisibility(View.VISIBLE);
                setValueWithIndex(context,contributors.get(1).fragments().contributionFragment(),1);
                mLayTop3.setVisibility(View.GONE);
                mLayTop4.setVisibility(View.GONE);
                mLayTop5.setVisibility(View.GONE);
                mLayTop6.setVisibility(View.GONE);
                mLayTop7.setVisibility(View.GONE);
                mLayTop8.setVisibility(View.GONE);
                mLayTop9.setVisibility(View.GONE);
                mLayTop10.setVisibility(View.GONE);
                break;

            // Three entries: slots 1 to 3 are bound from entries 0 to 2, containers 2 and 3 shown,
            // containers 4 to 10 hidden.
            case 3:
                setValueWithIndex(context,contributors.get(0).fragments().contributionFragment(),0);
                mLayTop2.setVisibility(View.VISIBLE);
                setValueWithIndex(context,contributors.get(1).fragments().contributionFragment(),1);
                mLayTop3.setVisibility(View.VISIBLE);
                setValueWithIndex(context,contributors.get(2).fragments().contributionFragment(),2);
                mLayTop4.setVisibility(View.GONE);
                mLayTop5.setVisibility(View.GONE);
                mLayTop6.setVisibility(View.GONE);
                mLayTop7.setVisibility(View.GONE);
                mLayTop8.setVisibility(View.GONE);
                mLayTop9.setVisibility(View.GONE);
                mLayTop10.setVisibility(View.GONE);
                break;

            // Four entries: containers 2 to 4 shown with entries 1 to 3, containers 5 to 10
            // hidden.
            case 4:
                setValueWithIndex(context,contributors.get(0).fragments().contributionFragment(),0);
                mLayTop2.setVisibility(View.VISIBLE);
                setValueWithIndex(context,contributors.get(1).fragments().contributionFragment(),1);
                mLayTop3.setVisibility(View.VISIBLE);
                setValueWithIndex(context,contributors.get(2).fragments().contributionFragment(),2);
                mLayTop4.setVisibility(View.VISIBLE);
                setValueWithIndex(context,contributors.get(3).fragments().contributionFragment(),3);
                mLayTop5.setVisibility(View.GONE);
                mLayTop6.setVisibility(View.GONE);
                mLayTop7.setVisibility(View.GONE);
                mLayTop8.setVisibility(View.GONE);
                mLayTop9.setVisibility(View.GONE);
                mLayTop10.setVisibility(View.GONE);
                break;

            // Five entries: slots 1 to 5 filled, containers 6 to 10 hidden.
            case 5:
                setValueWithIndex(context,contributors.get(0).fragments().contributionFragment(),0);
                mLayTop2.setVisibility(View.VISIBLE);
                setValueWithIndex(context,contributors.get(1).fragments().contributionFragment(),1);
                mLayTop3.setVisibility(View.VISIBLE);
                setValueWithIndex(context,contributors.get(2).fragments().contributionFragment(),2);
                mLayTop4.setVisibility(View.VISIBLE);
                setValueWithIndex(context,contributors.get(3).fragments().contributionFragment(),3);
                mLayTop5.setVisibility(View.VISIBLE);
                setValueWithIndex(context,contributors.get(4).fragments().contributionFragment(),4);
                mLayTop6.setVisibility(View.GONE);
                mLayTop7.setVisibility(View.GONE);
                mLayTop8.setVisibility(View.GONE);
                mLayTop9.setVisibility(View.GONE);
                mLayTop10.setVisibility(View.GONE);
                break;

            // Six entries: containers 2 to 6 shown, 7 to 10 hidden; each extra entry adds one
            // shown container and removes one hidden one.
            case 6:
                setValueWithIndex(context,contributors.get(0).fragments().contributionFragment(),0);
                mLayTop2.setVisibility(View.VISIBLE);
                setValueWithIndex(context,contributors.get(1).fragments().contributionFragment(),1);
                mLayTop3.setVisibility(View.VISIBLE);
                setValueWithIndex(context,contributors.get(2).fragments().contributionFragment(),2);
                mLayTop4.setVisibility(View.VISIBLE);
                setValueWithIndex(context,contributors.get(3).fragments().contributionFragment(),3);
                mLayTop5.setVisibility(View.VISIBLE);
                setValueWithIndex(context,contributors.get(4).fragments().contributionFragment(),4);
                mLayTop6.setVisibility(View.VISIBLE);
                setValueWithIndex(context,contributors.get(5).fragments().contributionFragment(),5);
                mLayTop7.setVisibility(View.GONE);
                mLayTop8.setVisibility(View.GONE);
                mLayTop9.setVisibility(View.GONE);
                mLayTop10.setVisibility(View.GONE);
                break;

            // Seven entries: entries 0 to 6 fill slots 1 to 7, containers 8 to 10 hidden.
            case 7:
                setValueWithIndex(context,contributors.get(0).fragments().contributionFragment(),0);
                mLayTop2.setVisibility(View.VISIBLE);
                setValueWithIndex(context,contributors.get(1).fragments().contributionFragment(),1);
                mLayTop3.setVisibility(View.VISIBLE);
                setValueWithIndex(context,contributors.get(2).fragments().contributionFragment(),2);
                mLayTop4.setVisibility(View.VISIBLE);
                setValueWithIndex(context,contributors.get(3).fragments().contributionFragment(),3);
                mLayTop5.setVisibility(View.VISIBLE);
                setValueWithIndex(context,contributors.get(4).fragments().contributionFragment(),4);
                mLayTop6.setVisibility(View.VISIBLE);
                setValueWithIndex(context,contributors.get(5).fragments().contributionFragment(),5);
                mLayTop7.setVisibility(View.VISIBLE);
                setValueWithIndex(context,contributors.get(6).fragments().contributionFragment(),6);
                mLayTop8.setVisibility(View.GONE);
                mLayTop9.setVisibility(View.GONE);
                mLayTop10.setVisibility(View.GONE);
                break;

            // Eight entries: only containers 9 and 10 are hidden.
            case 8:
                setValueWithIndex(context,contributors.get(0).fragments().contributionFragment(),0);
                mLayTop2.setVisibility(View.VISIBLE);
                setValueWithIndex(context,contributors.get(1).fragments().contributionFragment(),1);
                mLayTop3.setVisibility(View.VISIBLE);
                setValueWithIndex(context,contributors.get(2).fragments().contributionFragment(),2);
                mLayTop4.setVisibility(View.VISIBLE);
                setValueWithIndex(context,contributors.get(3).fragments().contributionFragment(),3);
                mLayTop5.setVisibility(View.VISIBLE);
                setValueWithIndex(context,contributors.get(4).fragments().contributionFragment(),4);
                mLayTop6.setVisibility(View.VISIBLE);
                setValueWithIndex(context,contributors.get(5).fragments().contributionFragment(),5);
                mLayTop7.setVisibility(View.VISIBLE);
                setValueWithIndex(context,contributors.get(6).fragments().contributionFragment(),6);
                mLayTop8.setVisibility(View.VISIBLE);
                setValueWithIndex(context,contributors.get(7).fragments().contributionFragment(),7);
                mLayTop9.setVisibility(View.GONE);
                mLayTop10.setVisibility(View.GONE);
                break;

            // Nine entries: only container 10 is hidden.
            case 9:
                setValueWithIndex(context,contributors.get(0).fragments().contributionFragment(),0);
                mLayTop2.setVisibility(View.VISIBLE);
                setValueWithIndex(context,contributors.get(1).fragments().contributionFragment(),1);
                mLayTop3.setVisibility(View.VISIBLE);
                setValueWithIndex(context,contributors.get(2).fragments().contributionFragment(),2);
                mLayTop4.setVisibility(View.VISIBLE);
                setValueWithIndex(context,contributors.get(3).fragments().contributionFragment(),3);
                mLayTop5.setVisibility(View.VISIBLE);
                setValueWithIndex(context,contributors.get(4).fragments().contributionFragment(),4);
                mLayTop6.setVisibility(View.VISIBLE);
                setValueWithIndex(context,contributors.get(5).fragments().contributionFragment(),5);
                mLayTop7.setVisibility(View.VISIBLE);
                setValueWithIndex(context,contributors.get(6).fragments().contributionFragment(),6);
                mLayTop8.setVisibility(View.VISIBLE);
                setValueWithIndex(context,contributors.get(7).fragments().contributionFragment(),7);
                mLayTop9.setVisibility(View.VISIBLE);
                setValueWithIndex(context,contributors.get(8).fragments().contributionFragment(),8);
                mLayTop10.setVisibility(View.GONE);
                break;

            // Ten entries fill every slot and show every container, so nothing is hidden in this
            // case.
            case 10:
                setValueWithIndex(context,contributors.get(0).fragments().contributionFragment(),0);
                mLayTop2.setVisibility(View.VISIBLE);
                setValueWithIndex(context,contributors.get(1).fragments().contributionFragment(),1);
                mLayTop3.setVisibility(View.VISIBLE);
                setValueWithIndex(context,contributors.get(2).fragments().contributionFragment(),2);
                mLayTop4.setVisibility(View.VISIBLE);
                setValueWithIndex(context,contributors.get(3).fragments().contributionFragment(),3);
                mLayTop5.setVisibility(View.VISIBLE);
                setValueWithIndex(context,contributors.get(4).fragments().contributionFragment(),4);
                mLayTop6.setVisibility(View.VISIBLE);
                setValueWithIndex(context,contributors.get(5).fragments().contributionFragment(),5);
                mLayTop7.setVisibility(View.VISIBLE);
                setValueWithIndex(context,contributors.get(6).fragments().contributionFragment(),6);
                mLayTop8.setVisibility(View.VISIBLE);
                setValueWithIndex(context,contributors.get(7).fragments().contributionFragment(),7);
                mLayTop9.setVisibility(View.VISIBLE);
                setValueWithIndex(context,contributors.get(8).fragments().contributionFragment(),8);
                mLayTop10.setVisibility(View.VISIBLE);
                // Entry 9 is the last one read; ten is the largest size this switch handles.
                setValueWithIndex(context,contributors.get(9).fragments().contributionFragment(),9);
                break;
        }

    }

    /**
     * Binds StreamContributorQuery entries with the same per-size result as setContributor, but
     * the hiding of containers 6 to 10 is split between the block before the switch and the cases
     * from six on. For 3 entries, the block hides 6 to 10 and case 3 hides 4 and 5, leaving
     * containers 2 and 3 shown.
     */
    public void setStreamContributor(Context context, View itemView, List<StreamContributorQuery.List> contributors){
        // Refreshes the view fields from this itemView before the pre-switch block reads mLayTop6
        // to mLayTop10.
        initViews(itemView);

        // A list of 0 to 10 entries sets containers 2 to 10: up to five hide 6 to 10 here, and the
        // cases from six on set them. Any other size matches no case and leaves the slots unchanged.
        if (contributors.size() <= 5) {
            mLayTop6.setVisibility(View.GONE);
            mLayTop7.setVisibility(View.GONE);
            mLayTop8.setVisibility(View.GONE);
            mLayTop9.setVisibility(View.GONE);
            mLayTop10.setVisibility(View.GONE);
        }
        // Cases 0 to 5 touch only containers 2 to 5 and rely on the block above for the rest.
        // Without that block, an item view that earlier showed eight entries and now shows three
        // would keep rows 6 to 8 on screen with the old contributors.
        switch (contributors.size()) {
            // Empty list: slot 1 gets the placeholder avatar and contributor_holder text with
            // badge and amount hidden; containers 2 to 5 are hidden here and 6 to 10 above.
            case 0:
                mTop1Avatar.setImageResource(R.drawable.holder_avatar);
                mTop1Verified.setVisibility(View.GONE);
                mTop1Name.setText(context.getString(R.string.contributor_holder));
                mTop1Balance.setVisibility(View.GONE);
                mLayTop2.setVisibility(View.GONE);
                mLayTop3.setVisibility(View.GONE);
                mLayTop4.setVisibility(View.GONE);
                mLayTop5.setVisibility(View.GONE);

                break;
            // One entry: slot 1 from entry 0; containers 2 to 5 hidden here, the rest by the
            // pre-switch block.
            case 1:
                setValueWithIndex(context, contributors.get(0).fragments().contributionFragment(), 0);
                mLayTop2.setVisibility(View.GONE);
                mLayTop3.setVisibility(View.GONE);
                mLayTop4.setVisibility(View.GONE);
                mLayTop5.setVisibility(View.GONE);
                break;

            // Two entries: container 2 shown and bound from entry 1; containers 3 to 5 hidden
            // here.
            case 2:
                setValueWithIndex(context, contributors.get(0).fragments().contributionFragment(), 0);
                mLayTop2.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(1).fragments().contributionFragment(), 1);
                mLayTop3.setVisibility(View.GONE);
                mLayTop4.setVisibility(View.GONE);
                mLayTop5.setVisibility(View.GONE);
                break;

            // Three entries: containers 2 and 3 shown; 4 and 5 hidden here.
            case 3:
                setValueWithIndex(context, contributors.get(0).fragments().contributionFragment(), 0);
                mLayTop2.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(1).fragments().contributionFragment(), 1);
                mLayTop3.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(2).fragments().contributionFragment(), 2);
                mLayTop4.setVisibility(View.GONE);
                mLayTop5.setVisibility(View.GONE);
                break;

            // Four entries: containers 2 to 4 shown; only container 5 needs hiding in this case.
            case 4:
                setValueWithIndex(context, contributors.get(0).fragments().contributionFragment(), 0);
                mLayTop2.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(1).fragments().contributionFragment(), 1);
                mLayTop3.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(2).fragments().contributionFragment(), 2);
                mLayTop4.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(3).fragments().contributionFragment(), 3);
                mLayTop5.setVisibility(View.GONE);
                break;

            // Five entries fill slots 1 to 5; containers 6 to 10 were hidden above the switch.
            case 5:
                setValueWithIndex(context, contributors.get(0).fragments().contributionFragment(), 0);
                mLayTop2.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(1).fragments().contributionFragment(), 1);
                mLayTop3.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(2).fragments().contributionFragment(), 2);
                mLayTop4.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(3).fragments().contributionFragment(), 3);
                mLayTop5.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(4).fragments().contributionFragment(), 4);
                break;

            // Six entries skip the pre-switch block because 6 > 5, so this case hides containers 7
            // to 10 itself after filling slots 1 to 6.
            case 6:
                setValueWithIndex(context, contributors.get(0).fragments().contributionFragment(), 0);
                mLayTop2.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(1).fragments().contributionFragment(), 1);
                mLayTop3.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(2).fragments().contributionFragment(), 2);
                mLayTop4.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(3).fragments().contributionFragment(), 3);
                mLayTop5.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(4).fragments().contributionFragment(), 4);
                mLayTop6.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(5).fragments().contributionFragment(), 5);
                mLayTop7.setVisibility(View.GONE);
                mLayTop8.setVisibility(View.GONE);
                mLayTop9.setVisibility(View.GONE);
                mLayTop10.setVisibility(View.GONE);
                break;

            // Seven entries: slots 1 to 7 filled, containers 8 to 10 hidden here.
            case 7:
                setValueWithIndex(context, contributors.get(0).fragments().contributionFragment(), 0);
                mLayTop2.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(1).fragments().contributionFragment(), 1);
                mLayTop3.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(2).fragments().contributionFragment(), 2);
                mLayTop4.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(3).fragments().contributionFragment(), 3);
                mLayTop5.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(4).fragments().contributionFragment(), 4);
                mLayTop6.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(5).fragments().contributionFragment(), 5);
                mLayTop7.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(6).fragments().contributionFragment(), 6);
                mLayTop8.setVisibility(View.GONE);
                mLayTop9.setVisibility(View.GONE);
                mLayTop10.setVisibility(View.GONE);
                break;

            // Eight entries: slots 1 to 8 filled, containers 9 and 10 hidden here.
            case 8:
                setValueWithIndex(context, contributors.get(0).fragments().contributionFragment(), 0);
                mLayTop2.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(1).fragments().contributionFragment(), 1);
                mLayTop3.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(2).fragments().contributionFragment(), 2);
                mLayTop4.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(3).fragments().contributionFragment(), 3);
                mLayTop5.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(4).fragments().contributionFragment(), 4);
                mLayTop6.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(5).fragments().contributionFragment(), 5);
                mLayTop7.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(6).fragments().contributionFragment(), 6);
                mLayTop8.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(7).fragments().contributionFragment(), 7);
                mLayTop9.setVisibility(View.GONE);
                mLayTop10.setVisibility(View.GONE);
                break;

            // Nine entries: slots 1 to 9 filled, container 10 hidden here.
            case 9:
                setValueWithIndex(context, contributors.get(0).fragments().contributionFragment(), 0);
                mLayTop2.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(1).fragments().contributionFragment(), 1);
                mLayTop3.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(2).fragments().contributionFragment(), 2);
                mLayTop4.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(3).fragments().contributionFragment(), 3);
                mLayTop5.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(4).fragments().contributionFragment(), 4);
                mLayTop6.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(5).fragments().contributionFragment(), 5);
                mLayTop7.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(6).fragments().contributionFragment(), 6);
                mLayTop8.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(7).fragments().contributionFragment(), 7);
                mLayTop9.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(8).fragments().contributionFragment(), 8);
                mLayTop10.setVisibility(View.GONE);
                break;

            // Ten entries: every container shown and every slot filled, so no hiding is needed.
            case 10:
                setValueWithIndex(context, contributors.get(0).fragments().contributionFragment(), 0);
                mLayTop2.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(1).fragments().contributionFragment(), 1);
                mLayTop3.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(2).fragments().contributionFragment(), 2);
                mLayTop4.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(3).fragments().contributionFragment(), 3);
                mLayTop5.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(4).fragments().contributionFragment(), 4);
                mLayTop6.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(5).fragments().contributionFragment(), 5);
                mLayTop7.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(6).fragments().contributionFragment(), 6);
                mLayTop8.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(7).fragments().contributionFragment(), 7);
                mLayTop9.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(8).fragments().contributionFragment(), 8);
                mLayTop10.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(9).fragments().contributionFragment(), 9);
                break;
        }
    }

    /**
     * Same slot binding as the three-argument overload: every size from 0 to 9 hides all the
     * unused containers up to slot 10. For example, a list of 4 shows slots 1 to 4 and sets
     * containers 5 to 10 to GONE.
     */
    public void setStreamContributor(Context context, View itemView, List<StreamContributorQuery.List> contributors,boolean is5Item){
        // Refreshes the view fields from this itemView. There is no pre-switch block here, so each
        // case below sets every container from 2 to 10 itself.
        initViews(itemView);

        // Each case names all nine containers, so the result for a given size does not depend on
        // what the item view showed before.
        switch (contributors.size()) {
            // Empty list: slot 1 keeps its place with the placeholder avatar and
            // contributor_holder text, badge and amount hidden, and all nine containers hidden.
            case 0:
                mTop1Avatar.setImageResource(R.drawable.holder_avatar);
                mTop1Verified.setVisibility(View.GONE);
                mTop1Name.setText(context.getString(R.string.contributor_holder));
                mTop1Balance.setVisibility(View.GONE);
                mLayTop2.setVisibility(View.GONE);
                mLayTop3.setVisibility(View.GONE);
                mLayTop4.setVisibility(View.GONE);
                mLayTop5.setVisibility(View.GONE);
                mLayTop6.setVisibility(View.GONE);
                mLayTop7.setVisibility(View.GONE);
                mLayTop8.setVisibility(View.GONE);
                mLayTop9.setVisibility(View.GONE);
                mLayTop10.setVisibility(View.GONE);

                break;
            // One entry: slot 1 bound from entry 0, containers 2 to 10 hidden in this case itself.
            case 1:
                setValueWithIndex(context, contributors.get(0).fragments().contributionFragment(), 0);
                mLayTop2.setVisibility(View.GONE);
                mLayTop3.setVisibility(View.GONE);
                mLayTop4.setVisibility(View.GONE);
                mLayTop5.setVisibility(View.GONE);
                mLayTop6.setVisibility(View.GONE);
                mLayTop7.setVisibility(View.GONE);
                mLayTop8.setVisibility(View.GONE);
                mLayTop9.setVisibility(View.GONE);
                mLayTop10.setVisibility(View.GONE);
                break;

            // Two entries: container 2 shown and bound from entry 1, containers 3 to 10 hidden.
            case 2:
                setValueWithIndex(context, contributors.get(0).fragments().contributionFragment(), 0);
                mLayTop2.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(1).fragments().contributionFragment(), 1);
                mLayTop3.setVisibility(View.GONE);
                mLayTop4.setVisibility(View.GONE);
                mLayTop5.setVisibility(View.GONE);
                mLayTop6.setVisibility(View.GONE);
                mLayTop7.setVisibility(View.GONE);
                mLayTop8.setVisibility(View.GONE);
                mLayTop9.setVisibility(View.GONE);
                mLayTop10.setVisibility(View.GONE);
                break;

            // Three entries: containers 2 and 3 shown, 4 to 10 hidden.
            case 3:
                setValueWithIndex(context, contributors.get(0).fragments().contributionFragment(), 0);
                mLayTop2.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(1).fragments().contributionFragment(), 1);
                mLayTop3.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(2).fragments().contributionFragment(), 2);
                mLayTop4.setVisibility(View.GONE);
                mLayTop5.setVisibility(View.GONE);
                mLayTop6.setVisibility(View.GONE);
                mLayTop7.setVisibility(View.GONE);
                mLayTop8.setVisibility(View.GONE);
                mLayTop9.setVisibility(View.GONE);
                mLayTop10.setVisibility(View.GONE);
                break;

            // Four entries: containers 2 to 4 shown, 5 to 10 hidden.
            case 4:
                setValueWithIndex(context, contributors.get(0).fragments().contributionFragment(), 0);
                mLayTop2.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(1).fragments().contributionFragment(), 1);
                mLayTop3.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(2).fragments().contributionFragment(), 2);
                mLayTop4.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(3).fragments().contributionFragment(), 3);
                mLayTop5.setVisibility(View.GONE);
                mLayTop6.setVisibility(View.GONE);
                mLayTop7.setVisibility(View.GONE);
                mLayTop8.setVisibility(View.GONE);
                mLayTop9.setVisibility(View.GONE);
                mLayTop10.setVisibility(View.GONE);
                break;

            // Five entries: unlike the three-argument overload, this case hides containers 6 to 10
            // itself after filling slots 1 to 5.
            case 5:
                setValueWithIndex(context, contributors.get(0).fragments().contributionFragment(), 0);
                mLayTop2.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(1).fragments().contributionFragment(), 1);
                mLayTop3.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(2).fragments().contributionFragment(), 2);
                mLayTop4.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(3).fragments().contributionFragment(), 3);
                mLayTop5.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(4).fragments().contributionFragment(), 4);
                mLayTop6.setVisibility(View.GONE);
                mLayTop7.setVisibility(View.GONE);
                mLayTop8.setVisibility(View.GONE);
                mLayTop9.setVisibility(View.GONE);
                mLayTop10.setVisibility(View.GONE);
                break;

            // Six entries: containers 2 to 6 shown, 7 to 10 hidden.
            case 6:
                setValueWithIndex(context, contributors.get(0).fragments().contributionFragment(), 0);
                mLayTop2.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(1).fragments().contributionFragment(), 1);
                mLayTop3.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(2).fragments().contributionFragment(), 2);
                mLayTop4.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(3).fragments().contributionFragment(), 3);
                mLayTop5.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(4).fragments().contributionFragment(), 4);
                mLayTop6.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(5).fragments().contributionFragment(), 5);
                mLayTop7.setVisibility(View.GONE);
                mLayTop8.setVisibility(View.GONE);
                mLayTop9.setVisibility(View.GONE);
                mLayTop10.setVisibility(View.GONE);
                break;

            // Seven entries: containers 2 to 7 shown, 8 to 10 hidden.
            case 7:
                setValueWithIndex(context, contributors.get(0).fragments().contributionFragment(), 0);
                mLayTop2.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(1).fragments().contributionFragment(), 1);
                mLayTop3.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(2).fragments().contributionFragment(), 2);
                mLayTop4.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(3).fragments().contributionFragment(), 3);
                mLayTop5.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(4).fragments().contributionFragment(), 4);
                mLayTop6.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(5).fragments().contributionFragment(), 5);
                mLayTop7.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(6).fragments().contributionFragment(), 6);
                mLayTop8.setVisibility(View.GONE);
                mLayTop9.setVisibility(View.GONE);
                mLayTop10.setVisibility(View.GONE);
                break;

            // Eight entries: containers 2 to 8 shown, 9 and 10 hidden.
            case 8:
                setValueWithIndex(context, contributors.get(0).fragments().contributionFragment(), 0);
                mLayTop2.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(1).fragments().contributionFragment(), 1);
                mLayTop3.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(2).fragments().contributionFragment(), 2);
                mLayTop4.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(3).fragments().contributionFragment(), 3);
                mLayTop5.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(4).fragments().contributionFragment(), 4);
                mLayTop6.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(5).fragments().contributionFragment(), 5);
                mLayTop7.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(6).fragments().contributionFragment(), 6);
                mLayTop8.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(7).fragments().contributionFragment(), 7);
                mLayTop9.setVisibility(View.GONE);
                mLayTop10.setVisibility(View.GONE);
                break;

            // Nine entries: containers 2 to 9 shown, only container 10 hidden.
            case 9:
                setValueWithIndex(context, contributors.get(0).fragments().contributionFragment(), 0);
                mLayTop2.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(1).fragments().contributionFragment(), 1);
                mLayTop3.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(2).fragments().contributionFragment(), 2);
                mLayTop4.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(3).fragments().contributionFragment(), 3);
                mLayTop5.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(4).fragments().contributionFragment(), 4);
                mLayTop6.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(5).fragments().contributionFragment(), 5);
                mLayTop7.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(6).fragments().contributionFragment(), 6);
                mLayTop8.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(7).fragments().contributionFragment(), 7);
                mLayTop9.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(8).fragments().contributionFragment(), 8);
                mLayTop10.setVisibility(View.GONE);
                break;

            // Ten entries: every container shown and every slot filled.
            case 10:
                setValueWithIndex(context, contributors.get(0).fragments().contributionFragment(), 0);
                mLayTop2.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(1).fragments().contributionFragment(), 1);
                mLayTop3.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(2).fragments().contributionFragment(), 2);
                mLayTop4.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(3).fragments().contributionFragment(), 3);
                mLayTop5.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(4).fragments().contributionFragment(), 4);
                mLayTop6.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(5).fragments().contributionFragment(), 5);
                mLayTop7.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(6).fragments().contributionFragment(), 6);
                mLayTop8.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(7).fragments().contributionFragment(), 7);
                mLayTop9.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(8).fragments().contributionFragment(), 8);
                mLayTop10.setVisibility(View.VISIBLE);
                setValueWithIndex(context, contributors.get(9).fragments().contributionFragment(), 9);
                break;
        }
    }

    /**
     * Writes one contributor into slot index+1: avatar through Glide, partner badge, display name
     * and formatted amount. Index runs from 0 to 9; any other value matches no case and writes
     * nothing. Requires contributor() and its fragments() to be non-null, since the chain is
     * dereferenced directly. The ten cases differ only in which slot's fields they target.
     */
    private void setValueWithIndex(Context context, ContributionFragment contributionFragment , int index){
        // index is the 0-based list position; every caller passes a constant equal to the list
        // index it just read.
        switch (index) {
            case 0:
                // User fields come from the contributor's UserFragment, while the amount comes
                // from the ContributionFragment itself.
                UserFragment userFragment1 = contributionFragment.contributor().fragments().userFragment();
                // The avatar URL goes through ImageUtil.SIHResize with SIH_RESIZE_AVATAR_SMALL
                // before loading. Glide loads it asynchronously into the slot view and shows
                // holder_avatar until the image arrives.
                GlideApp.with(context)
                        .load(ImageUtil.SIHResize(userFragment1.avatar(), ImageUtil.SIH_RESIZE_AVATAR_SMALL))
                        .placeholder(R.drawable.holder_avatar)
                        .into(mTop1Avatar);
                // Badge rule, repeated for each slot: GLOBAL_PARTNER shows ic_global;
                // GLOBAL_PARTNER_SUSPENDED or VERIFIED_PARTNER shows ic_verified; any other
                // status, including null, since == against a null enum is false, hides the badge.
                // Both shown branches set VISIBLE because an earlier binding or the empty case may
                // have hidden it.
                if (userFragment1.partnerStatus() == PartnerStatus.GLOBAL_PARTNER) {
                    mTop1Verified.setVisibility(View.VISIBLE);
                    mTop1Verified.setImageResource(R.drawable.ic_global);
                } else if (userFragment1.partnerStatus() == PartnerStatus.GLOBAL_PARTNER_SUSPENDED
                        || userFragment1.partnerStatus() == PartnerStatus.VERIFIED_PARTNER) {
                    mTop1Verified.setVisibility(View.VISIBLE);
                    mTop1Verified.setImageResource(R.drawable.ic_verified);
                } else
                    mTop1Verified.setVisibility(View.GONE);
                // The display name replaces the contributor_holder text the empty-list case may
                // have put here.
                mTop1Name.setText(userFragment1.displayname());
                // Slot 1's amount is shown again here because the empty-list cases hide it; the
                // amount views of slots 2 to 10 are never hidden by this class, so they only get
                // their text set.
                mTop1Balance.setVisibility(View.VISIBLE);
                // The raw amount is formatted by FormatUtil.formatLino before display, the same
                // call used for all ten slots.
                mTop1Balance.setText(FormatUtil.formatLino(contributionFragment.amount()));
                break;
            // Slot 2 receives list entry 1, bound for sizes 2 to 10; same steps as slot 1 except
            // the amount view's visibility is left as is.
            case 1:
                UserFragment userFragment2 = contributionFragment.contributor().fragments().userFragment();
                GlideApp.with(context)
                        .load(ImageUtil.SIHResize(userFragment2.avatar(), ImageUtil.SIH_RESIZE_AVATAR_SMALL))
                        .placeholder(R.drawable.holder_avatar)
                        .into(mTop2Avatar);
                if (userFragment2.partnerStatus() == PartnerStatus.GLOBAL_PARTNER) {
                    mTop2Verified.setVisibility(View.VISIBLE);
                    mTop2Verified.setImageResource(R.drawable.ic_global);
                } else if (userFragment2.partnerStatus() == PartnerStatus.GLOBAL_PARTNER_SUSPENDED
                        || userFragment2.partnerStatus() == PartnerStatus.VERIFIED_PARTNER) {
                    mTop2Verified.setVisibility(View.VISIBLE);
                    mTop2Verified.setImageResource(R.drawable.ic_verified);
                } else
                    mTop2Verified.setVisibility(View.GONE);
                mTop2Name.setText(userFragment2.displayname());
                mTop2Balance.setText(FormatUtil.formatLino(contributionFragment.amount()));
                break;
            // Slot 3 receives list entry 2, bound by every case for sizes 3 to 10.
            case 2:
                UserFragment userFragment3 = contributionFragment.contributor().fragments().userFragment();
                GlideApp.with(context)
                        .load(ImageUtil.SIHResize(userFragment3.avatar(), ImageUtil.SIH_RESIZE_AVATAR_SMALL))
                        .placeholder(R.drawable.holder_avatar)
                        .into(mTop3Avatar);
                if (userFragment3.partnerStatus() == PartnerStatus.GLOBAL_PARTNER) {
                    mTop3Verified.setVisibility(View.VISIBLE);
                    mTop3Verified.setImageResource(R.drawable.ic_global);
                } else if (userFragment3.partnerStatus() == PartnerStatus.GLOBAL_PARTNER_SUSPENDED
                        || userFragment3.partnerStatus() == PartnerStatus.VERIFIED_PARTNER) {
                    mTop3Verified.setVisibility(View.VISIBLE);
                    mTop3Verified.setImageResource(R.drawable.ic_verified);
                } else
                    mTop3Verified.setVisibility(View.GONE);
                mTop3Name.setText(userFragment3.displayname());
                mTop3Balance.setText(FormatUtil.formatLino(contributionFragment.amount()));
                break;
            // Slot 4 receives list entry 3, bound for sizes 4 to 10.
            case 3:
                UserFragment userFragment4 = contributionFragment.contributor().fragments().userFragment();
                GlideApp.with(context)
                        .load(ImageUtil.SIHResize(userFragment4.avatar(), ImageUtil.SIH_RESIZE_AVATAR_SMALL))
                        .placeholder(R.drawable.holder_avatar)
                        .into(mTop4Avatar);
                if (userFragment4.partnerStatus() == PartnerStatus.GLOBAL_PARTNER) {
                    mTop4Verified.setVisibility(View.VISIBLE);
                    mTop4Verified.setImageResource(R.drawable.ic_global);
                } else if (userFragment4.partnerStatus() == PartnerStatus.GLOBAL_PARTNER_SUSPENDED
                        || userFragment4.partnerStatus() == PartnerStatus.VERIFIED_PARTNER) {
                    mTop4Verified.setVisibility(View.VISIBLE);
                    mTop4Verified.setImageResource(R.drawable.ic_verified);
                } else
                    mTop4Verified.setVisibility(View.GONE);
                mTop4Name.setText(userFragment4.displayname());
                mTop4Balance.setText(FormatUtil.formatLino(contributionFragment.amount()));
                break;
            // Slot 5 receives list entry 4, bound for sizes 5 to 10.
            case 4:
                UserFragment userFragment5 = contributionFragment.contributor().fragments().userFragment();
                GlideApp.with(context)
                        .load(ImageUtil.SIHResize(userFragment5.avatar(), ImageUtil.SIH_RESIZE_AVATAR_SMALL))
                        .placeholder(R.drawable.holder_avatar)
                        .into(mTop5Avatar);
                if (userFragment5.partnerStatus() == PartnerStatus.GLOBAL_PARTNER) {
                    mTop5Verified.setVisibility(View.VISIBLE);
                    mTop5Verified.setImageResource(R.drawable.ic_global);
                } else if (userFragment5.partnerStatus() == PartnerStatus.GLOBAL_PARTNER_SUSPENDED
                        || userFragment5.partnerStatus() == PartnerStatus.VERIFIED_PARTNER) {
                    mTop5Verified.setVisibility(View.VISIBLE);
                    mTop5Verified.setImageResource(R.drawable.ic_verified);
                } else
                    mTop5Verified.setVisibility(View.GONE);
                mTop5Name.setText(userFragment5.displayname());
                mTop5Balance.setText(FormatUtil.formatLino(contributionFragment.amount()));
                break;
            // Slot 6 receives list entry 5, bound for sizes 6 to 10; its container is only shown
            // by those cases.
            case 5:
                UserFragment userFragment6 = contributionFragment.contributor().fragments().userFragment();
                GlideApp.with(context)
                        .load(ImageUtil.SIHResize(userFragment6.avatar(), ImageUtil.SIH_RESIZE_AVATAR_SMALL))
                        .placeholder(R.drawable.holder_avatar)
                        .into(mTop6Avatar);
                if (userFragment6.partnerStatus() == PartnerStatus.GLOBAL_PARTNER) {
                    mTop6Verified.setVisibility(View.VISIBLE);
                    mTop6Verified.setImageResource(R.drawable.ic_global);
                } else if (userFragment6.partnerStatus() == PartnerStatus.GLOBAL_PARTNER_SUSPENDED
                        || userFragment6.partnerStatus() == PartnerStatus.VERIFIED_PARTNER) {
                    mTop6Verified.setVisibility(View.VISIBLE);
                    mTop6Verified.setImageResource(R.drawable.ic_verified);
                } else
                    mTop6Verified.setVisibility(View.GONE);
                mTop6Name.setText(userFragment6.displayname());
                mTop6Balance.setText(FormatUtil.formatLino(contributionFragment.amount()));
                break;
            // Slot 7 receives list entry 6, bound for sizes 7 to 10.
            case 6:
                UserFragment userFragment7 = contributionFragment.contributor().fragments().userFragment();
                GlideApp.with(context)
                        .load(ImageUtil.SIHResize(userFragment7.avatar(), ImageUtil.SIH_RESIZE_AVATAR_SMALL))
                        .placeholder(R.drawable.holder_avatar)
                        .into(mTop7Avatar);
                if (userFragment7.partnerStatus() == PartnerStatus.GLOBAL_PARTNER) {
                    mTop7Verified.setVisibility(View.VISIBLE);
                    mTop7Verified.setImageResource(R.drawable.ic_global);
                } else if (userFragment7.partnerStatus() == PartnerStatus.GLOBAL_PARTNER_SUSPENDED
                        || userFragment7.partnerStatus() == PartnerStatus.VERIFIED_PARTNER) {
                    mTop7Verified.setVisibility(View.VISIBLE);
                    mTop7Verified.setImageResource(R.drawable.ic_verified);
                } else
                    mTop7Verified.setVisibility(View.GONE);
                mTop7Name.setText(userFragment7.displayname());
                mTop7Balance.setText(FormatUtil.formatLino(contributionFragment.amount()));
                break;
            // Slot 8 receives list entry 7, bound for sizes 8 to 10.
            case 7:
                UserFragment userFragment8 = contributionFragment.contributor().fragments().userFragment();
                GlideApp.with(context)
                        .load(ImageUtil.SIHResize(userFragment8.avatar(), ImageUtil.SIH_RESIZE_AVATAR_SMALL))
                        .placeholder(R.drawable.holder_avatar)
                        .into(mTop8Avatar);
                if (userFragment8.partnerStatus() == PartnerStatus.GLOBAL_PARTNER) {
                    mTop8Verified.setVisibility(View.VISIBLE);
                    mTop8Verified.setImageResource(R.drawable.ic_global);
                } else if (userFragment8.partnerStatus() == PartnerStatus.GLOBAL_PARTNER_SUSPENDED
                        || userFragment8.partnerStatus() == PartnerStatus.VERIFIED_PARTNER) {
                    mTop8Verified.setVisibility(View.VISIBLE);
                    mTop8Verified.setImageResource(R.drawable.ic_verified);
                } else
                    mTop8Verified.setVisibility(View.GONE);
                mTop8Name.setText(userFragment8.displayname());
                mTop8Balance.setText(FormatUtil.formatLino(contributionFragment.amount()));
                break;
            // Slot 9 receives list entry 8, bound for sizes 9 and 10.
            case 8:
                UserFragment userFragment9 = contributionFragment.contributor().fragments().userFragment();
                GlideApp.with(context)
                        .load(ImageUtil.SIHResize(userFragment9.avatar(), ImageUtil.SIH_RESIZE_AVATAR_SMALL))
                        .placeholder(R.drawable.holder_avatar)
                        .into(mTop9Avatar);
                if (userFragment9.partnerStatus() == PartnerStatus.GLOBAL_PARTNER) {
                    mTop9Verified.setVisibility(View.VISIBLE);
                    mTop9Verified.setImageResource(R.drawable.ic_global);
                } else if (userFragment9.partnerStatus() == PartnerStatus.GLOBAL_PARTNER_SUSPENDED
                        || userFragment9.partnerStatus() == PartnerStatus.VERIFIED_PARTNER) {
                    mTop9Verified.setVisibility(View.VISIBLE);
                    mTop9Verified.setImageResource(R.drawable.ic_verified);
                } else
                    mTop9Verified.setVisibility(View.GONE);
                mTop9Name.setText(userFragment9.displayname());
                mTop9Balance.setText(FormatUtil.formatLino(contributionFragment.amount()));
                break;
            // Slot 10 receives list entry 9, bound only when the list holds exactly ten entries.
            case 9:
                UserFragment userFragment10 = contributionFragment.contributor().fragments().userFragment();
                GlideApp.with(context)
                        .load(ImageUtil.SIHResize(userFragment10.avatar(), ImageUtil.SIH_RESIZE_AVATAR_SMALL))
                        .placeholder(R.drawable.holder_avatar)
                        .into(mTop10Avatar);
                if (userFragment10.partnerStatus() == PartnerStatus.GLOBAL_PARTNER) {
                    mTop10Verified.setVisibility(View.VISIBLE);
                    mTop10Verified.setImageResource(R.drawable.ic_global);
                } else if (userFragment10.partnerStatus() == PartnerStatus.GLOBAL_PARTNER_SUSPENDED
                        || userFragment10.partnerStatus() == PartnerStatus.VERIFIED_PARTNER) {
                    mTop10Verified.setVisibility(View.VISIBLE);
                    mTop10Verified.setImageResource(R.drawable.ic_verified);
                } else
                    mTop10Verified.setVisibility(View.GONE);
                mTop10Name.setText(userFragment10.displayname());
                // Index 9 is the highest any caller passes, so this is the last slot written.
                mTop10Balance.setText(FormatUtil.formatLino(contributionFragment.amount()));
                break;
        }
    }

    /**
     * Looks up every slot view in itemView and stores it in the shared fields, replacing
     * references from any previous call. It looks up nine containers and forty slot views, four
     * per slot, each by a fixed id, so the layout must define all of them.
     */
    private void initViews(View itemView){
        // Containers are kept as plain View because only their visibility is ever changed.
        mLayTop2 = itemView.findViewById(R.id.top2_lay);
        mLayTop3 = itemView.findViewById(R.id.top3_lay);
        mLayTop4 = itemView.findViewById(R.id.top4_lay);
        mLayTop5 = itemView.findViewById(R.id.top5_lay);
        mLayTop6 = itemView.findViewById(R.id.top6_lay);
        mLayTop7 = itemView.findViewById(R.id.top7_lay);
        mLayTop8 = itemView.findViewById(R.id.top8_lay);
        mLayTop9 = itemView.findViewById(R.id.top9_lay);
        mLayTop10 = itemView.findViewById(R.id.top10_lay);

        // The casts to ImageView and TextView fail with ClassCastException here if an id names a
        // view of another type, before any binding starts.
        mTop1Avatar = (ImageView) itemView.findViewById(R.id.top1_avatar);
        mTop1Verified = (ImageView) itemView.findViewById(R.id.top1_verified);
        mTop1Name = (TextView) itemView.findViewById(R.id.top1_name);
        mTop1Balance = (TextView) itemView.findViewById(R.id.top1_balance);

        // Slot 2 views; every slot uses the same four topN_ ids: avatar, verified, name, balance.
        mTop2Avatar = (ImageView) itemView.findViewById(R.id.top2_avatar);
        mTop2Verified = (ImageView) itemView.findViewById(R.id.top2_verified);
        mTop2Name = (TextView) itemView.findViewById(R.id.top2_name);
        mTop2Balance = (TextView) itemView.findViewById(R.id.top2_balance);

        mTop3Avatar = (ImageView) itemView.findViewById(R.id.top3_avatar);
        mTop3Verified = (ImageView) itemView.findViewById(R.id.top3_verified);
        mTop3Name = (TextView) itemView.findViewById(R.id.top3_name);
        mTop3Balance = (TextView) itemView.findViewById(R.id.top3_balance);

        mTop4Avatar = (ImageView) itemView.findViewById(R.id.top4_avatar);
        mTop4Verified = (ImageView) itemView.findViewById(R.id.top4_verified);
        mTop4Name = (TextView) itemView.findViewById(R.id.top4_name);
        mTop4Balance = (TextView) itemView.findViewById(R.id.top4_balance);

        mTop5Avatar = (ImageView) itemView.findViewById(R.id.top5_avatar);
        mTop5Verified = (ImageView) itemView.findViewById(R.id.top5_verified);
        mTop5Name = (TextView) itemView.findViewById(R.id.top5_name);
        mTop5Balance = (TextView) itemView.findViewById(R.id.top5_balance);

        // Slots 6 to 10 are looked up on every call, including the three-argument stream binding
        // that may only show slots 1 to 5.
        mTop6Avatar = (ImageView) itemView.findViewById(R.id.top6_avatar);
        mTop6Verified = (ImageView) itemView.findViewById(R.id.top6_verified);
        mTop6Name = (TextView) itemView.findViewById(R.id.top6_name);
        mTop6Balance = (TextView) itemView.findViewById(R.id.top6_balance);

        mTop7Avatar = (ImageView) itemView.findViewById(R.id.top7_avatar);
        mTop7Verified = (ImageView) itemView.findViewById(R.id.top7_verified);
        mTop7Name = (TextView) itemView.findViewById(R.id.top7_name);
        mTop7Balance = (TextView) itemView.findViewById(R.id.top7_balance);

        mTop8Avatar = (ImageView) itemView.findViewById(R.id.top8_avatar);
        mTop8Verified = (ImageView) itemView.findViewById(R.id.top8_verified);
        mTop8Name = (TextView) itemView.findViewById(R.id.top8_name);
        mTop8Balance = (TextView) itemView.findViewById(R.id.top8_balance);

        mTop9Avatar = (ImageView) itemView.findViewById(R.id.top9_avatar);
        mTop9Verified = (ImageView) itemView.findViewById(R.id.top9_verified);
        mTop9Name = (TextView) itemView.findViewById(R.id.top9_name);
        mTop9Balance = (TextView) itemView.findViewById(R.id.top9_balance);

        // Slot 10 views, written only when a list of exactly ten entries is bound.
        mTop10Avatar = (ImageView) itemView.findViewById(R.id.top10_avatar);
        mTop10Verified = (ImageView) itemView.findViewById(R.id.top10_verified);
        mTop10Name = (TextView) itemView.findViewById(R.id.top10_name);
        // After this line every field refers to a view in the current itemView, and the caller's
        // switch reads them next.
        mTop10Balance = (TextView) itemView.findViewById(R.id.top10_balance);
    }
}
