/*
 * Shows product-wise sales for the one doctor named in a WorkPlan extra. onCreate binds the views
 * with ButterKnife, shows the doctor's name and calls loadSales, which requests stage data for the
 * plan's doctor reference id. If the response message is OK, showSales lists the data in the
 * RecyclerView; any other message is shown as a toast.
 */
package com.belrarix.mrep.screens;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrarix.mrep.R;
import com.belrarix.mrep.serialize.ProductWiseSaleModel;
import com.belrarix.mrep.serialize.WorkPlan;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.ViewUtils;

import network.ServerUrls;
import network.ApiRequest;
import network.NetworkAccess;

import java.util.List;

import app.adapter.ProductWiseSaleAdapter;

import json.JsonParser;

public class ProductWiseSale extends BaseActivity {


    WorkPlan workPlan;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.text_view_doctor_name)
    TextView mTextViewDoctorName;

    /**
     * Installs a new layout manager and a new adapter on each call and hands the list to
     * ProductWiseSaleAdapter as given.
     */
    public void showSales(List<ProductWiseSaleModel.DataBean> list) {

        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(ProductWiseSale.this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        ProductWiseSaleAdapter adapter =new ProductWiseSaleAdapter(list);
        mRecyclerView.setAdapter(adapter);
    }

    public void loadSales() {

        ApiRequest apiRequest = new ApiRequest(this, true, true) {


            @Override
            protected void onResponse(String response, boolean isFresh) {

                AppUtils.log("Product Wise sale stage "+"     "+response);

                // The whole body is parsed as one ProductWiseSaleModel object, and its response
                // message decides between showing the data and showing a toast.
                ProductWiseSaleModel productWiseSaleModel = new JsonParser().fromJson(response, ProductWiseSaleModel.class);

                if(productWiseSaleModel.getResponse().getMessage().equals("OK")) {
                    AppUtils.log("        product wise sale json      " + response);
                    showSales(productWiseSaleModel.getData());
                    }
                else {
                    Toast.makeText(ProductWiseSale.this,productWiseSaleModel.getResponse().getMessage(),Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            protected void onError(String errorMessage) {
                NetworkAccess.checkSessionMessage(ProductWiseSale.this, errorMessage);
            }
        };

        // The WorkPlan's doctor reference id is the doctor query value, so workPlan must be set
        // before this runs.
        apiRequest.execute(ServerUrls.getBaseUrl(this) + "callevents/stage?doctor=" + workPlan.getDoctorReferenceId(), "ProductWiseSale");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_wise_sale);
        // Binding must come before the doctor name is set, because mTextViewDoctorName is assigned
        // only by the binding.
        ButterKnife.bind(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, true);

        // The activity needs a WorkPlan under the workPlan extra; without one, the next line
        // dereferences null.
        workPlan = (WorkPlan) getIntent().getSerializableExtra("workPlan");
        mTextViewDoctorName.setText(getString(R.string.id_var,workPlan.getDoctorName()));
        ViewUtils.styleHeading(mTextViewDoctorName);
        loadSales();
    }
}
