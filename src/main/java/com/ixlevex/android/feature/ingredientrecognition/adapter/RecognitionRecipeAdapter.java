/*
 * Binds a list of recipe item view models to grid rows. Every row shares one RecipeEventListener,
 * and the list is replaced as a whole through setRecognitionRecipeItemViewModels.
 */
package com.ixlevex.android.feature.ingredientrecognition.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.databinding.RecognitionRecipeItemBinding;
import com.ixlevex.android.feature.ingredientrecognition.listener.RecipeEventListener;
import com.ixlevex.android.feature.ingredientrecognition.model.RecognitionRecipeItemViewModel;

import java.util.List;

public class RecognitionRecipeAdapter
        extends RecyclerView.Adapter<RecognitionRecipeAdapter.RecognitionRecipeViewHolder> {

    private static String TAG = RecognitionRecipeAdapter.class.getSimpleName();


    /**
     * Stays null until the first set call; getItemCount reports zero rows until then.
     */
    private List<RecognitionRecipeItemViewModel> recognitionRecipeItemViewModels;
    private RecipeEventListener recipeEventListener;

    public RecognitionRecipeAdapter(RecipeEventListener recipeEventListener) {
        this.recipeEventListener = recipeEventListener;
    }


    @Override
    public RecognitionRecipeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecognitionRecipeItemBinding binding = RecognitionRecipeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new RecognitionRecipeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecognitionRecipeViewHolder holder, int position) {

        // Each row receives its item view model and the shared listener. The layout binding then
        // applies them on its own schedule.
        holder.binding.setViewModel(recognitionRecipeItemViewModels.get(position));
        holder.binding.setHandler(recipeEventListener);
    }

    @Override
    public int getItemCount() {
        return recognitionRecipeItemViewModels == null ? 0 : recognitionRecipeItemViewModels.size();
    }

    public void setRecognitionRecipeItemViewModels(List<RecognitionRecipeItemViewModel> recipes) {
        // Keeps the caller's list by reference rather than copying it, so the caller's later
        // changes show up at the next rebind.
        recognitionRecipeItemViewModels = recipes;
        notifyDataSetChanged();
    }

    class RecognitionRecipeViewHolder extends RecyclerView.ViewHolder {
        final RecognitionRecipeItemBinding binding;

        RecognitionRecipeViewHolder(RecognitionRecipeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Unlike onBindViewHolder, this applies the view model at once through
         * executePendingBindings instead of waiting for the next frame.
         */
        public void bind(RecognitionRecipeItemViewModel viewModel) {
            binding.setViewModel(viewModel);
            binding.executePendingBindings();
        }
    }
}
