package com.belrarix.mrep.screens;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belrarix.mrep.R;
import com.belrarix.mrep.model.PromotionalContentsApiModel.ContentData;
import com.belrarix.mrep.model.PromotionalContentsApiModel.ContentData.ContentPresentation;
import com.belrarix.mrep.model.PromotionalContentsApiModel.Page;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows the downloaded slide images of one presentation ("Content" and "PresentationIndex"
 * extras), one slide per page in slide order, for viewing outside a call: nothing is timed.
 */
public class SlideShow extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slide_show);
        ContentData content = getIntent().getParcelableExtra("Content");
        List<String> slides = new ArrayList<>();
        if (content != null && content.getPresentations() != null) {
            ContentPresentation presentation = content.getPresentations().get(getIntent().getIntExtra("PresentationIndex", 0));
            setTitle(presentation.getPresentationName());
            List<Page> pages = presentation.getPages() == null ? new ArrayList<>() : new ArrayList<>(presentation.getPages());
            Collections.sort(pages, (a, b) -> Integer.compare(a.getSlideIndex(), b.getSlideIndex()));
            for (Page page : pages) {
                slides.add(PromotionalContents.slideImagePath(presentation.getPresentationCode(), page.getSlideCode()));
            }
        }
        RecyclerView recyclerView = findViewById(R.id.recycler_view_slides);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView imageView = new ImageView(parent.getContext());
                imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                return new RecyclerView.ViewHolder(imageView) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                Glide.with(SlideShow.this).load(new File(slides.get(position))).into((ImageView) holder.itemView);
            }

            @Override
            public int getItemCount() {
                return slides.size();
            }
        });
    }
}
