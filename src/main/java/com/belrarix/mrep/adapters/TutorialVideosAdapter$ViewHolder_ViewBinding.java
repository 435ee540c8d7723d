/*
 * Connects the video player field of TutorialVideosAdapter.ViewHolder to the video_player view and
 * clears it again in unbind. A second unbind throws, since the stored holder is set to null on the
 * first.
 */
package com.belrarix.mrep.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import com.belrarix.mrep.R;

public class TutorialVideosAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TutorialVideosAdapter.ViewHolder target;

    public TutorialVideosAdapter$ViewHolder_ViewBinding(TutorialVideosAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // The lookup throws if video_player is missing or is not a JZVideoPlayerStandard.
        viewHolder.mVideoPlayer = Utils.findRequiredViewAsType(view, R.id.video_player, "field 'mVideoPlayer'", JZVideoPlayerStandard.class);
    }

    @Override
    public void unbind() {
        TutorialVideosAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        viewHolder.mVideoPlayer = null;
    }
}
