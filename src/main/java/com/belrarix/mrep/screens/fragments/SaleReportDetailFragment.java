/*
 * Shows the sales figures of one grand-total, total, item or team entry, all supplied as strings
 * in the fragment arguments under the KEY_ constants. onAttach reads the flag and pushes a title
 * to the host through TitleUpdateListener. onCreate copies and parses the other arguments into
 * fields, and onCreateView binds the views. onViewCreated then writes the fields into the views
 * through updateValues. The views are valid only between onCreateView and onDestroyView, where the
 * bindings are released.
 */
package com.belrarix.mrep.screens.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belrarix.mrep.R;

import listeners.TitleUpdateListener;

import io.sule.gaugelibrary.GaugeView;


public class SaleReportDetailFragment extends Fragment {
    public static final String TAG = SaleReportDetailFragment.class.getName();
    /**
     * Values for the KEY_TYPE argument; getTypeAsName maps them to the heading shown in name.
     */
    public static final int TYPE_GRAND_TOTAL = 1;
    public static final int TYPE_TOTAL = 2;
    public static final int TYPE_ITEM = 3;
    public static final int TYPE_TEAM = 4 ;
    public static final String KEY_SALE = "kSale";
    public static final String KEY_TARGET = "target";
    public static final String KEY_TARGET_ACHIEVEMENT = "tAch";
    public static final String KEY_FLAG = "mFlag";
    public static final String KEY_TYPE = "mType";
    public static final String KEY_NAME = "Name";
    public static final String KEY_GOLM = "golm";
    public static final String KEY_GOLY = "goly";
    Unbinder unbinder;
    @BindView(R.id.gauge_view_golm)
    GaugeView mGaugeViewGolm;
    @BindView(R.id.gauge_view_goly)
    GaugeView mGaugeViewGoly;
    @BindView(R.id.image_view_refresh_dashboard)
    ImageView mImageViewRefreshDashboard;
    @BindView(R.id.text_view_golm_label)
    TextView mTextViewGolmLabel;
    @BindView(R.id.text_view_goly_label)
    TextView mTextViewGolyLabel;
    @BindView(R.id.progress_bar_refreshing)
    ProgressBar mProgressBarRefreshing;
    @BindView(R.id.progress_bar_target_achievement)
    ProgressBar mProgressBarTargetAchievement;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.text_view_monthly_sale_value)
    TextView mTextViewMonthlySaleValue;
    @BindView(R.id.text_view_closing_date)
    TextView mTextViewClosingDate;
    @BindView(R.id.text_view_target_achievement)
    TextView mTextViewTargetAchievement;
    @BindView(R.id.text_view_total_target)
    TextView mTextViewTotalTarget;
    private String saleOfTheMonth;
    private String targetOfTheMonth;
    private String targetAchievement;
    private String mFlag;
    private String mName;
    /**
     * Stays TYPE_GRAND_TOTAL when there are no arguments or KEY_TYPE is absent.
     */
    private int itemType = TYPE_GRAND_TOTAL;
    private float golmValue;
    private float golyValue;
    private TitleUpdateListener mOnTitleUpdater;

    public SaleReportDetailFragment() {}

    /**
     * Maps itemType to a heading. TYPE_GRAND_TOTAL and any unknown value give grand_total,
     * TYPE_TOTAL formats mName with product_name_var, TYPE_ITEM uses mName as it is, and TYPE_TEAM
     * formats it with team_name_var. The result is upper-cased, so with TYPE_ITEM a null mName
     * throws NullPointerException.
     */
    private String getTypeAsName() {
        int type = this.itemType;
        String str = type != TYPE_GRAND_TOTAL ? type != TYPE_TOTAL ? type != TYPE_ITEM ? type != TYPE_TEAM ? getString(R.string.grand_total) : getString(R.string.team_name_var, this.mName) : this.mName : getString(R.string.product_name_var, this.mName) : getString(R.string.grand_total);
        return str.toUpperCase();
    }

    private void updateValues() {
        this.name.setText(getTypeAsName());
        this.mTextViewMonthlySaleValue.setText(this.saleOfTheMonth);
        this.mTextViewTotalTarget.setText(this.targetOfTheMonth);
        // For "85.5" the label reads "85.5%", while the progress bar below gets 85.
        this.mTextViewTargetAchievement.setText(String.format("%s%%", this.targetAchievement));
        this.mGaugeViewGolm.setTargetValue(this.golmValue);
        this.mGaugeViewGoly.setTargetValue(this.golyValue);
        // Commas are stripped before parsing, so "1,250" becomes 1250, and a decimal is cut to its
        // whole part; null throws. ProgressBar clamps anything above its max.
        this.mProgressBarTargetAchievement.setProgress((int) Float.parseFloat(this.targetAchievement.replace(",", "")));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any exception, including a ClassCastException when the host does not implement
        // TitleUpdateListener, is only printed, and the fragment goes on without a title update.
        try {
            Bundle arguments = getArguments();
            if (arguments == null) {
                return;
            }
            // mFlag is read here as well as in onCreate because onAttach runs first and the unit
            // in the title depends on it.
            this.mFlag = arguments.getString(KEY_FLAG);
            TitleUpdateListener titleUpdater = (TitleUpdateListener) getContext();
            this.mOnTitleUpdater = titleUpdater;
            if (titleUpdater != null) {
                titleUpdater.updateTitle(getString(R.string.header_sales_information, getType()));
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        this.saleOfTheMonth = arguments.getString(KEY_SALE);
        this.targetOfTheMonth = arguments.getString(KEY_TARGET);
        this.targetAchievement = arguments.getString(KEY_TARGET_ACHIEVEMENT);
        this.mFlag = arguments.getString(KEY_FLAG);
        this.mName = arguments.getString(KEY_NAME);
        this.itemType = arguments.getInt(KEY_TYPE, TYPE_GRAND_TOTAL);
        // The "0" default applies when a key is absent. The strings may carry a percent sign and
        // thousands separators, so "1,234.5%" parses to 1234.5.
        String golmText = arguments.getString(KEY_GOLM, "0");
        String golyText = arguments.getString(KEY_GOLY, "0");
        try {
            this.golmValue = Float.parseFloat(golmText.replace("%", "").replace(",", ""));
            this.golyValue = Float.parseFloat(golyText.replace("%", "").replace(",", ""));
        } catch (Exception e2) {
            e2.printStackTrace();
            this.golmValue = 0.0f;
            this.golyValue = 0.0f;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_sale_report_detail, viewGroup, false);
        this.unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, so updateValues must not run after this point.
        this.unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Runs after onCreateView has bound the views and onCreate has filled the fields, so every
        // view can be written here.
        updateValues();
    }

    private String getType() {
        // "brand" selects the pkr_unit string; any other flag, including null, selects unit.
        return getString(TextUtils.equals(this.mFlag, "brand") ? R.string.pkr_unit : R.string.unit);
    }

}
