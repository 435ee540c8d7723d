/*
 * Abstract RecyclerView adapter that shows a list of NotificationPayload slides as cards with an
 * image, a title and a body. Taps on the image are forwarded to the subclass through
 * onSlideSelected, the one method a subclass must supply. Creation, binding and counting are
 * handled here, and the constructor's Context is used for Glide image loading.
 */
package com.belrarix.mrep.adapters.promotionalcontents;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belrarix.mrep.R;
import com.belrarix.mrep.util.ViewUtils;

import promo.content.NotificationPayload;

import java.util.List;

public abstract class PromotionalSlidesRowAdapter extends RecyclerView.Adapter<PromotionalSlidesRowAdapter.ViewHolder> {

	private Context context;
	private List<NotificationPayload> slides;

	protected PromotionalSlidesRowAdapter(Context context, List<NotificationPayload> slides){
		this.context = context;
		this.slides = slides;
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {

		NotificationPayload slide  = slides.get(position);

		Glide.with(context)
				.load("file://" + slide.getEmployeeId())
				.into(holder.mImageViewPresentationThumbnail);

		// Title goes to the brand-name view and body to the presentation-name view.
		holder.mTextViewBrandName.setText(slide.getTitle());
		holder.mTextViewPresentationName.setText(slide.getBody());

		// Set on every bind so the lambda captures this position's slide, replacing any listener
		// left from the holder's previous slide.
		holder.mImageViewPresentationThumbnail.setOnClickListener(view -> onSlideClicked(slide, view));
	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		View view = inflater.inflate(R.layout.card_promo_other_slides, parent, false);
		return new ViewHolder(view);
	}

	private void onSlideClicked(NotificationPayload slide, View view) {
		onSlideSelected(slide);
	}

	protected abstract void onSlideSelected(NotificationPayload slide);

	@Override
	public int getItemCount() {
		return slides.size();
	}

	public class ViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.image_view_presentation_thumbnail)
		ImageView mImageViewPresentationThumbnail;
		@BindView(R.id.text_view_presentation_name)
		TextView mTextViewPresentationName;
		@BindView(R.id.text_view_brand_name)
		TextView mTextViewBrandName;

		/**
		 * Both labels are styled once when the holder is created, not on every bind.
		 */
		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			ViewUtils.styleLabel(mTextViewBrandName);
			ViewUtils.styleLabel(mTextViewPresentationName);
		}
	}

}
