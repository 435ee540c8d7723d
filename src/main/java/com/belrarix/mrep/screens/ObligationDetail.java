/*
 * Shows one call event's obligation. loadObligation fetches it by the event id from the launching
 * intent, fills the three header fields, then hands the products to populateProducts, which adds
 * one row per product with its monthly sale and expected growth. Products with last-month sales
 * also get a combined chart (bars and a line of units, plus a marker on the check-in date) and a
 * radius seek bar. Tapping a row's search text calls loadSaleChart, which refetches sales for the
 * month before check-in within the chosen radius and redraws that row's chart. Each chart's tag
 * holds the sale list its x-axis labels are read from, so data and tag are replaced together.
 */
package com.belrarix.mrep.screens;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.ScatterChart;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.belrarix.mrep.R;
import com.belrarix.mrep.deserialize.SaleChartData;
import com.belrarix.mrep.serialize.Obligation;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.DateUtils;
import com.belrarix.mrep.util.ViewUtils;

import app.network.ApiClient;

import network.ApiRequest;
import network.NetworkAccess;
import network.ServerUrls;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.data.ScatterDataSet;

import com.google.gson.Gson;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.LocalDate;

public class ObligationDetail extends BaseActivity {

    @BindView(R.id.edit_text_obligation_type)
    EditText mEditTextObligationType;

    @BindView(R.id.text_input_layout_obligation_type)
    TextInputLayout mTextInputLayoutObligationType;

    @BindView(R.id.edit_text_value_rupees)
    EditText mEditTextValueRupees;

    @BindView(R.id.text_input_layout_current_sales)
    TextInputLayout mTextInputLayoutCurrentSales;

    @BindView(R.id.edit_text_business_objective)
    EditText mEditTextBusinessObjective;

    @BindView(R.id.text_input_layout_growth)
    TextInputLayout mTextInputLayoutGrowth;

    @BindView(R.id.linear_layout_product_information)
    LinearLayout mLinearLayoutProductInformation;

    @BindView(R.id.content_interaction_detail)
    LinearLayout mContentInteractionDetail;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Read from the "eventId" intent extra in initialize, 0 when the extra is absent;
     * loadObligation sends it as the callevent parameter.
     */
    private int eventId = 0;

    /**
     * @return line chart data built from the units of each sale.
     */
    private LineData buildLineData(List<Obligation.DataBean.ProductsBean.LastMonthSaleBean> listSales) {

        LineData lineData = new LineData();

        ArrayList<Entry> valueSet1 = new ArrayList<>();

        for (int i = 0; i < listSales.size(); i++) {

            // The x value is the list index, not the date, so sales sit one unit apart in list
            // order; the x-axis formatter maps an index back to that sale's date, which relies on
            // every data set using the same indexing.
            valueSet1.add(new Entry(
                    i,
                    listSales.get(i).getUnits()
            ));
        }


        LineDataSet set1 = new LineDataSet(
                valueSet1,
                getString(R.string.units)
        );


        // The same colour string is passed to setColor and setCircleColor; change both together to
        // keep the set in one colour.
        set1.setColor(Color.parseColor("#e64a19"));
        set1.setLineWidth(2.5f);

        set1.setCircleColor(Color.parseColor("#e64a19"));
        set1.setCircleRadius(5f);
        set1.setFillColor(Color.WHITE);
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set1.setDrawValues(false);
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineData.addDataSet(set1);

        return lineData;
    }

    /**
     * Marks at most one point: the first sale whose yyyy-MM-dd transaction date equals
     * currentDate, placed at that sale's index and units so it sits on the line point for that
     * day, with the check-in label as entry data. With no match an empty set is still added, and a
     * date not in that pattern makes the parse throw out of this method.
     */
    protected ScatterData buildScatterData(List<Obligation.DataBean.ProductsBean.LastMonthSaleBean> listSales, LocalDate currentDate) {

        ScatterData scatters = new ScatterData();

        ArrayList<Entry> valueSet1 = new ArrayList<>();

        for (int i = 0; i < listSales.size(); i++) {

            LocalDate transactionDate = DateTime.parse(listSales.get(i).getTransactionDate(), DateTimeFormat.forPattern("yyyy-MM-dd")).toLocalDate();

            int result = transactionDate.compareTo(currentDate);

            if (result == 0) {

                valueSet1.add(new Entry(
                        i,
                        listSales.get(i).getUnits(), getString(R.string.check_in)
                ));

                // Stopping at the first match means a second sale on the check-in date gets no
                // marker.
                break;
            }

        }

        ScatterDataSet set1 = new ScatterDataSet(
                valueSet1,
                getString(R.string.check_in)
        );


        set1.setColor(Color.BLUE);
        set1.setScatterShape(ScatterChart.ScatterShape.CIRCLE);
        set1.setDrawValues(false);
        set1.setScatterShapeSize(60f);

        scatters.addDataSet(set1);


        return scatters;
    }

    /**
     *
     * @param listSales
     * @return return bar data from sales data
     */
    private BarData buildBarData(List<Obligation.DataBean.ProductsBean.LastMonthSaleBean> listSales) {

        ArrayList<BarEntry> entries = new ArrayList<>();

        for (int index = 0; index < listSales.size(); index++) {

            // Bars use the same index x values as the line, so each bar sits under its line point.
            BarEntry entry = new BarEntry(index, listSales.get(index).getUnits());

            entries.add(entry);
        }


        int barColor = getResources().getColor(R.color.colorPrimaryInverse);

        BarDataSet set = new BarDataSet(
                entries,
                getString(R.string.date)
        );

        set.setColor(barColor);
        set.setValueTextColor(barColor);
        set.setValueTextSize(12);
        set.setValueTypeface(ViewUtils.getTypeface(this, ViewUtils.DEFAULT_FONT));

        BarData data = new BarData(set);
        // With bars one unit apart, a width of 0.75 leaves a 0.25 gap between neighbours, and each
        // bar reaches 0.375 to either side of its index.
        data.setBarWidth(0.75f);

        return data;
    }

    /**
     * Replaces the chart's data with sales for productId within radius around doctorLocationId
     * over the month ending at currentDate. The spinner turned on here is turned off on every
     * path: non-OK message, empty list, success, error callback and the catch below.
     */
    private void loadSaleChart(final CombinedChart chart, int doctorLocationId, int radius, String productId, LocalDate currentDate) {

        mSwipeRefreshLayout.setRefreshing(true);

        try {


            ApiClient request = new ApiRequest(this, true, false) {
                @Override
                protected void onResponse(String response, boolean isFresh) {

                    Gson jsonParser = new Gson();

                    SaleChartData saleChartData = jsonParser.fromJson(response, SaleChartData.class);

                    // Any message other than "OK" is reported as no sales rather than as a request
                    // error.
                    if (!TextUtils.equals(saleChartData.getResponse().getMessage(), "OK")) {

                        mSwipeRefreshLayout.setRefreshing(false);

                        Snackbar.make(chart, getString(R.string.no_sales_found), Snackbar.LENGTH_LONG).show();
                        return;
                    }

                    List<Obligation.DataBean.ProductsBean.LastMonthSaleBean> listSales = saleChartData.getLastMonthSale();

                    if (listSales == null || listSales.size() == 0) {

                        mSwipeRefreshLayout.setRefreshing(false);

                        Snackbar.make(chart, getString(R.string.no_sales_found), Snackbar.LENGTH_LONG).show();
                        return;
                    }


                    CombinedData combinedData = new CombinedData();


                    combinedData.setData(buildLineData(listSales));
                    // CombinedData keeps one data object per chart type, so the order of these
                    // setData calls does not decide stacking; the draw order set in
                    // populateProducts does.
                    combinedData.setData(buildScatterData(listSales, currentDate));


                    combinedData.setData(buildBarData(listSales));

                    // The tag is replaced before the chart redraws so the x-axis formatter, which
                    // reads chart.getTag(), labels the new indices with the new dates.
                    chart.setTag(listSales);
                    XAxis xAxis = chart.getXAxis();
                    // With eight sales x runs from 0 to 7, so the axis ends at 7.5, mirroring the
                    // -0.5 start set in populateProducts and keeping the outer bars whole.
                    xAxis.setAxisMaximum(combinedData.getXMax() + 0.5f);
                    chart.setData(combinedData);

                    chart.invalidate();

                    mSwipeRefreshLayout.setRefreshing(false);
                }

                @Override
                protected void onError(String message) {

                    mSwipeRefreshLayout.setRefreshing(false);

                    // When checkSessionMessage returns false the method returns without a
                    // snackbar; the snackbar shows only when it returns true.
                    if (!NetworkAccess.checkSessionMessage(ObligationDetail.this, message))
                        return;

                    Snackbar.make(chart, getString(R.string.unable_to_get_data), Snackbar.LENGTH_LONG).show();
                }
            };

            // Joda clamps to month length, so a check-in on day 31 gives the last day of a shorter
            // previous month.
            LocalDate oDate = currentDate.minusMonths(1);
            // Both dates go to the server as "yyyy-MM-dd": the month up to the check-in date.
            String od = oDate.toString("yyyy-MM-dd");
            String cd = currentDate.toString("yyyy-MM-dd");

            // radius is the seek bar value, which the row labels in metres; the two dates bound
            // the sales window.
            String url = ServerUrls.getBaseUrl(this) + "callevents/obligation/detail/sale?location="
                    + doctorLocationId + "&product="
                    + productId + "&radius="
                    + radius + "&oDate="
                    + od + "&cDate="
                    + cd;


            request.execute(url, "Sale");


        } catch (Exception exception) {
            // Reached when building the URL or request throws, for example with a null
            // currentDate; the spinner is still stopped.
            AppUtils.logException(exception);

            mSwipeRefreshLayout.setRefreshing(false);

            Snackbar.make(chart, getString(R.string.unable_to_get_data), Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Clears the container first so a reload replaces the rows rather than appending to them. A
     * null list returns before clearing, leaving earlier rows in place. Any exception ends the
     * loop: rows added so far stay, the remaining products are dropped and the error is logged.
     */
    public void populateProducts(double checkInLatitude, double checkInLongitude, LocalDate currentDate, List<Obligation.DataBean.ProductsBean> products, final int doctorLocationId) {

        if (products == null) return;

        try {

            mLinearLayoutProductInformation.removeAllViews();


            for (final Obligation.DataBean.ProductsBean product : products) {

                final View view = LayoutInflater.from(this).inflate(R.layout.layout_obligation_product_detail, null);
                TextView textViewProductName = view.findViewById(R.id.text_view_product_name);
                TextView textViewCurrentSale = view.findViewById(R.id.text_view_current_sale);
                TextView textViewGrowth = view.findViewById(R.id.text_view_growth);


                ViewUtils.styleHeading(textViewProductName);
                ViewUtils.styleLabel(textViewCurrentSale);
                ViewUtils.styleLabel(textViewGrowth);

                textViewProductName.setText(product.getProductName());
                textViewCurrentSale.setText(Html.fromHtml(getString(R.string.sales_info_month) + ": <b>" + product.getSalePerMonth() + "</b>"));
                textViewGrowth.setText(Html.fromHtml(
                        getString(R.string.exp_growth) + ": <b>" + product.getGrowth() + "%</b>"
                ));

                // The row is added before the sales check, so products without last-month sales
                // still show name, sale and growth, with the chart and radius actions left as the
                // layout inflates them.
                mLinearLayoutProductInformation.addView(view);


                if (product.getLastMonthSale() == null || product.getLastMonthSale().size() == 0)
                    continue;


                view.findViewById(R.id.linear_layout_radius_actions).setVisibility(View.VISIBLE);

                ViewUtils.styleHeading((TextView) view.findViewById(R.id.text_view_radius));

                final TextView progressText = view.findViewById(R.id.text_view_progress);
                ViewUtils.styleLabel(progressText);

                final SeekBar radiusSeekBar = view.findViewById(R.id.seek_bar_radius);
                radiusSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // MessageFormat groups digits by locale, so progress 1500 reads "1,500m"
                        // in an English locale while 500 reads "500m".
                        progressText.setText(MessageFormat.format("{0}m", progress));
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });

                final CombinedChart chart = view.findViewById(R.id.chart);
                chart.setVisibility(View.VISIBLE);
                // The tag starts as the product's own last-month list; loadSaleChart later swaps
                // it for the refetched list.
                chart.setTag(product.getLastMonthSale());

                chart.getDescription().setEnabled(false);

                // draw bars behind lines
                chart.setDrawOrder(new CombinedChart.DrawOrder[]{
                        CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE, CombinedChart.DrawOrder.SCATTER
                });

                YAxis rightAxis = chart.getAxisRight();
                rightAxis.setDrawGridLines(false);
                rightAxis.setAxisMinimum(0f);

                YAxis leftAxis = chart.getAxisLeft();
                leftAxis.setDrawGridLines(false);
                leftAxis.setAxisMinimum(0f);

                XAxis xAxis = chart.getXAxis();
                xAxis.setPosition(XAxis.XAxisPosition.BOTH_SIDED);
                // Starting at -0.5 keeps the first bar, centred on index 0, fully inside the
                // chart.
                xAxis.setAxisMinimum(-0.5f);
                xAxis.setLabelRotationAngle(320f);
                xAxis.setTypeface(ViewUtils.getTypeface(this, ViewUtils.FONT_MEDIUM));

                xAxis.setValueFormatter(new ValueFormatter() {

                    @Override
                    public String getFormattedValue(float value) {


                        try {
                            // The cast truncates toward zero, so a label at 2.7 shows sale 2's
                            // date and one at -0.5 shows sale 0's; an index past the end of the
                            // list throws and the catch below returns an empty label.
                            String dt = ((List<Obligation.DataBean.ProductsBean.LastMonthSaleBean>) chart.getTag()).get((int) value).getTransactionDate();
                            DateTime transactionDate = DateTime.parse(dt, DateTimeFormat.forPattern("yyyy-MM-dd"));

                            return transactionDate.toString("MMM dd, yyyy");
                        } catch (Exception ex) {
                            AppUtils.logException(ex);

                            return "";
                        }
                    }
                });


                /**
                 * Bar, line and scatters data
                 */
                CombinedData combinedData = new CombinedData();


                combinedData.setData(buildLineData(product.getLastMonthSale()));
                combinedData.setData(buildBarData(product.getLastMonthSale()));

                /**
                 * Add check-ins data to scatters
                 */
                combinedData.setData(buildScatterData(product.getLastMonthSale(), currentDate));

                xAxis.setAxisMaximum(combinedData.getXMax() + 0.5f);
                chart.setData(combinedData);

                chart.invalidate();


                TextView textViewSearch = view.findViewById(R.id.text_view_action_search);
                // The product's distributor reference id travels in this tag; the click handler
                // reads it back from the clicked view as the product parameter.
                textViewSearch.setTag(product.getDistributorProductReferenceId());

                ViewUtils.styleLabel(textViewSearch);

                AppUtils.setClickableText(textViewSearch, textViewSearch.getText().toString(), new ClickableSpan() {
                    @Override
                    public void onClick(View v) {

                        // The radius is read at click time, so the latest seek bar position is
                        // used; currentDate is the check-in date captured when this row was built.
                        loadSaleChart(chart, doctorLocationId, radiusSeekBar.getProgress(), v.getTag().toString(), currentDate);
                    }
                });


            }

        } catch (Exception ex) {

            AppUtils.logException(ex);
        }

    }

    /**
     * Fetches the obligation for eventId with the given radius. On "OK" the header fields are
     * filled before populateProducts, so a check-in time that fails to parse leaves the header
     * shown but adds no product rows; any other message is shown as a toast. The spinner stops
     * after either branch.
     */
    public void loadObligation(int radius) {

        mSwipeRefreshLayout.setRefreshing(true);

        ApiRequest request = new ApiRequest(this, true, false) {
            @Override
            protected void onResponse(String response, boolean isFresh) {

                Obligation obligation = new Gson().fromJson(response, Obligation.class);

                if (TextUtils.equals(obligation.getResponse().getMessage(), "OK")) {

                    AppUtils.log("        obligation      json    " + response);

                    mEditTextObligationType.setText(obligation.getData().getObligationType());
                    mEditTextValueRupees.setText(String.valueOf(obligation.getData().getValueRupees()));
                    mEditTextBusinessObjective.setText(obligation.getData().getBusinessObjectiveType());

                    List<Obligation.DataBean.ProductsBean> products = obligation.getData().getProducts();

                    try {

                        // This check-in date drives both the scatter marker and the end of each
                        // row's sales window.
                        LocalDate currentDate = DateUtils.parseIsoDateTimeChecked(obligation.getData().getCheckInTime()).toLocalDate();


                        populateProducts(
                                obligation.getData().getLatitude(),
                                obligation.getData().getLongitude(),
                                currentDate,
                                products,
                                obligation.getData().getDoctorLocationId()
                        );

                    } catch (Exception exception) {

                        exception.printStackTrace();
                    }

                } else {

                    Toast.makeText(ObligationDetail.this, obligation.getResponse().getMessage(), Toast.LENGTH_SHORT).show();
                }

                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            protected void onError(String error) {

                mSwipeRefreshLayout.setRefreshing(false);

                // Only the session check runs here; unlike loadSaleChart, no message of its own is
                // shown.
                NetworkAccess.checkSessionMessage(ObligationDetail.this, error);
            }
        };


        request.execute(ServerUrls.getBaseUrl(this) + "callevents/obligation/detail?callevent="
                + eventId
                + "&radius=" + radius, "Obligation");
    }

    public void initialize() {

        Intent intent = getIntent();
        eventId = intent.getIntExtra("eventId", 0);

        ViewUtils.styleEditText(mEditTextObligationType);
        ViewUtils.styleEditText(mEditTextValueRupees);
        ViewUtils.styleEditText(mEditTextBusinessObjective);


        // Pull to refresh reloads with radius 500, like the first load, whatever any row's seek
        // bar shows.
        mSwipeRefreshLayout.setOnRefreshListener(this::reloadObligation);

        loadObligation(500);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_obligation_detail);
        // Binding must follow setContentView so the views exist, and precede initialize, which
        // styles and fills the bound fields.
        ButterKnife.bind(this);
        setupToolbar(findViewById(R.id.toolbar), true);
        initialize();
    }

    private void reloadObligation() {
        loadObligation(500);
    }
}
