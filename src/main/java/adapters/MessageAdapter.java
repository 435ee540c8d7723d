package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrarix.mrep.R;
import com.belrarix.mrep.deserialize.MsgApiResponse;

import java.util.List;

/**
 * Read-only list of the messages sent to the employee: title, text, sender and date of each.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageViewHolder> {

    private final List<MsgApiResponse.DataItem> messages;
    private final Context context;

    public MessageAdapter(List<MsgApiResponse.DataItem> messages, Context context) {
        this.messages = messages;
        this.context = context;
    }

    @NonNull
    @Override
    public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_message, parent, false);
        return new MessageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageViewHolder holder, int position) {
        // The reply may hold null entries; they show as an empty row.
        MsgApiResponse.DataItem message = messages.get(position);
        holder.titleText.setText(message == null ? null : message.getTitle());
        holder.descriptionText.setText(message == null ? null : message.getDescription());
        holder.senderText.setText(message == null ? null : message.getEmployeeName());
        holder.dateText.setText(message == null ? null : message.getFromDate());
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    static class MessageViewHolder extends RecyclerView.ViewHolder {

        TextView titleText, descriptionText, senderText, dateText;

        MessageViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.text_view_title);
            descriptionText = itemView.findViewById(R.id.text_view_description);
            senderText = itemView.findViewById(R.id.text_view_sender);
            dateText = itemView.findViewById(R.id.text_view_date);
        }
    }
}
