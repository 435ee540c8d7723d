/*
 * Shows one expense on its own screen: onCreate inflates the layout, binds the four text views
 * through ButterKnife and sets up the toolbar. It then reads the parcelled expense from the
 * launching intent and fills the views from it. populateViews has to run after both the binding
 * and the intent read, because it uses the bound views and the model.
 */
package com.belrarix.mrep.screens.expenses;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrarix.mrep.R;
import com.belrarix.mrep.model.ExpenseViewModel;
import com.belrarix.mrep.screens.BaseActivity;
import com.belrarix.mrep.util.AppUtils;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;


public class ExpenseDetail extends BaseActivity {
    @BindView(R.id.text_view_merchant)
    TextView mTextViewMerchant;
    @BindView(R.id.text_view_date)
    TextView mTextViewDate;
    @BindView(R.id.text_view_claimable_amount)
    TextView mTextViewClaimableAmount;
    @BindView(R.id.text_view_comments)
    TextView mTextViewComments;

    private ExpenseViewModel expenseViewModel;



    private void populateViews(){
        try {
            mTextViewMerchant.setText(expenseViewModel.getMerchant());
            mTextViewClaimableAmount.setText(AppUtils.formatAmount(expenseViewModel.getClaimableAmount()));
            mTextViewComments.setText(expenseViewModel.getComments());
            // Reparses the stored yyyy-MM-dd text and shows it as abbreviated month, day without a
            // leading zero, and year. A value in any other shape throws, gets logged, and leaves
            // the date view unset, while the three views set above keep their text.
            mTextViewDate.setText(DateTime.parse(expenseViewModel.getDate(),DateTimeFormat.forPattern("yyyy-MM-dd")).toString("MMM d, yyyy"));
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expense_detail);
        ButterKnife.bind(this);

        setupToolbar(findViewById(R.id.toolbar), true);


        // The key "Expense" must match the sender's extra key. If the extra is absent this yields
        // null, the first getter call in populateViews throws inside its try, and the screen stays
        // empty with the error logged.
        expenseViewModel = getIntent().getParcelableExtra("Expense");
        populateViews();
    }
}
