/*
 * Lists completed orders as cards showing customer, item count, value, booking date and status,
 * each with an overflow button that opens a popup menu. Binding fills the labels as HTML with each
 * value in bold. Tapping the button builds the menu for that row's order, hides the send action
 * unless the status is exactly "Pending", and routes the view action to onViewOrder, which a
 * subclass supplies. The constructor's context serves the popup menu and most label lookups.
 */
package app.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.belrarix.mrep.R;
import com.belrarix.mrep.model.CompletedOrder;
import com.belrarix.mrep.util.ViewUtils;

import com.belrarix.mrep.util.AppUtils;

import java.util.List;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public abstract class OrderStatusAdapter extends RecyclerView.Adapter<OrderStatusAdapter.OrderViewHolder> {
    private List<CompletedOrder> orders;
    /**
     * Used to build the popup menu and to read the value, booking date and status labels during
     * binding; the items label reads from the item view's own context instead.
     */
    private Context context;

    public OrderStatusAdapter(Context context, List<CompletedOrder> orders) {
        this.context = context;
        this.orders = orders;
    }

    public class OrderViewHolder extends RecyclerView.ViewHolder {

        private TextView customerNameText, itemsText, valueText, bookingDateText, statusText;
        private ImageView menuButton;

        public OrderViewHolder(View itemView) {
            super(itemView);

            customerNameText = itemView.findViewById(R.id.text_view_customer);
            itemsText = itemView.findViewById(R.id.text_view_items);
            valueText = itemView.findViewById(R.id.text_view_value);
            bookingDateText = itemView.findViewById(R.id.text_view_booking_date);
            statusText = itemView.findViewById(R.id.text_view_order_status);

            menuButton = itemView.findViewById(R.id.image_view_menu_over_flow);

            ViewUtils.styleHeading(customerNameText);
            ViewUtils.styleLabel(itemsText);
            ViewUtils.styleLabel(valueText);
            ViewUtils.styleLabel(bookingDateText);
            ViewUtils.styleLabel(statusText);
        }
    }

    /**
     * Looks up the order at the position captured when the row was bound, inflates the menu and
     * adjusts its items. It then wires the click handler and shows the popup anchored to the
     * tapped view.
     */
    private void showOrderMenu(View view, int position) {
        final CompletedOrder order = orders.get(position);
        PopupMenu popupMenu = new PopupMenu(context, view);
        popupMenu.getMenuInflater().inflate(R.menu.menu_order_status, popupMenu.getMenu());

        // With a status not equal to "Pending", the send item is hidden; a null status counts as
        // not pending because TextUtils.equals treats null as unequal to a string. Every other
        // item is styled through ViewUtils.styleMenuItem.
        for (int i = 0; i < popupMenu.getMenu().size(); i++) {
            MenuItem item = popupMenu.getMenu().getItem(i);

            // Sending is only offered for pending orders
            if (!TextUtils.equals(order.getStatus(), "Pending") && item.getItemId() == R.id.action_send_order) {
                item.setVisible(false);
            }
            else {
                ViewUtils.styleMenuItem(context, item);
            }
        }
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.action_view_order) {
                    onViewOrder(order);
                }
                // Only the view action is acted on; returning false reports every click as not
                // consumed.
                return false;
            }
        });

        popupMenu.show();
    }

    protected abstract void onViewOrder(CompletedOrder completedOrder);

    // Create new views (invoked by the layout manager)
    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_item_order_status, parent, false);

        return new OrderViewHolder(v);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(OrderViewHolder holder, final int position) {
        final CompletedOrder order = orders.get(position);

        holder.customerNameText.setText(order.getCustomerName());
        holder.itemsText.setText(Html.fromHtml(holder.itemView.getContext().getString(R.string.items) + ": <b>" + order.getItems() + "</b>"));
        // The amount goes through AppUtils.formatAmount, while the currency label PKR is fixed text
        // rather than a resource.
        holder.valueText.setText(Html.fromHtml(context.getString(R.string.value) + "(PKR): <b>" + AppUtils.formatAmount(order.getValue()) + "</b>"));
        // The booking date must match yyyy-MM-dd HH:mm:ss.SSS exactly, or Joda throws
        // IllegalArgumentException during bind. A matching value is shown as the full month name,
        // a two-digit day and a four-digit year.
        holder.bookingDateText.setText(Html.fromHtml(context.getString(R.string.booking_date) + ": <b>"
                + DateTime.parse(order.getBookingDate(), DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss.SSS")).toString("MMMM dd, yyyy") + "</b>"));
        holder.statusText.setText(Html.fromHtml(context.getString(R.string.status) + ": <b>" + order.getStatus() + "</b>"));

        // A fresh listener is set on every bind, so a recycled holder's button opens the menu for
        // the row it now shows.
        holder.menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showOrderMenu(view, position);
            }
        });
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return orders.size();
    }
}
