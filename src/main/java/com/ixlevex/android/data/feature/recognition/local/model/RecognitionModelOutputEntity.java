/*
 * Room row for one detection the model made on a frame: its label, a probability that the store
 * clamps to [0, 1], and its bounding box. image_id references recognition_frames with cascade on
 * delete and update.
 */
package com.ixlevex.android.data.feature.recognition.local.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.PrimaryKey;

import java.util.UUID;

@Entity(tableName = "recognition_model_outputs",
        foreignKeys = {
                @ForeignKey(entity = RecognitionFrameEntity.class,
                        parentColumns = "image_id",
                        childColumns = "image_id",
                        onDelete = ForeignKey.CASCADE,
                        onUpdate = ForeignKey.CASCADE)})
public class RecognitionModelOutputEntity {

    @PrimaryKey(autoGenerate = true)
    public long modelOutputId;

    @ColumnInfo(name = "image_id")
    public UUID imageId;

    // xMin and xMax hold the box's left and right edges, and yMin and yMax its top and bottom,
    // copied from the detection's RectF.
    public String label;
    public float probability;
    public float xMin;
    public float yMin;
    public float xMax;
    public float yMax;

    public RecognitionModelOutputEntity(UUID imageId) {
        this.imageId = imageId;
    }
}
