/*
 * Adapts a list of content items into RecyclerView rows of three kinds, chosen by each item's
 * viewType: 0 is a header, 1 is a content row and 2 is a footer. onCreateViewHolder inflates a
 * layout for the type, and onBindViewHolder casts the item to the matching class and fills the
 * holder. Content and footer rows share bindContent, which wires thumbnail and re-download taps to
 * the two abstract hooks a subclass must supply. setItems swaps the whole list and redraws every
 * row.
 */
package com.belrarix.mrep.adapters.promotionalcontents

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.bumptech.glide.Glide
import com.belrarix.mrep.R
import com.belrarix.mrep.model.PromotionalContentsApiModel
import com.belrarix.mrep.util.AppUtils

import promo.content.ContentItem
import promo.content.PrimaryPresentationItem
import promo.content.SecondaryPresentationItem
import promo.content.TextPairItem

import java.text.MessageFormat

import kotlin.math.roundToInt

abstract class PromotionalContentsAdapter protected constructor(private val context: Context, items: List<ContentItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<ContentItem> = emptyList()

    /**
     * Swaps the list reference without diffing, so every visible row is rebound.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<ContentItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        try {
            val viewType = getItemViewType(position)
            when (viewType) {
                // header row
                0 -> {
                    // If an item's viewType does not match its class, this cast throws, and the
                    // catch below only logs it, leaving the recycled holder showing its previous
                    // content.
                    val item = items[position] as TextPairItem
                    val headerViewHolder = viewHolder as HeaderViewHolder
                    headerViewHolder.mTextViewBrandName!!.text = item.first
                    // Puts the specialty label before the second value, so a label of "Specialty"
                    // and a value of "Cardiology" give "Specialty: Cardiology".
                    headerViewHolder.mTextViewStage!!.text =
                        MessageFormat.format(
                            viewHolder.itemView.context.getString(R.string.specialty) + ": {0}",
                            item.second
                        )
                }

                // content row
                1 -> {
                    val item = items[position] as PrimaryPresentationItem
                    bindContent(item.presentation, viewHolder as ContentViewHolder)
                }

                // footer row
                2 -> {
                    val item = items[position] as SecondaryPresentationItem
                    bindContent(item.presentation, viewHolder as ContentViewHolder)
                }
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewHolder: RecyclerView.ViewHolder
        // Unlike binding, an unknown viewType is not caught here and the exception propagates.
        viewHolder = when (viewType) {
            0 -> {
                val header =
                    inflater.inflate(R.layout.card_promo_contents_library_header, parent, false)
                HeaderViewHolder(header)
            }

            2 -> {
                val footer =
                    inflater.inflate(R.layout.card_promo_contents_library_footer, parent, false)
                ContentViewHolder(footer)
            }

            1 -> {
                val presentations =
                    inflater.inflate(R.layout.card_promo_contents_library_content, parent, false)
                ContentViewHolder(presentations)
            }

            else -> throw IllegalStateException("unsupported item type")
        }
        return viewHolder
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun bindContent(
        presentation: PromotionalContentsApiModel.ContentData.ContentPresentation,
        holder: ContentViewHolder
    ) {
        holder.mTextViewPresentationName!!.text = presentation.presentationName
        holder.mTextViewLoadingLabel!!.text = presentation.downloadStatus
        // The re-download icon appears only when the status text is exactly "Interrupted!"; any
        // other status hides it.
        holder.mImageViewReDownload!!.visibility =
            if (TextUtils.equals(presentation.downloadStatus, "Interrupted!")) View.VISIBLE else View.GONE
        // The subclass is told first, then the row shows the preparing label. The full rebind that
        // follows runs bindContent again, which resets the label and icon from
        // presentation.downloadStatus.
        holder.mImageViewReDownload!!.setOnClickListener { v: View? ->
            onDownloadRequested(
                presentation
            )
            holder.mTextViewLoadingLabel!!.text = this.context.getString(R.string.preparing)
            holder.mImageViewReDownload!!.visibility = View.GONE
            notifyDataSetChanged()
        }
        holder.mImageViewPresentationThumbnail!!.setOnClickListener { v: View? ->
            onPresentationClicked(
                presentation
            )
        }
        // The thumbnail is loaded on every bind, so a recycled holder is given the current row's
        // image.
        Glide.with(context).load(presentation.thumbnailPath)
            .into(holder.mImageViewPresentationThumbnail!!)
        try {
            if (presentation.isShowProgress) {
                holder.mProgressBar!!.visibility = View.VISIBLE
                // Dividing by a Float gives a fractional percentage, e.g. 3 of 12 slides gives
                // 0.25 * 100 = 25. A null count throws at !!, and a zero total gives NaN, on which
                // roundToInt throws. Both are logged below, and the bar stays visible with its old
                // value.
                val value =
                    presentation.downloadedSlides!! / presentation.totalSlides!!.toFloat() * 100
                holder.mProgressBar!!.progress = value.roundToInt()
            } else {
                // Resetting to 0 keeps a recycled holder from carrying over an earlier row's
                // progress.
                holder.mProgressBar!!.visibility = View.GONE
                holder.mProgressBar!!.progress = 0
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    /**
     * Called when a content or footer thumbnail is tapped.
     */
    protected abstract fun onPresentationClicked(presentation: PromotionalContentsApiModel.ContentData.ContentPresentation)
    /**
     * Called when the re-download icon is tapped, before the row is redrawn.
     */
    protected abstract fun onDownloadRequested(presentation: PromotionalContentsApiModel.ContentData.ContentPresentation)

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The value must be 0, 1 or 2 to match the cases in onCreateViewHolder and onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    /**
     * Serves both the content and footer layouts, so each of those layouts is bound to these same
     * five ids.
     */
    class ContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.image_view_presentation_thumbnail)
        @JvmField
        var mImageViewPresentationThumbnail: ImageView? = null

        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.text_view_loading_label)
        @JvmField
        var mTextViewLoadingLabel: TextView? = null

        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.text_view_presentation_name)
        @JvmField
        var mTextViewPresentationName: TextView? = null

        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.progress_bar)
        @JvmField
        var mProgressBar: ProgressBar? = null

        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.image_view_re_download)
        @JvmField
        var mImageViewReDownload: ImageView? = null

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    /**
     * Holds the two text views of a header row.
     */
    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.text_view_brand_name)
        @JvmField
        var mTextViewBrandName: TextView? = null

        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.text_view_stage)
        @JvmField
        var mTextViewStage: TextView? = null

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    /**
     * Runs after the property initializer above, because Kotlin initializes in declaration order.
     * If it were placed before that property, the empty list would overwrite the constructor's
     * items.
     */
    init {
        this.items = items
    }
}
