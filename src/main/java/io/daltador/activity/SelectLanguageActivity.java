/*
 * Lets the user choose the app's display language from a fixed list. The list holds a name, a
 * language code and an id for each language. With nothing saved, the pick starts from the system
 * locale and can be saved at once. Otherwise the saved code is marked, and save stays off until a
 * different language is tapped. Confirming the save dialog writes the code, name and id to
 * preferences and ends the process.
 */
package io.daltador.activity;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.daltador.R;
import io.daltador.activity.live.dialog.ConfirmLanguageDialog;
import io.daltador.base.BaseActivity;
import io.daltador.bean.live.SelectItemInfo;
import io.daltador.util.AppBusinessUtil;
import io.daltador.util.SpUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SelectLanguageActivity extends BaseActivity {


    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Code of the current pick, starting from the saved one. selectedLAnguageName and
     * selectedLAnguageId are set only when a pick is made here, so with a saved language they stay
     * empty until a tap.
     */
    String selectedLAnguage = "";
    String selectedLAnguageName = "";
    String selectedLAnguageId = "";
    @BindView(R.id.rightTv)
    TextView rightTv;
    /**
     * Each entry holds a display name, a language code in extra1 and an id. The list is searched
     * by code, and the first match wins.
     */
    ArrayList<SelectItemInfo> laguageLists = new ArrayList<>();

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        selectedLAnguage = SpUtil.getString("selected_language","");
        rightTv.setText(R.string.save);
        titleTv.setText(R.string.language);
        rightTv.setTextColor(ContextCompat.getColor(mActivity, R.color.COLOR_33ffffff));
        rightTv.setEnabled(false);
        laguageLists.add(new SelectItemInfo("English", "en", "1"));
        laguageLists.add(new SelectItemInfo("Spanish (Español)", "es","2"));
        laguageLists.add(new SelectItemInfo("Traditional Chinese (繁體中文)","zh","3"));
        laguageLists.add(new SelectItemInfo("Polish (Polski)", "pl","4"));
        laguageLists.add(new SelectItemInfo("Turkish(Türkçe)", "tr","5"));
        laguageLists.add(new SelectItemInfo("Korean (한국어)", "ko","6"));
        laguageLists.add(new SelectItemInfo("Japanese (日本語)", "ja","7"));
        laguageLists.add(new SelectItemInfo("Thai (ภาษาไทย)", "th","8"));
        laguageLists.add(new SelectItemInfo("French (Français)", "fr","9"));
        laguageLists.add(new SelectItemInfo("German (Deutsch)", "de","10"));
        laguageLists.add(new SelectItemInfo("Indonesian (Bahasa Indonesia)", "id","11"));
        laguageLists.add(new SelectItemInfo("Dutch (Nederlands)", "nl","13"));
        laguageLists.add(new SelectItemInfo("Russian (Русский)", "ru","14"));
        laguageLists.add(new SelectItemInfo("Czech (čeština)", "cs","15"));
        laguageLists.add(new SelectItemInfo("Portuguese (Português)", "pt","16"));
        laguageLists.add(new SelectItemInfo("Hungarian (Magyar nyelv)", "hu","17"));
        laguageLists.add(new SelectItemInfo("Italian (Italiano)", "it","18"));
        laguageLists.add(new SelectItemInfo("Greek (Ελληνικά)", "el","19"));
        laguageLists.add(new SelectItemInfo("Romanian (Română)", "ro","25"));
        laguageLists.add(new SelectItemInfo("Croatian (Hrvatski)", "hr","28"));
        laguageLists.add(new SelectItemInfo("Bulgarian (Български)", "bg","33"));
        laguageLists.add(new SelectItemInfo("Swedish (Svenska)", "sv","34"));
        laguageLists.add(new SelectItemInfo("Latvia (Latvija)", "lv","100"));
        laguageLists.add(new SelectItemInfo("Slovenija (Slovenija)", "sl","101"));
        laguageLists.add(new SelectItemInfo("Uzbek (O'zbekiston)", "uz","102"));
        laguageLists.add(new SelectItemInfo("Icelandic (Ísland)", "is","103"));
        laguageLists.add(new SelectItemInfo("Malaysia (Malaysia)", "ms","104"));
        laguageLists.add(new SelectItemInfo("Austria (Deutsch)", "at","105"));
        laguageLists.add(new SelectItemInfo("Chinese (简体中文)", "zh-cn","106"));


        // No saved language: derive one from the system locale. Save is enabled because nothing
        // has been stored yet.
        if (selectedLAnguage.isEmpty()) {

            String lag = Locale.getDefault().getLanguage();
            // Java can report Indonesian as the legacy code "in", while the list uses "id".
            if (lag.equals("in")) {
                lag = "id";
            }
            // Chinese is split by region. For example, a zh_CN locale becomes "zh-cn" and zh_TW
            // becomes "zh". Any other region also stays "zh".
            if (lag.equals("zh")){
                String sCountry = Locale.getDefault().getCountry();
                String sisoCountryCode = (sCountry.equals("CN"))?"zh-cn":lag;
                sisoCountryCode = (sCountry.equals("HK") || sCountry.equals("TW") || sCountry.equals("MO") || sCountry.equals("SG"))?"zh":sisoCountryCode;
                lag = sisoCountryCode;
            }
            boolean found = false;
            for (int i = 0; i < laguageLists.size(); i++) {
                if (laguageLists.get(i).extra1.equals(lag)) {
                    laguageLists.get(i).select = true;
                    selectedLAnguage = laguageLists.get(i).extra1;
                    selectedLAnguageName = laguageLists.get(i).name;
                    selectedLAnguageId = laguageLists.get(i).id;
                    found = true;
                    break;
                }
            }
            // Fall back to the first language when the system language is not listed
            if (!found) {
                laguageLists.get(0).select = true;
                selectedLAnguage = laguageLists.get(0).extra1;
                selectedLAnguageName = laguageLists.get(0).name;
                selectedLAnguageId = laguageLists.get(0).id;
            }
            rightTv.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
            rightTv.setEnabled(true);

        } else {
            // With a saved code, only the check mark is set. Save keeps the disabled state set
            // above.
            for (int i = 0; i < laguageLists.size(); i++) {
                if (laguageLists.get(i).extra1.equals(selectedLAnguage)) {
                    laguageLists.get(i).select = true;
                    break;
                }
            }

        }
        ListAdapter listAdapter = new ListAdapter();
        listAdapter.setList(laguageLists);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Tapping the item that is already selected leaves the selection alone and only
                // re-checks the save state below.
                if (!laguageLists.get(position).select) {
                    for (int i = 0; i < laguageLists.size(); i++) {
                        laguageLists.get(i).select = false;
                    }
                    laguageLists.get(position).select = true;
                    listAdapter.notifyDataSetChanged();
                    setSelectedLAnguage(laguageLists.get(position).extra1);
                    selectedLAnguageName = laguageLists.get(position).name;
                    selectedLAnguageId = laguageLists.get(position).id;
                }
                // Save is enabled only when the pick differs from the stored code. For example,
                // with "en" stored, tapping Spanish gives "es" and enables save, and tapping
                // English again disables it.
                if (SpUtil.getString("selected_language","").equals(selectedLAnguage)){
                    rightTv.setTextColor(ContextCompat.getColor(mActivity, R.color.COLOR_33ffffff));
                    rightTv.setEnabled(false);
                }else{
                    rightTv.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                    rightTv.setEnabled(true);
                }
            }
        });
    }

    public void setSelectedLAnguage(String selectedLAnguage) {
        this.selectedLAnguage = selectedLAnguage;
    }

    public String getSelectedLAnguage() {
        return selectedLAnguage;
    }

    @Override
    public void onBackPressed() {
        // AppBusinessUtil.checkLanguage is called with the activity only, before the normal back
        // handling.
        AppBusinessUtil.checkLanguage(this);
        super.onBackPressed();

    }

    @OnClick({R.id.rightTv, R.id.title_finishTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rightTv:
                // AppBusinessUtil.checkLanguage gets the chosen code before the dialog appears,
                // whether or not the user then confirms.
                AppBusinessUtil.checkLanguage(this,getSelectedLAnguage());
                ConfirmLanguageDialog confirmLanguageDialog= new ConfirmLanguageDialog();
                confirmLanguageDialog.setClickListener(new ConfirmLanguageDialog.IClickListener() {
                    @Override
                    public void clickSure() {
                        // All three values are committed before the process ends, so the next
                        // launch reads the new choice.
                        SpUtil.commit("selected_language",getSelectedLAnguage());
                        SpUtil.commit("selected_language_name",selectedLAnguageName);
                        SpUtil.commit("selected_language_id",selectedLAnguageId);
                        confirmLanguageDialog.dismiss();
                        // finishAffinity closes this task's activities, and System.exit(0) then
                        // ends the process.
                        finishAffinity();
                        System.exit(0);
                    }

                    @Override
                    public void clickCancel() {
                    }
                });
                confirmLanguageDialog.show(mActivity.getSupportFragmentManager(),confirmLanguageDialog.getTag());
                break;
            case R.id.title_finishTv:
                onBackPressed();
                break;
            default:
        }
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_select_language;
    }

    public class ListAdapter extends BaseQuickAdapter<SelectItemInfo, BaseViewHolder> {
        public ListAdapter() {
            super(R.layout.bottome_single_item_dialog_list_item);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int positions, List<Object> payloads) {
            super.onBindViewHolder(holder, positions, payloads);
        }

        @Override
        protected void convert(BaseViewHolder helper, SelectItemInfo item) {
            // The check icon and the highlight color follow the item's select flag. This is why a
            // tap changes the flags and then calls notifyDataSetChanged.
            helper.setVisible(R.id.rightIv, item.select);
            TextView textView = helper.getView(R.id.itemTv);
            textView.setTextColor(item.select ? ContextCompat.getColor(mActivity, R.color.daltador) : ContextCompat.getColor(mActivity, R.color.white));
            helper.setText(R.id.itemTv, item.name);
        }
    }
}
