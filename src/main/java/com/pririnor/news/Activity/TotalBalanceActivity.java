/*
 * Shows a balance split into two parts, read as strings from the launching intent, both as text
 * and as a two-slice donut chart with the total in its centre. onCreate binds the views, parses
 * the amounts, and builds the chart only when the total is positive and both parts are present.
 * setupPieChart configures the chart and turns the parts into percentages, then passes the entries
 * to setupPieData, which styles and draws them. The two balance icons open the exchange screen
 * with an Index extra of 1 for the change balance or 0 for the activity balance.
 */
package com.pririnor.news.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.pririnor.news.Controller.ClientApplication;
import com.pririnor.news.Controller.CommonUtils;
import com.pririnor.news.Controller.LogUtils;
import com.pririnor.news.R;

import java.util.ArrayList;

public class TotalBalanceActivity extends BaseActivity implements OnChartValueSelectedListener {

    @BindView(R.id.consume_pie_chart)
    PieChart mPieChart;
    @BindView(R.id.Title)
    TextView title;
    @BindView(R.id.ActivityBalanceTV)
    TextView activityBalanceTV;//费用
    @BindView(R.id.ChangeBalanceTV)
    TextView changeBalanceTV;//零钱

    private String activityBalanceText;
    private String changeBalanceText;
    private String totalBalanceText;
    /**
     * The parsed amounts stay 0 whenever the matching extra is missing or empty, or when the chart
     * branch in onCreate is skipped.
     */
    private float activityBalanceAmount=0.0f;
    private float changeBalanceAmount=0.0f;
    private float totalBalanceAmount=0.0f;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_total_balance);
        ClientApplication.addActivity(this);
        ButterKnife.bind(this);

        //初始化标题栏
        title.setText(getResources().getString(R.string.my_invite8));

        // All three values arrive as strings and are parsed later. Float.parseFloat throws
        // NumberFormatException on non-numeric text, and onCreate does not catch it.
        activityBalanceText = getIntent().getStringExtra("ActivityBalance");
        changeBalanceText = getIntent().getStringExtra("ChangeBalance");
        totalBalanceText = getIntent().getStringExtra("TotalBalance");
        // The chart is built only for a non-empty total greater than zero, which also keeps the
        // percentage division in setupPieChart away from zero. A total of 0 or below leaves the
        // chart unset, but the two text fields below are still filled.
        if(!CommonUtils.isEmpty(totalBalanceText)){
            totalBalanceAmount = Float.parseFloat(totalBalanceText);
            if(totalBalanceAmount>0f&&!CommonUtils.isEmpty(changeBalanceText)&&!CommonUtils.isEmpty(activityBalanceText)){
                changeBalanceAmount = Float.parseFloat(changeBalanceText);
                activityBalanceAmount = Float.parseFloat(activityBalanceText);
                setupPieChart();
            }
        }
        // The text views show the raw intent strings whether or not the chart was built.
        changeBalanceTV.setText(changeBalanceText);
        activityBalanceTV.setText(activityBalanceText);

    }


    /**
     * Wraps the entries in one dataset with 2-pixel gaps between slices and a 1-pixel selection
     * shift. The two colours are applied in entry order, so the first colour goes to the change
     * slice and the second to the activity slice.
     */
    private void setupPieData(ArrayList<PieEntry> entries){
        PieDataSet dataSet = new PieDataSet(entries,"Balance");
        dataSet.setSliceSpace(2f);
        dataSet.setSelectionShift(1f);
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(0xFFFFD145);
        colors.add(0xFFFF9554);
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueTextSize(0f);
        data.setValueTextColor(Color.BLACK);

        mPieChart.setData(data);
        // Clears any earlier highlight before invalidate redraws the chart with the new data.
        mPieChart.highlightValues(null);
        mPieChart.invalidate();
    }


    private void setupPieChart(){
        // Looks the chart up again by the same id ButterKnife already bound, so both references
        // are the same view.
        mPieChart = (PieChart) findViewById(R.id.consume_pie_chart);
        //设置为百分比
        mPieChart.setUsePercentValues(true);
        //显示描画标签
        mPieChart.setDrawEntryLabels(true);
        //不设置描述
        mPieChart.setDescription("");
        // This offset call is replaced by the later setExtraOffsets(20, 0, 20, 0), which is the
        // one that takes effect.
        mPieChart.setExtraOffsets(5,10,5,5);
        mPieChart.setDragDecelerationFrictionCoef(0.95f);
        //设置中央文字
        mPieChart.setCenterText(totalBalanceText +"\n"+"Jumlah");
        mPieChart.setExtraOffsets(20.f,0.f,20.f,0.f);
        mPieChart.setDrawHoleEnabled(true);
        mPieChart.setHoleColor(Color.WHITE);

        mPieChart.setTransparentCircleColor(Color.WHITE);
        mPieChart.setTransparentCircleAlpha(90);

        // Hole and transparent circle are both 70 percent of the chart radius, leaving a ring 30
        // percent thick around the centred total text.
        mPieChart.setHoleRadius(70f);
        mPieChart.setTransparentCircleRadius(70f);
        mPieChart.setDrawCenterText(true);
        // Rotation and tap highlighting are off, so the -120 degree start angle stays fixed and
        // taps select nothing.
        mPieChart.setRotationAngle(-120f);
        mPieChart.setRotationEnabled(false);
        mPieChart.setHighlightPerTapEnabled(false);
        //设置中心字体大小
        mPieChart.setCenterTextSize(18f);
        //设置事件监听
        mPieChart.setOnChartValueSelectedListener(this);

        //绘制数据
        ArrayList<PieEntry> entries = new ArrayList<>();
        // Each part becomes a percent of the total; for example, change 30 and activity 90 of
        // total 120 give 25 and 75. Pie slices are sized by each entry's share of their sum, so
        // parts that do not add up to the total still fill the whole circle.
        float changeBalance = (float)(changeBalanceAmount / this.totalBalanceAmount) * 100;
        float activityBalance = (float) (activityBalanceAmount / this.totalBalanceAmount) * 100;

        LogUtils.logDebug("TotalBalance rate1=",changeBalance+",rate2="+activityBalance
        +",changeBalance="+changeBalanceAmount +",activityBalance="+activityBalanceAmount +",totalBalance=" +totalBalanceAmount);
        // Both entries get empty labels, so setDrawEntryLabels(true) draws no slice text.
        entries.add(new PieEntry(changeBalance, ""));
        entries.add(new PieEntry(activityBalance,""));

        setupPieData(entries);

        // The Y animation runs for 1000 ms with ease-in-out, growing the slices after setupPieData
        // has set the data.
        mPieChart.animateY(1000, Easing.EasingOption.EaseInOutQuad);
        Legend l = mPieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        // The legend is positioned and then disabled, so none of those settings show.
        l.setEnabled(false);

    }

    /**
     * Both selection callbacks are empty; with per-tap highlighting off they are not expected to
     * fire from taps.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
    }

    @Override
    public void onNothingSelected() {

    }

    @OnClick({R.id.Back,R.id.ChangeBalanceIcon,R.id.ActivityBalanceIcon})
    public void onClick(View view){
        Intent intent ;
        switch (view.getId()){
            case R.id.Back:
                finish();
                break;
            // ChangeBalanceIcon and ActivityBalanceIcon open the same exchange screen and differ
            // only in the Index extra, 1 and 0 respectively.
            case R.id.ChangeBalanceIcon:
                intent = new Intent(this, ExchangeCash2Activity.class);
                intent.putExtra("Index", 1);
                startActivity(intent);
                break;
            case R.id.ActivityBalanceIcon:
                intent = new Intent(this, ExchangeCash2Activity.class);
                intent.putExtra("Index", 0);
                startActivity(intent);
                break;

        }

    }
}
