/*
 * Shows tutorial videos in a RecyclerView, one card with a video player per TutorialData.
 * onCreateViewHolder inflates the card and binds the player. onBindViewHolder sets the player up
 * with the video link and a numbered title, then loads the thumbnail with Glide using the context
 * passed to the constructor.
 */
package com.belrarix.mrep.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JZVideoPlayerStandard;

import com.belrarix.mrep.R;
import com.belrarix.mrep.model.TutorialVideoApiModel;

import java.text.MessageFormat;
import java.util.List;

import com.bumptech.glide.Glide;

public class TutorialVideosAdapter extends RecyclerView.Adapter<TutorialVideosAdapter.ViewHolder> {

    private Context context;
    private List<TutorialVideoApiModel.TutorialData> videos;

    public TutorialVideosAdapter(Context context, List<TutorialVideoApiModel.TutorialData> videos) {
        this.context = context;
        this.videos = videos;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        TutorialVideoApiModel.TutorialData data = videos.get(i);
        // The title joins serial and title, so serial 3 and title Intro become "3. Intro".
        viewHolder.mVideoPlayer.setUp(
                data.getVideoLink(),
                1,
                MessageFormat.format("{0}. {1}", data.getSerial(), data.getTitle())
        );
        // The thumbnail is loaded only when a link is present. Otherwise any thumbnail the recycled
        // holder had is cleared.
        if (!TextUtils.isEmpty(data.getThumbnailLink())) {
            // Glide is started from the stored context, so the request follows that context's
            // lifecycle.
            Glide.with(context)
                    .load(data.getThumbnailLink())
                    .into(viewHolder.mVideoPlayer.thumbImageView);
        } else {
            Glide.with(context).clear(viewHolder.mVideoPlayer.thumbImageView);
            viewHolder.mVideoPlayer.thumbImageView.setImageDrawable(null);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.card_video_view, viewGroup, false
        );
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The count is read from the list on each call, so the list must not be null.
        return videos.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.video_player)
        JZVideoPlayerStandard mVideoPlayer;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
