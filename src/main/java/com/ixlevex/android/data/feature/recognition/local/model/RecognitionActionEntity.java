/*
 * Room row for one user action on a frame, either a click with coordinates and a target type or an
 * added ingredient. Through the foreign key on image_id, these rows are deleted or updated with
 * their frame.
 */
package com.ixlevex.android.data.feature.recognition.local.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.PrimaryKey;

import java.util.UUID;

@Entity(tableName = "recognition_actions",
        foreignKeys = {
                @ForeignKey(entity = RecognitionFrameEntity.class,
                        parentColumns = "image_id",
                        childColumns = "image_id",
                        onDelete = ForeignKey.CASCADE,
                        onUpdate = ForeignKey.CASCADE)})
public class RecognitionActionEntity {

    // Room assigns the id on insert while the field is still 0.
    @PrimaryKey(autoGenerate = true)
    public long actionId;

    @ColumnInfo(name = "image_id")
    public UUID imageId;

    @ColumnInfo(name = "is_click")
    public boolean isClick = false;
    // -1 marks coordinates that were not set, as in actions that only add an ingredient.
    public float x = -1f;
    public float y = -1f;

    @ColumnInfo(name = "target_type")
    public String targetType;

    @ColumnInfo(name = "add_ingredient")
    public String addIngredient;

    public RecognitionActionEntity(UUID imageId) {
        this.imageId = imageId;
    }
}
