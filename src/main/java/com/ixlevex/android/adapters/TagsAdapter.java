/*
 * Shows a list of recipe tags as upper-cased text and reports clicks through an optional
 * TagClickListener, together with the tag type given at construction. Each holder remembers the
 * tag it was last bound to. Its click handler is set once in the constructor and reports that tag.
 */
package com.ixlevex.android.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.R;
import com.ixlevex.android.data.feature.recipe.remote.model.Tags.Tag;
import com.ixlevex.android.feature.recipe.activity.RecipesMoreActivity;

import java.util.List;

public class TagsAdapter extends RecyclerView.Adapter<TagsAdapter.TagViewHolder> {

    private List<Tag> mTags;
    private int mTagsType;
    public interface TagClickListener {
        void tagOnClick(View tagView, Tag tag, int parentTagType);
    }
    private TagClickListener tagClickListener;

    /**
     * The tag list is kept by reference; a null list makes the adapter empty.
     */
    public TagsAdapter(int tagType, List<Tag> tags) {
        this.mTags = tags;
        this.mTagsType = tagType;
    }

    public void setTagClickListener(TagClickListener tagClickListener) {
        this.tagClickListener = tagClickListener;
    }

    @NonNull
    @Override
    public TagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_tag, parent, false);
        return new TagViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TagViewHolder holder, int position) {
        Tag tag = mTags.get(position);
        String tagName = tag.getDisplayName();
        // A null display name clears both the text and the transition name, so a reused holder
        // does not keep the previous tag's values.
        if(tagName != null) {
            // Upper-casing uses the default locale, and the transition name is built from the
            // unmodified display name.
            holder.tagTextView.setText(tagName.toUpperCase());
            String transitionName = RecipesMoreActivity.getTagTransitionName(tag.getDisplayName());
            ViewCompat.setTransitionName(holder.tagTextView, transitionName);
        } else {
            holder.tagTextView.setText(null);
            ViewCompat.setTransitionName(holder.tagTextView, null);
        }
        // Stored for the click handler, which always reports the tag most recently bound to this
        // holder.
        holder.tag = tag;
    }

    @Override
    public int getItemCount() {
        return mTags == null ? 0 : mTags.size();
    }


    /**
     * An inner class, not static, so the click handler can read the adapter's listener and tag
     * type. Clicks before a listener is set are ignored. The tag text view, not the whole row, is
     * passed as the clicked view.
     */
    public class TagViewHolder extends RecyclerView.ViewHolder {

        private TextView tagTextView;
        private View itemView;
        private Tag tag;

        public TagViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            tagTextView = itemView.findViewById(R.id.tag_text_view);
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(tagClickListener != null) {
                        tagClickListener.tagOnClick(tagTextView, tag, mTagsType);
                    }
                }
            });
        }
    }
}
