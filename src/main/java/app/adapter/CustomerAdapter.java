/*
 * Shows customers in a RecyclerView, one row each with name, id and address, and hands a tapped
 * customer to the subclass through onCustomerSelected. The adapter keeps both the list and the
 * RecyclerView it serves. The click listener set when a row view is created asks that RecyclerView
 * for the row's position at tap time, so a recycled view always maps to the customer it currently
 * shows. updateCustomers replaces the whole list and redraws every row.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrarix.mrep.R;
import com.belrarix.mrep.deserialize.Customer;
import com.belrarix.mrep.util.ViewUtils;

import java.util.List;

public abstract class CustomerAdapter extends RecyclerView.Adapter<CustomerAdapter.CustomerViewHolder> {

    /**
     * Read by binding, by the item count and by the tap lookup, so all three must see the same
     * list; updateCustomers replaces it as a whole.
     */
    private List<Customer> customers;
    /**
     * Held only to turn a tapped row view back into an adapter position.
     */
    private RecyclerView recyclerView;

    public CustomerAdapter(List<Customer> customers, RecyclerView recyclerView) {

        this.customers = customers;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(@NonNull CustomerViewHolder holder, int position) {

        Customer currentCustomer = customers.get(position);
        holder.customerName.setText(currentCustomer.getCustomerName());
        // The id is turned into text with String.valueOf before it is shown.
        holder.customerId.setText(String.valueOf(currentCustomer.getCustomerId()));
        holder.address.setText(currentCustomer.getAddress());
    }

    @NonNull
    @Override
    public CustomerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_customer, parent, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The position is looked up at tap time rather than captured at creation, because
                // the same view is rebound to other positions as the list scrolls; NO_POSITION
                // comes back while the row is being removed or the layout is pending, and such
                // taps are dropped.
                int position = recyclerView.getChildAdapterPosition(view);
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                onCustomerSelected(customers.get(position));
            }
        });
        return new CustomerViewHolder(view);
    }

    public void updateCustomers(List<Customer> customers) {

        this.customers = customers;
        // Every row is redrawn, with no per-item change animation.
        notifyDataSetChanged();
    }

    /**
     * Subclasses decide what a tap does; it receives the customer object itself, not its position.
     */
    protected abstract void onCustomerSelected(Customer customer);

    @Override
    public int getItemCount() {
        return customers.size();
    }

    public class CustomerViewHolder extends RecyclerView.ViewHolder {

        private TextView customerName, customerId, address;

        public CustomerViewHolder(View view) {
            super(view);

            customerName = view.findViewById(R.id.text_view_customer_name);
            customerId = view.findViewById(R.id.text_view_customer_id);
            address = view.findViewById(R.id.text_view_address);

            ViewUtils.applyPrimaryStyle(customerName);
            ViewUtils.applyPrimaryStyle(customerId);
            ViewUtils.styleLabel(address);
        }
    }
}
