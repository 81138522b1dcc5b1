/*
 * Holds one make-mode step with its text, equipment, timers, video, ingredient lines, tip and
 * prerequisite events, and carries it between Android components in a parcel. Fields marked
 * transient are not mapped by Gson's default rules, but they are still written to the parcel. As a
 * result, the action name and the video's position, duration, paused and ended flags survive a
 * parcel round trip. Timer queries combine the timer list with the prerequisite events: a step
 * counts as connected, and reports an appliance step, when it has timers and some prerequisite
 * type contains "appliance".
 */
package com.ixlevex.android.data.feature.makemode.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixlevex.android.data.feature.recipe.remote.model.IngredientLinesDto;

import java.util.ArrayList;
import java.util.List;

/**
 * A build/make step.
 */
public class StepVariant implements Parcelable {

    @Expose
    @SerializedName("displayText")
    private String displayText;
    
    @Expose
    @SerializedName("equipment")
    private List<Equipment> equipment;
    
    @Expose
    @SerializedName("timers")
    private List<Timer> timers;
    
    @Expose
    @SerializedName("video")
    private VideoDto video;
    
    @Expose
    @SerializedName("ingredientLines")
    private List<IngredientLinesDto> ingredientLines;
    
    @Expose
    @SerializedName("tip")
    private String tip;

    @Expose
    @SerializedName("prerequisiteEvents")
    private List<PrerequisiteEvent> prerequisiteEvents;

    /**
     * Set through setActionName rather than from JSON, and kept across parcels; isDonenessStep
     * reads it.
     */
    private transient String actionName;

    @SerializedName("imageUrl")
    private String imageUrl;

    /**
     * The playback current position in milliseconds.
     */
    private transient long videoPositionMillis;
    
    /**
     * The video total duration in milliseconds.
     */
    private transient long videoTotalDurationMillis;
    
    /**
     * Whether the video is paused.
     * Needed in order to restore the video to its exact state, since only position the duration are not enough,
     * but also its playing / paused state at re-attach time.
     */
    transient boolean videoPaused;
    
    /**
     * Whether the video playback has complete already (reached the end).
     * Needed in order to restore the video to this particular state, since only position the duration are not enough.
     */
    transient boolean videoPlaybackEnded;
    
    /**
     * Default constructor.
     * */
    public StepVariant() {
    }
    
    // Parcelable impl -----------------------------------------------------------------------------------------------

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StepVariant> CREATOR = new Creator<StepVariant>() {
        @Override
        public StepVariant createFromParcel(Parcel source) {
            return new StepVariant(source);
        }

        @Override
        public StepVariant[] newArray(int size) {
            return new StepVariant[size];
        }
    };
    
    /**
     * Reads fields in exactly the order writeToParcel writes them, so any change on one side must
     * be mirrored on the other or every later field is misread. Each list starts empty and
     * readList appends into it, so a list written as null comes back empty rather than null.
     */
    protected StepVariant(Parcel parcel) {
        displayText = parcel.readString();
        equipment = new ArrayList<>();
        parcel.readList(equipment, Equipment.class.getClassLoader());
    
        timers = new ArrayList<>();
        parcel.readList(timers, Timer.class.getClassLoader());
    
        // The video goes through readParcelable, so it is null here when none was written.
        video = parcel.readParcelable(VideoDto.class.getClassLoader());
        ingredientLines = new ArrayList<>();
        parcel.readList(ingredientLines, IngredientLinesDto.class.getClassLoader());
        
        tip = parcel.readString();
        prerequisiteEvents = new ArrayList<>();
        parcel.readList(prerequisiteEvents, PrerequisiteEvent.class.getClassLoader());
        actionName = parcel.readString();
        imageUrl = parcel.readString();
    
        videoPositionMillis = parcel.readLong();
        videoTotalDurationMillis = parcel.readLong();
        // Booleans travel as ints, 1 for true and 0 for false, matching writeToParcel.
        videoPaused = parcel.readInt() == 1;
        videoPlaybackEnded = parcel.readInt() == 1;
    }
    
    // ---------------------------------------------------------------------------------------------------------------
    
    public String getDisplayText() {
        return displayText;
    }
    
    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public List<Equipment> getEquipment() {
        return equipment;
    }

    public void setEquipment(List<Equipment> equipment) {
        this.equipment = equipment;
    }

    public List<PrerequisiteEvent> getPrerequisiteEvents() {
        return prerequisiteEvents;
    }

    public void setPrerequisiteEvents(List<PrerequisiteEvent> prerequisiteEvents) {
        this.prerequisiteEvents = prerequisiteEvents;
    }

    public VideoDto getVideo() {
        return video;
    }

    public void setVideo(VideoDto video) {
        this.video = video;
    }

    public List<IngredientLinesDto> getIngredientLines() {
        return ingredientLines;
    }

    public void setIngredientLines(List<IngredientLinesDto> ingredientLines) {
        this.ingredientLines = ingredientLines;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public List<Timer> getTimers() {
        return timers;
    }

    public void setTimers(List<Timer> timers) {
        this.timers = timers;
    }
    
    /**
     * Null and empty lists both count as having no timers.
     */
    public boolean hasTimers() {
        return timers != null && !timers.isEmpty();
    }
    
    /**
     * True only when the step has at least one timer and at least one prerequisite whose type
     * contains the substring appliance. For example, types ["user", "applianceReady"] give true,
     * while an empty or null prerequisite list gives false.
     */
    private boolean isConnectedTimer() {
        if (hasTimers()) {
            if (getPrerequisiteEvents() == null || getPrerequisiteEvents().isEmpty()) {
                return false;
            }
            
            for (PrerequisiteEvent prereq : getPrerequisiteEvents()) {
                if (prereq.getType().contains("appliance")) {
                    return true;
                }
            }
        }
        
        return false;
    }

    /**
     * Returns the appliance step of the first prerequisite, in list order, whose type contains
     * appliance. The result is -1 when there are no timers, no prerequisites or no matching
     * prerequisite. Timers are checked first, so a step with an appliance prerequisite but no
     * timers still yields -1.
     */
    public int getApplianceStep() {
        if (hasTimers()) {
            if (getPrerequisiteEvents() == null || getPrerequisiteEvents().isEmpty()) {
                return -1;
            }

            for (PrerequisiteEvent prereq : getPrerequisiteEvents()) {
                if (prereq.getType().contains("appliance")) {
                    return prereq.getApplianceStep();
                }
            }
        }

        return -1;
    }

    /**
     * Returns the first timer itself, not a copy, after setting its connected flag from the
     * prerequisites. Every call therefore rewrites that flag on the list element, and later timers
     * in the list are ignored. Returns null when there are no timers.
     */
    public Timer getTimer() {
        if (hasTimers()) {
            Timer timer = timers.get(0);
            timer.setConnected(isConnectedTimer());
            return timer;
        }

        return null;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public long getVideoPositionMillis() {
        return videoPositionMillis;
    }

    public void setVideoPositionMillis(long videoPositionMillis) {
        this.videoPositionMillis = videoPositionMillis;
    }

    public long getVideoTotalDurationMillis() {
        return videoTotalDurationMillis;
    }

    public void setVideoTotalDurationMillis(long videoTotalDurationMillis) {
        this.videoTotalDurationMillis = videoTotalDurationMillis;
    }

    public boolean isVideoPaused() {
        return videoPaused;
    }

    public void setVideoPaused(boolean videoPaused) {
        this.videoPaused = videoPaused;
    }

    public boolean isVideoPlaybackEnded() {
        return videoPlaybackEnded;
    }

    public void setVideoPlaybackEnded(boolean videoPlaybackEnded) {
        this.videoPlaybackEnded = videoPlaybackEnded;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(displayText);
        dest.writeList(equipment);
        dest.writeList(timers);
        // Passing the caller's flags on lets the video write itself in its own parcel format.
        dest.writeParcelable(video, flags);
        dest.writeList(ingredientLines);
        dest.writeString(tip);
        dest.writeList(prerequisiteEvents);
        dest.writeString(actionName);
        dest.writeString(imageUrl);
    
        dest.writeLong(videoPositionMillis);
        dest.writeLong(videoTotalDurationMillis);
        dest.writeInt(videoPaused ? 1 : 0);
        dest.writeInt(videoPlaybackEnded ? 1 : 0);
    }

    /**
     * Sets the action name; a "check" action marks a doneness step.
     */
    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public String getActionName() {
        return this.actionName;
    }

    /**
     * Compares case-insensitively, so CHECK or Check also count; a null action name gives false.
     */
    public boolean isDonenessStep() {
        return null != this.actionName
                && "check".equals(this.actionName.toLowerCase());
    }
}
