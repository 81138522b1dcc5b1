/*
 * Shows a take-photo tile at position 0 and the media items after it, each a square of the screen
 * width divided by the column count. Selection and blocking are lists of adapter positions, so
 * each prepend shifts them, and getMedia maps a position back to an item by subtracting one. A tap
 * on the camera tile calls onCameraClick; a tap on a media tile toggles its selection when
 * canSelectItem allows and reports the item, or else reports an over-limit error.
 */
package com.ixlevex.android.feature.gallery.adapters;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixlevex.android.R;
import com.ixlevex.android.data.feature.gallery.model.GalleryMedia;
import com.ixlevex.android.databinding.ItemGalleryBinding;
import com.ixlevex.android.databinding.ViewGalleryTakePhotoBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Square gallery grid. Position 0 is the take-photo tile, media follow from position 1. Selection
 * and blocked state are kept by adapter position.
 */
public class GalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnGalleryItemClickListener {
        void onGalleryClick(GalleryMedia galleryMedia);

        void onCameraClick();

        void onError(int errorTitle, int errorBody);
    }

    private static final int TYPE_CAMERA = 0;
    private static final int TYPE_MEDIA = 1;

    private final Context context;
    private final int itemSize;
    private final List<GalleryMedia> items = new ArrayList<>();
    private final List<Integer> selectedPositions = new ArrayList<>();
    private final List<Integer> blockedPositions = new ArrayList<>();
    private int maxSelectedItems;
    private OnGalleryItemClickListener listener;

    public GalleryAdapter(Context context, int screenWidth, int columns) {
        this.context = context;
        // Integer division: a 1080 pixel screen with 4 columns gives 270 pixel tiles; zero or
        // negative columns fall back to the full width.
        this.itemSize = columns > 0 ? screenWidth / columns : screenWidth;
    }

    public void setMaxSelectedItems(int maxSelectedItems) {
        this.maxSelectedItems = maxSelectedItems;
    }

    public void setOnGalleryClickListener(OnGalleryItemClickListener listener) {
        this.listener = listener;
    }

    /** Prepends one item; every selected or blocked position moves down by one. */
    public void addGalleryImage(GalleryMedia galleryMedia) {
        items.add(0, galleryMedia);
        shift(selectedPositions, 1);
        shift(blockedPositions, 1);
        notifyDataSetChanged();
    }

    /** Prepends a batch; every selected or blocked position moves down by the batch size. */
    public void addGalleryImage(List<GalleryMedia> galleryMedias) {
        // The batch keeps its order at the front, so its first element ends up at position 1.
        items.addAll(0, galleryMedias);
        shift(selectedPositions, galleryMedias.size());
        shift(blockedPositions, galleryMedias.size());
        notifyDataSetChanged();
    }

    /**
     * Adds by to each stored position in place, so they keep pointing at the same media after a
     * prepend: a selection at 3 becomes 5 after two items are added.
     */
    private static void shift(List<Integer> positions, int by) {
        for (int i = 0; i < positions.size(); i++) {
            positions.set(i, positions.get(i) + by);
        }
    }

    public int getSelectedItemCount() {
        return selectedPositions.size();
    }

    public ArrayList<GalleryMedia> getSelectedItems() {
        ArrayList<GalleryMedia> selected = new ArrayList<>();
        // Positions that map to no item, such as 0 or one past the end, are skipped.
        for (int position : selectedPositions) {
            GalleryMedia media = getMedia(position);
            if (media != null) {
                selected.add(media);
            }
        }
        return selected;
    }

    public boolean canSelectMoreItems() {
        // A limit of 0 or less never refuses; with a limit of 3, a third selection is allowed and
        // a fourth is not.
        return maxSelectedItems <= 0 || selectedPositions.size() < maxSelectedItems;
    }

    /** A selected item can always be unselected; a new one only while the limit allows. */
    public boolean canSelectItem(int position) {
        // Position 0, the camera tile, and positions past the end have no media, so they are never
        // selectable.
        if (blockedPositions.contains(position) || getMedia(position) == null) {
            return false;
        }
        return selectedPositions.contains(position) || canSelectMoreItems();
    }

    public void toggleSelection(int position) {
        if (selectedPositions.contains(position)) {
            // Boxing to Integer makes remove drop the matching value rather than the element at
            // that index.
            selectedPositions.remove(Integer.valueOf(position));
        } else {
            // New selections are appended, so getSelectedItems returns items in the order they
            // were selected.
            selectedPositions.add(position);
        }
        notifyItemChanged(position);
    }

    public void toggleSelectedPositions(List<Integer> positions) {
        for (int position : positions) {
            toggleSelection(position);
        }
    }

    /**
     * Replaces the selection without checking the limit or the blocked positions.
     */
    public void setSelectedPositions(List<Integer> positions) {
        selectedPositions.clear();
        selectedPositions.addAll(positions);
        notifyDataSetChanged();
    }

    public void setBlocked(List<Integer> positions) {
        blockedPositions.clear();
        blockedPositions.addAll(positions);
        notifyDataSetChanged();
    }

    private GalleryMedia getMedia(int position) {
        int index = position - 1;
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_CAMERA : TYPE_MEDIA;
    }

    @Override
    public int getItemCount() {
        // One extra row for the camera tile, so an empty list still shows it.
        return items.size() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view;
        if (viewType == TYPE_CAMERA) {
            view = ViewGalleryTakePhotoBinding.inflate(inflater, parent, false).getRoot();
        } else {
            ItemGalleryBinding binding = ItemGalleryBinding.inflate(inflater, parent, false);
            view = binding.getRoot();
            // The binding is stored on the view under the gallery_item id, so onBindViewHolder can
            // fetch it from the plain holder.
            view.setTag(R.id.gallery_item, binding);
        }
        // Inflating against the parent gives the view layout params to override; equal width and
        // height make each tile square.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = itemSize;
        lp.height = itemSize;
        view.setLayoutParams(lp);
        return new RecyclerView.ViewHolder(view) { };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onCameraClick();
                }
            });
            return;
        }
        ItemGalleryBinding binding = (ItemGalleryBinding) holder.itemView.getTag(R.id.gallery_item);
        GalleryMedia media = getMedia(position);
        boolean selected = selectedPositions.contains(position);
        boolean blocked = blockedPositions.contains(position);
        // media is not null here, since media rows occupy positions 1 to items.size().
        Glide.with(context).load(media.getMediaUri()).centerCrop().into(binding.galleryItem);
        binding.galleryItemSelectedBorder.setVisibility(selected ? View.VISIBLE : View.GONE);
        binding.galleryItemSelectedCheck.setVisibility(selected ? View.VISIBLE : View.GONE);
        binding.galleryItemBlockedOverlay.setVisibility(blocked ? View.VISIBLE : View.GONE);
        boolean isVideo = media.getMimeType() != null && media.getMimeType().startsWith("video");
        binding.galleryVideoDuration.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        binding.galleryGradient.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        if (isVideo) {
            // The duration is divided by 1000 and shown as elapsed time, so 65000 becomes 01:05.
            binding.galleryVideoDuration.setText(DateUtils.formatElapsedTime(media.getDuration() / 1000));
        }
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time, as it may differ from the one bound; a holder
            // without a position gets no media and falls to the error branch.
            int adapterPosition = holder.getBindingAdapterPosition();
            if (blockedPositions.contains(adapterPosition)) {
                return;
            }
            // Any tap canSelectItem refuses, including one on a position with no media, is
            // reported as the over-limit error.
            if (canSelectItem(adapterPosition)) {
                toggleSelection(adapterPosition);
                // Called after both selecting and unselecting, so the call alone does not tell the
                // listener which happened.
                if (listener != null) {
                    listener.onGalleryClick(getMedia(adapterPosition));
                }
            } else if (listener != null) {
                listener.onError(R.string.review_error_more_than_we_can_chew_message,
                        R.string.review_error_more_than_we_can_chew_details);
            }
        });
    }
}
